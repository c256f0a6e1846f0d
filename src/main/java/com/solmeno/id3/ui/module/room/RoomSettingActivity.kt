package com.solmeno.id3.ui.module.room

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.solmeno.id3.sdk.data.Device
import com.solmeno.id3.sdk.data.Room
import com.solmeno.id3.ui.base.BaseSingleRecyclerViewActivity
import com.solmeno.id3.ui.base.BaseXmlModel
import com.solmeno.id3.ui.databinding.ActivityRoomSettingBinding
import com.solmeno.id3.ui.module.device.DeviceExistActivity
import com.solmeno.id3.ui.module.device.DeviceSettingActivity
import com.solmeno.id3.ui.module.home.NameActivity
import com.solmeno.id3.ui.module.home.PictureActivity
import com.solmeno.id3.ui.module.room.xmlmodel.RoomSettingItemXmlModel
import com.solmeno.id3.ui.module.room.xmlmodel.RoomSettingXmlModel
import com.solmeno.id3.ui.view.CustomDialog
import com.draperhome.app.draper.R
import java.util.Locale
import unnamed.DeviceUtils
import unnamed.ImageLoader

/**
 * Creates a room (started with no room) or edits one: its name and picture, which Done saves, the
 * devices in it (each opens its settings or leaves the room), adding devices to it, and deleting
 * it. A new room has no devices yet and nothing to delete, so those parts show once it is saved.
 */
class RoomSettingActivity : BaseSingleRecyclerViewActivity<ActivityRoomSettingBinding>() {

    private val xmlModel = RoomSettingXmlModel()

    /** The room being edited; null while a new room is being made. */
    private var room: Room? = null

    /** The logo to save: a preset index from the picture screen or the room's own logo. */
    private var logo: String? = null

    override fun getLayoutId(): Int = R.layout.activity_room_setting

    override fun getItemLayoutId(): Int = R.layout.item_room_setting

    override fun getRecyclerView(): RecyclerView = binding!!.recyclerView

    override fun createLayoutManager(): RecyclerView.LayoutManager = LinearLayoutManager(this)

    override fun readIntentExtras() {
        room = intent.getSerializableExtra("object") as Room?
        logo = room?.logo
    }

    override fun initData() {
        setTitle(if (room == null) R.string.add_room else R.string.edit_room)
        xmlModel.name.set(room?.name ?: "")
        xmlModel.iog_object.set(ImageLoader.loadImage(this, logo))
        xmlModel.hintVisible.set(room == null)
        xmlModel.nameOnClick = View.OnClickListener { NameActivity.start(this, xmlModel.name.get(), REQUEST_NAME) }
        xmlModel.avatarOnClick = View.OnClickListener { PictureActivity.start(this, ROOM_PICTURES) }
        xmlModel.hintOnClick = View.OnClickListener { addDevices() }
        xmlModel.deleteOnClick = View.OnClickListener { confirmDelete() }
        binding?.setModel(xmlModel)
    }

    override fun onStart() {
        super.onStart()
        // Devices may have been added, removed or renamed on the screens this one opens.
        refreshDevices()
    }

    private fun refreshDevices() {
        val code = room?.code ?: return
        adapter.setData(id3Sdk.getDeviceListInRoom(code))
    }

    override fun createItemModel(position: Int, item: Any?, binding: ViewDataBinding): BaseXmlModel {
        val model = RoomSettingItemXmlModel()
        if (item is Device) {
            model.image.set(ImageLoader.loadImage(this, item.deviceLogo, ImageLoader.deviceImageType()))
            model.title.set(DeviceUtils.getDeviceDisplayName(item))
            model.dividerVisible.set(position < adapter.itemCount - 1)
            model.firstClickListener = View.OnClickListener { DeviceSettingActivity.start(this, item, room) }
            model.secondClickListener = View.OnClickListener { removeDevice(item) }
        }
        return model
    }

    private fun addDevices() {
        val current = id3Sdk.getDeviceListInRoom(room?.code) ?: ArrayList()
        DeviceExistActivity.start(this, room, current) { selected ->
            // The room keeps the devices it had and takes the ones picked.
            val devices = ArrayList(current)
            selected?.filter { !devices.contains(it) }?.let { devices.addAll(it) }
            addSubscription(id3Sdk.doRequestBindDeviceToRoom(room?.code, devices)
                .success {
                    DeviceExistActivity.noti?.ok?.invoke()
                    refreshDevices()
                }
                .error { DeviceExistActivity.noti?.fail?.invoke(it?.message) })
        }
    }

    /** The device goes to no room, that is back among the unassigned devices. */
    private fun removeDevice(device: Device) {
        showDefaultLoading()
        addSubscription(id3Sdk.doRequestBindDeviceToRoom(DeviceUtils.getUnassignedRoom(this).code, arrayListOf(device))
            .success {
                hideLoadingDialog()
                refreshDevices()
            }
            .error {
                hideLoadingDialog()
                CustomDialog.showMessage(this, it?.message)
            })
    }

    private fun confirmDelete() {
        CustomDialog.showConfirm(this, getString(R.string.dialog_title_delete_room),
            getString(R.string.dialog_message_delete_room), getString(R.string.delete)) { _, _ ->
            showDefaultLoading()
            addSubscription(id3Sdk.doRequestDeleteRoom(room?.code)
                .success {
                    hideLoadingDialog()
                    finish()
                }
                .error {
                    hideLoadingDialog()
                    CustomDialog.showMessage(this, it?.message)
                })
        }
    }

    private fun save() {
        val name = xmlModel.name.get()?.trim() ?: ""
        if (name.isEmpty()) {
            CustomDialog.showMessage(this, getString(R.string.dialog_message_input_name))
            return
        }
        // Another room of the same name, in any home, is refused; keeping the room's own name is not.
        val renamed = name.lowercase(Locale.getDefault()) != room?.name?.lowercase(Locale.getDefault())
        if (renamed && DeviceUtils.hasRoomWithName(name)) {
            CustomDialog.showMessage(this, getString(R.string.dialog_message_name_exist))
            return
        }
        showDefaultLoading()
        val request = if (room == null) {
            id3Sdk.doRequestAddRoom(name, logo, id3Sdk.currentHome?.code)
        } else {
            id3Sdk.doRequestUpdateRoom(room?.code, name, logo)
        }
        addSubscription(request
            .success {
                hideLoadingDialog()
                finish()
            }
            .error {
                hideLoadingDialog()
                CustomDialog.showMessage(this, it?.message)
            })
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menu?.add(Menu.NONE, MENU_DONE, Menu.NONE, getString(R.string.done))
            ?.setShowAsActionFlags(MenuItem.SHOW_AS_ACTION_IF_ROOM)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == MENU_DONE) {
            save()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode != Activity.RESULT_OK || data == null) {
            return
        }
        when (requestCode) {
            REQUEST_NAME -> xmlModel.name.set(data.getStringExtra("object"))
            PictureActivity.REQUEST_CODE -> {
                // Presets are stored by their index, as the other logos are.
                logo = data.getIntExtra("picInex", 0).toString()
                xmlModel.iog_object.set(ImageLoader.loadImage(this, logo))
            }
        }
    }

    companion object {
        private const val MENU_DONE = 2
        private const val REQUEST_NAME = 1

        /** The picture screen's room presets (the types after it are scenes and devices). */
        private const val ROOM_PICTURES = 0

        /** A null room opens the screen to add a new room. */
        fun start(context: Context?, room: Room?) {
            context ?: return
            context.startActivity(Intent(context, RoomSettingActivity::class.java).putExtra("object", room))
        }
    }
}
