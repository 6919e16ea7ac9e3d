/*
 * Maps JSON, through Gson @SerializedName keys, to one nullable configuration object per screen or
 * feature, each under its snake_case key.
 */
package com.cysanex.base.feature.featuretoggle.lottiefiles.model

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable, so a key missing from the JSON leaves its field null and readers
 * must check first; only bundleToastConfettiData is read-only with no default, so Kotlin callers
 * must pass it.
 */
data class LottieFiles(
    @SerializedName("home_view") var homeViewConfigData: HomeViewConfigData? = null,
    @SerializedName("wishlist_view") var wishlistViewConfigData: WishlistViewConfigData? = null,
    @SerializedName("buy_again_view") var buyAgainViewConfigData: BuyAgainViewConfigData? = null,
    @SerializedName("now_tracking_view") var nowTrackingViewConfigData: NowTrackingViewConfigData? = null,
    @SerializedName("wallet_view") var walletViewConfigData: WalletViewConfigData? = null,
    @SerializedName("cart_view") var cartViewConfigData: CartViewConfigData? = null,
    @SerializedName("payment_view") var paymentViewConfigData: PaymentViewConfigData? = null,
    @SerializedName("generic_error") var genericErrorConfigData: GenericErrorConfigData? = null,
    @SerializedName("product_bundling")
    val bundleToastConfettiData: BundleToastConfettiData?,
)
