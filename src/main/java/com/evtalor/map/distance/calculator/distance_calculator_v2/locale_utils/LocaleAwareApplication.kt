package com.evtalor.map.distance.calculator.distance_calculator_v2.locale_utils

import android.app.Application

abstract class LocaleAwareApplication : Application()
