/*
 * Checks which screen the app opens when it starts again after a sign-in. A stored session leads
 * to the home screen with the same email, and tokens the store has dropped lead to the sign-in
 * screen. Each test seeds, signs in, calls restart, and then checks the activity that launch
 * returns.
 */
package com.solmeno.id3.ui.module.login

import com.solmeno.id3.AppTest
import com.solmeno.id3.ui.module.home.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

class WelcomeActivityTest : AppTest() {

    /** The next start of the app: nothing of the last run is left but what it stored. */
    private fun restart() {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        // Pops every activity start that signIn queued, so that what launch reads afterwards comes
        // only from the restarted app.
        while (app.nextStartedActivity != null) continue
        sdk.init(RuntimeEnvironment.getApplication())
    }

    @Test
    fun restartWithAStoredSessionOpensHome() {
        seedAccount()
        signIn()
        restart()

        val next = launch()
        assertTrue(next.javaClass.name, next is MainActivity)
        assertEquals(EMAIL, sdk.curUser.email)
        assertEquals(EMAIL, sdk.loginInfo[0])
    }

    @Test
    fun restartWithATokenTheCloudRefusesOpensSignIn() {
        seedAccount()
        signIn()
        store.dropTokens(EMAIL)
        restart()

        val next = launch()
        assertTrue(next.javaClass.name, next is SignInActivity)
        assertFalse(sdk.isLoginedIn())
    }
}
