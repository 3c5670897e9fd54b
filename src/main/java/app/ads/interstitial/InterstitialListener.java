/*
 * Events that FullScreenAdManager reports. Loading, loaded and timeout default to doing nothing;
 * the other four must be implemented.
 */
package app.ads.interstitial;

public abstract class InterstitialListener {
    public void onAdLoading() {
    }

    public void onAdLoaded() {
    }

    public abstract void onPaidEvent(long amount, String currency);

    public abstract void onAdShowed();

    public abstract void onAdClosed();

    public abstract void onAdLoadFailed();

    public void onLoadTimeout() {
    }

}
