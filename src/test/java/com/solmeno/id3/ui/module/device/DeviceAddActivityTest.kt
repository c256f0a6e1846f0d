/*
 * Drives the add-device screen from the Devices screen that DeviceTestBase opens. One test pairs a
 * motor through the only hub, checks it is listed once, and opens the limit set-up. The other
 * shows that an offline hub keeps the flow on step 2.
 */
package com.solmeno.id3.ui.module.device

import com.solmeno.id3.ui.module.location.backTo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class DeviceAddActivityTest : DeviceTestBase() {
    /**
     * Kept as a field so the pairing test can return to the Devices screen after startAdding.
     */
    private lateinit var manage: DeviceManageActivity

    private fun startAdding(): DeviceAddActivity {
        manage = openManage()
        click(manage, "Add device")
        val add = follow(manage) as DeviceAddActivity
        click(add, "Continue")                      // step 1: roller shade
        return add
    }

    @Test
    fun pairsAMotorThroughTheHubListsItOnceAndOpensTheLimitSetUp() {
        val add = startAdding()
        click(add, "Continue")                      // step 2: the only hub
        click(add, "Two-way")
        click(add, "Pair from hub")
        click(add, "Next")                          // the add-child request
        assertTrue(texts(add).contains("Pairing the device…"))
        waitUntil { texts(add).contains("Paired") }

        val child = store.device("hub-1")!!.getAsJsonArray("childs").map { it.asJsonObject }.last()
        val mac = child.get("mac").asString
        assertEquals(4, store.device("hub-1")!!.getAsJsonArray("childs").size())
        // a hub's child is in the home once: on the Devices screen, and after a re-sync
        backTo(manage)
        // The new child's alias appears on the Devices screen exactly once.
        assertEquals(1, texts(manage).count { it == child.get("deviceAlias").asString })
        sdk.doRequestSyncData().subscribe()
        settle()
        assertEquals(1, sdk.getDeviceListInHome().count { it.mac == mac })
        // Back on the add screen, Next leads to the limit set-up intro.
        click(add, "Next")
        val intro = follow(add) as DeviceSetLimitStepActivity
        click(intro, "Next")
        // The intro's Next starts DevicePositionActivity and no other screen.
        assertEquals(listOf(DevicePositionActivity::class.java.name), started(intro))
    }

    @Test
    fun anOfflineHubIsNotTaken() {
        val add = startAdding()
        store.setOnline("hub-1", false)
        waitUntil { sdk.getDevice("hub-1")?.isOnline == false }
        click(add, "Continue")
        // Continue does not move on; the screen stays on step 2.
        assertTrue(texts(add).contains("Step 2"))
    }
}
