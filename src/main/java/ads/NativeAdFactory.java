package ads;

import android.app.Activity;
import android.view.LayoutInflater;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.melbeto.remote.tv.R;

/** Makes the NativeAdView a screen's native ad is bound into. */
public final class NativeAdFactory {

    private NativeAdFactory() {
    }

    /** The large (300dp) layout, with media. */
    public static NativeAdView createNativeAdView(Activity activity) {
        // Inflated with no parent, so the caller must add the view to a container. The layout's
        // root must be a NativeAdView or the cast throws.
        return (NativeAdView) LayoutInflater.from(activity).inflate(R.layout.admob_ad_app_install_300dp, null);
    }

    /** The small (100dp) layout, without media. */
    public static NativeAdView createSmallNativeAd(Activity activity) {
        // Same rules as the large layout: no parent, NativeAdView root.
        return (NativeAdView) LayoutInflater.from(activity).inflate(R.layout.admob_ad_app_install_100dp, null);
    }
}
