/*
 * Binds hourly forecast entries to list rows that show a temperature in the chosen unit, a weather
 * icon and the hour. Each row shows an animated Lottie icon for rain or thunder codes and a static
 * image for other codes. Every branch sets the visibility of both icon views, so a recycled holder
 * does not keep the previous row's choice. The context captured in onCreateViewHolder is used by
 * onBindViewHolder for string and icon lookups.
 */
package com.selmeto.verticaldisplayapplication.widgets.outdoor_aqi_and_weather_widget

import android.content.Context
import android.view.LayoutInflater
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.selmeto.verticaldisplayapplication.R
import com.selmeto.verticaldisplayapplication.databinding.ItemWeatherForecastBinding
import com.selmeto.verticaldisplayapplication.model.location.WeatherForecastHour
import com.selmeto.verticaldisplayapplication.utils.Global
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.math.roundToInt

internal class WeatherForecastAdapter(
    var dataset: ArrayList<WeatherForecastHour>,
    val tempUnit: String,
) : RecyclerView.Adapter<WeatherForecastAdapter.ViewHolder>() {

    private lateinit var mContext: Context

    inner class ViewHolder(val binding: ItemWeatherForecastBinding) :
            RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            ItemWeatherForecastBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        /**
         * Kept for onBindViewHolder, which gets no context parameter of its own.
         */
        mContext = parent.context
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int = dataset.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val weatherForecastHour = dataset[position]

        // Only the last row hides its divider; a reused last-row holder shows it again on another
        // row.
        if (position == dataset.size - 1) {
            holder.binding.divider.visibility = GONE
        } else {
            holder.binding.divider.visibility = VISIBLE
        }

        val tempStr = StringBuilder()
        // The unit comparison ignores case, and any value other than the Celsius string selects
        // Fahrenheit. For example, tempCel 21.6 rounds to 22 and the row shows 22°; roundToInt
        // throws on NaN.
        if (tempUnit.equals(
                mContext.getString(R.string.temp_unit_celcius),
                true
            )
        ) {
            tempStr.append(weatherForecastHour.tempCel.roundToInt())
        } else {
            tempStr.append(weatherForecastHour.tempFahrenheit.roundToInt())
        }
        // Only the degree sign is appended, so the row shows no C or F letter.
        tempStr.append(
            "\u00B0"
        )
        holder.binding.txtTemp.text = tempStr.toString()

        val weatherCondition = weatherForecastHour.condition
        val conditionCode = weatherCondition.code
        // Rain is checked before thunder, so a code found in both lists gets the rain animation.
        if (Global.LIST_OF_RAIN_CODES.contains(
                conditionCode
            )
        ) {
            holder.binding.lottieWeatherIcon.setAnimation(R.raw.ic_weather_rain)
            holder.binding.lottieWeatherIcon.playAnimation()
            holder.binding.lottieWeatherIcon.scaleX = 2.5f
            holder.binding.lottieWeatherIcon.scaleY = 2.5f
            holder.binding.imgWeatherIcon.visibility = GONE
            holder.binding.lottieWeatherIcon.visibility = VISIBLE
        } else if (Global.LIST_OF_THUNDER_CODES.contains(
                conditionCode
            )
        ) {
            holder.binding.lottieWeatherIcon.setAnimation(R.raw.ic_weather_thunderstorm)
            holder.binding.lottieWeatherIcon.playAnimation()
            // Reset to 1 because a recycled holder may still carry the 2.5 scale from a rain row.
            holder.binding.lottieWeatherIcon.scaleX = 1f
            holder.binding.lottieWeatherIcon.scaleY = 1f
            holder.binding.imgWeatherIcon.visibility = GONE
            holder.binding.lottieWeatherIcon.visibility = VISIBLE
        } else {
            holder.binding.imgWeatherIcon.visibility = VISIBLE
            holder.binding.lottieWeatherIcon.visibility = GONE
            holder.binding.imgWeatherIcon.setImageResource(
                Global.getWeatherIconResourceForCodeAndCondition(
                    mContext,
                    weatherCondition.code,
                    weatherCondition.text
                ).weatherIcon
            )
        }

        // Expects times in the form yyyy-MM-dd HH:mm, and Locale.US keeps parsing independent of
        // the device language.
        val sdf = SimpleDateFormat(
            "yyyy-MM-dd HH:mm",
            Locale.US
        )
        var date = sdf.parse(
            weatherForecastHour.time
        )
        // If parse returns null, the row shows the current hour instead.
        if (date == null) {
            date = Date()
        }
        // The h aa pattern gives a 12-hour value without a leading zero plus AM or PM, so 14:00
        // shows as 2 PM and 09:00 as 9 AM.
        val formattedTime = SimpleDateFormat(
            "h aa",
            Locale.US
        ).format(date)
        holder.binding.txtDay.text = formattedTime
    }
}
