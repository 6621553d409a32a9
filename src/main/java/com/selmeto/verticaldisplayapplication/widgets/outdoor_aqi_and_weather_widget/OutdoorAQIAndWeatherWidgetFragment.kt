/*
 * Shows a location's outdoor air quality, PM 2.5 summary, current weather and hourly forecast on
 * one screen, driven by the settings of the widget stored in the fragment arguments. Creating the
 * view reads those settings, loads the parameter-range tables from preferences and sets up
 * gradient text and the Lottie tint. Each resume registers a per-minute clock receiver and then
 * runs one coroutine: first the location details load, which assigns `location` and renders
 * weather, AQI and PM 2.5, then the forecast load, which reads `location`. The range tables must
 * be loaded before any AQI or PM 2.5 rendering, and `setup` ensures this by running inside
 * `onCreateView`.
 */
package com.selmeto.verticaldisplayapplication.widgets.outdoor_aqi_and_weather_widget

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.Shader
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import coil.decode.SvgDecoder
import coil.load
import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.model.KeyPath
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.selmeto.verticaldisplayapplication.R
import com.selmeto.verticaldisplayapplication.adapters.RangesAdapter
import com.selmeto.verticaldisplayapplication.databinding.FragmentOutdoorAqiAndWeatherBinding
import com.selmeto.verticaldisplayapplication.model.ParameterRange
import com.selmeto.verticaldisplayapplication.model.ParameterRangesAndSections
import com.selmeto.verticaldisplayapplication.model.Widget
import com.selmeto.verticaldisplayapplication.model.location.Location
import com.selmeto.verticaldisplayapplication.model.location.Weather
import com.selmeto.verticaldisplayapplication.model.location.WeatherForecast
import com.selmeto.verticaldisplayapplication.model.location.WeatherForecastHour
import com.selmeto.verticaldisplayapplication.network.ApiClient
import com.selmeto.verticaldisplayapplication.utils.Global.LIST_OF_RAIN_CODES
import com.selmeto.verticaldisplayapplication.utils.Global.TEMP_UNIT_CELCIUS
import com.selmeto.verticaldisplayapplication.utils.Global.TEMP_UNIT_FAHRENHEIT
import com.selmeto.verticaldisplayapplication.utils.Global.getAQIStandardSendevIdFromPlaylistStandard
import com.selmeto.verticaldisplayapplication.utils.Global.getCurrentPm25TextAccordingToRange
import com.selmeto.verticaldisplayapplication.utils.Global.getLocationTypeIntFromSearchtype
import com.selmeto.verticaldisplayapplication.utils.Global.getSensorIdFromSenDevId
import com.selmeto.verticaldisplayapplication.utils.Global.getWeatherFullConditionsFromCode
import com.selmeto.verticaldisplayapplication.utils.Global.getWeatherIconResourceForCodeAndCondition
import com.selmeto.verticaldisplayapplication.utils.Global.isNetworkConnected
import com.selmeto.verticaldisplayapplication.utils.Global.logError
import com.selmeto.verticaldisplayapplication.utils.Global.logErrorWithTag
import com.selmeto.verticaldisplayapplication.utils.ParameterRangesHelper.getParameterData
import com.selmeto.verticaldisplayapplication.utils.ParameterRangesHelper.getParameterRangeByValue
import com.selmeto.verticaldisplayapplication.utils.ParameterRangesHelper.getParameterRangesArrayFromJson
import com.selmeto.verticaldisplayapplication.utils.PreferenceManager
import com.selmeto.verticaldisplayapplication.utils.custom_views.RoundedBackgroundSpan
import io.github.inflationx.calligraphy3.TypefaceUtils
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import retrofit2.Response
import java.text.SimpleDateFormat
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.Date
import java.util.Locale
import kotlin.math.roundToInt

/**
 * The framework recreates fragments through this no-argument constructor, so all configuration has
 * to come from the arguments bundle rather than from constructor fields.
 */
class OutdoorAQIAndWeatherWidgetFragment() : Fragment() {

    // Kept in the arguments, so a fragment that the framework recreates reads the same widget.
    val widget: Widget by lazy { Gson().fromJson(requireArguments().getString("widget"), Widget::class.java) }

    /**
     * Serializes the widget to JSON under the key "widget", which the lazy `widget` property
     * parses back with Gson on first access.
     */
    constructor(widget: Widget) : this() {
        arguments = Bundle().apply { putString("widget", Gson().toJson(widget)) }
    }

    /**
     * Assigned in `onCreateView`; the time receiver, the coroutine and every render method reach
     * views through it and assume it is set.
     */
    private lateinit var binding: FragmentOutdoorAqiAndWeatherBinding
    /**
     * Stays empty unless the widget settings contain "location_id"; it is passed unchanged to the
     * location details and forecast calls.
     */
    private var locationId: String = ""
    /**
     * Compared case-insensitively with the `city_id` and `location_id` strings to choose how the
     * name and country labels are filled.
     */
    private var searchType: String = ""
    private lateinit var mPreferenceManager: PreferenceManager
    /**
     * Used when the settings have no "aqi_standard"; it selects which `airquality` entry counts as
     * the AQI reading and which range table colours it.
     */
    private var mAQIStandardSendevid: String = "AQI-IN"
    /**
     * Compared case-insensitively with the `temp_unit_celcius` string resource; any value that
     * does not match selects the Fahrenheit branches.
     */
    private var mTempUnit: String = "c"
    /**
     * Set only when the location details response holds at least one location; `setLocationTime`
     * and `setWeatherRecyclerView` check `isInitialized` before reading it.
     */
    private lateinit var location: Location
    /**
     * Filled from preferences in `setup`, before any network load; it becomes an empty list when
     * the stored JSON cannot be turned into an array.
     */
    private lateinit var mParameterRangesAndSectionsArray: ArrayList<ParameterRangesAndSections>

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflates with the fragment's own inflater and no parent, so the root is not attached
        // here; the framework attaches the returned view.
        binding = FragmentOutdoorAqiAndWeatherBinding.inflate(layoutInflater)
        // Runs before the view is returned, so the bindings, the widget settings and the range
        // tables are all ready before `onResume` starts loading data.
        setup()
        return binding.root
    }

    private fun setup() {
        // Must come before `setParameterRanges`, which reads the stored ranges JSON through this
        // manager.
        mPreferenceManager = PreferenceManager(requireContext())
        hotFixes()
        getDataFromWidget()
        setParameterRanges()
    }

    override fun onResume() {
        super.onResume()
        // Guards the registration and the coroutine, both of which call `requireContext()`, which
        // throws when the fragment is not attached.
        if (isAdded) {
            // ACTION_TIME_TICK arrives once a minute and only reaches receivers registered at
            // runtime, so it is registered here and unregistered in `onPause`.
            val filter = IntentFilter(Intent.ACTION_TIME_TICK)
            requireContext().registerReceiver(timeReceiver, filter)
            // The two loads run one after another in a single coroutine. `getLocationDetails`
            // assigns `location` and shows its air quality; the forecast step then reads it. The
            // 500 ms pause comes before the connectivity check.
            lifecycleScope.launch {
                delay(500L)
                // When offline the coroutine just ends; nothing retries until the next resume, and
                // the views keep whatever they last showed.
                if (isNetworkConnected(requireContext()).not()) return@launch
                getLocationDetails()
                getWeatherForecast()
            }
        }
    }

    /**
     * Refreshes the displayed time on every minute tick using the location's own time zone.
     */
    private val timeReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // `ZoneId` and `ZonedDateTime` need API 26; on older devices the time view is hidden
            // on the first tick instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                setLocationTime()
            } else {
                binding.txtCurrentTime.visibility = View.GONE
            }
        }
    }

    private fun setLocationTime() {
        // Ticks that arrive before the first successful location load change nothing, so the time
        // written by `setDate` or the layout stays on screen.
        if (!::location.isInitialized) return
        // A null zone name leaves the current text untouched, so the device time set earlier
        // remains.
        if (location.timezoneName != null) {
            val zoneId = ZoneId.of(location.timezoneName)
            val zonedDateTime = ZonedDateTime.now(zoneId)
            // The pattern gives a 12-hour clock: 14:05 in the location's zone becomes "2:05 PM",
            // and `uppercase` makes the marker capital whatever the locale returns.
            val currentTime = zonedDateTime.toLocalTime()
                .format(DateTimeFormatter.ofPattern("h:mm a"))
                .uppercase(Locale.ROOT)
            binding.txtCurrentTime.text = currentTime
        }
    }

    override fun onPause() {
        super.onPause()
        // Pairs with the registration in `onResume`, so the receiver is only registered while the
        // fragment is resumed.
        requireContext().unregisterReceiver(timeReceiver)
    }

    /**
     * Fallback used when no weather timestamp can be parsed; both values come from the device
     * clock in its default time zone.
     */
    private fun setDate() {
        val date = Date()
        // Uses the full weekday name, while the weather-timestamp path in `setWeatherRecyclerView`
        // uses the abbreviated one.
        val formattedDate = SimpleDateFormat("EEEE, MMM dd", Locale.US).format(date)
        binding.txtCurrentDate.text = formattedDate

        // In `SimpleDateFormat` "aa" gives the same AM/PM marker as a single "a", so 9:30 in the
        // morning prints "9:30 AM".
        val time = SimpleDateFormat("h:mm aa", Locale.US).format(date).uppercase(Locale.ROOT)
        binding.txtCurrentTime.text = time
    }

    /**
     * Each setting is optional; a missing key keeps the field's default, and the standard name
     * from the settings is mapped to a sensor device id before it is stored.
     */
    private fun getDataFromWidget() {
        val settings = widget.settings
        if (settings.has("location_id")) {
            locationId = settings.get("location_id").asString
        }
        if (settings.has("search_type")) {
            searchType = settings.get("search_type").asString
        }
        if (settings.has("aqi_standard")) {
            val aqiStandard = settings.get("aqi_standard").asString
            mAQIStandardSendevid = getAQIStandardSendevIdFromPlaylistStandard(aqiStandard)
        }
        if (settings.has("temp_unit")) {
            mTempUnit = settings.get("temp_unit").asString
        }
        if (settings.has("logo_url")) {
            // Coil loads the logo asynchronously; the view is empty until the image arrives.
            binding.imgLogo.load(settings.get("logo_url").asString)
        }
    }

    /**
     * Fetches the location named by `locationId` and `searchType`, stores the first result in
     * `location`, fills the name labels and background, and then renders weather, AQI and PM 2.5
     * in that order.
     */
    private suspend fun getLocationDetails() {
        // The placeholder is only there to give `response` a value; `onSuccess` runs only when the
        // call returned without throwing, so by then `response` always holds the real result.
        var response: Response<JsonObject> = Response.success(JsonObject())
        runCatching {
            response = ApiClient.client.getLocationDetails(locationId, searchType)
        }.onSuccess {
            if (response.isSuccessful) {
                val responseJson = response.body()
                // Returns only from the `onSuccess` lambda; the coroutine still goes on to
                // `getWeatherForecast`.
                if (responseJson == null || responseJson.isJsonNull) return@onSuccess
                if (responseJson.has("Locations")) {
                    val locationsJsonArray = responseJson.get("Locations").asJsonArray
                    val itemType = object : TypeToken<List<Location>>() {}.type
                    val listOfLocations = Gson().fromJson<List<Location>>(locationsJsonArray, itemType)
                    // Only the first location in the array is used; an empty array leaves
                    // `location` as it was.
                    if (listOfLocations.isNotEmpty()) {
                        location = listOfLocations[0]
                        // For "city" searches the second line is just the country; for "location"
                        // searches it is "city, country". Any other search type leaves both labels
                        // as they were.
                        if (searchType.equals(getString(R.string.city_id), ignoreCase = true)) {
                            binding.txtLocationName.text = location.location
                            binding.txtCountryName.text = location.country
                        } else if (searchType.equals(getString(R.string.location_id), ignoreCase = true)) {
                            binding.txtLocationName.text = location.location
                            binding.txtCountryName.text = "${location.city}, ${location.country}"
                        }
                        // The background may be an SVG, so the decoder factory hands every result
                        // to `SvgDecoder`.
                        binding.imgCountryBackground.load(location.backgroundImage) {
                            decoderFactory { result, options, _ -> SvgDecoder(result.source, options) }
                        }
                        // Suspends on a second network call, so the AQI and PM 2.5 views are
                        // filled only after it returns; its own errors are caught inside it, so
                        // they do not stop the next two calls.
                        setWeatherData(location)
                        setAQIData(location)
                        setPm25Text(location)
                    }
                }

            } else {
                logErrorWithTag("Api Error", response.errorBody()?.string() ?: "Null error body")
            }
        }.onFailure {
            logError(it.stackTraceToString())
        }
    }

    /**
     * Builds the PM 2.5 sentence for the response's own search type, which is location, city,
     * state or country; any other type leaves the summary untouched. Each branch has the same
     * shape: intro text, the bold location name, then either the rounded value with its range
     * colour and advice, or a bold NA.
     */
    private fun setPm25Text(location: Location) {
        // When several PM 2.5 entries exist, only the first is used.
        val pm25List = location.airquality.filter {
            it.senDevId.equals(getString(R.string.sendevid_pm25), ignoreCase = true)
        }
        var currentPm25Value: Double? = null
        if (pm25List.isNotEmpty()) {
            currentPm25Value = pm25List[0].sensorData
        }
        // Falls back to an empty `ParameterRangesAndSections` when no table matches the PM 2.5
        // sensor id, so a range lookup is still attempted.
        val parameterRangesData = getParameterData(getSensorIdFromSenDevId(requireContext(),
            getString(R.string.sendevid_pm25), ""), mParameterRangesAndSectionsArray) ?: ParameterRangesAndSections()
        // Location search: the value chip is followed by a line break and then the advice text.
        if (location.searchType.equals(getString(R.string.location_id), ignoreCase = true)) {
            val sb = SpannableStringBuilder("The current PM 2.5 level at ")
            val locationNameSpan = SpannableStringBuilder(location.location)
            locationNameSpan.setSpan(
                TypefaceUtils.getSpan(Typeface.createFromAsset(requireContext().assets, getString(R.string.font_manrope_bold))),
                0,
                locationNameSpan.length,
                SPAN_EXCLUSIVE_EXCLUSIVE
            )
            sb.append(locationNameSpan).append(" is\t\t")
            val currentPm25Span = SpannableStringBuilder()
            var currentPm25Text = ""
            if (currentPm25Value != null) {
                // The value is rounded before display: 37.6 becomes "38 " followed by the unit
                // string.
                currentPm25Span.append("${currentPm25Value.roundToInt()} ")
                    .append(getString(R.string.pm_unit))
                val currentPm25Range =
                    getParameterRangeByValue(currentPm25Value, parameterRangesData)
                if (currentPm25Range != null) {
                    // Converts dp to pixels for the chip padding: on a density of 2.0, 12 dp gives
                    // 24 px and 5 dp gives 10 px.
                    val horizontalPadding = TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        12F,
                        requireContext().resources.displayMetrics
                    )
                    val verticalPadding = TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        5F,
                        requireContext().resources.displayMetrics
                    )
                    // The chip background comes from the range's colour string, parsed by
                    // `Color.parseColor`, which accepts forms such as #RRGGBB or #AARRGGBB.
                    currentPm25Span.setSpan(
                        RoundedBackgroundSpan(
                            Color.parseColor(currentPm25Range.color),
                            horizontalPadding,
                            verticalPadding
                        ), 0, currentPm25Span.length, SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    // The advice text depends on both the range id and the search type, so the
                    // same range can read differently for a city and for a location.
                    currentPm25Text = getCurrentPm25TextAccordingToRange(currentPm25Range.id, location.searchType)
                }
                sb.append(currentPm25Span).append("\n")
                sb.append(currentPm25Text)
            } else {
                // With no PM 2.5 reading, a bold NA is shown with no chip and no advice text.
                currentPm25Span.append(getString(R.string.na))
                currentPm25Span.setSpan(
                    TypefaceUtils.getSpan(Typeface.createFromAsset(requireContext().assets, getString(R.string.font_manrope_bold))),
                    0,
                    currentPm25Span.length,
                    SPAN_EXCLUSIVE_EXCLUSIVE
                )
                sb.append(currentPm25Span)
            }
            binding.txtPm25Summary.setText(sb, TextView.BufferType.SPANNABLE)
        } else if (location.searchType.equals(getString(R.string.city_id), ignoreCase = true)) {
            // City search: the sentence mentions the city-wide average, and the value is followed
            // by tabs rather than a line break.
            val sb = SpannableStringBuilder("The current PM 2.5 level in ")
            val locationNameSpan = SpannableStringBuilder(location.location)
            locationNameSpan.setSpan(
                TypefaceUtils.getSpan(Typeface.createFromAsset(requireContext().assets, getString(R.string.font_manrope_bold))),
                0,
                locationNameSpan.length,
                SPAN_EXCLUSIVE_EXCLUSIVE
            )
            sb.append(locationNameSpan).append(" based on the average air quality level\n across the city is\t\t")
            val currentPm25Span = SpannableStringBuilder()
            var currentPm25Text = ""
            if (currentPm25Value != null) {
                currentPm25Span.append("${currentPm25Value.roundToInt()} ")
                    .append(getString(R.string.pm_unit))
                val currentPm25Range =
                    getParameterRangeByValue(currentPm25Value, parameterRangesData)
                if (currentPm25Range != null) {
                    val horizontalPadding = TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        12F,
                        requireContext().resources.displayMetrics
                    )
                    val verticalPadding = TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        5F,
                        requireContext().resources.displayMetrics
                    )
                    currentPm25Span.setSpan(
                        RoundedBackgroundSpan(
                            Color.parseColor(currentPm25Range.color),
                            horizontalPadding,
                            verticalPadding
                        ), 0, currentPm25Span.length, SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    currentPm25Text = getCurrentPm25TextAccordingToRange(currentPm25Range.id, location.searchType)
                }
                sb.append(currentPm25Span).append("\t\t")
                sb.append(currentPm25Text)
            } else {
                currentPm25Span.append(getString(R.string.na))
                currentPm25Span.setSpan(
                    TypefaceUtils.getSpan(Typeface.createFromAsset(requireContext().assets, getString(R.string.font_manrope_bold))),
                    0,
                    currentPm25Span.length,
                    SPAN_EXCLUSIVE_EXCLUSIVE
                )
                sb.append(currentPm25Span)
            }
            binding.txtPm25Summary.setText(sb, TextView.BufferType.SPANNABLE)
        } else if (location.searchType.equals(getString(R.string.state_id), ignoreCase = true)) {
            // State search: the line break falls before the value, and tabs separate the value
            // from the advice.
            val sb =
                SpannableStringBuilder("The current PM 2.5 level based on average air quality data in ")
            val locationNameSpan = SpannableStringBuilder(location.location)
            locationNameSpan.setSpan(
                TypefaceUtils.getSpan(Typeface.createFromAsset(requireContext().assets, getString(R.string.font_manrope_bold))),
                0,
                locationNameSpan.length,
                SPAN_EXCLUSIVE_EXCLUSIVE
            )
            sb.append(locationNameSpan).append(" is\n")
            val currentPm25Span = SpannableStringBuilder()
            var currentPm25Text = ""
            if (currentPm25Value != null) {
                currentPm25Span.append("${currentPm25Value.roundToInt()} ")
                    .append(getString(R.string.pm_unit))
                val currentPm25Range =
                    getParameterRangeByValue(currentPm25Value, parameterRangesData)
                if (currentPm25Range != null) {
                    val horizontalPadding = TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        12F,
                        requireContext().resources.displayMetrics
                    )
                    val verticalPadding = TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        5F,
                        requireContext().resources.displayMetrics
                    )
                    currentPm25Span.setSpan(
                        RoundedBackgroundSpan(
                            Color.parseColor(currentPm25Range.color),
                            horizontalPadding,
                            verticalPadding
                        ), 0, currentPm25Span.length, SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    currentPm25Text = getCurrentPm25TextAccordingToRange(currentPm25Range.id, location.searchType)
                }
                sb.append(currentPm25Span).append("\t\t")
                sb.append(currentPm25Text)
            } else {
                currentPm25Span.append(getString(R.string.na))
                currentPm25Span.setSpan(
                    TypefaceUtils.getSpan(Typeface.createFromAsset(requireContext().assets, getString(R.string.font_manrope_bold))),
                    0,
                    currentPm25Span.length,
                    SPAN_EXCLUSIVE_EXCLUSIVE
                )
                sb.append(currentPm25Span)
            }
            binding.txtPm25Summary.setText(sb, TextView.BufferType.SPANNABLE)
        } else if (location.searchType.equals(getString(R.string.country_id), ignoreCase = true)) {
            // Country search: laid out like the state branch, with wording about the average
            // across the country.
            val sb =
                SpannableStringBuilder("The current PM 2.5 level based on the average air quality level across ")
            val locationNameSpan = SpannableStringBuilder(location.location)
            locationNameSpan.setSpan(
                TypefaceUtils.getSpan(Typeface.createFromAsset(requireContext().assets, getString(R.string.font_manrope_bold))),
                0,
                locationNameSpan.length,
                SPAN_EXCLUSIVE_EXCLUSIVE
            )
            sb.append(locationNameSpan).append(" is\n")
            val currentPm25Span = SpannableStringBuilder()
            var currentPm25Text = ""
            if (currentPm25Value != null) {
                currentPm25Span.append("${currentPm25Value.roundToInt()} ")
                    .append(getString(R.string.pm_unit))
                val currentPm25Range =
                    getParameterRangeByValue(currentPm25Value, parameterRangesData)
                if (currentPm25Range != null) {
                    val horizontalPadding = TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        12F,
                        requireContext().resources.displayMetrics
                    )
                    val verticalPadding = TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        5F,
                        requireContext().resources.displayMetrics
                    )
                    currentPm25Span.setSpan(
                        RoundedBackgroundSpan(
                            Color.parseColor(currentPm25Range.color),
                            horizontalPadding,
                            verticalPadding
                        ), 0, currentPm25Span.length, SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    currentPm25Text = getCurrentPm25TextAccordingToRange(currentPm25Range.id, location.searchType)
                }
                sb.append(currentPm25Span).append("\t\t")
                sb.append(currentPm25Text)
            } else {
                currentPm25Span.append(getString(R.string.na))
                currentPm25Span.setSpan(
                    TypefaceUtils.getSpan(Typeface.createFromAsset(requireContext().assets, getString(R.string.font_manrope_bold))),
                    0,
                    currentPm25Span.length,
                    SPAN_EXCLUSIVE_EXCLUSIVE
                )
                sb.append(currentPm25Span)
            }
            binding.txtPm25Summary.setText(sb, TextView.BufferType.SPANNABLE)
        }
    }

    /**
     * Loads current weather by the location's slug and numeric location type, which is a different
     * request from the id-based details call, and fills the temperature, clothing, condition,
     * wind, humidity and umbrella views.
     */
    private suspend fun setWeatherData(location: Location) {
        var response: Response<JsonObject> = Response.success(JsonObject())
        runCatching {
            response = ApiClient.client.getLocationDetailsBySlug(
                location.slug,
                getLocationTypeIntFromSearchtype(location.searchType)
            )
        }.onSuccess {
            if (response.isSuccessful) {
                val responseJson = response.body()
                if (responseJson == null || responseJson.isJsonNull) return@onSuccess
                if (responseJson.has("data")) {
                    val data = responseJson.getAsJsonArray("data")
                    // Reads only the first element of "data", and only when it has a "weather"
                    // object; otherwise the weather views keep their previous content.
                    if (data.isEmpty.not() && data.get(0).asJsonObject.has("weather")) {
                        val weather = Gson().fromJson(
                            data.get(0).asJsonObject.get("weather").asJsonObject.toString(),
                            Weather::class.java
                        )
                        val weatherResource =
                            getWeatherIconResourceForCodeAndCondition(
                                requireContext(),
                                weather.condition.code,
                                weather.condition.text
                            )
                        // Temperatures are cut toward zero by `toInt`, so 24.9 °C shows as 24 and
                        // picks "more layered". The bands are: 25 or more gives breathable, 6 to
                        // 24 gives more layered, and 5 or less gives layering a must.
                        if (mTempUnit.equals(getString(R.string.temp_unit_celcius), ignoreCase = true)) {
                            binding.txtFeelsLikeTempValue.text =
                                "${weather.feelslike_c.toInt()}$TEMP_UNIT_CELCIUS"
                            val currentTemp = weather.temp_c.toInt()
                            binding.txtTempValue.text = "$currentTemp"
                            binding.txtTempUnit.text = TEMP_UNIT_CELCIUS
                            if (currentTemp >= 25) {
                                binding.txtClothing.text = getString(R.string.breathable)
                                binding.imgClothing.setImageResource(R.drawable.ic_clothing_breathable)
                            } else if (currentTemp > 5) {
                                binding.txtClothing.text = getString(R.string.more_layered)
                                binding.imgClothing.setImageResource(R.drawable.ic_clothing_more_layered)
                            } else {
                                binding.txtClothing.text = getString(R.string.layering_must)
                                binding.imgClothing.setImageResource(R.drawable.ic_clothing_layering_must)
                            }
                        } else {
                            binding.txtFeelsLikeTempValue.text =
                                "${weather.feelslike_f.toInt()}$TEMP_UNIT_FAHRENHEIT"
                            val currentTemp = weather.temp_f.toInt()
                            binding.txtTempValue.text = "$currentTemp"
                            binding.txtTempUnit.text = TEMP_UNIT_FAHRENHEIT
                            // The Fahrenheit bands are 77 or more, 42 to 76, and 41 or less,
                            // applied to the truncated value.
                            if (currentTemp >= 77) {
                                binding.txtClothing.text = getString(R.string.breathable)
                                binding.imgClothing.setImageResource(R.drawable.ic_clothing_breathable)
                            } else if (currentTemp > 41) {
                                binding.txtClothing.text = getString(R.string.more_layered)
                                binding.imgClothing.setImageResource(R.drawable.ic_clothing_more_layered)
                            } else {
                                binding.txtClothing.text = getString(R.string.layering_must)
                                binding.imgClothing.setImageResource(R.drawable.ic_clothing_layering_must)
                            }
                        }
                        binding.txtWeatherCondition.text = weather.condition.text
                        // A condition text of five or more space-separated words gets the smaller
                        // value 0.02 instead of 0.022; for example "Patchy light rain with
                        // thunder" has five words.
                        binding.txtWeatherCondition.percentOfScreen = if (binding.txtWeatherCondition.text.toString().split(" ").size >= 5) 0.02F else 0.022F
                        binding.imgWeatherIcon.setImageResource(weatherResource.weatherIcon)
                        // Wind is rounded rather than truncated: 12.5 gives 13 and 12.4 gives 12.
                        binding.txtWindSpeedValue.text =
                            "${weather.wind_kph.roundToInt()}km/hr"
                        binding.txtHumValue.text = "${weather.humidity}%"
                        val fullCondition = getWeatherFullConditionsFromCode(
                            weather.condition.text,
                            weather.condition.code
                        )
                        // `setWeatherRecyclerView` later reads this text and may append a rain
                        // line, so it relies on this method having run first in the same
                        // coroutine.
                        binding.txtCurrentWeather.text = fullCondition
                        // The umbrella advice depends only on whether the current condition code
                        // is in the rain code list, not on the forecast hours.
                        if (LIST_OF_RAIN_CODES.contains(weather.condition.code)) {
                            binding.txtUmbrellaValue.text = getString(R.string.needed)
                        } else {
                            binding.txtUmbrellaValue.text = getString(R.string.no_need)
                        }
                    }
                }
            } else {
                logErrorWithTag("API error", response.errorBody()?.string() ?: "Null error body")
            }
        }.onFailure {
            logError(it.stackTraceToString())
        }
    }

    /**
     * Shows the AQI reading for the configured standard, with its range name, colour, smiley
     * animation and mask advice, then the last-updated line, and finally the range bar with the
     * matching range highlighted.
     */
    private fun setAQIData(location: Location) {
        val aqiRangesData = getParameterData(getSensorIdFromSenDevId(requireContext(), mAQIStandardSendevid, ""), mParameterRangesAndSectionsArray) ?: ParameterRangesAndSections()
        // The AQI-IN and AQI-US ids both get the same label; any other standard leaves the label
        // as the layout set it.
        if (mAQIStandardSendevid.equals(getString(R.string.sendevid_aqi_in), ignoreCase = true)) {
            binding.txtAqiUnit.text = getString(R.string.aqi)
        } else if (mAQIStandardSendevid.equals(
                getString(R.string.sendevid_aqi_us),
                ignoreCase = true
            )
        ) {
            binding.txtAqiUnit.text = getString(R.string.aqi)
        }
        val aqiList =
            location.airquality.filter { it.senDevId.equals(mAQIStandardSendevid, ignoreCase = true) }
        var valueRange: ParameterRange? = null
        if (aqiList.isNotEmpty()) {
            val aqiValue = aqiList[0].sensorData
            // Stays null when the location has no reading for this standard, in which case the
            // range list is still shown with nothing selected.
            valueRange = getParameterRangeByValue(aqiValue, aqiRangesData)
            binding.txtAqiValue.text = "${aqiValue.roundToInt()}"

            if (valueRange != null) {
                // The animation is fetched from the range's URL; the callback that follows tints
                // every layer, matched by the "**" key path, with the divider colour, just as
                // `hotFixes` does at setup.
                binding.lottieAqiSmiley.setAnimationFromUrl(valueRange.lottieUrl)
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
                binding.txtAqiCondition.text = valueRange.name.uppercase(Locale.ROOT)
                binding.txtAqiCondition.setTextColor(Color.parseColor(valueRange.color))
                // Mask advice by range id: range1 gives no need, range2 or range3 gives
                // recommended, and any other id gives must.
                when {
                    valueRange.id.equals(getString(R.string.range1), ignoreCase = true) -> binding.txtN95Mask.text = getString(R.string.no_need)
                    valueRange.id.equals(getString(R.string.range2), ignoreCase = true) || valueRange.id.equals(getString(R.string.range3), ignoreCase = true) -> binding.txtN95Mask.text = getString(R.string.recommended)
                    else -> binding.txtN95Mask.text = getString(R.string.must)
                }
            }
        }
        val lastUpdatedStringBuilder = StringBuilder(getString(R.string.last_updated))
        // `timeago` takes priority whenever it is present, `last_updated` is used only when
        // `timeago` is null, and NA is shown when both are null.
        if (location.timeago == null && location.last_updated != null) {
            lastUpdatedStringBuilder.append(" ").append(location.last_updated)
            binding.txtLastUpdated.text = lastUpdatedStringBuilder.toString()
        } else if (location.timeago != null && location.last_updated == null) {
            lastUpdatedStringBuilder.append(" ").append(location.timeago)
            binding.txtLastUpdated.text = lastUpdatedStringBuilder.toString()
        } else if (location.timeago != null && location.last_updated != null) {
            lastUpdatedStringBuilder.append(" ").append(location.timeago)
            binding.txtLastUpdated.text = lastUpdatedStringBuilder.toString()
        } else {
            lastUpdatedStringBuilder.append(" ").append(getString(R.string.na))
            binding.txtLastUpdated.text = lastUpdatedStringBuilder.toString()
        }
        // Always called, even with no reading, so the range bar is rebuilt on every load.
        setAQIRanges(aqiRangesData.ranges, valueRange)
    }

    private fun setParameterRanges() {
        val rangesJson = mPreferenceManager.getStringPref(
            PreferenceManager.PARAMETER_RANGES_DATA
        )
        // A JSON string that cannot be parsed yields an empty list, so later lookups fall back to
        // empty range data.
        mParameterRangesAndSectionsArray = getParameterRangesArrayFromJson(rangesJson) ?: arrayListOf()
    }

    private fun setAQIRanges(ranges: ArrayList<ParameterRange>, selectedRange: ParameterRange?) {
        // The layout manager is created only once; the adapter is replaced on every call with the
        // new ranges and selection.
        if (binding.recyclerAqiRange.layoutManager == null) {
            val linearLayoutManager = LinearLayoutManager(requireContext())
            linearLayoutManager.orientation = RecyclerView.HORIZONTAL
            binding.recyclerAqiRange.layoutManager = linearLayoutManager
        }
        val aqiRangeAdapter = RangesAdapter(ranges, selectedRange)
        binding.recyclerAqiRange.adapter = aqiRangeAdapter
    }

    /**
     * Uses the widget's `locationId` and `searchType` rather than the slug, and reads the first
     * forecast day for the min/max temperatures and the hourly list.
     */
    private suspend fun getWeatherForecast() {
        var response: Response<JsonObject> = Response.success(JsonObject())
        runCatching {
            response = ApiClient.client.getWeatherForecast(locationId, searchType)
        }.onSuccess {
            if (response.isSuccessful) {
                val responseJson = response.body()
                if (responseJson == null || responseJson.isJsonNull) return@onSuccess
                if (responseJson.has("data")) {
                    val data = responseJson.get("data").asJsonObject
                    if (data != null && !data.isJsonNull && data.has("forecastday")) {
                        val forecastDayList = data.get("forecastday").asJsonArray
                        val itemType = object : TypeToken<ArrayList<WeatherForecast>>() {}.type
                        val listOfForecastDays =
                            Gson().fromJson<ArrayList<WeatherForecast>>(forecastDayList, itemType)
                        if (!listOfForecastDays.isNullOrEmpty()) {
                            val forecastDay = listOfForecastDays[0]
                            val listOfHours = forecastDay.hour
                            // Passes the first day's hours together with the full day list, so the
                            // hourly strip can borrow hours from the second day.
                            setWeatherRecyclerView(listOfHours, listOfForecastDays)

                            if (mTempUnit.equals(getString(R.string.temp_unit_celcius), ignoreCase = true)) {
                                // The min/max temperatures are rounded, unlike the current
                                // temperature in `setWeatherData`, which is truncated.
                                binding.txtMinTempValue.text = "${forecastDay.day.minTemp.roundToInt()}$TEMP_UNIT_CELCIUS"
                                binding.txtMaxTempValue.text = "${forecastDay.day.maxTemp.roundToInt()}$TEMP_UNIT_CELCIUS"
                            } else {
                                binding.txtMinTempValue.text = "${forecastDay.day.minTempF.roundToInt()}$TEMP_UNIT_FAHRENHEIT"
                                binding.txtMaxTempValue.text = "${forecastDay.day.maxTempF.roundToInt()}$TEMP_UNIT_FAHRENHEIT"
                            }
                        }
                    }

                }
            } else {
                logErrorWithTag("Api Error", response.errorBody()?.string() ?: "Null error body")
            }
        }.onFailure {
            logError(it.stackTraceToString())
        }
    }

    /**
     * Sets the date and time labels, chooses up to eight upcoming hours, appends a rain note for
     * the first rainy hour among them, and installs the forecast adapter.
     */
    private fun setWeatherRecyclerView(
        listOfForecast: ArrayList<WeatherForecastHour>,
        listOfForecastDays: ArrayList<WeatherForecast>
    ) {
        binding.recyclerForecast.layoutManager =
            LinearLayoutManager(requireContext()).apply { orientation = RecyclerView.HORIZONTAL }
        // The weather timestamp and each hour's time are both read with this "yyyy-MM-dd HH:mm"
        // pattern in the device's default time zone, so the comparisons below use the same basis.
        val formatter = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US)
        var date: Date? = null
        // `location` was assigned by `getLocationDetails` earlier in the same coroutine, unless that
        // load failed. If there is no location or no weather timestamp, `date` stays null and the
        // device date is shown instead.
        if (::location.isInitialized && location.weather != null && location.weather!!.last_updated.isNotEmpty()) {
            if (location.searchType.equals(getString(R.string.location_id), ignoreCase = true)) {
                date = formatter.parse(location.weather!!.last_updated)
            } else {
                date = formatter.parse(location.weather!!.last_updated)
            }
        }
        // A parsed weather timestamp is shown with the abbreviated weekday; otherwise `setDate`
        // writes the device date and time.
        if (date != null) {
            val formattedDate = SimpleDateFormat("EEE, MMM dd", Locale.US).format(date)
            binding.txtCurrentDate.text = formattedDate
        } else {
            setDate()
        }
        // Runs after `setDate`, so on API 26 and above the location's local time replaces the
        // device time whenever a zone name is known.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            setLocationTime()
        }

        // Keep the hours after the last weather update, topped up from the next day up to 24 entries
        val listOfForecastFromNow = arrayListOf<WeatherForecastHour>()
        for (index in listOfForecast.indices) {
            val forecastDate = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US).parse(
                listOfForecast[index].time
            ) ?: Date()
            // Only hours strictly later than the last weather update, or than the device time when
            // there is none, are kept, so the hour that matches the update time is dropped.
            if (forecastDate.after(date ?: Date())) {
                listOfForecastFromNow.add(listOfForecast[index])
            }
        }
        // Example: if 10 hours remain today, 14 more are needed, so the first 14 hours of the next
        // day are appended, giving 24 in total.
        if (listOfForecastFromNow.size < 24 && listOfForecastDays.size >= 2) {

            val nextDayForecast = listOfForecastDays[1]
            val moreHoursRequired = 24 - listOfForecastFromNow.size

            for (index in nextDayForecast.hour.indices) {
                // Adds at most `moreHoursRequired` hours, and adds fewer if the next day has fewer
                // hours.
                if (index < moreHoursRequired) {
                    listOfForecastFromNow.add(nextDayForecast.hour[index])
                }
            }
        }
        // Only the first eight hours are shown: 24 collected hours give 8 items, and 5 collected
        // hours give all 5.
        val listOfForecastWith8Items = arrayListOf<WeatherForecastHour>()
        if (listOfForecastFromNow.size > 8) {
            for (index in 0 until 8) {
                listOfForecastWith8Items.add(listOfForecastFromNow[index])
            }
        } else {
            listOfForecastWith8Items.addAll(listOfForecastFromNow)
        }
        // Only the first rainy hour among the shown items produces a note; `break` stops after
        // one.
        for (hour in listOfForecastWith8Items) {
            if (LIST_OF_RAIN_CODES.contains(hour.condition.code)) {
                // Starts from the plain text of the current-weather view, so any spans already on
                // it are not carried over; only the appended time is bold.
                val sb = SpannableStringBuilder(binding.txtCurrentWeather.text.toString())

                val forecastDate = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US).parse(
                    hour.time
                ) ?: Date()
                // Prints the hour alone with its marker, so 15:00 becomes "3 PM".
                val outputFormatter = SimpleDateFormat("h aa", Locale.US)
                val formattedTime = outputFormatter.format(forecastDate)
                sb.append("\n").append(getString(R.string.rain_expected)).append(" around ")
                    .append(SpannableStringBuilder(formattedTime).apply {
                        setSpan(
                            TypefaceUtils.getSpan(Typeface.createFromAsset(requireContext().assets, getString(R.string.font_manrope_bold))),
                            0,
                            length,
                            SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    })
                binding.txtCurrentWeather.setText(sb, TextView.BufferType.SPANNABLE)
                break
            }
        }

        // The adapter receives the unit setting along with the hours it will display.
        val adapter = WeatherForecastAdapter(listOfForecastWith8Items, mTempUnit)
        binding.recyclerForecast.adapter = adapter
    }

    /**
     * Runs in `setup`, before any data loads, so the gradients and the Lottie tint are in place
     * before the first values arrive.
     */
    private fun hotFixes() {

        textViewGradientHotfix()

        // Tints every layer of the smiley animation with the divider colour using SRC_ATOP, so its
        // shapes draw in that single colour.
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
     * Gives the temperature value, its unit and the AQI value a vertical gradient running from the
     * top of the text to its text size in pixels, clamped beyond that. Each listener runs after
     * the first layout pass.
     */
    private fun textViewGradientHotfix() {
        val vto: ViewTreeObserver = binding.txtTempValue.viewTreeObserver
        vto.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {

            override fun onGlobalLayout() {
                // Removes the listener before doing any work, so the shader is applied only once
                // per view creation.
                binding.txtTempValue.viewTreeObserver.removeOnGlobalLayoutListener(this)
                var textShader: Shader = LinearGradient(
                    0F,
                    0F,
                    0F,
                    binding.txtTempValue.textSize,
                    intArrayOf(Color.parseColor("#175586"), Color.parseColor("#30343B")),
                    null,
                    Shader.TileMode.CLAMP
                )
                // The shader is set on the view's paint, so it applies to whatever text is set
                // later; `invalidate` redraws with it at once.
                binding.txtTempValue.paint.shader = textShader
                binding.txtTempValue.invalidate()

                // temp unit
                textShader = LinearGradient(
                    0F,
                    0F,
                    0F,
                    binding.txtTempUnit.textSize,
                    intArrayOf(Color.parseColor("#175586"), Color.parseColor("#30343B")),
                    null,
                    Shader.TileMode.CLAMP
                )
                binding.txtTempUnit.paint.shader = textShader
                binding.txtTempUnit.invalidate()
            }
        })

        val vsto: ViewTreeObserver = binding.txtAqiValue.viewTreeObserver
        vsto.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // One-shot, like the temperature listener: it removes itself before setting the
                // shader.
                binding.txtAqiValue.viewTreeObserver.removeOnGlobalLayoutListener(this)
                val textShader: Shader = LinearGradient(
                    0F,
                    0F,
                    0F,
                    binding.txtAqiValue.textSize,
                    intArrayOf(Color.parseColor("#175586"), Color.parseColor("#30343B")),
                    null,
                    Shader.TileMode.CLAMP
                )
                binding.txtAqiValue.paint.shader = textShader
                binding.txtAqiValue.invalidate()
            }
        })
    }

    companion object {
        @JvmStatic
        fun newInstance(widget: Widget): OutdoorAQIAndWeatherWidgetFragment {
            return OutdoorAQIAndWeatherWidgetFragment(widget)
        }
    }
}
