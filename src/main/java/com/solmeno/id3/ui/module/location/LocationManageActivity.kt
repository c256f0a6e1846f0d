package com.solmeno.id3.ui.module.location

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.databinding.Observable
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.solmeno.id3.sdk.data.Home
import com.solmeno.id3.ui.base.BaseSingleRecyclerViewActivity
import com.solmeno.id3.ui.base.BaseXmlModel
import com.solmeno.id3.ui.databinding.ActivityLocationManageBinding
import com.solmeno.id3.ui.module.location.xmlmodel.LocationItemXmlModel
import com.solmeno.id3.ui.view.CustomDialog
import com.draperhome.app.draper.R
import unnamed.DeviceUtils

/**
 * The user's homes, the current one checked. Tapping a row (or its check box) makes that home the
 * current one; the edit icon opens its settings; the add button creates a home.
 */
class LocationManageActivity : BaseSingleRecyclerViewActivity<ActivityLocationManageBinding>() {

    companion object {
        fun start(activity: Activity) {
            activity.startActivity(Intent(activity, LocationManageActivity::class.java))
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_location_manage

    override fun getItemLayoutId(): Int = R.layout.item_location

    override fun getRecyclerView(): RecyclerView = binding!!.recyclerView

    override fun createLayoutManager(): RecyclerView.LayoutManager = LinearLayoutManager(this)

    override fun initListeners() {
        binding?.addButton?.setOnClickListener { addHome() }
    }

    /** Reloaded on every start, so homes added, renamed or deleted in LocationSetting show. */
    override fun onStart() {
        super.onStart()
        adapter.setData(id3Sdk.homeList)
    }

    override fun createItemModel(position: Int, item: Any?, binding: ViewDataBinding): BaseXmlModel {
        val model = LocationItemXmlModel()
        if (item is Home) {
            model.title.set(item.name)
            model.checked.set(item.code == id3Sdk.currentHome?.code)
            // The primary icon marks a home shared with this account by another one.
            model.showMenu.set(DeviceUtils.isHomeShared(item))
            model.visible.set(position < adapter.itemCount - 1)
            model.onClick = View.OnClickListener { selectHome(item) }
            model.onSecondaryClick = View.OnClickListener { LocationSettingActivity.start(this, item) }
            // The check box writes its state into checked: checking selects the home, and the
            // current home cannot be unchecked.
            model.checked.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                    if (model.checked.get()) {
                        selectHome(item)
                    } else if (item.code == id3Sdk.currentHome?.code) {
                        model.checked.set(true)
                    }
                }
            })
        }
        return model
    }

    private fun selectHome(home: Home) {
        if (home.code == id3Sdk.currentHome?.code) return
        id3Sdk.setCurrentHome(home.code)
        adapter.notifyDataSetChanged()
    }

    private fun addHome() {
        if (DeviceUtils.isHomeLimitReached()) {
            CustomDialog.showMessage(this, getString(R.string.max_limit_location))
            return
        }
        LocationSettingActivity.start(this, null)
    }
}
