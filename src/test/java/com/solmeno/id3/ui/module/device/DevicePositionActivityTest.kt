/*
 * Tests the limit wizard and its single-position screens reached from a device's settings, reading
 * motor-1's reported states from the cloud store. The wizard steps through direction, open and
 * close positions, tracked by its title. Opened from a single settings row, the same screen saves
 * one position and finishes, or stays open when the device is offline.
 */
package com.solmeno.id3.ui.module.device

import com.solmeno.id3.ui.module.location.backTo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class DevicePositionActivityTest : DeviceTestBase() {

    /**
     * Null when the store has no such state; toInt lets the asserts compare plain ints.
     */
    private fun state(name: String) = store.state("motor-1", name)?.toInt()

    @Test
    fun wizardSetsDirectionAndBothLimitsThenSettingsResaveOne() {
        val settings = openSettings()
        click(settings, "Set limits")
        val wizard = follow(settings) as DevicePositionActivity
        assertEquals("Set direction", wizard.title)

        // The value before the tap, so the wait ends on any change rather than on a fixed number.
        val before = state("direction")
        click(wizard, "Reverse")                    // reverse (3)
        waitUntil { state("direction") != before }

        click(wizard, "Next")
        assertEquals("Open position", wizard.title)
        backTo(wizard)                              // leaving the app and coming back keeps the step
        assertEquals("Open position", wizard.title)
        click(wizard, "Next")                       // saves the top limit (9)
        waitUntil { wizard.title == "Close position" }
        click(wizard, "Done")                       // saves the bottom limit (10)
        waitUntil { wizard.isFinishing }
        // Both limits saved leave currentState at 3; saving the favourite alone below takes it to
        // 4.
        assertEquals(3, state("currentState"))

        // from the settings again: the favourite position alone (11)
        val again = follow(wizard) as DeviceSettingActivity
        click(again, "Favorite position")
        val favorite = follow(again) as DevicePositionActivity
        click(favorite, "Done")
        waitUntil { favorite.isFinishing }
        assertEquals(4, state("currentState"))
        assertEquals(11, state("operation"))
    }

    @Test
    fun anOfflineDeviceRefusesTheSaveAndTheScreenStays() {
        val settings = openSettings()
        click(settings, "Open position")
        val top = follow(settings) as DevicePositionActivity
        // Set offline only after the screen is open, so the save is what meets the offline device;
        // currentState stays 1.
        store.setOnline("motor-1", false)
        click(top, "Done")
        waitUntil { dialogTexts().any { it.contains("offline", true) } }
        assertTrue(!top.isFinishing)
        assertEquals(1, state("currentState"))
    }
}
