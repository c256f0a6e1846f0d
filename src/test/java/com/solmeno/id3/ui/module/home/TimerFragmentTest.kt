package com.solmeno.id3.ui.module.home

import android.Manifest.permission.ACCESS_COARSE_LOCATION
import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.view.View
import android.widget.CompoundButton
import com.draperhome.app.draper.R
import com.solmeno.id3.AppTest
import com.solmeno.id3.ui.databinding.ItemTimerBinding
import com.solmeno.id3.ui.module.location.LocationMapActivity
import com.solmeno.id3.ui.module.timer.TimerAddActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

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
        val late = store.addTimer(home, "18:05:00", "00000001", 1, 1, 2, 3, 4, 5, 6, 7)
        store.addTimer(home, "1", evening, 0, 6, 7)
        store.addTimer(home, "0", "00000001", 1, 1, 3, 7)
        store.addTimer(home, "6:00:00", "00000001", 1, 2)

        val main = signIn()
        val rows = showTab(main, 2)
        val times = rows.filter { it in setOf("Sunrise", "Sunset", "06:00", "18:05") }.distinct()
        assertEquals(listOf("Sunrise", "Sunset", "06:00", "18:05"), times)
        assertTrue(rows.toString(), rows.containsAll(listOf("Sun Mon Wed ", "Weekend", "Tue ", "Every day", "Evening")))
        assertTrue(rows.toString(), rows.any { it.startsWith("1-0001 ") })

        val list = main.tab<TimerFragment>().getRecyclerView().recyclerView
        val card = list.findViewHolderForAdapterPosition(3)!!.itemView
        card.findViewById<View>(R.id.enableSwitch)!!.performClick()
        waitUntil { store.timerStatus(home, late) == 0 }
        assertEquals(0, sdk.timerList.first { it.timerCode == late }.timerStatus)

        // a tap flips the card to its other face, which a redraw keeps
        card.findViewById<View>(R.id.actionLayout)!!.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        main.tab<TimerFragment>().adapter.notifyDataSetChanged()
        shadowOf(Looper.getMainLooper()).idle()
        val binding = list.findViewHolderForAdapterPosition(3)!!.let { (it as com.solmeno.id3.ui.base.BaseBindingViewHolder).binding as ItemTimerBinding }
        assertEquals(1f, binding.secondShadowLayout.alpha)
        assertEquals(0f, binding.firstShadowLayout.alpha)

        // pull to refresh: the tab syncs with the cloud and the timer switched off stays off
        pullToRefresh(main.tab<TimerFragment>().getRecyclerView())
        settle(1000)
        assertFalse(list.findViewHolderForAdapterPosition(3)!!.itemView.findViewById<CompoundButton>(R.id.enableSwitch)!!.isChecked)
        assertEquals(0, sdk.timerList.first { it.timerCode == late }.timerStatus)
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
        shadowOf(app).grantPermissions(ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION)
        val manager = app.getSystemService(LocationManager::class.java)
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER,
            Location(LocationManager.GPS_PROVIDER).apply { latitude = 40.0; longitude = -3.7; time = 1 })
        for (i in 1..19) store.addTimer(home, "8:$i:00", "00000001", 1, 1)
        val main = signIn()
        waitUntil { sdk.currentHome.lat != 0.0 }
        showTab(main, 2)

        tap(main, R.id.addIcon)
        clickDialog("Scene timer")
        assertEquals(listOf(TimerAddActivity::class.java.name), started(main))

        store.addTimer(home, "9:00:00", "00000001", 1, 1)
        pullToRefresh(main.tab<TimerFragment>().getRecyclerView())
        waitUntil { sdk.timerList.size == 20 }
        tap(main, R.id.addIcon)
        clickDialog("Device timer")
        assertNotNull(dialogWith(main.getString(R.string.max_limit_timer)))
        assertEquals(emptyList<String>(), started(main))
    }
}
