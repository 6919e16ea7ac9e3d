/*
 * Groups what the tags result page needs into one value: stores of tag results and added items,
 * keyed by String, click callbacks, product card callbacks and a loader visibility state.
 */
package wishlist.view

import androidx.compose.runtime.State
import app.melsaren.SourceCallback
import com.jalladex.persistence.data.product.contract.SingleSourceContract
import store.PriceDropStore

data class TagsResultPageEventDataWrapper(
    val tagsResult: PriceDropStore<String, List<SingleSourceContract>>,
    val itemsAdded: PriceDropStore<String, SingleSourceContract>,
    val onProductsSelectedForAddition: () -> Unit,
    val onClickViewAll: (String)-> Unit,
    val onDoneClickedOnEmptyList: () -> Unit,
    val productCardListCallbacks: SourceCallback,
    val showLoader: State<Boolean>
)
