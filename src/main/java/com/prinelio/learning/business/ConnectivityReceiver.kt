package com.prinelio.learning.business

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager

/** Told when the device goes on or off line. */
interface NetworkListener {
    fun onConnected()
    fun onDisconnected()
}

/** Registered for CONNECTIVITY_CHANGE: tells its listener whether a network is now connected. */
class ConnectivityReceiver : BroadcastReceiver() {
    private var listener: NetworkListener? = null

    fun setNetworkListener(listener: NetworkListener?) {
        this.listener = listener
    }

    override fun onReceive(context: Context, intent: Intent) {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        @Suppress("DEPRECATION")
        if (manager.activeNetworkInfo?.isConnected == true) listener?.onConnected() else listener?.onDisconnected()
    }
}
