/*
 * Runs hub set-up in steps. connect reads the typed SSID and password, and configure then starts
 * the SDK's access-point configuration for HUB_TYPE with the loading dialog shown. The SDK answers
 * in didDeviceApConfigResult. On success with an id, that id is bound to homeCode, and a
 * successful bind opens HubSetting in add mode and closes this screen. Any failure hides the
 * dialog and shows a message, leaving the screen open to try again.
 */
package com.solmeno.id3.ui.module.hub

import android.app.Activity
import android.content.Intent
import android.widget.Button
import android.widget.EditText
import androidx.databinding.ViewDataBinding
import com.solmeno.id3.sdk.service.ApiException
import com.solmeno.id3.ui.base.BaseBindingActivity
import com.solmeno.id3.ui.view.CustomDialog
import com.draperhome.app.draper.R
import unnamed.ToastUtils

/**
 * Adds a hub to a home (the current one unless a home code is given): the hub is given the Wi-Fi
 * network to join through its own access point, bound to the home once the cloud sees it, and
 * then named in HubSetting's add mode.
 */
class HubAddActivity : BaseBindingActivity<ViewDataBinding>() {

    companion object {
        /** Product type the hub announces during access-point set-up. */
        const val HUB_TYPE = "02000001"

        fun start(activity: Activity?, homeCode: String? = null) {
            if (activity == null) return
            val intent = Intent(activity, HubAddActivity::class.java)
            if (homeCode != null) {
                intent.putExtra("extra", homeCode)
            }
            activity.startActivity(intent)
        }
    }

    /**
     * Resolved once in initView: the code passed to start, otherwise the current home's code at
     * that moment. It is null when neither exists.
     */
    private var homeCode: String? = null
    private lateinit var ssidEdit: EditText
    private lateinit var passwordEdit: EditText

    override fun getLayoutId(): Int = R.layout.activity_hub_add

    override fun initView() {
        homeCode = intent.getStringExtra("extra") ?: id3Sdk.currentHome?.code
        // Both fields must exist in activity_hub_add, since the non-null assertions fail at
        // start-up otherwise.
        ssidEdit = findViewById<EditText>(R.id.ssidEdit)!!
        passwordEdit = findViewById<EditText>(R.id.passwordEdit)!!
    }

    override fun initData() {
        title = getString(R.string.add_hub)
        // Prefills the SSID from curentWifiSSID, or leaves it empty when that is null.
        ssidEdit.setText(id3Sdk.curentWifiSSID ?: "")
    }

    override fun initListeners() {
        findViewById<Button>(R.id.connectButton)?.setOnClickListener { connect() }
    }

    private fun connect() {
        currentFocus?.let { ToastUtils.hideKeyboard(it) }
        val ssid = ssidEdit.text.toString()
        val password = passwordEdit.text.toString()
        // An empty password is not refused. The user is asked to confirm, and the confirm handler
        // then calls configure with the same values.
        if (password.isEmpty()) {
            CustomDialog.showConfirm(this, getString(R.string.dialog_title_reminder),
                getString(R.string.dialog_message_wifi_password_null)) { _, _ -> configure(ssid, password) }
        } else {
            configure(ssid, password)
        }
    }

    private fun configure(ssid: String, password: String) {
        showDefaultLoading()
        id3Sdk.doRequestDeviceApConfig(ssid, password, HUB_TYPE)
    }

    override fun didDeviceApConfigResult(success: Boolean, e: ApiException?, id: String?, key: String?) {
        // The outcome is handled on the UI thread because it shows dialogs and starts activities.
        runOnUiThread {
            // A reported success without an id counts as a failure.
            if (success && !id.isNullOrEmpty()) {
                // The loading dialog stays up through the bind, and bindToHome hides it on either
                // outcome. The key is passed to the bind as its device type.
                bindToHome(id, key)
            } else {
                hideLoadingDialog()
                CustomDialog.showMessage(this, e?.message ?: getString(R.string.wifi_update_failed))
            }
        }
    }

    private fun bindToHome(mac: String, deviceType: String?) {
        addSubscription(
            id3Sdk.doRequestBindDeviceToHome(homeCode, mac, deviceType)
                .success {
                    hideLoadingDialog()
                    // it is the bind's result, handed to HubSetting's add mode so the new hub can
                    // be named there.
                    HubSettingActivity.startAdd(this, it, homeCode)
                    finish()
                }
                .error {
                    hideLoadingDialog()
                    CustomDialog.showMessage(this, it?.message)
                }
        )
    }

    override fun onDestroy() {
        // Stops the access-point configuration whenever the screen is destroyed, including
        // part-way through set-up.
        id3Sdk.stopDeviceApConfig()
        super.onDestroy()
    }
}
