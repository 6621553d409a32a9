/*
 * Gson TypeToken subclass that carries List<Location> as a runtime Type, so a JSON array can be
 * deserialized with its element type.
 */
package com.selmeto.verticaldisplayapplication.widgets.aqi_single_outdoor_widget

import com.google.gson.reflect.TypeToken
import com.selmeto.verticaldisplayapplication.model.location.Location

class LocationListTypeToken : TypeToken<List<Location>>()
