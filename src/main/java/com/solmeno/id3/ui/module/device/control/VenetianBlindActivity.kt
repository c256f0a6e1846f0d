/*
 * Drives a blind's opening (0–100) and slat angle (0–180) from one screen, either live or as an
 * editor for a rule. Live, button taps and seek-bar releases become commands sent through
 * id3Sdk.doRequestDeviceControl. Status reports come back through didDeviceDataReceive, which
 * compares them with the previousPosition/previousAngle snapshot taken before each command and
 * redraws on a change. With the "tag" extra set (fromRule), the same controls only move
 * targetPosition/targetAngle and the views, and the Done item returns a Rule as the activity
 * result. Step buttons change a value by 1 and send it only after a 2 s pause, and a status query
 * that gets no reply within 15 s marks the device offline.
 */
package com.solmeno.id3.ui.module.device.control

import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.VibrationEffect
import android.os.Vibrator
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.solmeno.curtain.controls.CurtainSeekBar
import com.solmeno.id3.sdk.data.Cmd
import com.solmeno.id3.sdk.data.Device
import com.solmeno.id3.sdk.data.Rule
import com.solmeno.id3.sdk.data.Timer
import com.solmeno.id3.sdk.service.ApiException
import com.solmeno.id3.sdk.service.ApiObservable
import com.solmeno.id3.ui.base.BaseBindingActivity
import com.solmeno.id3.ui.databinding.ActivityVenetianBlindBinding
import com.solmeno.id3.ui.module.device.DeviceSettingActivity
import com.solmeno.id3.ui.module.device.control.xmlmodel.DeviceControlXmlModel
import com.solmeno.id3.ui.view.CustomDialog
import com.draperhome.app.draper.R
import unnamed.DeviceUtils
import unnamed.ImageLoader
import unnamed.gone
import unnamed.invisible

/**
 * 云石帘
 */
class VenetianBlindActivity : BaseBindingActivity<ActivityVenetianBlindBinding>() {

    /**
     * Data-binding model holding the click listeners and the loading, title, status and showAngle
     * values; showAngle true is how this class marks a status query that timed out.
     */
    private val controlModel: DeviceControlXmlModel by lazy { DeviceControlXmlModel() }

    /**
     * Device under control; onStart, refreshDevice and onActivityResult replace it by looking it
     * up again by mac, and most actions return early while it is null.
     */
    private var device: Device? = null
    /**
     * Created only in live mode by onCreateOptionsMenu, so both menu items stay null in rule mode
     * and every use goes through a null check.
     */
    private var statusMenuItem: MenuItem? = null
    private var connectionMenuItem: MenuItem? = null

    /**
     * Taken from the "extra" and "from" intent extras and read only by applyRuleOrTimer to preset
     * the rule editor.
     */
    private var rules: ArrayList<Rule>? = null
    private var timer: Timer? = null

    /**
     * From the "tag" extra; true means editing a rule, so controls change targets and views but
     * send no command.
     */
    private var fromRule = false

    /**
     * Debounce tasks for the step buttons, created on first tap and then reused so removeCallbacks
     * can cancel the one still pending.
     */
    private var increasePositionTask: Runnable? = null
    private var decreasePositionTask: Runnable? = null
    private var increaseAngleTask: Runnable? = null
    private var decreaseAngleTask: Runnable? = null
    /**
     * Set by markCommandSettled after a successful open, close or position command and cleared by
     * clearCommandPending.
     */
    private var commandSettled: Boolean = false
    /**
     * Last value the user or the device set; passed to updateProgressViews so position and angle
     * are always redrawn together.
     */
    private var targetPosition: Int = 0
    private var targetAngle: Int = 0

    // 微调后延迟下发指令的时间
    private val holdDelayMillis = 2000L
    /**
     * Reported values captured just before a command; didDeviceDataReceive redraws only when a
     * report differs. Starting at -1 means the first report always differs, e.g. -1 versus 40
     * triggers a refresh.
     */
    private var previousPosition: Int = -1
    private var previousAngle: Int = -1

    // 当前查询状态，5 表示正在查询
    private var queryState: Int = -1
    // 查询超时后显示离线
    private val queryTimeoutTask = Runnable {
        // Runs 15 s after queryStatus unless a reply or an error cancels it; showAngle true also
        // makes refreshMenuIcons keep the offline icon. Skipped while paused.
        if (!paused) {
            controlModel.showAngle.set(true)
            connectionMenuItem?.setIcon(R.drawable.ic_offline)
        }
    }

    // 长按设置
    private var longPressing: Boolean = false
    /**
     * System long-press delay in milliseconds, from ViewConfiguration.
     */
    private val longPressTimeout = ViewConfiguration.getLongPressTimeout()
    /**
     * Vibrates once and sets longPressing while upIcon is held.
     */
    private val longPressVibrator = LongPressVibrator()

    // 收藏点
    private var favoritePosition: Int = 0

    private var autoRefresh: Boolean = true

    /**
     * Set only by onPause while a status query is pending, so onResume knows to query again.
     */
    private var paused: Boolean = false

    // 状态轮询
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Status poll that re-posts itself on mainHandler every 3000 ms.
     */
    private val pollTask = StatusPollRunnable()


    /**
     * Maps each binding click to its blind action; the loading flag follows rule mode.
     */
    override fun initData() {
        controlModel.downClick = View.OnClickListener { closeBlind() }
        controlModel.upClick = View.OnClickListener { openBlind() }
        controlModel.stopClick = View.OnClickListener { stopBlind() }
        controlModel.littleDownClick = View.OnClickListener { decreasePosition() }
        controlModel.littleUpClick = View.OnClickListener { increasePosition() }
        controlModel.angleLeftClick = View.OnClickListener { decreaseAngle() }
        controlModel.angleRightClick = View.OnClickListener { increaseAngle() }
        controlModel.favClick = View.OnClickListener { saveFavorite() }


        controlModel.loading.set(fromRule)
        binding!!.setModel(controlModel)
    }


    override fun initListeners() {
        // tiltSeekBar carries the opening percentage. On release, rule mode only stores it in
        // targetPosition and redraws; live mode sends it through setPosition.
        binding!!.tiltSeekBar.setOnThumbBarProgressChangedListener(object : CurtainSeekBar.ProgressListener {
            override fun onProgressChanged(seekbar: CurtainSeekBar, rate: Float, isScroll: Boolean) {}
            override fun onStartTracking(seekbar: CurtainSeekBar) {}
            override fun onStopTracking(seekbar: CurtainSeekBar) {
                if (fromRule) {
                    targetPosition = binding!!.tiltSeekBar.getThumbBarprogress().toInt()
                    updateProgressViews(targetPosition, targetAngle)
                } else {
                    val position = seekbar.getThumbBarprogress()
                    setPosition(position.toInt())
                }
            }
        })

        // positionSeekBar carries the slat angle, limited to 180 below. On release, rule mode
        // stores targetAngle; live mode sends it through setAngle.
        binding!!.positionSeekBar.setOnThumbBarProgressChangedListener(object : CurtainSeekBar.ProgressListener {
            override fun onProgressChanged(seekbar: CurtainSeekBar, rate: Float, isScroll: Boolean) {}
            override fun onStartTracking(seekbar: CurtainSeekBar) {}
            override fun onStopTracking(seekbar: CurtainSeekBar) {
                if (fromRule) {
                    targetAngle = binding!!.positionSeekBar.getThumbBarprogress().toInt()
                    updateProgressViews(targetPosition, targetAngle)
                } else {
                    val tilt = seekbar.getThumbBarprogress()
                    setAngle(tilt.toInt())
                }
            }
        })

        // 配置最大角度
        binding!!.positionSeekBar.setMaxProgress(180)
        // Degree sign shown as the bubble unit for the angle bar.
        binding!!.positionSeekBar.setBubbleTextValueUnit("\u00b0")

        // Insets the divider by half the thumb drawable's intrinsic width at top and bottom and
        // shortens it by the full width, e.g. a 40 px thumb gives 20 px margins and a height 40 px
        // smaller, so the divider spans between thumb centres.
        val layoutParams = binding!!.divider.layoutParams as FrameLayout.LayoutParams
        val drawable: Drawable = ContextCompat.getDrawable(this, R.drawable.roller_thumb_bg)!!
        layoutParams.bottomMargin = drawable.getIntrinsicWidth() / 2
        layoutParams.topMargin = drawable.getIntrinsicWidth() / 2
        layoutParams.height = layoutParams.height - drawable.getIntrinsicWidth()
        // invisible keeps the angle buttons' space in the layout while hiding them.
        binding!!.titleBar.rootLayout.gone()
        binding!!.angleBottomLayout!!.root.invisible()

        // Presets the views from a stored rule or timer; this does nothing outside rule mode.
        applyRuleOrTimer()
    }

    override fun initView() {
        // Intent extras: "object" is the device, "tag" selects rule mode, "extra" the rule list,
        // "from" a timer.
        this.device = intent.getSerializableExtra("object") as Device?
        fromRule = intent.getBooleanExtra("tag", false)
        rules = intent.getSerializableExtra("extra") as ArrayList<Rule>?
        timer = intent.getSerializableExtra("from") as Timer?
        val device = device
        if (device != null) {
            title = DeviceUtils.getDeviceDisplayName(device)
        }
    }


    /**
     * The SDK connection icon is used only when no query has timed out (showAngle false) and the
     * device is online or MQTT is disconnected; otherwise offline is shown. E.g. online but timed
     * out gives offline.
     */
    private fun refreshMenuIcons() {
        statusMenuItem?.setIcon(ImageLoader.getStatusIcon(device))
        if (connectionMenuItem != null) {
            if (!controlModel.showAngle.get() && (device!!.isOnline || !id3Sdk.isMqttConnected)) {
                connectionMenuItem!!.setIcon(ImageLoader.getConnectionIcon(device))
                return
            }
            connectionMenuItem!!.setIcon(R.drawable.ic_offline)
        }
    }

    /**
     * Only the exact values 10 and 0 raise a dialog; a reading of 15 or 5 shows nothing.
     */
    private fun showPowerWarning() {
        val device = device ?: return
        val phoneBatteryLoss = DeviceUtils.getBatteryPercent(device)
        if (phoneBatteryLoss == 10) {
            val title = getString(R.string.dialog_title_low_power)
            val message = getString(R.string.dialog_message_low_power)
            CustomDialog.showDialog(this, title, message)
        } else if (phoneBatteryLoss == 0) {
            val title = getString(R.string.dialog_title_empty_power)
            val message = getString(R.string.dialog_message_empty_power)
            CustomDialog.showDialog(this, title, message)
        }
    }

    private fun showLimitNotSetWarning() {
        // In wireless mode without strict movement, disables the buttons, both seek bars and the
        // step and angle buttons before warning. No method in this class enables them again.
        if (DeviceUtils.isWirelessMode(device) && !DeviceUtils.isMovingStrict(device)) {

            binding!!.titleLayout!!.upButton.isEnabled = false
            binding!!.titleLayout!!.downButton.isEnabled = false
            binding!!.titleLayout!!.stopButton.isEnabled = false

            binding!!.tiltSeekBar.setCurtainControl(false)
            binding!!.positionSeekBar.setCurtainControl(false)
            binding!!.upIcon.isEnabled = false

            binding!!.angleBottomLayout!!.angleLeftButton.isEnabled = false
            binding!!.angleBottomLayout!!.angleRightButton.isEnabled = false
            binding!!.angleBottomLayout!!.littleDownButton.isEnabled = false
            binding!!.angleBottomLayout!!.littleUpButton.isEnabled = false

            val title = getString(R.string.reminder)
            val message = getString(R.string.dialog_message_blind_limit_not_set)
            CustomDialog.showDialog(this, title, message)
        }
    }

    // 云石帘角度调节
    private fun setAngle(angle: Int) {
        // Requires the device to be online. The success and error callbacks are empty, so the
        // screen changes only when the device reports back through didDeviceDataReceive.
        device ?: return
        if (!device!!.isOnline) {
            return
        }
        this.previousPosition = getCurrentPosition(device)
        this.previousAngle = getCurrentAngle(device)
        this.targetAngle = angle

        // isAngleAdjustable returns false, so the command branch below is the one taken.
        if (isAngleAdjustable()) {
            targetAngle = 180

            // 重置云石帘状态
            updateProgressViews(targetPosition, angle)
        } else {
            val extra = Cmd.Factory.createCmd("targetAngle", angle)
            val cmds = arrayListOf(extra)
            val observable: ApiObservable<Boolean> = id3Sdk.doRequestDeviceControl(device!!.mac, device!!.deviceType, cmds).success {  }
                .error {  }
            addSubscription(observable)
        }
    }

    // 角度减小1
    private fun decreaseAngle() {
        // Steps the angle down by 1, stopping at 0. Live, it redraws only the thumbs and restarts
        // the 2 s timer, so taps within 2 s send one command: three taps from 90 send targetAngle
        // 87.
        device ?: return
        val oldProgress = binding!!.positionSeekBar.getThumbBarprogress().toInt()
        if (oldProgress <= 0) {
            return
        }
        targetAngle = oldProgress - 1

        if (fromRule) {
            updateProgressViews(targetPosition, targetAngle)
        } else {
            previousPosition = getCurrentPosition(device)
            previousAngle = getCurrentAngle(device)

            if (decreaseAngleTask == null) {
                decreaseAngleTask = Runnable {
                    val newProgress = binding!!.positionSeekBar.getThumbBarprogress().toInt()
                    setAngle(newProgress)
                }
            }

            updateProgressViews(targetPosition, targetAngle, false)
            // Cancelling first keeps at most one pending send, timed from the latest tap.
            window.decorView.removeCallbacks(decreaseAngleTask)
            window.decorView.postDelayed(decreaseAngleTask, holdDelayMillis)
        }
    }

    // 角度增加1
    private fun increaseAngle() {
        // Same as decreaseAngle upward, capped at 180 to match the bar's maximum.
        device ?: return
        val oldProgress = binding!!.positionSeekBar.getThumbBarprogress().toInt()
        if (oldProgress >= 180) {
            return
        }
        val newProgress = oldProgress + 1
        targetAngle = newProgress

        if (fromRule) {
            updateProgressViews(targetPosition, targetAngle)
        } else {
            previousPosition = getCurrentPosition(device)
            previousAngle = getCurrentAngle(device)

            if (increaseAngleTask == null) {
                increaseAngleTask = Runnable {
                    val newProgress = binding!!.positionSeekBar.getThumbBarprogress().toInt()
                    setAngle(newProgress)
                }
            }

            updateProgressViews(targetPosition, targetAngle, false)
            window.decorView.removeCallbacks(increaseAngleTask)
            window.decorView.postDelayed(increaseAngleTask, holdDelayMillis)
        }
    }

    // 开启云石帘
    private fun openBlind() {
        // Open maps to position 0. Rule mode only redraws; live sends operation 1 under a loading
        // dialog and on success sets the position thumb to 0 and keeps the angle thumb at
        // targetAngle. An error only hides the dialog.
        val device = device ?: return
        if (fromRule) {
            updateProgressViews(0, targetAngle)
        } else {
            previousPosition = getCurrentPosition(device)
            previousAngle = getCurrentAngle(this.device)
        // 开启
        val openBlind = Cmd.Factory.createCmd("operation", 1)
        val cmds = arrayListOf(openBlind)
        showDefaultLoading()
        val observable: ApiObservable<Boolean> = id3Sdk.doRequestDeviceControl(this.device!!.mac, this.device!!.deviceType, cmds)
            .success {
                hideLoadingDialog()
                binding!!.tiltSeekBar.setThumbBarprogress(0f)
                binding!!.positionSeekBar.setThumbBarprogress(targetAngle.toFloat())
                markCommandSettled()
            }.error { hideLoadingDialog() }
        addSubscription(observable)
        }
    }

    // 关闭云石帘
    private fun closeBlind() {
        // Close maps to position 100 and sends operation 0; otherwise mirrors openBlind.
        val device = device ?: return
        if (fromRule) {
            updateProgressViews(100, targetAngle)
        } else {
            previousPosition = getCurrentPosition(device)
            previousAngle = getCurrentAngle(this.device)

        // 关闭
        val closeBlind = Cmd.Factory.createCmd("operation", 0)
        val cmds = arrayListOf(closeBlind)
        showDefaultLoading()
        val observable: ApiObservable<Boolean> = id3Sdk.doRequestDeviceControl(this.device!!.mac, this.device!!.deviceType, cmds)
            .success {
                hideLoadingDialog()
                binding!!.tiltSeekBar.setThumbBarprogress(100f)
                binding!!.positionSeekBar.setThumbBarprogress(targetAngle.toFloat())
                markCommandSettled()
            }.error { hideLoadingDialog() }
        addSubscription(observable)
        }
    }

    // 保存并执行收藏点
    private fun saveFavorite() {
        // A click that ends a long press only clears longPressing, so holding the button does not
        // also run the favourite.
        val device = device ?: return
        if (longPressing) {
            longPressing = false
            return
        }
        // Reads the stored device point (50 while none is saved), stores it, then drives the blind
        // to it.
        favoritePosition = DeviceUtils.getDevicePoint(this, device)
        DeviceUtils.setDevicePoint(this, device, favoritePosition)
        setPosition(favoritePosition)
    }

    // 开度减小1
    private fun decreasePosition() {
        // Steps the opening down by 1, stopping at 0, with the same 2 s debounce as the angle
        // buttons. No snapshot is taken here; setPosition takes it when the debounced send runs.
        device ?: return
        val oldProgress = binding!!.tiltSeekBar.getThumbBarprogress().toInt()
        if (oldProgress <= 0) {
            return
        }
        targetPosition = oldProgress - 1

        if (fromRule) {
            updateProgressViews(targetPosition, targetAngle)
        } else {
            if (decreasePositionTask == null) {
                decreasePositionTask = Runnable {
                    val newProgress = binding!!.tiltSeekBar.getThumbBarprogress().toInt()
                    setPosition(newProgress)
                }
            }

            // Shows the thumb's number while the value is still unsent.
            binding!!.tiltSeekBar.setShowThumbBarProgressStr(true)
            updateProgressViews(targetPosition, targetAngle, false)
            window.decorView.removeCallbacks(decreasePositionTask)
            window.decorView.postDelayed(decreasePositionTask, holdDelayMillis)
        }
    }

    // 开度增加1
    private fun increasePosition() {
        // Same as decreasePosition upward, capped at 100.
        device ?: return
        val oldProgress = binding!!.tiltSeekBar.getThumbBarprogress().toInt()
        if (oldProgress >= 100) {
            return
        }
        targetPosition = oldProgress + 1

        if (fromRule) {
            updateProgressViews(targetPosition, targetAngle)
        } else {
            if (increasePositionTask == null) {
                increasePositionTask = Runnable {
                    val newProgress = binding!!.tiltSeekBar.getThumbBarprogress().toInt()
                    setPosition(newProgress)
                }
            }

            binding!!.tiltSeekBar.setShowThumbBarProgressStr(true)
            updateProgressViews(targetPosition, targetAngle, false)
            window.decorView.removeCallbacks(increasePositionTask)
            window.decorView.postDelayed(increasePositionTask, holdDelayMillis)
        }
    }

    /**
     * With force, clears the timed-out flag, sets the title percentage and angle status text and
     * moves both track progress and thumbs. Without force only the thumbs move, leaving text and
     * track at the last forced values while a step is pending.
     */
    private fun updateProgressViews(position: Int, angle: Int, force: Boolean = true) {
        var angle = angle
        if (force) {
            controlModel.showAngle.set(false)
            val title = DeviceUtils.formatPercent(position)
            controlModel.title.set(title)
            binding!!.tiltSeekBar.setProgress(position.toFloat())
        }

        // Thumbs move in both modes.
        binding!!.tiltSeekBar.setThumbBarprogress(position.toFloat())

        // 云石帘角度
        if (isAngleAdjustable()) {
            angle = 180
        }

        if (force) {
            controlModel.status.set(DeviceUtils.getAngleText(angle))
            binding!!.positionSeekBar.setProgress(angle.toFloat())
        }
        binding!!.positionSeekBar.setThumbBarprogress(angle.toFloat())
    }

    // 设置开度
    private fun setPosition(position: Int) {
        // Snapshots reported values, records the target and sends targetPosition. Success moves
        // the thumb to the sent value; an error only hides the dialog, so the thumb stays where
        // the user left it until the next refresh.
        val device = device ?: return
        this.previousPosition = getCurrentPosition(device)
        this.previousAngle = getCurrentAngle(this.device)
        this.targetPosition = position
        val extra = Cmd.Factory.createCmd("targetPosition", position)
        val cmds = arrayListOf(extra)
        showDefaultLoading()
        val observable: ApiObservable<Boolean> = id3Sdk.doRequestDeviceControl(this.device!!.mac, this.device!!.deviceType, cmds)
            .success {
                hideLoadingDialog()
                binding!!.tiltSeekBar.setThumbBarprogress(position.toFloat())
                markCommandSettled()
            }.error { hideLoadingDialog() }
        addSubscription(observable)
    }

    // 停止云石帘
    private fun stopBlind() {
        // Sends operation 2. Errors are shown only while MQTT is connected.
        if (this.device == null) {
            return
        }
        showDefaultLoading()
        val stopBlind = Cmd.Factory.createCmd("operation", 2)
        val cmds = arrayListOf(stopBlind)
        val observable: ApiObservable<Boolean> = id3Sdk.doRequestDeviceControl(this.device!!.mac, this.device!!.deviceType, cmds)
            .success {
                hideLoadingDialog()
                clearCommandPending()
            }.error {
                hideLoadingDialog()
                if (id3Sdk.isMqttConnected) {
                    CustomDialog.showMessage(this, it.message)
                }
            }
        addSubscription(observable)
    }

    /**
     * Reloads the device from the SDK by mac and closes the screen if the SDK no longer returns
     * it; a status query follows in live mode only.
     */
    override fun onStart() {
        super.onStart()

        device ?: return

        device = id3Sdk.getDevice(device!!.mac)
        if (device == null) {
            finish()
            return
        }

        if (!fromRule) {
            queryStatus()
        }
    }

    override fun onPause() {
        // Only a pending query is cancelled and flagged; otherwise paused stays false and onResume
        // does not query again.
        if (queryState == 5) {
            window.decorView.removeCallbacks(queryTimeoutTask)
            paused = true
        }
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        if (paused) {
            paused = false
            // Re-queries only when the SDK still knows the device.
            if (id3Sdk.getDevice(device?.mac) != null) {
                queryStatus()
            }
        }
        // Clears drawables and padding on titleName, a title view this class does not create.
        titleName?.setCompoundDrawables(null, null, null, null)
        titleName?.setPadding(0, 0, 0, 0)
    }

    override fun onDestroy() {
        // Removes every delayed task posted on the decor view; the debounce tasks may still be
        // null if their button was never tapped.
        window.decorView.removeCallbacks(queryTimeoutTask)
        window.decorView.removeCallbacks(increasePositionTask)
        window.decorView.removeCallbacks(decreasePositionTask)
        window.decorView.removeCallbacks(increaseAngleTask)
        window.decorView.removeCallbacks(decreaseAngleTask)
        clearCommandPending()
        super.onDestroy()
    }

    private fun queryStatus() {
        // Operation 5 asks for status. Success does nothing because the answer arrives through
        // didDeviceDataReceive, which cancels the 15 s timeout and resets queryState.
        val queryStatus = Cmd.Factory.createCmd("operation", 5)
        val cmds = arrayListOf(queryStatus)

        queryState = 5
        window.decorView.postDelayed(queryTimeoutTask, 15000)
        val observable: ApiObservable<Boolean> = id3Sdk.doRequestDeviceControl(this.device!!.mac, this.device!!.deviceType, cmds)
            .success { }.error { this.onQueryErrorHandled(it) }
        addSubscription(observable)
    }

    /**
     * While MQTT is disconnected the timeout stays posted, so the screen still turns offline after
     * 15 s.
     */
    private fun onQueryErrorHandled(e: ApiException) {
        queryState = -1
        if (id3Sdk.isMqttConnected) {
            window.decorView.removeCallbacks(queryTimeoutTask)
            CustomDialog.showMessage(this, e.message)
        }
    }

    /**
     * Live mode only: reloads the device, takes targets from its reported currentPosition and
     * currentAngle and does a forced redraw.
     */
    private fun refreshDevice() {
        device ?: return
        if (fromRule) {
            return
        }
        device = id3Sdk.getDevice(device!!.mac)
        if (device == null) {
            return
        }
        title = DeviceUtils.getDeviceDisplayName(device!!)
        val position = device?.let { getCurrentPosition(it) }
        val angle = device?.let { getCurrentAngle(it) }

        targetPosition = position!!
        targetAngle = angle!!

        clearCommandPending()

        updateProgressViews(targetPosition, targetAngle)
    }

    /**
     * Clears and then sets, so the flag ends true.
     */
    private fun markCommandSettled() {
        clearCommandPending()
        commandSettled = true
    }

    private fun clearCommandPending() {
        commandSettled = false
    }

    /**
     * Id 3 opens settings; id 2 is Done in rule mode and returns a Rule with targetPosition and
     * targetAngle read from the thumbs as the "extra" result. Live, id 2 is the disabled status
     * item.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {

            3    // 设置
            -> {
                DeviceSettingActivity.start(this, this.device)
            }

            2    // 确认
            -> {
                val position = binding!!.tiltSeekBar.getThumbBarprogress().toInt()
                val angle = binding!!.positionSeekBar.getThumbBarprogress().toInt()

                val rule = Rule()
                rule.mac = device!!.mac
                rule.deviceAlias = device!!.deviceAlias
                rule.deviceType = device!!.deviceType
                rule.deviceOnline = device!!.deviceOnline
                rule.status = device!!.status

                rule.addCmd(Cmd.Factory.createCmd("targetPosition", position))
                rule.addCmd(Cmd.Factory.createCmd("targetAngle", angle))

                val intent = Intent()
                intent.putExtra("extra", rule)
                setResult(RESULT_OK, intent)
                finish()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Live mode adds disabled status (2) and connection (1) items, which act only as indicators,
     * plus settings (3) unless the current home is shared; rule mode adds only Done (2).
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        if (!fromRule) {
            val status = menu.add(Menu.CATEGORY_SECONDARY, 2, 2, "")
            statusMenuItem = status
            status.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
            status.isEnabled = false


            val connection = menu.add(Menu.CATEGORY_SECONDARY, 1, 1, "")
            this.connectionMenuItem = connection
            connection.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
            connection.isEnabled = false

            if (!DeviceUtils.isCurrentHomeShared()) {
                val menuItem = menu.add(Menu.CATEGORY_SECONDARY, 3, 3, "")
                menuItem.setIcon(R.drawable.ic_more)
                menuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
            }

        } else {
            // 完成
            menu.add(Menu.CATEGORY_SECONDARY, 2, 2, getString(R.string.done)).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        }
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Ignores other devices' reports. Example: snapshot 40/90 and report 40/90 means no refresh; a
     * report of 55/90 reloads the device and redraws.
     */
    override fun didDeviceDataReceive(mac: String?, alias: String?, cmds: ArrayList<Cmd.DataCmd<Any>>?) {
        if (mac != this.device?.mac) {
            return
        }

        controlModel.showAngle.set(false)
        refreshMenuIcons()
        // 隐藏loading框
        if (isLoadingShowing()) {
            hideLoadingDialog()
        }
        val currentPosition = getCurrentPosition(device)
        val currentAngle = getCurrentAngle(device)
        if (this.previousPosition != currentPosition || this.previousAngle != currentAngle) {
            // With MQTT connected the timeout is kept here and is cleared only by the queryState
            // check below.
            if (!id3Sdk.isMqttConnected) {
                window.decorView.removeCallbacks(queryTimeoutTask)
            }
            // 刷新
            refreshDevice()
        }

        // A pending query means this report answers it, so the timeout is cancelled and the limit
        // and battery checks run once.
        if (queryState == 5) {
            window.decorView.removeCallbacks(queryTimeoutTask)
            queryState = -1
            // 检测电量和上下位
            showLimitNotSetWarning()
            showPowerWarning()
        }
    }

    /**
     * Parses the "currentPosition" data via its string form, so "37.6" becomes 37; a null device
     * or missing data gives 0, and a non-numeric string throws.
     */
    fun getCurrentPosition(device: Device?): Int {
        val position = device?.getCmd("currentPosition")
        if (position?.data != null) {
            return position.data.toString().toDouble().toInt()
        }
        return 0
    }

    /**
     * Same parsing for "currentAngle"; missing data gives 0.
     */
    fun getCurrentAngle(device: Device?): Int {
        val angle = device?.getCmd("currentAngle")
        if (angle?.data != null) {
            return angle.data.toString().toDouble().toInt()
        }
        return 0
    }


    override fun getLayoutId(): Int {
        return R.layout.activity_venetian_blind
    }

    /**
     * Rule mode only. The first redraw shows 50/90 without changing the targets. The first rule
     * matching the device's mac then supplies the targets, and the timer's rule is used only when
     * no rule list was passed. A missing command leaves its target at its previous value, e.g. 0,
     * so a rule holding only targetPosition 30 redraws as 30/0.
     */
    private fun applyRuleOrTimer() {
        if (fromRule) {
            updateProgressViews(50, 90)

            if (this.device != null) {
                if (rules != null) {
                    if (rules!!.size > 0) {
                        for (i in rules!!) {
                            if (i.mac == device!!.mac) {
                                val position = i.getCmd("targetPosition")
                                if (position != null) {
                                    targetPosition = position.data.toString().toDouble().toInt()
                                }
                                val angle = i.getCmd("targetAngle")
                                if (angle != null) {
                                    targetAngle = angle.data.toString().toDouble().toInt()
                                }
                                updateProgressViews(targetPosition, targetAngle)
                                break
                            }
                        }
                    }
                } else if (timer != null) {
                    val rule = timer!!.rule
                    if (rule != null) {
                        // Only the timer path catches parse errors, keeping the earlier targets.
                        try {
                            val position = rule.getCmd("targetPosition")
                            if (position != null) {
                                targetPosition = position.data.toString().toDouble().toInt()
                            }
                            val angle = rule.getCmd("targetAngle")
                            if (angle != null) {
                                targetAngle = angle.data.toString().toDouble().toInt()
                            }
                        } catch (e: Exception) {
                            // 数据无法解析时保留当前值
                        }
                    }

                    updateProgressViews(targetPosition, targetAngle)
                }
            }

            binding!!.upIcon.visibility = View.GONE
            if (isAngleAdjustable()) {
                binding!!.contentLayout.visibility = View.GONE
                binding!!.tiltSeekBar.layoutParams.width = resources.getDimension(R.dimen.curtain_roller_shade_width).toInt()
            }
        }
    }

    /**
     * 云石帘是否可以调节角度
     */
    private fun isAngleAdjustable(): Boolean {
        // Always false, so every 180-degree override in this class is skipped.
        return false
    }

    /**
     * For request code 5, a "tag" result closes the screen; otherwise the device is reloaded, its
     * control screen is opened, and this one closes.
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

    /**
     * Acts only while upIcon is still pressed. It vibrates for 400 ms with a one-shot effect on
     * Android 8.0 and later, or with a pattern of no delay then 400 ms without repeat on earlier
     * versions.
     */
    private inner class LongPressVibrator : Runnable {

        override fun run() {
            if (binding!!.upIcon != null && binding!!.upIcon.isPressed) {
                longPressing = true
                val pattern = longArrayOf(0, 400)
                val vibrator = getSystemService(VIBRATOR_SERVICE) as Vibrator
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    vibrator.vibrate(VibrationEffect.createOneShot(400, VibrationEffect.DEFAULT_AMPLITUDE))
                } else {
                    vibrator.vibrate(pattern, -1)
                }
            }
        }
    }

    /**
     * Sends operation 5 and schedules itself again 3000 ms later after both success and error, so
     * polling continues until the task is removed from mainHandler.
     */
    private inner class StatusPollRunnable : Runnable {

        override fun run() {
            val cmd = Cmd.Factory.createCmd("operation", 5)

            val cmds = arrayListOf(cmd)

            val observable: ApiObservable<Boolean> = id3Sdk.doRequestDeviceControl(this@VenetianBlindActivity.device!!.mac, this@VenetianBlindActivity.device!!.deviceType, cmds)
                .success { mainHandler.postDelayed(this, 3000) }.error { mainHandler.postDelayed(this, 3000) }

            addSubscription(observable)
        }
    }
}
