/*
 * Tests the Timer tab's add flow, where a dialog choice leads to TimerAddActivity for either a
 * device or a scene. Confirm opens TimerSettingActivity only once an item is picked. The settings
 * screen then shows only the Device part or only the Scene part, matching the choice.
 */
package com.solmeno.id3.ui.module.timer

import com.draperhome.app.draper.R
import com.solmeno.id3.ui.module.home.MainActivity
import com.solmeno.id3.ui.module.scene.SceneTestBase
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class TimerAddActivityTest : SceneTestBase() {

    /** The Timer tab's add button. */
    private fun add(main: MainActivity) {
        showTab(main, 2)
        // The add icon opens a dialog, and settle gives it time to appear before clickDialog looks
        // for its items.
        main.findViewById<android.view.View>(R.id.addIcon)!!.performClick()
        settle(100)
    }

    @Test
    fun aNewTimerStartsWithItsDeviceOrItsScene() {
        seed()
        store.setLocation(home, 4.9, 52.4)
        store.addScene(home, "Morning", 30, "motor-1")
        val main = signIn()

        add(main)
        clickDialog("Device timer")
        val forDevice = follow(main) as TimerAddActivity
        assertTrue(texts(forDevice).toString(), texts(forDevice).containsAll(listOf("New device timer", "Kitchen", "1-or-1")))
        click(forDevice, "Confirm")
        // With nothing picked yet, Confirm starts no timer settings screen.
        assertFalse(started(forDevice).contains(TimerSettingActivity::class.java.name))
        click(forDevice, "1-or-1")
        click(forDevice, "Confirm")
        val deviceTimer = follow(forDevice) as TimerSettingActivity
        assertTrue(texts(deviceTimer).toString(), texts(deviceTimer).containsAll(listOf("Device", "1-or-1  Open")))
        // A device timer's screen shows its device with a default action of Open and has no Scene
        // entry. A scene timer's screen, below, has no Device entry.
        assertTrue("Scene" !in texts(deviceTimer))

        add(main)
        clickDialog("Scene timer")
        val forScene = follow(main) as TimerAddActivity
        click(forScene, "Morning")
        click(forScene, "Confirm")
        val sceneTimer = follow(forScene) as TimerSettingActivity
        assertTrue(texts(sceneTimer).toString(), texts(sceneTimer).containsAll(listOf("Scene", "Morning")))
        assertTrue("Device" !in texts(sceneTimer))
    }
}
