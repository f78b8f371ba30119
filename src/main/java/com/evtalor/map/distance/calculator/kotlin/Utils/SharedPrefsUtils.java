/*
 * Static helpers for reading and writing single values in the app's default SharedPreferences.
 * Each getter returns defValue when the preferences object is null or the key is absent. Each
 * setter writes one value with commit, which is synchronous and reports whether the write
 * succeeded, and returns false when no preferences object is available. The purchase flag is a
 * boolean stored under KEY_ADS_DISABE, and both boolean helpers log every read and write.
 */
package com.evtalor.map.distance.calculator.kotlin.Utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import androidx.preference.PreferenceManager;

public class SharedPrefsUtils {

    public static String getStringPreference(Context context, String key, String defValue) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        if (preferences != null) {
            return preferences.getString(key, defValue);
        } else {
            return defValue;
        }
    }

    public static boolean setStringPreference(Context context, String key, String value) {

        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(context);
        // Only the string setter rejects a null or empty key; the int and boolean setters pass any
        // key through.
        if (sharedPref != null && (!TextUtils.isEmpty(key))) {
            SharedPreferences.Editor editor = sharedPref.edit();
            editor.putString(key, value);
            return editor.commit();

        } else
            return false;
    }

    public static int getIntegerPreference(Context context, String key, int defValue) {
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(context);
        if (sharedPref != null) {
            // If the value stored under this key is not an int, SharedPreferences throws
            // ClassCastException instead of returning defValue.
            return sharedPref.getInt(key, defValue);
        } else {
            return defValue;
        }
    }

    public static boolean setIntegerPreference(Context context, String key, int value) {
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(context);

        if (sharedPref != null) {
            SharedPreferences.Editor editor = sharedPref.edit();
            editor.putInt(key, value);
            return editor.commit();

        } else
            return false;
    }

    public static boolean getBooleanPreference(Context context, String key, boolean defValue) {
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(context);
        boolean value = defValue;
        if (sharedPref != null) {
            value = sharedPref.getBoolean(key, defValue);
        }

        // The log line comes after the fallback, so it shows the value actually returned.
        Log.d("mLogs", "getBooleanPreference: key=  " + key + " value = " + value);
        return value;
    }

    public static boolean setBooleanPreference(Context context, String key, boolean value) {
        Log.d("mLogs", "setBooleanPreference: key=  " + key + " value = " + value);
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(context);
        if (sharedPref != null) {
            SharedPreferences.Editor editor = sharedPref.edit();
            editor.putBoolean(key, value);
            return editor.commit();
        } else
            return false;
    }

    /**
     * The same preference key serves both the setter and the getter, so the flag survives
     * restarts.
     */
    public static void setAppPurchased(Context context, boolean isPurchased) {
        setBooleanPreference(context, Constants.KEY_ADS_DISABE, isPurchased);
    }

    public static boolean getAppPurchased(Context context, boolean defValue) {
        return getBooleanPreference(context, Constants.KEY_ADS_DISABE, defValue);
    }


}
