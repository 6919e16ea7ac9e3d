/*
 * Connects the wishlist feature to its remote endpoints and wraps every call in getApiResponse.
 * Wishlist create, read, rename, delete and default calls pass straight through to
 * wishlistApiService. Keyword search and product lookups first gather store ID, language, currency
 * and, for search and full products, delivery params from shared preferences, plus the cart
 * bundling toggle. The product and price lookups unwrap the nested singleSourceProducts payload
 * into a plain retrofit Response of a flat list before getApiResponse sees it. The only state held
 * is the lazily read toggle, and the methods need no particular call order.
 */
package com.jalladex.carrefouruae.feature.wishlistv2.data.remote

import com.jalladex.carrefouruae.feature.wishlistv2.data.model.AddToWishlistRequestBody
import com.jalladex.carrefouruae.feature.wishlistv2.data.model.CreateWishlistRequestBody
import com.jalladex.carrefouruae.feature.wishlistv2.data.model.DeleteWishlistRequestBody
import com.jalladex.carrefouruae.feature.wishlistv2.data.model.EditWishlistNameRequestBody
import com.jalladex.carrefouruae.feature.wishlistv2.data.model.TagProductsSearchRequestBody
import com.jalladex.carrefouruae.feature.wishlistv2.data.model.WishlistApiResponseBody
import com.jalladex.carrefouruae.feature.wishlistv2.data.model.WishlistCreateResponse
import com.jalladex.carrefouruae.personlization.model.singleSourceProduct.SingleSourceProduct
import com.jalladex.persistence.data.base.BaseResponse
import com.cysanex.base.feature.featuretoggle.FeatureToggleHelperImp
import com.cysanex.base.model.data.Response
import com.cysanex.base.model.data.getApiResponse
import com.cysanex.base.utils.BaseSharedPreferences
import com.cysanex.base.utils.ProductPriceHelper
import app.api.ProductsApi
import app.pricing2.ProductPrice
import network.api2.SearchApi
import javax.inject.Inject

class WishlistRemoteServiceImpl @Inject constructor(
    private val wishlistApiService: WishlistApiService,
    private val searchApiService: SearchApi,
    private val productService: ProductsApi,
    private val sharedPreferences: BaseSharedPreferences
) : WishlistRemoteService {

    /**
     * Lazy, so the toggle is read once on first use and cached for this instance's lifetime; a
     * later change to the toggle is not seen by this instance.
     */
    private val isCartBundlingEnabled by lazy { FeatureToggleHelperImp.isFeatureSupported("common.cart_bundling.enabled") }

    override suspend fun addToWishlist(
        addToWishlistRequestBody: AddToWishlistRequestBody
    ): Response<BaseResponse<String>> {
        return getApiResponse { wishlistApiService.addToWishlist(addToWishlistRequestBody) }
    }

    override suspend fun changeWishlistName(
        listId: String,
        listName: String
    ): Response<BaseResponse<String>> {
        return getApiResponse {
            // The body is built positionally, so listId and listName must stay in the order of
            // EditWishlistNameRequestBody's constructor.
            wishlistApiService.changeWishlistName(
                EditWishlistNameRequestBody(
                    listId,
                    listName
                )
            )
        }
    }

    override suspend fun createWishlist(
        createWishlistRequestBody: CreateWishlistRequestBody,
        areaLocationParams: Map<String, String>
    ): Response<BaseResponse<WishlistCreateResponse>> {
        // The area location map goes first and the body second, matching the service method's
        // parameter order rather than this method's.
        return getApiResponse { wishlistApiService.createWishlist(areaLocationParams, createWishlistRequestBody) }
    }

    override suspend fun deleteWishlist(listId: String): Response<BaseResponse<String>> {
        return getApiResponse { wishlistApiService.deleteWishlist(listId) }
    }

    override suspend fun getProductsForKeywords(tagProductsSearchRequestBody: TagProductsSearchRequestBody): Response<BaseResponse<List<Map<String, List<SingleSourceProduct>>>>> {
        return getApiResponse {
            // Preferences are read inside the block, so each request uses the delivery type,
            // offline-hours state, store and language current at call time.
            val deliveryType = sharedPreferences.getDeliveryTypeCategory()
            val offlineMode = sharedPreferences.isNowOfflineHours()
            val headers = ProductPriceHelper.buildDeliveryParams(deliveryType, offlineMode)
            searchApiService.listSearch(
                headers,
                isCartBundlingEnabled,
                sharedPreferences.tryToGetStoreID(),
                sharedPreferences.getCurrentLanguage(),
                tagProductsSearchRequestBody
            )
        }
    }


    override suspend fun getProducts(
        productIds: List<String>,
        areaLocationParams: Map<String, String>
    ): Response<List<SingleSourceProduct>> {
        return getApiResponse {
            val deliveryType = sharedPreferences.getDeliveryTypeCategory()
            val offlineHours = sharedPreferences.isNowOfflineHours()
            val headersPrice = ProductPriceHelper.buildDeliveryParams(deliveryType, offlineHours)
            // productIds.toString() uses Kotlin's list format, so listOf("12", "34") is sent as
            // "[12, 34]", brackets and spaces included.
            val response = productService.getProducts(
                headersPrice,
                isCartBundlingEnabled,
                sharedPreferences.tryToGetStoreID(),
                sharedPreferences.getCurrentLanguage(),
                sharedPreferences.getCurrentLanguage(),
                areaLocationParams,
                sharedPreferences.getCurrencyCode(),
                productIds.toString(), true
            )
            // Unwrap the product list, otherwise pass the error body on
            if (response.isSuccessful) {
                // Walks body, then data, then singleSourceProducts with safe calls, so a missing
                // body or data field also ends up as null here.
                val singleSourceProducts = response.body()?.data?.singleSourceProducts
                if (singleSourceProducts != null) {
                    // Response.success(body) builds a fresh synthetic 200 response, so the
                    // server's own headers are not carried into this result.
                    return@getApiResponse retrofit2.Response.success(singleSourceProducts)
                }
                // The two-argument success overload needs a successful raw response, which the
                // isSuccessful check guarantees; it yields a null body while keeping the server's
                // status and headers.
                return@getApiResponse retrofit2.Response.success<List<SingleSourceProduct>>(null, response.raw())
            }
            // Reached when the call failed; reusing the raw response keeps the HTTP status and
            // headers for getApiResponse.
            retrofit2.Response.error(response.errorBody()!!, response.raw())
        }
    }

    override suspend fun getProductsPrice(
        productIds: List<String>,
        areaLocationParams: Map<String, String>
    ): Response<List<ProductPrice>> {
        return getApiResponse {
            // Unlike getProducts, no delivery params are built or sent for the price lookup; the
            // ID list is serialised the same way, e.g. "[12, 34]".
            val response = productService.getProductsPrice(
                isCartBundlingEnabled,
                sharedPreferences.tryToGetStoreID(),
                sharedPreferences.getCurrentLanguage(),
                sharedPreferences.getCurrentLanguage(),
                areaLocationParams,
                sharedPreferences.getCurrencyCode(),
                productIds.toString()

            )
            // Unwrap the price list, otherwise pass the error body on
            if (response.isSuccessful) {
                // The price payload is read from the same singleSourceProducts field and is
                // expected to hold ProductPrice items for the success type to match.
                val singleSourceProducts = response.body()?.data?.singleSourceProducts
                if (singleSourceProducts != null) {
                    return@getApiResponse retrofit2.Response.success(singleSourceProducts)
                }
                // Same as the product lookup: a successful call without the list returns a null
                // body tied to the original raw response.
                return@getApiResponse retrofit2.Response.success<List<ProductPrice>>(null, response.raw())
            }
            // Reached when the call failed; reusing the raw response keeps the HTTP status and
            // headers.
            retrofit2.Response.error(response.errorBody()!!, response.raw())
        }
    }

    override suspend fun getWishlist(listId: String): Response<BaseResponse<WishlistApiResponseBody>> {
        return getApiResponse { wishlistApiService.getWishlist(listId) }
    }

    override suspend fun getWishlists(): Response<BaseResponse<List<WishlistApiResponseBody>>> {
        return getApiResponse { wishlistApiService.getWishlists() }
    }

    override suspend fun removeFromWishlist(
        wishlistId: String,
        productId: String
    ): Response<BaseResponse<String>> {
        // Both IDs go to deleteProductFromWishlist as given; this method builds no request body.
        return getApiResponse { wishlistApiService.deleteProductFromWishlist(wishlistId, productId) }
    }

    override suspend fun setWishlistDefault(listId: String): Response<BaseResponse<String>> {
        return getApiResponse {
            // Marking a list as default reuses DeleteWishlistRequestBody, whose only content here
            // is the list ID.
            wishlistApiService.setWishlistAsDefault(
                DeleteWishlistRequestBody(
                    listId
                )
            )
        }
    }


}
