/*
 * Per-row data-binding state for a room device list, held as observable text, item, icon and
 * flags, plus click and long-click listener slots. Flags start enabled, unchecked and with the
 * divider shown.
 */
package com.solmeno.id3.ui.module.room.xmlmodel

import android.view.View
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import com.solmeno.id3.ui.base.BaseXmlModel

class RoomDeviceItemXmlModel : BaseXmlModel() {
    val text = ObservableField("")
    val item = ObservableField<Any?>()
    val enabled = ObservableBoolean(true)
    val checked = ObservableBoolean(false)
    /**
     * Unlike the Observable fields, these listener properties are plain vars, so assigning one
     * does not itself notify a bound layout. Each stays null until the owner sets it.
     */
    var itemClick: View.OnClickListener? = null
    var orderClick: View.OnLongClickListener? = null
    var settingClick: View.OnClickListener? = null
    var deleteClick: View.OnClickListener? = null
    val title = ObservableField("")
    val icon = ObservableField<Any?>()
    val showDivider = ObservableBoolean(true)
    var onClickListener: View.OnClickListener? = null
    var onLongClickListener: View.OnLongClickListener? = null
    var onMoreClickListener: View.OnClickListener? = null
}
