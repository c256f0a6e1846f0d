package com.solmeno.id3.ui.base

import com.libra.superrecyclerview.swipe.BaseSwipeAdapter

/**
 * Adapter of BaseSwipeRecyclerViewFragment's list: rows are SwipeViewHolders made by the subclass
 * and bound with holder.bind(position, item).
 */
abstract class SwipeAdapter : BaseSwipeAdapter<SwipeViewHolder>() {

    val data: MutableList<Any?> = ArrayList()

    override fun getItemCount(): Int = data.size

    override fun onBindViewHolder(holder: SwipeViewHolder, position: Int) {
        holder.bind(position, data[position])
    }
}
