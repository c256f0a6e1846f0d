package com.solmeno.id3.ui.module.scene.xmlmodel

import android.view.View
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import com.solmeno.id3.ui.base.BaseXmlModel

/**
 * Model of the scene settings screen. The field names are those the layout binding reads:
 * name (scene name), iog_object (scene logo), user (the delete section is shown, i.e. an existing
 * scene), fieldHasTimer (hides the devices section when set).
 */
class SceneSettingXmlModel : BaseXmlModel() {
    val name = ObservableField<String>()
    val iog_object = ObservableField<Any>()
    val user = ObservableBoolean(false)
    val fieldHasTimer = ObservableBoolean(false)

    /** True while the scene exists only on screen; changes are then kept locally until saved. */
    val isNewScene = ObservableBoolean(false)

    /** Icon picked for a scene not yet saved: either a picture path or an index into the set. */
    val iconChanged = ObservableBoolean(false)
    val iconIsIndex = ObservableBoolean(false)
    val iconIndex = ObservableInt(0)

    var nameOnClick: View.OnClickListener? = null
    var executeOnClick: View.OnClickListener? = null
    var editOnClick: View.OnClickListener? = null
    var editExecuteOnClick: View.OnClickListener? = null
    var timerOnClick: View.OnClickListener? = null
}
