/*
 * Validates the typed e-mail, trimmed, in two steps: empty first, then malformed. Only then does
 * it hide the keyboard and send the reset request. Submission is driven by the Done menu item with
 * id 2. On success a dialog is shown, and the screen finishes only when its button is tapped. On
 * error the message is shown and the form stays open.
 */
package com.solmeno.id3.ui.module.login

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.view.Menu
import android.view.MenuItem
import com.solmeno.id3.ui.base.BaseBindingActivity
import com.solmeno.id3.ui.databinding.ActivityForgotPasswordBinding
import com.solmeno.id3.ui.module.login.xmlmodel.ForgotPasswordXmlModel
import com.solmeno.id3.ui.view.CustomDialog
import com.draperhome.app.draper.R
import unnamed.ToastUtils

/**
 * Asks the cloud to send a password reset to the typed e-mail.
 */
class ForgotPasswordActivity : BaseBindingActivity<ActivityForgotPasswordBinding>() {
    companion object {
        fun start(activity: Activity) {
            activity.startActivity(Intent(activity, ForgotPasswordActivity::class.java))
        }
    }

    /**
     * Created on first use; initData binds it to the layout, and onSubmit reads the e-mail from
     * it.
     */
    val xmlModel: ForgotPasswordXmlModel by lazy { ForgotPasswordXmlModel() }

    override fun shouldRegisterEventBus(): Boolean = false

    override fun initView() {}

    override fun initData() {
        binding?.setModel(xmlModel)
    }

    fun onSubmit() {
        val email = xmlModel.email.get()!!.trim()
        if (email.isEmpty()) {
            CustomDialog.showMessage(this, getString(R.string.enter_your_email_address))
            return
        }
        if (!ToastUtils.isValidEmail(email)) {
            CustomDialog.showMessage(this, getString(R.string.dialog_message_invalid_email))
            return
        }
        currentFocus?.let { ToastUtils.hideKeyboard(it) }
        showDefaultLoading()
        addSubscription(id3Sdk.doRequestForgetPwd(email).success {
            hideLoadingDialog()
            // finish is tied to the dialog button, so the confirmation stays visible until the
            // user dismisses it.
            CustomDialog.showDialog(this, getString(R.string.success), getString(R.string.reset_password_email_sent),
                getString(R.string.go_it), DialogInterface.OnClickListener { _, _ -> finish() })
        }.error {
            hideLoadingDialog()
            CustomDialog.showMessage(this, it?.message)
        })
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menu?.add(0, 2, 0, getString(R.string.done))?.setShowAsActionFlags(MenuItem.SHOW_AS_ACTION_IF_ROOM)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // After submitting, the call still falls through to super, and super's return value
        // decides whether the item counts as handled.
        if (item.itemId == 2) onSubmit()
        return super.onOptionsItemSelected(item)
    }

    override fun getLayoutId(): Int = R.layout.activity_forgot_password
}
