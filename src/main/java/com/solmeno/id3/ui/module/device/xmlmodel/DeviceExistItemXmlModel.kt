/*
 * Holds the state of a data-bound list row for an existing device. It has open, pause, close,
 * favorite and child click listeners, two seek bar listeners, and observables for text, flags and
 * numeric positions. The listeners are read when the bindings run, and the observables notify
 * bound views on each set().
 */
package com.solmeno.id3.ui.module.device.xmlmodel

import android.view.View
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import com.solmeno.id3.ui.base.BaseXmlModel
import com.solmeno.id3.ui.view.DeviceVerticalSeekBar

class DeviceExistItemXmlModel : BaseXmlModel() {
    var childItemClick: View.OnClickListener? = null
    /**
     * onSeekBarChange and onAngleSeekBarChange share one listener type. The layout that binds them
     * decides which bar each one is attached to.
     */
    var onSeekBarChange: DeviceVerticalSeekBar.OnProgressChangedListener? = null
    var onAngleSeekBarChange: DeviceVerticalSeekBar.OnProgressChangedListener? = null
    var openClick: View.OnClickListener? = null
    var pauseClick: View.OnClickListener? = null
    var closeClick: View.OnClickListener? = null
    var favoriteClick: View.OnClickListener? = null

    /**
     * item and value are typed Any, so readers must cast them to whatever type the filling code
     * stored. Both start null.
     */
    var item: ObservableField<Any> = ObservableField()
    var name: ObservableField<String> = ObservableField("")
    var subtitle: ObservableField<String> = ObservableField("")
    var value: ObservableField<Any> = ObservableField()
    var valueText: ObservableField<String> = ObservableField("")
    var label: ObservableField<String> = ObservableField("")
    var checked: ObservableBoolean = ObservableBoolean(false)
    var expanded: ObservableBoolean = ObservableBoolean(false)
    var enabled: ObservableBoolean = ObservableBoolean(true)

    var showBar: ObservableBoolean = ObservableBoolean(false)
    /**
     * progress, angle and seekValue all start at 0. visible and enabled start true, and the other
     * flags start false.
     */
    var progress: ObservableInt = ObservableInt(0)
    var touching: ObservableBoolean = ObservableBoolean(false)
    var angle: ObservableInt = ObservableInt(0)
    var seekValue: ObservableInt = ObservableInt(0)
    var visible: ObservableBoolean = ObservableBoolean(true)
    var busy: ObservableBoolean = ObservableBoolean(false)
    var open: ObservableBoolean = ObservableBoolean(false)
}
