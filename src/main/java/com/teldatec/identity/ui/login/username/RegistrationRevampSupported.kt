/*
 * A callable object that asks the feature toggle helper for the registration revamp flag each time
 * it is invoked.
 */
package com.teldatec.identity.ui.login.username

import com.cysanex.base.feature.featuretoggle.FeatureToggleHelperImp

object RegistrationRevampSupported: () -> Boolean {
    override fun invoke(): Boolean =
        FeatureToggleHelperImp.isFeatureSupported(
            "identity.registration_revamp.enable"
        )
}
