package com.torletor.justfriends.utils

import android.content.Context

/**
 * Reads and writes the app's preferences. getData picks the getter from the type of the default,
 * so callers cast the result to that same type.
 */
class SharedPreferenceUtility {

    private fun preferences(context: Context) =
        context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE)

    fun getData(context: Context, key: String, defaultValue: Any): Any {
        val preferences = preferences(context)
        return when (defaultValue) {
            is String -> preferences.getString(key, defaultValue) ?: defaultValue
            is Boolean -> preferences.getBoolean(key, defaultValue)
            is Int -> preferences.getInt(key, defaultValue)
            is Long -> preferences.getLong(key, defaultValue)
            is Float -> preferences.getFloat(key, defaultValue)
            // Any other default returns the stored value as it was saved.
            else -> preferences.all[key] ?: defaultValue
        }
    }

    fun setData(context: Context, key: String, value: Any) {
        val editor = preferences(context).edit()
        when (value) {
            is String -> editor.putString(key, value)
            is Boolean -> editor.putBoolean(key, value)
            is Int -> editor.putInt(key, value)
            is Long -> editor.putLong(key, value)
            is Float -> editor.putFloat(key, value)
            else -> editor.putString(key, value.toString())
        }
        editor.apply()
    }

    companion object {
        private const val PREFERENCE_NAME = "just_friends_preferences"
    }
}
