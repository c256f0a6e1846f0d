/*
 * Tests the one-way control screen. Its three buttons send operations 1, 0 and 2, and the second
 * test shows that a motor in wirelessMode 3 is routed here even with type 1.
 */
package com.solmeno.id3.ui.module.device.control

import com.solmeno.id3.ui.databinding.ActivityOneWayPointBinding
import org.junit.Assert.assertEquals
import org.junit.Test

class OneWayPointActivityTest : ControlTest() {

    @Test
    fun oneWayDeviceOpensStopsAndCloses() {
        seed("type" to 24, "wirelessMode" to 1)
        val screen = reach() as OneWayPointActivity
        val b = screen.binding as ActivityOneWayPointBinding

        b.thirdButton.performClick()
        waitUntil { cloud("operation") == 1 }
        // After operation 1 the stored position is 0, and after operation 0 it is 100.
        assertEquals(0, cloud("currentPosition"))
        b.firstButton.performClick()
        waitUntil { cloud("operation") == 0 }
        assertEquals(100, cloud("currentPosition"))
        b.secondButton.performClick()
        waitUntil { cloud("operation") == 2 }
    }

    @Test
    fun aMotorNotInWirelessMode1IsOneWayWhateverItsType() {
        seed("type" to 1, "wirelessMode" to 3)
        assertEquals(OneWayPointActivity::class.java, reach().javaClass)
    }
}
