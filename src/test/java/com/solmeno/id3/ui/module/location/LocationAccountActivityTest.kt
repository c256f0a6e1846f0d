/*
 * Tests home sharing from the location setting screen. It covers adding an account by email,
 * revoking shares one at a time, the limit on shared accounts, the checks on typed addresses, and
 * how a shared home looks to the other account. openHome opens the homes list and clicks the edit
 * icon on the given row. Shares are made either through the screen or directly in the store, and
 * each step waits until both the store and the screen agree.
 */
package com.solmeno.id3.ui.module.location

import android.view.View
import com.draperhome.app.draper.R
import com.solmeno.id3.AppTest
import com.solmeno.id3.ui.module.home.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class LocationAccountActivityTest : AppTest() {

    /**
     * row indexes the list's laid-out child views, read after rows has idled the main looper.
     */
    private fun openHome(main: MainActivity, row: Int): LocationSettingActivity {
        val homes = openHomes(main)
        rows(homes).getChildAt(row).findViewById<View>(R.id.secondaryIcon)!!.performClick()
        return follow(homes) as LocationSettingActivity
    }

    @Test
    fun homeIsSharedWithAnotherAccountAndRevoked() {
        val home = seedAccount()
        seedAccount(BOB, PASSWORD)
        val setting = openHome(signIn(), 0)

        click(setting, "Add account")
        val account = follow(setting) as LocationAccountActivity
        type(account, BOB)
        menu(account, 2)
        waitUntil { account.isFinishing }
        // Only the store is checked here; the setting screen shows Bob only after reply delivers
        // the account screen's result.
        assertEquals(listOf(BOB), store.sharedWith(home))
        reply(setting, account)
        waitUntil { texts(setting).contains(BOB) }

        // Bob is the only shared account, so row 0's remove icon revokes him, and it takes effect
        // only after the delete dialog is confirmed.
        rows(setting).getChildAt(0).findViewById<View>(R.id.removeIcon)!!.performClick()
        clickDialog(setting.getString(R.string.delete))
        waitUntil { store.sharedWith(home).isEmpty() }
        waitUntil { !texts(setting).contains(BOB) }
    }

    @Test
    fun twoAccountsAreRevokedOneAfterTheOther() {
        val home = seedAccount()
        val friends = listOf(BOB, "carol@example.com")
        friends.forEach { seedAccount(it, PASSWORD); store.shareHome(home, it) }
        val setting = openHome(signIn(), 0)
        waitUntil { texts(setting).containsAll(friends) }

        // Each pass removes row 0 and then expects the remainder: first only carol, then nobody,
        // so the list must re-read the shares after every delete.
        for (left in listOf(listOf(friends[1]), emptyList())) {
            rows(setting).getChildAt(0).findViewById<View>(R.id.removeIcon)!!.performClick()
            clickDialog(setting.getString(R.string.delete))
            waitUntil { store.sharedWith(home) == left }
            // The filter keeps only the friends' emails among all the screen's texts, so the other
            // labels on the screen do not affect the comparison.
            waitUntil { texts(setting).filter { it in friends } == left }
        }
    }

    @Test
    fun sharingRefusesASixthAccountAndBadAddresses() {
        val home = seedAccount()
        seedAccount(BOB, PASSWORD)
        // friend1 to friend5 fill five share slots, so pressing "Add account" is expected to show
        // the limit message.
        val friends = (1..5).map { "friend$it@example.com" }
        friends.forEach { seedAccount(it, PASSWORD); store.shareHome(home, it) }
        val setting = openHome(signIn(), 0)
        waitUntil { texts(setting).containsAll(friends) }

        click(setting, "Add account")
        closeMessage(setting.getString(R.string.max_limit_user_share))
        // The limit message replaces opening the account screen, so no activity was started.
        assertNull(shadowOf(setting).nextStartedActivity)

        // Row 4 holds friend5, so after it is removed the shares must be the first four, as the
        // last assertion repeats.
        rows(setting).getChildAt(4).findViewById<View>(R.id.removeIcon)!!.performClick()
        clickDialog(setting.getString(R.string.delete))
        waitUntil { store.sharedWith(home).size == 4 && texts(setting).count { it in friends } == 4 }
        click(setting, "Add account")
        val account = follow(setting) as LocationAccountActivity
        // Each input gets its own message in this order: empty, malformed, then an account the
        // home is already shared with.
        for ((typed, message) in listOf(
            "" to R.string.enter_your_email_address,
            "bob@" to R.string.dialog_message_invalid_email,
            friends[0] to R.string.dialog_message_account_exist)) {
            type(account, typed)
            menu(account, 2)
            closeMessage(account.getString(message))
        }
        type(account, "nobody@example.com")
        menu(account, 2)
        closeMessage("Account not found")
        // An address with no account leaves the screen open, and the store still holds exactly the
        // four remaining shares.
        assertFalse(account.isFinishing)
        assertEquals(friends.take(4), store.sharedWith(home))
    }

    @Test
    fun sharedHomeIsReadOnlyForTheOtherAccount() {
        seedAccount()
        // addHome returns the new home as a JSON object whose "code" identifies it in the store
        // and the SDK.
        val lake = store.addHome(EMAIL, "Lake house", null, 0.0, 0.0, false).get("code").asString
        seedAccount(BOB, PASSWORD)
        store.shareHome(lake, BOB)
        val main = signIn(BOB, PASSWORD)

        val homes = openHomes(main)
        assertTrue(texts(homes).contains("Lake house"))
        // partition splits the two rows by whether they show "Lake house", so the test does not
        // depend on the order of the rows.
        val (shared, own) = (0..1).map { rows(homes).getChildAt(it) }.partition { texts(it).contains("Lake house") }
        assertEquals(View.VISIBLE, shared[0].findViewById<View>(R.id.primaryIcon)!!.visibility)
        assertEquals(View.GONE, own[0].findViewById<View>(R.id.primaryIcon)!!.visibility)
        click(homes, "Lake house")
        assertEquals(lake, sdk.currentHome.code)
        backTo(main)
        // After Bob picks the shared home and returns to the home screen, its model's editing flag
        // is expected to be set.
        assertTrue(main.xmlModel.editing.get())

        shared[0].findViewById<View>(R.id.secondaryIcon)!!.performClick()
        val setting = follow(homes) as LocationSettingActivity
        settle()
        val shown = texts(setting)
        assertTrue(shown.toString(), shown.contains("Lake house"))
        // None of the owner's actions are listed for the shared home: delete, add account and add
        // hub.
        assertFalse(shown.contains("Delete home") || shown.contains("Add account") || shown.contains(setting.getString(R.string.add_hub)))
        click(setting, "Name")
        click(setting, "Location")
        // Name and Location can still be clicked, but for a shared home they start no screen.
        assertNull(shadowOf(setting).nextStartedActivity)
    }

    companion object {
        const val BOB = "bob@example.com"
    }
}
