/*
 * Builds the exit dialog binding over a seven-slot array that also holds a nested binding for an
 * included shimmer layout. The constructor passes the located views to the base class, keeps the
 * root and the nested binding, and registers the nested one as contained. Each bind-cycle method
 * also reaches the nested binding: invalidation, pending checks, lifecycle owner and execution.
 * This keeps the shimmer part in step with the dialog. The dialog itself has no variables, so its
 * own state is one dirty flag.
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
import com.melbeto.remote.tv.view.fonts.ButtonManropeSemiBold;
import com.facebook.shimmer.ShimmerFrameLayout;

public class ExitDialogBinding extends BaseExitDialogBinding {

    @Nullable
    public static final IncludedLayouts includedLayouts;
    
    @Nullable
    public static final SparseIntArray viewIds;

    // The shimmer layout is included at slot 2 inside the view at slot 1
    static {
        includedLayouts = new IncludedLayouts(7);
        // Slot 2 receives a binding object rather than a View, which is why the constructor casts
        // it to ShimmerNative300LayoutBinding.
        includedLayouts.setIncludes(1, new String[] {"shimmer_native_300_layout"}, new int[] {2}, new int[] {R.layout.shimmer_native_300_layout});
        viewIds = new SparseIntArray();
        viewIds.put(R.id.imv_dialog_exit__thanks, 3);
        viewIds.put(R.id.lnl_dialog_exit__nativeAdContainer, 4);
        viewIds.put(R.id.btn_dialog_exit__cancel, 5);
        viewIds.put(R.id.btn_dialog_exit_ok, 6);
    }
    
    @NonNull
    public final LinearLayout rootLayout;
    
    @Nullable
    public final ShimmerNative300LayoutBinding shimmerBinding;
    
    public long dirtyFlags;

    /**
     * Seven slots: 0 is the root, 1 the shimmer container, 2 the included binding, and 3 to 6 the
     * ids listed above.
     */
    public ExitDialogBinding(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        this(
                dataBindingComponent,
                view,
                mapBindings(dataBindingComponent, view, 7, includedLayouts, viewIds)
        );
    }

    public ExitDialogBinding(
            DataBindingComponent dataBindingComponent, View view, Object[] objArray
    ) {
        super(
                dataBindingComponent,
                view,
                0,
                (ButtonManropeSemiBold) objArray[5],
                (ButtonManropeSemiBold) objArray[6],
                (ShimmerFrameLayout) objArray[1],
                (ImageView) objArray[3],
                (LinearLayout) objArray[4]
        );
        dirtyFlags = -1L;
        // The base constructor has already assigned shimmerLayout from slot 1, so its tag can be
        // cleared here.
        shimmerLayout.setTag(null);
        rootLayout = (LinearLayout) objArray[0];
        rootLayout.setTag(null);
        shimmerBinding = (ShimmerNative300LayoutBinding) objArray[2];
        // Makes this binding the parent of the nested one, so rebind requests from the nested
        // binding go through this one.
        setContainedBinding(shimmerBinding);
        setRootTag(view);
        // Must come after shimmerBinding is assigned, because invalidateAll calls into it.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the nested shimmer binding also counts, even when this binding's own
        // flag is zero.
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
        // Passes the owner down so the included layout uses the same lifecycle as the dialog.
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
        // Runs the nested binding's pending work after clearing this flag; the dialog has nothing
        // of its own to apply.
        ViewDataBinding.executeBindingsOn(shimmerBinding);
    }
}
