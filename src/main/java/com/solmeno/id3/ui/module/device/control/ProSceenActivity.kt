/*
 * Drives one curtain-style device from a seek bar, step buttons and command buttons, and has two
 * modes chosen by the "tag" intent extra. In live mode each action sends a command through
 * id3Sdk.doRequestDeviceControl, and didDeviceDataReceive refreshes the title, the menu icons and
 * the bar when the reported position changes. In favourite mode the controls only move the bar on
 * screen, and the "done" menu item returns a Rule holding either a targetPosition or operation 12
 * as the activity result. A status request (operation 5) with a 15 s offline timeout is sent at
 * start and is sent again after a pause interrupts it; step buttons are debounced by stepDelay
 * before one targetPosition is sent.
 */
package com.solmeno.id3.ui.module.device.control

import android.content.Intent
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.VibrationEffect
import android.os.Vibrator
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewConfiguration
import com.solmeno.curtain.controls.CurtainSeekBar
import com.solmeno.id3.sdk.data.Cmd
import com.solmeno.id3.sdk.data.Device
import com.solmeno.id3.sdk.data.Rule
import com.solmeno.id3.sdk.data.Timer
import com.solmeno.id3.ui.base.BaseBindingActivity
import com.solmeno.id3.ui.databinding.ActivityProSceenBinding
import com.solmeno.id3.ui.module.device.DeviceSettingActivity
import com.solmeno.id3.ui.module.device.control.xmlmodel.DeviceControlXmlModel
import com.solmeno.id3.ui.view.CustomDialog
import com.draperhome.app.draper.R
import unnamed.ContextUtils
import unnamed.DeviceUtils
import unnamed.ImageLoader
import unnamed.ToastUtils
import unnamed.ViewHelper

/**
 * Of the ProgressListener callbacks, only onStopTracking does anything; the start and change
 * callbacks are empty.
 */
class ProSceenActivity : BaseBindingActivity<ActivityProSceenBinding>(), CurtainSeekBar.ProgressListener {

    /**
     * Created on first use and bound to the layout in initData; its observable fields drive the
     * title, subtitle, favourite state and the offline flag (showAngle).
     */
    private val controlModel: DeviceControlXmlModel by lazy { DeviceControlXmlModel() }
    private var devicePoint: Int = 0

    /**
     * Set when onPause interrupts an outstanding status request, so that onResume sends it again
     * and showOfflineIcon does not mark the device offline meanwhile.
     */
    private var pendingResume: Boolean = false

    /**
     * Debounce window in milliseconds between the last step tap and the single targetPosition
     * command it produces.
     */
    private val stepDelay: Long = 2000L

    /**
     * Read once in initData; it controls showSeek and whether a saved rule's operation 12 is
     * loaded as the favourite state.
     */
    private var reversing: Boolean = false
    /**
     * Once set by LongPressChecker, savePoint ignores later taps.
     */
    private var longPressTriggered: Boolean = false
    private var device: Device? = null
    private var iconMenuItem: MenuItem? = null
    private var onlineMenuItem: MenuItem? = null
    /**
     * True when the screen edits a rule rather than controlling the device live; most actions
     * branch on it.
     */
    private var favoriteMode: Boolean = false
    private var rules: ArrayList<Rule>? = null
    /**
     * Reset to 0 whenever a fresh device state is applied.
     */
    private var retryCount: Int = 0

    private val longPressTimeout: Int = ViewConfiguration.getLongPressTimeout()
    private var increaseRunnable: Runnable? = null
    private var decreaseRunnable: Runnable? = null
    /**
     * Last position requested or loaded; refreshDeviceState overwrites it with the device's
     * reported position.
     */
    private var targetPosition: Int = 0
    private var progressDirty: Boolean = false
    /**
     * Snapshot of the device position taken just before a movement command; didDeviceDataReceive
     * refreshes the UI only when the cached position differs from it.
     */
    private var lastReportedPosition: Int = -1
    /**
     * -1 means nothing is outstanding, 5 means a status request is waiting for its first data
     * callback.
     */
    private var pendingOperation: Int = -1

    private var timer: Timer? = null

    private val handler: Handler = Handler(Looper.getMainLooper())
    private val longPressChecker: LongPressChecker = LongPressChecker()
    private val pollingRunnable: PollingRunnable = PollingRunnable()

    /**
     * In favourite mode this only moves the bar to 0; otherwise it sends operation value 1, and
     * only after that request succeeds is the thumb moved to 0.
     */
    private fun closeCurtain() {
        if (device != null) {
            if (favoriteMode) {
                refreshCurtainSeekbar(0)
            } else {
                // Taken before the request so a later data callback can tell whether the position
                // has changed since.
                lastReportedPosition = readPosition(device)
                val dataCmds: ArrayList<Cmd.DataCmd<*>> = ArrayList<Cmd.DataCmd<*>>()
                dataCmds.add(Cmd.Factory.createCmd("operation", 1))
                showDefaultLoading()
                val observable = id3Sdk.doRequestDeviceControl(
                    device!!.mac, device!!.deviceType, dataCmds
                )
                    .success {
                        hideLoadingDialog()
                        binding!!.curtainSeekbar.thumbBarprogress = 0f
                        markProgressDirty()
                    }
                    .error {
                        hideLoadingDialog()
                        // Errors are shown only while MQTT is connected; otherwise they are
                        // dropped silently.
                        if (id3Sdk.isMqttConnected) {
                            ToastUtils.showToast(this, it?.message)
                        }
                    }
                addSubscription(observable)
            }
        }
    }

    /**
     * Binds the button listeners to the movement methods. downClick calls openCurtain (value 0)
     * and upClick calls closeCurtain (value 1). The reversing flag is read from device here, so
     * device must already be set.
     */
    override fun initData() {
        reversing = DeviceUtils.isReversing(device)
        controlModel!!.downClick = View.OnClickListener { openCurtain() }
        controlModel!!.upClick = View.OnClickListener { closeCurtain() }
        controlModel!!.stopClick = View.OnClickListener { stopCurtain() }
        controlModel!!.littleDownClick = View.OnClickListener { stepDown() }
        controlModel!!.littleUpClick = View.OnClickListener { stepUp() }
        controlModel!!.favClick = View.OnClickListener { savePoint() }

        controlModel!!.checked.set(false)
        controlModel!!.loading.set(favoriteMode)
        controlModel!!.showSeek.set(reversing)
        controlModel!!.favoriteClick = View.OnClickListener { toggleFavorite() }
        controlModel!!.loading.set(favoriteMode)

        binding!!.setModel(controlModel)

    }

    /**
     * Sends a bare operation value with no position change. It does not snapshot
     * lastReportedPosition and does not touch the bar.
     */
    private fun sendOperation(param: Int) {
        showDefaultLoading()
        addSubscription(
            id3Sdk.doRequestDeviceControl(
                device?.mac,
                device?.deviceType,
                arrayListOf(Cmd.Factory.createCmd("operation", param))
            )
                .success {
                    hideLoadingDialog()
                }
                .error {
                    hideLoadingDialog()
                    if (id3Sdk.isMqttConnected) {
                        ToastUtils.showToast(this, it?.message)
                    }
                }
        )
    }

    /**
     * Stores the target and snapshots the current position, then sends targetPosition. On success
     * it moves only the thumb; the main progress is updated later, when device data arrives.
     */
    private fun setTargetPosition(target: Int) {
        if (device == null) return
        targetPosition = target
        lastReportedPosition = readPosition(device)
        val data = java.util.ArrayList<Cmd.DataCmd<*>>()
        data.add(Cmd.Factory.createCmd("targetPosition", target))
        showDefaultLoading()
        val observable = id3Sdk.doRequestDeviceControl(
            device!!.mac,
            device!!.deviceType,
            data
        )
            .success {
                hideLoadingDialog()
                binding!!.curtainSeekbar.thumbBarprogress = target.toFloat()
                markProgressDirty()
            }
            .error {
                hideLoadingDialog()
                if (id3Sdk.isMqttConnected) {
                    ToastUtils.showToast(this, it?.message)
                }
            }
        addSubscription(observable)
    }

    /**
     * Unlike the movement commands, a failure here is shown in a dialog rather than a toast, and
     * success clears the dirty flag instead of setting it.
     */
    private fun stopCurtain() {
        if (device != null) {
            showDefaultLoading()
            val dataCmds: ArrayList<Cmd.DataCmd<*>> = ArrayList<Cmd.DataCmd<*>>()
            dataCmds.add(Cmd.Factory.createCmd("operation", 2))
            val observable = id3Sdk.doRequestDeviceControl(
                device!!.mac, device!!.deviceType, dataCmds
            )
                .success {
                    hideLoadingDialog()
                    clearProgressDirty()
                }
                .error {
                    hideLoadingDialog()
                    if (id3Sdk.isMqttConnected) {
                        CustomDialog.showMessage(this, it?.message)
                    }
                }
            addSubscription(observable)
        }
    }

    /**
     * Numbers are read through their string form, so a reported 37.6 becomes 37. A missing command
     * or missing data gives 0, and text that is not numeric throws NumberFormatException.
     */
    private fun readPosition(device: Device?): Int {
        val data = device?.getCmd("currentPosition")?.data ?: return 0
        return data.toString().toDouble().toInt()
    }

    /**
     * Runs only in favourite mode. It starts the bar at 50, then loads the saved state from the
     * rules list, or if there is none, from the timer's rule.
     */
    private fun loadRuleState() {
        if (favoriteMode) {
            refreshCurtainSeekbar(50)
            // The label lets the lookups leave early while still reaching the firstButton hiding
            // below.
            run loadRule@{
                if (device == null) return@loadRule
                if (rules != null) {
                    if (rules!!.size > 0) {
                        val iterator: Iterator<Rule> = rules!!.iterator()
                        var rule: Rule
                        // Takes the first rule whose mac matches the device; if none matches, the
                        // bar stays at 50.
                        do {
                            if (!iterator.hasNext()) {
                                return@loadRule
                            }
                            rule = iterator.next()
                        } while (rule.mac != device!!.mac)
                        // Operation data counts only when it is held as an Int equal to 12, in
                        // which case the favourite state is shown instead of a position.
                        if (reversing) {
                            val operation =
                                rule.getCmd("operation")?.data as? Int
                            if (operation != null && operation == 12) {
                                controlModel!!.favorite.set(true)
                                controlModel!!.title.set(getString(R.string.favorite))
                                return@loadRule
                            }
                        }
                        // If the matched rule has no targetPosition, targetPosition keeps its
                        // current value (0 on a fresh screen).
                        val dataCmd = rule.getCmd("targetPosition")
                        if (dataCmd != null) {
                            targetPosition = dataCmd.data.toString().toDouble()
                                .toInt()
                        }
                        refreshCurtainSeekbar(targetPosition)
                    }
                } else if (timer != null && timer!!.rule != null) {
                    val rule: Rule = timer!!.rule
                    val operation =
                        rule.getCmd("operation")?.data?.toString()
                    // A rule without an operation counts as 0, so the position branch is used.
                    val operationInt = if (operation != null) operation.toDouble().toInt() else 0
                    if (reversing && operationInt == 12) {
                        controlModel!!.favorite.set(true)
                        controlModel!!.title.set(getString(R.string.favorite))
                    } else {
                        // Any failure to find or parse targetPosition is swallowed, and the bar is
                        // refreshed with the previous targetPosition.
                        try {
                            targetPosition = rule.getCmd("targetPosition").data.toString()
                                .toDouble().toInt()
                        } catch (ignored: Exception) {
                        }
                        refreshCurtainSeekbar(targetPosition)
                    }
                }
            }
            // The button is hidden whenever favourite mode is on, whether or not a rule was found.
            binding!!.firstButton.visibility = View.GONE
        }
    }

    /**
     * @param realTimeUpdate 是否通知实时更新UI （更新到控制界面的 SeekBar）
     */
    private fun refreshCurtainSeekbar(target: Int, realTimeUpdate: Boolean = true) {
        // With realTimeUpdate the labels and the main progress follow the target, and favourite is
        // cleared because a concrete position was chosen. Without it only the thumb moves; the
        // step buttons use this while the debounce runs.
        if (realTimeUpdate) {
            if (favoriteMode) {
                controlModel!!.favorite.set(false)
            }
            controlModel!!.showAngle.set(false)
            controlModel!!.subtitle.set(getString(R.string.position))
            controlModel!!.title.set(DeviceUtils.formatPercent(target))
            binding!!.curtainSeekbar.setProgress(target.toFloat())
        }
        // The thumb is updated in both cases, and other methods read the current value back from
        // it.
        binding!!.curtainSeekbar.thumbBarprogress = target.toFloat()
    }

    /**
     * Marks a long press and vibrates for 400 ms if firstButton is still pressed when it runs.
     */
    inner class LongPressChecker : Runnable {

        override fun run() {
            if (binding!!.firstButton != null && binding!!.firstButton.isPressed) {
                longPressTriggered = true
                val pattern: LongArray = longArrayOf(0, 400)
                val vibrator: Vibrator = getSystemService(VIBRATOR_SERVICE) as Vibrator
                // VibrationEffect needs API 26. The older path plays the {0, 400} pattern once,
                // since repeat -1 means no repeat.
                if (Build.VERSION.SDK_INT >= 26) {
                    vibrator.vibrate(VibrationEffect.createOneShot(400, -1))
                } else vibrator.vibrate(pattern, -1)
            }
        }
    }

    /**
     * Requests the device state; the device is shown offline if no data arrives within 15 s.
     */
    private fun startPendingCommand() {
        val data: ArrayList<Cmd.DataCmd<*>> = ArrayList<Cmd.DataCmd<*>>()
        data.add(Cmd.Factory.createCmd("operation", 5))
        // Recorded before sending so didDeviceDataReceive knows this request is still waiting for
        // data.
        pendingOperation = 5
        // The offline timeout is posted before the request goes out. It is cancelled by the first
        // matching data callback, by onPause or by onDestroy.
        window.decorView.postDelayed(offlineTimeoutTask, 15000L)
        val observable =
            id3Sdk.doRequestDeviceControl(
                device!!.mac,
                device!!.deviceType,
                data
            )
                .success { }
                .error {
                    // Clears the pending state so a later data callback does not trigger the limit
                    // and battery warnings.
                    pendingOperation = -1
                    if (id3Sdk.isMqttConnected) {
                        CustomDialog.showMessage(this, it.message)
                    }
                }
        addSubscription(observable)
    }

    /**
     * In favourite mode the release only redraws labels for the thumb position; otherwise it sends
     * that position to the device.
     */
    override fun onStopTracking(curtainSeekBar: CurtainSeekBar) {
        if (favoriteMode) {
            refreshCurtainSeekbar(binding!!.curtainSeekbar.thumbBarprogress.toInt())
        } else {
            setTargetPosition(curtainSeekBar.thumbBarprogress.toInt())
        }
    }

    override fun onStartTracking(curtainSeekBar: CurtainSeekBar) {
    }

    override fun onProgressChanged(
        curtainSeekBar: CurtainSeekBar,
        progress: Float,
        fromUser: Boolean
    ) {
    }

    /**
     * Re-requests the device state every 3 s, whether the previous request succeeded or not.
     */
    inner class PollingRunnable : Runnable {

        /**
         * Sends a status request. Success and error both post the runnable again, so once started
         * it keeps going until its callbacks are removed from the handler.
         */
        override fun run() {
            val data: ArrayList<Cmd.DataCmd<*>> = ArrayList<Cmd.DataCmd<*>>()
            data.add(Cmd.Factory.createCmd("operation", 5))
            val observable =
                id3Sdk.doRequestDeviceControl(
                    device!!.mac,
                    device!!.deviceType,
                    data
                )
                    .success {
                        handler.postDelayed(
                            this,
                            3000L,
                        )
                    }
                    .error {
                        handler.postDelayed(
                            this,
                            3000L,
                        )
                    }
            addSubscription(observable)
        }
    }

    /**
     * Ends with progressDirty true whatever its previous value; stopCurtain and refreshDeviceState
     * clear it.
     */
    private fun markProgressDirty() {
        clearProgressDirty()
        progressDirty = true
    }

    /**
     * Posted on the decor view by startPendingCommand; if it runs, no device data arrived within
     * 15 s.
     */
    private val offlineTimeoutTask: Runnable = Runnable {
        showOfflineIcon()
    }

    private fun showOfflineIcon() {
        // While a paused request is waiting to be resent, the timeout does not switch the UI to
        // offline.
        if (!pendingResume) {
            controlModel!!.showAngle.set(true)
            if (onlineMenuItem != null) {
                onlineMenuItem!!.setIcon(R.drawable.ic_offline)
            }
        }
    }

    /**
     * Ignores data for other devices. Any matching callback clears the offline flag and the
     * loading dialog; the full refresh runs only when the position changed since the last command.
     */
    override fun didDeviceDataReceive(
        deviceId: String?,
        s1: String?,
        list: ArrayList<Cmd.DataCmd<Any>>?
    ) {
        if (deviceId != device?.mac) {
            return
        }
        controlModel!!.showAngle.set(false)
        if (isLoadingShowing()) {
            hideLoadingDialog()
        }
        val currentPosition = readPosition(device)
        // Compares the position held in the cached device with the snapshot taken before the last
        // command.
        if (lastReportedPosition != currentPosition) {
            if (!id3Sdk.isMqttConnected) {
                window.decorView.removeCallbacks(offlineTimeoutTask)
            }
            refreshDeviceState()
        }
        // The first data callback after a status request ends the wait, cancels the timeout and
        // runs the one-time limit and battery checks.
        if (pendingOperation == 5) {
            window.decorView.removeCallbacks(offlineTimeoutTask)
            pendingOperation = -1
            showLimitWarning()
            showPowerWarning()
        }
    }

    /**
     * Skipped in favourite mode. It fetches the latest device object from the SDK and redraws the
     * title, icons and bar from it. If the SDK no longer knows the device, device becomes null and
     * nothing is redrawn.
     */
    private fun refreshDeviceState() {
        if (device != null && !favoriteMode) {
            device = id3Sdk.getDevice(device!!.mac)
            if (device == null) {
                return
            }
            setTitle(DeviceUtils.getDeviceDisplayName(device!!))
            if (iconMenuItem != null) {
                iconMenuItem!!.setIcon(ImageLoader.getStatusIcon(device))
            }
            if (onlineMenuItem != null) {
                // The connection icon is shown only when the offline flag is off and the device is
                // online or reachable over LAN; otherwise the offline icon is used.
                if (!controlModel!!.showAngle.get() && (device!!.isOnline || id3Sdk.isLan(
                        device
                    ))
                ) {
                    onlineMenuItem!!.setIcon(ImageLoader.getConnectionIcon(device))
                } else {
                    onlineMenuItem!!.setIcon(R.drawable.ic_offline)
                }
            }
            // The device's reported position replaces any pending target, so the bar shows where
            // the device is.
            targetPosition = readPosition(device)
            retryCount = 0
            clearProgressDirty()
            refreshCurtainSeekbar(targetPosition)
        }
    }

    private fun clearProgressDirty() {
        progressDirty = false
    }

    /**
     * Handles only request code 5 with RESULT_OK. A true "tag" extra closes this screen; otherwise
     * the device is fetched again, its own control screen is opened through DeviceUtils, and this
     * one closes.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (resultCode == RESULT_OK && requestCode == 5) {
            if (data != null && data.getBooleanExtra("tag", false)) {
                finish()
                return
            }
            if (device != null) {
                device = id3Sdk.getDevice(device!!.mac)
                DeviceUtils.startDeviceActivity(this, device)
                finish()
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_pro_sceen
    }

    /**
     * Favourite mode shows only a "done" item with id 2. Live mode adds two disabled status items,
     * and a "more" item (id 3) only when the current home is not shared.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        if (favoriteMode) {
            menu.add(Menu.CATEGORY_SECONDARY, 2, 2, getString(R.string.done))
                .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        } else {
            // This item also uses id 2, but it is disabled, so in live mode
            // onOptionsItemSelected's id-2 branch is reached only through the favourite "done"
            // item.
            iconMenuItem = menu.add(Menu.CATEGORY_SECONDARY, 2, 2, "")
            iconMenuItem!!.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
            iconMenuItem!!.isEnabled = false
            onlineMenuItem = menu.add(Menu.CATEGORY_SECONDARY, 1, 1, "")
            onlineMenuItem!!.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
            onlineMenuItem!!.isEnabled = false
            if (!DeviceUtils.isCurrentHomeShared()) {
                val moreItem = menu.add(Menu.CATEGORY_SECONDARY, 3, 3, "")
                moreItem.setIcon(R.drawable.ic_more)
                moreItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
            }
        }
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Removes every delayed task posted on the decor view so none runs after the activity is
     * destroyed.
     */
    override fun onDestroy() {
        window.decorView.removeCallbacks(offlineTimeoutTask)
        window.decorView.removeCallbacks(increaseRunnable)
        window.decorView.removeCallbacks(decreaseRunnable)
        clearProgressDirty()
        super.onDestroy()
    }

    /**
     * Id 2 builds a Rule from the device fields plus either operation 12 (favourite on) or the
     * thumb position, and returns it under "extra". Id 3 opens device settings.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            2 -> {
                val i = binding!!.curtainSeekbar.thumbBarprogress.toInt()
                val rule = Rule()
                rule.mac = device!!.mac
                rule.deviceType = device!!.deviceType
                rule.deviceAlias = device!!.deviceAlias
                rule.deviceOnline = device!!.deviceOnline
                rule.status = device!!.status
                if (controlModel!!.favorite.get()) {
                    rule.addCmd(Cmd.Factory.createCmd("operation", 12))
                } else {
                    rule.addCmd(Cmd.Factory.createCmd("targetPosition", i))
                }
                val intent = Intent()
                intent.putExtra("extra", rule)
                setResult(RESULT_OK, intent)
                finish()
            }

            3 -> {
                DeviceSettingActivity.start(this, device)
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * A status request still waiting here loses its offline timeout, and is flagged so onResume
     * sends it again.
     */
    override fun onPause() {
        if (pendingOperation == 5) {
            window.decorView.removeCallbacks(offlineTimeoutTask)
            pendingResume = true
        }
        super.onPause()
    }

    /**
     * The request is sent again only if the SDK still knows the device.
     */
    override fun onResume() {
        super.onResume()
        if (pendingResume) {
            pendingResume = false
            if (id3Sdk.getDevice(device?.mac) != null) {
                startPendingCommand()
            }
        }
        // Clears the title's compound drawables and padding every time the screen resumes.
        titleName?.setCompoundDrawables(null, null, null, null)
        titleName?.setPadding(0, 0, 0, 0)
    }

    /**
     * Each start fetches the device again and closes the screen if the SDK no longer has it. Live
     * mode then sends a status request with a new offline timeout.
     */
    override fun onStart() {
        super.onStart()
        if (device == null) {
            return
        }
        device = id3Sdk.getDevice(device!!.mac)
        if (device == null) {
            finish()
            return
        }
        if (!favoriteMode) {
            startPendingCommand()
        }
    }

    /**
     * Reacts only to exactly 0 (empty dialog) or exactly 10 (low dialog); other values, such as 5,
     * show nothing.
     */
    private fun showPowerWarning() {
        if (device == null) return
        val battery: Int = DeviceUtils.getBatteryPercent(device!!)
        when (battery) {
            0 -> {
                CustomDialog.showDialog(
                    this,
                    getString(R.string.dialog_title_empty_power),
                    getString(R.string.dialog_message_empty_power)
                )
            }

            10 -> {
                CustomDialog.showDialog(
                    this,
                    getString(R.string.dialog_title_low_power),
                    getString(R.string.dialog_message_low_power)
                )
            }
        }
    }

    /**
     * When the device is in wireless mode and isMovingStrict is false, every movement control is
     * disabled and a reminder dialog is shown. Nothing on this screen enables them again.
     */
    private fun showLimitWarning() {
        if (DeviceUtils.isWirelessMode(device) && !DeviceUtils.isMovingStrict(device)) {
            binding!!.titleLayout!!.upButton.setEnabled(false)
            binding!!.titleLayout!!.downButton.setEnabled(false)
            binding!!.titleLayout!!.stopButton.setEnabled(false)
            binding!!.curtainSeekbar.setCurtainControl(false)
            binding!!.firstButton.setEnabled(false)
            CustomDialog.showDialog(
                this,
                getString(R.string.reminder),
                getString(R.string.dialog_message_blind_limit_not_set)
            )
        }
    }

    /**
     * Mirror of closeCurtain: favourite mode only moves the bar to 100; live mode sends operation
     * value 0 and sets the thumb to 100 after success.
     */
    private fun openCurtain() {
        if (device != null) {
            if (favoriteMode) {
                refreshCurtainSeekbar(100)
            } else {
                lastReportedPosition = readPosition(device)
                val data: ArrayList<Cmd.DataCmd<*>> = ArrayList<Cmd.DataCmd<*>>()
                data.add(Cmd.Factory.createCmd("operation", 0))
                showDefaultLoading()
                val observable =
                    id3Sdk.doRequestDeviceControl(
                        device!!.mac,
                        device!!.deviceType,
                        data
                    )
                        .success {
                            hideLoadingDialog()
                            binding!!.curtainSeekbar.thumbBarprogress = 100f
                            markProgressDirty()
                        }
                        .error {
                            hideLoadingDialog()
                            if (id3Sdk.isMqttConnected) {
                                ToastUtils.showToast(this, it?.message)
                            }
                        }
                addSubscription(observable)
            }
        }
    }

    /**
     * Gets the stored point, stores it again unchanged, and sends it as a targetPosition; once a
     * long press has been flagged, taps do nothing.
     */
    private fun savePoint() {
        if (device != null && !longPressTriggered) {
            devicePoint = DeviceUtils.getDevicePoint(this, device!!)
            DeviceUtils.setDevicePoint(this, device!!, devicePoint)
            setTargetPosition(devicePoint)
        }
    }

    /**
     * Moves the thumb down by 1, clamped at 0. In live mode the command waits for the debounce:
     * three taps from 40 within 2 s leave the thumb at 37 and send one targetPosition 37 two
     * seconds after the last tap.
     */
    private fun stepDown() {
        if (device == null) return
        val i = binding!!.curtainSeekbar.thumbBarprogress.toInt()
        if (i <= 0) return
        val i2 = i - 1
        if (favoriteMode) {
            refreshCurtainSeekbar(i2)
            return
        }
        // Created once and reused, so that removeCallbacks below finds the task already posted.
        if (decreaseRunnable == null) {
            decreaseRunnable = Runnable { applyBarProgress() }
        }
        binding!!.curtainSeekbar.setShowThumbBarProgressStr(true)
        // Only the thumb moves while taps continue; the labels and main progress wait for device
        // data.
        refreshCurtainSeekbar(i2, false)
        // Cancelling before posting again restarts the 2 s window on each tap.
        window.decorView.removeCallbacks(decreaseRunnable)
        window.decorView.postDelayed(decreaseRunnable, stepDelay)
        return
    }

    /**
     * Sets the projection-screen drawable and listener on the bar before loadRuleState sets its
     * initial progress.
     */
    override fun initListeners() {
        binding!!.curtainSeekbar.curtainDrawable =
            ContextUtils.getDrawable(this, R.drawable.bg_curtain_projection_screen)
        binding!!.curtainSeekbar.setOnThumbBarProgressChangedListener(this)

        ViewHelper.setupTitleBar(binding!!.titleBar.rootLayout)
        loadRuleState()
    }

    /**
     * Reads the device ("object"), the mode flag ("tag"), the saved rules ("extra") and the timer
     * ("from"); any of these except the flag may be null.
     */
    override fun initView() {
        val intent: Intent = getIntent()
        device = intent.getSerializableExtra("object") as Device?
        favoriteMode = intent.getBooleanExtra("tag", false)
        rules = intent.getSerializableExtra("extra") as ArrayList<Rule>?
        timer = intent.getSerializableExtra("from") as Timer?
        device?.let { setTitle(DeviceUtils.getDeviceDisplayName(it)) }
    }

    /**
     * Same as stepDown but upward and clamped at 100; it has its own runnable, so up and down taps
     * are debounced separately.
     */
    private fun stepUp() {
        if (device == null) return
        val i = binding!!.curtainSeekbar.thumbBarprogress.toInt()
        if (i >= 100) return
        val i2 = i + 1
        if (favoriteMode) {
            refreshCurtainSeekbar(i2)
            return
        }
        if (increaseRunnable == null) {
            increaseRunnable = Runnable { applyBarProgress() }
        }
        binding!!.curtainSeekbar.setShowThumbBarProgressStr(true)
        refreshCurtainSeekbar(i2, false)
        window.decorView.removeCallbacks(increaseRunnable)
        window.decorView.postDelayed(increaseRunnable, stepDelay)
    }


    /**
     * In favourite mode it toggles the favourite flag locally and shows either the favourite label
     * or the thumb percentage. In live mode it sends operation value 12 to the device.
     */
    private fun toggleFavorite() {
        if (favoriteMode) {
            controlModel!!.favorite.set(!controlModel!!.favorite.get())
            if (controlModel!!.favorite.get()) {
                controlModel!!.title.set(getString(R.string.favorite))
            } else {
                controlModel!!.title.set(DeviceUtils.formatPercent(binding!!.curtainSeekbar.thumbBarprogress.toInt()))
            }
        } else {
            sendOperation(12)
        }
    }

    /**
     * Runs when the step debounce ends and sends the thumb's final position as one targetPosition
     * command.
     */
    private fun applyBarProgress() {
        setTargetPosition(binding!!.curtainSeekbar.thumbBarprogress.toInt())
    }
}
