/*
 * Draws a rectangle indicator centred on the given point, sized from a bounds holder's rect, or
 * made as wide as an int allows when fillParent is set. The constructor sets width and height and
 * then rebuilds the centred bounds; updateBounds does the same while autoSize is on. Draw then
 * grows those bounds outward by the stroke width on each side.
 */
package app.indicator;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import bounds.BoundsHolder;

/**
 * 可以设置为全屏的矩形
 */
public class RectIndicator implements Indicator {

    public int width = 0; // 矩形宽度
    public int height = 0; // 矩形高度
    public boolean fillParent;
    public boolean autoSize = true; // 一般自动尺寸
    public Rect bounds; // 绘制区域
    public int strokeWidth; // 外层尺寸

    public RectIndicator(Rect rect, boolean fullScreen) {
        this.fillParent = fullScreen;
        this.height = rect.height();
        if (fullScreen) {
            // Halved in computeBounds to ±1073741823, which spans far more than any canvas width.
            this.width = Integer.MAX_VALUE;
        } else {
            this.width = rect.width();
        }
        computeBounds();
    }

    /**
     * Halving with integer division drops odd pixels: width 11 yields -5 to 5, ten wide, and width
     * 1 yields 0 to 0, an empty rect that draw skips.
     */
    public final void computeBounds() {
        bounds = new Rect(
                -width / 2,
                -height / 2,
                width / 2,
                height / 2
        );
    }

    @Override
    public void updateBounds(BoundsHolder holder) {
        if (autoSize) {
            Rect rect = holder.getBounds();
            this.height = rect.height();
            if (fillParent) {
                this.width = Integer.MAX_VALUE;
            } else {
                this.width = rect.width();
            }
            computeBounds();
        }
    }

    @Override
    public int getHeight() {
        return height;
    }

    @Override
    public void setStrokeWidth(int strokeWidth) {
        this.strokeWidth = strokeWidth;
    }

    @Override
    public void draw(Canvas canvas, Paint paint, int cx, int cy) {
        /* 绘制封闭图形 */
        if (!bounds.isEmpty()) {
            canvas.drawRect(
                    cx + bounds.left - strokeWidth,
                    cy + bounds.top - strokeWidth,
                    cx + bounds.right + strokeWidth,
                    cy + bounds.bottom + strokeWidth,
                    paint
            );
        }
    }
}
