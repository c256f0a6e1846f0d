/*
 * Creates a new scene or edits an existing one: its name, icon, the devices it drives (one Rule
 * per device) and its timers. The main list comes from the base class and shows a Device for each
 * rule; a second list under binding.recyclerViewTimer shows the Timer items. When scene is null,
 * edits only change local state and the Done item sends everything in one add request. When scene
 * is set, most edits go to the server at once through callbacks and change local state on success.
 * scene, rules and editingTimerIndex are shared by the builders, the dialogs, onStart and the
 * results handled in onActivityResult.
 */
package com.solmeno.id3.ui.module.scene

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.solmeno.id3.sdk.data.Cmd
import com.solmeno.id3.sdk.data.Device
import com.solmeno.id3.sdk.data.Rule
import com.solmeno.id3.sdk.data.Scene
import com.solmeno.id3.sdk.data.Timer
import com.solmeno.id3.ui.base.BaseAdapter
import com.solmeno.id3.ui.base.BaseBindingViewHolder
import com.solmeno.id3.ui.base.BaseSingleRecyclerViewActivity
import com.solmeno.id3.ui.base.BaseXmlModel
import com.solmeno.id3.ui.databinding.ActivitySceneSettingBinding
import com.solmeno.id3.ui.databinding.ItemSceneDeviceBinding
import com.solmeno.id3.ui.module.device.DeviceExistActivity
import com.solmeno.id3.ui.module.home.NameActivity
import com.solmeno.id3.ui.module.home.PictureActivity
import com.solmeno.id3.ui.module.scene.xmlmodel.SceneSettingItemXmlModel
import com.solmeno.id3.ui.module.scene.xmlmodel.SceneSettingXmlModel
import com.solmeno.id3.ui.module.timer.TimerSettingActivity
import com.solmeno.id3.ui.view.CustomDialog
import com.solmeno.id3.ui.view.DeviceVerticalSeekBar
import com.draperhome.app.draper.R
import com.libra.superrecyclerview.WrapperAdapter
import java.io.Serializable
import java.util.Locale
import androidx.databinding.DataBindingUtil as BindingInflater
import unnamed.DeviceUtils
import unnamed.ImageLoader
import unnamed.IntentFactory
import unnamed.WidgetUpdater

class SceneSettingActivity : BaseSingleRecyclerViewActivity<ActivitySceneSettingBinding>() {
    /**
     * Assigned in createTimerAdapter, which runs from initRecyclerView; it is null before that, so
     * callers use ?. on it.
     */
    private var timerAdapter: BaseAdapter? = null
    /**
     * Bound to the layout in initData; saveScene reads name, icon and isNewScene from it.
     */
    private val sceneModel by lazy {
        SceneSettingXmlModel()
    }

    /**
     * Null means add mode. readIntentExtras sets it from the "object" extra, and onStart replaces
     * it with the sdk's current copy.
     */
    private var scene: Scene? = null
    /**
     * Holds one rule per device; the main list is rebuilt from it by looking each mac up in the
     * sdk, and rows whose device the sdk does not know are skipped.
     */
    private var rules = ArrayList<Rule>()
    /**
     * -1 means the next timer returned in case 4 is appended; any other value is the row that
     * result replaces. editTimer sets it, addTimer resets it, and case 4 clears it after use.
     */
    private var editingTimerIndex = -1

    /**
     * The timer list; throws if the binding is not yet inflated.
     */
    private val sceneRecycler: RecyclerView
        get() = binding?.recyclerViewTimer!!

    /**
     * Timer rows inflate the same layout as device rows and differ only in the model bound to
     * them.
     */
    private val deviceLayoutId: Int
        get() = com.draperhome.app.draper.R.layout.item_scene_device

    /**
     * The main list, which shows the scene's devices.
     */
    override fun getRecyclerView(): RecyclerView
        = binding?.recyclerView!!

    override fun createLayoutManager(): RecyclerView.LayoutManager {
        return LinearLayoutManager(this)
    }

    override fun initData() {
        // isNewScene and user are always opposite; saveRules uses isNewScene to choose between a
        // local change and a server update.
        sceneModel.isNewScene.set(scene == null)
        sceneModel.user.set(scene != null)
        sceneModel.name.set(scene?.sceneName)
        // loadImage may return a String or another kind of value; refreshSceneLogo handles the
        // String case apart.
        sceneModel.iog_object.set(ImageLoader.loadImage(this, scene?.sceneLogo, ImageLoader.sceneImageType()))
        sceneModel.nameOnClick = View.OnClickListener {
            pickName(sceneModel.name.get())
        }
        sceneModel.executeOnClick = View.OnClickListener {
            pickIcon()
        }
        sceneModel.editExecuteOnClick = View.OnClickListener {
            showSceneDeleteDialog(scene)
        }
        sceneModel.editOnClick = View.OnClickListener {
            pickDevices(scene)
        }
        sceneModel.timerOnClick = View.OnClickListener {
            addTimer(scene)
        }
        // Listeners must be set before the model is bound so the layout picks them up.
        binding?.setModel(sceneModel)
    }

    private fun pickName(name: String?) {
        // With a scene, request code 5 plus a callback sends the new name to the server straight
        // away; without one, case 1 of onActivityResult only stores the returned name in the
        // model.
        if (scene != null) {
            NameActivity.start(this, name, 5) {
                updateSceneName(it)
            }
        } else {
            NameActivity.start(this, name, 1)
        }
    }

    private fun pickIcon() {
        // Same split as pickName: an existing scene saves the picked icon through updateSceneIcon,
        // a new scene gets it back in case 2 of onActivityResult.
        if (scene != null) {
            PictureActivity.start(this@SceneSettingActivity, ImageLoader.sceneImageType()) {
                updateSceneIcon(it)
            }
        } else {
            PictureActivity.start(this@SceneSettingActivity, ImageLoader.sceneImageType())
        }
    }

    private fun showSceneDeleteDialog(scene: Scene?) {
        CustomDialog.showConfirm(this@SceneSettingActivity, getString(com.draperhome.app.draper.R.string.dialog_title_delete_scene), getString(com.draperhome.app.draper.R.string.dialog_message_delete_scene), getString(
            com.draperhome.app.draper.R.string.delete
        ), { dialog: DialogInterface?, which: Int ->
            showDefaultLoading()
            // Deletion is by scene code only.
            val request = id3Sdk.doRequestDeleteScene(scene?.sceneCode)
                .success {
                    hideLoadingDialog()
                    // The widget or broadcast is told before finish so that the removed scene
                    // stops showing outside the app.
                    notifySceneChanged(this, scene!!)
                    finish()
                }.error {
                    hideLoadingDialog()
                    // On error the screen stays open and shows the server message.
                    CustomDialog.showMessage(this@SceneSettingActivity, it?.message)
                }
            addSubscription(request)
        })
    }

    private fun pickDevices(scene: Scene?) {
        if (scene != null) {
            // Receives the current rules; for an existing scene the chosen rules go to
            // updateSceneDevices, for a new one they return through case 3.
            DeviceExistActivity.startWithCallback(this, rules) {
                updateSceneDevices(it!!)
            }
        } else {
            DeviceExistActivity.start(this, rules)
        }
    }

    /**
     * Builds the row model for a Timer; any other object gives an empty model. pos is captured by
     * both click listeners, so it is the position when the row was bound.
     */
    private fun createTimerXmlModel(pos: Int, `object`: Any?, binding: ViewDataBinding?): BaseXmlModel {
        val model = SceneSettingItemXmlModel()
        if (`object` is Timer) {
            val timer = `object`
            val hour = timer.hour
            val minute = timer.minite

            // Sunset and sunrise timers show the event instead of a time
            var displayTime: String
            // Sunset is checked first, so a timer flagged as both sunset and sunrise shows Sunset.
            if (timer.isSunset) {
                displayTime = getString(com.draperhome.app.draper.R.string.Sunset)
            } else if (timer.isSunrise) {
                displayTime = getString(com.draperhome.app.draper.R.string.Sunrise)
            } else {
                // Only clock-time timers show hour and minute.
                displayTime = DeviceUtils.formatTime(this, hour, minute)
            }
            
            model.title.set(displayTime)
            model.logo.set(com.draperhome.app.draper.R.drawable.ic_scene_timer)
            var repeat = DeviceUtils.getRepeatText(this, timer)
            model.subtitle.set(repeat)
            model.settingClick = View.OnClickListener {
                // editTimer records pos so the edited timer replaces this row when it comes back.
                editTimer(timer, pos)
            }
            model.cancelClick = View.OnClickListener {
                showTimerDeleteDialog(timer, pos)
            }
        }

        return model
    }

    override fun initRecyclerView() {
        // super sets up the main device list first; the timer list is set up separately.
        super.initRecyclerView()

        sceneRecycler.layoutManager = createLinearLayoutManager()
        sceneRecycler.adapter= WrapperAdapter(this@SceneSettingActivity, createTimerAdapter())
        // The timer list does not take part in nested scrolling.
        sceneRecycler.isNestedScrollingEnabled = false
    }

    private fun addTimer(scene: Scene?) {
        // At the limit only a message is shown and no editor opens.
        if (DeviceUtils.isTimerLimitReached()) {
            CustomDialog.showMessage(this@SceneSettingActivity, getString(com.draperhome.app.draper.R.string.max_limit_timer))
        } else {
            // -1 makes case 4 append the returned timer instead of replacing a row.
            editingTimerIndex = -1
            TimerSettingActivity.start(this, null, scene)
        }
    }

    private fun editTimer(timer: Timer, pos: Int) {
        TimerSettingActivity.start(this, timer, scene)
        // Read back in case 4 once TimerSettingActivity returns a result.
        editingTimerIndex = pos
    }

    private fun showTimerDeleteDialog(timer: Timer, pos: Int) {
        CustomDialog.showConfirm(this@SceneSettingActivity, getString(com.draperhome.app.draper.R.string.dialog_title_delete_timer), getString(com.draperhome.app.draper.R.string.dialog_message_delete_timer), getString(
            com.draperhome.app.draper.R.string.delete
        ), { dialog: DialogInterface?, which: Int ->
            if (timer.timerCode.isNullOrEmpty()) {
                // no timer code: only remove it locally
                timerAdapter?.removeItem(pos)
                return@showConfirm
            }

            showDefaultLoading()
            val request = id3Sdk.doRequestDeleteTimer(timer.timerCode)
                .success {
                    hideLoadingDialog()
                    // Removed by object rather than pos, so the row is found even if positions
                    // moved while the request ran.
                    timerAdapter?.removeItem(timer)
                }.error {
                    hideLoadingDialog()
                    CustomDialog.showMessage(this@SceneSettingActivity, it?.message)
                }
            addSubscription(request)
        })
    }

    private fun createLinearLayoutManager(): RecyclerView.LayoutManager {
        return LinearLayoutManager(this)
    }

    override fun getItemLayoutId(): Int
        = com.draperhome.app.draper.R.layout.item_scene_device

    /**
     * Builds the model for a device row: title, logo and a subtitle of state text plus room name,
     * and listeners that edit the matching rule's commands.
     */
    override fun createItemModel(
        pos: Int,
        data: Any?,
        binding: ViewDataBinding
    ): BaseXmlModel {
        val model = SceneSettingItemXmlModel()
        val db = binding as ItemSceneDeviceBinding
        if (data is Device) {
            val device = data
            val deviceName = DeviceUtils.getDeviceDisplayName(device)
            model.title.set(deviceName)
            model.logo.set(ImageLoader.loadImage(this, device.deviceLogo, ImageLoader.deviceImageType()))
            model.mode.set(DeviceUtils.getDeviceKind(device))
            model.showIcon.set(DeviceUtils.isWirelessSupported(device))
            // Hidden by default; only the isPositionSupported branch shows it.
            db.seekBar.visibility = View.GONE

            // isPositionSupported comes from hasNoStatus and isMute from isReversing; the first
            // picks the subtitle form and seek bar, the second enables the check on operation 12.
            val isPositionSupported = DeviceUtils.hasNoStatus(device)
            val isMute = DeviceUtils.isReversing(device)

            val room = id3Sdk.getRoom(device)
            val finalRoom =
                if (room != null) room else DeviceUtils.getUnassignedRoom(this@SceneSettingActivity)

            // Takes the rule at the same index as this device row, so the device list and rules
            // must stay in the same order. The name shadows the pos parameter.
            val pos = rules[pos]
            val angle: Cmd.DataCmd<Any?>? = pos.getCmd("targetAngle")
            var cmd1: Cmd.DataCmd<Any?>?
            if (model.showIcon.get()) {
                cmd1 = pos.getCmd("targetPosition")
                val position = cmd1?.data?.toString()?.toDouble()?.toInt() ?: 0
                var curtainType = DeviceUtils.getTypeOrDefault(device, position)
                if (isPositionSupported) {
                    db.seekBar.visibility = View.VISIBLE

                    // Only position-supported devices add the angle to the subtitle.
                    val angleValue = angle?.data?.toString()?.toDouble()?.toInt() ?: 0
                    model.subtitle.set(
                        DeviceUtils.getPositionText(
                            this@SceneSettingActivity,
                            curtainType,
                            angleValue,
                            device.deviceType
                        ) + "   " + finalRoom?.name
                    )
                } else {
                    model.subtitle.set(
                        DeviceUtils.getPositionPercentText(
                            this@SceneSettingActivity,
                            curtainType,
                            device.deviceType
                        ) + "   " + finalRoom?.name
                    )
                }
            } else {
                // cmd1 is also the command the position seek bar writes to, so for these devices
                // its progress goes into "operation".
                cmd1 = pos.getCmd("operation")

                val operation = cmd1?.data?.toString()?.toDouble()?.toInt() ?: 0
                model.subtitle.set(
                    DeviceUtils.getStateText(
                        this@SceneSettingActivity,
                        operation
                    ) + "  " + finalRoom?.name
                )
            }

            // For these devices an operation of 12 highlights the row and replaces the subtitle
            // with the favorite label plus room.
            if (isMute) {
                val cmd = pos.getCmd("operation")
                val operationValue = cmd?.data?.toString()?.toDouble()?.toInt() ?: 0
                if (operationValue == 12) {
                    model.highlighted.set(true)
                    model.subtitle.set(getString(R.string.favorite) + "  " + finalRoom?.name)
                }
            }

            val fAngle = angle

            model.settingClick = View.OnClickListener {
                // DeviceUtils starts the rule editor with all rules; case 5 of onActivityResult
                // puts the edited rule back and redraws the list.
                DeviceUtils.startRuleActivity(this, device, rules)
            }

            model.cancelClick = View.OnClickListener {
                // Opens a confirmation; removal happens in showDeviceRemoveDialog.
                showDeviceRemoveDialog(device)
            }

            model.onSeekBarChange = object : DeviceVerticalSeekBar.OnProgressChangedListener {
                override fun onStartTrackingTouch(view: DeviceVerticalSeekBar?) {
                }

                // Stores the bar's progress in cmd1 and rebuilds the subtitle from that progress.
                // If cmd1 is null nothing is stored, but the subtitle still changes.
                override fun onProgressChanged(view: DeviceVerticalSeekBar?) {
                    val progress = view?.getProgress() ?: 0
                    cmd1?.data = progress

                    if (isPositionSupported) {
                        // Parsed like above, so a non-Int value such as 50.0 still reads as its
                        // angle.
                        val angleValue = fAngle?.data?.toString()?.toDouble()?.toInt() ?: 0
                        model.subtitle.set(
                            DeviceUtils.getPositionText(
                                this@SceneSettingActivity,
                                progress,
                                angleValue,
                                device.deviceType
                            ) + "   " + finalRoom?.name
                        )
                    } else {
                        model.subtitle.set(
                            (DeviceUtils.getPositionPercentText(
                                this@SceneSettingActivity,
                                progress,
                                device.deviceType
                            ) + "   " + finalRoom?.name)
                        )
                    }
                }

                override fun onStopTrackingTouch(view: DeviceVerticalSeekBar?) {
                }
            }

            model.onAngleSeekBarChange = object : DeviceVerticalSeekBar.OnProgressChangedListener {
                override fun onStartTrackingTouch(view: DeviceVerticalSeekBar?) {
                }

                override fun onProgressChanged(view: DeviceVerticalSeekBar?) {
                    // Stores the new angle first so the subtitle below reflects it.
                    fAngle?.data = view?.getProgress() ?: 0

                    // Parsed like above, so a position that is still a Double reads as its value.
                    val position = cmd1?.data?.toString()?.toDouble()?.toInt() ?: 0

                    if (isPositionSupported) {
                        // Reads the angle just stored, which is an Int from getProgress.
                        val angleValue = fAngle?.data as? Int ?: 0
                        model.subtitle.set(
                            DeviceUtils.getPositionText(
                                this@SceneSettingActivity,
                                position,
                                angleValue,
                                device.deviceType
                            ) + "   " + finalRoom?.name
                        )
                    } else {
                        model.subtitle.set(
                            DeviceUtils.getPositionPercentText(
                                this@SceneSettingActivity,
                                position,
                                device.deviceType
                            ) + "   " + finalRoom?.name
                        )
                    }
                }

                override fun onStopTrackingTouch(view: DeviceVerticalSeekBar?) {
                }
            }

            model.openClick = View.OnClickListener {
                // progress and the "operation" command take the same value: 1 for open, 0 for
                // close, 2 for pause.
                model.progress.set(1)
                model.subtitle.set(
                    getString(R.string.open) + "  " + finalRoom?.name
                )
                // addCmd is given a new command on each tap.
                pos.addCmd(Cmd.Factory.createCmd("operation", 1))
            }

            model.closeClick = View.OnClickListener {
                model.progress.set(0)
                model.subtitle.set(getString(R.string.close) + "  " + finalRoom?.name)
                pos.addCmd(Cmd.Factory.createCmd("operation", 0))
            }

            model.pauseClick = View.OnClickListener {
                model.progress.set(2)
                model.subtitle.set(getString(R.string.pause) + "  " + finalRoom?.name)
                pos.addCmd(Cmd.Factory.createCmd("operation", 2))
            }
        }

        return model
    }

    private fun showDeviceRemoveDialog(device: Device?) {
        CustomDialog.showConfirm(
            this@SceneSettingActivity,
            getString(com.draperhome.app.draper.R.string.dialog_title_remove_scene_device),
            getString(com.draperhome.app.draper.R.string.dialog_message_remove_scene_device),
            getString(com.draperhome.app.draper.R.string.remove),
            { dialog: DialogInterface?, which: Int ->
                val rule = Rule()
                // A probe rule with only mac and deviceType; remove drops the first element equal
                // to it, so whether a rule matches depends on how Rule defines equality.
                rule.mac = device?.mac
                rule.deviceType = device?.deviceType
                val rs = ArrayList<Rule>()
                // Works on a copy so rules is unchanged until saveRules decides to keep the
                // result.
                rs.addAll(rules)
                rs.remove(rule)
                saveRules(rs)
            })
    }

    /**
     * Applies a new rule list: locally for a new scene, otherwise only after the server accepts
     * it. On failure rules and the device list stay as they were.
     */
    private fun saveRules(rs: ArrayList<Rule>) {
        // updateScene if not new
        if (sceneModel.isNewScene.get()) {
            rules = rs
            val devices = ArrayList<Device>()
            devices.addAll(rules.mapNotNull { id3Sdk.getDevice(it.mac) })
            adapter.setData(devices)
            return
        }
        this.showDefaultLoading()
        // A null icon is passed, as in the other partial updates here.
        val request = id3Sdk.doRequestUpdateSceneWithDevices(
            scene?.sceneCode,
            sceneModel.name.get(),
            null,
            scene?.areaCode,
            rs
        )
            .success {
                hideLoadingDialog()
                rules = rs
                val devices = ArrayList<Device>()
                devices.addAll(rules.mapNotNull { id3Sdk.getDevice(it.mac) })
                adapter.setData(devices)
            }
            .error {
                hideLoadingDialog()
                CustomDialog.showMessage(this@SceneSettingActivity, it?.message)
            }
        this.addSubscription(request)
    }

    /**
     * Each timer row inflates the device row layout, and its holder builds models with
     * createTimerXmlModel.
     */
    private fun createTimerAdapter(): BaseAdapter {
        timerAdapter = object : BaseAdapter() {
            override fun onCreateViewHolder(parent: ViewGroup, so: Int): BaseBindingViewHolder {
                val activity = this@SceneSettingActivity
                val binding = BindingInflater.inflate<ViewDataBinding>(
                    LayoutInflater.from(activity),
                    this@SceneSettingActivity.deviceLayoutId,
                    parent,
                    false
                )
                // The holder is stored in the activity's viewHolder property and then returned, so
                // that property refers to the most recently created holder.
                activity.viewHolder = (object : BaseBindingViewHolder(binding) {
                    override fun createModel(pos: Int, `object`: Any?): BaseXmlModel {
                        return activity.createTimerXmlModel(pos, `object`, binding)
                    }
                })
                // viewHolder must be set just above, or !! throws.
                return activity.viewHolder!!
            }
        }
        return timerAdapter as BaseAdapter
    }

    override fun getLayoutId(): Int
        = com.draperhome.app.draper.R.layout.activity_scene_setting

    override fun readIntentExtras() {
        // A null or missing extra leaves scene null and the screen in add mode.
        scene = intent.getSerializableExtra("object") as Scene?
        if (scene == null) {
            title = getString(com.draperhome.app.draper.R.string.title_add_new_scene)
        } else {
            // Each element is cast to Rule, so any other type throws ClassCastException. Rules
            // whose device the sdk does not know are left out.
            rules.addAll(scene!!.sceneRuleList.filter {
                val rule = it as Rule
                id3Sdk.getDevice(rule.mac) != null
            })
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // saveScene runs for any item selection before the default handling.
        saveScene()
        return super.onOptionsItemSelected(item)
    }

    /**
     * Checks the name and that rules is not empty, works out the icon, then adds or updates the
     * scene and closes the screen on success.
     */
    private fun saveScene() {
        // Validate scene name
        if (sceneModel.name.get().isNullOrEmpty()) {
            CustomDialog.showMessage(this@SceneSettingActivity, getString(com.draperhome.app.draper.R.string.dialog_message_input_name))
            return
        }

        // Validate scene devices
        if (rules.isEmpty()) {
            CustomDialog.showMessage(
                this@SceneSettingActivity,
                getString(com.draperhome.app.draper.R.string.dialog_message_add_device)
            )
            return
        }

        val iconChanged = sceneModel.iconChanged.get()
        // null when the icon is unchanged, so the request leaves it alone. An index icon is sent
        // as its number in text, for example 3 becomes "3".
        val icon = if (iconChanged) {
            if (sceneModel.iconIsIndex.get()) {
                sceneModel.iconIndex.get().toString()
            } else {
                sceneModel.iog_object.get().toString()
            }
        } else {
            null
        }

        showDefaultLoading()
        if (scene == null) {
            val home = id3Sdk.getCurrentHome()
            val homeCode = home?.code
            // Timers are sent only on the add path; this is null if the timer adapter has not been
            // created.
            val timers = timerAdapter?.data as ArrayList<Timer>?

            val request = id3Sdk.doRequestAddSceneWithDevicesAndTimers(
                sceneModel.name.get(),
                icon,
                homeCode,
                rules,
                timers
            ).success {
                hideLoadingDialog()
                finish()
            }.error {
                hideLoadingDialog()
                CustomDialog.showMessage(this@SceneSettingActivity, it?.message)
            }

            addSubscription(request)
        } else {

            // The update path sends name, icon and rules but no timers.
            val request =
                id3Sdk.doRequestUpdateSceneWithDevices(
                    scene?.sceneCode,
                    sceneModel.name.get(),
                    icon,
                    scene?.areaCode,
                    rules
                )
                    .success {
                        hideLoadingDialog()
                        finish()
                    }
                    .error {
                        hideLoadingDialog()
                        CustomDialog.showMessage(this@SceneSettingActivity, it?.message)
                    }
            addSubscription(request)
        }
    }

    /**
     * The "uri" entry goes to the server; only after success is "ico" shown and PictureActivity
     * told that it worked.
     */
    private fun updateSceneIcon(map: HashMap<String, Any>?) {
        val uri = map?.get("uri")?.toString()

        val request = id3Sdk.doRequestUpdateSceneWithDevices(
            scene?.sceneCode,
            sceneModel.name.get(),
            uri,
            scene?.areaCode,
            rules
        ).success {
            PictureActivity.noti?.ok?.invoke()
            sceneModel.iog_object.set(map?.get("ico"))
            refreshSceneLogo()
        }.error {
            PictureActivity.noti?.fail?.invoke(it?.message)
        }

        addSubscription(request)
    }

    private fun updateSceneName(name: String?) {
        // The names are compared in lower case so a change of case alone skips the duplicate
        // check. For example "Morning" to "morning" gives equal strings and goes straight to the
        // request.
        var s1 = name?.lowercase(Locale.getDefault())
        var s2 = scene?.sceneName?.lowercase(Locale.getDefault())
        if (s1 != s2 && DeviceUtils.hasSceneWithName(name)) {
            NameActivity.getNoti()?.fail?.invoke(getString(com.draperhome.app.draper.R.string.dialog_message_scene_name_exist))
            return
        }

        val request =
            id3Sdk.doRequestUpdateSceneWithDevices(scene?.sceneCode, name, null, scene?.areaCode, rules)
                .success {
                    NameActivity.getNoti()?.ok?.invoke()
                    sceneModel.name.set(name)
                    refreshSceneLogo()
                }
                .error {
                    NameActivity.getNoti()?.fail?.invoke(it?.message)
                    // On failure the model falls back to the scene's stored name.
                    sceneModel.name.set(scene?.sceneName)
                }

        addSubscription(request)
    }

    /**
     * The parameter shadows the field, so the field is assigned through this@SceneSettingActivity
     * and only on success.
     */
    private fun updateSceneDevices(rules: ArrayList<Rule>) {
        val request = id3Sdk.doRequestUpdateSceneWithDevices(
            scene?.sceneCode,
            sceneModel.name.get(),
            null,
            scene?.areaCode,
            rules
        )
            .success {
                DeviceExistActivity.noti?.ok?.invoke()
                this@SceneSettingActivity.rules = rules
                val devices = ArrayList<Device>()
                devices.addAll(this@SceneSettingActivity.rules.mapNotNull { id3Sdk.getDevice(it.mac) })
                adapter.setData(devices)
            }
            .error {
                DeviceExistActivity.noti?.fail?.invoke(it?.message)
            }

        addSubscription(request)
    }

    /**
     * Runs every time the screen becomes visible, such as on return from the timer editor, and
     * reloads the scene, device list and sorted timers from the sdk. In add mode nothing is
     * reloaded, so unsaved timers stay only in the adapter.
     */
    override fun onStart() {
        super.onStart()
        // refresh scene data from the sdk
        if (scene != null) {
            scene = id3Sdk.getScene(scene?.sceneCode)

            val devices = ArrayList<Device>()
            devices.addAll(rules.mapNotNull { id3Sdk.getDevice(it.mac) })
            adapter.setData(devices)
            this.timerAdapter?.setData(DeviceUtils.sortTimers(id3Sdk.getSceneTimerList(scene?.sceneCode)))

        }
    }

    /**
     * With the widget enabled the scene is removed from it; otherwise a scene intent with false is
     * broadcast.
     */
    private fun notifySceneChanged(context: Context, scene: Scene) {
        if (WidgetUpdater.isEnabled(context)) {
            WidgetUpdater.removeScene(context, scene)
        } else {
            context.sendBroadcast(IntentFactory.createSceneIntent(context, scene, false))
        }
    }

    /**
     * A String logo is loaded by Glide as a 140 by 140 bitmap and cached once ready; any other
     * value is cached without a bitmap. scene must be non-null, since !! throws otherwise.
     */
    fun refreshSceneLogo() {
        val logo = ImageLoader.loadImage(this, scene!!.sceneLogo, ImageLoader.sceneImageType())
        if (logo is String) {
            val options = RequestOptions().override(140, 140)
            Glide.with(this)
                .asBitmap()
                .load(logo)
                .apply(options)
                .into(object : SimpleTarget<Bitmap>() {
                    override fun onResourceReady(
                        bitmap: Bitmap,
                        transition: Transition<in Bitmap>?
                    ) {
                        cacheSceneLogo(this@SceneSettingActivity, scene!!, bitmap)
                    }
                })
        } else {
            cacheSceneLogo(this, scene!!)
        }
    }

    /**
     * Does nothing when the widget is disabled.
     */
    private fun cacheSceneLogo(context: Context, scene: Scene, bitmap: Bitmap? = null) {
        if (WidgetUpdater.isEnabled(context)) {
            WidgetUpdater.updateScene(context, scene, bitmap)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menu?.let {
            // Adds the Done item with id 2, shown in the action bar when there is room.
            val item = it.add(
                0,
                2,
                0,
                getString(com.draperhome.app.draper.R.string.done)
            )
            item?.setShowAsActionFlags(MenuItem.SHOW_AS_ACTION_IF_ROOM)
        }
        return super.onCreateOptionsMenu(menu)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Results other than RESULT_OK are ignored.
        if (resultCode == RESULT_OK) {
            when (requestCode) {
                1 -> {
                    // set name
                    val name = data?.getStringExtra("object")
                    // A name already in use is rejected and the model keeps its old name.
                    if (DeviceUtils.hasSceneWithName(name)) {
                        CustomDialog.showMessage(this@SceneSettingActivity, getString(com.draperhome.app.draper.R.string.dialog_message_scene_name_exist))
                        return
                    }
                    sceneModel.name.set(name)
                }

                2 -> {
                    // set logo
                    sceneModel.iconChanged.set(true)

                    // A String extra means a picture reference; without one the icon is an index,
                    // and "picInex" gives the value saveScene sends.
                    var icon: Any? = data?.getStringExtra("object")
                    if (icon == null) {
                        // index
                        icon = data?.getIntExtra("object", 0)

                        sceneModel.iconIsIndex.set(true)
                        sceneModel.iconIndex.set(data!!.getIntExtra("picInex", 0))
                    } else {
                        sceneModel.iconIsIndex.set(false)
                    }

                    sceneModel.iog_object.set(icon)
                }

                3 -> {
                    // rules
                    val deviceRules = data?.getSerializableExtra("object") as ArrayList<Rule>
                    // Replaces rules outright and rebuilds the device list from it.
                    rules = if (deviceRules == null) ArrayList<Rule>() else deviceRules

                    val devices = ArrayList<Device>()
                    devices.addAll(rules.mapNotNull { id3Sdk.getDevice(it.mac) })
                    adapter.setData(devices)
                }

                4 -> {
                    // timers
                    val timer = data?.getSerializableExtra("object") as Timer?
                    if (timer != null) {
                        // A recorded index replaces that row; otherwise the timer is appended. The
                        // list is then sorted again, so its order can change.
                        if (editingTimerIndex != -1) {
                            timerAdapter?.updateItem(editingTimerIndex, timer)
                            editingTimerIndex = -1
                        } else {
                            timerAdapter?.add(timer)
                        }
                        // Re-sort timers after adding/updating
                        timerAdapter?.let { adapter ->
                            @Suppress("UNCHECKED_CAST")
                            val items = timerAdapter?.data as ArrayList<Timer>
                            adapter.setData(DeviceUtils.sortTimers(items))
                        }
                    }
                }

                5 -> {
                    if (data == null) {
                        return
                    }

                    // update rule & refresh adapter
                    val rule = data.getSerializableExtra("extra") as Rule
                    // indexOf uses Rule equality; a rule with no match is not added, but the list
                    // is still redrawn.
                    val index = rules.indexOf(rule)
                    if (index != -1) {
                        rules[index] = rule
                    }

                    this.adapter.notifyDataSetChanged()
                }
            }
        }
    }

    companion object {
        /**
         * Does nothing when activity is null. String and primitive values are checked before
         * Serializable and Parcelable, so each value is put with the first type it matches.
         */
        fun start(activity: Activity?, scene: Scene?) {
            // A null scene matches no branch, so no extra is put and readIntentExtras opens the
            // add-scene mode.
            val pairs = arrayOf<Pair<String, Any?>>("object" to scene)
            if (activity != null) {
                val intent = Intent(activity, SceneSettingActivity::class.java)
                for (pair in pairs) {
                    when (val value = pair.second) {
                        is String -> intent.putExtra(pair.first, value)
                        is Int -> intent.putExtra(pair.first, value)
                        is Long -> intent.putExtra(pair.first, value)
                        is Double -> intent.putExtra(pair.first, value)
                        is Float -> intent.putExtra(pair.first, value)
                        is Boolean -> intent.putExtra(pair.first, value)
                        is Serializable -> intent.putExtra(pair.first, value)
                        is Parcelable -> intent.putExtra(pair.first, value)
                    }
                }
                activity.startActivity(intent)
            }
        }
    }
}
