/*
 * Loads an anchored adaptive banner and falls back through three ad units in order. Each failure
 * destroys the current AdView and builds a fresh one for the next unit, and onAdFailed is sent
 * only after all three fail. On success, the banner replaces everything in the container.
 * unitIndex and adView are shared across these callbacks, so showAd resets the index before
 * starting, and destroy clears the view and the listener.
 */
package e;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

import helper.PremiumManager;
import j.AdBannerHeight;
import utils.AdLog;
import utils.StringUtils;

/**
 * Loads a banner from up to three ad units, trying the next unit when one fails, and puts it into
 * the container once loaded. Premium users and offline devices get no load.
 */
public class BannerAdManager {

    private static final String TAG = "BannerAdEcpm";
    public String[] adUnitIds;
    public int unitIndex = 0;
    public AdView adView = null;
    public BannerAdListener listener = null;

    public BannerAdManager(String unitId1, String unitId2, String unitId3) {
        adUnitIds = new String[]{unitId1, unitId2, unitId3};
    }

    public static BannerAdManager create(String unitId1, String unitId2, String unitId3) {
        return new BannerAdManager(unitId1, unitId2, unitId3);
    }

    public void setListener(BannerAdListener listener) {
        this.listener = listener;
    }

    public void showAd(Activity activity, ViewGroup container, AdBannerHeight height) {
        if (PremiumManager.isPremium() || !StringUtils.isNetworkAvailable(activity)) {
            AdLog.debug(TAG, "showAd > premium or offline > no load");
            return;
        }
        unitIndex = 0;
        loadUnit(activity, container, adSizeOf(activity, height));
    }

    private void loadUnit(Activity activity, ViewGroup container, AdSize adSize) {
        // Only one AdView is kept alive; the previous unit's view is destroyed before the next one
        // is built.
        if (adView != null) adView.destroy();
        AdView view = new AdView(activity);
        adView = view;
        view.setAdUnitId(adUnitIds[unitIndex]);
        view.setAdSize(adSize);
        view.setOnPaidEventListener(adValue -> {
            if (listener != null) listener.onPaidEvent(adValue.getValueMicros(), adValue.getCurrencyCode());
        });
        view.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // The index returns to 0, so a later failure of this view, or a new showAd, starts
                // again from the first unit.
                unitIndex = 0;
                container.removeAllViews();
                container.addView(view);
                if (listener != null) listener.onAdLoaded();
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                AdLog.debug(TAG, "onAdFailedToLoad > unit " + unitIndex + " > " + loadAdError.getMessage());
                unitIndex++;
                if (unitIndex < adUnitIds.length) {
                    loadUnit(activity, container, adSize);
                } else {
                    // For example, units 0, 1 and 2 fail, the index reaches 3, which is not below
                    // 3, and the listener hears onAdFailed once; the index then resets.
                    unitIndex = 0;
                    if (listener != null) listener.onAdFailed();
                }
            }
        });
        view.loadAd(new AdRequest.Builder().build());
    }

    private AdSize adSizeOf(Activity activity, AdBannerHeight height) {
        // HEIGHT_ADAPTIVE_BANNER: an anchored adaptive banner as wide as the screen.
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        // Screen width in dp, truncated: 1080 px at density 2.625 gives 411.
        int widthDp = (int) (metrics.widthPixels / metrics.density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerSize(activity, widthDp);
    }

    public void destroy() {
        if (adView != null) adView.destroy();
        adView = null;
        // With the listener cleared, load or paid callbacks that arrive after destroy reach no
        // listener.
        listener = null;
    }
}
