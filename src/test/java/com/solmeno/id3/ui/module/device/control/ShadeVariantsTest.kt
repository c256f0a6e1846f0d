/*
 * Tests that each shade type code routes the room's row to its own control screen, and drives the
 * venetian blind's two bars. The first test opens type 4 through reach, then changes the stored
 * type and taps the same room row again for each remaining kind. The second drags tiltSeekBar to
 * change the position and positionSeekBar to change the angle, then checks Close and the favourite
 * key.
 */
package com.solmeno.id3.ui.module.device.control

import com.draperhome.app.draper.R
import com.solmeno.id3.ui.databinding.ActivityVenetianBlindBinding
import org.junit.Assert.assertEquals
import org.junit.Test

class ShadeVariantsTest : ControlTest() {

    @Test
    fun eachShadeKindOpensItsScreenFromTheRoom() {
        seed("type" to 4, "wirelessMode" to 1, "currentState" to 3)
        val first = reach()
        assertEquals(CeilingActivity::class.java, first.javaClass)
        // The screen is drawn so its fabric image is rendered before it closes.
        drawn(first.window.decorView)  // the shade's fabric image is drawn
        first.finish()
        val kinds = mapOf(
            5 to PleatedBlindsActivity::class.java, 6 to RomanBlindsActivity::class.java,
            7 to JapaneseBlindsActivity::class.java, 8 to RomanRodLeftActivity::class.java,
            9 to RomanRodDoubleActivity::class.java, 1 to RollerBlindsActivity::class.java,
        )
        for ((type, screen) in kinds) {
            store.setState(mac, "type", type)
            // The SDK must hold the new type before the tap, so the row is routed with it.
            waitUntil { sdk.getDevice(mac).getCmd("type")?.data == type }
            click(roomInfo, alias)
            val opened = follow(roomInfo)
            assertEquals(screen, opened.javaClass)
            drawn(opened.window.decorView)
            opened.finish()
        }
    }

    @Test
    fun venetianBlindMovesAndTiltsItsSlats() {
        seed("type" to 2, "wirelessMode" to 1, "currentState" to 3, "currentPosition" to 20, "currentAngle" to 90)
        val screen = reach() as VenetianBlindActivity
        val b = screen.binding as ActivityVenetianBlindBinding
        waitUntil { texts(screen).contains("20%") }
        // The angle bar spans 180 units.
        assertEquals(180f, b.positionSeekBar.maxProgress)

        // tiltSeekBar moves the position: 20 plus a drag of 40 is 60%.
        dragThumb(b.tiltSeekBar, 40f)
        waitUntil { texts(screen).contains("60%") }
        assertEquals(60, cloud("currentPosition"))

        // the tilt bar lies along its track: dragged along it and lifted at two places
        dragThumb(b.positionSeekBar, 30f, horizontal = true)
        waitUntil { texts(screen).contains("30°") }
        assertEquals(120, cloud("currentAngle"))
        dragThumb(b.positionSeekBar, -80f, horizontal = true)
        waitUntil { cloud("currentAngle") == 40 }

        click(screen, "Close")
        waitUntil { texts(screen).contains("100%") }
        assertEquals(100, cloud("currentPosition"))

        // the favourite key drives the blind to its stored point, 50 while none is saved
        tap(screen, R.id.upIcon)
        waitUntil { cloud("currentPosition") == 50 }
    }
}
