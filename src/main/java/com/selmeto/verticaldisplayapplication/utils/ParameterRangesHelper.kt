/*
 * Loads lists of parameter range definitions with Gson, either from a bundled JSON asset or from a
 * JSON string. It can then find one definition by numeric sensor id, or by text id and unit.
 * Within a definition, it finds the range that holds a reading. Each lookup scans in list order
 * and returns the first match, or null when nothing matches.
 */
package com.selmeto.verticaldisplayapplication.utils

import android.content.Context
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.selmeto.verticaldisplayapplication.model.ParameterRange
import com.selmeto.verticaldisplayapplication.model.ParameterRangesAndSections
import java.io.IOException

object ParameterRangesHelper {
    fun getParametersJsonFromAssets(context: Context): ArrayList<ParameterRangesAndSections>? {
        var json: String? = null
        try {
            val inputStream = context.assets.open("json_data/AQI_Ranges_With_All_Changes.json")
            // The whole asset is read into one buffer sized by available(). An IOException leaves
            // json null, so the method returns null instead of throwing.
            val size: Int = inputStream.available()

            val buffer = ByteArray(size)
            inputStream.read(buffer)
            inputStream.close()

            json = String(buffer, charset = Charsets.UTF_8)
        } catch (ex: IOException) {
            ex.printStackTrace()
        }

        return if (json != null) {
            val type = object : TypeToken<List<ParameterRangesAndSections>>() {}.type
            // For a List type token, Gson builds an ArrayList by default, and this cast relies on
            // that.
            Gson().fromJson<List<ParameterRangesAndSections>>(json, type) as ArrayList<ParameterRangesAndSections>
        } else {
            null
        }
    }

    fun getParameterRangesArrayFromJson(json: String): ArrayList<ParameterRangesAndSections>? {
        // An empty string returns null without calling Gson.
        return if (json.isNotEmpty()) {
            val type = object : TypeToken<List<ParameterRangesAndSections>>() {}.type
            Gson().fromJson<List<ParameterRangesAndSections>>(json, type) as ArrayList<ParameterRangesAndSections>
        } else {
            null
        }
    }

    fun getParameterRangeByValue(value: Double, parameterRangesAndSections: ParameterRangesAndSections): ParameterRange? {
        for (paramRange in parameterRangesAndSections.ranges) {
            val min = paramRange.min
            val max = paramRange.max

            // Both bounds are inclusive, and a value above max matches only if that range is
            // open-ended. With ranges 0..50 and 51..100 (isMaxInfinity), 150 gives the second
            // range, while 50.5 falls between them and gives null.
            if ((value in min..max) || ((value > paramRange.max) && paramRange.isMaxInfinity)) {
                return paramRange
            }
        }

        return null
    }

    fun getParameterData(sensorId: Int, parameterRangesAndSections: ArrayList<ParameterRangesAndSections>): ParameterRangesAndSections? {
        for (parameter in parameterRangesAndSections) {
            var isInMultipleIds = false

            // Only Number entries are compared, after toInt() truncation, so 7.9 matches sensor 7.
            // Every entry is logged.
            for (id in parameter.multipleIds) {
                Global.logErrorWithTag("ID: ", id.toString())
                if (id is Number && id.toInt() == sensorId) {
                    isInMultipleIds = true
                    break
                }
            }

            // The first definition whose uniqueId or multipleIds holds the sensor id wins.
            if (parameter.uniqueId == sensorId || isInMultipleIds) {
                return parameter
            }
        }

        return null
    }

    fun getParameterData(sensorId: String, sensorUnit: String, parameterRangesAndSections: ArrayList<ParameterRangesAndSections>): ParameterRangesAndSections? {
        for (parameter in parameterRangesAndSections) {
            // Both id and unit are compared ignoring case, and both must match.
            if (parameter.id.equals(sensorId, true) && parameter.unit.equals(sensorUnit, true)) {
                return parameter
            }
        }

        return null
    }
}
