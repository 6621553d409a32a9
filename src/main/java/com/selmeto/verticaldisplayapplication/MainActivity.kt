/*
 * Acts as the start screen of a display device. It shows the device serial number, registers the
 * device with a backend whenever a network becomes available, and, while resumed, polls every ten
 * seconds whether the screen has been attached to an account, switching to PlaylistActivity once
 * it has. On the first run it schedules two repeating broadcast alarms. On later runs it asks the
 * backend whether the installed version is current; if not, it downloads an APK into filesDir,
 * checks that its package and signers match this app, and installs it through a root shell with an
 * alarm set to relaunch this activity. The serial number read in onCreate is shared by the poll
 * and the registration, and both the network callback and the poll start in onResume and stop in
 * onPause.
 */
package com.selmeto.verticaldisplayapplication

import android.app.AlarmManager
import android.app.AlertDialog
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkRequest
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.util.Log
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import com.google.gson.JsonObject
import com.selmeto.verticaldisplayapplication.databinding.ActivityMainBinding
import com.selmeto.verticaldisplayapplication.playlist_srceen.PlaylistActivity
import com.selmeto.verticaldisplayapplication.receivers.DisplayOnOffAlarmReceiver
import com.selmeto.verticaldisplayapplication.receivers.UpdateCheckReceiver
import com.selmeto.verticaldisplayapplication.network.ApiClient
import com.selmeto.verticaldisplayapplication.utils.Global
import com.selmeto.verticaldisplayapplication.utils.Global.checkOverlayPermission
import com.selmeto.verticaldisplayapplication.utils.Global.getDeviceProperty
import com.selmeto.verticaldisplayapplication.utils.Global.isNetworkConnected
import com.selmeto.verticaldisplayapplication.utils.Global.isNumeric
import com.selmeto.verticaldisplayapplication.utils.Global.logDebugWithTag
import com.selmeto.verticaldisplayapplication.utils.Global.logErrorWithTag
import com.selmeto.verticaldisplayapplication.utils.Global.makeFullScreen
import com.selmeto.verticaldisplayapplication.utils.PreferenceManager
import java.io.DataOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.net.SocketTimeoutException
import java.util.Calendar
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.ResponseBody
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Response

/**
 * Lifecycle order matters here: onCreate must set mPreferenceManager and mDisplaySerialNumber
 * before startDisplayOnOffWork runs and before onResume starts the poll and network callback that
 * read them.
 */
class MainActivity : RootActivity() {

    companion object {
        const val TAG = "MainActivity"
    }

    private lateinit var binding: ActivityMainBinding
    private var mInternetAlertDialog: AlertDialog? = null
    private var mOverlayPermissionAlertDialog: AlertDialog? = null
    private lateinit var mPreferenceManager: PreferenceManager
    private var mFcmToken: String = ""

    /**
     * Stays empty until onCreate reads the serial property; it is the key sent to both the
     * attachment check and the registration call.
     */
    private var mDisplaySerialNumber = ""
    /**
     * Holds the callback registered in onResume so that onPause can unregister that same instance;
     * null means none is currently registered.
     */
    private var mNetworkCallback: ConnectivityManager.NetworkCallback? = null
    val handler = Handler(Looper.getMainLooper())
    /**
     * Reschedules itself 10,000 ms after every run, whether or not the network is up, so once
     * posted it keeps ticking until stopScreenStatusCheck removes it. Each connected tick launches
     * a separate coroutine in lifecycleScope without waiting for it, so a slow call may still be
     * running when the next tick starts.
     */
    private val statusRunnable = object : Runnable {
        override fun run() {
            if (isNetworkConnected(this@MainActivity)) {
                logDebugWithTag(
                    TAG,
                    "Checking Tv Screen status API..."
                )
                lifecycleScope.launch {
                    checkTvScreenStatus(mDisplaySerialNumber)
                }
            }

            handler.postDelayed(this, 10_000)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityMainBinding.inflate(layoutInflater)
        makeFullScreen(this)
        setContentView(binding.root)

        mPreferenceManager = PreferenceManager(this)
        mFcmToken = mPreferenceManager.getStringPref(PreferenceManager.FCM_TOKEN)

        mOverlayPermissionAlertDialog = checkOverlayPermission(this)

        mDisplaySerialNumber = getDeviceProperty("ro.serialno")
        binding.txtSerialNumberValue.text = mDisplaySerialNumber

        startDisplayOnOffWork()
    }

    /**
     * Posts the first run at once rather than after a delay; since it is called from onResume,
     * each resume restarts the ten-second cycle.
     */
    private fun startScreenStatusCheck() {
        handler.post(statusRunnable)
    }

    private fun stopScreenStatusCheck() {
        handler.removeCallbacks(statusRunnable)
    }

    /**
     * The placeholder success response only gives the var a non-null start; onSuccess runs only
     * when the API call returned without throwing, so it always sees the real response. A body
     * with status 1 opens PlaylistActivity and finishes this activity, after which onPause stops
     * the poll. Any other status, or a body without status, leaves the screen as it is, and the
     * next tick asks again. Thrown errors go to onFailure, which logs a timeout separately before
     * the stack trace.
     */
    private suspend fun checkTvScreenStatus(serialNo: String) {
        var response: Response<JsonObject> = Response.success(JsonObject())
        runCatching {
            response = ApiClient.client.checkTvScreenAttachedWithAccount(serialNo)
        }.onSuccess {
            if (response.isSuccessful) {
                val responseJson = response.body()
                if (responseJson != null && !responseJson.isJsonNull) {
                    if (responseJson.has("status")) {
                        val status = responseJson.get("status").asInt
                        if (status == 1) {
                            launchPlaylistActivity()
                            finish()
                        }
                    }
                }
            } else {
                val message =
                    response.errorBody()?.string() ?: "Response error code: ${response.code()}"
                logErrorWithTag(TAG, message)
            }
        }.onFailure {
            if (it is SocketTimeoutException) {
                logErrorWithTag(
                    TAG,
                    "SocketTimeoutException"
                )
            }
            logErrorWithTag(TAG, it.stackTraceToString())
        }
    }

    /**
     * isFirstRun chooses between two paths: the first run schedules the alarms and then clears the
     * flag, while every later run skips scheduling and runs the version check instead. The flag is
     * cleared only after both alarms are set, so an exception before that point leaves the next
     * launch treated as a first run again.
     */
    private fun startDisplayOnOffWork() {
        if (mPreferenceManager.isFirstRun()) {


            logDebugWithTag(
                TAG,
                "Starting display on/off alarm..."
            )
            val receiverIntent = Intent(
                this,
                DisplayOnOffAlarmReceiver::class.java
            )

            // Request code 100 is also used in startUpdateCheck, but the two PendingIntents stay
            // distinct because their intents name different receiver components.
            val pendingIntent = PendingIntent.getBroadcast(
                this, 100, receiverIntent,
                PendingIntent.FLAG_IMMUTABLE
            )
            val alarmManager = getSystemService(ALARM_SERVICE) as AlarmManager
            // Fires first at the current wall-clock time, then every 60 * 1000 = 60,000 ms, with
            // RTC_WAKEUP waking the device for each delivery. Since API 19, setRepeating alarms
            // are inexact, so the system may shift the deliveries.
            alarmManager.setRepeating(
                AlarmManager.RTC_WAKEUP,
                Calendar.getInstance()
                    .timeInMillis, 60 * 1000, pendingIntent
            )


            startUpdateCheck()
            mPreferenceManager.setFirstRun(false)
        } else {
            updateTheApp()
        }
    }

    /**
     * Sets a second repeating alarm with the same start time and 60-second period, this one
     * delivering to UpdateCheckReceiver; it is called only from the first-run branch of
     * startDisplayOnOffWork.
     */
    private fun startUpdateCheck() {

        logDebugWithTag(
            TAG,
            "Starting update check alarm..."
        )

        val receiverIntent = Intent(
            this,
            UpdateCheckReceiver::class.java
        )

        val pendingIntent = PendingIntent.getBroadcast(
            this,
            100,
            receiverIntent,
            PendingIntent.FLAG_IMMUTABLE
        )
        val alarmManager = getSystemService(ALARM_SERVICE) as AlarmManager

        alarmManager.setRepeating(
            AlarmManager.RTC_WAKEUP,
            Calendar.getInstance().timeInMillis, 60 * 1000, pendingIntent
        )
    }

    override fun onResume() {
        super.onResume()
        // The callback is registered on every resume and unregistered on pause.
        registerDisplayNetworkCallback()
        // Paired with stopScreenStatusCheck in onPause, so the poll only runs between resume and
        // pause.
        startScreenStatusCheck()
    }

    override fun onPause() {
        super.onPause()
        stopScreenStatusCheck()
        // Unregistering the same instance and then clearing the field means the next onResume
        // registers exactly one fresh callback instead of stacking a second one.
        mNetworkCallback?.let { (getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager).unregisterNetworkCallback(it) }
        mNetworkCallback = null
        mOverlayPermissionAlertDialog?.dismiss()
    }

    private fun registerDisplayNetworkCallback() {
        val connectivityManager =
            getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
        // onAvailable and onLost keep the shared Global.isNetworkConnected flag in step with
        // network changes; onAvailable also dismisses the internet dialog if one is showing.
        val networkCallback: ConnectivityManager.NetworkCallback =
            object : ConnectivityManager.NetworkCallback() {
                override fun onAvailable(network: Network) {
                    logDebugWithTag(
                        "MainActivity -> NetworkCheck",
                        "Internet is available"
                    )

                    Global.isNetworkConnected = true
                    mInternetAlertDialog?.dismiss()

                    // Registration repeats each time onAvailable fires, including on each resume
                    // when a network is already up, because registering a callback reports
                    // networks that already satisfy the request.
                    lifecycleScope.launch {
                        registerDisplayDeviceInDatabase()
                    }
                }

                override fun onLost(network: Network) {
                    logDebugWithTag(
                        "MainActivity -> NetworkCheck",
                        "Internet is lost"
                    )

                    Global.isNetworkConnected = false
                }
            }

        val request = NetworkRequest.Builder().build()
        connectivityManager.registerNetworkCallback(request, networkCallback)
        mNetworkCallback = networkCallback
    }

    /**
     * Reads four build properties and sends them together with the serial number. Every outcome is
     * only logged and nothing is retried here; the next onAvailable is what sends the registration
     * again.
     */
    private suspend fun registerDisplayDeviceInDatabase() {
        logDebugWithTag(
            TAG,
            "Registering Display in Database..."
        )
        logDebugWithTag(
            "MainActivity -> Serial number",
            mDisplaySerialNumber
        )

        val productName = getDeviceProperty("ro.product.name")
        logDebugWithTag(
            "MainActivity -> Product name",
            productName
        )

        val productBrand = getDeviceProperty("ro.product.brand")
        logDebugWithTag(
            "MainActivity -> Brand name",
            productBrand
        )

        val productModel = getDeviceProperty("ro.product.model")
        logDebugWithTag(
            "MainActivity -> Model number",
            productModel
        )

        val androidVersion = getDeviceProperty("ro.build.version.release")
        logDebugWithTag(
            "MainActivity -> Android version",
            androidVersion
        )



        var response: Response<JsonObject> = Response.success(JsonObject())
        runCatching {
            response = ApiClient.client.addTvToCloud(
                productName,
                productBrand,
                mDisplaySerialNumber,
                productModel,
                androidVersion
            )
        }
            .onSuccess {
                if (response.isSuccessful) {
                    val responseBodyJson = response.body()
                    if (responseBodyJson != null && !responseBodyJson.isJsonNull) {
                        // The status counts as success only when isNumeric accepts its string form
                        // and its int value is 1; checking isNumeric before asInt keeps a
                        // non-numeric status on the error branch rather than converting it.
                        if (responseBodyJson.has("status") &&
                            isNumeric(responseBodyJson.get("status").asString) &&
                            responseBodyJson.get("status").asInt == 1
                        ) {
                            logDebugWithTag(
                                TAG,
                                "Successfully registered display"
                            )
                        } else {
                            logErrorWithTag(
                                TAG,
                                "Could not register display (status != 1)"
                            )
                        }
                    } else {
                        logErrorWithTag(
                            TAG,
                            "Could not register display (response body null)"
                        )
                    }
                } else {
                    // Expects an error body whose data object holds error either as an array, of
                    // which only the first entry is logged, or as a single string. Malformed JSON
                    // or a read failure is caught and logged as a generic failure.
                    try {
                        val jObjError =
                            JSONObject(response.errorBody()!!.string()).getJSONObject("data")
                        logErrorWithTag(
                            "Data Error",
                            jObjError.toString()
                        )
                        if (jObjError["error"] is JSONArray) {
                            val errorName = jObjError.getJSONArray("error")
                            logErrorWithTag(
                                TAG,
                                errorName.get(0).toString()
                            )
                        } else {
                            logErrorWithTag(
                                TAG,
                                jObjError.getString("error")
                            )
                        }
                    } catch (e: IOException) {
                        e.printStackTrace()
                        logErrorWithTag(
                            TAG,
                            "Could not register display"
                        )
                    } catch (e: JSONException) {
                        e.printStackTrace()
                        logErrorWithTag(
                            TAG,
                            "Could not register display"
                        )
                    }
                }
            }
            .onFailure {
                logErrorWithTag(
                    TAG,
                    it.stackTraceToString()
                )
                logErrorWithTag(
                    TAG,
                    "Could not register display"
                )
            }
    }

    /**
     * Only starts the next activity; the caller decides whether to finish this one. On API 34 and
     * up the opening transition is set to a fade, while older versions keep the default
     * transition.
     */
    private fun launchPlaylistActivity() {
        logDebugWithTag(
            TAG,
            "Launch Playlist activity..."
        )
        val intent = Intent(this, PlaylistActivity::class.java)
        startActivity(intent)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            overrideActivityTransition(
                OVERRIDE_TRANSITION_OPEN,
                android.R.anim.fade_in, android.R.anim.fade_out
            );
        }
    }


    /**
     * Runs only when connected. The outer runCatching covers only the launching of the coroutine;
     * failures inside it go to the CoroutineExceptionHandler. A status of 1 means the installed
     * version is current, and any other status downloads and installs the update. A failed
     * response or a body without status ends the check with no update.
     */
    private fun updateTheApp() {
        if (isNetworkConnected(this)) {
            runCatching {
                CoroutineScope(Dispatchers.IO).launch(CoroutineExceptionHandler { _, e ->
                    // A failed call, such as a network error, ends here and not in the crash handler.
                    logErrorWithTag("UpdateCheckReceiver", "Error checking app version -> ${e.stackTraceToString()}")
                }) {
                    // Sends the installed versionName; the status in the answer decides which
                    // branch below is taken.
                    val response = ApiClient.client.checkAqiTvAppVersion(
                        packageManager.getPackageInfo(packageName, 0).versionName
                    )
                    if (!response.isSuccessful) {
                        val errorBody = response.errorBody()?.string() ?: "null error body"
                        logErrorWithTag(
                            "UpdateCheckReceiver",
                            "Error checking app version -> $errorBody"
                        )
                        return@launch
                    }

                    val responseJson = response.body() ?: return@launch

                    if (responseJson.isJsonNull || !responseJson.has("status")) {
                        return@launch
                    }

                    val status = responseJson.get("status").asInt

                    if (status == 1) {
                        return@launch
                    }

                    logErrorWithTag(
                        "UpdateCheckReceiver",
                        "Version outdated, updating...."
                    )
                    // Download and install run in order on the same coroutine, so updateApp starts
                    // only after downloadUpdateFile returns. A failed download still returns
                    // normally, and the signer check in updateApp then decides whether any file at
                    // that path gets installed.
                    downloadUpdateFile(this@MainActivity)
                    updateApp(this@MainActivity)
                }
            }.onFailure {
                logErrorWithTag(
                    "UpdateCheckReceiver",
                    "Error checking app version -> ${it.stackTraceToString()}"
                )
            }
        }
    }

    /**
     * Reads the same filesDir path that downloadUpdateFile writes to, and refuses to install
     * unless isUpdateFromSameSigner accepts the file.
     */
    private fun updateApp(context: Context) {
        val apkFile = File(context.filesDir, "app-debug.apk")
        if (!isUpdateFromSameSigner(context, apkFile)) {
            logErrorWithTag(
                TAG,
                "Downloaded update package does not match this app's package or signer"
            )
            return
        }

        // Relaunch this activity shortly after the package has been reinstalled
        val time = 1500L
        val mStartActivity = Intent(context, MainActivity::class.java)
        mStartActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        val mPendingIntentId = 0
        // FLAG_ONE_SHOT allows the pending intent to be sent only once, and FLAG_IMMUTABLE fixes
        // its intent contents.
        val mPendingIntent = PendingIntent.getActivity(
            context, mPendingIntentId, mStartActivity,
            PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE
        )
        val mgr = context.getSystemService(ALARM_SERVICE) as AlarmManager
        // The alarm is set before the install command runs, so it is already in place if replacing
        // the package ends this process. It fires 1500 ms after now on the elapsed-realtime clock,
        // which is unaffected by wall-clock changes.
        mgr.set(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime() + time, mPendingIntent)

        // The toast is posted to the main looper because this method is called from the IO
        // coroutine in updateTheApp.
        Handler(Looper.getMainLooper()).post {
            Toast.makeText(context, "Updating the app...", Toast.LENGTH_LONG).show()
        }

        // pm install -r replaces the installed app while keeping its data; the boolean returned by
        // runCommandsAsRoot is not checked here.
        val commands = arrayOf(
            "pm install -r ${apkFile.path}"
        )
        runCommandsAsRoot(commands)
    }

    /**
     * Returns true only when the file exists, parses as a package with this app's name, and its
     * signer set equals the installed signer set and is not empty. The returns inside the lambda
     * leave the whole function, which works because runCatching is inline, and any exception
     * yields false. Comparing as sets ignores order and duplicates. GET_SIGNATURES is deprecated,
     * hence the suppression.
     */
    @Suppress("DEPRECATION")
    private fun isUpdateFromSameSigner(context: Context, apk: File): Boolean {
        return runCatching {
            if (!apk.isFile) return false
            val pm = context.packageManager
            val archive = pm.getPackageArchiveInfo(apk.path, PackageManager.GET_SIGNATURES)
                ?: return false
            if (archive.packageName != context.packageName) return false
            val installed = pm.getPackageInfo(context.packageName, PackageManager.GET_SIGNATURES)
            val archiveSigners = archive.signatures?.toSet() ?: return false
            val installedSigners = installed.signatures?.toSet() ?: return false
            archiveSigners.isNotEmpty() && archiveSigners == installedSigners
        }.getOrDefault(false)
    }

    /**
     * Any exception, including a network failure, is printed and swallowed, so the caller cannot
     * tell whether the file was written. A non-successful response only logs its code and error
     * body.
     */
    private suspend fun downloadUpdateFile(context: Context) {
        try {
            val response =
                ApiClient.client.downloadUpdateFile("https://downloads.example/public/app-debug.apk")
            if (response.isSuccessful) {
                val file = File(context.filesDir, "app-debug.apk")
                writeResponseBodyToStorage(
                    response.body(),
                    file
                )
            } else {
                Log.e(
                    "Api error",
                    "could not download ${response.code()}, ${response.errorBody()?.string()}"
                )
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * Copies the body in 4096-byte chunks, logging the running total after each; with full reads,
     * a 10,000-byte body logs 4096, 8192, then 10000. contentLength may be -1 when the length is
     * unknown, and fileSize is null when body is null. FileOutputStream truncates any earlier file
     * at that path. An IOException during the copy is logged, and both streams are closed in
     * finally whether or not the copy succeeded.
     */
    private fun writeResponseBodyToStorage(body: ResponseBody?, file: File) {
        var inputStream: InputStream? = null
        var outputStream: OutputStream? = null

        val fileSize: Long? = body?.contentLength()
        var byteDownloaded = 0

        try {
            inputStream = body?.byteStream()
            outputStream = FileOutputStream(file)

            val buffer = ByteArray(4096)

            while (true) {
                val byteRead = inputStream!!.read(buffer)
                if (byteRead < 0) {
                    outputStream.flush()
                    break
                }
                outputStream.write(buffer, 0, byteRead)
                byteDownloaded += byteRead

                logDebugWithTag(
                    "Downloading...",
                    "download progress $byteDownloaded of $fileSize"
                )
            }
        } catch (ex: IOException) {
            logErrorWithTag(
                "Downloading...",
                "failed to save file -> ${ex.stackTraceToString()}"
            )
        } finally {
            if (inputStream != null) {
                inputStream.close()
            }
            if (outputStream != null) {
                outputStream.close()
            }
        }
    }

    /**
     * Starts a su shell, writes each command to its standard input as its own line followed by
     * exit, and waits for the shell to end; for one install command the shell receives two lines,
     * the command and exit. Returns true only for exit code 0, and an IOException, such as su
     * being absent, returns false.
     */
    fun runCommandsAsRoot(cmds: Array<String>): Boolean {
        try {
            val p = Runtime.getRuntime().exec("su")
            val os = DataOutputStream(p.outputStream)
            for (cmd in cmds) {
                os.writeBytes("$cmd\n")
            }
            os.writeBytes("exit\n")
            os.flush()
            val exitCode = p.waitFor()
            // Releases the process's streams.
            p.destroy()
            return exitCode == 0
        } catch (e: IOException) {
            return false
        }
    }
}
