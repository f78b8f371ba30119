package com.evtalor.map.distance.calculator.distance_calculator_v2.ui.saved_folder

import android.content.ComponentCallbacks

import mvvm.viewmodel.FolderLocationsActivityViewModel

import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class FolderLocationsActivitySpecialInlinedInjectClosure(
        private val callbacks: ComponentCallbacks,
        private val qualifier: Qualifier?,
        private val function: (() -> ParametersHolder)?
) : () -> FolderLocationsActivityViewModel {
    override fun invoke(): FolderLocationsActivityViewModel {
        return callbacks.getKoin().get(clazz
                = FolderLocationsActivityViewModel::class,
                qualifier = qualifier,
                parameters = function)
    }
}
