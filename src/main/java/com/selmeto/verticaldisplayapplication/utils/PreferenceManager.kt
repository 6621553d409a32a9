/*
 * Wraps one private SharedPreferences file that holds the first-run flag plus string and boolean
 * values under keys the caller supplies.
 */
package com.selmeto.verticaldisplayapplication.utils

import android.content.Context
import android.content.SharedPreferences

class PreferenceManager(context: Context) {
    private var mContext: Context
    private var preferences: SharedPreferences
    /**
     * One editor is created at construction and reused by every setter.
     */
    private var editor: SharedPreferences.Editor

    companion object {
        private const val PREF_NAME = "Vertical_Display_App"
        private const val MODE = Context.MODE_PRIVATE

        const val IS_FIRST_RUN = "is_first_run"
        const val PARAMETER_RANGES_DATA = "parameter_ranges_data"
        const val FCM_TOKEN = "fcm_token"
    }

    init {
        mContext = context
        preferences = mContext.getSharedPreferences(PREF_NAME, MODE)
        editor = preferences.edit()
    }


    fun setFirstRun(value: Boolean) {
        editor.putBoolean(IS_FIRST_RUN, value)
        // commit() writes synchronously, so the value is stored when the setter returns.
        editor.commit()
    }

    fun isFirstRun(): Boolean {
        // Defaults to true until setFirstRun stores a value.
        return preferences.getBoolean(IS_FIRST_RUN, true)
    }

    fun setStringPref(key: String, value: String?) {
        // A null value removes the key, after which getStringPref returns an empty string.
        editor.putString(key, value)
        editor.commit()
    }

    fun getStringPref(key: String?): String {
        // A missing key yields an empty string, and stored values come back trimmed, so " a "
        // reads as "a".
        return preferences.getString(key, "")!!.trim()
    }

    fun setBooleanPref(key: String, value: Boolean?) {
        // A null value is stored as false, which is also getBooleanPref's default for a missing
        // key.
        editor.putBoolean(key, value ?: false)
        editor.commit()
    }

    fun getBooleanPref(key: String): Boolean {
        return preferences.getBoolean(key, false)
    }

}
