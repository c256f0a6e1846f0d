package unnamed

import android.content.Context
import android.content.Intent
import com.solmeno.id3.sdk.data.Scene
import com.solmeno.id3.ui.module.scene.SceneExecuteActivity

/** Intents for the home-screen shortcuts that run a scene. */
object IntentFactory {

    /**
     * The launcher broadcast that removes a scene's shortcut (launchers before pinned shortcuts).
     * duplicate is passed on as the launcher's "duplicate" extra.
     */
    @JvmStatic
    fun createSceneIntent(context: Context, scene: Scene, duplicate: Boolean): Intent =
        Intent("com.android.launcher.action.UNINSTALL_SHORTCUT").apply {
            @Suppress("DEPRECATION")
            putExtra(Intent.EXTRA_SHORTCUT_INTENT, SceneExecuteActivity.createIntent(context, scene.sceneCode))
            @Suppress("DEPRECATION")
            putExtra(Intent.EXTRA_SHORTCUT_NAME, scene.sceneName)
            putExtra("duplicate", duplicate)
        }

    /** The scene code a shortcut started SceneExecuteActivity with. */
    @JvmStatic
    fun readShortcutId(intent: Intent?): String? = intent?.getStringExtra(SceneExecuteActivity.EXTRA_OBJECT)
}
