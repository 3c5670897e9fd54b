package bounds;

import android.graphics.Rect;
import android.view.View;

/**
 * The area a view takes in its window, which a show-case indicator is sized and placed around.
 */
public class BoundsHolder {

    public final View view;

    public BoundsHolder(View view) {
        this.view = view;
    }

    /**
     * Uses the measured size, so it is valid only after measure. At (10,20) and 100×50 it gives
     * Rect(10,20,110,70).
     */
    public Rect getBounds() {
        int[] location = new int[2];
        view.getLocationInWindow(location);
        return new Rect(location[0], location[1],
                location[0] + view.getMeasuredWidth(), location[1] + view.getMeasuredHeight());
    }
}
