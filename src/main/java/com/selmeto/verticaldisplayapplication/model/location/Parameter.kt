/*
 * Holds one sensor reading; every field except senDevId has a default.
 */
package com.selmeto.verticaldisplayapplication.model.location

import java.io.Serializable

/**
 * Serializable because Location stores these in its airquality list.
 */
data class Parameter(
    var sensorName: String="",
    var sensorData: Double=0.0,
    var senDevId: String,
    var sensorUnit: String="",
    var isPrimaryPollutant: Boolean=false,
    var isCheckedTV: Boolean = false
) : Serializable
