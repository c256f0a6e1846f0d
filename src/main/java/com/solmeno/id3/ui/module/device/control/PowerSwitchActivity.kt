/*
 * Shows a two-button power switch for one device and keeps powerState, 0 for off and 1 for on, as
 * the single value that updateSwitchImages draws. Outside edit mode, a button tap sends an
 * "operation" command through id3Sdk, and device reports received in onStart or
 * didDeviceDataReceive refresh the highlight. In edit mode, taps only change powerState, which
 * starts from a matching rule or a timer passed in the intent. Done then returns a Rule carrying
 * that operation as the activity result. loadPowerState needs the device, rules and timer fields
 * that initView fills from the intent.
 */
package com.solmeno.id3.ui.module.device.control

import android.view.Menu
import android.view.MenuItem
import android.view.View

import com.solmeno.id3.sdk.data.Cmd
import com.solmeno.id3.sdk.data.Device
import com.solmeno.id3.sdk.data.Rule
import com.solmeno.id3.sdk.data.Timer
import com.solmeno.id3.ui.base.BaseBindingActivity
import com.solmeno.id3.ui.databinding.ActivityPowerSwitchBinding
import com.solmeno.id3.ui.module.device.DeviceSettingActivity
import com.solmeno.id3.ui.module.device.control.xmlmodel.DeviceControlXmlModel
import com.draperhome.app.draper.R

import unnamed.ContextUtils
import unnamed.DeviceUtils
import unnamed.ToastUtils

open class PowerSwitchActivity : BaseBindingActivity<ActivityPowerSwitchBinding>() {
    
    companion object {
        /**
         * Item ids offset from Menu.FIRST, matched again in onOptionsItemSelected to tell the two
         * items apart.
         */
        private const val MENU_MORE = Menu.FIRST + 1
        private const val MENU_DONE = Menu.FIRST + 2
    }
    
    /**
     * Created lazily in initData, so a model assigned earlier is kept.
     */
    var xmlModel: DeviceControlXmlModel? = null
    var device: Device? = null
    /**
     * Read from the "tag" extra and decides whether taps control the live device or only pick a
     * state for a rule.
     */
    var editMode = false
    /**
     * Read from the "extra" extra; when it is non-null it is used instead of timer, even if no
     * rule matches the device.
     */
    var rules: ArrayList<Rule>? = null
    var timer: Timer? = null
    /**
     * Values other than 0 or 1 leave the default images, with the off button highlighted.
     */
    var powerState = 0
    
    override fun getLayoutId(): Int {
        return R.layout.activity_power_switch
    }
    
    override fun initView() {
        val intent = intent
        device = intent.getSerializableExtra("object") as Device?
        editMode = intent.getBooleanExtra("tag", false)
        // Unchecked cast: the element type of the list is not verified here.
        rules = intent.getSerializableExtra("extra") as ArrayList<Rule>?
        timer = intent.getSerializableExtra("from") as Timer?
        device?.let { title = DeviceUtils.getDeviceDisplayName(it) }
    }
    
    override fun initData() {
        if (xmlModel == null) {
            xmlModel = DeviceControlXmlModel()
        }
        // Off sends operation 0 and on sends operation 1; in edit mode they only pick the state.
        xmlModel!!.offClick = View.OnClickListener { v -> onOffClick(v) }
        xmlModel!!.onClick = View.OnClickListener { v -> onOnClick(v) }
        xmlModel!!.loading.set(editMode)
        binding!!.setModel(xmlModel)
    }
    
    override fun initListeners() {
        loadPowerState()
    }
    
    // 编辑模式下从规则或定时器中读取已选的开关状态
    fun loadPowerState() {
        // Outside edit mode the images follow the device's reported state (showDeviceState).
        if (editMode) {
            // With no device, nothing is read, but the images are still drawn from the current
            // powerState.
            device?.let { dev ->
                if (rules != null) {
                    // Once a rule has this device's mac, the state comes from that rule.
                    if (rules!!.size > 0) {
                        // The scan guards the first() call below, which would throw if no rule had
                        // this mac; when nothing matches, powerState stays at its previous value.
                        var hasDevice = false
                        for (rule in rules!!) {
                            if (rule.mac == dev.mac) {
                                hasDevice = true
                                break
                            }
                        }
                        if (hasDevice) {
                            // Data is converted through a string and a double, so a stored 1.0
                            // becomes "1.0", then 1.0, then 1; null data gives 0.
                            rules!!.first { it.mac == dev.mac }.getCmd("operation")?.let { cmd ->
                                powerState = cmd.data?.toString()?.toDouble()?.toInt() ?: 0
                            }
                        }
                    }
                } else if (timer != null) {
                    // Used only when no rules list was passed.
                    timer!!.rule?.getCmd("operation")?.let { cmd ->
                        powerState = cmd.data?.toString()?.toDouble()?.toInt() ?: 0
                    }
                }
            }
            updateSwitchImages()
        }
    }
    
    fun updateSwitchImages() {
        // The defaults are set before the when, so an unrecognised state shows as off.
        binding!!.secondButton.setImageDrawable(ContextUtils.getDrawable(this, R.drawable.ic_on))
        binding!!.firstButton.setImageDrawable(ContextUtils.getDrawable(this, R.drawable.ic_off_p))
        
        when (powerState) {
            0 -> {
                binding!!.secondButton.setImageDrawable(ContextUtils.getDrawable(this, R.drawable.ic_on))
                binding!!.firstButton.setImageDrawable(ContextUtils.getDrawable(this, R.drawable.ic_off_p))
            }
            1 -> {
                binding!!.secondButton.setImageDrawable(ContextUtils.getDrawable(this, R.drawable.ic_on_p))
                binding!!.firstButton.setImageDrawable(ContextUtils.getDrawable(this, R.drawable.ic_off))
            }
        }
    }
    
    override fun onStart() {
        super.onStart()
        if (device != null) {
            // Re-fetched by mac on every start so the screen shows current SDK data; if the SDK
            // returns null, the screen closes.
            device = id3Sdk.getDevice(device!!.mac)
            if (device == null) {
                finish()
            } else if (!editMode) {
                showDeviceState()
            }
        }
    }

    /**
     * Reads the last reported "operation" of the device (0 off, 1 on) and highlights its button.
     */
    private fun showDeviceState() {
        // Returns early without redrawing when there is no operation command or its data is null.
        val state = device?.getCmd("operation")?.data ?: return
        powerState = state.toString().toDouble().toInt()
        updateSwitchImages()
    }

    override fun didDeviceDataReceive(mac: String?, deviceType: String?, cmds: ArrayList<Cmd.DataCmd<Any>>?) {
        // Edit mode ignores reports so they cannot overwrite the state being chosen for a rule;
        // reports for other macs are ignored too.
        if (editMode || mac == null || mac != device?.mac) return
        device = id3Sdk.getDevice(mac) ?: return
        showDeviceState()
    }
    
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: android.content.Intent?) {
        if (resultCode == RESULT_OK) {
            when (requestCode) {
                // A "tag" result of true just closes the screen; otherwise the device is
                // re-fetched, its own device activity opened, and this one closed.
                5 -> if (data != null && data.getBooleanExtra("tag", false)) {
                    finish()
                } else {
                    device?.let { dev ->
                        device = id3Sdk.getDevice(dev.mac)
                        DeviceUtils.startDeviceActivity(this, device)
                        finish()
                    }
                }
            }
        }
    }
    
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        if (!editMode) {
            // The More item is left out when DeviceUtils reports the current home as shared.
            if (!DeviceUtils.isCurrentHomeShared()) {
                menu.add(Menu.CATEGORY_SECONDARY, MENU_MORE, 2, "")
                    .setIcon(R.drawable.ic_more)
                    .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
            }
        } else {
            menu.add(Menu.CATEGORY_SECONDARY, MENU_DONE, 3, getString(R.string.done))
                .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        }
        return super.onCreateOptionsMenu(menu)
    }
    
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            MENU_MORE -> DeviceSettingActivity.start(this, device)
            MENU_DONE -> {
                // The Rule copies the device fields and carries a single operation command holding
                // powerState; it returns under "extra", the same key initView reads rules from.
                val rule = Rule().apply {
                    mac = device!!.mac
                    deviceType = device!!.deviceType
                    deviceAlias = device!!.deviceAlias
                    deviceOnline = device!!.deviceOnline
                    status = device!!.status
                    addCmd(Cmd.Factory.createCmd("operation", powerState))
                }
                val data = android.content.Intent().apply {
                    putExtra("extra", rule)
                }
                setResult(RESULT_OK, data)
                finish()
            }
        }
        return super.onOptionsItemSelected(item)
    }
    
    private fun onOffClick(v: View) {
        switchPower(0)
    }
    
    private fun onOnClick(v: View) {
        switchPower(1)
    }

    /**
     * Edit mode only records the state for the rule. Otherwise operation 0 (off) or 1 (on) goes to
     * the device; errors are toasted only while MQTT is connected.
     */
    private fun switchPower(state: Int) {
        // Taps do nothing when no device is set.
        val dev = device ?: return
        if (editMode) {
            powerState = state
            updateSwitchImages()
            return
        }
        // Both the success and error paths hide this loading dialog.
        showDefaultLoading()
        addSubscription(
            id3Sdk.doRequestDeviceControl(dev.mac, dev.deviceType, arrayListOf(Cmd.Factory.createCmd("operation", state)))
                .success {
                    hideLoadingDialog()
                    // powerState changes only after the request succeeds, so a failure keeps the
                    // previous highlight.
                    powerState = state
                    updateSwitchImages()
                }
                .error { e ->
                    hideLoadingDialog()
                    if (id3Sdk.isMqttConnected) ToastUtils.showToast(this, e?.message)
                }
        )
    }
}
