/*
 * Holds final, typed references to the two ButtonManropeSemiBold views of a dialog layout, cancel
 * and sync, so calling code can use them directly instead of looking each one up by ID.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.melbeto.remote.tv.view.fonts.ButtonManropeSemiBold;

public abstract class DialogSyncTvBinding extends ViewDataBinding {
  @NonNull
  public final ButtonManropeSemiBold cancel;

  @NonNull
  public final ButtonManropeSemiBold sync;

  public DialogSyncTvBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ButtonManropeSemiBold cancel, ButtonManropeSemiBold sync) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancel = cancel;
    this.sync = sync;
  }
}
