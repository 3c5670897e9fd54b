/*
 * Package-private constants that ShowcaseStatus uses as the preferences file name and status key
 * prefix.
 */
package app.showcase;

public class ShowcaseDefaults {
    static final String SHOWCASE_SHARED_PREFS_NAME = "material_showcaseview_prefs";

    static final String SHOWCASE_STATUS_KEY = "status_";
}
