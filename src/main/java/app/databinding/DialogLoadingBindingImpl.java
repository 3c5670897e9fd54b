/*
 * Binds the loading dialog layout to the LottieLabelBinding fields. The root is scanned into a
 * three-slot array holding the root layout, the animation view and the label text. No variables
 * are bound, so its update cycle only raises and clears a dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melbeto.remote.tv.R;
import com.melbeto.remote.tv.view.fonts.TextViewManropeSemiBold;

public class DialogLoadingBindingImpl extends LottieLabelBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // The animation view takes slot 1 and the text takes slot 2; slot 0 belongs to the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.dialog_loading__anim, 1);
        sViewsWithIds.put(R.id.txv_dialog_loading__text, 2);
    }

    @NonNull
    public final LinearLayout rootLayout;
    
    /**
     * Nonzero means work is pending; -1 makes the first hasPendingBindings check return true.
     */
    public long mDirtyFlags = -1L;

    public DialogLoadingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public DialogLoadingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass receives the animation view first and then the label.
        super(bindingComponent, root, 0, (com.airbnb.lottie.LottieAnimationView) bindings[1],
            (TextViewManropeSemiBold) bindings[2]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests a rebind, which here only resets the flag.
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
