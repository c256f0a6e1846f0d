/*
 * Wraps a row's data binding; bind sets the model from createModel on the binding and flushes it
 * immediately, so the default null model clears the variable.
 */
package com.solmeno.id3.ui.base

import androidx.databinding.ViewDataBinding
import com.libra.superrecyclerview.swipe.BaseSwipeAdapter

abstract class SwipeViewHolder(val binding :ViewDataBinding) : BaseSwipeAdapter.BaseSwipeableViewHolder(binding.root) {

    open fun createModel(position: Int, item: Any?): BaseXmlModel? {
        return null
    }
    open fun bind(position :Int,item :Any?){
        // data binding variable id of the item model
        binding.setVariable(2, createModel(position, item))
        binding.executePendingBindings()
    }
}
