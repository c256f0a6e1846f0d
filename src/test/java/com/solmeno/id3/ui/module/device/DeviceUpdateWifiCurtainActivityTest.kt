/*
 * Tests moving a Wi-Fi curtain already in the home onto another network, starting from its
 * settings screen's Wi-Fi row. openUpdate fakes a scan offering NewNet and the phone joined to
 * OldNet, seeds a curtain recorded on OldNet, and walks to the update screen. joinCurtain enters
 * network and password, steps through the instructions and, through joined, puts the phone on the
 * curtain's access point before the focus callback. starts drains what Robolectric recorded, so
 * each call sees only what was started since the previous one. Success is the new SSID in both the
 * cloud store and the SDK's device.
 */
package com.solmeno.id3.ui.module.device

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.wifi.ScanResult
import android.net.wifi.WifiInfo
import android.net.wifi.WifiManager
import android.os.Looper
import android.provider.Settings
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkInfo
import org.robolectric.shadows.ShadowWifiInfo

class DeviceUpdateWifiCurtainActivityTest : DeviceTestBase() {

    private val wifi get() = RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE) as WifiManager

    private fun joined(ssid: String) {
        val info: WifiInfo = ShadowWifiInfo.newInstance()
        shadowOf(info).setSSID(ssid)
        shadowOf(wifi).setConnectionInfo(info)
    }

    /** A Wi-Fi curtain on "OldNet"; from the app's start: its settings, then its Wi-Fi row. */
    private fun openUpdate(): DeviceUpdateWifiCurtainActivity {
        // A single 2.4 GHz network, the row joinCurtain picks.
        shadowOf(wifi).setScanResults(listOf(ScanResult().apply { SSID = "NewNet"; frequency = 2412; level = -50 }))
        joined("OldNet")
        val cm = RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED))
        seedHome()
        // The curtain has no hub and its ssid property is OldNet, which gives the settings screen
        // the Wi-Fi row the walk taps.
        store.addDevice(home, null, "curtain-1", "22000000", false).apply {
            addProperty("deviceAlias", "Patio curtain")
            addProperty("ssid", "OldNet")
        }
        store.setOnline("curtain-1", true)
        val main = signIn()
        click(main, "Devices")
        val manage = follow(main) as DeviceManageActivity
        settingsIcon(manage, "Patio curtain")
        val settings = follow(manage) as DeviceSettingActivity
        click(settings, "OldNet")                       // the Wi-Fi network row
        return follow(settings) as DeviceUpdateWifiCurtainActivity
    }

    /** Network and password, the two instruction steps, then the phone joins the curtain's access point. */
    private fun joinCurtain(u: DeviceUpdateWifiCurtainActivity, password: String) {
        click(u, "NewNet")
        u.xmlModel.password.set(password)
        click(u, "Connect")
        // An empty password raises a prompt first, and Yes goes on with it.
        if (password.isEmpty()) clickDialog("Yes")
        click(u, "Next")                                // power on
        click(u, "Next")                                // set-up mode: off to the system's Wi-Fi settings
        // The set-up step must open the system Wi-Fi settings while the update screen stays alive
        // for the return.
        assertTrue(starts(u).contains(Settings.ACTION_WIFI_SETTINGS))
        assertFalse(u.isFinishing)
        joined("Conn_ab_12")
        u.onWindowFocusChanged(true)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** What [u] started since last asked (Robolectric records app-wide: permission requests too). */
    private fun starts(u: DeviceUpdateWifiCurtainActivity) =
        generateSequence { shadowOf(u).nextStartedActivity }.map { it.action ?: it.component?.className }.toList()

    @Test
    fun movesTheCurtainToAnotherNetwork() {
        val u = openUpdate()
        joinCurtain(u, "new-pass")
        waitUntil(15000) { texts(u).contains("Wi-Fi updated") }
        assertEquals("NewNet", store.device("curtain-1")!!.get("ssid").asString)
        assertEquals("NewNet", sdk.getDevice("curtain-1")!!.ssid)

        // back to the settings screen it came from, not a second one
        click(u, "Next")
        assertTrue(u.isFinishing)
        assertFalse(starts(u).toString(), starts(u).contains(DeviceSettingActivity::class.java.name))
    }

    @Test
    fun anOpenNetworkAsksTwiceAndCancelSendsNothing() {
        val u = openUpdate()
        joinCurtain(u, "")
        // With an empty password the prompt comes again once the phone is on the access point;
        // Cancel must send nothing, so the ssid stays OldNet and the set-up step stays shown.
        assertTrue(dialogTexts().toString(), dialogTexts().any { it.contains("password is empty") })
        clickDialog("Cancel")
        settle()
        assertTrue(texts(u).contains("Enter set-up mode"))
        assertEquals("OldNet", store.device("curtain-1")!!.get("ssid").asString)

        // A second focus gain brings the prompt back, and OK this time lets the update through to
        // NewNet.
        u.onWindowFocusChanged(true)                    // back again on the curtain's network
        clickDialog("OK")
        waitUntil(15000) { texts(u).contains("Wi-Fi updated") }
        assertEquals("NewNet", store.device("curtain-1")!!.get("ssid").asString)
    }
}
