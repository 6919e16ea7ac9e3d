/*
 * Maps product, cart and order data into Criteo tracking events, and hands the view-item,
 * add-to-cart and view-basket events to CriteoTracker.track. A private helper picks the price
 * string. It tries a single-source contract's own fields first, then falls back to the
 * PdpPriceContract on the product's price. The transaction and basket builders walk the entries
 * into three lists of ids, quantities and prices, skipping entries with a NaN total or a product
 * id already collected. toTrackTransaction only builds its event and does not send it.
 */
package analytics.criteo

import com.jalladex.carrefouruae.api.model.placeorder.PlaceOrderData
import com.jalladex.carrefouruae.feature.pdp.domain.contract.PdpPriceContract
import com.jalladex.carrefouruae.feature.pdp.domain.contract.ProductContract
import com.jalladex.persistence.data.checkout.cart.CartData
import com.jalladex.persistence.data.checkout.cart.entry.CartEntry
import com.jalladex.persistence.data.product.contract.CommonProductContract
import com.jalladex.persistence.data.product.contract.SingleSourceContract
import com.cysanex.base.feature.criteo.domain.CriteoTrackingEvent
import com.cysanex.base.utils.ProductPriceHelper
import com.cysanex.base.utils.RatioCalculator
import com.cysanex.base.utils.fireUpdateTracking
import kotlin.math.roundToInt

/**
 * For a single-source contract sold by weight, this uses the discounted minimum when
 * ProductPriceHelper reports a value and the plain minimum otherwise. For a single-source contract
 * not sold by weight, it uses the price value as a string.
 */
private fun getBuyingValue(contract: CommonProductContract): String? {
    (contract as? SingleSourceContract)?.let {
        val value = if (it.soldByWeight) {
            if (ProductPriceHelper.hasValue(it.discountedMinBuyingValue)) it.discountedMinBuyingValue
            else it.minBuyingValue
        } else {
            it.price.value.toString()
        }
        // A null value does not return here; it falls through to the PdpPriceContract lookup
        // below.
        if (value != null) return value
    }
    // A price that is not a PdpPriceContract yields null, which callers replace with an empty
    // string.
    val priceContract = contract.price as? PdpPriceContract ?: return null
    return if (contract.soldByWeight) priceContract.minBuyingValue else priceContract.priceValue
}

fun CriteoTracker.toViewItem(product: ProductContract): CriteoTrackingEvent {
    // A null stock level status throws here.
    val stockLevel = product.stock.stockLevelStatus!!
    // Both checks ignore case, so any status containing that substring in any casing, such as
    // "OUTOFSTOCK", marks the item unavailable.
    val isAvailable = !(stockLevel.contains("outofstock", ignoreCase = true) ||
            stockLevel.contains("outOfStock", ignoreCase = true))

    val buyingValue = getBuyingValue(product)
    // Items sold by weight report the minimum-buying old value, and other items report the old
    // price value.
    val oldPrice = (product.price as? PdpPriceContract)?.let {
        if (product.soldByWeight) it.minBuyingOldValue else it.oldPriceValue
    }
    return CriteoTrackingEvent.ViewItem(
        productId = product.productId,
        price = buyingValue ?: "",
        originalPrice = oldPrice ?: "",
        available = isAvailable
    )
}

/**
 * Null data gives empty lists plus an empty currency and transaction id.
 */
fun toTrackTransaction(data: PlaceOrderData?): CriteoTrackingEvent.TrackTransaction {
    val productPriceList = mutableListOf<Double>()
    val productQuantityList = mutableListOf<Int>()
    val productIdList = mutableListOf<String>()
    data?.orderEntryList?.forEach { entry ->
        val productId = entry.product?.productId
        // Entries with no product id or no quantity are dropped entirely.
        if (!productId.isNullOrEmpty() && entry.quantity != null) {
            // An entry with a NaN price, or whose product id was already collected, is skipped
            if (entry.totalPrice?.getValue()?.isNaN() == true ||
                productIdList.contains(entry.product?.productId)
            ) return@forEach
            entry.product?.productId?.let { productIdList.add(it) }
            entry.product?.let {
                // The increment passed to computeRatio is scaled by 1000 for products sold by
                // weight, so an increment of 0.5 becomes 500.0, and the result is rounded to Int.
                productQuantityList.add(
                    RatioCalculator.computeRatio(
                        entry.quantity?.toDouble(),
                        null,
                        if (it.mSoldByWeight) 1000.0 * it.quantityIncrementValue else it.quantityIncrementValue
                    ).roundToInt()
                )
            }
            // A null total price adds nothing, so the price list can end up shorter than the id
            // list.
            entry.totalPrice?.let { productPriceList.add(it.getValue()) }
        }
    }
    return CriteoTrackingEvent.TrackTransaction(
        productIds = productIdList,
        productPrices = productPriceList,
        productQuantities = productQuantityList,
        currency = data?.totalPriceInclTax?.currency ?: "",
        transactionId = data?.orderNumber ?: ""
    )
}

fun CriteoTracker.trackViewItem(product: ProductContract) {
    track(toViewItem(product))
}

fun CriteoTracker.trackAddToCart(product: CommonProductContract) {
    // Sponsored products go through fireUpdateTracking with the minimum order quantity, and no
    // Criteo event is sent.
    if (product.isSponsored || product.isSponsoreCarousel) {
        product.fireUpdateTracking(product.minimumToOrder)
    } else {
        val quantity = product.minimumToOrder
        // Unlike the basket and transaction paths, the increment here is not scaled by 1000 for
        // products sold by weight.
        val ratioQuantity = RatioCalculator.computeRatio(
            quantity,
            null,
            product.quantityIncrementValue
        ).roundToInt()
        val buyingValue = getBuyingValue(product)
        // A null productId throws at the !! below.
        track(
            CriteoTrackingEvent.AddToCart(
                product.productId!!,
                buyingValue ?: "",
                ratioQuantity
            )
        )
    }
}

fun CriteoTracker.trackViewBasket(data: CartData?) {
    val productPriceList = mutableListOf<Double>()
    val productQuantityList = mutableListOf<Int>()
    val productIdList = mutableListOf<String>()
    // The NaN check runs before the duplicate check, so a NaN entry never claims its product id.
    data?.getEntries()?.forEach { entry: CartEntry ->
        val productId = entry.product?.productId
        if (!productId.isNullOrEmpty()) {
            if (entry.totalPrice?.getValue()?.isNaN() == true) return@forEach
            if (!productIdList.contains(entry.product?.productId)) {
                entry.product?.productId?.let { productIdList.add(it) }
                entry.product?.let {
                    productQuantityList.add(
                        RatioCalculator.computeRatio(
                            entry.quantity.toDouble(),
                            null,
                            if (it.mSoldByWeight) 1000.0 * it.quantityIncrementValue else it.quantityIncrementValue
                        ).roundToInt()
                    )
                }
                entry.totalPrice?.let { productPriceList.add(it.getValue()) }
            }
        }
    }
    // Goes through track, so nothing reaches the repository while the Criteo toggle is off.
    track(CriteoTrackingEvent.ViewBasket(
        productIds = productIdList,
        productPrices = productPriceList,
        productQuantities = productQuantityList
    ))
}
