/*
 * Binds the text entry dialog. One scan of the inflated tree fills six slots; the constructor
 * casts five of them into the superclass fields in its parameter order, and slot 0 becomes the
 * root LinearLayout. No variables or observed fields exist, so the only state is a dirty flag that
 * invalidateAll raises and executeBindings clears.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melbeto.remote.tv.R;
import com.melbeto.remote.tv.view.fonts.ButtonManropeSemiBold;
import com.melbeto.remote.tv.view.fonts.EditTextManropeMedium;

public class PutTextDialogBindingImpl extends PutTextDialogBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Message image 1, edit text 2, clear button 3, cancel 4, send 5; slot 0 is kept for the
        // root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imv_dialog_put_text__imgMessage, 1);
        sViewsWithIds.put(R.id.edt_dialog_put_text__editText, 2);
        sViewsWithIds.put(R.id.imb_dialog_put_text__clearText, 3);
        sViewsWithIds.put(R.id.btn_dialog_put_text__cancel, 4);
        sViewsWithIds.put(R.id.btn_dialog_put_text_send, 5);
    }

    @NonNull
    public final LinearLayout rootLayout;
    
    /**
     * The value -1 keeps the binding dirty until its first executeBindings.
     */
    public long mDirtyFlags = -1L;

    public PutTextDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root plus five ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public PutTextDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Cancel (slot 4) and send (slot 5) come first and the message image (slot 1) last, to fit
        // the superclass order.
        super(bindingComponent, root, 0, (ButtonManropeSemiBold) bindings[4],
            (ButtonManropeSemiBold) bindings[5],
            (EditTextManropeMedium) bindings[2],
            (ImageButton) bindings[3],
            (ImageView) bindings[1]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Queues the first rebind once every field is in place.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Rejects every variable id, since there are none to bind.
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int variableId) {
        return false;
    }


    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
