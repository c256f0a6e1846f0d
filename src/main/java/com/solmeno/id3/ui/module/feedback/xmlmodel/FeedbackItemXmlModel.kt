package com.solmeno.id3.ui.module.feedback.xmlmodel

import android.graphics.drawable.Drawable
import android.view.View
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import com.solmeno.id3.ui.base.BaseXmlModel

/** One cell of the attachment grid: a picture or video file, or the add button (showAdd). */
class FeedbackItemXmlModel : BaseXmlModel() {
    val path = ObservableField<String>()
    val placeholder = ObservableField<Drawable>()
    val showAdd = ObservableBoolean(false)

    var itemClick: View.OnClickListener? = null
}
