package com.selmeto.verticaldisplayapplication

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import io.github.inflationx.viewpump.ViewPumpContextWrapper

/**
 * Base of the app's activities: wraps the base context so the fonts that AQIDisplayApp sets up
 * through ViewPump apply to the inflated views.
 */
open class RootActivity : AppCompatActivity() {

    /**
     * The wrap is done here, before any view is inflated, so every inflation of this activity goes
     * through ViewPump.
     */
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase))
    }
}
