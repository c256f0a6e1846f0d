/*
 * Abstract data-binding fragment that inflates a subclass layout and passes loading-dialog calls
 * to its host activity. initData runs in onCreate; onCreateView inflates the binding and calls
 * initViews and initListeners before returning the root. onDestroyView disposes subscriptions and
 * clears binding, tying both to the view rather than the fragment.
 */
package com.solmeno.id3.ui.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import com.solmeno.id3.sdk.ID3Sdk
import com.solmeno.id3.sdk.service.ApiObservable
import androidx.databinding.DataBindingUtil as BindingInflater

abstract class BaseBindingFragment<B : ViewDataBinding> : Fragment() {

    var binding: B? = null

    val subscriptions = arrayListOf<ApiObservable<*>>()

    val id3Sdk: ID3Sdk by lazy { ID3Sdk.getInstance() }

    fun showLoadingMessage(message: String) {
        // Does nothing when detached or when the host is not a BaseBindingActivity; the dialog is
        // cancelable with no timeout.
        if (isAdded && activity != null && activity is BaseBindingActivity<*>) {
            (activity as BaseBindingActivity<*>).showLoadingMessage(message)
        }
    }

    fun showDefaultLoading() {
        showLoadingMessage("")
    }

    fun hideLoadingDialog() {
        if (isAdded && activity != null && activity is BaseBindingActivity<*>) {
            (activity as BaseBindingActivity<*>).hideLoadingDialog()
        }
    }

    @LayoutRes
    abstract fun getLayoutId(): Int

    abstract fun initViews()
    open fun initListeners() {}
    open fun initData() {}

    abstract fun loadData()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initData()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // attachToParent is false because the fragment manager adds the returned view itself.
        binding = BindingInflater.inflate(LayoutInflater.from(context), getLayoutId(), container, false)
        initViews()
        initListeners()
        return binding?.root
    }

    override fun onDestroyView() {
        subscriptions.forEach {
            it.dispose()
        }
        // binding is null from here until the next onCreateView.
        binding = null
        super.onDestroyView()
    }

    fun <T> addSubscription(observable: ApiObservable<T>): ApiObservable<T> {
        subscriptions.add(observable)
        observable.subscribe()
        return observable
    }
}
