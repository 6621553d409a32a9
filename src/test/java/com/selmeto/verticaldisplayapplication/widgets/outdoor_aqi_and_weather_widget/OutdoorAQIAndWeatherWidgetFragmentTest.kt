/*
 * Robolectric tests of the outdoor AQI and weather widget on a large portrait screen. A test may
 * first call serveChanged, which edits the parsed data and writes it to a temporary file.
 * showWidget then starts a CloudStandIn on the served file, stores the ranges, sets string
 * settings on playlist 4's widget and adds the mapped fragment. waitUntil steps the looper until
 * the test's load condition holds. Because data feeds the served file, the stored ranges and the
 * playlist alike, one edit reaches all three. Further tests stop the server to check failed calls,
 * recreate the activity, or call Global.getCardinalDirection directly.
 */
package com.selmeto.verticaldisplayapplication.widgets.outdoor_aqi_and_weather_widget

import android.content.Intent
import android.graphics.Paint
import android.graphics.Typeface
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.selmeto.verticaldisplayapplication.R
import com.selmeto.verticaldisplayapplication.idleUntil
import com.selmeto.verticaldisplayapplication.model.Playlist
import com.selmeto.verticaldisplayapplication.utils.Global
import com.selmeto.verticaldisplayapplication.utils.PreferenceManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLog
import stubs.cloud.CloudStandIn
import java.io.File
import java.text.SimpleDateFormat
import java.time.Duration
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.Date
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1080dp-h1920dp-port-mdpi")
class OutdoorAQIAndWeatherWidgetFragmentTest {

    private val dataFile = File("stubs/cloud/data.json")
    /**
     * use() closes the reader after parsing; JUnit makes a new instance per test, so edits stay
     * within one test.
     */
    private val data: JsonObject = dataFile.reader().use { JsonParser.parseReader(it).asJsonObject }
    private var standIn: CloudStandIn? = null
    private lateinit var controller: ActivityController<AppCompatActivity>

    @get:Rule
    val tmp = TemporaryFolder()

    /** The file the stand-in serves: its data, or [data] as [serveChanged] left it. */
    private var served = dataFile

    @After
    fun stopStandIn() {
        standIn?.stop()
    }

    /**
     * Changes the same data object that showWidget reads. newFile("data.json") throws if the file
     * already exists, so a test can call this once, and must do so before showWidget reads served.
     */
    private fun serveChanged(change: JsonObject.() -> Unit) {
        data.change()
        served = tmp.newFile("data.json").apply { writeText(data.toString()) }
    }

    /**
     * first() throws when no location has that id; ids are compared as strings.
     */
    private fun JsonObject.location(id: String) =
        getAsJsonArray("locations").map { it.asJsonObject }.first { it.get("locationId").asString == id }

    /**
     * Shows the widget of the slide of screen DEMO-SERIAL-0004's playlist (id 4), with [settings]
     * overriding its settings, as a slide does, and waits until the loads have run.
     */
    private fun showWidget(vararg settings: Pair<String, String>, loaded: (View) -> Boolean): View {
        standIn = CloudStandIn.start(served)
        controller = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        val activity = controller.get()
        // What PlaylistActivity stores from the stand-in's sensors meta.
        PreferenceManager(activity).setStringPref("parameter_ranges_data", data.get("parameterRanges").toString())
        // Playlist 4 is picked by a fixed id, not looked up from the screen.
        val playlistJson = data.getAsJsonArray("playlists").first { it.asJsonObject.get("id").asLong == 4L }
        val playlist = Gson().fromJson(playlistJson, Playlist::class.java)
        val slide = playlist.slidesJson[0]
        val widget = slide.widgets[0]
        // addProperty replaces a key that is already present, so a setting here overrides the
        // playlist's value.
        settings.forEach { (key, value) -> widget.settings.addProperty(key, value) }
        val fragment = Global.mapWidgetIdToFragment(widget, slide, playlist)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val root = fragment.requireView()
        waitUntil { loaded(root) }
        return root
    }

    private fun waitUntil(done: () -> Boolean) {
        // Half a second of looper time first, so the first posted work runs before polling.
        val looper = shadowOf(Looper.getMainLooper())
        looper.idleFor(Duration.ofMillis(500))
        idleUntil(done)
        // A frame, so the recycler views lay out their items.
        looper.idleFor(Duration.ofMillis(100))
    }

    /**
     * For most tests, an adapter on the forecast list marks the loads as done.
     */
    private fun forecastLoaded(root: View) = root.findViewById<RecyclerView>(R.id.recycler_forecast).adapter != null

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    /**
     * Only laid-out children are read, hence the extra frame at the end of waitUntil.
     */
    private fun RecyclerView.itemTexts(id: Int) = (0 until childCount).map { getChildAt(it).text(id) }

    @Test
    fun showsWeatherAirQualityAndForecastOfALocation() {
        val root = showWidget(loaded = ::forecastLoaded)

        assertEquals("Marine Drive", root.text(R.id.txt_location_name))
        assertEquals("Mumbai, India", root.text(R.id.txt_country_name))
        assertEquals("22", root.text(R.id.txt_temp_value))
        assertEquals("\u2103", root.text(R.id.txt_temp_unit))
        assertEquals("24\u2103", root.text(R.id.txt_feels_like_temp_value))
        assertEquals("More layered", root.text(R.id.txt_clothing))
        // Light rain, code 1183, is a rain code.
        assertEquals("Needed", root.text(R.id.txt_umbrella_value))
        // The forecast's first rain hour is named in the current-weather text.
        assertEquals("water droplets are falling\nRain expected around 11 AM", root.text(R.id.txt_current_weather))
        assertEquals("14km/hr", root.text(R.id.txt_wind_speed_value))
        assertEquals("82%", root.text(R.id.txt_hum_value))

        // The location's air quality: AQI 68 is in range2 of the AQI-IN ranges.
        assertEquals("68", root.text(R.id.txt_aqi_value))
        assertEquals("MODERATE", root.text(R.id.txt_aqi_condition))
        assertEquals("Recommended", root.text(R.id.txt_n95_mask))
        assertEquals("Last Updated 5 minutes ago", root.text(R.id.txt_last_updated))
        assertEquals(3, root.findViewById<RecyclerView>(R.id.recycler_aqi_range).adapter!!.itemCount)
        assertEquals(
            "The current PM 2.5 level at Marine Drive is\t\t25 \u00B5g/m\u00B3\nmaking it healthy and safe",
            root.text(R.id.txt_pm25_summary)
        )
        // The value's pill, drawn in the bold font with 12dp padding each side, is not cut off.
        val summary = root.findViewById<TextView>(R.id.txt_pm25_summary)
        val value = "25 \u00B5g/m\u00B3"
        // Copies the summary's paint, so size and other settings match; only the typeface changes.
        val bold = Paint(summary.paint).apply {
            typeface = Typeface.createFromAsset(summary.context.assets, summary.context.getString(R.string.font_manrope_bold))
        }
        // Right edge of the pill = x of the value's first character + its width in the bold face +
        // 2 × 12dp of padding (density is 1 at mdpi, so 24 px). It must fit within the text area
        // between the paddings.
        val pillEnd = summary.layout.getPrimaryHorizontal(summary.text.indexOf(value)) +
            bold.measureText(value) + 2 * 12 * summary.resources.displayMetrics.density
        assertTrue(pillEnd <= summary.width - summary.totalPaddingLeft - summary.totalPaddingRight)

        // The first day's hours after the weather update at 09:30.
        val forecast = root.findViewById<RecyclerView>(R.id.recycler_forecast)
        assertEquals(listOf("10 AM", "11 AM", "12 PM", "1 PM", "2 PM"), forecast.itemTexts(R.id.txt_day))
        assertEquals(listOf("23°", "24°", "26°", "26°", "26°"), forecast.itemTexts(R.id.txt_temp))
        assertEquals("21\u2103", root.text(R.id.txt_min_temp_value))
        assertEquals("26\u2103", root.text(R.id.txt_max_temp_value))

        // Each time tick sets the clock to the time in the location's zone.
        val format = DateTimeFormatter.ofPattern("h:mm a")
        // The time is taken before and after the tick because the minute may change in between;
        // either one passes.
        val before = ZonedDateTime.now(ZoneId.of("Asia/Kolkata")).format(format).uppercase(Locale.ROOT)
        controller.get().sendBroadcast(Intent(Intent.ACTION_TIME_TICK))
        shadowOf(Looper.getMainLooper()).idle()
        val after = ZonedDateTime.now(ZoneId.of("Asia/Kolkata")).format(format).uppercase(Locale.ROOT)
        assertTrue(root.text(R.id.txt_current_time) in setOf(before, after))
    }

    @Test
    fun fahrenheitSettingUsesFahrenheitValuesAndThresholds() {
        val root = showWidget("temp_unit" to "fahrenheit", loaded = ::forecastLoaded)

        // 22 ℃ is shown as 72 ℉, and the clothing check below uses a Fahrenheit threshold.
        assertEquals("72", root.text(R.id.txt_temp_value))
        assertEquals("\u2109", root.text(R.id.txt_temp_unit))
        assertEquals("75\u2109", root.text(R.id.txt_feels_like_temp_value))
        // 72 °F is under the 77 °F threshold.
        assertEquals("More layered", root.text(R.id.txt_clothing))
        assertEquals("70\u2109", root.text(R.id.txt_min_temp_value))
        assertEquals("80\u2109", root.text(R.id.txt_max_temp_value))
        val forecast = root.findViewById<RecyclerView>(R.id.recycler_forecast)
        assertEquals("74°", forecast.itemTexts(R.id.txt_temp).first())
    }

    @Test
    fun pm25SummaryOfACountrySearchUsesTheCountryWording() {
        serveChanged {
            // Adds a pm25 reading to location 1's air quality, so the country summary has a value;
            // 24.6 appears as 25 below.
            location("1").getAsJsonArray("airquality")
                .add(JsonParser.parseString("""{"senDevId":"pm25","sensorData":24.6}"""))
        }
        // Waits for the summary text instead of the forecast adapter.
        val root = showWidget("location_id" to "1", "search_type" to "country_id") {
            it.text(R.id.txt_pm25_summary).isNotEmpty()
        }

        assertEquals(
            "The current PM 2.5 level based on the average air quality level across India is\n" +
                "25 \u00B5g/m\u00B3\t\twhich is considered safe",
            root.text(R.id.txt_pm25_summary)
        )
        // Only city and location searches name the place.
        assertEquals("--", root.text(R.id.txt_country_name))
        // 24 differs from the default location's 22, so the weather also comes from location 1.
        assertEquals("24", root.text(R.id.txt_temp_value))
    }

    @Test
    fun failedCallsLeaveTheViewsAsTheyWere() {
        val root = showWidget(loaded = ::forecastLoaded)
        // Stopping the server makes the next calls fail; nulling the field keeps @After from
        // stopping it again.
        standIn!!.stop()
        standIn = null
        // Clears earlier logs, so the count below sees only this refresh's failures.
        ShadowLog.clear()

        // Pausing and resuming makes the widget call the server again.
        controller.pause().resume()
        // The location and forecast calls each log their failure.
        waitUntil { ShadowLog.getLogsForTag("AQIDisplayApp").count { "Exception" in it.msg } >= 2 }

        // Compared with what the first load showed; the forecast adapter still holds its 5 items.
        assertEquals("Mumbai, India", root.text(R.id.txt_country_name))
        assertEquals("22", root.text(R.id.txt_temp_value))
        assertEquals("68", root.text(R.id.txt_aqi_value))
        assertEquals(5, root.findViewById<RecyclerView>(R.id.recycler_forecast).adapter!!.itemCount)
    }

    @Test
    fun airQualityIsThatOfTheConfiguredLocation() {
        // location_id 1001 selects Demo Park, whose name, AQI and time replace those of Marine
        // Drive.
        val root = showWidget("location_id" to "1001") { it.text(R.id.txt_pm25_summary).isNotEmpty() }

        // Demo Park: AQI 84 and PM2.5 31.5, both in range2.
        assertEquals("84", root.text(R.id.txt_aqi_value))
        assertEquals("Last Updated 30 minutes ago", root.text(R.id.txt_last_updated))
        // The PM2.5 of 31.5 is shown as 32.
        assertEquals(
            "The current PM 2.5 level at Demo Park is\t\t32 \u00B5g/m\u00B3\nmaking it acceptable",
            root.text(R.id.txt_pm25_summary)
        )
    }

    /**
     * A getter, so the date is formatted on each read, just after the widget has shown its own.
     */
    private val deviceDate get() = SimpleDateFormat("EEEE, MMM dd", Locale.US).format(Date())

    @Test
    fun forecastOfALocationWithoutWeatherCountsFromTheDeviceDate() {
        // Location 1002 loses its weather, so the forecast has no location date and the device's
        // date is shown.
        serveChanged { location("1002").remove("weather") }
        val root = showWidget(loaded = ::forecastLoaded)

        assertEquals(deviceDate, root.text(R.id.txt_current_date))
        assertEquals("21\u2103", root.text(R.id.txt_min_temp_value))
    }

    @Test
    fun forecastOfALocationTheServiceDoesNotFindCountsFromTheDeviceDate() {
        // With location 1002 gone entirely, the location name falls back to "--" while the
        // forecast still loads.
        serveChanged { getAsJsonArray("locations").remove(location("1002")) }
        val root = showWidget(loaded = ::forecastLoaded)

        assertEquals(deviceDate, root.text(R.id.txt_current_date))
        assertEquals("21\u2103", root.text(R.id.txt_min_temp_value))
        assertEquals("--", root.text(R.id.txt_location_name))
    }

    @Test
    fun recreatedActivityShowsTheSameLocationAgain() {
        showWidget(loaded = ::forecastLoaded)

        controller.recreate()
        val root = controller.get().supportFragmentManager.fragments.single().requireView()
        waitUntil { forecastLoaded(root) }
        assertEquals("Marine Drive", root.text(R.id.txt_location_name))
    }

    @Test
    fun windDirectionsBetweenTheMainPointsHaveTheirQuarter() {
        val context = RuntimeEnvironment.getApplication()
        // 88°, 150° and 268° each lie just short of a main point, and each maps to the quarter it
        // is in: 88° is 2° from east yet gives north-east.
        assertEquals(context.getString(R.string.north_east), Global.getCardinalDirection(context, 88.0))
        assertEquals(context.getString(R.string.south_east), Global.getCardinalDirection(context, 150.0))
        assertEquals(context.getString(R.string.south_west), Global.getCardinalDirection(context, 268.0))
    }
}
