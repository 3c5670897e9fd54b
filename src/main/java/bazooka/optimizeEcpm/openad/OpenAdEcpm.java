/*
 * Manages one app-open ad. It loads the ad through up to three fallback ad unit IDs, keeps it for
 * up to four hours, and shows it when the whole app comes to the foreground. init registers the
 * object for activity callbacks and the process lifecycle. Activity callbacks track the current
 * and last stopped activity, and the process ON_START event calls showAdIfAvailable unless
 * suppressed. Showing is gated by the removal flag, an ongoing show, load freshness, the minimum
 * gap since the last show, and whether an ad activity is in front. Results go to optional
 * listeners, and a dismissed ad triggers a new load.
 */
package bazooka.optimizeEcpm.openad;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import listener.AdLoadListener;
import listener.AdShowListener;

import java.util.Date;

import utils.AdLog;

public class OpenAdEcpm implements LifecycleObserver, Application.ActivityLifecycleCallbacks {

    /**
     * Created lazily by getInstance. init returns this field rather than this, so getInstance must
     * run before init for init to return a non-null object.
     */
    public static OpenAdEcpm instance = null;
    /**
     * Set by init. fetchAd does nothing while it is null.
     */
    public Application application = null;

    public AppOpenAd appOpenAd = null;
    public Activity currentActivity = null;
    /**
     * Last stopped activity, cleared only when that same activity is destroyed.
     */
    public Activity stoppedActivity = null;
    public AdShowListener showListener = null;
    public AdLoadListener loadListener = null;

    public boolean adRemoved = false;
    public boolean isLoading = false;
    public boolean isShowing = false;

    /**
     * Caller-set flag. While true, showAdIfAvailable returns before showing and notifies no
     * listener.
     */
    public boolean adFullShowed = false;
    /**
     * Wall-clock time of the last successful load, from which isLoadedWithin measures the ad's
     * age.
     */
    public long loadTimeMillis = 0;
    /**
     * Set when an ad appears on screen. The value 0 means no show yet, which isIntervalElapsed
     * treats as elapsed.
     */
    public long showTimeMillis = 0;
    /**
     * 50 * 1000 = 50,000 ms, so 50 seconds between two shows by default.
     */
    public static final long DEFAULT_AD_INTERVAL = 50 * 1000;
    /**
     * Static, so the interval survives destroy and is shared by every instance.
     */
    public static long adIntervalMs = DEFAULT_AD_INTERVAL;
    public boolean suppressAutoShow = false;

    /**
     * Index into adUnitIds of the unit to try next. It is reset to 0 after a successful load or
     * once every unit has failed.
     */
    public int unitIndex = 0;
    /**
     * Three fixed slots filled by setAdUnitIds and tried in order 0, 1, 2.
     */
    public String[] adUnitIds = new String[3];

    // callback get load AppOpenAd result
    public final AppOpenAd.AppOpenAdLoadCallback loadCallback = new AppOpenAd.AppOpenAdLoadCallback() {

        @Override
        public void onAdLoaded(AppOpenAd ad) {
            AdLog.info("OpenAdEcpm", "onAdLoaded");

            // Reset so the next load starts again from the first unit.
            unitIndex = 0;

            appOpenAd = ad;
            loadTimeMillis = (new Date()).getTime();

            isLoading = false;
            if (loadListener != null) loadListener.onAdLoaded();
        }

        @Override
        public void onAdFailedToLoad(LoadAdError error) {
            AdLog.info("OpenAdEcpm", "onAdFailedToLoad");

            // Cleared before calling fetchAd, because fetchAd returns early while isLoading is
            // true.
            isLoading = false;

            // load Fail
            unitIndex++;
            // Example: a failure on unit 0 gives index 1 and tries the second unit. A failure on
            // unit 2 gives 3, which equals the length, so the chain stops and reports failure.
            if (unitIndex < adUnitIds.length) {
                AdLog.debug("OpenAdEcpm", "startLoadAD > onAdFailedToLoad > NEXT LOAD NEW UNIT " );
                fetchAd(); // load other unitID
            } else {
                AdLog.debug("OpenAdEcpm", "startLoadAD > onAdFailedToLoad > [Without Any Ads in all units] > STOP ");
                unitIndex = 0;
                if (loadListener != null) loadListener.onAdLoadFailed();
            }
        }

    };

    // CONSTRUCTOR
    public OpenAdEcpm() { }

    /**
     * Synchronized so concurrent first calls create only one instance.
     */
    public static synchronized OpenAdEcpm getInstance() {
        if (null == instance) {
            instance = new OpenAdEcpm();
        }
        return instance;
    }

    // Check if ad exists and can be shown.
    public boolean isAdReady() {
        // The ad must be both fresh and spaced far enough from the previous show.
        return isAdLoaded() && isIntervalElapsed();
    }

    public final boolean isAdLoaded() {
        // A loaded ad counts only while it is under four hours old. Older ads are treated as
        // expired and refetched.
        return appOpenAd != null && isLoadedWithin(4);
    }

    public final boolean isOverTimeLimit(long timeLimit) {
        // Measured from the last show. With showTimeMillis at 0, the difference is the whole
        // current epoch time.
        long diff = (new Date()).getTime() - showTimeMillis;
        AdLog.info("OpenAdEcpm", "isOverTimeLimit = " + diff);
        AdLog.info("OpenAdEcpm", "isOverTimeLimit > LIMIT = " + timeLimit);
        return diff >= timeLimit;
    }

    public final boolean isIntervalElapsed() {
        // Example with a 50,000 ms interval and the last show at t: a call at t+30,000 gives
        // 30,000 < 50,000 and returns false, while a call at t+50,000 returns true.
        return (showTimeMillis == 0) || isOverTimeLimit(adIntervalMs);
    }

    public void setAdFullShowed(boolean showed) {
        AdLog.warn("OpenAdEcpm", "setAdFullShowed > " + showed);
        adFullShowed = showed;
    }

    // SET BACKUP AD UNIT IDS
    public void setAdUnitIds(String _unitId1, String _unitId2, String _unitId3) {
        // The slot order here is the fallback order used after load failures.
        adUnitIds[0] = _unitId1;
        adUnitIds[1] = _unitId2;
        adUnitIds[2] = _unitId3;
    }

    public void setCurrentActivity(Activity activity) {
        currentActivity = activity;
    }

    // set suppressAutoShow state
    public void setSuppressAutoShow(boolean suppress) {
        suppressAutoShow = suppress;
    }

    // LISTEN to AD Load events
    public void setLoadListener(AdLoadListener listener) {
        loadListener = listener;
    }

    // REMOVE ALL ADS
    public void setRemoveAd(boolean remove) {
        AdLog.warn("OpenAdEcpm", "setRemoveAd = " + remove);
        // While true, both fetchAd and showAdIfAvailable return early. An ad already loaded stays
        // in memory.
        adRemoved = remove;
    }

    // LISTEN to AD Show events
    public void setShowListener(AdShowListener listener) {
        showListener = listener;
    }

    // SET TIME INTERVAL BETWEEN 2 AD DISPLAY
    public void setAdInterval(long intervalMillis) {
        // Takes effect at the next isIntervalElapsed check.
        adIntervalMs = intervalMillis;
        AdLog.debug("OpenAdEcpm", "setTimeBetween2Ad= " + intervalMillis);
    }

    // >>>>>>>>>>>> MOST IMPORTANT FUNCTION <<<<<<<<<<<< //
    public void showAdIfAvailable() {
        AdLog.debug("OpenAdEcpm", "showAdIfAvailable()");

        // Ads removed: report not shown and stop
        if (adRemoved) {
            AdLog.debug("OpenAdEcpm", "Ad is REMOVED...");
            if (showListener != null) showListener.onAdNotShown();
            return;
        }

        // An ongoing show is checked first, so a second call during a show neither reports
        // not-shown nor reloads.
        if (isShowing || !isAdReady()) {
            AdLog.debug("OpenAdEcpm", "showAdIfAvailable >> Can not show AD. Not Ready");
            if (isShowing) {
                AdLog.debug("OpenAdEcpm", "Ad is showing...");
            } else {

                // AD HAS ERROR SHOW OR NOT LOADED > STOP
                if (showListener != null) showListener.onAdNotShown();

                // A missing or expired ad triggers a reload, while a fresh ad still inside the
                // interval is kept as is.
                if (!isAdLoaded()) {
                    AdLog.info("OpenAdEcpm", "Ad is null or Ad is Expired. RELOAD");
                    fetchAd();
                } else if (!isIntervalElapsed()) {
                    AdLog.info("OpenAdEcpm", "Ad is available. But in time limit!");
                }
            }
            return;
        }

        // SHOW APP OPEN AD
        AdLog.info("OpenAdEcpm", "APP OPEN: Ad can SHOW");
        AdLog.info("OpenAdEcpm", "APP OPEN: isAdFullShowed: " + adFullShowed);

        // Returns without notifying the listener when the caller flagged other fullscreen content
        // or an ad activity is current or just stopped, so this ad does not open over another ad.
        if (adFullShowed || isAdActivityShowing()) {
            AdLog.debug("OpenAdEcpm", "Can't Show! This is an Ad Activity class!");
            return;
        }

        // The ad needs an activity to present from. With none, nothing is shown and no listener
        // event fires.
        if (currentActivity != null) {
            AdLog.info("OpenAdEcpm", "APP OPEN: Start Show Ad.... :" + currentActivity.getLocalClassName());
        } else {
            AdLog.debug("OpenAdEcpm", "APP OPEN: Activity NULL");
            return;
        }


        // I WANNA KNOW: POPUP OR NOT? FULL WHEN SHOWED
        appOpenAd.setFullScreenContentCallback(
                new FullScreenContentCallback() {

                    // User dismiss Show Ad
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        super.onAdDismissedFullScreenContent();
                        AdLog.debug("OpenAdEcpm", "onAdDismissedFullScreenContent");

                        if (showListener != null) showListener.onAdDismissed();

                        // AD CLOSED > RELOAD New ad.
                        appOpenAd = null;
                        isShowing = false;
                        // The load goes ahead only because appOpenAd was just cleared; with the
                        // old ad still set, isAdLoaded would stop fetchAd.
                        fetchAd();
                    }

                    // Ad failed to show
                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        super.onAdFailedToShowFullScreenContent(adError);

                        // The ad object is kept, so a later call can try it again while it is
                        // still within four hours of loading.
                        isShowing = false;

                        AdLog.debug("OpenAdEcpm", "onAdFailedToShowFullScreenContent: " + adError.getMessage());
                        if (showListener != null) showListener.onAdNotShown();
                    }

                    // User show Ad successful
                    @Override
                    public void onAdShowedFullScreenContent() {
                        super.onAdShowedFullScreenContent();
                        AdLog.debug("OpenAdEcpm", "onAdShowedFullScreenContent");

                        if (showListener != null) showListener.onAdShowed();

                        // GHI LẠI THỜI GIAN HIỆN AD
                        showTimeMillis = (new Date()).getTime();
                        // Stays true until dismissal or a show failure clears it, which blocks
                        // further shows in showAdIfAvailable.
                        isShowing = true;
                    }
                }
        );

        // I WANNA KNOW: HOW MUCH MONEY?
        appOpenAd.setOnPaidEventListener(adValue -> {
            // The value arrives in micros together with its currency code, and both are passed
            // through unchanged.
            if (showListener != null)
                showListener.onAdPaid(adValue.getValueMicros(), adValue.getCurrencyCode());
        });

        AdLog.debug("OpenAdEcpm", "currentActivity > " + currentActivity.getClass().getSimpleName());

        // Adp Available. Start Popup.
        appOpenAd.show(currentActivity);
    }

    // LOAD AD.
    public void fetchAd() {

        if (adRemoved) {
            AdLog.debug("OpenAdEcpm", "fetchAd > STOP LOAD > Ad REMOVED");
            return;
        }

        // Prevent RELOAD when loadAd IsExist
        if (isLoading) {
            AdLog.debug("OpenAdEcpm", "fetchAd > RELOAD is Loading... > Stop load");
            return;
        }

        // Prevent RELOAD when valid AD IsExist
        if (isAdLoaded()) {
            // A fresh ad is kept rather than replaced by a new request.
            AdLog.debug("OpenAdEcpm", "fetchAd > AD AVAILABLE > READY FOR SHOW");
            return;
        }

        // Ads are never loaded or expiry, so we need to reload.
        AdLog.debug("OpenAdEcpm", "START startLoadAd() RELOAD AD");

        // Before init, application is null and this method returns without loading or logging a
        // reason.
        if (application != null) {
            // unitIndex goes back to 0 after the last unit fails, so this branch is reached only
            // if the index was moved past the array some other way.
            if (adUnitIds != null && adUnitIds.length > unitIndex) {

                String myUnitId = adUnitIds[unitIndex];

                AdLog.debug("OpenAdEcpm", "start load AD..." + myUnitId);
                AppOpenAd.load(application, myUnitId, buildAdRequest(),
                        loadCallback);
                // Set right after requesting the load, and cleared by loadCallback on both success
                // and failure.
                isLoading = true;
                if (loadListener != null) loadListener.onAdLoadStarted();
            } else {
                AdLog.debug("OpenAdEcpm", "startLoadAd() > AdUnit is NULL or Out of Index:  " + unitIndex);
            }
        }
    }

    public final boolean isLoadedWithin(long numHours) {
        // Example: four hours is 14,400,000 ms, so an ad loaded 14,000,000 ms ago is still valid,
        // and one loaded 14,400,000 ms ago is not.
        long dateDifference = (new Date()).getTime() - this.loadTimeMillis;
        long numMilliSecondsPerHour = 3600000;
        return (dateDifference < (numMilliSecondsPerHour * numHours));
    }

    ///////////////////// BELOW IS LISTENER ///////////////////////////////////////////
    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        AdLog.debug("OpenAdEcpm", "onActivityCreated: " + activity.getLocalClassName());
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        AdLog.debug("OpenAdEcpm", "onActivityDestroyed: " + activity.getLocalClassName());
        // Cleared whichever activity is destroyed. onActivityStarted and onActivityResumed set it
        // again for the next activity in front.
        currentActivity = null;
        if (stoppedActivity == activity) stoppedActivity = null;
    }

    @Override
    public void onActivityPaused(Activity activity) {
        AdLog.debug("OpenAdEcpm", "onActivityPaused:" + activity.getLocalClassName());
    }

    @Override
    public void onActivityResumed(Activity activity) {
        AdLog.debug("OpenAdEcpm", "onActivityResumed: " + activity.getLocalClassName());
        // Both start and resume set it, so it follows the activity most recently brought forward.
        currentActivity = activity;
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        AdLog.debug("OpenAdEcpm", "onActivitySaveInstanceState");
    }

    @Override
    public void onActivityStarted(Activity activity) {
        AdLog.debug("OpenAdEcpm", "onActivityStarted: " + activity.getLocalClassName());
        currentActivity = activity;
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // The last stopped activity is kept, until it is destroyed, so that isAdActivityShowing()
        // can detect a return from an ad activity.
        stoppedActivity = activity;
        AdLog.debug("OpenAdEcpm", "onActivityStopped: " + activity.getLocalClassName());
    }


    /**
     * The process-wide ON_START fires when the app as a whole returns to the foreground, not for
     * each activity, and is the automatic show trigger.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        AdLog.info("OpenAdEcpm", ">> ON_START() << :" + suppressAutoShow);
        if (!suppressAutoShow) {
            showAdIfAvailable();
        }
    }

    /**
     * Resetting to 0 makes isIntervalElapsed true, so the next show does not wait for the
     * interval.
     */
    public void clearShowTime() {
        showTimeMillis = 0;
    }

    public void clearShowListener() {
        showListener = null;
    }

    /**
     * The loaded ad, unit IDs, interval and both lifecycle registrations stay in place.
     */
    public void destroy() {
        AdLog.debug("OpenAdEcpm", "Destroy > Clear cache time & listener");
        clearShowTime();
        clearShowListener();
        loadListener = null;
    }


    /**
     * A plain request with no extra parameters, built fresh for each load.
     */
    public final AdRequest buildAdRequest() {
        return new AdRequest.Builder().build();
    }

    public Activity getCurrentActivity() {
        return currentActivity;
    }

    public OpenAdEcpm init(Application _application) {
        application = _application;
        // Activity callbacks supply currentActivity, and the process observer triggers showing, so
        // showing needs both registrations.
        application.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
        return instance;
    }

    public boolean isAdActivityShowing() {
        // True if the current or the last stopped activity is an ad activity
        boolean currentIsAdActivity = (currentActivity != null) && (currentActivity.getLocalClassName().contains("AdActivity") || currentActivity.getLocalClassName().contains("AudienceNetworkActivity"));
        // Matches by substring of the local class name, so any activity whose name contains either
        // token counts as an ad activity.
        boolean stoppedIsAdActivity = (stoppedActivity != null) && (stoppedActivity.getLocalClassName().contains("AdActivity") || stoppedActivity.getLocalClassName().contains("AudienceNetworkActivity"));

        return currentIsAdActivity || stoppedIsAdActivity;
    }
}
