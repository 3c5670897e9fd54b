/*
 * Holds typed, non-null references to the four views of a device item so callers can reach them
 * without lookups; a subclass finds the views and passes them up through the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.melbeto.remote.tv.view.fonts.TextViewManropeMedium;
import com.melbeto.remote.tv.view.fonts.TextViewManropeRegular;

public abstract class DeviceItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView goToImage;

    @NonNull
    public final ImageView tvImage;

    @NonNull
    public final TextViewManropeRegular ipAddress;

    @NonNull
    public final TextViewManropeMedium name;

    /**
     * The arguments come in a different order from the fields: go-to image, TV image, IP address
     * text, then name text.
     */
    public DeviceItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView goToImage, ImageView tvImage, TextViewManropeRegular ipAddress, TextViewManropeMedium name) {
        super(_bindingComponent, _root, _localFieldCount);
        this.goToImage = goToImage;
        this.tvImage = tvImage;
        this.ipAddress = ipAddress;
        this.name = name;
    }
}
