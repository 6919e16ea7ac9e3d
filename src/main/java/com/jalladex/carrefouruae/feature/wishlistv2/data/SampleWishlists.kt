package com.jalladex.carrefouruae.feature.wishlistv2.data

import com.jalladex.carrefouruae.data.model.wishlistv2.WishlistV2

/** Wishlists for the wishlist screens' previews: the repository file's sample lists. */
fun getSampleWishlists(): List<WishlistV2> = sampleWishlists
