/*
 * Tests PlaylistActivity's slideshow. It covers which slide a page shows, how long each stays and
 * how the show loops, the storing of the parameter ranges, the return to MainActivity when the
 * screen is not attached, reloading when updated_at changes, empty playlists, and recreation. The
 * service answers either from a CloudStandIn started with playlist/data.json or from a Proxy that
 * serveAssigned writes into ApiClient's apiInterface, which gives every method the same attached
 * reply. Page contents are read from the ViewPager2's fragments by tag. Slide timing is driven by
 * moving the main looper's clock with idleFor. The @After method stops any CloudStandIn and nulls
 * the field.
 */
package com.selmeto.verticaldisplayapplication.playlist_srceen

import android.content.ComponentName
import android.os.Looper
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.selmeto.verticaldisplayapplication.MainActivity
import com.selmeto.verticaldisplayapplication.R
import com.selmeto.verticaldisplayapplication.idleUntil
import com.selmeto.verticaldisplayapplication.network.ApiClient
import com.selmeto.verticaldisplayapplication.network.ApiInterface
import com.selmeto.verticaldisplayapplication.utils.ParameterRangesHelper
import com.selmeto.verticaldisplayapplication.utils.PreferenceManager
import java.io.File
import java.lang.reflect.Proxy
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import retrofit2.Response
import stubs.cloud.CloudStandIn

@RunWith(RobolectricTestRunner::class)
class PlaylistActivityTest {

    /**
     * Holds the edited copy of the data that the reload test serves.
     */
    @get:Rule
    val tmp = TemporaryFolder()

    private val playlistData = File("src/test/resources/playlist/data.json")
    private var standIn: CloudStandIn? = null

    @After
    fun stopStandIn() {
        standIn?.stop()
        ApiClient::class.java.getDeclaredField("apiInterface").apply { isAccessible = true }.set(null, null)
    }

    /** Answers every call at once, without the stand-in: the screen is attached, [data] is assigned. */
    private fun serveAssigned(data: JsonElement) {
        // Whatever the method, the reply is {"status": 1, "data": data}.
        val api = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ApiInterface::class.java)) { _, _, _ ->
            Response.success(JsonObject().apply { addProperty("status", 1); add("data", data) })
        }
        ApiClient::class.java.getDeclaredField("apiInterface").apply { isAccessible = true }.set(null, api)
    }

    private fun pager(activity: PlaylistActivity) =
        activity.findViewById<ViewPager2>(R.id.view_pager_playlist)

    /** Starts the screen against the test data and waits until its playlist is in the pager. */
    private fun startPlaying(): ActivityController<PlaylistActivity> {
        standIn = CloudStandIn.start(playlistData)
        val controller = Robolectric.buildActivity(PlaylistActivity::class.java).setup()
        // The pager gets an adapter only once the playlist reply has been applied.
        idleUntil { pager(controller.get()).adapter != null }
        return controller
    }

    private fun shownText(activity: PlaylistActivity, id: Int): String {
        // ViewPager2's fragment adapter tags each page's fragment "f" plus its item id, which
        // equals the position with default ids; the !! fails if that page has not been created
        // yet.
        val page = activity.supportFragmentManager.findFragmentByTag("f${pager(activity).currentItem}")!!
        return page.requireView().findViewById<TextView>(id).text.toString()
    }

    @Test
    fun playsEachHelperSlideForItsDurationAndLoops() {
        val activity = startPlaying().get()

        assertEquals(0, pager(activity).currentItem)
        // The helper page's summary names the slide's number and name.
        assertEquals("Error occurred in Slide number 1 with name Welcome", shownText(activity, R.id.txt_error_summary))
        assertEquals("Lobby", shownText(activity, R.id.txt_playlist_value))
        assertEquals("Welcome", shownText(activity, R.id.txt_slide_value))
        assertEquals("1", shownText(activity, R.id.txt_slide_number_value))

        // The first slide lasts 10 s: it still shows at 9 s and has moved on at 10 s.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(9))
        assertEquals(0, pager(activity).currentItem)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(1, pager(activity).currentItem)
        assertEquals("Error occurred in Slide number 2 with name Notices", shownText(activity, R.id.txt_error_summary))

        // The second slide lasts 5 s, after which the loop goes back to position 0.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        assertEquals(0, pager(activity).currentItem)
        assertEquals("Welcome", shownText(activity, R.id.txt_slide_value))
    }

    @Test
    fun storesTheServedParameterRanges() {
        val activity = startPlaying().get()

        val stored = PreferenceManager(activity).getStringPref(PreferenceManager.PARAMETER_RANGES_DATA)
        val served = JsonParser.parseString(playlistData.readText()).asJsonObject["parameterRanges"].toString()
        // Compared after parsing, so only the ranges themselves count, not the text they were
        // stored as.
        assertEquals(
            ParameterRangesHelper.getParameterRangesArrayFromJson(served),
            ParameterRangesHelper.getParameterRangesArrayFromJson(stored)
        )
    }

    @Test
    fun statusZeroReturnsToMainActivity() {
        // In the default data the default serial is not attached.
        standIn = CloudStandIn.start(File("stubs/cloud/data.json"))
        val activity = Robolectric.buildActivity(PlaylistActivity::class.java).setup().get()

        // Not attached, so the activity finishes and starts MainActivity.
        idleUntil { activity.isFinishing }
        assertEquals(
            ComponentName(activity, MainActivity::class.java),
            shadowOf(activity).nextStartedActivity.component
        )
    }

    @Test
    fun reloadKeepsPagesUntilUpdatedAtChanges() {
        val controller = startPlaying()
        val activity = controller.get()
        // Kept so an identity check can tell whether the pages were replaced.
        val adapter = pager(activity).adapter
        // After 10 s the second slide is current.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
        assertEquals(1, pager(activity).currentItem)

        // The same updated_at keeps the adapter; the stopped loop restarts at the first slide.
        controller.pause().resume()
        idleUntil { pager(activity).currentItem == 0 }
        assertSame(adapter, pager(activity).adapter)

        // A changed updated_at, met by the check after the last slide, replaces the pages, and
        // the first slide again stays up for its own duration.
        standIn!!.stop()
        // A copy with a later updated_at and a renamed playlist, served by a new CloudStandIn.
        val changed = tmp.newFile("data.json")
        changed.writeText(
            playlistData.readText()
                .replace("2024-01-15 10:30:00", "2024-01-16 10:30:00")
                .replace("\"Lobby\"", "\"Lobby v2\"")
        )
        standIn = CloudStandIn.start(changed)
        // 15 s covers the restarted loop's 10 s and 5 s slides, so the check after the last slide
        // sees the new data.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15))
        idleUntil { pager(activity).adapter !== adapter }
        // The new first page must have its view before its text can be read.
        idleUntil { activity.supportFragmentManager.findFragmentByTag("f0")?.view != null }
        assertEquals("Lobby v2", shownText(activity, R.id.txt_playlist_value))
        // At 9 s the reloaded first slide is still up, because its timing restarted with the new
        // pages.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(9))
        assertEquals(0, pager(activity).currentItem)
    }

    @Test
    fun noAssignedPlaylistOrOneWithoutSlidesShowsNoPage() {
        // A null data field leaves the pager with no adapter at all.
        serveAssigned(JsonNull.INSTANCE)
        val none = Robolectric.buildActivity(PlaylistActivity::class.java).setup().get()
        assertNull(pager(none).adapter)

        val playlist = JsonParser.parseString(playlistData.readText()).asJsonObject["playlists"].asJsonArray[0]
        // The first served playlist, with its slides replaced by an empty array.
        playlist.asJsonObject.add("slides_json", JsonArray())
        serveAssigned(JsonArray().apply { add(playlist) })
        val empty = Robolectric.buildActivity(PlaylistActivity::class.java).setup().get()
        // After 30 s of clock the adapter has no items and the activity stays open.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30))
        assertEquals(0, pager(empty).adapter!!.itemCount)
        assertFalse(empty.isFinishing)

        // A slide without widgets shows the helper widget.
        playlist.asJsonObject.add("slides_json", JsonParser.parseString(
            """[{"slide_no": 1, "slide_name": "Blank", "durationInSeconds": 10, "widgets": []}]"""
        ))
        serveAssigned(JsonArray().apply { add(playlist) })
        val blank = Robolectric.buildActivity(PlaylistActivity::class.java).setup().get()
        idleUntil { blank.supportFragmentManager.findFragmentByTag("f0")?.view != null }
        assertEquals("Blank", shownText(blank, R.id.txt_slide_value))
    }

    @Test
    fun recreatedScreenShowsTheSameSlide() {
        // recreate() destroys the activity and builds a new one from its saved state.
        val controller = startPlaying().recreate()
        val activity = controller.get()

        idleUntil { activity.supportFragmentManager.findFragmentByTag("f0")?.view != null }
        assertEquals("Welcome", shownText(activity, R.id.txt_slide_value))
    }
}
