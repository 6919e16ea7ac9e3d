package com.jalladex.carrefouruae.feature.checkout.cart.view.activity

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

import app.cart.ui.MainCartView
import com.jalladex.persistence.data.checkout.cart.CartData
import config.CartConfig

internal class CartContentComposable(
    private val activity: CartActivity,
    private val data: CartData,
    private val state: MutableState<Boolean>
) {
    @Composable
    operator fun invoke() {
        // The second argument is true only when at least one entry exists for this data, and
        // isEnabled() throws here if it returns null. A positive piece count goes through
        // addBundledEntry, with a missing offer id sent as an empty string.
        MainCartView(data, (activity.cartController.entriesFor(data).size > 0), state, activity.cartUtils.isEnabled()!!, CartConfig.settings().isEnabled(), CartConfig.settings().title(), activity.minOrderState, activity.oosSubstitutionState, { cd ->
            activity.showCartData(cd)
        }, activity::onOosReplacementClicked, {
            activity.refreshCartItems()
        }, { cartEntry, intent, pieceCount, isPiece ->
            if (pieceCount > 0.0) {
                // The argument after the two zero counts is left to its default value
                activity.getCartAddUpdateViewModel().addBundledEntry(
                    intent, cartEntry.product?.productIdForCartService.toString(), cartEntry.product?.offerId ?: "", true, pieceCount.toString(), activity, null, null, 0, 0,
                    quantityInPieceOrKg = cartEntry.quantityInPieceOrKg, bundleId = cartEntry.bundleId
                ) { shipments ->
                    activity.onEntryUpdated(cartEntry, shipments)
                }
            } else {
                // With no piece count, isPiece and its negation are passed together, so exactly
                // one flag is true.
                activity.setQuantity(intent, cartEntry, cartEntry.product?.offerId ?: "", isPiece, !isPiece, 0)
            }
        }, { cartEntry, pieceCount, intent ->
            activity.openPicker(
                intent, cartEntry, 0, pieceCount.toString(), null, 0, null
            ) { shipments ->
                activity.onEntryUpdated(cartEntry, shipments)
            }
        }, activity::setShowLoader, { shipmentId, shipment ->
            activity.handleItemUpdate(shipmentId, true)
        }, activity::onProductWarrantyAddUpdate, activity::onCartItemClick)
    }
}
