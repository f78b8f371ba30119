/*
 * Gives the app one entry point to two stores: settings go through SharedPrefs, and saved places
 * and folders go through DatabaseHandler. Most members forward a call unchanged. The locale
 * members split a Locale into two string settings and rebuild it, and the map-mode and
 * distance-unit methods fix the setting keys. No state is held here, so each read reflects the
 * stores at call time.
 */
package mvvm.data

import com.evtalor.map.distance.calculator.distance_calculator_v2.ui.saved_locations.FolderLocationModel
import com.evtalor.map.distance.calculator.distance_calculator_v2.ui.saved_locations.PlaceFolder
import com.evtalor.map.distance.calculator.distance_calculator_v2.utils.SharedPrefs
import com.evtalor.map.distance.calculator.kotlin.Model.Place
import com.evtalor.map.distance.calculator.kotlin.db.DatabaseHandler
import java.util.Locale

class DataRepository(
    val sharedPrefs: SharedPrefs,
    val db: DatabaseHandler
) {
    fun getStringPreference(key: String, defaultValue: String) = sharedPrefs.getStringPreference(key, defaultValue)
    fun getIntegerPreference(key: String, defaultValue: Int) = sharedPrefs.getIntegerPreference(key, defaultValue)
    fun getIsAdPurshased() = sharedPrefs.getIsAdPurshased()
    fun setIsAdPurshased(isAdPurchased:Boolean) = sharedPrefs.setIsAdPurshased(isAdPurchased)
    fun setIntegerPreference(key: String, value: Int) = sharedPrefs.setIntegerPreference(key, value)

    /**
     * Rebuilt on every read from two stored strings. With nothing saved, it falls back to language
     * "en" and the country of Locale.ENGLISH.
     */
    val selectedLocale : Locale
        get() {
            val code = sharedPrefs.getStringPreference(
                "selectedLanguageCode",
                "en"
            )
            val country = sharedPrefs.getStringPreference(
                "selectedLanguageCountry",
                Locale.ENGLISH.country
            )
            return Locale(code, country)
        }
    /**
     * Writes the same two keys that the selectedLocale getter reads, so the next read gives back
     * this locale's language and country.
     */
    fun setSelectedLocale(locale: Locale) {
        sharedPrefs.setStringPreference(
            "selectedLanguageCode",
            locale.language
        )
        sharedPrefs.setStringPreference(
            "selectedLanguageCountry",
            locale.country
        )
    }
    val allOuterSavedPlaces: List<Place> get() = db.allOuterSavedPlaces
    val placesFolderList: List<PlaceFolder> get() = db.placesFolderList
    fun getSavedPlacesByFolderId(folderID: Long): List<Place> = db.getSavedPlacesByFolderID(folderID)
    fun addPlace(place: Place) {db.addPlace(place)}
    fun updatePlace(place: Place) {db.updatePlace(place)}
    fun deletePlaceRecord(place: Place) {db.deletePlaceRecord(place)}
    fun updateFolder(placeFolder: PlaceFolder) {db.updateFolder(placeFolder)}
    fun deleteRecord(folderLocationModel: FolderLocationModel) {db.deleteRecord(folderLocationModel)}

    /**
     * Key under which setDistanceUnit stores its value.
     */
    val DISTANCE_UNIT = "DISTANCE_UNIT"
    fun setDistanceUnit(distanceUnit: Int) {
        sharedPrefs.setIntegerPreference(DISTANCE_UNIT, distanceUnit)
    }
    val ID_MAP_MODE = "map_mode"
    /**
     * Returns 1 when no map mode has been stored yet.
     */
    fun getMapType() = sharedPrefs.getIntegerPreference(ID_MAP_MODE,1)
    fun setMapModeType(mapMode: Int) {
        sharedPrefs.setIntegerPreference(ID_MAP_MODE, mapMode)
    }
    fun addFolder(placeFolder: PlaceFolder) {db.addFolder(placeFolder)}
    /**
     * Makes the same database call as updatePlace, so any parent-folder change must already be set
     * on the place passed in.
     */
    fun updatePlaceParentFolder(place: Place) {db.updatePlace(place)}

}
