/*
 * Holds five public integer constants: content_box, tv_content, tv_dismiss, tv_skip and tv_title.
 */
package app.showcase;

public final class ShowcaseViewIds {
    public static final int content_box = 0x7f0800bf;
    public static final int tv_content = 0x7f08030e;
    public static final int tv_dismiss = 0x7f08030f;
    public static final int tv_skip = 0x7f080310;
    public static final int tv_title = 0x7f080311;
}
