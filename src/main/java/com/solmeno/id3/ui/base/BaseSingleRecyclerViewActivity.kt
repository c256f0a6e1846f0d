package com.solmeno.id3.ui.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.libra.superrecyclerview.WrapperAdapter
import androidx.databinding.DataBindingUtil as BindingInflater

/**
 * Screen built around one RecyclerView whose rows are bound to models from createItemModel.
 *
 * onCreate runs: readIntentExtras, initState, then the BaseBindingActivity steps (layout,
 * initView, title bar, initData, initListeners), then initRecyclerView, initCountDownTimer and
 * onReady. The adapter is wrapped in a WrapperAdapter, so drag moves can be routed through it.
 */
abstract class BaseSingleRecyclerViewActivity<B : ViewDataBinding> : BaseBindingActivity<B>() {

    /** Made by createAdapter on first use, so it may be filled before the list is set up. */
    val adapter: BaseAdapter by lazy { createAdapter() }

    /** The holder most recently made by the adapter's onCreateViewHolder. */
    var viewHolder: BaseBindingViewHolder? = null

    @LayoutRes
    abstract fun getItemLayoutId(): Int

    abstract fun getRecyclerView(): RecyclerView

    abstract fun createLayoutManager(): RecyclerView.LayoutManager

    abstract fun createItemModel(position: Int, item: Any?, binding: ViewDataBinding): BaseXmlModel

    open fun getItemDecoration(): RecyclerView.ItemDecoration? = null

    /** Reads what the screen was started with; runs before any view exists. */
    open fun readIntentExtras() {}

    /** Sets up the screen's state before the views are bound. */
    open fun initState() {}

    /** Called with each row binding as its holder is made. */
    open fun adjustItemSize(itemBinding: ViewDataBinding) {}

    open fun initCountDownTimer() {}

    /** Last step of onCreate, once the list is set up. */
    open fun onReady() {}

    override fun initView() {}

    override fun initData() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        readIntentExtras()
        initState()
        super.onCreate(savedInstanceState)
        initRecyclerView()
        initCountDownTimer()
        onReady()
    }

    open fun initRecyclerView() {
        getRecyclerView().layoutManager = createLayoutManager()
        getItemDecoration()?.let { getRecyclerView().addItemDecoration(it) }
        getRecyclerView().adapter = WrapperAdapter(this, adapter)
    }

    /** Rows inflate getItemLayoutId and take their model from createItemModel. */
    open fun createAdapter(): BaseAdapter = object : BaseAdapter() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseBindingViewHolder {
            val itemBinding = BindingInflater.inflate<ViewDataBinding>(
                LayoutInflater.from(this@BaseSingleRecyclerViewActivity), getItemLayoutId(), parent, false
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
