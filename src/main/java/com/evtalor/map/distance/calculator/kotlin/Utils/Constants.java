/*
 * Shared constant values that the app's classes pull in by static import: permission request
 * codes, parts of the Places and Geocoding request URLs, distance unit codes, intent extra keys,
 * preference keys and ad unit ids. Only the string and int values matter to readers and writers,
 * so both sides must use the same constant.
 */
package com.evtalor.map.distance.calculator.kotlin.Utils;

public interface Constants {

    /**
     * Permission results are routed by switching on these codes, so each must stay distinct.
     */
    int MY_PERMISSIONS_REQUEST_LOCATION_CODE = 1001;
    int MY_PERMISSIONS_REQUEST_STORAGE_CODE = 1002;
    String TYPE_AUTOCOMPLETE = "/autocomplete";
    String OUT_JSON = "/json";
    String PLACES_API_BASE = "https://maps.googleapis.com/maps/api/place";
    String GEOCODE_API_BASE = "https://maps.googleapis.com/maps/api/geocode";
    String DISTANCE_IN_METERS = "distance";
    String DISTANCE_UNIT = "DISTANCE_UNIT";
    int DEFAULT_VALUE_FOR_CALCULATE_FRAGEMENT = 0;
    int DEFAULT_VALUE_FOR_SAVED_LOCATION_FRAGEMENT = 1;
    int DEFAULT_VALUE_FOR_HISTORY_FRAGEMENT = 2;


    String KEY_FOLDER = "folder";
    String FOLDER_ID = "folderID";


    String HISTORY = "history";
    String HISTORY_FRAGMENT = "historyFragment";


    /**
     * Integer codes for the selectable distance units.
     */
    int KILOMETER_UNIT = 1;
    int METER_UNIT = 2;
    int MILE_UNIT = 3;
    int FEET_UNIT = 4;

    // saved Location constants
    String FROM_TARGET_FORR_ORIGN = "fromTargetForOrign";
    String FROM_TARGET_FORR_SINGLE_TARGET = "fromTargetForSingleTarget";


    /**
     * The map picker's reply extras, which TargetFragment reads in onActivityResult.
     */
    String LAT = "lat";
    String LNG = "lng";
    String PLACE_NAME = "place_name";

    /**
     * Values for the ID_IS_FROM extra. TargetFragment sends ONE to open MapsActivity as a picker
     * and Two to open it with both points.
     */
    String ONE = "1";
    String Two = "2";
    String Three = "3";
    String Four = "4";
    // INTENT ID
    String ORIGN = "ORIGN";
    String TARGET = "TARGET";
    String IS_FOR_RESULT = "isForResult";
    String SAVED_LOCATION_SELECTED = "SAVED_LOCATION_SELECTED";
    String RECEIVED_FROM = "RECEIVED_FROM";
    String STARTED_FROM = "STARTED_FROM";
    String ID_IS_FROM = "isfrom";
    String ID_SUB_IS_FROM = "subIsFrom";
    String ORIGN_LAT = "orignLat";
    String ORIGN_LNG = "orignLng";
    String TARGET_LAT = "targetLat";
    String TARGET_LNG = "targetLng";
    /**
     * The stored key text differs from the constant name, so code must go through the constant
     * rather than retyping the key.
     */
    String ORIGN_PLACE_NAME = "orgnPlaceName";
    String TARGET_PLACE_NAME = "targetPlaceName";
    String ID_MAIN_SCREEN = "main_screen";


    // Ads and in-app product
    String id_banner_add = "YOUR_ADMOB_BANNER_AD_UNIT_ID";
    String id_full_screen_add = "YOUR_ADMOB_INTERSTITIAL_AD_UNIT_ID";
    String id_add_app = "YOUR_ADMOB_APP_ID";

    /**
     * The preference key under which SharedPrefsUtils stores the ads-purchased flag.
     */
    String KEY_ADS_DISABE = "isAdsDisable";
    String DISABLE_ADS_PRODUCT_ID = "disable_ad";
    String ID_MAP_MODE = "map_mode";
    String ID_LANG_CODE = "LANGUAGE_CODE";


    String DATA_COMING_FROM = "DATA_COMING_FROM";
}
