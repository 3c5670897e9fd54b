/*
 * Binds the device-search layout, which has no included layouts. sViewsWithIds maps 16 view ids to
 * slots 1 to 16, mapBindings fills a 17-entry array from root with the root in slot 0, and the
 * array constructor casts each slot into the parent's fields. There are no variables or observed
 * fields, so the only state is mDirtyFlags, which invalidateAll sets and executeBindings clears.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.melbeto.remote.tv.R;

public class SearchDeviceBindingImpl extends SearchDeviceBinding {

    @Nullable
    public static final IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    @NonNull
    public final RelativeLayout mboundView0;
    /**
     * -1 sets every bit, so the binding counts as pending until its first execution; the
     * constructor's invalidateAll then narrows it to 1.
     */
    public long mDirtyFlags = -1;

    static {
        // null because this layout includes no other layout; mapBindings still accepts it.
        sIncludes = null;
        // Each slot number here must match the index cast in the array constructor; for example,
        // the title id maps to 1, and bindings[1] is passed as the last argument.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.txv_search_device__title, 1);
        sViewsWithIds.put(R.id.rll_search_device__noDeviceContainer, 2);
        sViewsWithIds.put(R.id.btn_search_device__retry, 3);
        sViewsWithIds.put(R.id.btn_search_device__cancel, 4);
        sViewsWithIds.put(R.id.rll_search_device__listScannedContainer, 5);
        sViewsWithIds.put(R.id.search_device__scanAnim, 6);
        sViewsWithIds.put(R.id.btn_search_device__searchAgain, 7);
        sViewsWithIds.put(R.id.rcv_search_device__list, 8);
        sViewsWithIds.put(R.id.btn_search_device__cancelScan, 9);
        sViewsWithIds.put(R.id.lnl_search_device__connectContainer, 10);
        sViewsWithIds.put(R.id.txv_search_device__connectStatsText, 11);
        sViewsWithIds.put(R.id.txv_search_device__deviceName, 12);
        sViewsWithIds.put(R.id.search_device__connectingAnim, 13);
        sViewsWithIds.put(R.id.search_device_connect_result__anim, 14);
        sViewsWithIds.put(R.id.txv_search_device__connectResultText, 15);
        sViewsWithIds.put(R.id.btn_search_device__connectOk, 16);
    }

    public SearchDeviceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, 
                                   @NonNull View root) {
        // 17 slots: slot 0 for the root plus the 16 id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    public SearchDeviceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments are positional, and several share a type (five buttons, three animations,
        // three LinearLayouts), so the slot order here must follow SearchDeviceBinding's
        // constructor parameters exactly.
        super(bindingComponent, root, 0
            , (com.melbeto.remote.tv.view.fonts.ButtonManropeSemiBold) bindings[4]
            , (com.melbeto.remote.tv.view.fonts.ButtonManropeSemiBold) bindings[9]
            , (com.melbeto.remote.tv.view.fonts.ButtonManropeSemiBold) bindings[16]
            , (com.melbeto.remote.tv.view.fonts.ButtonManropeSemiBold) bindings[3]
            , (com.melbeto.remote.tv.view.fonts.ButtonManropeSemiBold) bindings[7]
            , (LinearLayout) bindings[10]
            , (RecyclerView) bindings[8]
            , (LinearLayout) bindings[5]
            , (LinearLayout) bindings[2]
            , (com.airbnb.lottie.LottieAnimationView) bindings[14]
            , (com.airbnb.lottie.LottieAnimationView) bindings[13]
            , (com.airbnb.lottie.LottieAnimationView) bindings[6]
            , (com.melbeto.remote.tv.view.fonts.TextViewManropeRegular) bindings[15]
            , (com.melbeto.remote.tv.view.fonts.TextViewManropeMedium) bindings[11]
            , (com.melbeto.remote.tv.view.fonts.TextViewManropeBold) bindings[12]
            , (com.melbeto.remote.tv.view.fonts.TextViewManropeSemiBold) bindings[1]
            );
        // Slot 0 is the root view, which is not listed in sViewsWithIds.
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on root so it can be found again from the view.
        setRootTag(root);
        // Marks the binding dirty and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // There is no nested binding, so the flags alone decide the answer.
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
            mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings; the flag set above keeps hasPendingBindings true until it
        // runs.
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // There are no variables, so every id is rejected.
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed (count 0), so a change never triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        // Only clears the flag, since the layout has no expressions to apply.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
