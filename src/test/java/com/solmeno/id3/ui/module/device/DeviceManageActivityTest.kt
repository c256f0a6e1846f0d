package com.solmeno.id3.ui.module.device

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class DeviceManageActivityTest : DeviceTestBase() {

    @Test
    fun listsDevicesByRoomReordersOpensSettingsAndAdds() {
        val manage = openManage()
        // unassigned first, then each room with its devices
        val shown = texts(manage).filter { it in listOf("Unassigned", "Kitchen", "Left shade", "Right shade", "Door shade") }
        assertEquals(listOf("Unassigned", "Door shade", "Kitchen", "Left shade", "Right shade"), shown)

        // drag "Right shade" above "Left shade": the room's new order goes to the cloud
        manage.onItemMove2(4, 3)
        waitUntil { store.roomDevices(kitchen) == listOf("motor-2", "motor-1") }
        // a move across the Kitchen header: the header in the range is skipped, not cast
        manage.onItemMove2(1, 3)
        answered()
        assertEquals(listOf("motor-2", "motor-1"), store.roomDevices(kitchen))

        settingsIcon(manage, "Left shade")
        assertEquals(listOf(DeviceSettingActivity::class.java.name), started(manage))
        click(manage, "Add device")
        assertEquals(listOf(DeviceAddActivity::class.java.name), started(manage))
    }

    @Test
    fun addingWithEveryHubOfflineIsRefused() {
        val manage = openManage()
        store.setOnline("hub-1", false)
        waitUntil { sdk.getDevice("hub-1")?.isOnline == false }
        click(manage, "Add device")
        assertEquals(emptyList<String>(), started(manage))
        assertTrue(dialogTexts().toString(), dialogTexts().any { it.contains("offline", true) })
    }
}
