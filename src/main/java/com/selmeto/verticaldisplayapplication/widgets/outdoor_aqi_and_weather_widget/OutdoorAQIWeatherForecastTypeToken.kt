/*
 * The subclass keeps the List<WeatherForecast> element type at runtime, so Gson builds typed
 * forecast lists.
 */
package com.selmeto.verticaldisplayapplication.widgets.outdoor_aqi_and_weather_widget

import com.google.gson.reflect.TypeToken
import com.selmeto.verticaldisplayapplication.model.location.WeatherForecast

internal class OutdoorAQIWeatherForecastTypeToken : TypeToken<List<WeatherForecast>>()
