/*
 * Binds the PIN dialog layout. A single scan of the root fills four slots (root, PIN field,
 * cancel, submit). The constructor casts the child slots into superclass order and keeps the root
 * LinearLayout itself. No variables are bound, so the dirty flag is its only state, and
 * executeBindings just clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melbeto.remote.tv.R;
import com.melbeto.remote.tv.view.fonts.ButtonManropeSemiBold;
import com.poovam.pinedittextfield.LinePinField;

public class PinCodeDialogBindingImpl extends PinCodeDialogBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // PIN field 1, cancel 2, submit 3; the root is at slot 0.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.dialog_pin_code__lineField, 1);
        sViewsWithIds.put(R.id.btn_dialog_pin_code__cancel, 2);
        sViewsWithIds.put(R.id.btn_dialog_pin_code__submit, 3);
    }

    @NonNull
    public final LinearLayout rootLayout;
    
    public long mDirtyFlags = -1L;

    public PinCodeDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root plus three ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public PinCodeDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2, then slot 3, then slot 1, matching the superclass order of cancel, submit and
        // PIN field.
        super(bindingComponent, root, 0, (ButtonManropeSemiBold) bindings[2],
            (ButtonManropeSemiBold) bindings[3],
            (LinePinField) bindings[1]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flag under the same lock that invalidateAll and executeBindings use when they
        // write it.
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
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int variableId) {
        return false;
    }


    @Override
    public void executeBindings() {
        synchronized (this) {
            // Clearing the flag is the whole rebind, since no view value depends on bound data.
            mDirtyFlags = 0;
        }
    }
}
