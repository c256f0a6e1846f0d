/*
 * Checks the timers tab. Timers are sorted with Sunrise and Sunset before clock times, and each
 * card shows its days and target. A card's switch turns its timer off and on in the store, and a
 * tap flips the card to a face whose icons open the timer's settings or flip it back. Adding a
 * timer needs the location permission and a located home first; it then offers scene and device
 * timers until twenty exist. touch sends a real zero-length swipe at a child view's center and
 * refuses any view that is hidden or transparent.
 */
package com.solmeno.id3.ui.module.home

import android.Manifest.permission.ACCESS_COARSE_LOCATION
import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.view.View
import android.widget.CompoundButton
import android.widget.TextView
import com.draperhome.app.draper.R
import com.solmeno.id3.AppTest
import com.solmeno.id3.ui.module.location.LocationMapActivity
import com.solmeno.id3.ui.module.timer.TimerAddActivity
import com.solmeno.id3.ui.module.timer.TimerSettingActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/**
 * The tall window keeps all cards laid out, so a card is found by its adapter position.
 */
@Config(qualifiers = "w400dp-h4000dp")
class TimerFragmentTest : AppTest() {

    private fun seedHome(): String {
        val home = seedAccount()
        val room = store.addRoom(home, "Kitchen")
        store.addDevice(home, null, "hub-1", "02000001", true)
        store.addDevice(home, "hub-1", "00000001", "1", false)
        store.addToRoom(room, "00000001")
        return home
    }

    @Test
    fun timersAreSortedWithTheirTextsAndSwitchAndFlip() {
        val home = seedHome()
        val evening = store.addScene(home, "Evening", 60, "00000001")
        // Days 1 to 7 show as Every day. This timer's code is kept to check its switch.
        val late = store.addTimer(home, "18:05:00", "00000001", 1, 1, 2, 3, 4, 5, 6, 7)
        // Days 6 and 7 show as Weekend, days 1, 3 and 7 as "Sun Mon Wed " (Sunday first, trailing
        // space), and day 2 as "Tue ".
        store.addTimer(home, "1", evening, 0, 6, 7)
        store.addTimer(home, "0", "00000001", 1, 1, 3, 7)
        store.addTimer(home, "6:00:00", "00000001", 1, 2)

        val main = signIn()
        val rows = showTab(main, 2)
        // Keeps only the time labels, once each, to check their order: Sunrise, Sunset, then clock
        // times rising.
        val times = rows.filter { it in setOf("Sunrise", "Sunset", "06:00", "18:05") }.distinct()
        assertEquals(listOf("Sunrise", "Sunset", "06:00", "18:05"), times)
        assertTrue(rows.toString(), rows.containsAll(listOf("Sun Mon Wed ", "Weekend", "Tue ", "Every day", "Evening")))
        assertTrue(rows.toString(), rows.any { it.startsWith("1-0001 ") })

        val list = main.tab<TimerFragment>().getRecyclerView().recyclerView
        // Position 3 is the 18:05 timer, last in the sorted list. It is fetched again each time
        // because the holder can be rebound.
        fun card() = list.findViewHolderForAdapterPosition(3)!!.itemView
        // the time is the card's large text; a touch on the switch turns the timer off
        assertEquals("18:05", listOf(R.id.timeText, R.id.labelText).map { card().findViewById<TextView>(it)!! }.maxBy { it.textSize }.text)
        touch(card(), R.id.enableSwitch)
        // A status of 0 means the store has the timer off.
        waitUntil { store.timerStatus(home, late) == 0 }

        // pull to refresh: the tab syncs with the cloud and the timer switched off stays off; the switch turns it on again
        pullToRefresh(main.tab<TimerFragment>().getRecyclerView())
        settle(1000)
        assertFalse(card().findViewById<CompoundButton>(R.id.enableSwitch)!!.isChecked)
        touch(card(), R.id.enableSwitch)
        waitUntil { store.timerStatus(home, late) == 1 }

        // a tap on the card flips it to its other face, which a redraw keeps; there the settings icon opens the timer's settings
        touch(card())
        // The flip is animated, so two seconds of idle let it end before the rebind checks that
        // the flipped face is kept.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        main.tab<TimerFragment>().adapter.notifyDataSetChanged()
        shadowOf(Looper.getMainLooper()).idle()
        touch(card(), R.id.iconImage)
        assertEquals(listOf(TimerSettingActivity::class.java.name), started(main))

        // the close icon, where the other face's switch hides, flips the card back and leaves the timer on
        touch(card(), R.id.actionImage)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        val switch = card().findViewById<CompoundButton>(R.id.enableSwitch)!!
        // shown requires the switch and every parent to be visible and not transparent, so a card
        // left part-way through its flip would fail here.
        assertTrue(shown(switch) && switch.isChecked)
    }

    /**
     * Walks from the view up through each parent. A zero alpha anywhere counts as hidden, even
     * when isShown is true.
     */
    private fun shown(view: View) = generateSequence(view) { it.parent as? View }.all { it.isShown && it.alpha > 0f }

    /** A finger's tap on [card] at the middle of its view [id] (the card itself for 0), which must show. */
    private fun touch(card: View, id: Int = 0) {
        // An id of 0 taps the card itself.
        val view = if (id == 0) card else card.findViewById<View>(id)!!
        check(shown(view)) { "not shown: $view" }
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        val origin = IntArray(2).also { card.getLocationInWindow(it) }
        // Window positions are made relative to the card, because swipe takes points inside it.
        // For example, a 40×20 view at (120, 900) on a card at (100, 800) is tapped at (40, 110).
        swipe(card, at[0] - origin[0] + view.width / 2f, at[1] - origin[1] + view.height / 2f, 0f, 0f)
    }

    @Test
    fun addMenuAsksForTheLocationFirst() {
        seedHome()
        val app = RuntimeEnvironment.getApplication()
        val main = signIn()
        showTab(main, 2)

        tap(main, R.id.addIcon)
        assertEquals(emptyList<String>(), started(main))  // without the location permission: asked for it

        shadowOf(app).grantPermissions(ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION)
        tap(main, R.id.addIcon)
        assertEquals(listOf(LocationMapActivity::class.java.name), started(main))
    }

    @Test
    @Config(shadows = [PlacedGeocoder::class])
    fun addMenuOffersBothTimersAndStopsAtTheLimitOfTwenty() {
        val home = seedHome()
        val app = RuntimeEnvironment.getApplication()
        // Permission, GPS and a fix at 40.0, −3.7 let sign-in locate the home, and PlacedGeocoder
        // answers the address lookup.
        shadowOf(app).grantPermissions(ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION)
        val manager = app.getSystemService(LocationManager::class.java)
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER,
            Location(LocationManager.GPS_PROVIDER).apply { latitude = 40.0; longitude = -3.7; time = 1 })
        // Nineteen timers, one below the limit.
        for (i in 1..19) store.addTimer(home, "8:$i:00", "00000001", 1, 1)
        val main = signIn()
        // Waits until sign-in has saved the home's coordinates from the fix.
        waitUntil { sdk.currentHome.lat != 0.0 }
        showTab(main, 2)

        tap(main, R.id.addIcon)
        clickDialog("Scene timer")
        // Below twenty, the scene timer choice opens the add screen.
        assertEquals(listOf(TimerAddActivity::class.java.name), started(main))

        // A twentieth timer added in the store and pulled in brings the SDK's list to the limit.
        store.addTimer(home, "9:00:00", "00000001", 1, 1)
        pullToRefresh(main.tab<TimerFragment>().getRecyclerView())
        waitUntil { sdk.timerList.size == 20 }
        tap(main, R.id.addIcon)
        clickDialog("Device timer")
        // At twenty, choosing a device timer shows the limit message and starts nothing.
        assertNotNull(dialogWith(main.getString(R.string.max_limit_timer)))
        assertEquals(emptyList<String>(), started(main))
    }
}
