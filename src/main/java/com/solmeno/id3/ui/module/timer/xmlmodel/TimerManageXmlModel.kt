/*
 * Holds the observable values that a timer-list layout binds to. The list screen fills timeText,
 * detail, ruleText, logo, favorite and itemClick for each row and leaves the other fields at their
 * defaults.
 */
package com.solmeno.id3.ui.module.timer.xmlmodel

import android.view.View
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import com.solmeno.id3.ui.base.BaseXmlModel

class TimerManageXmlModel: BaseXmlModel() {
    val selected = ObservableBoolean(false)
    val hour = ObservableInt(0)
    val minute = ObservableInt(0)
    val timeText = ObservableField<String>("")
    val detail = ObservableField<String>("")
    val ruleText = ObservableField<String>("")
    val visible = ObservableBoolean(true)
    val favorite = ObservableBoolean(false)
    val expanded = ObservableBoolean(false)
    val checkable = ObservableBoolean(false)
    val active = ObservableBoolean(false)
    /**
     * Typed Any, so it can hold whatever ImageLoader.loadImage returns.
     */
    val logo = ObservableField<Any>()
    var dateClick: View.OnClickListener? = null
    var orderClick: View.OnLongClickListener? = null
    var itemClick: View.OnClickListener? = null
}
