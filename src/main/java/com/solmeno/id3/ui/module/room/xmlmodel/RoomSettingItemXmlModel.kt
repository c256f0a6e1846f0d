/*
 * Per-row data-binding state for a settings list row: observable item, title, image and flags,
 * plus nullable click-listener slots.
 */
package com.solmeno.id3.ui.module.room.xmlmodel

import android.view.View
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import com.solmeno.id3.ui.base.BaseXmlModel

class RoomSettingItemXmlModel : BaseXmlModel() {
    val item = ObservableField<Any?>()
    val title = ObservableField("")
    val enabled = ObservableBoolean(true)
    val checked = ObservableBoolean(false)

    /**
     * These listener properties are plain vars, not observables, so replacing one after binding
     * does not notify the layout by itself.
     */
    var settingClick: View.OnClickListener? = null
    var deleteClick: View.OnClickListener? = null
    var addClick: View.OnClickListener? = null
    val image = ObservableField<Any?>()
    val dividerVisible = ObservableBoolean(true)
    var firstClickListener: View.OnClickListener? = null
    var secondClickListener: View.OnClickListener? = null
}
