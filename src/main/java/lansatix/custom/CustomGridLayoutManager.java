/*
 * Grid layout manager whose vertical scrolling can be switched off at runtime through a public
 * flag.
 */
package lansatix.custom;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

public class CustomGridLayoutManager extends GridLayoutManager {

    public boolean scrollEnabled = true;

    public CustomGridLayoutManager(Context context, int numColumns) {
        super(context, numColumns);
    }

    public void setScrollEnabled(boolean flag) {
        this.scrollEnabled = flag;
    }

    /**
     * Scrolling needs both the flag and the parent's own check, so clearing the flag stops it but
     * setting it cannot force it.
     */
    @Override
    public boolean canScrollVertically() {
        //Similarly you can customize "canScrollHorizontally()" for managing horizontal scroll
        return scrollEnabled && super.canScrollVertically();
    }

}
