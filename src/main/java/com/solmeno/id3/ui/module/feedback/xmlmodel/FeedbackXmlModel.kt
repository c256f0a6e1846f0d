/*
 * Holds the feedback text, starting empty, and the send button's click handler.
 */
package com.solmeno.id3.ui.module.feedback.xmlmodel

import android.view.View
import androidx.databinding.ObservableField
import com.solmeno.id3.ui.base.BaseXmlModel

class FeedbackXmlModel : BaseXmlModel() {
    val description = ObservableField("")

    var sendClick: View.OnClickListener? = null
}
