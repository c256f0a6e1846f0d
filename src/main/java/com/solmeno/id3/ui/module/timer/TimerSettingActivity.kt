/*
 * Edits an existing timer or builds a new one for a device, a scene, or neither, then saves it
 * through id3Sdk or returns it to the caller. readIntentExtras sets the timer, rule, device and
 * scene from the launch extras. initData fills the shared TimerSettingXmlModel from those fields,
 * and initRecyclerView builds the weekday items. While the screen is open, the three wheels, the
 * day items, onActivityResult and the offset seek bar update the activity fields and model flags.
 * save reads those fields back, turns them into a Timer with days, time, offset and a rule, and
 * either sends it or hands it back in the result intent.
 */
package com.solmeno.id3.ui.module.timer

import android.app.Activity
import android.content.Intent
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.solmeno.id3.sdk.data.Cmd
import com.solmeno.id3.sdk.data.Device
import com.solmeno.id3.sdk.data.Rule
import com.solmeno.id3.sdk.data.Scene
import com.solmeno.id3.sdk.data.Timer
import com.solmeno.id3.sdk.utils.JSONUtils
import com.solmeno.id3.ui.base.BaseSingleRecyclerViewActivity
import com.solmeno.id3.ui.base.BaseXmlModel
import com.solmeno.id3.ui.databinding.ActivityTimerSettingBinding
import com.solmeno.id3.ui.module.device.DeviceExistActivity
import com.solmeno.id3.ui.module.home.NameActivity
import com.solmeno.id3.ui.module.timer.xmlmodel.TimerSettingItemXmlModel
import com.solmeno.id3.ui.module.timer.xmlmodel.TimerSettingXmlModel
import com.solmeno.id3.ui.view.CustomDialog
import com.solmeno.id3.ui.view.TimerSeekBar
import com.draperhome.app.draper.R
import unnamed.DeviceUtils
import java.util.Calendar

class TimerSettingActivity : BaseSingleRecyclerViewActivity<ActivityTimerSettingBinding>() {
    /**
     * Set from whether the current home is shared. It hides the option row, the time-offset
     * controls and the section controls, and it is copied into the model's selected flag.
     */
    var readOnly = false
    /**
     * True when DeviceUtils.isReversing holds for the chosen device; onActivityResult combines it
     * with operation 12 to decide the saved state.
     */
    var favoriteEnabled = false

    /**
     * scene and device are the two possible rule targets; save checks scene first, so a set scene
     * wins over a device.
     */
    var scene: Scene? = null
    var device: Device? = null

    /**
     * Null means a new timer; in that case save creates a fresh Timer and initData seeds the
     * wheels from the current clock.
     */
    var timer: Timer? = null
    var rule: Rule? = null

    /**
     * Wheel selections: periodIndex is the AM/PM index, hour runs 0 to 23 and minute 0 to 59,
     * matching the lists built in initData; save reads hour and minute.
     */
    var periodIndex = 0
    var hour = 0
    var minute = 0
    /**
     * targetPosition, targetAngle and operation hold command values decoded from the timer's rule
     * or from a returned rule, and save turns them into the commands it sends for a device.
     */
    var targetPosition = 0
    var targetAngle = 0
    /**
     * MODE_DEVICE, MODE_SCENE, or -1 when launched through launchEdit or start; save stops in a
     * mode whose target is still null.
     */
    var mode = -1
    private val xmlModel by lazy { TimerSettingXmlModel() }
    var operation = -1
    /**
     * One model per weekday, in the order of R.array.week_data; save turns each enabled index into
     * a day code.
     */
    val items = ArrayList<TimerSettingItemXmlModel>()

    override fun getItemLayoutId() = R.layout.item_timer_day
    override fun getLayoutId() = R.layout.activity_timer_setting

    override fun getRecyclerView(): RecyclerView = binding?.recyclerView!!
    /**
     * The items handed to the adapter are the TimerSettingItemXmlModel instances built in
     * initRecyclerView, so they are reused; a fresh model is made only when an item is not a
     * BaseXmlModel.
     */
    override fun createItemModel(position: Int, item: Any?, binding: ViewDataBinding): BaseXmlModel {
        return item as? BaseXmlModel ?: TimerSettingItemXmlModel()
    }

    /**
     * Seven columns, so the weekday items lie in rows of seven.
     */
    override fun createLayoutManager(): RecyclerView.LayoutManager {
        return GridLayoutManager(this, 7)
    }

    /**
     * Reads the timer from "object", the device from "tag", the scene from "extra" and the mode
     * from "from". For an existing timer, its rule's mac or sceneCode replaces the device or scene
     * that was passed in, and mac takes precedence.
     */
    override fun readIntentExtras() {
        readOnly = DeviceUtils.isCurrentHomeShared()
        timer = intent.getSerializableExtra("object") as Timer?
        device = intent.getSerializableExtra("tag") as Device?
        scene = intent.getSerializableExtra("extra") as Scene?
        mode = intent.getIntExtra("from", -1)

        timer.let { timer ->
            if (timer == null) {
                // For a new timer only the title is set, and rule stays null.
                setTitle(getString(R.string.addTimer))
                return
            }
            rule = timer.rule
            if (rule?.mac?.isNotEmpty() == true) {
                device = id3Sdk.getDevice(rule?.mac)
            } else if (rule?.sceneCode?.isNotEmpty() == true) {
                scene = id3Sdk.getScene(rule?.sceneCode)
            }
        }
    }

    /**
     * The wheel names are shifted: hourWheel gives the AM/PM index, minuteWheel the hour and
     * secondWheel the minute.
     */
    override fun initListeners() {
        binding?.hourWheel?.setListener { period ->
            onPeriodChanged(period)
        }

        binding?.minuteWheel?.setListener { hour ->
            onHourChanged(hour)
        }

        binding?.secondWheel?.setListener { minute ->
            onMinuteChanged(minute)
        }
    }

    override fun initData() {
        timer.let { timer ->
            if (timer == null) {
                // A new timer starts on the fixed-time choice, with the option row hidden and the
                // wheels at the current hour and minute.
                xmlModel.optionRowVisible.set(false)
                xmlModel.weeklyChecked.set(true)
                xmlModel.onceChecked.set(false)
                xmlModel.dailyChecked.set(false)


                val calendar = Calendar.getInstance()
                val hour = calendar.get(Calendar.HOUR_OF_DAY)
                xmlModel.minuteSelected.set(hour)
                xmlModel.secondSelected.set(calendar.get(Calendar.MINUTE))
                // The period index follows the 24-hour value: 14 gives 1 (PM) and 11 gives 0 (AM).
                xmlModel.hourSelected.set(if (hour > 11) 1 else 0)
                xmlModel.hourList.set(arrayListOf("AM", "PM"))

                val hours = ArrayList<String>()
                val minutes = ArrayList<String>()
                // Labels are zero-padded, so 7 becomes "07"; each list position equals its numeric
                // value, so wheel indexes stand directly for hour and minute.
                for (i in 0 until 24) {
                    hours.add(if (i < 10) "0$i" else "$i")
                }
                for (i in 0 until 60) {
                    minutes.add(if (i < 10) "0$i" else "$i")
                }
                xmlModel.minuteList.set(hours)
                xmlModel.secondList.set(minutes)
            } else {
                xmlModel.valid.set(true)

                xmlModel.optionRowVisible.set(!readOnly)
                // Sunrise timers show as onceChecked, sunset timers as dailyChecked, and any other
                // timer as the fixed-time choice; save maps these flags back to "0", "1" or a
                // clock time.
                when {
                    timer.isSunrise -> xmlModel.onceChecked.set(true)
                    timer.isSunset -> xmlModel.dailyChecked.set(true)
                    else -> xmlModel.weeklyChecked.set(true)
                }
                val hour = timer.hour
                xmlModel.minuteSelected.set(hour)
                xmlModel.secondSelected.set(timer.getMinite())

                xmlModel.hourSelected.set(if (hour > 11) 1 else 0)
                xmlModel.hourList.set(arrayListOf("AM", "PM"))


                val hours = ArrayList<String>()
                val minutes = ArrayList<String>()
                for (i in 0 until 24) {
                    hours.add(if (i < 10) "0$i" else "$i")
                }
                for (i in 0 until 60) {
                    minutes.add(if (i < 10) "0$i" else "$i")
                }
                xmlModel.minuteList.set(hours)
                xmlModel.secondList.set(minutes)
                // The stored offset feeds the seek bar and the subtitle text set further down.
                xmlModel.offset.set(timer.timeOffset)
            }
        }
        // Copies the initial wheel positions into the fields, so save has values even when no
        // wheel is moved.
        periodIndex = xmlModel.hourSelected.get()
        hour = xmlModel.minuteSelected.get()
        minute = xmlModel.secondSelected.get()


        // Mode only shows controls: outside read-only, device mode shows the time offset and scene
        // mode shows the section.
        when (mode) {
            MODE_DEVICE -> {
                if (!readOnly) {
                    xmlModel.timeOffsetVisible.set(true)
                }
            }

            MODE_SCENE -> {
                if (!readOnly) {
                    xmlModel.sectionVisible.set(true)
                }
            }
        }


        // For a device target, builds the summary text from the rule's commands.
        // Wireless-supported devices show a position, with an angle when hasNoStatus holds; other
        // devices show a state text derived from operation.
        device.let { device ->
            if (device != null) {
                val d = device
                favoriteEnabled = DeviceUtils.isReversing(d)

                if (!readOnly) {
                    xmlModel.timeOffsetVisible.set(true)
                }

                if (DeviceUtils.isWirelessSupported(d)) {

                    // Command data is parsed through its string form as a double, so "50.0"
                    // becomes 50. A missing command gives 0, and a non-numeric string throws
                    // NumberFormatException.
                    targetPosition = rule?.getCmd("targetPosition")?.data?.toString()?.toDouble()?.toInt() ?: 0
                    val type = DeviceUtils.getTypeOrDefault(d, targetPosition)

                    if (DeviceUtils.hasNoStatus(d)) {
                        xmlModel.favoriteVisible.set(true)

                        targetAngle = rule?.getCmd("targetAngle")?.data?.toString()?.toDouble()?.toInt() ?: 0

                        xmlModel.timeText.set(DeviceUtils.getDeviceDisplayName(d) + "  " + DeviceUtils.getPositionText(this, type, targetAngle, d.deviceType))
                    } else {
                        xmlModel.timeText.set(DeviceUtils.getDeviceDisplayName(d) + "  " + DeviceUtils.getPositionPercentText(this, type, d.deviceType))
                    }
                } else {
                    operation = rule?.getCmd("operation")?.data?.toString()?.toDouble()?.toInt() ?: 0
                    xmlModel.timeText.set(DeviceUtils.getDeviceDisplayName(d) + "  " + DeviceUtils.getStateText(this, operation))
                }
            }
        }

        // Read again, separately from the device branch; with no rule or no operation command it
        // is 0, so saved stays false.
        val operationCmd = rule?.getCmd("operation")?.data?.toString()?.toDouble()?.toInt() ?: 0
        val reversing = DeviceUtils.isReversing(device)
        xmlModel.loading.set(reversing)
        // Operation 12 is the favorite position
        xmlModel.saved.set(reversing && operationCmd == 12)

        // The favorite text overrides the position text set above.
        if (xmlModel.saved.get()) {
            xmlModel.timeText.set(DeviceUtils.getDeviceDisplayName(device) + "  " + getString(R.string.favorite))
        }


        // A scene target replaces any device text with the scene name.
        if (scene != null && !readOnly) {
            xmlModel.sectionVisible.set(true)
            xmlModel.timeText.set(scene?.sceneName)
        }


        // With no device yet, the user picks one through DeviceExistActivity; otherwise
        // DeviceUtils opens the device-specific screen for the current timer.
        xmlModel.firstRowClickListener = View.OnClickListener { v ->
            val timer = timer
            val device = device
            if (device == null) {
                DeviceExistActivity.launchForTimer(this, timer)
            } else {
                DeviceUtils.startTimerActivity(this, device, timer)
            }
        }

        xmlModel.secondRowClickListener = View.OnClickListener { v ->
            TimerAddActivity.launchForScene(this, true)
        }

        xmlModel.actionClickListener = View.OnClickListener { v ->
            showDeleteDialog(timer)
        }

        // The subtitle shows the offset through the timeFormat string and is rewritten on every
        // seek bar change.
        xmlModel.subtitleText.set(getString(R.string.timeFormat, xmlModel.offset.get()))
        xmlModel.offsetListener = (object : TimerSeekBar.OnProgressChangedListener {
            override fun onStartTrackingTouch(bar: TimerSeekBar?) {}

            override fun onStopTrackingTouch(bar: TimerSeekBar?) {}

            override fun onProgressChanged(bar: TimerSeekBar?) {
                // Only progress changes matter here; a null bar counts as offset 0.
                val offset = bar?.progress ?: 0
                xmlModel.offset.set(offset)
                xmlModel.subtitleText.set(getString(R.string.timeFormat, offset))
            }
        })


        // selected mirrors readOnly for the layout bindings.
        xmlModel.selected.set(readOnly)
        binding?.setModel(xmlModel)
    }


    /**
     * Builds one item per weekday name. A new timer enables every day; an existing timer enables
     * only the days whose code is in loopMark.
     */
    override fun initRecyclerView() {
        super.initRecyclerView()


        val array = resources.getStringArray(R.array.week_data)
        val timer = timer


        if (timer == null) {

            array.forEachIndexed { i, name ->
                val model = TimerSettingItemXmlModel()
                model.label.set(name)
                model.enabled.set(true)
                items.add(model)
            }

        } else {
            val codes = timer.loopMark
            array.forEachIndexed { i, name ->
                // The first weekday entry is stored as day 7
                val code = if (i == 0) {
                    7
                } else {
                    i
                }
                val model = TimerSettingItemXmlModel()
                model.label.set(name)
                model.enabled.set(codes.contains(code))
                items.add(model)
            }
        }

        // save reads this same items list, so toggling an item's enabled flag changes the days
        // that are sent.
        adapter.setData(items)
    }


    /**
     * Anything but RESULT_OK is ignored. Request 1 carries a name, requests 3 and 6 carry a device
     * Rule, and request 5 carries a Scene, each under the extras read below.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        if (resultCode != Activity.RESULT_OK) {
            return
        }

        if (requestCode == 1) {
            val name = intent?.getStringExtra("object")
            for (timer in id3Sdk.timerList) {
                // A name already used as some timer's alias in id3Sdk.timerList is reported
                // through NameActivity's notifier and is not applied.
                if (timer.timerAlias != null && timer.timerAlias == name) {
                    NameActivity.getNoti()?.fail?.invoke(getString(R.string.dialog_message_name_exist))
                    return
                }
            }
            xmlModel.valueText.set(name);
            return;
        }

        if (requestCode == 3 || requestCode == 6) {
            intent?.let { intent ->
                val rule = intent.getSerializableExtra("extra") as Rule
                val d = id3Sdk.getDevice(rule.mac)
                device = d
                // Choosing a device clears the scene, since save prefers a scene over a device.
                scene = null
                favoriteEnabled = DeviceUtils.isReversing(d)

                val supported = DeviceUtils.isWirelessSupported(d)
                if (supported) {
                    targetPosition = rule.getCmd("targetPosition")?.data?.toString()?.toDouble()?.toInt() ?: 0
                    xmlModel.favoriteVisible.set(DeviceUtils.hasNoStatus(d))

                    if (DeviceUtils.hasNoStatus(d)) {
                        targetAngle = rule.getCmd("targetAngle")?.data?.toString()?.toDouble()?.toInt() ?: 0
                        xmlModel.timeText.set(DeviceUtils.getDeviceDisplayName(d) + "  " + DeviceUtils.getPositionText(this, targetPosition, targetAngle, d?.deviceType))
                    } else {
                        xmlModel.timeText.set(DeviceUtils.getDeviceDisplayName(d) + "  " + DeviceUtils.getPositionPercentText(this, targetPosition, d?.deviceType))
                    }

                    operation = rule.getCmd("operation")?.data?.toString()?.toDouble()?.toInt() ?: 0

                    // Favorite, meaning operation 12 on a reversing device, replaces the position
                    // text and sets saved; with saved set, save sends only the operation command.
                    if (favoriteEnabled && operation == 12) {
                        xmlModel.timeText.set(DeviceUtils.getDeviceDisplayName(d) + "  " + getString(R.string.favorite))
                        xmlModel.saved.set(true)
                    } else {
                        xmlModel.saved.set(false)
                    }
                } else {
                    operation = rule.getCmd("operation")?.data?.toString()?.toDouble()?.toInt() ?: 0
                    xmlModel.timeText.set(DeviceUtils.getDeviceDisplayName(d) + "  " + DeviceUtils.getStateText(this, operation))
                }
            }
            return;
        }

        // A returned scene replaces the target. device is left as it was, but save checks scene
        // first.
        if (requestCode == 5) {
            intent?.let { intent ->
                scene = intent.getSerializableExtra("extra") as Scene
                xmlModel.timeText.set(scene?.sceneName)
            }
            return
        }

    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        // Adds a single "done" item with id 2.
        menu?.add(0, 2, 0, getString(R.string.done))
            ?.setShowAsActionFlags(MenuItem.SHOW_AS_ACTION_IF_ROOM)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // save runs for whichever item is selected. It finishes the activity only after a
        // successful request or when it returns an unsent timer.
        save()
        return super.onOptionsItemSelected(item)
    }

    /**
     * On confirmation, deletes the timer by timerCode. Success finishes without setting a result,
     * and an error shows its message.
     */
    fun showDeleteDialog(timer: Timer?) {
        CustomDialog.showConfirm(
            this,
            getString(R.string.dialog_title_delete_timer),
            getString(R.string.dialog_message_delete_timer),
            getString(R.string.delete),
            { dialog, which ->
                showDefaultLoading()
                addSubscription(id3Sdk.doRequestDeleteTimer(timer?.timerCode).success { response ->
                    hideLoadingDialog()
                    finish()
                }.error { error ->
                    hideLoadingDialog()
                    CustomDialog.showMessage(this, error?.message)
                })
            })
    }


    /**
     * Checks the target required by the mode and fills the timer from the current fields and
     * model. It then sends the timer for a scene or device target, or returns it under "object"
     * when neither is set.
     */
    fun save() {

        if (mode == MODE_DEVICE && device == null) {
            CustomDialog.showMessage(this, getString(R.string.dialog_message_select_device))
            return
        }

        if (mode == MODE_SCENE && scene == null) {
            CustomDialog.showMessage(this, getString(R.string.dialog_message_select_scene))
            return
        }


        // Edits the passed timer in place, or starts a new one.
        val timer = timer ?: Timer()


        timer.areaCode = id3Sdk.currentHome?.code
        // The alias is the name chosen on the name screen, or "Timer" without one; repeat is set to 1.
        timer.timerAlias = xmlModel.valueText.get().takeUnless { it.isNullOrEmpty() } ?: "Timer"


        timer.repeat = 1


        val days = mutableListOf<Int>()
        val indexs = mutableListOf<Int>()


        // Collects enabled item indexes, then maps index 0 to 7 and keeps the rest; enabled items
        // 0, 2 and 3 give [7, 2, 3], serialized as JSON.
        items.forEachIndexed { index, item ->
            if (item.enabled.get()) {
                indexs.add(index)
            }
        }

        // The first weekday entry is stored as day 7
        indexs.forEach { i ->
            days.add(if (i == 0) 7 else i)
        }

        timer.setDays(JSONUtils.toJson(days))

        // An hour of 24 is stored as 0.
        val hour = if (hour == 24) 0 else hour

        // "0" means sunrise, "1" means sunset
        timer.time = if (xmlModel.weeklyChecked.get()) {
            // The fields are not zero-padded, so 9:05 becomes "9:5:0".
            String.format("%d:%d:%d", hour, minute, 0)
        } else if (xmlModel.onceChecked.get()) {
            "0"
        } else {
            "1"
        }

        // Only sunrise and sunset timers keep the seek bar offset; a fixed-time timer always sends
        // 0.
        timer.timeOffset = if (xmlModel.onceChecked.get() || xmlModel.dailyChecked.get()) {
            xmlModel.offset.get()
        } else {
            0
        }

        scene.let { scene ->
            if (scene != null) {
                // For a scene target, setRule receives only the scene code. On success RESULT_OK
                // is set and the screen closes; on error the message is shown and the screen stays
                // open.
                timer.setRule(scene.sceneCode)
                showDefaultLoading()
                addSubscription(id3Sdk.doRequestAddOrUpdateTimer(timer).success { response ->
                    hideLoadingDialog()
                    setResult(Activity.RESULT_OK)
                    finish()
                }.error { error ->
                    hideLoadingDialog()
                    CustomDialog.showMessage(this, error?.message)
                })
            } else if (device != null) {
                val d = device

                val cmds = ArrayList<Cmd.DataCmd<*>>()
                val supported = DeviceUtils.isWirelessSupported(d)


                // Sends the position, plus the angle when favoriteVisible is set. A saved favorite
                // replaces both with operation 12. Devices without wireless support send only
                // their operation.
                if (supported) {
                    cmds.add(Cmd.Factory.createCmd("targetPosition", targetPosition))
                    if (xmlModel.favoriteVisible.get()) {
                        cmds.add(Cmd.Factory.createCmd("targetAngle", targetAngle))
                    }
                    if (xmlModel.saved.get()) {
                        cmds.clear()
                        cmds.add(Cmd.Factory.createCmd("operation", 12))
                    }
                } else {
                    cmds.add(Cmd.Factory.createCmd("operation", operation))
                }


                // The rule targets the device's mac and type with the collected commands, and the
                // request ends the same way as the scene path.
                timer.setRule(d?.mac, d?.deviceType, cmds)

                showDefaultLoading()
                addSubscription(id3Sdk.doRequestAddOrUpdateTimer(timer).success { response ->
                    hideLoadingDialog()
                    setResult(Activity.RESULT_OK)
                    finish()
                }.error { error ->
                    hideLoadingDialog()
                    CustomDialog.showMessage(this, error?.message)
                })
            } else {
                // Without a target the timer is not sent; it goes back to the caller under
                // "object".
                val intent = Intent()
                intent.putExtra("object", timer)
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
        }
    }


    /**
     * Wheel callbacks only store the value; nothing is recomputed until save.
     */
    private fun onPeriodChanged(v: Int) {
        periodIndex = v
    }

    private fun onHourChanged(w: Int) {
        hour = w
    }

    private fun onMinuteChanged(x: Int) {
        minute = x
    }

    /**
     * Every launcher uses request code 4 and puts the timer under "object"; only launchForDevice
     * and launchForScene set "from".
     */
    companion object Launcher {
        fun launchEdit(activity: Activity, timer: Timer?) {
            val intent = Intent(activity, TimerSettingActivity::class.java)
            intent.putExtra("object", timer)
            activity.startActivityForResult(intent, 4)
        }

        fun launchForDevice(activity: Activity, timer: Timer?, device: Device?) {
            val intent = Intent(activity, TimerSettingActivity::class.java)
            intent.putExtra("object", timer)
            intent.putExtra("tag", device)
            intent.putExtra("from", MODE_DEVICE)
            activity.startActivityForResult(intent, 4)
        }

        fun launchForScene(activity: Activity, timer: Timer?, scene: Scene?) {
            val intent = Intent(activity, TimerSettingActivity::class.java);
            intent.putExtra("object", timer)
            intent.putExtra("extra", scene)
            intent.putExtra("from", MODE_SCENE)
            activity.startActivityForResult(intent, 4)
        }

        /** From a scene's settings: no mode, so a timer of a scene not yet saved comes back unsent. */
        fun start(activity: Activity, timer: Timer?, scene: Scene?) {
            val intent = Intent(activity, TimerSettingActivity::class.java)
            intent.putExtra("object", timer)
            intent.putExtra("extra", scene)
            activity.startActivityForResult(intent, 4)
        }

        /**
         * Values for mode, read from the "from" extra; -1 means neither.
         */
        val MODE_DEVICE = 0
        val MODE_SCENE = 1
    }

}
