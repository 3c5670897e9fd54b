/*
 * Holds the icon and title views of an app item; both are non-null and set once by the
 * constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.melbeto.remote.tv.view.fonts.TextViewManropeMedium;

public abstract class ItemAppBinding extends ViewDataBinding {
    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextViewManropeMedium title;

    /**
     * Both views are stored as given; the remaining arguments go to ViewDataBinding.
     */
    public ItemAppBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView icon, TextViewManropeMedium title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.title = title;
    }
}
