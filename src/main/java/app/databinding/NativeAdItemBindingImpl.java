/*
 * Binds the native ad item, which embeds the shimmer_native_300_layout include inside the shimmer
 * container. The tree scan fills four slots: root 0, shimmer container 1, the include's own
 * binding 2, and ad layout 3. Each lifecycle call (invalidate, pending check, execute, lifecycle
 * owner) is forwarded to the included binding so the two stay in step.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melbeto.remote.tv.R;
import com.facebook.shimmer.ShimmerFrameLayout;

public class NativeAdItemBindingImpl extends NativeAdItemBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Sized 4 to match the slot count; setIncludes states that the view at slot 1 holds one
        // include, whose binding goes to slot 2.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(
            1,
            new String[] {"shimmer_native_300_layout"},
            new int[] {2},
            new int[] {R.layout.shimmer_native_300_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.lnl_item_native_ad__nativeAd, 3);
    }

    /**
     * Child binding for the included placeholder layout, taken from slot 2.
     */
    @Nullable
    public final ShimmerNative300LayoutBinding shimmerNative300Layout;

    public long mDirtyFlags = -1L;

    public NativeAdItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public NativeAdItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ShimmerFrameLayout) bindings[1],
            (LinearLayout) bindings[3],
            (RelativeLayout) bindings[0]);
        // The shimmer container wraps the include and carries a scan tag, so that tag is cleared
        // here, as the root's is.
        this.shimmerLayout.setTag(null);
        this.shimmerNative300Layout = (ShimmerNative300LayoutBinding) bindings[2];
        // Registers the include as a contained binding of this parent.
        setContainedBinding(shimmerNative300Layout);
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
        // Pending work in the include also counts, so a clean parent with a dirty child still
        // returns true.
        if (shimmerNative300Layout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 1L;
        }
        // Invalidating the child as well gives the next executeBindings work in both bindings.
        shimmerNative300Layout.invalidateAll();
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
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarding keeps the include on the same lifecycle owner as the parent.
        shimmerNative300Layout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // Runs the include's pending bindings right after the parent clears its own flag.
        ViewDataBinding.executeBindingsOn(shimmerNative300Layout);
    }
}
