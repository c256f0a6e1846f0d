/*
 * Shows the rooms of the current home as pages, one RoomInfoFragment per room, under a tab strip
 * that shows each room's icon and name. initListeners builds everything in order: the room list,
 * then the fragments, then the pager adapter, then the navigator, then the start page. The room
 * field tracks the selected page, and it is the room that the add-device actions work on. Device
 * status, data and online/offline callbacks are passed only to the fragment on the current page.
 */
package com.solmeno.id3.ui.module.room

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import com.solmeno.id3.sdk.data.Cmd
import com.solmeno.id3.sdk.data.Device
import com.solmeno.id3.sdk.data.Room
import com.solmeno.id3.ui.base.BaseBindingActivity
import com.solmeno.id3.ui.databinding.ActivityRoomInfoBinding
import com.solmeno.id3.ui.databinding.ItemRoomIndicatorBinding
import com.solmeno.id3.ui.module.device.DeviceAddActivity
import com.solmeno.id3.ui.module.device.DeviceExistActivity
import com.solmeno.id3.ui.module.hub.HubAddActivity
import com.solmeno.id3.ui.module.room.xmlmodel.RoomIndicatorXmlModel
import com.solmeno.id3.ui.module.room.xmlmodel.RoomSettingItemXmlModel
import com.solmeno.id3.ui.view.BottomMenuDialog
import com.solmeno.id3.ui.view.CustomDialog
import com.solmeno.id3.ui.view.indicator.CommonNavigator
import com.solmeno.id3.ui.view.indicator.LinePagerIndicator
import com.solmeno.id3.ui.view.indicator.title.CommonPagerTitleView
import com.draperhome.app.draper.R
import unnamed.CommonNavigatorAdapter
import unnamed.ContextUtils
import unnamed.DeviceUtils
import unnamed.DisplayUtils
import unnamed.IPagerIndicator
import unnamed.IPagerTitleView
import unnamed.ImageLoader
import unnamed.PagerIndicatorHelper
import unnamed.ViewHelper
import java.io.Serializable

class RoomInfoActivity : BaseBindingActivity<ActivityRoomInfoBinding>() {
    /**
     * Starts as the room from the launch intent. It is replaced by roomList[index] whenever a tab
     * reports selection, so the add actions follow the visible page.
     */
    private var room: Room? = null
    private val settingModel by lazy { RoomSettingItemXmlModel() }
    /**
     * The order of the pages. The fragments and the tab views use the same position in it, so it
     * must stay parallel to fragments.
     */
    private var roomList: ArrayList<Room> = ArrayList()
    /**
     * Set anew on each "add existing device" action and handed to DeviceExistActivity.
     */
    private var selectedDevices: ArrayList<Device>? = null
    private val fragments: ArrayList<Fragment> = ArrayList()
    /**
     * Stays null until initListeners creates it.
     */
    private var navigator: CommonNavigator? = null

    companion object {
        @JvmStatic
        fun start(activity: Activity?, room: Room?) {
            // With no activity, nothing is started. The room goes in under the "object" key, which
            // initView reads back.
            if (activity == null) {
                return
            }
            val intent = Intent(activity, RoomInfoActivity::class.java)
            if (room != null) {
                intent.putExtra("object", room as Serializable)
            }
            activity.startActivity(intent)
        }

        @JvmStatic
        fun onAddDeviceClick(activity: RoomInfoActivity, v: View) {
            val sdk = activity.id3Sdk
            val hostList = sdk.getHostList(sdk.currentHome?.code)
            // If the current home has no hub, a dialog offers to add one. Otherwise the first
            // online hub found opens DeviceAddActivity for the current room. If every hub is
            // offline, a warning is shown instead.
            if (hostList.size == 0) {
                CustomDialog.showConfirm(activity, activity.getString(R.string.dialog_title_attention), activity.getString(R.string.dialog_message_addhub)) { dialog, which -> onAddHubConfirm(activity, dialog, which) }
            } else {
                for (host in hostList) {
                    if (host.isOnline) {
                        DeviceAddActivity.start(activity, activity.room)
                        return
                    }
                }
                CustomDialog.showDialog(activity, activity.getString(R.string.dialog_title_attention), activity.getString(R.string.dialog_message_hub_all_offline))
            }
        }

        private fun onAddHubConfirm(activity: RoomInfoActivity, dialog: DialogInterface?, which: Int) {
            // HubAddActivity is started only while ContextUtils still judges the activity valid.
            if (ContextUtils.isActivityInvalid(activity)) {
                return
            }
            HubAddActivity.start(activity)
        }

        @JvmStatic
        fun onAddExistDeviceClick(activity: RoomInfoActivity, v: View) {
            // For the unassigned room, the device list comes from the room object itself. For any
            // other room, it is fetched from the SDK by room code.
            activity.selectedDevices = if (DeviceUtils.isUnassignedRoom(activity, activity.room)) {
                (activity.room?.devices ?: ArrayList())
            } else {
                activity.id3Sdk.getDeviceListInRoom(activity.room?.code)
            }
            // The callback receives the devices the user picked and asks the SDK to bind them to
            // the current room. Success or failure is reported back through
            // DeviceExistActivity.noti, whose handlers may be null.
            DeviceExistActivity.start(activity, activity.room, activity.selectedDevices) { list ->
                activity.addSubscription(activity.id3Sdk.doRequestBindDeviceToRoom(activity.room?.code, list)
                        .success {
                            DeviceExistActivity.noti?.ok?.invoke()
                        }
                        .error { e ->
                            DeviceExistActivity.noti?.fail?.invoke(e?.message)
                        })
            }
        }

        @JvmStatic
        fun onAddButtonClick(activity: RoomInfoActivity, v: View) {
            activity.showAddMenu()
        }

        @JvmStatic
        fun onIndicatorClick(activity: RoomInfoActivity, index: Int, v: View) {
            // Tapping a tab moves the pager to that tab's index.
            activity.binding?.viewpager?.currentItem = index
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_room_info

    override fun usesTitleBarLayout(): Boolean = false

    override fun initView() {
        // This is null when the activity is started without a room, and initListeners then opens
        // the first page.
        room = intent.getSerializableExtra("object") as Room?
    }

    override fun initTitleBar() {
        super.initTitleBar()
        titleName?.visibility = View.GONE
    }

    override fun initData() {
        // The switch state reflects whether the current home is shared. The add button goes
        // through onAddButtonClick.
        settingModel.checked.set(DeviceUtils.isCurrentHomeShared())
        settingModel.addClick = View.OnClickListener { v -> onAddButtonClick(this, v) }
        binding?.setModel(settingModel)
    }

    private fun showAddMenu() {
        // The menu is not opened once the device limit is reached, so neither add path is offered.
        // The cancel string is used as the menu title.
        if (DeviceUtils.isDeviceLimitReached()) {
            CustomDialog.showMessage(this, getString(R.string.max_limit_device))
            return
        }
        BottomMenuDialog.Builder()
                .setTitle(getString(R.string.cancel))
                .addItemDefault(getString(R.string.add_device)) { v -> onAddDeviceClick(this, v) }
                .addItemDefault(getString(R.string.add_exist_device)) { v -> onAddExistDeviceClick(this, v) }
                .build()
                .showDialog(supportFragmentManager)
    }

    override fun initListeners() {
        // If the unassigned room holds devices, it is inserted at position 0, which shifts every
        // real room one page to the right.
        roomList = id3Sdk.roomListInHome
        DeviceUtils.getUnassignedRoom(this).apply {
            if (devices.isNotEmpty()) {
                roomList.add(0, this)
            }
        }
        // The fragments are rebuilt from scratch, one per room in roomList order.
        fragments.clear()
        fragments += roomList.map { RoomInfoFragment.newInstance(it) }
        invalidateOptionsMenu()

        // isAdjustMode is true only when all tabs at 72dp each fit the screen width. For example,
        // 4 rooms at density 3 take 864px, which fits a 1080px screen. With 16 rooms (3456px) it
        // is false.
        val totalIndicatorWidth: Int = fragments.size * DisplayUtils.dp2px(this, 72f)
        navigator?.isAdjustMode = totalIndicatorWidth <= resources.displayMetrics.widthPixels
        binding?.viewpager?.adapter?.notifyDataSetChanged()
        navigator?.adapter?.notifyDataSetChanged()


        binding?.viewpager?.offscreenPageLimit = 1
        // POSITION_NONE makes the ViewPager drop and recreate every page on notifyDataSetChanged,
        // so a rebuilt fragments list is shown instead of cached pages. offscreenPageLimit 1 keeps
        // one neighbour on each side alive.
        binding?.viewpager?.adapter = object : FragmentStatePagerAdapter(supportFragmentManager) {
            override fun getCount(): Int {
                return fragments.size
            }

            override fun getItem(position: Int): Fragment {
                return fragments[position]
            }

            override fun getItemPosition(`object`: Any): Int {
                return POSITION_NONE
            }
        }

        navigator = CommonNavigator(this)
        navigator?.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return fragments.size
            }

            override fun getIndicator(context: Context?): IPagerIndicator {
                // The indicator is a 3dp line in the room green colour.
                val indicator = LinePagerIndicator(context)
                indicator.lineHeight = DisplayUtils.dp2px(this@RoomInfoActivity, 3f).toFloat()
                indicator.setColors(ContextCompat.getColor(context!!, R.color.green_room))
                return indicator
            }

            override fun getTitleView(context: Context?, index: Int): IPagerTitleView {
                // Each tab gets its own model. Its selected flag starts true only for the page
                // that is current when the view is built. After that, the page-selection callbacks
                // below keep it in step.
                val titleView = CommonPagerTitleView(context)
                val indicatorBinding = DataBindingUtil.inflate<ItemRoomIndicatorBinding>(LayoutInflater.from(context), R.layout.item_room_indicator, null, false)
                titleView.setContentView(indicatorBinding.root)
                val model = RoomIndicatorXmlModel()
                // roomList is read by the same index the fragments use, so both lists must have
                // the same length.
                val r = roomList[index]
                model.selected.set(binding?.viewpager?.currentItem == index)
                model.icon.set(ImageLoader.loadImage(context, r.logo))
                model.title.set(r.name)
                indicatorBinding.model = model
                titleView.setOnClickListener { v -> onIndicatorClick(this@RoomInfoActivity, index, v) }
                titleView.onPagerTitleChangeListener = object : CommonPagerTitleView.OnPagerTitleChangeListener {
                    override fun onEnterPage(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean) {
                    }

                    override fun onPageSelected(index: Int, totalCount: Int) {
                        // 选中
                        room = roomList[index]
                        model.selected.set(true)

                    }

                    override fun onPageDeselected(index: Int, totalCount: Int) {
                        // 取消选中
                        model.selected.set(false)
                    }

                    override fun onLeavePage(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) {
                    }
                }
                return titleView
            }
        }
        binding?.indicator?.navigator = navigator
        PagerIndicatorHelper.bind(binding?.indicator, binding?.viewpager)
        ViewHelper.setupTitleBar(binding?.indicator)

        // The start page is the position of the launch room, found through Room equality. A result
        // of -1 (no room given, or room not found) falls back to page 0. For example, if the
        // unassigned room is shown and the launch room is second in the SDK list, index is 2.
        var index = roomList.indexOf(room)
        if (index == -1) {
            index = 0
        }
        binding?.viewpager?.setCurrentItem(index)
        binding?.viewpager?.setScroll(false)
    }

    override fun didDeviceStatusReceive(mac: String?, deviceType: String?, cmds: ArrayList<Cmd.DataCmd<Any>>?) {
        // Reports go only to the fragment on the current page, and only while it is attached, so
        // other pages miss them. If there is no binding, page 0 is used.
        val index = binding?.viewpager?.currentItem ?: 0
        (fragments[index] as? RoomInfoFragment)?.takeIf { it.isAdded }?.onDeviceReported(mac, deviceType, cmds)
    }

    override fun didDeviceDataReceive(mac: String?, deviceType: String?, cmds: ArrayList<Cmd.DataCmd<Any>>?) {
        val index = binding?.viewpager?.currentItem ?: 0
        (fragments[index] as? RoomInfoFragment)?.takeIf { it.isAdded }?.onDeviceReported(mac, deviceType, cmds)
    }

    override fun didDeviceOnline(mac: String?, deviceType: String?) {
        // A device coming online or going offline makes the visible page reload all its data,
        // rather than apply just the change.
        val index = binding?.viewpager?.currentItem ?: 0
        (fragments[index] as? RoomInfoFragment)?.takeIf { it.isAdded }?.loadData()
    }

    override fun didDeviceOffline(mac: String?, deviceType: String?) {
        val index = binding?.viewpager?.currentItem ?: 0
        (fragments[index] as? RoomInfoFragment)?.takeIf { it.isAdded }?.loadData()
    }
}
