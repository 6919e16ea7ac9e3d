package com.teldatec.features.postorder.buyagain.viewmodel

import android.app.Application
import androidx.lifecycle.LiveData
import app.postorder.remote.BuyAgainDataSource
import com.cysanex.base.viewmodel.ApplicationViewModel
import com.cysanex.base.viewmodel.SingleLiveEvent2
import com.cysanex.base.viewmodel.UiResult
import com.cysanex.base.viewmodel.UiResult.MessageError
import com.cysanex.base.viewmodel.UiResult.MessageLoading
import com.cysanex.base.viewmodel.UiResult.MessageSuccess
import com.teldatec.features.postorder.data.models.buyagain.BuyAgainItem
import com.teldatec.features.postorder.data.models.buyagain.BuyAgainPreviewRequest
import com.teldatec.features.postorder.data.models.buyagain.Entry
import network.NetworkUtils
import java.util.Locale
import javax.inject.Inject

/**
 * Buy again view model class
 * Holds and manages buy again data
 *
 * @property application application context
 * @property buyAgainDataManager buy again data source
 */
class BuyAgainViewModel @Inject constructor(
    application: Application,
    private val buyAgainDataManager: BuyAgainDataSource
) : ApplicationViewModel(application) {

    private val internetError = SingleLiveEvent2<Unit>()
    /**
     * The JVM getter is named getItemsToBuyAgain instead of the default getItemsBuyAgain.
     */
    @get:JvmName("getItemsToBuyAgain")
    var itemsBuyAgain: List<Entry>? = null
    var itemsToPreview: List<BuyAgainItem>? = null

    val getInternetError: LiveData<Unit> get() = internetError

    /**
     * Preview response
     */
    private val previewResponse =
        SingleLiveEvent2<UiResult<List<Entry>>>()
    val getPreviewResponse: LiveData<UiResult<List<Entry>>> get() = previewResponse


    /**
     * Bulk add requested without any selected item
     */
    private val bulkAddNoItemSelected =
        SingleLiveEvent2<Boolean>()
    val getBulkAddNoItemSelected: LiveData<Boolean> get() = bulkAddNoItemSelected


    /**
     * add response
     */
    private val bulkAddResponse =
        SingleLiveEvent2<UiResult<List<Entry>>>()
    val getBulkAddResponse: LiveData<UiResult<List<Entry>>> get() = bulkAddResponse

    /**
     * type is a position in itemsBuyAgain; List.get throws if it is out of range.
     */
    fun increaseQuantity(type: Int, productId: String) {
        val item = itemsBuyAgain?.get(type)
        item?.let {
            if (it.product?.mIsSoldByWeight == true) {
                val newQuantity = calculateWeightNewIncrementedQuantity(
                    currentQuantity = it.currentQuantity,
                    incrementValue = it.product!!.quantityIncrementValue
                )
                val stockLevel = it.product!!.stock?.stockLevel ?: 0
                if (newQuantity <= it.product!!.maxToOrder && (stockLevel <= 0 || newQuantity <= stockLevel)) {
                    updatePreviewProductQuantity(productId, newQuantity)
                    fetchBuyAgainPreview(itemsToPreview ?: emptyList(), false)
                }
            } else {
                val newQuantity = calculateNonScalableIncrementedQuantity(
                    currentQuantity = it.currentQuantity,
                    incrementValue = it.product?.quantityIncrementValue ?: 0.0
                )
                val stockLevel = it.product?.stock?.stockLevel ?: 0
                if (newQuantity <= (it.product?.maxToOrder ?: 0) && (stockLevel <= 0 || newQuantity <= stockLevel)) {
                    updatePreviewProductQuantity(productId, newQuantity)
                    fetchBuyAgainPreview(itemsToPreview ?: emptyList(), false)
                }
            }
        }
    }

    fun decreaseQuantity(type: Int, productId: String) {
        val item = itemsBuyAgain?.get(type)
        item?.let {
            if (it.product?.mIsSoldByWeight == true) {
                val newQuantity = calculateWeightNewDecrementedQuantity(
                    currentQuantity = it.currentQuantity,
                    incrementValue = it.product!!.quantityIncrementValue
                )
                if (newQuantity >= it.product!!.minimumToOrder) {
                    updatePreviewProductQuantity(productId, newQuantity)
                    fetchBuyAgainPreview(itemsToPreview ?: emptyList(), false)
                } else {
                    if ((it.quantity?.div(1000) ?: 0.0) <= it.product!!.minimumToOrder) {
                        removeItemFromPreviewBasket(type, productId)
                    }
                }
            } else {
                // toInt truncates toward zero, so 2.5 minus 1.0 gives 1.5 and then 1.
                val newQuantity = calculateNonScalableDecrementedQuantity(
                    currentQuantity = it.currentQuantity,
                    incrementValue = it.product?.quantityIncrementValue ?: 0.0
                ).toInt()
                if (newQuantity >= (it.product?.minimumToOrder?.toInt() ?: 0)) {
                    updatePreviewProductQuantity(productId, newQuantity.toDouble())
                    fetchBuyAgainPreview(itemsToPreview ?: emptyList(), false)
                }
                // An item whose quantity already equals its minimum is dropped from the preview
                // basket instead of going lower.
                if (it.quantity == (it.product?.minimumToOrder ?: 0)) {
                    removeItemFromPreviewBasket(type, productId)
                }
            }
        }
    }

    private fun updatePreviewProductQuantity(productId: String, quantity: Double?) {
        // Only the first entry with a matching id is changed; an unknown id or a null list changes
        // nothing.
        itemsToPreview?.find { it.productId == productId }?.apply {
            this.quantity = quantity
        }
    }

    /**
     * The function calculates the new quantity by adding the item giving increment value
     * @param currentQuantity current item quantity
     * @param incrementValue increment quantity value
     */
    private fun calculateNonScalableIncrementedQuantity(
        currentQuantity: Double?,
        incrementValue: Double
    ): Double {
        // A null current quantity counts as zero, so null plus an increment of 0.5 gives 0.5.
        return (currentQuantity ?: 0.0) + incrementValue
    }

    /**
     * The function calculates the new quantity by adding the item giving increment value
     * This function used for those product who may have different increment value while user
     * toggling the weight
     * @param currentQuantity current item quantity
     * @param incrementValue increment quantity value
     */
    private fun calculateWeightNewIncrementedQuantity(
        currentQuantity: Double?,
        incrementValue: Double
    ): Double {
        return (currentQuantity ?: 0.0) + incrementValue
    }

    private fun formatWeightQuantity(quantity: Double?): Double {
        return String.format(
            Locale.ENGLISH,
            "%.2f", quantity?.div(1000)
        ).toDouble()
    }

    /**
     * The function calculates the new quantity by subtracting the item giving increment value
     * @param currentQuantity current item quantity
     * @param incrementValue increment quantity value
     */
    private fun calculateNonScalableDecrementedQuantity(
        currentQuantity: Double?,
        incrementValue: Double
    ): Double {
        // The result may go below zero, for example 0.0 minus 1.0 gives -1.0; callers compare it
        // with the minimum.
        return (currentQuantity ?: 0.0) - incrementValue
    }

    /**
     * The function calculates the new quantity by subtracting the item giving increment value
     * This function used for those product who may have different increment value while user
     * toggling the weight
     * @param currentQuantity current item quantity
     * @param incrementValue increment quantity value
     */
    private fun calculateWeightNewDecrementedQuantity(
        currentQuantity: Double?,
        incrementValue: Double
    ): Double {
        return (currentQuantity ?: 0.0) - incrementValue
    }

    /**
     * Clears the selection of the given products
     * @param products products to calculate
     * @return products with no item selected
     */
    private fun calculateProductsTobeSelected(products: List<Entry>?): List<Entry>? {
        return products?.map {
            // apply changes the same Entry objects, so the returned list holds the same instances
            // with selection cleared.
            it.apply {
                selectedForAdding = false
            }
        }?.toList()
    }

    /**
     * The function requests the buy again preview from server
     * @param items items to preview
     * @param calculateSelectedItems whether the selection of the returned items is reset
     */
    fun fetchBuyAgainPreview(
        items: List<BuyAgainItem>,
        calculateSelectedItems: Boolean = true
    ) {
        // Without a network nothing is launched and itemsToPreview is not replaced.
        if (NetworkUtils.isNetworkAvailable(getApplication<Application>())) {
            launchNetworkJob({
                // The list is stored when the job runs, before the request, so later quantity
                // edits change the same BuyAgainItem objects that were last sent.
                itemsToPreview = items
                notifyLiveDataValue(previewResponse, MessageLoading())
                val request = BuyAgainPreviewRequest(items)
                buyAgainDataManager.previewBuyAgainV3(request)
            }, { result ->
                if (result.data?.products?.entries == null) {
                    notifyLiveDataValue(previewResponse, MessageError())
                    return@launchNetworkJob
                } else {
                    // A full refresh clears every selection; incremental refreshes keep it.
                    if (calculateSelectedItems) {
                        itemsBuyAgain =
                            result.data?.products?.entries
                        itemsBuyAgain =
                            calculateProductsTobeSelected(itemsBuyAgain)
                    } else {
                        // keep the previous selection state by position
                        itemsBuyAgain =
                            result.data?.products?.entries?.toList()
                                ?.onEachIndexed { index, modifiedItem ->
                                    val oldStateItem = itemsBuyAgain?.get(index)
                                    modifiedItem.selectedForAdding =
                                        oldStateItem?.selectedForAdding == true
                                }
                    }
                }
                // A null list after parsing is reported as an error, not as an empty success.
                itemsBuyAgain?.let {
                    notifyLiveDataValue(previewResponse, MessageSuccess(it))
                } ?: notifyLiveDataValue(previewResponse, MessageError())
            })
        } else {
            notifyLiveDataValue(internetError, Unit)
        }
    }

    /**
     * Updates the quantity of a preview item and refreshes the preview
     * @param productId product id
     * @param quantity to be changed
     */
    fun updateItemQuantity(
        productId: String,
        quantity: Double,
    ) {
        updatePreviewProductQuantity(productId, quantity)
        fetchBuyAgainPreview(itemsToPreview ?: emptyList(), false)
    }

    /**
     * The function to select or unselect all the in stock items
     */
    fun selectAllItems(state: Boolean) {
        itemsBuyAgain?.let {
            it.forEach { item ->
                if (item.product?.oosProduct == false) {
                    if (item.selectedForAdding != state)
                        item.selectedForAdding = state
                }
            }
        }
        // Re-emits the current list so observers redraw the checkboxes without a network call.
        notifyLiveDataValue(previewResponse, MessageSuccess(itemsBuyAgain))
    }

    /**
     * Do bulk buy again
     */
    fun sendBulkAdd() {
        if (NetworkUtils.isNetworkAvailable(getApplication<Application>())) {
            val request = buildBulkAddBuyAgainRequest()
            // Only an empty list stops here; the check runs before any loading state is emitted.
            if(request.items?.isEmpty() == true) {
                // Assigning value directly must happen on the main thread, as LiveData requires.
                bulkAddNoItemSelected.value = true
                return
            }
            launchNetworkJob({
                notifyLiveDataValue(bulkAddResponse, MessageLoading())
                buyAgainDataManager.previewBuyAgain(request)
            }, { result ->
                result.data?.products?.entries?.let {
                    notifyLiveDataValue(
                        bulkAddResponse,
                        MessageSuccess(it)
                    )
                }
                    ?: notifyLiveDataValue(bulkAddResponse, MessageError())
            })
        } else {
            notifyLiveDataValue(internetError, Unit)
        }
    }

    /**
     * check if all the cart items have been selected/checked
     * @return all items selected (boolean)
     */
    fun isAllChecked(): Boolean {
        // Returns true when no in-stock item is unselected, which includes a null or empty list.
        return itemsBuyAgain?.find {
            it.product?.oosProduct == false && !it.selectedForAdding
        } == null
    }

    /**
     * Add buy again item to preview basket
     * @param position cart item position
     * @param productId cart item id
     */
    fun addItemToPreviewBasket(position: Int, productId: String) {
        // Selecting an item resets its preview quantity to minimumToOrder before the refresh.
        itemsBuyAgain?.get(position)?.selectedForAdding = true
        updatePreviewProductQuantity(productId, itemsBuyAgain?.get(position)?.product?.minimumToOrder)
        fetchBuyAgainPreview(itemsToPreview ?: emptyList(), false)
    }

    /**
     * Remove buy again item from  buy again preview basket
     * @param position cart item position
     * @param productId cart item id
     */
    fun removeItemFromPreviewBasket(position: Int, productId: String) {
        // Removing also resets the quantity to the minimum, so selecting it again starts from
        // there.
        itemsBuyAgain?.get(position)?.selectedForAdding = false
        updatePreviewProductQuantity(productId, itemsBuyAgain?.get(position)?.product?.minimumToOrder)
        fetchBuyAgainPreview(itemsToPreview ?: emptyList(), false)
    }

    /**
     * Builds the bulk add request from the selected items
     */
    fun buildBulkAddBuyAgainRequest(): BuyAgainPreviewRequest {
        // Only in-stock selected entries are sent, each with its current quantity.
        val items = getSelectedItems()?.map {
            BuyAgainItem(
                productId = it.product?.id,
                quantity = it.currentQuantity,
                serviceProductCode = it.product?.serviceProducts,
                offerId = null,
                productName = it.product?.onlineName,
                imageUrl = it.product?.imageUrl
                )
        }
        return BuyAgainPreviewRequest(items)
    }

    fun getSelectedItems(): List<Entry>? {
       // Entries with a null oosProduct flag are left out, like out-of-stock ones.
       return itemsBuyAgain?.filter {
            it.product?.oosProduct == false && it.selectedForAdding
        }
    }
}
