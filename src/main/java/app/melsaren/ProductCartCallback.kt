/*
 * Receives cart outcomes: a price update, a failed cart update, or a confirmed product addition.
 */
package app.melsaren

import com.jalladex.carrefouruae.feature.pdp.domain.contract.ProductContract

interface ProductCartCallback {
	fun onPriceUpdated(price: Double, isCheaper: Boolean, productId: String?, stockLevelStatus: String?, offerId: String?)
	/**
	 * Every parameter has a default, so callers pass only the failure details they have; errorCode
	 * and errorMessage default to empty strings, not null.
	 */
	fun onCartUpdateFailed(cartProduct: ProductContract? = null, isDeleteAll: Boolean = false, isRetry: Boolean = false, errorCode: String? = "", errorMessage: String? = "", isPreOrder: Boolean = false, isOfferPreOrder: Boolean = false, isGiftCard: Boolean = false)
	fun onProductAdded(productId: String, offerId: String, showDefaultCounter: Boolean, productType: String)
}
