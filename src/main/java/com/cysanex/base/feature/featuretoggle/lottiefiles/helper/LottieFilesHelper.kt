/*
 * Declares one nullable getter per screen or use case for Lottie file config groups, so callers
 * rely on this contract rather than on where the config is stored. A null result means that group
 * is not available, and callers have to handle that case.
 */
package com.cysanex.base.feature.featuretoggle.lottiefiles.helper

import com.cysanex.base.feature.featuretoggle.lottiefiles.model.BundleToastConfettiData
import com.cysanex.base.feature.featuretoggle.lottiefiles.model.BuyAgainViewConfigData
import com.cysanex.base.feature.featuretoggle.lottiefiles.model.CartViewConfigData
import com.cysanex.base.feature.featuretoggle.lottiefiles.model.GenericErrorConfigData
import com.cysanex.base.feature.featuretoggle.lottiefiles.model.HomeViewConfigData
import com.cysanex.base.feature.featuretoggle.lottiefiles.model.NowTrackingViewConfigData
import com.cysanex.base.feature.featuretoggle.lottiefiles.model.PaymentViewConfigData
import com.cysanex.base.feature.featuretoggle.lottiefiles.model.WalletViewConfigData
import com.cysanex.base.feature.featuretoggle.lottiefiles.model.WishlistViewConfigData

/**
 * The getters are independent of each other, so none has to be called before another, and their
 * order here has no meaning.
 */
interface LottieFilesHelper {
    fun getBuyAgainConfigData(): BuyAgainViewConfigData?

    fun getCartViewConfigData(): CartViewConfigData?

    fun getWishlistViewConfigData(): WishlistViewConfigData?

    fun getWalletViewConfigData(): WalletViewConfigData?

    fun getNowTrackingViewConfigData(): NowTrackingViewConfigData?

    fun getGenericErrorConfigData(): GenericErrorConfigData?

    fun getHomeViewConfigData(): HomeViewConfigData?

    fun getPaymentViewConfigData(): PaymentViewConfigData?

    fun getBundleToastConfettiData(): BundleToastConfettiData?
}
