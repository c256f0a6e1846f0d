/*
 * Tests the room screen opened by tapping a room on the home screen, which holds one fragment per
 * room with a row for each device and inline controls. kitchenRows finds Kitchen's list and lays
 * it out so its rows exist. rowModel then reaches a row's binding model, so tests call its click
 * and seek-bar handlers directly. Results are checked by polling the store and the SDK's copy of
 * the device. tapTickBox drives the existing-device picker with a touch at a given point.
 */
package com.solmeno.id3.ui.module.room

import android.view.View
import com.draperhome.app.draper.R
import com.solmeno.id3.ui.module.device.DeviceExistActivity
import com.solmeno.id3.ui.module.home.xmlmodel.RoomItemXmlModel
import com.solmeno.id3.ui.view.DeviceVerticalSeekBar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import unnamed.DeviceUtils

class RoomInfoActivityTest : RoomAppTest() {

    private fun openKitchen(): RoomInfoActivity {
        val main = signIn()
        waitUntil { texts(main).contains("Kitchen") }
        click(main, "Kitchen")
        return follow(main) as RoomInfoActivity
    }

    private fun kitchenRows(info: RoomInfoActivity): androidx.recyclerview.widget.RecyclerView {
        // The activity holds a RoomInfoFragment for each room tab, so the test picks the one whose
        // room code is Kitchen's. first throws if no fragment matches.
        val fragment = info.supportFragmentManager.fragments.filterIsInstance<RoomInfoFragment>()
            .first { it.room?.code == kitchen }
        val rv = fragment.binding!!.recyclerView.recyclerView
        // Without measure and layout, the list creates no view holders, so
        // findViewHolderForAdapterPosition returns null and row or rowModel fail on !!.
        layout(rv)
        return rv
    }

    /** A finger taps the tick box of the picker's row [name]. */
    private fun tapTickBox(exist: DeviceExistActivity, name: String) {
        val root = exist.window.decorView
        var row = ArrayList<View>().also { root.findViewsWithText(it, name, View.FIND_VIEWS_WITH_TEXT) }.first()
        // Climbs from the matching label to the enclosing clickArea row, so the tick box found
        // belongs to that row and not to another one.
        while (row.id != R.id.clickArea) row = row.parent as View
        val box = row.findViewById<View>(R.id.checkBox)!!
        val at = IntArray(2).also { box.getLocationInWindow(it) }
        // A swipe of zero length at the box's centre, in window coordinates, reaches the box as
        // touch input instead of through performClick.
        swipe(root, at[0] + box.width / 2f, at[1] + box.height / 2f, 0f, 0f)
    }

    @Test
    fun roomTabsAndInlineControlOfEachDevice() {
        seedRooms()
        val info = openKitchen()
        // the room's devices, then its add row
        assertTrue(texts(info).toString(), texts(info).containsAll(listOf("Kitchen", "Bedroom", "1-or-1", "Add")))

        // the row's close button (operation 0) moves the motor; its state comes back to the app
        val row = rowModel<RoomItemXmlModel>(kitchenRows(info), 0)
        row.closeClick!!.onClick(View(info))
        // The first wait checks that the store received position 100. The next one checks that the
        // new position came back to the app's copy of the device.
        waitUntil { store.state("motor-1", "currentPosition") == 100 }
        waitUntil { sdk.getDevice("motor-1").getCmd("currentPosition")?.data.toString().toDouble() == 100.0 }
    }

    @Test
    fun theUnassignedRoomListsEachOfItsDevicesAndNoAddRow() {
        seedRooms()
        // motor-4 is added in no room, so the unassigned list holds motor-3 and motor-4.
        store.addDevice(home, "hub-1", "motor-4", "1", false)
        val main = signIn()
        waitUntil { texts(main).contains("Unassigned") }
        click(main, "Unassigned")
        val info = follow(main) as RoomInfoActivity
        // The unassigned room's fragment is found with DeviceUtils.isUnassignedRoom rather than by
        // a room code.
        val rows = info.supportFragmentManager.fragments.filterIsInstance<RoomInfoFragment>()
            .first { DeviceUtils.isUnassignedRoom(info, it.room) }.binding!!.recyclerView.recyclerView
        layout(rows)
        assertTrue(texts(rows).toString(), texts(rows).containsAll(listOf("1-or-3", "1-or-4")))
        assertFalse(texts(rows).contains("Add"))
    }

    @Test
    fun positionSliderSendsTargetOrIsRefusedWithoutLimits() {
        seedRooms()
        store.setState("motor-1", "wirelessMode", 1)
        val info = openKitchen()
        // This slider is never shown on screen. It only carries the progress of 40 into the row's
        // handler.
        val slider = DeviceVerticalSeekBar(info)
        slider.setProgress(40)

        // limits not set yet (state 1): refused with a message, nothing sent
        rowModel<RoomItemXmlModel>(kitchenRows(info), 0).onSeekBarChange!!.onStopTrackingTouch(slider)
        // The refusal appears as a dialog message, and the motor stays at position 0.
        assertTrue(dialogTexts().toString(), dialogTexts().isNotEmpty())
        assertEquals(0, store.state("motor-1", "currentPosition")!!.toInt())

        store.setState("motor-1", "currentState", 3)
        // Waits until the app sees state 3 before trying again. Without the wait, the handler
        // would still hold state 1 and refuse the move again.
        waitUntil { sdk.getDevice("motor-1").getCmd("currentState")?.data.toString().toDouble() == 3.0 }
        rowModel<RoomItemXmlModel>(kitchenRows(info), 0).onSeekBarChange!!.onStopTrackingTouch(slider)
        waitUntil { store.state("motor-1", "currentPosition")!!.toInt() == 40 }
        // The row's subtitle is then updated to show the new position of 40.
        waitUntil { rowModel<RoomItemXmlModel>(kitchenRows(info), 0).subtitle.get()!!.contains("40") }
    }

    @Test
    fun addExistingDevicesToTheRoom() {
        seedRooms()
        val info = openKitchen()
        info.findViewById<View>(R.id.addIcon)!!.performClick()
        settle(100)
        clickDialog("Add existing device")
        val exist = follow(info) as DeviceExistActivity
        // motor-3 is in no room: ticked at once; motor-2 is in Bedroom: asks first
        tapTickBox(exist, "1-or-3")
        tapTickBox(exist, "1-or-2")
        // Tapping motor-2's box leads to a confirmation, because that device already belongs to
        // Bedroom.
        assertTrue(dialogTexts().toString(), dialogTexts().contains("Move this device from Bedroom to New room?"))
        clickDialog("OK")
        // Menu item 2 saves the selection. Afterwards Kitchen holds all three motors and Bedroom
        // holds none.
        menu(exist, 2)
        waitUntil { exist.isFinishing }
        assertEquals(setOf("motor-1", "motor-2", "motor-3"), roomMacs(kitchen).toSet())
        assertEquals(emptyList<String>(), roomMacs(bedroom))
    }
}
