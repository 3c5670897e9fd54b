/*
 * Loads and shows a full-screen app-open ad on a lifecycle ON_START event. It implements both the
 * activity lifecycle callbacks and a lifecycle observer. The activity callbacks keep
 * currentActivity and lastStoppedActivity up to date. onStart calls showAdIfAvailable, which
 * either shows the cached ad on currentActivity or calls fetchAd to load a new one. The load
 * callback stores the ad and its load time, and the show callback records showTime, which spaces
 * later shows by timeLimitMinutes. The isLoading and isShowing flags stop loads and shows from
 * overlapping.
 */
package bazooka.admob;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import ads.listener.AppOpenAdListener;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.Date;

import utils.AdLog;

/**
 * AppOpen Ads Manager | Util Class
 */
public class AppOpenAdsUtils implements LifecycleObserver, Application.ActivityLifecycleCallbacks {
    /**
     * Passed unchanged to AppOpenAd.load as the ad unit.
     */
    public String adUnitId = "";
    /**
     * fetchAd loads nothing while this is null.
     */
    public Application application = null;
    public AppOpenAd appOpenAd = null;
    /**
     * Set on start and on resume, and it is the activity the ad is shown on.
     */
    public Activity currentActivity = null;
    /**
     * Checked together with currentActivity by isAdActivityShowing, and cleared only when that
     * same activity is destroyed.
     */
    public Activity lastStoppedActivity = null;
    public AppOpenAdListener listener = null;
    /**
     * When true, fetchAd and showAdIfAvailable return at once.
     */
    public boolean adRemoved = false;
    public boolean isLoading = false;
    public boolean isShowing = false;
    /**
     * When true, showAdIfAvailable skips the show even if an ad is ready.
     */
    public boolean isFullShowed = false;
    /**
     * Epoch milliseconds of the last successful load; isLoadedWithinHours measures from it, and 0
     * means nothing has loaded yet.
     */
    public long loadTime = 0;
    /**
     * Epoch milliseconds when an ad last appeared on screen; 0 means no show yet.
     */
    public long showTime = 0;
    /**
     * Static, so it is shared by all instances. It sets the minimum gap between shows; for
     * example, 1 gives 60000 ms.
     */
    public static int timeLimitMinutes = 1;

    /**
     * Starts a load only when ads are not removed, no load is in progress and no fresh ad is
     * cached, checked in that order.
     */
    public void fetchAd() {
        if (adRemoved) {
            AdLog.debug("AppOpenAdsUtils", "fetchAd > STOP LOAD > Ad REMOVED");
            return;
        }
        if (isLoading) {
            AdLog.debug("AppOpenAdsUtils", "fetchAd > RELOAD is Loading... > Stop load");
            return;
        }
        if (isAdAvailable()) {
            AdLog.debug("AppOpenAdsUtils", "fetchAd > AD AVAILABLE > READY FOR SHOW");
            return;
        }
        AdLog.debug("AppOpenAdsUtils", "START fetchAd() RELOAD AD");
        if (application != null) {
            AdLog.debug("AppOpenAdsUtils", "start load AD..." + adUnitId);
            AppOpenAd.load(application, adUnitId, buildAdRequest(), loadCallback);
            // Raised right after the asynchronous load call and lowered in both load callbacks, so
            // further fetches return early in between.
            isLoading = true;
        }
    }

    // Lifecycle callbacks

    @Override
    public void onActivityCreated(@NonNull Activity activity, Bundle savedInstanceState) {
        AdLog.debug("AppOpenAdsUtils", "onActivityCreated: " + activity.getLocalClassName());
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        AdLog.debug("AppOpenAdsUtils", "onActivityDestroyed: " + activity.getLocalClassName());
        // Any destroyed activity clears currentActivity, not only the current one; the next start
        // or resume sets it again.
        currentActivity = null;
        // Compared by reference, so the stopped activity is dropped only when that exact instance
        // is destroyed.
        if (lastStoppedActivity == activity) lastStoppedActivity = null;
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {

        AdLog.debug("AppOpenAdsUtils", "onActivityPaused:" + activity.getLocalClassName());
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {

        AdLog.debug("AppOpenAdsUtils", "onActivityResumed: " + activity.getLocalClassName());
        currentActivity = activity;
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle bundle) {
        AdLog.debug("AppOpenAdsUtils", "onActivitySaveInstanceState");
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        AdLog.debug("AppOpenAdsUtils", "onActivityStarted: " + activity.getLocalClassName());
        currentActivity = activity;
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
        lastStoppedActivity = activity;
        AdLog.debug("AppOpenAdsUtils", "onActivityStopped: " + activity.getLocalClassName());
    }

    // APP Lifecycle callbacks

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        AdLog.info("AppOpenAdsUtils", ">> ON_START() <<");
        // Every ON_START tries to show an ad; when none is fresh, loading starts from inside
        // showAdIfAvailable.
        showAdIfAvailable();
    }

    // Ads Utils

    public final AdRequest buildAdRequest() {
        // Builds a new plain request with no extras on each call.
        return new AdRequest.Builder().build();
    }

    /**
     * One shared callback instance handles every load that fetchAd starts.
     */
    public final AppOpenAd.AppOpenAdLoadCallback loadCallback =
            new AppOpenAd.AppOpenAdLoadCallback() {
                @Override
                public void onAdLoaded(@NonNull AppOpenAd ad) {
                    AdLog.info("AppOpenAdsUtils", "onAdLoaded");
                    if (listener != null) {
                        listener.onAdLoaded();
                    }
                    appOpenAd = ad;
                    // This timestamp starts the four-hour freshness window that isAdAvailable
                    // checks.
                    loadTime = (new Date()).getTime();
                    isLoading = false;
                    super.onAdLoaded(ad);
                }

                @Override
                public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                    AdLog.info("AppOpenAdsUtils", "onAdFailedToLoad");
                    if (listener != null) {
                        listener.onAdClosed();
                    }
                    // Clearing the flag lets the next fetchAd retry. No retry is scheduled here.
                    isLoading = false;
                    super.onAdFailedToLoad(loadAdError);
                }
            };

    /**
     * If we are in an AdActivity, prevent AppOpenAdsUtils from attempting to show the AppOpen Ad.
     */
    public boolean isAdActivityShowing() {
        // Matches by substring of the local class name, so any activity whose name contains either
        // marker counts. A match on the last stopped activity blocks the show as well.
        boolean currentAd = false;
        boolean lastAd = false;
        if (currentActivity != null) {
            currentAd = currentActivity.getLocalClassName().contains("AdActivity")
                    || currentActivity.getLocalClassName().contains("AudienceNetworkActivity");
        }
        if (lastStoppedActivity != null) {
            lastAd = lastStoppedActivity.getLocalClassName().contains("AdActivity")
                    || lastStoppedActivity.getLocalClassName().contains("AudienceNetworkActivity");
        }

        return currentAd || lastAd;
    }

    public void showAdIfAvailable() {
        AdLog.debug("AppOpenAdsUtils", "showAdIfAvailable()");
        if (adRemoved) {
            AdLog.debug("AppOpenAdsUtils", "Ad is REMOVED...");
            return;
        }
        // A show needs both a fresh ad and an elapsed show gap, and isShowing blocks a second show
        // while one is on screen.
        if (!isShowing && canShowAd()) {
            AdLog.info("AppOpenAdsUtils", "APP OPEN: Ad can SHOW");
            AdLog.info("AppOpenAdsUtils", "APP OPEN: isAdFullShowed: " + isFullShowed);
            if (isFullShowed || isAdActivityShowing()) {
                AdLog.debug("AppOpenAdsUtils", "Can't Show! " +
                        "This is an Ad Activity class!");
                return;
            }
            // Without a current activity, the ad stays cached and no fetch is made.
            if (currentActivity != null) {
                AdLog.info("AppOpenAdsUtils", "APP OPEN: Start Show Ad.... :" + currentActivity.getLocalClassName());
                FullScreenContentCallback fullScreenContentCallback = new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        // Set the reference to null so isAdAvailable() returns false.
                        super.onAdDismissedFullScreenContent();
                        AdLog.debug("AppOpenAdsUtils", "onAdDismissedFullScreenContent");
                        // Dropping the ad makes isAdAvailable() false, so the fetchAd below
                        // really loads a new one.
                        appOpenAd = null;
                        isShowing = false;
                        fetchAd();
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        super.onAdFailedToShowFullScreenContent(adError);
                        // The failed ad stays in appOpenAd, so a later call can try it again while
                        // it is still fresh.
                        isShowing = false;
                        AdLog.debug("AppOpenAdsUtils", "onAdFailedToShowFullScreenContent: " + adError.getMessage());
                    }

                    @Override
                    public void onAdClicked() {
                        if (listener != null) {
                            listener.onAdClicked();
                        }
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        super.onAdShowedFullScreenContent();
                        AdLog.debug("AppOpenAdsUtils", "onAdShowedFullScreenContent");
                        // Recording the time when the ad appears, not when it is dismissed, starts
                        // the timeLimitMinutes gap from the moment of display.
                        showTime = (new Date()).getTime();
                        isShowing = true;
                    }
                };
                // The callbacks are attached before show so that the show and dismissal events
                // reach them.
                appOpenAd.setFullScreenContentCallback(fullScreenContentCallback);
                OnPaidEventListener onPaidEventListener = new OnPaidEventListener() {
                    @Override
                    public void onPaidEvent(@NonNull AdValue adValue) {
                    }
                };
                appOpenAd.setOnPaidEventListener(onPaidEventListener);
                appOpenAd.show(currentActivity);
                // The showing status set in another method
            } else {
                AdLog.debug("AppOpenAdsUtils", "APP OPEN: Activity NULL");
            }
        } else {
            // Reached when an ad is already showing, when no fresh ad exists, or when the show gap
            // has not passed; only the missing-ad case fetches.
            AdLog.debug("AppOpenAdsUtils", "showAdIfAvailable >> Can not show AD. Not Ready");
            if (isShowing) {
                AdLog.debug("AppOpenAdsUtils", "Ad is showing...");
                return;
            }
            if (!isAdAvailable()) {
                AdLog.info("AppOpenAdsUtils", "Ad is null or Ad is Expired. RELOAD");
                fetchAd();
                return;
            }
            // A fresh ad that is still inside the gap is kept for a later call.
            if (!isShowTimeExpired()) {
                AdLog.info("AppOpenAdsUtils", "Ad is available. But in time limit!");
                return;
            }
        }
    }

    /**
     * Check if a Show Ad can be shown.
     */
    public boolean canShowAd() {
        return isAdAvailable()
                && isShowTimeExpired(); // timeExpired
    }

    /**
     * Check if ad exists and can be shown||ready
     */
    public final boolean isAdAvailable() {
        // An ad counts as available for four hours after loading; older ads are treated as absent,
        // so fetchAd replaces them.
        return appOpenAd != null && isLoadedWithinHours(4);
    }

    /**
     * Check if time limit gone away
     *
     * @return true if reached the limit
     */
    public final boolean isOverTimeLimit(long limitMinutes) {
        // Example: a limit of 1 minute gives limitMillis 60000. A show 45000 ms ago returns false,
        // and one 61000 ms ago returns true.
        long diffInMillisec = (new Date()).getTime() - this.showTime;
        AdLog.info("AppOpenAdsUtils", "isOverTimeLimit = " + diffInMillisec);
        long limitMillis = limitMinutes * 60 * 1000;
        return diffInMillisec >= limitMillis;
    }

    /**
     * Check if Default Show App Open Add expired
     *
     * @return true if time expired
     */
    public final boolean isShowTimeExpired() {
        // A showTime of 0 means nothing has been shown yet, so the first ad is never held back by
        // the gap.
        return this.showTime == 0 || isOverTimeLimit(timeLimitMinutes);
    }

    /**
     * Check if ad was loaded less than {@code numHours} hours ago.
     */
    public final boolean isLoadedWithinHours(long numHours) {
        // With loadTime 0 the difference is the full epoch time, so this returns false until a
        // load sets loadTime.
        long dateDifference = (new Date()).getTime() - this.loadTime;
        long numMilliSecondsPerHour = 3600000;
        // Example: numHours 4 gives 14400000 ms, so an ad loaded 3 hours ago (10800000 ms) passes.
        return dateDifference < (numMilliSecondsPerHour * numHours);
    }
}
