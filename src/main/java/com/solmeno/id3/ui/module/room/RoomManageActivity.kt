/*
 * Lists the rooms of the current home, lets the user reorder them by dragging, and opens the room,
 * device and add-room screens. Rooms are reloaded from the SDK in onStart, so the list is
 * refreshed each time the screen comes back, for example after RoomSettingActivity closes.
 * createRoomItemModel builds each row and wires its long click and drag handle to onStartDrag,
 * which relies on itemTouchHelper from initRecyclerView. Each move the helper reports goes through
 * swapRooms, which swaps the adapter data and saves the new order. When the current home is
 * shared, the add button and the rows' more buttons are hidden.
 */
package com.solmeno.id3.ui.module.room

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
import com.solmeno.id3.sdk.data.Room
import com.solmeno.id3.ui.base.BaseAdapter
import com.solmeno.id3.ui.base.BaseBindingViewHolder
import com.solmeno.id3.ui.base.BaseSingleRecyclerViewActivity
import com.solmeno.id3.ui.base.BaseXmlModel
import com.solmeno.id3.ui.databinding.ActivityRoomManageBinding
import com.solmeno.id3.ui.module.room.xmlmodel.RoomManageItemXmlModel
import com.solmeno.id3.ui.view.CustomDialog
import com.draperhome.app.draper.R
import com.libra.superrecyclerview.WrapperAdapter
import com.libra.superrecyclerview.helper.ItemTouchHelperAdapter
import com.libra.superrecyclerview.helper.OnStartDragListener
import com.libra.superrecyclerview.helper.SimpleItemTouchHelperCallback
import java.util.ArrayList
import java.util.Collections
import androidx.databinding.DataBindingUtil as BindingInflater
import unnamed.DeviceUtils
import unnamed.ImageLoader

open class RoomManageActivity: BaseSingleRecyclerViewActivity<ActivityRoomManageBinding>(), OnStartDragListener {
    /**
     * Taken from isCurrentHomeShared in initState; true hides the add button and each row's more
     * button.
     */
    var editMode = false

    /**
     * Created in initRecyclerView; until then onStartDrag does nothing.
     */
    var itemTouchHelper: ItemTouchHelper?=null

    override fun getLayoutId(): Int = R.layout.activity_room_manage

    override fun initState() {
        editMode = DeviceUtils.isCurrentHomeShared()
    }

    override fun initView() {
        if(editMode){
            binding?.addButton?.visibility = View.GONE
        }else{
            binding?.addButton?.visibility = View.VISIBLE
        }
        binding?.addButton?.setOnClickListener { view -> onAddRoomClick(view) }
    }

    override fun onReady() {
    }

    override fun getItemLayoutId(): Int = R.layout.item_room_manager

    override fun getRecyclerView(): RecyclerView = binding!!.recyclerView

    override fun onStart() {
        super.onStart()
        loadRooms()
    }

    open fun loadRooms(){
        adapter.data = id3Sdk.roomListInHome
    }

    override fun createItemModel(index: Int, data: Any?, binding: ViewDataBinding): BaseXmlModel = RoomManageItemXmlModel()

    override fun createAdapter() = object : BaseAdapter(){
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseBindingViewHolder {
            // Each holder builds its row model through createRoomItemModel, so a subclass
            // overriding that method changes every row.
            val holder = object: BaseBindingViewHolder(BindingInflater.inflate<ViewDataBinding>(LayoutInflater.from(this@RoomManageActivity), getItemLayoutId(), parent, false)){
                init {
                    adjustItemSize(binding)
                }

                override fun createModel(index: Int, data: Any?): BaseXmlModel  = createRoomItemModel(index, data, this)
            }
            viewHolder = holder
            return viewHolder!!
        }
    }

    open fun createRoomItemModel(index: Int, data: Any?, viewHolder: RecyclerView.ViewHolder): BaseXmlModel{
        val xmlModel = RoomManageItemXmlModel()
        val dragView: ImageView? = viewHolder.itemView.findViewById(R.id.drag)
        // Rows whose data is not a Room get an empty model with no listeners.
        if(data is Room){
            val room = data as Room
            xmlModel.icon.set(ImageLoader.loadImage(this@RoomManageActivity, room.logo))
            xmlModel.title.set(room.name)
            val devices = room.devices
            // Null devices count as 0, and only counts above 1 use the plural format. So 0 and 1
            // both use deviceFormat, while 3 uses devicesFormat with 3.
            val size = devices?.size ?: 0
            if(size > 1) {
                xmlModel.subtitle.set(getString(R.string.devicesFormat, size))
            }else{
                xmlModel.subtitle.set(getString(R.string.deviceFormat, size))
            }
            xmlModel.onMoreClickListener = View.OnClickListener { view -> openRoomSetting(room) }
            // a tap on the row opens the room's device list
            viewHolder.itemView.findViewById<View>(R.id.contentLayout)?.setOnClickListener { RoomDeviceActivity.start(this, room) }
            xmlModel.onLongClickListener = View.OnLongClickListener { view -> startDragOnLongClick(viewHolder, view) }
            // Wired on the view itself rather than through the model, so dragging from the handle
            // starts on touch with no long press.
            dragView?.setOnTouchListener { view, event -> onDragTouch(viewHolder, view, event) }
            xmlModel.hideMore.set(editMode)
        }
        return xmlModel
    }

    fun openRoomSetting(room: Room){
        RoomSettingActivity.start(this, room)
    }

    override fun createLayoutManager(): RecyclerView.LayoutManager = LinearLayoutManager(this)

    fun onAddRoomClick(view: View){
        openAddRoom()
    }

    open fun openAddRoom(){
        // At the limit only a message is shown; otherwise RoomSettingActivity starts with no room.
        if(DeviceUtils.isRoomLimitReached()){
            CustomDialog.showMessage(this, getString(R.string.max_limit_room))
            return
        }
        RoomSettingActivity.start(this, null)
    }

    override fun initRecyclerView() {
        super.initRecyclerView()
        // The base setup must have wrapped the adapter in a WrapperAdapter, or this cast throws.
        val adapter = getRecyclerView().adapter as WrapperAdapter
        val callback = SimpleItemTouchHelperCallback(adapter)
        itemTouchHelper = ItemTouchHelper(callback)
        itemTouchHelper?.attachToRecyclerView(getRecyclerView())
        adapter.setItemTouchHelperAdapter(object: ItemTouchHelperAdapter {
            // Swipe dismissal is ignored; only moves change the list.
            override fun onItemDismiss(position: Int) {}
            override fun onItemMove(fromPosition: Int, toPosition: Int): Boolean = swapRooms(fromPosition, toPosition)
        })
    }

    override fun onStartDrag(viewHolder: RecyclerView.ViewHolder) {
        itemTouchHelper?.startDrag(viewHolder)
    }

    open fun swapRooms(fromPosition: Int, toPosition: Int): Boolean {
            // Only upper bounds are checked. With 3 rooms, a move from 0 to 1 swaps and saves,
            // while a move to 3 returns false and leaves the data unchanged.
            if(fromPosition < adapter.itemCount && toPosition < adapter.itemCount) {
                // The order is saved on each reported move, not once when the drag ends.
                Collections.swap(adapter.data, fromPosition, toPosition);
                // store the new room order
                id3Sdk.orderRoomList(adapter.data as ArrayList<Room>)
                return true
            }
        return false;
    }

    companion object {
        fun start(activity: Activity){
            activity.startActivity(Intent(activity, RoomManageActivity::class.java))
        }

        /**
         * Vibrates and starts a drag; returning true consumes the long click.
         */
        fun RoomManageActivity.startDragOnLongClick(viewHolder: RecyclerView.ViewHolder, view: View): Boolean{
            DeviceUtils.vibrate(this)
            onStartDrag(viewHolder)
            return true
        }

        // touching the drag handle starts dragging the row right away
        fun RoomManageActivity.onDragTouch(viewHolder: RecyclerView.ViewHolder, view: View, event: MotionEvent): Boolean{
            when(event.action){
                MotionEvent.ACTION_DOWN -> {
                    onStartDrag(viewHolder)
                }
                MotionEvent.ACTION_UP -> {
                    view.performClick()
                }
            }
            // Returning false leaves the event unconsumed, so the handle's own touch handling
            // still receives it.
            return false
        }
    }
}
