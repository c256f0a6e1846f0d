package com.solmeno.id3.ui.module.scene

import android.app.Activity
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.solmeno.id3.AppTest
import com.solmeno.id3.ui.module.home.MainActivity
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenuItem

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

    fun menu(activity: Activity, id: Int = 0) {
        activity.onOptionsItemSelected(RoboMenuItem(id))
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Hands what [child] finished with back to [parent]. */
    fun reply(parent: Activity, child: Activity) =
        answer(parent, child.intent, shadowOf(child).resultIntent, shadowOf(child).resultCode)

    /** Shows the home screen's page [index] (0 rooms, 1 scenes, 2 timers). */
    fun page(main: MainActivity, index: Int) {
        main.binding!!.viewPager.currentItem = index
        settle(100)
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

    /** The content of the popup window shown last. */
    fun popupView(): View = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow!!.contentView

    fun scene(code: String) = store.item(home, "scenes", code)!!
}
