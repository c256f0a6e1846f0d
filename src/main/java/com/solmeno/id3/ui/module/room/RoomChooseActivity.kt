/*
 * Lists the home's rooms, checks the room passed in the launch intent, and reports the user's
 * pick. If the static roomSelectListener is set, a pick shows a loading dialog and goes to that
 * listener. The caller then answers through sharedNotifier: ok closes the screen, and fail
 * restores the selection and shows the error. Without a listener, the pick is returned as the
 * activity result.
 */
package com.solmeno.id3.ui.module.room

import android.app.Activity
import android.content.Intent
import android.view.View

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.solmeno.id3.sdk.data.Room
import com.solmeno.id3.ui.app.Noti
import com.solmeno.id3.ui.base.BaseSingleRecyclerViewActivity
import com.solmeno.id3.ui.base.BaseXmlModel
import com.solmeno.id3.ui.databinding.ActivityRoomChooseBinding
import com.solmeno.id3.ui.module.room.xmlmodel.RoomChooseItemXmlModel
import com.solmeno.id3.ui.view.CustomDialog
import com.draperhome.app.draper.R

import unnamed.ContextUtils
import unnamed.ImageLoader

class RoomChooseActivity : BaseSingleRecyclerViewActivity<ActivityRoomChooseBinding>() {

    var selectedRoom: Room? = null

    override fun getItemLayoutId(): Int {
        return R.layout.item_room_choose
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_room_choose
    }

    override fun getRecyclerView(): RecyclerView {
        return binding?.recyclerView!!
    }

    override fun createLayoutManager(): RecyclerView.LayoutManager {
        return LinearLayoutManager(this)
    }

    override fun createItemModel(position: Int, item: Any?, view: ViewDataBinding): BaseXmlModel {
        val model = RoomChooseItemXmlModel()
        if (item is Room) {
            model.title.set(item.name)
            model.image.set(ImageLoader.loadImage(this, item.logo))

            // This uses Room's equals, so the check mark follows however Room defines equality.
            if (item == selectedRoom) {
                model.checkIcon.set(ContextUtils.getDrawable(this, R.drawable.ic_cb_checked))
            } else {
                model.checkIcon.set(null)
            }
            model.itemClick = View.OnClickListener {
                selectRoom(item)
            }

            // The last item has no divider
            if (position == adapter.itemCount - 1) {
                model.showDivider.set(false)
            } else {
                model.showDivider.set(true)
            }
        }
        return model
    }

    override fun readIntentExtras() {
        selectedRoom = intent.getSerializableExtra("object") as Room?
    }

    override fun onStart() {
        super.onStart()
        // The list is reloaded from the SDK on every start, including when the user returns to
        // this screen.
        adapter.setData(id3Sdk.roomListInHome)
        // The latest started instance claims the static slots, and onDestroy checks this before it
        // clears them.
        owner = this
        notifier = object : Noti {
            override var ok: (() -> Unit)? = { dismissAndFinish() }
            // selectRoom has already replaced selectedRoom, so it is reset to the launch value
            // here; otherwise a second tap on the failed room would be ignored.
            override var fail: ((String?) -> Unit)? = { error ->
                readIntentExtras()
                showError(error)
            }
        }
    }

    override fun onReady() {}

    override fun onStop() {
        super.onStop()
    }

    fun selectRoom(room: Room?) {
        // Tapping the room that is already selected does nothing, so the listener or result is not
        // sent twice.
        if (room == this.selectedRoom) {
            return
        }
        this.selectedRoom = room
        if (roomSelectListener != null) {
            showDefaultLoading()
            roomSelectListener?.invoke(room)
        } else {
            val intent = Intent().apply {
                // The result uses the same key that readIntentExtras reads, so a caller can pass
                // it back in on the next launch.
                putExtra("object", room)
            }
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
    }

    fun showError(error: String?) {
        hideLoadingDialog()
        CustomDialog.showMessage(this, error)
    }

    fun dismissAndFinish() {
        hideLoadingDialog()
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Both are static, so they are cleared here when this is the latest screen, unless it is
        // recreated for a configuration change, and no longer point at this closed screen. Each
        // new launch needs roomSelectListener set again.
        if (owner === this && !isChangingConfigurations) {
            owner = null
            notifier = null
            roomSelectListener = null
        }
    }

    companion object {

        private var notifier: Noti? = null

        private var owner: RoomChooseActivity? = null

        /**
         * This is read-only for outside code and is null when no instance holds the slot.
         */
        val sharedNotifier: Noti?
            get() = notifier

        /**
         * onDestroy clears this, so it must be set again before each launch.
         */
        var roomSelectListener: ((Room?) -> Unit)? = null

    }

}
