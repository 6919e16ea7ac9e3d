/*
 * Turns the food-to-go API responses into UI and order models: home components, products, add-on
 * products, order details and carts. Most missing fields are replaced with a default such as an
 * empty string, zero or false. The Resource-based mappers and mapCart switch to dispatchers.first
 * with withContext. The Resource-based mappers pass Loading and Error through unchanged and map
 * only Success. Product mapping and order-detail mapping share GarriRixCache: mapProducts stores
 * each product's description and images by barcode, and mapOrderDetails reads them back by item
 * barcode, so order lines take their description and picture from what an earlier mapProducts call
 * stored under the same barcode.
 */
package app.elbelia.mapper

import app.ftg.cart.EmptyProductHolder
import app.ftg.cart.FtgNavigator
import app.ftg.cart.GarriRixCache
import app.ftg.cart.gson
import app.instore.InstoreOrderItem
import com.jalladex.carrefour.instore.util.InStoreHelper
import com.jalladex.carrefour.instore.util.PairProvider
import com.jalladex.carrefour.instore.util.Resource
import com.jalladex.carrefouruae.mobilefoodtogo.model.data.response.FtgAddOnResponse
import com.jalladex.carrefouruae.mobilefoodtogo.model.data.response.FtgCartApiResponse
import com.jalladex.carrefouruae.mobilefoodtogo.model.data.response.FtgComponentResponse
import com.jalladex.carrefouruae.mobilefoodtogo.model.data.response.FtgHomeApiResponse
import com.jalladex.carrefouruae.mobilefoodtogo.model.data.response.FtgOrderDetailsResponse
import com.jalladex.carrefouruae.mobilefoodtogo.model.data.response.GarriRixApiResponse
import com.jalladex.carrefouruae.mobilefoodtogo.model.data.response.relation.GarriRixItem
import com.jalladex.carrefouruae.mobilefoodtogo.model.data.response.relation.GarriRixLocalItem
import com.jalladex.carrefouruae.mobilefoodtogo.model.data.response.ui.FtgAddOnsUiItem
import com.jalladex.carrefouruae.mobilefoodtogo.model.data.response.ui.GarriRixUiResponse
import com.cysanex.base.model.error.ErrorEntity
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import java.lang.reflect.Type
import javax.inject.Inject

/**
 * Holds one fixed error instance and the selected store key; the mappers keep no other state
 * between calls, apart from what mapProducts writes to GarriRixCache.
 */
class FtgResponseMapper @Inject constructor(private val dispatchers: PairProvider<CoroutineDispatcher>) {
    /** The key of the store the user picked (set with the selection). */
    var storeId: String? = null

    /**
     * Built once and handed out by getErrorEntity, so every caller receives the same instance;
     * mapOrderDetailsResource uses it when a successful response has no data.
     */
    private val errorEntity =
        ErrorEntity(null, null, "", 503)

    suspend fun mapHomeComponents(
        result: Resource<FtgHomeApiResponse>,
    ): Resource<FtgComponentResponse> {
        // Mapping runs on dispatchers.first, and the caller suspends until the mapped Resource is
        // ready.
        return withContext(dispatchers.first) {
            when (result) {
                is Resource.Error -> Resource.Error(result.errorEntity)
                is Resource.Loading -> Resource.Loading()
                is Resource.Success -> {
                    // A Success whose body or component list is null still yields a Success with
                    // an empty list, not an Error.
                    val componentList = result.data.data?.components ?: emptyList()
                    // Missing hideTitle and visible default to true. A sub-item's isCategoryActive
                    // is true only when the API sent true explicitly. Position is copied without a
                    // default.
                    Resource.Success(
                        FtgComponentResponse(data = componentList.map { item ->
                            FtgComponentResponse.Item(
                                hideTitle = item.hideTitle ?: true,
                                mobileComponentType = item.mobileComponentType ?: "",
                                name = item.name ?: "",
                                uid = item.uid ?: "",
                                visible = item.visible ?: true,
                                position = item.position,
                                values = (item.values ?: emptyList()).map { sub ->
                                    FtgComponentResponse.Item.SubItem(
                                        id = sub.id ?: "",
                                        imageURL = sub.imageURL ?: "",
                                        name = sub.name ?: "",
                                        isCategoryActive = sub.isCategoryActive == true,
                                        closeCategoryTime = sub.closeCategoryTime ?: "",
                                        startCategoryTime = sub.startCategoryTime ?: ""
                                    )
                                }
                            )
                        })
                    )
                }
            }
        }
    }

    /**
     * Used by mapProducts; a null Images block gives an Images object with both URLs empty rather
     * than a null.
     */
    private fun mapImages(images: GarriRixApiResponse.Products.Item.Images?) =
        GarriRixUiResponse.Images(
            plpUrl = images?.plpUrl ?: "",
            thumbnailUrl = images?.thumbnailUrl ?: ""
        )

    /**
     * Builds one order from a details item. Each line item looks up its barcode in GarriRixCache
     * for its description and plp image, while the summary, store, payment and status blocks come
     * from the item's own fields. Numeric strings go through the OrNull parsers, so unparsable
     * numbers fall back to zero; for example, an itemQty of "2.0" becomes 0 because toIntOrNull
     * accepts only whole numbers.
     */
    private fun mapOrderDetails(
        result: FtgOrderDetailsResponse.Item,
    ): InstoreOrderItem {
        // isBarcodeEnabled is true only for the text true in any letter case, because a null is
        // turned into "false" before toBoolean.
        return InstoreOrderItem(
            statusInString = result.iikoOrderStatus ?: "",
            items = (result.item ?: emptyList()).map { item ->
                val product = GarriRixCache.getProduct(
                    barcode = item.itemBarcode
                )
                // Each line keeps the raw currency, which is empty when missing, whereas the
                // summary below falls back to AED when the currency is null or empty.
                InstoreOrderItem.Order(
                    itemBarcode = item.itemBarcode ?: "",
                    itemName = item.itemName ?: "",
                    itemQty = item.itemQty?.toIntOrNull() ?: 0,
                    perItemPrice = item.perItemPrice?.toDoubleOrNull() ?: 0.0,
                    currency = result.currency ?: "",
                    extrasText = product.description ?: "",// order details carry no description; it comes from the product cache
                    itemImageUrl = product.images.plpUrl,
                    itemQtyControllerEnabled = false,
                    iikoOrderStatus = result.iikoOrderStatus
                )
            },
            summary = InstoreOrderItem.Summary(
                currency = if (result.currency.isNullOrEmpty()) "AED" else result.currency,
                totalItems = result.totalQty?.toIntOrNull() ?: 0,
                basketId = result.basketId ?: "",
                earnedPoints = result.sharePoints?.toDoubleOrNull() ?: 0.0,
                amountBurned = result.amountBurned.toString(),
                totalOrderPrice = result.totalAmount?.toDoubleOrNull() ?: 0.0,
                grandTotal = result.grandTotal?.toDoubleOrNull() ?: 0.0,
                orderType = result.orderType ?: "",
                cookingInstructions = if (result.cookingInstruction?.contains("I want to pick up my order.") == true) {
                    result.cookingInstruction.orEmpty().replace("I want to pick up my order.", "")
                        .replace("I want to dine In.", "")
                } else {
                    // A null instruction yields an empty string here.
                    result.cookingInstruction
                        ?.replace("I want to pick up my order.", "")
                        ?.replace("I want to dine In.", "") ?: ""
                },
                isPickup = result.cookingInstruction?.contains("I want to pick up my order.")
                    ?: false
            ),
            store = InstoreOrderItem.Store(
                name = result.storeName ?: "",
                code = result.storeKey ?: "",
                date = InStoreHelper.formatDate(result.updateDate ?: ""),
                label = result.address?.streetName ?: ""
            ),
            payment = InstoreOrderItem.Payment(
                orderId = result.orderTransactionId ?: "",
                paymentIdBin = result.paymentIdBin ?: "",
                paymentIdLastFourDigits = result.paymentIdLastFourDigits ?: "",
                paymentStatus = result.paymentStatus ?: ""
            ),
            status = EmptyProductHolder.emptyProduct.copy(
                tokenNo = result.tokenNo ?: "",
                isBarcodeEnabled = (result.isBarcodeEnabled ?: "false").toBoolean()
            ),
            iikoOrderStatus = result.iikoOrderStatus ?: ""
        )
    }

    private fun parseYesNo(value: String): Boolean {
        // Returns false only for exactly "NO"; "YES", "no", "" and any other text give true, so a
        // product with no isVegetarian value is mapped with isVeg true.
        return value == "YES" || value != "NO"
    }

    /**
     * Maps API products to GarriRixItem entries tagged with componentType. priceWithCurrency is
     * the currency, a space and InStoreHelper.formatPrice of the parsed price, which is 0.0 when
     * the price is unparsable. isOutOfStock is true only when isInStock reads "false" in any
     * letter case, so a missing value counts as in stock.
     */
    fun mapProducts(
        apiProducts: List<GarriRixApiResponse.Products.Item>,
        componentType: String,
        currency: String,
    ): List<GarriRixItem> {
        // Besides returning the mapped list, this writes the products to GarriRixCache.
        val result = apiProducts.map { apiProduct ->
            GarriRixItem(
                barcode = apiProduct.barcode.orEmpty(),
                componentType = componentType,
                product = GarriRixUiResponse(
                    categoryId = apiProduct.categoryId ?: "",
                    description = apiProduct.description ?: "",
                    images = mapImages(apiProduct.images),
                    name = apiProduct.name ?: "",
                    price = apiProduct.price?.toDoubleOrNull() ?: 0.0,
                    priceWithCurrency = "${currency} ${
                        InStoreHelper.formatPrice(
                            apiProduct.price?.toDoubleOrNull() ?: 0.0
                        )
                    }",
                    barcode = apiProduct.barcode ?: "",
                    cuisine = apiProduct.cuisine ?: "",
                    isOutOfStock = (apiProduct.isInStock ?: "").lowercase() == "false",
                    prepTimingAr = apiProduct.prepTimingAr ?: "",
                    prepTime = apiProduct.prepTime ?: "",
                    nameAr = apiProduct.nameAr ?: "",
                    descriptionAr = apiProduct.descriptionAr ?: "",
                    cuisineAr = apiProduct.cuisineAr ?: "",
                    isCategoryActive = apiProduct.iscategoryactive,
                    closeCategoryTime = apiProduct.closeCategoryTime ?: "",
                    startCategoryTime = apiProduct.startCategoryTime ?: "",
                    isVeg = parseYesNo(apiProduct.isVegetarian ?: ""),
                    addons = (apiProduct.addons ?: emptyList()).map { addon ->
                        GarriRixUiResponse.AddOns(
                            id = addon.id ?: "",
                            subTitle = addon.subTitle ?: "",
                            title = addon.title ?: "",
                            multiple = addon.multiple != false,
                            values = (addon.values ?: emptyList()).map { value ->
                                GarriRixUiResponse.AddOns.Value(
                                    id = value.id ?: "",
                                    name = value.name ?: "",
                                    price = value.price?.toDoubleOrNull() ?: 0.0
                                )
                            }
                        )
                    }
                )
            )
        }
        // Keyed by barcode in list order, so a repeated barcode keeps the last product's entry,
        // and all products with a null barcode collapse into one entry under the orEmpty key.
        val map = LinkedHashMap<String, GarriRixLocalItem>()
        result.forEach {
            // The !! cannot fail here because every item built above was given a non-null product.
            map[it.barcode] =
                GarriRixLocalItem(
                    description = it.product!!.description,
                    images = it.product!!.images
                )
        }
        // Runs only after the whole list is mapped, so an exception while mapping leaves the cache
        // untouched by this call.
        GarriRixCache.saveProducts(map)
        return result
    }

    /**
     * Same shape as mapProducts but reads the add-on field names. isOutOfStock is true only when
     * addon_is_in_stock is explicitly false, so null counts as in stock, and each item gets an
     * empty addons list.
     */
    fun mapAddOnProducts(
        addOnProducts: List<FtgAddOnResponse.Data.Product>,
        componentType: String,
        currency: String,
    ): MutableList<GarriRixItem> {
        // Add-on products carry no nested add-ons and are not written to GarriRixCache.
        val result = mutableListOf<GarriRixItem>()
        for (apiProduct in addOnProducts) {
            result.add(
                GarriRixItem(
                    barcode = apiProduct.addon_barcode.orEmpty(),
                    componentType = componentType,
                    product = GarriRixUiResponse(
                        categoryId = apiProduct.product_category_id ?: "",
                        description = apiProduct.addon_item_desc ?: "",
                        images = GarriRixUiResponse.Images(
                            plpUrl = apiProduct.addon_images?.addon_plpUrl ?: "",
                            thumbnailUrl = apiProduct.addon_images?.addon_thumbnailUrl ?: ""
                        ),
                        name = apiProduct.addon_name ?: "",
                        price = apiProduct.addon_price?.toDoubleOrNull() ?: 0.0,
                        priceWithCurrency = "${currency} ${
                            InStoreHelper.formatPrice(
                                apiProduct.addon_price?.toDoubleOrNull() ?: 0.0
                            )
                        }",
                        barcode = apiProduct.addon_barcode ?: "",
                        cuisine = apiProduct.addon_cuisine ?: "",
                        isOutOfStock = apiProduct.addon_is_in_stock == false,
                        prepTimingAr = apiProduct.addon_prep_timing_ar ?: "",
                        prepTime = apiProduct.addon_prep_timing ?: "",
                        nameAr = apiProduct.addon_name_ar ?: "",
                        descriptionAr = apiProduct.addon_description_ar ?: "",
                        cuisineAr = apiProduct.addon_cuisine_ar ?: "",
                        isCategoryActive = apiProduct.iscategoryactive,
                        closeCategoryTime = apiProduct.closecategorytime ?: "",
                        startCategoryTime = apiProduct.startcategorytime ?: "",
                        isVeg = parseYesNo(apiProduct.addon_is_vegetarian ?: ""),
                        addons = ArrayList()
                    )
                )
            )
        }
        return result
    }


    /**
     * Flattens add-on groups into one display list. Each group with values gives a header row
     * (type 2, price 0.0, id and parentId both the group id) followed by one row per value (type
     * 3, parentId the group id). Groups with no values add nothing. isFirst is set on every header
     * except the one from input index 0, and it uses the input index: if group 0 is empty and
     * skipped, group 1's header is shown first yet still gets isFirst true.
     */
    fun mapAddOnsUi(
        addOns: List<GarriRixUiResponse.AddOns>?,
    ): List<FtgAddOnsUiItem> {
        // Null and empty input both return an empty list, never null.
        if (addOns.isNullOrEmpty()) return emptyList()
        val addOnList = mutableListOf<FtgAddOnsUiItem>()
        addOns.forEachIndexed { index, it ->
            val isHeaderShown = it.values.isNotEmpty()
            if (isHeaderShown) {
                addOnList.add(
                    FtgAddOnsUiItem(
                        id = it.id,
                        parentId = it.id,
                        title = it.title,
                        subTitle = it.subTitle,
                        price = 0.0,
                        isSelected = false,
                        type = 2,
                        multiple = it.multiple,
                        isFirst = index > 0
                    )
                )
                // isLast marks only the final value of each group; a group with one value has that
                // single row marked last.
                it.values.forEachIndexed { index2, value ->
                    addOnList.add(
                        FtgAddOnsUiItem(
                            id = value.id,
                            parentId = it.id,
                            title = value.name,
                            subTitle = "",
                            price = value.price,
                            isSelected = false,
                            type = 3,
                            multiple = it.multiple,
                            isLast = index2 == it.values.size - 1
                        )
                    )
                }
            }
        }
        return addOnList
    }

    /**
     * Public entry to mapOrderDetails; unlike mapOrderDetailsResource, it runs on the caller's
     * dispatcher and takes an item that is already non-null.
     */
    fun convertOrderDetails(apiResponse: FtgOrderDetailsResponse.Item): InstoreOrderItem {
        return mapOrderDetails(apiResponse)
    }

    /**
     * Maps a cart response on dispatchers.first using the caller's currency and store. Quantity
     * controls are enabled, earned points are 0.0, isPickup is false, cooking instructions are
     * empty and payment and status are null. The store date comes from
     * FtgNavigator.currentDateTime(), and the store label is empty.
     */
    suspend fun mapCart(
        currencyCode: String,
        storeName: String,
        storeCode: String,
        apiResponse: FtgCartApiResponse.Item,
    ): InstoreOrderItem = withContext(dispatchers.first) {
        InstoreOrderItem(
            statusInString = "",
            items = (apiResponse.item ?: emptyList()).map { item ->
                InstoreOrderItem.Order(
                    itemBarcode = item.itemBarcode ?: "",
                    itemName = item.itemNameEng ?: "",
                    itemQty = item.itemQty?.toIntOrNull() ?: 0,
                    perItemPrice = item.itemPrice?.toDoubleOrNull() ?: 0.0,
                    currency = currencyCode,
                    extrasText = item.itemDescription ?: "",
                    itemImageUrl = item.images.plpImageUrl,
                    itemQtyControllerEnabled = true
                )
            },
            summary = InstoreOrderItem.Summary(
                currency = currencyCode,
                totalItems = apiResponse.totalQty?.toIntOrNull() ?: 0,
                basketId = apiResponse.basketId ?: "",
                earnedPoints = 0.0,
                amountBurned = apiResponse.amountBurned.toString(),
                totalOrderPrice = apiResponse.totalAmount?.toDoubleOrNull() ?: 0.0,
                grandTotal = apiResponse.grandTotal?.toDoubleOrNull() ?: 0.0,
                isPickup = false,
                cookingInstructions = ""
            ),
            store = InstoreOrderItem.Store(storeName, storeCode, FtgNavigator.currentDateTime(), ""),
            payment = null, status = null
        )
    }

    /**
     * Loading and Error pass through; a Success whose data is null becomes an Error carrying the
     * shared errorEntity instead of a Success with empty fields.
     */
    suspend fun mapOrderDetailsResource(result: Resource<FtgOrderDetailsResponse>): Resource<InstoreOrderItem> {
        return withContext(dispatchers.first) {
            when (result) {
                is Resource.Loading -> Resource.Loading()
                is Resource.Error -> Resource.Error(result.errorEntity)
                is Resource.Success -> {
                    result.data.data?.let {
                        Resource.Success(mapOrderDetails(it))
                    } ?: Resource.Error(getErrorEntity())
                }
            }
        }
    }

    fun getErrorEntity(): ErrorEntity {
        return errorEntity
    }

    /**
     * Deep copies the list by serializing it with the shared gson and parsing it back. Changes on
     * the copy, such as isSelected, therefore do not reach the original items. The TypeToken
     * supplies the full List<FtgAddOnsUiItem> type, which a plain class literal cannot carry
     * because generic types are erased.
     */
    fun copyAddOns(oldList: List<FtgAddOnsUiItem>): List<FtgAddOnsUiItem> {
        val type: Type = object : TypeToken<List<FtgAddOnsUiItem>>() {}.type
        val json = gson.toJson(oldList)
        return gson.fromJson(
            json, type
        )
    }
}
