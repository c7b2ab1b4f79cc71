/*
 * Reports whether the device has an active network that runs over Wi-Fi, cellular or Ethernet. The
 * check is a companion function on an abstract class, so callers use it without an instance. Below
 * API 23 it reads the type of the legacy active network info; from API 23 it checks the transports
 * of the active network.
 */
package com.allavan.jequieinforma.util

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build

abstract class NetworkUtils {

    companion object {

        fun isNetworkAvailable(context: Context): Boolean {
            val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

            // activeNetwork and getNetworkCapabilities exist only from API 23, so older devices
            // fall back to the legacy connection type.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                val activeNetwork = connectivityManager.activeNetworkInfo ?: return false
                return when (activeNetwork.type) {
                    ConnectivityManager.TYPE_WIFI,
                    ConnectivityManager.TYPE_MOBILE,
                    ConnectivityManager.TYPE_ETHERNET -> true
                    else -> false
                }
            }

            // A missing active network or missing capabilities both count as offline, and any
            // transport other than the three below returns false.
            val activeNetwork = connectivityManager.activeNetwork ?: return false
            val capabilities = connectivityManager.getNetworkCapabilities(activeNetwork) ?: return false

            return when {
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> true
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> true
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> true
                else -> false
            }
        }
    }
}
