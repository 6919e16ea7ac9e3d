/*
 * Extends SharePriceContract with product-page price strings, a currency name, an old-price flag
 * and a minimum-buying discount check.
 */
package com.jalladex.carrefouruae.feature.pdp.domain.contract

import com.jalladex.persistence.data.product.contract.SharePriceContract

interface PdpPriceContract : SharePriceContract {
    fun hasMinBuyingDiscountValue(): Boolean
    val hasOldValue: Boolean
    val minBuyingValue: String?
    val minBuyingOldValue: String?
    val currencyName: String?
    val priceValue: String?
    val oldPriceValue: String?
}
