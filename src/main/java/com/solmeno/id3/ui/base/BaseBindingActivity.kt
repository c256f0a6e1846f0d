/*
 * Abstract data-binding activity that inflates a subclass layout, sets up a shared toolbar and
 * shows the SDK's MQTT connection state in the title. onCreate runs in a fixed order: optional
 * EventBus registration, binding the content view, then initView, initTitleBar, initData and
 * initListeners, and last a network observer that forwards to overridable hooks. onResume makes
 * the front activity the SDK listener and refreshes the connection indicator, which
 * didMqConnectionStateChanged also refreshes. Subscriptions, the network observer, the loading
 * dialog and the EventBus registration are released in onDestroy. Most SDK callbacks are empty so
 * subclasses override only what they need.
 */
package com.solmeno.id3.ui.base

import android.bluetooth.le.ScanResult
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.databinding.ViewDataBinding
import com.solmeno.id3.sdk.ID3Sdk
import com.solmeno.id3.sdk.SDKListener
import com.solmeno.id3.sdk.data.Cmd
import com.solmeno.id3.sdk.data.Device
import com.solmeno.id3.sdk.service.ApiException
import com.solmeno.id3.sdk.service.ApiObservable
import com.solmeno.id3.ui.app.NetStateReceiver
import com.solmeno.id3.ui.module.home.MainActivity
import com.solmeno.id3.ui.module.login.WelcomeActivity
import com.solmeno.id3.ui.view.BadgeView
import com.draperhome.app.draper.R
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import androidx.databinding.DataBindingUtil as BindingInflater
import unnamed.ContextUtils
import unnamed.EventBusUtils
import unnamed.LoadingDialog
import unnamed.NetUtils
import unnamed.PushMessage
import unnamed.ToastUtils
import unnamed.ViewHelper

abstract class BaseBindingActivity<B : ViewDataBinding> : AppCompatActivity(), SDKListener {

    /**
     * Created on the first showLoadingDialog call and reused after that; its cancelable flag is
     * set only at creation, so later calls with another cancelable value do not change it.
     */
    private var loadingDialog: LoadingDialog? = null

    /**
     * Null until onCreate sets the content view.
     */
    var binding: B? = null

    /**
     * Found in initTitleBar; they stay null when the layout lacks those ids, and every use goes
     * through safe calls.
     */
    var toolbar: Toolbar? = null
    var titleLogo: ImageView? = null
    var titleName: TextView? = null
    var titleBack: TextView? = null

    /**
     * Kept so the same observer instance can be removed in onDestroy.
     */
    private var netChangeObserver: NetStateReceiver.NetChangeObserver? = null

    val tag = "ID3_UI"

    val settingsKey = "com.connector.device.limitSetting"

    /**
     * Holds every observable started through addSubscription so onDestroy can dispose them
     * together.
     */
    val subscriptions = arrayListOf<ApiObservable<*>>()

    val id3Sdk: ID3Sdk by lazy { ID3Sdk.getInstance() }

    /**
     * Built on first use with whatever titleLogo holds at that moment; pushEvent and the MQTT
     * refresh share this one badge.
     */
    private val badgeView: BadgeView by lazy { BadgeView(this, titleLogo) }

    /**
     * Checked in both onCreate and onDestroy, so an override must return the same value for the
     * activity's whole life.
     */
    open fun shouldRegisterEventBus(): Boolean = true

    /**
     * Delivered on a background thread, hence the hop to the UI thread before touching the badge;
     * the message content is not read.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    fun pushEvent(pushMessage: PushMessage) {
        runOnUiThread {
            badgeView.apply {
                setBadgeBg(ContextUtils.getDrawable(this@BaseBindingActivity, R.drawable.ic_badge))
                show()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (shouldRegisterEventBus()) {

            EventBusUtils.register(this)
        }

        // The content view is set before the init hooks so they can use binding and find views.
        binding = BindingInflater.setContentView(this, getLayoutId())
        initView()
        initTitleBar()
        initData()
        initListeners()
        netChangeObserver = object : NetStateReceiver.NetChangeObserver {
            override fun onNetConnected(type: NetUtils.NetType) {
                onNetworkConnected(type)
            }

            override fun onNetDisConnect() {
                onNetDisconnected()
            }
        }
        NetStateReceiver.registerObserver(netChangeObserver)
    }

    override fun onDestroy() {
        // Disposes each subscription added through addSubscription; the list itself is kept.
        subscriptions.forEach {
            it.dispose()
        }
        NetStateReceiver.removeRegisterObserver(netChangeObserver)
        if (loadingDialog?.isShowing == true) {
            loadingDialog?.dismiss()
        }
        if (shouldRegisterEventBus()) {
            EventBusUtils.unregister(this)
        }

        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Callbacks go to whichever screen is in front; the refresh catches connection changes
        // that happened while another screen was listening.
        id3Sdk.setSDKListener(this)
        refreshMqttState()
    }

    /**
     * Mirrors the activity title into the custom title TextView.
     */
    override fun onTitleChanged(title: CharSequence?, color: Int) {
        super.onTitleChanged(title, color)
        titleName?.text = title
    }

    /**
     * Subclasses return false to skip ViewHelper.setupTitleBar on the titlebarLayout view.
     */
    open fun usesTitleBarLayout(): Boolean = true

    open fun initTitleBar() {
        // If the layout has no titlebar, the whole block is skipped and the title views stay null.
        toolbar = findViewById(R.id.titlebar)
        toolbar?.apply {
            setSupportActionBar(this)
            setNavigationOnClickListener {
                onBackPressed()
            }
            // These lookups run on the toolbar (the apply receiver), while titlebarLayout below is
            // searched in the whole activity.
            titleLogo = findViewById(R.id.titleLogo)
            titleName = findViewById(R.id.titleName)
            titleBack = findViewById(R.id.titleBack)
            // The native action-bar title is hidden only when a custom title view exists.
            if (titleName != null) {
                supportActionBar?.setDisplayShowTitleEnabled(false)
            }
            titleBack?.setOnClickListener { onBackPressed() }
            if (usesTitleBarLayout()) this@BaseBindingActivity.findViewById<View>(R.id.titlebarLayout)
                ?.let { ViewHelper.setupTitleBar(it) }
            // titleBack becomes the visible back control and the home-as-up arrow stays off;
            // subclasses hide it with setBackVisible(false).
            setBackVisible(true)
            supportActionBar?.setDisplayHomeAsUpEnabled(false)
        }
    }

    fun setBackVisible(visible: Boolean) {
        titleBack?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * With cancelTime null the dialog stays until dismissed; otherwise it is shown through
     * showWithTimeout and onLoadingCancelled runs on timeout.
     */
    fun showLoadingDialog(
        message: String,
        cancelable: Boolean,
        cancelTime: Int? = null,
    ) {
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog(this).setLoadingDrawable(
                ContextUtils.getDrawable(
                    this,
                    R.drawable.loading
                )
            ).apply {
                setCanceledOnTouchOutside(false)
                setCancelable(cancelable)
            }
        }

        // The dialog may still be created here, but a finishing activity never shows it.
        if (isFinishing) {
            return
        }

        // A showing dialog is dismissed first so it can be shown again with the new message.
        if (loadingDialog?.isShowing == true) {
            loadingDialog?.dismiss()
        }

        loadingDialog?.updateMessage(message)

        if (cancelTime == null) {
            loadingDialog?.show()
        } else {
            // The timeout listener is set again on every timed call.
            loadingDialog?.setOnTimeoutListener {
                onLoadingCancelled()
            }

            loadingDialog?.showWithTimeout(cancelTime)
        }
    }

    fun hideLoadingDialog() {
        // Returns without dismissing on a finishing activity; onDestroy dismisses it then.
        if (isFinishing) {
            return
        }
        if (loadingDialog?.isShowing == true) {
            loadingDialog?.dismiss()
        }
    }

    fun isLoadingShowing(): Boolean {
        return loadingDialog?.isShowing ?: false
    }

    fun showDefaultLoading() {
        showLoadingMessage("")
    }

    /**
     * Always cancelable and without timeout.
     */
    fun showLoadingMessage(msg: String) {
        showLoadingDialog(msg, true)
    }

    @LayoutRes
    abstract fun getLayoutId(): Int

    /**
     * Uses the gray offline icon, badge position 2 and a 20 dp top margin, unlike the push badge.
     */
    fun showOfflineBadge() {
        badgeView.apply {
            setBadgeBg(ContextUtils.getDrawable(
                this@BaseBindingActivity,
                R.drawable.ic_offline_gray
            ))
            setBadgePosition(2)
            setBadgeMargin(0, ToastUtils.dp2px(this@BaseBindingActivity,
                20f))
            show()
        }
    }

    /**
     * Does nothing when not logged in, leaving the title as it was; view changes go through
     * runOnUiThread so SDK callbacks on any thread can call this.
     */
    fun refreshMqttState() {
        if (id3Sdk.isLoginedIn()) {
            if (id3Sdk.isMqttConnected()) {
                runOnUiThread {
                    titleName?.setCompoundDrawables(null, null, null, null)
                    badgeView.hide()
                    // MainActivity keeps its own title padding.
                    if (this !is MainActivity) {
                        titleName?.setPadding(0, 0, 0, 0)
                    }
                }
            } else {
                val drawable = ContextUtils.getDrawable(
                    this,
                    R.drawable.ic_offline_gray
                )!!
                // setCompoundDrawables draws nothing unless bounds are set, so they are taken from
                // the drawable's own size.
                drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)

                runOnUiThread {
                    titleName?.setCompoundDrawables(null, null, drawable, null)
                    showOfflineBadge()
                    if (this !is MainActivity) {
                        // The 33 dp left padding is added only on screens other than MainActivity.
                        titleName?.setPadding(ToastUtils.dp2px(this, 33f), 0, 0, 0)
                    }
                }
            }
        }
    }

    /**
     * Empty SDK callbacks below are for subclasses to override.
     */
    override fun didBluetoothDeviceDataReceive(scanResult: ScanResult?) {
    }

    override fun didBleConnectionStateChanged(connected: Boolean) {
    }

    override fun didDeviceBind(id: String?, token: String?, devices: ArrayList<Device>?) {
    }

    override fun didDeviceUpdate(id: String?, token: String?) {
    }

    override fun didDevicePair(
        success: Boolean,
        e: ApiException?,
        type: String?,
        id: String?,
        deviceDelete: Device?,
    ) {
    }

    override fun didDeviceDataReceive(
        id: String?,
        name: String?,
        deviceCmds: ArrayList<Cmd.DataCmd<Any>>?,
    ) {
    }

    override fun didChildDeviceDelete(
        success: Boolean,
        e: ApiException?,
        id: String?,
        name: String?,
    ) {
    }

    override fun didDeviceStatusReceive(
        id: String?,
        name: String?,
        deviceCmds: ArrayList<Cmd.DataCmd<Any>>?,
    ) {
    }

    /**
     * Besides didNeedReLogin, the only SDK callback with behaviour here.
     */
    override fun didMqConnectionStateChanged(connected: Boolean) {
        refreshMqttState()
    }

    override fun didDeviceOffline(id: String?, name: String?) {
    }

    override fun didDeviceOnline(id: String?, name: String?) {
    }

    /**
     * Skipped on MainActivity and WelcomeActivity. Every other screen hands re-login to
     * MainActivity.startWithTag, which opens sign-in.
     */
    override fun didNeedReLogin() {
        if (this !is MainActivity && this !is WelcomeActivity) {
            MainActivity.startWithTag(this)
        }
    }

    override fun didDeviceVersionUpdate(success: Boolean, e: ApiException?, id: String?, key: String?) {
    }

    override fun didDeviceWifiSetResult(success: Boolean, e: ApiException?, id: String?, key: String?) {
    }

    override fun didDeviceApConfigResult(success: Boolean, e: ApiException?, id: String?, key: String?) {
    }

    override fun didDeviceVersionUpdateProgress(
        e: ApiException?,
        id: String?,
        logId: String?,
        progress: Int,
    ) {
    }

    /**
     * Added to the list before subscribing so onDestroy disposes it; returns the same observable
     * for chaining.
     */
    fun <T> addSubscription(observable: ApiObservable<T>): ApiObservable<T> {
        subscriptions.add(observable)
        observable.subscribe()
        return observable
    }

    /**
     * Called when a timed loading dialog times out.
     */
    open fun onLoadingCancelled() {}

    abstract fun initData()
    abstract fun initView()

    open fun initListeners() {}

    /**
     * Called by the network observer registered in onCreate; no-ops by default.
     */
    open fun onNetworkConnected(type: NetUtils.NetType) {}
    open fun onNetDisconnected() {}
}
