/*
 * Checks CrashHandler's uncaught-exception path. It writes app_logs.txt and exception_log.txt into
 * the external files folder, waits at least 5 s, and exits with status 2, which ExitGuard turns
 * into a SecurityException and records in test.exit.status.
 */
package com.selmeto.verticaldisplayapplication.utils

import android.content.ContextWrapper
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class CrashHandlerTest {

    @get:Rule
    val temp = TemporaryFolder()

    @Test
    fun uncaughtExceptionWritesBothFilesAndExitsWithTwoAfterFiveSeconds() {
        // A CloudStandIn is not involved here; the app has already made a CrashHandler the default
        // handler before this test builds its own.
        assertTrue(Thread.getDefaultUncaughtExceptionHandler() is CrashHandler)
        // An external files folder of this test's own: work that other tests left running can
        // crash into the app's handler meanwhile.
        val folder = temp.newFolder()
        // Only getExternalFilesDir is redirected; every other call goes to the application.
        val handler = CrashHandler(object : ContextWrapper(RuntimeEnvironment.getApplication()) {
            override fun getExternalFilesDir(type: String?): File = folder
        })
        val started = System.nanoTime()

        // ExitGuard refuses only status 2, with a SecurityException, and keeps the status.
        assertThrows(SecurityException::class.java) {
            // Quotes and parentheses in the message must reach the file unchanged.
            handler.uncaughtException(Thread.currentThread(), IllegalStateException("it's \"broken\" (for now)"))
        }

        // 5_000_000_000 ns is 5 s.
        assertTrue(System.nanoTime() - started >= 5_000_000_000)
        assertEquals("2", System.getProperty("test.exit.status"))
        assertTrue(File(folder, "app_logs.txt").isFile)
        val trace = File(folder, "exception_log.txt").readText()
        // The trace starts as printStackTrace writes it: the class and message, then tab-indented
        // frames.
        assertTrue(trace, trace.startsWith("java.lang.IllegalStateException: it's \"broken\" (for now)\n\tat "))
        // The exception is created in this test method, so its frames name this class.
        assertTrue(trace, trace.contains(CrashHandlerTest::class.java.name))
    }
}
