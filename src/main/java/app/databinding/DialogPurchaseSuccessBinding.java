/*
 * Exposes the OK button of the purchase success dialog as a non-null field, filled in once by the
 * subclass constructor.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.melbeto.remote.tv.view.fonts.ButtonManropeSemiBold;

public abstract class DialogPurchaseSuccessBinding extends ViewDataBinding {
    @NonNull
    public final ButtonManropeSemiBold okButton;

    /**
     * Only okButton is stored here; the other arguments go to ViewDataBinding.
     */
    public DialogPurchaseSuccessBinding(Object _bindingComponent, View _root, int _localFieldCount, ButtonManropeSemiBold okButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.okButton = okButton;
    }
}
