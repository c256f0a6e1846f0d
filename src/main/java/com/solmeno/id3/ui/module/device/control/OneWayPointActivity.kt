/*
 * Controls a device through a single "operation" command, where 0 closes, 1 opens and 2 stops. In
 * normal mode each button sends that command through id3Sdk.doRequestDeviceControl behind a
 * loading dialog. In edit mode, taken from the "tag" extra, the buttons only record the chosen
 * value and highlight the matching icon, and the Done menu item returns it to the caller as a
 * Rule. loadOperationState relies on the extras that initView reads.
 */
package com.solmeno.id3.ui.module.device.control

import android.app.Activity
import android.content.Intent
import android.view.Menu
import android.view.MenuItem
import android.view.View
import com.solmeno.id3.sdk.data.Cmd
import com.solmeno.id3.sdk.data.Device
import com.solmeno.id3.sdk.data.Rule
import com.solmeno.id3.sdk.data.Timer
import com.solmeno.id3.sdk.service.ApiException
import com.solmeno.id3.ui.base.BaseBindingActivity
import com.solmeno.id3.ui.databinding.ActivityOneWayPointBinding
import com.solmeno.id3.ui.module.device.DeviceSettingActivity
import com.solmeno.id3.ui.module.device.control.xmlmodel.DeviceControlXmlModel
import com.draperhome.app.draper.R
import unnamed.DeviceUtils
import unnamed.ToastUtils
import unnamed.ContextUtils

open class OneWayPointActivity :
    BaseBindingActivity<ActivityOneWayPointBinding>() {

    /**
     * Created in initData only if it is still null; its click listeners are replaced on every
     * initData call.
     */
    var xmlModel: DeviceControlXmlModel? = null
    var device: Device? = null
    var editMode: Boolean = false
    /**
     * Searched by device mac in edit mode; when it is non-null the timer is never consulted, even
     * if the list is empty.
     */
    var rules: ArrayList<Rule>? = null
    var timer: Timer? = null
    /**
     * Operation code of 0, 1 or 2; it defaults to 0, so close is highlighted when no saved command
     * is found.
     */
    var operation = 0

    override fun getLayoutId(): Int = R.layout.activity_one_way_point

    override fun initView() {
        val extras = intent
        // A missing extra yields null, while an extra of another type throws ClassCastException.
        device = extras.getSerializableExtra("object") as Device?
        editMode = extras.getBooleanExtra("tag", false)
        rules = extras.getSerializableExtra("extra") as ArrayList<Rule>?
        timer = extras.getSerializableExtra("from") as Timer?

        device?.let {
            title = DeviceUtils.getDeviceDisplayName(it)
        }
    }

    override fun initListeners() {
        loadOperationState()
    }

    override fun initData() {
        if (xmlModel == null) {
            xmlModel = DeviceControlXmlModel()
        }
        // favClick is wired to close (0), upClick to open (1) and stopClick to stop (2).
        xmlModel!!.favClick = View.OnClickListener { v -> onDownClick(v) }
        xmlModel!!.upClick = View.OnClickListener { v -> onUpClick(v) }
        xmlModel!!.stopClick = View.OnClickListener { v -> onStopClick(v) }
        xmlModel!!.loading.set(editMode)
        binding!!.setModel(xmlModel)
    }

    private fun onDownClick(v: View?) = sendCloseCommand()
    private fun onUpClick(v: View?) = sendOpenCommand()
    private fun onStopClick(v: View?) = sendStopCommand()

    /**
     * Does nothing when device is null. In edit mode it records 0 instead of sending anything.
     */
    fun sendCloseCommand() {
        if (device != null) {
            if (editMode) {
                operation = 0
                updateButtonIcons()
            } else {
                val cmdList = ArrayList<Cmd>()
                cmdList.add(Cmd.Factory.createCmd("operation", 0))
                showDefaultLoading()
                addSubscription(
                    id3Sdk.doRequestDeviceControl(device!!.mac, device!!.deviceType, cmdList)
                        .success { result -> onCloseSuccess(result) }
                        .error { e -> onCloseError(e) }
                )
            }
        }
    }

    /**
     * The success handlers only dismiss the dialog; no local state changes after a command
     * succeeds.
     */
    private fun onCloseSuccess(result: Boolean?) {
        hideLoadingDialog()
    }

    private fun onCloseError(e: ApiException?) {
        hideLoadingDialog()
        // The error toast appears only while id3Sdk.isMqttConnected is true; otherwise the failure
        // just closes the dialog.
        if (id3Sdk.isMqttConnected) ToastUtils.showToast(this, e?.message)
    }

    fun sendStopCommand() {
        if (device != null) {
            if (editMode) {
                operation = 2
                updateButtonIcons()
            } else {
                showDefaultLoading()
                val cmdList = ArrayList<Cmd>()
                cmdList.add(Cmd.Factory.createCmd("operation", 2))
                addSubscription(
                    id3Sdk.doRequestDeviceControl(device!!.mac, device!!.deviceType, cmdList)
                        .success { result -> onStopSuccess(result) }
                        .error { e -> onStopError(e) }
                )
            }
        }
    }

    private fun onStopSuccess(result: Boolean?) {
        hideLoadingDialog()
    }

    private fun onStopError(e: ApiException?) {
        hideLoadingDialog()
        if (id3Sdk.isMqttConnected) ToastUtils.showToast(this, e?.message)
    }

    fun sendOpenCommand() {
        if (device != null) {
            if (editMode) {
                operation = 1
                updateButtonIcons()
            } else {
                val cmdList = ArrayList<Cmd>()
                cmdList.add(Cmd.Factory.createCmd("operation", 1))
                showDefaultLoading()
                addSubscription(
                    id3Sdk.doRequestDeviceControl(device!!.mac, device!!.deviceType, cmdList)
                        .success { result -> onOpenSuccess(result) }
                        .error { e -> onOpenError(e) }
                )
            }
        }
    }

    private fun onOpenSuccess(result: Boolean?) {
        hideLoadingDialog()
    }

    private fun onOpenError(e: ApiException?) {
        hideLoadingDialog()
        if (id3Sdk.isMqttConnected) ToastUtils.showToast(this, e?.message)
    }

    /**
     * Runs only in edit mode and restores the saved operation from the first rule whose mac
     * matches the device, or, when rules is null, from the timer's rule.
     */
    fun loadOperationState() {
        if (editMode) {
            if (device != null) {
                if (rules != null) {
                    if (rules!!.size > 0) {
                        for (rule in rules!!) {
                            if (rule.mac == device!!.mac) {
                                val cmd = rule.getCmd("operation")
                                if (cmd != null) {
                                    // The data goes through a string and a double so a value such
                                    // as 2.0 becomes "2.0", then 2.0, then 2. A non-numeric string
                                    // throws NumberFormatException.
                                    operation = cmd.data.toString().toDouble().toInt()
                                }
                                // Stops at the first matching mac even if that rule has no
                                // operation command, so later rules for the same device are
                                // ignored.
                                break
                            }
                        }
                    }
                } else if (timer != null) {
                    val rule = timer!!.rule
                    if (rule != null) {
                        val cmd = rule.getCmd("operation")
                        if (cmd != null) {
                            operation = cmd.data.toString().toDouble().toInt()
                        }
                    }
                }
            }

            // Runs even when nothing matched, which shows the default operation 0 highlighted.
            updateButtonIcons()
        }
    }

    /**
     * Resets all three buttons to their normal icons, then highlights the one for the current
     * operation. The first button is close, the second stop and the third open. A value outside 0
     * to 2 leaves none highlighted.
     */
    fun updateButtonIcons() {
        binding!!.thirdButton.setImageDrawable(ContextUtils.getDrawable(this, R.drawable.ic_curtain_open))
        binding!!.secondButton.setImageDrawable(ContextUtils.getDrawable(this, R.drawable.ic_curtain_stop))
        binding!!.firstButton.setImageDrawable(ContextUtils.getDrawable(this, R.drawable.ic_curtain_close))

        when (operation) {
            0 -> binding!!.firstButton.setImageDrawable(ContextUtils.getDrawable(this, R.drawable.ic_curtain_close_p))
            1 -> binding!!.thirdButton.setImageDrawable(ContextUtils.getDrawable(this, R.drawable.ic_curtain_open_p))
            2 -> binding!!.secondButton.setImageDrawable(ContextUtils.getDrawable(this, R.drawable.ic_curtain_stop_p))
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (Activity.RESULT_OK == resultCode) {
            if (requestCode == 5) {
                // When the result carries "tag" as true, this screen just closes. Otherwise it
                // re-fetches the device by mac, starts the device's screen through DeviceUtils and
                // closes.
                if (data != null && data.getBooleanExtra("tag", false)) {
                    finish()
                } else if (device != null) {
                    device = id3Sdk.getDevice(device!!.mac)
                    DeviceUtils.startDeviceActivity(this, device)
                    finish()
                }
            }
        }
    }

    /**
     * Item ids 2 and 3 are the ones onOptionsItemSelected handles. Normal mode shows the more icon
     * only when the current home is not shared, and edit mode shows Done.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        if (!editMode) {
            if (!DeviceUtils.isCurrentHomeShared()) {
                menu.add(Menu.CATEGORY_SYSTEM, 2, 2, "")
                    .setIcon(R.drawable.ic_more)
                    .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
            }
        } else {
            menu.add(Menu.CATEGORY_SYSTEM, 3, 3, getString(R.string.done))
                .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        }

        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            2 -> DeviceSettingActivity.start(this, device)
            // Builds a Rule from the device's fields plus the recorded operation and returns it
            // under "extra"; device must be non-null here or the !! throws.
            3 -> {
                val rule = Rule()
                rule.mac = device!!.mac
                rule.deviceType = device!!.deviceType
                rule.deviceAlias = device!!.deviceAlias
                rule.deviceOnline = device!!.deviceOnline
                rule.status = device!!.status
                rule.addCmd(Cmd.Factory.createCmd("operation", operation))

                val data = Intent()
                data.putExtra("extra", rule)

                setResult(Activity.RESULT_OK, data)
                finish()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Replaces the held device with the SDK's current copy on each start and closes the screen if
     * the SDK no longer returns it. A null device returns early and leaves the screen open.
     */
    override fun onStart() {
        super.onStart()
        if (device == null) return

        device = id3Sdk.getDevice(device!!.mac)
        if (device == null) finish()
    }
}
