/*
 * Holds sign-up form input as data-binding observable fields; the text fields start empty and the
 * type starts at zero.
 */
package com.solmeno.id3.ui.module.login.xmlmodel

import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt

import com.solmeno.id3.ui.base.BaseXmlModel

class SignUpXmlModel : BaseXmlModel() {

    var username = ObservableField("")
    var password = ObservableField("")
    var confirmPassword = ObservableField("")
    var type = ObservableInt(0)
}
