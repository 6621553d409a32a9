/*
 * Exercises the app's update check from both of its triggers, MainActivity's start and
 * UpdateCheckReceiver's alarm, under Robolectric. The app's ApiInterface is answered by one of
 * three things: a CloudStandIn started from a data file, a java.lang.reflect.Proxy written into
 * ApiClient's static apiInterface field, or nothing at all, in which case the calls fail. Each
 * test drives a start or the receiver and waits with idleUntil for the network threads to post
 * back. It then checks the file in filesDir, the installs counted in the pm log named by
 * PM_INSTALL_LOG, the relaunch alarm, the logs and the toasts. tearDown stops any CloudStandIn and
 * sets the field back to null, so no proxy stays in it for the next test.
 */
package com.selmeto.verticaldisplayapplication

import android.app.AlarmManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.util.Log
import com.google.gson.JsonObject
import com.selmeto.verticaldisplayapplication.network.ApiClient
import com.selmeto.verticaldisplayapplication.network.ApiInterface
import com.selmeto.verticaldisplayapplication.receivers.UpdateCheckReceiver
import com.selmeto.verticaldisplayapplication.utils.PreferenceManager
import java.io.File
import java.lang.reflect.Proxy
import java.util.Collections
import okhttp3.ResponseBody.Companion.asResponseBody
import okio.Buffer
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast
import retrofit2.Response
import stubs.cloud.CloudStandIn

/**
 * The update check: the stand-in's data and packages are in the test classes' update/ folder
 * (src/test/resources/update, with the signed packages the build puts beside them).
 */
@RunWith(RobolectricTestRunner::class)
class AppUpdateTest {

    private val app = RuntimeEnvironment.getApplication()
    /**
     * A getter, so each use reads the AlarmManager shadow again instead of holding one from
     * construction.
     */
    private val alarms get() = shadowOf(app.getSystemService(Context.ALARM_SERVICE) as AlarmManager)
    /**
     * Where the tests expect the app to store its download; installs() looks for this path in the
     * pm log.
     */
    private val apk get() = File(app.filesDir, "app-debug.apk")
    /**
     * Synchronized because the proxy's handler appends from the app's network threads while the
     * test thread reads the list.
     */
    private val calls: MutableList<String> = Collections.synchronizedList(mutableListOf())
    /**
     * The first argument of each checkAqiTvAppVersion call, which is the version the app reports;
     * for example ["1.1", "1.1"] when both checks run with versionName 1.1.
     */
    private val versions: MutableList<Any?> = Collections.synchronizedList(mutableListOf())
    private var standIn: CloudStandIn? = null

    @After
    fun tearDown() {
        standIn?.stop()
        ApiClient::class.java.getDeclaredField("apiInterface").apply { isAccessible = true }.set(null, null)
    }

    /**
     * Resolves a file from update/ on the test classpath; a missing resource fails at once on the
     * !!.
     */
    private fun update(name: String) = File(javaClass.getResource("/update/$name")!!.toURI())

    /** Installs of this test's download that the device's pm recorded. */
    private fun installs() = File(System.getenv("PM_INSTALL_LOG")).takeIf { it.isFile }?.readLines()
        ?.count { it.contains(" install -r ${apk.path} ") } ?: 0

    /**
     * The relaunch the app arms after installing: an ELAPSED_REALTIME_WAKEUP alarm whose
     * PendingIntent targets MainActivity, or null when none is scheduled.
     */
    private fun relaunchAlarm() = alarms.scheduledAlarms.firstOrNull {
        it.type == AlarmManager.ELAPSED_REALTIME_WAKEUP &&
            shadowOf(it.operation).savedIntent.component?.className == MainActivity::class.java.name
    }

    private fun errorLogged(tag: String, message: String) =
        ShadowLog.getLogsForTag(tag).any { it.type == Log.ERROR && it.msg == message }

    /**
     * Every ApiInterface method lands in this one handler: its name is recorded and reply(name) is
     * returned as the call's result. The field is static, hence set(null, ...).
     */
    private fun fakeApi(reply: (String) -> Response<*>) {
        val api = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ApiInterface::class.java)) { _, method, args ->
            calls.add(method.name)
            if (method.name == "checkAqiTvAppVersion") versions.add(args[0])
            reply(method.name)
        }
        ApiClient::class.java.getDeclaredField("apiInterface").apply { isAccessible = true }.set(null, api)
    }

    /**
     * A successful reply whose body is {"status": status}.
     */
    private fun status(status: Int) = Response.success(JsonObject().apply { addProperty("status", status) })

    @Test
    fun outdatedVersionInstallsTheSameSignedUpdateAndArmsTheRelaunch() {
        standIn = CloudStandIn.start(update("data.json"))
        // Recorded before the start, so the installed app's signer is the one that signed the
        // served package.
        installAppSignedBy(app, update("app-signer.cer"))
        // A first run, so this start schedules the alarms, the update check's among them.
        Robolectric.buildActivity(MainActivity::class.java).setup()

        // The first start's update alarm.
        alarms.fireAlarm(alarms.scheduledAlarms.first {
            shadowOf(it.operation).savedIntent.component!!.className == UpdateCheckReceiver::class.java.name
        })
        // Waits until the pm log shows exactly one install of the download's path.
        idleUntil { installs() == 1 }
        // One more pass over the main looper before the checks, for work posted after the install.
        shadowOf(Looper.getMainLooper()).idle()

        // The stored download is byte for byte the served package.
        assertArrayEquals(update("app-debug.apk").readBytes(), apk.readBytes())
        assertNotNull(relaunchAlarm())
        assertEquals("Updating the app...", ShadowToast.getTextOfLatestToast())

        // A later start checks by itself.
        Robolectric.buildActivity(MainActivity::class.java).setup()
        // The first start cleared the first-run flag, so this start runs its own check and the
        // count reaches 2.
        idleUntil { installs() == 2 }
    }

    @Test
    fun currentVersionDownloadsNothing() {
        // Status 1 answers the version check and status 0 every other method; with these replies
        // no download may follow.
        fakeApi { method -> status(if (method == "checkAqiTvAppVersion") 1 else 0) }
        // Not a first run, so the start runs its own version check.
        PreferenceManager(app).setFirstRun(false)
        // An update already installed: both checks report its version.
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).versionName = "1.1"

        Robolectric.buildActivity(MainActivity::class.java).setup()
        // Called directly for the second check, alongside the start's.
        UpdateCheckReceiver().onReceive(app, Intent(app, UpdateCheckReceiver::class.java))
        // Two version calls, one from each trigger.
        idleUntil { calls.count { it == "checkAqiTvAppVersion" } == 2 }
        // Leaves time for any late download to show up in calls before its absence is asserted.
        Thread.sleep(300)

        assertFalse(calls.contains("downloadUpdateFile"))
        assertFalse(apk.exists())
        // Both checks sent the versionName set above.
        assertEquals(listOf("1.1", "1.1"), versions)
    }

    @Test
    fun checksThatCannotReachTheServiceAreLogged() {
        // No stand-in runs: the start's check and the receiver's both fail.
        PreferenceManager(app).setFirstRun(false)
        Robolectric.buildActivity(MainActivity::class.java).setup()
        UpdateCheckReceiver().onReceive(app, Intent(app, UpdateCheckReceiver::class.java))

        idleUntil {
            // Exactly two errors, one per trigger; only the prefix of the message is matched.
            ShadowLog.getLogsForTag(UpdateCheckReceiver.TAG)
                .count { it.type == Log.ERROR && it.msg.startsWith("Error checking app version -> ") } == 2
        }
    }

    @Test
    fun updateOfAnotherSignerOrCutShortIsNotInstalled() {
        // The installed app's signer is app-signer.cer, so a package signed by another key must be
        // refused.
        installAppSignedBy(app, update("app-signer.cer"))

        // Another signer's package, on a later start.
        standIn = CloudStandIn.start(update("other-signer.json"))
        // Not a first run, so the start checks for an update itself.
        PreferenceManager(app).setFirstRun(false)
        Robolectric.buildActivity(MainActivity::class.java).setup()
        // The exact message MainActivity logs when the package or its signer differs.
        idleUntil { errorLogged(MainActivity.TAG, "Downloaded update package does not match this app's package or signer") }
        // The download itself completed, since the file has the full length of the other signer's
        // package, yet neither an install nor a relaunch follows.
        assertEquals(update("app-other-signer.apk").length(), apk.length())
        assertEquals(0, installs())
        assertNull(relaunchAlarm())

        // A download that ends before its Content-Length, on the receiver's alarm: the part is
        // deleted.
        val signed = update("app-debug.apk").readBytes()
        fakeApi { method ->
            if (method == "downloadUpdateFile") {
                // Half the signed bytes are served while asResponseBody declares the full size as
                // the length, so the body ends early.
                Response.success(Buffer().write(signed, 0, signed.size / 2).asResponseBody(null, signed.size.toLong()))
            } else status(0)
        }
        // The receiver's path this time, whose log message differs from MainActivity's.
        UpdateCheckReceiver().onReceive(app, Intent(app, UpdateCheckReceiver::class.java))
        idleUntil {
            errorLogged(UpdateCheckReceiver.TAG, "Update file missing or not signed like the installed app, skipping install")
        }
        // The download was requested, and the partial file is gone afterwards.
        assertTrue(calls.contains("downloadUpdateFile"))
        assertFalse(apk.exists())
        assertEquals(0, installs())
        assertNull(relaunchAlarm())
    }
}
