/*
 * Exposes wishlists and wishlist operations to the UI through live events. At construction it
 * starts two collectors on viewModelScope. One republishes each updated wishlist collection,
 * passed through WishlistHelper.sortWishlistsByName, and pushes the list ids to
 * WishlistController. The other forwards each add/delete result to both a subject and a live
 * event. It then loads wishlists once on the calling thread, and query methods launch on ioScope
 * and return a fresh SingleLiveEvent2 that receives the answer later.
 */
package app.wishlist2

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import app.wishlist.WishlistHelper
import app.wishlist.repository.WishlistRepository
import com.jalladex.carrefouruae.data.model.wishlistv2.WishlistAddDeleteDTO
import com.jalladex.carrefouruae.data.model.wishlistv2.WishlistDetail
import com.jalladex.carrefouruae.data.model.wishlistv2.WishlistV2
import com.jalladex.persistence.data.product.contract.CommonProductContract
import com.cysanex.base.helper.core.WishlistController
import com.cysanex.base.model.data.Response
import com.cysanex.base.viewmodel.ApplicationViewModel
import com.cysanex.base.viewmodel.SingleLiveEvent2
import io.reactivex.rxjava3.subjects.PublishSubject
import io.reactivex.rxjava3.subjects.Subject
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class WishlistViewModel2(
    val repo: WishlistRepository,
    application: Application,
) : ApplicationViewModel(application) {
    /**
     * A PublishSubject keeps no replay, so subscribers see only add/delete results emitted after
     * they subscribe.
     */
    private val addDeleteObservable: PublishSubject<WishlistAddDeleteDTO> =
        PublishSubject.create<WishlistAddDeleteDTO>()
    private val _addDeleteResult: SingleLiveEvent2<WishlistAddDeleteDTO> =
        SingleLiveEvent2<WishlistAddDeleteDTO>()
    private val _wishlists: SingleLiveEvent2<List<WishlistV2>> =
        SingleLiveEvent2<List<WishlistV2>>()
    /**
     * Returned as Subject, so callers can push values into it as well as subscribe.
     */
    fun getAddDeleteObservable(): Subject<WishlistAddDeleteDTO> {
        return addDeleteObservable
    }

    val addDeleteResult: SingleLiveEvent2<WishlistAddDeleteDTO>
        get() = _addDeleteResult

    val wishlists: LiveData<List<WishlistV2>>
        get() = _wishlists

    /**
     * The request is built for this single product, and the repository's result is discarded
     * rather than returned to the caller.
     */
    fun addProductToWishlist(product: CommonProductContract, wishlistId: String) {
        ioScope.launch {
            repo.addProductToWishlist(
                WishlistHelper
                    .toAddToWishlistRequest(wishlistId, listOf(product))
            )
        }
    }

    /**
     * On any non-success response the exposed list keeps its current value.
     */
    fun loadWishlists() {
        val response = repo.getWishlists()
        if (response is Response.Success) _wishlists!!.setValue(
            WishlistHelper
                .sortWishlistsByName(response.data as List<WishlistV2>)
        )
    }

    /**
     * Each call creates its own event, so callers must observe the returned object. It becomes
     * true for Response.Success and false for any other response.
     */
    fun isProductInWishlist(productId: String): SingleLiveEvent2<Boolean> {
        val liveEvent: SingleLiveEvent2<Boolean> = SingleLiveEvent2<Boolean>()
        ioScope.launch {
            if (repo.getWishlistForProduct(productId) is Response.Success) {
                notifyLiveDataValue(liveEvent, true)
            } else {
                notifyLiveDataValue(liveEvent, false)
            }
        }
        return liveEvent
    }

    fun getWishlistProductIds(): SingleLiveEvent2<List<String>> {
        // Passes false, so hidden wishlists are not requested.
        return this.getWishlistProductIds(false)
    }

    /**
     * Product ids are flattened across all returned wishlists with duplicates kept, e.g. [a,b] and
     * [b] give [a,b,b]. On failure the event never gets a value.
     */
    fun getWishlistProductIds(fetchHiddenWishlists: Boolean): SingleLiveEvent2<List<String>> {
        val liveEvent: SingleLiveEvent2<List<String>> =
            SingleLiveEvent2<List<String>>()
        ioScope.launch {
            val response = repo.fetchWishlistsWithProducts(fetchHiddenWishlists)

            if (response is Response.Success) {
                val productIds =
                    (response.data as Map<String, WishlistDetail>).values.map { wl ->
                        wl.products.map { product -> product.productId }
                    }

                notifyLiveDataValue(
                    liveEvent,
                    productIds.flatten()
                )
            }
        }
        return liveEvent
    }

    // Forwards every add/delete result to the subject and the live event.
    private class AddDeleteCollector(private val viewModel: WishlistViewModel2) :
        FlowCollector<WishlistAddDeleteDTO> {
        /**
         * Subject subscribers are notified before live event observers.
         */
        override suspend fun emit(value: WishlistAddDeleteDTO) {
            viewModel.addDeleteObservable.onNext(value)
            viewModel.addDeleteResult.setValue(value)
        }
    }

    init {
        viewModelScope.launch {
            // Each emission replaces the exposed list, while the controller receives only the list
            // ids.
            repo.getWishlistsUpdatedFlow().collectLatest { wishlists ->
                _wishlists!!.setValue(
                    WishlistHelper.sortWishlistsByName(wishlists)
                )
                WishlistController.wishlists.setValue(wishlists.map { it.listId })
            }
        }
        viewModelScope.launch {
            repo.getAddDeleteToWishlistFlow()
                .collect(AddDeleteCollector(this@WishlistViewModel2))
        }

        // Gives wishlists an initial value without waiting for the update flow to emit.
        loadWishlists()
    }
}
