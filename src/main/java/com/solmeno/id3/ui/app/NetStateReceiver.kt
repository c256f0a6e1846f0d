package com.solmeno.id3.ui.app

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import unnamed.NetUtils

/**
 * Receives the system's connectivity broadcasts (the Application registers it for
 * CONNECTIVITY_ACTION) and tells every registered observer whether the phone is now connected.
 * A request that fails for want of a connection reports it through doNetworkStateDisconnect.
 */
class NetStateReceiver : BroadcastReceiver() {

    interface NetChangeObserver {
        fun onNetConnected(type: NetUtils.NetType)
        fun onNetDisConnect()
    }

    override fun onReceive(context: Context, intent: Intent) {
        val type = NetUtils.getNetType(context)
        if (type == NetUtils.NetType.NONE) notifyDisconnected() else notifyConnected(type)
    }

    companion object {
        private val observers = ArrayList<NetChangeObserver>()

        @JvmStatic
        fun registerObserver(observer: NetChangeObserver?) {
            synchronized(observers) {
                if (observer != null && !observers.contains(observer)) observers.add(observer)
            }
        }

        @JvmStatic
        fun removeRegisterObserver(observer: NetChangeObserver?) {
            synchronized(observers) { observers.remove(observer) }
        }

        /** Tells the observers the network is gone, on activity's UI thread when one is given. */
        @JvmStatic
        fun doNetworkStateDisconnect(activity: Activity?) {
            if (activity != null) activity.runOnUiThread { notifyDisconnected() } else notifyDisconnected()
        }

        private fun notifyConnected(type: NetUtils.NetType) {
            snapshot().forEach { it.onNetConnected(type) }
        }

        private fun notifyDisconnected() {
            snapshot().forEach { it.onNetDisConnect() }
        }

        // Observers may unregister while being told, so a copy is walked.
        private fun snapshot(): List<NetChangeObserver> = synchronized(observers) { ArrayList(observers) }
    }
}
