package com.solmeno.id3.ui.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.libra.superrecyclerview.SuperRecyclerView
import com.libra.superrecyclerview.WrapperAdapter
import androidx.databinding.DataBindingUtil as BindingInflater

/**
 * Fragment built around a SuperRecyclerView. Once its view exists it runs onInit and then
 * initRecyclerView. With isRefreshEnabled, a pull runs onRefresh and then loadData.
 */
abstract class BaseRecyclerViewFragment<B : ViewDataBinding> : BaseBindingFragment<B>() {

    /** Made by createAdapter on first use. */
    val adapter: BaseAdapter by lazy { createAdapter() }

    /** The holder most recently made by the adapter's onCreateViewHolder. */
    var viewHolder: BaseBindingViewHolder? = null

    @LayoutRes
    abstract fun getItemLayoutId(): Int

    abstract fun getRecyclerView(): SuperRecyclerView

    abstract fun createLayoutManager(): RecyclerView.LayoutManager

    abstract fun createItemModel(position: Int, item: Any?, binding: ViewDataBinding): BaseXmlModel

    open fun getItemDecoration(): RecyclerView.ItemDecoration? = null

    open fun isRefreshEnabled(): Boolean = false

    open fun onRefresh() {}

    open fun onLoadMore() {}

    /** Runs when the view exists, before the list is set up. */
    open fun onInit() {}

    /** Runs when the view is destroyed. */
    open fun onRelease() {}

    /** Called with each row binding as its holder is made. */
    open fun adjustItemSize(itemBinding: ViewDataBinding) {}

    override fun initViews() {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onInit()
        initRecyclerView()
    }

    override fun onDestroyView() {
        onRelease()
        super.onDestroyView()
    }

    open fun initRecyclerView() {
        getRecyclerView().setLayoutManager(createLayoutManager())
        getItemDecoration()?.let { getRecyclerView().addItemDecoration(it) }
        getRecyclerView().setAdapter(WrapperAdapter(context, adapter))
        if (isRefreshEnabled()) {
            getRecyclerView().setRefreshListener {
                onRefresh()
                loadData()
            }
        }
    }

    /** Stops the pull-to-refresh indicator. */
    fun finishRefresh() {
        getRecyclerView().setRefreshing(false)
    }

    /** Rows inflate getItemLayoutId and take their model from createItemModel. */
    open fun createAdapter(): BaseAdapter = object : BaseAdapter() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseBindingViewHolder {
            val itemBinding = BindingInflater.inflate<ViewDataBinding>(
                LayoutInflater.from(parent.context), getItemLayoutId(), parent, false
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
