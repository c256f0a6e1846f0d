/*
 * Lists the switch modes from a string array resource and puts a check icon on the mode the caller
 * passed in. It reports the position of a tapped row to a listener held in the companion object. A
 * tap shows a loading dialog and hands the position to that listener. The screen then waits until
 * the ok or fail callback of the static noti object runs: ok closes the activity and fail shows
 * the message in a dialog. start stores the listener right after launching, and onDestroy clears
 * the statics.
 */
package com.solmeno.id3.ui.module.device

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.solmeno.id3.ui.app.Noti
import com.solmeno.id3.ui.base.BaseSingleRecyclerViewActivity
import com.solmeno.id3.ui.base.BaseXmlModel
import com.solmeno.id3.ui.databinding.ActivityDeviceSwitchModeBinding
import com.solmeno.id3.ui.module.device.xmlmodel.DeviceSwitchModeItemXmlModel
import com.solmeno.id3.ui.view.CustomDialog
import com.draperhome.app.draper.R
import unnamed.ContextUtils
import java.util.Collections

class DeviceSwitchModeActivity :
    BaseSingleRecyclerViewActivity<ActivityDeviceSwitchModeBinding>() {
    /**
     * Position of the mode to mark as checked; readIntentExtras sets it to -1 when no "object"
     * extra was passed, so no row matches.
     */
    private var selectedMode: Int? = null
    override fun getLayoutId(): Int = R.layout.activity_device_switch_mode

    override fun initRecyclerView() {
        super.initRecyclerView()
        val mSwitchModes = resources.getStringArray(R.array.device_switch_mode)
        val items = ArrayList<Any>()
        // Each string becomes one row, in the resource's order, so a row's position is its index
        // in that array and is what the listener receives.
        Collections.addAll(items, *mSwitchModes)
        adapter.setData(items)
    }

    override fun getItemLayoutId(): Int = R.layout.item_device_switch_mode

    override fun onReady() {}

    override fun getRecyclerView(): RecyclerView = binding?.recyclerView!!

    override fun createLayoutManager(): RecyclerView.LayoutManager {
        return LinearLayoutManager(this)
    }

    override fun createItemModel(position: Int, item: Any?, binding: ViewDataBinding): BaseXmlModel {
        val listItem = DeviceSwitchModeItemXmlModel()
        if (item is String) {
            listItem.name.set(item)
            // Example: started with position 2, only the third row gets the checked drawable, and
            // every other row gets a null icon.
            if (selectedMode == null || position != selectedMode) {
                listItem.checkIcon.set(null)
            } else {
                listItem.checkIcon.set(ContextUtils.getDrawable(this, R.drawable.ic_cb_checked))
            }
            // The click captures the row's position, not its text.
            listItem.itemClick = View.OnClickListener {
                onItemClick(position)
            }

            // the last item has no divider
            if (position == adapter.itemCount - 1) {
                listItem.showDivider.set(false)
            } else {
                listItem.showDivider.set(true)
            }
        }

        return listItem
    }

    /**
     * The loading dialog stays up here; only dismissAndFinish and showError hide it, through
     * noti's ok and fail.
     */
    private fun onItemClick(position: Int) {
        showDefaultLoading()
        selectionListener?.invoke(position)
    }

    private fun showError(errorMessage: String?) {
        hideLoadingDialog()
        CustomDialog.showMessage(
            this,
            errorMessage
        )
    }

    private fun dismissAndFinish() {
        hideLoadingDialog()
        finish()
    }

    companion object {
        /**
         * Static, so it outlives any single activity instance; each call to start replaces it.
         */
        private var selectionListener: ((position: Int) -> Unit)? = null

        var noti: Noti? = null
            private set

        fun start(activity: Activity, position: Int?, selectionListener: ((position: Int) -> Unit)?) {
            val intent = Intent(activity, DeviceSwitchModeActivity::class.java)
            if (position != null) {
                intent.putExtra("object", position)
            }
            // Request code 3; the extra is added only for a non-null position.
            activity.startActivityForResult(intent, 3)
            setSelectionListener(selectionListener)
        }

        fun setSelectionListener(selectionListener: ((position: Int) -> Unit)?) {
            this.selectionListener = selectionListener
        }
    }

    /**
     * Drops both static references, except the listener across a configuration change. Otherwise
     * they keep this activity and the caller's lambda reachable.
     */
    override fun onDestroy() {
        super.onDestroy()
        noti = null
        if (!isChangingConfigurations) {
            selectionListener = null
        }
    }

    override fun readIntentExtras() {
        selectedMode = intent.getIntExtra("object", -1)
        // Built for each instance so its ok and fail lambdas reach this activity; onDestroy sets
        // it back to null.
        noti = object : Noti {
            override var ok: (() -> Unit)? = {
                dismissAndFinish()
            }
            override var fail: ((String?) -> Unit)? = {
                showError(it)
            }
        }
    }
}
