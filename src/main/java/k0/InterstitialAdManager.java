package k0;

import android.app.Activity;

import app.ads.AdRevenueTracker;
import app.ads.interstitial.FullScreenAdManager;
import app.ads.interstitial.InterstitialListener;
import helper.PremiumManager;
import utils.AdLog;
import utils.StringUtils;

/**
 * The interstitial of a screen: loads through FullScreenAdManager (three ad units with fallback and
 * a load timeout) and answers each showAd request exactly once with whether an ad was shown.
 * Premium users and offline devices get no load and an immediate false.
 */
public class InterstitialAdManager {

    private static final String TAG = "InterstitialAdManager";
    public final FullScreenAdManager fullScreenAd;
    public StateListener stateListener = null;
    /**
     * 0 adds no waiting beyond the premium, network and enabled checks.
     */
    public long adIntervalMs = 0;
    public boolean adEnabled = true;

    public InterstitialAdManager(String unitId1, String unitId2, String unitId3) {
        fullScreenAd = FullScreenAdManager.create(unitId1, unitId2, unitId3);
    }

    public static InterstitialAdManager create(String unitId1, String unitId2, String unitId3) {
        return new InterstitialAdManager(unitId1, unitId2, unitId3);
    }

    public void setStateListener(StateListener listener) {
        stateListener = listener;
    }

    /** The minimum time since the last full-screen ad before this one may show. */
    public void setAdInterval(long intervalMs) {
        adIntervalMs = intervalMs;
    }

    public void setAdEnabled(boolean enabled) {
        adEnabled = enabled;
    }

    /**
     * Premium or no network blocks both preload and show.
     */
    public final boolean canRequest(Activity activity) {
        return !PremiumManager.isPremium() && StringUtils.isNetworkAvailable(activity);
    }

    /** Starts loading so that a later showAd finds the ad ready; nothing is shown. */
    public void preloadAd(Activity activity) {
        if (!canRequest(activity)) {
            AdLog.debug(TAG, "preloadAd > premium or offline > no load");
            return;
        }
        // Preload checks neither adEnabled nor the interval; showAd checks them.
        fullScreenAd.onResume(activity);
    }

    /**
     * A refused request is answered before showAd returns. Otherwise the answer comes through the
     * listener set below.
     */
    public void showAd(Activity activity, ResultListener listener) {
        if (!canRequest(activity) || !adEnabled
                || !AdSessionManager.getInstance().isIntervalElapsed(adIntervalMs)) {
            AdLog.debug(TAG, "showAd > not allowed now > result false");
            listener.onResult(false);
            return;
        }
        fullScreenAd.setListener(new InterstitialListener() {
            // Records whether the ad reached the screen, so a close before that answers false.
            private boolean shown = false;
            private boolean answered = false;

            // Timeout, failure and close can each end a request: only the first one answers.
            private void answer(boolean result) {
                if (answered) return;
                answered = true;
                listener.onResult(result);
            }

            @Override
            public void onPaidEvent(long amount, String currency) {
                AdRevenueTracker.track(amount, currency);
            }

            @Override
            public void onAdShowed() {
                shown = true;
                if (stateListener != null) stateListener.onStateChanged(true);
            }

            @Override
            public void onAdClosed() {
                // State false follows only a state true, so the state listener never sees a close
                // without an open.
                if (shown && stateListener != null) stateListener.onStateChanged(false);
                answer(shown);
            }

            @Override
            public void onAdLoadFailed() {
                // Answers false; if a close has already answered, this call does nothing.
                answer(false);
            }
        });
        fullScreenAd.startLoadAndShowAd(activity);
    }

    public void destroy() {
        fullScreenAd.onDestroy();
    }

    /** The one answer to a showAd request: whether an ad was shown. */
    public interface ResultListener {
        void onResult(boolean shown);
    }

    /** Told true while the interstitial is full screen and false once it is gone. */
    public interface StateListener {
        void onStateChanged(boolean isShowed);
    }
}
