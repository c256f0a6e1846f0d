package com.solmeno.id3.ui.module.hub

import android.app.Activity
import android.content.Intent
import com.solmeno.id3.sdk.data.Device
import com.solmeno.id3.ui.module.device.DeviceUpdateWifiCurtainActivity

/**
 * Moves a hub to another Wi-Fi network: the same steps as for a Wi-Fi curtain, sent to the hub's
 * MAC.
 */
class HubUpdateWifiActivity : DeviceUpdateWifiCurtainActivity() {

    companion object {
        fun start(activity: Activity, device: Device?) {
            val intent = Intent(activity, HubUpdateWifiActivity::class.java)
            if (device != null) {
                intent.putExtra("object", device)
            }
            activity.startActivity(intent)
        }
    }
}
