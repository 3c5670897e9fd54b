/*
 * Holds typed, non-null references to the splash screen's start button, fragment container, logo
 * image and animation container, each assigned once by the constructor from views a subclass has
 * already found.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.melbeto.remote.tv.view.fonts.ButtonManropeSemiBold;

public abstract class ActivitySplashBinding extends ViewDataBinding {

    @NonNull
    public final ButtonManropeSemiBold startButton;

    @NonNull
    public final FrameLayout fragmentContainer;

    @NonNull
    public final ImageView logo;

    @NonNull
    public final RelativeLayout animContainer;

    /**
     * The first three arguments go straight to ViewDataBinding; the remaining ones become final
     * fields and are never reassigned.
     */
    public ActivitySplashBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ButtonManropeSemiBold startButton, FrameLayout fragmentContainer, ImageView logo,
            RelativeLayout animContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.startButton = startButton;
        this.fragmentContainer = fragmentContainer;
        this.logo = logo;
        this.animContainer = animContainer;
    }
}
