package com.solmeno.id3.ui.module.scene

import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.solmeno.id3.AppTest
import org.robolectric.Shadows.shadowOf

/** A home with a hub and a positioning motor in the kitchen; helpers of the scene and timer tests. */
abstract class SceneTestBase : AppTest() {
    lateinit var home: String

    fun seed() {
        home = seedAccount()
        val room = store.addRoom(home, "Kitchen")
        store.addDevice(home, null, "hub-1", "02000001", true)
        store.addDevice(home, "hub-1", "motor-1", "1", false)
        store.setState("motor-1", "wirelessMode", 1)
        store.addToRoom(room, "motor-1")
    }

    /** Clicks the view [id] in row [row] of [list]. */
    fun clickRow(list: RecyclerView, row: Int, id: Int) {
        list.getChildAt(row).findViewById<View>(id)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Clicks the view [id] in the row of [list] that shows [text]. */
    fun clickRow(list: RecyclerView, text: String, id: Int) {
        val row = (0 until list.childCount).map { list.getChildAt(it) }.first { texts(it).contains(text) }
        row.findViewById<View>(id)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    fun scene(code: String) = store.item(home, "scenes", code)!!
}
