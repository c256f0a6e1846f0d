package com.solmeno.id3.ui.module.home.xmlmodel

import androidx.databinding.ObservableField
import com.solmeno.id3.ui.base.BaseXmlModel

/** The name editor: a label, the edit field's hint and the edited text (two-way). */
class NameXmlModel : BaseXmlModel() {
    val labelField = ObservableField<String>()
    val hintField = ObservableField<String>()
    val inputField = ObservableField<String>()
}
