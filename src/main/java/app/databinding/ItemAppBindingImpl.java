/*
 * Concrete binding for the app item. The inflated view tree is scanned into a three-slot array
 * (root, icon, title). The two child views go to the superclass, and the root LinearLayout is
 * stored here. No variables are bound, so the dirty flag is the only state and executeBindings
 * just resets it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melbeto.remote.tv.R;
import com.melbeto.remote.tv.view.fonts.TextViewManropeMedium;

public class ItemAppBindingImpl extends ItemAppBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // The icon takes slot 1 and the title slot 2, leaving slot 0 to the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imv_item_app__icon, 1);
        sViewsWithIds.put(R.id.txv_item_app__title, 2);
    }

    @NonNull
    public final LinearLayout rootLayout;
    
    public long mDirtyFlags = -1L;

    public ItemAppBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root plus two ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public ItemAppBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[1],
            (TextViewManropeMedium) bindings[2]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Runs after every field is set, so the requested rebind finds all of them in place.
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
