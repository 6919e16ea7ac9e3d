/*
 * Repository built on ApplicationViewModel that holds the API client and the beacon feature
 * config.
 */
package app.beacon

import android.app.Application
import com.jalladex.persistence.data.switchcountry.BeaconConfig
import com.cysanex.base.feature.featuretoggle.FeatureToggleHelperImp
import com.cysanex.base.viewmodel.ApplicationViewModel

class BeaconRepository(
    application: Application,
    private val api: BeaconApi
) :
    ApplicationViewModel(
        application
    ) {

    /**
     * The lookup runs on first access only; later reads reuse the same BeaconConfig instance.
     */
    private val beaconConfig: BeaconConfig by lazy {
        return@lazy FeatureToggleHelperImp.getFeatureConfigDataModel(
            BeaconConfig::class.java,
            "instore.beacon.config"
        )
    }
}
