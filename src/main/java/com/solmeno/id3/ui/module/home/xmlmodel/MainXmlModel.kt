/*
 * Holds observable state for one data-bound view: a selected and an editing flag, name, subtitle
 * and status strings, and an icon drawable, plus a set of click listeners. Setting an Observable
 * field notifies bound views at once. The listener vars are plain properties without notification,
 * so a binding uses whichever listener was assigned when it last evaluated.
 */
package com.solmeno.id3.ui.module.home.xmlmodel

import android.graphics.drawable.Drawable
import android.view.View
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import com.solmeno.id3.ui.base.BaseXmlModel

class MainXmlModel : BaseXmlModel() {

    /**
     * selected and editing both start false, so a fresh model shows neither state until one is
     * set.
     */
    val selected: ObservableBoolean = ObservableBoolean(false)

    val name: ObservableField<String> = ObservableField("")

    val subtitle: ObservableField<String> = ObservableField("")

    val status: ObservableField<String> = ObservableField("")

    val editing: ObservableBoolean = ObservableBoolean(false)

    /**
     * Starts null, since no default drawable is supplied here.
     */
    val icon: ObservableField<Drawable> = ObservableField()

    var onTransClick: View.OnClickListener? = null

    var settingClick: View.OnClickListener? = null

    var locationClick: View.OnClickListener? = null

    var hubClick: View.OnClickListener? = null

    var roomClick: View.OnClickListener? = null

    var deviceClick: View.OnClickListener? = null

    var sceneClick: View.OnClickListener? = null

    var timerClick: View.OnClickListener? = null

    var integrationClick: View.OnClickListener? = null

    var addClick: View.OnClickListener? = null

}
