/*
 * Classifies the active network by its transport. NetworkState treats NONE as offline.
 */
package unnamed

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

object NetUtils {

    enum class NetType { WIFI, MOBILE, ETHERNET, OTHER, NONE }

    /** The transport of the active network, or NONE without a connected one. */
    @JvmStatic
    fun getNetType(context: Context): NetType {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // When there are no capabilities for the active network, the result is NONE.
        val caps = cm.getNetworkCapabilities(cm.activeNetwork) ?: return NetType.NONE
        // Wi-Fi is checked first, so a network that lists both Wi-Fi and cellular counts as WIFI.
        return when {
            caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> NetType.WIFI
            caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> NetType.MOBILE
            caps.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> NetType.ETHERNET
            else -> NetType.OTHER
        }
    }
}
