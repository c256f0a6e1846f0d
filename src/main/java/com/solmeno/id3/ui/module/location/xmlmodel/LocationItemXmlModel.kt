package com.solmeno.id3.ui.module.location.xmlmodel

import android.view.View
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import com.solmeno.id3.ui.base.BaseXmlModel

/**
 * Row of the homes list: checked marks the current home, showMenu shows the edit icons, visible
 * the divider below the row.
 */
class LocationItemXmlModel : BaseXmlModel() {
    var title: ObservableField<String> = ObservableField()
    var checked: ObservableBoolean = ObservableBoolean(false)
    var showMenu: ObservableBoolean = ObservableBoolean(false)
    var visible: ObservableBoolean = ObservableBoolean(true)
    var onClick: View.OnClickListener? = null
    var onSecondaryClick: View.OnClickListener? = null
}
