/*
 * Koin module that builds one shared SharedPrefs, DataRepository and DatabaseHandler and supplies
 * the three activity view models.
 */
package com.evtalor.map.distance.calculator.distance_calculator_v2.di

import android.content.Context
import com.evtalor.map.distance.calculator.distance_calculator_v2.utils.SharedPrefs
import com.evtalor.map.distance.calculator.kotlin.db.DatabaseHandler
import mvvm.data.DataRepository
import mvvm.viewmodel.FolderLocationsActivityViewModel
import mvvm.viewmodel.SavedFoldersActivityViewModel
import mvvm.viewmodel.SavedLocationsActivityViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val myModule = module {

    single { SharedPrefs(get<Context>()) }

    // Koin resolves both arguments by type when the repository is first requested, so its place
    // before DatabaseHandler causes no problem.
    single { DataRepository(get(), get()) }

    single { DatabaseHandler(get<Context>()) }

    // viewModel scopes each instance to its Android ViewModel owner rather than making it a
    // singleton.
    viewModel { FolderLocationsActivityViewModel(get()) }

    viewModel { SavedLocationsActivityViewModel(get()) }

    viewModel { SavedFoldersActivityViewModel(get()) }
}
