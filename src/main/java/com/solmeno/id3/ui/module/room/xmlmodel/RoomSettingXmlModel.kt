package com.solmeno.id3.ui.module.room.xmlmodel

import android.view.View
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import com.solmeno.id3.ui.base.BaseXmlModel

/**
 * The room setting screen: the room's picture and name. hintVisible is set while the room is new;
 * the hint, the add-devices button and the delete button are then hidden, as a room that is not
 * saved yet has neither devices nor anything to delete.
 */
class RoomSettingXmlModel : BaseXmlModel() {
    val iog_object = ObservableField<Any?>()
    val name = ObservableField("")
    val hintVisible = ObservableBoolean(false)
    var nameOnClick: View.OnClickListener? = null
    var avatarOnClick: View.OnClickListener? = null
    var hintOnClick: View.OnClickListener? = null
    var deleteOnClick: View.OnClickListener? = null
}
