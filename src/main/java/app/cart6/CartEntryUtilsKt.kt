/*
 * Extension functions and properties on CartEntry that derive quantities, price totals, discounts
 * and analytics keys from the entry's product and base price. Each one reads the entry
 * independently, so they need no shared state and no call order, and text keys go through
 * AnalyticsUtils.convertSnackCase.
 */
package app.cart6

import com.jalladex.persistence.data.checkout.cart.entry.CartEntry

import java.util.Locale

import app.analytics8.AnalyticsUtils
import app.cart2.ProductContractUtils
import app.picker.toBooleanOrFalse
import app.picker.toDoubleOrZero

/**
 * A non-null selectedQuantity replaces the entry's quantity. Weight-sold products are divided by
 * the weight increment times 1000, so 1500 with an increment of 0.5 gives 1500 / 500 = 3. A
 * missing or zero increment divides by 1.
 */
fun CartEntry.getNormalizedQuantity(selectedQuantity: Double? = null): Double {
    var normalizedQuantity = quantity
    if (selectedQuantity != null) {
        normalizedQuantity = selectedQuantity
    }
    if (product?.mSoldByWeight.toBooleanOrFalse()) {
        normalizedQuantity =
            normalizedQuantity / (
                if (product?.mWeightIncrement.toDoubleOrZero() == 0.0) 1.0 else product?.mWeightIncrement.toDoubleOrZero() * 1000
                )
    }
    return normalizedQuantity
}

fun CartEntry.getWeightQuantityLabel(selectedQuantity: Double? = null): String {
    val normalizedQuantity = selectedQuantity?.toString() ?: quantity.toString()
    // Only weight-sold products get the quantity text, and every other product gets
    // "not_applicable".
    return if (product?.mSoldByWeight.toBooleanOrFalse()) normalizedQuantity else "not_applicable"
}

val CartEntry.productTypeBrandKey: String
    get(): String {
        // A missing product type leaves the part before the underscore empty, and a missing brand
        // falls back to "no_brand".
        return "${
            product?.mProductType?.lowercase(Locale.getDefault()).orEmpty()
        }_${
            AnalyticsUtils.convertSnackCase(product?.mBrandName ?: "no_brand")
        }"
    }

val CartEntry.basePriceTotal: Double
    get(): Double {
        // Uses the original price, or the final price when there is none, times the minimum order
        // weight (default 1.0). A price of 10 with a weight of 0.5 gives 5.0.
        return (
            basePrice?.mOriginalPrice?.mValue ?: (
                basePrice?.finalPrice?.mValue
                )
                .toDoubleOrZero()
            ) *
                (
                    product?.mMinimumWeightToOrder
                        ?: 1.0
                    )
    }

val CartEntry.discountAmount: Double
    get(): Double {
        // The same reference price minus the current value, both scaled by the minimum weight.
        // Original 10, value 8 and weight 2 give 20 − 16 = 4.
        return (
            (
                basePrice?.mOriginalPrice?.mValue ?: (
                    basePrice?.finalPrice?.mValue.toDoubleOrZero()
                    )
                ) *
                (
                    product?.mMinimumWeightToOrder
                        ?: 1.0
                    )
            ) - (
            basePrice?.mValue.toDoubleOrZero() *
                (
                    product?.mMinimumWeightToOrder
                        ?: 1.0
                    )
            )
    }

val CartEntry.stockStatusKey: String
    get(): String {
        return AnalyticsUtils.convertSnackCase(product?.mStock?.stockLevelStatus.orEmpty())
    }

fun CartEntry.getSeller(): String {
    val cartServiceProductId = ProductContractUtils.getCartServiceProductId(product)
    // Only entries with a main offer that carries a code use the product's own seller id
    return if (product?.mMainOffer != null && !product?.mMainOffer?.code.isNullOrEmpty()) {
        // This branch requires getCartServiceProductId to return non-null. Otherwise !! throws.
        cartServiceProductId!!
    } else {
        "northmart"
    }
}

fun CartEntry.getCategoryNameAtLevel(level: Int): String {
    // The first category whose level matches is used. If none matches, null is passed on.
    return AnalyticsUtils.convertSnackCase(
        product
            ?.mCategories
            ?.find { it.mLevel == level }
            ?.mName
    )
}

fun CartEntry.isBundleDeal(): Boolean {
    return campaignId != null
}

/**
 * Non-bundle entries get an empty tag.
 */
fun CartEntry.getBundleDealTag() = if (isBundleDeal()) "bundle_deal" else ""
