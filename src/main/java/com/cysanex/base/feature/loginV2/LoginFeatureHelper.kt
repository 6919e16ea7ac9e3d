package com.cysanex.base.feature.loginV2

import com.cysanex.base.feature.featuretoggle.FeatureToggleHelperImp

/**
 * Feature : Login Revamp
 */
fun isLoginRevampSupported() = FeatureToggleHelperImp.isFeatureSupported("identity.login_revamp.enable") && FeatureToggleHelperImp.isFeatureNotSupported("login_with_phonenumber")
