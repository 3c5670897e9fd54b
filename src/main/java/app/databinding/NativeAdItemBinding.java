/*
 * Holds the native ad item's root layout, the shimmer placeholder container and the layout that
 * hosts the ad; each is set once by the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

public abstract class NativeAdItemBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout nativeAdLayout;

    /**
     * The root is a field of this abstract type, so callers can reach it without the subclass.
     */
    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final ShimmerFrameLayout shimmerLayout;

    /**
     * The arguments arrive as shimmer container, ad layout, then root.
     */
    public NativeAdItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ShimmerFrameLayout shimmerLayout, LinearLayout nativeAdLayout, RelativeLayout rootLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.nativeAdLayout = nativeAdLayout;
        this.rootLayout = rootLayout;
        this.shimmerLayout = shimmerLayout;
    }
}
