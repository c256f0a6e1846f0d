package com.solmeno.id3.ui.module.user.xmlmodel

import android.view.View
import androidx.databinding.ObservableField
import com.solmeno.id3.ui.base.BaseXmlModel

/**
 * Model of the personal setup screen, under the names its layout binding reads: phoneField is the
 * display name, nicknameField the avatar picture, emailField the e-mail.
 */
class PersonalSetupXmlModel : BaseXmlModel() {
    val phoneField = ObservableField<String>()
    val nicknameField = ObservableField<String>()
    val emailField = ObservableField<String>()

    var avatarClick: View.OnClickListener? = null
    var emailClick: View.OnClickListener? = null
    var passwordClick: View.OnClickListener? = null
    var nicknameClick: View.OnClickListener? = null
    var logoutClick: View.OnClickListener? = null
}
