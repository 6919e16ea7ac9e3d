/*
 * Parcelable contract for one product offer. It covers price, shop and seller details, the
 * delivery window, charges and fulfilment, quantity, warranty and loyalty points, amendable orders
 * and payment promotions. Only paymentPromoList has a default, a getter that returns null, so
 * implementations may leave it out.
 */
package com.jalladex.persistence.data.product.contract

import android.os.Parcelable
import com.jalladex.persistence.data.product.model.PaymentPromos
import com.jalladex.persistence.data.product.model.ProductAmendableOrder

interface MainOfferContract : Parcelable {
    val price: PriceContract?
    val productCode: String?
    val sellerNotes: String?
    val shopName: String?
    val shopCode: String?
    val defaultMode: String?
    val shopGrade: Double?
    val shippingInformation: String?
    fun getisFbc(): Boolean?
    val minDeliveryDay: Int?
    val maxDeliveryDay: Int?
    val shippingIndicator: String?
    val quantity: Int?
    val fulfillmentMode: String?
    fun getIsFreeInstallation(): Boolean?
    val shippingCharges: String?
    val code: String?
    val amendableOrders: List<ProductAmendableOrder>?
    val paymentPromoList: List<PaymentPromos>?
        get() = null
    val expectedEarnedLoyaltyPoints: Int?
    val warrantyDurationForOffers: String?
    val origin: String?
    val warrantyType: String?
    val manufacturerWarrantyMessage: String?

    fun hasWarranty(): Boolean
    /**
     * The caller passes whether free delivery is enabled, and the implementation decides how that
     * flag affects the answer.
     */
    fun isFreeDelivery(isFreeDeliveryEnabled: Boolean): Boolean
}
