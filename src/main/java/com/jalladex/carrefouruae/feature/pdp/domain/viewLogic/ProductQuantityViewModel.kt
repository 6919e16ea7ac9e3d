/*
 * Keeps a persisted copy of per-product cart quantities, matched by product id, delivery promise
 * and offer id, and serves it to product screens. Cart-entry lists replace the whole store under a
 * mutex, while single inserts and removals change one row; writes and the stream do nothing when
 * the quantity-persistence toggle is off. Observers collect the repository flow on the main
 * thread. Callers snapshot lists into a latest and an earlier in-memory state, so quantities for a
 * page's products can be looked up before and after a cart change.
 */
package com.jalladex.carrefouruae.feature.pdp.domain.viewLogic

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.jalladex.persistence.data.checkout.cart.entry.CartEntry
import com.jalladex.persistence.data.product.contract.SingleSourceContract
import com.jalladex.persistence.data.product.dao.ProductQuantityEntity
import com.jalladex.persistence.data.product.dao.ProductQuantityRepo
import com.cysanex.base.feature.featuretoggle.FeatureToggleHelperImp
import com.cysanex.base.feature.featuretoggle.model.isSupported
import com.cysanex.base.model.data.DeliveryTypeCategory
import com.cysanex.base.utils.BaseSharedPreferences
import com.cysanex.base.viewmodel.ApplicationViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class ProductQuantityViewModel @Inject constructor(
    val repo: ProductQuantityRepo,
    val sharedPreference: BaseSharedPreferences,
    appMain: Application,
) :
    ApplicationViewModel(appMain) {

    /**
     * Lazy, so the toggle is read once per ViewModel; a later change to it is not seen by this
     * instance.
     */
    private val isFeatureEnabled: Boolean by lazy { FeatureToggleHelperImp.isProductQuantityPersistency() }

    private val isNonFoodV2Enabled: Boolean by lazy {
        FeatureToggleHelperImp.getDynamicPageStructure().isSupported()
    }
    private var latestCartListState: List<ProductQuantityEntity> = emptyList()
    /**
     * Only createEarlierCartState changes this, so call it before saveLatestCartState to keep the
     * state from before a change.
     */
    private var earlierCartListState: List<ProductQuantityEntity> = emptyList()
    /**
     * Makes a single insert wait until saveProducts has finished both clearing and re-inserting,
     * so that insert cannot land between the two steps.
     */
    private val writeMutex = Mutex()

    fun clearAll() {
        if (!isFeatureEnabled) return

        viewModelScope.launch(Dispatchers.IO) {
            repo.removeAll()
        }
    }

    fun countTotalQuantitiesFromItemQuantityPairs(itemQuantityPairs: List<Pair<String, Double?>>): Double {
        // Null quantities count as zero, e.g. ("a", 2.0), ("b", null), ("c", 1.5) sums to 3.5.
        return itemQuantityPairs.sumOf { it.second ?: 0.0 }
    }

    fun createEarlierCartState() {
        // toList takes a copy, so a mutable list given to saveLatestCartState and changed later
        // does not alter this snapshot.
        earlierCartListState = latestCartListState.toList()
    }

    fun getQuantityOfItemsFromEarlierCartState(list: List<SingleSourceContract>): List<Pair<String, Double?>> {
        return getItemsFromCartState(list, earlierCartListState)
    }

    fun getQuantityOfItemsFromLatestCartState(list: List<SingleSourceContract>): List<Pair<String, Double?>> {
        return getItemsFromCartState(list, latestCartListState)
    }

    fun getStream(): Flow<List<ProductQuantityEntity>>? {
        // Returns null rather than an empty flow, so observeStreamOfQuantities collects nothing
        // when the feature is off.
        if (!isFeatureEnabled) return null

        return repo.getAllProductsQuantity()
    }

    fun insertProductQuantity(
        productId: String,
        newQuantity: Double,
        deliveryPromise: String?,
        offerId: String?,
    ) {
        if (!isFeatureEnabled) return

        viewModelScope.launch(Dispatchers.IO) {
            // Null promise and offer id are stored as empty strings, the same conversion
            // removeProduct applies to the promise.
            val productQuantityEntity = ProductQuantityEntity(
                productId,
                newQuantity,
                deliveryPromise.orEmpty(),
                offerId.orEmpty()
            )
            writeMutex.withLock { repo.insertProduct(productQuantityEntity) }
        }
    }

    fun observeStreamOfQuantities(callback: (List<ProductQuantityEntity>) -> Unit) {
        if (!isFeatureEnabled) return

        viewModelScope.launch(Dispatchers.Main) {
            /*Work on Main Thread For Displaying*/
            getStream()?.collectLatest {
                callback(it)
            }
        }
    }

    fun onClear() {
        super.onCleared()
    }

    fun processCartEntries(
        entries: List<CartEntry>,
    ) {
        if (!isFeatureEnabled) return

        // Entries without a product or with an empty product id are dropped after mapping; a
        // missing or empty offer id becomes DEFAULT_OFFER_ID.
        saveProducts(entries.map { cartEntry ->
            ProductQuantityEntity(
                productId = cartEntry.product?.productId.orEmpty(),
                quantity = cartEntry.quantity,
                deliveryPromise = cartEntry.intent.orEmpty(),
                offerId = cartEntry.product?.offerId?.takeIf { it.isNotEmpty() }
                    ?: DEFAULT_OFFER_ID

            )
        }.toList().filter { it.productId.isNotEmpty() })
    }

    fun processCartFlutterEntries(
        entries: List<CartEntry>
    ) {
        if (!isFeatureEnabled) return
        saveProducts(entries.map { cartEntry ->
            ProductQuantityEntity(productId = cartEntry.product?.productId.orEmpty(),
                quantity = cartEntry.quantity,
                deliveryPromise = if (isNonFoodV2Enabled) {
                    // A null type makes equals false, so it falls to STANDARD; the match with NOW
                    // ignores case, e.g. "now" gives "EXPRESS".
                    if (cartEntry.deliveryPromiseInfo?.type.equals(
                            DeliveryTypeCategory.NOW.value,
                            true
                        )
                    ) {
                        "EXPRESS"
                    } else {
                        "STANDARD"
                    }
                } else {
                    if (cartEntry.deliveryPromiseInfo?.type.equals(
                            DeliveryTypeCategory.NOW.value, true
                        )
                    ) {
                        // With the dynamic page toggle off, the category values themselves are
                        // stored instead of the EXPRESS/STANDARD strings.
                        DeliveryTypeCategory.NOW.value
                    } else {
                        DeliveryTypeCategory.STANDARD.value
                    }
                },
                offerId = cartEntry.product?.offerId?.takeIf { it.isNotEmpty() }
                    ?: DEFAULT_OFFER_ID)
        }.toList().filter { it.productId.isNotEmpty() })
    }

    fun removeProduct(
        productId: String,
        deliveryPromise: String?,
        offerId: String,
    ) {
        if (!isFeatureEnabled) return

        viewModelScope.launch(Dispatchers.IO) {
            repo.remove(productId, deliveryPromise.orEmpty(), offerId)
        }
    }

    fun saveLatestCartState(cartListState: List<ProductQuantityEntity>) {
        // Stores the given reference without copying it.
        latestCartListState = cartListState
    }

    fun saveProducts(entities: List<ProductQuantityEntity>) {
        if (!isFeatureEnabled) return

        viewModelScope.launch(Dispatchers.IO) {
            // Clears the store before inserting, so it ends up holding exactly the given entities.
            writeMutex.withLock {
                repo.removeAll()
                repo.insertProducts(entities)
            }
        }
    }

    private fun getItemsFromCartState(
        products: List<SingleSourceContract>,
        cartListState: List<ProductQuantityEntity>,
    ): List<Pair<String, Double?>> {
        // The toggle is read on each call here, not lazily. Products with no matching row are left
        // out, so the result can be shorter than the input.
        return products.mapNotNull { singleSourceContract ->
            cartListState.firstOrNull {
                it.productId == singleSourceContract.productCode &&
                        it.offerId == singleSourceContract.firstOffer?.code && it.deliveryPromise ==
                        if (FeatureToggleHelperImp.getDynamicPageStructure().isSupported()) sharedPreference.savedDeliveryPromise() else sharedPreference.savedDeliveryCategory()?.value
            }
        }.map { it.productId to it.quantity }
    }

    companion object {
        /**
         * serviceType "any" in any case maps to EXPRESS or STANDARD by isDeliveryNow; any other
         * value is returned unchanged.
         */
        fun getPromiseToSave(isDeliveryNow: Boolean, serviceType: String) = if (serviceType.equals(
                "ANY",
                true
            )
        ) {
            if (isDeliveryNow) "EXPRESS" else "STANDARD"
        } else {
            serviceType
        }

        /**
         * Compares with exact case, unlike processCartFlutterEntries; null or any other value
         * gives "STANDARD".
         */
        fun getPromiseToSaveForPDPAddToCart(pdpPromise: String?) = if (pdpPromise == DeliveryTypeCategory.NOW.value) {
            "EXPRESS"
        } else {
            "STANDARD"
        }
    }
}

/**
 * Used when a cart product has no offer id or an empty one.
 */
const val DEFAULT_OFFER_ID = "offer_carrefour_"
