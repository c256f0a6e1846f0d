/*
 * Checks the rooms tab. Rows show device counts, with unassigned devices first and the add row
 * last. A long-press drag reorders rooms in the store but never moves a room past the add row, and
 * a guest of a shared home cannot reorder at all. The room panel's slider moves every shade in the
 * room, an empty home leads to adding a hub, and adding rooms is refused at twenty. Each test
 * seeds the store before sign-in and confirms changes by waiting on the store or the SDK.
 */
package com.solmeno.id3.ui.module.home

import android.view.View
import com.draperhome.app.draper.R
import com.solmeno.id3.AppTest
import com.solmeno.id3.ui.module.hub.HubAddActivity
import com.solmeno.id3.ui.module.location.LocationAccountActivityTest.Companion.BOB
import com.solmeno.id3.ui.module.room.RoomInfoActivity
import com.solmeno.id3.ui.module.room.RoomSettingActivity
import com.solmeno.id3.ui.view.DeviceVerticalSeekBar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.annotation.Config

/**
 * The 4000dp-tall window lays out every row, so findViewHolderForAdapterPosition finds each one
 * and texts reads them all.
 */
@Config(qualifiers = "w400dp-h4000dp")
class RoomFragmentTest : AppTest() {

    @Test
    fun roomsShowCountsUnassignedFirstAddRowLastAndDragReorders() {
        val home = seedAccount()
        val kitchen = store.addRoom(home, "Kitchen")
        val bedroom = store.addRoom(home, "Bedroom")
        store.addDevice(home, null, "hub-1", "02000001", true)
        // Four motors, 00000001 to 00000004, all under hub-1.
        for (i in 1..4) store.addDevice(home, "hub-1", "0000000$i", "1", false)
        store.addToRoom(kitchen, "00000001")
        store.addToRoom(kitchen, "00000002")
        store.addToRoom(bedroom, "00000003")

        val main = signIn()
        waitUntil { rowsOf(main, 0).contains("Bedroom") }

        // Two of the four motors are in Kitchen and one is in Bedroom, so Unassigned holds the
        // remaining one. The hub is not counted.
        assertEquals(listOf("Unassigned", "1 device", "Kitchen", "2 devices", "Bedroom", "1 device", "Add"),
            rowsOf(main, 0))

        // Row 0 is Unassigned, so this drags Kitchen (1) onto Bedroom (2). The swap is saved to
        // the store in the new order.
        longPressDrag(main.tab<RoomFragment>().getRecyclerView().recyclerView, 1, 2)
        waitUntil { store.codes(home, "rooms") == listOf(bedroom, kitchen) }
        assertEquals(listOf("Unassigned", "1 device", "Bedroom", "1 device", "Kitchen", "2 devices", "Add"),
            rowsOf(main, 0))
        // the add row stays last: a room dragged onto it stays where it is
        longPressDrag(main.tab<RoomFragment>().getRecyclerView().recyclerView, 2, 3)
        answered()
        assertEquals(listOf("Unassigned", "1 device", "Bedroom", "1 device", "Kitchen", "2 devices", "Add"),
            rowsOf(main, 0))
        // The refused drag also left the store's order untouched.
        assertEquals(listOf(bedroom, kitchen), store.codes(home, "rooms"))

        click(main.tab<RoomFragment>().requireView(), "Kitchen")
        // Tapping a room opens only its info screen.
        assertEquals(listOf(RoomInfoActivity::class.java.name), started(main))
    }

    @Test
    fun aGuestsLongPressInASharedHomeReordersNothing() {
        val home = seedAccount()
        val kitchen = store.addRoom(home, "Kitchen")
        val bedroom = store.addRoom(home, "Bedroom")
        seedAccount(BOB, PASSWORD)
        // BOB gets his own account and is then given access to ann's home.
        store.shareHome(home, BOB)
        // the shared home is listed first, so it is the one the guest's home screen shows
        val main = signIn(BOB, PASSWORD)
        waitUntil { rowsOf(main, 0).contains("Bedroom") }

        // The guest's list has no Unassigned or add row, so positions 0 and 1 are the two rooms.
        // After the drag, both the store and the list keep their first order.
        longPressDrag(main.tab<RoomFragment>().getRecyclerView().recyclerView, 0, 1)
        settle()
        assertEquals(listOf(kitchen, bedroom), store.codes(home, "rooms"))
        assertEquals(listOf("Kitchen", "0 device", "Bedroom", "0 device"), rowsOf(main, 0))
    }

    @Test
    fun theRoomPanelsSliderMovesTheRoomsShades() {
        val home = seedAccount()
        val kitchen = store.addRoom(home, "Kitchen")
        store.addDevice(home, null, "hub-1", "02000001", true)
        for (mac in listOf("00000001", "00000002")) {
            store.addDevice(home, "hub-1", mac, "1", false)
            store.setState(mac, "wirelessMode", 1)
            store.addToRoom(kitchen, mac)
        }
        val main = signIn()
        waitUntil { rowsOf(main, 0).contains("Kitchen") }

        // the room's settings icon opens its control panel; a finger drags its slider from 50 to 80
        val list = main.tab<RoomFragment>().getRecyclerView().recyclerView
        (0 until list.childCount).map { list.getChildAt(it) }.first { texts(it).contains("Kitchen") }.findViewById<View>(R.id.rightIcon)!!.performClick()
        settle(100)
        val panel = latestPopup()!!.contentView
        val bar = drawn(panel.findViewById<DeviceVerticalSeekBar>(R.id.seekBar)!!)
        // The swipe starts at the thumb's center for 50 (50 scale steps plus half the thumb) and
        // moves 30.5 steps. Both motors then end at 80.
        swipe(bar, bar.bounds.exactCenterX(), 50 * bar.scale + bar.thumbSize / 2, 0f, 30.5f * bar.scale)
        waitUntil { listOf("00000001", "00000002").all { store.state(it, "currentPosition")?.toInt() == 80 } }
        // The panel's own label follows the slider to 80%.
        assertTrue(texts(panel).toString(), texts(panel).contains("80%"))
    }

    @Test
    fun emptyHomeShowsTheGreetingThatLeadsToAddingAHub() {
        seedAccount()
        val main = signIn()

        val shown = rowsOf(main, 0)
        // With no devices, the rooms tab greets the user by name.
        assertTrue(shown.toString(), shown.contains("Hello, ann"))
        click(main.tab<RoomFragment>().requireView(), "Add hub")
        assertEquals(listOf(HubAddActivity::class.java.name), started(main))
    }

    @Test
    fun addingARoomStopsAtTheLimitOfTwenty() {
        val home = seedAccount()
        for (i in 1..19) store.addRoom(home, "Room $i")
        val main = signIn()
        waitUntil { rowsOf(main, 0).contains("Room 1") }

        // below the limit the add row opens the new-room screen
        main.tab<RoomFragment>().addRoom()
        assertEquals(listOf(RoomSettingActivity::class.java.name), started(main))

        // A twentieth room added in the store and pulled in brings the SDK's room list to the
        // limit.
        store.addRoom(home, "Room 20")
        pullToRefresh(main.tab<RoomFragment>().getRecyclerView())
        waitUntil { sdk.roomListInHome.size == 20 }

        // the toolbar's menu, then its "Add room"
        menu(main, 2)
        clickDialog(main.getString(R.string.add_room))
        // At twenty, the limit message shows and no screen starts.
        assertNotNull(dialogWith(main.getString(R.string.max_limit_room)))
        assertEquals(emptyList<String>(), started(main))
    }
}
