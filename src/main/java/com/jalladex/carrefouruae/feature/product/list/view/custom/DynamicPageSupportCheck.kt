/*
 * Reports, as a no-argument Boolean function, whether the feature toggle's dynamic page structure
 * is supported, reading it again on each call.
 */
package com.jalladex.carrefouruae.feature.product.list.view.custom

import com.cysanex.base.feature.featuretoggle.FeatureToggleHelperImp
import com.cysanex.base.feature.featuretoggle.model.isSupported

@Suppress("NAME_SHADOWING")
object DynamicPageSupportCheck : () -> Boolean {

    override fun invoke(): Boolean =
        FeatureToggleHelperImp.getDynamicPageStructure().isSupported()
}
