/*
 * Runs a two-step sign-up form whose step is held in xmlModel.type. At step 0 it validates the
 * email and asks the SDK whether an account already exists; if none does, it moves to step 1. At
 * step 1 it validates the passwords and registers the account, then hands the credentials back to
 * the caller as the activity result. The single action-bar item drives both steps through
 * onSubmit, and the step value decides whether that item reads "next" or "done".
 */
package com.solmeno.id3.ui.module.login

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.view.Menu
import android.view.MenuItem
import com.solmeno.id3.ui.base.BaseBindingActivity
import com.solmeno.id3.ui.databinding.ActivitySignUpBinding
import com.solmeno.id3.ui.module.login.xmlmodel.SignUpXmlModel
import com.solmeno.id3.ui.view.CustomDialog
import com.draperhome.app.draper.R
import unnamed.ToastUtils

class SignUpActivity : BaseBindingActivity<ActivitySignUpBinding>() {
    companion object {
        fun start(activity: Activity) {
            // Request code 1; on success the caller gets RESULT_OK with the username under "tag"
            // and the password under "object".
            activity.startActivityForResult(Intent(activity, SignUpActivity::class.java), 1)
        }
    }

    override fun initTitleBar() {
        super.initTitleBar()
        binding?.titlebar?.titleBack?.text = getString(R.string.back)
    }

    override fun initData() {
        // invalidateOptionsMenu makes the action item's label match whatever step the model starts
        // in.
        binding?.setModel(xmlModel)
        invalidateOptionsMenu()
    }

    /**
     * Checks run in a fixed order: an empty email is rejected before its format is checked, and no
     * request is sent unless both checks pass.
     */
    fun checkEmailExists(email: String) {
        if (email.isEmpty()) {
            CustomDialog.showMessage(this, getString(R.string.enter_your_email_address))
            return
        }
        if (!ToastUtils.isValidEmail(email)) {
            CustomDialog.showMessage(this, getString(R.string.dialog_message_invalid_email))
            return
        }
        //隐藏键盘
        currentFocus?.let { ToastUtils.hideKeyboard(it) }
        showDefaultLoading()
        val observable = id3Sdk.doRequestAccountExist(email).success {
            hideLoadingDialog()
            // True means the email is already registered, so the form stays at step 0.
            if (it) {
                CustomDialog.showMessage(this, getString(R.string.dialog_message_account_exist))
            } else {
                // Moving to step 1 shows the password fields, and the menu must be rebuilt so the
                // item changes from "next" to "done".
                xmlModel.type.set(1)
                invalidateOptionsMenu()
            }
        }.error {
            hideLoadingDialog()
            // The loading dialog is hidden on both paths, so a failed request never leaves the
            // spinner showing.
            CustomDialog.showMessage(this, it?.message)
        }
        addSubscription(observable)
    }

    fun onSubmit() {
        // Only type 0 and type 1 are handled; any other value makes the tap do nothing.
        if (xmlModel.type.get() == 0) {
            checkEmailExists(xmlModel.username.get()!!.trim())
        } else if (xmlModel.type.get() == 1) {
            // Leading or trailing spaces in either password only raise a warning. "Yes" registers
            // with the passwords exactly as typed, and "No" does nothing, leaving the user on the
            // form.
            if (ToastUtils.hasOuterSpaces(xmlModel.password.get()!!) || ToastUtils.hasOuterSpaces(xmlModel.confirmPassword.get()!!)) {
                CustomDialog.showDialog(this,
                    getString(R.string.reminder),
                    getString(R.string.dialog_message_password_first_last_space),
                    getString(R.string.yes),
                    positiveButtonListener = DialogInterface.OnClickListener { p0, p1 ->
                        register(xmlModel.username.get()!!.trim(), xmlModel.password.get()!!, xmlModel.confirmPassword.get()!!)
                    }, negativeButtonString = getString(R.string.no), negativeButtonListener = DialogInterface.OnClickListener { p0, p1 ->
                    })
            } else {
                register(xmlModel.username.get()!!.trim(), xmlModel.password.get()!!, xmlModel.confirmPassword.get()!!)
            }
        }
    }

    /**
     * Checks run in order: empty, then shorter than 8 characters (a 7-character "abc1234" is
     * rejected), then mismatch. Only the password's length is checked, but the equality check
     * makes the confirmation meet the same minimum.
     */
    fun register(username: String, password: String, confirmPassword: String) {
        if (password.isEmpty() || confirmPassword.isEmpty()) {
            CustomDialog.showMessage(this, getString(R.string.enter_your_password))
            return
        } else if (password.length < 8) {
            CustomDialog.showMessage(this, getString(R.string.dialog_message_password_at_least_eight))
            return
        }
        if (password != confirmPassword) {
            CustomDialog.showMessage(this, getString(R.string.dialog_message_password_not_same))
            return
        }

        //隐藏键盘
        currentFocus?.let { ToastUtils.hideKeyboard(it) }
        showDefaultLoading()
        val observable = id3Sdk.doRequestRegist(username, password).success {
            hideLoadingDialog()
            // The result is set and the screen closed only after the user dismisses the success
            // dialog.
            CustomDialog.showDialog(this, getString(R.string.success), getString(R.string.register_successful), getString(R.string.go_it), positiveButtonListener = DialogInterface.OnClickListener { _, _ ->
                val intent = Intent()
                // These values are read again from the model rather than taken from the
                // parameters; the password goes back untrimmed, as it was registered.
                intent.putExtra("tag", xmlModel.username.get()!!.trim())
                intent.putExtra("object", xmlModel.password.get()!!)
                setResult(Activity.RESULT_OK, intent)
                finish()
            })
        }.error {
            hideLoadingDialog()
            CustomDialog.showMessage(this, it.message)
        }
        addSubscription(observable)
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        // The menu is cleared first so each rebuild leaves exactly one item, with id 2.
        menu?.clear()
        if (xmlModel.type.get() == 0) {
            menu?.add(0, 2, 0, getString(R.string.next))?.setShowAsActionFlags(MenuItem.SHOW_AS_ACTION_IF_ROOM)
        } else {
            menu?.add(0, 2, 0, getString(R.string.done))?.setShowAsActionFlags(MenuItem.SHOW_AS_ACTION_IF_ROOM)
        }
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Every item selection submits, whichever item was tapped.
        onSubmit()
        return super.onOptionsItemSelected(item)
    }

    /**
     * Lazy creation gives initData, onSubmit and the menu code one shared model instance.
     */
    val xmlModel: SignUpXmlModel by lazy { SignUpXmlModel() }
    override fun initView() {
    }

    override fun getLayoutId(): Int = R.layout.activity_sign_up
}
