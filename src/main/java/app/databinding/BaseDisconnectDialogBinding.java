/*
 * Holds final references to the disconnect dialog's submit button, close button and device name
 * text. They are set once at construction, so subclasses pass in views they have already located
 * in the layout.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.melbeto.remote.tv.view.fonts.ButtonManropeSemiBold;
import com.melbeto.remote.tv.view.fonts.TextViewManropeBold;

public abstract class BaseDisconnectDialogBinding extends ViewDataBinding {

    @NonNull
    public final ButtonManropeSemiBold submitButton;
    @NonNull
    public final ImageButton closeButton;
    @NonNull
    public final TextViewManropeBold deviceNameText;

    /**
     * Passes bindingComponent, view and fieldCount unchanged to ViewDataBinding, then stores the
     * three views exactly as given.
     */
    public BaseDisconnectDialogBinding(Object bindingComponent, View view, int fieldCount, ButtonManropeSemiBold submitButton, ImageButton closeButton, TextViewManropeBold deviceNameText) {
        super(bindingComponent, view, fieldCount);
        this.submitButton = submitButton;
        this.closeButton = closeButton;
        this.deviceNameText = deviceNameText;
    }
}
