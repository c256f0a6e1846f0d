/*
 * Binds one row in a device-or-hub list, holding its click listeners and observable name,
 * subtitle, title, image and flags. A row starts visible, enabled, unchecked and with its divider
 * shown.
 */
package com.solmeno.id3.ui.module.device.xmlmodel

import android.view.View
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import com.solmeno.id3.ui.base.BaseXmlModel

class DeviceOrHubItemXmlModel : BaseXmlModel() {
    var childItemClick: View.OnClickListener? = null

    /**
     * data and imageUri hold Any and start null, unlike the string fields, which start empty.
     */
    var data: ObservableField<Any> = ObservableField()
    var name: ObservableField<String> = ObservableField("")
    var subtitle: ObservableField<String> = ObservableField("")
    var checked: ObservableBoolean = ObservableBoolean(false)
    var visible: ObservableBoolean = ObservableBoolean(true)
    var enabled: ObservableBoolean = ObservableBoolean(true)
    var onClickListener: View.OnClickListener? = null
    var imageUri: ObservableField<Any> = ObservableField()
    var title: ObservableField<String> = ObservableField("")
    var dividerVisible: ObservableBoolean = ObservableBoolean(true)
}
