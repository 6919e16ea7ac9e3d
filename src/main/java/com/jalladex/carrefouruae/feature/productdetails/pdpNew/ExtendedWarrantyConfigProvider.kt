/*
 * Reads the product page's extended warranty settings as a PdpEWConfig from feature-toggle config
 * data; the result can be null.
 */
package com.jalladex.carrefouruae.feature.productdetails.pdpNew

import com.cysanex.base.feature.featuretoggle.FeatureToggleHelperImp
import com.cysanex.base.feature.featuretoggle.model.PdpEWConfig

object ExtendedWarrantyConfigProvider : () -> PdpEWConfig? {
    override fun invoke(): PdpEWConfig? {
        return FeatureToggleHelperImp.getFeatureConfigDataModel(
            PdpEWConfig::class.java,
            "pdp.extended_warranty.config"
        )
    }
}
