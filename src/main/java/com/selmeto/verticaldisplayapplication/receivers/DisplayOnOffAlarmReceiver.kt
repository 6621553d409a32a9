/*
 * On each broadcast, reads device system properties and the stored FCM token and logs them. When
 * the network is up, it sends the device details to `addTvToCloud` on an IO coroutine. `onReceive`
 * returns without waiting for the call, and the API response is only logged.
 */
package com.selmeto.verticaldisplayapplication.receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.selmeto.verticaldisplayapplication.network.ApiClient
import com.selmeto.verticaldisplayapplication.utils.Global
import com.selmeto.verticaldisplayapplication.utils.PreferenceManager
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DisplayOnOffAlarmReceiver : BroadcastReceiver() {
    companion object {
        const val TAG = "DisplayOnOffAlarmReceiver"
    }
    /**
     * This is reassigned on every broadcast before it is read, so no state carries over between
     * broadcasts.
     */
    private lateinit var mPreferenceManager: PreferenceManager

    override fun onReceive(context: Context?, intent: Intent?) {
        // The properties are read before the context check, so this happens even when the context
        // is null.
        val serialNumber = Global.getDeviceProperty("ro.serialno")
        val name = Global.getDeviceProperty("ro.product.name")
        val brand = Global.getDeviceProperty("ro.product.brand")
        val model = Global.getDeviceProperty("ro.product.model")
        val androidVersion = Global.getDeviceProperty("ro.build.version.release")
        context?.let {
            mPreferenceManager = PreferenceManager(it)
            val fcmToken = mPreferenceManager.getStringPref(PreferenceManager.FCM_TOKEN)
            Global.logDebugWithTag(TAG, "Device properties: $serialNumber, $name, $brand, $model, $androidVersion")
            // The token itself is not written to the log
            Global.logDebugWithTag(TAG, "Fcm Token: " + if (fcmToken.isNullOrEmpty()) "none" else "***")
            // When offline the call is skipped. Under the one-minute alarm, the next broadcast
            // tries again.
            if (Global.isNetworkConnected(it)) {
                // `runCatching` only covers creating and launching the coroutine. Exceptions
                // thrown inside it reach the `CoroutineExceptionHandler` instead.
                runCatching {

                    // Each broadcast creates a new scope that is not tied to any lifecycle, so the
                    // request can still be running after `onReceive` has returned.
                    CoroutineScope(Dispatchers.IO).launch(CoroutineExceptionHandler { _, e ->
                        // A failed call, such as a network error, ends here and not in the crash
                        // handler.
                        Global.logErrorWithTag(TAG, "Error adding TV to cloud -> ${e.stackTraceToString()}")
                    }) {
                        val apiService = ApiClient.client
                        // The arguments go in the order name, brand, serial number, model, Android
                        // version, which differs from the order in which they were read.
                        val response = apiService.addTvToCloud(name, brand, serialNumber, model, androidVersion)
                        Global.logDebugWithTag(TAG, "API response: $response")
                    }
                }.onFailure {
                    Global.logErrorWithTag(TAG, "Error adding TV to cloud -> ${it.stackTraceToString()}")
                }
            }
        }
    }
}
