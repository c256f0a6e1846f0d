package com.solmeno.id3.ui.module.login.xmlmodel

import android.view.View
import androidx.databinding.ObservableField

import com.solmeno.id3.ui.base.BaseXmlModel

class SignInXmlModel : BaseXmlModel() {

    /**
     * The e-mail goes in phoneField; both fields start as empty strings, never null.
     */
    var phoneField = ObservableField("")
    var passwordField = ObservableField("")

    var onLogin: View.OnClickListener? = null
    var gotoForgetPwd: View.OnClickListener? = null
    var gotoSignUp: View.OnClickListener? = null
}
