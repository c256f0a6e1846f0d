/*
 * Shows the rooms of the current home as a list in which rows can be dragged to reorder them,
 * tapped, or opened into a control panel. refreshRooms builds the list from SDK data: the
 * unassigned room goes first when it holds devices, and an empty add-room row goes last when the
 * home is not shared. It runs on onStart and again after each successful requestSync. The
 * isLimited flag it sets is read later by swapRooms, buildItemModel and the long-click handler, so
 * the list and that flag must come from the same refresh. controlRoomDevices turns a panel choice
 * into one control request per command for each device.
 */
package com.solmeno.id3.ui.module.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.solmeno.id3.sdk.data.Cmd
import com.solmeno.id3.sdk.data.Room
import com.solmeno.id3.sdk.data.Rule
import com.solmeno.id3.ui.app.NetStateReceiver
import com.solmeno.id3.ui.base.BaseAdapter
import com.solmeno.id3.ui.base.BaseBindingViewHolder
import com.solmeno.id3.ui.base.BaseRecyclerViewFragment
import com.solmeno.id3.ui.base.BaseXmlModel
import com.solmeno.id3.ui.databinding.FragmentRecyclerviewBinding
import com.solmeno.id3.ui.databinding.LayoutEmptyMainBinding
import com.solmeno.id3.ui.module.home.xmlmodel.RoomItemXmlModel
import com.solmeno.id3.ui.module.hub.HubAddActivity
import com.solmeno.id3.ui.module.room.RoomControlPanel
import com.solmeno.id3.ui.module.room.RoomInfoActivity
import com.solmeno.id3.ui.module.room.RoomSettingActivity
import com.solmeno.id3.ui.view.CustomDialog
import com.draperhome.app.draper.R
import com.libra.superrecyclerview.SuperRecyclerView
import com.libra.superrecyclerview.WrapperAdapter
import com.libra.superrecyclerview.helper.ItemTouchHelperAdapter
import com.libra.superrecyclerview.helper.OnStartDragListener
import com.libra.superrecyclerview.helper.SimpleItemTouchHelperCallback
import java.util.Collections
import unnamed.DeviceUtils
import unnamed.ToastUtils
import unnamed.ContextUtils
import androidx.databinding.DataBindingUtil as BindingInflater
import unnamed.ImageLoader

class RoomFragment : BaseRecyclerViewFragment<FragmentRecyclerviewBinding>(), OnStartDragListener {

    companion object {
        fun newInstance(): RoomFragment {
            val args = Bundle()
            val fragment = RoomFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Set in initRecyclerView; while it is null, onStartDrag does nothing.
     */
    private var touchHelper: ItemTouchHelper? = null
    /**
     * True when the current home is shared. In that case no add-room row is appended and drag
     * reordering is not started.
     */
    private var isLimited: Boolean = false

    override fun initRecyclerView() {
        super.initRecyclerView()
        // DataBindingUtil.getBinding returns null when the empty view was not inflated through
        // data binding, so the greeting and the add-hub button are only wired when a binding
        // exists.
        val emptyViewBinding = BindingInflater.getBinding<LayoutEmptyMainBinding>(getRecyclerView().getEmptyView())
        if (emptyViewBinding != null) {
            emptyViewBinding.helloText?.text = getString(
                    R.string.hello_user_format, DeviceUtils.getUserDisplayName(id3Sdk.getCurUser()))
            emptyViewBinding.addHubButton?.setOnClickListener { HubAddActivity.start(activity) }

        }
        // Each move reported by the drag callback is sent to swapRooms, which both reorders the
        // data and tells the SDK the new order.
        val wrapperAdapter = getRecyclerView().adapter as WrapperAdapter
        touchHelper = ItemTouchHelper(SimpleItemTouchHelperCallback(wrapperAdapter))
        touchHelper?.attachToRecyclerView(getRecyclerView().recyclerView)
        wrapperAdapter.itemTouchHelperAdapter = object : ItemTouchHelperAdapter {
            override fun onItemMove(fromPosition: Int, toPosition: Int): Boolean {
                return swapRooms(fromPosition, toPosition)
            }

            // Swipe dismissal is ignored, so a swiped row is never removed from the data.
            override fun onItemDismiss(position: Int) {
                // noop
            }
        }
    }

    /**
     * Pull-to-refresh and the initial load both go through a full sync. The list is rebuilt only
     * when the sync succeeds.
     */
    override fun loadData() {
        requestSync()
    }

    fun swapRooms(fromPosition: Int, toPosition: Int): Boolean {
        var res = false
        // Both positions must be below the add placeholder, or below the item count for limited
        // users. Returning false tells the drag callback the
        // move was refused, and then nothing is swapped or sent. For example, dragging row 2 onto
        // row 3 swaps those two entries and sends the reordered list of real rooms.
        val limit = if (isLimited) adapter.getItemCount() else adapter.getItemCount() - 1
        if (fromPosition < limit && toPosition < limit) {
            Collections.swap(adapter.getData(), fromPosition, toPosition)
            // subList(0, limit) leaves out the add row, and the filter drops the unassigned entry,
            // so only rooms known to the SDK are in the order that is sent.
            val realRooms = (adapter.getData() as ArrayList<Room>).subList(0, limit)
                    .filter { !DeviceUtils.isUnassignedRoom(context, it) }
            id3Sdk.orderRoomList(ArrayList(realRooms))
            res = true
        }
        return res
    }

    override fun onInit() {

    }


    override fun getLayoutId(): Int {
        return R.layout.fragment_recyclerview
    }

    /**
     * The rooms are rebuilt each time the fragment becomes visible, so edits made in room screens
     * show up on return.
     */
    override fun onStart() {
        super.onStart()
        refreshRooms()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


    override fun getRecyclerView(): SuperRecyclerView {
        return binding!!.recyclerView
    }

    override fun isRefreshEnabled(): Boolean {
        return true
    }

    override fun createLayoutManager(): RecyclerView.LayoutManager {
        return LinearLayoutManager(context)
    }

    fun refreshRooms() {
        isLimited = DeviceUtils.isCurrentHomeShared()
        val devices = id3Sdk.getHostList(id3Sdk.getCurrentHome()?.getCode())
        val rooms = id3Sdk.roomListInHome
        // The empty view appears only for a home that is not shared and has neither hosts nor
        // rooms. For example, a new owned home with no hub shows the add-hub prompt.
        val hideEmpty = isLimited || !devices.isEmpty() || !rooms.isEmpty()
        if (hideEmpty) {
            getRecyclerView().hideEmpty()
            val flagRoom = DeviceUtils.getUnassignedRoom(context)
            if (!flagRoom.getDevices().isEmpty()) {
                // The unassigned room is put at index 0 only when it holds devices. swapRooms
                // filters it out again before it sends any order.
                rooms.add(0, flagRoom)
            }
            if (!isLimited) {
                val addRoomItem = Room()
                // A blank Room() marks the add row. buildItemModel recognises it by its position,
                // the last one, not by its content.
                rooms.add(addRoomItem)
            }
            adapter.setData(rooms)

        } else {
            getRecyclerView().showEmpty()
        }
    }

    fun requestSync() {
        // On success, the refresh spinner stops before the list is rebuilt from the newly synced
        // data.
        val observable = id3Sdk.doRequestSyncData().success {
            finishRefresh()
            refreshRooms()
        }.error { apiException ->
            finishRefresh()
            // A failure always stops the spinner. The error message is shown as a toast only while
            // MQTT is connected.
            if (id3Sdk.isMqttConnected()) {
                activity?.run { ToastUtils.showToast(this, apiException?.message) }
            }
            // Only this exact message text is treated as a lost network. Other errors produce at
            // most the toast.
            if ("Http connection exception" == apiException?.message) {
                NetStateReceiver.doNetworkStateDisconnect(activity)
            }

        }
        addSubscription(observable)
    }

    override fun onStartDrag(viewHolder: RecyclerView.ViewHolder?) {
        // The holder must not be null here, because the !! operator throws on null.
        touchHelper?.startDrag(viewHolder!!)
    }

    override fun getItemLayoutId(): Int {
        return R.layout.item_room
    }

    override fun createAdapter(): BaseAdapter {
        return object : BaseAdapter() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseBindingViewHolder {
                val binding = BindingInflater.inflate<ViewDataBinding>(
                        LayoutInflater.from(activity),
                        getItemLayoutId(),
                        parent,
                        false
                )
                // The holder is stored in viewHolder and then returned from it, so the two must
                // stay in this order.
                viewHolder = (object : BaseBindingViewHolder(binding) {
                    init {
                        adjustItemSize(binding)
                    }

                    // The holder passes itself to buildItemModel, so a long press can start a drag
                    // on this exact row.
                    override fun createModel(position: Int, data: Any?): BaseXmlModel {
                        return buildItemModel(position, data, this)
                    }
                })

                return viewHolder!!
            }
        }
    }

    /**
     * Returns an empty model. The filled row models come from buildItemModel through each holder's
     * createModel.
     */
    override fun createItemModel(position: Int, data: Any?, binding: ViewDataBinding): BaseXmlModel {
        return RoomItemXmlModel()
    }

    override fun onRelease() {

    }

    fun addRoom() {
        // When the room limit is reached, a message dialog is shown instead of the room settings
        // screen.
        if (DeviceUtils.isRoomLimitReached()) {
            val msg = getString(R.string.max_limit_room)
            CustomDialog.showMessage(context, msg)
        } else {
            // The settings screen is opened with no room passed.
            RoomSettingActivity.start(activity, null)
        }
    }

    fun buildItemModel(position: Int, data: Any?, holder: RecyclerView.ViewHolder?): BaseXmlModel {
        val model = RoomItemXmlModel()
        // When the home is not shared, the last position is the add row. It shows the foldable
        // state and its tap starts addRoom. In a shared home every position goes to the Room
        // branch.
        if (!isLimited && position == adapter.getItemCount() - 1) {
            model.foldable.set(true)
            model.itemClick = View.OnClickListener { view -> addRoom() }
        } else if (data is Room) {
            // The selected flag marks the unassigned room so that it is drawn differently from
            // real rooms.
            model.selected.set(DeviceUtils.isUnassignedRoom(context, data))
            model.title.set(data.getName())
            model.data.set(ImageLoader.loadImage(context, data.logo))
            model.background.set(ContextUtils.getDrawable(context!!, ImageLoader.getRoomImageRes(context!!, data)))
            model.icon.set(ContextUtils.getDrawable(context!!, R.drawable.selector_room_setting))
            val devices = data.devices?.size ?: 0
            // A null device list counts as 0. Counts of 0 and 1 use the singular format, and 3
            // uses devicesFormat with 3.
            if (devices > 1) {
                model.subtitle.set(getString(R.string.devicesFormat, devices))
            } else {
                model.subtitle.set(getString(R.string.deviceFormat, devices))
            }
            model.settingClick = View.OnClickListener { view -> showRoomMenu(data) }

            model.itemClick = View.OnClickListener { view -> openRoomInfo(data) }
            model.itemLongClick = View.OnLongClickListener { view ->
                // reordering is only offered when rooms may be edited
                if (!isLimited) {
                    DeviceUtils.vibrate(activity!!)
                    onStartDrag(holder)
                }
                // The long press is always consumed, even in a shared home where no drag starts.
                true
            }
        }
        return model
    }

    fun showRoomMenu(room: Room) {
        // The panel reports the chosen type back, and controlRoomDevices sends it to this room's
        // devices.
        val controlPanel = RoomControlPanel(activity!!, room) { type -> controlRoomDevices(room, type) }
        controlPanel.show()
    }

    fun openRoomInfo(room: Room) {
        RoomInfoActivity.start(activity, room)
    }

    fun controlRoomDevices(room: Room, type: Int) {
        var roomDevices = id3Sdk.getDeviceListInRoom(room.getCode())
        // A room whose name equals the unassigned string uses the devices stored on the room
        // object rather than an SDK lookup by code. When there are no devices, nothing is sent.
        if (room.getName() == getString(R.string.unassigned)) {
            roomDevices = room.getDevices()
        }
        if (roomDevices.size == 0) {
            return
        }
        val rules = ArrayList<Rule>()
        for (device in roomDevices) {
            if (DeviceUtils.isWirelessSupported(device)) {
                // Devices that pass isWirelessSupported get a targetPosition command, with its
                // value computed from the device type and the chosen type.
                val targetPosition = DeviceUtils.getAdjustedPercent(device.getDeviceType(), type)
                val rule = Rule()
                rule.mac = device.mac
                rule.deviceType = device.getDeviceType()
                rule.addCmd(Cmd.Factory.createCmd("targetPosition", targetPosition))
                rules.add(rule)
                val observable = id3Sdk.doRequestDeviceControl(
                        device.mac, device.getDeviceType(),
                        arrayListOf(Cmd.Factory.createCmd("targetPosition", targetPosition)))
                addSubscription(observable)
                // For type -1, a wireless device for which isReversing is true also gets operation
                // 12 right after its targetPosition request. The later type -1 block only covers
                // devices that are not wireless, so no device gets operation 12 twice.
                if (type == -1) {
                    rules.clear()
                    if (DeviceUtils.isReversing(device)) {
                        val rule = Rule()
                        rule.mac = device.mac
                        rule.deviceType = device.getDeviceType()
                        rule.addCmd(Cmd.Factory.createCmd("operation", 12))
                        rules.add(rule)
                        val singlesObservable = id3Sdk.doRequestDeviceControl(device.mac, device.getDeviceType(),
                                arrayListOf(Cmd.Factory.createCmd(
                                        "operation", 12)))
                        addSubscription(singlesObservable)
                    }
                }


            } else {
                // Devices that are not wireless are handled only for types 0 and 100, which send
                // operation 1 and operation 0. Any other type sends nothing from this branch.
                when (type) {
                    0 -> {
                        val rule = Rule()
                        rule.mac = device.mac
                        rule.deviceType = device.getDeviceType()
                        rule.addCmd(Cmd.Factory.createCmd("operation", 1))
                        rules.add(rule)
                        val singlesObservable = id3Sdk.doRequestDeviceControl(device.mac, device.getDeviceType(),
                                arrayListOf(Cmd.Factory.createCmd(
                                        "operation", 1)))
                        addSubscription(singlesObservable)
                    }
                    100 -> {
                        val rule = Rule()
                        rule.mac = device.mac
                        rule.deviceType = device.getDeviceType()
                        rule.addCmd(Cmd.Factory.createCmd("operation", 0))
                        rules.add(rule)
                        val singlesObservable = id3Sdk.doRequestDeviceControl(device.mac, device.getDeviceType(),
                                arrayListOf(Cmd.Factory.createCmd(
                                        "operation", 0)))
                        addSubscription(singlesObservable)
                    }
                }
            }
            // For type -1, devices without position support that support presets also get an
            // operation 12 command.
            if (type == -1 && DeviceUtils.isReversing(device) && !DeviceUtils.isWirelessSupported(device)) {
                val rule = Rule()
                rule.mac = device.mac
                rule.deviceType = device.getDeviceType()
                rule.addCmd(Cmd.Factory.createCmd("operation", 12))
                rules.add(rule)
                val singlesObservable = id3Sdk.doRequestDeviceControl(
                        device.mac, device.getDeviceType(),
                        arrayListOf(Cmd.Factory.createCmd(
                                "operation", 12)))
                addSubscription(singlesObservable)
            }
        }
    }
}
