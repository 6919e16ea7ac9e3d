/*
 * Holds bundled products and a sheet title for display; the defaults mean a success state with no
 * error message.
 */
package app.bundle.listing

import com.jalladex.persistence.data.product.contract.SingleSourceContract

data class ProductListingViewData(
    val bundledProductsList: List<SingleSourceContract>,
    val bottomSheetTitle: String,
    val isSuccessState: Boolean = true,
    val errorMessage: String? = null
)
