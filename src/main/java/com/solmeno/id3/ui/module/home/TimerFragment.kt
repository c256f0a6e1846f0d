/*
 * Shows the current home's timers as a list of flip cards, with a trailing add card and an
 * empty-state view when there is nothing to show. onStart reads whether the home is shared and
 * calls loadTimers, which fills the adapter from the SDK's timer list. createItemModel then builds
 * a TimerItemXmlModel for each row. Tapping a card runs flipCard, and FlipAnimatorListener records
 * flipped timer codes in animatingCodes and uses clickEnabled to ignore taps while a flip runs, so
 * rebound rows keep their side. loadData syncs with the server and reloads the list on success.
 */
package com.solmeno.id3.ui.module.home

import android.animation.Animator
import android.animation.AnimatorInflater
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.os.Bundle
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.solmeno.id3.sdk.data.Room
import com.solmeno.id3.sdk.data.Timer
import com.solmeno.id3.ui.app.NetStateReceiver
import com.solmeno.id3.ui.base.BaseRecyclerViewFragment
import com.solmeno.id3.ui.base.BaseXmlModel
import com.solmeno.id3.ui.databinding.FragmentRecyclerviewBinding
import com.solmeno.id3.ui.databinding.ItemTimerBinding
import com.solmeno.id3.ui.databinding.LayoutEmptyMainBinding
import com.solmeno.id3.ui.module.home.xmlmodel.TimerItemXmlModel
import com.solmeno.id3.ui.module.hub.HubAddActivity
import com.solmeno.id3.ui.module.timer.TimerAddActivity
import com.solmeno.id3.ui.module.timer.TimerSettingActivity
import com.solmeno.id3.ui.view.BottomMenuDialog
import com.solmeno.id3.ui.view.CustomDialog
import com.draperhome.app.draper.R
import com.libra.superrecyclerview.SuperRecyclerView
import unnamed.DeviceUtils
import androidx.databinding.DataBindingUtil as BindingInflater
import unnamed.ImageLoader
import unnamed.ToastUtils

class TimerFragment : BaseRecyclerViewFragment<FragmentRecyclerviewBinding>() {

    /**
     * One pair of animators, loaded in onInit, serves every card; each flip retargets them to that
     * card's layouts before starting.
     */
    private var downAnimator: AnimatorSet? = null
    private var upAnimator: AnimatorSet? = null
    /**
     * Set in onStart; when true, no add card is appended, no empty view is shown, and the last row
     * is treated as a normal timer.
     */
    private var isShared: Boolean = false
    /**
     * Timer codes of cards now showing their back side. Entries are added or removed only when a
     * flip ends, and createItemModel reads them so recycled rows are drawn on the right side.
     */
    private val animatingCodes: HashSet<String> = HashSet()
    /**
     * False from the start to the end of a flip; close and item clicks are ignored meanwhile.
     */
    private var clickEnabled: Boolean = true

    override fun getRecyclerView(): SuperRecyclerView {
        return binding!!.recyclerView
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_recyclerview
    }

    override fun getItemLayoutId(): Int {
        return R.layout.item_timer
    }

    override fun onRefresh() {

    }

    override fun onLoadMore() {

    }

    /**
     * Both entries check the same timer limit first; at the limit a message dialog shows instead
     * of the add screen.
     */
    fun showAddMenu() {
        BottomMenuDialog.Builder()
                .setTitle(getString(R.string.cancel))
                .addItemDefault(getString(R.string.deviceTimer)) {
                    if (DeviceUtils.isTimerLimitReached()) {
                        CustomDialog.showMessage(context, getString(R.string.max_limit_timer))
                    } else {
                        TimerAddActivity.launchForDevice(requireActivity())
                    }
                }
                .addItemDefault(getString(R.string.sceneTimer)) {
                    if (DeviceUtils.isTimerLimitReached()) {
                        CustomDialog.showMessage(context, getString(R.string.max_limit_timer))
                    } else {
                        TimerAddActivity.launchForScene(requireActivity())
                    }
                }
                .setShowDivider(true)
                .build()
                .showDialog(requireActivity().supportFragmentManager)
    }

    override fun initRecyclerView() {
        super.initRecyclerView()
        // The binding is read from the existing empty view; if none is attached, the result is
        // null and the greeting and button setup are skipped.
        val emptyBinding = BindingInflater.getBinding(getRecyclerView().emptyView) as LayoutEmptyMainBinding?
        emptyBinding?.helloText?.text = getString(R.string.hello_user_format, DeviceUtils.getUserDisplayName(id3Sdk.curUser))
        emptyBinding?.addHubButton?.setOnClickListener {
            HubAddActivity.start(activity)
        }
    }

    fun syncData() {
        val observable = id3Sdk.doRequestSyncData()
                .success {
                    hideLoadingDialog()
                    loadTimers()
                }
                .error { e ->
                    hideLoadingDialog()
                    // The error toast appears only while MQTT is connected, and only this exact
                    // message also moves the app into its disconnected network state.
                    if (id3Sdk.isMqttConnected) {
                        activity?.let {
                            ToastUtils.showToast(it, e?.message)
                        }
                    }
                    if (e?.message == "Http connection exception") {
                        NetStateReceiver.doNetworkStateDisconnect(activity)
                    }
                }
        // Registering the request with the base fragment ties its subscription to the fragment.
        addSubscription(observable)
    }

    fun changeTimerStatus(timer: Timer?, enable: Boolean) {
        showDefaultLoading()
        // Status is sent as 1 for enabled and 0 for disabled; the local timer is changed only
        // after the server accepts, and on error only a message dialog shows.
        val observable = id3Sdk.doRequestChangeTimerStatus(timer?.timerCode, if (enable) 1 else 0)
                .success {
                    hideLoadingDialog()
                    timer?.timerStatus = if (enable) 1 else 0
                }
                .error {
                    hideLoadingDialog()
                    CustomDialog.showMessage(context, it?.message)
                }
        addSubscription(observable)
    }

    override fun onInit() {
        super.onInit()
        downAnimator = AnimatorInflater.loadAnimator(context, R.anim.scene_down) as AnimatorSet
        upAnimator = AnimatorInflater.loadAnimator(context, R.anim.scene_up) as AnimatorSet
    }

    override fun onDestroyView() {
        animatingCodes.clear()
        super.onDestroyView()
    }

    /**
     * Listeners are cleared first so that only this flip's listener runs. frontLayout is rotated
     * out and backLayout in; closing passes them swapped. Only upAnimator carries the listener, so
     * its start and end mark the flip.
     */
    @Synchronized
    fun flipCard(frontLayout: View, backLayout: View, model: TimerItemXmlModel, showBack: Boolean, timer: Timer) {
        upAnimator?.removeAllListeners()
        upAnimator?.addListener(FlipAnimatorListener(showBack, model, this, timer))
        downAnimator?.setTarget(frontLayout)
        upAnimator?.setTarget(backLayout)
        downAnimator?.start()
        upAnimator?.start()

    }

    override fun onStart() {
        super.onStart()
        // Must be read before loadTimers, since both it and createItemModel branch on this flag.
        isShared = DeviceUtils.isCurrentHomeShared()
        loadTimers()
    }

    fun loadTimers() {
        val currentHome = id3Sdk.getCurrentHome()
        val hosts = id3Sdk.getHostList(currentHome?.code)

        val rooms: List<Room?> = id3Sdk.getRoomListInHome()
        // The empty view shows only for an unshared home with neither hosts nor rooms; a shared
        // home always shows the list, even with no timers.
        if (!isShared && hosts.isEmpty() && rooms.isEmpty()) {
            getRecyclerView().showEmpty()
        } else {
            getRecyclerView().hideEmpty()
            val mList = id3Sdk.timerList
            val newList = DeviceUtils.sortTimers(mList)
            // trailing placeholder item that opens the add menu
            if (!isShared) {
                // The blank Timer is recognised in createItemModel by being the last position, not
                // by its content. For example, three timers give four items and position 3 becomes
                // the add card.
                newList.add(Timer())
            }

            adapter.setData(newList)
        }
    }


    override fun createItemModel(position: Int, item: Any?, binding: ViewDataBinding): BaseXmlModel {
        val model = TimerItemXmlModel()
        // This relies on the placeholder appended in loadTimers; both sides check isShared so they
        // stay in step.
        if (!isShared && position == adapter.itemCount - 1) {
            model.expanded.set(true)
            model.itemClick = View.OnClickListener {
                showAddMenu()
            }
            return model
        }


        if (item is Timer) {
            val timer = item as Timer
            // Sunset is checked before sunrise, and either one replaces the clock time.
            val time = when {
                timer.isSunset -> getString(R.string.Sunset)
                timer.isSunrise -> getString(R.string.Sunrise)
                else -> DeviceUtils.formatTime(activity, timer.hour, timer.minite)
            }
            model.title.set(time)
            val rule = timer.rule
            // A rule with a scene code is shown as that scene; otherwise it is shown as a device
            // command, looked up by mac.
            if (!rule?.sceneCode.isNullOrEmpty()) {
                val scene = id3Sdk.getScene(rule?.sceneCode ?: "")
                model.description.set(scene?.sceneName)
                model.data.set(ImageLoader.loadImage(context, scene?.sceneLogo, ImageLoader.sceneImageType()))
            } else {
                val device = id3Sdk.getDevice(rule?.mac ?: "")
                if (DeviceUtils.isWirelessSupported(device)) {
                    val opt = rule?.getCmd("operation")?.data?.toString()?.toDouble()?.toInt()
                            ?: 0
                    // On a reversing device, operation 12 is shown with the favourite label
                    // instead of a position.
                    if (DeviceUtils.isReversing(device) && opt == 12) {
                        model.description.set("${DeviceUtils.getDeviceDisplayName(device)} ${getString(R.string.favorite)}")
                    } else {
                        val pos = rule?.getCmd("targetPosition")?.data?.toString()?.toDouble()?.toInt()
                                ?: 0
                        // Devices matched by hasNoStatus show both target position and tilt angle;
                        // the others show a position percentage.
                        if (DeviceUtils.hasNoStatus(device)) {
                            val tilt = rule?.getCmd("targetAngle")?.data?.toString()?.toDouble()?.toInt()
                                    ?: 0
                            model.description.set("${DeviceUtils.getDeviceDisplayName(device)} ${DeviceUtils.getPositionText(context, pos, tilt, device?.deviceType)}")
                        } else {
                            model.description.set("${DeviceUtils.getDeviceDisplayName(device)} ${DeviceUtils.getPositionPercentText(context, pos, device?.deviceType)}")
                        }
                    }
                } else {
                    val opt = rule?.getCmd("operation")?.data?.toString()?.toDouble()?.toInt()
                            ?: 0
                    model.description.set("${DeviceUtils.getDeviceDisplayName(device)} ${DeviceUtils.getStateText(context, opt)}")
                }
                model.data.set(ImageLoader.loadImage(context, device?.deviceLogo, ImageLoader.deviceImageType()))
            }
            model.subtitle.set(DeviceUtils.getRepeatText(context, timer))

            // Only status 1 counts as enabled; any other value shows the switch off.
            if (timer.timerStatus == 1) {
                model.enabled.set(true)
            } else {
                model.enabled.set(false)
            }
            model.switchClick = View.OnClickListener {
                // The model's enabled value is read when the switch is clicked, so the request
                // sends whatever the model holds at that moment.
                changeTimerStatus(item as? Timer, model.enabled.get())
            }
            // Camera distance is scaled by screen density to keep the 3D flip's perspective
            // similar across screens; at density 3.0 it is 48000.
            val scale = resources.displayMetrics.density * 16000
            (binding as ItemTimerBinding).apply {
                val frontLayout = firstShadowLayout
                val backLayout = secondShadowLayout

                backLayout.setCameraDistance(scale)
                frontLayout.setCameraDistance(scale)
                // cards whose code is in the set are shown flipped to the back side
                if (animatingCodes.contains(timer.timerCode)) {
                    // The side is set directly, without animation, so a rebound row matches
                    // animatingCodes at once.
                    model.visible.set(false)
                    model.editable.set(true)
                    frontLayout.alpha = 0.0f
                    backLayout.alpha = 1.0f
                    frontLayout.rotationX = 180f
                    backLayout.rotationX = 0f
                } else {
                    model.visible.set(true)
                    model.editable.set(false)
                    frontLayout.alpha = 1.0f
                    backLayout.alpha = 0.0f
                    frontLayout.rotationX = 0f
                    backLayout.rotationX = 180f
                }
                model.closeClick = View.OnClickListener {
                    if (clickEnabled) {
                        // To close, the back layout is passed as the one rotating out, with
                        // showBack false.
                        flipCard(backLayout, frontLayout, model, false, item as Timer)
                    }
                }
                model.itemClick = View.OnClickListener {
                    if (clickEnabled) {
                        flipCard(frontLayout, backLayout, model, true, item as Timer)
                    }
                }
                // Settings open from the card's back side and are not gated by clickEnabled.
                model.settingClick = View.OnClickListener {
                    item?.let { it1 ->
                        openTimerSettings(it1)
                    }
                }
            }
            // checked carries the shared flag to the item layout.
            model.checked.set(isShared)
        }

        return model
    }

    fun openTimerSettings(timer: Timer) {
        TimerSettingActivity.launchEdit(requireActivity(), timer)
    }

    companion object Factory {
        fun createFragment(): TimerFragment {
            // The fragment takes no arguments; the bundle is left empty.
            val bundle = Bundle()
            val fragment = TimerFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun createLayoutManager(): RecyclerView.LayoutManager {
        return LinearLayoutManager(context)
    }

    override fun isRefreshEnabled(): Boolean {
        return true
    }

    override fun loadData() {
        syncData()
    }

    /**
     * Holds the flip's direction, row model and timer so the start and end callbacks can update
     * that row and the fragment's shared state.
     */
    private class FlipAnimatorListener(
            private val showBack: Boolean,
            private val model: TimerItemXmlModel,
            private val fragment: TimerFragment,
            private val timer: Timer
    ) : AnimatorListenerAdapter() {
        /**
         * The code is recorded only at the end, so a row rebound mid-flip is drawn with its
         * earlier side.
         */
        override fun onAnimationEnd(animation: Animator) {
            super.onAnimationEnd(animation)
            if (showBack) {
                fragment.animatingCodes.add(timer.timerCode)
            } else {
                fragment.animatingCodes.remove(timer.timerCode)
            }
            fragment.clickEnabled = true
        }

        /**
         * The model fields switch as soon as the flip begins, and clicks are blocked until
         * onAnimationEnd turns them back on.
         */
        override fun onAnimationStart(animation: Animator) {
            super.onAnimationStart(animation)
            if (showBack) {
                model.visible.set(false)
                model.editable.set(true)
            } else {
                model.visible.set(true)
                model.editable.set(false)
            }
            fragment.clickEnabled = false
        }

    }
}
