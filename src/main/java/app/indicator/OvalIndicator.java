/*
 * Draws a flat ellipse indicator, twice as wide as it is tall, centred on the given point. Its
 * radius is half the larger side of a bounds holder's rect and is refreshed from that rect while
 * auto sizing is on.
 */
package app.indicator;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import bounds.BoundsHolder;

public class OvalIndicator implements Indicator {

    public int radius;
    public boolean autoSize = true; // 一般自动尺寸
    public int strokeWidth; // 外层尺寸

    public OvalIndicator(int baseRadius) {
        this.radius = baseRadius;
    }

    public OvalIndicator(Rect rect) {
        this(computeRadius(rect));
    }

    public OvalIndicator(BoundsHolder holder) {
        this(holder.getBounds());
    }

    public static int computeRadius(Rect rect) {
        return Math.max(rect.width(), rect.height()) / 2;
    }

    @Override
    public void updateBounds(BoundsHolder holder) {
        if (autoSize) {
            radius = computeRadius(holder.getBounds());
        }
    }

    @Override
    public int getHeight() {
        // The ellipse spans radius/2 above and below the centre, so its full height equals the
        // radius, stroke excluded.
        return radius;
    }

    @Override
    public void setStrokeWidth(int strokeWidth) {
        this.strokeWidth = strokeWidth;
    }

    @Override
    public void draw(Canvas canvas, Paint paint, int cx, int cy) {
        /* 绘制封闭图形 */
        if (radius > 0) {
            // Shadows the field: radius 20 with stroke 4 gives 24, so the box runs from cx-24 to
            // cx+24 and from cy-12 to cy+12.
            float radius = this.radius + strokeWidth;
            canvas.drawOval(new RectF(cx - radius, cy - radius / 2f, cx + radius, cy + radius / 2f), paint);
        }
    }
}
