/*
 * Holds an animation view and the label text beside it as final fields. A subclass that locates
 * them in a layout sets them once through the constructor.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.melbeto.remote.tv.view.fonts.TextViewManropeSemiBold;

public abstract class LottieLabelBinding extends ViewDataBinding {

    @NonNull
    public final LottieAnimationView animationView;
    @NonNull
    public final TextViewManropeSemiBold labelText;

    /**
     * Passes fieldCount to ViewDataBinding unchanged and stores the two views as given.
     */
    public LottieLabelBinding(Object bindingComponent, View view, int fieldCount, LottieAnimationView animationView, TextViewManropeSemiBold labelText) {
        super(bindingComponent, view, fieldCount);
        this.animationView = animationView;
        this.labelText = labelText;
    }
}
