/*
 * Builds the concrete binding for the sync dialog from an already inflated root. The two-argument
 * constructor walks the view tree into a three-slot array, passes slots 1 and 2 to the parent as
 * cancel and sync, and keeps slot 0 as rootLayout. The layout declares no variables, so binding
 * work only sets and clears a dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melbeto.remote.tv.R;
import com.melbeto.remote.tv.view.fonts.ButtonManropeSemiBold;

public class DialogSyncTvBindingImpl extends DialogSyncTvBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // These numbers are array slots filled by mapBindings; slot 0 is always the root, so the
    // highest slot here, 2, makes the array size passed below 3.
    sViewsWithIds.put(R.id.btn_dialog_sync_tv__cancel, 1);
    sViewsWithIds.put(R.id.btn_dialog_sync_tv_sync, 2);
  }

  @NonNull
  public final LinearLayout rootLayout;

  /**
   * Starts at -1 with every bit set, so hasPendingBindings already reports true before the
   * constructor's invalidateAll runs.
   */
  public long mDirtyFlags = -1L;

  public DialogSyncTvBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  public DialogSyncTvBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0, (ButtonManropeSemiBold) bindings[1], (ButtonManropeSemiBold) bindings[2]);
    this.rootLayout = (LinearLayout) bindings[0];
    // After the tag is cleared, setRootTag stores this binding on the root so the binding can be
    // looked up from that view later.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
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
  public boolean hasPendingBindings() {
    synchronized(this) {
      if(mDirtyFlags != 0) {
        return true;
      }
      return false;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0L;
    }
  }
}
