/*
 * Tests a device's settings screen: rename, picture, room, firmware check and delete, and which
 * names the rename refuses. answer returns a result to whatever activity the settings screen last
 * started, so editor screens are never driven. Each change is confirmed both on the screen and in
 * the cloud store.
 */
package com.solmeno.id3.ui.module.device

import android.app.Activity.RESULT_OK
import android.content.Intent
import com.draperhome.app.draper.R
import com.solmeno.id3.ui.module.room.RoomChooseActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class DeviceSettingActivityTest : DeviceTestBase() {

    /**
     * Takes the activity the settings screen last started and delivers RESULT_OK with [data] to
     * it, as if that screen had answered.
     */
    private fun answer(settings: DeviceSettingActivity, data: Intent) {
        val asked = shadowOf(settings).nextStartedActivity
        shadowOf(settings).receiveResult(asked, RESULT_OK, data)
    }

    @Test
    fun renamesRepicturesMovesChecksFirmwareAndDeletesWithItsTimers() {
        val settings = openSettings()
        // A room and a timer on motor-1 go straight into the store, and the sync pulls them into
        // the SDK before the chooser and the delete use them.
        store.addRoom(home, "Bedroom")
        store.addTimer(home, "8:0:0", "motor-1", 1, 1)
        sdk.doRequestSyncData().subscribe()
        settle()

        click(settings, "Name")
        answer(settings, Intent().putExtra("object", "Bay shade"))
        waitUntil { texts(settings).contains("Bay shade") }
        assertEquals("Bay shade", alias("motor-1"))

        tap(settings, R.id.iconCard)
        // The picture index is sent under the key picInex and ends in the store as the string "3"
        // in deviceLogo.
        answer(settings, Intent().putExtra("picInex", 3))
        waitUntil { store.device("motor-1")!!.get("deviceLogo")?.asString == "3" }

        click(settings, "Room")
        val chooser = follow(settings) as RoomChooseActivity
        click(chooser, "Bedroom")
        waitUntil { chooser.isFinishing }
        waitUntil { texts(settings).contains("Bedroom") }
        assertTrue(store.roomDevices(kitchen).none { it == "motor-1" })

        tap(settings, R.id.valueRow)                 // firmware 0.7.0 is the newest
        waitUntil { dialogTexts().contains("The device firmware is up to date.") }
        dialog()!!.dismiss()

        click(settings, "Delete device")
        clickDialog("Delete")
        waitUntil { settings.isFinishing }
        // The delete removes the device and its timer from both the store and the SDK, and the
        // screen's result carries the tag extra as true.
        assertNull(store.device("motor-1"))
        assertEquals(emptyList<String>(), store.codes(home, "timers"))
        assertTrue(sdk.timerList.isEmpty())
        assertTrue(shadowOf(settings).resultIntent.getBooleanExtra("tag", false))
    }

    @Test
    fun aNameAnotherDeviceHasOrAnEmptyOneIsRefused() {
        val settings = openSettings()
        click(settings, "Name")
        // Names are compared ignoring case: Right shade, held by motor-2, in other capitals is
        // refused.
        answer(settings, Intent().putExtra("object", "right SHADE"))
        assertTrue(dialogTexts().toString(), dialogTexts().contains("This name is already used."))
        dialog()!!.dismiss()
        click(settings, "Name")
        // An empty name leaves the alias unchanged; settle lets any request finish before the
        // check.
        answer(settings, Intent().putExtra("object", ""))
        settle()
        assertEquals("Left shade", alias("motor-1"))
        // only the case of its own name changes: allowed
        click(settings, "Name")
        answer(settings, Intent().putExtra("object", "LEFT shade"))
        waitUntil { alias("motor-1") == "LEFT shade" }
    }
}
