/*
 * Checks that sign-in shows its messages for a blank email, a malformed email, a missing password
 * and a wrong password, and that none of these signs in or starts another screen. attempt sets the
 * email through the binding and the password through the model's field.
 */
package com.solmeno.id3.ui.module.login

import com.solmeno.id3.AppTest
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class SignInActivityTest : AppTest() {

    @Test
    fun checksAndAWrongPasswordKeepTheUserOnSignIn() {
        seedAccount()
        val signIn = launch() as SignInActivity
        fun attempt(email: String, password: String, message: String) {
            signIn.binding!!.phoneEdit.setText(email)
            signIn.xmlModel.passwordField.set(password)
            click(signIn, "Sign in")
            closeMessage(message)
        }
        attempt("  ", PASSWORD, "Enter your email address")
        attempt("ann@", PASSWORD, "Enter a valid email address.")
        attempt(EMAIL, "", "Enter your password")
        // A password other than the seeded one fails at the account check, after all the field
        // checks have passed.
        attempt(EMAIL, "secret124", "Wrong account or password")

        assertFalse(sdk.isLoginedIn())
        assertNull(shadowOf(signIn).nextStartedActivity)
    }
}
