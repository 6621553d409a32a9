/*
 * Pairs a weather icon resource with an optional animation resource.
 */
package com.selmeto.verticaldisplayapplication.model.location

data class WeatherResource(val weatherIcon: Int, val weatherAnimation: Int?)
