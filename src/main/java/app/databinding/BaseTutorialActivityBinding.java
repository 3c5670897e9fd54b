/*
 * Keeps seven tutorial-screen views as final, non-null fields: a dots indicator, a shimmer
 * container, a next button, a LinearLayout for native ads, two RelativeLayout containers and a
 * ViewPager. A subclass finds the views and passes them in, and the constructor stores each one
 * unchanged. Nothing here reads or changes the views afterwards.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.melbeto.remote.tv.view.fonts.ButtonManropeSemiBold;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.make.dots.dotsindicator.DotsIndicator;

/**
 * Typed view holder for the tutorial screen, with a pager, dots indicator and shimmer placeholder.
 */
public abstract class BaseTutorialActivityBinding extends ViewDataBinding {

    @NonNull
    public final DotsIndicator dotsIndicator;

    @NonNull
    public final ShimmerFrameLayout shimmerContainer;

    @NonNull
    public final ButtonManropeSemiBold nextButton;

    @NonNull
    public final LinearLayout nativeAdContainer;

    @NonNull
    public final RelativeLayout adContainer;

    @NonNull
    public final RelativeLayout controlContainer;

    @NonNull
    public final ViewPager pager;

    /**
     * Both RelativeLayout arguments share a type, so the ad and control containers must keep their
     * positions.
     */
    public BaseTutorialActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
            DotsIndicator dotsIndicator, ShimmerFrameLayout shimmerContainer,
            ButtonManropeSemiBold nextButton, LinearLayout nativeAdContainer,
            RelativeLayout adContainer, RelativeLayout controlContainer, ViewPager pager) {
        // The first three arguments reach ViewDataBinding before any field is assigned, since Java
        // requires the super call to come first.
        super(_bindingComponent, _root, _localFieldCount);
        this.dotsIndicator = dotsIndicator;
        this.shimmerContainer = shimmerContainer;
        this.nextButton = nextButton;
        this.nativeAdContainer = nativeAdContainer;
        this.adContainer = adContainer;
        this.controlContainer = controlContainer;
        this.pager = pager;
    }
}
