package j;

/** Size of a banner ad. */
public enum AdBannerHeight {
    /** An anchored adaptive banner as wide as the screen. */
    HEIGHT_ADAPTIVE_BANNER
}
