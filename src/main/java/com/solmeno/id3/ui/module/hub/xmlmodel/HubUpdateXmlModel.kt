package com.solmeno.id3.ui.module.hub.xmlmodel

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import com.solmeno.id3.ui.base.BaseXmlModel

/**
 * Firmware update of one hub: firstText its name, detailText the state or version text, progress
 * 0-100, badgeVisible a newer version exists, enabled the update may be started.
 */
class HubUpdateXmlModel : BaseXmlModel() {
    var firstText: ObservableField<String> = ObservableField()
    var detailText: ObservableField<String> = ObservableField()
    var progress: ObservableInt = ObservableInt(0)
    var badgeVisible: ObservableBoolean = ObservableBoolean(false)
    var enabled: ObservableBoolean = ObservableBoolean(false)
}
