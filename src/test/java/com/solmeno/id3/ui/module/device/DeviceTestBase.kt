package com.solmeno.id3.ui.module.device

import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.draperhome.app.draper.R
import org.robolectric.Shadows.shadowOf
import com.solmeno.id3.AppTest

/** A home with a Kitchen, a hub and two motors on it (one in the Kitchen, one unassigned). */
abstract class DeviceTestBase : AppTest() {
    lateinit var home: String
    lateinit var kitchen: String

    fun seedHome() {
        home = seedAccount()
        kitchen = store.addRoom(home, "Kitchen")
        store.addDevice(home, null, "hub-1", "02000001", true)
        store.addDevice(home, "hub-1", "motor-1", "1", false).addProperty("deviceAlias", "Left shade")
        store.addDevice(home, "hub-1", "motor-2", "1", false).addProperty("deviceAlias", "Right shade")
        store.addDevice(home, "hub-1", "motor-3", "1", false).addProperty("deviceAlias", "Door shade")
        for (m in listOf("motor-1", "motor-2", "motor-3")) {
            store.setState(m, "wirelessMode", 1)
            store.setState(m, "type", 1)
        }
        store.addToRoom(kitchen, "motor-1")
        store.addToRoom(kitchen, "motor-2")
    }

    /** From the app's start: the home screen, then its device management. */
    fun openManage(): DeviceManageActivity {
        seedHome()
        val main = signIn()
        click(main, "Devices")
        return follow(main) as DeviceManageActivity
    }

    /** Device management, then a device's settings (a tap on its row). */
    fun openSettings(name: String = "Left shade"): DeviceSettingActivity {
        val manage = openManage()
        settingsIcon(manage, name)
        return follow(manage) as DeviceSettingActivity
    }

    /** Taps the settings icon on the row of the device called [name]. */
    fun settingsIcon(manage: DeviceManageActivity, name: String) {
        val list = manage.findViewById<RecyclerView>(R.id.recyclerView)!!
        for (i in 0 until list.childCount) {
            val row = list.getChildAt(i)
            if (texts(row).contains(name)) row.findViewById<View>(R.id.actionView)!!.performClick()
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    fun alias(mac: String): String? = store.device(mac)?.get("deviceAlias")?.asString
}
