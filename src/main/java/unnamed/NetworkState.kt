package unnamed

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.net.Network

/**
 * Tracks whether the phone has a network connection. init must be called before startMonitor;
 * until then isConnected asks the system directly when a context is known.
 */
class NetworkState private constructor() {

    private var context: Context? = null
    private var monitoring = false

    @Volatile
    private var connected: Boolean? = null

    val isConnected: Boolean
        get() = connected ?: context?.let { NetUtils.getNetType(it) != NetUtils.NetType.NONE } ?: false

    fun init(application: Application) {
        context = application
    }

    /** Registers once for default-network changes; later calls do nothing. */
    fun startMonitor() {
        val ctx = context ?: return
        if (monitoring) return
        monitoring = true
        connected = NetUtils.getNetType(ctx) != NetUtils.NetType.NONE
        val cm = ctx.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        cm.registerDefaultNetworkCallback(object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                connected = true
            }

            override fun onLost(network: Network) {
                connected = false
            }
        })
    }

    companion object {
        private val INSTANCE = NetworkState()

        @JvmStatic
        fun get(): NetworkState = INSTANCE
    }
}
