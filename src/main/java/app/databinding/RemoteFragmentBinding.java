/*
 * Builds the remote screen binding by mapping an eleven-slot array from the inflated views. It
 * casts ten of those views to their widget types and passes them to the base class, and keeps the
 * root layout from slot 0 itself. With no variables or observed fields, the bind cycle is one
 * dirty flag. invalidateAll sets it and requests a rebind, executeBindings clears it, and
 * hasPendingBindings reads it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.melbeto.remote.tv.R;
import com.melbeto.remote.tv.view.custom.StaticViewPager;
import com.melbeto.remote.tv.view.custom.SwitchTypeView;
import com.melbeto.remote.tv.view.fonts.ButtonManropeSemiBold;

public class RemoteFragmentBinding extends BaseRemoteFragmentBinding {

    @Nullable
    public static final IncludedLayouts includedLayouts = null;
    
    /**
     * Ten ids fill slots 1 to 10; slot 0 is the root layout, which the constructor reads
     * separately.
     */
    @Nullable
    public static final SparseIntArray viewIds = new SparseIntArray();

    // View ids and their slots in the mapped bindings array
    static {
        viewIds.put(R.id.imb_fragment_remote__putText, 1);
        viewIds.put(R.id.imb_fragment_remote__vip, 2);
        viewIds.put(R.id.imb_fragment_remote__disconnect, 3);
        viewIds.put(R.id.rll_fragment_remote__powerContainer, 4);
        viewIds.put(R.id.imv_fragment_remote__source, 5);
        viewIds.put(R.id.fragment_remote__switchTypeView, 6);
        viewIds.put(R.id.imv_fragment_remote__power, 7);
        viewIds.put(R.id.vpg_fragment_remote__keyTypePager, 8);
        viewIds.put(R.id.lnl_fragment_remote__connectContainer, 9);
        viewIds.put(R.id.btn_fragment_remote__connect, 10);
    }
    
    @NonNull
    public final RelativeLayout rootLayout;
    
    public long dirtyFlags;

    /**
     * 11 is one slot for the root plus the ten listed ids, and each index the constructor casts
     * must stay below it.
     */
    public RemoteFragmentBinding(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        this(
                dataBindingComponent,
                view,
                mapBindings(dataBindingComponent, view, 11, includedLayouts, viewIds)
        );
    }

    public RemoteFragmentBinding(
            DataBindingComponent dataBindingComponent, View view, Object[] objArray
    ) {
        // The casts follow the base constructor's argument order, not slot order. For example, the
        // connect button is slot 10 but comes first, and slots 3, 1 and 2 (disconnect, put text,
        // vip) follow in that order. Any change to viewIds means rechecking these indexes.
        super(
                dataBindingComponent,
                view,
                0,
                (ButtonManropeSemiBold) objArray[10],
                (SwitchTypeView) objArray[6],
                (ImageButton) objArray[3],
                (ImageButton) objArray[1],
                (ImageButton) objArray[2],
                (ImageView) objArray[7],
                (ImageView) objArray[5],
                (RelativeLayout) objArray[9],
                (RelativeLayout) objArray[4],
                (StaticViewPager) objArray[8]
        );
        // invalidateAll below replaces this with 1, so the binding stays pending until its first
        // executeBindings.
        dirtyFlags = -1L;
        rootLayout = (RelativeLayout) objArray[0];
        // Clears the root view's tag once its reference is captured.
        rootLayout.setTag(null);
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
