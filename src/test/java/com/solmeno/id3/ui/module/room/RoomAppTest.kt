package com.solmeno.id3.ui.module.room

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.solmeno.id3.AppTest
import com.solmeno.id3.ui.base.BaseBindingViewHolder
import com.solmeno.id3.ui.module.home.MainActivity

/** A home with a hub, Kitchen (motor-1) and Bedroom (motor-2), and motor-3 in no room. */
abstract class RoomAppTest : AppTest() {
    lateinit var home: String
    lateinit var kitchen: String
    lateinit var bedroom: String

    fun seedRooms() {
        home = seedAccount()
        kitchen = store.addRoom(home, "Kitchen")
        bedroom = store.addRoom(home, "Bedroom")
        store.addDevice(home, null, "hub-1", "02000001", true)
        for (mac in listOf("motor-1", "motor-2", "motor-3")) store.addDevice(home, "hub-1", mac, "1", false)
        store.addToRoom(kitchen, "motor-1")
        store.addToRoom(bedroom, "motor-2")
    }

    /** The cloud's devices of a room, by mac, in order. */
    fun roomMacs(code: String): List<String> =
        store.room(code)!!.getAsJsonArray("devices").map { it.asJsonObject.get("mac").asString }

    /** From the home screen's room menu (the title bar's menu on the Rooms tab), the item [text]. */
    fun roomMenu(main: MainActivity, text: String): Activity {
        menu(main)
        clickDialog(text)
        return follow(main)
    }

    fun row(rv: RecyclerView, index: Int): View = rv.findViewHolderForAdapterPosition(index)!!.itemView

    /** The binding model of a row. */
    @Suppress("UNCHECKED_CAST")
    fun <T> rowModel(rv: RecyclerView, index: Int): T {
        val holder = rv.findViewHolderForAdapterPosition(index) as BaseBindingViewHolder
        return holder.binding.javaClass.getField("model").get(holder.binding) as T
    }

    fun layout(rv: RecyclerView) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        rv.layout(0, 0, 1080, 1920)
    }
}
