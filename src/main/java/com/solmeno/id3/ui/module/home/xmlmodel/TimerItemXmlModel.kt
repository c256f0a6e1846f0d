/*
 * Holds bindable state for one timer row: title, time, subtitle and description strings, Any-typed
 * data and payload, and flags for enabled, checked, visibility, editing, expansion and loading.
 * Setting an Observable field redraws bound views, while the click and long-click listeners are
 * plain properties.
 */
package com.solmeno.id3.ui.module.home.xmlmodel

import android.view.View
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import com.solmeno.id3.ui.base.BaseXmlModel

class TimerItemXmlModel : BaseXmlModel() {

    val title: ObservableField<String> = ObservableField("")

    val data: ObservableField<Any> = ObservableField()

    val time: ObservableField<String> = ObservableField("")

    val subtitle: ObservableField<String> = ObservableField("")

    val enabled: ObservableBoolean = ObservableBoolean(false)

    val checked: ObservableBoolean = ObservableBoolean(false)

    /**
     * visible and editable default to true, while enabled, checked, expanded and loading default
     * to false, so a fresh row is shown and editable but not enabled.
     */
    val visible: ObservableBoolean = ObservableBoolean(true)

    val editable: ObservableBoolean = ObservableBoolean(true)

    val payload: ObservableField<Any> = ObservableField()

    val expanded: ObservableBoolean = ObservableBoolean(false)

    val loading: ObservableBoolean = ObservableBoolean(false)

    /**
     * switchClick is separate from itemClick, so the two can route to different handlers. Both
     * start null.
     */
    var switchClick: View.OnClickListener? = null

    var settingClick: View.OnClickListener? = null

    var itemLongClick: View.OnLongClickListener? = null

    var itemClick: View.OnClickListener? = null

    var closeClick: View.OnClickListener? = null

    val description: ObservableField<String> = ObservableField("")

}
