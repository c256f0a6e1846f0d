/*
 * Lists stored push messages in a vertical RecyclerView. onStart fetches the signed-in user's
 * messages from PushDataBase and gives them to the adapter. Each row's view holder turns a Push
 * into a PushMsgItemXmlModel holding its title, body, divider flag and a click handler. That
 * handler opens PushMessageActivity with the row's message id.
 */
package com.solmeno.id3.ui.module.getui

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import com.solmeno.id3.ui.base.BaseAdapter
import com.solmeno.id3.ui.base.BaseBindingActivity
import com.solmeno.id3.ui.base.BaseBindingViewHolder
import com.solmeno.id3.ui.base.BaseXmlModel
import com.solmeno.id3.ui.databinding.ActivityPushMessagesBinding
import com.solmeno.id3.ui.module.getui.xmlmodel.PushMsgItemXmlModel
import com.draperhome.app.draper.R
import androidx.databinding.DataBindingUtil as BindingInflater

/**
 * The push messages kept for the signed-in user (PushDataBase), newest first. A tap opens the
 * message in PushMessageActivity.
 */
class PushMessagesActivity : BaseBindingActivity<ActivityPushMessagesBinding>() {

    companion object {
        fun start(activity: Activity) {
            activity.startActivity(Intent(activity, PushMessagesActivity::class.java))
        }
    }

    /**
     * Inflates item_push_message for every row and builds the row's model from the item at its
     * position. Items must be Push instances for the cast in createModel to hold.
     */
    private val adapter = object : BaseAdapter() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseBindingViewHolder {
            val itemBinding = BindingInflater.inflate<ViewDataBinding>(
                LayoutInflater.from(parent.context), R.layout.item_push_message, parent, false
            )
            return object : BaseBindingViewHolder(itemBinding) {
                override fun createModel(position: Int, item: Any?): BaseXmlModel {
                    val push = item as Push
                    val model = PushMsgItemXmlModel()
                    model.title.set(push.title)
                    model.body.set(push.content)
                    // Every row but the last is followed by a divider.
                    model.visible.set(position < itemCount - 1)
                    model.onClick = View.OnClickListener {
                        // The closure captures this row's Push, so a tap opens the message the row
                        // was built from.
                        PushMessageActivity.start(this@PushMessagesActivity, push.messageId)
                    }
                    return model
                }
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_push_messages

    override fun initView() {
        binding?.recyclerView?.layoutManager = LinearLayoutManager(this)
        binding?.recyclerView?.adapter = adapter
    }

    override fun initData() {
    }

    /** Read again on every start, so messages that arrived meanwhile are listed. */
    override fun onStart() {
        super.onStart()
        // With no signed-in user the adapter keeps whatever list it already had.
        val userCode = id3Sdk.curUser?.userCode ?: return
        adapter.setData(PushDataBase.getInstance(this, userCode).pushDao().getAll())
    }
}
