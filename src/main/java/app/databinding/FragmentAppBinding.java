/*
 * Holds typed references to the views of the app-list screen: title, search field with its clear
 * button, the list, two containers for native content, a shimmer placeholder, a loading animation,
 * and three panels (not connected, not synced, error), each with its own button. A subclass finds
 * every view and passes them all to the single constructor, which stores them in final fields, so
 * the references stay fixed for the binding's life. Callers use these fields instead of looking
 * views up by id.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.melbeto.remote.tv.view.fonts.ButtonManropeSemiBold;
import com.melbeto.remote.tv.view.fonts.EditTextManropeMedium;
import com.melbeto.remote.tv.view.fonts.TextViewManropeBold;
import com.melbeto.remote.tv.view.fonts.TextViewManropeMedium;
import com.facebook.shimmer.ShimmerFrameLayout;

public abstract class FragmentAppBinding extends ViewDataBinding {
  @NonNull
  public final ButtonManropeSemiBold btnFragmentAppConnect;

  @NonNull
  public final ButtonManropeSemiBold btnFragmentAppRetry;

  @NonNull
  public final ButtonManropeSemiBold btnFragmentAppSync;

  @NonNull
  public final EditTextManropeMedium edtFragmentAppSearchText;

  @NonNull
  public final LottieAnimationView fragmentAppLoadingAnim;

  /**
   * FragmentAppBindingImpl passes bindings[1] here, the slot that sIncludes names as the parent of
   * the included shimmer layout.
   */
  @NonNull
  public final ShimmerFrameLayout fragmentAppShimmer;

  @NonNull
  public final ImageButton imbFragmentAppClearSearch;

  @NonNull
  public final LinearLayout lnlFragmentAppErrorContainer;

  @NonNull
  public final LinearLayout lnlFragmentAppNativeAdContainer;

  @NonNull
  public final LinearLayout lnlFragmentAppNotConnectContainer;

  @NonNull
  public final LinearLayout lnlFragmentAppNotSyncContainer;

  /**
   * The list view arrives from slot 8 of the mapped array in FragmentAppBindingImpl.
   */
  @NonNull
  public final RecyclerView rcvFragmentAppAppList;

  @NonNull
  public final RelativeLayout rllFragmentAppNativeContainer;

  @NonNull
  public final TextViewManropeMedium txvFragmentAppNoResult;

  @NonNull
  public final TextViewManropeBold txvFragmentAppTitle;

  /**
   * Passes the component, root and local field count to ViewDataBinding, then stores each view;
   * FragmentAppBindingImpl supplies a count of 0 because it observes no fields. The arguments are
   * positional, and several share a type (three buttons, four LinearLayouts), so swapping two of
   * them still compiles but binds the wrong view.
   */
  public FragmentAppBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ButtonManropeSemiBold btnFragmentAppConnect, ButtonManropeSemiBold btnFragmentAppRetry,
      ButtonManropeSemiBold btnFragmentAppSync, EditTextManropeMedium edtFragmentAppSearchText,
      LottieAnimationView fragmentAppLoadingAnim, ShimmerFrameLayout fragmentAppShimmer,
      ImageButton imbFragmentAppClearSearch, LinearLayout lnlFragmentAppErrorContainer,
      LinearLayout lnlFragmentAppNativeAdContainer, LinearLayout lnlFragmentAppNotConnectContainer,
      LinearLayout lnlFragmentAppNotSyncContainer, RecyclerView rcvFragmentAppAppList,
      RelativeLayout rllFragmentAppNativeContainer, TextViewManropeMedium txvFragmentAppNoResult,
      TextViewManropeBold txvFragmentAppTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnFragmentAppConnect = btnFragmentAppConnect;
    this.btnFragmentAppRetry = btnFragmentAppRetry;
    this.btnFragmentAppSync = btnFragmentAppSync;
    this.edtFragmentAppSearchText = edtFragmentAppSearchText;
    this.fragmentAppLoadingAnim = fragmentAppLoadingAnim;
    this.fragmentAppShimmer = fragmentAppShimmer;
    this.imbFragmentAppClearSearch = imbFragmentAppClearSearch;
    this.lnlFragmentAppErrorContainer = lnlFragmentAppErrorContainer;
    this.lnlFragmentAppNativeAdContainer = lnlFragmentAppNativeAdContainer;
    this.lnlFragmentAppNotConnectContainer = lnlFragmentAppNotConnectContainer;
    this.lnlFragmentAppNotSyncContainer = lnlFragmentAppNotSyncContainer;
    this.rcvFragmentAppAppList = rcvFragmentAppAppList;
    this.rllFragmentAppNativeContainer = rllFragmentAppNativeContainer;
    this.txvFragmentAppNoResult = txvFragmentAppNoResult;
    this.txvFragmentAppTitle = txvFragmentAppTitle;
  }
}
