/*
 * Robolectric tests of the all-indoor widget fragment. Each test may first edit the playlist's
 * widget settings. show() then starts a CloudStandIn on the shared data file, stores its parameter
 * ranges in preferences and builds the fragment through Global.mapWidgetIdToFragment. It steps the
 * main looper until every adapter item has a laid-out row. Assertions read rows through
 * ItemFloorAllIndoorWidgetBinding and the summary views through FragmentAllIndoorWidgetBinding.
 * @After stops whatever CloudStandIn is still held; tests that stop it themselves set standIn to
 * null so it is not stopped twice.
 */
package com.selmeto.verticaldisplayapplication.widgets.all_indoor_widget

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.selmeto.verticaldisplayapplication.R
import com.selmeto.verticaldisplayapplication.databinding.FragmentAllIndoorWidgetBinding
import com.selmeto.verticaldisplayapplication.databinding.ItemFloorAllIndoorWidgetBinding
import com.selmeto.verticaldisplayapplication.idleUntil
import com.selmeto.verticaldisplayapplication.model.Playlist
import com.selmeto.verticaldisplayapplication.model.device.UserDevice
import com.selmeto.verticaldisplayapplication.utils.Global
import com.selmeto.verticaldisplayapplication.utils.ParameterRangesHelper
import com.selmeto.verticaldisplayapplication.utils.PreferenceManager
import java.io.File
import java.text.SimpleDateFormat
import java.time.Duration
import java.util.Date
import java.util.Locale
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import stubs.cloud.CloudStandIn

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w540dp-h960dp-port-mdpi")
class AllIndoorWidgetFragmentTest {

    /**
     * A relative path, so it resolves against the working directory the tests run in.
     */
    private val dataFile = File("stubs/cloud/data.json")
    /**
     * Parsed in an initializer, and JUnit makes a new instance per test, so each test edits its
     * own copy of the data and playlist.
     */
    private val data = JsonParser.parseString(dataFile.readText()).asJsonObject
    private var standIn: CloudStandIn? = null
    private lateinit var controller: ActivityController<AppCompatActivity>

    @After
    fun stopStandIn() {
        standIn?.stop()
    }

    /** The all indoor playlist's slide, as the service serves it to DEMO-SERIAL-0005. */
    private val playlist: Playlist = Gson().fromJson(
        data["playlists"].asJsonArray.first { it.asJsonObject["id"].asLong == 5L },
        Playlist::class.java
    )
    /**
     * A getter, not a stored value: every read reaches the first widget of the first slide of the
     * same playlist object, so edits made through it change what show() hands to the fragment.
     */
    private val settings: JsonObject get() = playlist.slidesJson[0].widgets[0].settings

    /**
     * Replaces devices_list with the given serials in the given order; JsonObject.add overwrites a
     * key that is already there.
     */
    private fun devices(vararg serials: String) =
        settings.add("devices_list", JsonArray().apply { serials.forEach { add(it) } })

    /** Hosts the slide's fragment as the app makes it, and waits until the rows are laid out. */
    private fun show(): Pair<AppCompatActivity, FragmentAllIndoorWidgetBinding> {
        standIn = CloudStandIn.start(dataFile)
        controller = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        val activity = controller.get()
        // Stored before the fragment is added, so the ranges are in preferences when it first
        // binds.
        PreferenceManager(activity).setStringPref(
            PreferenceManager.PARAMETER_RANGES_DATA, data["parameterRanges"].toString()
        )
        val slide = playlist.slidesJson[0]
        // Built through the same widget-to-fragment mapping the app uses for a slide, not by
        // constructing the fragment directly.
        val fragment = Global.mapWidgetIdToFragment(slide.widgets[0], slide, playlist)
        // commitNow makes the view exist synchronously, so requireView() on the next line does not
        // throw.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val binding = FragmentAllIndoorWidgetBinding.bind(fragment.requireView())

        // Half a second of looper time for the fragment's first posted work, before polling
        // starts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        // Wall-clock limit: the loop sleeps in real time as well as stepping the looper by 20 ms,
        // and after 20 s the assert fails the test with "timed out".
        val deadline = System.currentTimeMillis() + 20_000
        // The childCount check keeps the loop going when the adapter is already set but layout has
        // not yet made a view for every item.
        while (binding.recyclerFloors.adapter == null ||
            binding.recyclerFloors.childCount < binding.recyclerFloors.adapter!!.itemCount
        ) {
            assertTrue("timed out", System.currentTimeMillis() < deadline)
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        }
        return Pair(activity, binding)
    }

    /**
     * Only attached children are bound; after show() their number equals the adapter's item count.
     */
    private fun rows(recycler: RecyclerView) =
        (0 until recycler.childCount).map { ItemFloorAllIndoorWidgetBinding.bind(recycler.getChildAt(it)) }

    /**
     * One string per row, in row order, taken from the view the lambda picks.
     */
    private fun column(recycler: RecyclerView, text: (ItemFloorAllIndoorWidgetBinding) -> CharSequence) =
        rows(recycler).map { text(it).toString() }

    @Test
    fun showsEachDeviceAndTheAverageAqiWithItsRange() {
        val (activity, binding) = show()
        val recycler = binding.recyclerFloors

        assertEquals(
            listOf("Ground Floor Lobby", "First Floor Office", "Second Floor Cafeteria"),
            column(recycler) { it.txtFloor.text }
        )
        assertEquals(listOf("40", "61", "150"), column(recycler) { it.txtAqi.text })
        assertEquals(listOf("12", "24", "58"), column(recycler) { it.txtPm25.text })
        assertEquals(listOf("612", "880", "1250"), column(recycler) { it.txtCo2.text })
        assertEquals(listOf("22", "25", "25"), column(recycler) { it.txtTempValue.text })
        assertEquals(listOf("\u2103", "\u2103", "\u2103"), column(recycler) { it.txtTempUnit.text })
        assertEquals(listOf("45", "52", "38"), column(recycler) { it.txtHumValue.text })
        // 40 and 150 fall in different ranges, so their dots get different tints.
        assertEquals(Color.parseColor("#59B61F"), rows(recycler)[0].imgDotAqi.imageTintList!!.defaultColor)
        assertEquals(Color.parseColor("#EA8C34"), rows(recycler)[2].imgDotAqi.imageTintList!!.defaultColor)

        // (40 + 61 + 150) / 3 = 83.7 is Moderate (range2), whose condition text is dark.
        assertEquals("83", binding.txtAqiValue.text.toString())
        assertEquals("MODERATE", binding.txtAqiCondition.text.toString())
        assertEquals(
            ContextCompat.getColor(activity, R.color.divider_color_outdoor_aqi_and_weather_widget),
            binding.txtAqiCondition.currentTextColor
        )
        // The gradient is set only when there is an average; the N/A test shows it null otherwise.
        assertEquals(
            Color.parseColor("#FCF4D6"),
            (binding.containerGradientBackground.background as GradientDrawable).colors!![0]
        )

        // Clearing the date first proves that the text checked below was written by the tick and
        // not left over from the first bind.
        binding.txtCurrentDate.text = ""
        // The broadcast goes to the fragment's receiver; idle() then runs what it posted.
        activity.sendBroadcast(Intent(Intent.ACTION_TIME_TICK))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(
            SimpleDateFormat("EEEE, MMM dd", Locale.US).format(Date()),
            binding.txtCurrentDate.text.toString()
        )
    }

    @Test
    fun leavesOutASerialTheServiceDoesNotKnow() {
        // The middle serial is absent from the served devices, so its row is dropped while the
        // other two keep their order and alone make up the average.
        devices("DEMO-INDOOR-01", "DEMO-INDOOR-404", "DEMO-INDOOR-02")
        val (_, binding) = show()

        assertEquals(listOf("Ground Floor Lobby", "First Floor Office"), column(binding.recyclerFloors) { it.txtFloor.text })
        // (40 + 61) / 2 = 50.5 shows as 50, in Good.
        assertEquals("50", binding.txtAqiValue.text.toString())
        assertEquals("GOOD", binding.txtAqiCondition.text.toString())
        // Good gets white text, while Moderate gets the divider color, so the condition color
        // depends on the range.
        assertEquals(Color.WHITE, binding.txtAqiCondition.currentTextColor)
    }

    @Test
    fun usStandardReadsSensorTwo() {
        settings.addProperty("aqi_standard", "US")
        devices("DEMO-INDOOR-01", "DEMO-INDOOR-02")
        val (activity, binding) = show()

        assertEquals(listOf("60", "110"), column(binding.recyclerFloors) { it.txtAqi.text })
        // (60 + 110) / 2 = 85, which falls in Moderate.
        assertEquals("85", binding.txtAqiValue.text.toString())
        assertEquals("MODERATE", binding.txtAqiCondition.text.toString())
        // Compares constantState because each getDrawable call returns a new Drawable that shares
        // the resource's state.
        assertSame(
            ContextCompat.getDrawable(activity, R.drawable.img_range_bar_aqi_us_all_indoor_widget)!!.constantState,
            binding.imgRangeBar.drawable.constantState
        )
    }

    @Test
    fun fahrenheitConvertsTheRows() {
        settings.addProperty("temp_unit", "fahrenheit")
        val (_, binding) = show()

        // The header's unit follows the setting as well as each row's.
        assertEquals("(\u2109)", binding.txtTempUnitFloorsHeader.text.toString())
        // 22.6 ℃ (sensor 11) and 25 ℃ (sensor 300) are converted; 77 ℉ (sensor 30) is shown as is.
        assertEquals(listOf("72", "77", "77"), column(binding.recyclerFloors) { it.txtTempValue.text })
        // Worked: 22.6 × 9/5 + 32 = 72.68 is shown as 72 above, so converted values are cut to an
        // integer, not rounded.
        assertEquals(listOf("\u2109", "\u2109", "\u2109"), column(binding.recyclerFloors) { it.txtTempUnit.text })
    }

    /** Runs [action], then waits until a fetch has put a new adapter in place. */
    private fun refreshed(binding: FragmentAllIndoorWidgetBinding, action: () -> Unit) {
        val before = binding.recyclerFloors.adapter
        action()
        idleUntil {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            // !== compares references, so any newly set adapter ends the wait, even one with the
            // same items.
            binding.recyclerFloors.adapter !== before
        }
    }

    @Test
    fun withNoAqiReadingTheAverageIsNaAndTheRangeIsCleared() {
        val (_, binding) = show()
        // With the server stopped, the next fetch's requests fail; nulling the field leaves
        // nothing for @After to stop.
        standIn!!.stop()
        standIn = null

        // Every request of this refresh fails, so no device gives an AQI reading.
        refreshed(binding) { controller.pause().resume() }
        // A failed refresh still installs an adapter, one with no items, which is what lets
        // refreshed() return.
        assertEquals(0, binding.recyclerFloors.adapter!!.itemCount)
        assertEquals("N/A", binding.txtAqiValue.text.toString())
        assertEquals("--", binding.txtAqiCondition.text.toString())
        assertEquals(Color.WHITE, binding.txtAqiCondition.currentTextColor)
        assertNull(binding.containerGradientBackground.background)
    }

    @Test
    fun aFetchEndingWhilePausedLeavesTheTimerToTheNextResume() {
        val (activity, binding) = show()
        // single() fails if the activity holds any other fragment.
        val fragment = activity.supportFragmentManager.fragments.single() as AllIndoorWidgetFragment
        // Reads the fragment's handler and runnable directly; hasCallbacks is true only while that
        // runnable is posted and not yet run.
        val timerRuns = { fragment.lastUpdatedHandler.hasCallbacks(fragment.lastUpdatedRunnable) }

        // The fetch of this resume starts after the pause that follows it.
        refreshed(binding) { controller.pause().resume().pause() }
        // This fetch ended while the fragment was paused, and the timer stays off.
        assertFalse(timerRuns())

        // The next resume starts another fetch, and once its adapter is in place the timer is
        // posted.
        refreshed(binding) { controller.resume() }
        assertTrue(timerRuns())
    }

    @Test
    fun aReboundRowKeepsNothingOfThePreviousDevice() {
        // A separate activity: this test drives FloorsAdapter by hand, with no fragment and no
        // server.
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val full = data["devices"].asJsonArray.first { it.asJsonObject["serialNo"].asString == "DEMO-INDOOR-03" }
        // 50.5 lies between the Good (0-50) and Moderate (51-100) ranges.
        val outOfRange = """{"devicename":"Basement","realtime":[{"sensorid":1,"sensorvalue":50.5}]}"""
        // An empty realtime list: no readings at all.
        val noReadings = """{"devicename":"Roof","realtime":[]}"""
        val adapter = FloorsAdapter(
            listOf(full.toString(), outOfRange, noReadings)
                .mapTo(arrayListOf<UserDevice>()) { Gson().fromJson(it, UserDevice::class.java) },
            1, "celsius",
            ParameterRangesHelper.getParameterRangesArrayFromJson(data["parameterRanges"].toString())!!
        )
        // onCreateViewHolder needs a parent, so a RecyclerView with a layout manager serves as
        // one. The single holder is reused for every bind below, as a recycled row would be.
        val holder = adapter.onCreateViewHolder(RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity) }, 0)
        val row = holder.binding

        // Binding the full device first fills every view, so the next bind has to clear what it
        // has no reading for.
        adapter.onBindViewHolder(holder, 0)
        adapter.onBindViewHolder(holder, 1)
        // 50.5 is shown as 50 but matches no range, so the tint is cleared instead of being kept
        // from the full device.
        assertEquals("50", row.txtAqi.text.toString())
        assertNull(row.imgDotAqi.imageTintList)
        // Readings that outOfRange lacks show N/A, not the previous device's PM2.5 and CO2.
        assertEquals(listOf("N/A", "N/A"), listOf(row.txtPm25.text.toString(), row.txtCo2.text.toString()))

        // The full row then the empty one: with no readings at all, the AQI text and tint are
        // reset too.
        adapter.onBindViewHolder(holder, 0)
        adapter.onBindViewHolder(holder, 2)
        assertEquals("N/A", row.txtAqi.text.toString())
        assertNull(row.imgDotAqi.imageTintList)
    }

    @Test
    fun recreatedActivityShowsTheSameDevicesAgain() {
        // show() leaves controller on this activity, so recreate() acts on it.
        show()

        controller.recreate()
        // The recreated activity has a new fragment and view, so the recycler is looked up again
        // from the new fragment manager.
        val recycler = controller.get().supportFragmentManager.fragments.single().requireView()
            .findViewById<RecyclerView>(R.id.recycler_floors)
        // The same wait as show(), written out here because show() would start a second server and
        // add a second fragment.
        idleUntil {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            recycler.adapter != null && recycler.childCount == recycler.adapter!!.itemCount
        }
        assertEquals(
            listOf("Ground Floor Lobby", "First Floor Office", "Second Floor Cafeteria"),
            column(recycler) { it.txtFloor.text }
        )
    }
}
