/*
 * Bundles observable display values with five row click listeners for a data-bound layout. Setting
 * any ObservableField pushes the new value to bound views. The listeners are plain properties, so
 * reassigning one after binding raises no change notification by itself.
 */
package com.solmeno.id3.ui.module.home.xmlmodel

import android.view.View
import androidx.databinding.ObservableField
import com.solmeno.id3.ui.base.BaseXmlModel

class FragmentSettingXmlModel : BaseXmlModel() {

    /**
     * Typed Any and starting null, so whatever reads it must accept any object or nothing.
     */
    val avatar: ObservableField<Any> = ObservableField()

    val title: ObservableField<String> = ObservableField("")

    val value: ObservableField<String> = ObservableField("")

    val summary: ObservableField<String> = ObservableField("")

    var profileClickListener: View.OnClickListener? = null

    var secondRowClickListener: View.OnClickListener? = null

    var thirdRowClickListener: View.OnClickListener? = null

    var fourthRowClickListener: View.OnClickListener? = null

    var fifthRowClickListener: View.OnClickListener? = null

}
