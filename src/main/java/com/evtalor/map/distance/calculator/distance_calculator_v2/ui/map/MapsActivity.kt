/*
 * Shows a map where the user picks a single point and sends it back to the calling activity as
 * latitude and longitude strings with a place name. The point is kept in clickedLatlnt and can
 * come from a map tap, the my-location button, the first device location fix, a place search
 * result, typed "lat,lng" text, a manual-entry dialog, or intent extras when "isfrom" is "3". The
 * map arrives asynchronously, so map stays null until onMapReady and earlier location fixes are
 * dropped. Pressing rl_select, directly or after the save dialog, runs goForNewCalculation, which
 * sets RESULT_OK and finishes.
 */
package com.evtalor.map.distance.calculator.distance_calculator_v2.ui.map

import android.Manifest
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.EditText
import android.widget.Filter
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.net.PlacesClient
import com.evtalor.map.distance.calculator.R
import com.evtalor.map.distance.calculator.distance_calculator_v2.ui.BaseActivity
import com.evtalor.map.distance.calculator.distance_calculator_v2.utils.AppLocation
import com.evtalor.map.distance.calculator.kotlin.Utils.CommonMethods
import com.evtalor.map.distance.calculator.kotlin.Utils.Constants
import com.evtalor.map.distance.calculator.kotlin.Model.LocationInfo
import com.evtalor.map.distance.calculator.kotlin.UI.Dialogs.ChangeDistanceUnitDialog
import com.evtalor.map.distance.calculator.kotlin.UI.Dialogs.ManualLocationDialog
import com.evtalor.map.distance.calculator.kotlin.UI.Dialogs.SaveLocationDialog
import com.evtalor.map.distance.calculator.kotlin.Utils.SharedPrefsUtils
import com.evtalor.map.distance.calculator.kotlin.interfaces.Callback

import java.text.DecimalFormat

/**
 * The activity is its own map-ready callback and click listener, so one onClick handles every
 * registered view by its id.
 */
class MapsActivity : BaseActivity(), OnMapReadyCallback, View.OnClickListener {
    internal var auto_location: AutoCompleteTextView? = null
    private var tv_distance: TextView? = null
    private var tv_unit: TextView? = null
    internal var rl_select: RelativeLayout? = null
    private var distanceLayout: RelativeLayout? = null
    private var tvNext: TextView? = null
    private var locationName: String? = null
    private var rl_search: RelativeLayout? = null
    internal var appLocation: AppLocation? = null
    /**
     * The point that will be returned. It stays null until one of the sources sets it, and every
     * path that places a pin writes it here.
     */
    private var clickedLatlnt: LatLng? = null
    private var mMapFragment: SupportMapFragment? = null
    /**
     * Null until onMapReady runs. Handlers that touch it with !! assume the map has already
     * loaded.
     */
    internal var map: GoogleMap? = null
    /**
     * A meter count that setDistanceValuesinPrefUnit converts into whichever unit is saved in
     * preferences.
     */
    private var distance_in_meter = 0.0
    internal var placesClient: PlacesClient? = null
    internal var placesAdapter: GooglePlacesAutocompleteAdapter? = null
    /**
     * The list behind the search dropdown. GooglePlacesAutocompleteAdapter reads only this list,
     * not ArrayAdapter's own storage.
     */
    val resultList = ArrayList<LocationInfo>()
    /**
     * Empty means no name has been chosen yet, so goForNewCalculation falls back to the address of
     * the point.
     */
    internal var placeName = "";
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_maps)
        initViews()
    }

    /**
     * Asks for the map before attaching the location listener. This is why a fix can arrive while
     * map is still null.
     */
    fun initViews() {
        rl_select = findViewById(R.id.rl_select)
        rl_select!!.setOnClickListener(this)
        val ivBackk: ImageView = findViewById(R.id.imageBack)
        ivBackk.setOnClickListener(this)
        ivBackk.visibility = View.VISIBLE
        tvNext = findViewById(R.id.tv_next)
        val ivSavePosition: ImageView = findViewById(R.id.iv_save_position)
        ivSavePosition.visibility = View.VISIBLE

        distanceLayout = findViewById(R.id.distanceLayout)
        distanceLayout!!.setOnClickListener(this)


        tv_distance = findViewById(R.id.tv_distance)
        tv_unit = findViewById(R.id.tv_unit)
        tv_unit!!.setOnClickListener(this)

        // The cast allows null, but the !! that follows throws if the layout has no map fragment.
        mMapFragment = supportFragmentManager.findFragmentById(R.id.map) as SupportMapFragment?
        mMapFragment!!.getMapAsync(this)

        rl_search = findViewById(R.id.rl_search)

        auto_location = findViewById(R.id.auto_location);
        // Must run after auto_location is assigned, because searchLocations attaches its adapter
        // and listeners to it.
        searchLocations()

        appLocation = AppLocation(this)
        appLocation!!.setListener(object : AppLocation.OnLocationUpdateListener {
            override fun onLatestLocation(latLng: LatLng) {
                // a fix before the map is ready waits for the next one
                if (map == null) return
                // Updates stop after the first fix that is used, so the camera moves and a pin
                // drops only once instead of following the device.
                appLocation!!.stopLocationUpdates()
                map!!.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 9f))
                clickedLatlnt = latLng
                map!!.addMarker(MarkerOptions().position(latLng))
            }

            override fun onLocationFailed() {
            }
        })
        // When "isfrom" is "3", the caller supplies the point and onMapReady shows it, so the
        // device location is not requested.
        if (intent.getStringExtra("isfrom") != "3") startLocationUpdate()
    }


    /**
     * If GPS is off, a prompt is shown instead. Its callback checks GPS again because the user may
     * come back without turning it on, and updates start only if it is now on.
     */
    private fun startLocationUpdate() {
        if (!CommonMethods.isGpsEnabled(mContext)) {
            CommonMethods.showDialogEnableGps(mContext, callback = object : Callback<Void> {
                override fun call(v: Void?) {
                    if (CommonMethods.isGpsEnabled(mContext)) appLocation!!.startLocationUpdates()
                }
            })
        } else {
            appLocation!!.startLocationUpdates()
        }
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.distanceLayout, R.id.tv_unit -> {
                val dialog = ChangeDistanceUnitDialog(mContext)
                dialog.setListener {
                    setDistanceValuesinPrefUnit()
                }
                dialog.show()
            }

            R.id.imageBack -> {
                // Handle back press or navigate back to the previous screen
                finish()
            }


            R.id.ivShareLocation -> shareLoc()


            // Saving needs a point. The folder id defaults to -1 when the extra is missing. After
            // a save, the typed name is kept and rl_select is clicked in code, so saving also
            // returns the result and closes the screen.
            R.id.iv_save_position -> if (clickedLatlnt != null) {
                val dialog = SaveLocationDialog(this, clickedLatlnt!!, intent.getLongExtra("folderID", -1))
                dialog.setListener(object : SaveLocationDialog.LocationSaved {
                    override fun onLocationSaved(name: String) {
                        placeName = name
                        rl_select!!.performClick()

                    }
                })
                dialog.show();
            } else {
                toast(getString(R.string.tab_to_insert_pin))
            }

            // The dialog hands back text. Double.valueOf turns it into numbers and throws if
            // either part is not numeric. The map is cleared first so only the new pin remains.
            R.id.rl_manualLocation -> {
                val dialog = ManualLocationDialog(mContext)
                dialog.setListener(object : ManualLocationDialog.LocationUpdate {
                    override fun updateLocation(lat: String, lng: String) {
                        map!!.clear()
                        clickedLatlnt =
                            LatLng(java.lang.Double.valueOf(lat), java.lang.Double.valueOf(lng))
                        map!!.animateCamera(CameraUpdateFactory.newLatLngZoom(clickedLatlnt, 10f))
                        map!!.addMarker(MarkerOptions().position(clickedLatlnt!!))

                    }
                })
                dialog.show()
            }

            // Confirms the selection. With no point chosen yet, the user is only told to tap the
            // map.
            R.id.rl_select ->
                if (clickedLatlnt != null) {
                    goForNewCalculation()
                } else {
                    Toast.makeText(
                        mContext, getString(R.string.tab_to_insert_pin),
                        Toast.LENGTH_SHORT
                    )
                        .show()
                }

        }
    }

    private fun goForNewCalculation() {
        // a name typed in the save dialog stays; otherwise the point's address names it
        if (placeName.isEmpty()) placeName = CommonMethods.getAdressFromLatlng(
            this,
            clickedLatlnt!!
        )


        // Coordinates go back as strings, for example latitude 12.5 becomes "12.5", so the
        // receiver has to parse them again.
        val returnIntent = Intent()
        // Add any data you want to pass back in the returnIntent
        returnIntent.putExtra("lat", clickedLatlnt!!.latitude.toString())
        returnIntent.putExtra("lng", clickedLatlnt!!.longitude.toString())
        returnIntent.putExtra("place_name", placeName)

        // Set the result to indicate success and include the returnIntent
        setResult(RESULT_OK, returnIntent)

        // Finish the activity to return to the first activity
        finish()
    }

    /**
     * Called once the map loads, and called again when a location permission grant calls
     * getMapAsync. Each run registers the listeners again.
     */
    override fun onMapReady(googleMap: GoogleMap) {

        map = googleMap
        map!!.uiSettings.isCompassEnabled = false
        map!!.uiSettings.isMapToolbarEnabled = false
        // Only a warning is shown here. The map still loads, and tiles may be missing.
        if (!CommonMethods.isConnected(mContext)) {
            val toast = Toast.makeText(
                mContext,
                getString(R.string.internet_not_good_map_may_not_load_properly),
                Toast.LENGTH_LONG
            )
            toast.setGravity(Gravity.CENTER, 0, 0)
            // Text toasts may have no custom view on newer platforms
            val v = toast.view?.findViewById<TextView>(android.R.id.message)
            v?.gravity = Gravity.CENTER
            toast.show()
        }
        CommonMethods.setMapType(googleMap, mContext)

        // Each tap clears every marker before adding the new one, so at most one pin is on the map
        // and clickedLatlnt always matches it.
        map!!.setOnMapClickListener { latLng ->
            map!!.clear()
            map!!.addMarker(
                MarkerOptions()
                    .position(
                        LatLng(
                            latLng.latitude,
                            latLng.longitude
                        )
                    )
            )
            clickedLatlnt = latLng
        }


        // May start a permission request. In that case my-location stays off until the grant
        // reaches onRequestPermissionsResult, which asks for the map again so this check runs a
        // second time.
        if (checkPermissions(Manifest.permission.ACCESS_FINE_LOCATION)) {
            map!!.isMyLocationEnabled = true
        }

        // Set a click listener for the MyLocation button
        map!!.setOnMyLocationButtonClickListener {
            // The map is cleared even when no location is known. In that case no pin is left, but
            // clickedLatlnt keeps its earlier value.
            map!!.clear()
            // Get the current location when MyLocation button is clicked
            val location: Location? = map!!.myLocation
            if (location != null) {
                // Get the latitude and longitude from the location
                clickedLatlnt = LatLng(location.latitude, location.longitude)

                // Add a marker at the clicked location
                map!!.addMarker(MarkerOptions().position(clickedLatlnt!!))
            } else {
                Toast.makeText(mContext, getString(R.string.internet_not_connected), Toast.LENGTH_SHORT)
                    .show()
            }

            // Return false to allow the default behavior (e.g., centering the map)
            // Return true if you want to consume the event and prevent default behavior
            false
        }
        if (intent.getStringExtra("isfrom") == "3") {
            clickedLatlnt = LatLng(intent.getStringExtra("lat")!!.toDouble(), intent.getStringExtra("lng")!!.toDouble())
            map!!.addMarker(MarkerOptions().position(clickedLatlnt!!).title(intent.getStringExtra("place_name")))
            map!!.moveCamera(CameraUpdateFactory.newLatLngZoom(clickedLatlnt, 10f))
        }
    }

    /**
     * There are three outcomes. If shouldRequest is false, a denial toast is shown and the result
     * is false. If checkRequest passes, the result is true. Otherwise a request is started and the
     * result is false for now, with the answer arriving later in onRequestPermissionsResult.
     */
    private fun checkPermissions(accessFineLocation: String): Boolean {
        val shouldRequestPermission =
            CommonMethods.shouldRequest(
                this, accessFineLocation
            )
        var isAllPermissionAllowed = false
        if (shouldRequestPermission) {
            if (CommonMethods.checkRequest(
                    this, accessFineLocation
                )
            ) {
                isAllPermissionAllowed = true
                Log.d(accessFineLocation, "checkPermissions: already granted")
            } else {
                CommonMethods.requestPermissions(
                    this, accessFineLocation, Constants.MY_PERMISSIONS_REQUEST_LOCATION_CODE
                )
            }
        } else {
            Toast.makeText(
                this,
                getString(R.string.you_denied_location_permissions),
                Toast.LENGTH_SHORT
            ).show()
        }
        return isAllPermissionAllowed
    }

    /**
     * Only the location request code is handled. A grant restarts location updates and asks for
     * the map again, so my-location can be turned on.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>, grantResults: IntArray
    ) {
        when (requestCode) {
            Constants.MY_PERMISSIONS_REQUEST_LOCATION_CODE -> {
                if (grantResults.isNotEmpty()
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED
                ) {
                    startLocationUpdate()
                    mMapFragment!!.getMapAsync(this)
                }
            }
        }
    }

    /**
     * Finishes without calling setResult, so the caller gets the default cancelled result and no
     * coordinates.
     */
    override fun onBackPressed() {
        finish()
    }

    /**
     * Reads the saved unit, with kilometers as the default, and formats with at most two decimals.
     * For 1500 m: km is 1500 × 0.001 = 1.5, miles is 1500 × 0.000621371 = 0.932 shown as 0.93, and
     * feet is 1500 × 3.28084 = 4921.26. Any other unit value leaves both text views unchanged.
     */
    private fun setDistanceValuesinPrefUnit() {
        val distanceUnit = SharedPrefsUtils.getIntegerPreference(
            mContext, "DISTANCE_UNIT", Constants.KILOMETER_UNIT
        )
        if (distanceUnit == Constants.KILOMETER_UNIT) {

            tv_distance!!.text = DecimalFormat("##.##").format(distance_in_meter * 0.001)
            tv_unit!!.text = getString(R.string.id_km_unit)
        } else if (distanceUnit == Constants.METER_UNIT) {
            tv_distance!!.text = DecimalFormat("##.##").format(distance_in_meter)
            tv_unit!!.text = getString(R.string.id_meter_unit)
        } else if (distanceUnit == Constants.MILE_UNIT) {
            tv_distance!!.text = DecimalFormat("##.##").format(distance_in_meter * 0.000621371)
            tv_unit!!.text = getString(R.string.id_mile_unit)
        } else if (distanceUnit == Constants.FEET_UNIT) {
            tv_distance!!.text = DecimalFormat("##.##").format(distance_in_meter * 3.28084)
            tv_unit!!.text = getString(R.string.id_ft_unit)
        }
    }


    /**
     * Sets up the Places client and the dropdown, then wires up two ways to search: choosing a
     * suggestion geocodes its description, and pressing done parses the text as "lat,lng".
     */
    fun searchLocations() {

        // Initialize Places.
        Places.initialize(getApplicationContext(), getString(R.string.map_ruler_map_api_key));
        // Create a new Places client instance.
        placesClient = Places.createClient(this);
        placesAdapter = GooglePlacesAutocompleteAdapter(this, R.layout.search_location_row)
        auto_location!!.setAdapter(placesAdapter)

        auto_location!!.setOnItemClickListener(object : AdapterView.OnItemClickListener {
            override fun onItemClick(
                parent: AdapterView<*>?, view: View?, position: Int,
                id: Long
            ) {
                Log.e("clickedItem", "onItemSelected: $position")
                CommonMethods.hideKeyboard(mContext)
                // If geocoding finds nothing, clickedLatlnt becomes null. This drops any earlier
                // selection even though the old pin stays on the map.
                val resultInfo = parent!!.getItemAtPosition(position) as LocationInfo
                auto_location!!.setText(resultInfo.csDescription)
                clickedLatlnt = CommonMethods.getLatLngFromAddress(
                    mContext,
                    resultInfo.csDescription
                )
                if (clickedLatlnt != null) {
                    map!!.animateCamera(
                        CameraUpdateFactory.newLatLngZoom(
                            clickedLatlnt,
                            10f
                        )
                    )

                    locationName = CommonMethods.getLocationNameFromLatLng(
                        mContext, clickedLatlnt!!.latitude, clickedLatlnt!!.longitude
                    )

                    map!!.clear() //clear all other markers
                    map!!.addMarker(MarkerOptions().position(clickedLatlnt!!).title(locationName))
                }
            }
        })

        auto_location!!.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {

                // validateLatLng sets clickedLatlnt only when it succeeds, so on failure the
                // camera and pins stay as they were.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    if (validateLatLng(auto_location!!)) {
                        map!!.animateCamera(
                            CameraUpdateFactory.newLatLngZoom(
                                clickedLatlnt,
                                10f
                            )
                        )
                        locationName = CommonMethods.getLocationNameFromLatLng(
                            mContext, clickedLatlnt!!.latitude, clickedLatlnt!!.longitude
                        )
                        map!!.clear() //clear all other markers
                        map!!.addMarker(MarkerOptions().position(clickedLatlnt!!).title(locationName))
                    }
                    // Makes the adapter drop its current rows once the user submits typed
                    // coordinates.
                    if (placesAdapter != null) {
                        placesAdapter!!.notifyDataSetInvalidated()
                    }
                }
                // Returning false leaves the editor action to the default handling.
                return false
            }
        })
    }

    /**
     * Accepts exactly two comma-separated numbers that isValidLatLng allows. For example,
     * "12.5,77.3" sets the point. "12.5" and "1,2,3" give one and three parts and fail. "12.5,"
     * loses its empty trailing part to dropLastWhile and fails as a single part.
     */
    private fun validateLatLng(editLatlng: EditText): Boolean {

        val rawInput = editLatlng.getText().toString()
        val pair = rawInput.split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        if (pair.size != 2) {
            return false
        }
        if (!CommonMethods.isDouble(
                pair[0]
            ) || !CommonMethods.isDouble(pair[1])
        ) {
            return false
        }
        if (!CommonMethods.isValidLatLng(
                pair[0].toDouble(), pair[1].toDouble()
            )
        ) {
            return false
        }
        clickedLatlnt = LatLng(pair[0].toDouble(), pair[1].toDouble())
        return true
    }

    /**
     * Builds plain-text message lines: the name, the coordinates, a Google Maps link built from
     * "lat,lng", and a Play Store link using the package name. locationName is set only by the two
     * search paths, so it may still hold an earlier search or be null, and string concatenation
     * prints null as "null".
     */
    fun shareLoc() {
        val latLngText = clickedLatlnt!!.latitude.toString() + "," + clickedLatlnt!!.longitude
        val sharingIntent = Intent(Intent.ACTION_SEND)
        sharingIntent.type = "text/plain"
        sharingIntent.putExtra(
            Intent.EXTRA_SUBJECT,
            ""
        )
        sharingIntent.putExtra(
            Intent.EXTRA_TEXT,
            getString(R.string.location_name) + ": " + locationName + "\n" +
                    getString(R.string.location) + " " + clickedLatlnt!!.latitude + " , " + clickedLatlnt!!.longitude + "\n" +
                    " \n http://maps.google.com/maps?q=loc:" + latLngText + "\n \n" + getString(R.string.shared_via) + " " + getString(
                R.string.app_name
            ) + "\n\n" + " https://play.google.com/store/apps/details?id=" + packageName
        )

        // With no app able to take the share intent, the failure is caught and only a toast is
        // shown.
        try {
            startActivity(
                Intent.createChooser(
                    sharingIntent, getString(R.string.shared_via)
                )
            )
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(mContext, "no_way_to_share", Toast.LENGTH_LONG).show()
        }
    }

    /**
     * Overrides count, item and view so the dropdown reads resultList. getItem returns null for an
     * index past the end. getView inflates a new row each time without using convertView.
     * Filtering is handed to PlacesAutocompleteFilter, which receives both the adapter and the
     * activity.
     */
    inner class GooglePlacesAutocompleteAdapter(
        context: Context, textViewResourceId: Int
    ) : ArrayAdapter<LocationInfo?>(context, textViewResourceId) {
        override fun getCount(): Int {
            return resultList.size
        }

        override fun getItem(index: Int): LocationInfo? {
            return if (index < resultList.size) resultList.get(index) else null
        }

        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            val row = LayoutInflater.from(context).inflate(
                R.layout.search_location_row, parent, false
            )
            val tv = row.findViewById<TextView>(R.id.location_description)
            var value: LocationInfo? = null
            if (resultList.size > position) {
                value = resultList[position]
            }
            if (value != null) {
                tv.text = value.csDescription
            }
            return row
        }

        /**
         * Returns a new filter on every call, built from this adapter and the outer activity.
         */
        override fun getFilter(): Filter {
            return PlacesAutocompleteFilter(this, this@MapsActivity)
        }
    }
}
