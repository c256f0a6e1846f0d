/*
 * Lists the current home's hubs using the base activity's adapter, with item_hub rows, this
 * RecyclerView and a vertical layout. onStart fills the adapter from the SDK's host list, and
 * createItemModel turns each entry into a row model. Online and offline callbacks update the
 * matching hub in place and redraw only its row. The add button checks the per-home hub limit
 * before opening HubAdd for this home.
 */
package com.solmeno.id3.ui.module.hub

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.solmeno.id3.sdk.data.Device
import com.solmeno.id3.ui.base.BaseSingleRecyclerViewActivity
import com.solmeno.id3.ui.base.BaseXmlModel
import com.solmeno.id3.ui.databinding.ActivityHubManageBinding
import com.solmeno.id3.ui.module.hub.xmlmodel.HubItemXmlModel
import com.solmeno.id3.ui.view.CustomDialog
import com.draperhome.app.draper.R
import unnamed.DeviceUtils
import unnamed.ImageLoader

/**
 * The hubs of the current home, with online state and the upgrade mark. A row's setting icon
 * opens HubSetting; the add button adds a hub (at most 5 per home).
 */
class HubManageActivity : BaseSingleRecyclerViewActivity<ActivityHubManageBinding>() {

    companion object {
        fun start(activity: Activity) {
            activity.startActivity(Intent(activity, HubManageActivity::class.java))
        }
    }

    /**
     * Read on every use, so it follows the current home if that changes while the screen is open.
     */
    private val homeCode: String?
        get() = id3Sdk.currentHome?.code

    override fun getLayoutId(): Int = R.layout.activity_hub_manage

    override fun getItemLayoutId(): Int = R.layout.item_hub

    override fun getRecyclerView(): RecyclerView = binding!!.recyclerView

    override fun createLayoutManager(): RecyclerView.LayoutManager = LinearLayoutManager(this)

    override fun initListeners() {
        binding?.addButton?.setOnClickListener { addHub() }
    }

    /** Reloaded on every start, so hubs added, renamed or deleted elsewhere show on return. */
    override fun onStart() {
        super.onStart()
        adapter.setData(id3Sdk.getHostList(homeCode))
    }

    override fun createItemModel(position: Int, item: Any?, binding: ViewDataBinding): BaseXmlModel {
        val model = HubItemXmlModel()
        // Items that are not a Device get an empty model.
        if (item is Device) {
            // An offline hub shows its display name followed by the offline label in brackets. For
            // example, "Hub" becomes "Hub(" plus the label plus ")".
            model.name.set(DeviceUtils.getDeviceDisplayName(item) +
                    if (item.isOnline) "" else "(" + getString(R.string.offline) + ")")
            model.icon.set(ImageLoader.loadImage(this, item.deviceLogo, ImageLoader.deviceImageType()))
            // With 3 hubs, rows 0 and 1 show a divider and row 2 does not.
            model.showDivider.set(position < adapter.itemCount - 1)
            model.sharedMode.set(DeviceUtils.isCurrentHomeShared())
            // The upgrade mark needs all four conditions: the home is not shared, the hub is
            // online, it reports a firmware version, and compareVersions gives a negative result
            // against getFirmwareVersion.
            model.showUpgrade.set(!model.sharedMode.get() && item.isOnline && !item.fwVersion.isNullOrEmpty() &&
                    DeviceUtils.compareVersions(item.fwVersion, DeviceUtils.getFirmwareVersion(item)) < 0)
            model.settingClick = View.OnClickListener { HubSettingActivity.start(this, item, homeCode) }
        }
        return model
    }

    private fun addHub() {
        if (DeviceUtils.isHostLimitReached(homeCode)) {
            CustomDialog.showMessage(this, getString(R.string.max_limit_hub))
            return
        }
        HubAddActivity.start(this, homeCode)
    }

    override fun didDeviceOnline(id: String?, name: String?) {
        refreshHub(id, 1)
    }

    override fun didDeviceOffline(id: String?, name: String?) {
        refreshHub(id, 0)
    }

    private fun refreshHub(mac: String?, online: Int) {
        // Matched by mac against the id from the callback. A hub that is not in the list is
        // ignored.
        val position = adapter.getData().indexOfFirst { it is Device && it.mac == mac }
        if (position >= 0) {
            (adapter.getItem(position) as Device).setDeviceOnline(online)
            adapter.notifyItemChanged(position)
        }
    }
}
