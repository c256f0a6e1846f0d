/*
 * Tests the scene manager, opened from the Scene tab's menu (tab 1). It checks the scene list with
 * device counts, a drag reorder the store keeps, opening a scene's settings or a new scene, and
 * the refusal to add a scene once there are twenty.
 */
package com.solmeno.id3.ui.module.scene

import com.draperhome.app.draper.R
import com.libra.superrecyclerview.WrapperAdapter
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class SceneManagerActivityTest : SceneTestBase() {

    private fun openManager(): SceneManagerActivity {
        val main = signIn()
        showTab(main, 1)
        menu(main)
        clickDialog("Edit scenes")
        return follow(main) as SceneManagerActivity
    }

    @Test
    fun managerListsReordersEditsAndAddsScenes() {
        seed()
        val morning = store.addScene(home, "Morning", 30, "motor-1")
        val evening = store.addScene(home, "Evening", 80)
        val manager = openManager()
        // Morning is made with motor-1 and Evening with no device, which gives the counts "1
        // device" and "0 device".
        assertTrue(texts(manager).toString(),
            texts(manager).containsAll(listOf("All scenes", "Morning", "1 device", "Evening", "0 device")))

        // dragging the first row below the second
        (manager.binding!!.recyclerView.adapter as WrapperAdapter).onItemMove(0, 1)
        // The scenes are made as Morning then Evening, so moving row 0 to 1 should leave the
        // store's order as Evening, Morning.
        waitUntil { store.codes(home, "scenes") == listOf(evening, morning) }

        clickRow(manager.binding!!.recyclerView, "Evening", R.id.moreIcon)
        val setting = follow(manager) as SceneSettingActivity
        assertTrue(texts(setting).toString(), texts(setting).containsAll(listOf("Evening", "Delete scene")))

        click(manager, "Add scene")
        val added = follow(manager) as SceneSettingActivity
        assertTrue(texts(added).toString(), texts(added).contains("New scene"))
    }

    @Test
    fun noSceneIsAddedBeyondTwenty() {
        seed()
        // With twenty scenes already present, Add scene shows only the limit message and starts no
        // settings screen.
        repeat(20) { store.addScene(home, "Scene $it", 0) }
        val manager = openManager()
        click(manager, "Add scene")
        closeMessage("You have reached the maximum number of scenes.")
        assertFalse(started(manager).contains(SceneSettingActivity::class.java.name))
    }
}
