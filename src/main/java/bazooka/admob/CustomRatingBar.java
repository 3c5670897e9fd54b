/*
 * Tints a rating bar's progress drawable with the star_fill color as soon as the widget is built
 * from XML attributes. Below Lollipop it applies an SRC_IN color filter to a mutated drawable.
 * From Lollipop on it uses DrawableCompat.setTint and sets the drawable back on the bar.
 */
package bazooka.admob;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.core.graphics.drawable.DrawableCompat;

import com.melbeto.remote.tv.R;

import utils.AdLog;
import utils.StringUtils;

/**
 * Changeable RatingBar Widget
 */
public class CustomRatingBar extends AppCompatRatingBar {

    public final String tag = "CustomRatingBar";
    public CustomRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyStarColor();
    }
    public final void applyStarColor() {
        Drawable progressDrawable = getProgressDrawable();
        // With no progress drawable, the bar is left unchanged.
        if (progressDrawable != null) {
            if (StringUtils.getSdkVersion() < Build.VERSION_CODES.LOLLIPOP) {
                try {
                    // Mutating first keeps the color filter off the drawable state shared with
                    // other drawables loaded from the same resource.
                    Drawable mutated = progressDrawable.mutate();
                    if (mutated != null) {
                        mutated.setColorFilter(StringUtils.getColor(getContext(), R.color.star_fill),
                                PorterDuff.Mode.SRC_IN);
                    }
                } catch (NullPointerException nullPointerException) {
                    AdLog.error(tag, "CustomRatingBar : changeColor NullPointerException");
                }
            } else {
                // for Android 5 and greater use DrawableCompat
                DrawableCompat.setTint(progressDrawable,
                        StringUtils.getColor(getContext(), R.color.star_fill));

                // Setting the tinted drawable back makes the bar use it.
                setProgressDrawable(progressDrawable);
            }
        }
    }
}
