package app.wishlist.repository

import com.jalladex.carrefouruae.data.model.wishlistv2.WishlistAddDeleteDTO
import com.jalladex.carrefouruae.data.model.wishlistv2.WishlistDetail
import com.jalladex.carrefouruae.data.model.wishlistv2.WishlistV2
import com.jalladex.carrefouruae.feature.wishlistv2.data.model.AddToWishlistRequestBody
import com.jalladex.carrefouruae.feature.wishlistv2.data.model.CreateWishlistRequestBody
import com.jalladex.carrefouruae.feature.wishlistv2.data.model.TagProductsSearchRequestBody
import com.jalladex.persistence.data.product.contract.SingleSourceContract
import com.cysanex.base.model.data.Response
import app.pricing2.ProductPrice
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Interface defining the contract for Wishlist repository operations.
 */
interface WishlistRepository {

    // --- State Flows ---
    /** Flow emitting updates when items are added/removed from any wishlist. */
    fun getAddDeleteToWishlistFlow(): SharedFlow<WishlistAddDeleteDTO>
    /** Flow emitting updates the current cached list of wishlists. */
    fun getWishlistsUpdatedFlow(): StateFlow<List<WishlistV2>>
    /** Flow emitting updates when a wishlist is deleted. */
    fun getWishlistDeletedStateFlow(): SharedFlow<String>


    // --- Wishlist CRUD Operations ---
    /** Fetches the wishlists together with their details. */
    suspend fun fetchWishlistsWithProducts(fetchProducts: Boolean = false): Response<Map<WishlistV2, WishlistDetail>>
    /** Fetches detailed product information for a specific wishlist. */
    suspend fun getWishlistProductDetails(wishlistId: String, headers: Map<String, String>): Response<Pair<WishlistDetail, List<SingleSourceContract>>>
    /** Fetches the details of a specific wishlist using its ID. */
    suspend fun getWishlistFromWishlistId(wishlistId: String): Response<WishlistV2?>
    /** Finds the wishlist that contains a specific product ID. */
    fun getWishlistForProduct(productId: String): Response<WishlistV2?>
    /** Creates a new wishlist. */
    suspend fun createWishlist(requestBody: CreateWishlistRequestBody, headers: Map<String, String>): Response<WishlistV2>
    /** Deletes an existing wishlist. */
    suspend fun deleteWishlist(wishlistId: String): Response<Boolean>
    /** Changes the name of an existing wishlist. */
    suspend fun changeWishlistName(id: String, name: String): Response<Boolean>
    /** Gets the current list of wishlists. */
    fun getWishlists(): Response<List<WishlistV2>>


    // --- Wishlist Item Operations ---
    /** Adds a single product to a specific wishlist. */
    suspend fun addProductToWishlist(addToWishlistRequestBody: AddToWishlistRequestBody): Response<Boolean>
    /** Adds multiple products to wishlists. */
    suspend fun addProductsToWishlist(addToWishlistRequestBody: AddToWishlistRequestBody): Response<Boolean>
    /** Deletes a specific product from a wishlist. */
    suspend fun deleteProductFromWishlist(wishlistId: String?, productId: String): Response<Boolean>


    // --- Other Operations ---
    /** Fetches the prices of the given products. */
    suspend fun getWishlistProductPrices(skuIds: List<String>, headers: Map<String, String>): Response<List<ProductPrice>>
    /** Sets the specified wishlist as the default. */
    suspend fun setWishlistAsDefault(wishlistId: String): Response<Boolean>
    /** Fetches products associated with one or more specified tags. */
    suspend fun fetchProductsForTags(requestBody: TagProductsSearchRequestBody): Response<Map<String, List<SingleSourceContract?>>>
}
