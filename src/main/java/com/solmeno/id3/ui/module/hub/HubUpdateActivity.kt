/*
 * Lets the user update one hub's firmware. initView reads the device and the offered version from
 * the intent, and initData uses them to fill the model and to decide whether the button starts
 * enabled. Tapping the button sends the update request. A successful reply only closes the loading
 * dialog. Progress and the final outcome come later through the two SDK callbacks at the end,
 * which keep only events for this hub's MAC and apply them on the UI thread.
 */
package com.solmeno.id3.ui.module.hub

import android.app.Activity
import android.content.Intent
import com.solmeno.id3.sdk.data.AppVersion
import com.solmeno.id3.sdk.data.Device
import com.solmeno.id3.sdk.service.ApiException
import com.solmeno.id3.ui.base.BaseBindingActivity
import com.solmeno.id3.ui.databinding.ActivityHubUpdateBinding
import com.solmeno.id3.ui.module.hub.xmlmodel.HubUpdateXmlModel
import com.solmeno.id3.ui.view.CustomDialog
import com.draperhome.app.draper.R
import unnamed.DeviceUtils
import unnamed.ImageLoader

/**
 * Firmware update of one hub. The button asks the cloud to move the hub to the offered version;
 * progress and the outcome arrive through the SDK listener. Once updated, the screen returns
 * RESULT_OK (request 17) with the version under "extra".
 */
class HubUpdateActivity : BaseBindingActivity<ActivityHubUpdateBinding>() {

    companion object {
        const val REQUEST_CODE = 17

        /**
         * The device is optional; without it the screen opens with no "object" extra, and the
         * button stays disabled.
         */
        fun start(activity: Activity, device: Device?, version: AppVersion) {
            val intent = Intent(activity, HubUpdateActivity::class.java)
            if (device != null) {
                intent.putExtra("object", device)
            }
            intent.putExtra("extra", version)
            activity.startActivityForResult(intent, REQUEST_CODE)
        }
    }

    private var device: Device? = null
    private var version: AppVersion? = null
    private val model by lazy { HubUpdateXmlModel() }

    override fun getLayoutId(): Int = R.layout.activity_hub_update

    override fun initView() {
        // This runs before initData, which reads both fields; either one is null when its extra is
        // missing.
        device = intent.getSerializableExtra("object") as Device?
        version = intent.getSerializableExtra("extra") as AppVersion?
    }

    override fun initData() {
        title = DeviceUtils.getDeviceDisplayName(device)
        model.detailText.set(getString(R.string.dialog_message_version, version?.description ?: ""))
        // The button is enabled only for an online hub with a non-empty target version; an online
        // hub whose lastVersion is "" stays disabled.
        model.enabled.set(device?.isOnline == true && !version?.lastVersion.isNullOrEmpty())
        binding?.setModel(model)
        binding?.imageView?.setImageResource(ImageLoader.getDeviceIconRes(device))
        binding?.button?.setOnClickListener { startUpdate() }
    }

    private fun startUpdate() {
        // The button is turned off first so a second tap cannot send another request. It is turned
        // back on only by a request error or a failed update.
        model.enabled.set(false)
        showDefaultLoading()
        addSubscription(
            id3Sdk.doRequestDeviceVersion(version?.lastVersion, device?.mac, device?.deviceType)
                .success { hideLoadingDialog() }
                .error {
                    hideLoadingDialog()
                    model.enabled.set(true)
                    CustomDialog.showMessage(this, it?.message)
                }
        )
    }

    override fun didDeviceVersionUpdateProgress(e: ApiException?, id: String?, logId: String?, progress: Int) {
        // Events whose id differs from this hub's MAC are dropped, since they belong to other
        // devices.
        if (id != device?.mac) return
        runOnUiThread {
            // The percentage takes the place of the version text; for example, a progress of 42
            // shows "42%". The model's progress field is left untouched.
            model.detailText.set("$progress%")
        }
    }

    override fun didDeviceVersionUpdate(success: Boolean, e: ApiException?, id: String?, key: String?) {
        if (id != device?.mac) return
        runOnUiThread {
            if (success) {
                // The caller gets back the same AppVersion it passed in.
                setResult(Activity.RESULT_OK, Intent().putExtra("extra", version))
                finish()
            } else {
                // After a failure the button is re-enabled so the user can try again.
                model.enabled.set(true)
                CustomDialog.showMessage(this, e?.message)
            }
        }
    }
}
