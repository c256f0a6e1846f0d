/*
 * Tests the two-step sign-up screen, which sign-in starts for a result. The first step checks the
 * email; the second checks the password and its confirmation. A created account's email comes back
 * to sign-in's field. openSignUp takes the recorded start, checks request code 1, and opens the
 * screen from that intent. submit fills only the fields it is given and presses menu item 2.
 */
package com.solmeno.id3.ui.module.login

import android.content.Intent
import android.view.View
import android.widget.EditText
import com.draperhome.app.draper.R
import com.solmeno.id3.AppTest
import com.solmeno.id3.ui.module.home.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class SignUpActivityTest : AppTest() {
    private val bob = "bob@example.com"

    /** From sign-in's "Sign up" to the sign-up screen; gives both and the intent it was started with. */
    private fun openSignUp(): Triple<SignInActivity, SignUpActivity, Intent> {
        val signIn = launch() as SignInActivity
        click(signIn, "Sign up")
        val started = shadowOf(signIn).nextStartedActivityForResult
        assertEquals(1, started.requestCode)
        // Consuming the matching entry from the plain list keeps a later read of started
        // activities from returning the sign-up start again.
        shadowOf(signIn).nextStartedActivity   // the same start, from the list of all starts
        return Triple(signIn, open(started.intent) as SignUpActivity, started.intent)
    }

    private fun SignUpActivity.submit(username: String? = null, password: String? = null, confirm: String? = null) {
        username?.let { findViewById<EditText>(R.id.usernameEdit)!!.setText(it) }
        password?.let { findViewById<EditText>(R.id.passwordEdit)!!.setText(it) }
        confirm?.let { findViewById<EditText>(R.id.confirmPasswordEdit)!!.setText(it) }
        menu(this, 2)
        // The pause gives the screen's checks time to answer before the next step.
        settle(100)
    }

    @Test
    fun registerFillsSignInAndTheAccountSignsIn() {
        val (signIn, signUp, started) = openSignUp()
        signUp.submit(username = " $bob ")
        // The password layout becoming visible shows that the email step passed.
        waitUntil { signUp.findViewById<View>(R.id.passwordLayout)!!.isShown }

        // a password with edge spaces is sent as typed once the user confirms
        signUp.submit(password = " bob pass 1 ", confirm = " bob pass 1 ")
        // "Yes" accepts the reminder about edge spaces; the other test covers "No".
        clickDialog("Yes")
        waitUntil { dialogTexts().contains("Your account was created.") }
        // The password is stored exactly as typed, with its leading and trailing spaces kept.
        assertEquals(" bob pass 1 ", store.password(bob))
        clickDialog("Got it")
        assertTrue(signUp.isFinishing)

        // answer delivers the sign-up screen's result to sign-in together with the original start,
        // which puts Bob's email in the field.
        answer(signIn, started, shadowOf(signUp).resultIntent)
        assertEquals(bob, signIn.binding!!.phoneEdit.text.toString())
        click(signIn, "Sign in")
        // Sign-in starts the home screen asynchronously, so the test waits for a recorded start
        // before following it.
        waitUntil { shadowOf(signIn).peekNextStartedActivity() != null }
        assertTrue(follow(signIn) is MainActivity)
        assertEquals(bob, sdk.curUser.email)
    }

    @Test
    fun eachStepChecksItsFieldsInOrder() {
        seedAccount()
        val (_, signUp, _) = openSignUp()
        signUp.submit(username = "  ")
        closeMessage("Enter your email address")
        signUp.submit(username = "bob@example")
        closeMessage("Enter a valid email address.")
        signUp.submit(username = EMAIL)
        closeMessage("An account with this email already exists.")
        signUp.submit(username = bob)
        // The password checks below start only after the model's type has become 1.
        waitUntil { signUp.xmlModel.type.get() == 1 }

        signUp.submit(password = "", confirm = "")
        closeMessage("Enter your password")
        signUp.submit(password = "bobpass", confirm = "bobpass")
        // "bobpass" has 7 characters, one short of 8; "bobpass1" has 8 and passes on to the match
        // check.
        closeMessage("The password needs at least 8 characters.")
        signUp.submit(password = "bobpass1", confirm = "bobpass2")
        closeMessage("The passwords do not match.")
        // "No" to the edge-space reminder sends nothing and keeps the form
        signUp.submit(password = "bobpass1 ", confirm = "bobpass1 ")
        clickDialog("No")
        settle()
        assertNull(store.password(bob))
        // Nothing was registered, and the typed password, with its trailing space, stays in the
        // model.
        assertEquals("bobpass1 ", signUp.xmlModel.password.get())
    }
}
