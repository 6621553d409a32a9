package com.selmeto.verticaldisplayapplication.widgets.aqi_single_outdoor_widget

import com.google.gson.reflect.TypeToken
import com.selmeto.verticaldisplayapplication.model.device.UserDevice

/**
 * Gson TypeToken subclass that carries UserDevice as a runtime Type for deserialization.
 */
class DeviceTypeToken : TypeToken<UserDevice>()
