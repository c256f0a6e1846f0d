/*
 * Runs a scene from a shortcut intent and then closes with no transition animations. createIntent
 * puts the shortcut id in the intent with a custom action and new-task plus no-animation flags.
 * initView reads the id through IntentFactory, vibrates, picks a scene code and sends a trigger
 * request. Both success and error show a toast and finish the activity.
 */
package com.solmeno.id3.ui.module.scene

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import com.solmeno.id3.ui.base.BaseBindingActivity
import com.solmeno.id3.ui.databinding.ActivitySceneExecuteBinding
import com.draperhome.app.draper.R
import unnamed.IntentFactory
import unnamed.toast

class SceneExecuteActivity : BaseBindingActivity<ActivitySceneExecuteBinding>() {

    /**
     * Read lazily, on first access in initView, then cached.
     */
    private val shortcutId by lazy {
        IntentFactory.readShortcutId(intent)
    }

    override fun getLayoutId() = R.layout.activity_scene_execute

    override fun initView() {
        // A null or empty id closes the screen at once, with no vibration and no request.
        if (shortcutId.isNullOrEmpty()) {
            finishWithoutAnimation()
            return
        }

        vibrate()
        val scene = id3Sdk.getScene(shortcutId)
        // If the SDK has no scene for the id, the raw id itself is sent as the scene code.
        // Otherwise the stored scene's sceneCode is used.
        if (scene == null) {
            triggerScene(shortcutId!!)
        } else {
            triggerScene(scene.sceneCode)
        }
    }

    override fun initData() {

    }

    private fun triggerScene(sceneCode: String) {
        val subscription = id3Sdk.doRequestTriggerScene(sceneCode)
            .success {
                showToastThenFinish(getString(R.string.scene_executed))
            }
            .error {
                // The error or its message may be null, and that null is passed on to toast
                // unchanged.
                showToastThenFinish(it?.message)
            }
        // The request subscription is handed to the base class through addSubscription.
        addSubscription(subscription)
    }

    private fun vibrate() {
        val vibrator: Vibrator = getSystemService(VIBRATOR_SERVICE) as Vibrator
        if (vibrator.hasVibrator()) {
            // On API 26 and above a 300 ms one-shot VibrationEffect at default amplitude is used.
            // Older versions use the millisecond overload.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val vibrationEffect = VibrationEffect.createOneShot(300, VibrationEffect.DEFAULT_AMPLITUDE)
                vibrator.vibrate(vibrationEffect)
            } else {
                vibrator.vibrate(300)
            }
        }
    }

    private fun showToastThenFinish(message: String?) {
        toast(message)
        finishWithoutAnimation()
    }

    private fun finishWithoutAnimation() {
        // The transition is overridden both before and after finish so that no exit animation
        // plays.
        overridePendingTransition(0, 0)
        finish()
        overridePendingTransition(0, 0)
    }

    companion object {
        const val EXTRA_OBJECT = "object"
        fun createIntent(context: Context, shortcutId: String): Intent {
            return Intent(context, SceneExecuteActivity::class.java).apply {
                putExtra(EXTRA_OBJECT, shortcutId)
                action = "solmeno.id3.shortcut.execute"
                // NEW_TASK lets the intent start from a non-activity context such as a launcher
                // shortcut. NO_ANIMATION suppresses the entry transition.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_NO_ANIMATION
            }
        }
    }
}
