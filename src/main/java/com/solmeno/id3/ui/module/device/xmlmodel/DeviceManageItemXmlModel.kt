/*
 * Binds one row of a device management list. The row holds a setting click, a long-click order
 * listener, and observables for its title, data, image and visibility flags.
 */
package com.solmeno.id3.ui.module.device.xmlmodel

import android.view.View
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import com.solmeno.id3.ui.base.BaseXmlModel

class DeviceManageItemXmlModel : BaseXmlModel() {
    var settingClick: View.OnClickListener? = null
    var orderClick: View.OnLongClickListener? = null

    var title: ObservableField<String> = ObservableField("")
    /**
     * data and imageUri are typed Any and start null, so readers cast them to what the filling
     * code stored.
     */
    var data: ObservableField<Any> = ObservableField()
    var visible: ObservableBoolean = ObservableBoolean(true)
    var selected: ObservableBoolean = ObservableBoolean(false)
    var onClickListener: View.OnClickListener? = null
    var onLongClickListener: View.OnLongClickListener? = null
    var imageUri: ObservableField<Any> = ObservableField()
    var dividerVisible: ObservableBoolean = ObservableBoolean(true)
    var iconHidden: ObservableBoolean = ObservableBoolean(false)
}
