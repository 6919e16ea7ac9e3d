/*
 * Holds the wishlist screen's state: wishlists sorted by name, their details, and the products
 * whose price dropped, grouped by wishlist. Wishlists arrive both from a repository flow collected
 * at construction and from loadWishlists, which also stores the details and then asks for current
 * prices of their products. The price step reads the details back from wishlistDetails rather than
 * from its argument.
 */
package app.wishlist2

import android.app.Application
import androidx.compose.runtime.mutableStateMapOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import app.wishlist.WishlistHelper
import app.wishlist.repository.WishlistRepository
import com.jalladex.carrefouruae.data.model.wishlistv2.WishlistDetail
import com.jalladex.carrefouruae.data.model.wishlistv2.WishlistProduct
import com.jalladex.carrefouruae.data.model.wishlistv2.WishlistV2
import com.cysanex.base.model.data.Response
import com.cysanex.base.utils.AndroidUtils
import com.cysanex.base.utils.BaseSharedPreferences
import com.cysanex.base.viewmodel.ApplicationViewModel
import com.cysanex.base.viewmodel.SingleLiveEvent2
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class WishlistViewModel4(
    application: Application,
    private val wishlistRepo: WishlistRepository,
    private val preferences: BaseSharedPreferences
) : ApplicationViewModel(application) {

    private val wishlistsLiveData = SingleLiveEvent2<List<WishlistV2>>()
    val wishlists: LiveData<List<WishlistV2>> = wishlistsLiveData

    private val wishlistDetails = SingleLiveEvent2<List<WishlistDetail>>()

    // Products whose price dropped, grouped by wishlist id
    val productsByWishlist = mutableStateMapOf<String, List<WishlistProduct>>()

    var userName: String = ""
        private set

    /**
     * The name is read once at construction, so later preference changes do not reach userName.
     */
    init {
        userName = preferences.userName
        if (userName.isEmpty()) userName = "Guest"

        viewModelScope.launch {
            // collectLatest drops an unfinished handler when a newer list arrives, and each
            // emission replaces the exposed list.
            wishlistRepo.getWishlistsUpdatedFlow().collectLatest { wishlists ->
                wishlistsLiveData.value = WishlistHelper.sortWishlistsByName(wishlists)
            }
        }
    }

    fun loadWishlists() {
        launchJob {
            when (val result = wishlistRepo.fetchWishlistsWithProducts()) {
                is Response.Success -> {
                    // The data maps each wishlist to its detail: the keys feed the sorted list and
                    // the values feed the details.
                    val map = result.data
                    notifyLiveDataValue(
                        wishlistsLiveData,
                        WishlistHelper.sortWishlistsByName(map.keys.toList())
                    )
                    notifyLiveDataValue(wishlistDetails, map.values.toList())
                    loadProductPrices(map.values.toList())
                }
                else -> Unit
            }
        }
    }

    private fun loadProductPrices(details: List<WishlistDetail>) {
        launchJob {
            // A product kept in two wishlists contributes its id twice.
            val ids = details.flatMap { it.products.map { p -> p.productId } }
            when (val result = wishlistRepo.getWishlistProductPrices(
                ids, buildLocationHeaders()
            )) {
                is Response.Success -> {
                    // If two prices share an id, associateBy keeps the last one.
                    val priceMap = result.data.associateBy { it.id }

                    val newMap = mutableMapOf<String, MutableList<WishlistProduct>>()
                    wishlistDetails.value?.forEach { detail ->
                        detail.products.forEach { product ->
                            val productPrice = priceMap[product.productId]
                            val price = productPrice?.price
                            if (price != null && WishlistHelper.hasPriceDropped(product, price)) {
                                // A dropped product saved in wishlists A and B is listed under
                                // both ids.
                                newMap.getOrPut(detail.wishlistId) { mutableListOf() }.add(product)
                            }
                        }
                    }

                    // The map is replaced whole, so wishlists with no drops are absent rather than
                    // empty, and a failed request leaves the old map.
                    productsByWishlist.clear()
                    productsByWishlist.putAll(newMap)
                }
                else -> Unit
            }
        }
    }

    private fun buildLocationHeaders(): Map<String, String> {
        return AndroidUtils.buildLocationParams(
            getApplication(),
            preferences.areaCode,
            preferences.latitude,
            preferences.longitude,
            true
        )
    }
}
