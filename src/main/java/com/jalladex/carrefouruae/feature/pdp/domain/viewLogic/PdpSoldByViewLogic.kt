/*
 * Builds the sold-by, fulfilled-by and free-shipping texts for a product's main offer.
 * isSoldAndFulfilled yields a three-state answer that getSoldByText and getFulfillByText turn into
 * strings, and a null answer blanks both. The remaining helpers read the offer's FBC flag,
 * delivery party, shop name and free-delivery threshold, and only OfferContract offers expose
 * those fields. The class holds just the two placeholder strings, so calls need no particular
 * order.
 */
package com.jalladex.carrefouruae.feature.pdp.domain.viewLogic

import app.country.CountryConfigManager
import com.jalladex.carrefouruae.feature.pdp.domain.contract.OfferContract
import com.jalladex.carrefouruae.feature.pdp.domain.utils.ProductServiceConstant
import com.jalladex.persistence.data.product.contract.MainOfferContract
import feature.pdp.dialogs.FbcInfoBottomSheet

class PdpSoldByViewLogic {
    /**
     * Replaced as literal text, not as patterns, so a template must contain these tokens exactly
     * as written, spacing included.
     */
    private val shippingThresholdRegex = "{{shippingThresholdPrice}}"
    private val sellerRegex = "{{seller  name}}"

    /**
     * Shown only when the offer is not sold and fulfilled by one party; both true and null blank
     * it.
     */
    fun getFulfillByText(isSoldAndFulfilled: Boolean?, fulfillBy: String): String {
        return when (isSoldAndFulfilled) {
            null -> ""
            true -> ""
            else -> fulfillBy
        }
    }

    fun getSoldByText(
        isSoldAndFulfilled: Boolean?, soldBy: String, soldAndFulfillText: String
    ): String {
        return when (isSoldAndFulfilled) {
            null -> ""
            true -> soldAndFulfillText
            else -> soldBy
        }

    }


    fun getFbcBottomSheet(title: String?, description: String?): FbcInfoBottomSheet? {
        if (title.isNullOrEmpty() || description.isNullOrEmpty()) return null
        return FbcInfoBottomSheet.newInstance(title, description)
    }

    /**
     * When FBC is unsupported this returns false before the null check, so a null offer yields
     * null only where FBC is supported. For FBC offers, two cases give false: an empty delivery
     * party with a shop other than SELLER_CARREFOUR, or delivery by SELLER_CARREFOUR with another
     * shop. A null shop name never trips either test, and non-FBC or non-OfferContract offers give
     * true.
     */
    fun isSoldAndFulfilled(
        mainOffer: MainOfferContract?
    ): Boolean? {
        if (CountryConfigManager.isFbcSupported().not())
            return false
        if (mainOffer == null) {
            return null
        } else if (mainOffer is OfferContract && mainOffer.getisFbc() == true) {
            if (mainOffer.deliveredBy.isNullOrEmpty() && mainOffer.shopName?.equals(
                    ProductServiceConstant.SELLER_CARREFOUR, ignoreCase = true
                )?.not() == true
            ) {
                return false
            }
            if (mainOffer.deliveredBy?.equals(
                    ProductServiceConstant.SELLER_CARREFOUR, ignoreCase = true
                ) == true &&
                mainOffer.shopName?.equals(
                    ProductServiceConstant.SELLER_CARREFOUR, ignoreCase = true
                )?.not() == true){
                return false
            }
        }
        return true
    }

    fun isCarrefour(
        carrefour: String
    ): Boolean {
        return carrefour.equals(ProductServiceConstant.SELLER_CARREFOUR,ignoreCase = true)
    }

    fun getDeliveredBy(mainOffer: MainOfferContract?): String {
        return when (mainOffer) {
            null -> {
                ""
            }
            is OfferContract -> {
                (mainOffer as OfferContract).deliveredBy.takeIf { !it.isNullOrEmpty() } ?: ""
            }
            else -> {
                ""
            }
        }
    }

    fun getThresholdMessage(
        mainOffer: MainOfferContract?,
        thresholdMess: String,
        shippingPrice: String
    ): String {
        // For example, a threshold of 100.0 and shop name X put shippingPrice and X into the
        // template. A zero or missing threshold, an empty shop name, an empty template, or a null
        // or non-OfferContract offer gives an empty string.
        if (mainOffer == null) return ""
        if (thresholdMess.isEmpty()) return ""
        if (mainOffer is OfferContract) {
            val threshold = mainOffer.deliveryFees?.freeDeliveryThreshold ?: 0.0
            val seller = mainOffer.shopName ?: ""
            if (threshold > 0 && seller.isNotEmpty()) {
                return thresholdMess
                    .replace(shippingThresholdRegex, shippingPrice)
                    .replace(sellerRegex, seller)
            } else {
                return ""
            }
        } else {
            return ""
        }
    }

    fun getMessForSoldAndFBS(
        isSoldAndFulfilled: Boolean,
        static: String,
        fullMessage: String
    ): String {
        return if (isSoldAndFulfilled.not()) fullMessage else static
    }

    fun getDeliveredOrFulfilled(
        mainOffer: MainOfferContract?,
        fulfillBy: String,
        deliveredBy: String
    ): String {
        // A null offer or a null FBC flag falls through to deliveredBy.
        return if (mainOffer?.getisFbc() == true) fulfillBy else deliveredBy
    }
}
