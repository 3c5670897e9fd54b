/*
 * Gives typed access to four ImageViews of the switch-type layout and provides two static
 * factories that inflate it. The one-argument inflate uses the library's default binding component
 * and delegates to the two-argument form. That form inflates the layout with no parent and without
 * attaching it, then returns the binding the library creates.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class SwitchTypeLayoutBinding extends ViewDataBinding {

    @NonNull
    public final ImageView background;

    @NonNull
    public final ImageView direction;

    @NonNull
    public final ImageView number;

    @NonNull
    public final ImageView slideBar;

    /**
     * All four view parameters are ImageViews, so their order is not type-checked; the subclass
     * passes slots 1, 3, 4 and 2 in that order.
     */
    public SwitchTypeLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView background, ImageView direction, ImageView number, ImageView slideBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.background = background;
        this.direction = direction;
        this.number = number;
        this.slideBar = slideBar;
    }


    @NonNull
    public static SwitchTypeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static SwitchTypeLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable java.lang.Object component) {
        return inflateInternal(inflater, com.melbeto.remote.tv.R.layout.switch_type_layout, null, false, component);
    }
}
