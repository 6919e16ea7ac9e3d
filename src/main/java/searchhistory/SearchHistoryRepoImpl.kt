/*
 * Answers each location and feature query from static helpers: LocationUtils for the device,
 * FeatureToggleHelperImp for the toggles, and the app preferences for the area code. Nothing is
 * cached, so each call reads the current state.
 */
package searchhistory

import android.content.Context
import app.base.AppComponentHolder
import com.cysanex.base.feature.featuretoggle.FeatureToggleHelperImp
import com.cysanex.base.utils.LocationUtils

/**
 * Answers from the device's location state, the feature toggles and the stored area.
 */
class SearchHistoryRepoImpl : SearchHistoryRepo {

    override fun hasLocationPermission(context: Context?): Boolean =
        context != null && LocationUtils.isLocationPermissionGranted(context)

    /**
     * Permission is checked first, so a null context returns false before
     * LocationUtils.isLocationEnabled is reached.
     */
    override fun hasLocationAccess(context: Context?): Boolean =
        hasLocationPermission(context) && LocationUtils.isLocationEnabled(context)

    override fun isLocationFeatureEnabled(): Boolean = FeatureToggleHelperImp.isFeatureSupported("map_location_cx")

    /**
     * Delivery is possible once an area is stored.
     */
    override fun isDeliveryAvailable(context: Context?): Boolean = !getCurrentAreaCode().isNullOrEmpty()

    /**
     * The context is not read; only the toggle decides.
     */
    override fun isPersonalisationEnabled(context: Context?): Boolean =
        FeatureToggleHelperImp.isFeatureSupported("searchpersonalization")

    override fun getCurrentAreaCode(): String? = AppComponentHolder.getInstance().getPreferences().getCurrentAreaCode()
}
