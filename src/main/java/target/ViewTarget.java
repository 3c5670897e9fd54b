package target;

import android.app.Activity;

import bounds.BoundsHolder;

/**
 * A show-case target: the view with the given id in the activity's layout.
 */
public class ViewTarget extends BoundsHolder {

    public ViewTarget(int viewId, Activity activity) {
        // findViewById returns null when the layout has no view with this id.
        super(activity.findViewById(viewId));
    }
}
