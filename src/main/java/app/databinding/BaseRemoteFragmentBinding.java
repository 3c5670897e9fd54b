package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.melbeto.remote.tv.view.custom.StaticViewPager;
import com.melbeto.remote.tv.view.custom.SwitchTypeView;
import com.melbeto.remote.tv.view.fonts.ButtonManropeSemiBold;

/**
 * Typed view holder for the device screen, with paging controls and two image panels.
 */
public abstract class FragmentDeviceBinding extends ViewDataBinding {

    @NonNull
    public final ButtonManropeSemiBold actionButton;

    @NonNull
    public final SwitchTypeView switchTypeView;

    @NonNull
    public final ImageButton previousButton;

    @NonNull
    public final ImageButton nextButton;

    @NonNull
    public final ImageButton closeButton;

    @NonNull
    public final ImageView firstImage;

    @NonNull
    public final ImageView secondImage;

    @NonNull
    public final RelativeLayout firstContainer;

    @NonNull
    public final RelativeLayout secondContainer;

    @NonNull
    public final StaticViewPager viewPager;

    /**
     * The three ImageButtons and the paired image and container arguments share types, so order
     * alone selects the right view.
     */
    public FragmentDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ButtonManropeSemiBold actionButton, SwitchTypeView switchTypeView,
            ImageButton previousButton, ImageButton nextButton, ImageButton closeButton,
            ImageView firstImage, ImageView secondImage, RelativeLayout firstContainer,
            RelativeLayout secondContainer, StaticViewPager viewPager) {
        // The base class is set up before the ten view fields are stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.switchTypeView = switchTypeView;
        this.previousButton = previousButton;
        this.nextButton = nextButton;
        this.closeButton = closeButton;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.firstContainer = firstContainer;
        this.secondContainer = secondContainer;
        this.viewPager = viewPager;
    }
}
