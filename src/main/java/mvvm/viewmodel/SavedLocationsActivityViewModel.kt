/*
 * Offers the same repository operations as SavedFoldersActivityViewModel: place and folder lists,
 * adding, updating and deleting places and folders, and the ad-purchase flag. Each member forwards
 * to DataRepository, so every result is read fresh from the stores.
 */
package mvvm.viewmodel

import androidx.lifecycle.ViewModel
import com.evtalor.map.distance.calculator.distance_calculator_v2.ui.saved_locations.FolderLocationModel
import com.evtalor.map.distance.calculator.distance_calculator_v2.ui.saved_locations.PlaceFolder
import com.evtalor.map.distance.calculator.kotlin.Model.Place
import mvvm.data.DataRepository

class SavedLocationsActivityViewModel(private var dataRepository: DataRepository) : ViewModel() {

    fun getIsAdPurshased() = dataRepository.getIsAdPurshased()
    val allOuterSavedPlaces get() = dataRepository.allOuterSavedPlaces
    val placesFolderList get() = dataRepository.placesFolderList
    fun getSavedPlacesByFolderId(folderId: Long) = dataRepository.getSavedPlacesByFolderId(folderId)
    fun deletePlaceRecord(place: Place) = dataRepository.deletePlaceRecord(place)
    fun updatePlace(place: Place) = dataRepository.updatePlace(place)
    /**
     * Duplicates getSavedPlacesByFolderId and treats timeStamp as the folder id.
     */
    fun getSavedPlacesByFolderID(timeStamp: Long) = dataRepository.getSavedPlacesByFolderId(timeStamp)
    fun updateFolder(placeFolder: PlaceFolder) = dataRepository.updateFolder(placeFolder)
    fun deleteRecord(folderLocationModel: FolderLocationModel) =dataRepository.deleteRecord(folderLocationModel)
    fun addFolder(placeFolder: PlaceFolder) = dataRepository.addFolder(placeFolder)
    fun addPlace(place: Place) = dataRepository.addPlace(place)
    /**
     * Ends in the same database place update as updatePlace, so the new parent folder must already
     * be set on the place.
     */
    fun updatePlaceParentFolder(place: Place) = dataRepository.updatePlaceParentFolder(place)

}
