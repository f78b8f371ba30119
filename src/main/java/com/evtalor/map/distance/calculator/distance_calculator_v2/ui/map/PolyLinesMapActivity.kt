package com.evtalor.map.distance.calculator.distance_calculator_v2.ui.map

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.PolylineOptions
import com.evtalor.map.distance.calculator.R
import com.evtalor.map.distance.calculator.databinding.ActivityPolylineMapBinding
import com.evtalor.map.distance.calculator.databinding.InfoWindowBinding
import com.evtalor.map.distance.calculator.distance_calculator_v2.ui.BaseActivity
import com.evtalor.map.distance.calculator.distance_calculator_v2.ui.dashboard.DashboardActivity
import com.evtalor.map.distance.calculator.kotlin.Model.LocationsHistory
import com.evtalor.map.distance.calculator.kotlin.Model.Place
import com.evtalor.map.distance.calculator.kotlin.UI.Dialogs.ChangeDistanceUnitDialog
import com.evtalor.map.distance.calculator.kotlin.Utils.CommonMethods
import com.evtalor.map.distance.calculator.kotlin.Utils.Constants
import com.evtalor.map.distance.calculator.kotlin.Utils.SharedPrefsUtils
import com.evtalor.map.distance.calculator.kotlin.db.DatabaseHandler
import java.text.DecimalFormat

class PolyLinesMapActivity : BaseActivity(), OnMapReadyCallback, View.OnClickListener {
    lateinit var binding: ActivityPolylineMapBinding
    var placesList = arrayListOf<Place>()
    private var pathType: String? = "0"
    private var map: GoogleMap? = null
    private var distance_in_meter = 0.0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPolylineMapBinding.inflate(layoutInflater)
        setContentView(binding.root)
        placesList = intent.getSerializableExtra("pathsList") as ArrayList<Place>
        pathType = intent.getStringExtra("pathType")

        binding.layoutToolbar.imageBack.visibility = View.VISIBLE
        binding.layoutToolbar.imageBack.setOnClickListener(this)
        binding.distanceLayout.setOnClickListener(this)
        binding.tvUnit.setOnClickListener(this)
        binding.tvAddanotherPoint.setOnClickListener(this)
        binding.tvHome.setOnClickListener(this)

        if (intent.getStringExtra("subIsFrom") == "targetScreen" && savedInstanceState == null) {
            saveToHistory()
        }

        val mapFragment = supportFragmentManager.findFragmentById(R.id.map) as SupportMapFragment
        mapFragment.getMapAsync(this)
    }

    override fun onMapReady(googleMap: GoogleMap) {
        map = googleMap
        CommonMethods.setMapType(googleMap, mContext)
        binding.mapRelativeLayout.init(googleMap, (59 * resources.displayMetrics.density).toInt())

        val infoWindow = InfoWindowBinding.inflate(layoutInflater)
        val deleteListener = InfoWindowDeleteListener(this, infoWindow.tvDelete)
        infoWindow.tvDelete.setOnTouchListener(deleteListener)
        googleMap.setInfoWindowAdapter(object : GoogleMap.InfoWindowAdapter {
            override fun getInfoWindow(marker: Marker): View {
                infoWindow.tvLat.text = marker.position.latitude.toString()
                infoWindow.tvLng.text = marker.position.longitude.toString()
                deleteListener.setMarker(marker)
                binding.mapRelativeLayout.setMarkerWithInfoWindow(marker, infoWindow.root)
                return infoWindow.root
            }

            override fun getInfoContents(marker: Marker): View? {
                return null
            }
        })
        drawPolyLines()
    }

    // vertex "1": each target to the origin; web "0" and single "2": a chain in list order
    private fun getLegs(): ArrayList<Pair<Place, Place>> {
        val legs = ArrayList<Pair<Place, Place>>()
        for (i in 1 until placesList.size) {
            if (pathType == "1") legs.add(Pair(placesList[0], placesList[i]))
            else legs.add(Pair(placesList[i - 1], placesList[i]))
        }
        return legs
    }

    private fun getTotalDistance(): Double {
        var total = 0.0
        for (leg in getLegs()) {
            total += CommonMethods.distanceCalculator(
                leg.first.plcLat.toDouble(), leg.first.plcLng.toDouble(),
                leg.second.plcLat.toDouble(), leg.second.plcLng.toDouble()
            )
        }
        return total
    }

    fun drawPolyLines() {
        map!!.clear()
        val bounds = LatLngBounds.Builder()
        for (i in placesList.indices) {
            val place = placesList[i]
            val title = if (place.plcName == "") getString(R.string.id_point) + " " + (i + 1) else place.plcName
            map!!.addMarker(MarkerOptions().position(place.latLng).title(title))?.tag = i
            bounds.include(place.latLng)
        }
        for (leg in getLegs()) {
            map!!.addPolyline(PolylineOptions().add(leg.first.latLng, leg.second.latLng).width(5f).color(Color.RED))
        }
        distance_in_meter = getTotalDistance()
        setDistanceValuesinPrefUnit()
        if (placesList.size > 0) {
            map!!.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds.build(), 100))
        }
    }

    private fun saveToHistory() {
        val origin = placesList[0]
        val locationsHistory = LocationsHistory()
        locationsHistory.originPlace = Place(origin.plcName, origin.plcLat, origin.plcLng,
            CommonMethods.getCurrentTime(), origin.sourceId, pathType)
        locationsHistory.addTargetPlacesList(ArrayList(placesList.subList(1, placesList.size)))
        locationsHistory.distanceinMeters = getTotalDistance().toString()
        DatabaseHandler(mContext).addLocationHistory(locationsHistory)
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
            R.id.imageBack, R.id.tvAddanotherPoint -> returnPathsList()
            R.id.tvHome -> startActivity(
                Intent(mContext, DashboardActivity::class.java)
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            )
        }
    }

    override fun onBackPressed() {
        returnPathsList()
    }

    private fun returnPathsList() {
        setResult(RESULT_OK, Intent().putExtra("pathsList", placesList))
        finish()
    }

    private fun setDistanceValuesinPrefUnit() {
        val distanceUnit = SharedPrefsUtils.getIntegerPreference(
            mContext, "DISTANCE_UNIT", Constants.KILOMETER_UNIT
        )
        if (distanceUnit == Constants.KILOMETER_UNIT) {
            binding.tvDistance.text = DecimalFormat("##.##").format(distance_in_meter * 0.001)
            binding.tvUnit.text = getString(R.string.id_km_unit)
        } else if (distanceUnit == Constants.METER_UNIT) {
            binding.tvDistance.text = DecimalFormat("##.##").format(distance_in_meter)
            binding.tvUnit.text = getString(R.string.id_meter_unit)
        } else if (distanceUnit == Constants.MILE_UNIT) {
            binding.tvDistance.text = DecimalFormat("##.##").format(distance_in_meter * 0.000621371)
            binding.tvUnit.text = getString(R.string.id_mile_unit)
        } else if (distanceUnit == Constants.FEET_UNIT) {
            binding.tvDistance.text = DecimalFormat("##.##").format(distance_in_meter * 3.28084)
            binding.tvUnit.text = getString(R.string.id_ft_unit)
        }
    }
}
