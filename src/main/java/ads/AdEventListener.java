package ads;

/**
 * Native ad events from NativeAdManager. The failure is reported once, after every ad unit has
 * failed.
 */
public interface AdEventListener {
    /**
     * Optional, so a listener that ignores the preparation step need not override it.
     */
    default void onAdPrepared() {
    }

    void onAdLoaded();

    void onAdFailed();

    void onAdClosed();

    void onPaidEvent(long valueMicros, String currencyCode);
}
