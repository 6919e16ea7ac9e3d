package searchhistory

import android.content.Context

/**
 * What the search screen asks about the shopper's place before it searches: location permission
 * and access, delivery, personalisation and the current area.
 */
interface SearchHistoryRepo {
    fun hasLocationPermission(context: Context?): Boolean
    fun hasLocationAccess(context: Context?): Boolean
    fun isLocationFeatureEnabled(): Boolean
    fun isDeliveryAvailable(context: Context?): Boolean
    fun isPersonalisationEnabled(context: Context?): Boolean
    fun getCurrentAreaCode(): String?
}
