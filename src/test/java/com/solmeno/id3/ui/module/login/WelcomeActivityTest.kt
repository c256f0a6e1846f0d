package com.solmeno.id3.ui.module.login

import android.Manifest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class WelcomeActivityTest {

    @Test
    fun launcherWithoutSessionEndsOnSignIn() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val welcome = Robolectric.buildActivity(WelcomeActivity::class.java).setup().get()

        shadowOf(welcome.mainLooper).idleFor(Duration.ofSeconds(3))

        val next = shadowOf(welcome).nextStartedActivity
        assertEquals(SignInActivity::class.java.name, next.component?.className)
        assertTrue(welcome.isFinishing)
        val signIn = Robolectric.buildActivity(SignInActivity::class.java, next).setup().get()
        assertTrue(signIn.binding!!.phoneEdit.isShown)
    }
}
