package com.solmeno.id3.ui.module.user.xmlmodel

import android.view.View
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import com.solmeno.id3.ui.base.BaseXmlModel

/**
 * Model of the settings screen, under the names its layout binding reads: name and phone are the
 * user's display name and e-mail, head the avatar, pushFlag shows the log-upload row (debug builds),
 * languageIsEn hides the hub-firmware badge.
 */
class SettingXmlModel : BaseXmlModel() {
    val name = ObservableField<String>()
    val phone = ObservableField<String>()
    val head = ObservableField<Any>()
    val version = ObservableField<String>()
    val pushFlag = ObservableBoolean(false)
    val languageIsEn = ObservableBoolean(true)

    var avatarClick: View.OnClickListener? = null
    var profileClick: View.OnClickListener? = null
    var logoutClick: View.OnClickListener? = null
    var gotoChangeName: View.OnClickListener? = null
    var gotoChangePwd: View.OnClickListener? = null
    var updateVersion: View.OnClickListener? = null
    var openPushAlert: View.OnClickListener? = null
}
