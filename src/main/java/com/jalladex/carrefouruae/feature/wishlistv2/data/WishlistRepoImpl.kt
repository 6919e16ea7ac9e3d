/*
 * Keeps an in-memory mirror of the user's wishlists and their products and changes it only after
 * the matching remote call succeeds. `wishlists` holds the list headers and `wishlistProducts`
 * holds one product detail per list, matched by list ID. Every change is published three ways:
 * per-product add/remove events go to one shared flow, copies of the wishlist list go to a state
 * flow, and deleted list IDs go to another shared flow. Some reads answer from the cache at once
 * and refresh it in the background. Bulk syncs replace both lists, while single-list syncs replace
 * only that list's entries.
 */
package com.jalladex.carrefouruae.feature.wishlistv2.data

import com.jalladex.carrefouruae.data.model.wishlistv2.WishlistAddDeleteDTO
import com.jalladex.carrefouruae.data.model.wishlistv2.WishlistDetail
import com.jalladex.carrefouruae.data.model.wishlistv2.WishlistProduct
import com.jalladex.carrefouruae.data.model.wishlistv2.WishlistV2
import com.jalladex.carrefouruae.feature.wishlistv2.data.model.AddToWishlistRequestBody
import com.jalladex.carrefouruae.feature.wishlistv2.data.model.CreateWishlistRequestBody
import com.jalladex.carrefouruae.feature.wishlistv2.data.model.TagProductsSearchRequestBody
import com.jalladex.carrefouruae.feature.wishlistv2.data.model.WishlistApiMapper
import com.jalladex.carrefouruae.feature.wishlistv2.data.model.WishlistApiResponseBody
import com.jalladex.carrefouruae.feature.wishlistv2.data.model.WishlistCreateResponse
import com.jalladex.carrefouruae.feature.wishlistv2.data.remote.WishlistRemoteService
import com.jalladex.persistence.data.product.contract.SingleSourceContract
import com.cysanex.base.model.data.Response
import com.cysanex.base.utils.BaseSharedPreferences
import com.cysanex.base.utils.launchSuspendOnIo
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import app.logging.Logger
import app.pricing2.ProductPrice
import app.wishlist.repository.WishlistRepository

/**
 * When `backgroundScope` is null, background work falls back to `launchSuspendOnIo`, so a scope
 * only needs to be injected to control where sync and refresh jobs run.
 */
class WishlistRepoImpl @Inject internal constructor(
    private val remoteService: WishlistRemoteService,
    private val wishlistApiMapper: WishlistApiMapper,
    private val sharedPreferences: BaseSharedPreferences,
    private val backgroundScope: CoroutineScope? = null
) : WishlistRepository {

    /**
     * Has no replay or extra buffer, so an event emitted while nobody is collecting is dropped.
     * With collectors present, `emit` suspends until each of them has taken the event.
     */
    private val _addDeleteToWishlistFlow = MutableSharedFlow<WishlistAddDeleteDTO>()
    private val addDeleteToWishlistFlow = _addDeleteToWishlistFlow.asSharedFlow()

    /**
     * Starts as an empty list and is written only by `refreshList`. As a `StateFlow` it skips a
     * new list that equals the current one.
     */
    private val _wishlistsUpdatedFlow = MutableStateFlow<List<WishlistV2>>(emptyList())
    private val wishlistsUpdatedFlow = _wishlistsUpdatedFlow.asStateFlow()

    /**
     * Receives the ID of each wishlist removed by `updateWishlistForDelete`.
     */
    private val _wishlistDeletedStateFlow = MutableSharedFlow<String>()
    private val wishlistDeletedStateFlow = _wishlistDeletedStateFlow.asSharedFlow()

    /**
     * Also serves as the lock object for the `synchronized` blocks that update both caches
     * together.
     */
    private val wishlists = mutableListOf<WishlistV2>()
    /**
     * Each entry's `wishlistId` links it to a `WishlistV2.listId`. Lookups take the first match.
     */
    private val wishlistProducts = mutableListOf<WishlistDetail>()
    /**
     * On success, the request's products are mirrored into the cache, which emits one add event
     * per distinct product. Any other result is cast to `Response.Error` and its error is passed
     * through.
     */
    override suspend fun addProductsToWishlist(body: AddToWishlistRequestBody): Response<Boolean> {
        when (val result = remoteService.addToWishlist(body)) {
            is Response.Success -> {
                addToLocalList(body.listId, body.products)
                return Response.Success(true)
            }
            else -> {
                return Response.Error((result as Response.Error).error)
            }
        }
    }

    /**
     * Merges the list of maps returned by the service into a single map, so a later key replaces
     * an earlier one. For example, `[{a:[p1]}, {a:[p2], b:[p3]}]` becomes `{a:[p2], b:[p3]}`.
     */
    override suspend fun fetchProductsForTags(body: TagProductsSearchRequestBody): Response<Map<String, List<SingleSourceContract>>> {
        when (val result = remoteService.getProductsForKeywords(body)) {
            is Response.Success -> {
                val resultBody = result.data.data
                val finalMap = mutableMapOf<String, List<SingleSourceContract>>()
                resultBody!!.forEach { map ->
                    map.entries.forEach {
                        finalMap[it.key] = it.value
                    }
                }
                return Response.Success(finalMap)
            }
            else -> {
                return Response.Error((result as Response.Error).error)
            }
        }
    }

    /**
     * With `useCache`, pairs the current cached lists without any network call, and any wishlist
     * that has no detail entry is left out. Otherwise it fetches all wishlists, builds the result
     * straight from the response and schedules a cache sync.
     */
    override suspend fun fetchWishlistsWithProducts(useCache: Boolean): Response<Map<WishlistV2, WishlistDetail>> {
        when {
            useCache -> return Response.Success(mapWishlistsToProducts(wishlists, wishlistProducts))
            else -> {
                val result = remoteService.getWishlists()
                if (result is Response.Success) {
                    val resultBody = result.data.data
                    if (resultBody != null) {
                        // The returned map is built here rather than read back from the cache,
                        // because the sync below runs asynchronously and may not have finished
                        // when this returns.
                        val map= mapWishlistResponseToLocal(resultBody)
                        syncWishlistsResponseToLocal(resultBody)
                        return Response.Success(map)
                    }
                }
                // A success with a null body also ends up here, with a generic `Throwable`.
                return Response.Error((result as? Response.Error)?.error ?: Throwable("Error"))
            }
        }
    }

    /**
     * Returns a copy of the cache as it stands now. The fetch it starts finishes later, so fresh
     * data reaches callers only through `getWishlistsUpdatedFlow`.
     */
    override fun getWishlists(): Response<List<WishlistV2>> {
        fetchAndSyncWishlists()
        return Response.Success(synchronized(wishlists) { wishlists.toList() })
    }

    /**
     * Fire-and-forget. A failed or empty response leaves the cache as it was.
     */
    private fun fetchAndSyncWishlists() {
        runOnBackground {
            val res = remoteService.getWishlists()
            if (res is Response.Success) {
                res.data.data?.let { wishlistResponse ->
                    syncWishlistsResponseToLocal(wishlistResponse)
                }
            }
        }
    }

    /**
     * On a cache hit, returns the cached object at once and refreshes that one list in the
     * background. On a miss, it fetches the list, schedules a sync and maps the response for the
     * result.
     */
    override suspend fun getWishlistFromWishlistId(wishlistId: String): Response<WishlistV2> {
        getWishlistFromList(wishlistId)?.let { wishlist ->
            fetchWishlist(wishlistId)
            return Response.Success(wishlist)
        }
        val result = remoteService.getWishlist(wishlistId)
        var resultBody: WishlistV2? = null
        if (result is Response.Success) {
            resultBody = result.data.data?.let { response ->
                syncWishlistResponseToLocal(response)
                wishlistApiMapper.map(response).first
            }
        }
        if (resultBody != null) {
            return Response.Success(resultBody)
        }
        return Response.Error((result as? Response.Error)?.error ?: Throwable("Error"))
    }

    /**
     * Background refresh of a single list. Failures are ignored.
     */
    private fun fetchWishlist(wishlistId: String) {
        runOnBackground {
            val res = remoteService.getWishlist(wishlistId)
            if (res is Response.Success) {
                res.data.data?.let { wishlistResponse ->
                    syncWishlistResponseToLocal(wishlistResponse)
                }
            }
        }
    }

    /**
     * Always goes to the network for the list and then for its products, syncing the list into the
     * cache along the way. If the list has no products, the product request is skipped and an
     * empty list is returned.
     */
    override suspend fun getWishlistProductDetails(
        wishlistId: String,
        headers: Map<String, String>
    ): Response<Pair<WishlistDetail, List<SingleSourceContract>>> {
        var wishlistDetail: WishlistDetail? = null
        val res = remoteService.getWishlist(wishlistId)
        if (res is Response.Success) {
            wishlistDetail = res.data.data?.let { wishlistResponse ->
                syncWishlistResponseToLocal(wishlistResponse)
                wishlistApiMapper.map(wishlistResponse).second
            }
        }
        if (wishlistDetail == null) {
            return Response.Error((res as? Response.Error)?.error ?: Throwable("Error"))
        }
        // Product IDs keep the order of the detail's product list.
        val productIds = wishlistDetail.products.map { it.productId }.toList()
        if (productIds.isEmpty()) {
            return Response.Success(Pair(wishlistDetail, emptyList()))
        }
        when (val result = remoteService.getProducts(productIds, headers)) {
            is Response.Success -> {
                return Response.Success(Pair(wishlistDetail, result.data))
            }
            else -> {
                return Response.Error((result as Response.Error).error)
            }
        }
    }

    /**
     * Passes the price lookup straight through without touching the cache.
     */
    override suspend fun getWishlistProductPrices(
        skus: List<String>,
        headers: Map<String, String>
    ): Response<List<ProductPrice>> {
        when (val result = remoteService.getProductsPrice(skus, headers)) {
            is Response.Success -> {
                return Response.Success(result.data)
            }
            else -> {
                return Response.Error((result as Response.Error).error)
            }
        }
    }

    /**
     * Searches only the cache. The first detail that contains the product picks the list, and if
     * no detail contains it, the wishlist search also finds nothing and an error is returned.
     */
    override fun getWishlistForProduct(productId: String): Response<WishlistV2> {
        val wishlistDetail =
            wishlistProducts.find { it.products.map { product -> product.productId }.contains(productId) }
        wishlists.find { it.listId == wishlistDetail?.wishlistId }?.let { wishlist ->
            return Response.Success(wishlist)
        }
        return Response.Error(error = Throwable("Error"))
    }

    /**
     * Needs the create response to carry a body. The new list is then built locally from the
     * returned ID plus the requested name and default flag, instead of being fetched again.
     */
    override suspend fun createWishlist(
        body: CreateWishlistRequestBody,
        headers: Map<String, String>
    ): Response<WishlistV2> {
        when (val result = remoteService.createWishlist(body, headers)) {
            is Response.Success -> {
                val resultBody = createAndAddToLocalList(result.data.data!!, body)
                return Response.Success(resultBody)
            }
            else -> {
                return Response.Error((result as Response.Error).error)
            }
        }
    }

    /**
     * The wishlist is added before the default flag is applied, so `updateLocalListToDefault` can
     * find it. `addToLocalList` refreshes the state flow itself, so `refreshList` is called only
     * when there are no products.
     */
    private suspend fun createAndAddToLocalList(
        response: WishlistCreateResponse,
        body: CreateWishlistRequestBody
    ): WishlistV2 {
        // Fields other than ID, name and default come from the `WishlistV2` constructor defaults,
        // so the count stays at that default until products are added.
        val wishlist = getTempWishlist(response.listId, body.listName, body.isDefault)
        synchronized(wishlists) {
            wishlists.add(wishlist)
        }
        if (wishlist.isDefault) {
            updateLocalListToDefault(wishlist.listId)
        }
        if (body.products.isNotEmpty()) {
            addToLocalList(response.listId, body.products)
        } else {
            refreshList()
        }
        return wishlist
    }

    /**
     * Renames the cached list in place only after the server accepts the new name.
     */
    override suspend fun changeWishlistName(
        name: String,
        wishlistId: String
    ): Response<Boolean> {
        when (val result = remoteService.changeWishlistName(wishlistId, name)) {
            is Response.Success -> {
                updateLocalListForName(wishlistId, name)
                return Response.Success(true)
            }
            else -> {
                return Response.Error((result as Response.Error).error)
            }
        }
    }

    /**
     * After the server deletes the list, the cache cleanup emits product removal events, then the
     * deleted ID, then a refreshed list.
     */
    override suspend fun deleteWishlist(wishlistId: String): Response<Boolean> {
        when (val result = remoteService.deleteWishlist(wishlistId)) {
            is Response.Success -> {
                updateWishlistForDelete(wishlistId)
                return Response.Success(true)
            }
            else -> {
                return Response.Error((result as Response.Error).error)
            }
        }
    }

    /**
     * Mirrors the server's change so that exactly one cached list is marked default, provided that
     * list is cached.
     */
    override suspend fun setWishlistAsDefault(wishlistId: String): Response<Boolean> {
        when (val result = remoteService.setWishlistDefault(wishlistId)) {
            is Response.Success -> {
                updateLocalListToDefault(wishlistId)
                return Response.Success(true)
            }
            else -> {
                return Response.Error((result as Response.Error).error)
            }
        }
    }

    /**
     * Follows the same path as `addProductsToWishlist`. The response body is read but not used.
     */
    override suspend fun addProductToWishlist(body: AddToWishlistRequestBody): Response<Boolean> {
        when (val result = remoteService.addToWishlist(body)) {
            is Response.Success -> {
                val message = result.data.data
                addToLocalList(body.listId, body.products)
                return Response.Success(true)
            }
            else -> {
                return Response.Error((result as Response.Error).error)
            }
        }
    }

    /**
     * With a null list ID there is no server call. It only emits a removal event with an empty
     * list ID and reports success.
     */
    override suspend fun deleteProductFromWishlist(
        wishlistId: String?,
        product: String
    ): Response<Boolean> {
        if (wishlistId == null) {
            deleteFromLocalList(null, product)
            return Response.Success(true)
        }
        when (val result = remoteService.removeFromWishlist(wishlistId, product)) {
            is Response.Success -> {
                val message = result.data.data
                deleteFromLocalList(wishlistId, product)
                return Response.Success(true)
            }
            else -> {
                return Response.Error((result as Response.Error).error)
            }
        }
    }

    override fun getWishlistsUpdatedFlow() = wishlistsUpdatedFlow

    override fun getAddDeleteToWishlistFlow() = addDeleteToWishlistFlow

    override fun getWishlistDeletedStateFlow() = wishlistDeletedStateFlow

    /**
     * `distinct` drops equal products from the request, but a product already in the list is
     * appended again. Example: adding `[A, A, B]` to a list whose detail holds `[C]` gives `[C, A,
     * B]` with count 3, and two add events are emitted.
     */
    private suspend fun addToLocalList(listId: String, products: List<WishlistProduct>) {
        products.distinct().forEach { product ->
            synchronized(wishlists) {
            // If `listId` is not cached, nothing is stored, but the add event below is still
            // emitted.
            getWishlistFromList(listId)?.let { wishlist ->
                val productsList = getWishlistDetail(listId)?.products
                productsList?.let {
                    productsList.add(product)
                } ?: run {
                    wishlistProducts.add(WishlistDetail(wishlist.listId, mutableListOf(product)))
                }
                val size = getWishlistDetail(listId)?.products?.size ?: 0
                // The count is recomputed from the detail's size rather than incremented, so it
                // always matches the stored products.
                wishlist.count = size
            }
            }
            val dto = WishlistAddDeleteDTO(
                productCode = product.productId,
                wishlistId = listId,
                isLiked = true
            )
            // Emitted outside the `synchronized` block, because Kotlin does not allow a suspension
            // point inside a critical section.
            _addDeleteToWishlistFlow.emit(dto)
        }
        refreshList()
    }

    /**
     * With a list ID, removes only the first matching product and recomputes the count. The event
     * and refresh happen only when that list has a detail entry.
     */
    private suspend fun deleteFromLocalList(listId: String?, productId: String) {
        if (listId == null) {
            val dto = WishlistAddDeleteDTO(
                productCode = productId,
                wishlistId = "",
                isLiked = false
            )
            _addDeleteToWishlistFlow.emit(dto)
        } else {
            getWishlistDetail(listId)?.let { wishlistDetail ->
                val indexToDelete =
                    wishlistDetail.products.indexOfFirst { it.productId == productId }
                if (indexToDelete != -1) wishlistDetail.products.removeAt(indexToDelete)
                val wishlistToEdit =
                    wishlists.firstOrNull { it.listId == wishlistDetail.wishlistId }
                wishlistToEdit?.count = getWishlistDetail(listId)?.products?.size ?: 0
                val dto = WishlistAddDeleteDTO(
                    productCode = productId,
                    wishlistId = listId,
                    isLiked = false
                )
                _addDeleteToWishlistFlow.emit(dto)
                refreshList()
            }
        }
    }

    /**
     * Replaces both caches wholesale under the lock and stores the number of lists in preferences.
     * Because this runs in the background, callers cannot rely on the cache being updated when it
     * returns.
     */
    private fun syncWishlistsResponseToLocal(resultBody: List<WishlistApiResponseBody>) {
        runOnBackground {
            synchronized(this@WishlistRepoImpl.wishlists) {
                val finalMap = mapWishlistResponseToLocal(resultBody)
                wishlists.clear()
                wishlists.addAll(finalMap.keys)
                wishlistProducts.clear()
                wishlistProducts.addAll(finalMap.values)
                sharedPreferences.setWishlistCount(wishlists.size)
                refreshList()
            }
        }
    }

    /**
     * Replaces one list's header and detail by removing the old entries and appending new ones, so
     * an updated list moves to the end of the cache.
     */
    private fun syncWishlistResponseToLocal(resultBody: WishlistApiResponseBody) {
        runOnBackground {
            synchronized(this@WishlistRepoImpl.wishlists) {
                val wishlistWithProducts = wishlistApiMapper.map(resultBody)
                val wishlist = wishlistWithProducts.first
                val products = wishlistWithProducts.second
                wishlists.removeAll { it.listId == wishlist.listId }
                wishlists.add(wishlist)
                wishlistProducts.removeAll { it.wishlistId == wishlist.listId }
                wishlistProducts.add(products)
            }
            refreshList()
        }
    }

    /**
     * `mutableMapOf` keeps insertion order, so entries follow the response order. If two responses
     * map to equal `WishlistV2` keys, the later one wins.
     */
    private fun mapWishlistResponseToLocal(wishlistResponse: List<WishlistApiResponseBody>): Map<WishlistV2, WishlistDetail> {
        val returnValue = mutableMapOf<WishlistV2, WishlistDetail>()
        wishlistResponse.forEach {
            val wishlistAndDetail = wishlistApiMapper.map(it)
            returnValue[wishlistAndDetail.first] = wishlistAndDetail.second
        }
        return returnValue
    }

    /**
     * An exception while pairing is logged, and whatever was paired up to that point is returned.
     */
    private fun mapWishlistsToProducts(
        wishlists: List<WishlistV2>,
        wishlistProducts: List<WishlistDetail>
    ): Map<WishlistV2, WishlistDetail> {
        val returnMap = mutableMapOf<WishlistV2, WishlistDetail>()
        try {
            wishlists.forEach { wishlist ->
                wishlistProducts.find { it.wishlistId == wishlist.listId }?.let {
                    returnMap[wishlist] = it
                }
            }
        } catch (ex: Exception) {
            Logger.d(ex)
        }
        return returnMap
    }

    /**
     * The header is removed first, so the per-product deletes below find no wishlist to recount.
     * They still emit one removal event per product.
     */
    private suspend fun updateWishlistForDelete(wishlistId: String) {
        synchronized(wishlists) {
            val index = wishlists.indexOfFirst { it.listId == wishlistId }
            if (index != -1) wishlists.removeAt(index)
        }
        val productIndex = wishlistProducts.indexOfFirst { it.wishlistId == wishlistId }
        if (productIndex != -1) {
            // The product IDs are copied into a new list before iterating, because each
            // `deleteFromLocalList` call removes items from this same detail's product list.
            wishlistProducts[productIndex].products.map { it.productId }.toList().forEach {
                deleteFromLocalList(wishlistId, it)
            }
            wishlistProducts.removeAt(productIndex)
        }
        _wishlistDeletedStateFlow.emit(wishlistId)
        refreshList()
    }

    private fun updateLocalListForName(listId: String, name: String) {
        getWishlistFromList(listId)?.listName = name
        refreshList()
    }

    /**
     * Clears every flag before setting the target's. If `listId` is not cached, no list ends up
     * marked default.
     */
    private fun updateLocalListToDefault(listId: String) {
        wishlists.forEach {
            it.isDefault = false
        }
        getWishlistFromList(listId)?.isDefault = true
        refreshList()
    }

    /**
     * Returns the first cached header with this ID, or null.
     */
    private fun getWishlistFromList(listId: String?): WishlistV2? =
        wishlists.firstOrNull { it.listId == listId }

    /**
     * Returns the first cached product detail for this list ID, or null.
     */
    private fun getWishlistDetail(listId: String?): WishlistDetail? =
        wishlistProducts.firstOrNull { it.wishlistId == listId }

    /**
     * Publishes copies, so later in-place changes to cached objects (`count`, `listName`,
     * `isDefault`) do not alter lists that collectors already hold. Any exception during the copy
     * is logged and skipped.
     */
    private fun refreshList() {
        runOnBackground {
            try {
                _wishlistsUpdatedFlow.value = wishlists.map { it.copy() }
            } catch (e: Exception) {
                Logger.d(e)
            }
        }
    }

    /**
     * `launch` yields null only when no scope was injected, and only in that case is the fallback
     * launcher used.
     */
    private fun runOnBackground(block: suspend CoroutineScope.() -> Unit) {
        val job = backgroundScope?.launch { block() }
        if (job == null) {
            launchSuspendOnIo { block() }
        }
    }
}

/**
 * Three fixed wishlists, the first of them marked default, with counts set directly rather than
 * derived from products.
 */
val sampleWishlists: List<WishlistV2> = listOf(
    WishlistV2(listId = "1", listName = "Weekend Lis", count = 15, isDefault = true),
    WishlistV2(listId = "2", listName = "My Grocery List", count = 12, isDefault = false),
    WishlistV2(listId = "3", listName = "Camera to buy", count = 6, isDefault = false),
)

/**
 * Builds a header for a newly created list. Any field not passed here keeps its constructor
 * default.
 */
private fun getTempWishlist(id: String, name: String, isDefault: Boolean): WishlistV2 {
    return WishlistV2(
        listId = id,
        listName = name,
        isDefault = isDefault,
    )
}
