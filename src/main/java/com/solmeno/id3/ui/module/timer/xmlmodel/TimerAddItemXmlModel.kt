package com.solmeno.id3.ui.module.timer.xmlmodel

import android.view.View
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import com.solmeno.id3.ui.base.BaseXmlModel

/**
 * One scene row of the new-timer picker: its name, its logo (a path or a drawable id), whether it
 * is the picked one, and the tap that picks it.
 */
class TimerAddItemXmlModel : BaseXmlModel() {
    val title = ObservableField<String>("")
    val imageUri = ObservableField<Any>()
    val checked = ObservableBoolean(false)
    var onClickListener: View.OnClickListener? = null
}
