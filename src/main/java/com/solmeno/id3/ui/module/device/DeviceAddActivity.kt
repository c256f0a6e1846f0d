/*
 * Runs a step-by-step screen that adds a child device through a hub. Step 1 picks a device type,
 * step 2 picks a hub, and steps 3 to 5 choose one-way or directional mode and show pairing
 * instructions. Step 5 (one-way) or step 6 shows progress, failure or success. One
 * DeviceAddXmlModel holds all visible state. Its step, hubMode and loading flags decide what
 * goNext, onBackPressed, showPairResult and onPairFailed do. sendAddChildRequest starts pairing,
 * the didDevicePair override binds the reported device to the current home, and a 30-second
 * countdown turns an unanswered wait into a failure.
 */
package com.solmeno.id3.ui.module.device

import android.app.Activity
import android.content.Intent
import android.os.CountDownTimer
import android.os.Parcelable
import android.view.View
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.solmeno.id3.sdk.data.Device
import com.solmeno.id3.sdk.data.Room
import com.solmeno.id3.sdk.service.ApiException
import com.solmeno.id3.ui.base.BaseSingleRecyclerViewActivity
import com.solmeno.id3.ui.base.BaseXmlModel
import com.solmeno.id3.ui.databinding.ActivityDeviceAddBinding
import com.solmeno.id3.ui.module.device.xmlmodel.DeviceAddXmlModel
import com.solmeno.id3.ui.module.device.xmlmodel.DeviceOrHubItemXmlModel
import com.solmeno.id3.ui.view.CustomDialog
import com.draperhome.app.draper.R
import java.io.Serializable
import unnamed.ContextUtils
import unnamed.DeviceUtils

/**
 * Step-by-step screen for pairing a new device with a hub.
 */
class DeviceAddActivity : BaseSingleRecyclerViewActivity<ActivityDeviceAddBinding>() {

    /**
     * Set only from the device passed to a successful didDevicePair, then read by bindDeviceToHome
     * and the settings lookup; until then both stay null.
     */
    private var mac: String? = null
    private var deviceType: String? = null
    /**
     * checkedItemPosition indexes typeList and checkedHostPosition indexes hostList. Both are also
     * adapter positions, because the adapter shows exactly one of these lists at a time.
     */
    private var checkedItemPosition = 0
    private var checkedHostPosition = 0
    /**
     * motorMode picks hub-side pairing. It also forces the last argument of the add-child request
     * to 1, so reversed only matters when motorMode is false.
     */
    private var motorMode = false
    private var reversed = false
    private var oneWay = false
    /**
     * Created in initCountDownTimer and started only by the in-progress branch of showPairResult.
     */
    private var countDownTimer: CountDownTimer? = null

    /**
     * Each entry holds the keys name, uri, checked and value, filled in setStep(1) from parallel
     * resource arrays.
     */
    private var typeList = ArrayList<HashMap<String, Any?>>()
    private var hostList = ArrayList<Device>()

    /**
     * Lazy, so the listeners, the binding and every later state change share one model instance.
     */
    private val xmlModel: DeviceAddXmlModel by lazy {
        DeviceAddXmlModel()
    }

    /**
     * Wires each button of the layout to its step handler, then hands the model to the binding so
     * the layout follows its observable fields.
     */
    override fun initData() {
        xmlModel.nextClick = View.OnClickListener {
            goNext()
        }
        xmlModel.hubPairClick = View.OnClickListener {
            startHubPair()
        }
        xmlModel.oneWayClick = View.OnClickListener {
            selectMode(true)
        }
        xmlModel.directionalClick = View.OnClickListener {
            selectMode(false)
        }
        xmlModel.remtoePairClick = View.OnClickListener {
            startRemotePair()
        }
        xmlModel.modeClick = View.OnClickListener {
            toggleReversed()
        }
        binding?.setModel(xmlModel)
    }

    override fun onReady() {

    }

    override fun getRecyclerView(): RecyclerView {
        return binding?.recyclerView!!
    }

    override fun createLayoutManager(): RecyclerView.LayoutManager {
        return LinearLayoutManager(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_device_add
    }

    override fun getItemLayoutId(): Int {
        return R.layout.item_device_or_hub
    }

    /**
     * A HashMap item is a device-type row and a Device item is a hub row. The checked state is
     * computed here from the stored positions, so rebinding a row is enough to update its check
     * mark.
     */
    override fun createItemModel(
        position: Int, data: Any?, binding: ViewDataBinding
    ): BaseXmlModel {
        val dataSource = DeviceOrHubItemXmlModel()
        val isTypeItem = data is HashMap<*, *>
        if (isTypeItem) {
            val map = data as Map<String, Any?>
            dataSource.imageUri.set(map["uri"])
            dataSource.title.set(map["name"] as String)
            dataSource.checked.set(checkedItemPosition == position)
        } else if (data is Device) {
            dataSource.imageUri.set(R.drawable.ic_hub)
            val name = DeviceUtils.getDeviceDisplayName(data) +
                (if (data.isOnline()) "" else "(" + getString(R.string.offline) + ")")
            dataSource.title.set(name)
            // An offline hub is never shown as checked, even at the stored position, and its name
            // gets an offline suffix.
            dataSource.checked.set(data.isOnline() && checkedHostPosition == position)
        }

        dataSource.dividerVisible.set(false)
        dataSource.onClickListener = View.OnClickListener {
            selectItem(position, data, binding)
        }

        return dataSource
    }

    /**
     * onTick shows whole seconds left, for example 29500 ms gives "29". onFinish reports a
     * failure. goNext and onBackPressed also call onFinish directly after cancel to force the same
     * path.
     */
    override fun initCountDownTimer() {
        super.initCountDownTimer()
        countDownTimer = object : CountDownTimer(30000L, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                xmlModel.detail.set((millisUntilFinished / 1000).toString())
            }

            override fun onFinish() {
                xmlModel.detail.set("0")
                onPairFailed()
            }
        }
    }

    override fun onDestroy() {
        countDownTimer?.cancel()
        super.onDestroy()
    }

    /**
     * Notifies both the old and the new position, so the previous row drops its check mark and the
     * new one gains it. Selecting the row that is already checked does nothing.
     */
    private fun selectItem(position: Int, data: Any?, binding: ViewDataBinding) {
        if (data is HashMap<*, *>) {
            if (checkedItemPosition != position) {
                adapter.notifyItemChanged(checkedItemPosition)
                checkedItemPosition = position
                adapter.notifyItemChanged(checkedItemPosition)
            }
        } else if (data is Device) {
            if (checkedHostPosition != position) {
                adapter.notifyItemChanged(checkedHostPosition)
                checkedHostPosition = position
                adapter.notifyItemChanged(checkedHostPosition)
            }
        }
    }

    /**
     * While a pair request is waiting (hubMode), the spinner is stopped and the timeout path runs
     * first, so the screen shows failure before stepping back. On step 1 the activity closes
     * normally.
     */
    override fun onBackPressed() {
        if (xmlModel.hubMode.get()) {
            binding?.imageView?.clearAnimation()
            countDownTimer?.cancel()
            countDownTimer?.onFinish()
        }
        if (xmlModel.step.get() > 1) {
            xmlModel.hubMode.set(true)
            xmlModel.loading.set(false)
            xmlModel.tipVisible.set(false)
            setStep(xmlModel.step.get() - 1)
        } else {
            super.onBackPressed()
        }
    }

    override fun onStart() {
        super.onStart()
        // onStart runs each time the screen becomes visible again, so the flow restarts at step 1
        // and the type list is rebuilt, unless a pair request is still in progress.
        if (!xmlModel.hubMode.get()) {
            setStep(1)
        }
    }

    /**
     * Uses the MAC and type of the returned device, not the local parameters, and then binds it to
     * the current home. Any failure goes to the shared failure path.
     */
    override fun didDevicePair(
        status: Boolean,
        e: ApiException?,
        localMac: String?,
        localDeviceType: String?,
        device: Device?
    ) {
        if (status) {
            mac = device?.getMac()
            deviceType = device?.getDeviceType()
            bindDeviceToHome()
        } else {
            onPairFailed()
        }
    }

    /**
     * The step number is stored before the per-step setup. A value outside 1 to 6 only changes the
     * stored step.
     */
    private fun setStep(step: Int) {
        xmlModel.step.set(step)
        when (step) {
            1 -> {
                xmlModel.ssid.set(getString(R.string.add_device_step1_title))
                xmlModel.name.set(getString(R.string.add_device_step1_des))
                xmlModel.hubMode.set(false)
                xmlModel.loading.set(false)
                // The list is rebuilt on every entry to step 1. Its length follows the name array,
                // so the icon and value arrays must be at least as long. getResourceId yields 0
                // for a missing icon.
                typeList.clear()
                val nameArray =
                    resources?.getStringArray(R.array.device_type)
                val typeIcoArray =
                    resources?.obtainTypedArray(R.array.device_type_ico)
                val typeValue =
                    resources?.getIntArray(R.array.device_type_value)

                for (i in nameArray!!.indices) {
                    val map: HashMap<String, Any?> = HashMap()
                    map["name"] = nameArray[i]
                    map["uri"] = typeIcoArray!!.getResourceId(i, 0)
                    map["checked"] = false
                    map["value"] = typeValue!![i]
                    typeList.add(map)
                }
                typeIcoArray?.recycle()
                adapter.setData(typeList)
            }

            2 -> {
                xmlModel.ssid.set(getString(R.string.add_device_step2_title))
                xmlModel.name.set(getString(R.string.add_device_step2_des))
                xmlModel.hubMode.set(false)
                xmlModel.loading.set(false)
                // The hub list is reloaded for the current home. Only a single hub is preselected.
                // Otherwise the old position is kept, and goNext guards it with getOrNull.
                hostList = id3Sdk.getHostList(id3Sdk.getCurrentHome()?.getCode())
                if (hostList.size == 1) {
                    checkedHostPosition = 0
                }
                adapter.setData(hostList)
            }

            // Step 3 sets loading to true. With that flag, goNext treats the next button as
            // cancel: it runs the timeout and closes the screen. The mode buttons (selectMode)
            // leave this step.
            3 -> {
                xmlModel.ssid.set(getString(R.string.add_device_step3_title_choose))
                xmlModel.name.set(getString(R.string.add_device_step3_des))
                xmlModel.hubMode.set(false)
                xmlModel.loading.set(true)
            }

            // In one-way mode step 4 is the last instruction screen, and ready reflects that. In
            // directional mode it shows the pairing picture before step 5.
            4 -> {
                if (oneWay) {
                    xmlModel.tipVisible.set(true)
                    xmlModel.hubMode.set(false)
                    xmlModel.loading.set(false)
                    xmlModel.ssid.set(getString(R.string.add_device_step4_remote))
                    xmlModel.name.set(getString(R.string.add_device_step4_remote_des))
                    xmlModel.icon.set(
                        ContextUtils.getDrawable(this, R.drawable.device_pair_remote_3)
                    )
                    binding?.textView?.visibility = View.GONE
                } else {
                    xmlModel.ssid.set(getString(R.string.add_device_step3_title))
                    xmlModel.name.set(getString(R.string.add_device_step3_des))
                    xmlModel.icon.set(
                        ContextUtils.getDrawable(this, R.drawable.add_device_step_2)
                    )
                    xmlModel.hubMode.set(false)
                    xmlModel.loading.set(false)
                }
                xmlModel.ready.set(oneWay)
            }

            // In one-way mode, step 5 is the result screen. In directional mode it shows motor or
            // remote instructions, chosen by motorMode, and the tip appears only for remote
            // pairing.
            5 -> {
                if (oneWay) {
                    showPairResult()
                } else {
                    xmlModel.hubMode.set(false)
                    xmlModel.loading.set(false)
                    xmlModel.tipVisible.set(!motorMode)
                    xmlModel.ssid.set(
                        getString(
                            if (motorMode) R.string.add_device_step4_motor
                            else R.string.add_device_step4_remote
                        )
                    )
                    xmlModel.name.set(
                        getString(
                            if (motorMode) R.string.add_device_step4_motor_des
                            else R.string.add_device_step4_remote_p2_des
                        )
                    )
                    xmlModel.icon.set(
                        ContextUtils.getDrawable(
                            this,
                            if (motorMode) R.drawable.ic_pair_from_hub else R.drawable.device_pair_remote_p2
                        )
                    )
                    binding?.textView?.visibility = View.GONE
                }
            }

            6 -> {
                showPairResult()
            }
        }
    }

    /**
     * Dispatches the next button on the current step. Step 3 has no branch of its own, because its
     * loading flag sends it into the first branch.
     */
    private fun goNext() {
        val step = xmlModel.step.get()
        if (xmlModel.loading.get()) {
            countDownTimer?.cancel()
            countDownTimer?.onFinish()
            finish()
        } else if (step == 1) {
            // A Wi-Fi curtain joins the network itself, through its own access point, not a hub.
            if (typeList[checkedItemPosition]["value"] == 22000000) {
                DeviceAddWifiCurtainActivity.start(this, intent.getSerializableExtra("object") as Room?)
                finish()
                return
            }
            setStep(step + 1)
        } else if (step == 2) {
            // A stale or missing hub position makes next do nothing. An offline hub also does
            // nothing.
            val selectHost = hostList.getOrNull(checkedHostPosition) ?: return
            if (selectHost.isOnline()) {
                // Counts devices in the home that are not single items and whose parent is the
                // selected hub. With 29 such children the wizard moves on; with 30 it shows the
                // limit message.
                var childCount = 0
                for (dev in id3Sdk.getDeviceListInHome()) {
                    if (!dev.isSingleItem()) {
                        val parent = id3Sdk.getParentDeviceByChild(dev.getMac())
                        if (parent != null && parent.getMac() == selectHost.getMac()) {
                            childCount++
                        }
                    }
                }
                if (childCount < 30) {
                    setStep(step + 1)
                } else {
                    CustomDialog.showMessage(this, getString(R.string.max_limit_device))
                }
            }
        } else if (step == 4) {
            // One-way sends the request straight from step 4. Directional first moves to step 5,
            // where remote or hub pairing is chosen, and sends from there.
            if (oneWay) {
                sendAddChildRequest()
            } else {
                setStep(step + 1)
            }
        } else if (step == 5) {
            if (oneWay) {
                openDeviceSettings()
            } else {
                sendAddChildRequest()
            }
        } else if (step == 6) {
            openDeviceSettings()
        }
    }

    /**
     * startRemotePair and startHubPair differ only in motorMode, which step 5 and the request both
     * read.
     */
    private fun startRemotePair() {
        motorMode = false
        setStep(5)
    }

    private fun startHubPair() {
        motorMode = true
        setStep(5)
    }

    /**
     * The two modes exclude each other: one-way means no motor mode, and directional means motor
     * mode until startRemotePair clears it.
     */
    private fun selectMode(oneWay: Boolean) {
        this.oneWay = oneWay
        motorMode = !oneWay
        setStep(4)
    }

    /**
     * Redraws the current instruction step. The flag takes effect only in the next add-child
     * request.
     */
    private fun toggleReversed() {
        reversed = !reversed
        if (oneWay) {
            setStep(4)
        } else {
            setStep(5)
        }
    }

    /**
     * hubMode is set to true and loading to false before the step change, so showPairResult takes
     * its in-progress branch, starts the spinner and starts the timer. The success handler is
     * empty; completion arrives through didDevicePair. The last argument is 1 for motor mode,
     * otherwise 0 if reversed and 1 if not.
     */
    private fun sendAddChildRequest() {
        xmlModel.hubMode.set(true)
        xmlModel.loading.set(false)
        xmlModel.tipVisible.set(false)
        if (oneWay) {
            setStep(5)
        } else {
            setStep(6)
        }
        // The value is an Int because setStep(1) took it from an int resource array.
        val childType = typeList[checkedItemPosition]["value"] as Int
        val hubDevice = hostList[checkedHostPosition]
        addSubscription(
            id3Sdk.doRequestDeviceAddChild(
                hubDevice.getMac(),
                hubDevice.getDeviceType(),
                "",
                "10000000",
                childType,
                if (motorMode) 1 else if (reversed) 0 else 1
            )
                .success {
                }.error {
                    onPairFailed()
                })
    }

    /**
     * Three screens chosen by flags, in order: loading means failure, hubMode means pairing in
     * progress, and neither means success. The failure and success branches stop the spinner and
     * cancel the timer.
     */
    private fun showPairResult() {
        if (xmlModel.loading.get()) {
            xmlModel.ssid.set(getString(R.string.device_pair_fail))
            xmlModel.name.set(getString(R.string.device_pair_fail_des))
            xmlModel.icon.set(
                ContextUtils.getDrawable(this, R.drawable.ic_connect_fail)
            )
            binding?.textView?.visibility = View.VISIBLE
            xmlModel.message.set(getString(R.string.device_pair_fail_subDes))
            binding?.imageView?.clearAnimation()
            countDownTimer?.cancel()
        } else if (xmlModel.hubMode.get()) {
            xmlModel.ssid.set(
                getString(
                    if (motorMode) R.string.add_device_step4_motor
                    else R.string.add_device_step4_remote
                )
            )
            xmlModel.name.set(getString(R.string.device_pair_progress))
            xmlModel.icon.set(null)
            // Rotates about the view centre, one turn every 2000 ms, repeating until
            // clearAnimation is called.
            val rotateAnimation = RotateAnimation(
                0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f
            )
            rotateAnimation.setInterpolator(LinearInterpolator())
            rotateAnimation.setRepeatCount(Animation.INFINITE)
            rotateAnimation.setDuration(2000)
            binding?.imageView?.setAnimation(rotateAnimation)
            binding?.imageView?.animate()
            countDownTimer?.start()
        } else {
            hideLoadingDialog()
            xmlModel.ssid.set(getString(R.string.device_pair_ok))
            xmlModel.name.set(getString(R.string.device_pair_ok_des))
            binding?.textView?.visibility = View.VISIBLE
            xmlModel.message.set(getString(R.string.device_pair_ok_subDes))
            xmlModel.icon.set(
                ContextUtils.getDrawable(this, R.drawable.ic_connect_success)
            )
            binding?.imageView?.clearAnimation()
            countDownTimer?.cancel()
        }
    }

    /**
     * Returns early if failure is already shown, so a later timer finish or error does not redraw
     * it. It also returns on the directional step 5 instruction screen. Otherwise loading is set
     * so showPairResult draws the failure screen.
     */
    private fun onPairFailed() {
        if (xmlModel.loading.get()) return
        if (xmlModel.step.get() == 5 && !oneWay) return
        xmlModel.hubMode.set(false)
        xmlModel.loading.set(true)
        if (oneWay) {
            setStep(5)
        } else {
            setStep(6)
        }
    }

    /**
     * Clearing both flags makes showPairResult draw the success screen on the final step.
     */
    private fun onPairFinished() {
        xmlModel.hubMode.set(false)
        xmlModel.loading.set(false)
        if (oneWay) {
            setStep(5)
        } else {
            setStep(6)
        }
    }

    /**
     * Registers the paired device under the current home's code. Success or failure decides which
     * result screen follows.
     */
    private fun bindDeviceToHome() {
        addSubscription(
            id3Sdk.doRequestBindDeviceToHome(id3Sdk.getCurrentHome()?.getCode(), mac, deviceType)
                .success {
                    onPairFinished()
                }.error {
                    onPairFailed()
                })
    }

    /**
     * Acts only when no request is waiting. If the device is not known locally, the screen stays
     * as it is.
     */
    private fun openDeviceSettings() {
        if (!xmlModel.hubMode.get()) {
            val device = id3Sdk.getDevice(mac)
            if (device != null) {
                openSettingsOrLimit()
            } else {
                val tag: String = localClassName
                val msg = String.format("mac:%s not find", mac)
            }
        }
    }

    /**
     * Looks the device up again by MAC. A wireless device that is not moving goes to the limit
     * setup; any other goes to its settings. Both receive the Room extra, and this screen then
     * closes.
     */
    private fun openSettingsOrLimit() {
        val device = id3Sdk.getDevice(mac)
        if (DeviceUtils.isWirelessMode(device) && !DeviceUtils.isMovingState(device)) {
            DeviceSetLimitStepActivity.start(this, device, intent.getSerializableExtra("object") as Room?)
        } else {
            DeviceSettingActivity.start(
                this,
                device,
                intent.getSerializableExtra("object") as Room?
            )
        }
        finish()
    }

    companion object {

        /**
         * Passes no extra, so later reads of "object" return null.
         */
        fun start(activity: Activity) {
            val intent = Intent(activity, DeviceAddActivity::class.java)
            activity.startActivity(intent)
        }

        /**
         * A null room matches none of the branches, so no extra is added and readers get null, as
         * with the overload above.
         */
        fun start(activity: Activity, room: Room?) {
            val params = arrayOf<Pair<String, Any?>>("object" to room)
            val intent = Intent(activity, DeviceAddActivity::class.java)
            for ((key, value) in params) {
                when (value) {
                    is String -> intent.putExtra(key, value)
                    is Int -> intent.putExtra(key, value)
                    is Long -> intent.putExtra(key, value)
                    is Double -> intent.putExtra(key, value)
                    is Float -> intent.putExtra(key, value)
                    is Boolean -> intent.putExtra(key, value)
                    is Serializable -> intent.putExtra(key, value)
                    is Parcelable -> intent.putExtra(key, value)
                }
            }
            activity.startActivity(intent)
        }
    }
}
