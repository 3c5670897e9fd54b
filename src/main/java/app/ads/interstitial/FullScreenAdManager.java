/*
 * Keeps one interstitial ad loaded through the Google Mobile Ads SDK, shows it on request and
 * reports progress to an optional InterstitialListener. onResume, startLoadAndShowAd and
 * auto-reload all go through startLoad. startLoad calls loadFullAd only when no request is running
 * and no ad is held. loadFullAd starts a CountDownTimer timeout and requests the unit at
 * unitIndex, and each failure advances unitIndex and calls startLoad again. The timer, killTimer
 * and the load callbacks share timeExpired and canStartTimer to decide whether a late result still
 * counts. onDestroy clears the listener, the ad and the reload flags and stops the timer.
 */
package app.ads.interstitial;

import android.app.Activity;
import android.os.CountDownTimer;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import utils.AdLog;

/**
 * Loads an interstitial ad from up to three ad units, trying the next unit
 * when one fails, with a load timeout, and shows it when requested.
 */
public class FullScreenAdManager {

    /**
     * Tag for every AdLog call. The constructor, startTimeOut and killTimer log with it even when
     * logEnabled is false; other methods go through logInfo and logDebug.
     */
    private final static String AD_TAG = "FullAdEcpm";
    public String[] adUnitIds;
    public InterstitialAd interstitialAd = null;
    public InterstitialListener listener = null;
    public CountDownTimer timer;
    /**
     * Read only when startTimeOut builds a timer, so setTimeoutMillis affects only timers started
     * afterwards.
     */
    public long timeoutMillis = 10000L;
    /**
     * True while no timeout is counting. startTimeOut sets it false, and killTimer or a timer
     * finish without an ad sets it back. Load results that arrive while it is true are treated as
     * late.
     */
    public boolean timeExpired = true;
    public boolean canStartTimer = true;
    /**
     * Set only by onDestroy and never cleared, so from then on load callbacks end early.
     */
    public boolean destroyed = false;
    /**
     * When true, a dismissed ad, an ad that failed to show, or a showAd call with no ad each call
     * startLoad again.
     */
    public boolean autoReload = false;
    /**
     * Set by startLoadAndShowAd when no ad is ready, so a successful load goes straight to showAd.
     * onResume and onDestroy clear it.
     */
    public boolean waitingToShow = false;
    /**
     * When true, startLoad does nothing, and showAd only reports onAdClosed.
     */
    public boolean adRemoved = false;
    /**
     * Set by startLoad before a request and cleared by the load callbacks; while true, startLoad
     * will not begin a second request.
     */
    public boolean adLoading = false;
    public boolean logEnabled = false;
    /**
     * Index into adUnitIds of the unit to request next. Each load failure advances it, and it goes
     * back to 0 after a success, after every unit has failed, and on auto-reload.
     */
    public int unitIndex = 0;
    /**
     * Stored by onResume and startLoadAndShowAd; in this class it is read only for onDestroy's log
     * line.
     */
    public Activity activity;

    public FullScreenAdManager(String unitId1, String unitId2, String unitId3) {
        AdLog.log(AD_TAG, "FullAdEcpm > NEW INSTANCE");
        waitingToShow = false;
        // Ids are kept in the order given, so unitId1 is always requested first.
        adUnitIds = new String[3];
        adUnitIds[0] = unitId1;
        adUnitIds[1] = unitId2;
        adUnitIds[2] = unitId3;
    }

    public static FullScreenAdManager create(String unitId1, String unitId2, String unitId3) {
        return new FullScreenAdManager(unitId1, unitId2, unitId3);
    }

    public void setLogEnabled(boolean logEnabled) {
        this.logEnabled = logEnabled;
    }

    public void setTimeoutMillis(long timeoutMillis) {
        this.timeoutMillis = timeoutMillis;
    }

    /**
     * When an ad is held, the callbacks and paid listener are attached again on each call,
     * replacing earlier ones, so auto-reload uses this call's activity.
     */
    public void showAd(Activity activity) {
        // Each refusal is reported as onAdClosed, the same signal a finished ad gives, so the
        // caller's flow can go on.
        if (adRemoved || activity == null || activity.isFinishing()) {
            if (adRemoved) {
                logDebug("showAd() > Stop Show > Ad REMOVED");
            } else logDebug("showAd() >  activity == null || activity.isFinishing()");

            if (hasListener()) listener.onAdClosed();
            return;
        }


        if (interstitialAd != null) {
            interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {

                @Override
                public void onAdDismissedFullScreenContent() {
                    logInfo("showAd > onAdClosed()");
                    killTimer();
                    if (hasListener()) listener.onAdClosed();
                    // A shown ad is single-use. Clearing it lets startLoad begin a fresh load,
                    // since that only happens while interstitialAd is null.
                    interstitialAd = null;

                    if (autoReload) {
                        logInfo("showAd > AUTO RELOAD");
                        // A successful load has already reset unitIndex; setting it again keeps a
                        // reload starting from the first unit in any case.
                        unitIndex = 0;
                        startLoad(activity);
                    }
                }

                @Override
                public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                    super.onAdFailedToShowFullScreenContent(adError);
                    killTimer();
                    if (hasListener()) listener.onAdClosed();
                    // An ad that failed to show can't be shown again: dropped like a shown one.
                    interstitialAd = null;
                    if (autoReload) {
                        logInfo("showAd > AUTO RELOAD");
                        unitIndex = 0;
                        startLoad(activity);
                    }
                    if (logEnabled)
                        logInfo("showAd > onAdFailedToShowFullScreenContent: " + adError.getMessage() + "; code = " + adError.getCode());
                }

                @Override
                public void onAdShowedFullScreenContent() {
                    if (hasListener()) listener.onAdShowed();
                    logInfo("showAd > onAdShowedFullScreenContent");
                    super.onAdShowedFullScreenContent();
                }
            });
            interstitialAd.setOnPaidEventListener(new OnPaidEventListener() {
                @Override
                public void onPaidEvent(@NonNull AdValue adValue) {
                    logInfo("showAd > onPaidEvent");
                    // Value in micros of the currency unit, per the SDK's AdValue: for example,
                    // 2500 micros is 0.0025 in currencyCode.
                    long valueMicros = adValue.getValueMicros();
                    String currencyCode = adValue.getCurrencyCode();
                    if (hasListener()) listener.onPaidEvent(valueMicros, currencyCode);
                }
            });

            interstitialAd.show(activity);
        } else {
            // With no ad held, the caller hears onAdClosed at once. A reload started here leads to
            // a show only if waitingToShow is still set when it succeeds.
            if (hasListener()) listener.onAdClosed();
            if (autoReload) {
                startLoad(activity);
                logInfo("showAd > AD NOT AVAILABLE > RELOAD");
            }

        }
    }

    public final void logInfo(String msg) {
        if (logEnabled) AdLog.info(AD_TAG, msg);
    }

    public final void logDebug(String msg) {
        if (logEnabled) AdLog.debug(AD_TAG, msg);
    }

    /**
     * Starts a request only when none is running and none is held. Otherwise it may start a
     * timeout and, if an ad is held, reports onAdLoaded again. Example: a second call while the
     * first request is pending finds adLoading true, so no new request is made.
     */
    public final void startLoad(Activity activity) {
        logDebug("startLoad()");
        if (adRemoved) {
            logDebug("startLoad() > STOP LOAD > Ad REMOVED");
            return;
        }

        if (activity == null) {
            logDebug("startLoad() > Activity NULL");
            return;
        }

        if (!adLoading && interstitialAd == null) {
            adLoading = true;
            logInfo("starting New LOAD Full AD >>>");
            loadFullAd(activity);
        } else {
            boolean adAvailable = interstitialAd != null;
            logInfo("Ad still Loading > mAdIsLoading = " + adLoading);
            logInfo("mInterstitialAd AVAILABLE = " + adAvailable);
            // Starts a timer only if none is counting. If an ad is already held, onTick stops that
            // timer when it sees the ad.
            if (timeExpired && canStartTimer) startTimeOut();

            if (adAvailable) {
                if (hasListener()) listener.onAdLoaded();
            }
        }
    }

    /**
     * Clearing waitingToShow makes a resume only preload. onAdLoading fires only when no request
     * is already running.
     */
    public void onResume(Activity activity) {
        this.activity = activity;
        this.waitingToShow = false;
        if (hasListener() && !adLoading) listener.onAdLoading();
        startLoad(activity);
    }

    /**
     * Shows at once when an ad is held. Otherwise the request waits: onAdLoaded then calls showAd,
     * or the timeout reports onLoadTimeout followed by onAdClosed.
     */
    public void startLoadAndShowAd(Activity activity) {
        this.activity = activity;
        boolean adAvailable = isAdAvailable();
        if (adAvailable) {
            logInfo("startLoadAndShowAd > AD AVAILABLE = TRUE");
            if (listener != null) listener.onAdLoaded();
            showAd(activity);
        } else {
            waitingToShow = true;
            if (timeExpired) {
                // Resetting both timer flags lets startLoad or loadFullAd start a fresh timeout
                // for this request.
                canStartTimer = true;
                killTimer();
                logInfo("startLoadAndShowAd > Time is Expired > new Counter");
            } else logInfo("startLoadAndShowAd > Time is running > Waiting");

            // startLoad then either begins a request or, while one is running, starts the timer
            // that killTimer just allowed.
            if (hasListener() && !adLoading) listener.onAdLoading();
            startLoad(activity);
        }
    }

    /**
     * Counts timeoutMillis in one-second ticks. With the default 10000 ms, the ad is checked about
     * ten times before onFinish.
     */
    public final void startTimeOut() {
        AdLog.debug(AD_TAG, "startTimeOut() > Call method");
        if (!timeExpired) {
            AdLog.debug(AD_TAG, "startTimeOut > Timer is running....");
            return;
        }

        // canStartTimer stays false until killTimer runs or the timer times out, which blocks a
        // second timer while one is counting.
        canStartTimer = false;
        timeExpired = false;

        timer = new CountDownTimer(timeoutMillis, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {

                // An ad has arrived, so the timeout is stopped and both flags are reset.
                if (isAdAvailable()) killTimer();
                else {
                    AdLog.debug(AD_TAG, "startTimeOut > onTick");
                }
            }


            @Override
            public void onFinish() {
                AdLog.debug(AD_TAG, "startTimeOut > onFinish");
                // canStartTimer is true only after killTimer or a timeout. In that case this finish
                // is stale and is ignored.
                if (canStartTimer) return;

                // If an ad arrived by the deadline the finish only logs. Otherwise the wait is
                // reported as onLoadTimeout and then onAdClosed.
                if (!isAdAvailable()) {
                    timeExpired = true;
                    // The timer is over, so a later load may start a new one.
                    canStartTimer = true;
                    if (hasListener()) {
                        listener.onLoadTimeout();
                        listener.onAdClosed();
                    }
                }
                AdLog.debug(AD_TAG, "startTimeOut > [Loading Ad is Timeout!]");

            }
        };

        timer.start();

    }

    public boolean isAdAvailable() {
        return interstitialAd != null;
    }

    public boolean isAdLoading() {
        return adLoading;
    }

    public final boolean hasListener() {
        return listener != null;
    }

    /**
     * Resets both flags even when no timer exists. Because timeExpired becomes true, a request
     * that finishes afterwards stores its ad but skips the listener and showAd.
     */
    public final void killTimer() {
        AdLog.info(AD_TAG, "killTimer() > Stop TIMER ...");
        canStartTimer = true;
        timeExpired = true;
        if (timer != null) timer.cancel();
    }

    /**
     * Requests adUnitIds[unitIndex] with a new AdRequest. Example: unit 0 fails, unitIndex becomes
     * 1 and startLoad requests unit 1; if unit 2 also fails, unitIndex reaches 3, which equals the
     * array length, so onAdLoadFailed fires and the index resets.
     */
    public final void loadFullAd(Activity activity) {
        logDebug(">>> loadFullAd() <<<");
        if (activity == null) {
            logDebug("loadFullAd() > Activity NULL");
            return;
        }

        logDebug("loadFullAd(): " + activity.getClass().getSimpleName());
        final AdRequest adRequest = new AdRequest.Builder().build();
        if (adUnitIds != null && adUnitIds.length > unitIndex) {
            // Only the first request in a chain starts the timer. Later units find timeExpired
            // false, so the whole chain shares one deadline.
            if (timeExpired && canStartTimer) startTimeOut();

            logDebug("loadFullAd() > START LOAD new INDEX = " + unitIndex);
            InterstitialAd.load(activity, adUnitIds[unitIndex], adRequest, new InterstitialAdLoadCallback() {
                @Override
                public void onAdLoaded(@NonNull InterstitialAd ad) {
                    super.onAdLoaded(ad);
                    if (logEnabled)
                        logInfo("loadFullAd > onAdLoaded: " + ad.getResponseInfo().getMediationAdapterClassName());
                    unitIndex = 0;
                    adLoading = false;
                    interstitialAd = ad;

                    // After a timeout or onDestroy the ad is still stored for isAdAvailable and a
                    // later showAd, but no listener call or show happens now.
                    if (timeExpired || destroyed) return;
                    killTimer();
                    if (hasListener()) listener.onAdLoaded();
                    logInfo("loadFullAd > onAdLoaded: DONE");

                    if (waitingToShow) showAd(activity);

                }

                @Override
                public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                    super.onAdFailedToLoad(loadAdError);
                    logInfo("loadFullAd > onAdFailedToLoad > Act = " + activity.getClass().getSimpleName());
                    logInfo("loadFullAd > onAdFailedToLoad > Current = " + unitIndex + " ; MSG = " + loadAdError.toString());

                    // No further units are tried, and interstitialAd is left as it is.
                    if (destroyed || activity.isFinishing()) {
                        logInfo("loadFullAd > Act = Activity destroyed!! Current LOAD: " + unitIndex);
                        // The load is over, so a later resume with another activity may load again.
                        adLoading = false;
                        return;
                    }

                    interstitialAd = null;
                    adLoading = false;

                    // After a timeout unitIndex is not advanced, so the next load asks the same
                    // unit again.
                    if (timeExpired) {
                        logInfo("loadFullAd > isTimeExpired (TIMEOUT) > STOP NEW LOAD");
                        return;
                    }
                    unitIndex++;
                    if (unitIndex < adUnitIds.length) {
                        logInfo("loadFullAd > onAdFailedToLoad > NEXT LOAD NEW UNIT ");
                        startLoad(activity);

                    } else {
                        killTimer();
                        logInfo("loadFullAd > onAdFailedToLoad > [Without Any Ads in all units] > STOP ");
                        unitIndex = 0;
                        // killTimer has just set timeExpired to true, so onAdLoadFailed fires
                        // whenever a listener is set.
                        if (hasListener() && timeExpired) {
                            logInfo("loadFullAd > Result. Return onAdLoadFailed() ");
                            listener.onAdLoadFailed();
                        }
                    }


                }
            });
        } else logInfo("loadFullAd() > AdUnit is NULL or Out of Index");
    }

    /**
     * destroyed stays true from here on, and with the listener gone, no callback reaches the
     * caller.
     */
    public void onDestroy() {
        if (logEnabled && activity != null)
            logInfo(">>>>>> onDestroy <<<<< " + activity.getClass().getSimpleName());
        destroyed = true;
        autoReload = false;
        waitingToShow = false;
        listener = null;
        interstitialAd = null;
        killTimer();
    }

    /**
     * A null listener silences all callbacks, because every call to it is guarded by a null check.
     */
    public void setListener(InterstitialListener listener) {
        this.listener = listener;
    }


}
