/*
 * View holder that puts the model built by createModel for each item into its binding and applies
 * it immediately.
 */
package com.solmeno.id3.ui.base

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

abstract class BaseBindingViewHolder(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root) {

    open fun createModel(position: Int, item: Any?): BaseXmlModel = BaseXmlModel()

    open fun bind(position: Int, item: Any?) {
        binding.setVariable(2, createModel(position, item))
        binding.executePendingBindings()
    }
}
