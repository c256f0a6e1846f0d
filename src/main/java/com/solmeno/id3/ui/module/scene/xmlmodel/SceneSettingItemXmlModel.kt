/*
 * Holds the observable display state for one scene setting row, which a bound layout reads and
 * redraws from. The owning screen fills the fields and assigns the nullable click and seek-bar
 * listeners.
 */
package com.solmeno.id3.ui.module.scene.xmlmodel

import android.view.View
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import com.solmeno.id3.ui.base.BaseXmlModel
import com.solmeno.id3.ui.view.DeviceVerticalSeekBar

class SceneSettingItemXmlModel : BaseXmlModel() {
    /**
     * Typed as Any, so the logo field accepts any value the bound layout can handle as an image
     * source.
     */
    var logo = ObservableField<Any>()
    var title = ObservableField("")
    var subtitle = ObservableField("")
    var hint = ObservableField("")
    var enabled = ObservableBoolean(true)
    var progress = ObservableInt()
    var selected = ObservableBoolean()
    var busy = ObservableBoolean(false)
    var maxProgress = ObservableInt(0)
    var mode = ObservableInt(0)
    var showIcon = ObservableBoolean(true)
    var pressed = ObservableBoolean(false)
    var dimmed = ObservableBoolean(false)
    var highlighted = ObservableBoolean(false)

    /**
     * Each listener stays null until the owner assigns one, and bound views receive null for any
     * slot that is never set.
     */
    var settingClick: View.OnClickListener? = null
    var cancelClick: View.OnClickListener? = null
    var onSeekBarChange: DeviceVerticalSeekBar.OnProgressChangedListener? = null
    var onAngleSeekBarChange: DeviceVerticalSeekBar.OnProgressChangedListener? = null

    var openClick: View.OnClickListener? = null
    var pauseClick: View.OnClickListener? = null
    var closeClick: View.OnClickListener? = null
    var favoriteClick: View.OnClickListener? = null
}
