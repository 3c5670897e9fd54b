/*
 * Binds the search device screen by mapping four slots from the inflated views and passing all of
 * them, root included, to the base class. The class keeps no root field of its own, so the
 * constructor clears the tag through the inherited rootLayout. Its bind cycle only sets, reports
 * and clears the dirty flag, because setVariable and onFieldChange accept nothing.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.melbeto.remote.tv.R;
import com.melbeto.remote.tv.view.fonts.ButtonManropeSemiBold;

/**
 * Binding for the search device fragment layout. It has no variables, so only a single dirty flag
 * is tracked.
 */
public class SearchDeviceFragmentBinding extends BaseSearchDeviceFragmentBinding {

    @Nullable
    public static final IncludedLayouts includedLayouts = null;
    
    /**
     * These ids fill slots 1 to 3; slot 0 holds the root and has no entry here.
     */
    @Nullable
    public static final SparseIntArray viewIds = new SparseIntArray();

    // View ids and their slots in the mapped bindings array
    static {
        viewIds.put(R.id.lnl_activity_main__btnContainer, 1);
        viewIds.put(R.id.btn_activity_main__searchDevice, 2);
        viewIds.put(R.id.btn_activity_main__skip, 3);
    }

    public long dirtyFlags;

    /**
     * Size 4 is the root plus the three ids, which matches the highest index, 3, that the other
     * constructor reads.
     */
    public SearchDeviceFragmentBinding(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        this(
                dataBindingComponent,
                view,
                mapBindings(dataBindingComponent, view, 4, includedLayouts, viewIds)
        );
    }

    public SearchDeviceFragmentBinding(
            DataBindingComponent dataBindingComponent, View view, Object[] objArray
    ) {
        super(
                dataBindingComponent,
                view,
                0,
                (ButtonManropeSemiBold) objArray[2],
                (ButtonManropeSemiBold) objArray[3],
                (LinearLayout) objArray[1],
                (RelativeLayout) objArray[0]
        );
        dirtyFlags = -1L;
        // rootLayout is inherited and was assigned by the base constructor from slot 0, so its tag
        // can be cleared right after that call.
        rootLayout.setTag(null);
        setRootTag(view);
        // Sets the flag to 1 and requests a rebind, so hasPendingBindings returns true until
        // executeBindings clears it.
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
