/*
 * Shows the devices of one room as a list whose rows can be reordered by dragging.
 * readIntentExtras reads the room. onStart rebuilds the list from SDK data on every return to the
 * screen, and loadData starts a server sync that rebuilds it again on success. A long press on a
 * row sets isDragging and starts an ItemTouchHelper drag. Each move swaps adapter data and saves
 * the order, and the next ACTION_UP clears the flag and redraws. Device callbacks reload the list,
 * refresh one row or remove one row, while the add button opens a menu for adding new or existing
 * devices.
 */
package com.solmeno.id3.ui.module.room

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.solmeno.id3.sdk.data.Device
import com.solmeno.id3.sdk.data.Room
import com.solmeno.id3.sdk.service.ApiException
import com.solmeno.id3.ui.base.BaseAdapter
import com.solmeno.id3.ui.base.BaseBindingViewHolder
import com.solmeno.id3.ui.base.BaseRecyclerViewActivity
import com.solmeno.id3.ui.base.BaseXmlModel
import com.solmeno.id3.ui.databinding.ActivityRoomDeviceBinding
import com.solmeno.id3.ui.module.device.DeviceAddActivity
import com.solmeno.id3.ui.module.device.DeviceExistActivity
import com.solmeno.id3.ui.module.device.DeviceSettingActivity
import com.solmeno.id3.ui.module.hub.HubAddActivity
import com.solmeno.id3.ui.module.room.xmlmodel.RoomDeviceItemXmlModel
import com.solmeno.id3.ui.view.BottomMenuDialog
import com.solmeno.id3.ui.view.CustomDialog
import com.libra.superrecyclerview.SuperRecyclerView
import com.libra.superrecyclerview.WrapperAdapter
import com.libra.superrecyclerview.helper.ItemTouchHelperAdapter
import com.libra.superrecyclerview.helper.OnStartDragListener
import com.libra.superrecyclerview.helper.SimpleItemTouchHelperCallback
import com.draperhome.app.draper.R
import androidx.databinding.DataBindingUtil as BindingInflater
import unnamed.DeviceUtils
import unnamed.ImageLoader
import unnamed.ToastUtils
import java.util.ArrayList
import java.util.Collections

class RoomDeviceActivity : BaseRecyclerViewActivity<ActivityRoomDeviceBinding>(), OnStartDragListener {

    private var isAdmin: Boolean = false
    private var room: Room? = null
    /**
     * The list currently shown. loadDevices replaces it, the add-existing menu passes it on, and
     * didChildDeviceDelete removes from it.
     */
    private var devices: ArrayList<Device>? = null
    private var itemTouchHelper: ItemTouchHelper? = null
    /**
     * Set by a row's long press and cleared by the next ACTION_UP seen by the recycler view's
     * touch listener, which then calls notifyDataSetChanged so rows redraw after the drag.
     */
    private var isDragging: Boolean = false

    override fun readIntentExtras() {
        isAdmin = DeviceUtils.isCurrentHomeShared()
        // start() stores the room under "object". If the extra is absent, room and the title are
        // both null.
        room = intent.getSerializableExtra("object") as Room?
        title = room?.getName()
    }

    override fun getLayoutId(): Int = R.layout.activity_room_device

    override fun getItemLayoutId(): Int = R.layout.item_room_device

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menu?.clear()
        // The add button (item id 2) appears only when the current home isn't shared and this
        // isn't the unassigned room.
        if (!DeviceUtils.isCurrentHomeShared() && !DeviceUtils.isUnassignedRoom(this, room)) {
            menu?.add(Menu.NONE, 2, Menu.NONE, getString(R.string.add))?.setIcon(R.drawable.ic_add)?.setShowAsActionFlags(MenuItem.SHOW_AS_ACTION_IF_ROOM)
        }
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Opens the add menu for any selected item, without checking its id.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        showAddMenu()
        return super.onOptionsItemSelected(item)
    }

    private fun showAddMenu() {
        BottomMenuDialog.Builder()
                .setTitle(getString(R.string.cancel))
                .addItemDefault(getString(R.string.add_device)) {
                    // Hubs of the current home. With none, the user is asked to add a hub instead.
                    val hostList = id3Sdk.getHostList(id3Sdk.getCurrentHome()?.getCode())
                    if (hostList.size == 0) {
                        CustomDialog.showConfirm(this,
                                getString(R.string.dialog_title_attention),
                                getString(R.string.dialog_message_addhub)) { _, _ ->
                            HubAddActivity.start(this)
                        }
                    } else {
                        // The device limit is checked before hub status, so a full home never
                        // reaches the add screen.
                        if (DeviceUtils.isDeviceLimitReached()) {
                            CustomDialog.showMessage(this,
                                    getString(R.string.max_limit_device))
                            return@addItemDefault
                        }

                        // One online hub is enough to open the add screen. The all-offline dialog
                        // shows only after every hub has been checked.
                        for (device in hostList) {
                            if (device.isOnline) {
                                DeviceAddActivity.start(this, room)
                                return@addItemDefault
                            }
                        }

                        CustomDialog.showDialog(this,
                                getString(R.string.dialog_title_attention),
                                getString(R.string.dialog_message_hub_all_offline))
                    }
                }
                .addItemDefault(getString(R.string.add_exist_device)) {
                    // The bind result goes back through DeviceExistActivity.noti. If that
                    // returns null, the outcome is not reported there.
                    DeviceExistActivity.start(this, room, devices) { selected ->
                        addSubscription(id3Sdk.doRequestBindDeviceToRoom(room?.getCode(), selected)
                                .success {
                                    // Only the selection screen is told of the result here. This
                                    // list is rebuilt by onStart when the screen is shown again.
                                    DeviceExistActivity.noti?.ok?.invoke()
                                }
                                .error {
                                    DeviceExistActivity.noti?.fail?.invoke(it?.message)
                                })
                    }
                }.build()
                .showDialog(supportFragmentManager)
    }

    /**
     * Reloading here picks up changes made in the add, setting or selection screens.
     */
    override fun onStart() {
        super.onStart()
        loadDevices()
    }

    override fun onReady() {

    }

    override fun loadData() {
        requestSync()
    }

    override fun getRecyclerView(): SuperRecyclerView {
        // Throws if the binding isn't set yet.
        return binding?.recyclerView!!
    }

    /**
     * Pull-to-refresh is off, so updates come only from onStart, the sync and device callbacks.
     */
    override fun isRefreshEnabled(): Boolean {
        return false
    }

    /**
     * The adapter's holders call the private overload below with themselves as the holder. This
     * override returns a model with nothing set.
     */
    override fun createItemModel(position: Int, any: Any?, binding: ViewDataBinding): BaseXmlModel {
        return RoomDeviceItemXmlModel()
    }

    override fun createLayoutManager(): RecyclerView.LayoutManager {
        return  LinearLayoutManager(this)
    }

    override fun createAdapter(): BaseAdapter {
        return object : BaseAdapter(){
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseBindingViewHolder {
                // attachToRoot is false because RecyclerView adds the row view itself.
                var binding = BindingInflater.inflate<ViewDataBinding>(LayoutInflater.from(this@RoomDeviceActivity), getItemLayoutId(), parent,false)
                val holder = object : BaseBindingViewHolder(binding) {

                    init {
                        // Runs once per holder when it is created, not on each bind.
                        this@RoomDeviceActivity.adjustItemSize(this.binding)
                    }

                    override fun createModel(position: Int, data: Any?): BaseXmlModel {
                        return createItemModel(position, data, this)
                    }
                }
                this@RoomDeviceActivity.viewHolder = holder
                // The holder stored in viewHolder is read back from it, so the two lines must stay
                // in this order.
                return this@RoomDeviceActivity.viewHolder!!
            }
        }
    }

    override fun initRecyclerView() {
        super.initRecyclerView()
        // The touch helper is attached to the inner RecyclerView of SuperRecyclerView and uses the
        // wrapper adapter for its callbacks.
        val adapter = getRecyclerView().adapter as WrapperAdapter
        itemTouchHelper = ItemTouchHelper(SimpleItemTouchHelperCallback(adapter)).also {
            it.attachToRecyclerView(getRecyclerView().recyclerView)
        }

        adapter.setItemTouchHelperAdapter(object : ItemTouchHelperAdapter {
            override fun onItemMove(fromPosition: Int, toPosition: Int): Boolean {
                // Both positions must lie within the item count, otherwise false is returned and
                // the row isn't moved. With 3 items, a move from 2 to 3 is refused.
                if (fromPosition < this@RoomDeviceActivity.adapter.getItemCount() && toPosition < this@RoomDeviceActivity.adapter.getItemCount()) {
                    Collections.swap(this@RoomDeviceActivity.adapter.data, fromPosition, toPosition)
                    // The new order is saved to the SDK after every swap, not once when the row is
                    // dropped.
                    id3Sdk.orderRoomDeviceList(this@RoomDeviceActivity.adapter.data as ArrayList<Device>?)
                    return true
                }
                return false
            }

            // Swipe-to-dismiss has no effect on this list.
            override fun onItemDismiss(position: Int) {

            }
        })

        getRecyclerView().setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                if (isDragging) {
                    isDragging = false
                    this@RoomDeviceActivity.adapter.notifyDataSetChanged()
                }
            }
            // Returning false leaves the touch to the view's normal handling.
            false
        }
    }

    private fun loadDevices() {
        // The unassigned room's devices come from DeviceUtils, with an empty list when that is
        // null. Other rooms are read from the SDK by room code.
        if (DeviceUtils.isUnassignedRoom(this, room)) {
            devices = DeviceUtils.getUnassignedRoom(this).getDevices() ?: ArrayList()
            adapter.setData(devices!!)
        } else {
            devices = id3Sdk.getDeviceListInRoom(room?.getCode())
            adapter.setData(devices!!)
        }
        getRecyclerView().hideEmpty()
    }

    private fun createItemModel(position: Int, any: Any?, viewHolder: RecyclerView.ViewHolder): BaseXmlModel {
        val model = RoomDeviceItemXmlModel()
        // Data that isn't a Device gets a model with no title, icon or listeners.
        if (any is Device) {
            model.title.set(DeviceUtils.getDeviceDisplayName(any))
            model.icon.set(ImageLoader.loadImage(this, any.getDeviceLogo(), ImageLoader.deviceImageType()))
            model.onClickListener = View.OnClickListener { openDevice(any) }
            model.onMoreClickListener = View.OnClickListener { openDeviceSetting(any) }
            // A long press vibrates, enables the row, marks dragging and starts the drag with this
            // row's holder. Returning true consumes the long click, so no normal click follows.
            model.onLongClickListener = View.OnLongClickListener {
                DeviceUtils.vibrate(this)
                model.enabled.set(true)
                isDragging = true
                onStartDrag(viewHolder)
                true
            }
            // checked mirrors whether the current home is shared.
            model.checked.set(DeviceUtils.isCurrentHomeShared())
        }
        return model
    }

    override fun onStartDrag(viewHolder: RecyclerView.ViewHolder) {
        itemTouchHelper?.startDrag(viewHolder)
    }

    private fun openDevice(device: Device) {
        DeviceUtils.startDeviceActivity(this, device)
    }

    private fun openDeviceSetting(device: Device) {
        DeviceSettingActivity.start(this, device)
    }

    /**
     * Any device update rebuilds the whole list rather than one row.
     */
    override fun didDeviceUpdate(mac: String?, deviceType: String?) {
        loadDevices()
    }

    override fun didDeviceOffline(mac: String?, deviceType: String?) {
        super.didDeviceOffline(mac, deviceType)
        refreshDeviceStatus(mac, deviceType)
    }

    /**
     * On success, a Device holding only mac and type serves as the key to remove the row from both
     * the adapter and devices.
     */
    override fun didChildDeviceDelete(ok: Boolean, e: ApiException?, mac: String?, deviceType: String?) {
        if (ok) {
            // The loading dialog is hidden on both outcomes. A failure also shows the error
            // message.
            hideLoadingDialog()
            val device = Device()
            device.setMac(mac)
            device.setDeviceType(deviceType)
            adapter.removeItem(device)
            devices?.remove(device)
        } else {
            hideLoadingDialog()
            CustomDialog.showMessage(this, e?.message)
        }
    }

    private fun refreshDeviceStatus(mac: String?, deviceType: String?) {
        val device = Device()
        device.setMac(mac)
        device.setDeviceType(deviceType)
        // The same kind of mac and type key finds the row. At -1 the device isn't shown and
        // nothing changes, otherwise the row is replaced with the SDK's current copy.
        val index = adapter.indexOf(device)
        if (index != -1) {
            val target = id3Sdk.getDevice(mac)
            adapter.updateItem(index, target)
        }
    }

    private fun requestSync() {
        // On success the list is rebuilt from the synced data. On error, a toast appears only
        // while MQTT is connected.
        addSubscription(id3Sdk.doRequestSyncData().success {
            hideLoadingDialog()
            loadDevices()
        }.error {
            hideLoadingDialog()
            if (id3Sdk.isMqttConnected()) {
                ToastUtils.showToast(this, it?.message)
            }
        })
    }

    companion object {
        /**
         * A null activity makes this do nothing. The room travels as the "object" extra read back
         * by readIntentExtras.
         */
        fun start(activity: Activity?, room: Room?) {
            activity ?: return
            activity.startActivity(Intent(activity, RoomDeviceActivity::class.java).putExtra("object", room))
        }
    }
}
