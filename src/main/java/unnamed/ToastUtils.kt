package unnamed

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.net.Uri
import android.provider.Settings
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.core.content.FileProvider
import com.draperhome.app.draper.R
import com.solmeno.id3.ui.view.CustomDialog
import pub.devrel.easypermissions.EasyPermissions
import java.io.File

/**
 * Toasts, dp sizes, keyboard, input checks and file URIs used across the screens.
 */
object ToastUtils {

    private val EMAIL = Regex("^[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}$")

    /** A null or empty message shows nothing. */
    @JvmStatic
    fun showToast(context: Context, message: String?) {
        if (message.isNullOrEmpty()) return
        Toast.makeText(context.applicationContext, message, Toast.LENGTH_SHORT).show()
    }

    @JvmStatic
    fun dp2px(context: Context, dp: Float): Int = DisplayUtils.dp2px(context, dp)

    @JvmStatic
    fun hideKeyboard(view: View) {
        val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /**
     * True when the value starts or ends with whitespace; callers then ask the user whether such
     * a password is meant.
     */
    @JvmStatic
    fun hasOuterSpaces(value: String): Boolean = value.isNotEmpty() && value != value.trim()

    @JvmStatic
    fun isValidEmail(email: String?): Boolean = email != null && EMAIL.matches(email)

    @JvmStatic
    fun hasLocationPermission(context: Context): Boolean = EasyPermissions.hasPermissions(
        context, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION
    )

    /** Without a network connection the user is told so and true is returned. */
    @JvmStatic
    fun isOffline(activity: Activity): Boolean {
        if (NetUtils.getNetType(activity) != NetUtils.NetType.NONE) return false
        CustomDialog.showMessage(activity, activity.getString(R.string.network_unavailable))
        return true
    }

    /** True when the touch lands outside the focused view, so the keyboard can be closed. */
    @JvmStatic
    fun isTouchOutside(view: View?, event: MotionEvent): Boolean {
        if (view == null) return false
        val rect = Rect()
        view.getGlobalVisibleRect(rect)
        return !rect.contains(event.rawX.toInt(), event.rawY.toInt())
    }

    /**
     * Leaves the screen for the system Wi-Fi settings, where the user joins the device's access
     * point; the screen notices the new network when it gets focus back.
     */
    @JvmStatic
    fun closeScreen(activity: Activity) {
        activity.startActivity(Intent(Settings.ACTION_WIFI_SETTINGS))
    }

    /** A content URI for the file, served by the app's FileProvider ("<package>.fileprovider"). */
    @JvmStatic
    fun getUriForFile(context: Context, file: File): Uri =
        FileProvider.getUriForFile(context, context.packageName + ".fileprovider", file)
}
