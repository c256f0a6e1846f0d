package com.solmeno.id3.ui.module.room.xmlmodel

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import com.solmeno.id3.ui.base.BaseXmlModel

/**
 * One room tab of the room pager's indicator: its picture, its name, and whether it is the page
 * shown.
 */
class RoomIndicatorXmlModel : BaseXmlModel() {
    val selected = ObservableBoolean(false)
    val icon = ObservableField<Any?>()
    val title = ObservableField("")
}
