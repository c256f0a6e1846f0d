/*
 * Holds five click listeners, a title, and a step counter starting at 1 for data binding. Changing
 * step or title with set() refreshes bound views, while the listeners are read when the bindings
 * run.
 */
package com.solmeno.id3.ui.module.device.xmlmodel

import android.view.View
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import com.solmeno.id3.ui.base.BaseXmlModel

class DevicePoistionXmlModel : BaseXmlModel() {
    var openPointClick: View.OnClickListener? = null
    var reverseClick: View.OnClickListener? = null
    var closePointClick: View.OnClickListener? = null
    var stopClick: View.OnClickListener? = null
    var btnClick: View.OnClickListener? = null

    var step: ObservableInt = ObservableInt(1)
    var title: ObservableField<String> = ObservableField("")
}
