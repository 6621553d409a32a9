/*
 * Holds one device record as a Kotlin data class shaped for Gson mapping: each property marked
 * @SerializedName reads the snake_case JSON key named there, while the others use keys spelled
 * exactly like the property under Gson's default naming.
 */
package com.selmeto.verticaldisplayapplication.model.device

import com.google.gson.annotations.SerializedName

/**
 * As a data class, equals, hashCode and copy use every constructor property, so setting the UI
 * flags isCheckedTV or isTvDevice changes equality. Only those two have defaults, both false, and
 * only adddevicelat, adddevicelon, connectivityType and location are nullable.
 */
data class UserDevice(
        var serialNo: String,
        var devicename: String,
        var lat: String,
        var lon: String,
        @SerializedName("dev_type")
        var devType: String,
        @SerializedName("dev_category")
        var devCategory: String,
        @SerializedName("dev_location_type")
        var devLocationType: String,
        var adddevicelat: String?,
        var adddevicelon: String?,
        var isOnline: Int,
        var last_updated: String,
        var firstDataDate: String,
        var timeago: String,
        var realtime: ArrayList<Parameter>,
        @SerializedName("is_devicehavelicense")
        var isDeviceLicensed: Int,
        @SerializedName("connection_type")
        var connectivityType: Int?,
        @SerializedName("city_id")
        var cityId: Long,
        var city: String,
        @SerializedName("state_id")
        var stateId: Long,
        var state: String,
        @SerializedName("country_id")
        var countryId: Long,
        var country: String,
        @SerializedName("is_rgblightsettings")
        var isRgbLightSettings: Int,
        @SerializedName("rgblightsensorid")
        var rgbLightSensorId: Int,
        var location: String?,
        @SerializedName("hwid")
        val hwId: Int,
        var isCheckedTV: Boolean = false,
        var isTvDevice: Boolean = false,
        @SerializedName("productimg")
        val productImg: String
)
