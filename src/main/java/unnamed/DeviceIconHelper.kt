package unnamed

import com.solmeno.id3.sdk.data.Device

/** Menu icons of a device screen; the icons themselves are chosen by ImageLoader. */
object DeviceIconHelper {

    @JvmStatic
    fun getStatusIcon(device: Device?): Int = ImageLoader.getStatusIcon(device)

    @JvmStatic
    fun getConnectionIcon(device: Device?): Int = ImageLoader.getConnectionIcon(device)
}
