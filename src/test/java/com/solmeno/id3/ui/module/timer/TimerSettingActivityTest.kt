/*
 * Drives the timer settings screen against the seeded store in two ways: creating a device timer
 * through the add screen, and editing then deleting a scene timer reached from the timer list.
 * Each test checks the saved timer JSON fields, not only what the screen shows.
 */
package com.solmeno.id3.ui.module.timer

import android.view.View
import com.draperhome.app.draper.R
import com.libra.wheelview.LoopView
import com.solmeno.id3.ui.databinding.ActivityTimerSettingBindingImpl
import com.libra.wheelview.OnItemSelectedListener
import com.solmeno.id3.ui.module.scene.SceneTestBase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.util.ReflectionHelpers

class TimerSettingActivityTest : SceneTestBase() {

    /** The user turns [wheel] to item [index]. */
    private fun spin(wheel: LoopView, index: Int) {
        wheel.setCurrentPosition(index)
        // The wheel is moved, then its private listener field is read by reflection and called, so
        // the screen reacts as it would to a spin. The field name must match the one in LoopView.
        ReflectionHelpers.getField<OnItemSelectedListener>(wheel, "listener").onItemSelected(index)
    }

    /**
     * Looks up a stored timer by its code; the !! fails the test at once when the timer is
     * missing.
     */
    private fun timer(code: String) = store.item(home, "timers", code)!!

    @Test
    fun deviceTimerAtSunsetWithOffsetDaysAndActionIsSaved() {
        seed()
        store.setLocation(home, 4.9, 52.4)
        val main = signIn()
        showTab(main, 2)
        main.findViewById<View>(R.id.addIcon)!!.performClick()
        settle(100)
        clickDialog("Device timer")
        val add = follow(main) as TimerAddActivity
        click(add, "1-or-1")
        click(add, "Confirm")
        val setting = follow(add) as TimerSettingActivity
        val b = setting.binding as ActivityTimerSettingBindingImpl
        // On a new device timer, shadowLayoutH is shown and shadowLayoutF and optionRow are
        // hidden. Picking Sunset swaps the first two.
        assertEquals(View.VISIBLE, b.shadowLayoutH.visibility)
        assertEquals(View.GONE, b.shadowLayoutF.visibility)
        assertEquals(View.GONE, b.optionRow.visibility)

        click(setting, "Sunset")
        assertEquals(View.GONE, b.shadowLayoutH.visibility)
        assertEquals(View.VISIBLE, b.shadowLayoutF.visibility)
        // The offset of 30 is expected twice: as the label "30 min" and as timeOffset 30 in the
        // saved timer.
        b.offsetSeekBar.progress = 30
        // After clicking Sun and Sat, loopMark is saved as [1,2,3,4,5]. Here 6 and 7 are the
        // weekend, as in the timer list test, so these two clicks take those days off.
        click(setting, "Sun")
        click(setting, "Sat")
        assertTrue(texts(setting).toString(), texts(setting).contains("30 min"))

        // The action row opens the device control screen. Its result comes back through reply,
        // after which the row reads Close.
        click(setting, "1-or-1  Open")
        val control = follow(setting)
        click(control, "Close")
        menu(control, 2)
        reply(setting, control)
        assertTrue(texts(setting).toString(), texts(setting).contains("1-or-1  Close"))

        // Saving finishes the settings screen. Passing its result to the add screen finishes that
        // screen too.
        menu(setting, 2)
        waitUntil { setting.isFinishing }
        reply(add, setting)
        assertTrue(add.isFinishing)
        val saved = timer(store.codes(home, "timers").single())
        // A sunset timer is stored with time "1" rather than a clock time, and its offset is kept
        // separately.
        assertEquals("1", saved.get("time").asString)
        assertEquals(30, saved.get("timeOffset").asInt)
        assertEquals("[1,2,3,4,5]", saved.get("loopMark").toString())
        assertEquals(1, saved.get("timerStatus").asInt)  // a new timer starts on
        val rule = saved.getAsJsonObject("rule")
        assertEquals("motor-1", rule.get("mac").asString)
        // The Close action chosen above is saved as command data 100 for motor-1.
        assertEquals(100, rule.getAsJsonArray("cmds")[0].asJsonObject.get("data").asInt)
    }

    @Test
    fun sceneTimerIsEditedThenDeleted() {
        seed()
        val scene = store.addScene(home, "Morning", 30, "motor-1")
        val code = store.addTimer(home, "7:30:0", scene, 1, 1, 2, 3, 4, 5, 6, 7)
        val main = signIn()
        showTab(main, 2)
        menu(main)
        clickDialog("Edit timers")
        val manager = follow(main)
        click(manager, "07:30")
        val setting = follow(manager) as TimerSettingActivity
        val b = setting.binding as ActivityTimerSettingBindingImpl
        assertTrue(texts(setting).toString(), texts(setting).containsAll(listOf("Scene", "Morning", "Delete timer")))
        // The stored "7:30:0" loads as item 7 on minuteWheel and 30 on secondWheel. Spinning them
        // to 18 and 45 then saves "18:45:0".
        assertEquals(7, b.minuteWheel.selectedItem)
        assertEquals(30, b.secondWheel.selectedItem)
        assertTrue(b.weeklyRadio.isChecked)

        spin(b.minuteWheel, 18)
        spin(b.secondWheel, 45)
        menu(setting, 2)
        waitUntil { setting.isFinishing }
        assertEquals("18:45:0", timer(code).get("time").asString)
        // Editing the time leaves the rule pointing at the same scene.
        assertEquals(scene, timer(code).getAsJsonObject("rule").get("sceneCode").asString)

        // The first instance has finished, so its intent is reused to open the screen again.
        val again = open(setting.intent) as TimerSettingActivity
        click(again, "Delete timer")
        // Delete is confirmed in a dialog, after which the home has no timers left.
        clickDialog("Delete")
        waitUntil { again.isFinishing }
        assertTrue(store.codes(home, "timers").isEmpty())
    }
}
