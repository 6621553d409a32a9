/*
 * Shows one outdoor device's live readings inside a widget: an AQI gauge with its band, PM values,
 * a grid of gases, weather tiles and a background image for the nearest location. The widget
 * settings (AQI standard, temperature unit, device serial number, logo) and the parameter ranges
 * cached in preferences are read once in onCreateView. They are kept in fields that every later
 * step reads, so they must be loaded before any fetch. Each onResume starts a coroutine that
 * waits, fetches the device and decodes the first item of "data" into a UserDevice. It then fills
 * the views in a fixed order, and each view takes the first realtime entry whose sensor id
 * matches.
 */
package com.selmeto.verticaldisplayapplication.widgets.aqi_single_outdoor_widget

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import coil.decode.SvgDecoder
import coil.load
import coil.request.ImageRequest
import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.model.KeyPath
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.reflect.TypeToken
import com.selmeto.verticaldisplayapplication.R
import com.selmeto.verticaldisplayapplication.adapters.RangesAdapterAqiSingleOutdoorWidget
import com.selmeto.verticaldisplayapplication.databinding.FragmentAqiSingleOutdoorWidgetBinding
import com.selmeto.verticaldisplayapplication.model.ParameterRange
import com.selmeto.verticaldisplayapplication.model.ParameterRangesAndSections
import com.selmeto.verticaldisplayapplication.model.ParameterScore
import com.selmeto.verticaldisplayapplication.model.Widget
import com.selmeto.verticaldisplayapplication.model.device.Parameter
import com.selmeto.verticaldisplayapplication.model.device.UserDevice
import com.selmeto.verticaldisplayapplication.model.location.Location
import com.selmeto.verticaldisplayapplication.network.ApiClient
import com.selmeto.verticaldisplayapplication.utils.FilterHelper
import com.selmeto.verticaldisplayapplication.utils.Global
import com.selmeto.verticaldisplayapplication.utils.ParameterRangesHelper
import com.selmeto.verticaldisplayapplication.utils.PreferenceManager
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.lang.reflect.Type

/**
 * The no-argument constructor is what the framework calls when it recreates the fragment. The
 * widget therefore travels through the arguments bundle rather than a constructor field.
 */
class AQISingleOutdoorWidgetFragment() : Fragment() {
    // Kept in the arguments, so a fragment that the framework recreates reads the same widget.
    val widget: Widget by lazy { Gson().fromJson(requireArguments().getString("widget"), Widget::class.java) }

    /**
     * Stores the widget as a JSON string under the key "widget". The lazy widget property parses
     * that key back, so the two key strings must stay identical.
     */
    constructor(widget: Widget) : this() {
        arguments = Bundle().apply { putString("widget", Gson().toJson(widget)) }
    }

    /**
     * Assigned in onCreateView. Every set* method writes through it, so none of them may run
     * before the view is created.
     */
    private lateinit var binding: FragmentAqiSingleOutdoorWidgetBinding
    /**
     * Used twice: to pick the realtime entry shown on the gauge and to look up that entry's
     * ranges. It is replaced only when the widget settings contain "aqi_standard".
     */
    private var mAQIStandardSensorId = Global.AQI_IN_SENSOR_ID
    /**
     * Compared case-insensitively with the Celsius and Fahrenheit string resources in
     * setTempAndHum. If it matches neither, the temperature text is left as it was.
     */
    private var mTempUnit = "c"
    /**
     * Stays empty when the settings have no "device_serial_no". The device request is then sent
     * with an empty serial.
     */
    private var mDeviceSerialNumber = ""
    /**
     * setParameterRanges always assigns this field, using an empty list when parsing yields null.
     * After setup it is therefore initialized, and lookups against an empty list fall back to
     * empty ParameterRangesAndSections.
     */
    private lateinit var mParameterRangesAndSectionsArray: ArrayList<ParameterRangesAndSections>
    private lateinit var mPreferenceManager: PreferenceManager

    companion object {
        /**
         * Delegates to the secondary constructor, so the widget ends up in the arguments exactly
         * as with direct construction.
         */
        @JvmStatic
        fun newInstance(widget: Widget): AQISingleOutdoorWidgetFragment =
            AQISingleOutdoorWidgetFragment(widget)
    }

    /**
     * setup runs synchronously here. Settings and ranges are therefore in place before onResume
     * launches the first fetch.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflates with the fragment's own layoutInflater and no parent, so the passed inflater
        // and container are not used.
        binding = FragmentAqiSingleOutdoorWidgetBinding.inflate(layoutInflater)
        setup()
        return binding.root
    }

    /**
     * The order matters: the preference manager must exist before setParameterRanges reads through
     * it. hotfixes and setPlaylistPreferences need the binding that onCreateView has just set.
     */
    private fun setup() {
        mPreferenceManager = PreferenceManager(requireContext())
        hotfixes()
        setPlaylistPreferences()
        setParameterRanges()
    }

    /**
     * Refetches on every resume, so returning to the fragment refreshes the data. The coroutine
     * runs in lifecycleScope and is cancelled along with the fragment's lifecycle.
     */
    override fun onResume() {
        super.onResume()
        if (isAdded) {
            lifecycleScope.launch {
                // Waits half a second before the connectivity check and the request.
                delay(500)

                // There is no retry. When offline, nothing is fetched until the next resume, and
                // the views keep whatever they showed before.
                if (Global.isNetworkConnected(requireContext())) {
                    getDeviceData()
                }
            }
        }
    }

    /**
     * Posting to the view queues the call until the view has been attached. KeyPath "**" matches
     * every layer of the animation, so the callback replaces the color of all of them with one
     * fixed color.
     */
    private fun hotfixes() {
        binding.lottieUvIndex.post {
            binding.lottieUvIndex.addValueCallback(
                KeyPath("**"),
                LottieProperty.COLOR
            ) { Color.parseColor("#FFC600") }
        }
    }


    /**
     * Each key is optional, and a missing key keeps the field default. The logo is loaded with
     * Coil's load extension only when "logo_url" is present.
     */
    private fun setPlaylistPreferences() {
        val widgetPrefs = widget.settings
        if (widgetPrefs.has("aqi_standard")) {
            val aqiStandard = widgetPrefs["aqi_standard"].asString
            mAQIStandardSensorId = Global.getAQIStandardSensorIDFromPlaylistStandard(aqiStandard)
        }
        if (widgetPrefs.has("temp_unit")) {
            mTempUnit = widgetPrefs["temp_unit"].asString
        }
        if (widgetPrefs.has("device_serial_no")) {
            mDeviceSerialNumber = widgetPrefs["device_serial_no"].asString
        }
        if (widgetPrefs.has("logo_url")) {
            binding.imgLogo.load(widgetPrefs["logo_url"].asString)
        }
    }

    /**
     * Reads the cached ranges JSON string from preferences. A null parse result becomes an empty
     * list, so a missing cache leads to empty ranges instead of a crash.
     */
    private fun setParameterRanges() {
        val prefParamRanges: String = mPreferenceManager.getStringPref(PreferenceManager.PARAMETER_RANGES_DATA)
        val rangesAndSectionsArray: ArrayList<ParameterRangesAndSections>? =
            ParameterRangesHelper.getParameterRangesArrayFromJson(prefParamRanges)
        mParameterRangesAndSectionsArray =
            rangesAndSectionsArray ?: arrayListOf()
    }

    /**
     * Any exception from the request is logged and ends this refresh, leaving earlier values on
     * screen. A non-successful response logs the error body, or the HTTP code when there is no
     * body.
     */
    private suspend fun getDeviceData() {
        val response = try {
            ApiClient.client.getSingleDeviceDetails(
                mDeviceSerialNumber
            )
        } catch (e: Throwable) {
            Global.logError(e.stackTraceToString())
            return
        }
        if (response.isSuccessful) {
            // A null body or a JSON null ends the refresh silently.
            val responseJson = response.body() ?: return
            if (responseJson.isJsonNull) return

            // Gson returns null for an absent "data" key, and that case is skipped by the check
            // below.
            val dataJsonArray: JsonArray? = responseJson.getAsJsonArray("data")

            if (dataJsonArray != null) {
                if (dataJsonArray.isJsonNull || dataJsonArray.isEmpty) return

                // Only the first element of the array is decoded. Any further devices in the
                // response are ignored.
                val deviceType: Type = object : TypeToken<UserDevice>() {}.type
                val responseData: UserDevice = Gson().fromJson(dataJsonArray[0], deviceType)

                // The synchronous view updates run first. setCountryBackground then suspends on a
                // second request, so the "Last Updated" text appears only after that request
                // finishes. That request catches its own failures, so the text is still set when
                // it fails.
                setDeviceData(responseData)
                setAQI(responseData)
                setPmData(responseData)
                setGases(responseData)
                setWeather(responseData)
                setCountryBackground(responseData)
                binding.txtLastUpdated.text = "Last Updated: ${responseData.timeago}"
            }
        } else {
            Global.logErrorWithTag(
                javaClass.simpleName,
                response.errorBody()?.string() ?: "Response error code: ${response.code()}"
            )
        }
    }

    /**
     * Queries the nearest location using the device's coordinates, sending empty strings when they
     * are null, with 1 as the third argument. Only the first returned location is used. Failures
     * are logged and end just this step.
     */
    private suspend fun setCountryBackground(responseData: UserDevice) {
        val response = try {
            ApiClient.client.getNearestLocation(
                responseData.adddevicelat ?: "",
                responseData.adddevicelon ?: "",
                1
            )
        } catch (e: Throwable) {
            Global.logError(e.stackTraceToString())
            return
        }
        if (response.isSuccessful) {
            val responseJson = response.body()
            if (responseJson != null && !responseJson.isJsonNull) {
                if (responseJson.has("Locations")) {
                    val dataArray = responseJson["Locations"].asJsonArray
                    if (dataArray != null) {
                        // A TypeToken keeps the List<Location> element type, which a plain class
                        // literal would lose to erasure.
                        val dataType: Type = object : TypeToken<List<Location>>() {}.type
                        val locationListData: List<Location> =
                            Gson().fromJson<List<Location>>(dataArray, dataType)

                        if (locationListData.isNotEmpty()) {
                            val nearestLocation = locationListData[0]

                            // Background images are SVGs, so an SVG decoder is set on the request
                            val imageLoader = coil.Coil.imageLoader(binding.imgCountryBackground.context)
                            // The request is bound to the image view as its target and enqueued
                            // asynchronously, so the coroutine does not wait for the download.
                            val request = ImageRequest.Builder(binding.imgCountryBackground.context)
                                .data(nearestLocation.backgroundImage)
                                .target(binding.imgCountryBackground)
                                .decoderFactory { result, options, _ ->
                                    SvgDecoder(result.source, options)
                                }
                                .build()

                            imageLoader.enqueue(request)
                        }
                    }
                }
            }
        } else {
            val errorBody = response.errorBody()?.string() ?: "Null Error body"
            Global.logErrorWithTag("Error", errorBody)
        }
    }

    private fun setDeviceData(responseData: UserDevice) {
        binding.txtDeviceName.text = responseData.devicename
        binding.txtLocation.text = responseData.location
    }

    /**
     * Ranges for the chosen AQI standard come from the cached array, falling back to an empty
     * object. When no realtime entry has that sensor id, the gauge gets -1.0 and an empty unit. In
     * every case the method ends by rebuilding the range strip, with the matched range or null.
     */
    private fun setAQI(responseData: UserDevice) {
        val rangesAndSections: ParameterRangesAndSections =
            ParameterRangesHelper.getParameterData(
                mAQIStandardSensorId,
                mParameterRangesAndSectionsArray
            ) ?: ParameterRangesAndSections()
        var rangeSpecific: ParameterRange? = null
        val sensorList = responseData.realtime.filter {
            it.sensorid == mAQIStandardSensorId
        }
        if (sensorList.isNotEmpty()) {
            val sensor = sensorList[0]
            binding.aqiGauge.setAqi(sensor.sensorvalue)
            val aqiUnit =
                if (mAQIStandardSensorId == Global.AQI_IN_SENSOR_ID)
                    getString(R.string.aqi)
                else
                    getString(R.string.aqi)
            binding.aqiGauge.setAqiUnit(aqiUnit)

            // Picks the range whose bounds hold the sensor value. Every style below (text color,
            // gradient, stroke, mask tint and image) comes from this one range.
            val range: ParameterRange? =
                ParameterRangesHelper.getParameterRangeByValue(
                    sensor.sensorvalue,
                    rangesAndSections
                )

            if (range != null) {
                rangeSpecific = range
                binding.txtAqiCondition.text = range.name.uppercase()

                // Color.parseColor throws on a string it cannot read, such as an empty color.
                // Range colors must therefore be in a format it accepts, such as "#RRGGBB".
                val textColor = Color.parseColor(range.color)
                binding.txtAqiCondition.setTextColor(textColor)

                val colorLight = Color.parseColor(range.colorLight)
                // The gradient fades from the range's light color at the top to fully transparent
                // at the bottom.
                val gradientDrawable = GradientDrawable(
                    GradientDrawable.Orientation.TOP_BOTTOM, intArrayOf(
                        colorLight, Color.TRANSPARENT
                    )
                )
                binding.containerGradientBackground.background = gradientDrawable

                val whiteStroke = ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.bg_condition_aqi_single_outdoor_widget
                ) as GradientDrawable
                // The stroke width is 3 dp converted to pixels, drawn in the range's main color.
                whiteStroke.setStroke(Global.toPx(requireContext(), 3f), textColor)
                binding.imgStrokeWhiteBg.background = whiteStroke

                // Get the background of the ImageView
                val drawable = binding.imgSemiTransparentMask.background

                // Apply the color filter to the drawable
                FilterHelper.setColorFilter(
                    drawable,
                    ColorUtils.setAlphaComponent(textColor, 23),
                    FilterHelper.Mode.SRC_IN
                )


                // Range images are SVGs, so an SVG decoder is set on the request
                val imageLoader = coil.Coil.imageLoader(binding.imgBoy.context)
                val request = ImageRequest.Builder(binding.imgBoy.context)
                    .data(range.rangeImageUrl)
                    .target(binding.imgBoy)
                    .decoderFactory { result, options, _ ->
                        SvgDecoder(result.source, options)
                    }
                    .build()

                imageLoader.enqueue(request)

                // The range id is matched case-insensitively against the range6 string resource.
                // That one range gets its own pair of screen fractions for the image view; all
                // other ranges share the second pair.
                if (range.id.equals(
                        getString(R.string.range6),
                        ignoreCase = true
                    )
                ) {
                    binding.imgBoy.percentOfScreen = 0.199f
                    binding.imgBoy.percentOfScreenHeight = 0.091f
                } else {
                    binding.imgBoy.percentOfScreen = 0.148f
                    binding.imgBoy.percentOfScreenHeight = 0.130f
                }
            } else {
                // When the value falls in no range, only the image is cleared. The condition text
                // and the colors from an earlier refresh stay on screen.
                binding.imgBoy.setImageDrawable(null)
            }
        } else {
            binding.aqiGauge.setAqi(-1.0)
            binding.aqiGauge.setAqiUnit("")
        }

        setAQIRanges(
            rangesAndSections.ranges,
            rangeSpecific
        )
    }

    /**
     * The horizontal layout manager is created only once. A new adapter is set on every refresh,
     * holding all ranges and the one to mark as current.
     */
    private fun setAQIRanges(
        ranges: ArrayList<ParameterRange>,
        rangeSpecific: ParameterRange?
    ) {
        if (binding.recyclerAqiRange.layoutManager == null)
            binding.recyclerAqiRange.layoutManager =
                LinearLayoutManager(requireContext()).apply { orientation = LinearLayoutManager.HORIZONTAL }
        val adapter = RangesAdapterAqiSingleOutdoorWidget(
            ranges,
            rangeSpecific
        )
        binding.recyclerAqiRange.adapter = adapter
    }

    /**
     * Handles PM1, PM2.5 and PM10 with the same three steps. When ranges exist and the value is
     * not negative, it shows the value truncated and a score condition spanning the first range's
     * min to the last range's max; otherwise it shows the placeholder. A range that matches the
     * value then overrides the condition text and color.
     */
    private fun setPmData(responseData: UserDevice) {
        val pm1SensorList = responseData.realtime.filter {
            it.sensorid == Global.PM_1_SENSOR_ID
        }
        if (pm1SensorList.isNotEmpty()) {
            val sensor = pm1SensorList[0]
            val parameterRangesData =
                ParameterRangesHelper.getParameterData(
                    sensor.sensorid,
                    mParameterRangesAndSectionsArray
                ) ?: ParameterRangesAndSections()
            val limits: ArrayList<ParameterRange>? = parameterRangesData.ranges
            if (!limits.isNullOrEmpty() && sensor.sensorvalue >= 0) {
                // For example, ranges 0–50, 51–100 and 101–250 give a score span from 0 to 250.
                val scoreStartLimit = limits[0].min
                val scoreEndLimit = limits[limits.size - 1].max
                val score: ParameterScore = Global.getParameterScore(
                    sensor.sensorvalue,
                    scoreStartLimit,
                    scoreEndLimit
                )
                // toInt truncates toward zero, so a reading of 12.9 is shown as "12".
                binding.txtPm1Value.text = sensor.sensorvalue.toInt().toString()
                binding.txtPm1ScoreCondition.text = score.condition
                binding.txtPm1ScoreCondition.setTextColor(score.conditionColor)
            } else
                binding.txtPm1Value.text = getString(R.string.placeholder)
            // This lookup runs even when the placeholder branch was taken. A matching range still
            // sets the condition text then.
            val rangeSpecific: ParameterRange? = ParameterRangesHelper.getParameterRangeByValue(
                sensor.sensorvalue,
                parameterRangesData
            )
            if (rangeSpecific != null) {
                binding.txtPm1ScoreCondition.text = rangeSpecific.name
                binding.txtPm1ScoreCondition.setTextColor(Color.parseColor(rangeSpecific.color))
            }
        }
        // Same flow as PM1, for the PM2.5 sensor id and its views.
        val pm25SensorList = responseData.realtime.filter {
            it.sensorid == Global.PM_25_SENSOR_ID
        }
        if (pm25SensorList.isNotEmpty()) {
            val sensor = pm25SensorList[0]
            val parameterRangesData =
                ParameterRangesHelper.getParameterData(
                    sensor.sensorid,
                    mParameterRangesAndSectionsArray
                ) ?: ParameterRangesAndSections()
            val limits: ArrayList<ParameterRange>? = parameterRangesData.ranges
            if (!limits.isNullOrEmpty() && sensor.sensorvalue >= 0) {
                val scoreStartLimit = limits[0].min
                val scoreEndLimit = limits[limits.size - 1].max
                val score: ParameterScore = Global.getParameterScore(
                    sensor.sensorvalue,
                    scoreStartLimit,
                    scoreEndLimit
                )
                binding.txtPm25Value.text = sensor.sensorvalue.toInt().toString()
                binding.txtPm25ScoreCondition.text = score.condition
                binding.txtPm25ScoreCondition.setTextColor(score.conditionColor)
            } else
                binding.txtPm25Value.text = getString(R.string.placeholder)
            val rangeSpecific: ParameterRange? = ParameterRangesHelper.getParameterRangeByValue(
                sensor.sensorvalue,
                parameterRangesData
            )

            if (rangeSpecific != null) {
                binding.txtPm25ScoreCondition.text = rangeSpecific.name
                binding.txtPm25ScoreCondition.setTextColor(Color.parseColor(rangeSpecific.color))
            }
        }
        // Same flow as PM1, for the PM10 sensor id and its views.
        val pm10SensorList = responseData.realtime.filter {
            it.sensorid == Global.PM_10_SENSOR_ID
        }
        if (pm10SensorList.isNotEmpty()) {
            val sensor = pm10SensorList[0]
            val parameterRangesData =
                ParameterRangesHelper.getParameterData(
                    sensor.sensorid,
                    mParameterRangesAndSectionsArray
                ) ?: ParameterRangesAndSections()
            val limits: ArrayList<ParameterRange>? = parameterRangesData.ranges
            if (!limits.isNullOrEmpty() && sensor.sensorvalue >= 0) {
                val scoreStartLimit = limits[0].min
                val scoreEndLimit = limits[limits.size - 1].max
                val score: ParameterScore = Global.getParameterScore(
                    sensor.sensorvalue,
                    scoreStartLimit,
                    scoreEndLimit
                )
                binding.txtPm10Value.text = sensor.sensorvalue.toInt().toString()
                binding.txtPm10ScoreCondition.text = score.condition
                binding.txtPm10ScoreCondition.setTextColor(score.conditionColor)
            } else
                binding.txtPm10Value.text = getString(R.string.placeholder)
            val rangeSpecific: ParameterRange? = ParameterRangesHelper.getParameterRangeByValue(
                sensor.sensorvalue,
                parameterRangesData
            )

            if (rangeSpecific != null) {
                binding.txtPm10ScoreCondition.text = rangeSpecific.name
                binding.txtPm10ScoreCondition.setTextColor(Color.parseColor(rangeSpecific.color))
            }
        }
    }

    /**
     * Each helper updates only its own views and does not depend on the others. A missing sensor
     * leaves its tile unchanged, except temperature and humidity, which show "na".
     */
    private fun setWeather(responseData: UserDevice) {
        setTempAndHum(responseData)
        setNoise(responseData)
        setWindData(responseData)
        setSolarIrradiance(responseData)
        setRainfall(responseData)
        setLight(responseData)
        setUVIndex(responseData)
    }

    /**
     * The UV value is truncated to a whole number. The animation's color is set once in hotfixes,
     * not here.
     */
    private fun setUVIndex(responseData: UserDevice) {
        val uvIndexSensorList = responseData.realtime.filter {
            it.sensorid == Global.UV_INDEX_SENSOR_ID
        }
        if (uvIndexSensorList.isNotEmpty()) {
            val uvIndexSensor = uvIndexSensorList[0]
            val value = uvIndexSensor.sensorvalue.toInt()
            binding.txtUvIndexValue.text = value.toString()
        }
    }

    /**
     * Values up to and including 400 show the night image, and anything higher shows the day
     * image. For example, 400 shows night and 401 shows day. The unit text comes from the sensor
     * entry itself.
     */
    private fun setLight(responseData: UserDevice) {
        val lightSensorList = responseData.realtime.filter {
            it.sensorid == Global.LIGHT_SENSOR_ID
        }
        if (lightSensorList.isNotEmpty()) {
            val lightSensor = lightSensorList[0]
            val value = lightSensor.sensorvalue
            binding.txtLightValue.text = value.toInt().toString()
            binding.txtLightUnit.text = lightSensorList[0].unit
            if (value <= 400) {
                binding.imgLightIllustration.setImageResource(R.drawable.bg_light_night)
            } else {
                binding.imgLightIllustration.setImageResource(R.drawable.bg_light_day)
            }
        }
    }

    private fun setRainfall(responseData: UserDevice) {
        val rainfallSensorList = responseData.realtime.filter {
            it.sensorid == Global.RAINFALL_SENSOR_ID
        }
        if (rainfallSensorList.isNotEmpty()) {
            val rainfallSensor = rainfallSensorList[0]
            binding.txtRainfallValue.text = rainfallSensor.sensorvalue.toInt().toString()
            binding.txtRainfallUnit.text = rainfallSensor.unit
        }
    }

    private fun setSolarIrradiance(responseData: UserDevice) {
        val solarIrradianceSensorList = responseData.realtime.filter {
            it.sensorid == Global.SOLAR_IRRADIANCE_SENSOR_ID
        }
        if (solarIrradianceSensorList.isNotEmpty()) {
            val solarIrradianceSensor = solarIrradianceSensorList[0]
            binding.txtSolarIrradianceValue.text =
                solarIrradianceSensor.sensorvalue.toInt().toString()
            binding.txtSolarIrradianceUnit.text = solarIrradianceSensor.unit
        }
    }

    /**
     * Both wind ids are filtered from the realtime list once, and the result is then split by id.
     * A device reporting only one of the two still updates that half.
     */
    private fun setWindData(responseData: UserDevice) {
        val windDataSensorList = responseData.realtime.filter {
            it.sensorid == Global.WIND_SPEED_SENSOR_ID || it.sensorid == Global.WIND_DIRECTION_SENSOR_ID
        }
        if (windDataSensorList.isNotEmpty()) {
            val windSpeedSensorList = windDataSensorList.filter {
                it.sensorid == Global.WIND_SPEED_SENSOR_ID
            }
            if (windSpeedSensorList.isNotEmpty()) {
                val windSpeedSensor = windSpeedSensorList[0]

                // The animation speed comes from the wind speed through Global's mapping, and
                // playback is restarted each refresh.
                binding.lottieWindSpeed.speed = Global.getLottieAnimationSpeedBasedOnWindSpeed(
                    windSpeedSensor.sensorvalue
                )
                binding.lottieWindSpeed.playAnimation()

                binding.txtWindSpeedValue.text = windSpeedSensor.sensorvalue.toInt().toString()
                binding.txtWindSpeedUnit.text = windSpeedSensor.unit
            }
            val windDirectionSensorList = windDataSensorList.filter {
                it.sensorid == Global.WIND_DIRECTION_SENSOR_ID
            }
            if (windDirectionSensorList.isNotEmpty()) {
                val windDirectionSensor = windDirectionSensorList[0]

                // The compass takes the raw heading in degrees as a Float. The text shows it
                // truncated, so 247.8 becomes "247°".
                binding.compassView.setDirection(windDirectionSensor.sensorvalue.toFloat())

                binding.txtWindDirectionValue.text =
                    windDirectionSensor.sensorvalue.toInt().toString() + "°"
                // The cardinal label comes from Global.getCardinalDirection and is turned into
                // text with toString.
                binding.txtWindCardinalDirections.text = Global.getCardinalDirection(
                    requireContext(),
                    windDirectionSensor.sensorvalue
                ).toString()
            }
        }
    }

    private fun setNoise(responseData: UserDevice) {
        val noiseData = responseData.realtime.filter {
            it.sensorid == Global.NOISE_SENSOR_ID
        }
        if (noiseData.isNotEmpty()) {
            val noiseSensor = noiseData[0]
            // The value is truncated and "dB" is appended with no space, so 54.6 shows as "54dB".
            binding.txtNoiseValue.text = noiseSensor.sensorvalue.toInt().toString() + "dB"
        }
    }

    /**
     * Sensors are tried in this order: the meteorological temperature id, then the plain Celsius
     * id, then the Fahrenheit id. The first one present is converted to the configured unit when
     * needed. When none is present the text shows "na". A reading of 23.6 with unit "c" from a
     * Celsius sensor shows "23℃".
     */
    private fun setTempAndHum(responseData: UserDevice) {
        val tempSensorList = responseData.realtime.filter {
            it.sensorid == Global.TEMP_MET_SENSOR_ID
        }
        if (tempSensorList.isNotEmpty()) {
            val tempSensor = tempSensorList[0]
            if (mTempUnit.equals(getString(R.string.temp_unit_celcius), ignoreCase = true))
                binding.txtTempValue.text = tempSensor.sensorvalue.toInt().toString() + "℃"
            else if (mTempUnit.equals(getString(R.string.temp_unit_fahrenheit), ignoreCase = true))
                binding.txtTempValue.text =
                    Global.toFahrenheit(tempSensor.sensorvalue).toInt().toString() + "℉"
        } else {
            // Reached only when the meteorological sensor is absent. Both non-meteorological ids
            // are gathered first, so a single empty check can choose "na".
            val tempSensorNonMetList =
                responseData.realtime.filter {
                    it.sensorid == Global.TEMP_SENSOR_ID || it.sensorid == Global.TEMP_FAHRENHEIT_SENSOR_ID
                }
            if (tempSensorNonMetList.isNotEmpty()) {
                val tempSensorCelciusNonMetList = tempSensorNonMetList.filter {
                    it.sensorid == Global.TEMP_SENSOR_ID
                }
                if (tempSensorCelciusNonMetList.isNotEmpty()) {
                    val tempSensor = tempSensorCelciusNonMetList[0]
                    if (mTempUnit.equals(getString(R.string.temp_unit_celcius), ignoreCase = true))
                        binding.txtTempValue.text = tempSensor.sensorvalue.toInt().toString() + "℃"
                    else if (mTempUnit.equals(
                            getString(R.string.temp_unit_fahrenheit),
                            ignoreCase = true
                        )
                    )
                        binding.txtTempValue.text =
                            Global.toFahrenheit(tempSensor.sensorvalue).toInt().toString() + "℉"
                } else {
                    val tempSensorFahrenheitNonMetList = tempSensorNonMetList.filter {
                        it.sensorid == Global.TEMP_FAHRENHEIT_SENSOR_ID
                    }
                    if (tempSensorFahrenheitNonMetList.isNotEmpty()) {
                        val tempSensor = tempSensorFahrenheitNonMetList[0]
                        if (mTempUnit.equals(
                                getString(R.string.temp_unit_fahrenheit),
                                ignoreCase = true
                            )
                        )
                            // A Fahrenheit reading is shown as is for the Fahrenheit unit. For the
                            // Celsius unit it goes through Global.toCelcius before truncation.
                            binding.txtTempValue.text =
                                tempSensor.sensorvalue.toInt().toString() + "℉"
                        else if (mTempUnit.equals(
                                getString(R.string.temp_unit_celcius),
                                ignoreCase = true
                            )
                        )
                            binding.txtTempValue.text =
                                Global.toCelcius(tempSensor.sensorvalue).toInt().toString() + "℃"
                    }
                }
            } else {
                binding.txtTempValue.text = getString(R.string.na)
            }
        }

        // The meteorological humidity sensor wins over the plain one. Either value is truncated
        // and "%" is appended, and "na" is shown when neither exists.
        val humSensorList = responseData.realtime.filter {
            it.sensorid == Global.HUM_MET_SENSOR_ID
        }
        if (humSensorList.isNotEmpty()) {
            val humSensor = humSensorList[0]
            binding.txtHumValue.text = humSensor.sensorvalue.toInt().toString() + "%"
        } else {
            val humSensorNonMetList = responseData.realtime.filter {
                it.sensorid == Global.HUM_SENSOR_ID
            }
            if (humSensorNonMetList.isNotEmpty()) {
                val humSensor = humSensorNonMetList[0]
                binding.txtHumValue.text = humSensor.sensorvalue.toInt().toString() + "%"
            } else
                binding.txtHumValue.text = getString(R.string.na)

        }

    }

    /**
     * A new four-column grid layout manager is set on every refresh. Realtime entries keep their
     * order, and an entry is added when its range category contains "gases" or its sensor name
     * contains the TVOC string, ignoring case. An entry with no ranges gets an empty object, so
     * only the name test can include it.
     */
    private fun setGases(responseData: UserDevice) {
        binding.recyclerGases.layoutManager = GridLayoutManager(requireContext(), 4)

        // Create gases list from realtime data
        val gasesList = ArrayList<Parameter>()
        for (i in responseData.realtime.indices) {
            val data = responseData.realtime[i]
            val parameterRangesAndSections =
                (if (::mParameterRangesAndSectionsArray.isInitialized) {
                    // By now, the ranges should have been fetched from the preferences file and the ranges array shall be ready
                    ParameterRangesHelper.getParameterData(
                        data.sensorid,
                        mParameterRangesAndSectionsArray
                    )
                } else
                    null) ?: ParameterRangesAndSections()

            if (parameterRangesAndSections.category.contains("gases") ||
                data.sensorname.contains(
                    getString(R.string.tvoc),
                    ignoreCase = true
                )
            )
                gasesList.add(data)
        }

        // Feed the list to the adapter
        val adapter = GasesAdapter(
            gasesList,
            if (::mParameterRangesAndSectionsArray.isInitialized) mParameterRangesAndSectionsArray else arrayListOf()
        )
        binding.recyclerGases.adapter = adapter
    }

    // Returns a sample list of 12 parameters with sensor ids 1 to 12
    private fun getDummyParametersList(): ArrayList<Parameter> {
        val list = ArrayList<Parameter>()
        for (i in 0..11) {
            list.add(Parameter(i + 1))
        }
        return list
    }
}
