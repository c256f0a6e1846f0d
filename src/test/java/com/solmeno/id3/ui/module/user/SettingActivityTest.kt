/*
 * Checks the settings screen after sign-in: it shows the user and the app version, and each row
 * starts its own screen. It also checks that the hub badge depends on the hub's firmware, and that
 * the Upload log row sends logs and appears only while the debug flag is on.
 */
package com.solmeno.id3.ui.module.user

import android.view.View
import com.solmeno.id3.AppTest
import com.solmeno.id3.sdk.utils.Utils
import com.solmeno.id3.ui.databinding.ActivitySettingBindingImpl
import com.solmeno.id3.ui.module.feedback.FeedbackActivity
import com.solmeno.id3.ui.module.getui.PushMessagesActivity
import com.solmeno.id3.ui.module.integration.SystemIntegrationActivity
import com.solmeno.id3.ui.module.location.LocationManageActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

class SettingActivityTest : AppTest() {

    @Test
    fun settingsShowTheUserAndLeadToEachScreen() {
        seedAccount()
        val settings = openSettings(signIn())

        assertTrue(texts(settings).toString(), texts(settings).containsAll(listOf("ann", EMAIL, "1.0.0")))
        val rows = mapOf(
            "Account" to PersonalSetupActivity::class.java, "Location" to LocationManageActivity::class.java,
            "System integration" to SystemIntegrationActivity::class.java, "About" to AboutActivity::class.java,
            "Feedback" to FeedbackActivity::class.java, "Messages" to PushMessagesActivity::class.java
        )
        // Robolectric's nextStartedActivity removes the intent it returns, so each row is matched
        // only against the start its own click caused.
        for ((row, screen) in rows) {
            click(settings, row)
            assertEquals(row, screen.name, shadowOf(settings).nextStartedActivity.component!!.className)
        }
        // Tapping the user's name opens a dialog that offers camera and library choices.
        click(settings, "ann")
        assertTrue(dialogTexts().toString(), dialogTexts().containsAll(listOf("Take photo", "Photo library")))
    }

    @Test
    fun uploadsTheLogsAndBadgesAnOutdatedHub() {
        val home = seedAccount()
        // A hub given fwVersion 0.6.5 makes the arrow badge show. The hub in the third test, added
        // without fwVersion, shows none.
        store.addDevice(home, null, "hub-1", "02000001", true).addProperty("fwVersion", "0.6.5")
        store.addDevice(home, null, "curtain-1", "22000000", false)
        val settings = openSettings(signIn())
        val binding = (settings as SettingActivity).binding as ActivitySettingBindingImpl
        assertEquals(View.VISIBLE, binding.arrowImage.visibility)

        click(settings, "Upload log")
        // Two uploads are expected: the app log first, then one naming both devices.
        waitUntil { store.logs.size == 2 }
        assertTrue(store.logs[0], store.logs[0].contains("app log"))
        assertTrue(store.logs[1], store.logs[1].contains("hub-1") && store.logs[1].contains("curtain-1"))
        waitUntil { ShadowToast.getTextOfLatestToast() == "Success" }
    }

    @Test
    fun upToDateHubsGetNoBadgeAndReleaseBuildsNoLogRow() {
        val home = seedAccount()
        store.addDevice(home, null, "hub-1", "02000001", true)
        val main = signIn()
        Utils.setDebug(false)  // as App sets it in a build that isn't debuggable
        // The debug flag is turned off before settings opens, and the screen is then built without
        // the Upload log row.
        val settings = openSettings(main)

        val binding = (settings as SettingActivity).binding as ActivitySettingBindingImpl
        assertEquals(View.GONE, binding.arrowImage.visibility)
        assertFalse(texts(settings).contains("Upload log"))
    }

    @Test
    fun aboutShowsTheVersionNameAndCode() {
        seedAccount()
        val settings = openSettings(signIn())
        click(settings, "About")

        val about = follow(settings)
        // The version name 1.0.0 and code 1 appear together in one line.
        assertTrue(texts(about).toString(), texts(about).contains("Version 1.0.0 (1)"))
    }
}
