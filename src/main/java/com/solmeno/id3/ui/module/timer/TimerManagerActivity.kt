/*
 * Shows the SDK's timers as a list whose rows can be dragged into a new order. onStart reloads and
 * sorts the timers into the timers list and hands it to the adapter. createItemModel then turns
 * each Timer into a TimerManageXmlModel with its time, target, logo and repeat text. A long press
 * starts an ItemTouchHelper drag, and each move swaps two entries and sends the new order to the
 * SDK. A tap opens the timer in TimerSettingActivity.
 */
package com.solmeno.id3.ui.module.timer

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.solmeno.id3.sdk.data.Timer
import com.solmeno.id3.ui.base.BaseSingleRecyclerViewActivity
import com.solmeno.id3.ui.base.BaseXmlModel
import com.solmeno.id3.ui.databinding.ActivityTimerManagerBinding
import com.solmeno.id3.ui.module.timer.xmlmodel.TimerManageXmlModel
import com.draperhome.app.draper.R
import com.libra.superrecyclerview.WrapperAdapter
import com.libra.superrecyclerview.helper.ItemTouchHelperAdapter
import com.libra.superrecyclerview.helper.OnStartDragListener
import com.libra.superrecyclerview.helper.SimpleItemTouchHelperCallback
import unnamed.DeviceUtils
import unnamed.ImageLoader
import java.util.Collections

class TimerManagerActivity : BaseSingleRecyclerViewActivity<ActivityTimerManagerBinding>(), OnStartDragListener {
    private val xmlModel by lazy { TimerManageXmlModel() }

    val timers = ArrayList<Timer>()
    private var itemTouchHelper: ItemTouchHelper? = null
    /**
     * Read once from DeviceUtils.isCurrentHomeShared() and copied into every row's favorite flag.
     */
    private var favoriteEnabled: Boolean = false

    override fun initView() {
        favoriteEnabled = DeviceUtils.isCurrentHomeShared()
    }

    override fun initData() {
        xmlModel.timeText.set(getString(R.string.all_the_timers))
        binding?.setModel(xmlModel)
    }

    override fun createItemModel(position: Int, item: Any?, itemBinding: ViewDataBinding): BaseXmlModel {
        val model = TimerManageXmlModel()
        if (item is Timer) {
            // Sunrise is checked before sunset, and only a timer with neither flag shows its hour
            // and minute as formatted time.
            val time = if (item.isSunrise) {
                getString(R.string.Sunrise)
            } else if (item.isSunset) {
                getString(R.string.Sunset)
            } else {
                DeviceUtils.formatTime(this@TimerManagerActivity, item.hour, item.minite)
            }
            model.timeText.set(time)
            val rule = item.rule
            val sceneCode = rule?.getSceneCode()
            // A missing or empty scene code marks a device timer; any other code makes the row
            // show the scene instead.
            if (sceneCode.isNullOrEmpty()) {
                val device = id3Sdk.getDevice(rule?.getMac())
                if (DeviceUtils.isWirelessSupported(device)) {
                    // The command value goes through text and Double before Int, so a stored 50.0
                    // gives 50; a missing rule, command or data gives 0.
                    val targetPosition = rule?.getCmd("targetPosition")?.getData()?.toString()?.toDouble()?.toInt() ?: 0
                    // Devices with status show the target position as a percent; the others show
                    // position and angle text together.
                    if (!DeviceUtils.hasNoStatus(device)) {
                        val displayName = DeviceUtils.getDeviceDisplayName(device)
                        model.detail.set("${displayName} ${DeviceUtils.getPositionPercentText(this@TimerManagerActivity, targetPosition, device?.deviceType)}")
                    } else {
                        val targetAngle = rule?.getCmd("targetAngle")?.getData()?.toString()?.toDouble()?.toInt() ?: 0
                        val displayName = DeviceUtils.getDeviceDisplayName(device)
                        model.detail.set("${displayName} ${DeviceUtils.getPositionText(this@TimerManagerActivity, targetPosition, targetAngle, device?.deviceType)}")
                    }
                } else {
                    // Devices that are not wireless-supported describe the action from the
                    // operation command's value instead.
                    val operationState = rule?.getCmd("operation")?.getData()?.toString()?.toDouble()?.toInt() ?: 0
                    val displayName = DeviceUtils.getDeviceDisplayName(device)
                    model.detail.set("$displayName ${DeviceUtils.getStateText(this@TimerManagerActivity, operationState)}")
                }
                // Runs after the branch above and, on a match, overwrites that detail text with
                // the favorite label.
                if (DeviceUtils.isReversing(device)) {
                    // operation 12 targets the favorite position
                    val operationState = rule.getCmd("operation")?.getData()?.toString()
                    // The value is compared after the same Double-to-Int step, so a stored 12.0
                    // also matches.
                    if (operationState != null && operationState.toDouble().toInt() == 12) {
                        val displayName = DeviceUtils.getDeviceDisplayName(device)
                        model.detail.set("${displayName} ${getString(R.string.favorite)}")
                    }
                }
                model.logo.set(ImageLoader.loadImage(this@TimerManagerActivity, device?.deviceLogo, ImageLoader.deviceImageType()))
            } else {
                val scene = id3Sdk.getScene(rule?.getSceneCode())
                val sceneName = scene?.sceneName
                model.detail.set(sceneName)
                model.logo.set(ImageLoader.loadImage(this@TimerManagerActivity, scene?.sceneLogo, ImageLoader.sceneImageType()))
            }
            model.ruleText.set(DeviceUtils.getRepeatText(this@TimerManagerActivity, item))
            // A tap opens this timer in TimerSettingActivity for editing.
            model.itemClick = View.OnClickListener { onTimerItemClick(this, item, it) }
            // a long press on the row starts its drag
            itemBinding.root.findViewById<View>(R.id.itemLayout)!!.setOnLongClickListener {
                // The long-pressed view lies inside the row, so the RecyclerView finds its holder
                // and the ItemTouchHelper drags that row.
                onStartDrag(getRecyclerView().findContainingViewHolder(it)!!)
                true
            }
            model.favorite.set(favoriteEnabled)
        }
        return model
    }

    override fun initRecyclerView() {
        // Must run first, because the cast below needs the adapter that the base setup installs to
        // be a WrapperAdapter.
        super.initRecyclerView()
        val wrapAdapter = getRecyclerView().adapter as WrapperAdapter
        val callback = SimpleItemTouchHelperCallback(wrapAdapter)
        itemTouchHelper = ItemTouchHelper(callback)
        itemTouchHelper?.attachToRecyclerView(getRecyclerView())
        // Moves reported by the touch callback go to onItemMove2; dismissals do nothing, so no row
        // is removed.
        wrapAdapter.setItemTouchHelperAdapter(object : ItemTouchHelperAdapter {
            override fun onItemMove(fromPosition: Int, toPosition: Int): Boolean {
                return onItemMove2(fromPosition, toPosition)
            }

            override fun onItemDismiss(position: Int) {
            }
        })
    }

    private fun onItemMove2(fromPosition: Int, toPosition: Int): Boolean {
        val list = adapter.data
        // Both positions must be below the item count; otherwise nothing changes, and false tells
        // the helper the move was refused.
        if (fromPosition < adapter.itemCount && toPosition < adapter.itemCount) {
            // Swaps the two rows in the adapter's data, then sends the whole list to
            // orderTimerList so the SDK stores the new order.
            Collections.swap(list, fromPosition, toPosition)
            id3Sdk.orderTimerList(list as ArrayList<Timer>)
            return true
        }
        return false
    }

    override fun onStart() {
        super.onStart()
        // Clearing first stops rows from doubling each time the screen returns to the foreground,
        // for example after a timer was edited.
        timers.clear()
        timers.addAll(DeviceUtils.sortTimers(id3Sdk.timerList))
        adapter.setData(timers)
    }

    override fun onStartDrag(viewHolder: RecyclerView.ViewHolder) {
        itemTouchHelper?.startDrag(viewHolder)
    }

    private fun onTimerItemClick(activity: TimerManagerActivity, item: Any, it: View?) {
        activity.openTimerSettings(item as Timer)
    }

    override fun getItemLayoutId(): Int {
        return R.layout.item_time_manage
    }

    override fun getRecyclerView(): RecyclerView {
        // Throws if the binding has not been set yet.
        return binding?.recyclerView!!
    }

    override fun createLayoutManager(): RecyclerView.LayoutManager {
        return LinearLayoutManager(this)
    }

    private fun openTimerSettings(timer: Timer) {
        TimerSettingActivity.launchEdit(this, timer)
    }

    companion object Launcher {
        /**
         * The intent carries no extras, because the list loads itself in onStart.
         */
        fun start(activity: Activity) {
            activity.startActivity(Intent(activity, TimerManagerActivity::class.java))
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_timer_manager
    }
}
