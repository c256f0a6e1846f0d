// Stand-in for com.libra.superrecyclerview.swipe.BaseSwipeAdapter (library served by no registry): the adapter
// base whose view holders are BaseSwipeableViewHolder rows.
package com.libra.superrecyclerview.swipe;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseSwipeAdapter<VH extends BaseSwipeAdapter.BaseSwipeableViewHolder>
        extends RecyclerView.Adapter<VH> {

    public static class BaseSwipeableViewHolder extends RecyclerView.ViewHolder {
        public BaseSwipeableViewHolder(View itemView) {
            super(itemView);
        }
    }
}
