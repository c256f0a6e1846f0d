package com.solmeno.id3.ui.module.device

import android.app.Activity
import android.content.Intent
import android.view.View
import com.solmeno.id3.sdk.data.Device
import com.solmeno.id3.sdk.data.Room
import com.solmeno.id3.ui.base.BaseBindingActivity
import com.solmeno.id3.ui.databinding.ActivityDeviceSetLimitStepBinding
import com.solmeno.id3.ui.module.device.xmlmodel.DeviceSetLimitStepXmlModel
import com.draperhome.app.draper.R

/**
 * Opening page of limit setting for a device just added whose limits are not set. Its one button
 * starts the limit wizard (direction, open and close positions), which ends in the device's
 * settings; the room given is passed along to them.
 */
class DeviceSetLimitStepActivity : BaseBindingActivity<ActivityDeviceSetLimitStepBinding>() {
    private var device: Device? = null
    private var room: Room? = null
    private val xmlModel: DeviceSetLimitStepXmlModel by lazy { DeviceSetLimitStepXmlModel() }

    override fun getLayoutId(): Int = R.layout.activity_device_set_limit_step

    override fun initView() {
        device = intent.getSerializableExtra("object") as Device?
        room = intent.getSerializableExtra("extra") as Room?
        title = getString(R.string.title_set_limits)
    }

    override fun initData() {
        xmlModel.startClick = View.OnClickListener {
            DevicePositionActivity.start(this, device, room)
            finish()
        }
        binding?.setModel(xmlModel)
    }

    companion object {
        fun start(activity: Activity, device: Device?, room: Room?) {
            val intent = Intent(activity, DeviceSetLimitStepActivity::class.java)
            intent.putExtra("object", device)
            intent.putExtra("extra", room)
            activity.startActivity(intent)
        }
    }
}
