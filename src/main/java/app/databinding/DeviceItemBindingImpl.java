/*
 * Concrete binding for the device item. The two-argument constructor scans the inflated view tree
 * once into a five-slot array, and the three-argument constructor casts those slots into the typed
 * fields. The dirty-flag methods then satisfy the binding lifecycle. No variables or observables
 * are bound, so executeBindings only clears the flag and setVariable rejects every id.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melbeto.remote.tv.R;
import com.melbeto.remote.tv.view.fonts.TextViewManropeMedium;
import com.melbeto.remote.tv.view.fonts.TextViewManropeRegular;

public class DeviceItemBindingImpl extends DeviceItemBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Maps each view id to its slot in the bindings array; slot 0 is kept for the root layout,
        // so the ids start at 1.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imv_item_device__tvImage, 1);
        sViewsWithIds.put(R.id.txv_item_device__name, 2);
        sViewsWithIds.put(R.id.txv_item_device__ipAddress, 3);
        sViewsWithIds.put(R.id.imv_item_device__goToImage, 4);
    }

    @NonNull
    public final RelativeLayout rootLayout;
    
    /**
     * Starts at -1 so the binding reports pending work until its first executeBindings;
     * invalidateAll sets it to 1 and executeBindings sets it to 0.
     */
    public long mDirtyFlags = -1L;

    public DeviceItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 5 covers slot 0 plus the four id slots; a smaller count would leave views
        // out of the array.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public DeviceItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are reordered to fit the superclass parameters; for example, slot 4 (go-to
        // image) is passed first and slot 2 (name) last.
        super(bindingComponent, root, 0, (ImageView) bindings[4],
            (ImageView) bindings[1],
            (TextViewManropeRegular) bindings[3],
            (TextViewManropeMedium) bindings[2]);
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the tag that the scan read from the root layout, then setRootTag stores this
        // binding on the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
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
