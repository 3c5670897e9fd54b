/*
 * Binds the app-list screen layout. A static table maps each view id to a slot in a 17-entry
 * array, ViewDataBinding.mapBindings fills that array from the inflated root, and the array
 * constructor casts the slots into the parent's view fields. One nested layout sits in slot 2 as
 * shimmerBinding, inside the container at slot 1, and invalidateAll, hasPendingBindings,
 * setLifecycleOwner and executeBindings all forward to it. The layout has no variables and
 * observes no fields, so a rebind only clears dirtyFlags and runs the nested binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.melbeto.remote.tv.R;
import com.melbeto.remote.tv.view.fonts.ButtonManropeSemiBold;
import com.melbeto.remote.tv.view.fonts.EditTextManropeMedium;
import com.melbeto.remote.tv.view.fonts.TextViewManropeBold;
import com.melbeto.remote.tv.view.fonts.TextViewManropeMedium;
import com.facebook.shimmer.ShimmerFrameLayout;

public class FragmentAppBindingImpl extends FragmentAppBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  @NonNull
  public final RelativeLayout rootLayout;

  @Nullable
  public final ShimmerNative300LayoutBinding shimmerBinding;

  /**
   * Starts at -1 (all bits set), so any check made before the constructor's invalidateAll still
   * sees pending work; invalidateAll sets it to 1 and executeBindings sets it to 0.
   */
  public long dirtyFlags = -1L;

  static {
    // 17 is one more than the highest slot used (16), and slot 0 holds the root; setIncludes
    // places shimmer_native_300_layout in slot 2, nested inside the view at slot 1.
    sIncludes = new ViewDataBinding.IncludedLayouts(17);
    sIncludes.setIncludes(1, new String[]{"shimmer_native_300_layout"}, new int[]{2}, new int[]{R.layout.shimmer_native_300_layout});
    // Slots 3 to 16 are found by id and must match the casts in the array constructor; for
    // example, the title id maps to 3, and bindings[3] becomes txvFragmentAppTitle.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.txv_fragment_app__title, 3);
    sViewsWithIds.put(R.id.edt_fragment_app__searchText, 4);
    sViewsWithIds.put(R.id.imb_fragment_app__clearSearch, 5);
    sViewsWithIds.put(R.id.rll_fragment_app__nativeContainer, 6);
    sViewsWithIds.put(R.id.lnl_fragment_app__nativeAdContainer, 7);
    sViewsWithIds.put(R.id.rcv_fragment_app__appList, 8);
    sViewsWithIds.put(R.id.lnl_fragment_app__notConnectContainer, 9);
    sViewsWithIds.put(R.id.btn_fragment_app__connect, 10);
    sViewsWithIds.put(R.id.lnl_fragment_app__notSyncContainer, 11);
    sViewsWithIds.put(R.id.btn_fragment_app__sync, 12);
    sViewsWithIds.put(R.id.lnl_fragment_app__errorContainer, 13);
    sViewsWithIds.put(R.id.btn_fragment_app__retry, 14);
    sViewsWithIds.put(R.id.fragment_app__loadingAnim, 15);
    sViewsWithIds.put(R.id.txv_fragment_app__noResult, 16);
  }

  public FragmentAppBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings walks root and returns the filled array, which the other constructor then
    // consumes.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
  }

  public FragmentAppBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The casts follow the parent constructor's parameter order. Local field count is 0 because
    // nothing is observed.
    super(bindingComponent, root, 0, (ButtonManropeSemiBold) bindings[10], (ButtonManropeSemiBold) bindings[14], (ButtonManropeSemiBold) bindings[12], (EditTextManropeMedium) bindings[4], (LottieAnimationView) bindings[15], (ShimmerFrameLayout) bindings[1], (ImageButton) bindings[5], (LinearLayout) bindings[13], (LinearLayout) bindings[7], (LinearLayout) bindings[9], (LinearLayout) bindings[11], (RecyclerView) bindings[8], (RelativeLayout) bindings[6], (TextViewManropeMedium) bindings[16], (TextViewManropeBold) bindings[3]);
    // Slots 0 and 1 have no entry in sViewsWithIds, and their tags are cleared once they are
    // bound.
    this.fragmentAppShimmer.setTag(null);
    this.rootLayout = (RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.shimmerBinding = (ShimmerNative300LayoutBinding) bindings[2];
    // Registers the nested binding as a child, so it takes part in this binding's rebinding.
    setContainedBinding(this.shimmerBinding);
    // Stores this binding on root so it can later be recovered from the view.
    setRootTag(root);
    // Marks everything dirty and schedules the first rebind.
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    // dirtyFlags is read under the same lock that invalidateAll and executeBindings use. The
    // nested binding is checked outside the lock, so the result is true if either one has work.
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    if (shimmerBinding.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 0x1L;
    }
    // The nested binding is invalidated too, so the next executeBindings refreshes both.
    shimmerBinding.invalidateAll();
    requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Forwards the owner so the included layout follows the same lifecycle.
    shimmerBinding.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // There are no binding variables, so every id is rejected with false.
    return false;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No fields are observed (count 0), so a change never triggers a rebind.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized (this) {
      // Flags are cleared under the lock before any work runs, so an invalidateAll that arrives
      // during execution sets them again and is not lost.
      this.dirtyFlags = 0;
    }
    // This layout has no expressions of its own, so the only real work is the nested binding's.
    ViewDataBinding.executeBindingsOn(shimmerBinding);
  }
}
