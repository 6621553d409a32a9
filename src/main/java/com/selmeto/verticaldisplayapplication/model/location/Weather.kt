/*
 * Holds one current weather reading, with most values in paired units (Celsius and Fahrenheit, kph
 * and mph, mm and inches) plus a nested condition; it is Serializable, so it can pass through Java
 * object streams.
 */
package com.selmeto.verticaldisplayapplication.model.location

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Gson matches JSON keys to these snake_case field names, and only the image field is renamed.
 */
data class Weather(
    var last_updated_epoch: String,
    var last_updated: String,
    var temp_c: Double = 0.0,
    var temp_f: Double = 0.0,
    var is_day: Int,
    var condition: WeatherCondition,
    var wind_mph: Double,
    var wind_kph: Double,
    var wind_degree: Int,
    var wind_dir: String,
    var pressure_mb: Double,
    var pressure_in: Double,
    var precip_mm: Double,
    var precip_in: Double,
    var humidity: Int,
    var cloud: Double,
    var feelslike_c: Double = 0.0,
    var feelslike_f: Double = 0.0,
    var vis_km: Double,
    var vis_miles: Double,
    var uv: Double,
    var gust_mph: Double,
    var gust_kph: Double,
    @SerializedName("weather_background_image")
    var weatherBackgroundImage: String
) : Serializable
