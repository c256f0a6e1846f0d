/*
 * Runs a five-step wizard that puts a Wi-Fi curtain onto the user's home network and then binds it
 * to the current home. Step 1 lists nearby networks, step 2 takes the password, steps 3 and 4 show
 * set-up instructions, and step 5 shows progress and then success or failure. The steps are
 * tracked in xmlModel, and its step, connecting and failed flags decide what each screen, the back
 * key and the next button do. Scan results come from WifiManager into scanResults, and when that
 * list is empty step 1 is skipped and every later step label shows one lower. onConnectClick
 * starts the SDK's AP config; a successful result leads to bindDeviceToHome, while an error or the
 * 60-second timer leads to markConnectFailed.
 */
package com.solmeno.id3.ui.module.device

import android.Manifest
import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.wifi.ScanResult
import android.net.wifi.WifiManager
import android.os.CountDownTimer
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation

import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.solmeno.id3.sdk.data.Room
import com.solmeno.id3.sdk.service.ApiException
import com.solmeno.id3.ui.base.BaseSingleRecyclerViewActivity
import com.solmeno.id3.ui.base.BaseXmlModel
import com.solmeno.id3.ui.databinding.ActivityDeviceAddWifiCurtainBinding
import com.solmeno.id3.ui.module.device.xmlmodel.DeviceAddWifiXmlModel
import com.solmeno.id3.ui.module.hub.xmlmodel.WifiItemXmlModel
import com.solmeno.id3.ui.view.CustomDialog
import com.draperhome.app.draper.R

import pub.devrel.easypermissions.EasyPermissions

import unnamed.DeviceUtils
import unnamed.ToastUtils

open class DeviceAddWifiCurtainActivity : BaseSingleRecyclerViewActivity<ActivityDeviceAddWifiCurtainBinding>(),
    EasyPermissions.PermissionCallbacks {
    /**
     * The network picked in the list, or else the phone's current one; step 2 copies it into the
     * SSID field that onConnectClick sends.
     */
    private var currentSsid: String? = ""
    private var countDownTimer: CountDownTimer? = null
    private var wifiManager: WifiManager? = null
    private var receiverRegistered = false
    private var rotateAnimation: RotateAnimation? = null
    private var wifiDialog: CustomDialog? = null
    /**
     * The SSID last seen while on step 4. A window-focus change compares it with the live SSID to
     * see whether the user switched networks in system settings.
     */
    private var lastSsid: String? = ""
    /**
     * mac and code come from the SDK result callbacks, go into the bind request, and mac is later
     * used to look the device up.
     */
    private var mac: String? = null
    private var code: String? = null

    val xmlModel: DeviceAddWifiXmlModel by lazy { DeviceAddWifiXmlModel() }
    /**
     * Whether this list is empty also decides the step jumps in goToNextStep, onResume,
     * onRescanClick and onBackPressed.
     */
    private val scanResults = ArrayList<ScanResult>()

    override fun getLayoutId(): Int = R.layout.activity_device_add_wifi_curtain

    override fun getItemLayoutId(): Int = R.layout.item_wifi

    override fun getRecyclerView(): RecyclerView = binding?.deviceList!!
    override fun createLayoutManager(): RecyclerView.LayoutManager {
        return LinearLayoutManager(this)
    }

    override fun readIntentExtras() {
        // Both SSIDs start as the phone's current network, so step 2 is filled in even when no
        // network is picked from the list.
        currentSsid = id3Sdk.curentWifiSSID
        lastSsid = id3Sdk.curentWifiSSID
    }

    override fun initData() {
        xmlModel.apply {
            connectClick = View.OnClickListener { onConnectClick() }
            nextClick = View.OnClickListener { goToNextStep() }
            rescaneClick = View.OnClickListener { startWifiScan() }
            tryAgainClick = View.OnClickListener { onRescanClick() }
        }
        binding?.setModel(xmlModel)
    }

    override fun initCountDownTimer() {
        super.initCountDownTimer()
        // Counts 60 s in 1 s ticks and shows the whole seconds left. It is only started by
        // showStep(5) while connecting.
        countDownTimer = object : CountDownTimer(60000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                xmlModel.countdownText.set((millisUntilFinished / 1000).toString())
            }

            override fun onFinish() {
                xmlModel.countdownText.set("0")
                // Running out of time stops the AP config. markConnectFailed then acts only if the
                // wizard is still on step 5 and not already failed.
                cancelApConfig()
                markConnectFailed()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        val wifiSsid = id3Sdk.curentWifiSSID
        if (wifiDialog != null && wifiDialog!!.isShowing) {
            wifiDialog?.dismiss()
        }

        // Only step 1, or step 2 reached with an empty list, is refreshed on resume, so a user on
        // steps 3 to 5 keeps their place.
        if (xmlModel.step.get() == 1 || (xmlModel.step.get() == 2 && scanResults.size == 0) ) {
            currentSsid = wifiSsid
            lastSsid = wifiSsid
            val network =
                (getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager).activeNetworkInfo
            // With no active network, or one whose type is not 1, a tip dialog is shown, but the
            // step still changes below.
            if (network == null || network.type != 1) {
                CustomDialog.showMessage(this, getString(R.string.dialog_message_softap_wifi_tip))
            }

            // With no scanned networks the list step is pointless, so the wizard jumps to password
            // entry for the current SSID.
            if (scanResults.size == 0) {
                showStep(2)
            } else {
                showStep(1)
            }
        }

    }

    override fun onStart() {
        super.onStart()
        // Reloads from WifiManager's latest cached results each time the screen becomes visible,
        // so no new scan is needed to fill the list.
        loadScanResults()
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) {
            // flag is true when the SSID is unchanged since the last check. On step 4 a change
            // means the user came back from switching networks.
            val flag = lastSsid.equals(id3Sdk.curentWifiSSID)
            if (xmlModel.step.get() == 4 && !flag) {
                val currentWifiSsid = id3Sdk.curentWifiSSID
                if (!currentWifiSsid.isNullOrEmpty()) {
                    // An SSID starting with "Conn" that splits on "_" into exactly three parts,
                    // such as "Conn_a_b", starts the config at once. Any other new SSID is
                    // recorded and the reminder dialog is shown.
                    if (currentWifiSsid.startsWith("Conn") && currentWifiSsid.split("_").size == 3) {
                        if (wifiDialog != null && wifiDialog!!.isShowing) {
                            wifiDialog?.dismiss()
                        }
                        onConnectClick()
                        return
                    }
                }
                lastSsid = currentWifiSsid
                // The dialog is created once and then re-shown, so repeated focus changes do not
                // stack copies.
                if (wifiDialog == null) {
                    wifiDialog = CustomDialog.showMessage(this, getString(R.string.dialog_message_softap_wifi))
                } else if (!wifiDialog!!.isShowing) {
                    wifiDialog?.show()
                }
            }
        }
    }


    /**
     * A press outside the focused view hides the keyboard, and the event is still passed on as
     * usual.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        if (ev != null && ev.action == MotionEvent.ACTION_DOWN && ToastUtils.isTouchOutside(
                currentFocus,
                ev
            )
        ) {
            currentFocus?.let {
                ToastUtils.hideKeyboard(it)
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    fun loadScanResults() {
        wifiManager = (applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager)
        scanResults.clear()
        // Drops entries with an empty SSID and those whose frequency lies in 4901..5899 inclusive.
        // It then sorts the rest by signal level, strongest first (-40 comes before -70), and
        // passes them to distinctBySsid.
        scanResults.addAll(DeviceUtils.distinctBySsid(wifiManager?.scanResults!!.filter { it.SSID.isNotEmpty() }
            .filter { it.frequency !in 4901..5899 }
            .sortedWith(Comparator { o1, o2 -> o2.level - o1.level })))
        // The adapter gets this same list instance, which is refilled in place on every load.
        adapter.setData(scanResults)
    }

    fun goToNextStep() {
        currentFocus?.let { ToastUtils.hideKeyboard(it) }
        // Once the connection has failed, the next button closes the wizard.
        if (xmlModel.failed.get()) {
            finish()
        } else {
            when (xmlModel.step.get()) {
                1 -> {
                    // With an empty list step 1 goes straight to step 3. Step 2 is then reached
                    // only through onResume or the back key.
                    if (scanResults.size == 0) {
                        showStep(xmlModel.step.get() + 2)
                    } else {
                        showStep(xmlModel.step.get() + 1)
                    }
                }
                2 -> {
                    val password = xmlModel.password.get()
                    // An empty password, or one with leading or trailing spaces, needs a "yes"
                    // before moving on, and "no" stays on step 2. A null password skips both
                    // checks.
                    if (password != null && password.isEmpty()) {
                        CustomDialog.showConfirm(
                            this,
                            getString(R.string.reminder),
                            getString(R.string.dialog_message_password_empty),
                            getString(R.string.yes),
                            { _, _ -> showStep(xmlModel.step.get() + 1) },
                            getString(R.string.no),
                            { _, _ -> }
                        )
                        return
                    }
                    if (password != null && ToastUtils.hasOuterSpaces(password)) {
                        CustomDialog.showConfirm(
                            this,
                            getString(R.string.reminder),
                            getString(R.string.dialog_message_password_first_last_space),
                            getString(R.string.yes),
                            { _, _ -> showStep(xmlModel.step.get() + 1) },
                            getString(R.string.no),
                            { _, _ -> }
                        )
                        return
                    }
                    showStep(xmlModel.step.get() + 1)
                }
                3 -> showStep(xmlModel.step.get() + 1)
                4 -> ToastUtils.closeScreen(this)
                5 -> {
                    // While connecting this does nothing. Otherwise a device known by mac leads to
                    // the storage-permission check and then to its settings.
                    if (!xmlModel.connecting.get()) {
                        if (id3Sdk.getDevice(mac) != null) {
                            openSettingsIfPermitted()
                        } else {
                            // device not found; the message is built but not shown
                            localClassName
                            String.format("mac:%s not find", mac)
                        }
                    }
                }
            }
        }
    }

    fun startWifiScan() {
        // The receiver flag lets stopWifiScan and onDestroy unregister only what was registered.
        // The button text is blanked while the icon spins.
        wifiManager?.startScan()
        val intentFilter = IntentFilter()
        intentFilter.addAction(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION)
        registerReceiver(scanReceiver, intentFilter)
        receiverRegistered = true
        xmlModel.rescanEnabled.set(false)
        xmlModel.buttonText.set("")
        // The animation is built once and reused: a turn from -360° to 360° about its centre every
        // 2000 ms, repeated 1000 times.
        if (rotateAnimation == null) {
            rotateAnimation =
                RotateAnimation(-360f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
            rotateAnimation?.interpolator = LinearInterpolator()
            rotateAnimation?.duration = 2000
            rotateAnimation?.repeatCount = 1000
        }
        binding?.iconView?.setAnimation(rotateAnimation)
        binding?.iconView?.animate()
    }

    fun onScanResultSelected(obj: Any?) {
        // Picking a network records its SSID and ends the scan. Any row click then advances, which
        // on step 1 with a non-empty list means step 2.
        if (obj is ScanResult) {
            currentSsid = obj.SSID
            stopWifiScan()
        }
        goToNextStep()
    }

    fun onRescanClick() {
        // Calling onFinish by hand stops the AP config and, on step 5 before any failure, marks
        // the failure. The wizard then goes back to the first step the list allows.
        countDownTimer?.cancel()
        countDownTimer?.onFinish()

        if (scanResults.size == 0) {
            showStep(2)
        } else {
            showStep(1)
        }
    }

    private fun stopWifiScan() {
        if (receiverRegistered) {
            unregisterReceiver(scanReceiver)
            receiverRegistered = false
        }
        xmlModel.buttonText.set(getString(R.string.rescan))
        xmlModel.rescanEnabled.set(true)
        binding?.iconView?.clearAnimation()
    }

    open fun openDeviceSettings() {
        // The room passed to start is read back from the "object" extra. The wizard finishes so
        // that back does not return to it.
        DeviceSettingActivity.start(this, id3Sdk.getDevice(mac), intent.getSerializableExtra("object") as Room?)
        finish()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // EasyPermissions turns the result into onPermissionsGranted or onPermissionsDenied, and
        // both open the device settings.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    fun showConnectSuccess() {
        // Clearing both flags makes showStep(5) take its success branch.
        xmlModel.connecting.set(false)
        xmlModel.failed.set(false)
        showStep(5)
    }

    open fun showStep(step: Int) {
        // The loading indicator is shown on every step change and hidden here only by case 5.
        showDefaultLoading()
        xmlModel.step.set(step)
        xmlModel.stepText.set(getString(R.string.stepFormat, step))
        when (step) {
            1 -> {
                xmlModel.hintVisible.set(false)
                xmlModel.title.set(getString(R.string.add_wifi_device_step3_title))
                xmlModel.description.set("")
                xmlModel.buttonText.set(getString(R.string.rescan))
                xmlModel.icon.set(null)
                xmlModel.connecting.set(false)
                xmlModel.failed.set(false)
                // Going back to the list clears any typed password and SSID.
                xmlModel.password.set("")
                xmlModel.ssid.set("")
            }
            2 -> {
                xmlModel.hintVisible.set(false)
                xmlModel.title.set(getString(R.string.enter_wifi_network_password))
                xmlModel.ssid.set(currentSsid)
                xmlModel.buttonText.set(getString(R.string.connect))
                if (scanResults.size == 0) {
                    // With step 1 skipped the labels shift down, so step 2 reads as step 1. Cases
                    // 3 to 5 apply the same shift.
                    xmlModel.stepText.set(getString(R.string.stepFormat, step - 1))
                }
            }
            3 -> {
                xmlModel.hintVisible.set(false)
                xmlModel.title.set(getString(R.string.add_wifi_curtain_step01_title))
                xmlModel.description.set(getString(R.string.add_wifi_curtain_step01_des))
                xmlModel.icon.set(ContextCompat.getDrawable(this, R.drawable.ic_wifi_curtain_add_01))
                xmlModel.connecting.set(false)
                xmlModel.failed.set(false)
                if (scanResults.size == 0) {
                    xmlModel.stepText.set(getString(R.string.stepFormat, step - 1))
                }
            }
            4 -> {
                // The hint shows only when DeviceUtils.isSamsung() returns true, and a null result
                // counts as false.
                xmlModel.hintVisible.set(DeviceUtils.isSamsung() ?: false)
                xmlModel.title.set(getString(R.string.add_wifi_curtain_step02_title))
                xmlModel.description.set(getString(R.string.add_wifi_curtain_step02_des))
                xmlModel.icon.set(ContextCompat.getDrawable(this, R.drawable.ic_hub_add_02))
                xmlModel.connecting.set(false)
                xmlModel.failed.set(false)
                if (scanResults.size == 0) {
                    xmlModel.stepText.set(getString(R.string.stepFormat, step - 1))
                }
            }
            5 -> {
                xmlModel.hintVisible.set(false)
                hideLoadingDialog()
                // failed is checked before connecting, so a failure always shows the error screen,
                // even if connecting was not cleared.
                if (xmlModel.failed.get()) {
                    xmlModel.title.set(getString(R.string.add_wifi_curtain_step04_title_error))
                    xmlModel.description.set(getString(R.string.add_wifi_curtain_step04_des_error))
                    xmlModel.icon.set(ContextCompat.getDrawable(this, R.drawable.ic_connect_fail))
                    binding?.statusIcon?.clearAnimation()
                    countDownTimer?.cancel()
                } else if (xmlModel.connecting.get()) {
                    xmlModel.title.set(getString(R.string.add_wifi_curtain_step04_title_progress))
                    xmlModel.description.set(getString(R.string.add_wifi_curtain_step04_des_progress))
                    xmlModel.icon.set(null)
                    var connectedAnimation =
                        RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
                    connectedAnimation.interpolator = LinearInterpolator()
                    // The spinner runs without end while connecting. Starting the timer here
                    // begins the 60 s limit each time the connecting screen is entered.
                    connectedAnimation.repeatCount = Animation.INFINITE
                    connectedAnimation.duration = 2000
                    binding?.statusIcon?.setAnimation(connectedAnimation)
                    binding?.statusIcon?.animate()

                    countDownTimer?.start()
                } else {
                    xmlModel.title.set(getString(R.string.add_wifi_curtain_step04_title_success))
                    xmlModel.description.set(getString(R.string.add_wifi_curtain_step04_des_success))
                    xmlModel.icon.set(ContextCompat.getDrawable(this, R.drawable.ic_connect_success))
                    binding?.statusIcon?.clearAnimation()
                    countDownTimer?.cancel()
                }

                if (scanResults.size == 0) {
                    xmlModel.stepText.set(getString(R.string.stepFormat, step - 1))
                }

            }
        }
    }

    /**
     * A successful Wi-Fi set result goes straight to success without the bind request that the AP
     * config path makes.
     */
    override fun didDeviceWifiSetResult(success: Boolean, e: ApiException?, mac: String?, code: String?) {
        if (success) {
            this.mac = mac
            this.code = code
            showConnectSuccess()
        } else {
            markConnectFailed()
        }
    }

    override fun didDeviceApConfigResult(success: Boolean, e: ApiException?, mac: String?, code: String?) {
        if (success) {
            // A success without a mac cannot be bound, so it counts as a failure.
            if (!TextUtils.isEmpty(mac)) {
                this.mac = mac
                this.code = code
                bindDeviceToHome()
            } else {
                markConnectFailed()
            }
        } else {
            markConnectFailed()
        }
    }

    override fun createItemModel(position: Int, item: Any?, binding: ViewDataBinding): BaseXmlModel {
        // Each row shows the SSID, and the click passes the raw item so that non-ScanResult items
        // still advance.
        val itemXmlModel = WifiItemXmlModel()
        if (item is ScanResult) {
            itemXmlModel.ssid.set(item.SSID)
        }
        itemXmlModel.itemClick = View.OnClickListener {
            onScanResultSelected(item)
        }
        return itemXmlModel
    }

    fun bindDeviceToHome() {
        // Binds the device to the current home's code with the mac and code from the config
        // result. The subscription is handed to addSubscription, and both outcomes return to the
        // step 5 screen.
        addSubscription(id3Sdk.doRequestBindDeviceToHome(id3Sdk.currentHome?.code, mac, code)
            .success { showConnectSuccess() }
            .error { markConnectFailed() })
    }

    open fun onConnectClick() {
        currentFocus?.let { ToastUtils.hideKeyboard(it) }
        // A null or empty password asks for a reminder confirmation first. Both paths set the
        // flags before showStep(5), so the progress branch runs and the timer starts before the
        // request goes out.
        if (xmlModel.password.get().isNullOrEmpty()) {
            CustomDialog.showConfirm(this, getString(R.string.dialog_title_reminder), getString(R.string.dialog_message_wifi_password_null)) { _, _ ->
                xmlModel.connecting.set(true)
                xmlModel.failed.set(false)
                showStep(5)
                id3Sdk.doRequestDeviceApConfig(
                    xmlModel.ssid.get(),
                    xmlModel.password.get(),
                    "22000000"
                )

            }
        } else {
            xmlModel.connecting.set(true)
            xmlModel.failed.set(false)
            showStep(5)
            id3Sdk.doRequestDeviceApConfig(
                xmlModel.ssid.get(),
                xmlModel.password.get(),
                "22000000"
            )
        }


    }

    private fun markConnectFailed() {
        // The guard handles a failure only once and only on step 5. For example, a timer that
        // finishes after a bind error does nothing, and a stray callback on another step is
        // ignored.
        if (!xmlModel.failed.get() && xmlModel.step.get() == 5) {
            xmlModel.connecting.set(false)
            xmlModel.failed.set(true)
            showStep(5)
        }
    }

    open fun cancelApConfig() {
        id3Sdk.stopDeviceApConfig()
    }


    override fun onDestroy() {
        super.onDestroy()
        countDownTimer?.cancel()
        // The receiver is registered only between startWifiScan and stopWifiScan, which the flag
        // tracks.
        if (receiverRegistered) {
            unregisterReceiver(scanReceiver)
        }
        // The set-up and the spinning status icon only run while connecting, so they are stopped
        // only in that case.
        if (xmlModel.connecting.get()) {
            cancelApConfig()
            binding?.statusIcon?.clearAnimation()
        }
    }


    /**
     * Returns the live list, not a copy, so callers see later reloads and their changes affect the
     * adapter's data.
     */
    fun getScanResults(): ArrayList<ScanResult> = scanResults

    fun getMac(): String? = mac

    fun getCurrentSsid(): String? = currentSsid

    fun getCurrentCountDownTimer(): CountDownTimer? = countDownTimer


    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {
        openDeviceSettings()
    }

    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {
        openDeviceSettings()
    }

    /**
     * Returns true when a request was started, so the caller must wait for the permission
     * callbacks. It returns false when the permission is already held. 102 is the request code.
     */
    fun requestStoragePermission(): Boolean {
        if (!EasyPermissions.hasPermissions(
                this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
        ) {
            val rationaleId: Int =
                R.string.permission_storage_des
            EasyPermissions.requestPermissions(
                this,
                getString(rationaleId),
                102,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
            return true
        }
        return false
    }

    fun openSettingsIfPermitted() {
        // Both permission outcomes open the settings, so the request only delays that step and
        // never blocks it.
        if (requestStoragePermission()) {
            return
        }
        openDeviceSettings()
    }

    /**
     * Lazy so that the same instance is registered and unregistered. A finished scan stops the
     * spinner and refills the list.
     */
    val scanReceiver: BroadcastReceiver by lazy {
        object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                val action = intent?.action
                if (action != null && action == WifiManager.SCAN_RESULTS_AVAILABLE_ACTION) {
                    stopWifiScan()
                    loadScanResults()
                }
            }
        }

    }

    override fun onBackPressed() {
        // Back is ignored on step 5, so the connection screen can only be left through its buttons
        // or the timer.
        if (xmlModel.step.get() == 5) {
            return
        } else {
            if (xmlModel.step.get() > 1) {
                xmlModel.connecting.set(false)
                xmlModel.failed.set(false)
                if (xmlModel.step.get() == 3) {
                    // Step 3 returns to the first step the list allows. Step 2 with an empty list
                    // leaves the screen because step 1 was skipped, and other steps go back by
                    // one.
                    if (scanResults.size == 0) {
                        showStep(2)
                    } else {
                        showStep(1)
                    }
                } else if (xmlModel.step.get() == 2 && scanResults.size == 0) {
                    super.onBackPressed()
                } else {
                    showStep(xmlModel.step.get() - 1)
                }
            } else {
                super.onBackPressed()
            }
        }
    }

    companion object {
        /** The room given is where the new curtain goes (see openDeviceSettings). */
        fun start(activity: Activity, room: Room?) {
            val intent = Intent(activity, DeviceAddWifiCurtainActivity::class.java)
            intent.putExtra("object", room)
            activity.startActivity(intent)
        }
    }

}
