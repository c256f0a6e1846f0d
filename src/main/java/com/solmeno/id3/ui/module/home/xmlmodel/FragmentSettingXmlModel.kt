package com.solmeno.id3.ui.module.home.xmlmodel

import android.view.View
import androidx.databinding.ObservableField
import com.solmeno.id3.ui.base.BaseXmlModel

class FragmentSettingXmlModel : BaseXmlModel() {

    /**
     * An untyped holder that stays null until set. Readers must check for null and cast to
     * whatever type the caller stored.
     */
    val data: ObservableField<Any> = ObservableField()

    val title: ObservableField<String> = ObservableField("")

    val location: ObservableField<String> = ObservableField("")

    val version: ObservableField<String> = ObservableField("")

    var personalClick: View.OnClickListener? = null

    var locationClick: View.OnClickListener? = null

    var integrationClick: View.OnClickListener? = null

    var aboutClick: View.OnClickListener? = null

    var reportClick: View.OnClickListener? = null

}
