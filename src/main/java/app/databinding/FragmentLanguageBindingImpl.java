/*
 * Binds the language screen and manages a nested binding for an included shimmer placeholder
 * layout. mapBindings fills a nine-slot array from both the include table and the id table. The
 * constructor casts the slots into the parent's fields and keeps the included binding, assigning
 * it before the constructor's own invalidateAll, which calls into it. Each lifecycle call handles
 * this binding's dirty flag and then forwards to that child.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

public class FragmentLanguageBindingImpl extends FragmentLanguageBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Nine slots: the root at 0, the shimmer container at 1, the included binding at 2 and six
        // id views at 3 to 8.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        // the shimmer placeholder layout is included into the view at index 1
        sIncludes.setIncludes(1, 
            new String[] {"shimmer_native_300_layout"},
            new int[] {2}, 
            new int[] {com.melbeto.remote.tv.R.layout.shimmer_native_300_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.melbeto.remote.tv.R.id.rll_fragment_language__titleContainer, 3);
        sViewsWithIds.put(com.melbeto.remote.tv.R.id.imb_fragment_language__back, 4);
        sViewsWithIds.put(com.melbeto.remote.tv.R.id.imb_fragment_language__change, 5);
        sViewsWithIds.put(com.melbeto.remote.tv.R.id.rcv_fragment_language__list, 6);
        sViewsWithIds.put(com.melbeto.remote.tv.R.id.rll_fragment_language__adContainer, 7);
        sViewsWithIds.put(com.melbeto.remote.tv.R.id.lnl_fragment_language__nativeAdContainer, 8);
    }
    public long mDirtyFlags = -1L;
    @NonNull
    public final RelativeLayout rootLayout;
    @Nullable
    public final ShimmerNative300LayoutBinding includedShimmer;

    public FragmentLanguageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public FragmentLanguageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[1]
            , (android.widget.ImageButton) bindings[4]
            , (android.widget.ImageButton) bindings[5]
            , (android.widget.LinearLayout) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[3]
            );
        // Slot 1 is not in the id table, so the container was located through its tag; the tag is
        // cleared once the view has been mapped.
        this.shimmerContainer.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.includedShimmer = (app.databinding.ShimmerNative300LayoutBinding) bindings[2];
        // Registering the child as contained routes a rebind requested by the child through this
        // binding.
        setContainedBinding(this.includedShimmer);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
                mDirtyFlags = 0;
        }
        // Runs the child's pending bindings after this binding's own, which are empty here, so the
        // placeholder is refreshed in the same pass.
        executeBindingsOn(includedShimmer);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child counts as pending here, so a clean parent with a dirty child
        // still reports true.
        if (includedShimmer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        includedShimmer.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includedShimmer.setLifecycleOwner(lifecycleOwner);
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
