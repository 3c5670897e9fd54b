package app.ads;

/** Analytics events of the ads; each is logged under its name. */
public enum AdEvent {
    /**
     * Names are logged as they stand, so renaming a constant changes the analytics event.
     */
    AOA_SHOW_FROM_START,
    AOA_SHOW_IN_SPLASH,
    FULL_AD_SPLASH_START_LOAD,
    FULL_AD_SPLASH_SHOWED,
    FULL_AD_SPLASH_TIME_OUT,
    FULL_AD_SPLASH_LOAD_FAILED,
    FULL_AD_TUTORIAL_START_LOAD,
    FULL_AD_TUTORIAL_SHOWED
}
