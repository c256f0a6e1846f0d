/*
 * Backs a stepped device-adding layout through data binding. Its seven click listeners are read
 * when the bindings run, and its observables update bound views on each set().
 */
package com.solmeno.id3.ui.module.device.xmlmodel

import android.graphics.drawable.Drawable
import android.view.View
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import com.solmeno.id3.ui.base.BaseXmlModel

class DeviceAddXmlModel : BaseXmlModel() {
    var nextClick: View.OnClickListener? = null
    var remtoePairClick: View.OnClickListener? = null
    var hubPairClick: View.OnClickListener? = null
    var oneWayClick: View.OnClickListener? = null
    var directionalClick: View.OnClickListener? = null
    var connectClick: View.OnClickListener? = null
    var modeClick: View.OnClickListener? = null

    /**
     * step starts at 1. Like every observable here, it should be changed with set() so that bound
     * views refresh.
     */
    var step: ObservableInt = ObservableInt(1)
    var ssid: ObservableField<String> = ObservableField()
    var name: ObservableField<String> = ObservableField()
    var icon: ObservableField<Drawable> = ObservableField()
    var loading: ObservableBoolean = ObservableBoolean(false)
    var hubMode: ObservableBoolean = ObservableBoolean(false)
    var ready: ObservableBoolean = ObservableBoolean(false)
    /**
     * hint and detail start null, while message starts as an empty string. Bound text expressions
     * should therefore treat null and empty alike.
     */
    var hint: ObservableField<String> = ObservableField()
    var tipVisible: ObservableBoolean = ObservableBoolean(false)
    var message: ObservableField<String> = ObservableField("")
    var detail: ObservableField<String> = ObservableField()
}
