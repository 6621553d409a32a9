/*
 * Robolectric tests of the single outdoor AQI widget, run in native graphics mode, in which
 * bitmaps and view drawing are real. show() serves a chosen data file through CloudStandIn and
 * stores that file's parameter ranges. It always takes screen DEMO-SERIAL-0003's playlist from the
 * default data and applies the settings lambda to its first widget. It then adds the mapped
 * fragment to a RootActivity and returns once the last-updated text starts with "Last Updated".
 * Tests read views by id through text() and wait for image loads with loadedBitmap().
 */
package com.selmeto.verticaldisplayapplication.widgets.aqi_single_outdoor_widget

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.GradientDrawable
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.selmeto.verticaldisplayapplication.R
import com.selmeto.verticaldisplayapplication.RootActivity
import com.selmeto.verticaldisplayapplication.idleUntil
import com.selmeto.verticaldisplayapplication.model.Playlist
import com.selmeto.verticaldisplayapplication.utils.Global
import com.selmeto.verticaldisplayapplication.utils.PreferenceManager
import java.io.File
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import stubs.cloud.CloudStandIn

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w540dp-h960dp-port-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AQISingleOutdoorWidgetFragmentTest {

    /**
     * The playlist always comes from this file, even when show() serves another one.
     */
    private val defaultData = File("stubs/cloud/data.json")
    private var standIn: CloudStandIn? = null
    /**
     * Set by show(); the recreate test reuses it.
     */
    private lateinit var controller: ActivityController<RootActivity>

    @After
    fun stopStandIn() {
        standIn?.stop()
    }

    /**
     * Serves [data], stores its parameter ranges as the playlist screen does, and shows the widget
     * of screen DEMO-SERIAL-0003's slide (default data, settings changed by [settings]) in the
     * app's base activity until the device's data is on screen.
     */
    private fun show(data: File, settings: (JsonObject) -> Unit = {}): View {
        // The served file and the ranges stored next both come from data, so a test file can
        // change readings and ranges together.
        standIn = CloudStandIn.start(data)
        // Written with the application context, because the activity is not built yet at this
        // point.
        PreferenceManager(RuntimeEnvironment.getApplication()).setStringPref(
            PreferenceManager.PARAMETER_RANGES_DATA,
            JsonParser.parseString(data.readText()).asJsonObject["parameterRanges"].toString()
        )
        val defaults = JsonParser.parseString(defaultData.readText()).asJsonObject
        // Looks up the screen's playlistId rather than using a fixed id; first() throws if no
        // screen has that serial.
        val playlistId = defaults["screens"].asJsonArray.map { it.asJsonObject }
            .first { it["serialNo"].asString == "DEMO-SERIAL-0003" }["playlistId"].asLong
        val playlist = Gson().fromJson(
            defaults["playlists"].asJsonArray.first { it.asJsonObject["id"].asLong == playlistId },
            Playlist::class.java
        )
        val slide = playlist.slidesJson[0]
        // The settings are changed on the parsed object before the fragment is made from it.
        settings(slide.widgets[0].settings)

        controller = Robolectric.buildActivity(RootActivity::class.java).setup()
        val activity = controller.get()
        val fragment = Global.mapWidgetIdToFragment(slide.widgets[0], slide, playlist)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        // The view is read again on each poll, so text that arrives later is seen.
        idleUntil { text(fragment.requireView(), R.id.txt_last_updated).startsWith("Last Updated") }
        return fragment.requireView()
    }

    private fun text(view: View, id: Int): String = view.findViewById<TextView>(id).text.toString()

    /** The image that Coil loads into the image view [id], once loaded. */
    private fun loadedBitmap(view: View, id: Int): Bitmap {
        // Waits until the view's drawable is a BitmapDrawable, then returns its bitmap for pixel
        // checks.
        val image = view.findViewById<ImageView>(id)
        idleUntil { image.drawable is BitmapDrawable }
        return (image.drawable as BitmapDrawable).bitmap
    }

    @Test
    fun showsTheDeviceReadingsWithTheirRanges() {
        val view = show(defaultData)

        assertEquals("Demo Weather Station", text(view, R.id.txt_device_name))
        assertEquals("Demo Square, Kathmandu", text(view, R.id.txt_location))
        assertEquals("Last Updated: 2 minutes ago", text(view, R.id.txt_last_updated))

        // AQI 84 falls in the AQI-IN range "Moderate".
        val condition = view.findViewById<TextView>(R.id.txt_aqi_condition)
        assertEquals("MODERATE", condition.text.toString())
        assertEquals(Color.parseColor("#EEC732"), condition.currentTextColor)
        // Three ranges are listed for this standard.
        assertEquals(3, view.findViewById<RecyclerView>(R.id.recycler_aqi_range).adapter!!.itemCount)

        assertEquals("18", text(view, R.id.txt_pm1_value))
        // Each PM reading has its own condition word, in title case, unlike the upper-case AQI
        // condition.
        assertEquals("Moderate", text(view, R.id.txt_pm1_score_condition))
        assertEquals("31", text(view, R.id.txt_pm25_value))
        assertEquals("Moderate", text(view, R.id.txt_pm25_score_condition))
        assertEquals("42", text(view, R.id.txt_pm10_value))
        assertEquals("Good", text(view, R.id.txt_pm10_score_condition))

        // NO2 is in the "gases" category, TVOC counts by its name; the PM readings are not gases.
        val gases = view.findViewById<RecyclerView>(R.id.recycler_gases)
        assertEquals(2, gases.adapter!!.itemCount)
        // Keyed by gas name, so the check does not depend on row order; associate keeps the last
        // row if a name repeats.
        val rows = (0 until gases.childCount).map { gases.getChildAt(it) }.associate {
            text(it, R.id.txt_gas) to listOf(R.id.txt_gas_score, R.id.txt_gas_max_score, R.id.txt_gas_score_condition).map { id -> text(it, id) }
        }
        assertEquals(mapOf("NO2" to listOf("21", "ppb", "Good"), "TVOC" to listOf("310", "ppb", "Moderate")), rows)

        // These labels join unit and value, while wind, solar, rain and light keep the unit in a
        // separate view.
        assertEquals("22℃", text(view, R.id.txt_temp_value))
        assertEquals("48%", text(view, R.id.txt_hum_value))
        assertEquals("56dB", text(view, R.id.txt_noise_value))
        assertEquals(listOf("3", "m/s"), listOf(text(view, R.id.txt_wind_speed_value), text(view, R.id.txt_wind_speed_unit)))
        assertEquals(listOf("247°", "SW"), listOf(text(view, R.id.txt_wind_direction_value), text(view, R.id.txt_wind_cardinal_directions)))
        assertEquals(listOf("512", "W/m²"), listOf(text(view, R.id.txt_solar_irradiance_value), text(view, R.id.txt_solar_irradiance_unit)))
        assertEquals(listOf("2", "mm"), listOf(text(view, R.id.txt_rainfall_value), text(view, R.id.txt_rainfall_unit)))
        assertEquals(listOf("12000", "lux"), listOf(text(view, R.id.txt_light_value), text(view, R.id.txt_light_unit)))
        // The fill is read from the GradientDrawable's color state list.
        val light = view.findViewById<ImageView>(R.id.img_light_illustration).drawable as GradientDrawable
        assertEquals(Color.parseColor("#FFD54F"), light.color!!.defaultColor)
        assertEquals("6", text(view, R.id.txt_uv_index_value))

        // The logo of the settings loads, and the background of the country nearest the device
        // (Nepal, not India).
        loadedBitmap(view, R.id.img_logo)
        // The logo is only waited for; the background is checked by the color of one pixel.
        assertEquals(Color.parseColor("#D7CCC8"), loadedBitmap(view, R.id.img_country_background).getPixel(1, 1))

        // The gauge and the compass draw.
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
    }

    @Test
    fun convertsACelsiusReadingForAFahrenheitSetting() {
        // Only temp_unit changes; the served reading stays in Celsius, so the widget converts it
        // and 72.32 is shown as 72.
        val view = show(defaultData) { it.addProperty("temp_unit", "fahrenheit") }

        // 22.4 ℃ is 72.32 ℉.
        assertEquals("72℉", text(view, R.id.txt_temp_value))
    }

    @Test
    fun showsNoRangeAndNoTemperatureOrHumidityWhenTheDeviceHasNone() {
        // Served from test resources instead of the default data; show() stores this file's ranges
        // too, while the playlist still comes from the defaults.
        val view = show(File("src/test/resources/aqi_single_outdoor_widget/data.json"))

        // AQI 50.5 lies between the ranges 0-50 and 51-100.
        assertNull(view.findViewById<ImageView>(R.id.img_boy).drawable)
        // Missing temperature and humidity readings show N/A rather than an empty label.
        assertEquals("N/A", text(view, R.id.txt_temp_value))
        assertEquals("N/A", text(view, R.id.txt_hum_value))
    }

    @Test
    fun recreatedActivityShowsTheSameDeviceAgain() {
        show(defaultData)

        controller.recreate()
        // recreate() replaces the activity, so the view is taken from the new fragment manager and
        // waited on again.
        val view = controller.get().supportFragmentManager.fragments.single().requireView()
        idleUntil { text(view, R.id.txt_last_updated).startsWith("Last Updated") }
        assertEquals("Demo Weather Station", text(view, R.id.txt_device_name))
    }
}
