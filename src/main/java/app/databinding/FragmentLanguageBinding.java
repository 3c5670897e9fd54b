/*
 * Holds the language screen's views as final, non-null fields: a shimmer placeholder container,
 * back and change buttons, a native-ad LinearLayout, the language RecyclerView and two
 * RelativeLayout containers. The constructor only stores what a subclass passes, so the subclass
 * decides which view lands in which field.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;

public abstract class FragmentLanguageBinding extends ViewDataBinding {

    @NonNull
    public final ShimmerFrameLayout shimmerContainer;

    @NonNull
    public final ImageButton backButton;

    @NonNull
    public final ImageButton changeButton;

    @NonNull
    public final LinearLayout nativeAdContainer;

    @NonNull
    public final RecyclerView languageList;

    @NonNull
    public final RelativeLayout adContainer;

    @NonNull
    public final RelativeLayout titleContainer;

    /**
     * adContainer and titleContainer are both RelativeLayouts, so exchanging them at the call site
     * would compile and silently bind the wrong containers.
     */
    public FragmentLanguageBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ShimmerFrameLayout shimmerContainer, ImageButton backButton, ImageButton changeButton,
            LinearLayout nativeAdContainer, RecyclerView languageList,
            RelativeLayout adContainer, RelativeLayout titleContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.shimmerContainer = shimmerContainer;
        this.backButton = backButton;
        this.changeButton = changeButton;
        this.nativeAdContainer = nativeAdContainer;
        this.languageList = languageList;
        this.adContainer = adContainer;
        this.titleContainer = titleContainer;
    }
}
