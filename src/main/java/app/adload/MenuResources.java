/*
 * Holds two menu resource ids as blank static finals that the static initializer assigns.
 */
package app.adload;

/** Menu resource ids. */
public final class MenuResources {

    public static final int gmts_menu_load_ads;
    public static final int gmts_menu_search_icon;

    static {
        gmts_menu_load_ads = 2131558400;
        gmts_menu_search_icon = 2131558401;
    }
}
