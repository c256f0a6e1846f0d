/*
 * Checks that the integration screen, whether reached from the home screen's "Integration" entry
 * or from settings, shows the signed-in email, and that "Link" hands that email to a chooser
 * intent.
 */
package com.solmeno.id3.ui.module.integration

import android.content.Intent
import com.solmeno.id3.AppTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class SystemIntegrationActivityTest : AppTest() {

    @Test
    fun integrationFromMainAndSettingsShowsTheAccountAndLinksIt() {
        seedAccount()
        val main = signIn()
        click(main, "Integration")
        assertTrue(texts(follow(main)).contains(EMAIL))

        val settings = openSettings(main)
        click(settings, "System integration")
        val screen = follow(settings) as SystemIntegrationActivity
        assertTrue(texts(screen).contains(EMAIL))
        click(screen, "Link")
        // Started activities are drained until one is a chooser, skipping any earlier starts; the
        // sequence ends at null, and first then throws if no chooser was found.
        val chooser = generateSequence { shadowOf(screen).nextStartedActivity }.first { it.action == Intent.ACTION_CHOOSER }
        assertEquals(EMAIL, chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT))
    }
}
