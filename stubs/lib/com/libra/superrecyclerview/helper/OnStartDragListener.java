// Stand-in for com.libra.superrecyclerview.helper.OnStartDragListener (library served by no registry).
package com.libra.superrecyclerview.helper;

import androidx.recyclerview.widget.RecyclerView;

public interface OnStartDragListener {
    /** A row's drag handle was touched; the implementor starts the ItemTouchHelper drag. */
    void onStartDrag(RecyclerView.ViewHolder viewHolder);
}
