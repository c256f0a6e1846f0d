/*
 * Carries the state of a stepped Wi-Fi setup layout for data binding. step starts at 1 and changes
 * through set(), and the text, flag and drawable observables push each change to the bound views.
 * The four click listeners are plain properties, so they must be in place before the layout binds.
 */
package com.solmeno.id3.ui.module.device.xmlmodel

import android.graphics.drawable.Drawable
import android.view.View
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import com.solmeno.id3.ui.base.BaseXmlModel

class DeviceAddWifiXmlModel : BaseXmlModel() {
    var nextClick: View.OnClickListener? = null
    var rescaneClick: View.OnClickListener? = null
    var connectClick: View.OnClickListener? = null
    var tryAgainClick: View.OnClickListener? = null

    var step: ObservableInt = ObservableInt(1)
    var wifiName: ObservableField<String> = ObservableField()
    var password: ObservableField<String> = ObservableField()
    var wifiHint: ObservableField<String> = ObservableField()
    var errorText: ObservableField<String> = ObservableField()
    /**
     * Fields given "" start as an empty string, such as helpText, ssid, stepText and buttonText.
     * Fields built with ObservableField() start as null, such as wifiName, password, errorText and
     * icon. Binding expressions that read them must handle both null and empty values.
     */
    var helpText: ObservableField<String> = ObservableField("")
    var icon: ObservableField<Drawable> = ObservableField()
    var connecting: ObservableBoolean = ObservableBoolean(false)
    var connected: ObservableBoolean = ObservableBoolean(false)
    /**
     * passwordVisible starts true, while every other flag here starts false.
     */
    var passwordVisible: ObservableBoolean = ObservableBoolean(true)
    var title: ObservableField<String> = ObservableField()
    var subtitle: ObservableField<String> = ObservableField()
    var failed: ObservableBoolean = ObservableBoolean(false)
    var ssid: ObservableField<String> = ObservableField("")
    var stepText: ObservableField<String> = ObservableField("")
    var description: ObservableField<String> = ObservableField("")
    var countdownText: ObservableField<String> = ObservableField("")
    var buttonText: ObservableField<String> = ObservableField("")
    var hintVisible: ObservableBoolean = ObservableBoolean(false)
    var rescanEnabled: ObservableBoolean = ObservableBoolean(false)
}
