/*
 * Tests the hub setting screen, which is reached through the settings button on the first hub row.
 * It covers renaming, moving the hub to another Wi-Fi, deleting, and checking and updating the
 * firmware. openHub signs into a fresh account with one hub on the given firmware and opens that
 * hub's settings. joinWifi sets the connection that Robolectric's WifiManager shadow reports, so a
 * test can change the phone's network in the middle of a flow.
 */
package com.solmeno.id3.ui.module.hub

import android.net.wifi.WifiManager
import android.view.View
import android.widget.TextView
import com.draperhome.app.draper.R
import com.solmeno.id3.AppTest
import com.solmeno.id3.ui.module.home.NameActivity
import com.solmeno.id3.ui.module.location.backTo
import com.solmeno.id3.ui.module.location.rows
import com.solmeno.id3.ui.module.location.type
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowWifiInfo

class HubSettingActivityTest : AppTest() {

    /**
     * fw is stored before the list opens, so the setting screen reads that version when it is
     * first shown.
     */
    private fun openHub(fw: String = "0.7.0"): HubSettingActivity {
        val home = seedAccount()
        store.addDevice(home, null, HUB, "02000001", true)
        store.setFirmware(HUB, fw)
        val hubs = openHubs(signIn())
        androidx.databinding.DataBindingUtil.getBinding<com.solmeno.id3.ui.databinding.ItemHubBindingImpl>(rows(hubs).getChildAt(0))!!.settingButton.performClick()
        return follow(hubs) as HubSettingActivity
    }

    private fun joinWifi(ssid: String) {
        val info = ShadowWifiInfo.newInstance()
        shadowOf(info).setSSID(ssid)
        val wifi = shadowOf(RuntimeEnvironment.getApplication().getSystemService(WifiManager::class.java))
        wifi.setConnectionInfo(info)
        // The scan results are cleared, so only the connection info names a network.
        wifi.setScanResults(emptyList())
    }

    @Test
    fun hubIsRenamedMovedToAnotherWifiAndDeleted() {
        joinWifi("HomeNet")
        val setting = openHub()

        click(setting, "Name")
        val name = follow(setting) as NameActivity
        type(name, "Attic hub")
        menu(name, 2)
        waitUntil { name.isFinishing }
        assertEquals("Attic hub", store.device(HUB).get("deviceAlias").asString)
        assertTrue(texts(setting).contains("Attic hub"))

        click(setting, "Wi-Fi")
        val wifi = follow(setting) as HubUpdateWifiActivity
        type(wifi, "secret")
        // The two buttons are pressed in order, with a pause between them, as the screen moves
        // through its steps.
        wifi.binding!!.firstButton.performClick()
        settle(100)
        wifi.binding!!.secondButton.performClick()
        joinWifi("Conn_hub_0001")
        // onWindowFocusChanged(true) is called directly, so the screen reacts to the changed
        // connection as it would on regaining focus.
        wifi.onWindowFocusChanged(true)
        waitUntil { texts(wifi).contains(wifi.getString(R.string.wifi_update_successful_title)) }
        // The saved SSID is the network the phone was on when the flow began, not the one joined
        // during it.
        assertEquals("HomeNet", store.device(HUB).get("ssid").asString)
        backTo(setting)
        assertTrue(texts(setting).contains("HomeNet"))

        click(setting, "Delete")
        clickDialog(setting.getString(R.string.delete))
        waitUntil { setting.isFinishing }
        assertNull(store.device(HUB))
        // Deletion must reach both the store and the SDK's own device record.
        assertNull(sdk.getDevice(HUB))
    }

    @Test
    fun firmwareIsCheckedAndUpdatedWithProgressUnlessWeakOrOffline() {
        val setting = openHub(fw = "0.6.5")
        // With 0.6.5 this icon is visible; after the update to 0.7.0 the test expects it to be
        // GONE.
        assertEquals(View.VISIBLE, setting.findViewById<View>(R.id.firstIcon)!!.visibility)

        store.setState(HUB, "RSSI", -80)
        waitUntil { sdk.getDevice(HUB)?.getCmd("RSSI") != null }
        click(setting, "0.6.5")
        // At RSSI -80 the version click only shows the weak-signal message, and no update screen
        // is opened.
        closeMessage(setting.getString(R.string.dialog_message_hub_rssi_weak))
        store.setState(HUB, "RSSI", -50)
        // The waitUntil above only checks that an RSSI value exists, which the old -80 already
        // satisfies, so this pause lets the -50 reading arrive before the next click.
        settle(200)
        click(setting, "0.6.5")
        val update = follow(setting) as HubUpdateActivity

        click(update, "Update")
        val seen = LinkedHashSet<String>()
        // The progress text is added to an ordered set on every poll until the screen finishes, so
        // passing percentages are caught between polls.
        waitUntil { seen.add(update.findViewById<TextView>(R.id.textView)!!.text.toString()); update.isFinishing }
        assertTrue(seen.toString(), seen.containsAll(listOf("25%", "50%", "75%")))
        assertEquals("0.7.0", store.device(HUB).get("fwVersion").asString)
        reply(setting, update)
        assertTrue(texts(setting).contains("0.7.0"))
        assertEquals(View.GONE, setting.findViewById<View>(R.id.firstIcon)!!.visibility)

        click(setting, "0.7.0")
        // When the firmware is already current, the click gives the up-to-date message; once the
        // hub is offline, the offline message comes instead.
        closeMessage(setting.getString(R.string.dialog_message_version_isnew))
        store.setOnline(HUB, false)
        waitUntil { sdk.getDevice(HUB)?.isOnline == false }
        click(setting, "0.7.0")
        closeMessage(setting.getString(R.string.dialog_message_hub_offline))
    }

    companion object {
        const val HUB = "a0b1c2d30001"
    }
}
