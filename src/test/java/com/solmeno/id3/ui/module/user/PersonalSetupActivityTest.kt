/*
 * Exercises the account screen opened from settings: renaming, a two-step password change and its
 * refusals, signing out, and deleting the account. personalSetup seeds an account, signs in and
 * keeps the home screen in main. backToSignIn needs main, so each test calls personalSetup first.
 */
package com.solmeno.id3.ui.module.user

import android.app.Activity
import android.widget.EditText
import com.draperhome.app.draper.R
import com.solmeno.id3.AppTest
import com.solmeno.id3.ui.module.home.MainActivity
import com.solmeno.id3.ui.module.home.NameActivity
import com.solmeno.id3.ui.module.login.SignInActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class PersonalSetupActivityTest : AppTest() {

    /**
     * Set by personalSetup; backToSignIn hands the next started intent to it.
     */
    private lateinit var main: MainActivity

    private fun personalSetup(): Activity {
        seedAccount()
        main = signIn()
        val settings = openSettings(main)
        click(settings, "Account")
        return follow(settings)
    }

    /** The screen hands over to sign-in through the home screen, which is reached again. */
    private fun backToSignIn(from: Activity): SignInActivity {
        assertTrue(from.isFinishing)
        // The intent that the finished screen started is delivered to the home screen, which must
        // then start SignInActivity.
        deliver(main, shadowOf(from).nextStartedActivity)
        return follow(main) as SignInActivity
    }

    /**
     * Replaces the field's text; a missing view fails at the !!.
     */
    private fun type(activity: Activity, id: Int, text: String) = activity.findViewById<EditText>(id)!!.setText(text)

    @Test
    fun changesTheDisplayName() {
        val personal = personalSetup()
        click(personal, "Name")
        val editor = follow(personal) as NameActivity
        type(editor, R.id.nameEdit, "Annie")
        // menu(..., 2) is the save or next step on each screen these tests drive.
        menu(editor, 2)

        waitUntil { editor.isFinishing }
        // The new name reaches both the stored user and the account screen still open below the
        // editor.
        assertEquals("Annie", store.user(EMAIL)!!.get("nickName").asString)
        assertTrue(texts(personal).toString(), texts(personal).contains("Annie"))
    }

    @Test
    fun changesThePasswordInTwoSteps() {
        val personal = personalSetup()
        click(personal, "Change password")
        val screen = follow(personal) as ChangePasswordActivity
        // The first menu press checks the current password. The second submits the new password,
        // typed twice.
        type(screen, R.id.passwordEditOne, PASSWORD)
        menu(screen, 2)
        type(screen, R.id.passwordEditTwo, "newsecret1")
        type(screen, R.id.passwordEditThree, "newsecret1")
        menu(screen, 2)

        waitUntil { screen.isFinishing }
        assertEquals("newsecret1", store.password(EMAIL))
        // After a successful change, the screen starts MainActivity.
        assertEquals(MainActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
    }

    @Test
    fun wrongOldShortOrUnequalPasswordsAreRefused() {
        val personal = personalSetup()
        click(personal, "Change password")
        val screen = follow(personal) as ChangePasswordActivity
        type(screen, R.id.passwordEditOne, "wrong-one")
        menu(screen, 2)
        // A wrong current password keeps the screen on step one, whose Current password label
        // still shows.
        assertTrue(dialogTexts().contains("The current password is wrong."))
        assertTrue(texts(screen).contains("Current password"))

        type(screen, R.id.passwordEditOne, PASSWORD)
        menu(screen, 2)
        // "short" has five characters, below the eight-character minimum.
        type(screen, R.id.passwordEditTwo, "short")
        type(screen, R.id.passwordEditThree, "short")
        menu(screen, 2)
        assertTrue(dialogTexts().contains("The password needs at least 8 characters."))
        // Two valid but different passwords fail the match check.
        type(screen, R.id.passwordEditTwo, "newsecret1")
        type(screen, R.id.passwordEditThree, "newsecret2")
        menu(screen, 2)
        assertTrue(dialogTexts().contains("The passwords do not match."))
        // After the app settles, the store still holds the old password, so none of the refused
        // attempts changed it.
        settle()
        assertEquals(PASSWORD, store.password(EMAIL))
    }

    @Test
    fun signsOutToSignIn() {
        val personal = personalSetup()
        click(personal, "Sign out")

        backToSignIn(personal)
        // Signing out also clears the SDK's login state.
        assertFalse(sdk.isLoginedIn())
    }

    @Test
    fun aDeletedAccountCannotSignInAgain() {
        val personal = personalSetup()
        click(personal, "Delete account")
        // Deleting asks for confirmation first.
        assertTrue(dialogTexts().toString(), dialogTexts().contains("Your account and all its data will be deleted. Continue?"))
        clickDialog("Delete")
        waitUntil { personal.isFinishing }
        assertNull(store.user(EMAIL))

        val signIn = backToSignIn(personal)
        // The email goes into the phone field. The password is set on the binding's model field
        // rather than typed into a view.
        signIn.binding!!.phoneEdit.setText(EMAIL)
        signIn.binding!!.model!!.passwordField.set(PASSWORD)
        click(signIn, "Sign in")
        // Signing in with the deleted account's details is refused.
        waitUntil { dialogTexts().contains("Wrong account or password") }
    }
}
