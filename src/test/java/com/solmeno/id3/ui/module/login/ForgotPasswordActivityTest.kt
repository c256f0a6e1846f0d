/*
 * Tests the forgot-password screen opened from sign-in's link. A known email with spaces around it
 * is sent one mail, and the stored password changes. Empty, malformed and unknown addresses each
 * get their own message and send no mail. submit fills the email field and presses menu item 2.
 */
package com.solmeno.id3.ui.module.login

import android.widget.EditText
import com.draperhome.app.draper.R
import com.solmeno.id3.AppTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class ForgotPasswordActivityTest : AppTest() {

    private fun openForgot(): ForgotPasswordActivity {
        val signIn = launch()
        click(signIn, "Forgot password?")
        return follow(signIn) as ForgotPasswordActivity
    }

    private fun ForgotPasswordActivity.submit(email: String) {
        findViewById<EditText>(R.id.emailEdit)!!.setText(email)
        menu(this, 2)
    }

    @Test
    fun resetRequestMailsTheAccountANewPassword() {
        seedAccount()
        val forgot = openForgot()
        // The mail goes to the bare EMAIL, so the spaces around the address are expected to be
        // trimmed before sending.
        forgot.submit(" $EMAIL ")
        waitUntil { dialogTexts().contains("An email to reset your password was sent.") }

        assertEquals(1, store.mails.size)
        assertTrue(store.mails[0], store.mails[0].startsWith("To $EMAIL:"))
        assertNotEquals(PASSWORD, store.password(EMAIL))
        clickDialog("Got it")
        // Dismissing the success dialog closes the screen.
        assertTrue(forgot.isFinishing)
    }

    @Test
    fun emptyInvalidOrUnknownEmailIsRefused() {
        val forgot = openForgot()
        forgot.submit("")
        closeMessage("Enter your email address")
        forgot.submit("ann.example.com")
        closeMessage("Enter a valid email address.")
        // This test seeds no account, so EMAIL is unknown here.
        forgot.submit(EMAIL)
        closeMessage("No such account")
        assertTrue(store.mails.isEmpty())
    }
}
