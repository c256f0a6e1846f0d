/*
 * Shows a splash screen that asks for storage permission if it is missing and then moves on after
 * a 3-second delay, whether permission was granted or denied. It sends a user the SDK reports as
 * logged in to the main screen if the token check succeeds, and to sign-in otherwise. A user who
 * is not logged in goes straight to sign-in. The delayed navigation is posted on the decor view
 * and removed in onDestroy.
 */
package com.solmeno.id3.ui.module.login

import android.Manifest
import com.solmeno.id3.ui.base.BaseBindingActivity
import com.solmeno.id3.ui.databinding.ActivityWelcomeBinding
import com.solmeno.id3.ui.module.home.MainActivity
import com.draperhome.app.draper.R
import pub.devrel.easypermissions.EasyPermissions
import unnamed.StatusBarHelper

class WelcomeActivity : BaseBindingActivity<ActivityWelcomeBinding>(), EasyPermissions.PermissionCallbacks {

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Passing the result to EasyPermissions is what triggers onPermissionsGranted or
        // onPermissionsDenied below.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    override fun initData() {
        StatusBarHelper.with(this).apply {
            transparentStatusBar(true)
            fitsSystemWindows(true)
            statusBarAlpha(true, 1f)
            navigationBarAlpha(true, 1f)
        }.init()
    }

    override fun initListeners() {
        if (!EasyPermissions.hasPermissions(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            // Request code 102 is not checked by either callback; both simply schedule navigation.
            EasyPermissions.requestPermissions(this, getString(R.string.permission_storage_des), 102, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        } else {
            scheduleNavigation()
        }
    }

    var navigateRunnable: Runnable? = null
    fun scheduleNavigation() {
        // The runnable is kept in a field so onDestroy can cancel it if the screen closes within
        // the 3000 ms delay.
        navigateRunnable = Runnable { navigateByLoginState(this@WelcomeActivity) }
        window.decorView.postDelayed(navigateRunnable, 3000)
    }

    override fun onDestroy() {
        super.onDestroy()
        window.decorView.removeCallbacks(navigateRunnable)
    }

    override fun shouldRegisterEventBus(): Boolean = false
    override fun initView() {}

    override fun getLayoutId(): Int = R.layout.activity_welcome

    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {
        scheduleNavigation()
    }

    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {
        scheduleNavigation()
    }

    companion object {

        /**
         * The isFinishing checks stop a token-check result from opening a second screen when the
         * activity is already closing.
         */
        private fun navigateByLoginState(activity: WelcomeActivity) {
            if (activity.id3Sdk.isLoginedIn()) {
                activity.id3Sdk.doRequestCheckToken().success {
                    if (activity.isFinishing) return@success
                    MainActivity.start(activity)
                    activity.finish()
                }.error {
                    if (activity.isFinishing) return@error
                    SignInActivity.start(activity)
                    activity.finish()
                }.subscribe()
            } else {
                SignInActivity.start(activity)
                activity.finish()
            }
        }
    }
}
