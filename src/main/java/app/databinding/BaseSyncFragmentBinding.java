/*
 * Holds the sync screen's OK button, back and space image buttons, title container and instruction
 * text as public final fields. A subclass that has located the views fills them once through the
 * constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.melbeto.remote.tv.view.fonts.ButtonManropeSemiBold;

public abstract class BaseSyncFragmentBinding extends ViewDataBinding {

    @NonNull
    public final ButtonManropeSemiBold okButton;
    @NonNull
    public final ImageButton backButton;
    @NonNull
    public final ImageButton spaceButton;
    @NonNull
    public final RelativeLayout titleContainer;
    @NonNull
    public final TextView instructText;

    /**
     * backButton and spaceButton are both ImageButton, so swapping them at a call site compiles
     * but exchanges the two fields.
     */
    public BaseSyncFragmentBinding(Object bindingComponent, View view, int fieldCount, ButtonManropeSemiBold okButton, ImageButton backButton, ImageButton spaceButton, RelativeLayout titleContainer, TextView instructText) {
        super(bindingComponent, view, fieldCount);
        this.okButton = okButton;
        this.backButton = backButton;
        this.spaceButton = spaceButton;
        this.titleContainer = titleContainer;
        this.instructText = instructText;
    }
}
