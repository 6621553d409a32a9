/*
 * Describes one forecast day as parsed by Gson, mapping snake_case JSON keys onto Celsius and
 * Fahrenheit extremes, condition and rain chance.
 */
package com.selmeto.verticaldisplayapplication.model.location

import com.google.gson.annotations.SerializedName

data class WeatherForecastDay(
    @SerializedName("maxtemp_c") val maxTemp: Double = 0.0,
    @SerializedName("mintemp_c") val minTemp: Double = 0.0,
    @SerializedName("maxtemp_f") val maxTempF: Double = 0.0,
    @SerializedName("mintemp_f") val minTempF: Double = 0.0,
    val condition: WeatherCondition,
    @SerializedName("daily_chance_of_rain") val chanceOfRain: Int
)
