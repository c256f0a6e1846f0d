/*
 * Tests how a control screen and the room list treat a device the cloud store marks offline. In
 * the first test a command is refused with a toast, and a dialog is shown, while the stored
 * position stays where it was. In the second the device is recorded as set up on the Wi-Fi the
 * phone is joined to, and the room list then shows its state instead of Offline.
 */
package com.solmeno.id3.ui.module.device.control

import android.content.Context
import android.net.wifi.WifiManager
import com.solmeno.id3.ui.databinding.ActivityRollerShadeBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowWifiInfo

class OfflineDeviceTest : ControlTest() {

    @Test
    fun offlineDeviceShowsOfflineAndItsCommandsAreRefused() {
        seed("type" to 1, "wirelessMode" to 1, "currentState" to 3, "currentPosition" to 30)
        store.setOnline(mac, false)
        val screen = reach() as RollerBlindsActivity
        // The room list row shows the alias together with Offline.
        assertTrue(texts(roomInfo).toString(), texts(roomInfo).containsAll(listOf(alias, "Offline")))

        click(screen, "Close")
        waitUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("The device is offline", ShadowToast.getTextOfLatestToast())
        // The refused Close leaves the stored position at the seeded 30.
        assertEquals(30, cloud("currentPosition"))
        // no report comes, so the bar is not moved to 100; the status query was refused too
        assertEquals(0f, (screen.binding as ActivityRollerShadeBinding).seekBar.thumbBarprogress)
        assertTrue(ShadowDialog.getShownDialogs().any { it.isShowing && texts(it.window!!.decorView).contains("The device is offline") })
    }

    @Test
    fun offlineDeviceOnTheSameWifiIsNotShownOffline() {
        seed("type" to 1, "wirelessMode" to 1, "currentState" to 3)
        store.setOnline(mac, false)
        val app = RuntimeEnvironment.getApplication()
        // the device was set up on the phone's Wi-Fi "Home"
        app.getSharedPreferences("id3sdk", Context.MODE_PRIVATE).edit().putString("lan.$mac", "Home").apply()
        val info = ShadowWifiInfo.newInstance()
        shadowOf(info).setSSID("Home")
        shadowOf(app.getSystemService(Context.WIFI_SERVICE) as WifiManager).setConnectionInfo(info)
        reach()
        assertFalse(texts(roomInfo).toString(), texts(roomInfo).contains("Offline"))
        // The row shows Open where Offline would be.
        assertTrue(texts(roomInfo).toString(), texts(roomInfo).containsAll(listOf(alias, "Open")))
    }
}
