/*
 * Tests the roller shade control and the routing of type 3 to the awning screen. The first test
 * drives Close, Open, Stop, a drag, the favourite key, an outside position report and the +1 key,
 * checking the label, the bar and the cloud store after each. The second shows that with
 * currentState 1 a limits dialog appears and the up and down buttons are disabled.
 */
package com.solmeno.id3.ui.module.device.control

import android.os.Looper
import android.view.View
import com.draperhome.app.draper.R
import com.solmeno.id3.ui.databinding.ActivityRollerShadeBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import java.time.Duration

class RollerShadeTest : ControlTest() {

    @Test
    fun openCloseStopDragAndFavouriteMoveTheShade() {
        // currentState 4 is the state under which the favourite buttons show, which the first test
        // needs.
        seed("type" to 1, "wirelessMode" to 1, "currentState" to 4, "currentPosition" to 30)
        val screen = reach() as RollerBlindsActivity
        val bar = (screen.binding as ActivityRollerShadeBinding).seekBar
        waitUntil { texts(screen).contains("30%") }

        click(screen, "Close")
        waitUntil { texts(screen).contains("100%") }
        assertEquals(100, cloud("currentPosition"))
        // The bar's progress follows the report as well as the label.
        assertEquals(100f, bar.progress)

        click(screen, "Open")
        waitUntil { texts(screen).contains("0%") }
        assertEquals(0, cloud("currentPosition"))

        click(screen, "Stop")
        waitUntil { cloud("operation") == 2 }

        // From 0 after Open, a drag of 40 bar units ends at 40%.
        dragThumb(bar, 40f)
        waitUntil { texts(screen).contains("40%") }
        assertEquals(40, cloud("currentPosition"))

        click(screen, "Go to favourite")
        waitUntil { texts(screen).contains("50%") }
        // The favourite key sends operation 12 and, with no favourite saved, the shade goes to
        // 50%.
        assertEquals(12, cloud("operation"))

        // the motor moved by itself (a remote), once the screen has had its commands' answers: the bar follows the report
        answered()
        store.setState(mac, "currentPosition", 70)
        waitUntil { texts(screen).contains("70%") && bar.progress == 70f && bar.thumbBarprogress == 70f }

        // +1 moves the thumb; the position goes out 2 s after the last tap
        repeat(3) { screen.findViewById<View>(R.id.littleUpButton)!!.performClick() }
        // Three taps move the thumb from 70 to 73 at once, before anything is sent.
        assertEquals(73f, bar.thumbBarprogress)
        // Two seconds on the main looper's clock is when the position goes out after the last tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        waitUntil { cloud("currentPosition") == 73 && texts(screen).contains("73%") }
    }

    @Test
    fun limitsNotSetDisableTheControlsAndAwningRoutesByType3() {
        seed("type" to 3, "wirelessMode" to 1, "currentState" to 1)
        val screen = reach() as AwningActivity
        waitUntil { dialogTexts().contains(screen.getString(R.string.dialog_message_blind_limit_not_set)) }
        val title = (screen.binding as ActivityRollerShadeBinding).titleLayout
        assertFalse(title.upButton.isEnabled)
        assertFalse(title.downButton.isEnabled)
        // the favourite buttons only show for a motor whose favourite position is saved (state 4)
        assertFalse(texts(screen).contains("Go to favourite"))
    }
}
