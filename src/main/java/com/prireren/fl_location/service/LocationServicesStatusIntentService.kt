package com.prireren.fl_location.service

import android.content.Context
import android.content.Intent
import androidx.core.app.JobIntentService
import app.flutter.channel2.LocationStatusChecker

/**
 * An intent service class to handle the work of getting the location service status in the
 * background and storing it in shared preferences when it changed. Started from the
 * [LocationProvidersChangedReceiver] class.
 */
class LocationServicesStatusIntentService : JobIntentService() {

    override fun onHandleWork(intent: Intent) {
        val currentStatus = LocationStatusChecker.getLocationStatus(applicationContext)
                .toString()

        val prefs = getSharedPreferences("LOCATION_SERVICES_STATUS_PREFS", MODE_PRIVATE) ?: return
        val prevStatus = prefs.getString("LOCATION_SERVICES_STATUS", null)

        // The prefs are rewritten only when the status differs from the stored one.
        if (currentStatus == prevStatus) return

        val editor = prefs.edit()
        editor.putString("LOCATION_SERVICES_STATUS", currentStatus)
        // commit() writes synchronously, so the value is stored before the work finishes.
        editor.commit()
    }

    companion object {
        fun enqueueWork(context: Context, work: Intent) {
            // 1000 is the job ID. Every enqueue for this service must use the same ID.
            JobIntentService.enqueueWork(context, LocationServicesStatusIntentService::class.java, 1000, work)
        }
    }

}
