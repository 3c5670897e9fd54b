/*
 * Builder writes the target, title, button text, indicator and flags directly into a new instance.
 * ShowCaseSequence then applies its config and calls show, which adds the overlay to the decor
 * view after the delay. Each layout works out the target's centre relative to the overlay and
 * moves the content box above or below it. dispatchDraw paints the mask and erases the indicator
 * shape out of it. The next button, the skip button, a touch and the back key all end in dismiss,
 * which detaches the view and then tells the listener.
 */
package showcase;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.indicator.CircleIndicator;
import app.indicator.EmptyIndicator;
import app.indicator.Indicator;
import app.showcase.ShowcaseConfig;
import app.showcase.ShowcaseLayoutIds;
import app.showcase.ShowcaseViewIds;
import bounds.BoundsHolder;

/**
 * One show-case step: a full-screen overlay on the activity's decor view. A mask in the config's
 * background colour covers the screen except for the indicator cut out around the target; the
 * title and the next/dismiss button sit above or below the target.
 */
public class ShowCase extends FrameLayout implements View.OnClickListener {

    /**
     * Told when the step is gone: by its next button, a touch, back, or skip (skipped true).
     */
    interface DismissListener {
        void onDismissed(ShowCase showCase, boolean skipped);
    }

    private final View contentBox;
    private final TextView titleView;
    private final TextView contentView;
    private final TextView dismissView;
    private final TextView skipView;
    private final Paint erasePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * Null means no target, and the indicator is then centred on the overlay.
     */
    private BoundsHolder target;
    /**
     * Stays empty until useCircle or a config supplies an indicator.
     */
    private Indicator indicator = new EmptyIndicator();
    private int maskColor;
    private long delay;
    private long fadeDuration;
    private boolean dismissOnTouch;
    private boolean cancelable;
    /**
     * The target's centre in this view's own coordinates, refreshed on each layout and read by
     * dispatchDraw.
     */
    private int targetX;
    private int targetY;
    private DismissListener dismissListener;

    public ShowCase(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(ShowcaseLayoutIds.showcase_content, this, true);
        contentBox = findViewById(ShowcaseViewIds.content_box);
        titleView = findViewById(ShowcaseViewIds.tv_title);
        // No caller sets a content text, so tv_content stays hidden.
        contentView = findViewById(ShowcaseViewIds.tv_content);
        dismissView = findViewById(ShowcaseViewIds.tv_dismiss);
        skipView = findViewById(ShowcaseViewIds.tv_skip);
        dismissView.setOnClickListener(this);
        skipView.setOnClickListener(this);
        // CLEAR mode makes whatever the indicator draws with this paint erase the mask to
        // transparent.
        erasePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        // Clears the will-not-draw flag that a ViewGroup has by default, so this view takes the
        // full drawing path.
        setWillNotDraw(false);
        // Focusable in touch mode so that requestFocus in show succeeds and the back key reaches
        // dispatchKeyEvent.
        setFocusableInTouchMode(true);
        // Starts from a default config, so a later config that leaves a value unset keeps these
        // defaults.
        setConfig(new ShowcaseConfig());
    }

    /**
     * Applies the values the config has set; -1 and null mean unset and keep this step's own.
     */
    void setConfig(ShowcaseConfig config) {
        if (config.getDelay() >= 0) {
            delay = config.getDelay();
        }
        if (config.getDuration() >= 0) {
            fadeDuration = config.getDuration();
        }
        if (config.getIndicator() != null) {
            indicator = config.getIndicator();
        }
        if (config.getDismissOnTouch() != null) {
            dismissOnTouch = config.getDismissOnTouch();
        }
        if (config.getTypeface() != null) {
            titleView.setTypeface(config.getTypeface());
            contentView.setTypeface(config.getTypeface());
            dismissView.setTypeface(config.getTypeface());
            skipView.setTypeface(config.getTypeface());
        }
        // Colours have no unset value: each config applied replaces the mask colour and the text
        // colours, and its detail colour also goes to the dismiss and skip text.
        maskColor = config.getBackgroundColor();
        titleView.setTextColor(config.getTitleColor());
        contentView.setTextColor(config.getDetailColor());
        dismissView.setTextColor(config.getDetailColor());
        skipView.setTextColor(config.getDetailColor());
    }

    void setDismissListener(DismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    /**
     * Adds the overlay to the activity's decor view after the delay.
     */
    void show(Activity activity) {
        final ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
        // An 8 dp stroke, e.g. 22 px on a screen of density 2.75 after rounding.
        indicator.setStrokeWidth(Math.round(8 * getResources().getDisplayMetrics().density));
        // Posted to the decor view, so the overlay is added on the main thread after delay ms; a
        // delay of 0 still waits for the next message.
        decorView.postDelayed(new Runnable() {
            @Override
            public void run() {
                decorView.addView(ShowCase.this, new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                requestFocus();
                // With a fade the overlay starts transparent and animates to opaque; otherwise it
                // appears at once.
                if (fadeDuration > 0) {
                    setAlpha(0f);
                    animate().alpha(1f).setDuration(fadeDuration);
                }
            }
        }, delay);
    }

    public void dismiss(boolean skipped) {
        ViewGroup parent = (ViewGroup) getParent();
        // A view that was never attached or is already dismissed does nothing here, so the
        // listener hears of each showing at most once.
        if (parent == null) {
            return;
        }
        parent.removeView(this);
        if (dismissListener != null) {
            dismissListener.onDismissed(this, skipped);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (target != null) {
            Rect bounds = target.getBounds();
            int[] location = new int[2];
            getLocationInWindow(location);
            // Subtracts this overlay's position in the window from the target's bounds centre,
            // e.g. centre (540, 300) and overlay at (0, 63) give (540, 237).
            targetX = bounds.centerX() - location[0];
            targetY = bounds.centerY() - location[1];
            indicator.updateBounds(target);
        } else {
            // Without a target, the indicator and the text are placed around the middle of the
            // overlay.
            targetX = getWidth() / 2;
            targetY = getHeight() / 2;
        }
        // The text goes below a target in the upper half and above one in the lower half.
        int reach = indicator.getHeight() / 2 + Math.round(16 * getResources().getDisplayMetrics().density);
        int boxHeight = contentBox.getMeasuredHeight();
        // Clamped to the overlay: with height 2000, reach 100 and a box of 400, a target at y 1500
        // puts the top at 1000 and one at y 300 puts it at 400.
        int boxTop = targetY > getHeight() / 2
                ? Math.max(0, targetY - reach - boxHeight)
                : Math.min(getHeight() - boxHeight, targetY + reach);
        // Only the vertical position changes; left and right keep what super.onLayout gave.
        contentBox.layout(contentBox.getLeft(), boxTop, contentBox.getRight(), boxTop + boxHeight);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Mask and cut-out are drawn into an offscreen layer, so the clearing paint erases only
        // the mask; after the restore, the title and buttons are drawn over it.
        int layer = canvas.saveLayer(0, 0, getWidth(), getHeight(), null);
        canvas.drawColor(maskColor);
        indicator.draw(canvas, erasePaint, targetX, targetY);
        canvas.restoreToCount(layer);
        super.dispatchDraw(canvas);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The overlay takes every touch, so the screen under it stays still while it shows.
        if (dismissOnTouch && event.getAction() == MotionEvent.ACTION_UP) {
            // Dismissal happens when the finger lifts; down and move events are consumed with no
            // effect.
            dismiss(false);
        }
        return true;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // When cancelable, back is consumed on both down and up but dismisses only on up;
        // otherwise keys go through normal dispatch.
        if (cancelable && event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (event.getAction() == KeyEvent.ACTION_UP) {
                dismiss(false);
            }
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    public void onClick(View v) {
        // Only the skip button reports skipped, which ShowCaseSequence treats as the end of the
        // whole sequence.
        dismiss(v == skipView);
    }

    public static class Builder {

        /**
         * The builder fills this one instance directly, and build returns that same view every
         * time.
         */
        private final ShowCase showCase;

        public Builder(Activity activity) {
            showCase = new ShowCase(activity);
        }

        public Builder setTarget(View view) {
            showCase.target = new BoundsHolder(view);
            return this;
        }

        public Builder setTitle(CharSequence title) {
            showCase.titleView.setText(title);
            return this;
        }

        public Builder setNextText(CharSequence nextText) {
            showCase.dismissView.setText(nextText);
            return this;
        }

        public Builder useCircle() {
            // A config with an indicator, applied later by the sequence, replaces this circle.
            showCase.indicator = new CircleIndicator(0);
            return this;
        }

        public Builder setSkipEnabled(boolean skipEnabled) {
            // GONE takes the skip button out of the layout entirely.
            showCase.skipView.setVisibility(skipEnabled ? View.VISIBLE : View.GONE);
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            showCase.cancelable = cancelable;
            return this;
        }

        public Builder setDismissOnTouch(boolean dismissOnTouch) {
            showCase.dismissOnTouch = dismissOnTouch;
            return this;
        }

        public ShowCase build() {
            return showCase;
        }
    }
}
