package listener;

/**
 * Told what became of an app-open ad that OpenAdEcpm was asked to show. Every method has an empty
 * body, so a caller overrides only the events it needs.
 */
public abstract class AdShowListener {

    public void onAdShowed() {
    }

    public void onAdDismissed() {
    }

    /** The ad could not be shown (removed, not loaded yet, still inside the interval, or failed). */
    public void onAdNotShown() {
    }

    /**
     * valueMicros is in millionths of the currency unit, so 250000 means 0.25.
     */
    public void onAdPaid(long valueMicros, String currencyCode) {
    }
}
