/*
 * Holds the premium screen's views as final, non-null fields. They are the buy and back buttons, a
 * top image, a price LinearLayout and RelativeLayout container, and the current and old price
 * texts in two font-specific TextView types. The constructor passes the first three arguments to
 * ViewDataBinding and then stores each view.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.melbeto.remote.tv.view.fonts.ButtonManropeSemiBold;
import com.melbeto.remote.tv.view.fonts.TextViewManropeBold;
import com.melbeto.remote.tv.view.fonts.TextViewManropeMedium;

public abstract class FragmentPremiumBinding extends ViewDataBinding {

    @NonNull
    public final ButtonManropeSemiBold buyButton;

    @NonNull
    public final ImageButton backButton;

    @NonNull
    public final ImageView imageTop;

    @NonNull
    public final LinearLayout priceName;

    @NonNull
    public final RelativeLayout priceContainer;

    @NonNull
    public final TextViewManropeBold price;

    @NonNull
    public final TextViewManropeMedium priceOld;

    /**
     * imageTop accepts any ImageView, and ImageButton is a subclass of ImageView, so the back
     * button could be passed there by mistake and still compile.
     */
    public FragmentPremiumBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ButtonManropeSemiBold buyButton, ImageButton backButton, ImageView imageTop,
            LinearLayout priceName, RelativeLayout priceContainer, TextViewManropeBold price,
            TextViewManropeMedium priceOld) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buyButton = buyButton;
        this.backButton = backButton;
        this.imageTop = imageTop;
        this.priceName = priceName;
        this.priceContainer = priceContainer;
        this.price = price;
        this.priceOld = priceOld;
    }
}
