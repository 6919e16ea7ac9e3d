/*
 * Decides which share-price state applies to a product and the current user, using login and
 * share-user flags from base shared preferences, then maps that state to a label from the feature
 * toggles.
 */
package com.cysanex.base.feature.sharePrice

import app.base.AppComponentHolder
import com.jalladex.persistence.data.product.contract.SharePriceContract
import com.cysanex.base.feature.featuretoggle.FeatureToggleHelperImp
import com.cysanex.base.utils.BaseSharedPreferences

object SharePriceHelper {

    /**
     * Resolved from the app component on first use, so AppComponentHolder must be ready before any
     * flag is queried.
     */
    val sharedPref: BaseSharedPreferences by lazy {
        AppComponentHolder.getInstance().getAppComponent().baseSharedPreferences()
    }

    /**
     * Products without a loyalty discount are NO_SHARE_PRODUCT whatever the user, and both
     * logged-out users and logged-in non-share users get SHARE_SAVE_USER.
     */
    fun getShareState(priceContract: SharePriceContract): SharePriceState = when {
        !priceContract.hasLoyaltyDiscount() -> SharePriceState.NO_SHARE_PRODUCT
        !isUserLoggedIn() -> SharePriceState.SHARE_SAVE_USER
        !isShareUser() -> SharePriceState.SHARE_SAVE_USER
        else -> SharePriceState.SHARE_PRICE_USER
    }

    fun getShareText(sharePriceState : SharePriceState): String {
        return when (sharePriceState) {
            SharePriceState.SHARE_PRICE_USER -> FeatureToggleHelperImp.sharePriceText()
            SharePriceState.SHARE_SAVE_USER -> FeatureToggleHelperImp.saveWithShareText()
            else -> ""
        }
    }


    fun isShareUser(): Boolean = sharedPref.isShareUser()

    fun isUserLoggedIn(): Boolean = sharedPref.isUserLoggedIn()

}
