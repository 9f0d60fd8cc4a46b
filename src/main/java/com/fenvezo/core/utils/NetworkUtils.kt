/*
 * Connectivity check for callers that may also want the user told when the device is offline.
 */
package com.fenvezo.core.utils

import android.content.Context
import android.net.ConnectivityManager
import android.widget.Toast

object NetworkUtils {

    /**
     * Asks ConnectivityManager whether the active network is connected. With showMessage set, an
     * offline answer also tells the user through a toast.
     */
    @JvmStatic
    @JvmOverloads
    fun isConnectionAvailable(context: Context, showMessage: Boolean = false): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        @Suppress("DEPRECATION")
        val connected = manager?.activeNetworkInfo?.isConnected == true
        if (!connected && showMessage) {
            Toast.makeText(context, "No internet connection.", Toast.LENGTH_SHORT).show()
        }
        return connected
    }
}
