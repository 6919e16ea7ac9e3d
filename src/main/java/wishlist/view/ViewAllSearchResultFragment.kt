package wishlist.view

import androidx.compose.runtime.State
import app.melsaren.SourceCallback
import com.jalladex.persistence.data.product.contract.SingleSourceContract

/**
 * Encapsulates all state for the View All Search Result page.
 */
data class ViewAllSearchResultFragment(

    val products: n2.l_2<SingleSourceContract>,
    val onLoadMore: () -> Unit,
    val isLoading: State<Boolean>,
    val itemsUpdateCount: State<Int>,
    val onProductsSelectedForAddition: () -> Unit,
    val productCardListCallbacks: SourceCallback
)
