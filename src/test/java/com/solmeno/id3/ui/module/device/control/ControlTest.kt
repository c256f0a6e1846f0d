package com.solmeno.id3.ui.module.device.control

import android.app.Activity
import com.solmeno.curtain.controls.CurtainSeekBar
import com.solmeno.id3.AppTest
import org.robolectric.annotation.Config

/**
 * Base of the control screens' tests: one device under a hub in the room "Living", reached as a
 * user does: home screen → the room → the device's row (its name, or [row]), where DeviceUtils routes by its type code.
 */
@Config(qualifiers = "w400dp-h1000dp")  // room for the bars to be dragged
abstract class ControlTest : AppTest() {
    val mac = "a1b2c3d40001"
    val alias = "10000000-0001"
    /** The room's screen the device was reached from. */
    lateinit var roomInfo: Activity

    /** Seeds the device with its reported [state] (e.g. "type" to 1, "wirelessMode" to 1). */
    fun seed(vararg state: Pair<String, Number>) {
        val home = seedAccount()
        val room = store.addRoom(home, "Living")
        store.addDevice(home, null, "hub-0001", "02000001", true)
        store.addDevice(home, "hub-0001", mac, "10000000", false)
        store.addToRoom(room, mac)
        for ((name, value) in state) store.setState(mac, name, value)
    }

    /** Signs in, opens the room and taps the device: the control screen it routes to. */
    fun reach(row: String = alias): Activity {
        val main = signIn()
        waitUntil { texts(main).contains("Living") }
        click(main, "Living")
        roomInfo = follow(main)
        waitUntil { texts(roomInfo).contains(row) }
        click(roomInfo, row)
        val screen = follow(roomInfo)
        settle()
        return screen
    }

    fun cloud(name: String): Int? = store.state(mac, name)?.toInt()

    /** A finger drags [bar]'s thumb along it (down, or right on a [horizontal] bar) by [by] (in the bar's units) and lifts. */
    fun dragThumb(bar: CurtainSeekBar, by: Float, horizontal: Boolean = false) {
        val units = (by + 0.5f) / (bar.maxProgress - bar.minProgress)
        swipe(drawn(bar), bar.thumbRect.exactCenterX(), bar.thumbRect.exactCenterY(),
            if (horizontal) units * (bar.curtainBackgroundRect.right - bar.headRect.right) else 0f,
            if (horizontal) 0f else units * (bar.curtainBackgroundRect.bottom - bar.headRect.bottom))
    }
}
