/*
 * Reuses the add-WiFi-curtain flow of its parent to move an existing device onto another WiFi
 * network. showStep renders five steps into the shared xmlModel: a scan step that clears the
 * stored SSID and password, password entry, two instruction steps, and a result step whose text
 * and icon follow the connecting and failed flags. onConnectClick can first ask for confirmation
 * of an empty password. It then sets connecting, clears failed, shows step 5 and sends the SSID,
 * the password and the device's MAC through id3Sdk. At the end of the flow this screen closes
 * instead of opening device settings.
 */
package com.solmeno.id3.ui.module.device

import android.app.Activity
import android.content.Intent
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import com.solmeno.id3.sdk.data.Device
import com.solmeno.id3.ui.view.CustomDialog
import com.draperhome.app.draper.R
import unnamed.ContextUtils
import unnamed.ToastUtils

open class DeviceUpdateWifiCurtainActivity : DeviceAddWifiCurtainActivity() {
    /**
     * Read from the "object" extra; it stays null when start got no device, and the request then
     * carries a null MAC.
     */
    private var device: Device? = null

    companion object {
        fun start(activity: Activity, device: Device?) {
            val intent = Intent(activity, DeviceUpdateWifiCurtainActivity::class.java)
            if (device != null) {
                intent.putExtra("object", device)
            }
            activity.startActivity(intent)
        }
    }

    override fun readIntentExtras() {
        super.readIntentExtras()
        val intent = this.intent
        // Runs after the parent's extras handling, so the parent's fields are already set.
        device = intent.getSerializableExtra("object") as Device?
    }

    override fun showStep(step: Int) {
        // Every step starts with back visible; only step 5 hides it below.
        setBackVisible(true)
        xmlModel.step.set(step)
        when (step) {
            1 -> {
                xmlModel.title.set(getString(R.string.add_wifi_device_step3_title))
                xmlModel.description.set("")
                xmlModel.buttonText.set(getString(R.string.rescan))
                xmlModel.icon.set(null)
                xmlModel.connecting.set(false)
                xmlModel.failed.set(false)

                // Going back to the scan step drops the SSID and password entered earlier.
                xmlModel.password.set("")
                xmlModel.ssid.set("")
            }
            2 -> {
                xmlModel.title.set(getString(R.string.enter_wifi_network_password))
                // Filled in with the network the phone is on now; the password field keeps
                // whatever the model holds.
                xmlModel.ssid.set(getCurrentSsid())
                xmlModel.buttonText.set(getString(R.string.connect))

                // stepText is only written when there are no scan results, and it then shows one
                // less than the step, e.g. step 2 shows 1. Otherwise the earlier text stays.
                if (getScanResults().size == 0) {
                    xmlModel.stepText.set(getString(R.string.stepFormat, step - 1))
                }
            }
            3 -> {
                xmlModel.title.set(getString(R.string.add_wifi_curtain_step01_title))
                xmlModel.description.set(getString(R.string.add_wifi_curtain_step01_des))
                xmlModel.icon.set(ContextUtils.getDrawable(this, R.drawable.ic_wifi_curtain_add_01))
                xmlModel.connecting.set(false)
                xmlModel.failed.set(false)

                if (getScanResults().size == 0) {
                    xmlModel.stepText.set(getString(R.string.stepFormat, step - 1))
                }
            }
            4 -> {
                xmlModel.title.set(getString(R.string.add_wifi_curtain_step02_title))
                xmlModel.description.set(getString(R.string.add_wifi_curtain_step02_des))
                xmlModel.icon.set(ContextUtils.getDrawable(this, R.drawable.ic_hub_add_02))
                xmlModel.connecting.set(false)
                xmlModel.failed.set(false)

                if (getScanResults().size == 0) {
                    xmlModel.stepText.set(getString(R.string.stepFormat, step - 1))
                }
            }
            5 -> {
                // shows either the failure, the running update or the success
                setBackVisible(false)

                // failed is checked before connecting, so a failure wins when both flags are true.
                if (xmlModel.failed.get()) {
                    xmlModel.title.set(getString(R.string.wifi_update_failed))
                    xmlModel.description.set(getString(R.string.wifi_update_error))
                    xmlModel.icon.set(ContextUtils.getDrawable(this, R.drawable.ic_connect_fail))
                    binding?.statusIcon?.clearAnimation()
                } else if (xmlModel.connecting.get()) {
                    xmlModel.title.set(getString(R.string.add_wifi_curtain_step04_title_progress))
                    xmlModel.description.set(getString(R.string.add_wifi_curtain_step04_des_progress))
                    xmlModel.icon.set(null)

                    // One full turn around the icon's centre every 2000 ms, repeated without end
                    // until the other branches call clearAnimation.
                    val animation =
                        RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
                    animation.interpolator = LinearInterpolator()
                    animation.repeatCount = Animation.INFINITE
                    animation.duration = 2000

                    binding?.statusIcon?.setAnimation(animation)
                    binding?.statusIcon?.animate()
                } else {
                    xmlModel.title.set(getString(R.string.wifi_update_successful_title))
                    xmlModel.description.set(getString(R.string.wifi_update_successful_des))
                    xmlModel.icon.set(ContextUtils.getDrawable(this, R.drawable.ic_connect_success))
                    binding?.statusIcon?.clearAnimation()
                }

                if (getScanResults().size == 0) {
                    xmlModel.stepText.set(getString(R.string.stepFormat, step - 1))
                }
            }
        }
    }

    override fun onConnectClick() {
        val view = this.currentFocus

        if (view != null) {
            ToastUtils.hideKeyboard(view)
        }

        // an empty password needs a confirmation first
        if (xmlModel.password.get().isNullOrEmpty()) {
            CustomDialog.showConfirm(
                this,
                getString(R.string.dialog_title_reminder),
                getString(R.string.dialog_message_wifi_password_null)
            ) { _, _ ->
                onConfirmUpdate()
            }

        } else {
            onConfirmUpdate()
        }
    }

    /**
     * The flags are set before showStep(5), so it renders the progress branch; step 5 shows
     * success only once connecting is false and failed is still false.
     */
    private fun onConfirmUpdate() {
        xmlModel.connecting.set(true)
        xmlModel.failed.set(false)
        showStep(5)
        id3Sdk.doRequestDeviceWifiSet(
            xmlModel.ssid.get(),
            xmlModel.password.get(),
            device?.mac,
            "22000000"
        )
    }

    override fun cancelApConfig() {
        // Stops the WiFi setting request that onConfirmUpdate started.
        id3Sdk.stopDeviceWifiSet()
    }

    /**
     * At the end this screen closes, back to the device settings that started it.
     */
    override fun openDeviceSettings() {
        finish()
    }
}
