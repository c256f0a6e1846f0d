/*
 * Lists the rooms of the current home as expandable groups, with each room's devices as children,
 * and works in one of three modes read from the launching intent. In device mode the user ticks
 * devices. In rule mode a device tap opens a rule editor, and each row shows the saved rule's
 * position, angle or operation. In timer mode a tap opens a timer editor. readIntentExtras sets
 * the mode and the starting selection, initRecyclerView loads rooms and feeds the adapter, and
 * onActivityResult merges results back. The done menu hands the selection to a static callback or
 * returns it as an activity result, and the companion's static state is tied to whichever instance
 * last ran onStart.
 */
package com.solmeno.id3.ui.module.device

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.collection.ArrayMap
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

import com.solmeno.id3.sdk.data.Device
import com.solmeno.id3.sdk.data.Room
import com.solmeno.id3.sdk.data.Rule
import com.solmeno.id3.sdk.data.Timer
import com.solmeno.id3.ui.app.Noti
import com.solmeno.id3.ui.base.BaseBindingViewHolder
import com.solmeno.id3.ui.base.BaseRecyclerViewActivity
import com.solmeno.id3.ui.base.BaseXmlModel
import com.solmeno.id3.ui.databinding.ActivityDeviceExistBinding
import com.solmeno.id3.ui.databinding.ItemDeviceExistChildBinding
import com.solmeno.id3.ui.databinding.ItemDeviceExistGroupBinding
import com.solmeno.id3.ui.module.device.xmlmodel.DeviceExistItemXmlModel
import com.solmeno.id3.ui.view.CustomDialog
import com.solmeno.id3.ui.view.flodingcell.ScrollSpeedLinearLayoutManger
import com.draperhome.app.draper.R
import com.libra.superrecyclerview.SuperRecyclerView
import com.libra.superrecyclerview.WrapperAdapter
import com.libra.superrecyclerview.expand.ExpandAdapter
import com.libra.superrecyclerview.expand.ExpandItem

import java.io.Serializable

import androidx.databinding.DataBindingUtil as BindingInflater
import unnamed.DeviceUtils
import unnamed.ImageLoader

@Suppress("DEPRECATION")
class DeviceExistActivity : BaseRecyclerViewActivity<ActivityDeviceExistBinding>() {

    /**
     * Room read from the intent in device mode; loadRoomsAndDevices drops it from the listing, so
     * it has to be read before the list is built.
     */
    private var room: Room? = null
    /**
     * Kept so that selection and rule changes can call notifyDataSetChanged, which redraws each
     * row's checkbox and label.
     */
    private var expandAdapter: ExpandAdapter<*>? = null
    private var mode = MODE_DEVICE
    private val rooms = ArrayList<Room>()
    /**
     * Keyed by the Room objects held in rooms; only rooms with at least one device get an entry,
     * so both collections stay in step.
     */
    private val roomDevices = ArrayMap<Any, List<*>>()
    /**
     * A var because device mode replaces it with the list passed in the intent, while rule mode
     * fills it from the rules' MACs.
     */
    private var selectedDevices = ArrayList<Device>()
    /**
     * The rule being edited per device, matched to devices by MAC; onActivityResult replaces or
     * appends entries here.
     */
    private var selectedRules = ArrayList<Rule>()
    /**
     * Timer passed unchanged to the timer editor in timer mode.
     */
    private var timer: Timer? = null

    override fun initRecyclerView() {
        getRecyclerView().layoutManager = createLayoutManager()
        val itemDecoration = getItemDecoration()
        if (null != itemDecoration) {
            getRecyclerView().addItemDecoration(itemDecoration)
        }

        // Built before loading so that WrapperAdapter can wrap it; setList below then pushes the
        // loaded rooms and devices in a single call.
        expandAdapter = createExpandAdapter()
        getRecyclerView().adapter = WrapperAdapter(this, expandAdapter!!)

        // Must run before setList, which receives the rooms and roomDevices collections that this
        // call fills.
        loadRoomsAndDevices()

        expandAdapter?.setList(rooms, roomDevices, true)
    }

    override fun onReady() {

    }

    /**
     * Rebuilds both collections from scratch, so calling it again gives no duplicates. Example:
     * unassigned devices exist, and the home has room A with 2 devices, room B with none, and the
     * current room C. The result is [unassigned, A], and B and C are left out.
     */
    private fun loadRoomsAndDevices() {
        rooms.clear()
        roomDevices.clear()

        val roomUnassigned = DeviceUtils.getUnassignedRoom(this)
        if (roomUnassigned.devices.isNotEmpty()) {
            rooms.add(roomUnassigned)
            roomDevices[roomUnassigned] = roomUnassigned.devices
        }

        val roomList = id3Sdk.roomListInHome

        // Removal depends on Room equality with the room from the intent.
        room?.let { roomList.remove(it) }
        for (rm in roomList) {
            val devices = id3Sdk.getDeviceListInRoom(rm.code)
            if (devices.isNotEmpty()) {
                rooms.add(rm)
                roomDevices[rm] = devices
            }
        }
    }

    private fun createExpandAdapter(): ExpandAdapter<*> {
        // Both holders leave bind and createModel empty, so all row content comes from
        // onBindChildViewHolder and onBindParentViewHolder.
        return object : ExpandAdapter<BaseBindingViewHolder>() {
            override fun onCreateChildViewHolder(group: ViewGroup?, viewType: Int): BaseBindingViewHolder {
                val binding = BindingInflater.inflate<ViewDataBinding>(LayoutInflater.from(this@DeviceExistActivity), R.layout.item_device_exist_child, group, false)!!
                return object: BaseBindingViewHolder(binding) {
                    override fun bind(position: Int, item: Any?) {
                    }

                    override fun createModel(position: Int, item: Any?): BaseXmlModel {
                        return BaseXmlModel()
                    }
                }
            }

            override fun onCreateParentViewHolder(group: ViewGroup?, viewType: Int): BaseBindingViewHolder {
                val binding = BindingInflater.inflate<ViewDataBinding>(LayoutInflater.from(this@DeviceExistActivity), R.layout.item_device_exist_group, group, false)!!
                return object: BaseBindingViewHolder(binding) {
                    override fun bind(position: Int, item: Any?) {
                    }

                    override fun createModel(position: Int, item: Any?): BaseXmlModel {
                        return BaseXmlModel()
                    }
                }
            }

            override fun onBindChildViewHolder(holder: BaseBindingViewHolder?, item: ExpandItem?, position: Int) {
                // A fresh model is made on every bind, so no state carries over between recycled
                // rows; all of it is derived again from selectedDevices and selectedRules.
                val model = DeviceExistItemXmlModel()

                item?.let { it ->
                    val device = it.child as Device
                    model.value.set(ImageLoader.loadImage(this@DeviceExistActivity, device.deviceLogo, ImageLoader.deviceImageType()))
                    model.valueText.set(DeviceUtils.getDeviceDisplayName(device))

                    // Relies on Device equality, so a device counts as ticked when an equal
                    // instance is in the selected list.
                    if (selectedDevices.contains(device)) {
                        model.checked.set(true)
                    } else {
                        model.checked.set(false)
                    }

                    val buttonsHidden = DeviceUtils.hasNoStatus(device)
                    val doorDevice = DeviceUtils.isReversing(device)

                    // Ticking a device for which the SDK reports a room asks for confirmation
                    // first. Both dialog buttons refresh the list, so a cancelled tick redraws as
                    // unticked. Adding skips duplicates, and unticking removes the device at once.
                    fun selectDevice(device1: Device, checked: Boolean) {
                        if (checked) {
                            val roomOld = id3Sdk.getRoom(device1)
                            if (roomOld != null) {
                                CustomDialog.showConfirm(this@DeviceExistActivity, getString(R.string.dialog_title_reminder), String.format(getString(R.string.dialog_message_move_device), roomOld.name ?: "", getString(R.string.newRoom)), { _, _ ->
                                    // Move the device to the another room
                                    if (!selectedDevices.contains(device1)) {
                                        selectedDevices.add(device1)
                                    }
                                    expandAdapter?.notifyDataSetChanged()
                                }, { _, _ ->
                                    expandAdapter?.notifyDataSetChanged()
                                })
                            } else {
                                if (!selectedDevices.contains(device1)){
                                    selectedDevices.add(device1)
                                }
                                expandAdapter?.notifyDataSetChanged()
                            }
                        } else {
                            selectedDevices.remove(device1)
                            expandAdapter?.notifyDataSetChanged()
                        }
                    }

                    // Only can click the item to change check status when not in rule or timer mode
                    model.childItemClick = View.OnClickListener { _ ->
                        when (mode) {
                            // Gathers every selected rule whose MAC equals this device's and
                            // passes them to the rule editor, whose result comes back through
                            // onActivityResult.
                            ruleModeCode -> {
                                val rules = ArrayList<Rule>()

                                for (rule1 in selectedRules) {
                                    if (rule1.mac == device.mac) {
                                        rules.add(rule1)
                                    }
                                }

                                DeviceUtils.startRuleActivity(this@DeviceExistActivity, device, rules)
                            }
                            timerModeCode -> {
                                DeviceUtils.startTimerActivity(this@DeviceExistActivity, device, timer)
                            }
                            else -> {
                                val bind = holder?.binding as ItemDeviceExistChildBinding
                                // Toggles against the checkbox's current drawn state: a ticked box
                                // asks to unselect, an unticked one asks to select.
                                selectDevice(device, !bind.checkBox.isChecked)
                            }
                        }
                    }

                    if (mode == ruleModeCode) {
                        model.expanded.set(true)
                        model.seekValue.set(DeviceUtils.getDeviceKind(device))
                        model.visible.set(DeviceUtils.isWirelessSupported(device))

                        // A rule is only shown when the device is selected; otherwise the row
                        // falls through to the zeroed state below.
                        val ruleIndex = selectedDevices.indexOf(device)
                        val rule = if (ruleIndex != -1) selectedRules.firstOrNull { it.mac == device.mac } else null

                        if (rule != null) {
                            // The rule is the first one in selectedRules whose mac matches this
                            // device, so rules without a device do not shift the lookup.
                            val ruleAngle = rule.getCmd("targetAngle")

                            if (DeviceUtils.isWirelessSupported(device)) {
                                val rulePosition = rule.getCmd("targetPosition")
                                // Command data goes through string, double and int, so a stored
                                // 37.6 shows as 37; a missing command gives 0 before
                                // getTypeOrDefault adjusts it for the device.
                                val ruleTypedPosition = DeviceUtils.getTypeOrDefault(device, rulePosition?.data?.toString()?.toDouble()?.toInt() ?: 0)
                                val ruleShownAngle = ruleAngle?.data?.toString()?.toDouble()?.toInt() ?: 0

                                model.progress.set(ruleTypedPosition)

                                // Devices flagged by hasNoStatus show the angle as well as the
                                // position text; the others get a percentage text only.
                                if (buttonsHidden) {
                                    model.angle.set(ruleShownAngle)
                                    model.label.set(DeviceUtils.getPositionText(this@DeviceExistActivity, ruleTypedPosition, ruleShownAngle, device.deviceType))
                                } else {
                                    model.label.set(DeviceUtils.getPositionPercentText(this@DeviceExistActivity, ruleTypedPosition, device.deviceType))
                                }

                                if (doorDevice) {
                                    // Check if has favorite rule
                                    val ruleOperation = rule.getCmd("operation")
                                    // For reversing devices, an operation value of 12 overrides
                                    // the position label with the favorite text.
                                    if (ruleOperation?.data == 12) {
                                        model.open.set(true)
                                        model.label.set(getString(R.string.favorite))
                                    }
                                }
                            } else {
                                val ruleOperation = rule.getCmd("operation")

                                // For devices without wireless support only the operation is
                                // shown: 1 shows open with progress 1, 12 shows favorite, and
                                // anything else, including a missing command, shows close with
                                // progress 0.
                                when (ruleOperation?.data) {
                                    1 -> {
                                        model.progress.set(1)
                                        model.label.set(getString(R.string.open))
                                    }
                                    12 -> {
                                        model.open.set(true)
                                        model.label.set(getString(R.string.favorite))
                                    }
                                    else -> {
                                        model.progress.set(0)
                                        model.label.set(getString(R.string.close))
                                    }
                                }
                            }
                        } else {

                            // Clears the values a rule would set, so an unselected device in rule
                            // mode shows an empty label.
                            model.progress.set(0)
                            if (buttonsHidden) {
                                model.angle.set(0)
                            }
                            model.label.set("")
                        }
                    } else {
                        // Outside rule mode the row is expanded only in timer mode.
                        model.expanded.set(timerModeCode == mode)
                    }

                }
                // With a null holder the model is simply not attached and nothing is bound.
                val bind = holder?.binding as ItemDeviceExistChildBinding?
                bind?.setXmlModel(model)
                holder?.binding?.executePendingBindings()
            }

            override fun onBindParentViewHolder(holder: BaseBindingViewHolder?, item: Any?, isExpanded: Boolean, position: Int, index: Int) {
                val model = DeviceExistItemXmlModel()
                // Only Room items, or null, set the group title; any other item type leaves the
                // name unset.
                if (item == null || item is Room) {
                    model.name.set((item as Room?)?.name)
                }
                val bind = holder?.binding as ItemDeviceExistGroupBinding?
                bind?.setModel(model)
                holder?.binding?.executePendingBindings()
            }
        }
    }

    override fun createLayoutManager() : RecyclerView.LayoutManager {
        return ScrollSpeedLinearLayoutManger(this)
    }

    override fun getSpanCount(): Int {
        return 0
    }

    override fun getRecyclerView(): SuperRecyclerView {
        return binding?.recyclerView!!
    }

    override fun createItemModel(position: Int, item: Any?, binding: ViewDataBinding): BaseXmlModel {
        return BaseXmlModel()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_device_exist
    }

    override fun getItemLayoutId(): Int = R.layout.item_device_exist_child

    /**
     * Only RESULT_OK with request codes 5 or 6 is handled. In rule mode the returned rule replaces
     * an equal one in place, or is appended together with its device. In timer mode the editor's
     * data is forwarded unchanged to this screen's caller, and the screen closes.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (resultCode == RESULT_OK) {
            if (requestCode == 5 || requestCode == 6) {
                if (mode == ruleModeCode) {
                    data?.let { intent ->
                        val rule = intent.getSerializableExtra("extra") as Rule
                        // Uses Rule equality; when no stored rule matches, the rule counts as new
                        // and its device is looked up by MAC and selected.
                        val ruleIndex = selectedRules.indexOf(rule)

                        // Update the rule
                        if (ruleIndex != -1) {
                            selectedRules[ruleIndex] = rule

                            expandAdapter?.notifyDataSetChanged()
                        } else {
                            // Add a new rule and select the device
                            val device = id3Sdk.getDevice(rule.mac)
                            selectedDevices.add(device)
                            selectedRules.add(rule)

                            expandAdapter?.notifyDataSetChanged()
                        }
                    }
                } else if (mode == timerModeCode) {
                    setResult(Activity.RESULT_OK, data)
                    finish()
                }
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        if (rooms.isNotEmpty() && menu != null) {
            // Item id 2 is the done action; 1 is MenuItem.SHOW_AS_ACTION_IF_ROOM. With no rooms
            // loaded, no done item is added.
            menu.add(0, 2, 0, getString(R.string.done))?.setShowAsActionFlags(1)
        }
        return super.onCreateOptionsMenu(menu)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the static state only if this instance is still the registered owner and is not
        // being recreated, so a configuration change keeps the callbacks and a newer instance's
        // registration stays intact.
        if (owner === this && !isChangingConfigurations) {
            owner = null
            noti = null

            rulesCallback = null
            devicesCallback = null
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Every menu item selection submits, not only the done item.
        submitSelection()
        return super.onOptionsItemSelected(item)
    }

    override fun onStart() {
        super.onStart()

        // Registers this instance as the static target; noti.ok then closes this screen, and
        // noti.fail keeps it open behind an error dialog.
        owner = this
        noti = object : Noti {
            override var ok: (() -> Unit)? = { closeScreen() }
            override var fail: ((String?) -> Unit)? = { showError(it) }
        }
    }

    override fun readIntentExtras() {
        // A missing tag falls back to device mode.
        mode = intent.getIntExtra("tag", deviceModeCode)

        if (mode == ruleModeCode) {
            selectedRules = intent.getSerializableExtra("object") as ArrayList<Rule>
            // Selected devices are derived from the rules' MACs; mapNotNull drops rules whose
            // device the SDK does not return.
            selectedDevices.addAll(selectedRules.mapNotNull { id3Sdk.getDevice(it.mac) })
        } else if (mode == timerModeCode) {
            timer = intent.getSerializableExtra("object") as Timer?
        } else {
            room = intent.getSerializableExtra("extra") as Room?
            selectedDevices = intent.getSerializableExtra("object") as ArrayList<Device>

            // Set the title
            title = getString(R.string.addDevice)
        }
    }

    /**
     * A rules callback takes priority over a devices callback, and either one means the screen is
     * not finished here; noti.ok is the path shown that closes it. With no callback, the selection
     * for the current mode goes back as the activity result.
     */
    private fun submitSelection() {
        if (rulesCallback != null) {
            hideLoadingDialog()

            rulesCallback?.invoke(selectedRules)
            return
        }

        if (devicesCallback != null) {
            hideLoadingDialog()

            devicesCallback?.invoke(selectedDevices)
            return
        }

        val intent = Intent()
        if (mode == ruleModeCode) {
            intent.putExtra("object", selectedRules)
        } else {
            intent.putExtra("object", selectedDevices)
        }
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    private fun showError(error: String?) {
        hideLoadingDialog()

        CustomDialog.showMessage(this, error)
    }

    private fun closeScreen() {
        hideLoadingDialog()
        finish()
    }

    /**
     * Launch helpers for each mode, all using request code 3, plus static callbacks and the noti
     * handle shared with the running instance.
     */
    companion object Launcher {
        private val MODE_DEVICE = 0
        private val MODE_RULE = 1
        private val MODE_TIMER = 2

        /**
         * This is static, so it is reachable through noti only between onStart and onDestroy.
         * ok hides loading and closes the screen. fail hides loading and shows the message but
         * leaves the screen open.
         */
        var noti: Noti? = null
            private set

        /**
         * Identifies which instance registered the statics, so only that one clears them in
         * onDestroy.
         */
        private var owner: DeviceExistActivity? = null

        /**
         * The private mode constants are exposed read-only through these getters, which the
         * instance compares against mode.
         */
        val deviceModeCode: Int get() = MODE_DEVICE
        val ruleModeCode: Int get() = MODE_RULE
        val timerModeCode: Int get() = MODE_TIMER

        private var rulesCallback: ((rules: ArrayList<Rule>?) -> Unit)? = null
        fun setRulesCallback(callback: ((rules: ArrayList<Rule>?) -> Unit)?) {
            rulesCallback = callback
        }

        /**
         * Opens device mode with the room to exclude and the devices already selected; the
         * callback is stored statically after launch and is given the selection when the user
         * submits.
         */
        fun start(activity: Activity, room: Room?, selectDevices: ArrayList<Device>?, callback: ((devices: ArrayList<Device>?) -> Unit)?) {
            val intent = Intent(activity, DeviceExistActivity::class.java).apply {
                putExtra("extra", room)
                putExtra("object", selectDevices as Serializable)
                putExtra("tag", deviceModeCode)
            }
            activity.startActivityForResult(intent, 3)

            setDevicesCallback(callback)
        }

        private var devicesCallback: ((devices: ArrayList<Device>?) -> Unit)? = null
        fun setDevicesCallback(callback: ((rules: ArrayList<Device>?) -> Unit)?) {
            devicesCallback = callback
        }

        /**
         * Opens rule mode and hands back the edited rules as the activity result; no callback is
         * set by this call.
         */
        fun start(activity: Activity, rules: ArrayList<Rule>?) {
            val intent = Intent(activity, DeviceExistActivity::class.java).apply {
                putExtra("object", rules as Serializable)
                putExtra("tag", ruleModeCode)
            }
            activity.startActivityForResult(intent, 3)
        }

        /**
         * Same launch as the rule-mode start, but the stored callback receives selectedRules on
         * submit instead of an activity result.
         */
        fun startWithCallback(activity: Activity, rules: ArrayList<Rule>?, callback: ((rules: ArrayList<Rule>?) -> Unit)?) {
            val intent = Intent(activity, DeviceExistActivity::class.java).apply {
                putExtra("object", rules as Serializable)
                putExtra("tag", ruleModeCode)
            }
            activity.startActivityForResult(intent, 3)

            setRulesCallback(callback)
        }

        /**
         * Opens timer mode; the timer may be null and is forwarded as is when a device is tapped.
         */
        fun launchForTimer(activity: Activity, timer: Timer?) {
            val intent = Intent(activity, DeviceExistActivity::class.java).apply {
                putExtra("object", timer)
                putExtra("tag", timerModeCode)
            }
            activity.startActivityForResult(intent, 3)
        }
    }
}
