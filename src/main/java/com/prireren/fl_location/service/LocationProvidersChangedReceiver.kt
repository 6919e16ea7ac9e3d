package com.prireren.fl_location.service

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

/**
 * A broadcast receiver class to observe the changes in location providers (on or off) and trigger
 * a background action of the [LocationServicesStatusIntentService] class.
 */
class LocationProvidersChangedReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        // Other broadcast actions are ignored.
        if (intent.action != "android.location.PROVIDERS_CHANGED") return

        // The received intent is pointed at the service and passed on as its work item.
        intent.setClass(context, LocationServicesStatusIntentService::class.java)
        LocationServicesStatusIntentService.enqueueWork(context, intent)
    }

}
