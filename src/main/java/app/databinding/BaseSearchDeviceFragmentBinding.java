/*
 * Exposes the search device screen's two buttons, their container and the root layout as public
 * final fields for callers that hold the binding. Unlike the dialog bindings in this package, the
 * root layout lives here in the base, so the subclass does not declare its own.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.melbeto.remote.tv.view.fonts.ButtonManropeSemiBold;

/**
 * Holds the view references for the search device fragment layout, set once by subclasses from
 * the mapped bindings array.
 */
public abstract class BaseSearchDeviceFragmentBinding extends ViewDataBinding {

    @NonNull
    public final ButtonManropeSemiBold searchDeviceButton;
    @NonNull
    public final ButtonManropeSemiBold skipButton;
    @NonNull
    public final LinearLayout buttonContainer;
    @NonNull
    public final RelativeLayout rootLayout;

    /**
     * Both buttons share one type, so only the order searchDeviceButton then skipButton decides
     * which view each field names.
     */
    public BaseSearchDeviceFragmentBinding(Object bindingComponent, View view, int fieldCount, ButtonManropeSemiBold searchDeviceButton, ButtonManropeSemiBold skipButton, LinearLayout buttonContainer, RelativeLayout rootLayout) {
        super(bindingComponent, view, fieldCount);
        this.searchDeviceButton = searchDeviceButton;
        this.skipButton = skipButton;
        this.buttonContainer = buttonContainer;
        this.rootLayout = rootLayout;
    }
}
