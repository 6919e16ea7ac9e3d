/*
 * Reports whether the feature toggle helper marks "mshare" as supported, checking again on every
 * call.
 */
package com.teldatec.identity.ui.registration

import com.cysanex.base.feature.featuretoggle.FeatureToggleHelperImp

internal object ShareSupportCheck : () -> Boolean {
    override fun invoke(): Boolean = FeatureToggleHelperImp.isFeatureSupported("mshare")
}
