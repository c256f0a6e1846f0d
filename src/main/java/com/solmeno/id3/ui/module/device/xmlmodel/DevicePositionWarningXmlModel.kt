package com.solmeno.id3.ui.module.device.xmlmodel

import android.view.View
import com.solmeno.id3.ui.base.BaseXmlModel

/** Model of the warning page shown before limits are set: its one confirm button. */
class DevicePositionWarningXmlModel : BaseXmlModel() {
    var confirmBtnListener: View.OnClickListener? = null
}
