/*
 * Holds the state of one wishlist's detail screen: the wishlist itself, its product contracts in
 * Compose state, product suggestions per tag, and loading flags. Loaders run inside launchJob and
 * call the repository. They publish results either through SingleLiveEvent2 values via
 * notifyLiveDataValue or by changing Compose state collections directly. Two collectors started in
 * init keep the shown wishlist in step with repository updates and raise actionFlag when that list
 * is deleted. loadWishlistProductDetails and addProductsToWishlist both read _wishlist, so a
 * wishlist must already be loaded, through loadWishlistById or an update, for them to reach the
 * repository.
 */
package app.wishlist2

import android.app.Application
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import app.wishlist.WishlistHelper
import app.wishlist.repository.WishlistRepository
import com.jalladex.carrefouruae.data.model.wishlistv2.WishlistDetail
import com.jalladex.carrefouruae.data.model.wishlistv2.WishlistProduct
import com.jalladex.carrefouruae.data.model.wishlistv2.WishlistV2
import com.jalladex.carrefouruae.feature.wishlistv2.data.model.Keyword
import com.jalladex.carrefouruae.feature.wishlistv2.data.model.TagProductsSearchRequestBody
import com.jalladex.persistence.data.product.contract.CommonProductContract
import com.jalladex.persistence.data.product.contract.SingleSourceContract
import com.cysanex.base.model.data.Resource
import com.cysanex.base.model.data.Response
import com.cysanex.base.utils.AndroidUtils
import com.cysanex.base.utils.BaseSharedPreferences
import com.cysanex.base.viewmodel.ApplicationViewModel
import com.cysanex.base.viewmodel.SingleLiveEvent2
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class WishlistViewModel(
    application: Application,
    val repo: WishlistRepository,
    private val sharedPreferences: BaseSharedPreferences
) : ApplicationViewModel(application) {

    /**
     * The wishlist currently shown. Its listId is the key used by both init collectors and by the
     * two loaders that depend on it.
     */
    private val _wishlist = SingleLiveEvent2<WishlistV2>()
    val wishlist: SingleLiveEvent2<WishlistV2> = _wishlist

    private val _wishlistFlag = SingleLiveEvent2<Boolean>()
    /**
     * Set to true when the shown wishlist's id arrives on the repository's deleted flow.
     */
    private val _actionFlag   = SingleLiveEvent2<Boolean>()
    val actionFlag: SingleLiveEvent2<Boolean> = _actionFlag
    /**
     * Set to true when loadWishlistById gets any response other than Success.
     */
    val wishlistFlag: SingleLiveEvent2<Boolean> = _wishlistFlag

    // products mapped to contracts for UI
    val wishlistProducts = mutableStateListOf<SingleSourceContract>()

    // internal + public loading state
    private val _loadingState = SingleLiveEvent2<Resource<Any>>()
    val loadingState: SingleLiveEvent2<Resource<Any>> = _loadingState

    // raw product state from API
    val productsState = mutableStateOf<List<WishlistProduct>>(emptyList())

    // tag -> products contracts
    val productsByTag = mutableStateMapOf<String, List<SingleSourceContract>>()

    /**
     * Status of the last tag search. The products themselves go into productsByTag, not into this
     * value.
     */
    private val _tagsState = SingleLiveEvent2<Resource<Any>>()
    val tagsState: SingleLiveEvent2<Resource<Any>> = _tagsState

    // product id -> single contract
    val productsMap = mutableStateMapOf<String, SingleSourceContract>()

    // user name for UI
    var userName: String = sharedPreferences.getUserName().ifBlank { "Guest" }
        /**
         * Read once when the view model is built. A blank stored name becomes "Guest", and nothing
         * here changes it afterwards.
         */
        private set

    init {
        viewModelScope.launch {
            // collectLatest cancels an unfinished block when a newer emission arrives, so only the
            // newest lists are matched. The match is made on the listId of the wishlist shown.
            repo.getWishlistsUpdatedFlow().collectLatest { lists ->
                val updated = lists.find { it.listId == _wishlist.value?.listId }
                // The null check stops an update from filling _wishlist when no wishlist has been
                // loaded yet.
                if (updated != null && _wishlist.value != null) {
                    notifyLiveDataValue(_wishlist, updated)
                }
            }
        }

        // listen for wishlist deleted events
        viewModelScope.launch {
            repo.getWishlistDeletedStateFlow().collectLatest { deletedId ->
                if (_wishlist.value?.listId == deletedId) {
                    // Tells observers that the list on screen no longer exists.
                    notifyLiveDataValue(_actionFlag, true)
                }
            }
        }
    }

    // ---------- Helpers ----------

    // build location header params used by multiple API calls
    private fun buildLocationHeaders(): Map<String, String> =
        AndroidUtils.buildLocationParams(
            getApplication(),
            sharedPreferences.getStoreId(),
            sharedPreferences.getSearchPhysicalStoreId(),
            sharedPreferences.getStoreNumber(),
            true
        )

    // move contracts that match wishlist product ids to the front, keeping the rest after them
    private fun orderContractsByWishlist(
        wishlistDetail: List<WishlistProduct>,
        detailAndContracts: Pair<WishlistDetail, List<SingleSourceContract>>
    ): List<SingleSourceContract> {
        // A set makes each membership check constant-time and merges duplicate ids. For example,
        // ids {B, D} with contracts [A, B, C, D] give orderedList [B, D], and the method returns
        // [B, D, A, C].
        val order = wishlistDetail.map { it.productId }.toSet()
        val remaining = detailAndContracts.second.toMutableList()
        val orderedList = mutableListOf<SingleSourceContract>()

        val iterator = remaining.iterator()
        while (iterator.hasNext()) {
            val contract = iterator.next()
            // Matched contracts keep their order from the contract list, not the order of
            // wishlistDetail.
            if (contract.productCode in order) {
                orderedList.add(contract)
                // Removing through the iterator avoids a ConcurrentModificationException while the
                // loop walks the list.
                iterator.remove()
            }
        }

        // Inserting at index 0 puts every matched contract ahead of the unmatched ones.
        remaining.addAll(0, orderedList)
        return remaining
    }

    // build tag search request body
    private fun buildTagSearchBody(tags: List<String>): TagProductsSearchRequestBody =
        TagProductsSearchRequestBody(
            displayCurr = sharedPreferences.getCurrencyCode().orEmpty(),
            keywords = tags.map { Keyword(keyword = it, productType = "") },
            lang = sharedPreferences.getCurrentLanguage().orEmpty(),
            locationParams = buildLocationHeaders(),
            pageSize = 3
        )

    /** The wishlist shown, as LiveData (the detail screen's toolbar and its options read it). */
    fun wishlistLiveData(): LiveData<WishlistV2> = wishlist

    // ---------- Loaders ----------

    // load single wishlist by id
    fun loadWishlistById(wishlistId: String) {
        launchJob {
            when (val response = repo.getWishlistFromWishlistId(wishlistId)) {
                is Response.Success -> notifyLiveDataValue(_wishlist, response.data)
                else -> {
                    // A failed load leaves any wishlist already shown in place and only raises
                    // this flag.
                    notifyLiveDataValue(_wishlistFlag, true)
                }

            }
        }
    }

    // remove product contract from UI list
    fun removeProductFromList(productCode: String) {
        // Only the first contract with this code is removed. An unknown code leaves the list
        // unchanged.
        val idx = wishlistProducts.indexOfFirst { it.productCode == productCode }
        if (idx != -1) wishlistProducts.removeAt(idx)
    }

    // add many products to wishlist (returns live Resource for status)
    fun addProductsToWishlist(products: List<CommonProductContract>): LiveData<Resource<Boolean>> {
        // A new event is created on each call, so each caller observes only the status of its own
        // request.
        val liveData = SingleLiveEvent2<Resource<Boolean>>()
        launchJob {
            notifyLiveDataValue(liveData, Resource.loading())

            // With no wishlist loaded, result is null. The check below then fails and the caller
            // receives an error.
            val result = _wishlist.value?.let {
                val request = WishlistHelper.toAddToWishlistRequest(it.listId, products)
                repo.addProductsToWishlist(request)
            }

            if (result is Response.Success<*>) {
                notifyLiveDataValue(liveData, Resource.success(true))
            }else {
                notifyLiveDataValue(liveData, Resource.error(false))
            }
        }
        return liveData
    }

    // fetch products for tags
    fun fetchProductsForTags(tags: List<String>) {
        launchJob {
            notifyLiveDataValue(_tagsState, Resource.loading())
            val body = buildTagSearchBody(tags)
            when (val response = repo.fetchProductsForTags(body)) {
                is Response.Success -> {
                    // Clearing first stops tags from an earlier search lingering next to the new
                    // results.
                    productsByTag.clear()
                    // Null contracts inside each tag's list are dropped. Tags that map to an empty
                    // list are still kept.
                    productsByTag.putAll(response.data.mapValues { it.value.filterNotNull() })
                    // The success payload is only a marker. The UI reads the products from
                    // productsByTag.
                    notifyLiveDataValue(_tagsState, Resource.success(""))
                }
                else -> {
                    val error = response as Response.Error<Map<String, List<SingleSourceContract>>>
                    notifyLiveDataValue(_tagsState, Resource.error(error.error?.message))
                }
            }
        }
    }

    // load product details for current wishlist id and populate UI lists
    fun loadWishlistProductDetails() {
        launchJob {
            notifyLiveDataValue(_loadingState, Resource.loading())

            // If no wishlist or list id is present, the job ends here after loading has already
            // been emitted.
            val wishlist = _wishlist.value ?: return@launchJob
            val listId = wishlist.listId?:return@launchJob

            when (val response = repo.getWishlistProductDetails(listId, buildLocationHeaders())) {
                is Response.Success -> {
                    // response.data is Pair<WishlistDetail, List<SingleSourceContract>>
                    val detailAndContracts = response.data
                    // wishlistProducts is cleared only once a successful response arrives, so on
                    // failure the screen keeps the products it already had.
                    wishlistProducts.clear()
                    // The helper's list of wishlist products is used both as the ordering key and
                    // as the raw productsState.
                    val orderedProducts = WishlistHelper.filterPriceDroppedProducts(detailAndContracts)
                    val orderedContracts = orderContractsByWishlist(orderedProducts, detailAndContracts)
                    wishlistProducts.addAll(orderedContracts)

                    // productsState is set after wishlistProducts is refilled, and both are set
                    // before success is signalled.
                    productsState.value = orderedProducts
                    notifyLiveDataValue(_loadingState, Resource.success(true))

                }
                else -> {
                    val error = response as Response.Error<Pair<WishlistDetail, List<SingleSourceContract>>>
                    // The error message may be null when the error object carries none.
                    notifyLiveDataValue(_loadingState, Resource.error(error.error?.message))
                }
            }
        }
    }
}
