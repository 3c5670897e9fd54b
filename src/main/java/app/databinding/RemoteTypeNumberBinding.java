/*
 * Exposes the image buttons of remote_type_number_layout as final fields: digits, colour keys,
 * volume and channel keys, named as they appear. It also exposes one volume container. Its static
 * inflate methods create the layout unattached through ViewDataBinding.inflateInternal, and a
 * subclass constructor supplies the views.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melbeto.remote.tv.R;

public abstract class RemoteTypeNumberBinding extends ViewDataBinding {
  @NonNull
  public final ImageView zero;

  @NonNull
  public final ImageView num1;

  @NonNull
  public final ImageView num2;

  @NonNull
  public final ImageView num3;

  @NonNull
  public final ImageView num4;

  @NonNull
  public final ImageView num5;

  @NonNull
  public final ImageView num6;

  @NonNull
  public final ImageView num7;

  @NonNull
  public final ImageView num8;

  @NonNull
  public final ImageView num9;

  @NonNull
  public final ImageView blue;

  @NonNull
  public final ImageView cc;

  @NonNull
  public final ImageView chDown;

  @NonNull
  public final ImageView chUp;

  @NonNull
  public final ImageView dot;

  @NonNull
  public final ImageView green;

  @NonNull
  public final ImageView help;

  @NonNull
  public final ImageView mute;

  @NonNull
  public final ImageView red;

  @NonNull
  public final ImageView volDown;

  @NonNull
  public final ImageView volUp;

  @NonNull
  public final ImageView yellow;

  /**
   * The only field typed LinearLayout; every other view field is an ImageView.
   */
  @NonNull
  public final LinearLayout volContainer;

  /**
   * Digits come first, zero and then num1 to num9, and the rest follow. A subclass must match this
   * order exactly, because any two ImageView arguments can be swapped without a compile error.
   */
  public RemoteTypeNumberBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView zero, ImageView num1, ImageView num2, ImageView num3, ImageView num4,
      ImageView num5, ImageView num6, ImageView num7, ImageView num8, ImageView num9,
      ImageView blue, ImageView cc, ImageView chDown, ImageView chUp, ImageView dot,
      ImageView green, ImageView help, ImageView mute, ImageView red, ImageView volDown,
      ImageView volUp, ImageView yellow, LinearLayout volContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.zero = zero;
    this.num1 = num1;
    this.num2 = num2;
    this.num3 = num3;
    this.num4 = num4;
    this.num5 = num5;
    this.num6 = num6;
    this.num7 = num7;
    this.num8 = num8;
    this.num9 = num9;
    this.blue = blue;
    this.cc = cc;
    this.chDown = chDown;
    this.chUp = chUp;
    this.dot = dot;
    this.green = green;
    this.help = help;
    this.mute = mute;
    this.red = red;
    this.volDown = volDown;
    this.volUp = volUp;
    this.yellow = yellow;
    this.volContainer = volContainer;
  }

  @NonNull
  public static RemoteTypeNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The one-argument overload comes through this one, so a change here affects every caller that
   * inflates this layout.
   */
  @Deprecated
  @NonNull
  public static RemoteTypeNumberBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passing null as parent and false for attaching returns a root view with no parent, which the
    // caller must add to a hierarchy.
    return ViewDataBinding.inflateInternal(inflater, R.layout.remote_type_number_layout, null, false, component);
  }
}
