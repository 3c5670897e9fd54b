/*
 * Wires the switch-type layout's four images to the parent's fields. mapBindings puts the root in
 * slot 0 and the four id-listed ImageViews in slots 1 to 4, and the array constructor casts them
 * in the parent's parameter order. Only a dirty flag is tracked: invalidateAll sets it and
 * executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class SwitchTypeLayoutBindingImpl extends SwitchTypeLayoutBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The slot order (background 1, slide bar 2, direction 3, number 4) differs from the
        // constructor's parameter order, so the casts below pick slots 1, 3, 4 and 2. Every view
        // is an ImageView, so a wrong number would go unnoticed at compile time.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.melbeto.remote.tv.R.id.imv_switch_type__background, 1);
        sViewsWithIds.put(com.melbeto.remote.tv.R.id.imv_switch_type__slideBar, 2);
        sViewsWithIds.put(com.melbeto.remote.tv.R.id.imv_switch_type__direction, 3);
        sViewsWithIds.put(com.melbeto.remote.tv.R.id.imv_switch_type__number, 4);
    }
    public long mDirtyFlags = -1L;
    @NonNull
    public final RelativeLayout rootLayout;

    public SwitchTypeLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public SwitchTypeLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
                mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false;
    }
}
