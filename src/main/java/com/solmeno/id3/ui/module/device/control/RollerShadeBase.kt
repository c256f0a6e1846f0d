/*
 * Screen for driving one shade device through a seek bar and buttons, or, when the boolean "tag"
 * extra is true, for picking a position or the favorite operation and handing it back as a Rule.
 * In live mode each button and each seek-bar release becomes a device-control request through
 * id3Sdk, with a loading dialog shown until it succeeds or fails. Device data later arriving in
 * didDeviceDataReceive reloads the device and redraws the bar. requestStatus sends operation 5,
 * arms commandTimeoutRunnable on the window's decor view and sets pendingOperation; the next data
 * callback cancels both, and onPause/onResume use pausedWhileCommanding to re-query after an
 * interrupted query. In select mode nothing moves the device: the bar is seeded from the passed
 * rules or timer, and the done menu item packs the chosen value into a Rule.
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
import androidx.databinding.DataBindingUtil
import com.draperhome.app.draper.R
import com.solmeno.curtain.controls.CurtainSeekBar
import com.solmeno.id3.sdk.data.Cmd
import com.solmeno.id3.sdk.data.Device
import com.solmeno.id3.sdk.data.Rule
import com.solmeno.id3.sdk.data.Timer
import com.solmeno.id3.ui.base.BaseBindingActivity
import com.solmeno.id3.ui.databinding.ActivityRollerShadeBinding
import com.solmeno.id3.ui.databinding.ControlBottomLayoutBindingImpl
import com.solmeno.id3.ui.module.device.DeviceSettingActivity
import com.solmeno.id3.ui.module.device.control.xmlmodel.DeviceControlXmlModel
import com.solmeno.id3.ui.view.CustomDialog
import unnamed.DeviceUtils
import unnamed.ImageLoader
import unnamed.ToastUtils
import unnamed.ViewHelper

/**
 * Implements CurtainSeekBar.ProgressListener for its own seek bar; only onStopTracking does any
 * work.
 */
open class RollerShadeBase : BaseBindingActivity<ActivityRollerShadeBinding>(), CurtainSeekBar.ProgressListener {
    /**
     * Set in onPause only while a status query is outstanding. While it is true the timeout
     * runnable does nothing, and onResume clears it and queries again.
     */
    private var pausedWhileCommanding: Boolean = false
    /**
     * Set from DeviceUtils.isReversing. It decides whether the seek area is shown and whether a
     * stored operation 12 restores as favorite.
     */
    private var supportsFavorite = false
    private var favoriteSent = false
    /**
     * Set by LongPressVibrateTask when the radio button is still held. The following favorite
     * click only clears it instead of moving the shade.
     */
    private var longPressed = false
    private var defaultPosition = 0
    private var device: Device? = null
    private var statusMenuItem: MenuItem? = null
    private var onlineMenuItem: MenuItem? = null
    private var selectMode = false
    private var rules: ArrayList<Rule>? = null
    private var timer: Timer? = null
    private var increaseRunnable: Runnable? = null
    private var decreaseRunnable: Runnable? = null
    /**
     * Fires 15 s after requestStatus unless a data callback or onPause removes it first. It sets
     * showAngle, which updateMenuIcons treats as offline, and shows the offline icon right away.
     */
    private val commandTimeoutRunnable = Runnable {
        if (!pausedWhileCommanding) {
            controlModel.showAngle.set(true)
            onlineMenuItem?.setIcon(R.drawable.ic_offline)
        }
    }
    private val longPressTimeout = ViewConfiguration.getLongPressTimeout()
    private var position = 0
    private var refreshPending = false
    private var targetPosition = 0
    val vibrateRunnable = LongPressVibrateTask()
    /**
     * Milliseconds the step buttons wait after the last tap before sending; every tap restarts the
     * wait.
     */
    private val holdDelay = 2000L
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Position read just before a command is sent. Its start value of -1 means the first data
     * callback always counts as a change and reloads the device.
     */
    private var lastPosition = -1
    /**
     * Holds 5 while a status query is unanswered and -1 otherwise.
     */
    private var pendingOperation = -1
    /**
     * Once run, it re-sends operation 5 3000 ms after every reply, success or error, so it keeps
     * polling by itself.
     */
    private val pollRunnable = object : Runnable {
        override fun run() {
            val cmds = arrayListOf(Cmd.Factory.createCmd("operation", 5))
            val disposable = id3Sdk.doRequestDeviceControl(device!!.mac, device!!.deviceType, cmds)
                .success { handler.postDelayed(this, 3000) }
                .error { handler.postDelayed(this, 3000) }
            addSubscription(disposable)
        }
    }
    private val controlModel by lazy { DeviceControlXmlModel() }

    override fun getLayoutId(): Int {
        return R.layout.activity_roller_shade
    }

    /**
     * Reads the device, the select-mode flag, the existing rules and the timer from the "object",
     * "tag", "extra" and "from" extras. Each may be absent and then stays null or false.
     */
    override fun initView() {
        device = intent.getSerializableExtra("object") as Device?
        selectMode = intent.getBooleanExtra("tag", false)
        rules = intent.getSerializableExtra("extra") as ArrayList<Rule>?
        timer = intent.getSerializableExtra("from") as Timer?
        device?.let { title = DeviceUtils.getDeviceDisplayName(it) }
    }

    override fun initListeners() {
        binding!!.seekBar.setOnThumbBarProgressChangedListener(this)
        ViewHelper.setupTitleBar(binding!!.titleBar.rootLayout)
        restoreFromRules()
    }

    override fun initData() {
        supportsFavorite = DeviceUtils.isReversing(device)

        controlModel.downClick = View.OnClickListener {
            closeCurtain()
        }
        controlModel.upClick = View.OnClickListener {
            openCurtain()
        }
        controlModel.stopClick = View.OnClickListener {
            stopCurtain()
        }
        controlModel.littleDownClick = View.OnClickListener {
            decreaseProgress()
        }
        controlModel.littleUpClick = View.OnClickListener {
            increaseProgress()
        }
        controlModel.favClick = View.OnClickListener {
            moveToDefaultPosition()
        }
        // The title layout hides its open and close buttons while checked is true; they stay shown.
        controlModel.checked.set(false)
        controlModel.loading.set(selectMode)
        controlModel.showSeek.set(supportsFavorite)
        // In select mode this only toggles the favorite choice and its title; in live mode it
        // sends operation 12 at once.
        controlModel.favoriteClick = View.OnClickListener {
            if (selectMode) {
                controlModel.favorite.set(!controlModel.favorite.get())
                if (controlModel.favorite.get()) {
                    controlModel.title.set(getString(R.string.favorite))
                } else {
                    // Clearing favorite puts the title back to the current thumb percentage.
                    controlModel.title.set(DeviceUtils.formatPercent(binding!!.seekBar.thumbBarprogress.toInt()))
                }
            } else {
                sendOperation(12)
            }
        }
        controlModel.loading.set(selectMode)
        binding!!.setModel(controlModel)
        // The bottom layout gets its own binding to the same model, so its buttons share the
        // clicks and flags set above.
        DataBindingUtil.bind<ControlBottomLayoutBindingImpl>(binding!!.root.findViewById<View>(R.id.bottomLayout)!!)?.setModel(controlModel)
    }

    override fun onResume() {
        super.onResume()
        // A query is re-sent only when the last pause interrupted one, and only if the SDK still
        // knows the device.
        if (pausedWhileCommanding) {
            pausedWhileCommanding = false
            // Only re-query when the device still exists
            if (id3Sdk.getDevice(device?.mac) != null) {
                requestStatus()
            }
        }
        titleName?.setCompoundDrawables(null, null, null, null)
        titleName?.setPadding(0, 0, 0, 0)
    }

    override fun onStart() {
        super.onStart()
        // Replaces the held device with the SDK's current copy by mac. A device that has
        // disappeared closes the screen before any request is sent.
        val current = device ?: return
        device = id3Sdk.getDevice(current.mac)
        if (device == null) {
            finish()
            return
        }
        if (!selectMode) {
            requestStatus()
        }
    }

    override fun onPause() {
        // Only an outstanding status query is cancelled here. The flag set on this line makes
        // onResume repeat the query.
        if (pendingOperation == 5) {
            window.decorView.removeCallbacks(commandTimeoutRunnable)
            pausedWhileCommanding = true
        }
        super.onPause()
    }

    override fun onDestroy() {
        // Pending runnables are removed so none fires into a destroyed activity.
        window.decorView.removeCallbacks(commandTimeoutRunnable)
        window.decorView.removeCallbacks(increaseRunnable)
        window.decorView.removeCallbacks(decreaseRunnable)
        clearRefreshPending()
        super.onDestroy()
    }

    override fun onProgressChanged(curtainSeekBar: CurtainSeekBar, progress: Float, fromUser: Boolean) {
    }

    override fun onStartTracking(curtainSeekBar: CurtainSeekBar) {
    }

    /**
     * Select mode only redraws the labels from the thumb; live mode sends the released value as
     * the target position.
     */
    override fun onStopTracking(curtainSeekBar: CurtainSeekBar) {
        if (selectMode) {
            refreshSeekBar(binding!!.seekBar.thumbBarprogress.toInt())
        } else {
            val target = curtainSeekBar.thumbBarprogress.toInt()
            moveToPosition(target)
        }
    }

    override fun didDeviceDataReceive(mac: String?, deviceType: String?, cmds: ArrayList<Cmd.DataCmd<Any>>?) {
        // Data for any other mac is ignored.
        if (mac != device?.mac) return
        // Clearing showAngle first lets updateMenuIcons show the device's real connection icon
        // rather than the timeout icon.
        controlModel.showAngle.set(false)
        updateMenuIcons()
        if (isLoadingShowing()) {
            hideLoadingDialog()
        }
        val newPos = readCurrentPosition(device)
        // Example: a command sent at 40 records lastPosition 40, and a report of 75 triggers
        // reloadDevice. Without MQTT, a changed position also cancels the status timeout.
        if (lastPosition != newPos) {
            if (!id3Sdk.isMqttConnected) {
                window.decorView.removeCallbacks(commandTimeoutRunnable)
            }
            reloadDevice()
        }
        // The limit and battery checks run only in answer to a status query, not on every data
        // push.
        if (pendingOperation == 5) {
            window.decorView.removeCallbacks(commandTimeoutRunnable)
            pendingOperation = -1
            showLimitNotSet()
            showPowerWarning()
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, result: Intent?) {
        if (resultCode != RESULT_OK) return
        when (requestCode) {
            5 -> {
                // A true "tag" in the result closes this screen. Otherwise the device is re-read
                // and its control activity is started again before this one finishes.
                val delete = result?.getBooleanExtra("tag", false) == true
                if (delete) {
                    finish()
                    return
                }
                device?.let {
                    device = id3Sdk.getDevice(it.mac)
                    DeviceUtils.startDeviceActivity(this, device)
                    finish()
                }
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Live mode adds icon-only status (id 2) and online (id 1) items, disabled so they only
        // display what updateMenuIcons sets. The more item (id 3) is added only when the current
        // home is not shared. Select mode adds an enabled done item under id 2.
        if (!selectMode) {
            statusMenuItem = menu.add(Menu.CATEGORY_SYSTEM, 2, 2, "")
            statusMenuItem!!.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
            statusMenuItem!!.isEnabled = false
            onlineMenuItem = menu.add(Menu.CATEGORY_SYSTEM, 1, 1, "")
            onlineMenuItem!!.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
            onlineMenuItem!!.isEnabled = false
            if (!DeviceUtils.isCurrentHomeShared()) {
                val more = menu.add(Menu.CATEGORY_SYSTEM, 3, 3, "")
                more.setIcon(R.drawable.ic_more)
                more.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
            }
        } else {
            menu.add(Menu.CATEGORY_SYSTEM, 2, 2, getString(R.string.done))
                .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        }
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            3 -> {
                DeviceSettingActivity.start(this, device)
            }
            // Only the enabled done item of select mode reaches this branch. It copies the device
            // identity into a new Rule and adds operation 12 when favorite is chosen, otherwise a
            // targetPosition equal to the thumb value. The Rule is returned under "extra".
            2 -> {
                val target = binding!!.seekBar.thumbBarprogress.toInt()
                val rule = Rule()
                rule.mac = device!!.mac
                rule.deviceType = device!!.deviceType
                rule.deviceAlias = device!!.deviceAlias
                rule.deviceOnline = device!!.deviceOnline
                rule.status = device!!.status
                if (controlModel.favorite.get()) {
                    rule.addCmd(Cmd.Factory.createCmd("operation", 12))
                } else {
                    rule.addCmd(Cmd.Factory.createCmd("targetPosition", target))
                }
                val data = Intent()
                data.putExtra("extra", rule)
                setResult(RESULT_OK, data)
                finish()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Select mode only puts the thumb at 100. Live mode sends operation 0 and moves the thumb to
     * 100 once the request succeeds.
     */
    private fun closeCurtain() {
        val device = this.device ?: return
        if (selectMode) {
            refreshSeekBar(100)
        } else {
            lastPosition = readCurrentPosition(device)
            val cmds = arrayListOf(Cmd.Factory.createCmd("operation", 0))
            showDefaultLoading()
            val disposable = id3Sdk.doRequestDeviceControl(device.mac, device.deviceType, cmds)
                .success {
                    hideLoadingDialog()
                    binding!!.seekBar.setThumbBarprogress(100f)
                    requestRefresh()
                }
                .error {
                    hideLoadingDialog()
                    // Errors are shown only while MQTT is connected.
                    if (id3Sdk.isMqttConnected) {
                        ToastUtils.showToast(this, it?.message)
                    }
                }
            addSubscription(disposable)
        }
    }

    /**
     * Mirrors closeCurtain with operation 1 and a thumb value of 0.
     */
    private fun openCurtain() {
        val device = this.device ?: return
        if (selectMode) {
            refreshSeekBar(0)
        } else {
            lastPosition = readCurrentPosition(device)
            val cmds = arrayListOf(Cmd.Factory.createCmd("operation", 1))
            showDefaultLoading()
            val disposable = id3Sdk.doRequestDeviceControl(device.mac, device.deviceType, cmds)
                .success {
                    hideLoadingDialog()
                    binding!!.seekBar.setThumbBarprogress(0f)
                    requestRefresh()
                }
                .error {
                    hideLoadingDialog()
                    if (id3Sdk.isMqttConnected) {
                        ToastUtils.showToast(this, it?.message)
                    }
                }
            addSubscription(disposable)
        }
    }

    /**
     * A successful stop clears refreshPending. Errors appear in a dialog rather than a toast.
     */
    private fun stopCurtain() {
        val device = this.device ?: return
        showDefaultLoading()
        val disposable = id3Sdk.doRequestDeviceControl(device.mac, device.deviceType, arrayListOf(Cmd.Factory.createCmd("operation", 2)))
            .success {
                hideLoadingDialog()
                clearRefreshPending()
            }
            .error {
                hideLoadingDialog()
                if (id3Sdk.isMqttConnected) {
                    CustomDialog.showMessage(this, it?.message)
                }
            }
        addSubscription(disposable)
    }

    private fun sendOperation(operation: Int) {
        favoriteSent = true
        if (device != null) {
            showDefaultLoading()
            val disposable = id3Sdk.doRequestDeviceControl(device?.mac, device?.deviceType, arrayListOf(Cmd.Factory.createCmd("operation", operation)))
                .success {
                    hideLoadingDialog()
                }
                .error {
                    hideLoadingDialog()
                    // Besides MQTT being connected, an error is also shown once the status timeout
                    // has set showAngle.
                    if (id3Sdk.isMqttConnected || controlModel.showAngle.get()) {
                        ToastUtils.showToast(this, it?.message)
                    }
                }
            addSubscription(disposable)
        }
    }

    /**
     * The point from DeviceUtils.getDevicePoint is written back before the shade is sent there.
     */
    private fun moveToDefaultPosition() {
        val device = this.device ?: return
        if (longPressed) {
            // Long press was consumed, ignore regular click
            longPressed = false
            return
        }
        defaultPosition = DeviceUtils.getDevicePoint(this, device)
        DeviceUtils.setDevicePoint(this, device, defaultPosition)
        moveToPosition(defaultPosition)
    }

    /**
     * Example: with the thumb at 37, three quick taps move it to 40 without touching the labels. 2
     * s after the last tap one targetPosition command for 40 is sent. At 100 a tap does nothing.
     */
    private fun increaseProgress() {
        val device = this.device ?: return
        var progress = binding!!.seekBar.thumbBarprogress.toInt()
        if (progress >= 100) return
        progress += 1
        if (selectMode) {
            refreshSeekBar(progress)
        } else {
            if (increaseRunnable == null) {
                increaseRunnable = Runnable { moveToPosition(binding!!.seekBar.thumbBarprogress.toInt()) }
            }
            binding!!.seekBar.setShowThumbBarProgressStr(true)
            refreshSeekBar(progress, false)
            window.decorView.removeCallbacks(this.increaseRunnable)
            window.decorView.postDelayed(increaseRunnable, holdDelay)
        }
    }

    /**
     * Same as increaseProgress, stepping down and stopping at 0.
     */
    private fun decreaseProgress() {
        val device = this.device ?: return
        var progress = binding!!.seekBar.thumbBarprogress.toInt()
        if (progress <= 0) return
        progress -= 1
        if (selectMode) {
            refreshSeekBar(progress)
        } else {
            if (decreaseRunnable == null) {
                decreaseRunnable = Runnable { moveToPosition(binding!!.seekBar.thumbBarprogress.toInt()) }
            }
            binding!!.seekBar.setShowThumbBarProgressStr(true)
            refreshSeekBar(progress, false)
            window.decorView.removeCallbacks(decreaseRunnable)
            window.decorView.postDelayed(decreaseRunnable, holdDelay)
        }
    }

    /**
     * Records lastPosition so the next data callback can tell whether the shade moved. The thumb
     * snaps to the requested value only after the request succeeds.
     */
    private fun moveToPosition(position: Int) {
        val device = this.device ?: return
        lastPosition = readCurrentPosition(device)
        targetPosition = position
        val cmds = arrayListOf(Cmd.Factory.createCmd("targetPosition", position))
        showDefaultLoading()
        val disposable = id3Sdk.doRequestDeviceControl(device.mac, device.deviceType, cmds)
            .success {
                hideLoadingDialog()
                binding!!.seekBar.setThumbBarprogress(position.toFloat())
                requestRefresh()
            }
            .error {
                hideLoadingDialog()
                if (id3Sdk.isMqttConnected) {
                    ToastUtils.showToast(this, it?.message)
                }
            }
        addSubscription(disposable)
    }

    /**
     * The data is parsed as a double and then truncated, so "42.0" gives 42 and a missing device
     * or command gives 0. A value that is not a number throws NumberFormatException.
     */
    private fun readCurrentPosition(device: Device?): Int {
        val value = device?.getCmd("currentPosition")?.data?.toString() ?: return 0
        return value.toDouble().toInt()
    }

    /**
     * Runs only in select mode and starts the bar at 50. A non-null rules list wins over the timer
     * even when empty, so an empty list leaves 50 and the timer is not read.
     */
    private fun restoreFromRules() {
        if (selectMode) {
            refreshSeekBar(50)
            run restore@{
                if (device != null) {
                    if (rules != null) {
                        if (rules!!.size > 0) {
                            // Only the first rule whose mac matches this device is used; if none
                            // matches, the bar stays at 50.
                            val deviceRule = rules!!.firstOrNull { rule -> rule.mac == device!!.mac } ?: return@restore
                            if (supportsFavorite) {
                                val operation = deviceRule.getCmd("operation")?.data?.toString()?.toDouble()?.toInt() ?: 0
                                if (operation == 12) {
                                    controlModel.favorite.set(true)
                                    controlModel.title.set(getString(R.string.favorite))
                                    return@restore
                                }
                            }
                            val dataCmd = deviceRule.getCmd("targetPosition")
                            if (dataCmd != null) {
                                // When the rule has no targetPosition command, the bar uses
                                // targetPosition's current value, which starts at 0.
                                targetPosition = dataCmd.data.toString().toDouble().toInt()
                            }
                            refreshSeekBar(targetPosition)
                        }
                    } else if (timer != null) {
                        val deviceRule = timer!!.rule
                        if (deviceRule != null) {
                            val operation = deviceRule.getCmd("operation")?.data?.toString()?.toDouble()?.toInt() ?: 0
                            if (supportsFavorite && operation == 12) {
                                controlModel.favorite.set(true)
                                controlModel.title.set(getString(R.string.favorite))
                            } else {
                                // A timer rule without a targetPosition command throws here, and
                                // the catch keeps the previous targetPosition.
                                try {
                                    targetPosition = deviceRule.getCmd("targetPosition").data.toString().toDouble().toInt()
                                } catch (ignored: Exception) {
                                }

                                refreshSeekBar(targetPosition)
                            }
                        }
                    }
                }
            }
            // The favorite radio button is hidden in select mode.
            binding!!.radioButton.visibility = View.GONE
        }
    }

    /**
     * When sendToDevice is false, only the thumb moves, as the step buttons need; nothing is sent
     * to the device in either case. A full refresh also clears the select-mode favorite and the
     * timeout flag and sets the progress. The title shows DeviceUtils.getTypeOrDefault(device,
     * position), so the label can differ from the raw position.
     */
    private fun refreshSeekBar(position: Int, sendToDevice: Boolean = true) {
        val target = DeviceUtils.getTypeOrDefault(device, position)
        if (sendToDevice) {
            if (selectMode) {
                controlModel.favorite.set(false)
            }
            controlModel.showAngle.set(false)
            controlModel.subtitle.set(getString(R.string.position))
            controlModel.title.set(DeviceUtils.formatPercent(target))
            binding!!.seekBar.setProgress(position.toFloat())
        }
        binding!!.seekBar.setThumbBarprogress(position.toFloat())
    }

    /**
     * Success does nothing because the answer arrives through didDeviceDataReceive. On error the
     * pending state is reset, but the timeout is cancelled and the message shown only while MQTT
     * is connected; otherwise the timeout still fires after 15 s.
     */
    private fun requestStatus() {
        val cmds = arrayListOf(Cmd.Factory.createCmd("operation", 5))
        pendingOperation = 5
        window.decorView.postDelayed(commandTimeoutRunnable, 15_000)
        val disposable = id3Sdk.doRequestDeviceControl(device!!.mac, device!!.deviceType, cmds)
            .success {
            }.error {
                pendingOperation = -1
                if (id3Sdk.isMqttConnected) {
                    window.decorView.removeCallbacks(commandTimeoutRunnable)
                    CustomDialog.showMessage(this, it?.message)
                }
            }
        addSubscription(disposable)
    }

    private fun requestRefresh() {
        clearRefreshPending()
        refreshPending = true
    }

    private fun clearRefreshPending() {
        refreshPending = false
    }

    /**
     * The online item shows the offline icon when the timeout has fired or when the device reports
     * offline while MQTT is connected.
     */
    private fun updateMenuIcons() {
        statusMenuItem?.setIcon(ImageLoader.getStatusIcon(device))
        onlineMenuItem?.let { item ->
            if (controlModel.showAngle.get() || (!device!!.isOnline && id3Sdk.isMqttConnected)) {
                item.setIcon(R.drawable.ic_offline)
            } else {
                item.setIcon(ImageLoader.getConnectionIcon(device))
            }
        }
    }

    private fun showPowerWarning() {
        val device = this.device ?: return
        // Only exact values trigger a dialog: 0 gives the empty-power dialog, 10 the low-power
        // one, and for example 5 or 30 show nothing.
        val batteryPercent = DeviceUtils.getBatteryPercent(device)
        if (batteryPercent == 0) {
            CustomDialog.showDialog(this, getString(R.string.dialog_title_empty_power), getString(R.string.dialog_message_empty_power))
        } else if (batteryPercent == 10) {
            CustomDialog.showDialog(this, getString(R.string.dialog_title_low_power), getString(R.string.dialog_message_low_power))
        }
    }

    private fun showLimitNotSet() {
        val deviceUtils = DeviceUtils
        // In wireless mode while the device is not moving, the shade buttons, seek-bar control and
        // radio button are disabled and a reminder is shown. Nothing here enables them again.
        if (deviceUtils.isWirelessMode(device) && !deviceUtils.isMovingStrict(device)) {
            binding!!.titleLayout.upButton.setEnabled(false);
            binding!!.titleLayout.downButton.setEnabled(false);
            binding!!.titleLayout.stopButton.setEnabled(false);
            binding!!.seekBar.setCurtainControl(false);
            binding!!.radioButton.setEnabled(false);
            CustomDialog.showDialog(this,
                getString(R.string.reminder),
                getString(R.string.dialog_message_blind_limit_not_set))
        }
    }

    /**
     * Skipped in select mode. The device is replaced by the SDK copy, which may be null and then
     * stops the reload. Otherwise title, targetPosition and the bar are reset from the reported
     * position with a full refresh.
     */
    private fun reloadDevice() {
        val device = this.device ?: return
        if (selectMode) return
        val value = id3Sdk.getDevice(device.mac)
        this.device = value
        if (value == null) return
        title = DeviceUtils.getDeviceDisplayName(value)
        position = 0
        val target = readCurrentPosition(value)
        targetPosition = target
        clearRefreshPending()
        refreshSeekBar(target)
    }

    /**
     * When run while the radio button is held, it sets longPressed so the next favorite click is
     * ignored, and vibrates once for 400 ms.
     */
    inner class LongPressVibrateTask : Runnable {
        override fun run() {
            // 只有长按状态下才有效，否则认为是点击
            if (binding!!.radioButton != null && binding!!.radioButton.isPressed) {
                longPressed = true
                // 震动400ms
                val pattern = longArrayOf(0, 400)
                val vibrator = getSystemService(VIBRATOR_SERVICE) as Vibrator
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    val vibrationEffect = VibrationEffect.createOneShot(400, VibrationEffect.DEFAULT_AMPLITUDE)
                    vibrator.vibrate(vibrationEffect)
                } else {
                    vibrator.vibrate(pattern, -1)
                }
            }
        }
    }
}
