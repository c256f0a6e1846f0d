/*
 * Shows and edits one home location (its name, coordinates, hubs and shared accounts), or creates
 * a new one when started without a Home. The Home arrives as the "object" intent extra. initData
 * derives the UI flags from it and from isSharedHome. initRecyclerView builds the hub list, loads
 * the shared accounts and starts LocationHelper, whose address callback fills the model's
 * coordinates and, for an existing home, saves them through id3Sdk. Each request runs through
 * addSubscription, and its success and error callbacks hide the loading dialog first. Hub rows are
 * kept current by onStart and by the device online, offline and data callbacks, matched by MAC.
 */
package com.solmeno.id3.ui.module.location

import android.Manifest
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Address
import android.provider.Settings
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.solmeno.id3.sdk.data.Cmd
import com.solmeno.id3.sdk.data.Device
import com.solmeno.id3.sdk.data.Home
import com.solmeno.id3.sdk.data.response.GetAuthorizedResponse
import com.solmeno.id3.ui.base.BaseAdapter
import com.solmeno.id3.ui.base.BaseBindingViewHolder
import com.solmeno.id3.ui.base.BaseSingleRecyclerViewActivity
import com.solmeno.id3.ui.base.BaseXmlModel
import com.solmeno.id3.ui.databinding.ActivityLocationSettingBinding
import com.solmeno.id3.ui.module.home.NameActivity
import com.solmeno.id3.ui.module.hub.HubAddActivity
import com.solmeno.id3.ui.module.hub.HubSettingActivity
import com.solmeno.id3.ui.module.hub.xmlmodel.HubItemXmlModel
import com.solmeno.id3.ui.module.location.xmlmodel.LocationAccountItemXmlModel
import com.solmeno.id3.ui.module.location.xmlmodel.LocationSettingXmlModel
import com.solmeno.id3.ui.view.CustomDialog
import com.draperhome.app.draper.R
import com.google.android.gms.maps.model.LatLng
import com.libra.superrecyclerview.WrapperAdapter
import pub.devrel.easypermissions.EasyPermissions
import androidx.databinding.DataBindingUtil as BindingInflater
import unnamed.DeviceUtils
import unnamed.ImageLoader
import unnamed.LocationHelper
import unnamed.ToastUtils

class LocationSettingActivity : BaseSingleRecyclerViewActivity<ActivityLocationSettingBinding>(),
    EasyPermissions.PermissionCallbacks {

    companion object {
        /**
         * Passes the home under the "object" key that initView reads back. A null home leaves the
         * extra out, which puts the screen in add-location mode.
         */
        fun start(activity: Activity, home: Home?) {
            val intent = Intent(activity, LocationSettingActivity::class.java)
            if (home != null) {
                intent.putExtra("object", home)
            }
            activity.startActivity(intent)
        }
    }

    private val xmlModel by lazy { LocationSettingXmlModel() }
    private var home: Home? = null
    /**
     * Snapshot of the shared-account list, refreshed from the adapter each time shareLocation
     * runs.
     */
    private var accounts = arrayListOf<GetAuthorizedResponse.DestAccount?>()
    private var locationHelper: LocationHelper? = null
    /**
     * Counts reverse-geocode retries after a location error. onLocationError allows three before
     * falling back, and a successful address resets it to zero.
     */
    private var retryCount = 0
    /**
     * True while the API-key attempt started by onLocationError is outstanding, so that attempt's
     * failure ends the chain with an error message instead of another retry.
     */
    private var usingApiKey = false
    /**
     * Set when refreshLocation stops for missing permission, so onPermissionsGranted knows to run
     * it again. A grant arriving while this is false does nothing.
     */
    private var pendingPermissionCheck = false

    override fun initView() {
        // A missing extra yields null, and a null home is what every later branch treats as
        // creating a new location.
        home = intent.getSerializableExtra("object") as Home?
        if (home == null) {
            title = getString(R.string.title_add_new_location)
        }
    }

    override fun createLayoutManager(): RecyclerView.LayoutManager {
        return LinearLayoutManager(this)
    }

    override fun getRecyclerView(): RecyclerView
        = binding!!.recyclerView

    override fun getLayoutId(): Int
        = R.layout.activity_location_setting

    override fun getItemLayoutId(): Int {
        return R.layout.item_location_account
    }

    override fun initRecyclerView() {
        super.initRecyclerView()

        // initLocationHelper runs last and ends by calling refreshLocation, so a location lookup
        // may start as soon as the screen is built. onStart skips the hub reload while hubAdapter
        // is still null.
        initHubRecyclerView()
        loadAuthorizedAccounts()
        initLocationHelper()
    }

    override fun initData() {
        xmlModel.address.set( home?.name)
        xmlModel.enabled.set( home == null)
        xmlModel.deleteVisible.set( (home != null))
        xmlModel.showPassword.set(  (home != null))
        xmlModel.showAddAccount.set(  true)
        xmlModel.editable.set( false)
        // loading doubles as the shared-home flag: loadAuthorizedAccounts, the address callback
        // and the hub rows read it so that a shared home stays read-only.
        xmlModel.loading.set( isSharedHome)
        if (home != null) {
            if (!isSharedHome) {
                //删除按钮
                xmlModel.deleteVisible.set( true)
                xmlModel.editable.set( true)
                xmlModel.showAddAccount.set( true)
            } else {
                xmlModel.deleteVisible.set( false)
                xmlModel.showAddAccount.set( false)
            }
            // The default home never shows the delete button, whatever its sharing state.
            if(home?.isDefault == true){
                xmlModel.deleteVisible.set( false)
            }
        }
        // A shared home gets no click listeners, so its name, map, delete and add-account actions
        // do nothing.
        if (!isSharedHome) {
            xmlModel.nameClick = View.OnClickListener {
                editName(xmlModel.address.get())
            }
            xmlModel.locationClick = View.OnClickListener {
                openLocationMap()
            }

            xmlModel.deleteClick = View.OnClickListener {
                deleteHome(home)
            }

            xmlModel.addAccountClick = View.OnClickListener {
                shareLocation(home)
            }
        }
        binding?.setXmlModel(xmlModel)

    }

    override fun createItemModel(position: Int, obj: Any?, binding: ViewDataBinding): BaseXmlModel {
        val xmlModel = LocationAccountItemXmlModel()
        // The click handler captures this bind-time position, which deleteAccount later passes to
        // adapter.removeItem.
        if (obj is GetAuthorizedResponse.DestAccount) {
            val name = obj.loginName
            xmlModel.name.set( name)
            xmlModel.avatarUri.set( obj.logo)
            xmlModel.onItemClick = View.OnClickListener {
                deleteAccount(obj.loginName, home, position)
            }
        }
        return xmlModel
    }

    private fun saveLocation() {
        // An empty or null name stops the save with a prompt before any request is sent.
        if (TextUtils.isEmpty(xmlModel.address.get())) {
            CustomDialog.showMessage(
                this,
                getString(R.string.dialog_message_input_name)
            )
            return
        }
        // A new home is created with the coordinates the model holds, which come from the address
        // callback or from a returned map result.
        if (home == null) {
            showDefaultLoading()
            addSubscription(
                id3Sdk.doRequestAddHome(
                    xmlModel.address.get(),
                    null,
                    xmlModel.longitude.get(),
                    xmlModel.latitude.get()
                )
                    .success {
                        hideLoadingDialog()

                        // When location permission is missing, the permission dialog takes over
                        // and closes the screen from either button. Otherwise the screen closes at
                        // once.
                        if (checkLocationPermission(true)) return@success
                        finish()
                    }.error {
                        hideLoadingDialog()
                        CustomDialog.showMessage(
                            this@LocationSettingActivity,
                            it?.message
                        )
                    }
            )
        } else {
            showDefaultLoading()
            addSubscription(
                id3Sdk.doRequestUpdateHome(
                    home?.code,
                    xmlModel.address.get(),
                    null,
                    xmlModel.longitude.get(),
                    xmlModel.latitude.get()
                )
                    .success {
                        hideLoadingDialog()

                        finish()
                    }.error {
                        hideLoadingDialog()
                        CustomDialog.showMessage(
                            this@LocationSettingActivity,
                            it?.message
                        )
                    }
            )
        }

    }

    /**
     * Any selected item, not only the Done item, triggers a save, and the base class still
     * receives the event.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        saveLocation()
        return super.onOptionsItemSelected(item)
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        // Only a new location gets the Done item (id 2). An existing home is saved through its
        // name and location edits.
        if (home == null && menu != null) {
            menu.add(
                Menu.NONE, 2, 0,
                getString(R.string.done)
            )?.setShowAsActionFlags(
                MenuItem.SHOW_AS_ACTION_IF_ROOM
            )
        }
        return super.onCreateOptionsMenu(menu)
    }

    private fun loadAuthorizedAccounts() {
        // There is nothing to load for a new home, and a shared home (loading true) skips the
        // request.
        if (home == null || xmlModel.loading.get()) return
        showDefaultLoading()
        addSubscription(
            id3Sdk.doRequestGetHomeAuthorized(home?.code)
                .success { list ->
                    hideLoadingDialog()
                    // The response list replaces the adapter's data as a whole.
                    adapter.setData(
                        list
                    )

                }.error {
                    hideLoadingDialog()
                    CustomDialog.showMessage(
                        this@LocationSettingActivity,
                        it?.message
                    )
                }
        )
    }

    /**
     * Returns true when either location permission is missing and a dialog was shown, so callers
     * stop. False means both permissions are held. Request code 102 goes to EasyPermissions, whose
     * result reaches onPermissionsGranted through onRequestPermissionsResult.
     */
    private fun checkLocationPermission(finishIfDenied: Boolean): Boolean {
        if (!EasyPermissions.hasPermissions(
                this, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION
            )
        ) {
            CustomDialog.showConfirm(
                this,
                getString(R.string.dialog_title_allow_permission),
                getString(R.string.permission_open_gps_des),
                getString(R.string.dialog_permission_btn_setting),
                DialogInterface.OnClickListener { _, _ ->
                    EasyPermissions.requestPermissions(
                        this@LocationSettingActivity, getString(R.string.permission_location_des),
                        102, Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_FINE_LOCATION
                    )
                    // With finishIfDenied set, the screen closes right after the request is
                    // issued, whatever the user then answers.
                    if (finishIfDenied) {
                        finish()
                    }
                },
                getString(R.string.dialog_permission_btn_deny),
                DialogInterface.OnClickListener { _, _ ->
                    if (finishIfDenied) {
                        finish()
                    }
                }
            ).setCancelable(false)

            return true
        }
        return false
    }

    /**
     * Recomputed on each read from the current home, so it follows home being reloaded after a
     * coordinate update.
     */
    private val isSharedHome: Boolean
        get() = DeviceUtils.isHomeShared(home)

    private fun deleteHome(home: Home?) {
        val hostList = id3Sdk.getHostList(home?.code)
        // Only devices flagged isSingleItem block deletion. Other devices in the home do not.
        val deviceList = id3Sdk.getDeviceListInHome(home?.code).filter {
            it.isSingleItem
        }
        // Hubs and such devices together, hubs alone, and devices alone each get their own
        // message. The checks run in that order, so the combined case is reported first.
        if (hostList.size > 0 && deviceList.isNotEmpty()) {
            CustomDialog.showMessage(
                this,
                getString(R.string.dialog_message_not_delete_home)
            )
            return
        }

        if (hostList.size > 0) {
            CustomDialog.showMessage(
                this,
                getString(R.string.dialog_message_not_delete_home_host)
            )
            return
        }
        if (deviceList.isNotEmpty()) {
            CustomDialog.showMessage(
                this,
                getString(R.string.dialog_message_not_delete_home_wifi_device)
            )
            return
        }

        // Deletion needs one more confirmation. On success the screen closes, and on failure the
        // server message is shown.
        CustomDialog.showConfirm(
            this, getString(R.string.dialog_title_delete_location),
            getString(R.string.dialog_message_delete_location),
            getString(R.string.delete),
            DialogInterface.OnClickListener { _, _ ->
                showDefaultLoading()
                addSubscription(id3Sdk.doRequestDeleteHome(home?.code)
                    .success {
                        hideLoadingDialog()
                        this@LocationSettingActivity.finish()
                    }
                    .error {
                        hideLoadingDialog()
                        CustomDialog.showMessage(
                            this@LocationSettingActivity,
                            it?.message
                        )
                    }
                )
            }
        )
    }

    private fun deleteAccount(account: String, home: Home?, position: Int) {
        CustomDialog.showConfirm(
            this, getString(R.string.dialog_title_delete_account),
            getString(R.string.dialog_message_delete_account),
            getString(R.string.delete),
            DialogInterface.OnClickListener { _, _ ->
                showDefaultLoading()
                // Revokes the account's access to this one home, passed as a one-element list. The
                // row is then removed by its bind-time position.
                addSubscription(id3Sdk.doRequestCancelRoomAuthority(account, arrayListOf(home))
                    .success {
                        hideLoadingDialog()
                        adapter.removeItem(position)
                    }
                    .error {
                        hideLoadingDialog()
                        CustomDialog.showMessage(
                            this@LocationSettingActivity,
                            it?.message
                        )
                    }
                )
            }
        )
    }

    private fun hubItemLayoutId() = R.layout.item_hub
    fun getHubRecyclerView(): RecyclerView = binding!!.recyclerViewHub

    /**
     * A second adapter, for the hub list, separate from the base class's account adapter. It stays
     * null until initHubRecyclerView runs, so every use is null-safe.
     */
    private var hubAdapter: BaseAdapter? = null

    private fun createHubModel(position: Int, obj: Any?, binding: ViewDataBinding): BaseXmlModel {
        val xmlModel = HubItemXmlModel()
        if (obj is Device) {
            if (obj.isHost()) {
                // Offline hubs get the offline string appended in parentheses after the display
                // name. Online hubs get nothing appended.
                xmlModel.name.set( DeviceUtils.getDeviceDisplayName(obj)+ if (obj.isOnline()) "" else "("+getString(R.string.offline)+")")
                xmlModel.settingClick = View.OnClickListener {
                    openHubSetting(obj)
                }
                // Hides the divider under the last row: with 3 hubs, position 2 hides it. With no
                // adapter the target is -1, so every row keeps its divider.
                if (position == (hubAdapter?.itemCount ?: 0) - 1) {
                    xmlModel.showDivider.set( false)
                } else {
                    xmlModel.showDivider.set( true)
                }

                // Hub rows inherit the screen's shared-home flag, which also suppresses the
                // upgrade badge below.
                xmlModel.sharedMode.set( this@LocationSettingActivity.xmlModel.loading.get())

                xmlModel.icon.set( ImageLoader.loadImage(this, obj.deviceLogo, ImageLoader.deviceImageType()))

                val uiVersion = DeviceUtils.getFirmwareVersion(obj)
                // The upgrade badge shows only for online hubs of a non-shared home whose
                // fwVersion is below the UI firmware version (DeviceUtils.compareVersions).
                xmlModel.showUpgrade.set( !xmlModel.sharedMode.get()  && obj.isOnline  && !obj.fwVersion.isNullOrEmpty()  && DeviceUtils.compareVersions(
                    obj.fwVersion, uiVersion
                ) < 0)

            }
        }
        return xmlModel
    }

    private fun initHubRecyclerView() {

        binding?.button?.setOnClickListener {
            addHub()
        }
        getHubRecyclerView().layoutManager = createLayoutManager()
        // An anonymous adapter that inflates item_hub rows and builds their models through
        // createHubModel.
        hubAdapter = object : BaseAdapter() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseBindingViewHolder {
                val binding: ViewDataBinding = BindingInflater.inflate(LayoutInflater.from(this@LocationSettingActivity), hubItemLayoutId(), parent, false)
                return object : BaseBindingViewHolder(binding) {
                    override fun createModel(position: Int, obj: Any?): BaseXmlModel {
                        return createHubModel(position, obj, binding)
                    }
                }
            }
        }
        getHubRecyclerView().isNestedScrollingEnabled = false
        // The adapter is wrapped in WrapperAdapter before it is attached, but all data updates
        // still go through hubAdapter.
        getHubRecyclerView().adapter = WrapperAdapter(this, hubAdapter)
    }

    private fun addHub() {
        // The hub limit is checked before permissions, so a full home never shows the permission
        // dialog.
        if (DeviceUtils.isHostLimitReached(home?.code)) {
            CustomDialog.showMessage(
                this,
                getString(R.string.max_limit_hub)
            )
            return
        }
        // A missing location permission shows the dialog and stops here without closing the
        // screen.
        if (checkLocationPermission(false)) return

        HubAddActivity.start(this, home?.code)
    }

    override fun onStart() {
        super.onStart()
        // Reloads the hub list each time the screen becomes visible, so hubs added or changed on
        // other screens show up on return.
        hubAdapter?.let {
            id3Sdk.getHostList(home?.code).apply {
                it.setData(this)

            }
        }
        // For a shared home (showAddAccount false) with no hubs, the section toggled by
        // showPassword is hidden.
        if (hubAdapter?.getData()?.isEmpty() == true && !xmlModel.showAddAccount.get()) xmlModel.showPassword.set( false)
    }

    private fun openHubSetting(device: Device) {

        HubSettingActivity.start(this, device, home?.code)
    }

    private fun initLocationHelper() {
        // The address callback always stores the geocoded coordinates in the model. A new home
        // keeps them for saveLocation, and an existing, non-shared home sends them to the server
        // at once.
        locationHelper = LocationHelper(applicationContext)
            .setOnAddress { address ->
                retryCount = 0
                usingApiKey = false
                updateAddressLabel(address)
                xmlModel.latitude.set( address.latitude)
                xmlModel.longitude.set( address.longitude)
                val currentHome = home ?: return@setOnAddress
                if (xmlModel.loading.get()) return@setOnAddress
                showDefaultLoading()
                addSubscription(
                    id3Sdk.doRequestUpdateHome(
                        currentHome.code,
                        xmlModel.address.get(),
                        null,
                        address.longitude,
                        address.latitude
                    )
                        .success {
                            hideLoadingDialog()
                            // Reloads the home from the SDK so that lat, lng and isSharedHome
                            // reflect the saved values.
                            home = id3Sdk.getHome(home?.code)
                        }
                        .error {
                            hideLoadingDialog()
                            CustomDialog.showMessage(this, it.message)
                        }
                )
            }
            .setOnError { error ->
                onLocationError(error)
            }

        refreshLocation()
    }

    private fun refreshLocation() {
        val currentHome = home
        // Exactly (0.0, 0.0) counts as no stored position, so such a home, or a new one, uses the
        // device's current position. Any other home reverse-geocodes its stored coordinates. For
        // example, lat 0.0 with lng 12.5 still counts as stored.
        if (currentHome != null && !(currentHome.lat == 0.0 && currentHome.lng == 0.0)) {
            xmlModel.latitude.set( currentHome.lat)
            xmlModel.longitude.set( currentHome.lng)
            // retried from onPermissionsGranted
            if (!ToastUtils.hasLocationPermission(this)) {
                pendingPermissionCheck = true
                return
            }
            // With location services off, the settings dialog opens, and its result comes back as
            // request 257 in onActivityResult.
            if (!LocationHelper.isLocationEnabled(this)) {
                showLocationPermissionDialog()
                return
            }
            locationHelper?.locate(currentHome.lat, currentHome.lng)
        } else {
            if (!ToastUtils.hasLocationPermission(this)) {
                pendingPermissionCheck = true
                return
            }
            if (!LocationHelper.isLocationEnabled(this)) {
                showLocationPermissionDialog()
                return
            }
            locationHelper?.locateCurrent()
        }
    }

    /**
     * Runs for any request code, but only when refreshLocation left the flag set. The flag is
     * cleared first, so one grant triggers at most one retry.
     */
    override fun onPermissionsGranted(requestCode: Int, perms: List<String>) {
        if (pendingPermissionCheck) {
            pendingPermissionCheck = false
            refreshLocation()
        }
    }

    override fun onPermissionsDenied(requestCode: Int, perms: List<String>) {
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Forwards the result to EasyPermissions so that it calls onPermissionsGranted or
        // onPermissionsDenied on this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    private fun showLocationPermissionDialog() {
        // The deny button only dismisses the dialog. Unlike checkLocationPermission, this dialog
        // never closes the screen.
        CustomDialog.showConfirm(
            this,
            getString(R.string.dialog_title_allow_permission),
            getString(R.string.permission_open_gps_des),
            getString(R.string.dialog_permission_btn_setting),
            DialogInterface.OnClickListener { _, _ ->
                startActivityForResult(
                    Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS),
                    257
                )
            },
            getString(R.string.dialog_permission_btn_deny),
            DialogInterface.OnClickListener { _, _ ->
            }
        ).setCancelable(false)
    }

    private fun onLocationError(e: Exception) {
        // With a home, errors 1 to 3 retry its stored coordinates, error 4 switches to the geo API
        // key, and error 5 shows the GPS error and resets the counters. With no home, each error
        // only advances the counters and makes no new lookup.
        if (retryCount < 3) {
            retryCount++
            val currentHome = home ?: return
            locationHelper?.locate(currentHome.lat, currentHome.lng)
        } else {
            if (usingApiKey) {
                retryCount = 0
                usingApiKey = false
                CustomDialog.showMessage(this, getString(R.string.dialog_message_gps_error))
            } else {
                usingApiKey = true
                val currentHome = home ?: return
                // The geo API key is read from the application's manifest meta-data each time the
                // fallback is taken.
                val appInfo = application.packageManager.getApplicationInfo(
                    application.packageName, PackageManager.GET_META_DATA
                )
                @Suppress("DEPRECATION")
                val apiKey = appInfo.metaData.getString("com.google.android.geo.API_KEY")
                locationHelper?.locateWithApiKey(currentHome.lat, currentHome.lng, apiKey)
            }
        }
    }

    private fun updateAddressLabel(address: Address) {
        // Builds the display label as locality plus sub-locality, else locality plus street, else
        // locality alone. Without a locality it uses admin area plus sub-admin area, else the
        // admin area alone. For example, locality A and thoroughfare B with no sub-locality gives
        // "A,B". The label goes to xmlModel.name, not to the home name held in address.
        when {
            !address.locality.isNullOrEmpty() -> when {
                !address.subLocality.isNullOrEmpty() -> xmlModel.name.set( address.locality + "," + address.subLocality)
                !address.thoroughfare.isNullOrEmpty() -> xmlModel.name.set( address.locality + "," + address.thoroughfare)
                else -> xmlModel.name.set( address.locality)
            }
            !address.subAdminArea.isNullOrEmpty() -> xmlModel.name.set( address.adminArea + "," + address.subAdminArea)
            else -> xmlModel.name.set( address.adminArea)
        }
    }

    private fun openLocationMap() {
        if (checkLocationPermission(false)) return
        // A new home opens the map at the model's coordinates, which are still 0.0 until an
        // address or map result arrives. An existing home opens the map at its stored position.
        if (home == null) {
            LocationMapActivity.start(  this, LatLng(xmlModel.latitude.get(), xmlModel.longitude.get()))
        } else {
            LocationMapActivity.start(  this, LatLng(home!!.lat, home!!.lng))
        }
    }

    private fun editName(name: String?) {
        // A new home gets the name back through onActivityResult request 1. An existing home also
        // passes updateHomeName as the fourth argument.
        if (home == null) {
            NameActivity.start(  this, name, 1)
        } else {
            NameActivity.start(  this, name, 1, this::updateHomeName)
        }
    }

    private fun shareLocation(home: Home?) {
        // The share limit is judged on the accounts currently held by the adapter.
        if (DeviceUtils.isAtLeastFive(adapter.itemCount)) {
            CustomDialog.showMessage(
                this,
                getString(R.string.max_limit_user_share)
            )
            return
        }
        val accounts = ArrayList<String>()
        // The local list keeps only non-null login names, and entries without one are skipped.
        this.accounts = adapter.getData() as ArrayList<GetAuthorizedResponse.DestAccount?>
        for (destAccount in this.accounts) {
            if (destAccount?.loginName != null) {
                accounts.add(destAccount.loginName)
            }
        }
        LocationAccountActivity.start( this, accounts, home)
    }

    /**
     * Saves the new name with the model's current coordinates, then reports success or failure to
     * the NameActivity notifier. The name in the model changes only after the server accepts it.
     */
    private fun updateHomeName(name: String?) {
        addSubscription(id3Sdk.doRequestUpdateHome(
            home?.code,
            name,
            null,
            xmlModel.longitude.get(),
            xmlModel.latitude.get()
        )
            .success {
                val noti = NameActivity.getNoti()
                noti?.ok?.invoke()

                //修改名称成功
                xmlModel.address.set( name)
            }
            .error {
                val noti = NameActivity.getNoti()
                noti?.fail?.invoke(it?.message)
            }
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when {
            // Every OK result takes this branch, so request 257 is handled below only when the
            // settings screen returns some other result code.
            resultCode == Activity.RESULT_OK -> when (requestCode) {
                1 -> {
                    // Request 1 carries the new name under "object". A missing value clears the
                    // field to an empty string.
                    xmlModel.address.set( data?.getStringExtra("object") ?: "")

                }
                3 -> {
                    loadAuthorizedAccounts()
                }
                2 -> {
                    // A returned LatLng is stored and reverse-geocoded, and the address callback
                    // then updates an existing home on the server.
                    val latLng = data?.getParcelableExtra<LatLng>("object")
                    latLng?.let {
                        xmlModel.latitude.set( it.latitude)
                        xmlModel.longitude.set( it.longitude)
                        locationHelper?.locate(it.latitude, it.longitude)
                    }
                }
            }
            requestCode == 257 -> {
                if (LocationHelper.isLocationEnabled(this)) {
                    val currentHome = home
                    // Only latitude is tested here, so a home with lat 0.0 uses the current
                    // position whatever its longitude.
                    if (currentHome != null && currentHome.lat != 0.0) {
                        xmlModel.latitude.set( currentHome.lat)
                        xmlModel.longitude.set( currentHome.lng)
                        locationHelper?.locate(currentHome.lat, currentHome.lng)
                    } else {
                        locationHelper?.locateCurrent()
                    }
                } else {
                    // If location services are still off, dismissing the message closes the
                    // screen.
                    CustomDialog.showMessage(
                        this,
                        getString(R.string.permission_open_gps_des),
                        object : DialogInterface.OnClickListener {
                            override fun onClick(dialog: DialogInterface?, which: Int) {
                                finish()
                            }
                        }
                    )
                }
            }
        }
    }

    override fun didDeviceDataReceive(mac: String?, topic: String?, data: ArrayList<Cmd.DataCmd<Any>>?) {
        super.didDeviceDataReceive(mac, topic, data)

        // Finds the first hub with the sender's MAC, swaps in the SDK's latest copy of that device
        // and redraws only that row. Other rows are left alone.
        hubAdapter?.getData()?.apply {
            for (i in indices) {
                when (val obj = this[i]) {
                    is Device -> {
                        if (obj.mac == mac) {
                            val device = id3Sdk.getDevice(mac)
                            hubAdapter?.updateItem(i, device)
                            hubAdapter?.notifyItemChanged(i)
                            return
                        }
                    }
                }
            }
        }
    }

    override fun didDeviceOnline(mac: String?, topic: String?) {
        hubAdapter?.getData()?.apply {
            for (i in indices) {
                when (val obj = this[i]) {
                    is Device -> {
                        if (obj.mac == mac) {
                            // The online state is changed on the list's own Device object. The
                            // rebind then recomputes the name suffix and the upgrade badge.
                            obj.setDeviceOnline(1)
                            hubAdapter?.notifyItemChanged(i)
                            return
                        }
                    }
                }
            }
        }
    }

    override fun didDeviceOffline(mac: String?, topic: String?) {
        hubAdapter?.getData()?.apply {
            for (i in indices) {
                when (val obj = this[i]) {
                    is Device -> {
                        if (obj.mac == mac) {
                            // The same lookup as didDeviceOnline, marking the hub offline so its
                            // row shows the offline suffix and loses the upgrade badge.
                            obj.setDeviceOnline(0)
                            hubAdapter?.notifyItemChanged(i)
                            return
                        }
                    }
                }
            }
        }
    }
}
