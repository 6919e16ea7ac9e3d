/*
 * Drives a pre-order substitution flow. fetchSubstitutions sends the products' SKUs to the
 * substitution API, and the response passes through loading, success or error handlers that post a
 * ProductState; on success they attach the returned substitutes to each product, append a
 * do-not-replace option and sort by option count. As the user moves through products,
 * onItemSelected and onLastItemSelected store the chosen SKU per position, collect SKUs that were
 * swapped out, emit replacement picks and signal either a cart update or canReplaceData.
 * Selections, views and errors go to the analytics tracker. fetchSubstitutions must run first,
 * because it sets sourceOfEvents, which submitSubstitute and notifyCartUpdate read.
 */
package app.preorder.substitution

import app.analytics.substitution.SubstitutionAnalyticsTracker
import android.app.Application
import androidx.lifecycle.LiveData
import app.substitution.api.SubstitutionApi
import com.cysanex.base.model.data.DataWrapper
import com.cysanex.base.utils.BaseSharedPreferences
import com.cysanex.base.utils.DataSourceProvider
import com.cysanex.base.viewmodel.SingleLiveEvent
import javax.inject.Inject
import app.product.Product2 as ProductItem
import app.product.ProductRequest
import app.product.ProductResponse
import app.substitute.viewmodel.SubstituteViewModel
import scng.substitute.SubstituteProduct

/**
 * Fills and reads state inherited from the base view model: items, quantity, canReplaceData,
 * itemIndex, isLastItem, execute and switchState.
 */
class PreOrderSubstitutionViewModel @Inject constructor(
    application: Application,
    schedulerProvider: DataSourceProvider,
    sharedPrefs: BaseSharedPreferences,
    private val api: SubstitutionApi,
    private val analytics: SubstitutionAnalyticsTracker
) : SubstituteViewModel(application, schedulerProvider, sharedPrefs) {

    /**
     * Sent as the point-of-sale name in each request built by buildSubstitutionRequest.
     */
    private val productType = "Food"
    /**
     * Path label passed with each analytics event sent from this class.
     */
    private val substitutionPath = "/substitution"
    /**
     * Moves through Loading, Success, Empty or Idle as a fetch progresses; exposed through
     * getSubstitutionState.
     */
    private val substitutionState = SingleLiveEvent<ProductState>()
    /**
     * Set by fetchSubstitutions; because it is lateinit, reading it earlier, as submitSubstitute
     * and notifyCartUpdate do, throws.
     */
    lateinit var sourceOfEvents: String
    /**
     * Chosen substitute SKU per item position; null or an empty string means nothing was chosen
     * there yet.
     */
    private var lastSelectedSkuList = arrayListOf<String?>()
    /**
     * SKUs that were chosen and later changed, in the order they were dropped; exposed by
     * getReplacedSkus.
     */
    private var replacedSkuList = arrayListOf<String>()
    private val substituteProducts = SingleLiveEvent<SubstituteProduct>()
    private val cartUpdates = SingleLiveEvent<Boolean>()

    /**
     * Confirms the item at index when it is not the last one. The SKU of the selected option is
     * stored for that position and compared with the SKU stored before. A changed choice either
     * emits the replacement or records the old SKU, and an unchanged choice or no choice posts a
     * cart update. A confirm event is logged at the end. List.get throws for an index outside
     * items.
     */
    override fun onItemSelected(index: Int) {
        // Use the safe call operator ?.let to get the product within a safe context
        items?.get(index)?.let { product ->
            // Find the selected substitute product safely
            val selectedIndex = product.substituteOptions()?.indexOfFirst { it.isSelected() }?: -1
            val selected = product.substituteOptions()?.getOrNull(selectedIndex)

            // Retrieve the last selected SKU, defaulting to an empty string
            val lastSelectedSku = if (isValidIndex(index)) lastSelectedSkuList[index] ?: "" else ""

            selected?.let { sub ->
                updateSelection(index, sub.sku(), lastSelectedSku)
                    // If the substitute product is for replacement and the index is valid, we emit it
                if (sub.forReplacement() && isValidIndex(index) && lastSelectedSku != lastSelectedSkuList[index]) {
                    emitSubstituteProduct(sub)
                    if (lastSelectedSku.isNotEmpty()) {
                        replacedSkuList.add(lastSelectedSku)
                    }
                } else if (!sub.forReplacement() && isValidIndex(index) && lastSelectedSku != lastSelectedSkuList[index] && lastSelectedSku != "") {
                    replacedSkuList.add(lastSelectedSku)
                } else {
                    // Reached when the choice did not change, or when a first pick is the
                    // do-not-replace option.
                    cartUpdates.postValue(true)
                }
            } ?: run {
                cartUpdates.postValue(true)
            }
            val substituteSku = when {
                // The last option is the do-not-replace entry added in applySubstitutions: with 3
                // options and selectedIndex 2, 2 + 1 == 3 gives doNotReplace.
                selectedIndex + 1 == product.substituteOptions()?.size -> "doNotReplace"
                selected != null -> selected.sku() ?: ""
                else -> ""
            }

            val productSku = items?.get(index)?.sku() ?: ""
            val trackType = if (isLastItem(index)) "updateCart" else "next"
            // The size of lastSelectedSkuList, not the item count, is sent as the selected-list
            // figure.
            trackSubmitEvent(quantity, lastSelectedSkuList.size, productSku, substituteSku,trackType, selectedIndex)
        } ?: run {
            // A missing product still lets the flow advance by posting a cart update.
            cartUpdates.postValue(true)
            analytics.logError(
                errorCode = "sb_pre_order_product_not_found",
                errorMessage = "Product not found in productsList {onLastItemSelectedAndSubmitted}."
            )
        }
    }

    /**
     * Follows the same steps as onItemSelected for the final item. The unchanged-choice and
     * no-choice paths set canReplaceData instead of posting a cart update, and a missing product
     * only logs an error.
     */
    override fun onLastItemSelected(index: Int) {
        // Use the safe call operator ?.let to get the product within a safe context
        items?.get(index)?.let { product ->
            // Find the selected substitute product safely
            val selectedIndex = product.substituteOptions()?.indexOfFirst { it.isSelected() } ?: -1
            val selected = product.substituteOptions()?.getOrNull(selectedIndex)

            // Retrieve the last selected SKU, defaulting to an empty string
            val lastSelectedSku = if (isValidIndex(index)) lastSelectedSkuList[index] ?: "" else ""

            selected?.let { sub ->
                updateSelection(index, sub.sku(), lastSelectedSku)
                    // If the substitute product is for replacement and the index is valid, we emit it
               if (sub.forReplacement() && isValidIndex(index) && lastSelectedSku != lastSelectedSkuList[index]) {
                    emitSubstituteProduct(sub)
                   if (lastSelectedSku.isNotEmpty()) {
                       replacedSkuList.add(lastSelectedSku)
                   }
                } else if (!sub.forReplacement() && isValidIndex(index) && lastSelectedSku != lastSelectedSkuList[index] && lastSelectedSku != "") {
                    replacedSkuList.add(lastSelectedSku)
                }
                else {
                    // setValue must run on the main thread, unlike the postValue calls used
                    // elsewhere.
                    canReplaceData.setValue(true)
                }
            } ?: run {
                canReplaceData.setValue(true)
            }
            val substituteSku = when {
                product.substituteOptions()?.size == (selectedIndex + 1) -> "doNotReplace"
                selected != null -> selected.sku() ?: ""
                else -> ""
            }

            val productSku = items?.get(index)?.sku() ?: ""
            val trackType = if (isLastItem(index)) "updateCart" else "next"
            trackSubmitEvent(quantity, lastSelectedSkuList.size, productSku, substituteSku,trackType, selectedIndex)
        } ?: run {
            analytics.logError(
                errorCode = "sb_pre_order_product_not_found",
                errorMessage = "Product not found in productsList {onLastItemSelectedAndSubmitted}."
            )
        }
    }


        /**
         * Only reports the picked option to analytics and stores nothing; sourceOfEvents must
         * already be set.
         */
        override fun submitSubstitute(
        sku: String,
        substituteSku: String,
        prodQty: Int,
        currentIndex: Int,
        selectedIndex: Int,
    ) {
        analytics.trackOptionSelected(
            sourceOfEvents,
            sku,
            substituteSku,
            substitutionPath,
            sharedPrefs.tryToGetStoreID(),
            sharedPrefs.getCurrentLanguage(),
            sharedPrefs.getCurrencyCode(),
            prodQty,
            currentIndex,
            selectedIndex
        )
    }


        /**
         * Routes each response state of the API call to the loading, success and error handlers
         * below.
         */
        private fun handleSubstitutionResult(shouldReplace: Boolean,
                                         productsData: List<SubstituteProduct>,
                                         response: DataWrapper<ProductResponse>) {
        // Loading, success and error consumers, in switchState's order.
        switchState(response,
            { handleSubstitutionLoading(it) },
            { applySubstitutions(shouldReplace, productsData, it) },
            { handleSubstitutionError(it) })
    }

        /**
         * Builds the final product list from a successful response. With no returned products, the
         * original list is shown unchanged, unless a replacement was required; then Empty is
         * posted and an error logged. Otherwise each product whose SKU matches a returned code
         * gets its substitutes plus a trailing do-not-replace entry, and the list is ordered by
         * option count. Both paths reset quantity to 1 and report the first product as viewed.
         */
        private fun applySubstitutions(shouldReplace: Boolean,
                                   actualProducts: List<SubstituteProduct>,
                                   response: DataWrapper<ProductResponse>) {
        if (response.data?.data?.products.isNullOrEmpty()) {
            if (!shouldReplace) {
                items = actualProducts
                substitutionState.postValue(ProductState.Success(products = actualProducts))
            } else {
                substitutionState.postValue(ProductState.Empty)
                analytics.logError(
                    errorCode = "sb_pre_order_no_substitution",
                    errorMessage = "No substitution product returned from the api.",
                )
            }
            quantity = 1
            // With quantity 1, trackProductView reads items[0]; in the Empty case items is still
            // null, so an empty SKU is sent.
            trackProductView(quantity)
            return
        }

        response.data?.data?.products?.let {
            // Attach the returned substitutes to each matching product
            actualProducts.map { product ->
                val subProduct = it.find {it.code == product.sku() }
                if (subProduct != null) {
                    // Options are added to each product's own list, so actualProducts sees them
                    // after this loop.
                    subProduct.substituteProducts?.let { substitutes -> product.substituteOptions()?.addAll(substitutes) }
                    // An entry with forReplacement(false) is the do-not-replace choice; because it
                    // sits last, the selectedIndex + 1 == size checks detect it.
                    product.substituteOptions()?.add(ProductItem().apply { this.forReplacement(false) })
                    product
                } else {
                    null
                }
            }.toMutableList()
            // Most options come first; sortedByDescending puts null sizes last and keeps equal
            // sizes in their original order, so sizes 3, null, 5 become 5, 3, null.
            val sortedProducts = actualProducts.sortedByDescending { it.substituteOptions()?.size } // Update products list with substitutions
            items = sortedProducts
            substitutionState.postValue(ProductState.Success(sortedProducts))
        }
        quantity = 1
        trackProductView(quantity)
    }

    private fun handleSubstitutionError(response: DataWrapper<ProductResponse>) {
        // The UI state returns to Idle while the failure goes to analytics.
        substitutionState.postValue(ProductState.Idle)
        analytics.logError(errorCode = "sb_pre_order",
            errorMessage =  "error while fetching pre order substitution products.")
    }

    private fun handleSubstitutionLoading(response: DataWrapper<ProductResponse>) {
        substitutionState.postValue(ProductState.Loading)
    }

    /**
     * An index beyond the stored entries inserts at index; otherwise the stored
     * entry is overwritten. The insert requires index to be no greater than the list size.
     */
    private fun updateSelection(index: Int, newSelection: String?, previousSelection: String) {
        // With 2 entries, index 2 appends and index 3 throws IndexOutOfBoundsException.
        if (!isValidIndex(index)) {
            lastSelectedSkuList.add(index, newSelection)
        } else {
            lastSelectedSkuList[index] = newSelection
        }
    }

    /**
     * With 3 entries, indices up to 2 pass and 3 fails.
     */
    private fun isValidIndex(index: Int): Boolean = lastSelectedSkuList.size - 1 >= index

    /**
     * An empty list returns false whatever selectedIndex is.
     */
    fun hasSelectionAt(selectedIndex: Int): Boolean = lastSelectedSkuList.isNotEmpty() && (lastSelectedSkuList.size - 1 >= selectedIndex)

    fun hasReplacedProducts(): Boolean = (replacedSkuList.size > 0)

    fun clearSelectionAt(selectedIndex: Int) {
        // The selection handlers treat an empty string as no previous choice, so the next pick
        // here is not recorded as replaced.
        if (isValidIndex(selectedIndex)) lastSelectedSkuList[selectedIndex] = ""
        else lastSelectedSkuList.add(selectedIndex,"")
    }

    fun getSubstitutionState(): SingleLiveEvent<ProductState> = substitutionState

    /**
     * Returns the list itself, not a copy, so callers see later additions.
     */
    fun getReplacedSkus(): ArrayList<String> = replacedSkuList

    fun getCartUpdates(): LiveData<Boolean> = cartUpdates

    fun fetchSubstitutions(products: List<SubstituteProduct>, source: String, shouldReplace: Boolean) {
        // Clears items so trackProductView and the selection handlers see no stale list until the
        // new response arrives.
        this.items = null
        sourceOfEvents = source
            products.let {
                // An empty list sends no request and posts no state.
                if (it.isNotEmpty()) {
                    val productIds = it.map { it.sku() }.toMutableList() as List<String>
                    val request = buildSubstitutionRequest(productIds)
                    // handleSubstitutionResult gets the original products so they can be shown
                    // unchanged when the API returns none.
                    execute(true, api.fetchProductSubstitution(request)) {
                        handleSubstitutionResult(shouldReplace, products, it)
                    }
                    }
        }
    }


    private fun trackSubmitEvent(
        prodQty: Int,
        selectedList: Int,
        actualSku: String,
        substitutedSku: String,
        type: String,
        selectedIndex: Int,
    ) {
        analytics.trackOptionConfirmed(
            substitutionPath,
            sharedPrefs.tryToGetStoreID(),
            sharedPrefs.getCurrentLanguage(),
            sharedPrefs.getCurrencyCode(),
            prodQty,
            selectedList,
            actualSku,
            substitutedSku,
            type,
            selectedIndex,
            null
        )
    }

    /**
     * currentIndex is 1-based: 1 reads items[0]. The total falls back to 1 when items is null.
     */
    fun trackProductView(currentIndex: Int) {
        val product = items?.get(currentIndex - 1)
        analytics.trackOptionDisplayed(
            substitutionPath,
            sharedPrefs.tryToGetStoreID(),
            sharedPrefs.getCurrentLanguage(),
            sharedPrefs.getCurrencyCode(),
            "",
            currentIndex,
            items?.size ?: 1,
            product?.sku() ?: "",
            product?.formatCommaSeparatedSubstitutedProducts() ?: ""
        )
    }

    fun notifyCartUpdate() {
        // On the last item the replace flow is signalled; otherwise only a cart-sourced flow posts
        // a cart update, and any other source gets nothing.
        if (itemIndex != -1 && isLastItem(itemIndex)) {
            canReplaceData.value = true
        } else if (sourceOfEvents == "cart") {
            cartUpdates.postValue(true)
        }
    }

    fun buildSubstitutionRequest(productIds: List<String>): ProductRequest {
        val storeId = sharedPrefs.tryToGetStoreID()
        return ProductRequest().apply {
            lang = sharedPrefs.getCurrentLanguage()
            // A single point-of-sale entry: the user's food region code, named by productType.
            posList = arrayListOf(ProductRequest.PosModel(code = sharedPrefs.getUserFoodRegion(), name = productType))
            // !! throws when tryToGetStoreID gives null, so building a request needs a stored
            // store ID.
            siteId = storeId!!
            // Each id gets the store appended, so SKU 123 in store 45 becomes 123_45.
            productIds.forEach { addProductId("${it}_$storeId") }
        }
    }


    fun getSubstituteProducts(): LiveData<SubstituteProduct> = substituteProducts

    fun emitSubstituteProduct(substituteProduct: SubstituteProduct?) {
        // Null is dropped; postValue lets this be called off the main thread.
        substituteProduct?.let {
            substituteProducts.postValue(it)
        }
    }
}
