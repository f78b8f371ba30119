package com.evtalor.map.distance.calculator.distance_calculator_v2.locale_utils

import android.content.Context
import androidx.appcompat.app.AppCompatActivity

abstract class LocaleAwareCompatActivity : AppCompatActivity() {

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(LocaleHelperApplicationDelegate().attachBaseContext(newBase))
    }
}
