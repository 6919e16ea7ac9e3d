/*
 * Fetches product lists and add-ons from the remote product API, and keeps a live item stream for
 * each component type. The load methods map API products into items through the session's type
 * converters. prepareItems then deep-copies the items, resets their quantities, applies the
 * quantities of an in-store order by barcode, moves out-of-stock items to the end and publishes
 * the list to that component's stream. refreshAll repeats this preparation over each stream's
 * current list with a new order. Streams are created on first request and dropped by
 * removeComponent.
 */
package elbelia

import content.ContentController
import app.elbelia.ElbeLiaProductApi
import app.ftg.cart.gson
import app.instore.InstoreOrderItem
import com.jalladex.carrefouruae.mobilefoodtogo.model.data.response.FtgAddOnResponse
import com.jalladex.carrefouruae.mobilefoodtogo.model.data.response.GarriRixApiResponse
import com.jalladex.carrefouruae.mobilefoodtogo.model.data.response.relation.GarriRixItem
import com.cysanex.base.viewmodel.SingleLiveEvent2
import com.google.gson.reflect.TypeToken
import retrofit2.Response
import javax.inject.Inject

class ProductRepository @Inject constructor(private val productService: ElbeLiaProductApi)  {

    /**
     * One entry per component type, created lazily by getOrCreateInfo and shared by
     * productsStream, prepareItems and refreshAll.
     */
    private val infoByComponent = mutableMapOf<String, ProductInfo>()

    /**
     * The type token keeps the generic element type, so Gson can rebuild a List of GarriRixItem in
     * the deep copy.
     */
    private val listType = ProductListType().type

    suspend fun fetchProducts(
        searchQuery: String?,
        categoryId: String?,
        productIds: List<String>,
        storeKey: String,
        mafermenu: Boolean,
        loyaltyCard: String?
    ): Response<GarriRixApiResponse> {

        // A search query takes precedence over everything else. Otherwise, a category with product
        // ids sends only the ids: for example, an empty query, category "c1" and ids ["a"] send
        // productIds as a JSON array and no categoryid.
        val map = mutableMapOf<String, String?>().apply {

            when {
                !searchQuery.isNullOrEmpty() -> {
                    put("searchquery", searchQuery)
                }

                !categoryId.isNullOrEmpty() -> {
                    if (productIds.isNotEmpty()) {
                        put("productIds", gson.toJson(productIds))
                    } else {
                        put("categoryid", categoryId)
                    }
                }

                productIds.isNotEmpty() -> {
                    put("productIds", gson.toJson(productIds))
                }
            }

            put("mafermenu", mafermenu.toString())
            put("loyaltyCard", loyaltyCard)
        }

        // This check runs after the map is built, so mafermenu and loyaltyCard alone never make a
        // request.
        if (searchQuery.isNullOrEmpty() && categoryId.isNullOrEmpty() && productIds.isEmpty()) {
            throw IllegalStateException("input param missing")
        }

        // The map is declared with nullable values so that loyaltyCard fits; the cast only changes
        // the static type passed to the service.
        @Suppress("UNCHECKED_CAST")
        return productService.getProducts(map as Map<String, String>, storeKey, 30)
    }

    /**
     * getOrPut creates the ProductInfo only on the first call for a key; later calls return the
     * same instance and stream.
     */
    private fun getOrCreateInfo(componentType: String): ProductInfo {
        return infoByComponent.getOrPut(componentType) { ProductInfo() }
    }

    /**
     * Callers may observe the stream before any load, because prepareItems later feeds this same
     * instance.
     */
    fun productsStream(componentType: String): SingleLiveEvent2<List<GarriRixItem>> {
        return getOrCreateInfo(componentType).itemsStream
    }

    private fun prepareItems(
        list: List<GarriRixItem>,
        componentType: String,
        orderItem: InstoreOrderItem?,
    ) : List<GarriRixItem> {

        // Deep copy through JSON so the source items are left untouched
        var items = gson.fromJson<List<GarriRixItem>>(
            gson.toJson(list),
            listType
        ) ?: listOf()

        if (items.isNotEmpty()) {

            // Clearing first means only the given order's quantities remain, which matters when
            // refreshAll reuses an already prepared list.
            items.forEach {
                it.quantity = 0
            }
            // Each order line sets the quantity of the first item with a matching barcode; a later
            // line with the same barcode overwrites an earlier one.
            orderItem?.items?.forEach { i ->
                val moItem = items.firstOrNull { it.barcode == i.itemBarcode }
                moItem?.quantity = i.itemQty
            }

            // This is true when at least one item is out of stock; only then is the list sorted.
            val hasStock = items.firstOrNull { it.product?.isOutOfStock == true } != null
            if (hasStock) {
                items = items.sortedWith(ProductStockComparator())
            }
        }

        // An empty list is also published, so observers see the component cleared.
        getOrCreateInfo(componentType).itemsStream.setValue(items)

        return items
    }

    fun loadApiProducts(
        contentController: ContentController,
        apiProducts: List<GarriRixApiResponse.Products.Item>,
        orderItem: InstoreOrderItem?,
        componentType: String
    ) = prepareItems(
        contentController.getUserSession().getTypeConverters().mapProducts(
            apiProducts,
            componentType,
            contentController.getUserSession().getCurrency()
        ),
        componentType,
        orderItem
    )

    fun loadAddOnProducts(
        contentController: ContentController,
        apiProducts: List<FtgAddOnResponse.Data.Product>,
        orderItem: InstoreOrderItem?,
        componentType: String
    ) = prepareItems(
        contentController.getUserSession().getTypeConverters().mapAddOnProducts(
            apiProducts,
            componentType,
            contentController.getUserSession().getCurrency()
        ),
        componentType,
        orderItem
    )

    fun refreshAll(orderItem: InstoreOrderItem?) {
        // prepareItems only looks up keys that already exist here, so the map is not structurally
        // changed during this iteration; a stream with no value is refreshed as an empty list.
        infoByComponent.forEach {
            prepareItems(
                it.value.itemsStream.value ?: listOf(),
                it.key,
                orderItem
            )
        }
    }

    fun removeComponent(componentType: String): Boolean {
        // Returns true only if the component had an entry; a later productsStream call then
        // creates a new stream.
        return infoByComponent.remove(componentType) != null
    }

    private data class ProductInfo(val itemsStream: SingleLiveEvent2<List<GarriRixItem>> = SingleLiveEvent2())

    private class ProductListType : TypeToken<List<GarriRixItem>>()

    suspend fun fetchAddOns(productId: String?): Response<FtgAddOnResponse> {
        /**
         * A null product id is sent as an empty string.
         */
        return productService.getProductAddOn(productId.orEmpty())
    }

    class ProductStockComparator : Comparator<GarriRixItem> {
        override fun compare(o1: GarriRixItem, o2: GarriRixItem): Int {
            val firstOutOfStock = o1.product?.isOutOfStock == true
            val secondOutOfStock = o2.product?.isOutOfStock == true
            // Boolean ordering puts false before true, so in-stock items and items with a null
            // product come first.
            return compareValues(firstOutOfStock, secondOutOfStock)
        }
    }

}
