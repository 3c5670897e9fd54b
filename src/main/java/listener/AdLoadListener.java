package listener;

/**
 * Load events of OpenAdEcpm: one start per ad unit tried, then either loaded or, once every unit
 * has failed, one failure.
 */
public interface AdLoadListener {
    void onAdLoadStarted();

    void onAdLoaded();

    /**
     * Called once, and only after the last unit has failed too.
     */
    void onAdLoadFailed();
}
