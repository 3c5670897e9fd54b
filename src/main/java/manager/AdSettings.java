package manager;

/** Ad settings shared by the screens. */
public final class AdSettings {

    /**
     * Every screen uses this same key.
     */
    private static final String AD_TAG = "native_ad";

    private AdSettings() {
    }

    /** The key a screen's native ad is cached and released under in its NativeAdManager. */
    public static String getAdTag() {
        return AD_TAG;
    }
}
