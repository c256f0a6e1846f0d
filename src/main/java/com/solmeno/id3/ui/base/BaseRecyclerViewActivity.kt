package com.solmeno.id3.ui.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.libra.superrecyclerview.SuperRecyclerView
import com.libra.superrecyclerview.WrapperAdapter
import androidx.databinding.DataBindingUtil as BindingInflater

/**
 * Screen built around a SuperRecyclerView (list with empty view and pull-to-refresh).
 *
 * onCreate runs: readIntentExtras, then the BaseBindingActivity steps, then initRecyclerView,
 * loadData and onReady.
 */
abstract class BaseRecyclerViewActivity<B : ViewDataBinding> : BaseBindingActivity<B>() {

    /** Made by createAdapter on first use. */
    val adapter: BaseAdapter by lazy { createAdapter() }

    /** The holder most recently made by the adapter's onCreateViewHolder. */
    var viewHolder: BaseBindingViewHolder? = null

    @LayoutRes
    abstract fun getItemLayoutId(): Int

    abstract fun getRecyclerView(): SuperRecyclerView

    abstract fun createItemModel(position: Int, item: Any?, binding: ViewDataBinding): BaseXmlModel

    open fun getSpanCount(): Int = 0

    abstract fun createLayoutManager(): RecyclerView.LayoutManager

    open fun getItemDecoration(): RecyclerView.ItemDecoration? = null

    open fun isRefreshEnabled(): Boolean = false

    /** Reads what the screen was started with; runs before any view exists. */
    open fun readIntentExtras() {}

    /** Loads the list's data; runs once the list is set up. */
    open fun loadData() {}

    /** Called with each row binding as its holder is made. */
    open fun adjustItemSize(itemBinding: ViewDataBinding) {}

    /** Last step of onCreate. */
    open fun onReady() {}

    override fun initView() {}

    override fun initData() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        readIntentExtras()
        super.onCreate(savedInstanceState)
        initRecyclerView()
        loadData()
        onReady()
    }

    open fun initRecyclerView() {
        getRecyclerView().setLayoutManager(createLayoutManager())
        getItemDecoration()?.let { getRecyclerView().addItemDecoration(it) }
        getRecyclerView().setAdapter(WrapperAdapter(this, adapter))
    }

    /** Rows inflate getItemLayoutId and take their model from createItemModel. */
    open fun createAdapter(): BaseAdapter = object : BaseAdapter() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseBindingViewHolder {
            val itemBinding = BindingInflater.inflate<ViewDataBinding>(
                LayoutInflater.from(this@BaseRecyclerViewActivity), getItemLayoutId(), parent, false
            )
            adjustItemSize(itemBinding)
            viewHolder = object : BaseBindingViewHolder(itemBinding) {
                override fun createModel(position: Int, item: Any?): BaseXmlModel {
                    return createItemModel(position, item, binding)
                }
            }
            return viewHolder!!
        }
    }
}
