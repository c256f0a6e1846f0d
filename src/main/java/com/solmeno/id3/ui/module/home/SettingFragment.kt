/*
 * Shows the current user's avatar, name and email, the app version name, and rows that open
 * personal setup, location management and system integration or upload a log. initViews fills a
 * lazily created model, wires the row listeners and binds the model. onResume rewrites only the
 * avatar and display name, so changes to the current user appear when the fragment resumes. The
 * log upload sends a request through the SDK behind a loading indicator that both outcomes hide.
 */
package com.solmeno.id3.ui.module.home

import android.content.pm.PackageInfo
import android.view.View
import com.solmeno.id3.sdk.service.ApiException
import com.solmeno.id3.ui.base.BaseBindingFragment
import com.solmeno.id3.ui.databinding.FragmentSettingBinding
import com.solmeno.id3.ui.module.home.xmlmodel.FragmentSettingXmlModel
import com.solmeno.id3.ui.module.integration.SystemIntegrationActivity
import com.solmeno.id3.ui.module.location.LocationManageActivity
import com.solmeno.id3.ui.module.user.PersonalSetupActivity
import com.draperhome.app.draper.R
import unnamed.DeviceUtils
import unnamed.ContextUtils

class SettingFragment : BaseBindingFragment<FragmentSettingBinding>() {
    /**
     * Created on first use and kept for the fragment's lifetime, so initViews and onResume write
     * to the same model.
     */
    private val xmlModel by lazy { FragmentSettingXmlModel() }

    override fun getLayoutId(): Int {
        return R.layout.fragment_setting
    }

    override fun initData() {

    }

    override fun initViews() {
        xmlModel.avatar.set(id3Sdk.curUser?.logo)
        xmlModel.title.set(DeviceUtils.getUserDisplayName(id3Sdk.curUser))
        xmlModel.value.set(id3Sdk.curUser?.email)
        xmlModel.profileClickListener = View.OnClickListener { view -> openPersonalSetup() }
        xmlModel.secondRowClickListener = View.OnClickListener { view -> openLocationManage() }
        xmlModel.thirdRowClickListener = View.OnClickListener { view -> openSystemIntegration() }
        // The version lookup runs only when the context, package name and package manager are all
        // present; otherwise the summary is set to null.
        val packageManager = context?.packageManager
        val packageName = context?.packageName
        var packageInfo: PackageInfo? = null
        if (context != null && packageName != null && packageManager != null) {
            packageInfo = packageManager.getPackageInfo(packageName, 0)
        }
        xmlModel.summary.set(packageInfo?.versionName)
        xmlModel.fourthRowClickListener = View.OnClickListener { view -> showAbout() }
        xmlModel.fifthRowClickListener = View.OnClickListener { view -> uploadLog() }
        // Binding comes last, so the model already holds every value and listener when the layout
        // reads it.
        binding?.let { it.setXmlModel(xmlModel) }
    }

    override fun onResume() {
        super.onResume()
        xmlModel.avatar.set(id3Sdk.curUser?.logo)
        xmlModel.title.set(DeviceUtils.getUserDisplayName(id3Sdk.curUser))
    }

    override fun loadData() {

    }

    private fun openPersonalSetup() {
        PersonalSetupActivity.start(activity!!)
    }

    private fun openLocationManage() {
        LocationManageActivity.start(activity!!)
    }

    private fun openSystemIntegration() {
        SystemIntegrationActivity.start(activity!!)
    }

    private fun showAbout() {

    }

    /**
     * Shows a loading indicator that both the success and the error handler hide.
     */
    private fun uploadLog() {
        showDefaultLoading()
        addSubscription(id3Sdk.doRequestUploadLog()
                .success { onUploadLogSuccess(it) }
                .error { onUploadLogError(it) })
    }

    /**
     * Ignores the result flag; the toast is shown only while the fragment still has a context.
     */
    private fun onUploadLogSuccess(success: Boolean?) {
        hideLoadingDialog()
        context?.let {
            ContextUtils.showToast(it)
        }
    }

    /**
     * Hides the loading indicator without reporting the error.
     */
    private fun onUploadLogError(error: ApiException?) { hideLoadingDialog() }

    companion object
}
