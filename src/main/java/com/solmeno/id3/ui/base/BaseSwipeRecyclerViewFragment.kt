/*
 * An abstract fragment that inflates its data-binding layout and, once the view exists, configures
 * a SuperRecyclerView from values the subclass supplies. onCreateView stores the binding before
 * calling initViews and initListeners. onViewCreated then runs initRecyclerView, which installs
 * the layout manager, the optional decoration, the swipe adapter wrapped in a WrapperAdapter, and
 * refresh and load-more listeners if they are enabled. Every row is inflated from layoutId2, and
 * its model comes from createItemModel.
 */
package com.solmeno.id3.ui.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import com.libra.superrecyclerview.SuperRecyclerView
import com.libra.superrecyclerview.WrapperAdapter
import androidx.databinding.DataBindingUtil as BindingInflater

abstract class BaseSwipeRecyclerViewFragment<B :ViewDataBinding> : BaseBindingFragment<B>() {
    /**
     * Row layout that the default adapter inflates for every item. getLayoutId() is the fragment's
     * own layout.
     */
    abstract val layoutId2: Int

    /**
     * Null until initRecyclerView runs. It keeps the unwrapped adapter, while the recycler view
     * receives it inside a WrapperAdapter.
     */
    var adapter :SwipeAdapter?= null

    abstract val recyclerView :SuperRecyclerView

    abstract fun createLayoutManager(): androidx.recyclerview.widget.RecyclerView.LayoutManager

    open val itemDecoration: androidx.recyclerview.widget.RecyclerView.ItemDecoration? = null

    open fun onRefresh(){}

    open fun onLoadMore(overallItemsCount: Int, itemsBeforeMore: Int, maxLastVisiblePosition: Int){}

    abstract fun createItemModel(position: Int, item: Any?,binding :ViewDataBinding): BaseXmlModel

    /**
     * Both flags are read only inside initRecyclerView, so an override must already have its value
     * by onViewCreated.
     */
    open val isRefreshEnabled = false

    open val isLoadMoreEnabled = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The binding is assigned before initViews and initListeners so that both can reach views
        // through it.
        val binding = BindingInflater.inflate<B>(inflater, getLayoutId(), container, false)
        this.binding = binding
        initViews()
        initListeners()
        return this.binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs after initViews and initListeners, so those two still see adapter as null.
        initRecyclerView()
    }



    open fun initRecyclerView(){
        recyclerView.setLayoutManager(createLayoutManager())

        itemDecoration?.let {
            recyclerView.addItemDecoration(it)
        }

        // Stored before wrapping so that subclasses keep a direct reference to the inner adapter.
        adapter = initSwipeAdapter()

        recyclerView.setAdapter(WrapperAdapter(context,adapter))

        // When refresh is disabled, no listener is set and onRefresh is never called from this
        // class.
        if (isRefreshEnabled) {
            recyclerView.setRefreshListener {
                onRefresh()
            }
        }

        if (isLoadMoreEnabled) {
            // The three counts are forwarded to onLoadMore unchanged.
            recyclerView.setOnMoreListener { overallItemsCount, itemsBeforeMore, maxLastVisiblePosition ->
                onLoadMore(
                    overallItemsCount,
                    itemsBeforeMore,
                    maxLastVisiblePosition
                )
            }
        }
    }

    open fun initSwipeAdapter(): SwipeAdapter {
        return object:SwipeAdapter() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SwipeViewHolder {
                // Each holder captures its own inflated binding, and createItemModel later
                // receives that same binding.
                val binding = BindingInflater.inflate<ViewDataBinding>(
                    LayoutInflater.from(
                        context
                    ), layoutId2, parent, false
                )
                return object:SwipeViewHolder(binding) {
                    override fun createModel(position: Int, item: Any?): BaseXmlModel {
                        return this@BaseSwipeRecyclerViewFragment.createItemModel(position,item,binding)
                    }
                }
            }
        }
    }



}
