/*
 * Settings screen that shows the current user's name, avatar, email and app version from id3Sdk,
 * and binds click handlers on a SettingXmlModel that open other screens, upload logs or change the
 * avatar. Changing the avatar takes this path: the bottom dialog opens the camera or gallery,
 * onActivityResult sends the image Uri to PictureCropActivity, and the crop result's file path
 * goes to uploadUserLogo. photoUri carries the image between these steps and is saved with the
 * instance state. Each onStart refreshes the badge from network state and recomputes the hub
 * update flag.
 */
package com.solmeno.id3.ui.module.user

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.preference.PreferenceManager
import android.provider.MediaStore
import android.view.View

import com.solmeno.id3.sdk.data.Device
import com.solmeno.id3.sdk.utils.ContextFileUtils
import com.solmeno.id3.sdk.utils.Utils
import com.solmeno.id3.ui.base.BaseBindingActivity
import com.solmeno.id3.ui.databinding.ActivitySettingBinding
import com.solmeno.id3.ui.module.feedback.FeedbackActivity
import com.solmeno.id3.ui.module.getui.PushMessagesActivity
import com.solmeno.id3.ui.module.home.PictureCropActivity
import com.solmeno.id3.ui.module.integration.SystemIntegrationActivity
import com.solmeno.id3.ui.module.location.LocationManageActivity
import com.solmeno.id3.ui.module.user.xmlmodel.SettingXmlModel
import com.solmeno.id3.ui.view.BadgeView
import com.solmeno.id3.ui.view.BottomMenuDialog
import com.solmeno.id3.ui.view.CustomDialog
import com.draperhome.app.draper.R

import java.io.File

import pub.devrel.easypermissions.EasyPermissions

import unnamed.ContextUtils
import unnamed.DeviceUtils
import unnamed.DisplayUtils
import unnamed.NetworkState
import unnamed.PermissionRequester
import unnamed.ToastUtils

class SettingActivity : BaseBindingActivity<ActivitySettingBinding>() {

    /**
     * Starts the screen with a bare Intent and no extras, so initData reads everything it shows
     * from id3Sdk rather than from the Intent.
     */
    object Launcher {
        fun start(activity: Activity) {
            activity.startActivity(Intent(activity, SettingActivity::class.java))
        }
    }

    companion object {
        /**
         * Other screens open this one through SettingActivity.launcher.start(activity).
         */
        val launcher = Launcher
    }

    /**
     * onActivityResult checks request codes in a fixed order (1, camera, this one, then the crop
     * code), so a code equal to an earlier branch's value would be taken by that branch.
     */
    private val pickImageRequestCode = 257
    /**
     * Created on first use from onStart, attached to the same linearLayout that opens the push
     * messages screen.
     */
    private val badgeView: BadgeView by lazy {
        BadgeView(this, binding?.linearLayout)
    }
    /**
     * Holds the camera's output target, or the gallery result once one is picked; restored in
     * onRestoreInstanceState so the crop step still has it if the activity was recreated while the
     * camera app ran.
     */
    private var photoUri: Uri? = null
    private val cameraRequestCode = 256

    /**
     * One instance is bound to the layout in initData and changed later by the upload and
     * hub-check code, so those changes show through the binding.
     */
    private val settingModel: SettingXmlModel by lazy {
        SettingXmlModel()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_setting
    }

    override fun initData() {
        settingModel.name.set(DeviceUtils.getUserDisplayName(id3Sdk.curUser))
        settingModel.head.set(id3Sdk.curUser?.logo)
        // The phone field is filled from the user's email; curUser may be null, which leaves these
        // fields null.
        settingModel.phone.set(id3Sdk.curUser?.email)
        settingModel.avatarClick = View.OnClickListener {
            showPhotoPickerDialog()
        }

        settingModel.profileClick = View.OnClickListener {
            openPersonalSetup()
        }

        settingModel.logoutClick = View.OnClickListener {
            openLocationManage()
        }

        settingModel.gotoChangeName = View.OnClickListener {
            openSystemIntegration()
        }

        // Reads this app's own package; versionName can be null and is set as is.
        val packageInfo = packageManager.getPackageInfo(packageName, 0)
        settingModel.version.set(packageInfo?.versionName)
        settingModel.updateVersion = View.OnClickListener {
            openAbout()
        }

        settingModel.openPushAlert = View.OnClickListener {
            uploadLog()
        }

        settingModel.gotoChangePwd = View.OnClickListener {
            openFeedback()
        }

        binding?.linearLayout?.setOnClickListener {
            openPushMessages()
        }

        // pushFlag takes the result of Utils.isDebug().
        settingModel.pushFlag.set(Utils.isDebug())
        binding?.setModel(settingModel)
    }

    private fun showBadge() {
        badgeView.setBadgeBg(ContextUtils.getDrawable(this, R.drawable.ic_badge))
        badgeView.setBadgePosition(1)
        // 8dp is converted to pixels for the screen density, for example 16px at density 2.
        badgeView.setBadgeMargin(0, DisplayUtils.dp2px(this, 8f))
        badgeView.show()
    }

    // Looks for online hubs in the user's own homes whose firmware is older than 0.6.8
    private fun checkHubFirmwareUpdate() {
        val updateHubs = ArrayList<Device>()
        // Homes with isShared set are skipped, and only online hosts are checked; a null or empty
        // fwVersion is skipped before compareVersions is called, and a hub is counted only when
        // compareVersions returns a negative value.
        id3Sdk.homeList.filter { !it.isShared }.forEach {
            val hosts = id3Sdk.getHostList(it.code).filter { device ->
                device.isOnline
            }
            hosts.forEach { device ->
                if (!device.fwVersion.isNullOrEmpty() && DeviceUtils.compareVersions(device.fwVersion, "0.6.8") < 0) {
                    updateHubs.add(device)
                }
            }
        }
        // The stored preference and settingModel.languageIsEn always end up holding opposite values:
        // outdated hubs give preference true and model false.
        if (updateHubs.size > 0) {
            val preferences: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(this)
            preferences.edit().putBoolean("hubUpdate", true).apply()
            // onStart calls this on the main thread, so the block runs at once; the else branch
            // sets the model directly.
            runOnUiThread {
                settingModel.languageIsEn.set(false)
            }
        } else {
            settingModel.languageIsEn.set(true)
            val preferences: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(this)
            preferences.edit().putBoolean("hubUpdate", false).apply()
        }
    }

    private fun updateBadgeVisibility() {
        // Checked only on each onStart, so a network change while the screen is visible doesn't
        // update the badge.
        if (NetworkState.get().isConnected) {
            showBadge()
        } else {
            badgeView.hide()
        }
    }


    private fun showPhotoPickerDialog() {
        BottomMenuDialog.Builder()
            .setTitle(getString(R.string.cancel))
            .addItemDefault(
                getString(R.string.take_photo)
            ) {
                // Both storage write and camera permission must be held; otherwise request code
                // 102 is used and the camera is not opened in this branch, so the user taps the
                // item again.
                if (EasyPermissions.hasPermissions(
                        this,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    ) && EasyPermissions.hasPermissions(this, Manifest.permission.CAMERA)
                ) {
                    val imgPath: String
                    // From Android Q the file goes in the app's private Pictures directory, before
                    // that in public DCIM, named with the current millisecond time plus ".png".
                    imgPath = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        ContextFileUtils.getPrivateFilePath(
                            this, Environment.DIRECTORY_PICTURES
                        ) + File.separator + System.currentTimeMillis() + ".png"
                    } else {
                        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM)
                            .toString() + File.separator + System.currentTimeMillis() + ".png"
                    }
                    photoUri = ToastUtils.getUriForFile(this, File(imgPath))
                    val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                    // With EXTRA_OUTPUT the camera writes to photoUri and the result Intent may
                    // carry no data, which is why the camera branch crops photoUri instead.
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri)
                    startActivityForResult(intent, cameraRequestCode)
                } else {
                    PermissionRequester.request(
                        this,
                        102,
                        arrayOf(
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.CAMERA
                        ),
                        null
                    )
                }
            }
            .addItemDefault(
                getString(R.string.photo_library)
            ) {
                // The picked image's Uri comes back as data.data, which the pick branch checks for
                // null.
                val getImageByAlbum = Intent(Intent.ACTION_PICK, null)
                getImageByAlbum.setDataAndType(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    "image/*"
                )
                startActivityForResult(getImageByAlbum, pickImageRequestCode)
            }
            .setShowDivider(true)
            .build()
            .showDialog(supportFragmentManager)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Results other than RESULT_OK are ignored here and only passed to super.
        if (resultCode == RESULT_OK) {
            if (requestCode == 1) {
                settingModel.name.set(data?.getStringExtra("object"))
            } else if (requestCode == cameraRequestCode) {
                startPictureCrop(photoUri)
            } else if (requestCode == pickImageRequestCode) {
                val selectedUri = data?.data
                if (selectedUri != null) {
                    photoUri = selectedUri
                    startPictureCrop(photoUri)
                }
            } else if (requestCode == PictureCropActivity.REQUEST_CODE && data != null) {
                // The crop screen's "object" extra is expected to hold the cropped file path; the
                // !! throws if it is missing.
                uploadUserLogo(data.getStringExtra("object")!!)
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Written after super so the Uri sits in the same bundle that onRestoreInstanceState reads
        // back.
        outState.putParcelable("photoUri", photoUri)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        photoUri = savedInstanceState.getParcelable("photoUri")
    }

    override fun onStart() {
        super.onStart()
        // Runs on every return to this screen, so the badge and hub flag reflect the state after
        // other screens were visited.
        updateBadgeVisibility()
        checkHubFirmwareUpdate()
    }

    // Uploads the app log, then the logs of all hubs and standalone devices
    private fun uploadLog() {
        // One loading dialog covers both chained requests; each end path hides it: app log error,
        // or device log success or error.
        showDefaultLoading()
        addSubscription(id3Sdk.doRequestUploadLog()
            .success {
                val devices = arrayListOf<Device>()
                // Unlike the hub check, every home is used here, shared ones included, and hosts
                // are not filtered by isOnline; only devices with isSingleItem set are added from
                // each home.
                id3Sdk.homeList.forEach {
                    devices.addAll(id3Sdk.getHostList(it.code))
                    id3Sdk.getDeviceListInHome(it.code).forEach { device ->
                        if (device.isSingleItem) {
                            devices.add(device)
                        }
                    }
                }
                addSubscription(id3Sdk.doRequestUploadDeviceLog(devices)
                    .success {
                        hideLoadingDialog()
                        // The device log success and error paths both end the same way, with a
                        // toast and no error dialog.
                        ContextUtils.showToast(this)
                    }
                    .error {
                        hideLoadingDialog()
                        ContextUtils.showToast(this)
                    })
            }.error {
                hideLoadingDialog()
                CustomDialog.showMessage(this, it?.message)
            })
    }

    private fun uploadUserLogo(imgPath: String) {
        showDefaultLoading()
        addSubscription(id3Sdk.doRequestUploadUserLogo(File(imgPath))
            .success {
                hideLoadingDialog()
                // The value returned by the upload becomes the model's head, which updates the
                // avatar through the binding.
                settingModel.head.set(it)
            }.error {
                hideLoadingDialog()
                CustomDialog.showMessage(this, it?.message)
            })
    }

    private fun startPictureCrop(uri: Uri?) {
        // The Uri may be null, for example when the camera result arrives after photoUri was lost.
        PictureCropActivity.start(this, uri);
    }

    /**
     * Left empty; all setup happens in initData.
     */
    override fun initView() {

    }

    /**
     * These helpers only start the target screens; the listeners set in initData decide which
     * control opens which screen.
     */
    private fun openAbout() {
        AboutActivity.start(this)
    }

    private fun openFeedback() {
        FeedbackActivity.start(this)
    }

    private fun openSystemIntegration() {
        SystemIntegrationActivity.start(this)
    }

    private fun openPersonalSetup() {
        PersonalSetupActivity.start(this)
    }

    private fun openLocationManage() {
        LocationManageActivity.start(this)
    }

    private fun openPushMessages() {
        PushMessagesActivity.start(this)
    }
}
