package com.solmeno.id3.ui.module.device.control

import com.solmeno.id3.ui.databinding.ActivityPowerSwitchBinding
import org.junit.Test

class PowerSwitchActivityTest : ControlTest() {

    @Test
    fun switchTurnsOnAndOffAndShowsTheReportedState() {
        seed("type" to 25, "wirelessMode" to 1)
        val screen = reach() as PowerSwitchActivity
        val b = screen.binding as ActivityPowerSwitchBinding

        b.secondButton.performClick()
        waitUntil { cloud("operation") == 1 && screen.powerState == 1 }  // the stand-in, then its answer

        b.firstButton.performClick()
        waitUntil { cloud("operation") == 0 && screen.powerState == 0 }

        // switched at the wall: the screen follows the report (the device repeats it until heard;
        // MQTT reports are sent at most once)
        waitUntil { store.setState(mac, "operation", 1); settle(200); screen.powerState == 1 }
    }
}
