/*
 * The subclass keeps the List<Location> element type at runtime, so Gson can parse the list.
 */
package com.selmeto.verticaldisplayapplication.widgets.outdoor_aqi_and_weather_widget

import com.google.gson.reflect.TypeToken
import com.selmeto.verticaldisplayapplication.model.location.Location

internal class OutdoorAQILocationItemTypeToken : TypeToken<List<Location>>()
