/*
 * Wraps a cart callback so failures and price updates still reach the wrapped instance, while
 * price updates are also sorted into added, removed or quantity-changed events for optional
 * lambdas. Removals skip the wrapped callback entirely.
 */
package app.cart2

import app.melsaren.ProductCartCallback
import com.jalladex.carrefouruae.app.CarrefourApplication
import com.jalladex.carrefouruae.feature.pdp.domain.contract.ProductContract

/**
 * Delegates [onCartUpdateFailed] and [onPriceUpdated] to [productCartUpdateCallback] and reports
 * the change seen in [onPriceUpdated] to the given lambdas. [removeProduct] goes straight to the
 * application's cart.
 */
private class ForwardingProductCartCallback(
    val productCartUpdateCallback: ProductCartCallback,
    private val onProductAdded: ((productCode: String) -> Unit)?,
    private val onProductRemoved: ((productCode: String) -> Unit)?,
    private val onQuantityChanged: ((productCode: String, quantity: Double) -> Unit)?
) : ProductCartCallback {

    override fun onCartUpdateFailed(
        errorType: ProductContract?,
        isAddItem: Boolean,
        isItemAddedFromPLP: Boolean,
        intent: String?,
        packId: String?,
        isApiError: Boolean,
        isShowCartIcon: Boolean,
        showDefaultError: Boolean
    ) {
        productCartUpdateCallback.onCartUpdateFailed(errorType, isAddItem, isItemAddedFromPLP, intent, packId, isApiError, isShowCartIcon, showDefaultError)
    }

    /**
     * The wrapped callback is notified first, even when productCode is null, because the null
     * check comes after it.
     */
    override fun onPriceUpdated(updatedPrice: Double, showPriceView: Boolean, productCode: String?, packId: String?, intent: String?) {
        productCartUpdateCallback.onPriceUpdated(updatedPrice, showPriceView, productCode, packId, intent)
        if (productCode == null) return
        // Branch order decides the event: showPriceView wins whatever the price, so 0.0 with
        // showPriceView true reports added. Otherwise 0.0 or below reports removed, and 2.0
        // reports a quantity change of 2.0.
        when {
            showPriceView -> onProductAdded?.invoke(productCode)
            updatedPrice <= 0.0 -> onProductRemoved?.invoke(productCode)
            else -> onQuantityChanged?.invoke(productCode, updatedPrice)
        }
    }

    /**
     * The wrapped callback's removeProduct is never called. isItemAddedFromPLP is not passed on,
     * and the cart manager takes intent before offerId.
     */
    override fun removeProduct(productCode: String, offerId: String, isItemAddedFromPLP: Boolean, intent: String) {
        CarrefourApplication.getInstance().getAppComponent().getCartManager().removeProduct(productCode, intent, offerId)
    }
}
