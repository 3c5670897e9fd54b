package app.showcase;

import android.graphics.Color;
import android.graphics.Typeface;

import app.indicator.Indicator;

/**
 * Configuration options for showcases.
 */
public class ShowcaseConfig {
    /**
     * -1 means unset for delay, duration and position. This class applies no fallback.
     */
    public long delay = -1;
    public long duration = -1;
    public Indicator indicator = null;
    public int position = -1;

    /**
     * The alpha byte dd (221 of 255) makes the background mostly opaque. Text colors are fully
     * opaque white.
     */
    public int backgroundColor = Color.parseColor("#dd335075");
    public int titleColor = Color.parseColor("#ffffff");
    public int detailColor = Color.parseColor("#ffffff");

    /**
     * Boxed so that null can mean "not set", distinct from false. A null typeface is likewise
     * unset.
     */
    public Boolean dismissOnTouch;
    public Typeface typeface;

    public int getTitleColor() {
        return titleColor;
    }

    public long getDelay() {
        return delay;
    }

    public int getDetailColor() {
        return detailColor;
    }

    public Typeface getTypeface() {
        return typeface;
    }

    public long getDuration() {
        return duration;
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    public Boolean getDismissOnTouch() {
        return dismissOnTouch;
    }

    public Indicator getIndicator() {
        return indicator;
    }

    public int getPosition() {
        return position;
    }

    /**
     * Set individual Showcase title color
     *
     * @param titleColor the title color
     */
    public void setTitleColor(int titleColor) {
        this.titleColor = titleColor;
    }

    /**
     * Set individual Showcase show delay
     *
     * @param delay the delay
     */
    public void setDelay(long delay) {
        this.delay = delay;
    }

    /**
     * Set individual Showcase content color
     *
     * @param detailColor the text color
     */
    public void setDetailColor(int detailColor) {
        this.detailColor = detailColor;
    }

    /**
     * Set individual Showcase background color
     *
     * @param backgroundColor the background color
     */
    public void setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
    }
}
