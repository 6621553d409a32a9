package com.selmeto.verticaldisplayapplication

import android.app.Application

import com.selmeto.verticaldisplayapplication.utils.CrashHandler

import io.github.inflationx.calligraphy3.CalligraphyConfig
import io.github.inflationx.calligraphy3.CalligraphyInterceptor
import io.github.inflationx.viewpump.ViewPump

class AQIDisplayApp : Application() {
    companion object {
        lateinit var instance: AQIDisplayApp

        @JvmName("requireInstance")
        fun getInstance(): AQIDisplayApp = instance
    }

    override fun onCreate() {
        super.onCreate()
        // The instance is assigned before any other setup, so code reached from the steps below
        // can already read it; reading it before onCreate runs throws, because it is lateinit.
        instance = this
        // Initialize the ViewPump library for custom font support.
        ViewPump.init(
            ViewPump.builder()
                .addInterceptor(
                    CalligraphyInterceptor(
                        CalligraphyConfig.Builder()
                            .setDefaultFontPath(getString(R.string.font_nunito_sans_regular)) // Set the default font.
                            .setFontAttrId(R.attr.fontPath) // Set the font attribute ID.
                            .build()
                    )
                )
                .build()

        )
        // Set up a custom handler for uncaught exceptions.
        Thread.setDefaultUncaughtExceptionHandler(
            CrashHandler(
                this
            )
        )
    }
}
