package com.solmeno.id3.ui.module.hub.xmlmodel

import android.view.View
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import com.solmeno.id3.ui.base.BaseXmlModel

/**
 * Model of the hub setting screen: labelText the hub's name (first row), headerText its firmware
 * version with iconFlag as the upgrade mark (second row), titleText and detailText the home and
 * the MAC, statusText the Wi-Fi network (sixth row). visibleFlag hides every row but the name
 * (add mode).
 */
class HubSettingXmlModel : BaseXmlModel() {
    var labelText: ObservableField<String> = ObservableField()
    var headerText: ObservableField<String> = ObservableField()
    var titleText: ObservableField<String> = ObservableField()
    var detailText: ObservableField<String> = ObservableField()
    var statusText: ObservableField<String> = ObservableField()
    var iconFlag: ObservableBoolean = ObservableBoolean(false)
    var visibleFlag: ObservableBoolean = ObservableBoolean(false)

    var changeFirstRow: View.OnClickListener? = null
    var changeSecondRow: View.OnClickListener? = null
    var changeSwitchButton: View.OnClickListener? = null
    var onClickAction: View.OnClickListener? = null
    var clearAllFamilies: View.OnClickListener? = null
}
