/*
 * Concrete binding for the rate dialog. A single scan of the inflated tree fills a ten-slot array;
 * its entries are cast and reordered into the nine superclass fields, and slot 0 becomes the root
 * layout. No variables or observed fields exist, so setVariable and onFieldChange always return
 * false, and executeBindings only clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melbeto.remote.tv.R;
import com.melbeto.remote.tv.view.fonts.ButtonManropeSemiBold;

public class DialogRateBindingImpl extends DialogRateBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // The slots follow this order: container 1, close 2, stars 3 to 7, rate button 8, emoji 9.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.lnl_dialog_rate__contentContainer, 1);
        sViewsWithIds.put(R.id.imb_dialog_rate__close, 2);
        sViewsWithIds.put(R.id.imb_dialog_rate__star1, 3);
        sViewsWithIds.put(R.id.imb_dialog_rate__star2, 4);
        sViewsWithIds.put(R.id.imb_dialog_rate__star3, 5);
        sViewsWithIds.put(R.id.imb_dialog_rate__star4, 6);
        sViewsWithIds.put(R.id.imb_dialog_rate__star5, 7);
        sViewsWithIds.put(R.id.btn_dialog_rate__rate, 8);
        sViewsWithIds.put(R.id.imv_dialog_rate__emoji, 9);
    }

    @NonNull
    public final RelativeLayout rootLayout;
    
    /**
     * Any nonzero value means a rebind is pending; starting at -1 forces the first one.
     */
    public long mDirtyFlags = -1L;

    public DialogRateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots cover the root plus the nine ids above; the count must equal the highest slot
        // plus one.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    public DialogRateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The rate button (slot 8) comes first and the container (slot 1) last, to match the
        // superclass signature; for example, star3Button comes from slot 5.
        super(bindingComponent, root, 0, (ButtonManropeSemiBold) bindings[8],
            (ImageButton) bindings[2],
            (ImageButton) bindings[3],
            (ImageButton) bindings[4],
            (ImageButton) bindings[5],
            (ImageButton) bindings[6],
            (ImageButton) bindings[7],
            (ImageView) bindings[9],
            (LinearLayout) bindings[1]);
        this.rootLayout = (RelativeLayout) bindings[0];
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
                // Sets a single dirty bit before requesting the rebind, so hasPendingBindings
                // returns true until executeBindings runs.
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
