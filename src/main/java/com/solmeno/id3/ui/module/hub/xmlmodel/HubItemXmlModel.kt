package com.solmeno.id3.ui.module.hub.xmlmodel

import android.view.View
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import com.solmeno.id3.ui.base.BaseXmlModel

/** Row of a hub list; icon is whatever ImageLoader.loadImage gives (url or drawable id). */
class HubItemXmlModel : BaseXmlModel() {
    var name: ObservableField<String> = ObservableField()
    var icon: ObservableField<Any> = ObservableField()
    var showDivider: ObservableBoolean = ObservableBoolean(true)
    var sharedMode: ObservableBoolean = ObservableBoolean(false)
    var showUpgrade: ObservableBoolean = ObservableBoolean(false)
    var settingClick: View.OnClickListener? = null
}
