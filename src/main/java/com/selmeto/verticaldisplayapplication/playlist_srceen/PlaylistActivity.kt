/*
 * Drives a full-screen playlist display whose slides are shown in a ViewPager2 and advanced on a
 * timer. Each resume posts one status check for this device's serial number. A status of 0 hands
 * off to MainActivity and finishes. Any other status stores the parameter ranges and fetches the
 * assigned playlist. A changed playlist rebuilds the pager and restarts the slide loop, and each
 * time the loop wraps back to the first slide it repeats the status check, so the device is polled
 * once per full pass through the playlist.
 */
package com.selmeto.verticaldisplayapplication.playlist_srceen

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.core.os.HandlerCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.selmeto.verticaldisplayapplication.MainActivity
import com.selmeto.verticaldisplayapplication.RootActivity
import com.selmeto.verticaldisplayapplication.adapters.PlayListViewPagerAdapter
import com.selmeto.verticaldisplayapplication.databinding.ActivityPlayListBinding
import com.selmeto.verticaldisplayapplication.model.Playlist
import com.selmeto.verticaldisplayapplication.network.ApiClient
import com.selmeto.verticaldisplayapplication.network.ApiClientBasicLogging
import com.selmeto.verticaldisplayapplication.utils.Global
import com.selmeto.verticaldisplayapplication.utils.PreferenceManager
import kotlinx.coroutines.launch
import retrofit2.Response
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class PlaylistActivity : RootActivity() {

    companion object {
        const val TAG = "PlaylistActivity"
    }
    private lateinit var binding: ActivityPlayListBinding
    private lateinit var mCurrentPlaylist: Playlist
    private lateinit var mPreferenceManager: PreferenceManager
    /**
     * Filled in onCreate and sent as the key to both the status and playlist calls, so onCreate
     * must run before any posted runnable.
     */
    var mDisplaySerialNumber: String = ""
    /**
     * Both runnables are posted here on the main looper, so the pager is touched only on the UI
     * thread and removeCallbacks can cancel either one.
     */
    val handler = Handler(Looper.getMainLooper())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPlayListBinding.inflate(layoutInflater)
        Global.makeFullScreen(this@PlaylistActivity)
        setContentView(binding.root)

        mPreferenceManager = PreferenceManager(this)
        mDisplaySerialNumber = Global.getDeviceProperty("ro.serialno")
    }

    /**
     * Runs once per post and never reposts itself; repeat checks come from the slide loop wrapping
     * around.
     */
    private val statusRunnable = object : Runnable {
        override fun run() {
            Global.logDebugWithTag(TAG, "Checking Tv Screen status API...")
            lifecycleScope.launch {
                if (Global.isNetworkConnected(this@PlaylistActivity)) {
                    checkTvScreenStatus(mDisplaySerialNumber)
                }
            }
        }
    }

    private fun startScreenStatusCheck() {
        handler.post(statusRunnable) // Start immediately
    }

    private fun stopScreenStatusCheck() {
        handler.removeCallbacks(statusRunnable)
    }

    override fun onResume() {
        super.onResume()
        startScreenStatusCheck()
    }

    override fun onPause() {
        super.onPause()
        stopScreenStatusCheck()
        stopSlideTimerTask()
    }

    // API call to check TV screen attachment status
    suspend fun checkTvScreenStatus(serialNo: String) {
        // Placeholder only; a thrown call returns before it is read.
        var response: Response<JsonObject> = Response.success(JsonObject())
        try {
            response = ApiClient.client.checkTvScreenAttachedWithAccount(serialNo)
        }
        catch (e: Throwable) {
            Global.logErrorWithTag(TAG, e.stackTraceToString())
            return
        }
        if (response.isSuccessful) {
            val responseJson: JsonObject? = response.body()
            if (responseJson != null && !responseJson.isJsonNull && responseJson.has("status")) {
                // A status other than 0 counts as attached, and a body without "status" changes
                // nothing.
                if (responseJson.get("status").asInt == 0) {
                        // If 'status' is 0, launch the main activity
                        launchMainActivity()
                        this@PlaylistActivity.finish()
                    }
                else {
                    setParameterRanges()
                    getAssignedPlaylist(mDisplaySerialNumber)
                }
            }
        }
        else {
            // errorBody is read once here, and the HTTP code is used when there is no body.
            val errorMessage = response.errorBody()?.string() ?: "Response error code: ${response.code()}"
            Global.logErrorWithTag(TAG, errorMessage)
        }
    }

    /**
     * Display time in milliseconds for each slide, in playlist order, rebuilt by setSlideDelays
     * before every loop restart.
     */
    val slideDelays = ArrayList<Long>()

    private var currentSlideDelayIndex = 0
    private var slideTimerCurrentPage = 0
        /**
         * Walks the pages and reposts itself with each slide's delay. With delays [5000, 10000]
         * and 2 pages: page 0 is shown and waits 5000, page 1 is shown and waits 10000. Then the
         * page counter reaches 2, the pager wraps to 0, the counter becomes 1 and the loop waits
         * 5000 again.
         */
        private val slideTimerTask = object : Runnable {
            override fun run() {
                // A playlist without slides has no page to show and no delay to wait.
                if (slideDelays.isEmpty()) return
                val numOfPages = binding.viewPagerPlaylist.adapter?.itemCount ?: 0
                // The task already runs on the main looper, so this block runs at once, before
                // slideTimerCurrentPage is incremented below.
                runOnUiThread {
                    if (slideTimerCurrentPage >= numOfPages) {
                        // Jumps to the last page without animation, then smooth-scrolls to the
                        // first, and resets the counter, which the increment below then moves to
                        // 1.
                        binding.viewPagerPlaylist.setCurrentItem(numOfPages - 1, false)
                        binding.viewPagerPlaylist.setCurrentItem(0, true)
                        slideTimerCurrentPage = 0

                        // Call API again after scrolling back to the first slide
                        Global.logDebugWithTag(TAG, "Checking Tv Screen status API...")
                        lifecycleScope.launch {
                            if (Global.isNetworkConnected(this@PlaylistActivity)) {
                                checkTvScreenStatus(mDisplaySerialNumber)
                            }
                        }
                    } else {
                        binding.viewPagerPlaylist.setCurrentItem(slideTimerCurrentPage, true)
                    }
                }
                    // Increment the page number for the next run
                    slideTimerCurrentPage++

                    if(currentSlideDelayIndex >= slideDelays.size)
                        currentSlideDelayIndex = 0

                    Global.logErrorWithTag(TAG, "$currentSlideDelayIndex")
                    Global.logErrorWithTag(TAG, "${slideDelays[currentSlideDelayIndex]}")
                    // Waits the delay of the slide just shown before the next page is selected.
                    handler.postDelayed(this, slideDelays[currentSlideDelayIndex])
                    currentSlideDelayIndex++
            }
        }
        
        private fun startSlideTimerTask() {
            // Not while paused: onResume's status check starts the loop again.
            if (!lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) return
            // Both counters restart so a new or restarted playlist begins at its first slide with
            // that slide's delay.
            slideTimerCurrentPage = 0 // Reset the page number when the task starts
            currentSlideDelayIndex = 0
            handler.post(slideTimerTask)
        }

        private fun stopSlideTimerTask() {
            handler.removeCallbacks(slideTimerTask)
        }

    private suspend fun setParameterRanges() {
        var response: Response<JsonArray> = Response.success(JsonArray())
        try {
            response = ApiClientBasicLogging.client.getParameterRangesData("https://data.example/public/sensors-meta-json-v2/sensors-meta.json")
        }
        catch (e: Throwable) {
            Global.logError(e.stackTraceToString())
            return
        }
        if (response.isSuccessful) {
            // Stores the whole array as JSON text; on a failed call the previously stored value is
            // left as it was.
            mPreferenceManager.setStringPref(PreferenceManager.PARAMETER_RANGES_DATA, response.body().toString())
        }
    }
    /**
     * Time in milliseconds of the last applied playlist's updatedAt. It starts at 0, so the first
     * parsed playlist is always treated as changed.
     */
    private var mLastUpdatedTime: Long = 0

    private suspend fun getAssignedPlaylist(serialNo : String) {
        var response: Response<JsonObject> = Response.success(JsonObject())
        try {
            response = ApiClient.client.getAssignedTvPlaylistBySerialNo(serialNo)
        }
        catch (e: Throwable) {
            Global.logErrorWithTag(TAG, e.stackTraceToString())
            return
        }
        if (response.isSuccessful) {
            val responseJson: JsonObject? = response.body()
            if (responseJson != null && !responseJson.isJsonNull) {
                Global.logDebugWithTag(TAG, responseJson.toString())
                if(responseJson.has("data")) {
                    // Only the first element of the "data" array is used; a missing, non-array or
                    // empty "data" leaves the current pager untouched.
                    val dataJson = responseJson["data"] as? JsonArray
                    if (!(dataJson == null || dataJson.isJsonNull || dataJson.isEmpty)) {
                        var playlist = Gson().fromJson(dataJson[0], Playlist::class.java)
                        val apiLastUpdated : Date? =
                            SimpleDateFormat("yyyy-MM-dd hh:mm:ss", Locale.US).parse(playlist.updatedAt)
                        if(apiLastUpdated != null) {
                            // An equal timestamp means the server playlist is unchanged, so the
                            // existing adapter and pages are kept.
                            if(mLastUpdatedTime == apiLastUpdated.time) {
                                if (mCurrentPlaylist.slidesJson.size == 1) {
                                    var playlistAdapter: PlayListViewPagerAdapter =
                                        binding.viewPagerPlaylist.adapter as PlayListViewPagerAdapter
                                    var fragmentsArray = playlistAdapter.fragmentsArray
                                    Global.logErrorWithTag("Fragment", fragmentsArray[0].toString())
                                    // For a single-slide playlist the loop never changes the page,
                                    // so the lone fragment's onResume is called directly on each
                                    // unchanged poll.
                                    fragmentsArray[0].onResume()
                                }
                                Global.logErrorWithTag("Playlist not updated ==> ", "foregoing the timer update")
                                // Restart the loop if it has stopped and is not updated
                                // Restarts the loop only when no run is queued, for example after
                                // onPause removed it; otherwise the running loop keeps its position.
                                if (!HandlerCompat.hasCallbacks(handler, slideTimerTask)) {
                                    setSlideDelays(mCurrentPlaylist)
                                    stopSlideTimerTask()
                                    startSlideTimerTask()
                                }
                            }else{
                                var viewPagerPlaylistAdapter = PlayListViewPagerAdapter(this@PlaylistActivity, playlist)
                                binding.viewPagerPlaylist.adapter = viewPagerPlaylistAdapter
                                // ViewPager2 rejects a limit of 0, so an empty playlist still gets
                                // 1. Otherwise every slide stays loaded off-screen.
                                binding.viewPagerPlaylist.offscreenPageLimit = maxOf(1, playlist.slidesJson.size)

                                setSlideDelays(playlist)

                                // Stop the timer and start it again
                                stopSlideTimerTask()
                                startSlideTimerTask()
                                // Recorded only after the new adapter and loop are in place, so
                                // the next poll with the same timestamp takes the unchanged
                                // branch.
                                mLastUpdatedTime = apiLastUpdated.time
                                mCurrentPlaylist = playlist
                                Global.logErrorWithTag("Playlist updated ==> ", "updating the view pager")
                            }
                        }
                        else{
                            // Without a parseable updatedAt, the playlist is applied on every poll
                            // and mLastUpdatedTime is not changed.
                            var viewPagerPlaylistAdapter = PlayListViewPagerAdapter(this@PlaylistActivity, playlist)
                            binding.viewPagerPlaylist.adapter = viewPagerPlaylistAdapter
                            binding.viewPagerPlaylist.offscreenPageLimit = maxOf(1, playlist.slidesJson.size)

                            setSlideDelays(playlist)

                            // Stop the timer and start it again
                            stopSlideTimerTask()
                            startSlideTimerTask()
                            mCurrentPlaylist = playlist
                        }
                    }
                }
            }
        }else{
            val errorMessage = response.errorBody()?.string() ?: "Response error code: ${response.code()}"
            Global.logErrorWithTag(TAG, errorMessage)
        }
    }

    private fun setSlideDelays(playlist: Playlist) {
        slideDelays.clear()

        for (s in playlist.slidesJson) {
            // Seconds become milliseconds in Long arithmetic, so a duration of 15 gives 15000.
            slideDelays.add(s.durationInSeconds.toLong() * 1000)
        }

    }

    /**
     * Only starts MainActivity; checkTvScreenStatus finishes this activity right after.
     */
    private fun launchMainActivity() {
        Global.logDebugWithTag(TAG, "Launch Main activity...")
        val intent = Intent(this@PlaylistActivity, MainActivity::class.java)
        startActivity(intent)
        // overrideActivityTransition exists only from API 34, so older devices keep the default
        // transition.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            overrideActivityTransition(
                OVERRIDE_TRANSITION_OPEN,
                android.R.anim.fade_in,
                android.R.anim.fade_out
            )
        }
    }
}
