/*
 * Loads a native ad with the Google Mobile Ads SDK, trying up to three ad unit IDs in order. It
 * fills an inflated NativeAdView with the ad's assets and places that view in a container the
 * caller supplies. A call to load or prepare stores the container, view, size and cache key, then
 * starts loadNativeAd. Because prepare sets showWhenLoaded, the success callback runs showAd, then
 * attachAdToLayout, then fillAdView. A failed request moves unitIndex to the next unit and
 * retries, and adCache keeps ads stored under cache keys alive until destroyAd releases them.
 */
package ads;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import com.melbeto.remote.tv.R;

import bazooka.admob.CustomRatingBar;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.ads.nativead.NativeAdView;

import java.util.HashMap;

import utils.AdLog;
import utils.StringUtils;

public class NativeAdManager {

    public final String LOG_TAG = "NativeAdEcpm";
    /**
     * Read into VideoOptions each time a request is built, so a change affects only later
     * requests.
     */
    public boolean startMuted = true;
    /**
     * Fallback order of ad unit IDs; unitIndex selects the one the next request uses.
     */
    public String[] adUnits;
    public NativeAdView nativeAdView;
    /**
     * Compared against HEIGHT_100DP and HEIGHT_300DP to choose the layout, the call-to-action view
     * and whether the media and body views show.
     */
    public adsize.AdHeight adHeight = adsize.AdHeight.HEIGHT_300DP;
    /**
     * When true, onAdLoaded displays the ad straight away; prepare always sets it.
     */
    public boolean showWhenLoaded = false;
    public ViewGroup adContainer;
    public AdEventListener listener;
    /**
     * Set at the start of a request and cleared in the success or failure callback; while it is
     * true, further loadNativeAd calls return at once.
     */
    public boolean loading;
    /**
     * Reset to 0 after a success or once every unit has failed, so the next load starts again at
     * the first unit.
     */
    public int unitIndex = 0;
    /**
     * The most recently loaded ad, the one attachAdToLayout shows and caches.
     */
    public NativeAd nativeAd;
    /**
     * Key under which attachAdToLayout caches the shown ad; null or empty skips caching.
     */
    public String cacheKey;
    /**
     * Ads stored here are not destroyed by onAdLoaded when a newer ad arrives; only destroyAd or a
     * replacement under the same key destroys them.
     */
    public HashMap<String, NativeAd> adCache;

    public static NativeAdManager create(String unitId1, String unitId2, String unitId3) {
        return new NativeAdManager(unitId1, unitId2, unitId3);
    }

    /**
     * Fixes the fallback chain at three units in the given order and starts with an empty cache
     * and no request running.
     */
    public NativeAdManager(String unitId1, String unitId2, String unitId3) {
        adUnits = new String[3];
        adUnits[0] = unitId1;
        adUnits[1] = unitId2;
        adUnits[2] = unitId3;
        loading = false;
        startMuted = true;
        adCache = new HashMap<>();
    }

    /**
     * Builds one AdLoader request for adUnits[unitIndex]; results arrive asynchronously through
     * onAdLoaded or the failure listener.
     */
    public final void loadNativeAd(final Activity ctx) {

        if (loading) return;
        loading = true;

        // Checked before indexing, so a null array or an index past the last unit does not throw.
        if (adUnits == null || adUnits.length <= unitIndex) {
            AdLog.debug(LOG_TAG, "startLoadAd() > AdUnit is NULL or Out of Index");
            return;
        }

        AdLoader.Builder builder = new AdLoader.Builder(ctx, adUnits[unitIndex]);
        // Success is routed to onAdLoaded together with the activity, so the ad can be shown from
        // there.
        builder.forNativeAd(ad -> onAdLoaded(ctx, ad));
        builder.withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                // Try the next ad unit, or give up once all units have failed.
                unitIndex++;
                // Must be cleared before retrying, because loadNativeAd returns at once while
                // loading is true.
                loading = false;
                // With three units, failures on units 0, 1 and 2 raise unitIndex to 1, 2 and 3; at
                // 3 the test fails and the else branch reports the failure.
                if (unitIndex < adUnits.length) {
                    AdLog.debug(LOG_TAG, "startLoadAd > [onAdFailedToLoad] > NEXT LOAD NEW UNIT ");
                    // Each retry builds a fresh loader for the next unit, using the same activity.
                    loadNativeAd(ctx);
                } else {
                    AdLog.debug(LOG_TAG, "startLoadAd > [onAdFailedToLoad] > [Without Any Ads in all units] > STOP ");
                    unitIndex = 0;
                    if (listener != null) {
                        listener.onAdFailed();
                    }
                }
            }
        });

        VideoOptions videoOptions = new VideoOptions.Builder()
                .setStartMuted(startMuted)
                .build();

        // Applies the video settings above and asks for multiple images where the ad has them.
        NativeAdOptions adOptions = new NativeAdOptions.Builder()
                .setVideoOptions(videoOptions)
                .setMediaAspectRatio(1)
                .setRequestMultipleImages(true)
                .setAdChoicesPlacement(1)
                .build();

        builder.withNativeAdOptions(adOptions);
        AdLoader loader = builder.build();
        loader.loadAd(new AdRequest.Builder().build());
        AdLog.debug(LOG_TAG, "Starting ... Load Native AD");
    }

    private void onAdLoaded(Activity ctx, NativeAd nativeAd) {
        // Resets the fallback chain and the loading flag, so a later load starts again from the
        // first unit.
        unitIndex = 0;
        loading = false;
        // An earlier ad that no cache key holds is destroyed here, as nothing else can reach it.
        if (this.nativeAd != null && !adCache.containsValue(this.nativeAd)) this.nativeAd.destroy();
        // The new ad is not cached yet; caching happens when attachAdToLayout runs.
        this.nativeAd = nativeAd;
        AdLog.debug(LOG_TAG, "startLoadAd [LOADED] >  ADD TO STACK");

        if (listener != null) {
            listener.onAdLoaded();
        }

        // The listener is told before the ad is shown, so its callback runs before the view is
        // filled.
        if (showWhenLoaded) {
            showAd(ctx);
        }
    }

    /**
     * Destroys the ad cached under key and removes the entry; an unknown key does nothing.
     */
    public void destroyAd(String key) {
        AdLog.debug(LOG_TAG, "destroy keyManager = " + key);
        NativeAd nativeAd = adCache.get(key);
        if (nativeAd != null) {
            nativeAd.destroy();
            adCache.remove(key);
            AdLog.debug(LOG_TAG, "destroy keyManager = " + key + " \t size = " + adCache.size());
        }
    }

    /**
     * Registers each asset view on nativeAdView by layout ID, fills it from the ad or hides it
     * when the asset is missing, then hands the ad to the view and puts the view in adContainer.
     */
    public final void fillAdView(NativeAd nativeAd) {

        if (nativeAdView == null || nativeAd == null) {
            AdLog.warn(LOG_TAG, "fillDataAppInstallAdViewLargeDP mAdView = NULL");
            return;
        }

        // In the 100dp layout the media view is hidden and never registered, so no media content
        // shows there.
        MediaView mediaView = nativeAdView.findViewById(R.id.appinstall_media);
        if (mediaView != null) {
            if (adHeight == adsize.AdHeight.HEIGHT_100DP) {
                mediaView.setVisibility(View.GONE);
            } else {
                mediaView.setVisibility(View.VISIBLE);
                nativeAdView.setMediaView(mediaView);
            }
        }


        ImageView img_icon_store = nativeAdView.findViewById(R.id.img_icon_store);
        TextView admob_ad_body = nativeAdView.findViewById(R.id.admob_ad_body);

        nativeAdView.setHeadlineView(nativeAdView.findViewById(R.id.appinstall_headline));
        // The two layouts use separate IDs for the call-to-action view.
        if (adHeight == adsize.AdHeight.HEIGHT_300DP) {
            nativeAdView.setCallToActionView(nativeAdView.findViewById(R.id.appinstall_call_to_action_300dp));
        } else {
            nativeAdView.setCallToActionView(nativeAdView.findViewById(R.id.appinstall_call_to_action_100dp));
        }

        nativeAdView.setIconView(nativeAdView.findViewById(R.id.appinstall_app_icon));
        nativeAdView.setStarRatingView(nativeAdView.findViewById(R.id.appinstall_stars));
        nativeAdView.setStoreView(nativeAdView.findViewById(R.id.appinstall_store));

        // A "social_context" extra is shown only if the layout contains a view for it.
        Bundle extras = nativeAd.getExtras();
        if (extras.containsKey("social_context")) {
            String socialContext = extras.getString("social_context");
            if (nativeAdView.findViewById(R.id.native_ad_social_context) != null) {
                ((TextView) nativeAdView.findViewById(R.id.native_ad_social_context)).setText(socialContext);
            }
        }


        // The cast requires the headline view to be an AppCompatTextView. Without one, the method
        // returns before setNativeAd and before the view is added, so nothing is displayed.
        AppCompatTextView myHeadlineView = (AppCompatTextView) nativeAdView.getHeadlineView();
        if (myHeadlineView == null) {
            return;
        }

        // Set the headline field.
        myHeadlineView.setText(nativeAd.getHeadline());

        // Set the call to action field.
        TextView callToActionView = (TextView) nativeAdView.getCallToActionView();
        // INVISIBLE keeps the button's space in the layout, whereas the missing icon below uses
        // GONE.
        if (nativeAd.getCallToAction() == null) {
            callToActionView.setVisibility(View.INVISIBLE);
        } else {
            callToActionView.setVisibility(View.VISIBLE);
            callToActionView.setText(nativeAd.getCallToAction());
        }

        // Set the icon field.
        if (nativeAd.getIcon() == null) {
            nativeAdView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) nativeAdView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
            nativeAdView.getIconView().setVisibility(View.VISIBLE);
        }

        // Set the store field, falling back to the advertiser.
        TextView storeView = (TextView) nativeAdView.getStoreView();
        // The store text falls back to the advertiser only when the store is null. For example, a
        // null store with advertiser "Acme" shows "Acme" with the website icon. An empty store
        // string takes no fallback, so both views are hidden.
        if (storeView != null) {
            String store = nativeAd.getStore();
            if (store == null) {
                store = nativeAd.getAdvertiser();
            }
            if (StringUtils.isEmpty(store)) {
                storeView.setVisibility(View.GONE);
                if (img_icon_store != null) {
                    img_icon_store.setVisibility(View.GONE);
                }
            } else {

                if (img_icon_store != null) {
                    // The website icon is set only when the text came from the advertiser; with a
                    // real store name the icon keeps its layout state.
                    if (nativeAd.getStore() == null) {
                        if (nativeAd.getAdvertiser() != null) {
                            img_icon_store.setImageResource(R.drawable.advanced_icon_website);
                            img_icon_store.setVisibility(View.VISIBLE);
                        }
                    }
                }
                storeView.setVisibility(View.VISIBLE);
                storeView.setText(store);
            }
        }

        CustomRatingBar ratingBar = (CustomRatingBar) nativeAdView.getStarRatingView();
        if (ratingBar != null) {
            // With no rating, the rating bar is hidden and, in the 100dp layout, the body takes
            // its place if the ad has one.
            if (nativeAd.getStarRating() == null) {
                ratingBar.setVisibility(View.GONE);

                // Show Body for Advance Start
                if (adHeight == adsize.AdHeight.HEIGHT_100DP) {
                    String body = nativeAd.getBody();
                    if (admob_ad_body != null && body != null) {
                        admob_ad_body.setText(body);
                        admob_ad_body.setVisibility(View.VISIBLE);
                    }
                }
                // END Show Body for Advance Start

            } else {

                // Show Body for Advance Start
                if (adHeight == adsize.AdHeight.HEIGHT_100DP) {
                    // In the 100dp layout, a rated ad shows its body beside the stars or hides the
                    // body view when the ad has none.
                    if (admob_ad_body != null) {
                        String body = nativeAd.getBody();
                        if (body != null) {
                            admob_ad_body.setText(body);
                            admob_ad_body.setVisibility(View.VISIBLE);
                        } else {
                            admob_ad_body.setVisibility(View.GONE);
                        }
                    }
                }
                // END Show Body for Advance Start

                float ratingValue = nativeAd.getStarRating().floatValue();
                // A rating of zero or below is drawn as five stars.
                if (ratingValue > 0) {
                    ratingBar.setRating(ratingValue);
                } else {
                    ratingBar.setRating(5);
                }
                ratingBar.setVisibility(View.VISIBLE);
            }
        }

        // Show Body for Advance Start
        if (adHeight == adsize.AdHeight.HEIGHT_300DP) {
            // In the 300dp layout the body is shown or hidden whatever the rating; the 100dp case
            // was handled in the rating branch.
            String body = nativeAd.getBody();
            if (admob_ad_body != null) {
                if (body != null) {
                    admob_ad_body.setText(body);
                    admob_ad_body.setVisibility(View.VISIBLE);
                } else {
                    admob_ad_body.setVisibility(View.GONE);
                }
            }
        }
        // END Show Body for Advance Start

        nativeAdView.setNativeAd(nativeAd);

        // setNativeAd runs only after every asset view is registered and filled. Clearing the
        // container first leaves this ad view as its only child.
        adContainer.removeAllViews();
        adContainer.addView(nativeAdView);
    }

    /**
     * Returns the stored view when there is one. Otherwise it inflates a new layout for adHeight
     * without storing it, leaving the caller to assign it.
     */
    public final NativeAdView obtainAdView(Activity ctx) {
        if (nativeAdView == null) {
            AdLog.warn(LOG_TAG, "nativeAdView != null Inflate Layout");

            NativeAdView layoutAdView;
            if (adHeight == adsize.AdHeight.HEIGHT_100DP) {
                layoutAdView = (NativeAdView) LayoutInflater.from(ctx).inflate(R.layout.admob_ad_app_install_100dp, null);
            } else {
                layoutAdView = (NativeAdView) LayoutInflater.from(ctx).inflate(R.layout.admob_ad_app_install_300dp, null);
            }

            return layoutAdView;
        } else {
            return this.nativeAdView;
        }
    }

    /**
     * Always inflates a fresh view from the alternate layout pair, chosen by adHeight the same way
     * as obtainAdView.
     */
    public final NativeAdView inflateFacebookView(Activity ctx) {
        NativeAdView view;
        if (adHeight == adsize.AdHeight.HEIGHT_100DP) {
            view = (NativeAdView) LayoutInflater.from(ctx).inflate(R.layout.facebook_native_layout_100dp, null);
        } else {
            view = (NativeAdView) LayoutInflater.from(ctx).inflate(R.layout.facebook_native_layout_300dp, null);
        }
        return view;
    }

    /**
     * The listener field is read when each paid event fires, so a listener set later still
     * receives the value in micros and its currency code.
     */
    public final OnPaidEventListener createPaidListener() {
        return new OnPaidEventListener() {

            @Override
            public void onPaidEvent(@NonNull AdValue adValue) {
                if (listener != null) {
                    listener.onPaidEvent(adValue.getValueMicros(), adValue.getCurrencyCode());
                }
            }
        };
    }

    public final void cacheAd(NativeAd nativeAd) {
        // Ads are cached only when a non-empty key was given. An ad stored under an existing key
        // replaces the map entry, and the ad it replaces is destroyed.
        if (cacheKey != null && cacheKey.length() > 0) {
            // If "home" holds ad A, caching B under "home" destroys A; caching A again under
            // "home" destroys nothing, because the replaced ad is the same one.
            NativeAd replaced = adCache.put(cacheKey, nativeAd);
            if (replaced != null && replaced != nativeAd) replaced.destroy();
            AdLog.debug(LOG_TAG, "Push NativeAd to Cache > keyManager = " + cacheKey + "; size = " + adCache.size());
        }
    }

    /**
     * Caches the current ad, hooks up paid events, picks a view and detaches it from any old
     * parent, then fills it. Without a loaded ad it only logs.
     */
    public final void attachAdToLayout(final Activity ctx) {
        AdLog.info(LOG_TAG, ">> setAdToLayout = " + adHeight.getLabel());

        if (nativeAd != null) {
            cacheAd(nativeAd);
            nativeAd.setOnPaidEventListener(createPaidListener());
            this.nativeAdView = obtainAdView(ctx);

            // A view can have only one parent, and fillAdView adds this one to adContainer, so it
            // must first leave any earlier container.
            ViewGroup container = (ViewGroup) nativeAdView.getParent();
            if (container != null) {
                container.removeView(nativeAdView);
            }

            // Use the Facebook layout when the ad was served through the Facebook mediation adapter
            if (nativeAd.getResponseInfo() != null) {
                // The adapter class name is used only to check its suffix; a null or empty name
                // keeps the view chosen above.
                String adsourceString = nativeAd.getResponseInfo().getMediationAdapterClassName();
                if (!StringUtils.isEmpty(adsourceString)) {
                    if (adsourceString.endsWith("FacebookMediationAdapter")) {
                        AdLog.debug(LOG_TAG, "AD is FACEBOOK");
                        // Replaces the view chosen above, including one the caller passed to
                        // prepare, with a freshly inflated one.
                        this.nativeAdView = inflateFacebookView(ctx);
                    }
                }
            }

            fillAdView(nativeAd);

        } else {
            AdLog.warn(LOG_TAG, ">> setAdToLayout > mNativeAd is NULL <<");
        }
    }

    public final void showAd(Activity ctx) {
        attachAdToLayout(ctx);
    }

    /**
     * The listener is set first so the onAdPrepared call inside prepare reaches it.
     */
    public void load(Activity ctx, ViewGroup adContainer, NativeAdView nativeAdView, adsize.AdHeight adHeight, AdEventListener listener, String cacheKey) {
        setListener(listener);
        prepare(ctx, adContainer, nativeAdView, adHeight, cacheKey);
    }

    /**
     * Fires onAdPrepared, stores the display settings, enables showing on load, then starts a
     * request. If a request is already running, the settings are still overwritten but no new
     * request starts.
     */
    public void prepare(Activity ctx, ViewGroup adContainer, NativeAdView nativeAdView, adsize.AdHeight adHeight, String cacheKey) {
        if (listener != null) {
            listener.onAdPrepared();
        }
        this.showWhenLoaded = true;
        this.adContainer = adContainer;
        this.nativeAdView = nativeAdView;
        this.adHeight = adHeight;
        this.cacheKey = cacheKey;
        loadNativeAd(ctx);
    }

    public void setListener(AdEventListener listener) {
        this.listener = listener;
    }

}
