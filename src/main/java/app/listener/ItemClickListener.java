/*
 * Callback for a tap on an item, given its position, the tapped view and the item object.
 */
package app.listener;

import android.view.View;

public interface ItemClickListener {
    void onItemClick(int position, View view, Object item);
}
