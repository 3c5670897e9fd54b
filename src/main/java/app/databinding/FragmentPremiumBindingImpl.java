/*
 * Connects the premium screen's scrollable layout to the typed fields of its parent. mapBindings
 * fills an eight-slot array from the static id table, and the array constructor casts slot 0 into
 * the root ScrollView and slots 1 to 7 into the parent's fields. The remaining methods only track
 * a dirty flag, because no variables or observed fields are handled.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class FragmentPremiumBindingImpl extends FragmentPremiumBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers here must match the casts below. For example, the buy button takes the last
        // id slot, 7, which is why the array has eight entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.melbeto.remote.tv.R.id.lmv_fragment_premium__imageTop, 1);
        sViewsWithIds.put(com.melbeto.remote.tv.R.id.imb_fragment_premium__back, 2);
        sViewsWithIds.put(com.melbeto.remote.tv.R.id.rll_fragment_premium__priceContainer, 3);
        sViewsWithIds.put(com.melbeto.remote.tv.R.id.lnl_fragment_premium__priceName, 4);
        sViewsWithIds.put(com.melbeto.remote.tv.R.id.txv_fragment_premium__price, 5);
        sViewsWithIds.put(com.melbeto.remote.tv.R.id.txv_fragment_premium__priceOld, 6);
        sViewsWithIds.put(com.melbeto.remote.tv.R.id.btn_fragment_premium__buy, 7);
    }
    public long mDirtyFlags = -1L;
    @NonNull
    public final ScrollView scrollRoot;

    public FragmentPremiumBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public FragmentPremiumBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.melbeto.remote.tv.view.fonts.ButtonManropeSemiBold) bindings[7]
            , (android.widget.ImageButton) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[3]
            , (com.melbeto.remote.tv.view.fonts.TextViewManropeBold) bindings[5]
            , (com.melbeto.remote.tv.view.fonts.TextViewManropeMedium) bindings[6]
            );
        this.scrollRoot = (android.widget.ScrollView) bindings[0];
        // After the root's tag is cleared, setRootTag stores this binding on the root view so it
        // can be looked up from that view later.
        this.scrollRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        // Nothing is bound, so clearing the flag under the same lock that hasPendingBindings takes
        // is the whole update.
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
