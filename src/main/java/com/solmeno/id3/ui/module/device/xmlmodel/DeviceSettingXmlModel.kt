/*
 * Holds the click handlers and observable values that a data-binding layout reads for a device
 * settings screen. The screen assigns the nullable listener vars and writes to the Observable
 * fields, and each field write updates every view bound to it. The listener vars are plain
 * properties with no change notification of their own, so they are best assigned before this model
 * is bound to the layout. The value fields are vals, so one instance keeps the same objects for
 * its lifetime, and a change only reaches the views when the screen calls set on them.
 */
package com.solmeno.id3.ui.module.device.xmlmodel

import android.view.View
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import com.solmeno.id3.sdk.data.Room
import com.solmeno.id3.ui.base.BaseXmlModel

class DeviceSettingXmlModel : BaseXmlModel() {
    /**
     * Every listener starts null, so a tap on a view bound to one does nothing until the screen
     * assigns it.
     */
    var topPositionSaveClick: View.OnClickListener? = null
    var bottomPositionSaveClick: View.OnClickListener? = null
    var favPositionSaveClick: View.OnClickListener? = null
    var upClick: View.OnClickListener? = null
    var downClick: View.OnClickListener? = null
    var stopClick: View.OnClickListener? = null
    var firmwareClick: View.OnClickListener? = null
    var switchModeClick: View.OnClickListener? = null
    var rotationDirectionClick: View.OnClickListener? = null
    var addTimerClick: View.OnClickListener? = null
    var deleteClick: View.OnClickListener? = null
    var upOnceClick: View.OnClickListener? = null
    var downOnceClick: View.OnClickListener? = null
    var nameClick: View.OnClickListener? = null
    var iconClick: View.OnClickListener? = null
    var roomClick: View.OnClickListener? = null
    var updateWifiClick: View.OnClickListener? = null
    var topPositionClick: View.OnClickListener? = null
    var bottomPositionClick: View.OnClickListener? = null
    var favPositionClick: View.OnClickListener? = null
    // The layout's rows, as the settings screen uses them: subtitle = Wi-Fi network, confirm =
    // limit wizard, state/saved/status = open/close/favorite position, value = firmware,
    // mode = device mode.
    var subtitleClick: View.OnClickListener? = null
    var confirmClick: View.OnClickListener? = null
    var stateClick: View.OnClickListener? = null
    var savedClick: View.OnClickListener? = null
    var statusClick: View.OnClickListener? = null
    var valueClick: View.OnClickListener? = null
    var modeClick: View.OnClickListener? = null

    /**
     * Text fields start as an empty string rather than null, so bound text views show blank until
     * filled. Calling set with an equal value sends no notification.
     */
    val title: ObservableField<String> = ObservableField("")
    /**
     * Has no initial value, so it reads null until set. Its type is Any, so a binding expression
     * that needs a concrete device type has to cast it.
     */
    val device: ObservableField<Any> = ObservableField()
    /**
     * A null value stands for no room chosen, which is also the starting state.
     */
    val room: ObservableField<Room?> = ObservableField()
    val subtitle: ObservableField<String> = ObservableField("")
    val wifiName: ObservableField<String> = ObservableField("")
    val firmwareVersion: ObservableField<String> = ObservableField("")
    /**
     * Flags start false, so views bound to them start in their off state until the screen sets
     * them true.
     */
    val powerOn: ObservableBoolean = ObservableBoolean(false)
    val connected: ObservableBoolean = ObservableBoolean(false)
    val loading: ObservableBoolean = ObservableBoolean(false)
    val online: ObservableBoolean = ObservableBoolean(false)
    val editing: ObservableBoolean = ObservableBoolean(false)
    val expanded: ObservableBoolean = ObservableBoolean(false)
    val saving: ObservableBoolean = ObservableBoolean(false)
    val selected: ObservableBoolean = ObservableBoolean(false)
    val visible: ObservableBoolean = ObservableBoolean(false)
    val enabled: ObservableBoolean = ObservableBoolean(false)
    val checked: ObservableBoolean = ObservableBoolean(false)
    val dirty: ObservableBoolean = ObservableBoolean(false)
    val locked: ObservableBoolean = ObservableBoolean(false)
    val hidden: ObservableBoolean = ObservableBoolean(false)
    val mode: ObservableField<String> = ObservableField("")
    val hint: ObservableBoolean = ObservableBoolean(false)
    /**
     * The one flag that starts true, so anything bound to it counts as supported until the screen
     * sets it false.
     */
    val supported: ObservableBoolean = ObservableBoolean(true)
    val summary: ObservableField<String> = ObservableField("")
    val name: ObservableField<String> = ObservableField("")
    val header: ObservableField<String> = ObservableField("")
    val infoText: ObservableField<String> = ObservableField("")
    val value: ObservableField<String> = ObservableField("")
    val infoVisible: ObservableBoolean = ObservableBoolean(false)
    val detail: ObservableBoolean = ObservableBoolean(false)
    val extra: ObservableBoolean = ObservableBoolean(false)
    val lock: ObservableBoolean = ObservableBoolean(false)
    val progress: ObservableBoolean = ObservableBoolean(false)
    val state: ObservableBoolean = ObservableBoolean(false)
    val saved: ObservableBoolean = ObservableBoolean(false)
    val status: ObservableBoolean = ObservableBoolean(false)
}
