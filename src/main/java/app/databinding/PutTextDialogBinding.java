/*
 * Holds the text entry dialog's views: a message image, an editable text field, a clear-text
 * button, and cancel and send buttons. Each is assigned once by the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.melbeto.remote.tv.view.fonts.ButtonManropeSemiBold;
import com.melbeto.remote.tv.view.fonts.EditTextManropeMedium;

public abstract class PutTextDialogBinding extends ViewDataBinding {
    @NonNull
    public final ButtonManropeSemiBold cancelButton;

    @NonNull
    public final ImageButton clearText;

    @NonNull
    public final EditTextManropeMedium editText;

    @NonNull
    public final ImageView messageImage;

    @NonNull
    public final ButtonManropeSemiBold sendButton;

    /**
     * The order is cancel, send, edit text, clear button, then message image. Cancel and send
     * share a type, so a swap would compile but cross the two buttons.
     */
    public PutTextDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, ButtonManropeSemiBold cancelButton, ButtonManropeSemiBold sendButton, EditTextManropeMedium editText, ImageButton clearText, ImageView messageImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cancelButton = cancelButton;
        this.sendButton = sendButton;
        this.editText = editText;
        this.clearText = clearText;
        this.messageImage = messageImage;
    }
}
