/*
 * Holds final, typed references to the views of search_device_layout: buttons, containers, a
 * RecyclerView, three LottieAnimationView instances and text views of four differently named text
 * classes. A subclass constructor supplies every view once. The static inflate methods create the
 * layout without a parent through ViewDataBinding.inflateInternal and return the binding for it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.melbeto.remote.tv.R;
import com.melbeto.remote.tv.view.fonts.ButtonManropeSemiBold;
import com.melbeto.remote.tv.view.fonts.TextViewManropeBold;
import com.melbeto.remote.tv.view.fonts.TextViewManropeMedium;
import com.melbeto.remote.tv.view.fonts.TextViewManropeRegular;
import com.melbeto.remote.tv.view.fonts.TextViewManropeSemiBold;

public abstract class SearchDeviceBinding extends ViewDataBinding {
  @NonNull
  public final ButtonManropeSemiBold cancelButton;

  @NonNull
  public final ButtonManropeSemiBold cancelScanButton;

  @NonNull
  public final ButtonManropeSemiBold connectOkButton;

  @NonNull
  public final ButtonManropeSemiBold retryButton;

  @NonNull
  public final ButtonManropeSemiBold searchAgainButton;

  @NonNull
  public final LinearLayout connectContainer;

  /**
   * Field types decide what callers can do without casting; for example, deviceList as a
   * RecyclerView takes an adapter directly.
   */
  @NonNull
  public final RecyclerView deviceList;

  @NonNull
  public final LinearLayout listScannedContainer;

  @NonNull
  public final LinearLayout noDeviceContainer;

  /**
   * The three animation fields are typed LottieAnimationView, so callers can play or stop them
   * through that type without casting.
   */
  @NonNull
  public final LottieAnimationView connectResultAnim;

  @NonNull
  public final LottieAnimationView connectingAnim;

  @NonNull
  public final LottieAnimationView scanAnim;

  @NonNull
  public final TextViewManropeRegular connectResultText;

  @NonNull
  public final TextViewManropeMedium connectStatsText;

  @NonNull
  public final TextViewManropeBold deviceNameText;

  @NonNull
  public final TextViewManropeSemiBold titleText;

  /**
   * Parameters run buttons, containers and the list, then animations, then texts. With five
   * ButtonManropeSemiBold arguments in a row, a swapped pair would compile and put a view in the
   * wrong field.
   */
  public SearchDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ButtonManropeSemiBold cancelButton, ButtonManropeSemiBold cancelScanButton,
      ButtonManropeSemiBold connectOkButton, ButtonManropeSemiBold retryButton,
      ButtonManropeSemiBold searchAgainButton, LinearLayout connectContainer,
      RecyclerView deviceList, LinearLayout listScannedContainer, LinearLayout noDeviceContainer,
      LottieAnimationView connectResultAnim, LottieAnimationView connectingAnim,
      LottieAnimationView scanAnim,
      TextViewManropeRegular connectResultText, TextViewManropeMedium connectStatsText,
      TextViewManropeBold deviceNameText, TextViewManropeSemiBold titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
    this.cancelScanButton = cancelScanButton;
    this.connectOkButton = connectOkButton;
    this.retryButton = retryButton;
    this.searchAgainButton = searchAgainButton;
    this.connectContainer = connectContainer;
    this.deviceList = deviceList;
    this.listScannedContainer = listScannedContainer;
    this.noDeviceContainer = noDeviceContainer;
    this.connectResultAnim = connectResultAnim;
    this.connectingAnim = connectingAnim;
    this.scanAnim = scanAnim;
    this.connectResultText = connectResultText;
    this.connectStatsText = connectStatsText;
    this.deviceNameText = deviceNameText;
    this.titleText = titleText;
  }

  @NonNull
  public static SearchDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SearchDeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The binding is created for search_device_layout with no parent, so the caller must attach
    // its root view.
    return ViewDataBinding.inflateInternal(inflater, R.layout.search_device_layout, null, false, component);
  }
}
