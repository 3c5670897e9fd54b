/*
 * Builds the disconnect dialog binding by mapping the inflated view tree into a four-slot array
 * and handing the located views to the base class. The layout declares no variables or
 * observables, so the only state is a single dirty flag. invalidateAll sets it and asks for a
 * rebind, hasPendingBindings reports it, and executeBindings resets it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.melbeto.remote.tv.R;
import com.melbeto.remote.tv.view.fonts.ButtonManropeSemiBold;
import com.melbeto.remote.tv.view.fonts.TextViewManropeBold;

public class DisconnectDialogBinding extends BaseDisconnectDialogBinding {

    @Nullable
    public static final IncludedLayouts includedLayouts = null;
    
    /**
     * Slot 0 has no entry here; the constructor reads the root layout from it directly.
     */
    @Nullable
    public static final SparseIntArray viewIds = new SparseIntArray();

    // View ids and their slots in the mapped bindings array
    static {
        viewIds.put(R.id.txv_dialog_disconnect__deviceName, 1);
        viewIds.put(R.id.btn_dialog_disconnect__submit, 2);
        viewIds.put(R.id.imb_dialog_disconnect__close, 3);
    }
    
    @NonNull
    public final RelativeLayout rootLayout;
    
    /**
     * Any nonzero value means a rebind is pending; executeBindings is the only place that sets it
     * back to zero.
     */
    public long dirtyFlags;

    /**
     * The size 4 covers slot 0 plus the three mapped ids. The other constructor reads indexes up
     * to 3, so the array must be at least this large.
     */
    public DisconnectDialogBinding(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        this(
                dataBindingComponent,
                view,
                mapBindings(dataBindingComponent, view, 4, includedLayouts, viewIds)
        );
    }

    public DisconnectDialogBinding(
            DataBindingComponent dataBindingComponent, View view, Object[] objArray
    ) {
        super(
                dataBindingComponent,
                view,
                0,
                (ButtonManropeSemiBold) objArray[2],
                (ImageButton) objArray[3],
                (TextViewManropeBold) objArray[1]
        );
        // invalidateAll below overwrites this with 1, so a new binding reports pending work until
        // executeBindings runs.
        dirtyFlags = -1L;
        rootLayout = (RelativeLayout) objArray[0];
        // Clears the tag on the root view now that its reference is captured.
        rootLayout.setTag(null);
        // Ties this binding to the root view so it can be found again from that view.
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout has no variables, so every id is rejected with false.
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }
}
