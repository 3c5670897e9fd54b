/*
 * Binds the tutorial screen through a nine-slot array of located views, with slot 2 holding the
 * binding of an included shimmer layout. The constructor hands seven views to the base class,
 * keeps the root layout and the nested binding, and registers the nested binding as contained.
 * Invalidation, pending checks, lifecycle owner changes and execution all reach the nested binding
 * as well as this binding's one dirty flag. The screen has no variables of its own.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager.widget.ViewPager;

import com.melbeto.remote.tv.R;
import com.melbeto.remote.tv.view.fonts.ButtonManropeSemiBold;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.make.dots.dotsindicator.DotsIndicator;

public class TutorialActivityBinding extends BaseTutorialActivityBinding {

    @Nullable
    public static final IncludedLayouts includedLayouts;
    
    @Nullable
    public static final SparseIntArray viewIds;

    // The shimmer layout is included at slot 2 inside the view at slot 1
    static {
        includedLayouts = new IncludedLayouts(9);
        // The layout name and resource id decide which binding class fills slot 2.
        includedLayouts.setIncludes(1, new String[] {"shimmer_native_300_layout"}, new int[] {2}, new int[] {R.layout.shimmer_native_300_layout});
        viewIds = new SparseIntArray();
        viewIds.put(R.id.vpg_activity_tutorial__pager, 3);
        viewIds.put(R.id.rll_activity_tutorial__controlContainer, 4);
        viewIds.put(R.id.activity_tutorial__dotsIndicator, 5);
        viewIds.put(R.id.imb_activity_tutorial__next, 6);
        viewIds.put(R.id.rll_activity_tutorial__adContainer, 7);
        viewIds.put(R.id.lnl_activity_tutorial__nativeAdContainer, 8);
    }
    
    @NonNull
    public final RelativeLayout rootLayout;
    
    @Nullable
    public final ShimmerNative300LayoutBinding shimmerBinding;
    
    public long dirtyFlags;

    /**
     * Nine slots: 0 is the root, 1 the shimmer container, 2 the included binding, and 3 to 8 the
     * listed ids.
     */
    public TutorialActivityBinding(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        this(
                dataBindingComponent,
                view,
                mapBindings(dataBindingComponent, view, 9, includedLayouts, viewIds)
        );
    }

    public TutorialActivityBinding(
            DataBindingComponent dataBindingComponent, View view, Object[] objArray
    ) {
        // Arguments follow the base constructor's order, not slot order. The dots indicator from
        // slot 5 comes first and the pager from slot 3 comes last, so any change to viewIds means
        // rechecking each index here.
        super(
                dataBindingComponent,
                view,
                0,
                (DotsIndicator) objArray[5],
                (ShimmerFrameLayout) objArray[1],
                (ButtonManropeSemiBold) objArray[6],
                (LinearLayout) objArray[8],
                (RelativeLayout) objArray[7],
                (RelativeLayout) objArray[4],
                (ViewPager) objArray[3]
        );
        dirtyFlags = -1L;
        // This inherited field was set by the base constructor, and its tag is cleared now that
        // the reference is held.
        shimmerContainer.setTag(null);
        rootLayout = (RelativeLayout) objArray[0];
        rootLayout.setTag(null);
        shimmerBinding = (ShimmerNative300LayoutBinding) objArray[2];
        // Makes this binding the parent of the nested one, so the nested binding's rebind requests
        // go through this one.
        setContainedBinding(shimmerBinding);
        setRootTag(view);
        // Must come after shimmerBinding is set, because invalidateAll calls its invalidateAll.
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
        // binding's flag is zero.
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
        // Keeps the included layout on the same lifecycle owner as the screen.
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
        // Runs the nested binding's pending work after clearing this flag; the screen has nothing
        // of its own to apply.
        ViewDataBinding.executeBindingsOn(shimmerBinding);
    }
}
