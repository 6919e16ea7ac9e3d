package session

import android.content.Context
import com.cysanex.base.feature.featuretoggle.FeatureToggleHelperImp

/**
 * Whether the user's stored area follows the saved delivery address. Syncing is on unless the
 * feature toggle turns it off.
 */
object AreaSyncHelper {

    private const val DISABLE_AREA_SYNC = "disable_area_sync"

    @Suppress("UNUSED_PARAMETER")
    fun isAreaSyncDisabled(context: Context): Boolean {
        return FeatureToggleHelperImp.isFeatureSupported(DISABLE_AREA_SYNC)
    }
}
