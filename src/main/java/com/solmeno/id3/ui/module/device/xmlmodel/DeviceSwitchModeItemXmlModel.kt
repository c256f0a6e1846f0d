package com.solmeno.id3.ui.module.device.xmlmodel

import android.graphics.drawable.Drawable
import android.view.View
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import com.solmeno.id3.ui.base.BaseXmlModel

/**
 * Row of the device mode list: the mode's name, a check icon on the current mode (null on the
 * others) and a divider under every row but the last.
 */
class DeviceSwitchModeItemXmlModel : BaseXmlModel() {
    var itemClick: View.OnClickListener? = null

    val name: ObservableField<String> = ObservableField("")
    val checkIcon: ObservableField<Drawable?> = ObservableField()
    val showDivider: ObservableBoolean = ObservableBoolean(true)
}
