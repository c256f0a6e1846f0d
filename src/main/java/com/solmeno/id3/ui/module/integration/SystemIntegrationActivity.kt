package com.solmeno.id3.ui.module.integration

import android.app.Activity
import android.content.Intent
import com.solmeno.id3.ui.base.BaseBindingActivity
import com.solmeno.id3.ui.databinding.ActivityIntegrationLinkBinding
import com.draperhome.app.draper.R

/**
 * Linking a third-party system: the screen shows the account such a system signs in with, and
 * "Link" hands that account to the system's app through the share chooser.
 */
class SystemIntegrationActivity : BaseBindingActivity<ActivityIntegrationLinkBinding>() {

    companion object {
        fun start(activity: Activity) {
            activity.startActivity(Intent(activity, SystemIntegrationActivity::class.java))
        }
    }

    private val account: String?
        get() = id3Sdk.loginInfo?.getOrNull(0)

    override fun getLayoutId(): Int = R.layout.activity_integration_link

    override fun initView() {}

    override fun initData() {
        binding?.textView?.text = account
        binding?.button?.isEnabled = !account.isNullOrEmpty()
    }

    override fun initListeners() {
        binding?.button?.setOnClickListener {
            val send = Intent(Intent.ACTION_SEND)
            send.type = "text/plain"
            send.putExtra(Intent.EXTRA_TEXT, account)
            startActivity(Intent.createChooser(send, binding?.button?.text))
        }
    }
}
