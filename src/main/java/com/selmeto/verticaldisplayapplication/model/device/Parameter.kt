/*
 * Holds one sensor reading (id, name, numeric value, unit) plus optional color code data, which
 * Gson reads from the JSON key "colorcodedata".
 */
package com.selmeto.verticaldisplayapplication.model.device

import com.google.gson.annotations.SerializedName
import com.selmeto.verticaldisplayapplication.model.ColorCodeData

data class Parameter(
    var sensorid: Int,
    var sensorname: String = "",
    var sensorvalue: Double = 0.0,
    var unit: String = "",
    @SerializedName("colorcodedata")
    var colorCodeData: ColorCodeData? = null
)
