/*
 * Gson model: JSON keys colorcode and parameter_icon fill colorCode and parameterIcon; other keys
 * match property names.
 */
package com.selmeto.verticaldisplayapplication.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ColorCodeData(
    @SerializedName("colorcode")
    val colorCode: String,
    val text: String,
    @SerializedName("parameter_icon")
    val parameterIcon: String,
    val kids: String
): Serializable
