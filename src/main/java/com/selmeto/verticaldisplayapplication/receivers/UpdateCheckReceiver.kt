/*
 * Checks with the server whether the installed version is current and, if it is not, installs a
 * new APK through a root shell. A broadcast starts one IO coroutine, which sends the installed
 * versionName to the server and reads a numeric "status" from the reply. When the status is
 * outdated, downloadUpdateFile streams the APK into filesDir and finishes before updateApp reads
 * that same file. updateApp installs only if the package name and signing certificates match the
 * running app. Before installing, it schedules an alarm that relaunches MainActivity. Failures at
 * every step are logged, not thrown.
 */
package com.selmeto.verticaldisplayapplication.receivers

import android.annotation.SuppressLint
import android.app.AlarmManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.Signature
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.util.Log
import android.widget.Toast
import com.selmeto.verticaldisplayapplication.MainActivity
import com.selmeto.verticaldisplayapplication.network.ApiClient
import com.selmeto.verticaldisplayapplication.utils.Global
import java.io.DataOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.ResponseBody

class UpdateCheckReceiver: BroadcastReceiver() {
    companion object {
        const val TAG = "UpdateCheckReceiver"
    }

    /**
     * A null context or a missing network connection ends the call without logging. Each broadcast
     * starts its own CoroutineScope, so repeated broadcasts can run checks at the same time.
     */
    override fun onReceive(context: Context?, intent: Intent?) {
        if(context != null) {
            if (Global.isNetworkConnected(context)) {
                // runCatching only catches errors thrown while launching the coroutine, because
                // launch returns at once. Errors inside the coroutine body go to the
                // CoroutineExceptionHandler instead.
                runCatching {
                    CoroutineScope(Dispatchers.IO).launch(CoroutineExceptionHandler { _, e ->
                        // A failed call, such as a network error, ends here and not in the crash
                        // handler.
                        Global.logErrorWithTag(TAG, "Error checking app version -> ${e.stackTraceToString()}")
                    }) {
                        val response = ApiClient.client.checkAqiTvAppVersion(
                            context.packageManager.getPackageInfo(context.packageName, 0).versionName
                        )
                        if (response.isSuccessful) {
                            val responseJson = response.body()
                            // A missing body, a JSON null or a reply without "status" is taken as
                            // up to date, and nothing further happens.
                            if(responseJson != null && !responseJson.isJsonNull && responseJson.has("status"))
                            {
                                // A status that is not numeric throws here, and the error reaches
                                // the exception handler above.
                                val status = responseJson.get("status").asInt

                                // Any status other than 1 means the installed version is outdated
                                if(status != 1)
                                {
                                    Global.logErrorWithTag(TAG, "Version outdated, updating....")
                                    // downloadUpdateFile is a suspend call, so it returns before
                                    // updateApp runs. It logs its failures instead of throwing
                                    // them, which is why updateApp checks the file again.
                                    downloadUpdateFile(context)
                                    updateApp(context)
                                }
                            }
                        } else {
                            val error = response.errorBody()?.string() ?: "null error body"
                            Global.logErrorWithTag(TAG, "Error checking app version -> $error")
                        }
                    }

                }.exceptionOrNull()?.let {
                    Global.logErrorWithTag(TAG, "Error checking app version -> ${it.stackTraceToString()}")
                }
            }
        }
    }

    @SuppressLint("ServiceCast")
    private fun updateApp(context: Context)
    {
        val updateFile = File(context.filesDir, "app-debug.apk")
        // A failed download leaves either no file or one that fails the signature check, so the
        // install is skipped in both cases.
        if (!updateFile.isFile || !isSignedLikeInstalledApp(context, updateFile)) {
            Global.logErrorWithTag(TAG, "Update file missing or not signed like the installed app, skipping install")
            return
        }

        // The relaunch delay in milliseconds, counted on the elapsed-realtime clock that the alarm
        // below uses.
        val milliseconds : Long = 1500

        val intent = Intent(context, MainActivity::class.java)

        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        // Request code 0 with FLAG_ONE_SHOT means the pending intent can be sent only once.
        val pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE)
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager

        // Schedule a relaunch of the app, since installing the update kills the running process
        alarmManager.set(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime() + milliseconds, pendingIntent)

        // This code runs on the IO dispatcher, so the Toast is posted to the main looper because
        // it must be shown from the main thread.
        Handler(Looper.getMainLooper()).post {
            Toast.makeText(context, "Updating the app...", Toast.LENGTH_LONG).show()
        }

        // The -r flag replaces the installed package and keeps its data. The whole command runs as
        // root.
        val cmds: Array<String> = arrayOf("pm install -r " + updateFile.path)
        runCommandsAsRoot(cmds)
    }

    /**
     * Returns true only when the APK's package name equals this app's and both signer arrays are
     * non-empty and hold the same set of certificates. Any exception gives false.
     */
    private fun isSignedLikeInstalledApp(context: Context, file: File): Boolean {
        return try {
            val pm = context.packageManager
            val archive: Array<Signature>?
            val installed: Array<Signature>?
            val packageName: String?
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                // The archive info is null when the file cannot be parsed as a package, for
                // example an empty file. In that case the method returns false.
                val archiveInfo = pm.getPackageArchiveInfo(file.path, PackageManager.GET_SIGNING_CERTIFICATES) ?: return false
                packageName = archiveInfo.packageName
                archive = archiveInfo.signingInfo?.apkContentsSigners
                installed = pm.getPackageInfo(context.packageName, PackageManager.GET_SIGNING_CERTIFICATES).signingInfo?.apkContentsSigners
            } else {
                @Suppress("DEPRECATION")
                val archiveInfo = pm.getPackageArchiveInfo(file.path, PackageManager.GET_SIGNATURES) ?: return false
                packageName = archiveInfo.packageName
                @Suppress("DEPRECATION")
                archive = archiveInfo.signatures
                @Suppress("DEPRECATION")
                installed = pm.getPackageInfo(context.packageName, PackageManager.GET_SIGNATURES).signatures
            }
            // Comparing as sets ignores order. Archive {A} against installed {A} gives true, but
            // archive {A} against installed {A, B} gives false.
            packageName == context.packageName && !archive.isNullOrEmpty() && !installed.isNullOrEmpty() &&
                archive.toSet() == installed.toSet()
        } catch (ex: Exception) {
            Global.logErrorWithTag(TAG, "Could not read update file signature -> ${ex.stackTraceToString()}")
            false
        }
    }

    private suspend fun downloadUpdateFile(context: Context) {
        // Deleting first means a failed download leaves no earlier APK behind for updateApp to
        // install.
        File(context.filesDir, "app-debug.apk").delete()
        try {
            val response =
                ApiClient.client.downloadUpdateFile("https://downloads.example/public/app-debug.apk")
            if (response.isSuccessful) {
                val file = File(context.filesDir, "app-debug.apk")
                writeResponseBodyToStorage(response.body(), file)
            } else {
                Log.e("Api error", "could not download ${response.code()}, ${response.errorBody()?.string()}")
            }
        } catch (ex: Exception) {
            // The exception is swallowed here, so updateApp still runs and relies on its own file
            // check.
            ex.printStackTrace()
        }
    }

    /**
     * Copies the body into the file in 4096-byte chunks and logs the running total. A short or
     * failed copy deletes the file.
     */
    private fun writeResponseBodyToStorage(body: ResponseBody?, file: File) {
        var inputStream: InputStream? = null
        var outputStream: FileOutputStream? = null
        // This is -1 when the server sends no length, and null when the body is null.
        val fileSize = body?.contentLength()
        var byteDownloaded = 0

        try {
            val buffer = ByteArray(4096)
            inputStream = body?.byteStream()
            outputStream = FileOutputStream(file)

            while (true) {
                // With a null body, the !! throws a NullPointerException, which the IOException
                // catch below does not handle. The error goes on to downloadUpdateFile's catch,
                // and the file that FileOutputStream already created stays empty.
                val byteRead = inputStream!!.read(buffer)
                if (byteRead < 0) {
                    break
                }

                outputStream.write(buffer, 0, byteRead)
                byteDownloaded += byteRead
                Global.logDebugWithTag(
                    "Downloading...",
                    "download progress $byteDownloaded of $fileSize"
                )
            }
            outputStream.flush()
            // The length check runs only for a known length. For example, 1000 bytes read of 2000
            // expected throws and removes the file.
            if (fileSize != null && fileSize >= 0 && byteDownloaded.toLong() != fileSize) {
                throw IOException("incomplete download: $byteDownloaded of $fileSize")
            }
        }
        catch (ex: IOException)
        {
            Global.logErrorWithTag("Downloading...", "failed to save file -> ${ex.stackTraceToString()}")
            outputStream?.close()
            // Setting it to null stops the finally block from closing the stream a second time.
            outputStream = null
            file.delete()
        }
        finally {
            inputStream?.close()
            outputStream?.close()
        }
    }

    // Runs the given shell commands in a root shell; returns true if the shell exits with 0
    fun runCommandsAsRoot(cmds: Array<String>): Boolean {
        return try {
            // Starts a root shell. The commands and a final "exit" are written to its standard
            // input, and waitFor blocks until the shell ends.
            val proc = Runtime.getRuntime().exec("su")
            val os = DataOutputStream(proc.outputStream)
            for (currCmd in cmds) {
                os.writeBytes("$currCmd\n")
            }
            os.writeBytes("exit\n")
            os.flush()
            val exitValue = proc.waitFor()
            exitValue == 0
        } catch (e: IOException) {
            false
        }
    }

}
