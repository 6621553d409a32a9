/*
 * Gson type token that parses JSON into a single UserDevice object.
 */
package com.selmeto.verticaldisplayapplication.widgets.outdoor_aqi_and_weather_widget

import com.google.gson.reflect.TypeToken
import com.selmeto.verticaldisplayapplication.model.device.UserDevice

internal class OutdoorAQIDeviceTypeToken : TypeToken<UserDevice>()
