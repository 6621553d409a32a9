/*
 * A Gson-decoded widget with an id and a name, whose settings stay an untyped JsonObject to be
 * read later.
 */
package com.selmeto.verticaldisplayapplication.model

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

data class Widget(
    @SerializedName("widget_id") val widgetId: Long,
    @SerializedName("widget_name") val widgetName: String,
    val settings: JsonObject

)
