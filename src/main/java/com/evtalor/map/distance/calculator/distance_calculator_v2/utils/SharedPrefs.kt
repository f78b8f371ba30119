/*
 * Typed get and set helpers over the app's default SharedPreferences. Each setter except the JSON
 * one writes with commit(), which writes synchronously and returns whether it succeeded.
 * clearPreference uses apply() instead, so it returns nothing and finishes in the background.
 * Doubles have no native preference type, so they are stored and read back as strings.
 */
package com.evtalor.map.distance.calculator.distance_calculator_v2.utils

import android.content.Context
import android.content.SharedPreferences
import android.text.TextUtils
import androidx.preference.PreferenceManager
import org.json.JSONObject

class SharedPrefs(val context: Context) {
    val preferences: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
    /**
     * A var, so the key used by the two ad-purchase methods can be changed at runtime.
     */
    var KEY_ADS_DISABE = "isAdsDisable"

    fun getStringPreference(key: String, defaultValue: String): String {
        // Turns a null from getString into "", so callers always get a non-null String.
        return preferences.getString(key, defaultValue) ?: ""
    }


    fun setStringPreference(key: String, value: String): Boolean {
        // Rejects a null-free but empty key with false and writes nothing.
        if (!TextUtils.isEmpty(key)) {
            val editor = preferences.edit()
            editor.putString(key, value)
            return editor.commit()
        }
        return false
    }

    /** Clear All Preference **/
    fun clearPreference() {
        val editor = preferences.edit()
        editor.clear()
        editor.apply()
    }

    /** Float Data Getter And Setter **/
    fun getFloatPreference(key: String, defaultValue: Float): Float {
        return preferences.getFloat(key, defaultValue)
    }

    fun setFloatPreference(key: String, value: Float): Boolean {
        val editor = preferences.edit()
        editor.putFloat(key, value)
        return editor.commit()
    }

    /** Long Data Getter And Setter **/
    fun getLongPreference(key: String, defaultValue: Long): Long {
        return preferences.getLong(key, defaultValue)
    }


    fun setLongPreference(key: String, value: Long): Boolean {
        val editor = preferences.edit()
        editor.putLong(key, value)
        return editor.commit()
    }

    fun getIntegerPreference(key: String, defaultValue: Int): Int {
        return preferences.getInt(key, defaultValue)
    }

    fun setIntegerPreference(key: String, value: Int): Boolean {
        return preferences.edit().putInt(key, value).commit()
    }

    fun getBooleanPreference(key: String, defaultValue: Boolean): Boolean {
        return preferences.getBoolean(key, defaultValue)
    }


    fun setBooleanPreference(key: String, value: Boolean): Boolean {
        val editor = preferences.edit()
        editor.putBoolean(key, value)
        return editor.commit()
    }

    fun getDoublePreference(key: String, defaultValue: Double): Double {
        return preferences.getString(key, "" + defaultValue)!!.toDouble()
    }


    fun setDoublePreference(key: String, value: Double): Boolean {
        val editor = preferences.edit()
        // "" + 1.5 stores "1.5", which getDoublePreference parses back.
        editor.putString(key, "" + value)
        return editor.commit()
    }

    fun setIsAdPurshased(isAdPurchased: Boolean): Boolean {
        return setBooleanPreference(KEY_ADS_DISABE, isAdPurchased)
    }

    fun getIsAdPurshased(): Boolean {
        // Defaults to false, so an install that never stored the flag counts as not purchased.
        return preferences.getBoolean(KEY_ADS_DISABE,false)
    }

    fun setJsonPreference(key: String, jsonObjectValue: JSONObject): Boolean {
        return false
    }


}
