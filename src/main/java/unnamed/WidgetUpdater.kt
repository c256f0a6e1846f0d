package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.os.Build
import androidx.core.content.pm.ShortcutInfoCompat
import androidx.core.content.pm.ShortcutManagerCompat
import androidx.core.graphics.drawable.IconCompat
import com.solmeno.id3.sdk.data.Scene
import com.solmeno.id3.ui.module.scene.SceneExecuteActivity

/** Keeps pinned scene shortcuts (id = scene code) in step with the scenes. */
object WidgetUpdater {

    @JvmStatic
    fun isEnabled(context: Context): Boolean =
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && ShortcutManagerCompat.isRequestPinShortcutSupported(context)

    /** A pinned shortcut cannot be removed by the app, so the deleted scene's one is disabled. */
    @JvmStatic
    fun removeScene(context: Context, scene: Scene) {
        ShortcutManagerCompat.disableShortcuts(context, listOf(scene.sceneCode), null)
    }

    /** Renews label and intent, and the icon when a bitmap is given. */
    @JvmStatic
    fun updateScene(context: Context, scene: Scene, bitmap: Bitmap?) {
        val builder = ShortcutInfoCompat.Builder(context, scene.sceneCode)
            .setShortLabel(scene.sceneName ?: scene.sceneCode)
            .setIntent(SceneExecuteActivity.createIntent(context, scene.sceneCode))
        if (bitmap != null) builder.setIcon(IconCompat.createWithBitmap(bitmap))
        ShortcutManagerCompat.updateShortcuts(context, listOf(builder.build()))
    }
}
