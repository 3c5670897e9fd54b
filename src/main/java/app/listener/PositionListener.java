/*
 * Adds a position-change callback to item clicks, reporting two positions alongside onItemClick.
 */
package app.listener;

public interface PositionListener extends ItemClickListener {
    void onPositionChanged(int position, int positionClick);
}
