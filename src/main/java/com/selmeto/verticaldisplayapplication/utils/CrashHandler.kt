package com.selmeto.verticaldisplayapplication.utils

import android.content.Context
import java.io.File
import kotlin.system.exitProcess
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking

/**
 * Installed as an uncaught exception handler; it writes the log buffer and stack trace to the
 * app's external files directory and then ends the process with status 2.
 */
class CrashHandler(private val context: Context) : Thread.UncaughtExceptionHandler {

    override fun uncaughtException(thread: Thread, throwable: Throwable) {
        try {
            val logFile = File(context.getExternalFilesDir(null), "app_logs.txt")
            val exceptionLogFile = File(context.getExternalFilesDir(null), "exception_log.txt")

            // The paths and the stack trace reach the shell as its arguments $0, $1 and $2, so
            // it writes them as they are.
            val command = "logcat -d -f \"\$0\"; echo \"\$2\" > \"\$1\""

            // The command runs in a shell, which splits it at ';' and does the '>'. waitFor()
            // blocks until the shell returns, so the files are written before the delay and exit
            // begin.
            Runtime.getRuntime().exec(
                arrayOf("sh", "-c", command, logFile.absolutePath, exceptionLogFile.absolutePath, throwable.stackTraceToString())
            ).waitFor()
        } catch (e: Exception) {
            Global.logErrorWithTag("CrashHandler", "Failed to save logs -> ${e.stackTraceToString()}")
        }

        // Wait five seconds before terminating the process
        runBlocking {
            delay(5000)
        }

        // The process must exit here, since returning from an uncaught exception handler leaves
        // the crashed thread's work undone.
        exitProcess(2)
    }
}
