/*
 * Shows the current home's scenes in a pull-to-refresh list that can be reordered by dragging,
 * with an add entry at the end when the home can be edited. loadData fills the adapter from the
 * SDK's scene list. If an editable home has no hosts and no rooms, it shows the empty view, which
 * has a greeting and an add-hub button. createSceneModel builds each row's model and binds its
 * tap, settings and long-press handlers. A long-press starts a drag through the shared
 * ItemTouchHelper, and moveScene swaps adapter entries and sends the new order to the SDK. Refresh
 * asks the server to sync and reloads on success.
 */
package com.solmeno.id3.ui.module.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.solmeno.id3.sdk.data.Device
import com.solmeno.id3.sdk.data.Scene
import com.solmeno.id3.sdk.service.ApiException
import com.solmeno.id3.ui.app.NetStateReceiver
import com.solmeno.id3.ui.base.BaseAdapter
import com.solmeno.id3.ui.base.BaseBindingViewHolder
import com.solmeno.id3.ui.base.BaseRecyclerViewFragment
import com.solmeno.id3.ui.base.BaseXmlModel
import com.solmeno.id3.ui.databinding.FragmentRecyclerviewBinding
import com.solmeno.id3.ui.databinding.LayoutEmptyMainBinding
import com.solmeno.id3.ui.module.home.xmlmodel.SceneItemXmlModel
import com.solmeno.id3.ui.module.hub.HubAddActivity
import com.solmeno.id3.ui.module.scene.SceneControlPanel
import com.solmeno.id3.ui.module.scene.SceneSettingActivity
import com.solmeno.id3.ui.view.CustomDialog
import com.draperhome.app.draper.R
import com.libra.superrecyclerview.SuperRecyclerView
import com.libra.superrecyclerview.WrapperAdapter
import com.libra.superrecyclerview.helper.ItemTouchHelperAdapter
import com.libra.superrecyclerview.helper.OnStartDragListener
import com.libra.superrecyclerview.helper.SimpleItemTouchHelperCallback
import java.util.Collections
import androidx.databinding.DataBindingUtil as BindingInflater
import unnamed.ContextUtils
import unnamed.DeviceUtils
import unnamed.ImageLoader
import unnamed.ToastUtils

class SceneFragment : BaseRecyclerViewFragment<FragmentRecyclerviewBinding>(), OnStartDragListener {
    /**
     * Created in initRecyclerView; until then onStartDrag does nothing.
     */
    private var itemTouchHelper: ItemTouchHelper? = null
    /**
     * True when the current home is shared; in that case no add entry is appended and a long-press
     * starts no drag.
     */
    private var readOnly: Boolean = false

    companion object {
        /**
         * Returns a fragment with an empty arguments bundle, so it takes no parameters.
         */
        fun createInstance(): SceneFragment {
            val fragment = SceneFragment()
            val args = Bundle()
            fragment.arguments = args
            return fragment
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_recyclerview

    override fun onInit() {
        super.onInit()
    }

    override fun initViews() {

    }



    /**
     * Runs after base set-up so the empty view and the adapter exist; the adapter is cast to
     * WrapperAdapter, so any other adapter type throws here.
     */
    override fun initRecyclerView() {
        super.initRecyclerView()
        // Greeting and add-hub button shown on the empty view
        (BindingInflater.findBinding<LayoutEmptyMainBinding>(getRecyclerView().emptyView))?.apply {
            helloText?.text = getString(R.string.hello_user_format, DeviceUtils.getUserDisplayName(id3Sdk.curUser))
            addHubButton?.setOnClickListener { view -> onEmptyAddClick(view) }
        }
        //item touch helper
        itemTouchHelper = ItemTouchHelper(SimpleItemTouchHelperCallback(getRecyclerView().adapter as WrapperAdapter))
        itemTouchHelper?.attachToRecyclerView(getRecyclerView().recyclerView)
        (getRecyclerView().adapter as WrapperAdapter).setItemTouchHelperAdapter(object : ItemTouchHelperAdapter {
            override fun onItemDismiss(position: Int) {
            }

            override fun onItemMove(fromPosition: Int, toPosition: Int): Boolean {
                return moveScene(fromPosition, toPosition)
            }
        })
    }

    private fun onEmptyAddClick(view: View) { HubAddActivity.start(activity) }

    override fun createLayoutManager(): RecyclerView.LayoutManager = LinearLayoutManager(context)

    override fun isRefreshEnabled(): Boolean = true

    /**
     * Pull-to-refresh syncs with the server first and reloads the list only when the sync
     * succeeds.
     */
    override fun onRefresh() {
        syncData()
    }

    private fun syncData() {
        addSubscription(id3Sdk.doRequestSyncData()
                .success { onSyncSuccess(it) }
                .error { onSyncError(it) })
    }

    /**
     * Ignores the result flag; any success reloads the list from the SDK.
     */
    private fun onSyncSuccess(success: Boolean?) {
        hideLoadingDialog()
        loadData()
    }

    /**
     * The error toast is shown only while MQTT is connected. A message exactly equal to Http
     * connection exception also reports a network disconnect. A null error compares as an empty
     * string and matches nothing.
     */
    private fun onSyncError(error: ApiException?) {
        hideLoadingDialog()
        if (id3Sdk.isMqttConnected) {
            activity?.let { ToastUtils.showToast(it, error?.message) }
        }
        if ("Http connection exception" == (error?.message ?: "")) {
            NetStateReceiver.doNetworkStateDisconnect(activity)
        }
    }

    override fun getItemLayoutId(): Int = R.layout.item_scene

    override fun initData() {
        // readOnly is read here and again on each load, once the current home is known.
        // createSceneModel, loadData and long-press dragging all depend on it.
        readOnly = DeviceUtils.isCurrentHomeShared()
    }

    /**
     * Throws if called before the binding exists or after it is cleared.
     */
    override fun getRecyclerView(): SuperRecyclerView
        = binding?.recyclerView!!

    /**
     * Returns an empty model; rows are filled through createSceneModel, which the adapter's view
     * holder calls.
     */
    override fun createItemModel(position: Int, item: Any?, itemViewBinding: ViewDataBinding): BaseXmlModel {
        return SceneItemXmlModel()
    }

    /**
     * When editable, the last position is the placeholder that loadData appends, so it becomes an
     * expanded add row. Every other position, and every row when readOnly, is filled from its
     * Scene. Example: 3 scenes, editable, gives getItemCount 4, so positions 0 to 2 show scenes
     * and position 3 is the add row.
     */
    fun createSceneModel(position: Int, item: Any?, holder: RecyclerView.ViewHolder?): BaseXmlModel {
        val xmlModel = SceneItemXmlModel()
        if (readOnly || (position != (adapter.getItemCount() - 1))) {
            if (item is Scene) {
                xmlModel.title.set(item.sceneName)
                xmlModel.image.set(ImageLoader.loadImage(context, item.sceneLogo, ImageLoader.sceneImageType()))
                val ruleList = item.sceneRuleList
                val deviceList = mutableListOf<Device>()
                // Counts only rules whose mac resolves to a known device, so a rule for an unknown
                // device adds nothing to the count.
                ruleList.forEach { rule ->
                    val device = id3Sdk.getDevice(rule.mac)
                    device?.let { deviceList.add(it) }
                }
                val deviceLen = deviceList.size
                // The plural format is used for 2 or more devices; 0 and 1 use the singular
                // format.
                if (deviceLen > 1) {
                    xmlModel.subtitle.set(getString(R.string.devicesFormat, deviceLen))
                } else {
                    xmlModel.subtitle.set(getString(R.string.deviceFormat, deviceLen))
                }
                //Timer icon
                if (id3Sdk.getSceneTimerList(item.sceneCode).size > 0) {
                    xmlModel.statusIcon.set(ContextUtils.getDrawable(context!!, R.drawable.ic_clock))
                } else {
                    xmlModel.statusIcon.set(null)
                }
                xmlModel.clickListener = View.OnClickListener { view -> onItemClick(item, view) }
                xmlModel.settingClick = View.OnClickListener { view -> onSettingClick(item, view) }
                xmlModel.visible.set(readOnly)
                // Captures this row's holder so a long-press can hand it to the ItemTouchHelper.
                xmlModel.longClickListener = View.OnLongClickListener { view -> onItemLongClick(holder, view) }
            }
        } else {
            // Last item is the "add scene" entry
            xmlModel.expanded.set(true)
            xmlModel.clickListener = View.OnClickListener { view -> onAddClick(view) }
        }
        return xmlModel
    }

    private fun onAddClick(view: View) { onAddSceneClick() }

    private fun onItemClick(item: Any?, view: View) { showSceneActionDialog(item as Scene) }

    private fun onSettingClick(item: Any?, view: View) { openSceneSetting(item as Scene) }

    /**
     * Always consumes the long-press, so no click follows it, even when readOnly blocks the drag.
     */
    private fun onItemLongClick(holder: RecyclerView.ViewHolder?, view: View): Boolean {
        if (!readOnly) {
            DeviceUtils.vibrate(activity!!)
            onStartDrag(holder)
        }
        return true
    }

    /**
     * Does nothing until initRecyclerView creates the helper; a null viewHolder throws at the !!.
     */
    override fun onStartDrag(viewHolder: RecyclerView.ViewHolder?) {
        if ((itemTouchHelper != null) && (itemTouchHelper != null)) {
            itemTouchHelper?.startDrag(viewHolder!!)
        }
    }

    /**
     * Shows a limit message instead of opening SceneSettingActivity when DeviceUtils reports the
     * scene limit.
     */
    private fun onAddSceneClick() {
        if (DeviceUtils.isSceneLimitReached()) {
            CustomDialog.showMessage(context, getString(R.string.max_limit_scene))
            return
        }
        SceneSettingActivity.start(activity, null)
    }

    /**
     * The panel's callback triggers the scene on the server.
     */
    private fun showSceneActionDialog(item: Scene) {
        SceneControlPanel(activity!!, item) {
            requestTriggerScene(item)
        }.show()
    }

    private fun requestTriggerScene(item: Scene?) {
        addSubscription(id3Sdk.doRequestTriggerScene(item?.sceneCode)
                .success { onTriggerSuccess(it) }
                .error { onTriggerError(it) })
    }

    private fun onTriggerSuccess(success: Boolean?) {

    }

    /**
     * Shows the server's error message in a dialog.
     */
    private fun onTriggerError(error: ApiException?) {
        CustomDialog.showMessage(context, error?.message)
    }

    private fun openSceneSetting(item: Scene?) {
        SceneSettingActivity.start(activity, item)
    }

    /**
     * Rejects any move involving the trailing add entry, because when editable the limit is one
     * less than the item count. Example: 4 items, editable, gives limit 3, so a move to position 3
     * returns false and nothing changes. An accepted move swaps the two entries in the adapter
     * list and sends the whole list to orderSceneList.
     */
    fun moveScene(fromPosition: Int, toPosition: Int): Boolean {
        val limit = if (readOnly) adapter.getItemCount() else adapter.getItemCount() - 1
        if ((fromPosition < limit) && (toPosition < limit)) {
            Collections.swap(adapter.data, fromPosition, toPosition)
            id3Sdk.orderSceneList(adapter.data as ArrayList<Scene>)
            return true
        }
        return false
    }

    /**
     * Each new holder is also stored in the fragment's viewHolder field, which therefore holds the
     * most recently created one. Its createModel passes the holder itself to createSceneModel so a
     * long-press can drag that row.
     */
    override fun createAdapter(): BaseAdapter = object : BaseAdapter() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseBindingViewHolder {
            val itemViewBinding: ViewDataBinding = BindingInflater.inflate(
                    LayoutInflater.from(activity),
                    getItemLayoutId(),
                    parent,
                    false)
            this@SceneFragment.viewHolder = object : BaseBindingViewHolder(itemViewBinding) {
                init {
                    // adjustItemSize runs once, when each holder is created.
                    adjustItemSize(binding)
                }

                override fun createModel(position: Int, item: Any?): BaseXmlModel {
                    return createSceneModel(position, item, this)
                }
            }
            return this@SceneFragment.viewHolder!!
        }
    }

    /**
     * Reloads on every start, so the list matches the SDK state whenever the fragment becomes
     * visible again.
     */
    override fun onStart() {
        super.onStart()
        loadData()
    }

    /**
     * readOnly is refreshed first because the empty check, the add placeholder and
     * createSceneModel all read it. A shared home always shows the list, even with no hosts or
     * rooms.
     */
    override fun loadData() {
        readOnly = DeviceUtils.isCurrentHomeShared()
        val hostList = id3Sdk.getHostList(id3Sdk.currentHome?.code)
        val roomList = id3Sdk.roomListInHome
        if (!readOnly && hostList.isEmpty() && roomList.isEmpty()) {
            getRecyclerView().showEmpty()
        } else {
            getRecyclerView().hideEmpty()
            val sceneList = id3Sdk.sceneList
            if (!readOnly) {
                // The blank Scene is the add placeholder; createSceneModel and moveScene both
                // treat the last position as this entry.
                sceneList.add(Scene())
            }
            adapter.setData(sceneList)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
