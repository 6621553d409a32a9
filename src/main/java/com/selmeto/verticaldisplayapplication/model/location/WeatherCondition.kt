/*
 * Text, icon and numeric code of a condition nested in Weather.
 */
package com.selmeto.verticaldisplayapplication.model.location

import java.io.Serializable

data class WeatherCondition(
    var text: String,
    var icon: String,
    var code: Long
) : Serializable
