/*
 * Builds the update dialog binding from an inflated root. mapBindings fills a five-slot array,
 * with the LinearLayout root in slot 0 and the views listed in sViewsWithIds in slots 1 to 4. The
 * second constructor hands those slots to the parent, keeps the root and marks the binding dirty.
 * With no variables, executeBindings only resets the flag.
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
import com.melbeto.remote.tv.view.fonts.TextViewManropeMedium;
import com.melbeto.remote.tv.view.fonts.TextViewManropeSemiBold;

public class DialogUpdateAppBindingImpl extends DialogUpdateAppBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Each ID maps to one array slot; the constructor reorders slots to match the parent's
    // parameters, e.g. slot 3 goes first as later and slot 4 second as update.
    sViewsWithIds.put(R.id.txv_dialog_update_app__versionName, 1);
    sViewsWithIds.put(R.id.txv_dialog_update_app__whatNews, 2);
    sViewsWithIds.put(R.id.btn_dialog_update_app__later, 3);
    sViewsWithIds.put(R.id.btn_dialog_update_app__update, 4);
  }

  @NonNull
  public final LinearLayout rootLayout;

  public long mDirtyFlags = -1L;

  public DialogUpdateAppBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  public DialogUpdateAppBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Each cast throws ClassCastException if the layout gives one of these IDs a different view
    // type.
    super(bindingComponent, root, 0, (ButtonManropeSemiBold) bindings[3], (ButtonManropeSemiBold) bindings[4], (TextViewManropeSemiBold) bindings[1], (TextViewManropeMedium) bindings[2]);
    this.rootLayout = (LinearLayout) bindings[0];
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
