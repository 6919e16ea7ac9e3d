/*
 * Holds the wishlist detail page's inputs and exposes them again under the names the page reads.
 * Most getters just return a constructor value, some of them only as read-only State, and
 * onProductRemove is always null.
 */
package wishlist.view

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import app.melsaren.MelsaRen
import com.jalladex.carrefouruae.data.model.wishlistv2.WishlistProduct
import com.jalladex.persistence.data.product.contract.SingleSourceContract
import wishlist.analytics.WishlistProductAnalyticData

/**
 * The wishlist detail page's state and callbacks, as WishlistDetailProductFragment builds it; the
 * page (renderWishlistDetail) reads it under its own names below.
 */
class WishlistDetailState(
    val userName: String,
    val products: List<SingleSourceContract>,
    val productsState: MutableState<List<WishlistProduct>>,
    val goToPlp: () -> Unit,
    val unWishlistProduct: (String) -> Unit,
    val cartActions: MelsaRen,
    val hasCartItems: MutableState<Boolean>,
    val goToCartPage: () -> Unit,
    val checkImpressionTracking: (SingleSourceContract) -> Unit,
    val shouldShowNavigationIcon: Boolean,
    val productAnalyticData: WishlistProductAnalyticData,
    val goToItemCategory: (String, String, SingleSourceContract) -> Unit,
    val isLoading: State<Boolean> = mutableStateOf(false)
) {
    val wishlistName: String? get() = productAnalyticData.listName
    /**
     * Typed as State, so through this name the page can observe productsState but cannot write to
     * it.
     */
    val wishlistProducts: State<List<WishlistProduct>> get() = productsState
    val analyticData: WishlistProductAnalyticData get() = productAnalyticData
    val melsaRen: MelsaRen get() = cartActions
    val goToCartEnabled: State<Boolean> get() = hasCartItems
    /**
     * Always null, so this gives the page no per-product remove callback; removal by id goes
     * through onProductRemoved.
     */
    val onProductRemove: ((SingleSourceContract) -> Unit)? get() = null
    val onProductRemoved: (String) -> Unit get() = unWishlistProduct
    /**
     * The category navigation callback, typed as nullable although it is never null here.
     */
    val onCartChanged: ((String, String, SingleSourceContract) -> Unit)? get() = goToItemCategory

    fun onGoToCartClick() = goToCartPage()

    fun onSearchBarClick() = goToPlp()
}
