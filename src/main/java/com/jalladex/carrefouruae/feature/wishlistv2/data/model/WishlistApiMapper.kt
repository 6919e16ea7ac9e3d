/*
 * Converts one list response from the API into the app's summary and detail models, returned
 * together as a pair.
 */
package com.jalladex.carrefouruae.feature.wishlistv2.data.model

import com.jalladex.carrefouruae.data.model.wishlistv2.WishlistDetail
import com.jalladex.carrefouruae.data.model.wishlistv2.WishlistV2
import javax.inject.Inject
import kotlin.Pair

class WishlistApiMapper @Inject constructor() : WishlistMapper<WishlistApiResponseBody> {
    /**
     * The summary's count is the product count at mapping time, and its offer text is always
     * empty; the detail gets a new list holding the same products, so adding or removing entries
     * in one list does not change the other.
     */
    override fun map(input: WishlistApiResponseBody): Pair<WishlistV2, WishlistDetail> {
        return Pair(
            WishlistV2(
                listId = input.listId,
                listName = input.listName,
                count = input.products.size,
                isDefault = input.isDefault,
                offerTextIfAny = ""
            ), WishlistDetail(
                wishlistId = input.listId,
                products = input.products.toMutableList()
            )
        )
    }
}
