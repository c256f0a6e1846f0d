/*
 * Shares the home passed in the intent with one more account. The Done menu item trims the typed
 * e-mail and passes it to share. share checks, in order, that the e-mail is not empty, that it is
 * well formed, and that it is not already among the accounts passed in. Only then does it request
 * authority over this single home. Success returns RESULT_OK with no data and closes the screen;
 * an error shows its message and leaves the screen open for another try.
 */
package com.solmeno.id3.ui.module.location

import android.app.Activity
import android.content.Intent
import android.view.Menu
import android.view.MenuItem
import android.widget.EditText
import androidx.databinding.ViewDataBinding
import com.solmeno.id3.sdk.data.Home
import com.solmeno.id3.ui.base.BaseBindingActivity
import com.solmeno.id3.ui.view.CustomDialog
import com.draperhome.app.draper.R
import unnamed.ToastUtils

/**
 * Shares a home with another account, named by its e-mail. Returns RESULT_OK (request 3) once
 * shared, so the home setting screen reloads its account list.
 */
class LocationAccountActivity : BaseBindingActivity<ViewDataBinding>() {

    companion object {
        const val REQUEST_CODE = 3

        fun start(activity: Activity, accounts: ArrayList<String>, home: Home?) {
            val intent = Intent(activity, LocationAccountActivity::class.java)
            // This list is used only for the duplicate check in share.
            intent.putStringArrayListExtra("tag", accounts)
            if (home != null) {
                intent.putExtra("object", home)
            }
            activity.startActivityForResult(intent, REQUEST_CODE)
        }
    }

    private var home: Home? = null
    private var accounts: ArrayList<String> = arrayListOf()
    /**
     * The field is set in initView and read when Done is tapped; the !! there throws if the layout
     * has no editText view.
     */
    private lateinit var editText: EditText

    override fun getLayoutId(): Int = R.layout.activity_location_account

    override fun initView() {
        home = intent.getSerializableExtra("object") as Home?
        accounts = intent.getStringArrayListExtra("tag") ?: arrayListOf()
        editText = findViewById<EditText>(R.id.editText)!!
    }

    override fun initData() {
        title = home?.name ?: ""
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        // The id 2 used here is the one onOptionsItemSelected checks.
        menu?.add(Menu.NONE, 2, 0, getString(R.string.done))
            ?.setShowAsActionFlags(MenuItem.SHOW_AS_ACTION_IF_ROOM)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == 2) {
            share(editText.text.toString().trim())
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    private fun share(account: String) {
        if (account.isEmpty()) {
            CustomDialog.showMessage(this, getString(R.string.enter_your_email_address))
            return
        }
        if (!ToastUtils.isValidEmail(account)) {
            CustomDialog.showMessage(this, getString(R.string.dialog_message_invalid_email))
            return
        }
        if (accounts.contains(account)) {
            CustomDialog.showMessage(this, getString(R.string.dialog_message_account_exist))
            return
        }
        showDefaultLoading()
        // The home is sent as a one-element list.
        addSubscription(
            id3Sdk.doRequestRoomAuthority(account, arrayListOf(home))
                .success {
                    hideLoadingDialog()
                    setResult(Activity.RESULT_OK)
                    finish()
                }
                .error {
                    hideLoadingDialog()
                    CustomDialog.showMessage(this, it?.message)
                }
        )
    }
}
