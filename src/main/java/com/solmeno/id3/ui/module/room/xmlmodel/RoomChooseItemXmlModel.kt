package com.solmeno.id3.ui.module.room.xmlmodel

import android.graphics.drawable.Drawable
import android.view.View
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import com.solmeno.id3.ui.base.BaseXmlModel

/**
 * A room row of the room picker: picture, name, the check mark of the room chosen now, and a
 * divider under every row but the last.
 */
class RoomChooseItemXmlModel : BaseXmlModel() {
    val image = ObservableField<Any?>()
    val title = ObservableField("")
    val checkIcon = ObservableField<Drawable?>()
    val showDivider = ObservableBoolean(true)
    var itemClick: View.OnClickListener? = null
}
