/*
 * Resets a scene control panel once its start animation ends, undoing what the start click set.
 */
package com.solmeno.id3.ui.module.scene

import android.view.animation.Animation
import com.solmeno.id3.ui.module.home.xmlmodel.SceneItemXmlModel

class SceneControlAnimationListener(private val model: SceneItemXmlModel,
                                    private val panel: SceneControlPanel) : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation?) {
    }

    /**
     * Clears the selected flag and re-enables the end icon. If the panel has no binding or
     * endIcon, the re-enable step is skipped.
     */
    override fun onAnimationEnd(animation: Animation?) {
        model.selected.set(false)
        panel.binding?.endIcon?.isEnabled = true
    }

    override fun onAnimationRepeat(animation: Animation?) {
    }
}
