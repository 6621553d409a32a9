/*
 * Shows one indoor air-quality widget: the averaged AQI of several devices with its range styling,
 * a row per device, the current date and time, and a "last updated" label. onCreateView inflates
 * the layout, applies the widget's settings and loads the saved parameter ranges. onResume starts
 * the clock and, after a short wait and only when Global.isNetworkConnected reports true, fetches
 * each configured serial number in turn on the IO dispatcher. The devices that come back feed both
 * the list adapter and the average, and the end of the average restarts a main-thread loop that
 * refreshes the label every 2 s. onPause stops the clock receiver and that loop, so each resume
 * repeats the whole fetch.
 */
package com.selmeto.verticaldisplayapplication.widgets.all_indoor_widget

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.Shader
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import coil.load
import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.model.KeyPath
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.selmeto.verticaldisplayapplication.R
import com.selmeto.verticaldisplayapplication.databinding.FragmentAllIndoorWidgetBinding
import com.selmeto.verticaldisplayapplication.model.ParameterRangesAndSections
import com.selmeto.verticaldisplayapplication.model.Widget
import com.selmeto.verticaldisplayapplication.model.device.UserDevice
import com.selmeto.verticaldisplayapplication.network.ApiClient
import com.selmeto.verticaldisplayapplication.utils.FilterHelper
import com.selmeto.verticaldisplayapplication.utils.Global
import com.selmeto.verticaldisplayapplication.utils.ParameterRangesHelper
import com.selmeto.verticaldisplayapplication.utils.PreferenceManager
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlin.math.floor

class AllIndoorWidgetFragment() : Fragment() {

    // Kept in the arguments, so a fragment that the framework recreates reads the same widget.
    val widget: Widget by lazy { Gson().fromJson(requireArguments().getString("widget"), Widget::class.java) }

    /**
     * Serializes the widget to JSON under the key "widget", the same key the lazy widget reads
     * back.
     */
    constructor(widget: Widget) : this() {
        arguments = Bundle().apply { putString("widget", Gson().toJson(widget)) }
    }

    /**
     * Set in onCreateView; every method here reads views through it, so none of them may run
     * before the first inflate.
     */
    private lateinit var binding: FragmentAllIndoorWidgetBinding
    private lateinit var mPreferenceManager: PreferenceManager

    /**
     * Sensor id that both the average and the adapter use for AQI; it keeps this default unless
     * the settings carry aqi_standard.
     */
    private var mAQIStandardSensorId = Global.AQI_IN_SENSOR_ID
    /**
     * Passed unchanged to the adapter; overwritten by the settings' temp_unit when present.
     */
    private var mTempUnit = "c"

    /**
     * Filled by setParameterRanges in setup, before any fetch can read it; an empty list makes
     * every range lookup fall back.
     */
    private lateinit var mParameterRangesAndSectionsArray: ArrayList<ParameterRangesAndSections>

    /**
     * Serial numbers taken from the settings' devices_list; each onResume fetches them in this
     * order.
     */
    private val listOfSerialNumbers = arrayListOf<String>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // setup needs binding in place, because getDataFromWidget and the gradient listeners write
        // to its views.
        binding = FragmentAllIndoorWidgetBinding.inflate(layoutInflater)
        setup()
        return binding.root
    }

    /**
     * The preference manager must exist before setParameterRanges reads the saved ranges JSON;
     * getDataFromWidget fills listOfSerialNumbers, which onResume later fetches.
     */
    private fun setup() {
        mPreferenceManager = PreferenceManager(requireContext())
        hotFixes()
        getDataFromWidget()
        setParameterRanges()
    }

    override fun onResume() {
        super.onResume()
        // Returns early when the fragment is not attached, so neither the receiver nor the fetch
        // starts.
        if(!isAdded) return
        setDate()
        // ACTION_TIME_TICK arrives once a minute, so the setDate call above covers the gap until
        // the first tick; onPause unregisters this same receiver, so the two calls must stay
        // paired.
        val filter = IntentFilter(Intent.ACTION_TIME_TICK)
        requireContext().registerReceiver(timeReceiver, filter)

        // Runs on lifecycleScope's main dispatcher. The 500 ms delay passes before the network
        // check. When that check is false, nothing is fetched: the list and the average keep their
        // previous values, and the last-updated loop, stopped in onPause, does not restart.
        lifecycleScope.launch {
            delay(500)
            if(Global.isNetworkConnected(requireContext())){
                makeChainedRequestDeviceDetails(listOfSerialNumbers)
            }
        }
    }

    /**
     * Fetches the devices one after another, in list order, and fills the list and the average
     * only afterwards, so the view changes once per refresh rather than once per device. Serial
     * numbers whose request throws, fails or returns no data item are left out, so the result can
     * be shorter than the input. An empty input gives an empty list and an N/A average.
     */
    private suspend fun makeChainedRequestDeviceDetails(serialNumbersList: ArrayList<String>){
        val responseList = arrayListOf<UserDevice>()
        // flowOn(Dispatchers.IO) moves this map and its network calls to the IO dispatcher, while
        // the collect block stays on the caller's main thread, where responseList is built.
        serialNumbersList.asFlow()
            .map {
                try{
                    // A thrown exception and a non-success status both turn into null, which the
                    // collector skips.
                    val response = ApiClient.client.getSingleDeviceDetails(it)
                    if (response.isSuccessful) {
                        Global.logErrorWithTag("API Response", response.body().toString())
                        return@map response
                    } else {
                        Global.logErrorWithTag("API Error", response.errorBody()?.string() ?: "Null error response")
                        return@map null
                    }
                } catch (ex: Exception){
                    Global.logError(ex.stackTraceToString())
                    return@map null
                }
            }
            .flowOn(Dispatchers.IO)
            .collect { response ->
                val data = response?.body()
                // Only a body that has a non-empty "data" array yields a device; each missing step
                // skips this serial number silently.
                if(data != null && !data.isJsonNull){
                    val dataJsonArray = data.getAsJsonArray("data")
                    if(dataJsonArray != null && !dataJsonArray.isJsonNull){
                        if(!dataJsonArray.isEmpty){
                            // Only the first element of "data" is used; any others in the same
                            // response are ignored.
                            val first = dataJsonArray[0]
                            val gson = Gson()
                            val singleDevice = gson.fromJson<UserDevice>(first, object: TypeToken<UserDevice>(){}.type)
                            responseList.add(singleDevice)
                        }
                    }
                }
            }
        // Both take the same list, so the rows and the averaged AQI always come from one fetch.
        setFloorsRecyclerView(responseList)
        setAverageAQIData(responseList)
    }

    /**
     * Averages, over the fetched devices, the first realtime entry whose sensorid equals
     * mAQIStandardSensorId. Devices without such an entry count toward neither the sum nor the
     * count. The method then styles the AQI area by the range the floored average falls in, and
     * restarts the last-updated loop.
     */
    private fun setAverageAQIData(deviceList: ArrayList<UserDevice>) {
        var sumAQI = 0.0
        var sumAQIEntryCount = 0
        deviceList.forEach {
            val filteredList = it.realtime.filter {realtimeData -> realtimeData.sensorid == mAQIStandardSensorId }
            if(filteredList.isNotEmpty()){
                val aqiData = filteredList[0]
                sumAQI += aqiData.sensorvalue
                sumAQIEntryCount++
            }
        }
        // When no device returned an AQI reading, sumAQIEntryCount is 0 and this is 0.0/0 = NaN;
        // the text then shows N/A and the range lookup finds no range for NaN. Example:
        // readings 40 and 61 give 101 / 2 = 50.5, shown as "50" and given the range of 50.
        val avgAQI = sumAQI / sumAQIEntryCount

        // set data
        binding.txtAqiValue.text = if (sumAQIEntryCount == 0) getString(R.string.na) else avgAQI.toInt().toString()

        // An unknown sensor id falls back to an empty ParameterRangesAndSections, which lets the
        // range lookup return null and clears the range styling below.
        val aqiRangesAndSections = ParameterRangesHelper.getParameterData(mAQIStandardSensorId, mParameterRangesAndSectionsArray) ?: ParameterRangesAndSections()
        // floor drops the fraction before the lookup, so 50.9 is looked up as 50, matching the
        // whole number the text shows.
        val range = ParameterRangesHelper.getParameterRangeByValue(floor(avgAQI), aqiRangesAndSections)

        if(range != null){
            // range.color and range.colorLight must be strings Color.parseColor accepts, or it
            // throws IllegalArgumentException.
            val rangeColor = Color.parseColor(range.color)
            val rangeColorLight = Color.parseColor(range.colorLight)

            // set gradient background
            val colors = intArrayOf(
                rangeColorLight,
                Color.TRANSPARENT
            )

            // The light color fades to transparent from the top to the bottom of the gradient
            // container.
            val gradientBackground = GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors)
            binding.containerGradientBackground.background = gradientBackground

            val bgContainerAqiCondition = ContextCompat.getDrawable(requireContext(), R.drawable.bg_condition_text_all_indoor_widget)
            FilterHelper.setColorFilter(bgContainerAqiCondition, rangeColor, FilterHelper.Mode.SRC_IN)
            binding.containerBgAqiConditon.background = bgContainerAqiCondition

            binding.txtAqiCondition.text = range.name.uppercase()

            // range2 uses the dark text color, all other ranges white
            if(range.id.equals(getString(R.string.range2), ignoreCase = true)){
                binding.txtAqiCondition.setTextColor(ContextCompat.getColor(requireContext(), R.color.divider_color_outdoor_aqi_and_weather_widget))
            } else {
                binding.txtAqiCondition.setTextColor(Color.WHITE)
            }

            // The smiley animation is loaded from the range's lottieUrl and played. The value
            // callback then tints every layer matched by KeyPath("**") with the divider color
            // using SRC_ATOP, the same tint hotFixes sets at startup.
            binding.lottieAqiSmiley.setAnimationFromUrl(range.lottieUrl)
            binding.lottieAqiSmiley.playAnimation()
            binding.lottieAqiSmiley.addValueCallback(
                KeyPath("**"),
                LottieProperty.COLOR_FILTER
            ) {
                PorterDuffColorFilter(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.divider_color_outdoor_aqi_and_weather_widget
                    ), PorterDuff.Mode.SRC_ATOP
                )
            }
        } else {
            // No range: the gradient, the condition pill and its text go back to the layout's
            // look, so none of an earlier refresh's range stays.
            binding.containerGradientBackground.background = null
            binding.containerBgAqiConditon.background = ContextCompat.getDrawable(requireContext(), R.drawable.bg_condition_text_all_indoor_widget)
            binding.txtAqiCondition.text = getString(R.string.placeholder)
            binding.txtAqiCondition.setTextColor(Color.WHITE)
        }

        // start last updated timer
        lastUpdated = System.currentTimeMillis()
        // The pending runnable is removed first, so one loop runs; a fetch that ends after onPause
        // starts none, and the fetch of the next onResume starts it again.
        lastUpdatedHandler.removeCallbacks(lastUpdatedRunnable)
        if (isResumed) lastUpdatedHandler.post(lastUpdatedRunnable)
    }

    /**
     * Calls setDate on every tick; it is registered in onResume and unregistered in onPause.
     */
    private val timeReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            setDate()
        }
    }

    /**
     * Both strings come from a single Date, so the date and time shown can't disagree across a
     * tick. Locale.US fixes English weekday and month names and the AM/PM marker, whatever the
     * device language.
     */
    private fun setDate() {
        val currentDate = Date()
        // The pattern gives the full weekday name, the abbreviated month and a two-digit day of
        // month.
        val date = SimpleDateFormat("EEEE, MMM dd", Locale.US).format(currentDate)
        binding.txtCurrentDate.text = date

        // h is the 1 to 12 hour without a leading zero, so a single-digit hour shows as one digit.
        val time = SimpleDateFormat("h:mm aa", Locale.US).format(currentDate)
        binding.txtCurrentTime.text = time
    }

    override fun onPause() {
        super.onPause()
        // Pairs with the registerReceiver in onResume; unregistering a receiver that is not
        // registered throws IllegalArgumentException, so these calls must stay matched.
        requireContext().unregisterReceiver(timeReceiver)

        // cancel last updated timer
        lastUpdatedHandler.removeCallbacks(lastUpdatedRunnable)
    }

    /**
     * Time of the latest average; the label counts from here. setAverageAQIData resets it just
     * before the loop restarts.
     */
    private var lastUpdated: Long = System.currentTimeMillis()
    /**
     * A main-looper handler, so the runnable's view updates run on the UI thread.
     */
    val lastUpdatedHandler = Handler(Looper.getMainLooper())
    /**
     * A self-rescheduling loop: each run posts itself again 2000 ms later, until removeCallbacks
     * in onPause or in setAverageAQIData stops it.
     */
    val lastUpdatedRunnable = object : Runnable {
        override fun run() {
            val currentTime = System.currentTimeMillis()
            // Integer division of the millisecond gap gives whole seconds, rounded down.
            val differenceInSeconds = ((currentTime - lastUpdated) / 1000)

            // For example, 37 s gives 37 / 10 * 10 = 30, shown as "30 sec. ago"; anything under 10
            // s shows "0 sec. ago".
            var lastUpdatedString = "${differenceInSeconds / 10 * 10} sec. ago"

            // if last update was over a minute, show minutes
            if (differenceInSeconds >= 60) {
                // For example, 125 s gives floor(125 / 60.0) = 2, shown as "2 min. ago"; minutes
                // never carry over into hours.
                val differenceInMinutes = floor(differenceInSeconds / 60.0).toInt()
                lastUpdatedString = "$differenceInMinutes min. ago"
            }

            // The seconds are rounded down to a multiple of 10, so the label moves in steps of 10
            // whichever whole seconds the 2 s ticks land on.
            if (isAdded) {
                // Skipped while the fragment is detached, but the repost below still happens, so
                // the loop keeps running until a removeCallbacks stops it.
                requireActivity().runOnUiThread {
                    binding.txtLastUpdated.text = "Last Updated: $lastUpdatedString"
                }
            }
            // run again after 2 sec
            lastUpdatedHandler.postDelayed(this, 2000)
        }
    }

    /**
     * Creates a new FloorsAdapter for each fetch rather than updating the old one, so the rows
     * always match the latest device list; the layout manager is set only the first time.
     */
    private fun setFloorsRecyclerView(deviceList: ArrayList<UserDevice>) {
        if(binding.recyclerFloors.layoutManager == null) {
            binding.recyclerFloors.layoutManager = LinearLayoutManager(requireContext())
        }

        // The adapter gets the same sensor id, temperature unit and ranges as the average, so the
        // rows and the headline use one AQI standard.
        val adapter = FloorsAdapter(
            dataset = deviceList,
            aqiStandardSensorId = mAQIStandardSensorId,
            tempUnit = mTempUnit,
            parameterRangesAndSectionsArray = mParameterRangesAndSectionsArray
        )

        binding.recyclerFloors.adapter = adapter
    }

    private fun getDummyDevicesList(): ArrayList<UserDevice> {
        val listOfDevices = arrayListOf<UserDevice>()
        for(i in 0 until 5){
            val userDevice = UserDevice(
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                0,
                "",
                "",
                "",
                arrayListOf(),
                0,
                0,
                0L,
                "",
                0L,
                "",
                0L,
                "",
                0,
                0,
                "",
                0,
                false,
                false,
                ""
            )
            listOfDevices.add(userDevice)
        }
        return listOfDevices
    }

    /**
     * Reads the ranges JSON saved in preferences; when ParameterRangesHelper returns null, an
     * empty list is stored instead, so later lookups always have a list to search.
     */
    private fun setParameterRanges() {
        val parameterRangesJson = mPreferenceManager.getStringPref(PreferenceManager.PARAMETER_RANGES_DATA)
        val parameterRangesArray = ParameterRangesHelper.getParameterRangesArrayFromJson(parameterRangesJson)
        mParameterRangesAndSectionsArray = parameterRangesArray ?: arrayListOf()
    }

    /**
     * Applies the widget's settings object key by key; each absent key leaves its field at the
     * default and the layout's own header text and image unchanged.
     */
    private fun getDataFromWidget() {
        val settings = widget.settings

        // get aqi standard
        if(settings.has("aqi_standard")){
            // Global maps the playlist's standard name to a sensor id; only the two ids checked
            // below change the range bar image, and both set the same header text.
            val aqiStandard = settings["aqi_standard"].asString
            mAQIStandardSensorId = Global.getAQIStandardSensorIDFromPlaylistStandard(aqiStandard)
            if(mAQIStandardSensorId == Global.AQI_IN_SENSOR_ID){
                binding.txtAqiFloorsHeader.text = getString(R.string.aqi)
                binding.imgRangeBar.setImageResource(R.drawable.img_range_bar_all_indoor_widget)
            } else if(mAQIStandardSensorId == Global.AQI_US_SENSOR_ID){
                binding.txtAqiFloorsHeader.text = getString(R.string.aqi)
                binding.imgRangeBar.setImageResource(R.drawable.img_range_bar_aqi_us_all_indoor_widget)
            }
        }

        // get temperature unit
        if(settings.has("temp_unit")){
            val tempUnit = settings["temp_unit"].asString
            mTempUnit = tempUnit
            // Any temp_unit other than the Celsius string, compared without case, shows the
            // Fahrenheit sign; mTempUnit keeps the raw value for the adapter.
            binding.txtTempUnitFloorsHeader.text = if(tempUnit.equals(getString(R.string.temp_unit_celcius), ignoreCase = true)){
                "(℃)"
            } else {
                "(℉)"
            }
        }

        // get logo url
        if(settings.has("logo_url")){
            // Coil loads the logo into imgLogo asynchronously.
            binding.imgLogo.load(settings["logo_url"].asString)
        }

        // get devices from the list of devices
        if(settings.has("devices_list")){
            // Cleared first, so a repeated call replaces the list instead of adding duplicates;
            // the JSON array passes through a string to Gson to become a List<String>.
            listOfSerialNumbers.clear()
            val listOfDevices = Gson().fromJson<List<String>>(settings["devices_list"].asJsonArray.toString(), object: TypeToken<List<String>>(){}.type)
            listOfSerialNumbers.addAll(listOfDevices)
        }
    }

    /**
     * Runs once from setup, before any data arrives: it attaches the text gradients and the
     * default Lottie tint, so the first frame already has them.
     */
    private fun hotFixes() {
        textViewGradientHotfix()
        binding.lottieAqiSmiley.addValueCallback(
            KeyPath("**"),
            LottieProperty.COLOR_FILTER
        ) {
            PorterDuffColorFilter(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.divider_color_outdoor_aqi_and_weather_widget
                ), PorterDuff.Mode.SRC_ATOP
            )
        }
    }

    /**
     * Each listed text view gets the same vertical two-color shader. Each listener waits for the
     * first global layout, so textSize and the paint are final, and removes itself at once, so the
     * shader is built a single time.
     */
    private fun textViewGradientHotfix() {
        binding.txtAqiValue.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener{
            override fun onGlobalLayout() {
                binding.txtAqiValue.viewTreeObserver.removeOnGlobalLayoutListener(this)
                val height = binding.txtAqiValue.textSize
                // The gradient runs from y = 0 to y = textSize in pixels; CLAMP keeps the end
                // color for any part of a glyph below that height.
                val textShader = LinearGradient(0f, 0f, 0f, height, intArrayOf(
                    Color.parseColor("#175586"),
                    Color.parseColor("#30343B"),
                ), null, Shader.TileMode.CLAMP)
                binding.txtAqiValue.paint.shader = textShader
                // invalidate redraws the view with the new shader; setting paint.shader alone does
                // not trigger a redraw.
                binding.txtAqiValue.invalidate()
            }
        })

        binding.txtDeviceFloorsHeader.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener{
            override fun onGlobalLayout() {
                binding.txtDeviceFloorsHeader.viewTreeObserver.removeOnGlobalLayoutListener(this)
                val height = binding.txtDeviceFloorsHeader.textSize
                val textShader = LinearGradient(0f, 0f, 0f, height, intArrayOf(
                    Color.parseColor("#175586"),
                    Color.parseColor("#30343B"),
                ), null, Shader.TileMode.CLAMP)
                binding.txtDeviceFloorsHeader.paint.shader = textShader
                binding.txtDeviceFloorsHeader.invalidate()
            }
        })

        binding.txtAqiFloorsHeader.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener{
            override fun onGlobalLayout() {
                binding.txtAqiFloorsHeader.viewTreeObserver.removeOnGlobalLayoutListener(this)
                val height = binding.txtAqiFloorsHeader.textSize
                val textShader = LinearGradient(0f, 0f, 0f, height, intArrayOf(
                    Color.parseColor("#175586"),
                    Color.parseColor("#30343B"),
                ), null, Shader.TileMode.CLAMP)
                binding.txtAqiFloorsHeader.paint.shader = textShader
                binding.txtAqiFloorsHeader.invalidate()
            }
        })

        binding.txtPm25FloorsHeader.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener{
            override fun onGlobalLayout() {
                binding.txtPm25FloorsHeader.viewTreeObserver.removeOnGlobalLayoutListener(this)
                val height = binding.txtPm25FloorsHeader.textSize
                val textShader = LinearGradient(0f, 0f, 0f, height, intArrayOf(
                    Color.parseColor("#175586"),
                    Color.parseColor("#30343B"),
                ), null, Shader.TileMode.CLAMP)
                binding.txtPm25FloorsHeader.paint.shader = textShader
                binding.txtPm25FloorsHeader.invalidate()
            }
        })

        binding.txtPm25UnitFloorsHeader.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener{
            override fun onGlobalLayout() {
                binding.txtPm25UnitFloorsHeader.viewTreeObserver.removeOnGlobalLayoutListener(this)
                val height = binding.txtPm25UnitFloorsHeader.textSize
                val textShader = LinearGradient(0f, 0f, 0f, height, intArrayOf(
                    Color.parseColor("#175586"),
                    Color.parseColor("#30343B"),
                ), null, Shader.TileMode.CLAMP)
                binding.txtPm25UnitFloorsHeader.paint.shader = textShader
                binding.txtPm25UnitFloorsHeader.invalidate()
            }
        })

        binding.txtCo2FloorsHeader.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener{
            override fun onGlobalLayout() {
                binding.txtCo2FloorsHeader.viewTreeObserver.removeOnGlobalLayoutListener(this)
                val height = binding.txtCo2FloorsHeader.textSize
                val textShader = LinearGradient(0f, 0f, 0f, height, intArrayOf(
                    Color.parseColor("#175586"),
                    Color.parseColor("#30343B"),
                ), null, Shader.TileMode.CLAMP)
                binding.txtCo2FloorsHeader.paint.shader = textShader
                binding.txtCo2FloorsHeader.invalidate()
            }
        })

        binding.txtCo2UnitFloorsHeader.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener{
            override fun onGlobalLayout() {
                binding.txtCo2UnitFloorsHeader.viewTreeObserver.removeOnGlobalLayoutListener(this)
                val height = binding.txtCo2UnitFloorsHeader.textSize
                val textShader = LinearGradient(0f, 0f, 0f, height, intArrayOf(
                    Color.parseColor("#175586"),
                    Color.parseColor("#30343B"),
                ), null, Shader.TileMode.CLAMP)
                binding.txtCo2UnitFloorsHeader.paint.shader = textShader
                binding.txtCo2UnitFloorsHeader.invalidate()
            }
        })

        binding.txtTempFloorsHeader.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener{
            override fun onGlobalLayout() {
                binding.txtTempFloorsHeader.viewTreeObserver.removeOnGlobalLayoutListener(this)
                val height = binding.txtTempFloorsHeader.textSize
                val textShader = LinearGradient(0f, 0f, 0f, height, intArrayOf(
                    Color.parseColor("#175586"),
                    Color.parseColor("#30343B"),
                ), null, Shader.TileMode.CLAMP)
                binding.txtTempFloorsHeader.paint.shader = textShader
                binding.txtTempFloorsHeader.invalidate()
            }
        })

        binding.txtTempUnitFloorsHeader.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener{
            override fun onGlobalLayout() {
                binding.txtTempUnitFloorsHeader.viewTreeObserver.removeOnGlobalLayoutListener(this)
                val height = binding.txtTempUnitFloorsHeader.textSize
                val textShader = LinearGradient(0f, 0f, 0f, height, intArrayOf(
                    Color.parseColor("#175586"),
                    Color.parseColor("#30343B"),
                ), null, Shader.TileMode.CLAMP)
                binding.txtTempUnitFloorsHeader.paint.shader = textShader
                binding.txtTempUnitFloorsHeader.invalidate()
            }
        })

        binding.txtHumFloorsHeader.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener{
            override fun onGlobalLayout() {
                binding.txtHumFloorsHeader.viewTreeObserver.removeOnGlobalLayoutListener(this)
                val height = binding.txtHumFloorsHeader.textSize
                val textShader = LinearGradient(0f, 0f, 0f, height, intArrayOf(
                    Color.parseColor("#175586"),
                    Color.parseColor("#30343B"),
                ), null, Shader.TileMode.CLAMP)
                binding.txtHumFloorsHeader.paint.shader = textShader
                binding.txtHumFloorsHeader.invalidate()
            }
        })

        binding.txtHumUnitFloorsHeader.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener{
            override fun onGlobalLayout() {
                binding.txtHumUnitFloorsHeader.viewTreeObserver.removeOnGlobalLayoutListener(this)
                val height = binding.txtHumUnitFloorsHeader.textSize
                val textShader = LinearGradient(0f, 0f, 0f, height, intArrayOf(
                    Color.parseColor("#175586"),
                    Color.parseColor("#30343B"),
                ), null, Shader.TileMode.CLAMP)
                binding.txtHumUnitFloorsHeader.paint.shader = textShader
                binding.txtHumUnitFloorsHeader.invalidate()
            }
        })
    }

    /**
     * newInstance goes through the secondary constructor, so the widget is stored in the
     * arguments.
     */
    companion object {
        @JvmStatic
        fun newInstance(widget: Widget) =
            AllIndoorWidgetFragment(widget)
    }
}
