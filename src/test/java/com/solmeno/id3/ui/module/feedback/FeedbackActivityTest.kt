/*
 * Drives the feedback screen, opened from settings, and checks four things: a typed description
 * and picked pictures survive closing and reopening the screen; a picture's preview can remove it;
 * Send wraps a mail intent carrying the text and every attachment in a chooser; and the photo grid
 * stops at nine. openFeedback clears the signed-in user's disk cache before the screen is built,
 * so each test starts with no draft. attach takes the controller rather than the activity, because
 * it stops the screen before the picker's result arrives and restarts it after.
 */
package com.solmeno.id3.ui.module.feedback

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import android.widget.EditText
import com.blankj.utilcode.util.CacheDiskUtils
import com.draperhome.app.draper.R
import com.solmeno.id3.AppTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.io.File

class FeedbackActivityTest : AppTest() {

    /** Feedback from the settings screen, under a controller so the screen can be left and returned to. */
    private fun openFeedback(): ActivityController<FeedbackActivity> {
        val settings = openSettings(signIn())
        // utilcode keeps its disk caches in a static map, across tests: start from no draft, as a new install
        CacheDiskUtils.getInstance(sdk.curUser.userCode.replace("-", "")).clear()
        click(settings, "Feedback")
        // The screen is built from the intent settings actually started, so it gets whatever that
        // intent carries. setup runs it through create, start and resume.
        return Robolectric.buildActivity(FeedbackActivity::class.java, shadowOf(settings).nextStartedActivity).setup()
    }

    /**
     * Counts the grid's cells, the add cell included. One picture gives 2, and nine pictures give
     * 9 because the add cell is then gone.
     */
    private fun cells(feedback: FeedbackActivity) = feedback.binding!!.photoList.adapter!!.itemCount

    private fun description(feedback: FeedbackActivity) = feedback.findViewById<EditText>(R.id.editText)!!

    /** Picks a picture from the library; the screen is left for the picker and returned to. */
    private fun attach(screen: ActivityController<FeedbackActivity>, name: String) {
        val feedback = screen.get()
        feedback.showMoreMenu()
        // The options dialog is posted to the main looper, so idling lets it show before its item
        // is clicked.
        shadowOf(Looper.getMainLooper()).idle()
        clickDialog("Photo library")
        val pick = shadowOf(feedback).nextStartedActivityForResult
        val photo = File(RuntimeEnvironment.getApplication().filesDir, name)
        // Writes a real 8×8 PNG into the app's files dir, so a file Uri can point at an image that
        // decodes.
        photo.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        // The result is delivered while the screen is stopped and the screen is restarted
        // afterwards, the same order as with a real picker.
        screen.pause().stop()
        answer(feedback, pick.intent, Intent().setData(Uri.fromFile(photo)))
        screen.restart().start().resume()
    }

    @Test
    fun theDraftIsKeptAndAnAttachmentPreviewedAndRemoved() {
        seedAccount()
        val first = openFeedback()
        description(first.get()).setText("The shade stops halfway.")
        attach(first, "a.png")
        // One picture plus the add cell.
        assertEquals(2, cells(first.get()))
        first.pause().stop().destroy()

        // This screen is built without the settings intent, so the text and the picture can only
        // come from what the first screen saved.
        val again = Robolectric.buildActivity(FeedbackActivity::class.java).setup()
        val feedback = again.get()
        assertEquals("The shade stops halfway.", description(feedback).text.toString())
        assertEquals(2, cells(feedback))
        // Tapping the first cell, the picture, opens its preview for a result.
        feedback.binding!!.photoList.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val preview = shadowOf(feedback).nextStartedActivityForResult
        val media = open(preview.intent)
        // The preview's menu entry 2 removes the picture. Its result intent is handed back while
        // the feedback screen is stopped.
        menu(media, 2)
        again.pause().stop()
        answer(feedback, preview.intent, shadowOf(media).resultIntent)
        again.restart().start().resume()
        // Only the add cell is left.
        assertEquals(1, cells(feedback))
    }

    @Test
    fun sendsAMailWithTheAttachmentsAndOffersToCleanTheDraft() {
        seedAccount()
        val screen = openFeedback()
        val feedback = screen.get()
        description(feedback).setText("The shade stops halfway.")
        attach(screen, "a.png")
        attach(screen, "b.png")
        // With a description and two pictures, Send starts a chooser for a result.
        click(feedback, "Send")

        val chooser = shadowOf(feedback).nextStartedActivityForResult
        assertEquals(Intent.ACTION_CHOOSER, chooser.intent.action)
        @Suppress("DEPRECATION")
        val mail = chooser.intent.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("The shade stops halfway.", mail.getStringExtra(Intent.EXTRA_TEXT))
        // One stream Uri for each attached picture: 2 here.
        assertEquals(2, mail.getParcelableArrayListExtra<Uri>(Intent.EXTRA_STREAM)!!.size)
        // Sending also uploads the app log to the store. Waiting for it keeps that upload from
        // overlapping the steps that follow.
        waitUntil { store.logs.any { it.contains("app log") } }

        screen.pause().stop()
        // Returning from the chooser cancelled is what brings up the offer to discard the draft.
        answer(feedback, chooser.intent, null, android.app.Activity.RESULT_CANCELED)
        screen.restart().start().resume()
        assertTrue(dialogTexts().toString(), dialogTexts().contains("Discard this feedback?"))
        clickDialog("Yes")
        assertTrue(feedback.isFinishing)
        screen.pause().stop().destroy()
        // A fresh screen shows an empty description and only the add cell, which proves Yes
        // removed the saved draft.
        val again = Robolectric.buildActivity(FeedbackActivity::class.java).setup().get()
        assertEquals("", description(again).text.toString())
        assertEquals(1, cells(again))
    }

    @Test
    fun nineAttachmentsHideTheAddCell() {
        seedAccount()
        val screen = openFeedback()
        // After nine pictures the add cell is hidden, so the count is 9, not 10.
        for (i in 1..9) attach(screen, "p$i.png")
        assertEquals(9, cells(screen.get()))
    }
}
