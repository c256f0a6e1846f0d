package com.solmeno.id3.ui.module.timer

import android.widget.CompoundButton
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.draperhome.app.draper.R
import com.solmeno.id3.ui.module.home.TimerFragment
import com.solmeno.id3.ui.module.scene.SceneTestBase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.robolectric.util.ReflectionHelpers

/** A timer switched off on the Timer tab stays off in the cloud and after the tab is refreshed. */
class TimerSwitchTest : SceneTestBase() {

    @Test
    fun timerSwitchedOffStaysOffAfterRefresh() {
        seed()
        val code = store.addTimer(home, "7:30:0", "motor-1", 1, 1, 2, 3, 4, 5, 6, 7)
        val main = signIn()
        page(main, 2)
        val tab = main.supportFragmentManager.fragments.filterIsInstance<TimerFragment>().single()
        fun switch() = tab.getRecyclerView().recyclerView.getChildAt(0).findViewById<CompoundButton>(R.id.enableSwitch)!!
        switch().performClick()
        waitUntil { store.timerStatus(home, code) == 0 }

        // pull to refresh: the tab syncs with the cloud and lists the timers again
        val refresh = tab.getRecyclerView().recyclerView.parent as SwipeRefreshLayout
        ReflectionHelpers.getField<SwipeRefreshLayout.OnRefreshListener>(refresh, "mListener").onRefresh()
        settle(1000)
        assertFalse(switch().isChecked)
        assertEquals(0, sdk.timerList.single().timerStatus)
    }
}
