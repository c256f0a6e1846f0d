package com.solmeno.id3.ui.app

import android.app.Application
import android.content.Context
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.net.ConnectivityManager
import android.os.Build
import com.orhanobut.logger.AndroidLogAdapter
import com.orhanobut.logger.Logger
import com.solmeno.id3.sdk.BleManager
import com.solmeno.id3.sdk.ID3Sdk
import com.solmeno.id3.sdk.utils.Utils
import unnamed.NetworkState

/**
 * Sets up, once per process and before any screen: the log output, the debug flag (from the
 * build's debuggable flag), the SDK (stored session, MQTT) and the Bluetooth manager with the
 * application context, the network state, and the receiver that passes connectivity changes on
 * to the screens.
 */
class App : Application() {

    override fun onCreate() {
        super.onCreate()
        Logger.addLogAdapter(AndroidLogAdapter())
        Utils.setDebug(applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0)
        ID3Sdk.getInstance().init(this)
        BleManager.instance.init(this)
        NetworkState.get().init(this)

        @Suppress("DEPRECATION")
        val filter = IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(NetStateReceiver(), filter, Context.RECEIVER_NOT_EXPORTED)
        } else {
            registerReceiver(NetStateReceiver(), filter)
        }
    }
}
