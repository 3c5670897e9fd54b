/*
 * Draws a filled circle indicator centred on the given point. Its radius is half the larger side
 * of a bounds holder's rect and is refreshed from that rect while auto sizing is on. The stroke
 * width only enlarges the drawn circle and is left out of the reported height.
 */
package app.indicator;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import bounds.BoundsHolder;

public class CircleIndicator implements Indicator {

    public int radius;
    public boolean autoSize = true; // 一般自动尺寸
    public int strokeWidth; // 外层尺寸

    public CircleIndicator(int radius) {
        this.radius = radius;
    }

    public CircleIndicator(Rect rect) {
        this(computeRadius(rect));
    }

    public CircleIndicator(BoundsHolder holder) {
        this(holder.getBounds());
    }

    /**
     * Integer division floors the half: a 30 by 21 rect gives 15.
     */
    public static int computeRadius(Rect rect) {
        return Math.max(rect.width(), rect.height()) / 2;
    }

    @Override
    public void updateBounds(BoundsHolder holder) {
        if (autoSize) {
            // Replaces even a radius passed to the int constructor, unless autoSize is cleared
            // first.
            radius = computeRadius(holder.getBounds());
        }
    }

    @Override
    public int getHeight() {
        return radius * 2;
    }

    @Override
    public void setStrokeWidth(int strokeWidth) {
        this.strokeWidth = strokeWidth;
    }

    @Override
    public void draw(Canvas canvas, Paint paint, int cx, int cy) {
        /* 绘制封闭图形 */
        if (radius > 0) {
            canvas.drawCircle(cx, cy, radius + strokeWidth, paint);
        }
    }
}
