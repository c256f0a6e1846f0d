package com.solmeno.id3.ui.module.location.xmlmodel

import android.view.View
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableDouble
import androidx.databinding.ObservableField
import com.solmeno.id3.ui.base.BaseXmlModel

/**
 * Model of the home setting screen. address holds the home's name, name the address label of its
 * location; latitude and longitude are the coordinates picked so far.
 */
class LocationSettingXmlModel : BaseXmlModel() {
    var address: ObservableField<String> = ObservableField()
    var name: ObservableField<String> = ObservableField()
    var location: ObservableField<Any> = ObservableField()
    var loading: ObservableBoolean = ObservableBoolean(false)
    var enabled: ObservableBoolean = ObservableBoolean(false)
    var deleteVisible: ObservableBoolean = ObservableBoolean(false)
    var showPassword: ObservableBoolean = ObservableBoolean(false)
    var editable: ObservableBoolean = ObservableBoolean(false)
    var showAddAccount: ObservableBoolean = ObservableBoolean(false)
    var latitude: ObservableDouble = ObservableDouble(0.0)
    var longitude: ObservableDouble = ObservableDouble(0.0)

    var nameClick: View.OnClickListener? = null
    var locationClick: View.OnClickListener? = null
    var deleteClick: View.OnClickListener? = null
    var addAccountClick: View.OnClickListener? = null
    var iconClick: View.OnClickListener? = null
}
