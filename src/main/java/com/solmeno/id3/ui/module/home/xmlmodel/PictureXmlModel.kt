package com.solmeno.id3.ui.module.home.xmlmodel

import android.view.View
import androidx.databinding.ObservableField
import com.solmeno.id3.ui.base.BaseXmlModel

/** One cell of the picture grid: the picture (a drawable resource id or a URI) and its click. */
class PictureXmlModel : BaseXmlModel() {
    val pictureUri = ObservableField<Any>()
    val placeholder = ObservableField<Any>()

    var select: View.OnClickListener? = null
}
