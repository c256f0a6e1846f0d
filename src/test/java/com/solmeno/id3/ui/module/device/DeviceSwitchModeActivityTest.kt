/*
 * Checks that choosing One-way in the mode screen stores wirelessMode 2 for motor-1, seeded at 1
 * and shown as Two-way, and that the settings screen then shows One-way.
 */
package com.solmeno.id3.ui.module.device

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class DeviceSwitchModeActivityTest : DeviceTestBase() {

    @Test
    fun switchingToOneWayIsSentAndShown() {
        val settings = openSettings()
        assertTrue(texts(settings).contains("Two-way"))
        tap(settings, com.draperhome.app.draper.R.id.modeRow)
        val modes = follow(settings) as DeviceSwitchModeActivity
        click(modes, "One-way")
        // The mode screen closes once the choice is sent.
        waitUntil { modes.isFinishing }
        assertEquals(2, store.state("motor-1", "wirelessMode")?.toInt())
        waitUntil { texts(settings).contains("One-way") }
    }
}
