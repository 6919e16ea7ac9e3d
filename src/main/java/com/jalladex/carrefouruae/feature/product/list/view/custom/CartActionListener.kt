/*
 * Connects cart callbacks to an AddRemoveProductInCartView, reading and writing state on the
 * view's addRemoveProductHelper and productQuantityViewModel. A price update asks the helper to
 * fetch a fresh product contract, which feeds loading state and the new contract back into the
 * view, and records the quantity when a CRN is given. A failed update runs on the main thread. It
 * hides the quantity layout, stops loading and re-renders the helper's current contract, then
 * shows at most one message chosen by a fixed priority. A product-added callback drops the stored
 * quantity entry for that product.
 */
package com.jalladex.carrefouruae.feature.product.list.view.custom

import android.content.Context
import app.deeplink.AppUtils
import app.melsaren.ProductCartCallback
import app.country.CountryConfigManager
import app.product.Product2
import com.jalladex.carrefouruae.feature.pdp.domain.contract.ProductContract
import com.jalladex.carrefouruae.landeria.R
import com.cysanex.base.utils.AlertDialogUtils
import com.cysanex.base.utils.runOnMainThread

class CartActionListener(
    private val view: AddRemoveProductInCartView,
    private val context: Context
) : ProductCartCallback {

    override fun onPriceUpdated(
        price: Double,
        updateProduct: Boolean,
        crn: String?,
        intent: String?,
        channel: String?
    ) {
        // The helper gets two lambdas: the first toggles the view's loading indicator, and the
        // second pushes the fetched contract and its intent value into the view;
        // pdpCartActionCallback is passed through unchanged.
        view.addRemoveProductHelper.fetchProductContract(
            context,
            price,
            updateProduct,
            crn,
            { view.setLoadingState(it) },
            { productContract, intentValue ->
                view.updateProductContract(productContract, intentValue)
            },
            view.pdpCartActionCallback
        )

        // The quantity is stored only when a CRN is present; a null CRN skips the view model while
        // the contract fetch above still runs.
        crn?.let { crn ->
            view.productQuantityViewModel.insertProductQuantity(crn, price, channel, intent)
        }
    }

    /**
     * The flags are checked in a fixed order: quantity restriction, then maximum weight, then
     * maximum kg, then substitution, else a generic toast. For example, with both
     * isQuantityRestricted and isMaxKgExceeded true, only the restriction dialog appears.
     */
    override fun onCartUpdateFailed(
        oldProduct: ProductContract?,
        isMaxQuantityExceeded: Boolean,
        isQuantityRestricted: Boolean,
        productName: String?,
        maxQuantity: String?,
        isMaximumWeightExceeded: Boolean,
        isMaxKgExceeded: Boolean,
        isSubstitutionAvailable: Boolean
    ) {
        runOnMainThread {
            view.hideQuantityLayout()
            view.setLoadingState(false)
            // Without a helper contract nothing is re-rendered and only an error is logged.
            view.addRemoveProductHelper.productContract?.let { value ->
                if (isMaxQuantityExceeded) {
                    // On a max-quantity failure the pending quantity is cleared and the item
                    // position is set to -1 before re-rendering.
                    view.addRemoveProductHelper.pendingQuantity = null
                    view.addRemoveProductHelper.setItemPosition(-1)
                }
                // The selected option is cleared only when product tracking is enabled and a
                // substitution is offered at the same time.
                if (view.addRemoveProductHelper.isProductTrackingEnabled() && isSubstitutionAvailable) {
                    view.addRemoveProductHelper.selectedOption = null
                }
                // A null deliveryPromise is passed on as an empty intent string.
                val intentValue = view.deliveryPromise ?: ""
                view.updateProductContract(value, intentValue)
            } ?: run {
                view.logCartError("mProductContract equals null on productCartUpdateCallback.onCartUpdateFailed")
            }
            if (isQuantityRestricted) {
                val quantity = String.format(
                    context.getString(R.string.quantity_restriction_message),
                    productName,
                    maxQuantity
                )
                AlertDialogUtils.showAlertDialog(
                    context,
                    quantity,
                    "ERROR",
                    context.getString(R.string.ok),
                    null,
                    null
                )
            } else {
                if (isMaximumWeightExceeded) {
                    val quantity = String.format(
                        context.getString(R.string.quanity_cart_max_exceeded),
                        productName
                    )
                    AlertDialogUtils.showAlertDialog(
                        context,
                        quantity,
                        "ERROR",
                        context.getString(R.string.ok),
                        null,
                        null
                    )
                } else {
                    when {
                        isMaxKgExceeded -> {
                            // The kg case reuses the max-exceeded text, with the product name, a
                            // space and the kg unit string as its single argument.
                            val quantity = String.format(
                                context.getString(R.string.quanity_cart_max_exceeded),
                                "$productName ${context.getString(R.string.quantity_kg)}"
                            )
                            AlertDialogUtils.showAlertDialog(
                                context,
                                quantity,
                                "ERROR",
                                context.getString(R.string.ok),
                                null,
                                null
                            )
                        }
                        isSubstitutionAvailable -> {
                            // With pre-order substitution support but no helper contract, nothing
                            // is shown at all.
                            if (CountryConfigManager.isPreOrderSubstitutionSupported()) {
                                val productContract = view.addRemoveProductHelper.productContract
                                productContract?.let {
                                    // Builds a one-item list; productNameEn and productNameAr both
                                    // take the same name, or an empty string when it is null.
                                    val product = Product2()
                                    product.code = it.productCode
                                    // The requested quantity is one above the contract's, so 2.0
                                    // becomes 3.0.
                                    product.quantity = it.quantity + 1.0
                                    product.isExpress = it.isCarrfourExpress
                                    product.productNameEn = it.name ?: ""
                                    product.productNameAr = it.name ?: ""
                                    product.price = Product2.Price(it.price.currencyName, it.price.value)
                                    product.images = listOf(Product2.ProductImage("plpThumbnail", it.thumbnailImage))
                                    val productList = listOf(product)
                                    view.setupPreOrderSubstitution(
                                        productList,
                                        view.addRemoveProductAnalytics.listingPath
                                    )
                                }
                            } else {
                                AppUtils.showLongToast(
                                    context,
                                    context.getString(R.string.error_add_success_to_cart)
                                )
                            }
                        }
                        else -> {
                            AppUtils.showLongToast(
                                context,
                                context.getString(R.string.generic_error_add_success_to_cart)
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Removes the quantity entry keyed by product code, intent and offer id.
     */
    override fun onProductAdded(productCode: String, offerId: String, cartResponseExtraProdcut: Boolean, intent: String) {
        view.productQuantityViewModel.removeProduct(productCode, intent, offerId)
    }

}
