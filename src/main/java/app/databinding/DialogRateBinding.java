/*
 * Holds the rate dialog's views: a close button, five star buttons, an emoji image, a rate button
 * and the container around them. All are assigned once by the constructor and are never null.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.melbeto.remote.tv.view.fonts.ButtonManropeSemiBold;

public abstract class DialogRateBinding extends ViewDataBinding {
    @NonNull
    public final ImageButton closeButton;

    @NonNull
    public final LinearLayout contentContainer;

    @NonNull
    public final ImageView emojiImage;

    @NonNull
    public final ImageButton star1Button;

    @NonNull
    public final ImageButton star2Button;

    @NonNull
    public final ImageButton star3Button;

    @NonNull
    public final ImageButton star4Button;

    @NonNull
    public final ImageButton star5Button;

    @NonNull
    public final ButtonManropeSemiBold rateButton;

    /**
     * The argument order is rate button, close button, stars 1 to 5, emoji, then container. A call
     * that swaps two star arguments would still compile, because they share a type.
     */
    public DialogRateBinding(Object _bindingComponent, View _root, int _localFieldCount, ButtonManropeSemiBold rateButton, ImageButton closeButton, ImageButton star1Button, ImageButton star2Button, ImageButton star3Button, ImageButton star4Button, ImageButton star5Button, ImageView emojiImage, LinearLayout contentContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rateButton = rateButton;
        this.closeButton = closeButton;
        this.star1Button = star1Button;
        this.star2Button = star2Button;
        this.star3Button = star3Button;
        this.star4Button = star4Button;
        this.star5Button = star5Button;
        this.emojiImage = emojiImage;
        this.contentContainer = contentContainer;
    }
}
