/*
 * Shows one room as a popup card with a vertical seek bar and three buttons, and reports chosen
 * positions through the optional callback. The data binding is inflated once at construction. The
 * first call to show() builds the popup around createView(), so later calls reuse the same popup
 * and model. The callback receives the seek bar's progress when a drag ends, or -1 when the left
 * button is tapped. The settings button opens RoomSettingActivity and closes the popup unless the
 * room is flagged disabled.
 */
package com.solmeno.id3.ui.module.room

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import com.solmeno.id3.sdk.data.Room
import com.solmeno.id3.ui.databinding.LayoutRoomControlBinding
import com.solmeno.id3.ui.module.home.xmlmodel.RoomItemXmlModel
import com.solmeno.id3.ui.view.DeviceVerticalSeekBar
import com.draperhome.app.draper.R
import androidx.databinding.DataBindingUtil as BindingInflater
import unnamed.DeviceUtils
import unnamed.PopupBuilder

class RoomControlPanel(private val context: Activity, private val room: Room, private val callback: ((position: Int) -> Unit)?){
    /**
     * Null until the first show(); onFoldClick and openSetting dismiss it only if it already
     * exists.
     */
    var popup: PopupBuilder?=null
    var binding: LayoutRoomControlBinding?=null

    init{
        inflateBinding()
    }

    fun inflateBinding(){
        // Inflated with no parent, so the root stays detached until createView hands it to the
        // popup as content view.
        binding = BindingInflater.inflate(LayoutInflater.from(context), R.layout.layout_room_control, null, false)
    }

    fun show(){
        if(popup == null){
            popup = PopupBuilder.create(context)
                .setFocusable(false)
                .setOutsideTouchable(false)
                .setDimBackground(true)
                .setClippingEnabled(true)
                .setContentView(createView())
        }
        popup?.show()
    }

    fun createView(): View{
        val xmlModel = RoomItemXmlModel()
        // Unassigned rooms are marked disabled, which makes onSettingClick ignore the settings
        // button.
        xmlModel.disabled.set(DeviceUtils.isUnassignedRoom(context, room))
        xmlModel.nameText.set(room.name)
        xmlModel.controlClickListener = View.OnClickListener { view -> onSettingClick(xmlModel, view) }
        xmlModel.leftClickListener = View.OnClickListener { view -> onFavoriteClick(view) }
        xmlModel.rightClickListener = View.OnClickListener { view -> onFoldClick(view) }
        xmlModel.max.set(50)
        xmlModel.valueText.set("50%")
        xmlModel.progressChangedListener = object: DeviceVerticalSeekBar.OnProgressChangedListener{
            override fun onProgressChanged(seekBar: DeviceVerticalSeekBar?) {
                // A null seek bar counts as progress 0.
                val progress = seekBar?.getProgress() ?: 0
                xmlModel.max.set(progress)
                xmlModel.valueText.set(DeviceUtils.getPositionPercentText(context, progress))
            }

            override fun onStartTrackingTouch(seekBar: DeviceVerticalSeekBar?) {
            }

            // report the final position once the user lets go
            override fun onStopTrackingTouch(seekBar: DeviceVerticalSeekBar?) {
                // Only the release reports a value, so a drag that ends at 70 sends one callback
                // with 70 rather than one per intermediate step.
                callback?.invoke(seekBar?.getProgress() ?: 0)
            }
        }
        xmlModel.on.set(DeviceUtils.isCurrentHomeShared())
        binding?.setModel(xmlModel)
        return binding!!.root
    }

    companion object {
        fun RoomControlPanel.onSettingClick(xmlModel: RoomItemXmlModel, view: View){
            if(!xmlModel.disabled.get()){
                openSetting()
            }
        }

        fun RoomControlPanel.onFavoriteClick(view: View){
            callback?.invoke(-1)
        }

        fun RoomControlPanel.onFoldClick(view: View){
            popup?.dismiss()
        }
    }

    fun openSetting(){
        RoomSettingActivity.start(context, room)
        popup?.dismiss()
    }
}
