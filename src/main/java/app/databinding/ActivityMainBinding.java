/*
 * Holds typed references to the main screen's bottom navigation, device search view, fragment
 * container, two ad-related LinearLayouts and a ViewPager2 pager. Each reference is marked
 * non-null and is set once in the constructor. Subclasses find the views and pass them up in this
 * argument order.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.melbeto.remote.tv.view.viewgroup.SearchDeviceView;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public abstract class ActivityMainBinding extends ViewDataBinding {

    @NonNull
    public final BottomNavigationView bottomNavigation;

    @NonNull
    public final SearchDeviceView searchDeviceView;

    @NonNull
    public final FrameLayout fragmentContainer;

    @NonNull
    public final LinearLayout adWrap;

    @NonNull
    public final LinearLayout bannerAdContainer;

    @NonNull
    public final ViewPager2 mainPager;

    /**
     * adWrap and bannerAdContainer are both LinearLayouts, so swapping them at a call site would
     * still compile but would bind the wrong views.
     */
    public ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
            BottomNavigationView bottomNavigation, SearchDeviceView searchDeviceView,
            FrameLayout fragmentContainer, LinearLayout adWrap, LinearLayout bannerAdContainer,
            ViewPager2 mainPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomNavigation = bottomNavigation;
        this.searchDeviceView = searchDeviceView;
        this.fragmentContainer = fragmentContainer;
        this.adWrap = adWrap;
        this.bannerAdContainer = bannerAdContainer;
        this.mainPager = mainPager;
    }
}
