package com.cysanex.base.utils

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import androidx.core.content.ContextCompat
import androidx.core.location.LocationManagerCompat

/**
 * The device's location services and the app's location permission.
 */
object LocationUtils {

    fun isLocationEnabled(context: Context?): Boolean {
        val locationManager = context?.getSystemService(Context.LOCATION_SERVICE) as? LocationManager ?: return false
        return LocationManagerCompat.isLocationEnabled(locationManager)
    }

    fun isLocationPermissionGranted(context: Context): Boolean =
        ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
            ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED

    /**
     * The permission can be asked for while it is not granted.
     */
    fun shouldRequestPermission(context: Context): Boolean = !isLocationPermissionGranted(context)

    /**
     * Hands the most recent fix any enabled provider knows, or null when there is none or the
     * permission is missing.
     */
    @SuppressLint("MissingPermission")
    fun requestLastLocation(context: Context, onLocation: (Location?) -> Unit) {
        val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as? LocationManager
        if (locationManager == null || !isLocationPermissionGranted(context)) {
            onLocation(null)
            return
        }
        val latest = locationManager.getProviders(true)
            .mapNotNull { locationManager.getLastKnownLocation(it) }
            .maxByOrNull { it.time }
        onLocation(latest)
    }
}
