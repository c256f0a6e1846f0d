/*
 * Checks the scenes tab. Rows show each scene's device count, and scenes with a timer show an
 * icon. A tap opens a control panel whose run icon moves every device in the scene to its
 * position. A long-press drag reorders scenes in the store but not onto the add row, a guest
 * cannot reorder, and adding a scene is refused at twenty. seedHome gives each test one hub, two
 * motors and a Kitchen holding motor 00000001.
 */
package com.solmeno.id3.ui.module.home

import android.view.View
import com.draperhome.app.draper.R
import com.solmeno.id3.AppTest
import com.solmeno.id3.ui.module.location.LocationAccountActivityTest.Companion.BOB
import com.solmeno.id3.ui.module.location.backTo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.annotation.Config

/**
 * The tall window keeps every scene row laid out, so holders can be found by position.
 */
@Config(qualifiers = "w400dp-h4000dp")
class SceneFragmentTest : AppTest() {

    private fun seedHome(): String {
        val home = seedAccount()
        val room = store.addRoom(home, "Kitchen")
        store.addDevice(home, null, "hub-1", "02000001", true)
        store.addDevice(home, "hub-1", "00000001", "1", false)
        store.addDevice(home, "hub-1", "00000002", "1", false)
        store.addToRoom(room, "00000001")
        return home
    }

    @Test
    fun scenesShowCountsAndRunFromTheControlPanel() {
        val home = seedHome()
        // Evening moves both motors to 60. Its returned code is the timer's target below.
        val evening = store.addScene(home, "Evening", 60, "00000001", "00000002")
        val away = store.addScene(home, "Away", 0, "00000001")
        // A timer aimed at Evening is what gives its row the clock icon.
        store.addTimer(home, "20:00:00", evening, 1, 1)

        val main = signIn()
        val rows = showTab(main, 1)
        assertEquals(listOf("Evening", "2 devices", "Away", "1 device", "Add scene"), rows)
        val fragment = main.tab<SceneFragment>()
        val list = fragment.getRecyclerView().recyclerView
        // Row 0 (Evening) has a status icon with a drawable, and row 1 (Away), which has no timer,
        // has none.
        val clock = list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.statusIcon)!!
        val none = list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.statusIcon)!!
        assertTrue(clock.isShown && (clock as android.widget.ImageView).drawable != null)
        assertNull((none as android.widget.ImageView).drawable)

        click(fragment.requireView(), "Evening")
        val panel = latestPopup()!!
        assertTrue(panel.isShowing)
        // The panel's end icon runs the scene, so each motor moves to 60.
        panel.contentView.findViewById<View>(R.id.endIcon)!!.performClick()
        waitUntil { store.state("00000002", "currentPosition")?.toInt() == 60 }
        assertEquals(60, store.state("00000001", "currentPosition")!!.toInt())

        // Dragging Evening onto Away swaps them, and the store saves Away first.
        longPressDrag(fragment.getRecyclerView().recyclerView, 0, 1)
        waitUntil { store.codes(home, "scenes") == listOf(away, evening) }
        assertEquals(listOf("Away", "1 device", "Evening", "2 devices", "Add scene"), rowsOf(main, 1))
        longPressDrag(fragment.getRecyclerView().recyclerView, 1, 2)   // onto the add row: refused
        answered()
        assertEquals(listOf("Away", "1 device", "Evening", "2 devices", "Add scene"), rowsOf(main, 1))
        backTo(main)   // the list reloads from the SDK's scenes
        assertEquals(listOf("Away", "1 device", "Evening", "2 devices", "Add scene"), rowsOf(main, 1))
    }

    @Test
    fun aGuestsLongPressOnASceneReordersNothing() {
        val home = seedHome()
        val evening = store.addScene(home, "Evening", 60, "00000001", "00000002")
        val away = store.addScene(home, "Away", 0, "00000001")
        seedAccount(BOB, PASSWORD)
        store.shareHome(home, BOB)
        val main = signIn(BOB, PASSWORD)
        waitUntil { showTab(main, 1).contains("Away") }

        longPressDrag(main.tab<SceneFragment>().getRecyclerView().recyclerView, 0, 1)
        settle()
        // The guest's drag changes neither the store's order nor the list, which has no add row
        // for a guest.
        assertEquals(listOf(evening, away), store.codes(home, "scenes"))
        assertEquals(listOf("Evening", "2 devices", "Away", "1 device"), rowsOf(main, 1))
    }

    @Test
    fun addingASceneStopsAtTheLimitOfTwenty() {
        val home = seedHome()
        // Twenty scenes puts the home at the limit from the start.
        for (i in 1..20) store.addScene(home, "Scene $i", 50, "00000001")
        val main = signIn()
        showTab(main, 1)

        // At the limit the toolbar's add button is not refused. Only the list's add row checks the
        // count.
        tap(main, R.id.addIcon)
        assertEquals(1, started(main).size)   // the add button opens the new-scene screen

        // the "add scene" row (the list's last) refuses at the limit
        val list = main.tab<SceneFragment>().getRecyclerView().recyclerView
        // With twenty scenes at rows 0 to 19, row 20 is the add row. Scrolling makes sure it is
        // bound.
        list.scrollToPosition(20)
        waitUntil { list.findViewHolderForAdapterPosition(20) != null }
        click(list.findViewHolderForAdapterPosition(20)!!.itemView, main.getString(R.string.add_scene))
        // The limit message shows and nothing starts.
        assertNotNull(dialogWith(main.getString(R.string.max_limit_scene)))
        assertEquals(emptyList<String>(), started(main))
    }
}
