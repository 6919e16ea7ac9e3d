/*
 * Updates the bundle promo and the add/remove cart view for a delivery option chosen in the
 * delivery section. When the main offer is an Offer, the chosen type is matched case-insensitively
 * against its delivery promises. The matched promise's own type string drives the promo and the
 * cart's delivery promise type, and null is used when no promise matches.
 */
package com.jalladex.carrefouruae.feature.productdetails.pdpNew

import com.jalladex.carrefouruae.feature.pdp.domain.model.Offer
import com.jalladex.carrefouruae.feature.pdp.presentation.customview.PdpDeliverySectionComposeView

class PdpDeliverySectionListener internal constructor(
    private val fragment: ProductDetailFragment
) : PdpDeliverySectionComposeView.DeliverySelectionListener {

    override fun onDeliverySelected(deliveryType: String?) {
        val product = fragment.getProductContract()
        if (product != null && product.mainOffer != null) {
            val offer = product.mainOffer
            if (offer is Offer) {
                val offerObj = offer
                val deliveryInfo = offerObj.deliveryInfo
                val deliveryPromises = deliveryInfo?.deliveryPromises
                val matchedDeliveryPromise =
                    deliveryPromises?.firstOrNull {
                        it.type?.equals(deliveryType, ignoreCase = true) == true
                    }
                val selectedDeliveryType = matchedDeliveryPromise?.type
                fragment.getBinding().generalDetailView.setBundlePromo(
                    selectedDeliveryType,
                    product,
                    fragment.getSharedPreferences().getCurrentLanguage()
                )
                fragment.getBinding().addRemoveCartView.setDeliveryPromiseType(selectedDeliveryType)
            }
        }
        // The raw selected type is always passed on and the view refreshed, even when there is no
        // product, main offer or matching promise.
        fragment.getBinding().addRemoveCartView.setSelectedDeliveryType(deliveryType)
        fragment.getBinding().addRemoveCartView.refreshView()
    }
}
