/*
 * Groups three mutable strings; equality, hashCode and copy all derive from them.
 */
package com.selmeto.verticaldisplayapplication.widgets.outdoor_aqi_and_weather_widget.model

data class OutdoorActivities(
    var umbrella: String,
    var clothing: String,
    var n95Mask: String
)
