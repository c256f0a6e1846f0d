package com.solmeno.id3.ui.module.user.xmlmodel

import androidx.databinding.ObservableField
import com.solmeno.id3.ui.base.BaseXmlModel

/** The installed app version shown on the about screen. */
class AboutXmlModel : BaseXmlModel() {
    val versionName = ObservableField<String>()
    val versionCode = ObservableField<Int>()
}
