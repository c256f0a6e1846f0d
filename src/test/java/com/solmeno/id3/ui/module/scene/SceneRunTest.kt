package com.solmeno.id3.ui.module.scene

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast

/** Running a scene from a launcher shortcut. */
class SceneRunTest : SceneTestBase() {

    private fun position() = sdk.getDevice("motor-1")?.getCmd("currentPosition")?.data?.toString()?.toDouble()?.toInt()

    @Test
    fun sceneRunsFromAShortcut() {
        seed()
        val code = store.addScene(home, "Morning", 70, "motor-1")
        signIn()
        val app = RuntimeEnvironment.getApplication()
        val run = open(SceneExecuteActivity.createIntent(app, code))
        waitUntil { run.isFinishing }
        assertEquals("Scene executed", ShadowToast.getTextOfLatestToast())
        waitUntil { store.state("motor-1", "currentPosition")?.toInt() == 70 && position() == 70 }

        // a shortcut without a scene closes at once; one of a deleted scene shows the cloud's refusal
        assertTrue(open(SceneExecuteActivity.createIntent(app, "")).isFinishing)
        val gone = open(SceneExecuteActivity.createIntent(app, "S999"))
        waitUntil { gone.isFinishing }
        assertEquals("Scene not found", ShadowToast.getTextOfLatestToast())
    }
}
