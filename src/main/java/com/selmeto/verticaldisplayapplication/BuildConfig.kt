package com.selmeto.verticaldisplayapplication

/**
 * Build settings of this debug build; the logs are how the app reports.
 */
object BuildConfig {
    /**
     * A compile-time constant, so each use of it is inlined where it is read.
     */
    const val DEBUG = true
}
