package com.evtalor.map.distance.calculator.distance_calculator_v2.ui.map

internal object PolyLinesMapActivityOnMapReadyTempNameClosure2x1 : Runnable {
    // Intentionally does nothing.
    override fun run() {
    }
}
