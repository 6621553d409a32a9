/*
 * Describes one forecast hour parsed by Gson, with the raw time string, temperatures in both
 * units, condition and rain chance.
 */
package com.selmeto.verticaldisplayapplication.model.location

import com.google.gson.annotations.SerializedName

data class WeatherForecastHour(
    val time: String,
    @SerializedName("temp_c") val tempCel: Double = 0.0,
    @SerializedName("temp_f") val tempFahrenheit: Double = 0.0,
    val condition: WeatherCondition,
    @SerializedName("chance_of_rain") val chanceOfRain: Int
)
