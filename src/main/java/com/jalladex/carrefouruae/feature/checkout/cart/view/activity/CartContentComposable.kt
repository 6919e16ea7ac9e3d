package com.jalladex.carrefouruae.feature.checkout.cart.view.activity

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

import app.cart.ui.MainCartView
import com.jalladex.persistence.data.checkout.cart.CartData
import app.config2.CartConfig

internal class CartContentComposable(
    private val activity: CartActivity,
    private val data: CartData,
    private val state: MutableState<Boolean>
) {
    @Composable
    operator fun invoke() {
        // The second argument is true only when at least one entry exists for this data. A
        // positive piece count goes through updateEntryQuantity, with a missing offer id sent as
        // an empty string.
        MainCartView(data, (data.getEntries().size > 0), state, activity.sharedPreferences.isNowOfflineHours(), CartConfig.isAddToCartSupported, CartConfig.cartColorVariant, activity.oosResponseState, activity.isLoadingState, { cd ->
            activity.loadSubstituteShipments(cd)
        }, activity::handleOosSubstitutes, {
            activity.showSubstitutionBottomSheet()
        }, { cartEntry, intent, pieceCount, isPiece ->
            if (pieceCount > 0.0) {
                // The promo code after the two zero counts is left to its default value
                activity.cartAddUpdateViewModel.updateEntryQuantity(
                    intent, cartEntry.product?.productIdForCartService.toString(), cartEntry.product?.offerId ?: "", true, pieceCount.toString(), activity, null, null, 0, 0,
                    isSeller = null, couponCode = null
                ) { shipments ->
                    activity.trackQuantityChange(cartEntry, shipments)
                }
            } else {
                // With no piece count, isPiece and its negation are passed together, so exactly
                // one flag is true.
                activity.applyEntryChange(intent, cartEntry, cartEntry.product?.offerId ?: "", isPiece, !isPiece, 0)
            }
        }, { cartEntry, pieceCount, intent ->
            activity.openPicker(
                intent, cartEntry, 0, pieceCount.toString(), null, 0, null
            ) { shipments ->
                activity.trackQuantityChange(cartEntry, shipments)
            }
        }, activity::updateSubstitutionPreference, { shipmentId, shipment ->
            activity.proceedToCheckout(shipmentId, true)
        }, activity::trackEntryAction, activity::openProductDetail)
    }
}
