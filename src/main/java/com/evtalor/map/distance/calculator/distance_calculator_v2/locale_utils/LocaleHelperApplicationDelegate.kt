package com.evtalor.map.distance.calculator.distance_calculator_v2.locale_utils

import android.content.Context
import android.content.res.Configuration
import com.evtalor.map.distance.calculator.kotlin.Utils.SharedPrefsUtils
import java.util.Locale

class LocaleHelperApplicationDelegate {

    // The context with the language chosen in the settings (saved as selectedLanguageCode / selectedLanguageCountry)
    fun attachBaseContext(base: Context): Context {
        val locale = Locale(
            SharedPrefsUtils.getStringPreference(base, "selectedLanguageCode", "en"),
            SharedPrefsUtils.getStringPreference(base, "selectedLanguageCountry", Locale.ENGLISH.country)
        )
        val configuration = Configuration(base.resources.configuration)
        configuration.setLocale(locale)
        return base.createConfigurationContext(configuration)
    }
}
