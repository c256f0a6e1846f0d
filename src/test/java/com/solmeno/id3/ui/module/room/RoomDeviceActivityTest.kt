/*
 * Tests the room device list screen, reached through Edit rooms and the Kitchen row, and the room
 * control panel that pops up from the home screen. Both tests put motor-3 into Kitchen so the room
 * holds two devices, act on the UI and poll the store until it shows the expected state. The first
 * test covers a drag reorder and a move to another room through device settings and the room
 * chooser. The second covers the panel's slider and its Favorite button.
 */
package com.solmeno.id3.ui.module.room

import android.view.View
import android.view.ViewGroup
import com.draperhome.app.draper.R
import com.libra.superrecyclerview.WrapperAdapter
import com.solmeno.id3.ui.module.device.DeviceSettingActivity
import com.solmeno.id3.ui.view.DeviceVerticalSeekBar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class RoomDeviceActivityTest : RoomAppTest() {

    @Test
    fun roomDeviceListReordersAndMovesADeviceToAnotherRoom() {
        seedRooms()
        store.addToRoom(kitchen, "motor-3")
        val manage = roomMenu(signIn(), "Edit rooms") as RoomManageActivity
        click(manage, "Kitchen")
        val devices = follow(manage) as RoomDeviceActivity
        assertTrue(texts(devices).toString(), texts(devices).containsAll(listOf("1-or-1", "1-or-3")))

        val rv = devices.binding!!.recyclerView.recyclerView
        (rv.adapter as WrapperAdapter).onItemMove(0, 1)
        waitUntil { roomMacs(kitchen) == listOf("motor-3", "motor-1") }

        // a device's settings, its room, then another room: the device moves there
        layout(rv)
        // Because of the reorder, row 0 is now motor-3, so motor-3 is the device that ends in
        // Bedroom and Kitchen keeps only motor-1.
        row(rv, 0).findViewById<View>(R.id.moreIcon)!!.performClick()
        val setting = follow(devices) as DeviceSettingActivity
        click(setting, "Kitchen")
        val choose = follow(setting) as RoomChooseActivity
        click(choose, "Bedroom")
        waitUntil { choose.isFinishing }
        assertEquals(listOf("motor-1"), roomMacs(kitchen))
        assertEquals(setOf("motor-2", "motor-3"), roomMacs(bedroom).toSet())
    }

    @Test
    fun controlPanelSendsAPositionToEveryDeviceOfTheRoom() {
        seedRooms()
        store.addToRoom(kitchen, "motor-3")
        store.setState("motor-1", "wirelessMode", 1)
        val main = signIn()
        waitUntil { texts(main).contains("Kitchen") }
        fun find(v: View): View? {
            // Only a group holding the right icon, the Kitchen text and at most three texts counts
            // as a match. This singles out the Kitchen row itself rather than a larger container
            // around it. The search is depth-first, so the first matching group wins.
            if (v is ViewGroup && v.findViewById<View>(R.id.rightIcon) != null && texts(v).contains("Kitchen") && texts(v).size <= 3) return v
            if (v is ViewGroup) for (i in 0 until v.childCount) find(v.getChildAt(i))?.let { return it }
            return null
        }
        find(main.window.decorView)!!.findViewById<View>(R.id.rightIcon)!!.performClick()
        settle(100)
        val panel = latestPopup()!!.contentView
        assertTrue(texts(panel).toString(), texts(panel).containsAll(listOf("Kitchen", "50%")))

        val bar = panel.findViewById<DeviceVerticalSeekBar>(R.id.seekBar)!!
        bar.setProgress(100)
        bar.getOnProgressChangedListener()!!.onStopTrackingTouch(bar)
        // Both Kitchen motors must reach 100, while motor-2 in Bedroom stays at 0.
        waitUntil { store.state("motor-1", "currentPosition")!!.toInt() == 100 && store.state("motor-3", "currentPosition")!!.toInt() == 100 }
        assertEquals(0, store.state("motor-2", "currentPosition")!!.toInt())

        // favourite: a device with a favourite position saved (state 4) goes there
        store.setState("motor-1", "currentState", 4)
        // Waits until the app's copy of motor-1 reports state 4, so the Favorite click is handled
        // against that state rather than the earlier one.
        waitUntil { sdk.getDevice("motor-1").getCmd("currentState")?.data.toString().toDouble() == 4.0 }
        click(panel, "Favorite")
        // Waits for operation 12 to reach the store. After that, motor-1's position is expected to
        // be 50 instead of the 100 the slider set.
        waitUntil { store.state("motor-1", "operation")?.toInt() == 12 }
        settle()
        assertEquals(50, store.state("motor-1", "currentPosition")!!.toInt())
    }
}
