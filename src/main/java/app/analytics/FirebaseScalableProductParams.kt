/*
 * Derives per-increment analytics values for products sold by scalable quantity. Each derived
 * value divides a quantity by minIncrementValue and passes it through
 * AnalyticsUtils.roundUpDoubleValue; pricing values then divide by minBuyingIncrements. Any zero
 * divisor yields 0.0.
 */
package app.analytics

import app.analytics8.AnalyticsUtils

data class FirebaseScalableProductParams(
    private val quantityAddedToCart: Double = 0.0,
    val minIncrementValue: Double = 0.0,
    private val minBuyingQuantity: Double = 0.0,
    private val minBuyingPrice: Double = 0.0,
    private val discountMinimumBuyingValue: Double = 0.0,
    private val quantityRemoved: Double = 0.0,
    val commonEventParams: Map<String, String> = emptyMap(),
    val itemLevelCommonEventParams: Map<String, String> = emptyMap(),
    val productType: String = "",
    val itemCategory3: String = "",
    val itemCategory4: String = ""
) {
    // Kept out of equals/hashCode/toString
    var scalableWeight: Double? = null

    /**
     * Example: minBuyingPrice 10, discount value 8, four increments gives (10 - 8) / 4 = 0.5.
     */
    val discountPerUnit: Double
        get() = if (discountMinimumBuyingValue > 0.0 && minBuyingIncrements > 0.0) (minBuyingPrice - discountMinimumBuyingValue) / minBuyingIncrements else 0.0

    val pricePerIncrement: Double
        get() = if (minBuyingIncrements > 0.0) (minBuyingPrice / minBuyingIncrements) else 0.0

    val addedQuantityIncrements: Double
        get() = if (minIncrementValue > 0.0) AnalyticsUtils.roundUpDoubleValue(quantityAddedToCart / minIncrementValue)!!.toDouble() else 0.0

    /**
     * Stays 0.0 when nothing was removed, even if an increment is set.
     */
    val removedQuantityIncrements: Double
        get() = if (quantityRemoved > 0.0 && minIncrementValue > 0.0) AnalyticsUtils.roundUpDoubleValue(quantityRemoved / minIncrementValue).toDouble() else 0.0

    /**
     * Example: minBuyingQuantity 1.0 with minIncrementValue 0.25 gives a ratio of 4, so
     * pricePerIncrement for price 10 is 2.5.
     */
    val minBuyingIncrements: Double
        get() = if (minIncrementValue > 0.0) AnalyticsUtils.roundUpDoubleValue(minBuyingQuantity / minIncrementValue).toDouble() else 0.0
}
