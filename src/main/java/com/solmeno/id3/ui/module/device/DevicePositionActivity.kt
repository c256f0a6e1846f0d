/*
 * Runs a screen that sets a device's positions by sending numbered "operation" commands through
 * id3Sdk.doRequestDeviceControl. Started without a "tag" extra it runs a wizard: step 1 sets
 * direction, step 2 saves the open (top) position and step 3 saves the close (bottom) position.
 * With a tag of 1, 2 or 3 it runs a single step 0 that saves only the top, bottom or favorite
 * position. Each save sets a pending flag and shows a loading dialog. didDeviceDataReceive then
 * clears the flag once DeviceUtils reports the position as set; otherwise a 5-second handler
 * timeout clears it and shows a failure dialog.
 */
package com.solmeno.id3.ui.module.device

import android.app.Activity
import android.content.Intent
import android.os.Handler
import android.view.MotionEvent
import android.view.View
import com.solmeno.id3.sdk.data.Cmd
import com.solmeno.id3.sdk.data.Device
import com.solmeno.id3.sdk.data.Room
import com.solmeno.id3.sdk.service.ApiException
import com.solmeno.id3.ui.base.BaseBindingActivity
import com.solmeno.id3.ui.databinding.ActivityDevicePositionBinding
import com.solmeno.id3.ui.module.device.xmlmodel.DevicePoistionXmlModel
import com.solmeno.id3.ui.view.CustomDialog
import com.draperhome.app.draper.R
import unnamed.DeviceUtils

class DevicePositionActivity : BaseBindingActivity<ActivityDevicePositionBinding>() {
    /**
     * Replaced by the SDK's copy each time a report for this device's MAC arrives, so position
     * checks see fresh state.
     */
    private var device: Device? = null
    private var room: Room? = null
    private var topPositionPending = false
    private var bottomPositionPending = false
    private var favoritePositionPending = false
    /**
     * -1 selects the full wizard; 1, 2 and 3 select a single save of the top, bottom or favorite
     * position.
     */
    private var tag2 = -1
    private var stepSet = false

    /**
     * Holds the pending timeouts; onDestroy clears them all.
     */
    private val handler = Handler()
    private val xmlModel: DevicePoistionXmlModel by lazy { DevicePoistionXmlModel() }

    // Open/close buttons move the device while pressed and stop it on release
    private val touchListener = View.OnTouchListener { view, event ->
        when (event.action) {
            // Press sends operation 1 for open and 0 for close; release or cancel sends 2, the
            // same code sendStop uses.
            MotionEvent.ACTION_DOWN -> when (view) {
                binding?.btnOpen -> {
                    sendDeviceCommand(device, 1)
                }

                binding?.btnClose -> {
                    sendDeviceCommand(device, 0)
                }
            }

            MotionEvent.ACTION_UP -> {
                view.performClick()
                sendDeviceCommand(device, 2)
            }

            MotionEvent.ACTION_CANCEL -> sendDeviceCommand(device, 2)
        }
        // Returning false leaves the event unconsumed, so the button's own touch handling still
        // runs.
        false
    }

    /**
     * Does nothing if a device report already cleared the flag, so a timeout that fires after
     * success shows no dialog.
     */
    private fun onBottomTimeout() {
        if (bottomPositionPending) {
            bottomPositionPending = false
            hideLoadingDialog()
            CustomDialog.showMessage(
                this,
                getString(R.string.dialog_bottom_position_failure_des)
            )
        }
    }

    private fun onFavoriteTimeout() {
        if (favoritePositionPending) {
            favoritePositionPending = false
            hideLoadingDialog()
            CustomDialog.showMessage(
                this,
                getString(R.string.dialog_favorite_position_failure_des)
            )
        }
    }

    private fun onTopTimeout() {
        if (topPositionPending) {
            topPositionPending = false
            hideLoadingDialog()
            CustomDialog.showMessage(
                this,
                getString(R.string.dialog_top_position_failure_des)
            )
        }
    }

    override fun initData() {
        xmlModel.openPointClick =
            View.OnClickListener { sendOpenPoint() }
        xmlModel.reverseClick = View.OnClickListener { sendReverse() }
        xmlModel.closePointClick =
            View.OnClickListener { sendClosePoint() }
        xmlModel.stopClick = View.OnClickListener { sendStop() }
        binding?.btnOpen?.setOnTouchListener(touchListener)
        binding?.btnClose?.setOnTouchListener(touchListener)
        // No-op click handlers; the touch listener sends the commands
        binding?.btnOpen?.setOnClickListener { }
        binding?.btnClose?.setOnClickListener { }
        xmlModel.btnClick = View.OnClickListener { advanceStep() }
        binding?.setModel(xmlModel)
    }

    /**
     * Updates the bound step and the action button's label; steps 0 and 3 read "done" because
     * pressing it there makes the final save. Stop is enabled only in step 1.
     */
    fun setStep(step: Int) {
        xmlModel.step.set(step)
        when (step) {
            0 -> {
                binding?.btnStop?.isEnabled = false
                xmlModel.title.set(getString(R.string.done))
            }
            1 -> {
                setTitle(getString(R.string.title_set_derection))
                binding?.btnStop?.isEnabled = true
                xmlModel.title.set(getString(R.string.next))
            }
            2 -> {
                setTitle(getString(R.string.title_open_position))
                binding?.btnStop?.isEnabled = false
                xmlModel.title.set(getString(R.string.next))
            }
            3 -> {
                setTitle(getString(R.string.title_close_position))
                binding?.btnStop?.isEnabled = false
                xmlModel.title.set(getString(R.string.done))
            }
        }
    }

    /**
     * The type argument is compared with the device MAC, so reports from other devices are
     * ignored.
     */
    override fun didDeviceDataReceive(type: String?, event: String?, data: ArrayList<Cmd.DataCmd<Any>>?) {
        if (type == device?.mac) {
            device = id3Sdk.getDevice(type)
            if (topPositionPending && DeviceUtils.isTopPositionSet(device)) {
                topPositionPending = false
                hideLoadingDialog()
                // In single-save mode the screen closes; in the wizard a top save can only come
                // from step 2, so this moves on to step 3.
                if (tag2 == 1) finish() else setStep(xmlModel.step.get() + 1)
            }
            if (bottomPositionPending && DeviceUtils.isBottomPositionSet(device)) {
                bottomPositionPending = false
                hideLoadingDialog()
                // A bottom save ends the wizard by opening DeviceSettingActivity with the same
                // device and room before finishing.
                if (tag2 == 2) finish() else {
                    DeviceSettingActivity.start(this, device, room)
                    finish()
                }
            }
            if (favoritePositionPending && DeviceUtils.isFavoritePositionSet(device)) {
                favoritePositionPending = false
                hideLoadingDialog()
                // The favorite position has no wizard step, so it only closes the screen in tag
                // mode 3.
                if (tag2 == 3) finish()
            }
        }
    }

    // Step 0 saves the single position given by the "tag" extra; steps 1-3 walk through the full setup
    private fun advanceStep() {
        // For example, at wizard step 2 the button sends operation 9 with ct 0. Only on success
        // does waitTopPosition start waiting, and the matching report then advances to step 3.
        when (xmlModel.step.get()) {
            0 -> when (tag2) {
                1 -> sendDeviceCommand(
                    device,
                    9, 0
                ) { waitTopPosition() }

                2 -> sendDeviceCommand(
                    device,
                    10, 0
                ) { waitBottomPosition() }

                3 -> sendDeviceCommand(
                    device,
                    11, 0
                ) { waitFavoritePosition() }
            }

            // Direction needs no save, so step 1 just moves forward.
            1 -> setStep(xmlModel.step.get() + 1)
            2 -> sendDeviceCommand(
                device,
                9, 0
            ) { waitTopPosition() }

            3 -> sendDeviceCommand(
                device,
                10, 0
            ) { waitBottomPosition() }
        }
    }

    override fun initView() {
        device = intent.getSerializableExtra("object") as Device?
        room = intent.getSerializableExtra("extra") as Room?
        tag2 = intent.getIntExtra("tag", -1)
        when (tag2) {
            1 -> title = getString(R.string.title_open_position)
            2 -> title = getString(R.string.title_close_position)
            3 -> title = getString(R.string.favoritePosition)
        }
    }

    private fun sendClosePoint() {
        sendDeviceCommand(device, 8)
    }

    private fun sendOpenPoint() {
        sendDeviceCommand(device, 7)
    }

    private fun sendReverse() {
        sendDeviceCommand(device, 3)
    }

    private fun sendStop() {
        sendDeviceCommand(device, 2)
    }

    /**
     * ct defaults to 3, while position saves pass 0. success runs only when the request succeeds,
     * and an ApiException's message is shown in a dialog.
     */
    fun sendDeviceCommand(
        device: Device?,
        operation: Int,
        ct: Int = 3,
        success: () -> Unit = {}
    ) {
        val params: ArrayList<Cmd.DataCmd<Any>> = ArrayList()
        params.add(
            Cmd.Factory.createCmd(
                "operation",
                operation
            )
        )
        val disposable = id3Sdk.doRequestDeviceControl(device?.mac, device?.deviceType, params, ct)
            .success { success() }
            .error { e: ApiException? ->
                CustomDialog.showMessage(
                    this,
                    e?.message
                )
            }
        // Registers the request with the base activity's subscriptions.
        addSubscription(disposable)
    }

    // Waits up to 5 s for the device to report the new position, else shows a failure dialog
    private fun waitBottomPosition() {
        bottomPositionPending = true
        showDefaultLoading()
        // Allows 5000 ms for the device to report the position before onBottomTimeout shows a
        // failure.
        handler.postDelayed({ onBottomTimeout() }, 5000)
    }

    private fun waitFavoritePosition() {
        favoritePositionPending = true
        showDefaultLoading()
        handler.postDelayed({ onFavoriteTimeout() }, 5000)
    }

    private fun waitTopPosition() {
        topPositionPending = true
        showDefaultLoading()
        handler.postDelayed({ onTopTimeout() }, 5000)
    }

    override fun getLayoutId(): Int
        = R.layout.activity_device_position

    /**
     * Back is ignored while any save is pending. In the wizard it steps back from 3 to 2 or from 2
     * to 1; from step 1 or step 0 it leaves the screen.
     */
    override fun onBackPressed() {
        if (!topPositionPending && !bottomPositionPending && !favoritePositionPending) {
            if (xmlModel.step.get() > 1) {
                setStep(xmlModel.step.get() - 1)
            } else super.onBackPressed()
        }
    }

    /**
     * Flags are reset before removing callbacks so that no late report or timeout acts on a
     * destroyed screen.
     */
    override fun onDestroy() {
        topPositionPending = false
        bottomPositionPending = false
        favoritePositionPending = false
        // Passing null removes every posted timeout.
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    override fun onStart() {
        super.onStart()
        // Runs on the first start only, so returning to this screen keeps the wizard's step; the
        // first step is step 0 when a "tag" extra was given, otherwise step 1.
        if (!stepSet) {
            stepSet = true
            if (tag2 != -1) setStep(0) else setStep(1)
        }
    }

    companion object {
        /**
         * With no "tag" extra, tag2 stays -1 and the wizard runs; the room is carried on to
         * DeviceSettingActivity at the end.
         */
        fun start(activity: Activity, device: Device?, room: Room?) {
            val intent = Intent(activity, DevicePositionActivity::class.java)
            intent.putExtra("object", device)
            intent.putExtra("extra", room)
            activity.startActivity(intent)
        }

        /**
         * Passes no room, since single-save mode finishes without opening DeviceSettingActivity.
         */
        fun startOpen(activity: Activity, device: Device?) {
            val intent = Intent(activity, DevicePositionActivity::class.java)
            intent.putExtra("object", device)
            intent.putExtra("tag", 1)
            activity.startActivity(intent)
        }

        fun startClose(activity: Activity, device: Device?) {
            val intent = Intent(activity, DevicePositionActivity::class.java)
            intent.putExtra("object", device)
            intent.putExtra("tag", 2)
            activity.startActivity(intent)
        }

        fun startFavorite(activity: Activity, device: Device?) {
            val intent = Intent(activity, DevicePositionActivity::class.java)
            intent.putExtra("object", device)
            intent.putExtra("tag", 3)
            activity.startActivity(intent)
        }
    }
}
