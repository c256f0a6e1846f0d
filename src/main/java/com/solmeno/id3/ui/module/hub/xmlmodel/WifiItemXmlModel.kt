package com.solmeno.id3.ui.module.hub.xmlmodel

import android.view.View
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import com.solmeno.id3.ui.base.BaseXmlModel

/**
 * Row of a Wi-Fi network list: the network's name, and a divider under it while enabled.
 */
class WifiItemXmlModel : BaseXmlModel() {
    var itemClick: View.OnClickListener? = null

    val ssid: ObservableField<String> = ObservableField("")
    val enabled: ObservableBoolean = ObservableBoolean(true)
}
