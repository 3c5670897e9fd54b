/*
 * Builds the binding for the number remote layout, whose root is a ScrollView. mapBindings fills a
 * 24-slot array from the ID table, and the second constructor routes the slots to the parent's
 * fields in parameter order, then keeps slot 0 as rootLayout. No variables or observed fields
 * exist, so binding only sets and clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melbeto.remote.tv.R;

public class RemoteTypeNumberBindingImpl extends RemoteTypeNumberBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Digits 1 to 9 take slots 1 to 9, dot takes 10 and 0 takes 11. The highest slot is 23, so
    // mapBindings gets an array size of 24.
    sViewsWithIds.put(R.id.imv_remote_type_number__1, 1);
    sViewsWithIds.put(R.id.imv_remote_type_number__2, 2);
    sViewsWithIds.put(R.id.imv_remote_type_number__3, 3);
    sViewsWithIds.put(R.id.imv_remote_type_number__4, 4);
    sViewsWithIds.put(R.id.imv_remote_type_number__5, 5);
    sViewsWithIds.put(R.id.imv_remote_type_number__6, 6);
    sViewsWithIds.put(R.id.imv_remote_type_number__7, 7);
    sViewsWithIds.put(R.id.imv_remote_type_number__8, 8);
    sViewsWithIds.put(R.id.imv_remote_type_number__9, 9);
    sViewsWithIds.put(R.id.imv_remote_type_number__dot, 10);
    sViewsWithIds.put(R.id.imv_remote_type_number__0, 11);
    sViewsWithIds.put(R.id.imv_remote_type_number__cc, 12);
    sViewsWithIds.put(R.id.imv_remote_type_number__red, 13);
    sViewsWithIds.put(R.id.imv_remote_type_number__green, 14);
    sViewsWithIds.put(R.id.imv_remote_type_number__yellow, 15);
    sViewsWithIds.put(R.id.imv_remote_type_number__blue, 16);
    sViewsWithIds.put(R.id.lnl_remote_type_number__volContainer, 17);
    sViewsWithIds.put(R.id.imv_remote_type_number__volUp, 18);
    sViewsWithIds.put(R.id.imv_remote_type_number__volDown, 19);
    sViewsWithIds.put(R.id.imv_remote_type_number__chUp, 20);
    sViewsWithIds.put(R.id.imv_remote_type_number__chDown, 21);
    sViewsWithIds.put(R.id.imv_remote_type_number___mute, 22);
    sViewsWithIds.put(R.id.imv_remote_type_number__help, 23);
  }

  @NonNull
  public final ScrollView rootLayout;

  public long mDirtyFlags = -1L;

  public RemoteTypeNumberBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
  }

  public RemoteTypeNumberBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // zero is the parent's first parameter, so slot 11 goes first, not slot 0; slot 0 is the
    // ScrollView root, kept in rootLayout below.
    super(bindingComponent, root, 0, (ImageView) bindings[11], (ImageView) bindings[1], (ImageView) bindings[2], (ImageView) bindings[3], (ImageView) bindings[4], (ImageView) bindings[5], (ImageView) bindings[6], (ImageView) bindings[7], (ImageView) bindings[8], (ImageView) bindings[9], (ImageView) bindings[16], (ImageView) bindings[12], (ImageView) bindings[21], (ImageView) bindings[20], (ImageView) bindings[10], (ImageView) bindings[14], (ImageView) bindings[23], (ImageView) bindings[22], (ImageView) bindings[13], (ImageView) bindings[19], (ImageView) bindings[18], (ImageView) bindings[15], (LinearLayout) bindings[17]);
    this.rootLayout = (ScrollView) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // The constructor ends by marking the binding dirty and requesting a rebind, so a freshly
    // built binding reports pending work until executeBindings runs.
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
    // The lock pairs with the ones in invalidateAll and executeBindings, so this check sees a flag
    // written by either.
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
