package com.evtalor.map.distance.calculator.distance_calculator_v2.ui.saved_locations

import android.content.ComponentCallbacks
import mvvm.viewmodel.SavedLocationsActivityViewModel
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

// Resolves the activity's view model from Koin's root scope on demand.
internal class SavedLocationsActivitySpecialInlinedInjectClosure(
    private val componentCallbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> SavedLocationsActivityViewModel {
    override fun invoke(): SavedLocationsActivityViewModel {
        return componentCallbacks.getKoin().get(SavedLocationsActivityViewModel::class, qualifier, parameters)
    }
}
