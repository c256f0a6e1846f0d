/*
 * Lets the user crop a picture, passed as a Uri under "object", to a square, saves it as a 300x300
 * PNG in an "image" folder under the app's external files directory, and returns that file's path.
 * start() launches it for a result with request code 0x102. initView reads the Uri and finishes if
 * it is missing, and initListeners sets up the crop view and its save and error callbacks. Tapping
 * a menu item posts saveCroppedImage after 200 ms. A successful save sends the path back with
 * RESULT_OK, and an error lets the user tap again.
 */
package com.solmeno.id3.ui.module.home

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Handler
import android.view.Menu
import android.view.MenuItem
import com.solmeno.id3.ui.base.BaseBindingActivity
import com.solmeno.id3.ui.databinding.ActivityPictureCropBinding
import com.solmeno.id3.ui.view.CustomDialog
import com.draperhome.app.draper.R
import com.steelkiwi.cropiwa.AspectRatio
import com.steelkiwi.cropiwa.config.CropIwaSaveConfig
import java.io.File
import unnamed.ToastUtils

/**
 * Crops the picture passed in "object" and returns the saved file path as the result.
 */
class PictureCropActivity : BaseBindingActivity<ActivityPictureCropBinding>() {

    companion object Launcher {
        const val REQUEST_CODE = 0x102
        fun getRequestCode(): Int {
            return REQUEST_CODE
        }

        fun start(activity: Activity, imageUri: Uri?) {
            val requestCode: Int = getRequestCode()
            val intent = Intent(activity, PictureCropActivity::class.java)
            if (imageUri != null) {
                // When the Uri is null the extra is left out, and initView then finishes the
                // activity at once.
                intent.putExtra("object", imageUri)
            }
            activity.startActivityForResult(intent, requestCode)
        }
    }

    private var imageUri: Uri? = null
    private var hasExtraFlag: Boolean = false
    private var outputFile: File? = null
    /**
     * This guards against scheduling a second crop while one is pending. It is reset only on
     * error, because success finishes the activity.
     */
    private var cropRequested: Boolean = false

    var handler: Handler = Handler()
    override fun getLayoutId(): Int {
        return R.layout.activity_picture_crop
    }

    override fun initData() {
    }

    override fun initView() {
        val intent = intent
        imageUri = intent.getParcelableExtra("object")
        hasExtraFlag = intent.getBooleanExtra("extra", false)
        if (imageUri == null) {
            finish()
        }
    }

    override fun initListeners() {
        try {
            // Both sides of the ratio are equal, so the overlay is 1:1. For example, a screen 1080
            // px wide gives 720:720.
            var avatarSize = resources.displayMetrics.widthPixels * 2 / 3
            binding?.cropView?.setImageUri(imageUri)
            binding?.cropView?.configureOverlay()?.setAspectRatio(AspectRatio(avatarSize, avatarSize))?.apply()
            binding?.cropView?.configureImage()?.setMinScale(0.3f)?.apply()
            binding?.cropView?.setCropSaveCompleteListener { uri -> onCropSaved(uri) }
            binding?.cropView?.setErrorListener { e -> showCropError(e) }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    private fun onCropSaved(uri: Uri?) {
        val resultIntent = Intent()
        // The Uri passed to the callback is ignored. The path comes from outputFile, which
        // saveCroppedImage sets before the crop starts.
        resultIntent.putExtra("object", outputFile?.absolutePath)
        setResult(Activity.RESULT_OK, resultIntent)
        finish()
    }

    private fun showCropError(e: Throwable) {
        cropRequested = false
        CustomDialog.showMessage(this, e.message)
    }

    private fun saveCroppedImage() {

        val parent: File = File("${getExternalFilesDir(null)?.absolutePath}${File.separator}image")
        if (!parent.exists()) {
            parent.mkdirs()
        }

        // Naming the file after the current time in milliseconds gives each save a new file
        // instead of overwriting an earlier one.
        val outputPath =
            parent.absolutePath + File.separator + System.currentTimeMillis() + ".png"
        outputFile = File(outputPath)

        // The crop view writes to the file through a Uri from ToastUtils.getUriForFile, and
        // onCropSaved or showCropError reports the outcome.
        binding?.cropView?.crop(
            CropIwaSaveConfig.Builder(
                ToastUtils.getUriForFile(
                    this@PictureCropActivity,
                    outputFile!!
                )
            )
                .setCompressFormat(Bitmap.CompressFormat.PNG)
                .setSize(300, 300)
                .setQuality(100)
                .build()
        )
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menu.add(Menu.NONE, 2, 0, getString(R.string.done))
            .setShowAsActionFlags(MenuItem.SHOW_AS_ACTION_IF_ROOM)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onDestroy() {
        super.onDestroy()
        // This drops a delayed crop that is still pending, so saveCroppedImage does not run after
        // the activity is destroyed.
        handler.removeCallbacksAndMessages(null)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // any menu item triggers the crop after a short delay
        if (!cropRequested) {
            // The flag is set before posting, so repeated taps during the 200 ms delay or the crop
            // itself schedule only one save.
            cropRequested = true
            handler.postDelayed({
                saveCroppedImage()
            }, 200)
        }
        return super.onOptionsItemSelected(item)
    }
}
