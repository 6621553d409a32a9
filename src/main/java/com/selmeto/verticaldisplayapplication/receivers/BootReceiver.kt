/*
 * Reacts to the boot-completed broadcast by launching `MainActivity` and scheduling two repeating
 * alarms. One alarm broadcasts to `DisplayOnOffAlarmReceiver` and the other to
 * `UpdateCheckReceiver`, both starting immediately and repeating every minute. Broadcasts with any
 * other action are ignored. When the context is null, the receiver only logs and nothing is
 * started or scheduled.
 */
package com.selmeto.verticaldisplayapplication.receivers

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Log
import com.selmeto.verticaldisplayapplication.MainActivity
import com.selmeto.verticaldisplayapplication.utils.Global
import java.util.Calendar

class BootReceiver : BroadcastReceiver() {
    companion object {
        const val TAG = "BootReceiver"
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        if (intent?.action == Intent.ACTION_BOOT_COMPLETED) {
            Log.d(TAG, "Device booted. Starting app...")
            context?.apply {
                val appIntent = Intent(this, MainActivity::class.java)
                // An activity started from a receiver's context has no existing task, so
                // `FLAG_ACTIVITY_NEW_TASK` is needed.
                appIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                // Start the activity
                this.startActivity(appIntent)
                startDisplayOnOffAlarm(this)
                startUpdateCheckAlarm(this)
            } ?: run {
                Global.logDebugWithTag(TAG, "Context is null")
            }

        }
    }

    private fun startUpdateCheckAlarm(context: Context) {
        // Start update check alarm
        Global.logDebugWithTag("MainActivity", "Starting update check alarm...")
        val updateCheckIntent = Intent(context, UpdateCheckReceiver::class.java)
        // Request code 100 is also used for the display alarm. The two pending intents stay
        // distinct because their target components differ, and intent matching compares the
        // component.
        val updateCheckPendingIntent = PendingIntent.getBroadcast(context, 100, updateCheckIntent, PendingIntent.FLAG_IMMUTABLE)

        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        // `RTC_WAKEUP` with the current time makes the first broadcast fire at once and wake the
        // device. `60 * 1000` gives 60000 ms, one minute. Repeating alarms are inexact since API
        // 19, so the spacing can drift.
        alarmManager.setRepeating(
            AlarmManager.RTC_WAKEUP,
            Calendar.getInstance().timeInMillis,
            60 * 1000,
            updateCheckPendingIntent
        )
    }

    private fun startDisplayOnOffAlarm(context: Context) {
        Global.logDebugWithTag(TAG, "Starting display on/off alarm...")
        val displayOnOffIntent = Intent(context, DisplayOnOffAlarmReceiver::class.java)
        val displayOnOffPendingIntent = PendingIntent.getBroadcast(context, 100, displayOnOffIntent, PendingIntent.FLAG_IMMUTABLE)

        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        // This uses the same schedule as the update alarm, so both receivers run roughly once a
        // minute.
        alarmManager.setRepeating(
            AlarmManager.RTC_WAKEUP,
            Calendar.getInstance().timeInMillis,
            60 * 1000,
            displayOnOffPendingIntent
        )
    }
}
