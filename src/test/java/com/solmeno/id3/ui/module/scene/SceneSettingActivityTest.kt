/*
 * Tests the scene settings screen for new and existing scenes. Each child screen (name, icon,
 * device picker, device control, timer) is opened with follow, saved with a menu item, and its
 * result handed back to the screen below it with reply. Only the final save on the settings screen
 * writes the scene, except for a rename, which the store takes at once. The saved scene is read
 * back from the store with scene() and checked through its sceneRuleList and cmds.
 */
package com.solmeno.id3.ui.module.scene

import android.content.pm.ShortcutInfo
import android.content.pm.ShortcutManager
import android.view.Menu
import com.draperhome.app.draper.R
import com.solmeno.id3.ui.databinding.ActivityPowerSwitchBinding
import com.solmeno.id3.ui.module.device.control.PowerSwitchActivity
import com.solmeno.id3.ui.module.home.NameActivity
import com.solmeno.id3.ui.module.timer.TimerSettingActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowShortcutManager
import org.robolectric.util.ReflectionHelpers

class SceneSettingActivityTest : SceneTestBase() {

    @Test
    fun newSceneWithNameIconDeviceActionAndTimerIsSaved() {
        seed()
        val main = signIn()
        showTab(main, 1)
        menu(main)
        clickDialog("Add scene")
        val setting = follow(main) as SceneSettingActivity

        click(setting, "Name")
        val name = follow(setting) as NameActivity
        // Sets the name through the binding model's observable field instead of typing it into the
        // text box.
        name.binding!!.mXmlModel!!.inputField.set("Dawn")
        menu(name, 2)
        reply(setting, name)

        click(setting, "Icon")
        val picture = follow(setting)
        // Takes the grid's child at index 2, which is why the saved logo is later expected to be
        // "2".
        picture.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recyclerView)!!.getChildAt(2).performClick()
        reply(setting, picture)

        // the device, and its action set on its control screen
        click(setting, "Add device")
        val exist = follow(setting)
        // Tapping a device in the picker opens its control screen. The action chosen there comes
        // back to the picker through reply, and the picker then shows that action's label.
        click(exist, "1-or-1")
        val control = follow(exist)
        click(control, "Close")
        menu(control, 2)
        reply(exist, control)
        assertTrue(texts(exist).toString(), texts(exist).contains("Close"))   // the chosen action's label
        menu(exist, 2)
        reply(setting, exist)

        click(setting, "Add timer")
        val timer = follow(setting) as TimerSettingActivity
        // Saves the timer with its default settings, which appear on the settings screen as "Every
        // day".
        menu(timer, 2)
        reply(setting, timer)

        val shown = texts(setting)
        // A device's row shows the chosen action's label and the room name, separated by three
        // spaces.
        assertTrue(shown.toString(), shown.containsAll(listOf("Dawn", "1-or-1", "Close   Kitchen", "Every day")))
        menu(setting, 2)
        waitUntil { setting.isFinishing }
        val code = store.codes(home, "scenes").single()
        val saved = scene(code)
        assertEquals("Dawn", saved.get("sceneName").asString)
        assertEquals("2", saved.get("sceneLogo").asString)
        // The first rule's first command holds the chosen action. Close is saved as targetPosition
        // with data 100.
        val cmd = saved.getAsJsonArray("sceneRuleList")[0].asJsonObject.getAsJsonArray("cmds")[0].asJsonObject
        assertEquals("targetPosition", cmd.get("name").asString)
        assertEquals(100, cmd.get("data").asInt)
        val timerCode = store.codes(home, "timers").single()
        // The new timer's rule holds the saved scene's code, which ties the timer to this scene.
        assertEquals(code, store.item(home, "timers", timerCode)!!.getAsJsonObject("rule").get("sceneCode").asString)
    }

    @Test
    fun newSceneNeedsANameAndADevice() {
        seed()
        val main = signIn()
        showTab(main, 1)
        menu(main)
        clickDialog("Add scene")
        val setting = follow(main) as SceneSettingActivity

        // The checks run in order: with no name the save is refused for the name, and once a name
        // is set it is refused for the missing device. Nothing reaches the store either time.
        menu(setting, 2)
        closeMessage("Enter a name.")
        click(setting, "Name")
        val name = follow(setting) as NameActivity
        name.binding!!.mXmlModel!!.inputField.set("Dawn")
        menu(name, 2)
        reply(setting, name)
        menu(setting, 2)
        closeMessage("Add at least one device to the scene.")
        assertTrue(store.codes(home, "scenes").isEmpty())
    }

    /** Opens the existing scene's settings from its popup on the Scene tab. */
    private fun openScene(name: String): SceneSettingActivity {
        val main = signIn()
        showTab(main, 1)
        // Tapping the scene on the tab opens a popup, and tapping its name inside the popup opens
        // the settings screen.
        click(main, name)
        click(latestPopup()!!.contentView, name)
        return follow(main) as SceneSettingActivity
    }

    @Test
    fun editingASceneSavesNameAndDeviceAction() {
        seed()
        val code = store.addScene(home, "Morning", 30, "motor-1")
        store.addScene(home, "Evening", 80, "motor-1")
        val setting = openScene("Morning")
        assertTrue(texts(setting).toString(), texts(setting).containsAll(listOf("Morning", "1-or-1", "30%   Kitchen")))

        // a name already taken is refused; another one is saved at once
        click(setting, "Name")
        var name = follow(setting) as NameActivity
        // "evening" in lower case is refused against the existing "Evening". The next name, Dusk,
        // reaches the store while the settings screen is still open.
        name.binding!!.mXmlModel!!.inputField.set("evening")
        menu(name, 2)
        closeMessage("A scene with this name already exists.")
        name.binding!!.mXmlModel!!.inputField.set("Dusk")
        menu(name, 2)
        waitUntil { name.isFinishing }
        assertEquals("Dusk", scene(code).get("sceneName").asString)

        // The okButton in row 0 opens the device's control screen for the current rule.
        clickRow(setting.binding!!.recyclerView, 0, R.id.okButton)
        val control = follow(setting)
        click(control, "Open")
        menu(control, 2)
        reply(setting, control)
        assertTrue(texts(setting).toString(), texts(setting).contains("Open   Kitchen"))
        menu(setting, 2)
        waitUntil { setting.isFinishing }
        val cmd = scene(code).getAsJsonArray("sceneRuleList")[0].asJsonObject.getAsJsonArray("cmds")[0].asJsonObject
        // Open is saved with data 0, while Close is saved with 100.
        assertEquals(0, cmd.get("data").asInt)
    }

    @Test
    fun aPowerSwitchsActionIsTheStateItsScreenReturnsInRuleMode() {
        seed()
        store.addDevice(home, "hub-1", "motor-2", "1", false)  // a second switch
        store.setState("motor-2", "wirelessMode", 1)
        // The type state of 25 on both devices makes their rows open PowerSwitchActivity, which
        // the cast below relies on.
        for (mac in listOf("motor-1", "motor-2")) store.setState(mac, "type", 25)
        val code = store.addScene(home, "Morning", 30, "motor-1", "motor-2")
        val setting = openScene("Morning")
        clickRow(setting.binding!!.recyclerView, 0, R.id.okButton)
        val control = follow(setting) as PowerSwitchActivity
        (control.binding as ActivityPowerSwitchBinding).secondButton.performClick()
        // Menu.FIRST is 1, so this is item 3, whereas the other screens in these tests save with
        // item 2.
        menu(control, Menu.FIRST + 2)
        reply(setting, control)
        // the second switch opens with its own rule's state (none: off), not the first one's
        clickRow(setting.binding!!.recyclerView, 1, R.id.okButton)
        val second = follow(setting) as PowerSwitchActivity
        // The second switch opens with its own rule's state. Without the rule state it would start
        // at 0 rather than the 1 chosen for the first switch.
        assertEquals(0, second.powerState)
        menu(second, Menu.FIRST + 2)
        reply(setting, second)
        menu(setting, 2)
        waitUntil { setting.isFinishing }
        val cmds = scene(code).getAsJsonArray("sceneRuleList").map { it.asJsonObject.getAsJsonArray("cmds")[0].asJsonObject }
        // Each rule keeps its own operation: 1 for the first switch and 0 for the second.
        assertEquals(listOf("operation" to 1, "operation" to 0), cmds.map { it.get("name").asString to it.get("data").asInt })
        // picking a state in rule mode leaves the switch alone
        assertNull(store.state("motor-1", "operation"))
    }

    @Test
    fun deletingASceneRemovesItAndDisablesItsShortcut() {
        seed()
        val code = store.addScene(home, "Morning", 30, "motor-1")
        val app = RuntimeEnvironment.getApplication()
        val shortcuts = app.getSystemService(ShortcutManager::class.java)!!
        // The shortcut's id is the scene code, which lets the disabled shortcuts be checked by
        // that key after the delete.
        shortcuts.requestPinShortcut(ShortcutInfo.Builder(app, code).setShortLabel("Morning")
            .setIntent(SceneExecuteActivity.createIntent(app, code)).build(), null)
        val setting = openScene("Morning")

        click(setting, "Delete scene")
        clickDialog("Delete")
        waitUntil { setting.isFinishing }
        assertTrue(store.codes(home, "scenes").isEmpty())
        // the launcher's pinned shortcut of the scene is disabled
        val disabled = ReflectionHelpers.getStaticField<Map<String, ShortcutInfo>>(ShadowShortcutManager::class.java, "disabledPinnedShortcuts")
        assertTrue(disabled.keys.toString(), disabled.containsKey(code))
    }
}
