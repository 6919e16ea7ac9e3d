/*
 * Implements the Lottie config contract by passing every getter through to the Lottie files object
 * from FeatureToggleHelperImp and returning one property of it. There is no caching and no
 * required call order. A getter returns null either when getLottieFiles() returns null or when the
 * loaded object lacks the requested group.
 */
package com.cysanex.base.feature.featuretoggle.lottiefiles.helper

import com.cysanex.base.feature.featuretoggle.FeatureToggleHelperImp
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
 * Singleton with no state of its own: each getter reads FeatureToggleHelperImp.getLottieFiles() at call
 * time, so results follow the currently loaded config rather than a snapshot.
 */
object LottieFilesHelperImp : LottieFilesHelper {
    /**
     * The safe call turns a null from getLottieFiles() straight into null, so callers cannot tell
     * a missing whole config from a missing buy-again group.
     */
    override fun getBuyAgainConfigData(): BuyAgainViewConfigData? {
        return FeatureToggleHelperImp.getLottieFiles()?.buyAgainViewConfigData
    }

    override fun getWishlistViewConfigData(): WishlistViewConfigData? {
        return FeatureToggleHelperImp.getLottieFiles()?.wishlistViewConfigData
    }

    override fun getCartViewConfigData(): CartViewConfigData? {
        return FeatureToggleHelperImp.getLottieFiles()?.cartViewConfigData
    }

    override fun getWalletViewConfigData(): WalletViewConfigData? {
        return FeatureToggleHelperImp.getLottieFiles()?.walletViewConfigData
    }

    override fun getNowTrackingViewConfigData(): NowTrackingViewConfigData? {
        return FeatureToggleHelperImp.getLottieFiles()?.nowTrackingViewConfigData
    }

    /**
     * This follows the same pattern as the other getters, so callers of the error config get null,
     * not a fallback object, when nothing is loaded.
     */
    override fun getGenericErrorConfigData(): GenericErrorConfigData? {
        return FeatureToggleHelperImp.getLottieFiles()?.genericErrorConfigData
    }

    override fun getHomeViewConfigData(): HomeViewConfigData? {
        return FeatureToggleHelperImp.getLottieFiles()?.homeViewConfigData
    }

    override fun getPaymentViewConfigData(): PaymentViewConfigData? {
        return FeatureToggleHelperImp.getLottieFiles()?.paymentViewConfigData
    }

    /**
     * Every getter makes a fresh call to getLottieFiles(), so keep one result if several reads
     * must come from the same config.
     */
    override fun getBundleToastConfettiData(): BundleToastConfettiData? {
        return FeatureToggleHelperImp.getLottieFiles()?.bundleToastConfettiData
    }
}
