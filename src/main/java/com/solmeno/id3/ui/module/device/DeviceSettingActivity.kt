package com.solmeno.id3.ui.module.device

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import com.solmeno.id3.sdk.data.AppVersion
import com.solmeno.id3.sdk.data.Cmd
import com.solmeno.id3.sdk.data.Device
import com.solmeno.id3.sdk.data.Room
import com.solmeno.id3.sdk.data.Timer
import com.solmeno.id3.sdk.service.ApiException
import com.solmeno.id3.ui.base.BaseAdapter
import com.solmeno.id3.ui.base.BaseBindingActivity
import com.solmeno.id3.ui.base.BaseBindingViewHolder
import com.solmeno.id3.ui.base.BaseXmlModel
import com.solmeno.id3.ui.databinding.ActivityDeviceSettingBinding
import com.solmeno.id3.ui.module.home.NameActivity
import com.solmeno.id3.ui.module.home.PictureActivity
import com.solmeno.id3.ui.module.hub.HubUpdateActivity
import com.solmeno.id3.ui.module.room.RoomChooseActivity
import com.solmeno.id3.ui.module.timer.TimerSettingActivity
import com.solmeno.id3.ui.module.timer.xmlmodel.TimerManageXmlModel
import com.solmeno.id3.ui.module.device.xmlmodel.DeviceSettingXmlModel
import com.solmeno.id3.ui.view.CustomDialog
import com.draperhome.app.draper.R
import androidx.databinding.DataBindingUtil as BindingInflater
import unnamed.DeviceUtils
import unnamed.ImageLoader

/**
 * Settings of one device: picture, name, room, Wi-Fi network (Wi-Fi curtains), direction and
 * limits (devices with position), saved positions, firmware, mode (devices on a hub), the
 * device's timers, and delete.
 *
 * Started with "object" = device and "extra" = room. A room given for a device that is still
 * unassigned (a device just added from a room) is where the device is put. Any change sets
 * RESULT_OK; a delete also puts "tag" = true, so the control screen that asked (request 5)
 * closes.
 */
class DeviceSettingActivity : BaseBindingActivity<ActivityDeviceSettingBinding>() {
    private var device: Device? = null
    private var room: Room? = null
    private val xmlModel: DeviceSettingXmlModel by lazy { DeviceSettingXmlModel() }
    private val timers = ArrayList<Timer>()

    override fun getLayoutId(): Int = R.layout.activity_device_setting

    override fun initView() {
        device = intent.getSerializableExtra("object") as Device?
        room = intent.getSerializableExtra("extra") as Room?
    }

    override fun initData() {
        xmlModel.iconClick = View.OnClickListener { PictureActivity.start(this, ImageLoader.deviceImageType()) }
        xmlModel.nameClick = View.OnClickListener { NameActivity.start(this, xmlModel.name.get(), 1) }
        xmlModel.roomClick = View.OnClickListener { chooseRoom() }
        xmlModel.subtitleClick = View.OnClickListener { DeviceUpdateWifiCurtainActivity.start(this, device) }
        // Direction and both limits are set again in the limit wizard, which ends in a new
        // settings screen, so this one closes.
        xmlModel.confirmClick = View.OnClickListener {
            DevicePositionActivity.start(this, device, xmlModel.room.get())
            finish()
        }
        xmlModel.stateClick = View.OnClickListener { DevicePositionActivity.startOpen(this, device) }
        xmlModel.savedClick = View.OnClickListener { DevicePositionActivity.startClose(this, device) }
        xmlModel.statusClick = View.OnClickListener { DevicePositionActivity.startFavorite(this, device) }
        xmlModel.valueClick = View.OnClickListener { checkFirmware() }
        xmlModel.modeClick = View.OnClickListener { chooseMode() }
        xmlModel.addTimerClick = View.OnClickListener { addTimer() }
        xmlModel.deleteClick = View.OnClickListener { confirmDelete() }

        val current = id3Sdk.getRoom(device)
        val given = room
        if (current == null && given != null && !DeviceUtils.isUnassignedRoom(this, given)) {
            bindToRoom(given)
        }
        xmlModel.room.set(current ?: DeviceUtils.getUnassignedRoom(this))

        binding?.recyclerView?.layoutManager = LinearLayoutManager(this)
        binding?.recyclerView?.adapter = timerAdapter
        binding?.setModel(xmlModel)
    }

    override fun onStart() {
        super.onStart()
        // Values changed on other screens (limits, Wi-Fi, firmware, timers) show on return.
        device = id3Sdk.getDevice(device?.mac) ?: device
        showDevice()
        timers.clear()
        timers.addAll(DeviceUtils.sortTimers(id3Sdk.getDeviceTimerList(device?.mac)))
        timerAdapter.setData(timers)
    }

    private fun showDevice() {
        val device = device
        title = DeviceUtils.getDeviceDisplayName(device)
        xmlModel.device.set(ImageLoader.loadImage(this, device?.deviceLogo, ImageLoader.deviceImageType()))
        xmlModel.name.set(DeviceUtils.getDeviceDisplayName(device))
        xmlModel.header.set(device?.mac)
        xmlModel.infoVisible.set(device?.isOnline != true)
        xmlModel.infoText.set(getString(R.string.offline))
        // Wi-Fi network: Wi-Fi curtains only.
        xmlModel.hint.set("22000000" == device?.deviceType)
        xmlModel.subtitle.set(device?.ssid)
        // Direction, limits and the saved positions: devices that have a position.
        val positionable = DeviceUtils.isWirelessSupported(device)
        xmlModel.detail.set(positionable)
        xmlModel.extra.set(positionable)
        // Limits count as saved once the device reports a set state (3, or 4 with the favorite
        // position too), or has just reported saving that position.
        xmlModel.state.set(DeviceUtils.isMovingState(device) || DeviceUtils.isTopPositionSet(device))
        xmlModel.saved.set(DeviceUtils.isMovingState(device) || DeviceUtils.isBottomPositionSet(device))
        xmlModel.status.set(DeviceUtils.isReversing(device) || DeviceUtils.isFavoritePositionSet(device))
        xmlModel.visible.set(!TextUtils.isEmpty(device?.fwVersion))
        xmlModel.value.set(device?.fwVersion)
        // Mode: devices paired with a hub.
        xmlModel.lock.set(id3Sdk.getParentDeviceByChild(device?.mac) != null)
        xmlModel.mode.set(resources.getStringArray(R.array.device_switch_mode)[modeIndex()])
    }

    /** 0 = two-way (wirelessMode 1), 1 = one-way. */
    private fun modeIndex(): Int = if (DeviceUtils.isWirelessMode(device)) 0 else 1

    private val timerAdapter: BaseAdapter by lazy {
        object : BaseAdapter() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseBindingViewHolder {
                val itemBinding = BindingInflater.inflate<ViewDataBinding>(
                    LayoutInflater.from(this@DeviceSettingActivity), R.layout.item_time_manage, parent, false
                )
                return object : BaseBindingViewHolder(itemBinding) {
                    override fun createModel(position: Int, item: Any?): BaseXmlModel = createTimerModel(item as Timer)
                }
            }
        }
    }

    private fun createTimerModel(timer: Timer): BaseXmlModel {
        val model = TimerManageXmlModel()
        model.timeText.set(
            when {
                timer.isSunrise -> getString(R.string.Sunrise)
                timer.isSunset -> getString(R.string.Sunset)
                else -> DeviceUtils.formatTime(this, timer.hour, timer.minite)
            }
        )
        model.ruleText.set(DeviceUtils.getRepeatText(this, timer))
        model.itemClick = View.OnClickListener { TimerSettingActivity.launchForDevice(this, timer, device) }
        return model
    }

    private fun addTimer() {
        if (DeviceUtils.isTimerLimitReached()) {
            CustomDialog.showMessage(this, getString(R.string.max_limit_timer))
            return
        }
        TimerSettingActivity.launchForDevice(this, null, device)
    }

    private fun rename(name: String?) {
        if (TextUtils.isEmpty(name)) {
            CustomDialog.showMessage(this, getString(R.string.dialog_message_input_name))
            return
        }
        if (name == device?.deviceAlias) {
            return
        }
        // Names are unique across every home, without regard to case; changing only the case of
        // the device's own name is allowed.
        if (!name.equals(device?.deviceAlias, true) && DeviceUtils.hasDeviceWithName(name)) {
            CustomDialog.showMessage(this, getString(R.string.dialog_message_name_exist))
            return
        }
        updateDevice(name, device?.deviceLogo)
    }

    private fun updateDevice(alias: String?, logo: String?) {
        showDefaultLoading()
        addSubscription(
            id3Sdk.doRequestDeviceUpdateInHome(device?.mac, device?.deviceType, alias, logo, id3Sdk.currentHome?.code)
                .success {
                    hideLoadingDialog()
                    device?.deviceAlias = alias
                    device?.deviceLogo = logo
                    showDevice()
                    setResult(RESULT_OK)
                }
                .error { onError(it) }
        )
    }

    private fun chooseRoom() {
        RoomChooseActivity.roomSelectListener = { chosen ->
            if (chosen != null) {
                bindToRoom(chosen)
            }
        }
        val intent = Intent(this, RoomChooseActivity::class.java)
        intent.putExtra("object", xmlModel.room.get())
        startActivityForResult(intent, 3)
    }

    /** The room chooser, when open, hears the outcome and closes on success. */
    private fun bindToRoom(target: Room) {
        // the bind sets the room's whole device list, so the room keeps the devices it has
        val devices = (id3Sdk.getDeviceListInRoom(target.code) ?: ArrayList()).apply { add(device ?: return) }
        addSubscription(
            id3Sdk.doRequestBindDeviceToRoom(target.code, devices)
                .success {
                    xmlModel.room.set(target)
                    setResult(RESULT_OK)
                    RoomChooseActivity.sharedNotifier?.ok?.invoke()
                }
                .error { RoomChooseActivity.sharedNotifier?.fail?.invoke(it?.message) }
        )
    }

    private fun chooseMode() {
        DeviceSwitchModeActivity.start(this, modeIndex()) { position -> switchMode(position) }
    }

    /** Sends the picked mode as wirelessMode (position + 1); the mode list hears the outcome. */
    private fun switchMode(position: Int) {
        val params: ArrayList<Cmd.DataCmd<Any>> = ArrayList()
        params.add(Cmd.Factory.createCmd("wirelessMode", position + 1))
        addSubscription(
            id3Sdk.doRequestDeviceControl(device?.mac, device?.deviceType, params)
                .success {
                    xmlModel.mode.set(resources.getStringArray(R.array.device_switch_mode)[position])
                    setResult(RESULT_OK)
                    DeviceSwitchModeActivity.noti?.ok?.invoke()
                }
                .error { DeviceSwitchModeActivity.noti?.fail?.invoke(it?.message) }
        )
    }

    private fun checkFirmware() {
        if (device?.isOnline != true) {
            CustomDialog.showMessage(this, getString(R.string.dialog_message_device_offline))
            return
        }
        xmlModel.progress.set(true)
        addSubscription(
            id3Sdk.doRequestDeviceVersion("", device?.mac, device?.deviceType)
                .success { onVersionLoaded(it) }
                .error {
                    xmlModel.progress.set(false)
                    CustomDialog.showMessage(this, it?.message)
                }
        )
    }

    /** No newer version (none given, or the one installed) means the firmware is current. */
    private fun onVersionLoaded(version: AppVersion) {
        xmlModel.progress.set(false)
        val last = version.lastVersion
        if (last.isNullOrBlank() || last == device?.fwVersion) {
            CustomDialog.showDialog(this, getString(R.string.reminder), getString(R.string.dialog_message_device_version_isnew))
            return
        }
        CustomDialog.showConfirm(
            this,
            getString(R.string.dialog_title_tips),
            getString(R.string.dialog_message_device_version, version.description ?: last)
        ) { _, _ -> HubUpdateActivity.start(this, device, version) }
    }

    private fun confirmDelete() {
        CustomDialog.showConfirm(
            this,
            getString(R.string.dialog_title_delete_device),
            getString(R.string.dialog_message_delete_device),
            getString(R.string.delete)
        ) { _, _ -> deleteDevice() }
    }

    private fun deleteDevice() {
        val target = device ?: return
        showDefaultLoading()
        addSubscription(
            id3Sdk.doRequestDeviceDelete(target)
                .success {
                    hideLoadingDialog()
                    setResult(RESULT_OK, Intent().putExtra("tag", true))
                    finish()
                }
                .error { onError(it) }
        )
    }

    private fun onError(e: ApiException?) {
        hideLoadingDialog()
        CustomDialog.showMessage(this, e?.message)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode != RESULT_OK || data == null) return
        when (requestCode) {
            1 -> rename(data.getStringExtra("object"))
            2 -> updateDevice(device?.deviceAlias, data.getIntExtra("picInex", 0).toString())
            // The firmware screen reports the version now installed.
            17 -> (data.getSerializableExtra("extra") as AppVersion?)?.lastVersion?.let {
                device?.fwVersion = it
                xmlModel.value.set(it)
            }
        }
    }

    /** Reports of this device (state, online, offline) refresh what the screen shows. */
    override fun didDeviceDataReceive(id: String?, name: String?, deviceCmds: ArrayList<Cmd.DataCmd<Any>>?) {
        refreshFrom(id)
    }

    override fun didDeviceOnline(id: String?, name: String?) {
        refreshFrom(id)
    }

    override fun didDeviceOffline(id: String?, name: String?) {
        refreshFrom(id)
    }

    private fun refreshFrom(mac: String?) {
        if (mac == null || mac != device?.mac) return
        runOnUiThread {
            device = id3Sdk.getDevice(mac) ?: device
            showDevice()
        }
    }

    companion object {
        /**
         * Request code 5, so a control screen learns of a delete ("tag" = true) or other change.
         * room is where a device still unassigned is put; null leaves it where it is.
         */
        fun start(activity: Activity?, device: Device?, room: Room? = null) {
            activity ?: return
            val intent = Intent(activity, DeviceSettingActivity::class.java)
            intent.putExtra("object", device)
            if (room != null) {
                intent.putExtra("extra", room)
            }
            activity.startActivityForResult(intent, 5)
        }
    }
}
