/*
 * Decides whether the share-price row is shown and builds its amount text. Visibility depends only
 * on the price's share state being SHARE_SAVE_USER. The text takes the loyalty discount from a
 * SharePriceContract price, using the minimum-buying value for products sold by weight, and
 * formats it with the price's currency name through CurrencyFormatter.
 */
package com.jalladex.carrefouruae.feature.pdp.domain.viewLogic

import android.content.Context
import com.jalladex.carrefouruae.feature.pdp.domain.contract.ProductContract
import com.jalladex.persistence.data.product.contract.PriceContract
import com.jalladex.persistence.data.product.contract.SharePriceContract
import com.cysanex.base.feature.sharePrice.SharePriceState
import com.cysanex.base.feature.sharePrice.shareState
import com.cysanex.base.utils.CurrencyFormatter

object PdpSharePriceViewLogic {

    fun shouldViewVisible(price: PriceContract): Boolean {
        return price.shareState() == SharePriceState.SHARE_SAVE_USER
    }

    fun getJoinShareText(context: Context, productContract: ProductContract): String {
        val priceData: PriceContract? = productContract.price
        if (priceData != null && priceData is SharePriceContract) {
            val fullAmount: String? = getLoyaltyDiscountValue(
                priceData,
                productContract.soldByWeight
            )
            // A missing or non-numeric discount is formatted as 0.0 rather than hidden. Prices
            // that are not a SharePriceContract give an empty string.
            val amount = fullAmount?.toDoubleOrNull()?:0.0
            return CurrencyFormatter.formatPriceWithOptions(context,amount, priceData.currencyName)
        }
        return ""
    }

    fun getLoyaltyDiscountValue(priceData: SharePriceContract, isProductSellByWeight: Boolean): String? {
        return if (isProductSellByWeight) {
            priceData.minBuyingLoyaltyDiscount
        } else {
            priceData.loyaltyDiscount
        }
    }
}
