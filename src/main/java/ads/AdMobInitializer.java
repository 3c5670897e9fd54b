/*
 * Starts the Google Mobile Ads SDK with the application. appId is only written to the log and is
 * never passed to the SDK, so changing it does not change SDK behavior.
 */
package ads;

import android.app.Application;

import com.google.android.gms.ads.MobileAds;

import utils.AdLog;

/** Starts the ads SDK when the app starts. */
public final class AdMobInitializer {

    private static final String TAG = "AdMobInitializer";

    private AdMobInitializer() {
    }

    public static void init(Application application, String appId) {
        AdLog.log(TAG, "init: " + appId);
        MobileAds.initialize(application);
    }
}
