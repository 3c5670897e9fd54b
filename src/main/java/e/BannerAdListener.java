package e;

/** Banner events from BannerAdManager; the failure is reported once, after every ad unit failed. */
public interface BannerAdListener {
    void onAdLoaded();

    void onAdFailed();

    /**
     * valueMicros is in millionths of the currency unit, so 1500000 means 1.5.
     */
    void onPaidEvent(long valueMicros, String currencyCode);
}
