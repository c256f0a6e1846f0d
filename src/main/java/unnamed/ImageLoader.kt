package unnamed

import android.content.Context
import android.text.TextUtils
import com.draperhome.app.draper.R
import com.solmeno.id3.sdk.data.Device
import com.solmeno.id3.sdk.data.Room

/**
 * Resolves stored logos into something the `imageUri` binding adapter hands to Glide. A logo is
 * either the index of a preset icon (as picked in the picture screen, stored as "3") or the URL of
 * an uploaded picture. Presets come from the typed arrays room_icons, scene_icons and
 * device_icons; an empty logo gives the first preset of its kind.
 */
object ImageLoader {

    private const val TYPE_ROOM = 0
    private const val TYPE_SCENE = 1
    private const val TYPE_DEVICE = 2

    @JvmStatic
    fun sceneImageType(): Int = TYPE_SCENE

    @JvmStatic
    fun deviceImageType(): Int = TYPE_DEVICE

    /** A drawable resource id (Int) for a preset or empty logo, otherwise the logo string itself. */
    @JvmStatic
    @JvmOverloads
    fun loadImage(context: Context?, logo: String?, type: Int = TYPE_ROOM): Any? {
        val index = if (logo.isNullOrBlank()) 0 else if (TextUtils.isDigitsOnly(logo)) logo.toInt() else return logo
        context ?: return logo
        val arrayId = when (type) {
            TYPE_SCENE -> R.array.scene_icons
            TYPE_DEVICE -> R.array.device_icons
            else -> R.array.room_icons
        }
        val icons = context.resources.obtainTypedArray(arrayId)
        try {
            // An index outside the presets falls back to the first one.
            return icons.getResourceId(if (index < icons.length()) index else 0, 0)
        } finally {
            icons.recycle()
        }
    }

    /** The device-kind icon shown behind a device tile. */
    @JvmStatic
    fun getDeviceIconRes(device: Device?): Int = when (DeviceUtils.getDeviceIconType(device)) {
        2 -> R.drawable.ic_device_type_2
        3 -> R.drawable.ic_device_type_3
        4 -> R.drawable.ic_device_type_4
        else -> R.drawable.ic_device_type_1
    }

    /** Room tile background; the unassigned-devices entry has its own. */
    @JvmStatic
    fun getRoomImageRes(context: Context, room: Room?): Int =
        if (DeviceUtils.isUnassignedRoom(context, room)) R.drawable.bg_room_unassigned else R.drawable.bg_room

    /** Menu icon for the battery level; an offline battery device shows the offline icon. */
    @JvmStatic
    fun getStatusIcon(device: Device?): Int = when (DeviceUtils.getBatteryPercent(device)) {
        -1 -> R.drawable.ic_offline
        0 -> R.drawable.ic_battery_0
        10 -> R.drawable.ic_battery_10
        20 -> R.drawable.ic_battery_20
        50 -> R.drawable.ic_battery_50
        else -> R.drawable.ic_battery_100
    }

    /** Menu icon for the signal strength; a device that reports no RSSI shows full strength. */
    @JvmStatic
    fun getConnectionIcon(device: Device?): Int = when (DeviceUtils.getSignalLevel(device)) {
        0 -> R.drawable.ic_signal_0
        1 -> R.drawable.ic_signal_1
        2 -> R.drawable.ic_signal_2
        else -> R.drawable.ic_signal_3
    }
}
