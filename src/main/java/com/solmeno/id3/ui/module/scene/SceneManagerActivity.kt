/*
 * Reuses the room-management list screen for scenes. It overrides how rows are built, reordered
 * and loaded, and what the add button does. loadRooms fills the adapter from id3Sdk.sceneList.
 * createRoomItemModel binds each Scene to a RoomManageItemXmlModel. swapRooms reorders the adapter
 * data in place and passes the whole list to id3Sdk.orderSceneList. Adding a scene is refused with
 * a dialog once the scene limit is reached.
 */
package com.solmeno.id3.ui.module.scene

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.solmeno.id3.sdk.data.Scene
import com.solmeno.id3.ui.base.BaseXmlModel
import com.solmeno.id3.ui.module.room.RoomManageActivity
import com.solmeno.id3.ui.module.room.xmlmodel.RoomManageItemXmlModel
import com.solmeno.id3.ui.view.CustomDialog
import com.draperhome.app.draper.R
import unnamed.DeviceUtils
import unnamed.ImageLoader
import java.util.Collections

class SceneManagerActivity : RoomManageActivity() {

    override fun createRoomItemModel(position: Int, item: Any?, viewHolder: RecyclerView.ViewHolder): BaseXmlModel {
        return RoomManageItemXmlModel().apply {
            // A null or non-Scene item yields a model that keeps only its defaults.
            item?.let {
                if (it is Scene) {
                    this.icon.set(ImageLoader.loadImage(this@SceneManagerActivity, it.sceneLogo, ImageLoader.sceneImageType()))
                    title.set(it.sceneName)

                    val rules = it.sceneRuleList
                    // Counts rules whose mac resolves to a known device. Unresolved macs are
                    // dropped, and two rules on the same mac count twice.
                    val devices = rules.mapNotNull { rule -> id3Sdk.getDevice(rule.mac) }
                    // For example, 3 resolved devices use devicesFormat with 3, while 1 or 0 use
                    // deviceFormat.
                    if (devices.size > 1) {
                        subtitle.set(getString(R.string.devicesFormat, devices.size))
                    } else {
                        subtitle.set(getString(R.string.deviceFormat, devices.size))
                    }

                    onMoreClickListener = View.OnClickListener { _ ->
                        openSceneSetting(it)
                    }
                    // A long press vibrates, then starts dragging this row's view holder. It
                    // returns true to consume the event.
                    onLongClickListener = View.OnLongClickListener { _ ->
                        DeviceUtils.vibrate(this@SceneManagerActivity)
                        onStartDrag(viewHolder)
                        true
                    }
                    // The more button is hidden while editMode is on. The value is taken when the
                    // row model is built.
                    hideMore.set(editMode)
                }
            }
        }
    }

    override fun swapRooms(from: Int, to: Int): Boolean {
        // Indices at or past itemCount are rejected. For example, with 4 items a swap from 1 to 4
        // returns false and changes nothing.
        if (from >= adapter.itemCount || to >= adapter.itemCount) {
            return false
        }

        Collections.swap(adapter.data, from, to)
        // The cast requires adapter.data to be an ArrayList of Scene. Anything else throws here.
        id3Sdk.orderSceneList(adapter.data as ArrayList<Scene>)
        return true
    }

    override fun initView() {
        super.initView()
        // Runs after super.initView so these scene texts replace the base screen's labels.
        binding?.tipsText?.setText(R.string.all_the_scenes)
        binding?.addButton?.setText(R.string.addScene)
    }

    override fun openAddRoom() {
        if (DeviceUtils.isSceneLimitReached()) {
            CustomDialog.showMessage(this, getString(R.string.max_limit_scene))
            return
        }
        // Passing null starts the settings screen without an existing scene, unlike
        // openSceneSetting.
        SceneSettingActivity.start(this, null)
    }

    override fun loadRooms() {
        val scenes = id3Sdk.sceneList
        // The SDK's list is assigned directly as adapter data, and swapRooms later reorders that
        // same list.
        adapter.data = scenes
    }

    private fun openSceneSetting(scene: Scene) {
        SceneSettingActivity.start(this, scene)
    }

    companion object {
        fun start(activity: Activity) {
            val intent = Intent(activity, SceneManagerActivity::class.java)
            activity.startActivity(intent)
        }
    }

}
