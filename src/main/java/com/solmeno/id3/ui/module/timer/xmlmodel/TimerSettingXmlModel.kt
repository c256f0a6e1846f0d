package com.solmeno.id3.ui.module.timer.xmlmodel

import android.view.View
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import com.solmeno.id3.ui.base.BaseXmlModel
import com.solmeno.id3.ui.view.DeviceVerticalSeekBar
import com.solmeno.id3.ui.view.TimerSeekBar

/**
 * Bindable state for the timer settings screen. The observable fields push changes to the layout
 * as soon as they are set.
 */
class TimerSettingXmlModel :  BaseXmlModel(){
    val name = ObservableField<String>("")
    val enabled = ObservableBoolean(false)
    val checked = ObservableBoolean(false)
    val paused = ObservableBoolean(false)
    val sceneMode = ObservableBoolean(false)
    val angleEnabled = ObservableBoolean(false)
    val info = ObservableField<String>("")
    val editable = ObservableBoolean(true)
    val angle = ObservableInt(0)
    val angleOptions = ObservableField<List<String>>()
    val offset = ObservableInt(0)
    val offsetOptions = ObservableField<List<String>>()
    val dayIndex = ObservableInt(0)
    val dayOptions = ObservableField<List<String>>()
    val position = ObservableInt(0)
    val visibleFlag = ObservableBoolean(true)
    val count = ObservableInt(0)
    val hint = ObservableField<String>("")
    val favoriteVisible = ObservableBoolean(false)
    val index = ObservableInt(0)
    val titleText = ObservableField<String>("")
    val interval = ObservableInt(0)
    val selected = ObservableBoolean(false)
    val loading = ObservableBoolean(false)
    val saved = ObservableBoolean(false)
    val valid = ObservableBoolean(true)

    // Read by the layout binding. The three radios pick the time mode: weekly = a fixed time,
    // once = sunrise, daily = sunset. hour/minute/second wheels hold AM-PM, hour and minute.
    val weeklyChecked = ObservableBoolean(false)
    val onceChecked = ObservableBoolean(false)
    val dailyChecked = ObservableBoolean(false)
    val hourList = ObservableField<List<String>>()
    val hourSelected = ObservableInt(0)
    val minuteList = ObservableField<List<String>>()
    val minuteSelected = ObservableInt(0)
    val secondList = ObservableField<List<String>>()
    val secondSelected = ObservableInt(0)
    /** The sunrise or sunset offset, as text. */
    val subtitleText = ObservableField<String>("")
    /** The target: the device with its action, or the scene name (shown on the device and the scene row). */
    val timeText = ObservableField<String>("")
    /** Timer name. */
    val valueText = ObservableField<String>("")
    /** The scene row is shown (scene timer, not read-only). */
    val sectionVisible = ObservableBoolean(false)
    /** The delete row is shown (an existing timer, not read-only). */
    val optionRowVisible = ObservableBoolean(false)
    /** The device row is shown (device timer, not read-only). */
    val timeOffsetVisible = ObservableBoolean(false)
    /** The three time-mode radios can be picked. */
    val checkEnabled = ObservableBoolean(true)

    /**
     * These listeners are plain properties, not observables. Setting one does not notify the
     * binding, so each needs to be in place before the model is bound.
     */
    var deleteClick: View.OnClickListener? = null
    var seekBarChange: DeviceVerticalSeekBar.OnProgressChangedListener? = null
    var angleSeekBarChange: DeviceVerticalSeekBar.OnProgressChangedListener? = null
    var offsetListener: TimerSeekBar.OnProgressChangedListener? = null
    var favoriteClick: View.OnClickListener? = null
    var nameClick: View.OnClickListener? = null
    var deviceClick: View.OnClickListener? = null
    var sceneClick: View.OnClickListener? = null
    var openClick: View.OnClickListener? = null
    var pauseClick: View.OnClickListener? = null
    var closeClick: View.OnClickListener? = null
    /** Device row, scene row, name row, delete button. */
    var firstRowClickListener: View.OnClickListener? = null
    var secondRowClickListener: View.OnClickListener? = null
    var thirdRowClickListener: View.OnClickListener? = null
    var actionClickListener: View.OnClickListener? = null
}
