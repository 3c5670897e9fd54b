/*
 * Gives the settings screen's views public final fields: a shimmer placeholder, a native ad
 * container, a premium image, and four text rows for language, more apps, rate and share. The
 * subclass locates each view in the inflated layout and passes it to the constructor, and the
 * references never change after that.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.melbeto.remote.tv.view.fonts.TextViewManropeRegular;
import com.facebook.shimmer.ShimmerFrameLayout;

public abstract class BaseSettingFragmentBinding extends ViewDataBinding {

    @NonNull
    public final ShimmerFrameLayout shimmerLayout;
    @NonNull
    public final ImageView premiumImage;
    @NonNull
    public final LinearLayout nativeAdContainer;
    @NonNull
    public final TextViewManropeRegular languageText;
    @NonNull
    public final TextViewManropeRegular moreAppText;
    @NonNull
    public final TextViewManropeRegular rateText;
    @NonNull
    public final TextViewManropeRegular shareText;

    /**
     * The four text rows share one type, so their argument order (language, more apps, rate,
     * share) is the only thing that ties each field to its view. A reordered call still compiles.
     */
    public BaseSettingFragmentBinding(Object bindingComponent, View view, int fieldCount, ShimmerFrameLayout shimmerLayout, ImageView premiumImage, LinearLayout nativeAdContainer, TextViewManropeRegular languageText, TextViewManropeRegular moreAppText, TextViewManropeRegular rateText, TextViewManropeRegular shareText) {
        super(bindingComponent, view, fieldCount);
        this.shimmerLayout = shimmerLayout;
        this.premiumImage = premiumImage;
        this.nativeAdContainer = nativeAdContainer;
        this.languageText = languageText;
        this.moreAppText = moreAppText;
        this.rateText = rateText;
        this.shareText = shareText;
    }
}
