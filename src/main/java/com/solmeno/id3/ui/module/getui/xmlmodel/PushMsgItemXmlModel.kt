package com.solmeno.id3.ui.module.getui.xmlmodel

import android.view.View
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import com.solmeno.id3.ui.base.BaseXmlModel

/** A stored push message: its title and body; in the list also its divider and click. */
class PushMsgItemXmlModel : BaseXmlModel() {
    val title = ObservableField<String>()
    val body = ObservableField<String>()
    val visible = ObservableBoolean(false)

    var onClick: View.OnClickListener? = null
}
