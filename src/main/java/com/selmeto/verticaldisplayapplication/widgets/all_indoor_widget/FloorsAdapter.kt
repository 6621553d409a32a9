/*
 * Fills a RecyclerView with one row per UserDevice, showing the device name and its first realtime
 * readings for AQI, PM2.5, CO2, temperature and humidity, with "na" where a reading is absent.
 * onCreateViewHolder inflates the row binding and stores the parent's context. onBindViewHolder
 * and hotFixes then use that context for string resources and display metrics, so a holder must be
 * created before any bind. Each bind first runs hotFixes for the divider, gradient text and row
 * sizing, then writes the values. The AQI value also picks a dot tint from the supplied parameter
 * ranges, and temperatures are converted to the unit given at construction.
 */
package com.selmeto.verticaldisplayapplication.widgets.all_indoor_widget

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.RecyclerView
import com.selmeto.verticaldisplayapplication.R
import com.selmeto.verticaldisplayapplication.databinding.ItemFloorAllIndoorWidgetBinding
import com.selmeto.verticaldisplayapplication.model.ParameterRange
import com.selmeto.verticaldisplayapplication.model.ParameterRangesAndSections
import com.selmeto.verticaldisplayapplication.model.device.UserDevice
import com.selmeto.verticaldisplayapplication.utils.Global
import com.selmeto.verticaldisplayapplication.utils.ParameterRangesHelper

/**
 * Holds the devices, the sensor id treated as the AQI standard, the temperature unit name compared
 * against the Celsius and Fahrenheit string resources, and the ranges used to color the AQI dot;
 * these are read at bind time and never changed by the adapter.
 */
class FloorsAdapter(
    val dataset: ArrayList<UserDevice>,
    val aqiStandardSensorId: Int,
    val tempUnit: String,
    val parameterRangesAndSectionsArray: ArrayList<ParameterRangesAndSections>
): RecyclerView.Adapter<FloorsAdapter.ViewHolder>() {

    /**
     * Wraps the generated row binding so the bind code reaches each view through holder.binding.
     */
    inner class ViewHolder(val binding: ItemFloorAllIndoorWidgetBinding): RecyclerView.ViewHolder(binding.root)

    /**
     * Reassigned on every onCreateViewHolder call to the parent's context, so it holds the last
     * parent seen; reading it before the first holder is created throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mContext: Context

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemFloorAllIndoorWidgetBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        mContext = parent.context
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int = dataset.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = dataset[position]

        hotFixes(holder, position)

        holder.binding.txtFloor.text = item.devicename

        /* updating views value */
        val aqis = item.realtime.filter { it.sensorid == aqiStandardSensorId }
        // The dot stays untinted unless a range matches below, so a recycled row keeps no tint.
        holder.binding.imgDotAqi.imageTintList = null
        if(aqis.isNotEmpty()){
            // Only the first matching reading is used when a device reports the same sensor more
            // than once.
            val aqi = aqis[0]
            // toInt truncates, then the text is padded to at least two digits: 7.8 becomes "07",
            // while 123.0 stays "123".
            holder.binding.txtAqi.text = "${aqi.sensorvalue.toInt()}".padStart(2, '0')

            // When no ranges exist for this sensor id, an empty ParameterRangesAndSections is used
            // instead of null, and the dot stays untinted if no range matches the value.
            val parameterRangesAndSections =
                ParameterRangesHelper.getParameterData(aqiStandardSensorId, parameterRangesAndSectionsArray)
                    ?: ParameterRangesAndSections()
            val parameterRange: ParameterRange? =
                ParameterRangesHelper.getParameterRangeByValue(aqi.sensorvalue, parameterRangesAndSections)
            if(parameterRange != null) {
                // parseColor throws IllegalArgumentException if the range color is not in a format
                // it accepts, such as "#RRGGBB".
                val color = Color.parseColor(parameterRange.color)
                holder.binding.imgDotAqi.imageTintList = ColorStateList.valueOf(color)
            }
        } else {
            holder.binding.txtAqi.text = mContext.getString(R.string.na)
        }

        // When AQI, PM2.5 or CO2 is missing, "na" is shown, so a recycled row keeps no other
        // device's value.
        val pm25s = item.realtime.filter { it.sensorid == Global.PM_25_SENSOR_ID }
        if(pm25s.isNotEmpty()){
            val pm25 = pm25s[0]
            holder.binding.txtPm25.text = "${pm25.sensorvalue.toInt()}"
        } else {
            holder.binding.txtPm25.text = mContext.getString(R.string.na)
        }

        val co2s = item.realtime.filter { it.sensorid == Global.CO2_PPM_SENSOR_ID }
        if(co2s.isNotEmpty()){
            val co2 = co2s[0]
            holder.binding.txtCo2.text = "${co2.sensorvalue.toInt()}"
        } else {
            holder.binding.txtCo2.text = mContext.getString(R.string.na)
        }

        // Temperature comes from the first source found, in this order: the TEMP_MET id, then
        // TEMP_SENSOR_ID read as Celsius, then TEMP_FAHRENHEIT_SENSOR_ID read as Fahrenheit; a
        // reading is converted only when its scale differs from tempUnit.
        val tempsMet = item.realtime.filter { it.sensorid == Global.TEMP_MET_SENSOR_ID }
        if(tempsMet.isNotEmpty()){
            val temp = tempsMet[0]
            // tempUnit is compared to the resource text with case ignored, so a value that differs
            // only in letter case still selects that unit.
            if(tempUnit.equals(mContext.getString(R.string.temp_unit_celcius), ignoreCase = true)){
                holder.binding.txtTempValue.text = "${temp.sensorvalue.toInt()}"
                holder.binding.txtTempUnit.text = Global.TEMP_UNIT_CELCIUS
            }else if(tempUnit.equals(mContext.getString(R.string.temp_unit_fahrenheit), ignoreCase = true)) {
                holder.binding.txtTempValue.text = "${Global.toFahrenheit(temp.sensorvalue).toInt()}"
                holder.binding.txtTempUnit.text = Global.TEMP_UNIT_FAHRENHEIT
            }
        }else{
            // Reached only when the device has no TEMP_MET reading; both plain temperature ids are
            // collected first so one emptiness check decides between a value and "na".
            val temps = item.realtime.filter { it.sensorid == Global.TEMP_SENSOR_ID || it.sensorid == Global.TEMP_FAHRENHEIT_SENSOR_ID }
            if(temps.isNotEmpty()){
                val tempsCelcius = temps.filter { it.sensorid == Global.TEMP_SENSOR_ID }
                if(tempsCelcius.isNotEmpty()) {
                    val temp = tempsCelcius[0]
                    if(tempUnit.equals(mContext.getString(R.string.temp_unit_celcius), ignoreCase = true)){
                        holder.binding.txtTempValue.text = "${temp.sensorvalue.toInt()}"
                        holder.binding.txtTempUnit.text = Global.TEMP_UNIT_CELCIUS
                    }else if(tempUnit.equals(mContext.getString(R.string.temp_unit_fahrenheit), ignoreCase = true)) {
                        holder.binding.txtTempValue.text = "${Global.toFahrenheit(temp.sensorvalue).toInt()}"
                        holder.binding.txtTempUnit.text = Global.TEMP_UNIT_FAHRENHEIT
                    }
                }else{
                    val tempsFahrenheit = temps.filter { it.sensorid == Global.TEMP_FAHRENHEIT_SENSOR_ID }
                    if(tempsFahrenheit.isNotEmpty()) {
                        val temp = tempsFahrenheit[0]
                        // For Fahrenheit readings the checks are swapped, since the stored value
                        // is already Fahrenheit and only a Celsius unit needs toCelcius.
                        if(tempUnit.equals(mContext.getString(R.string.temp_unit_fahrenheit), ignoreCase = true)){
                            holder.binding.txtTempValue.text = "${temp.sensorvalue.toInt()}"
                            holder.binding.txtTempUnit.text = Global.TEMP_UNIT_FAHRENHEIT
                        }else if(tempUnit.equals(mContext.getString(R.string.temp_unit_celcius), ignoreCase = true)) {
                            holder.binding.txtTempValue.text = "${Global.toCelcius(temp.sensorvalue).toInt()}"
                            holder.binding.txtTempUnit.text = Global.TEMP_UNIT_CELCIUS
                        }
                    }
                }
            }else {
                holder.binding.txtTempValue.text = mContext.getString(R.string.na)
            }
        }

        // Humidity prefers the HUM_MET reading and falls back to HUM_SENSOR_ID; either value is
        // shown truncated to an integer.
        val humsMet = item.realtime.filter { it.sensorid == Global.HUM_MET_SENSOR_ID }
        if(humsMet.isNotEmpty()){
            val hum = humsMet[0]
            holder.binding.txtHumValue.text = "${hum.sensorvalue.toInt()}"
        }else{
            val hums = item.realtime.filter { it.sensorid == Global.HUM_SENSOR_ID }
            if(hums.isNotEmpty()) {
                val hum = hums[0]
                holder.binding.txtHumValue.text = "${hum.sensorvalue.toInt()}"
            }else {
                holder.binding.txtHumValue.text = mContext.getString(R.string.na)
            }
        }
    }

    /**
     * Runs before the values are written on each bind and adjusts what depends on the position,
     * the row count and the RecyclerView's measured size.
     */
    private fun hotFixes(holder: ViewHolder, position: Int){
        // Only the last row hides its divider; a recycled holder shows it again at another
        // position.
        if(position == itemCount-1){
            holder.binding.divider.visibility = View.GONE
        } else {
            holder.binding.divider.visibility = View.VISIBLE
        }

        /* dynamic gradient colors */

        //Text view: which has gradient background text.
        holder.binding.txtFloor.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Removing the listener before the work keeps it from running again on later
                // layouts, where it would rebuild the shader on every pass.
                holder.binding.txtFloor.viewTreeObserver.removeOnGlobalLayoutListener(this)
                val textShader: Shader = LinearGradient(0f, 0f, 0f,
                    holder.binding.txtFloor.textSize, intArrayOf(
                        Color.parseColor("#175586"),
                        Color.parseColor("#30343B")
                    ),
                    null, Shader.TileMode.CLAMP)
                holder.binding.txtFloor.paint.shader = textShader
                holder.binding.txtFloor.invalidate()
            }
        })

        //Text view: which has gradient background text.
        holder.binding.txtAqi.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                holder.binding.txtAqi.viewTreeObserver.removeOnGlobalLayoutListener(this)
                val textShader: Shader = LinearGradient(0f, 0f, 0f,
                    holder.binding.txtAqi.textSize, intArrayOf(
                        Color.parseColor("#175586"),
                        Color.parseColor("#30343B")
                    ),
                    null, Shader.TileMode.CLAMP)
                holder.binding.txtAqi.paint.shader = textShader
                holder.binding.txtAqi.invalidate()
            }
        })

        // heightPixels is the display height in pixels; it is used below to turn a row's share of
        // the list height into a fraction of the screen.
        val displayMetrics: DisplayMetrics = mContext.resources.displayMetrics
        val screenHeight = displayMetrics.heightPixels

        // each row takes an equal share of the list height; each column a sixth of its width
        holder.binding.container.post{
            if(holder.binding.container.parent != null) {
                // Example: a RecyclerView 900 px tall with 3 rows on a 1800 px screen gives
                // 900/3/1800 = 0.1667 of the screen height per row. itemCount is at least 1 here
                // because a row is being bound.
                holder.binding.container.percentOfScreenHeight = (holder.binding.container.parent as RecyclerView).height.toFloat()/itemCount/screenHeight

                val parentRecyclerViewWidth = (holder.binding.container.parent as RecyclerView).width
                // Logs the unrounded column width, which can differ from the integer width applied
                // below.
                Global.logError("${parentRecyclerViewWidth.toFloat()/6}")

                // All six containers get the same pixel width; integer division drops the
                // remainder, so a 1000 px list gives 166 px columns and leaves 4 px unused.
                holder.binding.containerDevice.ignoreWidthPercentage = true
                holder.binding.containerDevice.updateLayoutParams<ViewGroup.LayoutParams> {
                    width = parentRecyclerViewWidth/6
                }

                holder.binding.containerAqi.ignoreWidthPercentage = true
                holder.binding.containerAqi.updateLayoutParams<ViewGroup.LayoutParams> {
                    width = parentRecyclerViewWidth/6
                }

                holder.binding.containerPm25.ignoreWidthPercentage = true
                holder.binding.containerPm25.updateLayoutParams<ViewGroup.LayoutParams> {
                    width = parentRecyclerViewWidth/6
                }

                holder.binding.containerCo2.ignoreWidthPercentage = true
                holder.binding.containerCo2.updateLayoutParams<ViewGroup.LayoutParams> {
                    width = parentRecyclerViewWidth/6
                }

                holder.binding.containerTemp.ignoreWidthPercentage = true
                holder.binding.containerTemp.updateLayoutParams<ViewGroup.LayoutParams> {
                    width = parentRecyclerViewWidth/6
                }

                holder.binding.containerHum.ignoreWidthPercentage = true
                holder.binding.containerHum.updateLayoutParams<ViewGroup.LayoutParams> {
                    width = parentRecyclerViewWidth/6
                }
            }
        }
    }
}
