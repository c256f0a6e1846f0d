package com.solmeno.id3.ui.module.login

import com.solmeno.id3.AppTest
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class SignInActivityTest : AppTest() {

    @Test
    fun signInReachesHomeWithTheAccountsData() {
        val home = seedAccount()
        val room = store.addRoom(home, "Kitchen")
        store.addDevice(home, null, "hub-1", "02000001", true)
        store.addDevice(home, "hub-1", "motor-1", "1", false)
        store.addToRoom(room, "motor-1")

        val main = signIn()

        waitUntil { texts(main).contains("Kitchen") }
        assertTrue(texts(main).toString(), texts(main).contains("1 device"))
    }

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
        attempt(EMAIL, "secret124", "Wrong account or password")

        assertFalse(sdk.isLoginedIn())
        assertNull(shadowOf(signIn).nextStartedActivity)
    }
}
