/*
 * Signs in with e-mail and password. initData wires the three buttons into the model before
 * binding it. login trims the e-mail but not the password and checks, in order, for an empty
 * e-mail, a malformed e-mail and an empty password. Only then does it send the request. On success
 * it opens MainActivity and finishes; on error it shows the message. The form can also be filled
 * from a result that arrives with request code 1.
 */
package com.solmeno.id3.ui.module.login

import android.app.Activity
import android.content.Intent
import android.view.View
import com.solmeno.id3.ui.base.BaseBindingActivity
import com.solmeno.id3.ui.databinding.ActivitySignInBinding
import com.solmeno.id3.ui.module.home.MainActivity
import com.solmeno.id3.ui.module.login.xmlmodel.SignInXmlModel
import com.solmeno.id3.ui.view.CustomDialog
import com.draperhome.app.draper.R
import unnamed.ToastUtils

/**
 * E-mail and password sign-in. Sign-up returns its account here (request 1, "tag" = e-mail,
 * "object" = password) to fill the form.
 */
class SignInActivity : BaseBindingActivity<ActivitySignInBinding>() {
    companion object {
        fun start(activity: Activity) {
            activity.startActivity(Intent(activity, SignInActivity::class.java))
        }

        /**
         * After leaving the account from the home screens: nothing of the old task stays behind.
         */
        fun startFromHome(activity: Activity) {
            // NEW_TASK together with CLEAR_TASK makes sign-in the only screen in the new task.
            activity.startActivity(Intent(activity, SignInActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
        }
    }

    val xmlModel: SignInXmlModel by lazy { SignInXmlModel() }

    override fun shouldRegisterEventBus(): Boolean = false

    override fun initView() {}

    override fun initData() {
        // The listeners are set before setModel so the layout picks them up when it binds.
        xmlModel.onLogin = View.OnClickListener { login() }
        xmlModel.gotoSignUp = View.OnClickListener { SignUpActivity.start(this) }
        xmlModel.gotoForgetPwd = View.OnClickListener { ForgotPasswordActivity.start(this) }
        binding?.setModel(xmlModel)
    }

    fun login() {
        val email = xmlModel.phoneField.get()!!.trim()
        // The password is not trimmed, so " pw " is sent with its spaces.
        val password = xmlModel.passwordField.get()!!
        if (email.isEmpty()) {
            CustomDialog.showMessage(this, getString(R.string.enter_your_email_address))
            return
        }
        if (!ToastUtils.isValidEmail(email)) {
            CustomDialog.showMessage(this, getString(R.string.dialog_message_invalid_email))
            return
        }
        if (password.isEmpty()) {
            CustomDialog.showMessage(this, getString(R.string.enter_your_password))
            return
        }
        currentFocus?.let { ToastUtils.hideKeyboard(it) }
        showDefaultLoading()
        addSubscription(id3Sdk.doRequestLogin(email, password).success {
            hideLoadingDialog()
            // Finishing after starting MainActivity keeps Back from returning to sign-in.
            MainActivity.start(this)
            finish()
        }.error {
            hideLoadingDialog()
            CustomDialog.showMessage(this, it?.message)
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a RESULT_OK reply to request 1 that carries data fills the form; any other result
        // leaves the fields as they are.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK && data != null) {
            xmlModel.phoneField.set(data.getStringExtra("tag"))
            xmlModel.passwordField.set(data.getStringExtra("object"))
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_sign_in
}
