/*
 * Builds the binding for the direction remote layout, whose root is a ScrollView. The view-tree
 * walk fills a 25-slot array: slot 0 is the root, and slots 1 to 24 come from the ID table in the
 * static block. The second constructor routes each slot to the matching parent field, stores the
 * root and requests a bind. The layout declares no variables or observed fields, so later calls
 * only set and clear the dirty flag.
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

public class RemoteTypeDirectionBindingImpl extends RemoteTypeDirectionBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Slot numbers must be unique and below the array size passed to mapBindings; the highest is
    // 24, so that size is 25.
    sViewsWithIds.put(R.id.imv_type_direction__confirm, 1);
    sViewsWithIds.put(R.id.imv_type_direction__back, 2);
    sViewsWithIds.put(R.id.imv_type_direction__option, 3);
    sViewsWithIds.put(R.id.imv_type_direction__home, 4);
    sViewsWithIds.put(R.id.imv_remote_type_direction__ok, 5);
    sViewsWithIds.put(R.id.imv_remote_type_direction__up, 6);
    sViewsWithIds.put(R.id.imv_remote_type_direction__down, 7);
    sViewsWithIds.put(R.id.imv_remote_type_direction__left, 8);
    sViewsWithIds.put(R.id.imv_remote_type_direction__right, 9);
    sViewsWithIds.put(R.id.imv_remote_type_direction__audio, 10);
    sViewsWithIds.put(R.id.imv_remote_type_direction__prev, 11);
    sViewsWithIds.put(R.id.imv_remote_type_direction__stop, 12);
    sViewsWithIds.put(R.id.imv_remote_type_direction__next, 13);
    sViewsWithIds.put(R.id.imv_remote_type_direction__backward, 14);
    sViewsWithIds.put(R.id.imv_remote_type_direction__pause, 15);
    sViewsWithIds.put(R.id.imv_remote_type_direction__play, 16);
    sViewsWithIds.put(R.id.imv_remote_type_direction__forward, 17);
    // The volume container is the only entry here that is not an ImageView, so slot 18 is cast to
    // LinearLayout in the constructor.
    sViewsWithIds.put(R.id.lnl_remote_type_direction__volContainer, 18);
    sViewsWithIds.put(R.id.imv_remote_type_direction__volUp, 19);
    sViewsWithIds.put(R.id.imv_remote_type_direction__volDown, 20);
    sViewsWithIds.put(R.id.imv_remote_type_direction__chUp, 21);
    sViewsWithIds.put(R.id.imv_remote_type_direction__chDown, 22);
    sViewsWithIds.put(R.id.imv_remote_type_direction___mute, 23);
    sViewsWithIds.put(R.id.imv_remote_type_direction__help, 24);
  }

  @NonNull
  public final ScrollView rootLayout;

  public long mDirtyFlags = -1L;

  public RemoteTypeDirectionBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
  }

  public RemoteTypeDirectionBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments follow the parent's parameter order, not slot order: for example, slot 10 becomes
    // audio, the first field, and slot 1 becomes confirm. Changing a slot in the table above
    // without changing it here hands the wrong view to a field.
    super(bindingComponent, root, 0, (ImageView) bindings[10], (ImageView) bindings[14], (ImageView) bindings[22], (ImageView) bindings[21], (ImageView) bindings[7], (ImageView) bindings[17], (ImageView) bindings[24], (ImageView) bindings[8], (ImageView) bindings[23], (ImageView) bindings[13], (ImageView) bindings[5], (ImageView) bindings[15], (ImageView) bindings[16], (ImageView) bindings[11], (ImageView) bindings[9], (ImageView) bindings[12], (ImageView) bindings[6], (ImageView) bindings[20], (ImageView) bindings[19], (ImageView) bindings[2], (ImageView) bindings[1], (ImageView) bindings[4], (ImageView) bindings[3], (LinearLayout) bindings[18]);
    this.rootLayout = (ScrollView) bindings[0];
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
    // The flag is set under the lock first; requestRebind then schedules executeBindings rather
    // than running it at once.
    requestRebind();
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Clearing to 0 is all the bind work there is, and it makes hasPendingBindings false until
      // the next invalidateAll.
      mDirtyFlags = 0L;
    }
  }
}
