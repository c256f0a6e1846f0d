/*
 * Checks the push-message flow end to end. A notification handed to PushIntentService is stored in
 * the signed-in user's PushDataBase, posted on the default EventBus as a PushMessage, and shown as
 * a badge next to the home screen's logo. The messages screen then lists stored messages newest
 * first and opens one. closeMessages runs after every test, and mid-test to act as an app restart:
 * it closes the shared database and clears the static instance.
 */
package com.solmeno.id3.ui.module.getui

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import com.igexin.sdk.GTIntentService
import com.igexin.sdk.message.GTNotificationMessage
import com.solmeno.id3.AppTest
import com.solmeno.id3.ui.view.BadgeView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import unnamed.PushMessage

class PushMessagesActivityTest : AppTest() {

    @After
    fun closeMessages() {
        // PushDataBase.instance is static. Without closing and nulling it, one test's database
        // would carry into the next, and getInstance would not open a fresh one.
        PushDataBase.instance?.close()
        PushDataBase.instance = null
    }

    /**
     * Reads every stored message from the signed-in user's database.
     */
    private fun stored() = PushDataBase.getInstance(RuntimeEnvironment.getApplication(), sdk.curUser.userCode).pushDao().getAll()

    /** The push service hands a notification to the app's receiver. */
    private fun push(id: String, title: String, body: String) {
        val message = GTNotificationMessage(id, "task-$id", "app-1", "client-1", "com.draperhome.app.draper", title, body)
        val intent = Intent().putExtra(GTIntentService.EXTRA_NOTIFICATION, message)
        // startCommand runs the service on the intent the push SDK would deliver.
        Robolectric.buildService(PushIntentService::class.java, intent).create().startCommand(0, 1)
        // Storing may finish later, so push returns only once a message with this id is in the
        // database.
        waitUntil { stored().any { it.messageId == id } }
    }

    /**
     * got collects each PushMessage posted while the listener is registered.
     */
    class Listener {
        val got = ArrayList<PushMessage>()
        @Subscribe
        fun on(message: PushMessage) {
            got.add(message)
        }
    }

    @Test
    fun anArrivingMessageIsKeptAnnouncedAndBadged() {
        seedAccount()
        val main = signIn()
        val listener = Listener()
        EventBus.getDefault().register(listener)
        try {
            push("m1", "Storm warning", "Close the awnings.")
            waitUntil { listener.got.isNotEmpty() }
        } finally {
            // Unregistered in finally, so a failed wait never leaves the listener on the default
            // bus for later tests.
            EventBus.getDefault().unregister(listener)
        }

        assertEquals("Storm warning", listener.got[0].push.title)
        assertEquals(listOf("Close the awnings."), stored().map { it.content })
        val logo = main.titleLogo!!.parent as ViewGroup
        // The badge is a BadgeView added beside the title logo in the same parent. It turning
        // visible marks the unread message.
        waitUntil { (0 until logo.childCount).map { logo.getChildAt(it) }.any { it is BadgeView && it.visibility == View.VISIBLE } }
    }

    @Test
    fun messagesAreListedNewestFirstKeptAndOpened() {
        seedAccount()
        val main = signIn()
        push("m1", "Storm warning", "Close the awnings.")
        // A short pause makes the two arrivals differ in time, so the order between them is
        // decided.
        Thread.sleep(5)
        push("m2", "Hub updated", "Firmware 0.7.0 is installed.")
        closeMessages()   // the app starts again: the database is opened anew

        val settings = openSettings(main)
        click(settings, "Messages")
        val list = follow(settings)
        waitUntil { texts(list).contains("Storm warning") }
        val shown = texts(list)
        // Hub updated must be present and must come before Storm warning, which means newest
        // first.
        assertTrue(shown.toString(), shown.indexOf("Hub updated") in 0 until shown.indexOf("Storm warning"))

        click(list, "Storm warning")
        val message = follow(list)
        assertTrue(texts(message).toString(), texts(message).containsAll(listOf("Storm warning", "Close the awnings.")))
    }
}
