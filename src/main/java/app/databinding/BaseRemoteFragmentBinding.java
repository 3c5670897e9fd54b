/*
 * Gathers ten views of the remote screen into final, non-null fields so code can reach them
 * without id lookups. They are a connect button, a switch-type control, three image buttons, two
 * image views, two RelativeLayout containers and a StaticViewPager. Each field is assigned once in
 * the constructor, and the class adds no behaviour beyond ViewDataBinding.
 */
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
 * Typed view holder for the remote screen, with its buttons, key pager and power and source images.
 */
public abstract class BaseRemoteFragmentBinding extends ViewDataBinding {

    @NonNull
    public final ButtonManropeSemiBold connectButton;

    @NonNull
    public final SwitchTypeView switchTypeView;

    @NonNull
    public final ImageButton disconnectButton;

    @NonNull
    public final ImageButton putTextButton;

    @NonNull
    public final ImageButton vipButton;

    @NonNull
    public final ImageView powerImage;

    @NonNull
    public final ImageView sourceImage;

    @NonNull
    public final RelativeLayout connectContainer;

    @NonNull
    public final RelativeLayout powerContainer;

    @NonNull
    public final StaticViewPager viewPager;

    /**
     * Several parameters share a type (three ImageButtons, two ImageViews, two RelativeLayouts),
     * so the compiler cannot catch an argument in the wrong position. A subclass must follow this
     * order exactly; otherwise, for example, powerImage could receive the source image.
     */
    public BaseRemoteFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ButtonManropeSemiBold connectButton, SwitchTypeView switchTypeView,
            ImageButton disconnectButton, ImageButton putTextButton, ImageButton vipButton,
            ImageView powerImage, ImageView sourceImage, RelativeLayout connectContainer,
            RelativeLayout powerContainer, StaticViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.connectButton = connectButton;
        this.switchTypeView = switchTypeView;
        this.disconnectButton = disconnectButton;
        this.putTextButton = putTextButton;
        this.vipButton = vipButton;
        this.powerImage = powerImage;
        this.sourceImage = sourceImage;
        this.connectContainer = connectContainer;
        this.powerContainer = powerContainer;
        this.viewPager = viewPager;
    }
}
