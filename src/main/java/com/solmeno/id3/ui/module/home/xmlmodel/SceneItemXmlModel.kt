/*
 * Holds bindable state and callbacks for one scene row: name and title strings, icon and status
 * drawables, an Any-typed image, and flags for selection, divider, badge, visibility, checking and
 * expansion. Observable fields push changes to bound views. The listener vars are plain properties
 * and raise no notification when reassigned.
 */
package com.solmeno.id3.ui.module.home.xmlmodel

import android.graphics.drawable.Drawable
import android.view.View
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import com.solmeno.id3.ui.base.BaseXmlModel

class SceneItemXmlModel : BaseXmlModel() {

    val title: ObservableField<String> = ObservableField("")

    val data: ObservableField<Any> = ObservableField()

    val name: ObservableField<String> = ObservableField("")

    val icon: ObservableField<Drawable> = ObservableField()

    val selected: ObservableBoolean = ObservableBoolean(false)

    /**
     * showDivider and showBadge default to true, while visible defaults to false, so a new row
     * starts with visible off until it is set.
     */
    val showDivider: ObservableBoolean = ObservableBoolean(true)

    val showBadge: ObservableBoolean = ObservableBoolean(true)

    val visible: ObservableBoolean = ObservableBoolean(false)

    val checked: ObservableBoolean = ObservableBoolean(false)

    val extra: ObservableField<Any> = ObservableField()

    var settingClick: View.OnClickListener? = null

    var itemClick: View.OnClickListener? = null

    var itemLongClick: View.OnLongClickListener? = null

    var closeClick: View.OnClickListener? = null

    var startClick: View.OnClickListener? = null

    val image: ObservableField<Any> = ObservableField()

    val subtitle: ObservableField<String> = ObservableField("")

    val statusIcon: ObservableField<Drawable> = ObservableField()

    val expanded: ObservableBoolean = ObservableBoolean(false)

    /**
     * clickListener and longClickListener sit alongside itemClick and itemLongClick. Each is
     * assigned independently and starts null.
     */
    var clickListener: View.OnClickListener? = null

    var longClickListener: View.OnLongClickListener? = null

}
