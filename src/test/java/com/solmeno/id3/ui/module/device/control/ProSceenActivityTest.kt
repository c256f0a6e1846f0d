/*
 * Tests the projection screen control: Down, Up and Stop, a drag of the bar, and the point key,
 * each checked on the shown percentage and on the cloud store's operation and position.
 */
package com.solmeno.id3.ui.module.device.control

import com.solmeno.id3.ui.databinding.ActivityProSceenBinding
import org.junit.Assert.assertEquals
import org.junit.Test

class ProSceenActivityTest : ControlTest() {

    @Test
    fun projectionScreenGoesDownAndUp() {
        seed("type" to 23, "wirelessMode" to 1, "currentState" to 3, "currentPosition" to 0)
        val screen = reach() as ProSceenActivity
        waitUntil { texts(screen).contains("0%") }

        click(screen, "Down")
        waitUntil { texts(screen).contains("100%") }
        // Down sends operation 0 and the position reaches 100; Up below sends operation 1.
        assertEquals(0, cloud("operation"))
        assertEquals(100, cloud("currentPosition"))

        click(screen, "Up")
        waitUntil { texts(screen).contains("0%") }
        assertEquals(1, cloud("operation"))

        click(screen, "Stop")
        waitUntil { cloud("operation") == 2 }

        // From 0 after Up, a drag of 40 bar units should end at 40%.
        dragThumb((screen.binding as ActivityProSceenBinding).curtainSeekbar, 40f)
        waitUntil { texts(screen).contains("40%") }
        assertEquals(40, cloud("currentPosition"))

        // the point key drives the screen to its stored point, 50 while none is saved
        (screen.binding as ActivityProSceenBinding).firstButton.performClick()
        // settle lets the key's request go out before the position is awaited.
        settle()
        waitUntil { cloud("currentPosition") == 50 }
    }
}
