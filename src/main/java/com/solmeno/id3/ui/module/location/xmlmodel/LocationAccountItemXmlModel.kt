package com.solmeno.id3.ui.module.location.xmlmodel

import android.view.View
import androidx.databinding.ObservableField
import com.solmeno.id3.ui.base.BaseXmlModel

/** Row of an account a home is shared with; onItemClick is the remove icon. */
class LocationAccountItemXmlModel : BaseXmlModel() {
    var name: ObservableField<String> = ObservableField()
    var avatarUri: ObservableField<String> = ObservableField()
    var onItemClick: View.OnClickListener? = null
}
