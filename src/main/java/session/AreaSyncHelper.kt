package session

import android.content.Context
import com.cysanex.base.feature.featuretoggle.FeatureToggleConstant
import com.cysanex.base.feature.featuretoggle.FeatureToggleHelperImp

/**
 * Whether the user's stored area follows the saved delivery address. Syncing is on unless the
 * user-defined city and area toggle is on (the user then picks the area in the city/area sheet).
 */
object AreaSyncHelper {

    @Suppress("UNUSED_PARAMETER")
    fun isAreaSyncDisabled(context: Context): Boolean {
        return FeatureToggleHelperImp.isFeatureSupported(FeatureToggleConstant.USER_DEFINED_CITY_AREA)
    }
}
