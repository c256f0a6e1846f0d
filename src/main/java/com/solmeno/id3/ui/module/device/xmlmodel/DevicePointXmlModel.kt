package com.solmeno.id3.ui.module.device.xmlmodel

import android.view.View
import androidx.databinding.ObservableInt
import com.solmeno.id3.ui.base.BaseXmlModel

/**
 * Model of the two-step limit page (activity_device_point): step 0 is the first page, with
 * "next", step 1 the last, with "done".
 */
class DevicePointXmlModel : BaseXmlModel() {
    var iconListener: View.OnClickListener? = null
    var nextBtnListener: View.OnClickListener? = null

    val step: ObservableInt = ObservableInt(0)
}
