/*
 * Shows the devices of one room as a list of rows, each bound to a RoomItemXmlModel whose
 * listeners send control commands for that device through id3Sdk. newInstance stores the Room in
 * the arguments, initData reads it back with the editable flag, and loadData (run on every onStart
 * and after a successful refresh) fills the adapter. Each view holder builds its row through
 * createItemModel. A long press starts a drag via itemTouchHelper, and every accepted move goes
 * through swapItems, which saves the new order. Device reports arrive in onDeviceReported, which
 * refreshes the matching row and uses requestStep, pendingMacs and settingMacs as state shared
 * with the rest of the fragment.
 */
package com.solmeno.id3.ui.module.room

import android.content.DialogInterface
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

import com.solmeno.id3.sdk.data.Cmd
import com.solmeno.id3.sdk.data.Device
import com.solmeno.id3.sdk.data.Room
import com.solmeno.id3.ui.app.NetStateReceiver
import com.solmeno.id3.ui.base.BaseAdapter
import com.solmeno.id3.ui.base.BaseBindingViewHolder
import com.solmeno.id3.ui.base.BaseRecyclerViewFragment
import com.solmeno.id3.ui.base.BaseXmlModel
import com.solmeno.id3.ui.databinding.FragmentRecyclerviewBinding
import com.solmeno.id3.ui.module.device.DeviceAddActivity
import com.solmeno.id3.ui.module.device.DeviceExistActivity
import com.solmeno.id3.ui.module.device.DeviceSettingActivity
import com.solmeno.id3.ui.module.home.xmlmodel.RoomItemXmlModel
import com.solmeno.id3.ui.module.hub.HubAddActivity
import com.solmeno.id3.ui.view.BottomMenuDialog
import com.solmeno.id3.ui.view.CustomDialog
import com.solmeno.id3.ui.view.DeviceVerticalSeekBar
import com.solmeno.id3.ui.view.flodingcell.ScrollSpeedLinearLayoutManger
import com.draperhome.app.draper.R
import com.libra.superrecyclerview.SuperRecyclerView
import com.libra.superrecyclerview.WrapperAdapter
import com.libra.superrecyclerview.helper.ItemTouchHelperAdapter
import com.libra.superrecyclerview.helper.OnStartDragListener
import com.libra.superrecyclerview.helper.SimpleItemTouchHelperCallback

import java.util.Collections

import androidx.databinding.DataBindingUtil as BindingInflater
import unnamed.ContextUtils
import unnamed.DeviceUtils
import unnamed.ImageLoader
import unnamed.ToastUtils

/**
 * Implements OnStartDragListener so a row's long press can pass its own view holder to
 * itemTouchHelper.
 */
class RoomInfoFragment : BaseRecyclerViewFragment<FragmentRecyclerviewBinding>(), OnStartDragListener {
    /**
     * Created in initRecyclerView; while it is still null, onStartDrag does nothing.
     */
    var itemTouchHelper: ItemTouchHelper? = null

    /**
     * Holds the list last given to the adapter by loadData, and is also reassigned by the "add
     * existing device" menu entry. In non-editable rooms other than Unassigned it ends with an
     * empty Device that stands for the add row.
     */
    var deviceList: ArrayList<Device>? = null

    /**
     * Set in initData from DeviceUtils.isCurrentHomeShared(). When true, no add row is appended, a
     * long press does not start a drag, and model.enabled is set on each row.
     */
    var isEditable = false

    var room: Room? = null

    /**
     * -1 means idle. Only the value 5 makes onDeviceReported close the loading dialog and reset
     * the step. onDestroyView also resets it.
     */
    var requestStep = -1

    /**
     * super runs first so the adapter exists before it is cast to WrapperAdapter. Moves reported
     * by the touch callback go to swapItems, and swipe dismissals are ignored.
     */
    override fun initRecyclerView() {
        super.initRecyclerView()
        val wrapperAdapter = getRecyclerView().adapter as WrapperAdapter
        this.itemTouchHelper = ItemTouchHelper(SimpleItemTouchHelperCallback(wrapperAdapter))
        this.itemTouchHelper!!.attachToRecyclerView(getRecyclerView().recyclerView)
        wrapperAdapter.setItemTouchHelperAdapter(object : ItemTouchHelperAdapter {
            override fun onItemMove(fromPosition: Int, toPosition: Int): Boolean {
                return swapItems(fromPosition, toPosition)
            }

            override fun onItemDismiss(position: Int) {}
        })
    }

    /**
     * Reads the "currentAngle" command data as text, parses it as a double and truncates it, so a
     * value of 45.7 gives 45. A missing device, command or data gives 0.
     */
    fun getCurrentAngle(device: Device?): Int {
        val cmd = device?.getCmd("currentAngle")
        var angle = 0.0
        if (cmd != null && cmd.data != null) {
            angle = cmd.data.toString().toDouble()
        }
        return angle.toInt()
    }

    /**
     * Same parsing as getCurrentAngle, using "currentPosition": a value of 62.9 gives 62, and
     * anything missing gives 0.
     */
    fun getCurrentPosition(device: Device?): Int {
        val cmd = device?.getCmd("currentPosition")
        if (cmd != null && cmd.data != null) {
            return cmd.data.toString().toDouble().toInt()
        }
        return 0
    }

    /**
     * Builds a fresh model on each bind. The listeners capture house and holder, so they act on
     * the device and view holder of this bind.
     */
    fun createItemModel(position: Int, item: Any?, holder: RecyclerView.ViewHolder?): BaseXmlModel {
        val model = RoomItemXmlModel()
        // Unless the room is editable or Unassigned, the last row is the "add" entry rather than a
        // device. loadData appends an empty Device to fill that slot.
        if (isEditable || position != adapter.itemCount - 1 || DeviceUtils.isUnassignedRoom(context, room)) {
            if (item is Device) {
                val house = item
                val currentOperation: Int
                model.title.set(DeviceUtils.getDeviceDisplayName(house))
                model.data.set(ImageLoader.loadImage(context, house.deviceLogo, ImageLoader.deviceImageType()))
                model.background.set(ContextUtils.getDrawable(context!!, ImageLoader.getDeviceIconRes(house)))
                // The row is flagged when the SDK lists at least one timer for this device's mac.
                model.editable.set(id3Sdk.getDeviceTimerList(house.mac).size > 0)
                model.level.set(DeviceUtils.getDeviceKind(house))
                if (DeviceUtils.isWirelessSupported(house)) {
                    model.visible.set(true)
                    // The raw position drives the seek bar, while the value from getTypeOrDefault
                    // is used only for the displayed text.
                    val progress = getCurrentPosition(house)
                    val currentPosition = DeviceUtils.getTypeOrDefault(house, progress)
                    val displayText = DeviceUtils.getPositionPercentText(context, currentPosition, house.deviceType)
                    model.subtitle.set(displayText)
                    model.progress.set(progress)
                    model.hint.set(displayText)
                    // Adds an angle slider. Its maximum is set to the current angle, and the
                    // subtitle and hint switch to text built from both the position and the angle.
                    if (DeviceUtils.hasNoStatus(house)) {
                        val angle = getCurrentAngle(house)
                        model.maxValue.set(angle)
                        model.subtitle.set(DeviceUtils.getPositionText(context, currentPosition, angle, house.deviceType))
                        model.hint.set(DeviceUtils.getPositionText(context, currentPosition, angle, house.deviceType))
                        model.onAngleSeekBarChange = object : DeviceVerticalSeekBar.OnProgressChangedListener {
                            override fun onStopTrackingTouch(seekBar: DeviceVerticalSeekBar?) {
                                setAngle(house, seekBar?.getProgress())
                            }

                            override fun onStartTrackingTouch(seekBar: DeviceVerticalSeekBar?) {

                            }

                            override fun onProgressChanged(seekBar: DeviceVerticalSeekBar?) {

                            }

                        }
                    }
                } else {
                    model.visible.set(false)
                    val operation = house.getCmd("operation")
                    // The "operation" data is parsed the same way as the position: "2.0" gives 2,
                    // and missing data gives 0. The row buttons send 1 for open, 0 for close and 2
                    // for pause.
                    currentOperation = if (operation == null || operation.data == null) 0 else operation.data.toString().toDouble().toInt()
                    val stateText = DeviceUtils.getStateText(getContext(), currentOperation)
                    model.progress.set(currentOperation)
                    model.subtitle.set("")
                    model.hint.set("")
                    model.openClick = View.OnClickListener { sendOperation(house, 1) }
                    model.closeClick = View.OnClickListener { sendOperation(house, 0) }
                    model.pauseClick = View.OnClickListener { sendOperation(house, 2) }
                }
                // Runs after both branches so that the offline text replaces whatever subtitle and
                // hint were set above. It applies only when the device is neither online nor
                // reachable over LAN according to id3Sdk.isLan.
                if (!house.isOnline && !id3Sdk.isLan(house)) {
                    model.expanded.set(true)
                    model.subtitle.set(getString(R.string.offline))
                    model.hint.set(getString(R.string.offline))
                }
                expandedMacs.contains(house.mac)
                // Removes this mac from expandedMacs and pendingMacs. The cast depends on
                // createLayoutManager returning ScrollSpeedLinearLayoutManger.
                model.foldClick = View.OnClickListener {
                    expandedMacs.remove(house.mac)
                    pendingMacs.remove(house.mac)
                    (getRecyclerView().recyclerView.layoutManager as ScrollSpeedLinearLayoutManger).setScrollEnabled(false)
                }
                model.itemClick = View.OnClickListener { openDeviceDetail(house) }
                model.settingClick = View.OnClickListener { openDeviceSetting(house) }
                model.unFoldClick = View.OnClickListener { }
                // 控制滑块
                model.onSeekBarChange = object : DeviceVerticalSeekBar.OnProgressChangedListener {
                    override fun onStopTrackingTouch(seekBar: DeviceVerticalSeekBar?) {
                        setPosition(house, seekBar?.getProgress())
                    }

                    override fun onStartTrackingTouch(seekBar: DeviceVerticalSeekBar?) {

                    }

                    override fun onProgressChanged(seekBar: DeviceVerticalSeekBar?) {

                    }
                }
                // Returns true to consume the press. A drag starts only when the room is not
                // editable, using the holder passed to createItemModel.
                model.itemLongClick = View.OnLongClickListener {
                    if (!isEditable) {
                        DeviceUtils.vibrate(activity!!)
                        onStartDrag(holder)
                    }
                    true
                }
                model.enabled.set(isEditable)
            }
        } else {
            // The add row gets no device fields. It is only marked foldable and opens the add menu
            // when clicked.
            model.foldable.set(true)
            model.itemClick = View.OnClickListener { showAddMenu() }
        }
        return model
    }

    /**
     * Both outcomes stop the refresh indicator first. Only an error whose message is exactly "Http
     * connection exception" triggers the network-disconnected handling.
     */
    override fun onRefresh() {
        val subscription = id3Sdk.doRequestSyncData()
                .success {
                    finishRefresh()
                    loadData()
                }
                .error {
                    finishRefresh()
                    if (activity != null) {
                        ToastUtils.showToast(activity!!, it?.message)
                    }
                    if ("Http connection exception" == it?.message) {
                        NetStateReceiver.doNetworkStateDisconnect(activity)
                    }
                }
        addSubscription(subscription)
    }

    /**
     * With four devices plus the add row, itemCount is 5 and limit is 4. A move from 3 to 4 is
     * rejected, so the add row stays last, and subList(0, 4) sends only the devices.
     */
    fun swapItems(fromPosition: Int, toPosition: Int): Boolean {
        var success = false
        // Only the upper bound is checked. After every swap the device items, without the "add"
        // row, are handed to the SDK, so each drag step saves the new order.
        val limit = if (!isEditable && !DeviceUtils.isUnassignedRoom(context, room)) adapter.itemCount - 1 else adapter.itemCount
        if (fromPosition < limit && toPosition < limit) {
            Collections.swap(adapter.data, fromPosition, toPosition)
            success = true
            id3Sdk.orderRoomDeviceList(ArrayList((adapter.data as ArrayList<Device>).subList(0, limit)))
        }
        return success
    }

    /**
     * Reads the "object" argument written by newInstance. room stays null if no arguments were
     * set.
     */
    override fun initData() {
        this.isEditable = DeviceUtils.isCurrentHomeShared()
        this.room = arguments?.getSerializable("object") as Room?
    }


    /**
     * foldClick removes entries from this list, and onDestroyView clears it.
     */
    val expandedMacs = ArrayList<String>()

    /**
     * The no-argument Handler binds to the looper of the thread that creates the fragment.
     * onDestroyView removes all of its callbacks and messages.
     */
    var handler = Handler()

    /**
     * mac must be non-null. The row is found with adapter.indexOf on a probe Device that carries
     * only the mac and deviceType, so the match depends on how Device defines equality. When a row
     * matches, it is replaced with the SDK's current Device. When none matches, target stays the
     * probe for the check below.
     */
    fun onDeviceReported(mac: String?, deviceType: String?, cmdList: ArrayList<Cmd.DataCmd<Any>>?) {
        settingMacs.add(mac!!)
        pendingMacs.remove(mac)
        var target = Device()
        target.mac = mac
        target.deviceType = deviceType
        val index = adapter.indexOf(target)
        if (index != -1) {
            target = id3Sdk.getDevice(mac)
            adapter.updateItem(index, target)
        }

        // A report while requestStep is 5 ends the pending request: the loading dialog closes, the
        // step resets and the mac added above leaves settingMacs. The same wireless-and-not-moving
        // message used by setAngle and setPosition is then shown.
        if (requestStep == 5) {
            hideLoadingDialog()
            requestStep = -1
            settingMacs.remove(mac)
            if (DeviceUtils.isWirelessMode(target) && !DeviceUtils.isMovingState(target)) {
                CustomDialog.showMessage(getContext(), getString(R.string.dialog_message_subset_point_set))
            }
        }
    }

    /**
     * For the Unassigned room the devices come from DeviceUtils, with an empty list if there are
     * none, and no add row is added. Other rooms use the SDK list, with a trailing empty Device
     * when the room is not editable. The empty view is hidden in both cases.
     */
    override fun loadData() {
        if (DeviceUtils.isUnassignedRoom(getContext(), room)) {
            deviceList = DeviceUtils.getUnassignedRoom(getContext()).devices ?: ArrayList()
            adapter.setData(deviceList!!)
        } else {
            deviceList = id3Sdk.getDeviceListInRoom(room?.code)
            if (!isEditable && deviceList != null) {
                deviceList!!.add(Device())
            }
            adapter.setData(deviceList!!)
        }
        getRecyclerView().hideEmpty()
    }

    /**
     * When the wireless-and-not-moving check passes, only the message is shown and no command is
     * sent. Otherwise "targetAngle" is sent with the slider's progress, the loading dialog stays
     * up until the request succeeds or fails, and a failure's message is shown in a dialog.
     */
    fun setAngle(device: Device?, angle: Int?) {
        if (DeviceUtils.isWirelessMode(device) && !DeviceUtils.isMovingState(device)) {
            CustomDialog.showMessage(getContext(), getString(R.string.dialog_message_subset_point_set))
            return
        }
        showDefaultLoading()
        val subscription = id3Sdk.doRequestDeviceControl(device?.mac, device?.deviceType, arrayListOf(Cmd.Factory.createCmd("targetAngle", angle)))
                .success {
                    hideLoadingDialog()
                }
                .error {
                    hideLoadingDialog()
                    CustomDialog.showMessage(getContext(), it?.message)
                }
        addSubscription(subscription)

    }

    /**
     * Has no wireless check, unlike setAngle and setPosition. The value comes from the open, close
     * and pause row buttons.
     */
    fun sendOperation(device: Device?, operation: Int) {
        showDefaultLoading()
        val subscription = id3Sdk.doRequestDeviceControl(device?.mac, device?.deviceType, arrayListOf(Cmd.Factory.createCmd("operation", operation)))
                .success {
                    hideLoadingDialog()
                }
                .error {
                    hideLoadingDialog()
                    CustomDialog.showMessage(getContext(), it?.message)
                }
        addSubscription(subscription)
    }

    /**
     * Uses the same check and request flow as setAngle, but sends "targetPosition" with the value
     * from the main slider.
     */
    fun setPosition(device: Device?, position: Int?) {
        if (DeviceUtils.isWirelessMode(device) && !DeviceUtils.isMovingState(device)) {
            CustomDialog.showMessage(getContext(), getString(R.string.dialog_message_subset_point_set))
            return
        }
        showDefaultLoading()
        val subscription = id3Sdk.doRequestDeviceControl(device?.mac, device?.deviceType, arrayListOf(Cmd.Factory.createCmd("targetPosition", position)))
                .success {
                    hideLoadingDialog()
                }
                .error {
                    hideLoadingDialog()
                    CustomDialog.showMessage(getContext(), it?.message)
                }
        addSubscription(subscription)
    }

    /**
     * foldClick casts the layout manager to this type to call setScrollEnabled, so the two must
     * stay the same type.
     */
    override fun createLayoutManager(): RecyclerView.LayoutManager {
        return ScrollSpeedLinearLayoutManger(context)
    }

    fun openDeviceDetail(house: Device?) {
        DeviceUtils.startDeviceActivity(activity!!, house)
    }

    fun openDeviceSetting(device: Device?) {
        DeviceSettingActivity.start(activity, device)
    }

    /**
     * Reloads on every start, so the list matches the SDK after returning from the device, setting
     * or add screens.
     */
    override fun onStart() {
        super.onStart()
        loadData()
    }

    override fun isRefreshEnabled(): Boolean {
        return true
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_recyclerview
    }

    override fun getItemLayoutId(): Int {
        return R.layout.item_room
    }

    override fun initListeners() {

    }

    /**
     * binding is non-null only while the view exists, so this call is valid only between view
     * creation and onDestroyView.
     */
    override fun getRecyclerView(): SuperRecyclerView {
        return binding!!.recyclerView
    }

    /**
     * Each holder's createModel calls the three-argument createItemModel with the holder itself,
     * which lets a long press drag that exact row. The viewHolder field is reassigned each time a
     * holder is created.
     */
    override fun createAdapter(): BaseAdapter {
        return object : BaseAdapter() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseBindingViewHolder {
                val binding: ViewDataBinding = BindingInflater.inflate(LayoutInflater.from(activity), getItemLayoutId(), parent, false)
                viewHolder = (object : BaseBindingViewHolder(binding) {
                    init {
                        adjustItemSize(binding)
                    }

                    override fun createModel(position: Int, item: Any?): BaseXmlModel {
                        return createItemModel(position, item, this)
                    }
                })
                return viewHolder!!
            }
        }
    }

    /**
     * Returns a blank model. Rows built by createAdapter use the holder-based createItemModel
     * instead.
     */
    override fun createItemModel(position: Int, item: Any?, binding: ViewDataBinding): BaseXmlModel {
        return RoomItemXmlModel()
    }

    /**
     * Checks the device limit before opening the menu. "Add device" opens DeviceAddActivity as
     * soon as it finds an online hub in the current home. If hubs exist but none is online, an
     * attention dialog appears. With no hubs, a confirm dialog offers hub setup, which proceeds
     * only when ToastUtils.isOffline returns false.
     */
    fun showAddMenu() {
        if (DeviceUtils.isDeviceLimitReached()) {
            CustomDialog.showMessage(context, getString(R.string.max_limit_device))
            return
        }
        val itemDefault = BottomMenuDialog.Builder().setTitle(getString(R.string.cancel)).addItemDefault(getString(R.string.add_device)) {
            val hosts = id3Sdk.getHostList(id3Sdk.currentHome?.code)
            if (hosts.size != 0) {
                for (i in hosts) {
                    if (i.isOnline) {
                        DeviceAddActivity.start(requireActivity(), room)
                        return@addItemDefault
                    }
                }
                CustomDialog.showDialog(requireActivity(), getString(R.string.dialog_title_attention), getString(R.string.dialog_message_hub_all_offline))
            } else {
                CustomDialog.showConfirm(context, getString(R.string.dialog_title_attention), getString(R.string.dialog_message_addhub), DialogInterface.OnClickListener { _, _ ->
                    if (!ToastUtils.isOffline(requireActivity())) {
                        HubAddActivity.start(requireActivity())
                    }
                })
            }
        }.addItemDefault(getString(R.string.add_exist_device)) {
            if (DeviceUtils.isUnassignedRoom(requireActivity(), room)) {
                // For the Unassigned room this uses room.devices, or an empty list, rather than
                // the DeviceUtils source that loadData reads.
                deviceList = if (room?.devices == null) ArrayList() else room?.devices
            } else {
                deviceList = id3Sdk.getDeviceListInRoom(room?.code)
            }
            // The chosen devices are bound to this room. The outcome is passed back through
            // DeviceExistActivity.noti, which may be null.
            DeviceExistActivity.start(requireActivity(), room, deviceList) { devices: ArrayList<Device>? ->
                val subscription = id3Sdk.doRequestBindDeviceToRoom(room?.code, devices)
                        .success { DeviceExistActivity.noti?.ok?.invoke() }
                        .error { DeviceExistActivity.noti?.fail?.invoke(it?.message) }
                addSubscription(subscription)
            }
        }.build()
        itemDefault.showDialog(requireActivity().supportFragmentManager)
    }

    /**
     * pendingMacs loses entries when a device reports or its row is folded. settingMacs gains the
     * mac on every report and drops it only when a report arrives at step 5.
     */
    var pendingMacs = ArrayList<String>()
    var settingMacs = ArrayList<String>()

    /**
     * Clears the row state and drops queued handler work before the view is torn down by super.
     */
    override fun onDestroyView() {
        expandedMacs.clear()
        requestStep = -1
        handler.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }

    /**
     * Does nothing until initRecyclerView has created itemTouchHelper.
     */
    override fun onStartDrag(viewHolder: RecyclerView.ViewHolder?) {
        if (itemTouchHelper != null) {
            itemTouchHelper!!.startDrag(viewHolder!!)
        }
    }

    companion object {

        /**
         * Stores the room under the "object" key that initData reads back. putSerializable
         * requires Room to be Serializable.
         */
        fun newInstance(room: Room?): RoomInfoFragment {
            val bundle = Bundle()
            bundle.putSerializable("object", room)
            val fragment = RoomInfoFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

}
