/*
 * Shows a feedback attachment's image and can hand that same attachment back to the caller. start
 * puts the AttachmentItem in the intent and opens the screen for a result under REQUEST_CODE.
 * initData reads the item back and loads its file into the image view. The "Delete" menu entry
 * sets that item as the result before closing.
 */
package com.solmeno.id3.ui.module.feedback

import android.app.Activity
import android.content.Intent
import android.view.Menu
import android.view.MenuItem
import com.solmeno.id3.ui.app.imageUri
import com.solmeno.id3.ui.base.BaseBindingActivity
import com.solmeno.id3.ui.databinding.ActivityFeedbackMediaBinding
import com.draperhome.app.draper.R
import unnamed.AttachmentItem
import unnamed.ContextUtils
import java.io.File

/**
 * Shows one feedback attachment (a picture, or a frame of a video). "Delete" returns it in
 * "object" with RESULT_OK, and the feedback screen then removes it from its list.
 */
class FeedbackMediaActivity : BaseBindingActivity<ActivityFeedbackMediaBinding>() {

    companion object {
        /**
         * The caller compares this code in onActivityResult to recognise this screen's result.
         */
        const val REQUEST_CODE = 1

        fun start(activity: Activity, item: AttachmentItem) {
            val intent = Intent(activity, FeedbackMediaActivity::class.java)
            intent.putExtra("object", item)
            activity.startActivityForResult(intent, REQUEST_CODE)
        }
    }

    private var item: AttachmentItem? = null

    override fun getLayoutId(): Int = R.layout.activity_feedback_media

    override fun initView() {
    }

    override fun initData() {
        // The cast yields null when no "object" extra was passed, and file then stays null too.
        item = intent.getSerializableExtra("object") as AttachmentItem?
        val file = item?.path?.let { File(it) }
        binding?.imageView?.let {
            // If the path is missing or names a file that is no longer there, imageUri gets a null
            // source, so the ic_photo_not_exist drawable is shown instead.
            imageUri(
                it,
                if (file?.exists() == true) file else null,
                ContextUtils.getDrawable(this, R.drawable.ic_photo_not_exist),
                null, null, null, null
            )
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Item id 2 must match the check in onOptionsItemSelected, or the tap would fall through
        // to the superclass.
        menu.add(Menu.NONE, 2, 0, getString(R.string.delete))
            .setShowAsActionFlags(MenuItem.SHOW_AS_ACTION_IF_ROOM)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == 2) {
            // this.item is the attachment read in initData, because the menu parameter of the same
            // name shadows it.
            setResult(RESULT_OK, Intent().putExtra("object", this.item))
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
