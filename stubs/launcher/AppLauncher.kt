/*
 * Stand-in for the Android system, for running the app here: it starts the cloud service
 * stand-in, then runs the app in Robolectric as a device would, in real time. It starts the
 * application and the launcher activity from the manifest (or sends BOOT_COMPLETED), tells the
 * app's network callbacks that the network is available, fires the alarms the app sets when they
 * come due, follows the activities the app starts, prints the app's log and each new screen
 * (activity, fragments, visible texts by view id) and saves a PNG of it. Not a test; not part of
 * the app.
 *
 * Settings (system properties): app.seconds (how long to run), app.data (the stand-in's data
 * file, or none), app.boot (true: send BOOT_COMPLETED instead of launching), app.screens (PNG
 * folder), app.signer (the installed app's signing certificate), app.external (where the app's
 * external files are copied).
 */
package stubs.launcher

import android.app.Activity
import android.app.AlarmManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.net.ConnectivityManager
import android.os.Looper
import android.os.SystemClock
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.selmeto.verticaldisplayapplication.installAppSignedBy
import java.io.File
import java.time.Duration
import kotlin.concurrent.thread
import kotlin.system.exitProcess
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowNetwork
import stubs.cloud.CloudStandIn

fun main() {
    // app.data=none runs the app with the stand-in not running.
    val standIn = System.getProperty("app.data", "stubs/cloud/data.json").takeIf { it != "none" }
        ?.let { CloudStandIn.start(File(it)) }
    val result = try {
        JUnitCore().run(AppLauncher::class.java)
    } finally {
        standIn?.stop()
    }
    result.failures.forEach { println(it.trace) }
    exitProcess(if (result.wasSuccessful()) 0 else 1)
}

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1080dp-h1920dp-port-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppLauncher {

    private val app = RuntimeEnvironment.getApplication()
    private val screens = File(System.getProperty("app.screens", "target/screens"))
    private val appLogFile = System.getenv("APP_LOG_FILE")?.let { File(it) }
    private val installLog = System.getenv("PM_INSTALL_LOG")?.let { File(it) }
    private var installsShown = 0
    private val externalCopy = File(System.getProperty("app.external", "target/external-files"))
    private val notifiedCallbacks = mutableSetOf<ConnectivityManager.NetworkCallback>()
    private var current: ActivityController<out Activity>? = null
    private var logsShown = 0
    private var lastScreen = ""
    private val screenFiles = mutableMapOf<String, File>()

    @Test
    fun run() {
        screens.mkdirs()
        appLogFile?.writeText("")
        installLog?.writeText("")
        // The installed app's signer, which the app's update check compares a download with.
        System.getProperty("app.signer")?.let { installAppSignedBy(app, File(it)) }
        if (System.getProperty("app.boot", "false").toBoolean()) {
            println("[launcher] sending BOOT_COMPLETED")
            app.sendBroadcast(Intent(Intent.ACTION_BOOT_COMPLETED).setPackage(app.packageName))
        } else {
            val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
            println("[launcher] launching ${launch.component?.className}")
            app.startActivity(launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }

        // Copied from a thread of its own, so the copy also runs while the app's crash handler
        // holds the main thread before it ends the process.
        thread(isDaemon = true) {
            while (true) {
                copyExternalFiles()
                Thread.sleep(50)
            }
        }
        val seconds = System.getProperty("app.seconds", "60").toLong()
        val end = System.nanoTime() + Duration.ofSeconds(seconds).toNanos()
        var last = System.nanoTime()
        while (System.nanoTime() < end) {
            Thread.sleep(50)
            val now = System.nanoTime()
            try {
                // The device's clock follows the real one, so the app's timers and alarms come
                // due in real time while its network calls run on their own threads. A slow step
                // of the host advances it by at most 200 ms, so no timer fires twice in a burst.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofNanos(minOf(now - last, 200_000_000)))
                notifyNetworkAvailable()
                fireDueAlarms()
                followStartedActivities()
            } catch (e: Throwable) {
                // An exception on the main thread reaches the app's uncaught exception handler,
                // as on a device.
                Thread.getDefaultUncaughtExceptionHandler()?.uncaughtException(Thread.currentThread(), e)
                    ?: throw e
            }
            last = now
            printLogs()
            showScreen()
        }
        printLogs()
    }

    private fun notifyNetworkAvailable() {
        val connectivity = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        for (callback in shadowOf(connectivity).networkCallbacks.toList()) {
            if (notifiedCallbacks.add(callback)) {
                // Each callback hears onAvailable once, for a network with the fixed id 1, and
                // never hears onCapabilitiesChanged, onLinkPropertiesChanged or onLost. On a
                // device, onAvailable is followed by the first two, and onLost comes when the
                // network goes away.
                callback.onAvailable(ShadowNetwork.newInstance(1))
            }
        }
    }

    private fun fireDueAlarms() {
        val alarms = shadowOf(app.getSystemService(Context.ALARM_SERVICE) as AlarmManager)
        for (alarm in alarms.scheduledAlarms.sortedBy { it.triggerAtTime }) {
            val now = when (alarm.type) {
                AlarmManager.RTC, AlarmManager.RTC_WAKEUP -> System.currentTimeMillis()
                else -> SystemClock.elapsedRealtime()
            }
            // A repeating alarm is scheduled again by the alarm manager once it has fired.
            if (alarm.triggerAtTime <= now) alarms.fireAlarm(alarm)
        }
    }

    private fun followStartedActivities() {
        while (true) {
            val intent = shadowOf(app).nextStartedActivity ?: return
            val className = intent.component?.className ?: continue
            println("[launcher] starting activity $className")
            // On a device the previous activity is stopped only after the new one has resumed.
            // Here it is paused and stopped before the new one is created. A finished activity is
            // also destroyed here only when another activity starts, not soon after finishing as
            // on a device.
            current?.let { previous ->
                if (previous.get().isFinishing) previous.pause().stop().destroy() else previous.pause().stop()
            }
            @Suppress("UNCHECKED_CAST")
            val activityClass = Class.forName(className) as Class<out Activity>
            current = Robolectric.buildActivity(activityClass, intent).setup()
        }
    }

    // Robolectric deletes the device's folders when the process ends, also when the app's crash
    // handler ends it, so what the app writes to its external files folder is copied out.
    private fun copyExternalFiles() {
        for (file in app.getExternalFilesDir(null)?.listFiles().orEmpty()) {
            val copy = File(externalCopy, file.name)
            if (file.isFile && file.lastModified() != copy.lastModified()) {
                file.copyTo(copy, overwrite = true)
                copy.setLastModified(file.lastModified())
                println("[launcher] external files: ${file.name} copied to ${copy.path}")
            }
        }
    }

    private fun printLogs() {
        val logs = ShadowLog.getLogs()
        for (item in logs.drop(logsShown)) {
            val line = "${"VDIWEA".getOrElse(item.type - Log.VERBOSE) { '?' }}/${item.tag}: ${item.msg}" +
                (item.throwable?.let { "\n" + it.stackTraceToString() } ?: "")
            println(line)
            appLogFile?.appendText(line + "\n")
        }
        logsShown = logs.size
        // What the device's package installer (the pm stand-in) recorded.
        val installs = installLog?.takeIf { it.exists() }?.readLines() ?: emptyList()
        installs.drop(installsShown).forEach { line ->
            println("[pm] $line")
            // As the device's package installer does: the installed app now has the package's
            // version. The line ends with the package's file and its size.
            val apk = line.split(" ").dropLast(1).last()
            app.packageManager.getPackageArchiveInfo(apk, 0)?.versionName?.let {
                shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).versionName = it
                println("[launcher] installed version $it")
            }
        }
        installsShown = installs.size
    }

    private fun showScreen() {
        val activity = current?.get() ?: return
        if (activity.isFinishing || activity.isDestroyed) return
        val fragments = (activity as? FragmentActivity)?.let { shownFragments(it.supportFragmentManager.fragments) }
            ?: emptyList()
        val key = (listOf(activity.javaClass.simpleName) + fragments).joinToString(" > ")
        val root = activity.window.decorView
        val texts = mutableListOf<String>()
        collectTexts(root, texts)
        val screen = "$key\n" + texts.joinToString("\n") { "  $it" }
        if (screen == lastScreen) return
        lastScreen = screen
        println("[screen] at ${SystemClock.uptimeMillis()} ms: $screen")

        // One picture for each new screen, kept up to date while its texts change.
        val file = screenFiles.getOrPut(key) {
            File(screens, "%02d-%s.png".format(screenFiles.size + 1, key.replace(" > ", "-").replace(Regex("[()]"), "")))
        }
        if (root.width > 0 && root.height > 0) {
            val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("[screen] saved ${file.path}")
        }
    }

    private fun shownFragments(fragments: List<Fragment>): List<String> =
        fragments.filter { it.isVisible && it.view?.let { view -> onScreen(view) } == true }
            .flatMap {
                // A pager's tag tells its pages apart, so each slide gets its own screen.
                listOf(it.javaClass.simpleName + (it.tag?.let { tag -> "($tag)" } ?: "")) +
                    shownFragments(it.childFragmentManager.fragments)
            }

    // A page that a pager keeps laid out beside the shown one is off the screen.
    private fun onScreen(view: View) = view.isShown && view.getGlobalVisibleRect(Rect())

    private fun collectTexts(view: View, texts: MutableList<String>) {
        if (!onScreen(view)) return
        if (view is TextView && view.id != View.NO_ID && view.text.isNotEmpty()) {
            texts.add("${view.resources.getResourceEntryName(view.id)}: ${view.text}")
        }
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) collectTexts(view.getChildAt(i), texts)
        }
    }
}
