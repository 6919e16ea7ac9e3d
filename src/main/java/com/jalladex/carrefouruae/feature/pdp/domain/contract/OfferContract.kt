/*
 * Read-only view of an offer on the product page: shop id, stores, delivery fees and Delivery
 * details, delivery text fields, purchase indicators and its ServiceProductContract entries; every
 * property may be null.
 */
package com.jalladex.carrefouruae.feature.pdp.domain.contract

import com.jalladex.carrefouruae.feature.pdp.domain.model.Delivery
import com.jalladex.carrefouruae.feature.pdp.domain.model.DeliveryFees
import com.jalladex.carrefouruae.feature.pdp.domain.model.PurchaseIndicators
import com.jalladex.carrefouruae.feature.pdp.domain.model.Store

interface OfferContract {
    val deliveryFees: DeliveryFees?
    val shopId: String?
    val stores: List<Store>?
    val deliveredBy: String?
    val deliveryTimeDescription: String?
    val purchaseIndicators: PurchaseIndicators?
    val serviceProductList: List<ServiceProductContract>?
    val deliveryInfo: Delivery?
}
