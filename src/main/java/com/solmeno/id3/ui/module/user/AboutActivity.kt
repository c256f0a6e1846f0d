/*
 * Shows the app's version. initData reads this package's versionCode and versionName into an
 * AboutXmlModel and binds it, and the companion's start opens the screen from any Activity.
 */
package com.solmeno.id3.ui.module.user

import android.app.Activity
import android.content.Intent
import com.solmeno.id3.ui.base.BaseBindingActivity
import com.solmeno.id3.ui.databinding.ActivityAboutBinding
import com.solmeno.id3.ui.module.user.xmlmodel.AboutXmlModel
import com.draperhome.app.draper.R

class AboutActivity : BaseBindingActivity<ActivityAboutBinding>() {
    private val aboutXmlModel by lazy { AboutXmlModel() }

    companion object Navigator {
        fun start(activity: Activity) {
            val intent = Intent(activity, AboutActivity::class.java)
            activity.startActivity(intent)
        }
    }

    override fun getLayoutId(): Int
        = R.layout.activity_about

    override fun initView() {

    }

    override fun initData() {
        // Flags 0 request no optional sections; only the basic fields, including both version
        // values, are read.
        val packageInfo = packageManager.getPackageInfo(getPackageName(), 0)
        aboutXmlModel.versionCode.set(packageInfo.versionCode)
        aboutXmlModel.versionName.set(packageInfo.versionName)
        binding?.setModel(aboutXmlModel)
    }
}
