/*
 * Holds one public integer constant, showcase_content.
 */
package app.showcase;

public final class ShowcaseLayoutIds {
    public static final int showcase_content = 0x7f0b00bb;
}
