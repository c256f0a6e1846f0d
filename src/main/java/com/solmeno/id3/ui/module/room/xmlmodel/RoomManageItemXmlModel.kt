/*
 * Per-row data-binding state for a managed list row: observable title, subtitle, item, icon and
 * flags, plus settings, order, long-click and more-button listeners that stay null until set.
 */
package com.solmeno.id3.ui.module.room.xmlmodel

import android.view.View
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import com.solmeno.id3.ui.base.BaseXmlModel

class RoomManageItemXmlModel : BaseXmlModel() {
    val text = ObservableField("")
    val subtitle = ObservableField("")
    val item = ObservableField<Any?>()
    val enabled = ObservableBoolean(true)
    val checked = ObservableBoolean(false)
    var settingClick: View.OnClickListener? = null
    var orderClick: View.OnLongClickListener? = null
    val title = ObservableField("")
    val icon = ObservableField<Any?>()
    /**
     * Starts false. SceneManagerActivity sets it from its editMode when it builds each scene row.
     */
    val hideMore = ObservableBoolean(false)
    val showDivider = ObservableBoolean(true)
    var onLongClickListener: View.OnLongClickListener? = null
    var onMoreClickListener: View.OnClickListener? = null
}
