package com.selmeto.verticaldisplayapplication

import java.security.Permission
import org.junit.runner.Description
import org.junit.runner.notification.RunListener

/**
 * Keeps the test JVM running when the app's crash handler ends the process with status 2: the
 * exit is refused and its status is kept in the system property "test.exit.status".
 */
class ExitGuard : RunListener() {

    override fun testRunStarted(description: Description?) {
        System.setSecurityManager(object : SecurityManager() {
            // Every other permission is allowed, so only exit behaves differently.
            override fun checkPermission(perm: Permission?) {}

            override fun checkExit(status: Int) {
                // Any other status exits as usual.
                if (status == 2) {
                    System.setProperty("test.exit.status", status.toString())
                    throw SecurityException("exit $status refused in tests")
                }
            }
        })
    }
}
