/*
 * Covers changing the user's photo from settings. A 600×400 red PNG, taken from the library or,
 * once CAMERA is granted, from the camera, goes through PictureCropActivity, whose result names
 * the cropped file. The upload that follows must set the new logo in the store, in the settings
 * model and on the SDK's user. cropAndReturn must be called right after settings has started the
 * crop screen, because it takes the next activity started for a result.
 */
package com.solmeno.id3.ui.module.home

import android.Manifest
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import com.solmeno.id3.AppTest
import com.solmeno.id3.ui.module.user.SettingActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.io.OutputStream
import java.time.Duration

/**
 * Native graphics gives real bitmap encoding and decoding, so the cropped file's width can be read
 * back.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PictureCropActivityTest : AppTest() {

    /**
     * use closes the stream after writing, whether it is a file stream or one from the content
     * resolver.
     */
    private fun writePhoto(out: OutputStream) = out.use {
        Bitmap.createBitmap(600, 400, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }
            .compress(Bitmap.CompressFormat.PNG, 100, it)
    }

    /** Crops on the crop screen started by [from] and hands its result back; gives the cropped file. */
    private fun cropAndReturn(from: SettingActivity): String {
        val started = shadowOf(from).nextStartedActivityForResult
        // The started activity must be the crop screen, recognised by its request code.
        assertEquals(PictureCropActivity.REQUEST_CODE, started.requestCode)
        val crop = open(started.intent)
        // The crop screen's menu entry 2 confirms the crop.
        menu(crop, 2)
        // The crop finishes asynchronously. A short idle lets it start before waiting for the
        // screen to finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        waitUntil { crop.isFinishing }
        val result = shadowOf(crop).resultIntent
        answer(from, started.intent, result)
        // The result's "object" extra holds the cropped file's path.
        return result.getStringExtra("object")!!
    }

    @Test
    fun picksCropsAndUploadsANewPicture() {
        seedAccount()
        val settings = openSettings(signIn()) as SettingActivity
        // Tapping the row showing the user name, ann, opens the photo options.
        click(settings, "ann")
        clickDialog("Photo library")
        val pick = shadowOf(settings).nextStartedActivityForResult
        assertEquals(Intent.ACTION_PICK, pick.intent.action)
        val photo = File(RuntimeEnvironment.getApplication().filesDir, "photo.png")
        writePhoto(photo.outputStream())
        answer(settings, pick.intent, Intent().setData(Uri.fromFile(photo)))

        val cropped = cropAndReturn(settings)
        // The 600-pixel-wide picture comes back 300 pixels wide.
        assertEquals(300, BitmapFactory.decodeFile(cropped).width)
        waitUntil { store.user(EMAIL)!!.has("logo") }
        val logo = store.user(EMAIL)!!.get("logo").asString
        // The settings model's head field must end up holding the uploaded logo.
        waitUntil { settings.binding!!.model!!.head.get() == logo }
        assertEquals(logo, sdk.curUser.logo)
    }

    @Test
    fun theCameraNeedsItsPermissionAndItsPhotoIsCropped() {
        seedAccount()
        val settings = openSettings(signIn()) as SettingActivity
        click(settings, "Change photo")
        clickDialog("Take photo")
        // Without CAMERA the first attempt only requests the permission, which Robolectric records
        // as a started activity with this action.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(settings).nextStartedActivityForResult.intent.action)

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        click(settings, "Change photo")
        clickDialog("Take photo")
        val camera = shadowOf(settings).nextStartedActivityForResult
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.action)
        @Suppress("DEPRECATION")
        val output = camera.intent.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!
        writePhoto(settings.contentResolver.openOutputStream(output)!!)
        answer(settings, camera.intent, null)

        // The camera photo goes through the same crop, and the cropped file exists.
        assertTrue(File(cropAndReturn(settings)).exists())
        waitUntil { store.user(EMAIL)!!.has("logo") }
    }
}
