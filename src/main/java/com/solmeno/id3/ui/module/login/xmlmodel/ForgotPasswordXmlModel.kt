/*
 * Holds the email entered for a password reset as a data-binding observable field.
 */
package com.solmeno.id3.ui.module.login.xmlmodel

import androidx.databinding.BaseObservable
import androidx.databinding.ObservableField

class ForgotPasswordXmlModel : BaseObservable() {

    var email = ObservableField("")
}
