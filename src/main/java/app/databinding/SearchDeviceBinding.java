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

/**
 * Binding base for the device search layout, holding its buttons, a device list, two containers,
 * three animations and four text views.
 */
public abstract class SearchDeviceBinding extends ViewDataBinding {
  @NonNull
  public final ButtonManropeSemiBold button1;

  @NonNull
  public final ButtonManropeSemiBold button2;

  @NonNull
  public final ButtonManropeSemiBold button3;

  @NonNull
  public final ButtonManropeSemiBold button4;

  @NonNull
  public final ButtonManropeSemiBold button5;

  @NonNull
  public final LinearLayout buttonContainer;

  @NonNull
  public final RecyclerView deviceList;

  @NonNull
  public final LinearLayout layoutFirst;

  @NonNull
  public final LinearLayout layoutSecond;

  @NonNull
  public final LottieAnimationView animationView1;

  @NonNull
  public final LottieAnimationView animationView2;

  @NonNull
  public final LottieAnimationView animationView3;

  @NonNull
  public final TextViewManropeRegular textRegular;

  @NonNull
  public final TextViewManropeMedium textMedium;

  @NonNull
  public final TextViewManropeBold textBold;

  @NonNull
  public final TextViewManropeSemiBold textSemiBold;

  /**
   * Five parameters share the button type and three share the animation type, so a reordered call
   * compiles and silently assigns views to the wrong fields.
   */
  public SearchDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ButtonManropeSemiBold button1, ButtonManropeSemiBold button2,
      ButtonManropeSemiBold button3, ButtonManropeSemiBold button4,
      ButtonManropeSemiBold button5, LinearLayout buttonContainer, RecyclerView deviceList,
      LinearLayout layoutFirst, LinearLayout layoutSecond, LottieAnimationView animationView1,
      LottieAnimationView animationView2, LottieAnimationView animationView3,
      TextViewManropeRegular textRegular, TextViewManropeMedium textMedium,
      TextViewManropeBold textBold, TextViewManropeSemiBold textSemiBold) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button1 = button1;
    this.button2 = button2;
    this.button3 = button3;
    this.button4 = button4;
    this.button5 = button5;
    this.buttonContainer = buttonContainer;
    this.deviceList = deviceList;
    this.layoutFirst = layoutFirst;
    this.layoutSecond = layoutSecond;
    this.animationView1 = animationView1;
    this.animationView2 = animationView2;
    this.animationView3 = animationView3;
    this.textRegular = textRegular;
    this.textMedium = textMedium;
    this.textBold = textBold;
    this.textSemiBold = textSemiBold;
  }

  @NonNull
  public static SearchDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes the process-wide default component so callers without a custom DataBindingComponent
    // can inflate.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and attachToParent false, so the returned root still has to be added
   * to a container.
   */
  @Deprecated
  @NonNull
  public static SearchDeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.search_device_layout, null, false, component);
  }
}
