/*
 * Holds the handlers and view state that a data-bound device control layout reads. Its click
 * listeners are plain nullable properties that are read only when the bindings execute. Its
 * Observable fields notify bound views on every set(). Listeners therefore go in before binding,
 * and the screen is then driven through the observables.
 */
package com.solmeno.id3.ui.module.device.control.xmlmodel

import android.view.View
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import com.solmeno.id3.ui.base.BaseXmlModel

class DeviceControlXmlModel : BaseXmlModel() {
    /**
     * A listener that is still null when the bindings run leaves its view with no handler. One
     * assigned later takes effect only after the bindings run again.
     */
    var offClick: View.OnClickListener? = null
    var favoriteClick: View.OnClickListener? = null
    var upClick: View.OnClickListener? = null
    var stopClick: View.OnClickListener? = null
    var downClick: View.OnClickListener? = null
    var favClick: View.OnClickListener? = null
    var littleDownClick: View.OnClickListener? = null
    var littleUpClick: View.OnClickListener? = null
    var thirdPercentClick: View.OnClickListener? = null
    var angleLeftClick: View.OnClickListener? = null
    var angleRightClick: View.OnClickListener? = null
    var onTransClick: View.OnClickListener? = null
    var leftFavClick: View.OnClickListener? = null
    var rightFavClick: View.OnClickListener? = null
    var rotateLeftClick: View.OnClickListener? = null
    var rotateRightClick: View.OnClickListener? = null
    var onClick: View.OnClickListener? = null
    /**
     * Change observables with set(). Assigning a new ObservableField to the var leaves an already
     * bound view watching the old instance.
     */
    var title: ObservableField<String> = ObservableField()
    var subtitle: ObservableField<String> = ObservableField()
    var progress: ObservableInt = ObservableInt()
    /**
     * enabled starts true, while checked, loading and editable start false.
     */
    var enabled: ObservableBoolean = ObservableBoolean(true)
    var checked: ObservableBoolean = ObservableBoolean(false)
    var status: ObservableField<String> = ObservableField()
    var loading: ObservableBoolean = ObservableBoolean(false)
    var editable: ObservableBoolean = ObservableBoolean(false)
    var hint: ObservableField<String> = ObservableField()
    var text: ObservableField<String> = ObservableField()

    var showAngle: ObservableBoolean = ObservableBoolean(true)
    var showSeek: ObservableBoolean = ObservableBoolean(false)
    var favorite: ObservableBoolean = ObservableBoolean(false)
}
