/*
 * Binds the settings screen through a nine-slot array that holds the located views and, in slot 2,
 * the binding of an included shimmer layout. The constructor passes seven views to the base class,
 * keeps the root layout and the nested binding, and registers the nested binding as contained.
 * Invalidation, pending checks, lifecycle owner changes and execution all reach the nested binding
 * as well as this binding's single dirty flag. The screen itself declares no variables.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.melbeto.remote.tv.R;
import com.melbeto.remote.tv.view.fonts.TextViewManropeRegular;
import com.facebook.shimmer.ShimmerFrameLayout;

public class SettingFragmentBinding extends BaseSettingFragmentBinding {

    @Nullable
    public static final IncludedLayouts includedLayouts;
    
    @Nullable
    public static final SparseIntArray viewIds;

    // The shimmer layout is included at slot 2 inside the view at slot 1
    static {
        includedLayouts = new IncludedLayouts(9);
        // The layout name and resource id tell mapBindings which binding to create for the slot 2
        // entry.
        includedLayouts.setIncludes(1, new String[] {"shimmer_native_300_layout"}, new int[] {2}, new int[] {R.layout.shimmer_native_300_layout});
        viewIds = new SparseIntArray();
        viewIds.put(R.id.imv_fragment_setting__premium, 3);
        viewIds.put(R.id.txv_fragment_setting__language, 4);
        viewIds.put(R.id.txv_fragment_setting__rate, 5);
        viewIds.put(R.id.txv_fragment_setting__share, 6);
        viewIds.put(R.id.txv_fragment_setting__moreApp, 7);
        viewIds.put(R.id.lnl_fragment_setting__nativeAdContainer, 8);
    }
    
    @NonNull
    public final LinearLayout rootLayout;
    
    @Nullable
    public final ShimmerNative300LayoutBinding shimmerBinding;
    
    public long dirtyFlags;

    /**
     * Nine slots: root at 0, shimmer container at 1, included binding at 2, and the six listed ids
     * at 3 to 8.
     */
    public SettingFragmentBinding(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        this(
                dataBindingComponent,
                view,
                mapBindings(dataBindingComponent, view, 9, includedLayouts, viewIds)
        );
    }

    public SettingFragmentBinding(
            DataBindingComponent dataBindingComponent, View view, Object[] objArray
    ) {
        // The text rows are passed by slot as language 4, more apps 7, rate 5 and share 6. This
        // follows the base constructor's order, not the order in viewIds.
        super(
                dataBindingComponent,
                view,
                0,
                (ShimmerFrameLayout) objArray[1],
                (ImageView) objArray[3],
                (LinearLayout) objArray[8],
                (TextViewManropeRegular) objArray[4],
                (TextViewManropeRegular) objArray[7],
                (TextViewManropeRegular) objArray[5],
                (TextViewManropeRegular) objArray[6]
        );
        dirtyFlags = -1L;
        // The base constructor has already assigned shimmerLayout from slot 1, so its tag can be
        // cleared here.
        shimmerLayout.setTag(null);
        rootLayout = (LinearLayout) objArray[0];
        rootLayout.setTag(null);
        shimmerBinding = (ShimmerNative300LayoutBinding) objArray[2];
        // Makes this binding the parent of the nested one, so the nested binding's rebind requests
        // go through this one.
        setContainedBinding(shimmerBinding);
        setRootTag(view);
        // Must follow the shimmerBinding assignment, because invalidateAll calls into it.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // The nested binding's pending work also counts, so this can return true while this
        // binding's own flag is zero.
        if (shimmerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        shimmerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner down so the included layout observes the same lifecycle as the screen.
        shimmerBinding.setLifecycleOwner(lifecycleOwner);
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
        // Applies the nested binding's pending work; this screen has no expressions of its own to
        // apply.
        ViewDataBinding.executeBindingsOn(shimmerBinding);
    }
}
