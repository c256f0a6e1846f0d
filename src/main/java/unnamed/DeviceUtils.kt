/*
 * Collects stateless helpers around the SDK's Device, Timer, Room, Scene and Home objects. Most of
 * them read a named command from a device via getCmd, turn its data into an Int, and map that Int
 * to a level, text, flag or activity class. Display helpers turn positions, angles, timer weekdays
 * and times into strings, and they invert percentages for deviceType "22000000". Navigation
 * helpers pick a screen with getControlActivityClass and pass the device as the "object" extra.
 * Limit and duplicate-name checks query the ID3Sdk singleton, so their answers depend on which
 * home the SDK currently holds.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.wifi.ScanResult
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.preference.PreferenceManager
import android.text.TextUtils

import com.solmeno.id3.sdk.ID3Sdk
import com.solmeno.id3.sdk.data.Device
import com.solmeno.id3.sdk.data.Home
import com.solmeno.id3.sdk.data.Room
import com.solmeno.id3.sdk.data.Rule
import com.solmeno.id3.sdk.data.Scene
import com.solmeno.id3.sdk.data.Timer
import com.solmeno.id3.sdk.data.User
import com.solmeno.id3.ui.module.device.control.AwningActivity
import com.solmeno.id3.ui.module.device.control.CeilingActivity
import com.solmeno.id3.ui.module.device.control.JapaneseBlindsActivity
import com.solmeno.id3.ui.module.device.control.OneWayPointActivity
import com.solmeno.id3.ui.module.device.control.PleatedBlindsActivity
import com.solmeno.id3.ui.module.device.control.PowerSwitchActivity
import com.solmeno.id3.ui.module.device.control.ProSceenActivity
import com.solmeno.id3.ui.module.device.control.RollerBlindsActivity
import com.solmeno.id3.ui.module.device.control.RomanBlindsActivity
import com.solmeno.id3.ui.module.device.control.RomanRodDoubleActivity
import com.solmeno.id3.ui.module.device.control.RomanRodLeftActivity
import com.solmeno.id3.ui.module.device.control.VenetianBlindActivity
import com.draperhome.app.draper.R

import java.util.ArrayList
import java.util.Collections
import java.util.Locale

object DeviceUtils {
    /**
     * A missing device or a missing "type" command gives 0. The nullable cast throws
     * ClassCastException if data is present but is not an Int.
     */
    fun getDeviceTypeCode(device: Device?): Int {
        return device?.getCmd("type")?.data as Int? ?: 0
    }

    /**
     * Code 23 gives 3, 24 gives 4 and 1 gives 2. Code 3 and every other code, including the 0 for
     * a missing type, give 1.
     */
    fun getDeviceIconType(device: Device?): Int {
        return when (getDeviceTypeCode(device)) {
            23 -> 3
            24 -> 4
            1 -> 2
            3 -> 1
            else -> 1
        }
    }

    /**
     * Prefers the alias. With no alias it falls back to the last four MAC characters, so
     * "A1B2C3D4" gives "C3D4". A MAC of three characters or fewer is returned whole, and an empty
     * MAC gives an empty string.
     */
    fun getDeviceDisplayName(device: Device?): String {
        var name = device?.deviceAlias ?: ""
        if (TextUtils.isEmpty(device?.deviceAlias)) {
            val mac = device?.mac ?: ""
            if (mac.isEmpty()) return ""
            name = if (mac.length > 3) {
                val start = mac.length - 4
                mac.substring(start, mac.length)
            } else mac
        }
        return name
    }

    fun getSignalLevel(device: Device?): Int {
        val raw = device?.getCmd("RSSI")?.data?.toString()
        val rssi = raw?.toDouble()?.toInt()
        var level = -1
        if (rssi != null) {
            level = when {
                rssi > -55 -> 3
                rssi > -70 && rssi <= -55 -> 2
                rssi > -85 && rssi <= -70 -> 1
                rssi <= -85 -> 0
                else -> -1
            }
        }
        return level
    }

    /**
     * A null device gets the roller-blinds screen. Any device whose wirelessMode is not 1 gets the
     * one-way point screen whatever its type code. In wireless mode the type code decides, and
     * unknown codes, including 0, fall back to roller blinds.
     */
    fun getControlActivityClass(device: Device?): Class<*> {
        if (device == null) return RollerBlindsActivity::class.java
        if (isWirelessMode(device)) {
            return when (getDeviceTypeCode(device)) {
                23 -> ProSceenActivity::class.java
                24 -> OneWayPointActivity::class.java
                25 -> PowerSwitchActivity::class.java
                3 -> AwningActivity::class.java
                // The other shade screens have no type code in the project; these are assigned here:
                // 2 venetian (position and slat angle), 4 ceiling, 5 pleated, 6 Roman, 7 Japanese
                // panel, 8 Roman rod (left), 9 Roman rod (double).
                2 -> VenetianBlindActivity::class.java
                4 -> CeilingActivity::class.java
                5 -> PleatedBlindsActivity::class.java
                6 -> RomanBlindsActivity::class.java
                7 -> JapaneseBlindsActivity::class.java
                8 -> RomanRodLeftActivity::class.java
                9 -> RomanRodDoubleActivity::class.java
                else -> RollerBlindsActivity::class.java
            }
        }
        return OneWayPointActivity::class.java
    }

    /**
     * Single-item devices count as moving when "direction" is absent or is any value but 2. Other
     * devices count as moving when "currentState" is 2, 3 or 4.
     */
    fun isMoving(device: Device?): Boolean {
        if (device == null) return false
        if (device.isSingleItem) {
            val c = device.getCmd("direction")?.data?.toString()
            val intValue = c?.toDouble()?.toInt()
            return intValue == null || intValue != 2
        }
        val v = device.getCmd("currentState")?.data?.toString()
        val s = v?.toDouble()?.toInt()
        return s == 2 || s == 3 || s == 4
    }

    /**
     * Turns loopMark into a label, where the checks below treat 1..5 as workdays and 6 and 7 as
     * the weekend. The list returned by loopMark is sorted in place so those checks can compare
     * fixed positions. A null timer gives an empty string.
     */
    fun getRepeatText(context: Context?, timer: Timer?): String? {
        var weekStr = ""
        if (timer == null) return weekStr
        val markList: MutableList<Int> = timer.loopMark
        Collections.sort(markList)
        // Any seven marks read as every day, without checking which values they hold.
        if (markList.size == 7) {
            return context?.getString(R.string.everyday)
        }
        if (markList.size == 2 && markList[0] == 6 && markList[1] == 7) {
            return context?.getString(R.string.weekend)
        }
        if (markList.size == 5 && markList[0] == 1 && markList[1] == 2 && markList[2] == 3 && markList[3] == 4 && markList[4] == 5) {
            return context?.getString(R.string.workday)
        }
        // Other sets are spelled out from week_data, where mark n picks entry n, and mark 7 uses
        // entry 0 moved to the front. For example, marks [1,3,7] give entries 0, 1 and 3, joined
        // with a trailing space. A null context reaches the !! below and throws.
        val weekArray = context?.resources?.getStringArray(R.array.week_data)
        val weekList = weekArray!!.toList()
        val size = markList.size
        var hasSunday = false
        for (i in 0 until size) {
            if (markList[i] != 7) {
                weekStr = weekStr + weekList[markList[i]!!] + " "
            } else {
                hasSunday = true
            }
        }
        if (hasSunday) {
            weekStr = weekList[0] + " " + weekStr
        }
        return weekStr
    }

    fun sortTimers(list: ArrayList<Timer>): ArrayList<Timer> {
        // The list is first sorted by time. Stable sorting plus three passes yields sunrise
        // timers, then sunset timers, then the rest, each group in time order.
        Collections.sort(list) { o1: Timer?, o2: Timer? ->
            compareTimer(o1, o2)
        }
        // Null entries fail both flag checks, so they land with the rest in the third pass.
        val sorted = ArrayList<Timer>()
        for (timer in list) {
            if (timer?.isSunrise == true) {
                sorted.add(timer)
            }
        }
        for (timer in list) {
            if (timer?.isSunset == true) {
                sorted.add(timer)
            }
        }
        for (timer in list) {
            if (timer?.isSunset != true && timer?.isSunrise != true) {
                sorted.add(timer)
            }
        }
        return sorted
    }

    /**
     * Maps 2 to pause, 1 to open and 0 to close. Null or any other value gives an empty string,
     * and a null context gives null for the three known states.
     */
    fun getStateText(context: Context?, state: Int?): String? {
        var text: String? = null
        if (state == 2) {
            text = context?.getString(R.string.pause)
        } else if (state == 1) {
            text = context?.getString(R.string.open)
        } else if (state == 0) {
            text = context?.getString(R.string.close)
        } else {
            text = ""
        }
        return text
    }

    /**
     * Appends the mode in degrees, so position 40 with mode 30 gives "40% 30°". Positions 0 and
     * 100 become open/close words. For "22000000" both words and percentage are inverted: 40 shows
     * "60%", 0 shows close and 100 shows open. A null position prints "null%", or "100%" for
     * "22000000".
     */
    fun getPositionText(context: Context?, position: Int?, mode: Int?, deviceType: String?): String {
        var text: String? = null
        if (position == null || position != 0) {
            if (position == null || position != 100) {
                val builder = StringBuilder()
                if ("22000000" == deviceType) {
                    builder.append(100 - (position ?: 0))
                } else {
                    builder.append(position)
                }
                builder.append('%')
                text = builder.toString()
            } else {
                text = if ("22000000" == deviceType) {
                    context?.getString(R.string.open)
                } else {
                    context?.getString(R.string.close)
                }
            }
        } else {
            text = if ("22000000" == deviceType) {
                context?.getString(R.string.close)
            } else {
                context?.getString(R.string.open)
            }
        }
        return "$text $mode°"
    }

    /**
     * Uses the same mapping as getPositionText without the degree suffix. The default null
     * deviceType takes the uninverted branches.
     */
    fun getPositionPercentText(context: Context?, position: Int?, deviceType: String? = null): String? {
        var text: String? = null
        if (position == null || position != 0) {
            if (position == null || position != 100) {
                val builder = StringBuilder()
                if ("22000000" == deviceType) {
                    builder.append(100 - (position ?: 0))
                } else {
                    builder.append(position)
                }
                builder.append('%')
                text = builder.toString()
            } else {
                text = if ("22000000" == deviceType) {
                    context?.getString(R.string.open)
                } else {
                    context?.getString(R.string.close)
                }
            }
        } else {
            text = if ("22000000" == deviceType) {
                context?.getString(R.string.close)
            } else {
                context?.getString(R.string.open)
            }
        }
        return text
    }

    /**
     * Shows the distance from 90, so 90 reads 0°, both 0 and 180 read 90°, and 120 reads 30°. Null
     * reads 0°.
     */
    fun getAngleText(angle: Int?): String {
        return "${if (angle != null) kotlin.math.abs(angle - 90) else 0}°"
    }

    /**
     * Returns quietly on hardware without a vibrator. From API 26 it uses a one-shot
     * VibrationEffect at default amplitude, and older versions use the deprecated duration call.
     */
    fun vibrate(context: Context, duration: Long = 300L) {
        val vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        if (!vibrator.hasVibrator()) return
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            vibrator.vibrate(VibrationEffect.createOneShot(duration, VibrationEffect.DEFAULT_AMPLITUDE))
        } else {
            @Suppress("DEPRECATION")
            vibrator.vibrate(duration)
        }
    }

    /**
     * Keeps one result per SSID and replaces it only when a later level is strictly higher, so
     * ties keep the first seen; since levels are negative dBm, -40 replaces -60. LinkedHashMap
     * keeps the order in which each SSID first appeared, even after its value is replaced.
     */
    fun distinctBySsid(list: List<ScanResult>): Collection<ScanResult> {
        val mMap = LinkedHashMap<String?, ScanResult>(list.size)
        for (scanResult in list) {
            if (mMap.containsKey(scanResult.SSID)) {
                if (scanResult.level > (mMap[scanResult.SSID]?.level ?: 0)) {
                    mMap[scanResult.SSID] = scanResult
                }
            } else {
                mMap[scanResult.SSID] = scanResult
            }
        }
        return mMap.values
    }

    /**
     * A null position prints as "null%".
     */
    fun formatPercent(position: Int?): String? {
        return "$position%"
    }

    /**
     * Zero-pads hour and minute to two digits, so 7 and 5 give "07:05" and 13 and 30 give "13:30".
     * The context parameter is not read.
     */
    fun formatTime(context: Context?, hour: Int, minute: Int): String {
        var hostname = if (hour < 10) "0$hour" else hour.toString() + ""
        hostname += ":"
        hostname += if (minute < 10) "0$minute" else "" + minute
        return hostname
    }

    /**
     * Gives 100 when voltageMode is not 1 or is missing. Gives -1 when it is 1 and the device is
     * offline. Otherwise the batteryLevel table decides, and a missing level keeps 100. Both
     * values are parsed with toInt directly, so decimal text such as "1.0" throws
     * NumberFormatException.
     */
    fun getBatteryPercent(device: Device?): Int {
        val voltageMode = device?.getCmd("voltageMode")?.data?.toString()?.toInt()
        var percent = 100
        if (voltageMode == 1) {
            if (device?.isOnline == true) {
                val l = device.getCmd("batteryLevel")?.data?.toString()?.toInt()
                if (l != null) {
                    // level is reported scaled by 100
                    val f = l / 100f
                    // Three sets of bands are checked top-down by the first matching branch. For
                    // example, 1450 gives f = 14.5, inside [14.5, 15.9), and yields 50, while 1000
                    // gives 10.0, inside [8.8, 10.5), and yields 0. From 6.8 upward every value
                    // falls in some band, so only values below 6.8 reach else and read 100.
                    percent = when {
                        f >= 15.9f || (f >= 11.9f && f < 13.2f) || (f >= 7.9f && f < 8.8f) -> 100
                        (f >= 14.5f && f < 15.9f) || (f >= 10.9f && f < 11.9f) || (f >= 7.3f && f < 7.9f) -> 50
                        (f >= 14.2f && f < 14.5f) || (f >= 10.6f && f < 10.9f) || (f >= 7.1f && f < 7.3f) -> 20
                        (f >= 14.0f && f < 14.2f) || (f >= 10.5f && f < 10.6f) || (f >= 7.0f && f < 7.1f) -> 10
                        (f >= 13.2f && f < 14.0f) || (f >= 8.8f && f < 10.5f) || (f >= 6.8f && f < 7.0f) -> 0
                        else -> 100
                    }
                }
            } else {
                percent = -1
            }
        }
        return percent
    }

    /**
     * Returns 5 for deviceType "22000000" and 0 for everything else, including null.
     */
    fun getDeviceKind(device: Device?): Int {
        if (device == null) return 0
        if ("22000000" == device.deviceType) {
            return 5
        }
        val type = device.getCmd("type")?.data
        return 0
    }

    /**
     * Keyed as "device_point_" plus the MAC in default shared preferences, so devices with the
     * same MAC share one entry. It defaults to 50 until setDevicePoint writes a value.
     */
    fun getDevicePoint(context: Context, device: Device): Int {
        return PreferenceManager.getDefaultSharedPreferences(context).getInt("device_point_" + device.mac, 50)
    }

    /**
     * apply updates the in-memory preferences at once, so an immediate getDevicePoint sees the new
     * value, while the disk write happens asynchronously.
     */
    fun setDevicePoint(context: Context, device: Device, point: Int) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putInt("device_point_" + device.mac, point).apply()
    }

    /**
     * Inverts for "22000000" the way the text helpers do, so 30 becomes 70. Null is taken as 0 and
     * therefore becomes 100 for that type.
     */
    fun getAdjustedPercent(deviceType: String?, percent: Int?): Int {
        var result = percent ?: 0
        if ("22000000" == deviceType) {
            result = 100 - result
        }
        return result
    }

    /**
     * Single-item devices follow the same direction rule as isMoving. For other devices
     * "currentState" 1, 3 or 4 counts, so unlike isMoving, state 2 is excluded and state 1
     * included.
     */
    fun isControllable(device: Device?): Boolean {
        if (device == null) return false
        if (device.isSingleItem) {
            val c = device.getCmd("direction")?.data?.toString()
            val intValue = c?.toDouble()?.toInt()
            return intValue == null || intValue != 2
        }
        val v = device.getCmd("currentState")?.data?.toString()
        val s = v?.toDouble()?.toInt()
        return s == 1 || s == 3 || s == 4
    }

    /**
     * True for currentState 3 or 4, and isReversing narrows this to 4 alone.
     */
    fun isMovingState(device: Device?): Boolean {
        val v = device?.getCmd("currentState")?.data?.toString()
        val s = v?.toDouble()?.toInt()
        return s == 3 || s == 4
    }

    fun isReversing(device: Device?): Boolean {
        val v = device?.getCmd("currentState")?.data?.toString()
        val s = v?.toDouble()?.toInt()
        return s == 4
    }

    /**
     * Unlike isMovingState, this casts data straight to Int, so a Double or String value throws
     * ClassCastException instead of being parsed.
     */
    fun isMovingStrict(device: Device?): Boolean {
        val s = device?.getCmd("currentState")?.data as Int?
        return s == 3 || s == 4
    }

    /**
     * Each limit check compares a current SDK list size with a fixed cap: 30 devices in the
     * current home here, 5 hosts per home, 5 homes, and 20 rooms, scenes and timers.
     */
    fun isDeviceLimitReached(): Boolean {
        return ID3Sdk.getInstance().deviceListInHome.size >= 30
    }

    /**
     * Compares aliases case-insensitively with the default locale across every home's device list.
     * Devices without an alias are skipped, and a null name matches nothing because a lowered
     * alias never equals null.
     */
    fun hasDeviceWithName(name: String?): Boolean {
        val homes = ID3Sdk.getInstance().homeList
        for (home in homes) {
            val devices = ID3Sdk.getInstance().getDeviceListInHome(home.code)
            for (device in devices) {
                if (device == null || device.deviceAlias == null) continue
                if (device.deviceAlias.lowercase(Locale.getDefault()) == name?.lowercase(Locale.getDefault())) {
                    return true
                }
            }
        }
        return false
    }

    fun isHostLimitReached(homeCode: String?): Boolean {
        return ID3Sdk.getInstance().getHostList(homeCode).size >= 5
    }

    fun isHomeLimitReached(): Boolean {
        return ID3Sdk.getInstance().homeList.size >= 5
    }

    fun isRoomLimitReached(): Boolean {
        return ID3Sdk.getInstance().roomListInHome.size >= 20
    }

    /**
     * Runs the same case-insensitive search as hasDeviceWithName over room names in every home.
     */
    fun hasRoomWithName(name: String?): Boolean {
        val homes = ID3Sdk.getInstance().homeList
        for (home in homes) {
            val rooms = ID3Sdk.getInstance().getRoomListInHome(home.code)
            for (room in rooms) {
                if (room == null || room.name == null) continue
                if (room.name.lowercase(Locale.getDefault()) == name?.lowercase(Locale.getDefault())) {
                    return true
                }
            }
        }
        return false
    }

    fun isSamsung(): Boolean? {
        // Compares Build.BRAND exactly, so only the lowercase "samsung" matches.
        return android.os.Build.BRAND == "samsung"
    }

    fun isSceneLimitReached(): Boolean {
        return ID3Sdk.getInstance().sceneList.size >= 20
    }

    /**
     * sceneList reads the SDK's current home, so each home is made current just long enough to
     * read its scenes, and the original home is restored before comparing. A current home must
     * exist, because its code is dereferenced for the restore.
     */
    fun hasSceneWithName(name: String?): Boolean {
        val currentHome = ID3Sdk.getInstance().currentHome
        val homes = ID3Sdk.getInstance().homeList
        for (home in homes) {
            ID3Sdk.getInstance().setCurrentHome(home.code)
            val scenes: List<Scene?> = ID3Sdk.getInstance().sceneList
            ID3Sdk.getInstance().setCurrentHome(currentHome.code)
            for (scene in scenes) {
                if (scene == null || scene.sceneName == null) continue
                if (scene.sceneName.lowercase(Locale.getDefault()) == name?.lowercase(Locale.getDefault())) {
                    return true
                }
            }
        }
        return false
    }

    fun isCurrentHomeShared(): Boolean {
        return isHomeShared(ID3Sdk.getInstance().currentHome)
    }

    /**
     * A home counts as shared only when it is flagged shared and its sharedBy differs from the
     * signed-in user's email. A home the current user shared out therefore returns false.
     */
    fun isHomeShared(home: Home?): Boolean {
        val currentUser = ID3Sdk.getInstance().curUser
        return home?.isShared == true && home.sharedBy != currentUser?.email
    }

    fun isTimerLimitReached(): Boolean {
        return ID3Sdk.getInstance().timerList.size >= 20
    }

    fun getFirmwareVersion(device: Device?): String {
        // Gives a fixed string for three sign codes and "0.6.8" for any other code or a null
        // device.
        var version = "0.6.8"
        val signCode = device?.deviceSignCode
        when (signCode) {
            "DD7005" -> {
                version = "0.7.2"
            }
            "DD1554" -> {
                version = "0.8.2.0"
            }
            "DD7002B" -> {
                version = "0.8.0"
            }
        }
        return version
    }

    /**
     * Compares dotted version strings number by number, so "0.10.0" is above "0.6.8" and a
     * missing part counts as 0 ("0.8.2" equals "0.8.2.0").
     */
    fun compareVersions(a: String?, b: String?): Int {
        // Splitting on runs of non-digits turns "v1.2-b3" into [1, 2, 3]. Empty pieces from
        // leading separators are dropped, a null string gives an empty list, and digit runs too
        // long for a Long become 0.
        val x = a.orEmpty().split(Regex("\\D+")).filter { it.isNotEmpty() }.map { it.toLongOrNull() ?: 0L }
        val y = b.orEmpty().split(Regex("\\D+")).filter { it.isNotEmpty() }.map { it.toLongOrNull() ?: 0L }
        for (i in 0 until maxOf(x.size, y.size)) {
            val c = x.getOrElse(i) { 0L }.compareTo(y.getOrElse(i) { 0L })
            if (c != 0) return c
        }
        return 0
    }

    /**
     * deviceType "22000000" always returns true and "22000001" always false, before wirelessMode
     * is consulted. Other devices qualify with mode 1 or 3, whereas isWirelessMode accepts only 1.
     */
    fun isWirelessSupported(device: Device?): Boolean {
        if (device == null) return false
        if ("22000000" == device.deviceType) {
            return true
        }
        if ("22000001" == device.deviceType) {
            return false
        }
        val type = device.getCmd("wirelessMode")?.data?.toString()?.toDouble()?.toInt()
        return type == 1 || type == 3
    }

    fun isWirelessMode(device: Device?): Boolean {
        val type = device?.getCmd("wirelessMode")?.data?.toString()?.toDouble()?.toInt()
        return type == 1
    }

    fun isAtLeastFive(count: Int): Boolean {
        return count >= 5
    }

    /**
     * The device travels as the "object" extra. A null device opens the roller-blinds screen with
     * a null extra.
     */
    fun startDeviceActivity(activity: Activity, device: Device?) {
        val it = Intent(activity, getControlActivityClass(device))
        it.putExtra("object", device)
        activity.startActivity(it)
    }

    /**
     * Applies the same direction rule as isMoving, but returns false for null and for devices that
     * are not single-item.
     */
    fun isSingleItemNotStopped(device: Device?): Boolean {
        if (device != null && device.isSingleItem) {
            val direction = device.getCmd("direction")?.data?.toString()
            val intValue = direction?.toDouble()?.toInt()
            return intValue == null || intValue != 2
        }
        return false
    }

    /**
     * Sets "tag" to true and passes the rule list as "extra". The result comes back with request
     * code 5, which the caller's onActivityResult must match.
     */
    fun startRuleActivity(activity: Activity, device: Device, ruleList: ArrayList<Rule>) {
        val it = Intent(activity, getControlActivityClass(device))
        it.putExtra("object", device)
        it.putExtra("tag", true)
        it.putExtra("extra", ruleList)
        activity.startActivityForResult(it, 5)
    }

    /**
     * Works like startRuleActivity but passes the timer as "from" and uses request code 6. A null
     * timer is sent as a null extra.
     */
    fun startTimerActivity(activity: Activity, device: Device, timer: Timer?) {
        val it = Intent(activity, getControlActivityClass(device))
        it.putExtra("object", device)
        it.putExtra("tag", true)
        it.putExtra("from", timer) //timer
        activity.startActivityForResult(it, 6)
    }

    /**
     * Falls back from a missing or empty nickname to the text before the first "@" in the email.
     * An email without "@" is returned whole, and no email gives an empty string.
     */
    fun getUserDisplayName(user: User?): String? {
        var displayName = user?.nickName
        if (displayName.isNullOrEmpty()) {
            val parts = user?.email?.split(Regex("@"))?.dropLastWhile { it.isEmpty() }?.toTypedArray()
            displayName = if (parts != null && parts.isNotEmpty()) parts[0] else ""
        }
        return displayName
    }

    /**
     * Builds a room whose code and name are both the localized unassigned string, which is the
     * code isUnassignedRoom checks. Without a context the code is "111" and the name is null.
     */
    fun getUnassignedRoom(context: Context?): Room {
        val room = Room()
        room.code = context?.getString(R.string.unassigned) ?: "111"
        room.name = context?.getString(R.string.unassigned)
        // Its devices are the current home's devices plus every host's children not already
        // present, minus each device listed in any room. contains and removeAll match through
        // Device.equals.
        val unassignedDevices = ID3Sdk.getInstance().deviceListInHome
        val rooms = ID3Sdk.getInstance().roomListInHome
        val hosts = ID3Sdk.getInstance().getHostList(ID3Sdk.getInstance().currentHome.code)
        if (hosts != null) {
            for (device in hosts) {
                if (device != null) {
                    val children: MutableList<Device>? = device.childs
                    if (children != null) {
                        for (child in children) {
                            if (!unassignedDevices.contains(child)) {
                                unassignedDevices.add(child)
                            }
                        }
                    }
                }
            }
        }
        if (rooms != null) {
            val filteredRooms = rooms.filterNotNull().filter { it.devices != null }
            for (r in filteredRooms) {
                unassignedDevices.removeAll(r.devices)
            }
        }
        room.devices = unassignedDevices
        return room
    }

    /**
     * Orders by hour, then by minite. A null on either side compares as equal, so the stable sort
     * leaves such pairs in place.
     */
    fun compareTimer(timer1: Timer?, timer2: Timer?): Int {
        if (timer1 != null && timer2 != null) {
            var result = timer1.hour.compareTo(timer2.hour)
            if (result == 0) {
                result = timer1.minite.compareTo(timer2.minite)
            }
            return result
        }
        return 0
    }

    fun getTypeOrDefault(device: Device?, defaultType: Int): Int {
        // Returns defaultType whatever the device holds.
        getDeviceTypeCode(device)
        return defaultType
    }

    fun isUnassignedRoom(context: Context?, room: Room?): Boolean {
        // Matches on the room code, not its name. With a null context, a null room or a room with
        // a null code returns true, while the "111" fallback code does not match.
        val unassignedName = context?.getString(R.string.unassigned)
        return unassignedName == room?.code
    }

    fun hasNoStatus(device: Device?): Boolean {
        // Returns false for every input.
        if (device == null) return false
        device.getCmd("type")
        return false
    }

    // Saving a limit or the favorite is confirmed when the device reports back the operation
    // that saves it: 9 top, 10 bottom, 11 favorite.
    fun isTopPositionSet(device: Device?): Boolean = hasReportedOperation(device, 9)

    fun isBottomPositionSet(device: Device?): Boolean = hasReportedOperation(device, 10)

    fun isFavoritePositionSet(device: Device?): Boolean = hasReportedOperation(device, 11)

    private fun hasReportedOperation(device: Device?, operation: Int): Boolean =
        device?.getCmd("operation")?.data?.toString()?.toDoubleOrNull()?.toInt() == operation
}
