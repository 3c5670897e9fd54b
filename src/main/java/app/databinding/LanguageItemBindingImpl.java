/*
 * Concrete binding for the language item. One scan of the inflated tree fills four slots (root,
 * flag, name, selection image), which the constructor casts and passes on in superclass order.
 * With no variables bound, only a dirty flag tracks state, and executeBindings just clears it.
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

public class LanguageItemBindingImpl extends LanguageItemBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Flag 1, name 2, selection 3; slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imv_item_language__flag, 1);
        sViewsWithIds.put(R.id.txv_item_language__name, 2);
        sViewsWithIds.put(R.id.imv_item_language__select, 3);
    }

    @NonNull
    public final RelativeLayout rootLayout;
    
    /**
     * The value -1 keeps the binding dirty from construction until the first executeBindings.
     */
    public long mDirtyFlags = -1L;

    public LanguageItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public LanguageItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 is passed before slot 2 because the superclass takes the selection image ahead of
        // the name.
        super(bindingComponent, root, 0, (ImageView) bindings[1],
            (ImageView) bindings[3],
            (TextViewManropeMedium) bindings[2]);
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the root's scan tag before setRootTag stores this binding on the root.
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

    /**
     * No observable fields are registered, so no field change ever triggers a rebind.
     */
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
