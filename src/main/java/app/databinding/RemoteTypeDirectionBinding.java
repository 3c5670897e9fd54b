/*
 * Exposes the image buttons of remote_type_direction_layout and its volume container as final
 * fields, and can inflate that layout by itself. Both inflate overloads end in
 * ViewDataBinding.inflateInternal with a null parent and no attaching, so the caller must add the
 * returned root view to a hierarchy. A subclass constructor supplies the views.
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

public abstract class RemoteTypeDirectionBinding extends ViewDataBinding {
  @NonNull
  public final ImageView audio;

  @NonNull
  public final ImageView backward;

  @NonNull
  public final ImageView chDown;

  @NonNull
  public final ImageView chUp;

  @NonNull
  public final ImageView down;

  @NonNull
  public final ImageView forward;

  @NonNull
  public final ImageView help;

  @NonNull
  public final ImageView left;

  @NonNull
  public final ImageView mute;

  @NonNull
  public final ImageView next;

  @NonNull
  public final ImageView ok;

  @NonNull
  public final ImageView pause;

  @NonNull
  public final ImageView play;

  @NonNull
  public final ImageView prev;

  @NonNull
  public final ImageView right;

  @NonNull
  public final ImageView stop;

  @NonNull
  public final ImageView up;

  @NonNull
  public final ImageView volDown;

  @NonNull
  public final ImageView volUp;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView confirm;

  @NonNull
  public final ImageView home;

  @NonNull
  public final ImageView option;

  @NonNull
  public final LinearLayout volContainer;

  /**
   * Parameter order fixes which view lands in which field: a subclass must pass views in exactly
   * this order, audio first and volContainer last. All but the last are ImageView, so a swapped
   * pair still compiles and puts a view in the wrong field.
   */
  public RemoteTypeDirectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView audio, ImageView backward, ImageView chDown, ImageView chUp, ImageView down,
      ImageView forward, ImageView help, ImageView left, ImageView mute, ImageView next,
      ImageView ok, ImageView pause, ImageView play, ImageView prev, ImageView right,
      ImageView stop, ImageView up, ImageView volDown, ImageView volUp, ImageView back,
      ImageView confirm, ImageView home, ImageView option, LinearLayout volContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.audio = audio;
    this.backward = backward;
    this.chDown = chDown;
    this.chUp = chUp;
    this.down = down;
    this.forward = forward;
    this.help = help;
    this.left = left;
    this.mute = mute;
    this.next = next;
    this.ok = ok;
    this.pause = pause;
    this.play = play;
    this.prev = prev;
    this.right = right;
    this.stop = stop;
    this.up = up;
    this.volDown = volDown;
    this.volUp = volUp;
    this.back = back;
    this.confirm = confirm;
    this.home = home;
    this.option = option;
    this.volContainer = volContainer;
  }

  @NonNull
  public static RemoteTypeDirectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RemoteTypeDirectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent means no parent supplies layout params for the root, and false leaves the view
    // unattached; the generic return type supplies the cast to this binding.
    return ViewDataBinding.inflateInternal(inflater, R.layout.remote_type_direction_layout, null, false, component);
  }
}
