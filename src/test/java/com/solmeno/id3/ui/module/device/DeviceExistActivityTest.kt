/*
 * Tests the device picker screen reached two ways. Opened from a timer screen that has no device,
 * a picked device and a command chosen on its control screen fill the saved timer's rule. Opened
 * from a room's add icon, its rows carry checkboxes that each tap toggles. Both tests start from
 * the seeded home and signIn, and both end by reading what the cloud store saved.
 */
package com.solmeno.id3.ui.module.device

import android.widget.CheckBox
import com.draperhome.app.draper.R
import com.solmeno.id3.ui.module.scene.SceneTestBase
import com.solmeno.id3.ui.module.timer.TimerSettingActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class DeviceExistActivityTest : SceneTestBase() {

    @Test
    fun timerTargetIsPickedFromTheHomesDevices() {
        seed()
        val main = signIn()
        // No screen of the app opens a device timer without its device (the timer list, a device's
        // settings and the add-timer picker all pass one), so the timer screen is opened here with
        // the app's own launcher and no device: its device row then opens the picker.
        TimerSettingActivity.launchForDevice(main, null, null)
        val setting = follow(main) as TimerSettingActivity
        click(setting, "Device")
        val exist = follow(setting) as DeviceExistActivity
        assertTrue(texts(exist).toString(), texts(exist).containsAll(listOf("Kitchen", "1-or-1")))

        // Picking a device opens its control screen; Close and the menu item there hand the choice
        // back to the picker, whose own result then goes back to the timer screen, so the two
        // replies run in this order.
        click(exist, "1-or-1")
        val control = follow(exist)
        click(control, "Close")
        menu(control, 2)
        reply(exist, control)
        assertTrue(exist.isFinishing)
        reply(setting, exist)
        assertTrue(texts(setting).toString(), texts(setting).contains("1-or-1  Close"))

        menu(setting, 2)
        waitUntil { setting.isFinishing }
        // single() requires exactly one saved timer; its rule names motor-1 and holds one command
        // whose data is 100 after Close was chosen.
        val rule = store.item(home, "timers", store.codes(home, "timers").single())!!.getAsJsonObject("rule")
        assertEquals("motor-1", rule.get("mac").asString)
        assertEquals(100, rule.getAsJsonArray("cmds")[0].asJsonObject.get("data").asInt)
    }

    @Test
    fun aRoomsPickerTicksATappedDeviceAndUnticksItAgain() {
        seed()
        // An extra motor on hub-1 that is in no room, the row the picker test toggles.
        store.addDevice(home, "hub-1", "motor-2", "1", false)
        val main = signIn()
        click(main, "Kitchen")
        val info = follow(main)
        tap(info, R.id.addIcon)
        clickDialog("Add existing device")
        val exist = follow(info) as DeviceExistActivity
        val rows = exist.getRecyclerView().recyclerView
        // The rows are found among the RecyclerView's current children on each call, so the
        // checkbox is read after any rebind.
        fun ticked() = (0 until rows.childCount).map { rows.getChildAt(it) }
            .single { texts(it).contains("1-or-2") }.findViewById<CheckBox>(R.id.checkBox)!!.isChecked

        click(exist, "1-or-2")
        assertTrue(ticked())
        click(exist, "1-or-2")
        assertFalse(ticked())
        // A tick then an untick adds nothing, so after the save the Kitchen still holds only
        // motor-1.
        menu(exist, 2)
        waitUntil { exist.isFinishing }
        val kitchen = store.room(store.codes(home, "rooms").single())!!
        assertEquals(listOf("motor-1"), kitchen.getAsJsonArray("devices").map { it.asJsonObject.get("mac").asString })
    }
}
