/*
 * Shows one scene's control popup. The constructor inflates the binding, and show() builds the
 * popup once around createView's bound content. The start click invokes onStart, marks the model
 * selected, disables the end icon and attaches a rotate animation. That animation's listener later
 * reverses the selected flag and the disabled end icon.
 */
package com.solmeno.id3.ui.module.scene

import android.annotation.SuppressLint
import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AnimationUtils
import com.solmeno.id3.sdk.data.Scene
import com.solmeno.id3.ui.databinding.LayoutSceneControlBinding
import com.solmeno.id3.ui.module.home.xmlmodel.SceneItemXmlModel
import com.draperhome.app.draper.R
import androidx.databinding.DataBindingUtil as BindingInflater
import unnamed.DeviceUtils
import unnamed.PopupBuilder

class SceneControlPanel(private val activity: Activity,
                        private val scene: Scene,
                        private val onStart: (() -> Unit)?) {

    /**
     * Internal so SceneControlAnimationListener can re-enable endIcon after the animation.
     */
    internal var binding: LayoutSceneControlBinding? = null
    private var popup: PopupBuilder? = null

    init {
        inflateBinding()
    }

    fun show() {
        // The popup and its view are built only on the first call, so later calls re-show the same
        // popup without running createView again.
        if (popup == null) {
            popup = PopupBuilder.create(activity)
                .setFocusable(false)
                .setOutsideTouchable(false)
                .setTouchable(true)
                .setAnimated(true)
                .setContentView(createView())
        }
        popup?.show()
    }

    @SuppressLint("InflateParams")
    private fun inflateBinding() {
        binding = BindingInflater.inflate(LayoutInflater.from(activity), R.layout.layout_scene_control, null, false)
    }

    private fun createView(): View {
        val xmlModel = SceneItemXmlModel()
        xmlModel.title.set(scene.sceneName)
        xmlModel.settingClick = View.OnClickListener {
            openSettings()
        }
        xmlModel.closeClick = View.OnClickListener {
            popup?.dismiss()
        }
        xmlModel.startClick = View.OnClickListener {
            // onStart runs before any visual change. It is optional, and a null callback is
            // skipped.
            onStart?.invoke()
            xmlModel.selected.set(true)
            binding?.endIcon?.isEnabled = false
            val animation = AnimationUtils.loadAnimation(activity, R.anim.activity_hint_rotate)
            animation.setAnimationListener(SceneControlAnimationListener(xmlModel, this))
            binding?.startIcon?.animation = animation
        }
        // Read only when the view is created, so later changes to the shared-home state are not
        // reflected on re-shown popups.
        xmlModel.visible.set(DeviceUtils.isCurrentHomeShared())
        binding?.setModel(xmlModel)
        return binding!!.root
    }

    private fun openSettings() {
        // The settings screen is started before the popup is dismissed.
        SceneSettingActivity.start(activity, scene)
        popup?.dismiss()
    }
}
