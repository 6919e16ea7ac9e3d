/*
 * Contract for turning a source type T into a pair of list summary and list detail models.
 */
package com.jalladex.carrefouruae.feature.wishlistv2.data.model

import com.jalladex.carrefouruae.data.model.wishlistv2.WishlistDetail
import com.jalladex.carrefouruae.data.model.wishlistv2.WishlistV2
import kotlin.Pair

interface WishlistMapper<T> {
    fun map(input: T): Pair<WishlistV2, WishlistDetail>
}
