/*
 * Gives a screen the repository calls it needs: listing top-level places or the places in one
 * folder, updating or deleting a place, and reading the ad-purchase flag; each member forwards
 * directly.
 */
package mvvm.viewmodel

import androidx.lifecycle.ViewModel
import com.evtalor.map.distance.calculator.kotlin.Model.Place
import mvvm.data.DataRepository

class FolderLocationsActivityViewModel(private var dataRepository: DataRepository) : ViewModel() {

    fun getIsAdPurshased() = dataRepository.getIsAdPurshased()
    val allOuterSavedPlaces get() = dataRepository.allOuterSavedPlaces
    fun getSavedPlacesByFolderId(folderId: Long) = dataRepository.getSavedPlacesByFolderId(folderId)
    fun deletePlaceRecord(place: Place) = dataRepository.deletePlaceRecord(place)
    fun updatePlace(place: Place) = dataRepository.updatePlace(place)

}
