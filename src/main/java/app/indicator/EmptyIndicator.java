/*
 * Implements the indicator contract as a shape that draws nothing, ignores bounds and stroke
 * width, and reports zero height.
 */
package app.indicator;

import android.graphics.Canvas;
import android.graphics.Paint;
import bounds.BoundsHolder;

public class EmptyIndicator implements Indicator {

    @Override
    public void updateBounds(BoundsHolder holder) {

    }

    @Override
    public int getHeight() {
        return 0;
    }

    @Override
    public void setStrokeWidth(int strokeWidth) {

    }

    @Override
    public void draw(Canvas canvas, Paint paint, int cx, int cy) {

    }

}
