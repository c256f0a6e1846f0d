/*
 * Holds one click listener, startClick, for a data-bound layout to read.
 */
package com.solmeno.id3.ui.module.device.xmlmodel

import android.view.View
import com.solmeno.id3.ui.base.BaseXmlModel

class DeviceSetLimitStepXmlModel : BaseXmlModel() {
    var startClick: View.OnClickListener? = null
}
