package com.solmeno.id3.ui.base

import android.content.Intent
import com.solmeno.id3.AppTest
import com.solmeno.id3.ui.module.home.MainActivity
import com.solmeno.id3.ui.module.login.SignInActivity
import com.solmeno.id3.ui.module.room.RoomSettingActivity
import com.solmeno.id3.ui.module.user.SettingActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** The session and the online state as every screen shows them. */
class BaseBindingActivityTest : AppTest() {

    @Test
    fun aRefusedTokenOnAnyScreenGoesThroughHomeToSignIn() {
        seedAccount()
        val main = signIn()
        menu(main)
        clickDialog("Add room")
        val add = follow(main) as RoomSettingActivity
        click(add, "Name")
        answer(add, shadowOf(add).nextStartedActivityForResult.intent, Intent().putExtra("object", "Den"))

        store.dropTokens(EMAIL)   // e.g. the password was reset on another phone
        menu(add, 2)
        // the name screen's start is still on Robolectric's list: wait for the next one
        waitUntil { shadowOf(add).peekNextStartedActivity()?.component?.className == MainActivity::class.java.name }
        val toHome = shadowOf(add).nextStartedActivity
        assertEquals(MainActivity::class.java.name, toHome.component!!.className)
        assertFalse(sdk.isLoginedIn())

        // the home screen is singleTask: it gets the intent, opens sign-in and closes
        deliver(main, toHome)
        assertEquals(SignInActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        assertTrue(main.isFinishing)
    }

    @Test
    fun theTitleShowsTheOfflineMarkWhileTheBrokerIsDown() {
        seedAccount()
        val main = signIn()
        main.titleLogo!!.performClick()
        val settings = follow(main) as SettingActivity
        assertTrue(sdk.isMqttConnected())
        assertNull(settings.titleName!!.compoundDrawables[2])
        assertEquals(0, settings.titleName!!.paddingLeft)

        cloud.dropMqtt()
        waitUntil { !sdk.isMqttConnected() }
        assertNotNull(settings.titleName!!.compoundDrawables[2])
        assertTrue(settings.titleName!!.paddingLeft > 0)
    }
}
