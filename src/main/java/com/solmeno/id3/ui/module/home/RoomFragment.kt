package com.solmeno.id3.ui.module.home

import android.os.Bundle
import android.view.LayoutInflater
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
import unnamed.BindingInflater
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

    private var touchHelper: ItemTouchHelper? = null
    private var isLimited: Boolean = false

    override fun setupViews() {
        super.setupViews()
        val emptyViewBinding = BindingInflater.getBinding<LayoutEmptyMainBinding>(getRecyclerView().getEmptyView())
        if (emptyViewBinding != null) {
            emptyViewBinding.helloText?.text = getString(
                    R.string.hello_user_format, DeviceUtils.getUserName(id3Sdk.getCurUser()))
            emptyViewBinding.addHubButton?.setOnClickListener { HubAddActivity.start(activity) }

        }
        // The SuperRecyclerView's adapter must be a WrapperAdapter, or this cast throws.
        val wrapperAdapter = getRecyclerView().adapter as WrapperAdapter
        touchHelper = ItemTouchHelper(SimpleItemTouchHelperCallback(wrapperAdapter))
        touchHelper?.attachToRecyclerView(getRecyclerView().recyclerView)
        wrapperAdapter.itemTouchHelperAdapter = object : ItemTouchHelperAdapter {
            override fun onItemMove(fromPosition: Int, toPosition: Int): Boolean {
                return swapRooms(fromPosition, toPosition)
            }

            // Swipe-to-dismiss is ignored, so rooms can only be reordered, not removed.
            override fun onItemDismiss(position: Int) {
                // noop
            }
        }
    }

    override fun loadData() {
        requestSync()
    }

    fun swapRooms(fromPosition: Int, toPosition: Int): Boolean {
        var res = false
        // Both positions must be below the item count. Returning false tells the drag callback the
        // move was refused, and then nothing is swapped or sent. For example, dragging row 2 onto
        // row 3 swaps those two entries and sends the whole reordered list.
        if (fromPosition < getBaseAdapter().getItemCount() && toPosition < getBaseAdapter().getItemCount()) {
            Collections.swap(getBaseAdapter().getData(), fromPosition, toPosition)
            // The adapter's data list must be an ArrayList for this cast to succeed.
            id3Sdk.orderRoomList(getBaseAdapter().getData() as ArrayList<Room>)
            res = true
        }
        return res
    }

    override fun onInit() {

    }


    override fun getLayoutId(): Int {
        return R.layout.fragment_recyclerview
    }

    override fun onStart() {
        super.onStart()
        // Rooms are redrawn from SDK data on every start, without waiting for a sync.
        refreshRooms()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


    override fun getRecyclerView(): SuperRecyclerView {
        return getBinding()!!.recyclerView
    }

    override fun isLoadMoreEnabled(): Boolean {
        return true
    }

    override fun createLayoutManager(): RecyclerView.LayoutManager {
        return LinearLayoutManager(context)
    }

    override fun refreshRooms() {
        isLimited = DeviceUtils.isLimitedUser()
        val devices = id3Sdk.getHostList(id3Sdk.getCurrentHome()?.getCode())
        val rooms = id3Sdk.roomListInHome
        // The empty view appears only when the user is not limited and the current home has no
        // hosts and no rooms. Limited users always get the list, even if it is empty.
        val hideEmpty = isLimited || !devices.isEmpty() || !rooms.isEmpty()
        if (hideEmpty) {
            getRecyclerView().hideEmpty()
            val flagRoom = DeviceUtils.getUnassignedRoom(context)
            // The unassigned room goes first, and only when it holds devices. The add placeholder
            // must stay last for buildItemModel's position check.
            if (!flagRoom.getDevices().isEmpty()) {
                rooms.add(0, flagRoom)
            }
            if (!isLimited) {
                val addRoomItem = Room()
                rooms.add(addRoomItem)
            }
            getBaseAdapter().setData(rooms)

        } else {
            getRecyclerView().showEmpty()
        }
    }

    fun requestSync() {
        // Both outcomes end the refresh indicator. Only success redraws the rooms from the synced
        // data.
        val observable = id3Sdk.doRequestSyncData().success {
            finishRefresh()
            refreshRooms()
        }.error { apiException ->
            finishRefresh()
            // The error toast is shown only while MQTT is connected.
            if (id3Sdk.isMqttConnected()) {
                activity?.run { ToastUtils.showToast(this, apiException?.message) }
            }
            // This exact message text triggers the network-disconnected handling.
            if ("Http connection exception" == apiException?.message) {
                NetStateReceiver.doNetworkStateDisconnect(activity)
            }

        }
        addObservable(observable)
    }

    override fun onStartDrag(viewHolder: RecyclerView.ViewHolder?) {
        // A null view holder throws here.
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
                // The holder is stored on the adapter and then returned through getViewHolder, so
                // the two must stay in this order.
                setViewHolder(object : BaseBindingViewHolder(binding) {
                    init {
                        bindItemView(getDataBinding())
                    }

                    override fun createModel(position: Int, data: Any?): BaseXmlModel {
                        return buildItemModel(position, data, this)
                    }
                })

                return getViewHolder()!!
            }
        }
    }

    override fun createXmlModel(position: Int, data: Any?, binding: ViewDataBinding): BaseXmlModel {
        return RoomItemXmlModel()
    }

    override fun onRelease() {

    }

    fun addRoom() {
        // When the room limit is reached, only a message is shown and the room settings screen is
        // not opened.
        if (DeviceUtils.isRoomLimitReached()) {
            val msg = getString(R.string.max_limit_room)
            CustomDialog.showMessageDialog(context, msg)
        } else {
            RoomSettingActivity.start(activity, null)
        }
    }

    fun buildItemModel(position: Int, data: Any?, holder: RecyclerView.ViewHolder?): BaseXmlModel {
        val model = RoomItemXmlModel()
        // The last position is the add-room placeholder only for users who are not limited,
        // because refreshRooms appends an empty Room there only in that case. For limited users
        // the last row is an ordinary room.
        if (!isLimited && position == getBaseAdapter().getItemCount() - 1) {
            model.addVisible.set(true)
            model.setItemClick { view -> addRoom() }
        } else if (data is Room) {
            model.roomActive.set(DeviceUtils.isRoomActive(context, data))
            model.roomName.set(data.getName())
            model.roomLogo.set(ImageLoader.getRoomLogo(context, data.logo, ImageLoader.getDefaultLogo()))
            model.roomBackground.set(ContextUtils.getDrawable(context!!, ImageLoader.getRoomImageRes(context!!, data)))
            model.settingIcon.set(ContextUtils.getDrawable(context!!, R.drawable.selector_room_setting))
            // A missing device list counts as 0. Counts of 0 and 1 use the singular format, and 2
            // or more use the plural one.
            val devices = data.devices?.size ?: 0
            if (devices > 1) {
                model.deviceCount.set(getString(R.string.devicesFormat, devices))
            } else {
                model.deviceCount.set(getString(R.string.deviceFormat, devices))
            }
            model.setSettingClick { view -> showRoomMenu(data) }

            model.setItemClick { view -> openRoomInfo(data) }
            // Returning true consumes the long press, so no click follows it.
            model.setItemLongClick { view ->
                // reordering is only offered when rooms may be edited
                if (!isLimited) {
                    DeviceUtils.vibrate(activity!!)
                    onStartDrag(holder)
                }
                true
            }
        }
        return model
    }

    fun showRoomMenu(room: Room) {
        val controlPanel = RoomControlPanel(activity!!, room) { type -> controlRoomDevices(room, type) }
        controlPanel.show()
    }

    fun openRoomInfo(room: Room) {
        RoomInfoActivity.start(activity, room)
    }

    fun controlRoomDevices(room: Room, type: Int) {
        var roomDevices = id3Sdk.getDeviceListInRoom(room.getCode())
        // The unassigned room is recognised by its localized name. Its devices come from the Room
        // object itself, not from the SDK lookup by room code.
        if (room.getName() == getString(R.string.unassigned)) {
            roomDevices = room.getDevices()
        }
        // A room with no devices sends no commands.
        if (roomDevices.size == 0) {
            return
        }
        val rules = ArrayList<Rule>()
        for (device in roomDevices) {
            if (DeviceUtils.supportsPosition(device)) {
                // Devices that support position get a target position derived from their device
                // type and the requested type.
                val targetPosition = DeviceUtils.toTargetPosition(device.getDeviceType(), type)
                val rule = Rule()
                rule.mac = device.mac
                rule.deviceType = device.getDeviceType()
                rule.addCmd(Cmd.Factory.createCmd("targetPosition", targetPosition))
                rules.add(rule)
                val observable = id3Sdk.doRequestDeviceControl(
                        device.mac, device.getDeviceType(),
                        arrayListOf(Cmd.Factory.createCmd("targetPosition", targetPosition)))
                addObservable(observable)
                if (type == -1) {
                    rules.clear()
                    if (DeviceUtils.supportsPreset(device)) {
                        val rule = Rule()
                        rule.mac = device.mac
                        rule.deviceType = device.getDeviceType()
                        rule.addCmd(Cmd.Factory.createCmd("operation", 12))
                        rules.add(rule)
                        val singlesObservable = id3Sdk.doRequestDeviceControl(device.mac, device.getDeviceType(),
                                arrayListOf(Cmd.Factory.createCmd(
                                        "operation", 12)))
                        addObservable(singlesObservable)
                    }
                }


            } else {
                // Devices without position support only act on types 0 and 100. Any other type
                // sends them nothing here.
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
                        addObservable(singlesObservable)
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
                        addObservable(singlesObservable)
                    }
                }
            }
            // For type -1, devices that support presets also get an operation 12 command.
            if (type == -1 && DeviceUtils.supportsPreset(device)) {
                val rule = Rule()
                rule.mac = device.mac
                rule.deviceType = device.getDeviceType()
                rule.addCmd(Cmd.Factory.createCmd("operation", 12))
                rules.add(rule)
                val singlesObservable = id3Sdk.doRequestDeviceControl(
                        device.mac, device.getDeviceType(),
                        arrayListOf(Cmd.Factory.createCmd(
                                "operation", 12)))
                addObservable(singlesObservable)
            }
        }
    }
}
