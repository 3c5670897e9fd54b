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
 * Typed view holder for the intro screen, with a pager, dots indicator and shimmer placeholder.
 */
public abstract class FragmentIntroBinding extends ViewDataBinding {

    @NonNull
    public final DotsIndicator dotsIndicator;

    @NonNull
    public final ShimmerFrameLayout shimmerContainer;

    @NonNull
    public final ButtonManropeSemiBold nextButton;

    @NonNull
    public final LinearLayout buttonsContainer;

    @NonNull
    public final RelativeLayout topContainer;

    @NonNull
    public final RelativeLayout bottomContainer;

    @NonNull
    public final ViewPager pager;

    /**
     * Both RelativeLayout arguments share a type, so top and bottom containers must keep their
     * positions.
     */
    public FragmentIntroBinding(Object _bindingComponent, View _root, int _localFieldCount,
            DotsIndicator dotsIndicator, ShimmerFrameLayout shimmerContainer,
            ButtonManropeSemiBold nextButton, LinearLayout buttonsContainer,
            RelativeLayout topContainer, RelativeLayout bottomContainer, ViewPager pager) {
        // The base class receives the root before the views are stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.dotsIndicator = dotsIndicator;
        this.shimmerContainer = shimmerContainer;
        this.nextButton = nextButton;
        this.buttonsContainer = buttonsContainer;
        this.topContainer = topContainer;
        this.bottomContainer = bottomContainer;
        this.pager = pager;
    }
}
