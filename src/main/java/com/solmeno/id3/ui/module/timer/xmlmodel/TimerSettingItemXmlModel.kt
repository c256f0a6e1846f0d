package com.solmeno.id3.ui.module.timer.xmlmodel

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import com.solmeno.id3.ui.base.BaseXmlModel

/**
 * One weekday check box of the timer screen: label is the day name, enabled whether the day is
 * picked (written back by the check box).
 */
class TimerSettingItemXmlModel : BaseXmlModel() {
    val label = ObservableField<String>("")
    val enabled = ObservableBoolean(false)
}
