/*
 * Tests the rooms management screen, opened from the home screen's room menu. It checks the room
 * list with device counts, a drag reorder that the store keeps, opening a room's settings or an
 * empty screen to add a room, and the refusal to add a room once the limit is reached.
 */
package com.solmeno.id3.ui.module.room

import android.view.View
import com.draperhome.app.draper.R
import com.libra.superrecyclerview.WrapperAdapter
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class RoomManageActivityTest : RoomAppTest() {

    @Test
    fun manageListsReordersEditsAndAdds() {
        seedRooms()
        val manage = roomMenu(signIn(), "Edit rooms") as RoomManageActivity
        val shown = texts(manage)
        assertTrue(shown.toString(), shown.containsAll(listOf("Kitchen", "1 device", "Bedroom")))

        // a drag of Kitchen below Bedroom is kept by the cloud
        val rv = manage.binding!!.recyclerView
        (rv.adapter as WrapperAdapter).onItemMove(0, 1)
        // seedRooms creates Kitchen and then Bedroom, so moving row 0 to 1 should leave the
        // store's room order as Bedroom, Kitchen.
        waitUntil { store.codes(home, "rooms") == listOf(bedroom, kitchen) }

        // a row's more icon opens that room's settings
        layout(rv)
        // After the reorder, Kitchen sits in row 1.
        row(rv, 1).findViewById<View>(R.id.moreIcon)!!.performClick()
        val edit = follow(manage) as RoomSettingActivity
        assertTrue(texts(edit).toString(), texts(edit).contains("Kitchen"))

        // add opens an empty room setting screen
        manage.binding!!.addButton.performClick()
        val add = follow(manage) as RoomSettingActivity
        assertTrue(texts(add).toString(), texts(add).contains("Add room"))
    }

    @Test
    fun addIsRefusedAtTwentyRooms() {
        seedRooms()
        // seedRooms already made two rooms, so 18 more brings the total to 20. At that count, add
        // shows a message and starts no settings screen.
        repeat(18) { store.addRoom(home, "Room $it") }
        val manage = roomMenu(signIn(), "Edit rooms") as RoomManageActivity
        manage.binding!!.addButton.performClick()
        assertTrue(dialogTexts().toString(), dialogTexts().contains("You have reached the maximum number of rooms."))
        assertFalse(started(manage).contains(RoomSettingActivity::class.java.name))
    }
}
