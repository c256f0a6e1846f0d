package com.solmeno.id3.ui.module.getui

import android.content.Context
import com.igexin.sdk.GTIntentService
import com.igexin.sdk.message.GTNotificationMessage
import com.solmeno.id3.sdk.ID3Sdk
import org.greenrobot.eventbus.EventBus
import unnamed.PushMessage
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Receives the push service's notifications: each one is kept in the signed-in user's
 * PushDataBase, with the time it arrived, and announced on EventBus as a PushMessage.
 */
class PushIntentService : GTIntentService() {

    override fun onNotificationMessageArrived(context: Context, message: GTNotificationMessage) {
        val userCode = ID3Sdk.getInstance().curUser?.userCode ?: return
        val push = Push()
        push.messageId = message.messageId
        push.taskId = message.taskId
        push.appId = message.appid
        push.clientId = message.clientId
        push.packageName = message.pkgName
        push.title = message.title
        push.content = message.content
        push.time = SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(Date())
        PushDataBase.getInstance(context, userCode).pushDao().insert(push)
        EventBus.getDefault().post(PushMessage(push))
    }
}
