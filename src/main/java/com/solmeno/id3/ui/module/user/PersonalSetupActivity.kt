/*
 * Shows and edits the current user's profile. initData copies id3Sdk.curUser's display name, logo
 * and email into a PersonalSetupXmlModel, wires five click listeners and binds the model. A new
 * photo goes from the camera or gallery to PictureCropActivity, then through onActivityResult to
 * an upload whose returned string lands in nicknameField. Name edits run through NameActivity and
 * updateUserName. The other handlers change the password, sign out or delete the account, each
 * registering its request with addSubscription.
 */
package com.solmeno.id3.ui.module.user

import android.Manifest
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.view.View
import com.solmeno.id3.sdk.data.User
import com.solmeno.id3.sdk.service.ApiException
import com.solmeno.id3.sdk.utils.ContextFileUtils
import com.solmeno.id3.ui.base.BaseBindingActivity
import com.solmeno.id3.ui.databinding.ActivityPersonalSetupBinding
import com.solmeno.id3.ui.module.home.MainActivity
import com.solmeno.id3.ui.module.home.NameActivity
import com.solmeno.id3.ui.module.home.PictureCropActivity
import com.solmeno.id3.ui.module.user.xmlmodel.PersonalSetupXmlModel
import com.solmeno.id3.ui.view.BottomMenuDialog
import com.solmeno.id3.ui.view.CustomDialog
import com.draperhome.app.draper.R
import java.io.File
import pub.devrel.easypermissions.EasyPermissions
import unnamed.DeviceUtils
import unnamed.ContextUtils
import unnamed.PermissionRequester
import unnamed.ToastUtils

/**
 * Request codes 256 (camera) and 257 (gallery) must stay distinct from 1 (name result) and
 * PictureCropActivity.REQUEST_CODE, because onActivityResult tells the results apart only by code.
 */
class PersonalSetupActivity : BaseBindingActivity<ActivityPersonalSetupBinding>() {
    /**
     * Set before the camera starts (the file it writes to) or from the gallery result, then handed
     * to the crop screen. It stays null until one of these happens.
     */
    private var photoUri: Uri? = null
    private val cameraRequestCode: Int = 256
    private val pickImageRequestCode: Int = 257

    private val personalSetupXmlModel by lazy { PersonalSetupXmlModel() }

    companion object Navigator {
        fun start(activity: Activity) {
            val intent = Intent(activity, PersonalSetupActivity::class.java)
            activity.startActivity(intent)
        }
    }

    override fun getLayoutId(): Int
        = R.layout.activity_personal_setup

    override fun initView() {

    }

    override fun initData() {
        // 显示名称
        personalSetupXmlModel.phoneField.set(
            DeviceUtils.getUserDisplayName(
                id3Sdk.curUser
            )
        )
        // 用户图标
        personalSetupXmlModel.nicknameField.set(id3Sdk.curUser?.logo)
        // 电邮
        personalSetupXmlModel.emailField.set(id3Sdk.curUser?.email)
        // As wired here, avatarClick opens the name editor, emailClick opens the photo menu, and
        // nicknameClick opens the account-deletion dialog.
        personalSetupXmlModel.avatarClick = View.OnClickListener { onNameClick(this, it) }
        personalSetupXmlModel.emailClick = View.OnClickListener { onIconClick(this, it) }
        personalSetupXmlModel.passwordClick = View.OnClickListener { onChangePasswordClick(this, it) }
        personalSetupXmlModel.logoutClick = View.OnClickListener { onSignOutClick(this, it) }
        personalSetupXmlModel.nicknameClick = View.OnClickListener { onCancellationClick(this, it) }
        binding?.setModel(personalSetupXmlModel)
    }

    /**
     * Deletion starts only from the red delete button; cancel does nothing.
     */
    private fun showCancellationDialog() {
        CustomDialog.showDestructive(
            this,
            getString(R.string.dialog_cancellation_title),
            ContextUtils.getColor(this, R.color.red),
            getString(R.string.dialog_cancellation_message),
            getString(R.string.delete),
            { dialog, which -> onConfirmDestroyAccount(this, dialog, which) },
            getString(R.string.cancel),
            { dialog, which -> onCancelDestroyAccount(dialog, which) }
        )
    }

    // 显示拍照弹框提示
    private fun showPhotoMenu() {
        // The two items start activities for result with codes 256 and 257. The dialog's title
        // uses the cancel string.
        BottomMenuDialog.Builder()
            .setTitle(getString(R.string.cancel))
            .addItemDefault(getString(R.string.take_photo)) { onTakePhotoClick(this, it) }
            .addItemDefault(getString(R.string.photo_library)) { onPickPhotoClick(this, it) }
            .setShowDivider(true)
            .build()
            .showDialog(supportFragmentManager)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Results other than RESULT_OK are ignored for every request code.
        if (RESULT_OK == resultCode) {
            // Code 1 expects the new name in the "object" extra; a missing extra sets phoneField
            // to null.
            if (requestCode == 1) {
                val name: String? = data?.getStringExtra("object")
                personalSetupXmlModel.phoneField.set(name)
            } else if (requestCode == cameraRequestCode) {
                // The camera received photoUri as EXTRA_OUTPUT, so the result intent is not read
                // and the image is already at that Uri.
                cropPhoto(photoUri)
            } else if (requestCode == pickImageRequestCode) {
                // A gallery result without a Uri leaves photoUri unchanged and starts no crop.
                if (data?.data != null) {
                    photoUri = data.data
                    cropPhoto(photoUri)
                }
            } else if (requestCode == PictureCropActivity.REQUEST_CODE) {
                if (data != null) {
                    // The crop screen returns the cropped file's path in "object", and that path
                    // is what gets uploaded.
                    val objectPath: String? =
                        data.getStringExtra("object")
                    uploadLogo(objectPath)
                }
            }
        }
    }

    private fun signOut() {
        // Logout uses loginInfo[0]. Navigation below happens as soon as the request starts, and
        // its success and error callbacks do nothing.
        id3Sdk.doRequestLogout(id3Sdk.loginInfo[0])
            .success(this::onSignOutSuccess)
            .error(this::onSignOutError)
            .also { addSubscription(it) }
        MainActivity.startFromHome(this)
        this.finish()
    }

    private fun uploadLogo(objectPath: String?) {
        // The loading dialog shown here is hidden by onLogoUploaded or onLogoUploadError.
        showDefaultLoading()
        id3Sdk.doRequestUploadUserLogo(File(objectPath))
            .success { onLogoUploaded(this, it) }
            .error { onLogoUploadError(this, it) }
            .also { addSubscription(it) }
    }

    private fun updateUserName(name: String?) {
        // Only the first of the nine arguments, the name, is set; the rest are null.
        id3Sdk.doRequestUpdateUserInfo(
            name, null, null, null,
            null, null, null, null, null
        )
            .success { onUserInfoUpdated(this, name, it) }
            .error { onUserInfoUpdateError(it) }
            .also { addSubscription(it) }
    }

    private fun cropPhoto(photoUri: Uri?) {
        // 将拍照、相册中回传的Uri交给剪切页面
        PictureCropActivity.start(this, photoUri)
    }

    private fun openChangePassword() {
        ChangePasswordActivity.start(this)
    }

    /**
     * 跳转到修改名称的界面
     */
    private fun openNameEditor() {
        // Passes the current display name and 0. The lambda runs updateUserName with the entered
        // name, and the outcome reaches NameActivity through getNoti().
        NameActivity.start(
            this,
            personalSetupXmlModel.phoneField.get(),
            0
        ) { name -> updateUserName(name) }
    }

    private fun onConfirmDestroyAccount(
        self: PersonalSetupActivity,
        dialog: DialogInterface?,
        which: Int
    ) {
        // Passes loginInfo[0], loginInfo[1] and true. No loading dialog is shown for this request.
        self.id3Sdk.destroyGdprRelatedUserAccout(
            self.id3Sdk.loginInfo[0],
            self.id3Sdk.loginInfo[1],
            true
        )
            .success { onAccountDestroyed(self, it) }
            .error { onAccountDestroyError(self, it) }
            .also { self.addSubscription(it) }
    }

    private fun onAccountDestroyed(self: PersonalSetupActivity, it: Boolean?) {
        MainActivity.startFromHome(self)
        self.finish()
    }

    private fun onAccountDestroyError(self: PersonalSetupActivity, it: ApiException) {
        CustomDialog.showMessage(self, it.message)
    }

    private fun onCancelDestroyAccount(dialog: DialogInterface?, which: Int) {

    }

    private fun onNameClick(self: PersonalSetupActivity, it: View) {
        self.openNameEditor()
    }

    private fun onIconClick(self: PersonalSetupActivity, it: View) {
        self.showPhotoMenu()
    }

    private fun onTakePhotoClick(self: PersonalSetupActivity, it: View) {
        val writeExternalStorage = Manifest.permission.WRITE_EXTERNAL_STORAGE
        val camera = Manifest.permission.CAMERA
        // Both permissions are required. If either is missing, both are requested under code 102,
        // and this call does not open the camera.
        if (EasyPermissions.hasPermissions(self, writeExternalStorage)
            && EasyPermissions.hasPermissions(self, camera)
        ) {
            // From Android Q the file goes in the app-specific Pictures folder from
            // ContextFileUtils; earlier versions use the public DCIM folder. Both name it with the
            // current milliseconds plus ".png".
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val cameraOutputFileUrl = File(
                    ContextFileUtils.getPrivateFilePath(self, Environment.DIRECTORY_PICTURES) +
                            File.separator + System.currentTimeMillis() + ".png"
                )
                self.photoUri = ToastUtils.getUriForFile(self, cameraOutputFileUrl)
                val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, self.photoUri)
                self.startActivityForResult(takePictureIntent, self.cameraRequestCode)
            } else {
                val cameraOutputFileUrl = File(
                    Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM)
                        .toString() + File.separator
                            + System.currentTimeMillis() + ".png"
                )
                self.photoUri = ToastUtils.getUriForFile(self, cameraOutputFileUrl)
                val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, self.photoUri)
                self.startActivityForResult(takePictureIntent, self.cameraRequestCode)
            }
        } else {
            PermissionRequester.request(
                self,
                102,
                arrayOf(writeExternalStorage, camera),
                null
            )
        }
    }

    private fun onPickPhotoClick(self: PersonalSetupActivity, it: View) {
        // Uses ACTION_PICK on the external images collection. The chosen Uri returns in data.data
        // under code 257.
        val pictureIntent = Intent(Intent.ACTION_PICK, null)
        pictureIntent.setDataAndType(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            "image/*"
        )
        self.startActivityForResult(pictureIntent, self.pickImageRequestCode)
    }

    private fun onLogoUploaded(self: PersonalSetupActivity, it: String?) {
        self.hideLoadingDialog()
        // The returned string goes into nicknameField, the same field initData fills from
        // curUser.logo.
        self.personalSetupXmlModel.nicknameField.set(it)
    }

    private fun onLogoUploadError(self: PersonalSetupActivity, it: ApiException?) {
        self.hideLoadingDialog()
        CustomDialog.showMessage(self, it?.message)
    }

    private fun onUserInfoUpdated(self: PersonalSetupActivity, name: String?, it: User?) {
        // Signals success to the name editor, if a notifier is registered, then shows the new
        // name.
        NameActivity.getNoti()?.ok?.invoke()
        self.personalSetupXmlModel.phoneField.set(name)
    }

    private fun onUserInfoUpdateError(it: ApiException?) {
        // Passes the message, possibly null, to the name editor's fail callback.
        NameActivity.getNoti()?.fail?.invoke(it?.message)
    }

    private fun onSignOutClick(self: PersonalSetupActivity, it: View) {
        self.signOut()
    }

    private fun onSignOutSuccess(it: Boolean?) {

    }

    private fun onSignOutError(it: ApiException?) {

    }

    private fun onChangePasswordClick(self: PersonalSetupActivity, it: View) {
        self.openChangePassword()
    }

    private fun onCancellationClick(self: PersonalSetupActivity, it: View) {
        self.showCancellationDialog()
    }
}
