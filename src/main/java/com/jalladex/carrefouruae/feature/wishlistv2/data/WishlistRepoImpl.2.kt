package com.jalladex.carrefouruae.feature.wishlistv2.data

import com.jalladex.carrefouruae.data.model.wishlistv2.WishlistV2

/**
 * Three fixed lists with exactly one marked default; itemsCount values are set here rather than
 * derived from any products.
 */
val sampleWishlists: List<WishlistV2> = listOf(
    WishlistV2(id = "1", name = "Weekend Lis", itemsCount = 15, isDefault = true),
    WishlistV2(id = "2", name = "My Grocery List", itemsCount = 12, isDefault = false),
    WishlistV2(id = "3", name = "Camera to buy", itemsCount = 6, isDefault = false),
)

/**
 * Only id, name and isDefault are set; every other WishlistV2 field keeps its constructor default.
 */
private fun getTempWishlist(id: String, name: String, isDefault: Boolean): WishlistV2 {
    return WishlistV2(
        id = id,
        name = name,
        isDefault = isDefault,
    )
}
