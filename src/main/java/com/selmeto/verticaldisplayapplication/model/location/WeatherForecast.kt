/*
 * One day's forecast, combining a daily summary with hourly entries.
 */
package com.selmeto.verticaldisplayapplication.model.location

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

/**
 * dateEpoch is read from the JSON key date_epoch.
 */
data class WeatherForecast(
    val date : String,
    @SerializedName("date_epoch")
    val dateEpoch : String,
    val day : WeatherForecastDay,
    val hour : ArrayList<WeatherForecastHour>
)
