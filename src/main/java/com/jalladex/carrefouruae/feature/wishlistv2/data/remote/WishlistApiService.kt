/*
 * Declares the Retrofit endpoints for wishlist lists and their products: reading all lists or one
 * list, creating, deleting, renaming, marking a list as default, and adding or removing products.
 * Each call is a suspend function that returns Retrofit's Response, so an HTTP error code comes
 * back as a response to inspect rather than as an exception. The server payload sits inside
 * BaseResponse.
 */
package com.jalladex.carrefouruae.feature.wishlistv2.data.remote

import com.jalladex.carrefouruae.feature.wishlistv2.data.model.AddToWishlistRequestBody
import com.jalladex.carrefouruae.feature.wishlistv2.data.model.CreateWishlistRequestBody
import com.jalladex.carrefouruae.feature.wishlistv2.data.model.DeleteWishlistRequestBody
import com.jalladex.carrefouruae.feature.wishlistv2.data.model.EditWishlistNameRequestBody
import com.jalladex.carrefouruae.feature.wishlistv2.data.model.WishlistApiResponseBody
import com.jalladex.carrefouruae.feature.wishlistv2.data.model.WishlistCreateResponse
import com.jalladex.persistence.data.base.BaseResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface WishlistApiService {

    @GET("wishlist/getLists")
    suspend fun getWishlists(): Response<BaseResponse<List<WishlistApiResponseBody>>>

    @GET("wishlist/getList/{listId}")
    suspend fun getWishlist(
        @Path("listId") listId: String
    ): Response<BaseResponse<WishlistApiResponseBody>>

    /**
     * Each QueryMap entry becomes a query parameter on the URL, and the request body is serialized
     * separately; an empty map adds no parameters.
     */
    @POST("wishlist/createList")
    suspend fun createWishlist(
        @QueryMap param: Map<String, String>,
        @Body createWishlistBody: CreateWishlistRequestBody
    ): Response<BaseResponse<WishlistCreateResponse>>


    @DELETE("wishlist/deleteList/{listId}")
    suspend fun deleteWishlist(
        @Path("listId") listId: String
    ): Response<BaseResponse<String>>

    @PUT("wishlist/updateDefaultList")
    suspend fun setWishlistAsDefault(
        @Body body: DeleteWishlistRequestBody
    ): Response<BaseResponse<String>>

    @POST("wishlist/addProducts")
    suspend fun addToWishlist(
        @Body body: AddToWishlistRequestBody
    ): Response<BaseResponse<String>>

    /**
     * Uses the same path as deleteWishlist; only the added productId query parameter tells the two
     * requests apart.
     */
    @DELETE("wishlist/deleteList/{listId}")
    suspend fun deleteProductFromWishlist(
        @Path("listId") listId: String,
        @Query("productId") productId: String
    ): Response<BaseResponse<String>>

    @PUT("wishlist/updateListName")
    suspend fun changeWishlistName(
        @Body body: EditWishlistNameRequestBody
    ): Response<BaseResponse<String>>

}
