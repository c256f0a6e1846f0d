/*
 * Checks the timer list screen, reached from the third tab's menu. It shows every seeded timer
 * with its labels and day summary. A long-press drag reorders the stored timer codes, and tapping
 * a timer opens its settings screen.
 */
package com.solmeno.id3.ui.module.timer

import com.solmeno.id3.ui.module.home.longPressDrag
import com.solmeno.id3.ui.module.scene.SceneTestBase
import org.junit.Assert.assertTrue
import org.junit.Test

class TimerManagerActivityTest : SceneTestBase() {

    @Test
    fun allTimersAreListedAndReordered() {
        seed()
        val scene = store.addScene(home, "Morning", 30, "motor-1")
        val sunset = store.addTimer(home, "1", "motor-1", 1, 6, 7)
        val morning = store.addTimer(home, "7:30:0", scene, 1, 1, 2, 3, 4, 5, 6, 7)
        val evening = store.addTimer(home, "20:0:0", "motor-1", 1, 1)  // the drag stays within the list
        val main = signIn()
        showTab(main, 2)
        menu(main)
        clickDialog("Edit timers")
        val manager = follow(main) as TimerManagerActivity
        val shown = texts(manager)
        assertTrue(shown.toString(), shown.containsAll(listOf("All timers", "1-or-1 Close", "Sunset", "Weekend", "Morning", "07:30", "Every day")))

        // a long press drags the sunset timer below the morning one
        longPressDrag(manager.binding!!.recyclerView, 0, 1)
        // Dragging row 0 to row 1 swaps the first two timers. The stored order becomes morning,
        // sunset, evening, with evening untouched, and it is polled until the store shows it.
        waitUntil { store.codes(home, "timers") == listOf(morning, sunset, evening) }

        click(manager, "Morning")
        assertTrue(follow(manager) is TimerSettingActivity)
    }
}
