/*
 * Drives the Wi-Fi curtain add wizard from the home screen under Robolectric, with the phone's
 * Wi-Fi and connectivity services faked through their shadows. openWizard seeds scan results and
 * an active Wi-Fi connection, then walks Add device, Wi-Fi curtain and Continue to the wizard.
 * joined replaces the SSID the Wi-Fi service reports, which is how the tests move the phone onto
 * the curtain's access point partway through. The first test pairs a curtain through to the cloud
 * store and the home's device list; the second checks the empty-password prompt.
 */
package com.solmeno.id3.ui.module.device

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.wifi.ScanResult
import android.net.wifi.WifiInfo
import android.net.wifi.WifiManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkInfo
import org.robolectric.shadows.ShadowWifiInfo

class DeviceAddWifiCurtainActivityTest : DeviceTestBase() {

    /**
     * A getter, so the Wi-Fi service is looked up on every access rather than held in a field.
     */
    private val wifi get() = RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE) as WifiManager

    private fun scan(ssid: String, mhz: Int, level: Int) = ScanResult().apply { SSID = ssid; frequency = mhz; this.level = level }

    /** The phone's Wi-Fi as Android's Wi-Fi service reports it. */
    private fun joined(ssid: String) {
        val info: WifiInfo = ShadowWifiInfo.newInstance()
        shadowOf(info).setSSID(ssid)
        shadowOf(wifi).setConnectionInfo(info)
    }

    private fun openWizard(): DeviceAddWifiCurtainActivity {
        // Two HomeNet entries on 2.4 GHz channels (2412 and 2437 MHz) and one 5 GHz network (5180
        // MHz), which the first test expects as a single HomeNet row with Fast5G hidden.
        shadowOf(wifi).setScanResults(listOf(scan("HomeNet", 2412, -60), scan("HomeNet", 2437, -40), scan("Fast5G", 5180, -30)))
        joined("HomeNet")
        val cm = RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // A connected Wi-Fi network is made active before any screen opens.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED))
        val manage = openManage()
        click(manage, "Add device")
        val add = follow(manage) as DeviceAddActivity
        click(add, "Wi-Fi curtain")
        click(add, "Continue")
        return follow(add) as DeviceAddWifiCurtainActivity
    }

    @Test
    fun addsACurtainThroughItsAccessPointAndOpensItsSettings() {
        val w = openWizard()
        // 2.4 GHz networks only, one row each
        assertEquals(1, texts(w).count { it == "HomeNet" })
        assertFalse(texts(w).contains("Fast5G"))

        click(w, "HomeNet")
        w.xmlModel.password.set("wifi-pass")
        click(w, "Connect")
        click(w, "Next")                            // power on
        click(w, "Next")                            // off to the system's Wi-Fi settings
        // The SSID changes first and the focus callback comes second, as a return from the system
        // settings would arrive; the idle then runs the work that callback posts.
        joined("Conn_ab_12")                        // the curtain's own access point
        w.onWindowFocusChanged(true)
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertTrue(texts(w).toString(), texts(w).contains("Connecting…"))
        waitUntil(15000) { texts(w).contains("Connected") }

        // The mac is read only once Connected shows; that device must then be online in the store
        // and listed in the SDK's home.
        val mac = w.getMac()!!
        assertEquals(1, store.device(mac)!!.get("deviceOnline").asInt)
        assertTrue(sdk.getDeviceListInHome().any { it.mac == mac })
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
        click(w, "Next")
        assertEquals(listOf(DeviceSettingActivity::class.java.name), started(w))
    }

    @Test
    fun anEmptyPasswordAsksFirstAndNoAnswerStays() {
        val w = openWizard()
        click(w, "HomeNet")
        click(w, "Connect")
        assertTrue(dialogTexts().toString(), dialogTexts().any { it.contains("password", true) })
        clickDialog("No")
        // No leaves the wizard on its network step.
        assertTrue(texts(w).contains("Step 2"))
    }
}
