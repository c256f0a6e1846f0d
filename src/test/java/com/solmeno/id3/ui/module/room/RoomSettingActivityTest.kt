/*
 * Tests the room settings screen: creating a room, renaming one, deleting one and taking a device
 * out. rename opens the name screen from linearLayout, sets the text, saves with menu item 2 and
 * hands the result back with reply. The setting screen then holds the new name until its own save,
 * which is menu item 2 as well.
 */
package com.solmeno.id3.ui.module.room

import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.draperhome.app.draper.R
import com.solmeno.id3.ui.module.home.NameActivity
import com.solmeno.id3.ui.module.home.PictureActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class RoomSettingActivityTest : RoomAppTest() {

    private fun rename(setting: RoomSettingActivity, name: String) {
        setting.findViewById<View>(R.id.linearLayout)!!.performClick()
        val names = follow(setting) as NameActivity
        names.findViewById<EditText>(R.id.nameEdit)!!.setText(name)
        menu(names, 2)
        reply(setting, names)
    }

    @Test
    fun createRoomWithNameAndPicture() {
        seedRooms()
        val main = signIn()
        val setting = roomMenu(main, "Add room") as RoomSettingActivity

        // an empty name is refused and nothing is sent
        menu(setting, 2)
        assertTrue(dialogTexts().toString(), dialogTexts().contains("Enter a name."))
        // seedRooms made two rooms, so a count of 2 means no room was created.
        assertEquals(2, store.codes(home, "rooms").size)

        rename(setting, "Study")
        setting.findViewById<View>(R.id.relativeLayout)!!.performClick()
        val pictures = follow(setting) as PictureActivity
        val grid = pictures.findViewById<RecyclerView>(R.id.recyclerView)!!
        layout(grid)
        // Picks the grid's row at index 2, and the saved room's logo is later expected to be "2".
        row(grid, 2).performClick()
        reply(setting, pictures)

        menu(setting, 2)
        waitUntil { setting.isFinishing }
        // The test takes the last room code in the store as the new room.
        val room = store.room(store.codes(home, "rooms").last())!!
        assertEquals("Study", room.get("name").asString)
        assertEquals("2", room.get("logo").asString)
        // The SDK's room list must also contain the new room, not only the store.
        assertTrue(sdk.roomListInHome.any { it.name == "Study" })
    }

    @Test
    fun roomDevicesShownAndOneTakenOut() {
        seedRooms()
        val manage = roomMenu(signIn(), "Edit rooms") as RoomManageActivity
        val rv = manage.binding!!.recyclerView
        layout(rv)
        row(rv, 0).findViewById<View>(R.id.moreIcon)!!.performClick()
        val setting = follow(manage) as RoomSettingActivity
        assertTrue(texts(setting).toString(), texts(setting).containsAll(listOf("Kitchen", "1-or-1")))

        val devices = setting.binding!!.recyclerView
        layout(devices)
        // Kitchen's only row is motor-1, so its secondButton should leave the store with no
        // devices in Kitchen and remove the row from the screen.
        row(devices, 0).findViewById<View>(R.id.secondButton)!!.performClick()
        waitUntil { roomMacs(kitchen).isEmpty() }
        waitUntil { !texts(setting).contains("1-or-1") }
    }

    @Test
    fun renameRefusesAnotherRoomsNameAndDeleteRemovesTheRoom() {
        seedRooms()
        val main = signIn()
        val manage = roomMenu(main, "Edit rooms") as RoomManageActivity
        val rv = manage.binding!!.recyclerView
        layout(rv)
        row(rv, 0).findViewById<View>(R.id.moreIcon)!!.performClick()
        val setting = follow(manage) as RoomSettingActivity

        // "bedroom" in lower case is still refused against "Bedroom", so the name check ignores
        // case, and Kitchen keeps its old name in the store.
        rename(setting, "bedroom")
        menu(setting, 2)
        assertTrue(dialogTexts().toString(), dialogTexts().contains("This name is already used."))
        assertEquals("Kitchen", store.room(kitchen)!!.get("name").asString)

        setting.findViewById<View>(R.id.button)!!.performClick()
        clickDialog("Delete")
        waitUntil { setting.isFinishing }
        assertNull(store.room(kitchen))
        assertFalse(sdk.roomListInHome.any { it.name == "Kitchen" })
    }
}
