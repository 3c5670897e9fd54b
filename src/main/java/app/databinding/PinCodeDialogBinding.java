/*
 * Holds the PIN dialog's cancel and submit buttons and its LinePinField entry field; each is set
 * once by the constructor and is never null.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.melbeto.remote.tv.view.fonts.ButtonManropeSemiBold;
import com.poovam.pinedittextfield.LinePinField;

public abstract class PinCodeDialogBinding extends ViewDataBinding {
    @NonNull
    public final ButtonManropeSemiBold cancelButton;

    @NonNull
    public final LinePinField lineField;

    @NonNull
    public final ButtonManropeSemiBold submitButton;

    /**
     * The order is cancel, submit, then PIN field. Cancel and submit share a type, so swapping
     * them at a call site would compile yet wire the wrong button.
     */
    public PinCodeDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, ButtonManropeSemiBold cancelButton, ButtonManropeSemiBold submitButton, LinePinField lineField) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cancelButton = cancelButton;
        this.submitButton = submitButton;
        this.lineField = lineField;
    }
}
