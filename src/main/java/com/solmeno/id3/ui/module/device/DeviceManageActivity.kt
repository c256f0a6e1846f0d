/*
 * Lists the current home's devices grouped under room headers, lets the user reorder devices by
 * dragging, and controls entry to the add-device flow. onStart rebuilds a flat list of headers and
 * devices, and the adapter chooses a view type by whether an item is a Room. Device rows get their
 * models from createDeviceItemModel, which wires long-press and the drag handle into the
 * ItemTouchHelper created in initRecyclerView. Each move goes through onItemMove2, which swaps the
 * backing data and sends the surrounding run of devices to id3Sdk.orderRoomDeviceList. hideButton,
 * set in initState, drives both the add button and each row's iconHidden.
 */
package com.solmeno.id3.ui.module.device

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.solmeno.id3.sdk.data.Device
import com.solmeno.id3.sdk.data.Room
import com.solmeno.id3.ui.base.BaseAdapter
import com.solmeno.id3.ui.base.BaseBindingViewHolder
import com.solmeno.id3.ui.base.BaseSingleRecyclerViewActivity
import com.solmeno.id3.ui.base.BaseXmlModel
import com.solmeno.id3.ui.databinding.ActivityDeviceManageBinding
import com.solmeno.id3.ui.module.device.xmlmodel.DeviceManageItemXmlModel
import com.solmeno.id3.ui.module.hub.HubAddActivity
import com.solmeno.id3.ui.view.CustomDialog
import com.draperhome.app.draper.R
import com.libra.superrecyclerview.WrapperAdapter
import com.libra.superrecyclerview.helper.ItemTouchHelperAdapter
import com.libra.superrecyclerview.helper.OnStartDragListener
import com.libra.superrecyclerview.helper.SimpleItemTouchHelperCallback
import com.orhanobut.logger.Logger
import java.util.Collections
import androidx.databinding.DataBindingUtil as BindingInflater
import unnamed.DeviceUtils
import unnamed.ImageLoader
import unnamed.ToastUtils

class DeviceManageActivity : BaseSingleRecyclerViewActivity<ActivityDeviceManageBinding>(),OnStartDragListener {

    /**
     * When true, initView hides the add button and every device model gets iconHidden set.
     */
    var hideButton = false
    
    /**
     * Null until initRecyclerView runs, so onStartDrag does nothing before then.
     */
    private var itemTouchHelper: ItemTouchHelper? = null
    
    override fun initRecyclerView() {
        super.initRecyclerView()
        // The cast requires the base class to have installed a WrapperAdapter; any other adapter
        // throws ClassCastException here.
        val adapter = getRecyclerView().getAdapter() as WrapperAdapter
        val callback: ItemTouchHelper.Callback = SimpleItemTouchHelperCallback(adapter)
        itemTouchHelper = ItemTouchHelper(callback)
        itemTouchHelper!!.attachToRecyclerView(getRecyclerView())


        // Dismiss callbacks leave the data unchanged; only moves have an effect, and they are
        // delegated to onItemMove2.
        adapter.setItemTouchHelperAdapter(object : ItemTouchHelperAdapter {
            override fun onItemDismiss(position: Int) {
            }

            override fun onItemMove(fromPosition: Int, toPosition: Int): Boolean {
                return onItemMove2(fromPosition, toPosition)
            }
        })
    }

    override fun initView() {
        if (hideButton) {

            binding?.addButton?.setVisibility(View.GONE)
        } else {
            binding?.addButton?.setVisibility(View.VISIBLE)
        }

        binding?.addButton?.setOnClickListener { onAddDeviceClick() }
    }

    fun onAddDeviceClick() {


       // Checks run in this order: no hub leads to a confirm dialog, the device limit leads to a
       // message, then at least one online hub opens DeviceAddActivity, otherwise an all-offline
       // dialog is shown. The hub setup screen opens only when ToastUtils.isOffline returns false.
       id3Sdk.getHostList(id3Sdk.currentHome?.code).apply {
           if (size == 0) {
               CustomDialog.showConfirm(
                   this@DeviceManageActivity,
                   getString(R.string.dialog_title_attention),
                   getString(R.string.dialog_message_addhub),
               ) { _, _ ->
                   if (!ToastUtils.isOffline(this@DeviceManageActivity)) HubAddActivity.start(this@DeviceManageActivity)
               }
               // Because apply is inline, this return leaves onAddDeviceClick itself, not just the
               // lambda.
               return
           }

           if (DeviceUtils.isDeviceLimitReached()) {
               CustomDialog.showMessage(this@DeviceManageActivity,getString(R.string.max_limit_device))
               return
           }

           // Set to true at the first online hub; the loop stops there.
           var flag = false
           for (hub in this) {
               if (hub.isOnline()) {
                   flag = true
                   break
               }
           }

           when(flag) {
               true -> DeviceAddActivity.start(this@DeviceManageActivity)

               false -> {
                   CustomDialog.showDialog(
                       this@DeviceManageActivity,
                       getString(R.string.dialog_title_attention),
                       getString(R.string.dialog_message_hub_all_offline)
                   )
               }

               else ->{}
           }

       }
    }


    override fun onStart() {
        super.onStart()

        // Flat list in which each header is followed by its devices. For example, an unassigned
        // room with d1 and d2 plus a room Kitchen with d3 gives [Unassigned, d1, d2, Kitchen, d3]
        // at positions 0 to 4.
        val collection: MutableList<Any?> = ArrayList()
        // The unassigned pseudo-room goes first and appears only if it holds devices; rooms
        // without devices are omitted in the same way below.
        DeviceUtils.getUnassignedRoom(this).apply {
            if (devices.isNotEmpty()) {
                collection.add(this)
                collection.addAll(devices)
            }
        }


        for (room in id3Sdk.roomListInHome) {
            val devices = id3Sdk.getDeviceListInRoom(room.code)
            if (devices.isNotEmpty()) {
                collection.add(room)
                collection.addAll(devices)
            }
        }
        // Rebuilt on every onStart, so changes made on other screens appear when the user returns.
        adapter.setData(collection)

        // The list is hidden when no room has any devices.
        if (collection.size == 0) {
            getRecyclerView().setVisibility(View.GONE)
        } else {
            getRecyclerView().setVisibility(View.VISIBLE)
        }

    }

    /**
     * Called from both the long-press listener and the drag handle's touch listener.
     */
    override fun onStartDrag(viewHolder: RecyclerView.ViewHolder) {
        itemTouchHelper?.startDrag(viewHolder)
    }

    fun onItemMove2(fromPosition: Int, toPosition: Int): Boolean {
        // The backing list is swapped first so the class checks below see the order after the
        // move; for a one-step move, a swap is the same as a move.
        Collections.swap(adapter.getData(), fromPosition, toPosition)


        // startIndex takes the larger position and endIndex the smaller one. A move between 1 and
        // 2 gives startIndex 2 and endIndex 1.
        var startIndex = fromPosition.coerceAtLeast(toPosition)
        var endIndex = fromPosition.coerceAtMost(toPosition)


        // Nothing is sent to the SDK when the move touches the first position (a room header).
        if (endIndex > 0) {

            // widen the range to the whole run of devices around the moved items
            var tmp0 = adapter.getItem(startIndex)?.javaClass
            // Pushes startIndex forward while the next item has the same class, stopping at the
            // list end. In the example list, item 3 is Kitchen, a Room, so startIndex stays at 2.
            while (startIndex + 1 < adapter.itemCount && tmp0 == adapter.getItem(startIndex + 1)?.javaClass) {
                startIndex++
                tmp0 = adapter.getItem(startIndex)?.javaClass
            }

            tmp0 = adapter.getItem(endIndex)?.javaClass
            // Pulls endIndex back while the previous item has the same class as the item first
            // found at endIndex; tmp0 is not reassigned inside this loop. In the example, item 0
            // is a Room, so endIndex stays at 1.
            while (tmp0 == adapter.getItem(endIndex - 1)?.javaClass) {
                endIndex--
            }

            // Covers endIndex through startIndex inclusive. For the example this yields [d2, d1],
            // the reordered devices of the unassigned group.
            val deviceList: MutableList<Device> = ArrayList()
            for (k in endIndex..startIndex) {
                // Room headers swapped into the range are skipped; only devices are collected.
                (adapter.getItem(k) as? Device)?.let { deviceList.add(it) }
            }
            Logger.i("------",deviceList.size)
                // Only the run of devices around the move is sent, in its new order.
                id3Sdk.orderRoomDeviceList(deviceList)
        }
        // Returns true whether or not anything was sent.
        return true
    }



    override fun createAdapter(): BaseAdapter {
        return object:BaseAdapter(){
            override fun getItemViewType(position: Int): Int {


                // View type 1 is a room header; every other item, devices included, is type 2.
                return if (getItem(position) is Room) 1 else 2
            }

            override fun onCreateViewHolder(
                parent: ViewGroup,
                viewType: Int
            ): BaseBindingViewHolder {

                val holder = if (viewType == 1) {
                    val binding = BindingInflater.inflate<ViewDataBinding>(
                        LayoutInflater.from(this@DeviceManageActivity),
                        getRoomLayoutId(),
                        parent,
                        false
                    )
                    RoomItemViewHolder(binding)

                } else {
                    val binding = BindingInflater.inflate<ViewDataBinding>(
                        LayoutInflater.from(this@DeviceManageActivity),
                        getItemLayoutId(),
                        parent,
                        false
                    )
                    DeviceItemViewHolder(binding)
                }
                // The adapter's viewHolder field is overwritten with each newly created holder.
                viewHolder = holder
               return viewHolder!!
            }


        }
    }

    

    /**
     * Device and room rows build their models through their holders' createModel; this override
     * only returns an empty model.
     */
    override fun createItemModel(position: Int, item: Any?, binding :ViewDataBinding): BaseXmlModel {
        return DeviceManageItemXmlModel()
    }

    override fun createLayoutManager(): RecyclerView.LayoutManager {
        return LinearLayoutManager(this)
    }



    fun createDeviceItemModel(position: Int, item: Any?, holder :DeviceItemViewHolder?):BaseXmlModel{
        val model = DeviceManageItemXmlModel()
        // Null if the row layout has no view with this id, in which case no touch listener is set.
        val drag = holder?.itemView?.findViewById<ImageView>(R.id.drag)

        when (item) {
            is Device -> {
                // Records on the holder the room that the SDK reports for this device.
                holder?.room = id3Sdk.getRoom(item)
                model.imageUri.set(ImageLoader.loadImage(this, item.getDeviceLogo(), ImageLoader.deviceImageType()))
                model.title.set(DeviceUtils.getDeviceDisplayName(item))

                model.onClickListener = View.OnClickListener { v: View? ->
                    openDeviceSetting(
                        item
                    )
                }



                // Long-press vibrates, then starts a drag of this row; returning true consumes the
                // long click.
                model.onLongClickListener  = View.OnLongClickListener {

                    DeviceUtils.vibrate(
                        this
                    )

                    onStartDrag(holder!!)
                    true
                }

                // Pressing the handle starts the drag at once, without waiting for a long press.
                // Returning false leaves the event unconsumed for other handlers.
                drag?.setOnTouchListener { v, event ->
                    when (event.getAction()) {
                        MotionEvent.ACTION_DOWN -> {
                            onStartDrag(holder!!)
                        }

                        MotionEvent.ACTION_UP -> {
                            v.performClick()
                        }
                        else -> {
                        }
                    }
                    false
                }


                // The divider is hidden on the last row and on a device directly above a room
                // header. In the example, d1 shows a divider, while d2, which is followed by
                // Kitchen, and d3, the last row, do not.
                if (position == adapter.getItemCount() - 1) {
                    model.dividerVisible.set(false)

                } else if (adapter.getItem(position+1) is Room) {
                    model.dividerVisible.set(false)

                } else {
                    model.dividerVisible.set(true)
                }

                model.iconHidden.set(hideButton)
            }
            else ->{}
        }

        return model

    }

    /**
     * A header model holds only the room name, and the model's visible flag is cleared.
     */
    fun createRoomItemModel(position: Int, item: Any?, binding :ViewDataBinding):BaseXmlModel{
        val model = DeviceManageItemXmlModel()

        when (item) {
            is Room -> {
                model.title.set(item.name)
                model.visible.set(false)
            }
            else ->{}
        }

        return model

    }

    /**
     * Passes itself to createDeviceItemModel so that the row's listeners can start a drag on this
     * exact holder.
     */
    inner class DeviceItemViewHolder(binding :ViewDataBinding) : BaseBindingViewHolder(binding) {

        var room: Room?=null

        override fun createModel(position: Int, item: Any?): BaseXmlModel {
            return this@DeviceManageActivity.createDeviceItemModel(position,item,this)
        }
    }

    inner class RoomItemViewHolder(binding :ViewDataBinding) : BaseBindingViewHolder(binding) {
        override fun createModel(position: Int, item: Any?): BaseXmlModel {
            return this@DeviceManageActivity.createRoomItemModel(position,item,binding)
        }
    }

    fun getRoomLayoutId(): Int {
        return R.layout.item_device_manager_room
    }



    override fun getLayoutId(): Int {
        return R.layout.activity_device_manage
    }

    override fun initState() {
        // hideButton is set only here and decides the add button's visibility in initView.
        hideButton = DeviceUtils.isCurrentHomeShared()
    }

    override fun onReady() {

    }

    override fun getItemLayoutId(): Int {
        return R.layout.item_device_manager
    }

    override fun getRecyclerView(): RecyclerView {
        return binding?.recyclerView!!
    }

    fun openDeviceSetting(device: Device) {
        DeviceSettingActivity.start(this, device)
    }

    companion object {
        

        fun start(activity: Activity) {
            activity.startActivity(Intent(activity, DeviceManageActivity::class.java))
        }
    }
}
