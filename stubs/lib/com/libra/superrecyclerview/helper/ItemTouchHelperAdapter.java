// Stand-in for com.libra.superrecyclerview.helper.ItemTouchHelperAdapter (library served by no registry).
package com.libra.superrecyclerview.helper;

public interface ItemTouchHelperAdapter {
    /** A dragged row wants to move; return true when the data was moved. */
    boolean onItemMove(int fromPosition, int toPosition);

    /** A row was swiped away. */
    void onItemDismiss(int position);
}
