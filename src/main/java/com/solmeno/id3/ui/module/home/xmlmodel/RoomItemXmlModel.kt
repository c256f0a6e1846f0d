/*
 * Carries the bindable state of one row: texts, drawables, visibility and edit flags, integer
 * slider values, and many click, long-click and progress callbacks. Each Observable field notifies
 * bound views when set, so changing level, value or on redraws the row without rebinding. Callback
 * vars are plain properties with no change notification, so they are read whenever the binding
 * evaluates them. The Any-typed data, extra and payload fields start null and carry whatever
 * object the caller attaches.
 */
package com.solmeno.id3.ui.module.home.xmlmodel

import android.graphics.drawable.Drawable
import android.view.View
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import com.solmeno.id3.ui.base.BaseXmlModel
import com.solmeno.id3.ui.view.DeviceVerticalSeekBar

class RoomItemXmlModel : BaseXmlModel() {

    val selected: ObservableBoolean = ObservableBoolean(false)

    val title: ObservableField<String> = ObservableField("")

    val data: ObservableField<Any> = ObservableField()

    val subtitle: ObservableField<String> = ObservableField("")

    val icon: ObservableField<Drawable> = ObservableField()

    val background: ObservableField<Drawable> = ObservableField()

    val placeholder: ObservableField<Drawable> = ObservableField()

    /**
     * visible starts true while editable, expanded, enabled, loading and foldable start false, so
     * a new row is shown with every optional state off.
     */
    val visible: ObservableBoolean = ObservableBoolean(true)

    val editable: ObservableBoolean = ObservableBoolean(false)

    val expanded: ObservableBoolean = ObservableBoolean(false)

    /**
     * level and progress are separate counters that both start at 0. Nothing here clamps them
     * against maxValue, so any range check falls to the caller.
     */
    val level: ObservableInt = ObservableInt(0)

    val progress: ObservableInt = ObservableInt(0)

    val hint: ObservableField<String> = ObservableField("")

    val maxValue: ObservableInt = ObservableInt(0)

    val enabled: ObservableBoolean = ObservableBoolean(false)

    val extra: ObservableField<Any> = ObservableField()

    val payload: ObservableField<Any> = ObservableField()

    val loading: ObservableBoolean = ObservableBoolean(false)

    val foldable: ObservableBoolean = ObservableBoolean(false)

    var favoriteClick: View.OnClickListener? = null

    var openClick: View.OnClickListener? = null

    var pauseClick: View.OnClickListener? = null

    var closeClick: View.OnClickListener? = null

    var onSeekBarChange: DeviceVerticalSeekBar.OnProgressChangedListener? = null

    /**
     * Kept apart from onSeekBarChange so a second DeviceVerticalSeekBar can report to its own
     * handler. Both start null, meaning no callback is attached.
     */
    var onAngleSeekBarChange: DeviceVerticalSeekBar.OnProgressChangedListener? = null

    var settingClick: View.OnClickListener? = null

    var unFoldClick: View.OnClickListener? = null

    var foldClick: View.OnClickListener? = null

    var itemClick: View.OnClickListener? = null

    /**
     * OnLongClickListener returns a boolean that tells the view whether the long press was
     * consumed.
     */
    var itemLongClick: View.OnLongClickListener? = null

    val nameText: ObservableField<String> = ObservableField("")

    val valueText: ObservableField<String> = ObservableField("")

    /**
     * value and max form another integer pair, both starting at 0, with no check here that value
     * stays within max.
     */
    val value: ObservableInt = ObservableInt(0)

    val max: ObservableInt = ObservableInt(0)

    val on: ObservableBoolean = ObservableBoolean(false)

    /**
     * on, disabled and leftEnabled start false, unlike rightEnabled below, which starts true.
     */
    val disabled: ObservableBoolean = ObservableBoolean(false)

    val leftEnabled: ObservableBoolean = ObservableBoolean(false)

    /** The room panel bar's hasPoint: a slider to drag (true), or open/pause/close buttons. */
    val rightEnabled: ObservableBoolean = ObservableBoolean(true)

    var leftClickListener: View.OnClickListener? = null

    var rightClickListener: View.OnClickListener? = null

    var controlClickListener: View.OnClickListener? = null

    var progressChangedListener: DeviceVerticalSeekBar.OnProgressChangedListener? = null

    /**
     * The three tilt listeners are independent. Any left null gives its bound control no handler.
     */
    var tiltUpListener: View.OnClickListener? = null

    var tiltDownListener: View.OnClickListener? = null

    var tiltResetListener: View.OnClickListener? = null

}
