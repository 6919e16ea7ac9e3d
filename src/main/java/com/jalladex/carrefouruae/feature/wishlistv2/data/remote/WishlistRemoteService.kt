/*
 * Defines the internal wishlist data-source contract that callers use in place of the Retrofit
 * interface, and it returns the cysanex Response type rather than Retrofit's. Wishlist operations
 * keep their server payloads inside BaseResponse, while the product price and product lookups
 * return plain lists. Several calls take raw ids and names, so an implementation has to build the
 * request bodies itself.
 */
package com.jalladex.carrefouruae.feature.wishlistv2.data.remote

import com.jalladex.carrefouruae.feature.wishlistv2.data.model.AddToWishlistRequestBody
import com.jalladex.carrefouruae.feature.wishlistv2.data.model.CreateWishlistRequestBody
import com.jalladex.carrefouruae.feature.wishlistv2.data.model.TagProductsSearchRequestBody
import com.jalladex.carrefouruae.feature.wishlistv2.data.model.WishlistApiResponseBody
import com.jalladex.carrefouruae.feature.wishlistv2.data.model.WishlistCreateResponse
import com.jalladex.carrefouruae.personlization.model.singleSourceProduct.SingleSourceProduct
import com.jalladex.persistence.data.base.BaseResponse
import com.cysanex.base.model.data.Response
import app.pricing2.ProductPrice

internal interface WishlistRemoteService {
    suspend fun getWishlists(): Response<BaseResponse<List<WishlistApiResponseBody>>>
    suspend fun getWishlist(listId: String): Response<BaseResponse<WishlistApiResponseBody>>
    suspend fun createWishlist(
        body: CreateWishlistRequestBody,
        params: Map<String, String>
    ): Response<BaseResponse<WishlistCreateResponse>>

    /**
     * Takes only the list id, so the implementation must turn it into whatever body the server
     * expects.
     */
    suspend fun setWishlistDefault(listId: String): Response<BaseResponse<String>>
    suspend fun deleteWishlist(listId: String): Response<BaseResponse<String>>

    suspend fun addToWishlist(
        body: AddToWishlistRequestBody
    ): Response<BaseResponse<String>>

    suspend fun removeFromWishlist(
        listId: String,
        productId: String
    ): Response<BaseResponse<String>>

    suspend fun changeWishlistName(
        listId: String,
        listName: String
    ): Response<BaseResponse<String>>

    suspend fun getProductsPrice(
        body: List<String>,
        params: Map<String, String>,
    ): Response<List<ProductPrice>>

    suspend fun getProducts(
        body: List<String>,
        params: Map<String, String>,
    ): Response<List<SingleSourceProduct>>

    /**
     * Each element of the returned list maps a string key to the products found for it.
     */
    suspend fun getProductsForKeywords(
        body: TagProductsSearchRequestBody,
    ): Response<BaseResponse<List<Map<String, List<SingleSourceProduct>>>>>
}
