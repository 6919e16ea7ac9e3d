/*
 * Holds a product code, target wishlist id and liked flag together.
 */
package com.jalladex.carrefouruae.data.model.wishlistv2

data class WishlistAddDeleteDTO(
    val productCode: String = "",
    val wishlistId: String,
    val isLiked: Boolean = false
) {
    companion object {
        /**
         * Shared placeholder with a blank code and id and isLiked false.
         */
        val empty = WishlistAddDeleteDTO("", "")
    }
}
