/*
 * Binds the main screen's view tree to the typed fields of its abstract parent. The static id
 * table tells the library's mapBindings which view goes in which slot of a seven-element array,
 * and the array constructor casts those slots into the parent's fields. No layout variables or
 * observed fields are handled, so the only state is a dirty flag. invalidateAll sets the flag,
 * hasPendingBindings reads it and executeBindings clears it, each under the instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ActivityMainBindingImpl extends ActivityMainBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is left for the root layout and the ids fill slots 1 to 6; these numbers must
        // match the array indexes cast in the constructor below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.melbeto.remote.tv.R.id.vpg_activity_main__mainPager, 1);
        sViewsWithIds.put(com.melbeto.remote.tv.R.id.activity_main__bottomNavigation, 2);
        sViewsWithIds.put(com.melbeto.remote.tv.R.id.lnl_activity_main__adWrap, 3);
        sViewsWithIds.put(com.melbeto.remote.tv.R.id.lnl_activity_main__bannerAdContainer, 4);
        sViewsWithIds.put(com.melbeto.remote.tv.R.id.frl_activity_main__fragmentContainer, 5);
        sViewsWithIds.put(com.melbeto.remote.tv.R.id.activity_main__searchDeviceView, 6);
    }
    /**
     * Starts at -1 so every bit is set until the constructor's invalidateAll narrows it to 0x1;
     * any nonzero value means a rebind is pending.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final RelativeLayout rootLayout;

    public ActivityMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 7 is one root slot plus six id slots, and it must cover the highest index
        // used, 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public ActivityMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.bottomnavigation.BottomNavigationView) bindings[2]
            , (com.melbeto.remote.tv.view.viewgroup.SearchDeviceView) bindings[6]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.viewpager2.widget.ViewPager2) bindings[1]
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
