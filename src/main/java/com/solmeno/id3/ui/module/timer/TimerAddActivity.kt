/*
 * Lets the user pick one device or one scene as the target of a new timer. The intent's "tag"
 * extra sets the mode. Device mode shows an expandable, room-grouped device list through an
 * ExpandAdapter wrapped in a WrapperAdapter, and scene mode shows a flat scene list through the
 * base adapter. Row clicks replace a single-entry selection list and rebind every row so the check
 * marks follow. Confirming either returns the scene as the activity result or opens
 * TimerSettingActivity. Because mode starts at -1 and the branches treat that as scene mode,
 * readIntentExtras must run before initView and initRecyclerView.
 */
package com.solmeno.id3.ui.module.timer

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.collection.ArrayMap
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.solmeno.id3.sdk.data.Device
import com.solmeno.id3.sdk.data.Room
import com.solmeno.id3.sdk.data.Scene
import com.solmeno.id3.ui.base.BaseBindingViewHolder
import com.solmeno.id3.ui.base.BaseSingleRecyclerViewActivity
import com.solmeno.id3.ui.base.BaseXmlModel
import com.solmeno.id3.ui.databinding.ActivityTimerAddBinding
import com.solmeno.id3.ui.databinding.ItemDeviceExistChildBinding
import com.solmeno.id3.ui.databinding.ItemDeviceExistGroupBinding
import com.solmeno.id3.ui.module.device.xmlmodel.DeviceExistItemXmlModel
import com.solmeno.id3.ui.module.timer.xmlmodel.TimerAddItemXmlModel
import com.solmeno.id3.ui.module.timer.xmlmodel.TimerAddXmlModel
import com.draperhome.app.draper.R
import com.libra.superrecyclerview.WrapperAdapter
import com.libra.superrecyclerview.expand.ExpandAdapter
import com.libra.superrecyclerview.expand.ExpandItem
import androidx.databinding.DataBindingUtil as BindingInflater
import unnamed.DeviceUtils
import unnamed.ImageLoader

class TimerAddActivity : BaseSingleRecyclerViewActivity<ActivityTimerAddBinding>() {

    /**
     * Created lazily on first use, and the same instance is bound in initView and receives the
     * confirm listener.
     */
    private val xmlModel: TimerAddXmlModel by lazy { TimerAddXmlModel() }

    /**
     * When true, confirming a scene hands it back through setResult instead of opening the timer
     * settings screen.
     */
    private var returnResult = false
    private var mode = -1
    /**
     * Holds the adapter position of the chosen scene, with -1 meaning none. confirmSelection looks
     * the Scene up again by this position.
     */
    private var selectedSceneIndex = -1

    private val rooms = ArrayList<Room>()
    /**
     * Maps each Room object to its device list. It is filled alongside rooms, and the two are
     * passed together to the expand adapter.
     */
    private val roomDevices = ArrayMap<Any?, List<*>>()

    /**
     * Holds at most one device, because the child click clears the list before adding.
     */
    private var selectedDevices = ArrayList<Device>()
    private var selectedScenes = ArrayList<Scene>()

    /**
     * Only a device row click sets this flag, and confirmSelection needs it before acting on a
     * device.
     */
    private var deviceSelected = false

    private var expandAdapter: ExpandAdapter<*>? = null

    override fun readIntentExtras() {
        // A missing tag extra falls back to device mode.
        mode = getIntent().getIntExtra("tag", TAG_DEVICE)
        returnResult = getIntent().getBooleanExtra("extra", false)
        if (mode == TAG_DEVICE) {
            setTitle(getString(R.string.add_new_device_timer))
        } else {
            setTitle(getString(R.string.add_new_scene_timer))
        }
    }

    override fun initView() {
        if (mode == TAG_DEVICE) {
            xmlModel.enabled.set(false)
        }
        xmlModel.confirmClick = View.OnClickListener { view ->
            confirmSelection()
        }
        val binding = binding
        binding?.setModel(xmlModel)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_timer_add
    }

    override fun getItemLayoutId(): Int {
        return R.layout.item_device_scene_choose
    }

    override fun initRecyclerView() {
        super.initRecyclerView()
        // Device mode replaces the base adapter with the wrapped expand adapter, so it also
        // supplies its own layout manager and divider here.
        if (mode == TAG_DEVICE) {
            getRecyclerView().layoutManager = createLayoutManager()
            val divider = getItemDecoration()
            if (divider != null) {
                getRecyclerView().addItemDecoration(divider)
            }
            expandAdapter = createExpandAdapter()
            getRecyclerView().adapter = WrapperAdapter(this, expandAdapter)

            // rooms and roomDevices must be filled before setList hands them to the expand
            // adapter.
            loadRoomsWithDevices()
            expandAdapter?.setList(rooms, roomDevices, true)

            if (rooms.isEmpty()) {
            }
        } else {
            adapter.setData(id3Sdk.getSceneList())
            if (adapter.getData()!!.isEmpty()) {
            }
        }
    }

    override fun getRecyclerView(): RecyclerView {
        val binding = binding
        // Throws if the binding is not yet available, so this must only be called once the layout
        // is bound.
        return binding?.recyclerView!!
    }

    override fun createItemModel(position: Int, item: Any?, binding: ViewDataBinding): BaseXmlModel {
        if (mode == TAG_DEVICE) {
            // Device rows are bound by the expand adapter instead, so the base list gets an empty
            // model here.
            return BaseXmlModel()
        } else {
            val xmlModel = TimerAddItemXmlModel()
            item?.let {
                val scene = item as Scene
                xmlModel.title.set(scene.getSceneName())
                xmlModel.imageUri.set(ImageLoader.loadImage(this,
                        scene.getSceneLogo(), ImageLoader.sceneImageType()))
                // The checked state is recomputed on every bind from selectedScenes, so a full
                // rebind clears the old row's tick.
                if (selectedScenes.contains(item)) {
                    xmlModel.checked.set(true)
                } else {
                    xmlModel.checked.set(false)
                }
                // Clearing before adding keeps the selection to one scene, and
                // notifyDataSetChanged rebinds all rows so the previous choice unchecks.
                xmlModel.onClickListener = View.OnClickListener {
                    selectedScenes.clear()
                    selectedScenes.add(scene)
                    selectedSceneIndex = position
                    adapter.notifyDataSetChanged()
                }
            }
            return xmlModel
        }
    }

    override fun createLayoutManager(): RecyclerView.LayoutManager {
        return LinearLayoutManager(this)
    }

    fun confirmSelection() {
        // This is the scene path, which runs only after a scene row has been tapped.
        if (selectedSceneIndex != -1) {
            val scene = adapter.getItem(selectedSceneIndex) as Scene
            if (returnResult) {
                val data = Intent()
                data.putExtra("extra", scene)
                setResult(Activity.RESULT_OK, data)
                finish()
            } else {
                TimerSettingActivity.launchForScene(this, null, scene)
            }
        }
        // This is the device path, which needs both a stored device and the flag set by a device
        // row click.
        if (selectedDevices.size > 0 && deviceSelected) {
            val device = selectedDevices[0]
            TimerSettingActivity.launchForDevice(this, null, device)
        }
    }

    /**
     * Rebuilds both collections from scratch: the unassigned room comes first, then the home's
     * rooms in SDK order, and rooms without devices are skipped. For example, if the unassigned
     * room is empty and rooms A has 2 devices and B has 0, then rooms becomes [A].
     */
    fun loadRoomsWithDevices() {
        rooms.clear()
        roomDevices.clear()
        val defaultRoom = DeviceUtils.getUnassignedRoom(this)
        if (!defaultRoom.getDevices().isEmpty()) {
            rooms.add(defaultRoom)
            roomDevices.put(defaultRoom, defaultRoom.getDevices())
        }
        for (room in id3Sdk.getRoomListInHome()) {
            val devices = id3Sdk.getDeviceListInRoom(room.getCode())
            if (!devices.isEmpty()) {
                rooms.add(room)
                roomDevices.put(room, devices)
            }
        }
        // Hides the whole content area when no room has any device.
        if (rooms.isEmpty()) {
            binding?.contentLayout?.visibility = View.GONE
        } else {
            binding?.contentLayout?.visibility = View.VISIBLE
        }
    }

    fun createExpandAdapter(): ExpandAdapter<*> {
        return object : ExpandAdapter<BaseBindingViewHolder>() {

            /**
             * Child rows (devices) and parent rows (rooms) inflate different layouts, and both are
             * wrapped in anonymous BaseBindingViewHolder subclasses.
             */
            override fun onCreateChildViewHolder(group: ViewGroup?, viewType: Int):
                    BaseBindingViewHolder {
                var binding: ViewDataBinding = BindingInflater.inflate(LayoutInflater.from(this@TimerAddActivity),
                        R.layout.item_device_exist_child, group, false)
                return object : BaseBindingViewHolder(binding) {
                }
            }

            override fun onCreateParentViewHolder(group: ViewGroup?, viewType: Int):
                    BaseBindingViewHolder {
                var binding: ViewDataBinding = BindingInflater.inflate(LayoutInflater.from(this@TimerAddActivity),
                        R.layout.item_device_exist_group, group, false)
                return object : BaseBindingViewHolder(binding) {
                }
            }

            override fun onBindChildViewHolder(holder: BaseBindingViewHolder?,
                                               item: ExpandItem?, position: Int) {
                // A fresh model is built on every bind, so no state carries over between recycled
                // rows.
                var model = DeviceExistItemXmlModel()

                item?.let {
                    val device = it.getChild() as Device
                    model.value.set(ImageLoader.loadImage(this@TimerAddActivity,
                            device.getDeviceLogo(), ImageLoader.deviceImageType()))
                    model.valueText.set(DeviceUtils.getDeviceDisplayName(device))
                    if (selectedDevices.contains(device)) {
                        model.checked.set(true)
                    } else {
                        model.checked.set(false)
                    }
                    DeviceUtils.hasNoStatus(device)

                    // Marks a device-mode selection, keeps a single device, and rebinds the expand
                    // list so the check marks follow.
                    model.childItemClick = View.OnClickListener {
                        deviceSelected = true
                        selectedDevices.clear()
                        selectedDevices.add(device)
                        expandAdapter?.notifyDataSetChanged()
                    }

                    model.expanded.set(false)

                    // the divider is hidden on the last child of each room
                    if (position == expandAdapter!!.getItemCount() - 1) {
                        model.enabled.set(false)
                    } else {
                        val nextItem = expandAdapter!!.getItem(position + 1)
                        // Using the flat list [Room A, d1, d2, Room B, d3] as an example: d1 is
                        // followed by d2 and is enabled; d2 is followed by parent Room B and is
                        // disabled; d3 sits at position 4, the item count minus 1, and is
                        // disabled.
                        if (nextItem.isParent()) {
                            model.enabled.set(false)
                        } else {
                            model.enabled.set(true)
                        }
                    }
                }
                // A null holder leaves the binding null, and the model is then not set.
                val binding = holder?.binding as ItemDeviceExistChildBinding?
                binding?.setXmlModel(model)
                // Applies the bindings immediately so a recycled row doesn't briefly show the
                // previous item's values.
                holder?.binding?.executePendingBindings()
            }

            override fun onBindParentViewHolder(holder: BaseBindingViewHolder?,
                                                item: Any?, expanded: Boolean,
                                                groupPosition: Int, flatPosition: Int) {
                var model = DeviceExistItemXmlModel()

                if (item == null || item is Room) {
                    // The group row shows the room's name, or null when the item is null.
                    model.name.set((item as Room?)?.getName())
                }

                val binding = holder?.binding as ItemDeviceExistGroupBinding?
                binding?.setModel(model)
                holder?.binding?.executePendingBindings()
            }
        }
    }

    /**
     * A RESULT_OK with request code 4 closes this screen as well, and any other result is ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                4 -> finish()
            }
        }
    }

    /**
     * Exposes the mode tags through getters. Both launchers start this screen for a result with
     * request code 5.
     */
    companion object Launcher {

        private val TAG_DEVICE = 0

        private val TAG_SCENE = 1

        val deviceTag: Int
            get() {
                return TAG_DEVICE
            }

        val sceneTag: Int
            get() {
                return TAG_SCENE
            }

        fun launchForDevice(activity: Activity) {
            val intent = Intent(activity, TimerAddActivity::class.java)
            intent.putExtra("tag", deviceTag)
            activity.startActivityForResult(intent, 5)
        }

        /**
         * A null returnResult adds no extra, so readIntentExtras falls back to false.
         */
        fun launchForScene(activity: Activity, returnResult: Boolean? = false) {
            val intent = Intent(activity, TimerAddActivity::class.java)
            intent.putExtra("tag", sceneTag)
            returnResult?.let { intent.putExtra("extra", it) }
            activity.startActivityForResult(intent, 5)
        }
    }
}
