package com.solmeno.id3.ui.module.home

import android.app.Activity
import android.content.Intent
import androidx.recyclerview.widget.GridLayoutManager
import com.solmeno.id3.ui.app.Noti
import com.solmeno.id3.ui.base.BaseBindingActivity
import com.solmeno.id3.ui.databinding.ActivityPictureBinding
import com.solmeno.id3.ui.view.CustomDialog
import com.draperhome.app.draper.R
import unnamed.ImageLoader

/**
 * Picks one of the preset pictures of a kind (ImageLoader types: room, scene, device), shown three
 * to a row. Without a callback the pick returns with RESULT_OK: "object" is the picture's drawable
 * resource, "picInex" its index. With a callback the pick is handed over as a map ("uri": the
 * index as stored in a logo, "ico": the drawable resource) and the screen waits for the caller's
 * answer through noti: ok closes it, fail shows the message.
 */
class PictureActivity : BaseBindingActivity<ActivityPictureBinding>() {

    companion object {
        const val REQUEST_CODE = 2
        private var pendingCallback: ((HashMap<String, Any>?) -> Unit)? = null

        /** The open picker waiting for its callback's outcome, or null. */
        var noti: Noti? = null
            private set

        fun start(activity: Activity, type: Int, callback: ((HashMap<String, Any>?) -> Unit)? = null) {
            pendingCallback = callback
            val intent = Intent(activity, PictureActivity::class.java)
            intent.putExtra("type", type)
            activity.startActivityForResult(intent, REQUEST_CODE)
        }
    }

    private val adapter = PicturePopupAdapter()
    private var callback: ((HashMap<String, Any>?) -> Unit)? = null
    private var ownNoti: Noti? = null

    override fun getLayoutId(): Int = R.layout.activity_picture

    override fun initView() {
        binding?.recyclerView?.layoutManager = GridLayoutManager(this, 3)
        binding?.recyclerView?.addItemDecoration(PicturePopupItemDecoration())
        binding?.recyclerView?.adapter = adapter
    }

    override fun initData() {
        callback = pendingCallback
        pendingCallback = null
        if (callback != null) {
            ownNoti = object : Noti {
                override var ok: (() -> Unit)? = {
                    hideLoadingDialog()
                    finish()
                }
                override var fail: ((String?) -> Unit)? = { message ->
                    hideLoadingDialog()
                    CustomDialog.showMessage(this@PictureActivity, message)
                }
            }
            noti = ownNoti
        }

        val arrayId = when (intent.getIntExtra("type", 0)) {
            ImageLoader.sceneImageType() -> R.array.scene_icons
            ImageLoader.deviceImageType() -> R.array.device_icons
            else -> R.array.room_icons
        }
        val icons = resources.obtainTypedArray(arrayId)
        val pictures = ArrayList<Int>()
        for (i in 0 until icons.length()) {
            pictures.add(icons.getResourceId(i, 0))
        }
        icons.recycle()

        adapter.onItemClick = { data, position -> onPicturePicked(data as Int, position) }
        adapter.setData(pictures)
    }

    private fun onPicturePicked(picture: Int, index: Int) {
        val cb = callback
        if (cb != null) {
            showDefaultLoading()
            cb(hashMapOf("uri" to index.toString(), "ico" to picture))
        } else {
            setResult(RESULT_OK, Intent().putExtra("object", picture).putExtra("picInex", index))
            finish()
        }
    }

    override fun onDestroy() {
        if (noti === ownNoti) {
            noti = null
        }
        super.onDestroy()
    }
}
