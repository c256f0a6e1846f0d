/*
 * Drives the hubs list against the test store and SDK. openHubs clicks the home screen's "Hubs"
 * entry and casts the screen that follow returns. The single test seeds two hubs and checks their
 * online labels. It then adds a third hub through the add screen and names it from the setting
 * screen. Store changes made while the list stays open are expected to reach it without reopening.
 */
package com.solmeno.id3.ui.module.hub

import android.view.View
import androidx.databinding.DataBindingUtil
import com.draperhome.app.draper.R
import com.solmeno.id3.AppTest
import com.solmeno.id3.ui.module.home.MainActivity
import com.solmeno.id3.ui.databinding.ItemHubBindingImpl
import com.solmeno.id3.ui.module.home.NameActivity
import com.solmeno.id3.ui.module.location.backTo
import com.solmeno.id3.ui.module.location.fields
import com.solmeno.id3.ui.module.location.rows
import com.solmeno.id3.ui.module.location.type
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** From the home screen's hub entry to the hubs of the current home. */
fun AppTest.openHubs(main: MainActivity): HubManageActivity {
    click(main, "Hubs")
    return follow(main) as HubManageActivity
}

class HubManageActivityTest : AppTest() {

    @Test
    fun hubsShowOnlineStateAndANewHubIsAddedAndNamed() {
        val home = seedAccount()
        store.addDevice(home, null, "a0b1c2d30001", "02000001", true)
        store.addDevice(home, null, "a0b1c2d30002", "02000001", true)
        store.setOnline("a0b1c2d30002", false)
        store.setFirmware("a0b1c2d30001", "0.10.0")   // above 0.6.8 when read number by number
        val hubs = openHubs(signIn())
        // Each expected label pairs the type given to addDevice with the tail of the hub's MAC,
        // and the hub set offline gets "(Offline)" appended.
        assertTrue(texts(hubs).toString(), texts(hubs).containsAll(listOf("02000001-0001", "02000001-0002(Offline)")))
        // As plain text "0.10.0" sorts before "0.6.8", so this hidden badge on the first row holds
        // only when versions are compared number by number.
        assertEquals(View.GONE, DataBindingUtil.getBinding<ItemHubBindingImpl>(rows(hubs).getChildAt(0))!!.upgradeBadge.visibility)

        store.setOnline("a0b1c2d30001", false)
        // The list stays open here, so the test polls until the new offline state shows up.
        waitUntil { texts(hubs).contains("02000001-0001(Offline)") }

        click(hubs, "Add")
        val add = follow(hubs) as HubAddActivity
        val (ssid, password) = fields(add.window.decorView)
        ssid.setText("HomeNet"); password.setText("secret")
        click(add, "Connect")
        waitUntil { add.isFinishing }
        val setting = follow(add) as HubSettingActivity
        // The added hub's MAC is not known in advance, so it is taken as the last host the SDK
        // lists for this home.
        val mac = sdk.getHostList(home).last().mac
        assertEquals("HomeNet", store.device(mac).get("ssid").asString)
        assertTrue(store.device(mac).get("host").asBoolean)

        menu(setting, 2)
        // Saving before a name is given must raise the name prompt instead of finishing the
        // screen.
        closeMessage(setting.getString(R.string.dialog_message_input_name))
        click(setting, "Name")
        val name = follow(setting) as NameActivity
        type(name, "Hall hub")
        menu(name, 2)
        // reply passes the name screen's result back to the setting screen, and only then is the
        // save pressed again.
        reply(setting, name)
        menu(setting, 2)
        waitUntil { setting.isFinishing }
        assertEquals("Hall hub", store.device(mac).get("deviceAlias").asString)
        // backTo runs the list through pause, stop, restart, start and resume, and the assertion
        // after it expects the alias to show once the list has resumed.
        backTo(hubs)
        assertTrue(texts(hubs).contains("Hall hub"))
    }
}
