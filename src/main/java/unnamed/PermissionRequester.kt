package unnamed

import android.app.Activity
import androidx.core.app.ActivityCompat
import pub.devrel.easypermissions.EasyPermissions

/**
 * Asks for the permissions not yet granted; the answer reaches the activity's
 * onRequestPermissionsResult under requestCode. When all are granted already, onGranted runs.
 */
object PermissionRequester {

    @JvmStatic
    fun request(activity: Activity, requestCode: Int, permissions: Array<String>, onGranted: (() -> Unit)?) {
        val missing = permissions.filter { !EasyPermissions.hasPermissions(activity, it) }
        if (missing.isEmpty()) {
            onGranted?.invoke()
        } else {
            ActivityCompat.requestPermissions(activity, missing.toTypedArray(), requestCode)
        }
    }
}
