/*
 * Applies the saved language choice to the default locale and this activity's resources, shows the
 * product name, and then opens the dashboard and closes itself. The locale is built from a stored
 * language code and country, and each has a fallback for when nothing was saved.
 */
package com.evtalor.map.distance.calculator.distance_calculator_v2.ui.splash

import android.content.res.Configuration
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.evtalor.map.distance.calculator.R
import com.evtalor.map.distance.calculator.distance_calculator_v2.ui.dashboard.DashboardActivity
import com.evtalor.map.distance.calculator.kotlin.Utils.CommonMethods
import com.evtalor.map.distance.calculator.kotlin.Utils.SharedPrefsUtils
import java.util.Locale

class SplashActivity : AppCompatActivity() {
    val TAG: String = "SplashActivity"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash_v2)


        // Falls back to "en" when no language was saved; the country falls back to the English
        // locale's country.
        val languageCode = SharedPrefsUtils.getStringPreference(
            this@SplashActivity,
            "selectedLanguageCode",
            "en"
        )
        val languageCountry = SharedPrefsUtils.getStringPreference(
            this@SplashActivity,
            "selectedLanguageCountry",
            Locale.ENGLISH.country
        )
        val locale = Locale(languageCode, languageCountry)
        // The locale is set as the JVM default and on the resources' configuration, so later
        // getString lookups resolve in the chosen language.
        Locale.setDefault(locale)
        val configuration: Configuration = resources.configuration
        configuration.setLocale(locale)
        resources.updateConfiguration(configuration, resources.displayMetrics)

        val tvProductName = findViewById<TextView>(R.id.tvProductEvtalor)
        tvProductName.visibility = View.VISIBLE
        // The post delays navigation by 10 ms, until after onCreate returns. finish() takes the
        // splash off the back stack, so Back does not return to it.
        Handler().postDelayed({
            CommonMethods.OpenActivityNext(this, this@SplashActivity, DashboardActivity::class.java)
            finish()
        }, 10)
    }

}
