/*
 * Opens one stored push message. start passes its messageId, and initData looks it up in the
 * signed-in user's PushDataBase and binds its title and content.
 */
package com.solmeno.id3.ui.module.getui

import android.app.Activity
import android.content.Intent
import com.solmeno.id3.ui.base.BaseBindingActivity
import com.solmeno.id3.ui.databinding.ActivityPushMessageBinding
import com.solmeno.id3.ui.module.getui.xmlmodel.PushMsgItemXmlModel
import com.draperhome.app.draper.R

/** One stored push message, found by the messageId passed in "object": its title and body. */
class PushMessageActivity : BaseBindingActivity<ActivityPushMessageBinding>() {

    companion object {
        fun start(activity: Activity, messageId: String) {
            val intent = Intent(activity, PushMessageActivity::class.java)
            intent.putExtra("object", messageId)
            activity.startActivity(intent)
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_push_message

    override fun initView() {
    }

    override fun initData() {
        // With no signed-in user nothing is read and the page is left unbound.
        val userCode = id3Sdk.curUser?.userCode ?: return
        val push = PushDataBase.getInstance(this, userCode).pushDao().getById(intent.getStringExtra("object"))
        val model = PushMsgItemXmlModel()
        // If no stored message has that id, push is null and both title and body are set to null.
        model.title.set(push?.title)
        model.body.set(push?.content)
        binding?.setMessage(model)
    }
}
