/*
 * A single-name editor that reports its result in one of two ways. start keeps an optional
 * callback in a companion field. initData moves that callback into the instance and clears the
 * field, so only the next editor created receives it. In callback mode the editor publishes a
 * Noti, and the caller answers through it. That answer hides the loading dialog and then either
 * closes the screen or shows the error.
 */
package com.solmeno.id3.ui.module.home

import android.app.Activity
import android.content.Intent
import android.view.Menu
import android.view.MenuItem
import com.solmeno.id3.ui.app.Noti
import com.solmeno.id3.ui.base.BaseBindingActivity
import com.solmeno.id3.ui.databinding.ActivityNameBinding
import com.solmeno.id3.ui.module.home.xmlmodel.NameXmlModel
import com.solmeno.id3.ui.view.CustomDialog
import com.draperhome.app.draper.R

/**
 * Edits one name, started with the current name in "object". Without a callback, "done" returns
 * the edited name in "object" with RESULT_OK. With a callback, "done" hands the name to it and the
 * screen waits for the caller's answer through getNoti(): ok closes it, fail shows the message.
 */
class NameActivity : BaseBindingActivity<ActivityNameBinding>() {

    companion object {
        /**
         * Set by start and taken, then cleared, by the next initData.
         */
        private var pendingCallback: ((String?) -> Unit)? = null
        /**
         * Read by callers through getNoti, and withdrawn in onDestroy.
         */
        private var currentNoti: Noti? = null

        fun start(activity: Activity, name: String?, requestCode: Int, callback: ((String?) -> Unit)? = null) {
            pendingCallback = callback
            val intent = Intent(activity, NameActivity::class.java)
            intent.putExtra("object", name)
            activity.startActivityForResult(intent, requestCode)
        }

        /** The open editor waiting for its callback's outcome, or null. */
        fun getNoti(): Noti? = currentNoti
    }

    private val xmlModel = NameXmlModel()
    private var callback: ((String?) -> Unit)? = null
    private var noti: Noti? = null

    override fun getLayoutId(): Int = R.layout.activity_name

    override fun initView() {
    }

    override fun initData() {
        callback = pendingCallback
        pendingCallback = null
        if (callback != null) {
            noti = object : Noti {
                override var ok: (() -> Unit)? = {
                    hideLoadingDialog()
                    finish()
                }
                override var fail: ((String?) -> Unit)? = { message ->
                    hideLoadingDialog()
                    CustomDialog.showMessage(this@NameActivity, message)
                }
            }
            // Publishing noti gives the caller, which holds only the callback, a way to end this
            // screen's loading state.
            currentNoti = noti
        }
        xmlModel.hintField.set(getString(R.string.dialog_message_input_name))
        // The field starts with the name passed to start, so the user edits the current value.
        xmlModel.inputField.set(intent.getStringExtra("object"))
        binding?.setXmlModel(xmlModel)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menu.add(Menu.NONE, 2, 0, getString(R.string.done))
            .setShowAsActionFlags(MenuItem.SHOW_AS_ACTION_IF_ROOM)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == 2) {
            // The value comes from the two-way bound field, so it is whatever is typed at the
            // moment of the tap. It may be empty or null, and no check is made here.
            val name = xmlModel.inputField.get()
            val cb = callback
            if (cb != null) {
                // The loading dialog stays up, and the screen stays open, until the caller calls
                // ok or fail on the Noti.
                showDefaultLoading()
                cb(name)
            } else {
                setResult(RESULT_OK, Intent().putExtra("object", name))
                finish()
            }
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onDestroy() {
        // Cleared only while it still points at this screen's Noti, so an editor opened later that
        // published its own is left alone. Without a callback, noti is null and the field is
        // cleared only if it is already null.
        if (currentNoti === noti) {
            currentNoti = null
        }
        super.onDestroy()
    }
}
