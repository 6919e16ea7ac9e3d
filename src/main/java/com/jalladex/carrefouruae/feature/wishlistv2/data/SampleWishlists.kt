package com.jalladex.carrefouruae.feature.wishlistv2.data

import com.jalladex.carrefouruae.data.model.wishlistv2.WishlistV2

/** Wishlists for the wishlist screens' previews: a default list and a second one. */
fun getSampleWishlists(): List<WishlistV2> = listOf(
    WishlistV2(listId = "1", listName = "My Wishlist", count = 3, isDefault = true),
    WishlistV2(listId = "2", listName = "Groceries", count = 1)
)
