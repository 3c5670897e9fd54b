/*
 * Holds final, typed references to the buttons and text views of an update dialog. A subclass
 * constructor finds them once in the inflated view tree and hands them in, and they never change
 * afterwards.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.melbeto.remote.tv.view.fonts.ButtonManropeSemiBold;
import com.melbeto.remote.tv.view.fonts.TextViewManropeMedium;
import com.melbeto.remote.tv.view.fonts.TextViewManropeSemiBold;

public abstract class DialogUpdateAppBinding extends ViewDataBinding {
  @NonNull
  public final ButtonManropeSemiBold later;

  @NonNull
  public final ButtonManropeSemiBold update;

  @NonNull
  public final TextViewManropeSemiBold versionName;

  @NonNull
  public final TextViewManropeMedium whatNews;

  /**
   * _localFieldCount tells the base class how many observable fields to track; the shown subclass
   * passes 0, so nothing is observed.
   */
  public DialogUpdateAppBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ButtonManropeSemiBold later, ButtonManropeSemiBold update,
      TextViewManropeSemiBold versionName, TextViewManropeMedium whatNews) {
    super(_bindingComponent, _root, _localFieldCount);
    this.later = later;
    this.update = update;
    this.versionName = versionName;
    this.whatNews = whatNews;
  }
}
