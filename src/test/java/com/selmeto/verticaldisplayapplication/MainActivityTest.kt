/*
 * Covers MainActivity's start screen, its registration of the display, the ten-second status
 * polling, the alarms scheduled on a first run, the boot broadcast, and the logging of
 * registration and heartbeat failures. The service side is one of three things: a CloudStandIn
 * started from a data file, a Proxy written into ApiClient's static apiInterface field, or nothing
 * at all, in which case calls fail and their errors are logged. Tests build the activity with
 * Robolectric and trigger network availability or alarms by hand. They wait with idleUntil, then
 * read views, logs, started activities, scheduled alarms or the displays the CloudStandIn
 * recorded. tearDown stops any CloudStandIn and nulls the field.
 */
package com.selmeto.verticaldisplayapplication

import android.app.AlarmManager
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Looper
import android.util.Log
import android.view.View.MeasureSpec
import androidx.lifecycle.Lifecycle
import com.google.gson.JsonObject
import com.selmeto.verticaldisplayapplication.network.ApiClient
import com.selmeto.verticaldisplayapplication.network.ApiInterface
import com.selmeto.verticaldisplayapplication.playlist_srceen.PlaylistActivity
import com.selmeto.verticaldisplayapplication.receivers.DisplayOnOffAlarmReceiver
import com.selmeto.verticaldisplayapplication.receivers.UpdateCheckReceiver
import com.selmeto.verticaldisplayapplication.utils.PreferenceManager
import com.selmeto.verticaldisplayapplication.utils.custom_views.DynamicSizeTextView
import java.io.File
import java.lang.reflect.Proxy
import java.time.Duration
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowNetwork
import retrofit2.Response
import stubs.cloud.CloudStandIn
import stubs.cloud.Display

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    private val app = RuntimeEnvironment.getApplication()
    private val alarms get() = shadowOf(app.getSystemService(Context.ALARM_SERVICE) as AlarmManager)
    private var standIn: CloudStandIn? = null

    @After
    fun tearDown() {
        standIn?.stop()
        ApiClient::class.java.getDeclaredField("apiInterface").apply { isAccessible = true }.set(null, null)
    }

    /**
     * Matches the exact message, at ERROR level, under MainActivity.TAG.
     */
    private fun errorLogged(message: String) = ShadowLog.getLogsForTag(MainActivity.TAG)
        .any { it.type == Log.ERROR && it.msg == message }

    /**
     * Calls onAvailable on every callback the app has registered with ConnectivityManager, handing
     * each one a shadow network with id 1; the registration tests trigger sending with this.
     */
    private fun networkAvailable() {
        val connectivity = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        shadowOf(connectivity).networkCallbacks.forEach { it.onAvailable(ShadowNetwork.newInstance(1)) }
    }

    @Test
    fun startsResumedOnTheSerialNumberScreen() {
        // The manifest's application class is the one Robolectric created.
        assertTrue(app is AQIDisplayApp)

        // setup() takes the activity through create, start and resume, and makes it visible.
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

        assertEquals(Lifecycle.State.RESUMED, activity.lifecycle.currentState)
        val serial = activity.findViewById<DynamicSizeTextView>(R.id.txt_serial_number_value)!!
        assertEquals("DEMO-SERIAL-0001", serial.text.toString())
        assertEquals(
            activity.getString(R.string.serial_number),
            activity.findViewById<DynamicSizeTextView>(R.id.txt_serial_number)!!.text.toString()
        )

        // Measured as a scroll container measures its child, the text keeps its height.
        serial.measure(MeasureSpec.makeMeasureSpec(540, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED))
        // A positive height at an exact width of 540 px shows that the text's sizing does not
        // collapse to zero when the height is left unbounded.
        assertTrue(serial.measuredHeight > 0)
    }

    @Test
    fun registersTheDisplayWithTheDevicePropertiesWhenTheNetworkIsAvailable() {
        // The path is relative to the test's working directory.
        standIn = CloudStandIn.start(File("stubs/cloud/data.json"))
        Robolectric.buildActivity(MainActivity::class.java).setup()

        // Registration is expected only after the network is reported available.
        networkAvailable()

        idleUntil { ShadowLog.getLogsForTag(MainActivity.TAG).any { it.msg == "Successfully registered display" } }
        // The record the CloudStandIn keeps under the serial holds the five properties the app
        // sent.
        assertEquals(
            Display("demo_tv", "DemoBrand", "DEMO-SERIAL-0001", "DEMO-TV-55", "11"),
            standIn!!.displays["DEMO-SERIAL-0001"]
        )
    }

    @Test
    fun attachedScreenOpensThePlaylist() {
        // Data in which this screen counts as attached.
        standIn = CloudStandIn.start(File("src/test/resources/registration/attached.json"))
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

        // MainActivity finishes itself once it has started PlaylistActivity.
        idleUntil { activity.isFinishing }
        assertEquals(PlaylistActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    @Test
    fun unattachedScreenKeepsPollingEveryTenSeconds() {
        standIn = CloudStandIn.start(File("stubs/cloud/data.json"))
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val checks = { ShadowLog.getLogsForTag(MainActivity.TAG).count { it.msg == "Checking Tv Screen status API..." } }
        // The first status check runs during setup, before the clock moves.
        assertEquals(1, checks())

        // Moving the clock by 10 s brings exactly one more check, which pins the interval.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
        assertEquals(2, checks())
        // About a second of real time, idling between sleeps, lets the second reply post back; an
        // unattached reply neither finishes the activity nor starts another.
        repeat(20) { Thread.sleep(50); shadowOf(Looper.getMainLooper()).idle() }

        assertFalse(activity.isFinishing)
        assertNull(shadowOf(app).nextStartedActivity)
    }

    @Test
    fun firstRunSchedulesBothAlarmsAndALaterStartDoesNot() {
        // The later start checks for an update, which the stand-in answers.
        standIn = CloudStandIn.start(File("stubs/cloud/data.json"))
        Robolectric.buildActivity(MainActivity::class.java).setup()

        // The receiver class that each scheduled alarm targets.
        val receivers = alarms.scheduledAlarms.map { shadowOf(it.operation).savedIntent.component!!.className }
        assertEquals(
            setOf(DisplayOnOffAlarmReceiver::class.java.name, UpdateCheckReceiver::class.java.name),
            receivers.toSet()
        )
        // Both alarms repeat every 60 000 ms.
        assertTrue(alarms.scheduledAlarms.all { it.interval == 60_000L })
        // The first start clears the first-run flag.
        assertFalse(PreferenceManager(app).isFirstRun())

        // Every alarm is cancelled, so any alarm left after the next line must come from the
        // second start.
        alarms.scheduledAlarms.forEach { (app.getSystemService(Context.ALARM_SERVICE) as AlarmManager).cancel(it.operation) }
        Robolectric.buildActivity(MainActivity::class.java).setup()
        // None are left: alarms are scheduled only on a first run.
        assertTrue(alarms.scheduledAlarms.isEmpty())
    }

    @Test
    fun heartbeatAlarmRegistersTheDisplayAgain() {
        standIn = CloudStandIn.start(File("stubs/cloud/data.json"))
        Robolectric.buildActivity(MainActivity::class.java).setup()

        val heartbeat = alarms.scheduledAlarms.first {
            shadowOf(it.operation).savedIntent.component!!.className == DisplayOnOffAlarmReceiver::class.java.name
        }
        // Firing the heartbeat alarm sends a registration by itself, with no network callback
        // involved.
        alarms.fireAlarm(heartbeat)

        idleUntil { standIn!!.displays.containsKey("DEMO-SERIAL-0001") }
        assertEquals("DEMO-TV-55", standIn!!.displays["DEMO-SERIAL-0001"]!!.modelNo)
    }

    @Test
    fun bootCompletedStartsMainActivityAndSchedulesTheAlarms() {
        // The broadcast reaches the receivers registered for BOOT_COMPLETED once the main looper
        // idles.
        app.sendBroadcast(Intent(Intent.ACTION_BOOT_COMPLETED))
        shadowOf(Looper.getMainLooper()).idle()

        val started = shadowOf(app).nextStartedActivity
        assertEquals(MainActivity::class.java.name, started.component!!.className)
        // Starting an activity from a context that is not an activity needs
        // FLAG_ACTIVITY_NEW_TASK.
        assertTrue(started.flags and Intent.FLAG_ACTIVITY_NEW_TASK != 0)
        // The same two alarms that a first start schedules.
        assertEquals(2, alarms.scheduledAlarms.size)
    }

    @Test
    fun registrationFailuresAreLogged() {
        // Each entry pairs a reply to addTvToCloud with the error it must log. From an error array
        // only "brand is required" is expected, a string error is logged as it stands, and a
        // success whose status is not 1 logs the fixed message.
        val replies = listOf<Pair<() -> Response<JsonObject>, String>>(
            { Response.error<JsonObject>(422, """{"data":{"error":["brand is required","name is required"]}}""".toResponseBody()) }
                to "brand is required",
            { Response.error<JsonObject>(422, """{"data":{"error":"serial number already taken"}}""".toResponseBody()) }
                to "serial number already taken",
            { Response.success(JsonObject().apply { addProperty("status", "ok") }) }
                to "Could not register display (status != 1)"
        )
        for ((reply, message) in replies) {
            // AddTvToCloud gets a fresh copy of this reply; the status check hears "not attached".
            val api = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ApiInterface::class.java)) { _, method, _ ->
                if (method.name == "addTvToCloud") reply() else Response.success(JsonObject().apply { addProperty("status", 0) })
            }
            ApiClient::class.java.getDeclaredField("apiInterface").apply { isAccessible = true }.set(null, api)
            // Cleared so that a message logged in an earlier round cannot satisfy this round's
            // wait.
            ShadowLog.clear()
            Robolectric.buildActivity(MainActivity::class.java).setup()

            networkAvailable()

            idleUntil { errorLogged(message) }
        }
    }

    @Test
    fun eachResumeLeavesOneNetworkCallback() {
        // Two pause and resume cycles after setup.
        Robolectric.buildActivity(MainActivity::class.java).setup().pause().resume().pause().resume()

        val connectivity = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Still one callback, so each pause removes the one its resume registered.
        assertEquals(1, shadowOf(connectivity).networkCallbacks.size)
    }

    @Test
    fun heartbeatThatCannotReachTheServiceIsLogged() {
        // No stand-in runs.
        DisplayOnOffAlarmReceiver().onReceive(app, Intent(app, DisplayOnOffAlarmReceiver::class.java))

        // Only the prefix of the message is matched.
        idleUntil {
            ShadowLog.getLogsForTag(DisplayOnOffAlarmReceiver.TAG)
                .any { it.type == Log.ERROR && it.msg.startsWith("Error adding TV to cloud -> ") }
        }
    }
}
