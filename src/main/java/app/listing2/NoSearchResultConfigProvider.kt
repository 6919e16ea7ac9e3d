/*
 * Supplies the no-search-result config by asking FeatureToggleHelperImp for the entry under
 * "search.empty_list.config", read as NoSearchResultConfig. The lookup repeats on every call, and
 * the result is nullable, so callers must handle absence.
 */
package app.listing2

import com.cysanex.base.feature.featuretoggle.FeatureToggleHelperImp
import com.cysanex.base.feature.featuretoggle.model.NoSearchResultConfig

internal object NoSearchResultConfigProvider : () -> NoSearchResultConfig? {
    override fun invoke(): NoSearchResultConfig? {
        return FeatureToggleHelperImp.getFeatureConfigDataModel(
            NoSearchResultConfig::class.java,
            "search.empty_list.config"
        )
    }
    
}
