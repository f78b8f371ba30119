package com.evtalor.map.distance.calculator.distance_calculator_v2.utils

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import com.google.android.gms.maps.model.LatLng

// The device's location from the GPS and network providers
class AppLocation(activity: Activity) : LocationListener {

    private val locationManager = activity.getSystemService(Context.LOCATION_SERVICE) as LocationManager
    private var mListener: OnLocationUpdateListener? = null

    interface OnLocationUpdateListener {
        fun onLatestLocation(latLng: LatLng)
        fun onLocationFailed()
    }

    fun setListener(listener: OnLocationUpdateListener) {
        mListener = listener
    }

    @SuppressLint("MissingPermission")
    fun startLocationUpdates() {
        val providers = listOf(LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER)
            .filter { locationManager.isProviderEnabled(it) }
        try {
            if (providers.isEmpty()) {
                mListener?.onLocationFailed()
                return
            }
            providers.forEach { locationManager.requestLocationUpdates(it, 0L, 0f, this) }
            providers.mapNotNull { locationManager.getLastKnownLocation(it) }.firstOrNull()?.let {
                Handler(Looper.getMainLooper()).post { onLocationChanged(it) }
            }
        } catch (e: SecurityException) {
            mListener?.onLocationFailed()
        }
    }

    fun stopLocationUpdates() {
        locationManager.removeUpdates(this)
    }

    override fun onLocationChanged(location: Location) {
        mListener?.onLatestLocation(LatLng(location.latitude, location.longitude))
    }

    // Abstract before API 30 (minSdk 21)
    override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {}
    override fun onProviderEnabled(provider: String) {}
    override fun onProviderDisabled(provider: String) {}
}
