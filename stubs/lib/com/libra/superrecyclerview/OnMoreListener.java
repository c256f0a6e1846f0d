// Stand-in for the SuperRecyclerView library's load-more listener (com.libra superrecyclerview, served by no registry).
package com.libra.superrecyclerview;

public interface OnMoreListener {
    /** Called when the list is scrolled near its end while no load is running. */
    void onMoreAsked(int overallItemsCount, int itemsBeforeMore, int maxLastVisiblePosition);
}
