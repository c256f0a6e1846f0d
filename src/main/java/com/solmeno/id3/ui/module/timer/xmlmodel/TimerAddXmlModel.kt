package com.solmeno.id3.ui.module.timer.xmlmodel

import android.view.View
import androidx.databinding.ObservableBoolean
import com.solmeno.id3.ui.base.BaseXmlModel

/**
 * Model of the new-timer picker: enabled shows the tips above the list (scene mode only), and
 * confirmClick is the Next button.
 */
class TimerAddXmlModel : BaseXmlModel() {
    val enabled = ObservableBoolean(true)
    var confirmClick: View.OnClickListener? = null
}
