/*
 * Shows and edits a hub's settings (name, Wi-Fi, firmware and deletion), either for an existing
 * hub or, when launched through startAdd, as the final step of adding one. initView reads the
 * Device, the add flag and the home id from intent extras, initData binds them to
 * HubSettingXmlModel, and onStart re-reads the device from the SDK each time the screen becomes
 * visible. Each server call goes through id3Sdk and addSubscription, with success and error
 * handlers that clear the loading dialog and then update the model, show a message or finish. A
 * firmware tap runs a chain: loadDeviceInfo, then checkFirmware, then onVersionLoaded.
 */
package com.solmeno.id3.ui.module.hub

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.text.TextUtils
import android.view.Menu
import android.view.MenuItem
import android.view.View
import com.solmeno.id3.sdk.data.AppVersion
import com.solmeno.id3.sdk.data.Device
import com.solmeno.id3.sdk.service.ApiException
import com.solmeno.id3.ui.app.Noti
import com.solmeno.id3.ui.base.BaseBindingActivity
import com.solmeno.id3.ui.databinding.ActivityHubSettingBinding
import com.solmeno.id3.ui.module.home.NameActivity
import com.solmeno.id3.ui.module.hub.xmlmodel.HubSettingXmlModel
import com.solmeno.id3.ui.view.CustomDialog
import com.draperhome.app.draper.R
import unnamed.DeviceUtils
import unnamed.StringUtils

class HubSettingActivity : BaseBindingActivity<ActivityHubSettingBinding>() {
    private var device: Device? = null
    /**
     * True only when started through startAdd. It then hides the back button, adds a Done menu
     * item and makes saving the name lead into a firmware offer.
     */
    private var addMode = false
    private var homeId: String? = null
    private val viewModel: HubSettingXmlModel by lazy { HubSettingXmlModel() }

    override fun getLayoutId(): Int = R.layout.activity_hub_setting

    override fun initView() {
        // The extras "object", "tag" and "extra" match the keys written by start and startAdd. A
        // key is omitted there when its value is null, so the reads here return null or false.
        device = intent.getSerializableExtra("object") as Device?
        addMode = intent.getBooleanExtra("tag", false)
        homeId = intent.getStringExtra("extra")
        if (addMode) {
            title = getString(R.string.add_hub)
        }
    }


    override fun initTitleBar() {
        super.initTitleBar()
        if (addMode) {
            setBackVisible(false)
        }
    }

    override fun initData() {
        if (!addMode) {
            viewModel.labelText.set(DeviceUtils.getDeviceDisplayName(device))
        }
        viewModel.statusText.set(device?.ssid)
        val home = id3Sdk.getHome(homeId)
        viewModel.titleText.set(home?.name)
        viewModel.detailText.set(device?.mac)
        viewModel.headerText.set(device?.fwVersion)
        // The click listeners are wired to the model's fields as they are named. clearAllFamilies
        // opens the Wi-Fi update screen, and onClickAction asks to delete the hub.
        viewModel.changeFirstRow = View.OnClickListener { onNameViewClick() }
        viewModel.clearAllFamilies = View.OnClickListener { onWifiClick() }
        viewModel.changeSecondRow = View.OnClickListener { onFirmwareClick() }
        viewModel.onClickAction = View.OnClickListener { onDeleteClick() }
        viewModel.visibleFlag.set(addMode)
        // updateEnabled is only set when a firmware version is known; otherwise it keeps its
        // default. The hub must be online and its version must be below
        // DeviceUtils.getFirmwareVersion(device).
        if (!viewModel.headerText.get().isNullOrEmpty()) {
            val firmwareVersion = DeviceUtils.getFirmwareVersion(device)
            viewModel.iconFlag.set(device?.isOnline == true && DeviceUtils.compareVersions(viewModel.headerText.get(), firmwareVersion) < 0)
        }
        binding?.setModel(viewModel)
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        if (addMode && menu != null) {
            // Item id 2 is the Done action. It exists only in add mode, so only that mode offers
            // it from the menu.
            menu.add(0, 2, 0, getString(R.string.done))
                ?.setShowAsActionFlags(MenuItem.SHOW_AS_ACTION_IF_ROOM)
        }
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Every selected item runs updateDeviceName; the item id is not checked.
        updateDeviceName()
        return super.onOptionsItemSelected(item)
    }

    private fun confirmDelete() {
        CustomDialog.showConfirm(
            this,
            getString(R.string.dialog_title_delete_hub),
            getString(R.string.dialog_message_delete_hub),
            getString(R.string.delete)
        ) { _, _ -> onDeleteConfirmed() }
    }

    private fun updateDeviceName() {
        // A name is required before the server call. An empty or null label stops here with a
        // prompt.
        if (TextUtils.isEmpty(viewModel.labelText.get())) {
            CustomDialog.showMessage(
                this,
                getString(R.string.dialog_message_input_name)
            )
            return
        }
        showDefaultLoading()
        addSubscription(
            id3Sdk.doRequestDeviceUpdateInHome(
                device?.mac,
                device?.deviceType,
                viewModel.labelText.get(),
                null,
                homeId
            ).success { onNameUpdated(it) }
                .error { onNameUpdateError(it) }
        )
    }

    override fun onStart() {
        super.onStart()
        if (device != null) {
            // The device is replaced by the SDK's copy looked up by MAC, so firmware and SSID
            // changes made on other screens show up on return. The update flag is recomputed only
            // when that copy has a firmware version.
            device = id3Sdk.getDevice(device?.mac)
            if (!TextUtils.isEmpty(device?.fwVersion)) {
                viewModel.headerText.set(device?.fwVersion)
                val firmwareVersion = DeviceUtils.getFirmwareVersion(device)
                viewModel.iconFlag.set(
                    device?.isOnline == true && !viewModel.headerText.get().isNullOrEmpty()
                            && DeviceUtils.compareVersions(viewModel.headerText.get(), firmwareVersion) < 0
                )
            }
            viewModel.statusText.set(device?.ssid)
        }
    }

    private fun renameDevice(result: String?) {
        val devices: MutableList<Device> = id3Sdk.getHostList(homeId)
        // This loop variable shadows the device field only inside the loop. The update request
        // below uses the activity's own device.
        for (device in devices) {
            if (device.deviceAlias != null && device.deviceAlias == result) {
                val noti: Noti? = NameActivity.getNoti()
                // A duplicate alias in the home's host list is reported through NameActivity's
                // Noti fail callback, and no request is sent.
                noti?.fail?.invoke(getString(R.string.dialog_message_name_exist))
                return
            }
        }
        addSubscription(
            id3Sdk.doRequestDeviceUpdateInHome(
                device?.mac,
                device?.deviceType,
                result,
                null,
                homeId
            ).success { onRenameSuccess(result) }
                .error { onRenameError(it) }
        )
    }

    private fun checkFirmware() {
        // The check is refused if the current device is offline, or if a previous device-info load
        // saw it offline (wasOffline).
        if (device?.isOnline == false || wasOffline) {
            CustomDialog.showMessage(
                this,
                getString(R.string.dialog_message_hub_offline)
            )
            return
        }
        // Signal levels 0 and 1 are too weak for a firmware check
        val rssiLevel = DeviceUtils.getSignalLevel(device)
        if (rssiLevel == 0 || rssiLevel == 1) {
            CustomDialog.showMessage(
                this,
                getString(R.string.dialog_message_hub_rssi_weak)
            )
            return
        }
        showDefaultLoading()
        addSubscription(
            id3Sdk.doRequestDeviceVersion("", device?.mac, device?.deviceType)
                .success { onVersionLoaded(it) }
                .error { onVersionError(it) }
        )
    }

    private fun loadVersion() {
        // This runs after a successful rename with no loading dialog. Any failure simply finishes
        // the activity.
        addSubscription(
            id3Sdk.doRequestDeviceVersion("", device?.mac, device?.deviceType)
                .success { showUpdateDialog(it) }
                .error { onVersionErrorFinish(it) }
        )
    }

    private fun loadDeviceInfo() {
        showDefaultLoading()
        addSubscription(
            id3Sdk.doRequestGetDeviceInfo(device?.mac, device?.deviceType)
                .success { onDeviceLoaded(it) }
                .error { onDeviceError(it) }
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (resultCode == RESULT_OK) {
            when (requestCode) {
                // Request code 2 is the code editName passes to NameActivity. The chosen name is
                // checked against existing aliases and only stored locally in labelText, so it
                // reaches the server when Done triggers updateDeviceName.
                2 -> {
                    val result = data?.getStringExtra("object")
                    val devices = id3Sdk.getHostList(homeId)
                    for (device in devices) {
                        if (device.deviceAlias != null && device.deviceAlias == result) {
                            CustomDialog.showMessage(
                                this,
                                getString(R.string.dialog_message_name_exist)
                            )
                            return
                        }
                    }
                    viewModel.labelText.set(result)
                }

                17 -> {
                    // Only a non-blank lastVersion that is below
                    // DeviceUtils.getFirmwareVersion(device) leaves the update enabled.
                    val version = data?.getSerializableExtra("extra") as AppVersion?
                    viewModel.headerText.set(version?.lastVersion)
                    val firmwareVersion = DeviceUtils.getFirmwareVersion(device)
                    viewModel.iconFlag.set(
                        version?.lastVersion != null && !StringUtils.isBlank(version.lastVersion) && DeviceUtils.compareVersions(
                            version.lastVersion, firmwareVersion
                        ) < 0
                    )
                }
            }
        }
    }

    private fun onNameViewClick() {
        editName(viewModel.labelText.get())
    }

    private fun onWifiClick() {
        openWifiUpdate()
    }

    private fun onFirmwareClick() {
        loadDeviceInfo()
    }

    private fun onDeleteClick() {
        confirmDelete()
    }

    private fun editName(name: String?) {
        // Both branches open NameActivity with request code 2. Outside add mode, a callback
        // renames the hub on the server at once through renameDevice.
        if (addMode) {
            NameActivity.start(this, name, 2)
        } else {
            NameActivity.start(this, name, 2) {
                renameDevice(it)
            }
        }
    }

    private fun showUpdateDialog(version: AppVersion) {
        // The comparison uses fwVersion.toString(), so a null fwVersion becomes the text "null"
        // and differs from any other lastVersion. A mismatch shows the update prompt; a match
        // finishes the activity directly.
        if (device?.fwVersion.toString() != version.lastVersion) {
            val dialog: Dialog? = CustomDialog.showConfirm(
                this,
                getString(R.string.dialog_title_tips),
                getString(R.string.dialog_message_version, version.description ?: "")
            ) { _, _ ->
                onUpdateConfirmed(version)
            }
            // When the prompt is dismissed, the activity finishes.
            dialog?.setOnDismissListener {
                onUpdateDismissed()
            }
        } else {
            finish()
        }
    }


    private fun onUpdateConfirmed(version: AppVersion) {
        // Passes the same device and the version that the prompt described.
        HubUpdateActivity.start(this@HubSettingActivity, device, version)
    }


    private fun onUpdateDismissed() {
        finish()
    }

    private fun onDeleteConfirmed() {
        showDefaultLoading()
        addSubscription(
            id3Sdk.doRequestDeviceDelete(device)
                .success { onDeleteSuccess(it) }
                .error { onDeleteError(it) }
        )
    }

    private fun openWifiUpdate() {
        HubUpdateWifiActivity.start(this, device)
    }

    private fun onNameUpdated(it: Device) {
        hideLoadingDialog()
        // Reached only after the rename request succeeds. The firmware offer follows the save.
        loadVersion()
    }

    private fun onNameUpdateError(it: ApiException?) {
        hideLoadingDialog()
        CustomDialog.showMessage(this, it?.message)
    }

    private fun onDeviceLoaded(it: Device) {
        // An offline report sets wasOffline, which blocks every later checkFirmware on this
        // screen. An online report does not clear it.
        if (!it.isOnline) {
            wasOffline = true
        }
        hideLoadingDialog()
        checkFirmware()
    }

    // Set once the hub has reported itself offline; firmware checks are refused afterwards
    private var wasOffline = false
    private fun onDeviceError(it: ApiException?) {
        hideLoadingDialog()
        // A failed info request still goes on to checkFirmware, which then uses whatever state the
        // device already has.
        checkFirmware()
    }

    private fun onVersionLoaded(it: AppVersion) {
        hideLoadingDialog()
        if (it.lastVersion?.contains(it.productLineCode) == false) {
            it.productLineCode
        }
        // This uses the same toString comparison as showUpdateDialog. Here a mismatch opens
        // HubUpdateActivity directly without a prompt, and a match only shows a reminder; the
        // activity stays open.
        if (device?.fwVersion.toString() != it.lastVersion) {
            HubUpdateActivity.start(this@HubSettingActivity, device, it)
        } else {
            CustomDialog.showDialog(
                this@HubSettingActivity,
                getString(R.string.reminder),
                getString(R.string.dialog_message_version_isnew)
            )
        }
    }

    private fun onVersionError(it: ApiException?) {
        hideLoadingDialog()
        CustomDialog.showMessage(this@HubSettingActivity, it?.message)
    }

    private fun onVersionErrorFinish(it: ApiException?) {
        // Used only by loadVersion, so after a name save the screen closes even when the version
        // lookup fails.
        finish()
    }

    private fun onDeleteSuccess(it: Boolean) {
        hideLoadingDialog()
        // The screen closes after the hub is deleted, because the device no longer exists for this
        // screen to show.
        finish()
    }

    private fun onDeleteError(it: ApiException?) {
        hideLoadingDialog()
        CustomDialog.showMessage(this@HubSettingActivity, it?.message)
    }

    private fun onRenameError(it: ApiException?) {
        val noti = NameActivity.getNoti()
        // The rename error is sent back to NameActivity through its Noti rather than shown here.
        noti?.fail?.invoke(it?.message)
    }

    private fun onRenameSuccess(result: String?) {
        // The label is updated only after the server accepts the name, and then NameActivity is
        // told it succeeded.
        viewModel.labelText.set(result)
        val noti = NameActivity.getNoti()
        noti?.ok?.invoke()
    }

    companion object {

        /**
         * Opens the screen for an existing hub. "tag" is not set, so addMode reads as false.
         */
        fun start(activity: Activity, device: Device?, homeId: String?) {
            val intent = Intent(activity, HubSettingActivity::class.java)
            if (device != null) {
                intent.putExtra("object", device)
            }
            if (homeId != null) {
                intent.putExtra("extra", homeId)
            }
            activity.startActivity(intent)
        }

        fun startAdd(activity: Activity, device: Device?, homeId: String?) {
            val intent = Intent(activity, HubSettingActivity::class.java)
            if (device != null) {
                intent.putExtra("object", device)
            }
            // This flag is the only difference from start. It switches the screen into add mode.
            intent.putExtra("tag", true)
            if (homeId != null) {
                intent.putExtra("extra", homeId)
            }
            activity.startActivity(intent)
        }
    }
}
