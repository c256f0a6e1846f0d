/*
 * Lets the signed-in user change their password in two steps, tracked in the model's sectionMode.
 * Both the bound done button and the single options-menu item route into checkOldPassword or
 * updatePassword, chosen by sectionMode. A matching old password moves to step 1 and rebuilds the
 * menu. updatePassword sends doRequestUpdatePwd under a loading dialog. Success opens MainActivity
 * and closes this screen, and failure shows the error message.
 */
package com.solmeno.id3.ui.module.user

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.view.Menu
import android.view.MenuItem
import android.view.View
import com.solmeno.id3.sdk.service.ApiException
import com.solmeno.id3.ui.base.BaseBindingActivity
import com.solmeno.id3.ui.databinding.ActivityChangePasswordBinding
import com.solmeno.id3.ui.module.home.MainActivity
import com.solmeno.id3.ui.module.user.xmlmodel.ChangePasswordXmlModel
import com.solmeno.id3.ui.view.CustomDialog
import com.draperhome.app.draper.R
import unnamed.ToastUtils

/**
 * Two-step flow driven by the model's sectionMode field. Step 0 checks the old password. Step 1 checks
 * the new and confirm fields and sends the update request.
 */
class ChangePasswordActivity : BaseBindingActivity<ActivityChangePasswordBinding>() {

    /**
     * This single model instance is given to the binding and read by every handler and menu method
     * below.
     */
    private val changePasswordXmlModel by lazy { ChangePasswordXmlModel() }

    companion object Navigator {
        fun start(activity: Activity) {
            val intent = Intent(activity, ChangePasswordActivity::class.java)
            activity.startActivity(intent)
        }
    }

    override fun getLayoutId(): Int
        = R.layout.activity_change_password

    override fun initView() {

    }

    override fun initData() {
        // The listener passes this as self, and each handler below reads the model through that
        // parameter.
        changePasswordXmlModel.doneClick = View.OnClickListener { onDoneClick(this, it) }
        binding?.setModel(changePasswordXmlModel)
    }

    private fun updatePassword(
        oldPassword: String?,
        newPassword: String?,
        confirmPassword: String?
    ) {
        // The length check applies only to a non-empty new password. For example, "abc1234" (7
        // characters) stops here, while an empty or null value skips this branch and ends at the
        // mismatch message.
        if (!newPassword.isNullOrEmpty() && newPassword.length < 8) {
            CustomDialog.showMessage(
                this,
                getString(R.string.dialog_message_password_at_least_eight)
            )
        } else
            if (!newPassword.isNullOrEmpty() && !confirmPassword.isNullOrEmpty() && newPassword == confirmPassword) {
                this.currentFocus?.let { ToastUtils.hideKeyboard(it) }
                showDefaultLoading()
                // The new password is passed before the old one. The subscription is registered
                // through addSubscription.
                id3Sdk.doRequestUpdatePwd(newPassword, oldPassword)
                    .success { onPasswordUpdated(this, it) }
                    .error { onPasswordUpdateError(this, it) }
                    .also { addSubscription(it) }
            } else {
                // This branch is reached when either field is null or empty, or when the two
                // differ, e.g. "abcd1234" vs "abcd1235".
                CustomDialog.showMessage(
                    this,
                    getString(R.string.dialog_message_password_not_same)
                )
            }
    }

    private fun checkOldPassword(oldPassword: String?) {
        // This is an exact match against id3Sdk.loginInfo[1], so leading or trailing spaces count.
        // That is why onDoneClick warns about them first.
        if (!oldPassword.isNullOrEmpty() && oldPassword == id3Sdk.loginInfo[1]) {
            changePasswordXmlModel.sectionMode.set(1)
            // This makes onCreateOptionsMenu run again, so the Next item becomes Done.
            invalidateOptionsMenu()
        } else {
            CustomDialog.showMessage(
                this,
                getString(R.string.dialog_message_password_not_true)
            )
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        // Clearing lets each rebuild start empty, so the menu always holds exactly one item with
        // id 2.
        menu?.clear()
        if (changePasswordXmlModel.sectionMode.get() == 0) {
            val saveItem: MenuItem? = menu?.add(0, 2, 0, getString(R.string.next))
            saveItem?.setShowAsActionFlags(MenuItem.SHOW_AS_ACTION_IF_ROOM)
        } else {
            val finishItem: MenuItem? = menu?.add(0, 2, 0, getString(R.string.done))
            finishItem?.setShowAsActionFlags(MenuItem.SHOW_AS_ACTION_IF_ROOM)
        }
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The item id is not checked, so any selected item runs the step that sectionMode names.
        // Unlike onDoneClick, this path has no space warning.
        if (changePasswordXmlModel.sectionMode.get() == 0) {
            checkOldPassword(changePasswordXmlModel.firstPassword.get())
            invalidateOptionsMenu()
        } else {
            updatePassword(
                changePasswordXmlModel.firstPassword.get(),
                changePasswordXmlModel.secondPassword.get(),
                changePasswordXmlModel.thirdPassword.get()
            )
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Runs when the user accepts the space warning in step 1. It sends all three fields exactly as
     * entered, spaces included, through the usual length and match checks.
     */
    private fun onConfirmUpdateReminder(
        self: ChangePasswordActivity,
        dialog: DialogInterface?,
        which: Int
    ) {
        self.updatePassword(
            self.changePasswordXmlModel.firstPassword.get(),
            self.changePasswordXmlModel.secondPassword.get(),
            self.changePasswordXmlModel.thirdPassword.get()
        )
    }

    /**
     * Leaves the step and fields unchanged, so the user can edit and try again.
     */
    private fun onCancelUpdateReminder(dialog: DialogInterface?, which: Int) {

    }

    private fun onConfirmOldPasswordReminder(
        self: ChangePasswordActivity,
        dialog: DialogInterface?,
        which: Int
    ) {
        self.checkOldPassword(self.changePasswordXmlModel.firstPassword.get())
    }

    private fun onCancelReminder(dialog: DialogInterface?, which: Int) {

    }

    /**
     * In step 1 the new password is checked for outer spaces first, and the confirm field is
     * checked only if the new one passes. Either warning, once accepted, ends in updatePassword.
     */
    private fun onDoneClick(self: ChangePasswordActivity, v: View) {
        if (self.changePasswordXmlModel.sectionMode.get() == 0) {
            val oldPassword = self.changePasswordXmlModel.firstPassword.get()
            // The field must be non-null here, or !! throws. When ToastUtils.hasOuterSpaces reports the
            // value, the user is asked to confirm before the check runs.
            if (ToastUtils.hasOuterSpaces(oldPassword!!)) {
                CustomDialog.showConfirm(
                    self,
                    self.getString(R.string.reminder),
                    self.getString(R.string.dialog_message_password_first_last_space),
                    self.getString(R.string.yes),
                    { dialog, which -> onConfirmOldPasswordReminder(self, dialog, which) },
                    self.getString(R.string.no),
                    { dialog, which -> onCancelReminder(dialog, which) }
                )
            } else {
                self.checkOldPassword(oldPassword)
            }
        } else {
            val newPassword = self.changePasswordXmlModel.secondPassword.get()
            if (ToastUtils.hasOuterSpaces(newPassword!!)) {
                CustomDialog.showConfirm(
                    self,
                    self.getString(R.string.reminder),
                    self.getString(R.string.dialog_message_password_first_last_space),
                    self.getString(R.string.yes),
                    { dialog, which -> onConfirmUpdateReminder(self, dialog, which) },
                    self.getString(R.string.no),
                    { dialog, which -> onCancelUpdateReminder(dialog, which) }
                )
            } else {
                val confirmPassword = self.changePasswordXmlModel.thirdPassword.get()
                if (ToastUtils.hasOuterSpaces(confirmPassword!!)) {
                    CustomDialog.showConfirm(
                        self,
                        self.getString(R.string.reminder),
                        self.getString(R.string.dialog_message_password_first_last_space),
                        self.getString(R.string.yes),
                        { dialog, which -> onConfirmUpdateReminder(self, dialog, which) },
                        self.getString(R.string.no),
                        { dialog, which -> onCancelUpdateReminder(dialog, which) }
                    )
                } else {
                    // Neither field has outer spaces, so no prompt appears. firstPassword still
                    // holds the old password matched in step 0.
                    self.updatePassword(
                        self.changePasswordXmlModel.firstPassword.get(),
                        newPassword,
                        confirmPassword
                    )
                }
            }
        }
    }

    /**
     * The result value is ignored. Any success hides the loading dialog, opens MainActivity and
     * finishes this activity.
     */
    private fun onPasswordUpdated(self: ChangePasswordActivity, b: Boolean?) {
        self.hideLoadingDialog()
        MainActivity.start(self)
        self.finish()
    }

    private fun onPasswordUpdateError(self: ChangePasswordActivity, e: ApiException?) {
        self.hideLoadingDialog()
        CustomDialog.showMessage(self, e?.message)
    }
}
