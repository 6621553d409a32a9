/*
 * Holds one monitored place, with its coordinates and times kept as strings, its air quality
 * readings as a list of Parameter and a Weather value. The two annotations map JSON keys that
 * differ from the property names.
 */
package com.selmeto.verticaldisplayapplication.model.location

import com.google.gson.annotations.SerializedName

import java.io.Serializable
import java.util.ArrayList

/**
 * Serializable only works if Weather and every Parameter in airquality are serializable too;
 * otherwise Java serialization throws at runtime.
 */
data class Location(
    var location: String,
    var station: String,
    var locationId: String,
    var searchType: String,
    var timezoneName: String,
    var city_lat: String,
    var city_lon: String,
    var last_updated: String,
    var timeago: String,
    var city: String,
    var state: String,
    var country: String,
    var source: String,
    var sourceUrl: String,
    var distance: Double,
    var airquality:ArrayList<Parameter>,
    var weather: Weather,
    var slug: String,
    @SerializedName("background-image")
    var backgroundImage: String,
    @SerializedName("is_followlocationorcity")
    var isFollowing: Int
) : Serializable
