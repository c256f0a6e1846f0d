package com.solmeno.id3.ui.module.user.xmlmodel

import android.view.View
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import com.solmeno.id3.ui.base.BaseXmlModel

/**
 * Model of the change-password screen: firstPassword is the old password, secondPassword and
 * thirdPassword the new one and its confirmation; sectionMode 0 shows the old-password step, 1 the
 * new-password step.
 */
class ChangePasswordXmlModel : BaseXmlModel() {
    val firstPassword = ObservableField("")
    val secondPassword = ObservableField("")
    val thirdPassword = ObservableField("")
    val sectionMode = ObservableInt(0)

    var doneClick: View.OnClickListener? = null
}
