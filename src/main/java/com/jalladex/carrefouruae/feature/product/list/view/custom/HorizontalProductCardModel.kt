/*
 * Holds one product's values for a horizontal card as an immutable data class, so instances
 * compare by value and are changed through copy.
 */
package com.jalladex.carrefouruae.feature.product.list.view.custom

import com.jalladex.persistence.data.product.contract.SingleSourceContract
import com.cysanex.base.feature.sharePrice.SharePriceState

/**
 * Only isLiked has a default (false), and the three nullable fields have none, so callers must
 * pass them, even as null.
 */
data class HorizontalProductCardModel(
    val productId: String,
    val name: String,
    val thumbnailImage: String,
    val finalPrice: Double,
    val originalPrice: Double,
    val currency: String,
    val quantity: String,
    val quantityIncrementValue: Double,
    val isCarrefourExpress: Boolean,
    val minimumToOrder: Double,
    val maxToOrder: Int,
    val soldByWeight: Boolean,
    val isOutOfStock: Boolean,
    val isLiked: Boolean = false,
    val approxText: String?,
    val sharePriceState: SharePriceState?,
    val originalProduct: SingleSourceContract?
)
