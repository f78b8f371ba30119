/*
 * Shared string keys, request codes and path-type values, held in a companion object so callers
 * use AppConstants.NAME without an instance. The three request codes are distinct (1001, 1002,
 * 1003), so results for these requests can be told apart. The path-type values are strings, not
 * integers, so they must be compared as strings.
 */
package com.evtalor.map.distance.calculator.distance_calculator_v2.utils

interface AppConstants {
    companion object {

        // Keys
        const val KEY_SELECTED_PATHS_LIST = "selectedPathsList"
        const val KEY_PATHS_LIST = "pathsList"
        const val KEY_ORIGN_PLACE = "oringPlace"
        const val MY_LOCATION_REQ_CODE: Int = 1001
        const val MY_POLYLINE_MAPS_SCREEN_REQ_CODE: Int = 1002
        const val MY_LOCATION_FROM_SAVEDlOC_REQ_CODE: Int = 1003
        /**
         * The key and its three possible values below are all Strings: "0", "1" and "2".
         */
        const val pathType = "pathType"
        const val pathTypeWeb = "0"
        const val pathTypeVertex = "1"
        const val pathTypeSingle = "2"
        const val HISTORY_SCREEN = "historyScreen"
        const val TARGET_SCREEN = "targetScreen"
        const val IS_FROM = "isFrom"
        const val SELECTEABLE = "selectAble"
        const val DISTANCE_BOARD_MARKER = "distanceMarler"
        const val KEY_SELECTED_LANG_CODE = "selectedLanguageCode"
        const val KEY_SELECTED_LANG_COUNTRY = "selectedLanguageCountry"
        const val selectedPlace = "selectedPlace"
        const val selectedList = "selectedList"
    }
}
