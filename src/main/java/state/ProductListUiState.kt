package state

import com.cysanex.base.model.error.ErrorEntity
import com.jalladex.carrefouruae.mobilefoodtogo.model.data.response.relation.GarriRixItem

/**
 * What the food-to-go product list shows: nothing yet, an empty query, no results, placeholders
 * while loading, the products, or the error of a failed load.
 */
sealed class ProductListUiState {
    object Idle : ProductListUiState()

    object EmptyQuery : ProductListUiState()

    object NoResults : ProductListUiState()

    data class Loading(val items: List<GarriRixItem>) : ProductListUiState()

    data class Success(val items: List<GarriRixItem>) : ProductListUiState()

    data class Error(val error: ErrorEntity) : ProductListUiState()
}
