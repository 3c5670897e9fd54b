package app.indicator;

import android.graphics.Canvas;
import android.graphics.Paint;
import bounds.BoundsHolder;

/**
 * 指示器图形接口,可以根据该接口自定义样式
 */
public interface Indicator {

    /**
     * 更新设置尺寸
     *
     * @param holder 指示器绘制原始尺寸
     */
    void updateBounds(BoundsHolder holder);

    /**
     * 获取需要绘制的高度
     *
     * @return 高度
     */
    int getHeight();

    /**
     * 指定外层宽度度尺寸
     *
     * @param strokeWidth 外层尺寸
     */
    void setStrokeWidth(int strokeWidth);

    /**
     * 描述
     * |-------------------|
     * | |---------------| |
     * | |               | |
     * | |               | |
     * | |               | |
     * | |---------------| |
     * |-------------------|
     *
     * @param canvas 画布
     * @param paint  画笔
     * @param cx     中心点横坐标
     * @param cy     中心点纵坐标
     */
    void draw(Canvas canvas, Paint paint, int cx, int cy);
}
