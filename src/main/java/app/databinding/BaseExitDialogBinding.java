/*
 * Keeps the exit dialog's cancel and OK buttons, shimmer placeholder, thanks image and native ad
 * container as final public fields. Code that holds the binding reaches these views directly,
 * without looking them up. A subclass locates the views and hands them to the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.melbeto.remote.tv.view.fonts.ButtonManropeSemiBold;
import com.facebook.shimmer.ShimmerFrameLayout;

public abstract class BaseExitDialogBinding extends ViewDataBinding {

    @NonNull
    public final ButtonManropeSemiBold cancelButton;
    @NonNull
    public final ButtonManropeSemiBold okButton;
    @NonNull
    public final ShimmerFrameLayout shimmerLayout;
    @NonNull
    public final ImageView thanksImage;
    @NonNull
    public final LinearLayout nativeAdContainer;

    /**
     * Argument order matters to subclasses. Both buttons have the same type and come as cancel
     * then OK, so swapping them at a call site still compiles but wires each field to the other
     * button.
     */
    public BaseExitDialogBinding(Object bindingComponent, View view, int fieldCount, ButtonManropeSemiBold cancelButton, ButtonManropeSemiBold okButton, ShimmerFrameLayout shimmerLayout, ImageView thanksImage, LinearLayout nativeAdContainer) {
        super(bindingComponent, view, fieldCount);
        this.cancelButton = cancelButton;
        this.okButton = okButton;
        this.shimmerLayout = shimmerLayout;
        this.thanksImage = thanksImage;
        this.nativeAdContainer = nativeAdContainer;
    }
}
