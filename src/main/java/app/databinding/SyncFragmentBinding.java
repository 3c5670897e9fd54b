/*
 * Binds the sync screen by mapping six slots from the inflated views, handing five of them to the
 * base class and keeping the root layout from slot 0. With no variables or observed fields, the
 * bind cycle tracks one dirty flag. invalidateAll sets it and requests a rebind,
 * hasPendingBindings reports it, and executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.melbeto.remote.tv.R;
import com.melbeto.remote.tv.view.fonts.ButtonManropeSemiBold;

public class SyncFragmentBinding extends BaseSyncFragmentBinding {

    @Nullable
    public static final IncludedLayouts includedLayouts = null;
    
    /**
     * Slots 1 to 5 come from these ids; slot 0 is the root, which the constructor reads without an
     * entry here.
     */
    @Nullable
    public static final SparseIntArray viewIds = new SparseIntArray();

    // View ids and their slots in the mapped bindings array
    static {
        viewIds.put(R.id.rll_fragment_sync__titleContainer, 1);
        viewIds.put(R.id.imb_fragment_sync__back, 2);
        viewIds.put(R.id.imb_fragment_sync__space, 3);
        viewIds.put(R.id.txv_fragment_sync__instruct, 4);
        viewIds.put(R.id.btn_fragment_sync__ok, 5);
    }
    
    @NonNull
    public final RelativeLayout rootLayout;
    
    public long dirtyFlags;

    /**
     * Six slots cover the root and the five ids; the other constructor reads indexes up to 5.
     */
    public SyncFragmentBinding(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        this(
                dataBindingComponent,
                view,
                mapBindings(dataBindingComponent, view, 6, includedLayouts, viewIds)
        );
    }

    public SyncFragmentBinding(
            DataBindingComponent dataBindingComponent, View view, Object[] objArray
    ) {
        // The casts follow the base argument order, not slot order. The OK button from slot 5
        // comes first, and the title container from slot 1 comes fourth.
        super(
                dataBindingComponent,
                view,
                0,
                (ButtonManropeSemiBold) objArray[5],
                (ImageButton) objArray[2],
                (ImageButton) objArray[3],
                (RelativeLayout) objArray[1],
                (TextView) objArray[4]
        );
        // invalidateAll at the end of the constructor overwrites this with 1.
        dirtyFlags = -1L;
        rootLayout = (RelativeLayout) objArray[0];
        rootLayout.setTag(null);
        setRootTag(view);
        // Leaves the binding pending, so the first executeBindings run clears the flag.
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
