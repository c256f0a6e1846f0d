/*
 * Hosts the home screen: a view pager with room, scene and timer pages tied to a tab strip, a
 * title bar with a badge, and menus and entries that open the management screens. initListeners
 * runs the setup in a fixed order: it fills the fragment list, builds the tabs over it, syncs
 * data, offers a crash-log upload, then starts event and network monitoring. MainXmlModel carries
 * the click handlers and observable fields that the layout binding reads. The popup menus and the
 * add button pick their action from whichever fragment is on the current page. onStart refreshes
 * the user fields, the home location, the options menu and the update badge each time the screen
 * becomes visible.
 */
package com.solmeno.id3.ui.module.home

import android.Manifest.permission.ACCESS_COARSE_LOCATION
import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.app.Activity
import android.content.Intent
import android.graphics.Typeface
import android.location.Address
import android.preference.PreferenceManager
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import com.solmeno.id3.sdk.data.Device
import com.solmeno.id3.sdk.data.Home
import com.solmeno.id3.sdk.service.ApiException
import com.solmeno.id3.ui.base.BaseBindingActivity
import com.solmeno.id3.ui.base.BaseBindingFragment
import com.solmeno.id3.ui.databinding.ActivityMainBinding
import com.solmeno.id3.ui.module.device.DeviceManageActivity
import com.solmeno.id3.ui.module.home.xmlmodel.MainXmlModel
import com.solmeno.id3.ui.module.hub.HubManageActivity
import com.solmeno.id3.ui.module.integration.SystemIntegrationActivity
import com.solmeno.id3.ui.module.location.LocationManageActivity
import com.solmeno.id3.ui.module.location.LocationMapActivity
import com.solmeno.id3.ui.module.login.SignInActivity
import com.solmeno.id3.ui.module.room.RoomManageActivity
import com.solmeno.id3.ui.module.room.RoomSettingActivity
import com.solmeno.id3.ui.module.scene.SceneManagerActivity
import com.solmeno.id3.ui.module.scene.SceneSettingActivity
import com.solmeno.id3.ui.module.timer.TimerAddActivity
import com.solmeno.id3.ui.module.timer.TimerManagerActivity
import com.solmeno.id3.ui.module.user.SettingActivity
import com.solmeno.id3.ui.view.BadgeView
import com.solmeno.id3.ui.view.BottomMenuDialog
import com.solmeno.id3.ui.view.CustomDialog
import com.draperhome.app.draper.R
import com.google.android.material.tabs.TabLayout
import org.greenrobot.eventbus.EventBus
import pub.devrel.easypermissions.EasyPermissions
import unnamed.ActionSheet
import unnamed.ActionSheetItem
import unnamed.ContextUtils
import unnamed.DeviceUtils
import unnamed.LocationHelper
import unnamed.NetworkState
import unnamed.ToastUtils
import unnamed.ViewHelper

class MainActivity : BaseBindingActivity<ActivityMainBinding>() {

    /**
     * Built on first use and anchored to titleLogo; refreshBadge, showBadge and
     * checkFirmwareUpdates all show or hide this one instance.
     */
    private val badgeView: BadgeView by lazy {
        BadgeView(this, titleLogo)
    }

    /**
     * Shared with the layout binding: its click fields are set in initData, and `selected` stays
     * true while a popup menu is open.
     */
    val xmlModel: MainXmlModel by lazy {
        MainXmlModel()
    }

    override fun getLayoutId(): Int {
        return com.libra.wheelview.R.layout.activity_main
    }

    fun isSwipeBackEnabled(): Boolean {
        return false
    }

    /**
     * Hides the back arrow, since this is the home screen, and makes the toolbar logo open the
     * settings screen.
     */
    override fun initTitleBar() {
        super.initTitleBar()
        titleBack?.visibility = View.GONE
        toolbar!!.findViewById<ImageView>(R.id.titleLogo).also {
            it?.setOnClickListener(::onTitleLogoClick)
        }
    }

    override fun initView() {
    }

    /**
     * The handlers are stored on the model before it is passed to the binding, so the layout finds
     * them already set when it binds.
     */
    override fun initData() {
        xmlModel.onTransClick = View.OnClickListener { onTransClick(it) }
        xmlModel.addClick = View.OnClickListener { onAddClick(it) }
        xmlModel.settingClick = View.OnClickListener { onSettingClick(it) }
        xmlModel.locationClick = View.OnClickListener { onLocationClick(it) }
        xmlModel.hubClick = View.OnClickListener { onHubClick(it) }
        xmlModel.roomClick = View.OnClickListener { onRoomClick(it) }
        xmlModel.deviceClick = View.OnClickListener { onDeviceClick(it) }
        xmlModel.sceneClick = View.OnClickListener { onSceneClick(it) }
        xmlModel.timerClick = View.OnClickListener { onTimerClick(it) }
        xmlModel.integrationClick = View.OnClickListener { onIntegrationClick(it) }
        xmlModel.icon.set(ContextUtils.getDrawable(this, R.drawable.add_room))
        binding?.setXmlModel(xmlModel)
        // The layout binding binds only the add click; these entries get theirs here.
        findViewById<View>(R.id.locationEntry)?.setOnClickListener(xmlModel.locationClick)
        findViewById<View>(R.id.hubEntry)?.setOnClickListener(xmlModel.hubClick)
        findViewById<View>(R.id.deviceEntry)?.setOnClickListener(xmlModel.deviceClick)
        findViewById<View>(R.id.integrationEntry)?.setOnClickListener(xmlModel.integrationClick)
    }

    /**
     * Shows the badge whenever the network is connected; checkFirmwareUpdates may show it again
     * afterwards but hides it only when offline.
     */
    fun refreshBadge() {
        if (NetworkState.get().isConnected) {
            showBadge()
        } else {
            badgeView.hide()
        }
    }

    /**
     * Created on the first requestLocation call for a home without a latitude, then reused by
     * every later call.
     */
    private var locationClient: LocationHelper? = null

    /**
     * Does nothing without a current home. A home whose coordinates are both exactly 0.0 counts as
     * unplaced and opens the map picker, or asks for location permission first. A placed home
     * shows the timer type menu instead.
     */
    fun openHomeLocation() {
        id3Sdk.currentHome?.also { home ->
            if (home.lng == 0.0 && home.lat == 0.0) {
                if (EasyPermissions.hasPermissions(this, ACCESS_COARSE_LOCATION, ACCESS_FINE_LOCATION)) {
                    LocationMapActivity.start(this, home)
                } else {
                    EasyPermissions.requestPermissions(
                        this,
                        getString(R.string.permission_location_des),
                        REQUEST_CODE_LOCATION_MAP,
                        ACCESS_COARSE_LOCATION,
                        ACCESS_FINE_LOCATION,
                    )
                }
            } else {
                showAddMenu()
            }
        }
    }

    /**
     * Looks up the device position only when the current home's latitude is 0.0, then saves the
     * found address to that home through updateHomeLocation.
     */
    fun requestLocation() {
        id3Sdk.currentHome?.also { home ->
            if (home.lat == 0.0) {
                // The address callback keeps the home that was current on this first call, so
                // later calls reuse that same home object.
                if (locationClient == null) {
                    locationClient = LocationHelper(applicationContext)
                        .setOnAddress { updateHomeLocation(home, it) }
                        .setOnError(::onLocationError)
                }
            } else {
                // Returns from requestLocation itself, because `also` is inline, so a placed home
                // skips both the lookup and the permission request.
                return
            }
            // Without permission, the request uses REQUEST_CODE_LOCATION, which is kept apart from
            // the map request's REQUEST_CODE_LOCATION_MAP.
            if (EasyPermissions.hasPermissions(this, ACCESS_COARSE_LOCATION, ACCESS_FINE_LOCATION)) {
                locationClient?.locateCurrent()
            } else {
                EasyPermissions.requestPermissions(
                    this,
                    getString(R.string.permission_location_des),
                    REQUEST_CODE_LOCATION,
                    ACCESS_COARSE_LOCATION,
                    ACCESS_FINE_LOCATION
                )
            }
        }
    }

    /**
     * Sends the home's code and name unchanged with the new longitude and latitude. The success
     * and error results are ignored, and the call is held with addSubscription.
     */
    private fun updateHomeLocation(home: Home, address: Address) {
        id3Sdk.doRequestUpdateHome(
            home.code,
            home.name,
            null,
            address.longitude,
            address.latitude
        ).success {
            onHomeUpdateSuccess(it)
        }.error {
            onHomeUpdateError(it)
        }.also { addSubscription(it) }
    }

    private fun onHomeUpdateError(it: ApiException?) {
        // ignore error
    }

    private fun onHomeUpdateSuccess(it: Home) {
        // do nothing
    }

    private fun onLocationError(it: Exception?) {
        // ignore location error
    }

    /**
     * Offers two timer kinds. Each choice first checks the timer limit in its own handler.
     */
    fun showAddMenu() {
        BottomMenuDialog.Builder()
            .setTitle(getString(R.string.cancel))
            .addItemDefault(getString(R.string.deviceTimer)) { onDeviceTimerClicked(it) }
            .addItemDefault(getString(R.string.sceneTimer)) { onSceneTimerClicked(it) }
            .setShowDivider(true)
            .build().showDialog(supportFragmentManager)
    }

    /**
     * One ActionSheet serves the room, scene and timer menus. Each show call replaces its items
     * and dismiss listener before showing it.
     */
    private var popupMenu: ActionSheet? = null

    /**
     * Item ids 0 and 1 are the values handed back to the click lambda. Id 1 opens an empty room
     * editor unless the room limit has been reached.
     */
    fun showRoomMenu(view: View) {
        val data = ArrayList<ActionSheetItem>()
        if (popupMenu == null) {
            popupMenu = ActionSheet(this)
        }
        data.add(
            ActionSheetItem(
                getString(R.string.edit_room),
                0,
                R.drawable.ic_edit,
                R.color.et_color
            )
        )
        data.add(
            ActionSheetItem(
                getString(R.string.add_room),
                1,
                R.drawable.ic_home_add_title,
                R.color.et_color
            )
        )
        popupMenu?.setItems(
            data
        ) {
            when (it) {
                0 -> RoomManageActivity.start(this)
                1 -> if (DeviceUtils.isRoomLimitReached()) {
                    CustomDialog.showMessage(this, getString(R.string.max_limit_room))
                } else {
                    RoomSettingActivity.start(this, null)
                }
            }
        }
        // Clears `selected` on any kind of dismiss, undoing the set(true) made just before showAt.
        popupMenu?.setListener(object : ActionSheet.OnDismissListener {
            override fun onDismiss() {
                xmlModel.selected.set(false)
            }
        })
        // Set before showAt so that the layout state bound to `selected` is already on when the
        // sheet appears.
        xmlModel.selected.set(true)
        popupMenu?.showAt(view)
    }

    /**
     * Same flow as showRoomMenu: id 0 manages scenes, and id 1 adds a scene unless the scene limit
     * has been reached.
     */
    fun showSceneMenu(view: View) {
        val data = ArrayList<ActionSheetItem>()
        if (popupMenu == null) {
            popupMenu = ActionSheet(this)
        }
        data.add(
            ActionSheetItem(
                getString(R.string.edit_scene),
                0,
                R.drawable.ic_edit,
                R.color.et_color
            )
        )
        data.add(
            ActionSheetItem(
                getString(R.string.add_scene),
                1,
                R.drawable.ic_home_add_title,
                R.color.et_color
            )
        )
        popupMenu?.setItems(
            data
        ) {
            when (it) {
                0 -> SceneManagerActivity.start(this)
                1 -> if (DeviceUtils.isSceneLimitReached()) {
                    CustomDialog.showMessage(this, getString(R.string.max_limit_scene))
                } else {
                    SceneSettingActivity.start(this, null)
                }
            }
        }
        popupMenu?.setListener(object : ActionSheet.OnDismissListener {
            override fun onDismiss() {
                xmlModel.selected.set(false)
            }
        })
        xmlModel.selected.set(true)
        popupMenu?.showAt(view)
    }

    /**
     * Has only the edit entry, id 0; timers are added through the add button and showAddMenu
     * instead.
     */
    fun showTimerMenu(view: View) {
        val data = ArrayList<ActionSheetItem>()
        if (popupMenu == null) {
            popupMenu = ActionSheet(this)
        }
        data.add(
            ActionSheetItem(
                getString(R.string.edit_timer),
                0,
                R.drawable.ic_edit,
                R.color.et_color
            )
        )
        popupMenu?.setItems(
            data
        ) {
            when (it) {
                0 -> TimerManagerActivity.start(this)
            }
        }
        popupMenu?.setListener(object : ActionSheet.OnDismissListener {
            override fun onDismiss() {
                xmlModel.selected.set(false)
            }
        })
        xmlModel.selected.set(true)
        popupMenu?.showAt(view)
    }

    /**
     * The base class is told not to register. Registration happens in initSdk and is undone in
     * onDestroy instead.
     */
    override fun shouldRegisterEventBus(): Boolean = false

    /**
     * Registers this activity on the default EventBus, then starts network monitoring that
     * refreshBadge and checkFirmwareUpdates read from.
     */
    fun initSdk() {
        EventBus.getDefault().register(this)
        NetworkState.get().init(application)
        NetworkState.get().startMonitor()
    }

    /**
     * Replaces this screen with sign-in; finish removes it from the back stack.
     */
    override fun didNeedReLogin() {
        SignInActivity.start(this)
        finish()
    }

    /**
     * The order matters: setupTabs needs the fragments and adapter from setupViewPager, and
     * syncData reloads only fragments that are already added.
     */
    override fun initListeners() {
        setupViewPager()
        setupTabs()
        syncData()
        showCrashDialog()
        initSdk()
    }

    fun openDeviceManage() {
        DeviceManageActivity.start(this)
    }

    fun openHubManage() {
        HubManageActivity.start(this)
    }

    fun openIntegration() {
        SystemIntegrationActivity.start(this)
    }

    fun openLocationManage() {
        LocationManageActivity.start(this)
    }

    fun openRoomManage() {
        RoomManageActivity.start(this)
    }

    fun openSceneManage() {
        SceneManagerActivity.start(this)
    }

    fun openSettings() {
        SettingActivity.launcher.start(this)
    }

    fun openTimerManage() {
        TimerManagerActivity.start(this)
    }

    /**
     * Links the tab strip to the pager, then gives every tab a custom view. The selected tab is
     * drawn bold and the others normal.
     */
    fun setupTabs() {
        binding?.also { b ->
            b.tabLayout?.also {
                it.setupWithViewPager(b.viewPager)
            }
        }
        ViewHelper.setupTitleBar(binding?.tabFrame)
        binding?.tabLayout?.apply {
            this.tabMode = TabLayout.MODE_FIXED
        }
        // The loop runs over fragments.indices, so tabs and fragments match by index: 0 room, 1
        // scene, 2 timer.
        for (i in fragments.indices) {
            val tab = binding?.tabLayout?.getTabAt(i)
            tab?.customView =
                LayoutInflater.from(this).inflate(R.layout.layout_main_tab, null, false)
            // Tab 0 is made bold here by hand because it was selected before the listener below
            // was added, so onTabSelected never ran for it.
            if (i == 0) {
                val customView: TextView? =
                    tab?.customView?.findViewById<View>(android.R.id.text1) as TextView?
                customView?.textSize = 16f
                customView?.typeface = Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD)
            }
        }
        binding?.tabLayout?.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                val customView: TextView? =
                    tab?.customView?.findViewById<View>(android.R.id.text1) as TextView?
                customView?.textSize = 16f
                // Each position sets its own indicator color, text colors and add icon. The icon
                // goes to xmlModel.icon, which the add button shows.
                when (tab?.position) {
                    0 -> {
                        binding?.tabLayout?.setSelectedTabIndicatorColor(
                            ContextUtils.getColor(this@MainActivity, R.color.green_room)
                        )
                        customView?.setTextColor(resources.getColorStateList(R.color.color_main_tab))
                        customView?.typeface = Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD)
                        xmlModel.icon.set(ContextUtils.getDrawable(this@MainActivity, R.drawable.add_room))
                    }
                    1 -> {
                        customView?.typeface = Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD)
                        binding?.tabLayout?.setSelectedTabIndicatorColor(
                            ContextUtils.getColor(this@MainActivity, R.color.skyblue)
                        )
                        customView?.setTextColor(resources.getColorStateList(R.color.color_main_tab_scene))
                        xmlModel.icon.set(ContextUtils.getDrawable(this@MainActivity, R.drawable.add))
                    }
                    2 -> {
                        customView?.typeface = Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD)
                        binding?.tabLayout?.setSelectedTabIndicatorColor(
                            ContextUtils.getColor(this@MainActivity, R.color.blue)
                        )
                        customView?.setTextColor(resources.getColorStateList(R.color.color_main_tab_timer))
                        xmlModel.icon.set(ContextUtils.getDrawable(this@MainActivity, R.drawable.add_timer))
                    }
                }
            }

            // Returns the tab that was left to the normal typeface at the same 16sp size.
            override fun onTabUnselected(tab: TabLayout.Tab?) {
                val customView: TextView? =
                    tab?.customView?.findViewById<View>(android.R.id.text1) as TextView?
                customView?.textSize = 16f
                customView?.typeface = Typeface.create(Typeface.SANS_SERIF, Typeface.NORMAL)
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        })
    }

    /**
     * Holds the pages in order: room, scene, timer. onAddClick and onOptionsItemSelected use the
     * pager's current item as an index into this list.
     */
    private val fragments = ArrayList<BaseBindingFragment<*>>()

    /**
     * Appends to the list each time it runs, so it is meant to be called once; initListeners is
     * its only caller in this class.
     */
    fun setupViewPager() {
        fragments.add(RoomFragment.newInstance())
        fragments.add(SceneFragment.createInstance())
        fragments.add(TimerFragment.createFragment())
        binding?.viewPager?.also {
            it.adapter = object : FragmentPagerAdapter(supportFragmentManager) {
                // The titles follow the same order as the fragments, and TabLayout copies them
                // through setupWithViewPager.
                private val titles =
                    arrayOf(getString(R.string.room), getString(R.string.scene), getString(R.string.timer))

                override fun getCount(): Int {
                    return fragments.size
                }

                override fun getItem(position: Int): Fragment {
                    return fragments[position] as Fragment
                }

                override fun getPageTitle(position: Int): CharSequence? {
                    return titles[position]
                }
            }
        }
        // With three pages, a limit of 3 keeps every page's fragment alive while the user swipes.
        binding?.viewPager?.offscreenPageLimit = 3
    }

    /**
     * Holds the time of the last back press; 0 ensures the first press never counts as the second
     * of a pair.
     */
    private var lastBackPressTime: Long = 0
    override fun onBackPressed() {
        val currentTime = System.currentTimeMillis()
        // Only a second press within 2000 ms leaves the screen. A press at 10,000 ms followed by
        // one at 11,500 ms (gap 1,500) calls super; a gap of 2,500 ms just records the new time.
        if (currentTime - lastBackPressTime < 2000) {
            super.onBackPressed()
        } else {
            lastBackPressTime = currentTime
        }
    }

    /**
     * Rebuilt on each invalidateOptionsMenu call, from onStart and after sync. Shared homes get no
     * item; otherwise item id 2 shows only an icon.
     */
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menu?.clear()
        if (!DeviceUtils.isCurrentHomeShared()) {
            val isTimerFragment = binding?.viewPager?.currentItem == 3
            if (!isTimerFragment) {
                menu?.add(Menu.NONE, 2, Menu.NONE, "")?.setIcon(R.drawable.ic_order_selector)
                    ?.setShowAsActionFlags(MenuItem.SHOW_AS_ACTION_IF_ROOM)
            }
        }
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Pairs with the register call in initSdk.
     */
    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    /**
     * The tag and from extras are read only here, when an intent reaches the running activity.
     * Either one sends the user to sign-in and closes this screen, each through its own
     * SignInActivity entry point.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        if (intent?.getBooleanExtra(EXTRA_TAG, false) == true) {
            SignInActivity.start(this)
            finish()
        }
        if (intent?.getBooleanExtra(EXTRA_FROM, false) == true) {
            SignInActivity.startFromHome(this)
            finish()
        }
    }

    /**
     * Every menu item goes through here, and the popup to show depends only on the current page,
     * not on the item's id.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Falls back to page 0 when the binding is null.
        val fragment = fragments[binding?.viewPager?.currentItem ?: 0]
        when (fragment) {
            is RoomFragment -> showRoomMenu(toolbar!!)
            is SceneFragment -> showSceneMenu(toolbar!!)
            is TimerFragment -> showTimerMenu(toolbar!!)
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Runs on every return to this screen, so user fields, location, menu and badge pick up
     * changes made in other screens.
     */
    override fun onStart() {
        super.onStart()
        xmlModel.editing.set(DeviceUtils.isCurrentHomeShared())
        xmlModel.subtitle.set(DeviceUtils.getUserDisplayName(id3Sdk.curUser))
        xmlModel.status.set(id3Sdk.curUser?.email)
        xmlModel.name.set(id3Sdk.curUser?.logo)
        requestLocation()
        invalidateOptionsMenu()
        refreshBadge()
        checkFirmwareUpdates()
    }

    /**
     * Sets the badge background, position and margins before show, with margins of 16dp and 10dp
     * converted to pixels.
     */
    fun showBadge() {
        badgeView.setBadgeBg(ContextUtils.getDrawable(this, R.drawable.ic_badge))
        badgeView.setBadgePosition(1)
        badgeView.setBadgeMargin(ToastUtils.dp2px(this, 16f), ToastUtils.dp2px(this, 10f))
        badgeView.show()
    }

    /**
     * Shows a loading dialog, requests a full sync and hides the dialog on both success and error.
     */
    fun syncData() {
        showDefaultLoading()
        id3Sdk.doRequestSyncData()
            .success {
                hideLoadingDialog()
                val currentHome = id3Sdk.currentHome
                var code = currentHome?.code
                // With no current home, the first home in the list is used. With an empty home
                // list, no current home is set.
                if (code == null) {
                    code = id3Sdk.homeList.firstOrNull()?.code
                }
                if (code != null) {
                    id3Sdk.setCurrentHome(code)
                }
                invalidateOptionsMenu()
                // The added fragments are collected first and reloaded afterwards; a fragment that
                // is not yet added is skipped.
                val list = ArrayList<BaseBindingFragment<*>>()
                for (f in fragments) {
                    if (f.isAdded) {
                        list.add(f)
                    }
                }
                for (fragment in list) {
                    fragment.loadData()
                }
                // Repeated after sync because the current home may have changed or just been set.
                requestLocation()
            }.error {
                hideLoadingDialog()
                // The error toast appears only when the MQTT link is up.
                if (id3Sdk.isMqttConnected()) {
                    ToastUtils.showToast(this, it?.message)
                }
            }.also {
                addSubscription(it)
            }
    }

    /**
     * Collects online hosts of the user's own, non-shared homes whose reported firmware is older
     * than the version DeviceUtils gives for them.
     */
    fun checkFirmwareUpdates() {
        val list = ArrayList<Device>()
        id3Sdk.homeList.filter {
            !it.isShared
        }.forEach { home ->
            val devices = id3Sdk.getHostList(home.code)
            val onlineDevices = ArrayList<Device>()
            devices.forEach {
                if (it.isOnline) {
                    onlineDevices.add(it)
                }
            }
            onlineDevices.forEach {
                val firmwareVersion = DeviceUtils.getFirmwareVersion(it)
                // Hosts without a firmware version string are ignored. Versions are compared
                // number by number.
                if (!it.fwVersion.isNullOrEmpty() && DeviceUtils.compareVersions(it.fwVersion, firmwareVersion) < 0) {
                    list.add(it)
                }
            }
        }
        // The result is saved under the "hubUpdate" preference, and the badge is shown on the UI
        // thread when any host is out of date.
        if (list.size > 0) {
            PreferenceManager.getDefaultSharedPreferences(this).edit().putBoolean("hubUpdate", true).apply()
            runOnUiThread {
                showBadge()
            }
        } else {
            // With no outdated hosts, the badge is hidden only when offline; when online it stays
            // as refreshBadge left it.
            if (!NetworkState.get().isConnected) {
                badgeView.hide()
            }
            PreferenceManager.getDefaultSharedPreferences(this).edit().putBoolean("hubUpdate", false).apply()
        }
    }

    /**
     * Asks once per launch whenever the SDK reports stored crash data; the answer decides only
     * whether the log is uploaded first.
     */
    fun showCrashDialog() {
        if (id3Sdk.hasCrashData()) {
            CustomDialog.showConfirm(
                this,
                getString(R.string.reminder),
                getString(R.string.dialog_message_crash_data_upload),
                getString(R.string.yes),
                { dialog, _ ->
                    showDefaultLoading()
                    // The upload is held by addSubscription, and the loading dialog closes on both
                    // success and error.
                    id3Sdk.doRequestUploadLog().success {
                        hideLoadingDialog()
                        ContextUtils.showToast(this)
                    }.error {
                        hideLoadingDialog()
                    }.also {
                        addSubscription(it)
                    }
                }, getString(R.string.no)
            ) { _, _ -> }.setOnDismissListener {
                // Runs on any dismissal, whether after yes or no, so applyCrashData is called
                // however the user answers.
                id3Sdk.applyCrashData()
            }
        }
    }

    /**
     * 添加计时器
     */
    private fun onDeviceTimerClicked(view: View) {
        // The limit check comes before launch, so the timer screen never opens once the limit is
        // reached.
        if (DeviceUtils.isTimerLimitReached()) {
            CustomDialog.showMessage(this, getString(R.string.max_limit_timer))
            return
        }
        TimerAddActivity.launchForDevice(this)
    }

    /**
     * Same limit check as onDeviceTimerClicked, but opens the timer screen for scenes.
     */
    private fun onSceneTimerClicked(view: View) {
        if (DeviceUtils.isTimerLimitReached()) {
            CustomDialog.showMessage(this, getString(R.string.max_limit_timer))
            return
        }
        TimerAddActivity.launchForScene(this)
    }

    private fun onTitleLogoClick(view: View) {
        openSettings()
    }

    private fun onSettingClick(view: View) {
        openSettings()
    }

    private fun onLocationClick(view: View) {
        openLocationManage()
    }

    private fun onHubClick(view: View) {
        openHubManage()
    }

    private fun onRoomClick(view: View) {
        openRoomManage()
    }

    private fun onDeviceClick(view: View) {
        openDeviceManage()
    }

    private fun onSceneClick(view: View) {
        openSceneManage()
    }

    private fun onTimerClick(view: View) {
        openTimerManage()
    }

    private fun onIntegrationClick(view: View) {
        openIntegration()
    }

    /**
     * Bound as onTransClick; closes any open popup and clears `selected` directly as well.
     */
    private fun onTransClick(view: View) {
        popupMenu?.dismiss2()
        xmlModel.selected.set(false)
    }

    /**
     * The add action follows the current page; on the timer page it goes through openHomeLocation,
     * which may first ask for the home's position.
     */
    private fun onAddClick(view: View) {
        val fragment = fragments[binding?.viewPager?.currentItem ?: 0]
        when (fragment) {
            is RoomFragment -> RoomSettingActivity.start(this, null)
            is SceneFragment -> SceneSettingActivity.start(this, null)
            is TimerFragment -> openHomeLocation()
        }
    }

    /**
     * Offers three entry points: a plain start, and two that carry a boolean extra for
     * onNewIntent.
     */
    companion object Launcher {

        /**
         * Extra keys read with a false default in onNewIntent.
         */
        private const val EXTRA_TAG = "tag"
        private const val EXTRA_FROM = "from"

        /**
         * Request codes passed to EasyPermissions, one for the plain lookup and one for the map
         * picker.
         */
        private const val REQUEST_CODE_LOCATION = 100
        private const val REQUEST_CODE_LOCATION_MAP = 102

        fun start(activity: Activity) {
            with(activity) {
                startActivity(
                    Intent(this, MainActivity::class.java)
                )
            }
        }

        /**
         * The from extra takes the user to SignInActivity.startFromHome.
         */
        fun startFromHome(activity: Activity) {
            with(activity) {
                startActivity(
                    Intent(this, MainActivity::class.java).apply {
                        putExtra(EXTRA_FROM, true)
                    }
                )
            }
        }

        /**
         * The tag extra takes the user to SignInActivity.start.
         */
        fun startWithTag(activity: Activity) {
            with(activity) {
                startActivity(
                    Intent(this, MainActivity::class.java).apply {
                        putExtra(EXTRA_TAG, true)
                    }
                )
            }
        }
    }
}
