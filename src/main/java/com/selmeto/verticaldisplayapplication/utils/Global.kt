/*
 * Collects app-wide helpers in one singleton object. It provides debug-only logging, toasts,
 * snackbars and dialogs, and lookups that turn weather codes, range ids, sensor identifiers and
 * search types into strings, drawables, animation resources or numeric ids, plus a 0–10 parameter
 * score with a colour and label. Most lookups fetch string resources through
 * AQIDisplayApp.getInstance() and compare the input with them, so the application instance must
 * exist first and inputs must match the resource text. Further helpers set up fullscreen windows,
 * replace a ViewPager2 scroller by reflection, pick a widget fragment, check connectivity and
 * overlay permission, and read system properties by running getprop. The only mutable state is the
 * isNetworkConnected flag.
 */
package com.selmeto.verticaldisplayapplication.utils

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Build
import android.provider.Settings
import android.util.DisplayMetrics
import android.util.Log
import android.view.View
import android.view.Window
import android.view.WindowInsetsController
import android.view.WindowManager
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.snackbar.Snackbar
import com.selmeto.verticaldisplayapplication.AQIDisplayApp
import com.selmeto.verticaldisplayapplication.BuildConfig
import com.selmeto.verticaldisplayapplication.R
import com.selmeto.verticaldisplayapplication.model.ParameterScore
import com.selmeto.verticaldisplayapplication.model.Playlist
import com.selmeto.verticaldisplayapplication.model.Slide
import com.selmeto.verticaldisplayapplication.model.Widget
import com.selmeto.verticaldisplayapplication.model.location.WeatherResource
import com.selmeto.verticaldisplayapplication.widgets.all_indoor_widget.AllIndoorWidgetFragment
import com.selmeto.verticaldisplayapplication.widgets.aqi_single_outdoor_widget.AQISingleOutdoorWidgetFragment
import com.selmeto.verticaldisplayapplication.widgets.helper_widget.HelperWidgetFragment
import com.selmeto.verticaldisplayapplication.widgets.outdoor_aqi_and_weather_widget.OutdoorAQIAndWeatherWidgetFragment
import java.io.BufferedReader
import java.io.InputStreamReader
import kotlin.math.roundToInt

object Global {

    /**
     * Tag used by logDebug and logError; it is the simple class name of AQIDisplayApp, so those
     * messages appear under that name whichever class logs them, while the WithTag variants let
     * the caller choose.
     */
    private val TAG = AQIDisplayApp::class.java.simpleName

    //N/W status
    var isNetworkConnected = true

    /**
     * Writes only when BuildConfig.DEBUG is true, so release builds drop the message entirely. The
     * three sibling helpers below use the same gate and differ only in log level (d or e) and in
     * who supplies the tag.
     */
    fun logDebug(msg: String) {
        if (BuildConfig.DEBUG) {
            Log.d(TAG, msg)
        }
    }

    fun logDebugWithTag(tag: String, msg: String) {
        if (BuildConfig.DEBUG) {
            Log.d(tag, msg)
        }
    }

    fun logError(msg: String) {
        if (BuildConfig.DEBUG) {
            Log.e(TAG, msg)
        }
    }

    fun logErrorWithTag(tag: String, msg: String) {
        if (BuildConfig.DEBUG) {
            Log.e(tag, msg)
        }
    }

    /**
     * Like any Toast, this must be called from a thread with a Looper, normally the main thread;
     * the short and long variants differ only in display length.
     */
    fun showShortToast(context: Context, msg: String) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show()
    }

    fun showLongToast(context: Context, msg: String) {
        Toast.makeText(context, msg, Toast.LENGTH_LONG).show()
    }

    fun showShortSnackbar(activity: Activity, msg: String) {
        // Anchors the snackbar to the window's android.R.id.content view, so it appears over
        // whatever layout the activity has set, without the caller passing a view.
        val snackbar: Snackbar = Snackbar.make(
            activity.findViewById<View>(android.R.id.content),
            msg,
            Snackbar.LENGTH_SHORT
        )
        snackbar.show()
    }

    fun showLongSnackbar(activity: Activity, msg: String) {
        val snackbar: Snackbar = Snackbar.make(
            activity.findViewById<View>(android.R.id.content),
            msg,
            Snackbar.LENGTH_LONG
        )
        snackbar.setActionTextColor(
            ContextCompat.getColor(
                activity,
                android.R.color.holo_red_light
            )
        )
        snackbar.show()
    }

    /*Function to display AlertDialog*/
    fun showAlertDialog(context: Context, title: String, message: String): AlertDialog {
        // Builds a dialog with a title and message, no buttons and setCancelable(false), so back
        // presses and outside taps do not close it; the caller must keep the returned AlertDialog
        // and call dismiss() itself. The context should be an Activity, since a dialog window
        // needs an activity token to be shown.
        val alert: AlertDialog =
            AlertDialog.Builder(context).setTitle(title).setMessage(message).setCancelable(false)
                .create()
        alert.show()
        return alert
    }

    //region updates

    //1. app update details

    /**
     * update URL for the latest app version
     */
    const val DOWNLOAD_UPDATE_URL = "https://updates.example/public/app-debug.apk"

    //2. device details

    /**
     * using your kotlin android application you cannot directly get the build.prop details
     * you have to call getprop command to get to the build.prop file, and filter the detail
     * that you need
     */

    const val PRODUCT_MODEL_COMMAND = "ro.product.model"

    const val PRODUCT_BRAND_COMMAND = "ro.product.brand"

    const val PRODUCT_NAME_COMMAND = "ro.product.name"

    const val SERIAL_NUMBER_COMMAND = "ro.serialno"

    const val ANDROID_VERSION_COMMAND = "ro.build.version.release"

    //endregion

    //region aqi sparkline parameters

    const val PM_25_SENSOR_ID = 3
    /**
     * Numeric sensor ids returned by getSensorIdFromSenDevId and
     * getAQIStandardSensorIDFromPlaylistStandard; those methods return these constants for the
     * AQI, PM, humidity and temperature cases and bare literals for the gas cases.
     */
    const val PM_10_SENSOR_ID = 4
    const val PM_1_SENSOR_ID = 5
    const val AQI_IN_SENSOR_ID = 1
    const val AQI_US_SENSOR_ID = 2

    const val TEMP_UNIT_CELCIUS = "\u2103"

    const val TEMP_UNIT_FAHRENHEIT = "\u2109"

    const val CO2_PPM_SENSOR_ID = 21
    const val HUM_SENSOR_ID = 12
    const val TEMP_SENSOR_ID = 11
    const val NOISE_SENSOR_ID = 13

    //parameter ranges for all sensor inputs
    const val PARAMETER_RANGES_DATA_URL =
        "https://updates.example/public/sensors-meta-json-v2/sensors-meta.json"

    //endregion

    //region all indoor and outdoor parameter definitions

    const val TEMP_MET_SENSOR_ID = 300
    const val TEMP_FAHRENHEIT_SENSOR_ID = 30
    const val HUM_MET_SENSOR_ID = 301
    const val WIND_SPEED_SENSOR_ID = 303
    const val WIND_DIRECTION_SENSOR_ID = 304
    const val RAINFALL_SENSOR_ID = 305
    const val SOLAR_IRRADIANCE_SENSOR_ID = 306
    const val UV_INDEX_SENSOR_ID = 308
    const val LIGHT_SENSOR_ID = 309


    //endregion

    //region weather code and conditions and speed

    fun getWeatherFullConditionsFromCode(condition: String, code: Long): String {
        // Only code 1000 also looks at the condition text, choosing between two sentences by an
        // exact, case-sensitive match with R.string.sunny. Any code not listed, including
        // negatives, falls through to the same sentence as the sunny case. Example: 1189 lands in
        // the droplets branch, while 9999 returns the_sky_is_clear.
        return if (code == 1000L) {
            if (condition == AQIDisplayApp.getInstance().getString(R.string.sunny)) {
                AQIDisplayApp.getInstance().getString(R.string.the_sky_is_clear)
            } else {
                AQIDisplayApp.getInstance().getString(R.string.no_clouds_in_the_sky)
            }
        } else if (code == 1273L || code == 1276L) {
            // No code appears in two branches of this chain, so reordering the branches does not
            // change any result; keep it that way when adding codes.
            AQIDisplayApp.getInstance().getString(R.string.rain_with_thunderstorm)
        } else if (code == 1087L) {
            AQIDisplayApp.getInstance().getString(R.string.dark_clouds_with_thunder)
        } else if (code == 1063L || code == 1180L || code == 1183L || code == 1186L || code == 1189L || code == 1192L || code == 1195L || code == 1198L || code == 1201L || code == 1240L || code == 1243L || code == 1246L) {
            AQIDisplayApp.getInstance().getString(R.string.water_droplets_are_falling)
        } else if (code == 1072L || code == 1150L || code == 1153L || code == 1168L || code == 1171L) {
            AQIDisplayApp.getInstance().getString(R.string.very_light_rain)
        } else if (code == 1237L || code == 1261L || code == 1264L) {
            AQIDisplayApp.getInstance().getString(R.string.small_frozen_ice)
        } else if (code == 1066L || code == 1114L || code == 1210L || code == 1213L || code == 1216L || code == 1219L || code == 1222L || code == 1225L || code == 1255L || code == 1258L || code == 1279L || code == 1282L) {
            AQIDisplayApp.getInstance().getString(R.string.snowflakes_are_falling)
        } else if (code == 1003L || code == 1006L) {
            AQIDisplayApp.getInstance().getString(R.string.the_sky_is_covered_clouds)
        } else if (code == 1009L) {
            AQIDisplayApp.getInstance().getString(R.string.thick_layer_of_grey_clouds)
        } else if (code == 1030L) {
            AQIDisplayApp.getInstance().getString(R.string.thin_layer_of_moisture)
        } else if (code == 1117L) {
            AQIDisplayApp.getInstance().getString(R.string.heavy_snowfall)
        } else if (code == 1135L || code == 1147L) {
            AQIDisplayApp.getInstance().getString(R.string.densely_clouded_with_water)
        } else if (code == 1069L || code == 1204L || code == 1207L || code == 1249L || code == 1252L) {
            AQIDisplayApp.getInstance().getString(R.string.mixture_of_rain_snow)
        } else {
            AQIDisplayApp.getInstance().getString(R.string.the_sky_is_clear)
        }
    }

    val LIST_OF_RAIN_CODES = listOf<Long>(
        1063,
        1180,
        1183,
        1186,
        1189,
        1192,
        1195,
        1198,
        1201,
        1240,
        1243,
        1246
    )

    /**
     * Holds the union of the two thunder branches of getWeatherFullConditionsFromCode, 1087 on its
     * own and the 1273/1276 pair, so it spans two different descriptions.
     */
    val LIST_OF_THUNDER_CODES = listOf<Long>(
        1087,
        1273,
        1276
    )

    fun getWeatherIconResourceForCodeAndCondition(
        context: Context, code: Long, condition: String
    ): WeatherResource {
        // Each branch pairs a drawable with a raw animation resource of the same suffix,
        // ic_weather_N with weather_json_N. Code 1000 is split on the sunny string exactly as in
        // the text lookup. Many codes share a pair: 1063, 1180–1201 and 1240–1246 all yield pair
        // 6. Unknown codes get pair 1, the same as sunny.
        return if (code == 1000L) {
            if (condition == context.getString(R.string.sunny)) {
                /*Weather image and json array*/
                WeatherResource(R.drawable.ic_weather_1, R.raw.weather_json_1)
            } else {
                // The non-sunny 1000 case is the only branch with a null animation, so callers
                // must handle a WeatherResource without an animation.
                WeatherResource(R.drawable.ic_weather_2, null)
            }
        } else if (code == 1003L) {
            /*Weather image and json array*/
            WeatherResource(R.drawable.ic_weather_3, R.raw.weather_json_3)
        } else if (code == 1006L) {
            WeatherResource(R.drawable.ic_weather_3, R.raw.weather_json_3)
        } else if (code == 1009L) {
            WeatherResource(R.drawable.ic_weather_4, R.raw.weather_json_4)
        } else if (code == 1030L) {
            WeatherResource(R.drawable.ic_weather_5, R.raw.weather_json_5)
        } else if (code == 1063L) {
            WeatherResource(R.drawable.ic_weather_6, R.raw.weather_json_6)
        } else if (code == 1066L) {
            WeatherResource(R.drawable.ic_weather_8, R.raw.weather_json_8)
        } else if (code == 1069L) {
            WeatherResource(R.drawable.ic_weather_9, R.raw.weather_json_9)
        } else if (code == 1072L) {
            WeatherResource(R.drawable.ic_weather_10, R.raw.weather_json_10)
        } else if (code == 1087L) {
            WeatherResource(R.drawable.ic_weather_11, R.raw.weather_json_11)
        } else if (code == 1114L) {
            WeatherResource(R.drawable.ic_weather_8, R.raw.weather_json_8)
        } else if (code == 1117L) {
            WeatherResource(R.drawable.ic_weather_12, R.raw.weather_json_12)
        } else if (code == 1135L) {
            WeatherResource(R.drawable.ic_weather_13, R.raw.weather_json_13)
        } else if (code == 1147L) {
            WeatherResource(R.drawable.ic_weather_13, R.raw.weather_json_13)
        } else if (code == 1150L) {
            WeatherResource(R.drawable.ic_weather_10, R.raw.weather_json_10)
        } else if (code == 1153L) {
            WeatherResource(R.drawable.ic_weather_10, R.raw.weather_json_10)
        } else if (code == 1168L) {
            WeatherResource(R.drawable.ic_weather_10, R.raw.weather_json_10)
        } else if (code == 1171L) {
            WeatherResource(R.drawable.ic_weather_10, R.raw.weather_json_10)
        } else if (code == 1180L) {
            WeatherResource(R.drawable.ic_weather_6, R.raw.weather_json_6)
        } else if (code == 1183L) {
            WeatherResource(R.drawable.ic_weather_6, R.raw.weather_json_6)
        } else if (code == 1186L) {
            WeatherResource(R.drawable.ic_weather_6, R.raw.weather_json_6)
        } else if (code == 1189L) {
            WeatherResource(R.drawable.ic_weather_6, R.raw.weather_json_6)
        } else if (code == 1192L) {
            WeatherResource(R.drawable.ic_weather_6, R.raw.weather_json_6)
        } else if (code == 1195L) {
            WeatherResource(R.drawable.ic_weather_6, R.raw.weather_json_6)
        } else if (code == 1198L) {
            WeatherResource(R.drawable.ic_weather_6, R.raw.weather_json_6)
        } else if (code == 1201L) {
            WeatherResource(R.drawable.ic_weather_6, R.raw.weather_json_6)
        } else if (code == 1204L) {
            WeatherResource(R.drawable.ic_weather_9, R.raw.weather_json_9)
        } else if (code == 1207L) {
            WeatherResource(R.drawable.ic_weather_9, R.raw.weather_json_9)
        } else if (code == 1210L) {
            WeatherResource(R.drawable.ic_weather_8, R.raw.weather_json_8)
        } else if (code == 1213L) {
            WeatherResource(R.drawable.ic_weather_8, R.raw.weather_json_8)
        } else if (code == 1216L) {
            WeatherResource(R.drawable.ic_weather_8, R.raw.weather_json_8)
        } else if (code == 1219L) {
            WeatherResource(R.drawable.ic_weather_8, R.raw.weather_json_8)
        } else if (code == 1222L) {
            WeatherResource(R.drawable.ic_weather_8, R.raw.weather_json_8)
        } else if (code == 1225L) {
            WeatherResource(R.drawable.ic_weather_8, R.raw.weather_json_8)
        } else if (code == 1237L) {
            WeatherResource(R.drawable.ic_weather_14, R.raw.weather_json_14)
        } else if (code == 1240L) {
            WeatherResource(R.drawable.ic_weather_6, R.raw.weather_json_6)
        } else if (code == 1243L) {
            WeatherResource(R.drawable.ic_weather_6, R.raw.weather_json_6)
        } else if (code == 1246L) {
            WeatherResource(R.drawable.ic_weather_6, R.raw.weather_json_6)
        } else if (code == 1249L) {
            WeatherResource(R.drawable.ic_weather_9, R.raw.weather_json_9)
        } else if (code == 1252L) {
            WeatherResource(R.drawable.ic_weather_9, R.raw.weather_json_9)
        } else if (code == 1255L) {
            WeatherResource(R.drawable.ic_weather_8, R.raw.weather_json_8)
        } else if (code == 1258L) {
            WeatherResource(R.drawable.ic_weather_8, R.raw.weather_json_8)
        } else if (code == 1261L) {
            WeatherResource(R.drawable.ic_weather_14, R.raw.weather_json_14)
        } else if (code == 1264L) {
            WeatherResource(R.drawable.ic_weather_14, R.raw.weather_json_14)
        } else if (code == 1273L) {
            WeatherResource(R.drawable.ic_weather_7, R.raw.weather_json_7)
        } else if (code == 1276L) {
            WeatherResource(R.drawable.ic_weather_7, R.raw.weather_json_7)
        } else if (code == 1279L) {
            WeatherResource(R.drawable.ic_weather_8, R.raw.weather_json_8)
        } else if (code == 1282L) {
            WeatherResource(R.drawable.ic_weather_8, R.raw.weather_json_8)
        } else {
            WeatherResource(R.drawable.ic_weather_1, R.raw.weather_json_1)
        }
    }

    //endregion

    //region range value parameters

    fun getRangeTickImageBasedOnRangeId(rangeId: String): Int {
        // Compares rangeId with the range1 to range6 string resources in order, exactly and
        // case-sensitively. An unmatched or unknown id gets the good tick, the same drawable as
        // range1.
        return if (rangeId == AQIDisplayApp.getInstance().getString(
                R.string.range1
            )
        ) {
            R.drawable.ic_aqi_range_tick_good
        } else if (rangeId == AQIDisplayApp.getInstance().getString(
                R.string.range2
            )
        ) {
            R.drawable.ic_aqi_range_tick_moderate
        } else if (rangeId == AQIDisplayApp.getInstance().getString(
                R.string.range3
            )
        ) {
            R.drawable.ic_aqi_range_tick_poor
        } else if (rangeId == AQIDisplayApp.getInstance().getString(
                R.string.range4
            )
        ) {
            R.drawable.ic_aqi_range_tick_unhealthy
        } else if (rangeId == AQIDisplayApp.getInstance().getString(
                R.string.range5
            )
        ) {
            R.drawable.ic_aqi_range_tick_severe
        } else if (rangeId == AQIDisplayApp.getInstance().getString(
                R.string.range6
            )
        ) {
            R.drawable.ic_aqi_range_tick_hazardous
        } else {
            R.drawable.ic_aqi_range_tick_good
        }
    }

    fun getParameterScore(
        parameterValue: Double, parameterMinRange: Double, parameterMaxRange: Double
    ): ParameterScore {
        // The score is inverted on a 0 to 10 scale: a value at the range minimum scores 10 and a
        // value at the maximum scores 0.
        val maxScore = 10
        val minScore = 0
        var paramValue = parameterValue
        // Clamping keeps the ratio below within 0..1, so the score always lands in 0..10. Requires
        // min < max: with min == max the ratio is 0/0, which is NaN, and roundToInt throws
        // IllegalArgumentException for NaN.
        if (parameterValue < parameterMinRange) {
            paramValue = parameterMinRange
        }
        if (parameterValue > parameterMaxRange) {
            paramValue = parameterMaxRange
        }

        // Example with range 0..100: value 30 gives 10 − 0.3·10 = 7, which is good. Value 45 gives
        // 5.5, and roundToInt rounds it up to 6, which is fair. Value 150 clamps to 100 and gives
        // 0, which is bad.
        val score =
            (maxScore - (((paramValue - parameterMinRange) / (parameterMaxRange - parameterMinRange)) * (maxScore - minScore))).roundToInt()

        // The initial good colour is a placeholder, since every branch below reassigns both the
        // colour and the label.
        var scoreBgColor = ContextCompat.getColor(
            AQIDisplayApp.getInstance().baseContext, R.color.good_score
        )
        var scoreCondition = ""

        // Bands: 7–10 are good, 2–6 are fair and 0–1 are bad. The final NA branch is kept for a
        // score outside 0..10.
        if (score in 7..10) {
            scoreBgColor = ContextCompat.getColor(
                AQIDisplayApp.getInstance().baseContext, R.color.good_score
            )
            scoreCondition = AQIDisplayApp.getInstance().getString(R.string.good)
        } else if (score in 2..6) {
            scoreBgColor = ContextCompat.getColor(
                AQIDisplayApp.getInstance().baseContext, R.color.fair_score
            )
            scoreCondition = AQIDisplayApp.getInstance().getString(R.string.fair)
        } else if (score in 0..1) {
            scoreBgColor = ContextCompat.getColor(
                AQIDisplayApp.getInstance().baseContext, R.color.bad_score
            )
            scoreCondition = AQIDisplayApp.getInstance().getString(R.string.bad)
        } else {
            scoreBgColor = ContextCompat.getColor(
                AQIDisplayApp.getInstance().baseContext, R.color.main_text
            )
            scoreCondition = AQIDisplayApp.getInstance().getString(R.string.na)
        }

        // The NA result tests the raw input, not the clamped value. Any negative value therefore
        // returns score 0, the NA label and the main_text colour, whatever the range is.
        return if (parameterValue >= 0.0) {
            ParameterScore(score, scoreCondition, scoreBgColor)
        } else {
            //not available
            ParameterScore(
                0, AQIDisplayApp.getInstance().getString(R.string.na), ContextCompat.getColor(
                    AQIDisplayApp.getInstance().baseContext, R.color.main_text
                )
            )
        }
    }

    fun getSensorIdFromSenDevId(context: Context, senDevId: String, unit: String): Int {
        // The when compares senDevId with string resources from top to bottom, fetching each one
        // until a branch matches, exactly and case-sensitively. An unknown senDevId returns
        // AQI_IN_SENSOR_ID, the same as a real AQI-IN match.
        return when (senDevId) {
            context.getString(R.string.sendevid_aqi_in) -> {
                AQI_IN_SENSOR_ID
            }
            context.getString(R.string.sendevid_aqi_us) -> {
                AQI_US_SENSOR_ID
            }
            context.getString(R.string.sendevid_pm25) -> {
                PM_25_SENSOR_ID
            }
            context.getString(R.string.sendevid_pm10) -> {
                PM_10_SENSOR_ID
            }
            context.getString(R.string.sendevid_so2) -> {
                // For the four gases, the unit picks one of three ids. Any unit other than pm_unit
                // or ppm gets the same id as ppb, so so2 with an unrecognised unit returns 35, as
                // with ppb.
                when (unit) {
                    context.getString(R.string.pm_unit) -> 36
                    context.getString(R.string.ppm) -> 22
                    context.getString(R.string.ppb) -> 35
                    else -> 35
                }
            }
            context.getString(R.string.sendevid_no2) -> {
                when (unit) {
                    context.getString(R.string.pm_unit) -> 38
                    context.getString(R.string.ppm) -> 23
                    context.getString(R.string.ppb) -> 37
                    else -> 37
                }
            }
            context.getString(R.string.sendevid_co) -> {
                when (unit) {
                    context.getString(R.string.pm_unit) -> 34
                    context.getString(R.string.ppm) -> 20
                    context.getString(R.string.ppb) -> 33
                    else -> 33
                }
            }
            context.getString(R.string.sendevid_o3) -> {
                when (unit) {
                    context.getString(R.string.pm_unit) -> 40
                    context.getString(R.string.ppm) -> 25
                    context.getString(R.string.ppb) -> 39
                    else -> 39
                }
            }
            context.getString(R.string.sendevid_hum) -> {
                HUM_SENSOR_ID
            }
            context.getString(R.string.sendevid_temp) -> {
                TEMP_SENSOR_ID
            }
            else -> {
                AQI_IN_SENSOR_ID
            }
        }
    }

    fun getAQIStandardSensorIDFromPlaylistStandard(standard: String): Int {
        // Matches the playlist standard against the IN and US resources ignoring case, so
        // different capitalisations give the same id. Any other text maps to the IN id.
        return if (standard.equals(
                AQIDisplayApp.getInstance().getString(R.string.aqi_standard_in), true
            )
        ) {
            AQI_IN_SENSOR_ID
        } else {
            if (standard.equals(
                    AQIDisplayApp.getInstance().getString(R.string.aqi_standard_us), true
                )
            ) {
                AQI_US_SENSOR_ID
            } else {
                AQI_IN_SENSOR_ID
            }
        }
    }

    fun getAQIStandardSendevIdFromPlaylistStandard(standard: String): String {
        // Uses the same matching and default as getAQIStandardSensorIDFromPlaylistStandard but
        // returns the sendevid string. For the IN and US cases, passing the result to
        // getSensorIdFromSenDevId gives the id that method returns.
        return if (standard.equals(
                AQIDisplayApp.getInstance().getString(R.string.aqi_standard_in), true
            )
        ) {
            AQIDisplayApp.getInstance().getString(R.string.sendevid_aqi_in)
        } else {
            if (standard.equals(
                    AQIDisplayApp.getInstance().getString(R.string.aqi_standard_us), true
                )
            ) {
                AQIDisplayApp.getInstance().getString(R.string.sendevid_aqi_us)
            } else {
                AQIDisplayApp.getInstance().getString(R.string.sendevid_aqi_in)
            }
        }
    }

    //get text according to current pm25 value

    fun getCurrentPm25TextAccordingToRange(rangeId: String, searchType: String): String {
        // Starts empty and stays empty when searchType matches none of the four types (compared
        // ignoring case) or rangeId matches none of range1 to range6 (compared exactly).
        var pm25Text = ""

        // Each search type has its own block. In every block, ranges 3 and 4 share one sentence
        // and ranges 5 and 6 share another. The city and state blocks are identical, so edit both
        // together or they will diverge.
        if (searchType.equals(AQIDisplayApp.getInstance().getString(R.string.location_id), true)) {

            if (rangeId == AQIDisplayApp.getInstance().getString(
                    R.string.range1
                )
            ) {
                pm25Text =
                    AQIDisplayApp.getInstance().getString(R.string.making_it_healthy_and_safe)
            } else if (rangeId == AQIDisplayApp.getInstance().getString(
                    R.string.range2
                )
            ) {
                pm25Text =
                    AQIDisplayApp.getInstance().getString(R.string.making_it_acceptable)
            } else if (rangeId == AQIDisplayApp.getInstance().getString(
                    R.string.range3
                )
            ) {
                // Only the location block uses so_stay_cautious for ranges 3 and 4; the other
                // three blocks use so_should_take_precautions there.
                pm25Text =
                    AQIDisplayApp.getInstance().getString(R.string.so_stay_cautious)
            } else if (rangeId == AQIDisplayApp.getInstance().getString(
                    R.string.range4
                )
            ) {
                pm25Text =
                    AQIDisplayApp.getInstance().getString(R.string.so_stay_cautious)
            } else if (rangeId == AQIDisplayApp.getInstance().getString(
                    R.string.range5
                )
            ) {
                pm25Text =
                    AQIDisplayApp.getInstance().getString(R.string.making_it_unsafe)
            } else if (rangeId == AQIDisplayApp.getInstance().getString(
                    R.string.range6
                )
            ) {
                pm25Text =
                    AQIDisplayApp.getInstance().getString(R.string.making_it_unsafe)
            }

        } else if (searchType.equals(AQIDisplayApp.getInstance().getString(R.string.city_id), true)) {

            if (rangeId == AQIDisplayApp.getInstance().getString(
                    R.string.range1
                )
            ) {
                pm25Text =
                    AQIDisplayApp.getInstance().getString(R.string.making_it_healthy_and_safe)
            } else if (rangeId == AQIDisplayApp.getInstance().getString(
                    R.string.range2
                )
            ) {
                pm25Text =
                    AQIDisplayApp.getInstance().getString(R.string.making_it_acceptable)
            } else if (rangeId == AQIDisplayApp.getInstance().getString(
                    R.string.range3
                )
            ) {
                pm25Text =
                    AQIDisplayApp.getInstance().getString(R.string.so_should_take_precautions)
            } else if (rangeId == AQIDisplayApp.getInstance().getString(
                    R.string.range4
                )
            ) {
                pm25Text =
                    AQIDisplayApp.getInstance().getString(R.string.so_should_take_precautions)
            } else if (rangeId == AQIDisplayApp.getInstance().getString(
                    R.string.range5
                )
            ) {
                pm25Text =
                    AQIDisplayApp.getInstance().getString(R.string.which_is_considered_unsafe)
            } else if (rangeId == AQIDisplayApp.getInstance().getString(
                    R.string.range6
                )
            ) {
                pm25Text =
                    AQIDisplayApp.getInstance().getString(R.string.which_is_considered_unsafe)
            }

        } else if (searchType.equals(AQIDisplayApp.getInstance().getString(R.string.state_id), true)) {

            if (rangeId == AQIDisplayApp.getInstance().getString(
                    R.string.range1
                )
            ) {
                pm25Text =
                    AQIDisplayApp.getInstance().getString(R.string.making_it_healthy_and_safe)
            } else if (rangeId == AQIDisplayApp.getInstance().getString(
                    R.string.range2
                )
            ) {
                pm25Text =
                    AQIDisplayApp.getInstance().getString(R.string.making_it_acceptable)
            } else if (rangeId == AQIDisplayApp.getInstance().getString(
                    R.string.range3
                )
            ) {
                pm25Text =
                    AQIDisplayApp.getInstance().getString(R.string.so_should_take_precautions)
            } else if (rangeId == AQIDisplayApp.getInstance().getString(
                    R.string.range4
                )
            ) {
                pm25Text =
                    AQIDisplayApp.getInstance().getString(R.string.so_should_take_precautions)
            } else if (rangeId == AQIDisplayApp.getInstance().getString(
                    R.string.range5
                )
            ) {
                pm25Text =
                    AQIDisplayApp.getInstance().getString(R.string.which_is_considered_unsafe)
            } else if (rangeId == AQIDisplayApp.getInstance().getString(
                    R.string.range6
                )
            ) {
                pm25Text =
                    AQIDisplayApp.getInstance().getString(R.string.which_is_considered_unsafe)
            }

        } else if (searchType.equals(AQIDisplayApp.getInstance().getString(R.string.country_id), true)) {

            // The country block has its own wording for ranges 1, 2, 5 and 6 and shares only the
            // precaution sentence for ranges 3 and 4 with the city and state blocks.
            if (rangeId == AQIDisplayApp.getInstance().getString(
                    R.string.range1
                )
            ) {
                pm25Text =
                    AQIDisplayApp.getInstance().getString(R.string.which_is_considered_safe)
            } else if (rangeId == AQIDisplayApp.getInstance().getString(
                    R.string.range2
                )
            ) {
                pm25Text =
                    AQIDisplayApp.getInstance().getString(R.string.which_is_considered_acceptable)
            } else if (rangeId == AQIDisplayApp.getInstance().getString(
                    R.string.range3
                )
            ) {
                pm25Text =
                    AQIDisplayApp.getInstance().getString(R.string.so_should_take_precautions)
            } else if (rangeId == AQIDisplayApp.getInstance().getString(
                    R.string.range4
                )
            ) {
                pm25Text =
                    AQIDisplayApp.getInstance().getString(R.string.so_should_take_precautions)
            } else if (rangeId == AQIDisplayApp.getInstance().getString(
                    R.string.range5
                )
            ) {
                pm25Text =
                    AQIDisplayApp.getInstance().getString(R.string.which_is_considered_unsafe_for_population)
            } else if (rangeId == AQIDisplayApp.getInstance().getString(
                    R.string.range6
                )
            ) {
                pm25Text =
                    AQIDisplayApp.getInstance().getString(R.string.which_is_considered_unsafe_for_population)
            }
        }
        return pm25Text
    }

    fun getLottieAnimationSpeedBasedOnWindSpeed(windSpeed: Double): Float {
        // Boundaries belong to both neighbouring bands, but the earlier branch wins, so 0.72 gives
        // 0.5 and 5.75 gives 1.0. Any value outside 0..54.87, including negatives and NaN, falls
        // to the last branch and gets 3.5. Example: 30 lies in 28.6..33.08 and gives 2.0.
        return if (0.0 <= windSpeed && windSpeed <= 0.72) {
            0.5f
        } else if (0.72 <= windSpeed && windSpeed <= 5.75) {
            1.0f
        } else if (5.75 <= windSpeed && windSpeed <= 28.6) {
            1.5f
        } else if (28.6 <= windSpeed && windSpeed <= 33.08) {
            2.0f
        } else if (33.08 <= windSpeed && windSpeed <= 54.87) {
            3.0f
        } else {
            3.5f
        }
    }

    fun getCardinalDirection(context: Context, direction: Double): String {
        // Works on direction / 360, a fraction of a full turn. The exact fractions 0, 0.25, 0.5,
        // 0.75 and 1 are tested before the open ranges between them, so 90 gives east while 100
        // gives south_east. Anything above 0.99 other than exactly 1, and any negative value, gets
        // north: 359 is 0.997 and returns north, and 720 is 2 and returns north.
        return if ((direction / 360) == 0.0 || (direction / 360) == 1.0) {
            context.getString(R.string.north)
        } else if ((0.0 <= (direction / 360) && (direction / 360) < 0.25)) {
            context.getString(R.string.north_east)
        } else if ((direction / 360) == 0.25) {
            context.getString(R.string.east)
        } else if (0.25 <= (direction / 360) && (direction / 360) < 0.50) {
            context.getString(R.string.south_east)
        } else if ((direction / 360) == 0.50) {
            context.getString(R.string.south)
        } else if (0.50 <= (direction / 360) && (direction / 360) < 0.75) {
            context.getString(R.string.south_west)
        } else if ((direction / 360) == 0.75) {
            context.getString(R.string.west)
        } else if (0.75 <= (direction / 360) && (direction / 360) <= 0.99) {
            context.getString(R.string.north_west)
        } else {
            context.getString(R.string.north)
        }
    }

    //endregion

    //region extension functions globally

    fun Context.toDp(px: Float): Float {
        // Divides pixels by the display density, so 300 px at density 2.0 gives 150 dp. There is
        // no rounding, unlike toPx. As a member extension of Global, it can be called only where
        // Global is in scope, for example inside with(Global) or after importing Global.toDp.
        val density = resources.displayMetrics.density
        return px / density
    }

    fun toPx(context: Context, dp: Float): Int {
        val displayMetrics = context.resources.displayMetrics
        // Multiplies by density and rounds to the nearest Int: 10 dp at density 1.5 gives 15 px,
        // and 3 dp at 1.5 gives 4.5, which rounds to 5.
        return (dp * displayMetrics.density).roundToInt()
    }

    fun toFahrenheit(value: Double): Double {
        // Example: 25 gives 9·25/5 + 32 = 77.
        return (9 * value / 5) + 32
    }

    fun toCelcius(value: Double): Double {
        // Inverse of toFahrenheit: 77 gives (45·5)/9 = 25.
        return ((value - 32) * 5) / 9
    }

    //endregion

    //region helper widget fullscreen mode enabling and disabling

    fun makeFullScreen(activity: Activity) = activity.run {
        // Turn off the decor fitting system windows, which allows us to handle insets
        // and go edge-to-edge
        WindowCompat.setDecorFitsSystemWindows(window, false)

        // Since decor fitting is turned off, the listener pads the decor view by the system bar
        // insets, top and bottom only, with left and right left at 0. It returns the insets
        // unconsumed so child views still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(window.decorView) { view, windowInsets ->
            val insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
            // Apply the insets paddings to the view.
            view.setPadding(0, insets.top, 0, insets.bottom)

            windowInsets
        }
        // From API 30, the window's insets controller hides the status and navigation bars. A
        // swipe shows them temporarily, after which they hide again.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            window.insetsController?.hide(WindowInsetsCompat.Type.systemBars())
            window.insetsController?.systemBarsBehavior =
                WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        } else {
            // requestWindowFeature must run before any content is added to the window. On this
            // pre-API-30 path, makeFullScreen therefore has to be called before setContentView, or
            // the framework throws.
            @Suppress("DEPRECATION")
            requestWindowFeature(Window.FEATURE_NO_TITLE) //if you want to hide the title
            @Suppress("DEPRECATION")
            window.setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
            )
            // Immersive sticky together with hide navigation keeps the navigation bar hidden and
            // shows it only briefly after a swipe.
            @Suppress("DEPRECATION")
            window.decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
        }
    }

    //endregion

    //region widget function

    fun mapWidgetIdToFragment(widget: Widget, slide: Slide, playlist: Playlist): Fragment {
        // Ids 1, 2 and 3 each build their widget fragment from widget. Any other id, including 0
        // and negatives, gets the helper fragment, which is built from slide and playlist and does
        // not receive widget.
        return when (widget.widgetId) {
            1L -> {
                AQISingleOutdoorWidgetFragment.newInstance(widget)
            }
            2L -> {
                OutdoorAQIAndWeatherWidgetFragment.newInstance(widget)
            }
            3L -> {
                AllIndoorWidgetFragment.newInstance(widget)
            }
            else -> {
                HelperWidgetFragment.newInstance(slide, playlist)
            }
        }
    }

    //endregion

    //region change the default duration for viewpager fragment transitions

    fun ViewPager2.setSlowScrollSpeed(multiplier: Float = 2f) {
        try {
            // ViewPager2 keeps its pages in a RecyclerView as child 0. If that child is not a
            // RecyclerView, or has no layout manager, the cast throws and the catch below leaves
            // scrolling as it was.
            val recyclerView = getChildAt(0) as RecyclerView
            val layoutManager = recyclerView.layoutManager as RecyclerView.LayoutManager

            // the smooth scroller is held by the base LayoutManager class
            val smoothScrollerField = RecyclerView.LayoutManager::class.java
                .getDeclaredField("mSmoothScroller")
            // mSmoothScroller is a private field of the base RecyclerView.LayoutManager, so it
            // must be made accessible. A missing field throws NoSuchFieldException, which lands in
            // the catch.
            smoothScrollerField.isAccessible = true

            // calculateSpeedPerPixel returns time per pixel, so this scroller multiplies the base
            // value by multiplier. Values above 1 mean more time per pixel, and the default of 2
            // doubles it.
            val customScroller = object : LinearSmoothScroller(context) {
                override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
                    return super.calculateSpeedPerPixel(displayMetrics) * multiplier
                }
            }
            smoothScrollerField.set(layoutManager, customScroller)

        } catch (e: Exception) {
            // Every failure here is printed and swallowed, so a call never throws to the caller,
            // even when the scroller was not replaced.
            e.printStackTrace()
        }
    }

    //endregion

    //region Internet connection detection
    fun isNetworkConnected(context: Context): Boolean {

        // Reads the active network through the deprecated activeNetworkInfo, which needs the
        // ACCESS_NETWORK_STATE permission. No active network returns false. This method does not
        // write the isNetworkConnected field of the same name.
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetworkInfo = connectivityManager.activeNetworkInfo
        return activeNetworkInfo != null && activeNetworkInfo.isConnected
    }
    //endregion

    //region Overlay permission on reboot alert

    //*When Alert gets OK, it will take you to the settings screen where using the toggle you can allow device to show overlay on other apps
    fun checkOverlayPermission(activity: Activity): AlertDialog? {

        var dialog: AlertDialog? = null
        // When the overlay permission is already granted, no dialog is built and null is returned,
        // so callers must null-check before dismissing. Otherwise the dialog is shown before it is
        // returned.
        if (!Settings.canDrawOverlays(activity)) {
            dialog = AlertDialog.Builder(activity).setTitle("Allow permission")
                .setMessage("Please allow 'Display over other apps'\npermission to launch app on reboot")
                .setPositiveButton("Ok") { dialogInterface, i ->
                    val intent = Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION)
                    // Ok only opens the system overlay settings screen. Nothing here checks the
                    // permission again after the user returns from that screen.
                    activity.startActivity(intent)
                }.setNegativeButton("Don't Allow") { dialogInterface, i -> dialogInterface.dismiss() }
                .create()
            dialog.show()
        }
        return dialog
    }

    //endregion

    //region string operations

    fun isNumeric(text: String?) : Boolean {
        text?.let {

            return try {
                text.toDouble()
                true
            } catch (nfe: NumberFormatException) {
                logError(nfe.stackTraceToString())
                false
            }
        }
        // Reached only when text is null, which returns false without logging.
        return false
    }

    //endregion

    //region get device properties

    fun getDeviceProperty(propertyName: String): String {

        var deviceProperty = ""

        try {
            // Runs getprop as a separate process with propertyName appended as its argument. The
            // property-name constants above are the values passed here.
            val process = Runtime.getRuntime().exec("getprop $propertyName")
            val input = BufferedReader(
                InputStreamReader(
                    process.inputStream
                )
            )

            // Keeps only the first line of output. use closes the reader even if reading throws.
            deviceProperty = input.use { it.readLine() }
            // Releases the process's other streams.
            process.destroy()

            if (deviceProperty.isEmpty()) {
                deviceProperty = ""
            }

        } catch (e: Exception) {
            // Any failure yields an empty result after the stack trace is printed, so callers get
            // the same value for a failed lookup as for an unset property.
            e.printStackTrace()
            deviceProperty = ""
        }

        return deviceProperty
    }
    //endregion

    //region get locationtype Int from string search type

    fun getLocationTypeIntFromSearchtype(searchType: String): Int {
        // Compares exactly and case-sensitively, unlike getCurrentPm25TextAccordingToRange, which
        // ignores case. Unknown search types get 4, the same as location_id. Example: the city_id
        // text returns 3.
        return if (searchType == AQIDisplayApp.getInstance().getString(R.string.location_id)) {
            4
        } else if (searchType == AQIDisplayApp.getInstance().getString(R.string.city_id)) {
            3
        } else if (searchType == AQIDisplayApp.getInstance().getString(R.string.state_id)) {
            2
        } else if (searchType == AQIDisplayApp.getInstance().getString(R.string.country_id)) {
            1
        } else {
            4
        }
    }

    //endregion
}
