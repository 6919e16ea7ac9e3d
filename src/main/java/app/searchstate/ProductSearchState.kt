/*
 * Models the outcome of a product search as one of three states. A success carries the results,
 * paging, filters, sort and query details; an error carries a message; an empty result carries a
 * message and the query. Both the error and empty states also keep the searched query and the
 * three position strings. Each variant overrides toString with a short label in place of the class
 * name.
 */
package app.searchstate

import com.jalladex.carrefouruae.api.model.product.Filter
import com.jalladex.carrefouruae.api.model.product.LevelTwoCategoryFilter
import com.jalladex.carrefouruae.api.model.product.Sort
import com.jalladex.carrefouruae.feature.product.filters.redesign.QuickFilterModel
import com.jalladex.carrefouruae.feature.product.filters.redesign.SuggestedFilter
import com.jalladex.persistence.data.product.contract.SingleSourceContract

sealed class ProductSearchState{

    /**
     * quickFilterModel is the only var, so it can be replaced after construction. Data-class
     * equals and hashCode include it, so replacing it changes equality.
     */
    data class ProductSearchSuccess(
        val productList: List<SingleSourceContract>?,
        val totalPages: Int,
        val currentPage: Int,
        val foodPos: String?,
        val expressPos: String?,
        val nonFoodPos: String?,
        val nextOffSet: Int?,
        val filterList: List<Filter>?,
        var quickFilterModel: List<QuickFilterModel>?,
        val inlineFilterModel: List<SuggestedFilter>?,
        val totalResults: Int,
        val sort: List<Sort>,
        val viewType: String,
        val searchedQuery: String?,
        val spellCorrection: String?,
        val isFoodCategory: Boolean,
        val queryCategorizationTree: List<LevelTwoCategoryFilter>?,
        val searchQueryId: String?,
        val breadCrumb: List<LevelTwoCategoryFilter>?
    ) : ProductSearchState() {
        /**
         * The label prints isFoodCategory as is_food_category, so logged text differs from the
         * property name.
         */
        override fun toString(): String =
            "Success(productList=$productList, totalPages=$totalPages, currentPage=$currentPage, " +
                "foodPos=$foodPos, expressPos=$expressPos, nonFoodPos=$nonFoodPos, nextOffSet=$nextOffSet, " +
                "filterList=$filterList, quickFilterModel=$quickFilterModel, inlineFilterModel=$inlineFilterModel, " +
                "totalResults=$totalResults, sort=$sort, viewType=$viewType, searchedQuery=$searchedQuery, " +
                "spellCorrection=$spellCorrection, is_food_category=$isFoodCategory, " +
                "queryCategorizationTree=$queryCategorizationTree, searchQueryId=$searchQueryId, " +
                "breadCrumb=$breadCrumb)"
    }

    /**
     * Every field except message defaults to an empty string. So ProductSearchError("x") has
     * empty, non-null query and position values.
     */
    data class ProductSearchError(
        val message: String?,
        val searchedQuery: String? = "",
        val foodPos: String? = "",
        val expressPos: String? = "",
        val nonFoodPos: String? = "",
    ) : ProductSearchState() {
        override fun toString(): String =
            "Error(message=$message, searchedQuery=$searchedQuery, foodPos=$foodPos, " +
                "expressPos=$expressPos, nonFoodPos=$nonFoodPos)"
    }


    /**
     * Unlike the error state, every field here must be passed explicitly.
     */
    data class ProductSearchEmptyState(
        val message: String?,
        val searchedQuery: String?,
        val foodPos: String?,
        val expressPos: String?,
        val nonFoodPos: String?
    ) : ProductSearchState() {
        override fun toString(): String =
            "Empty(message=$message, searchedQuery=$searchedQuery, foodPos=$foodPos, " +
                "expressPos=$expressPos, nonFoodPos=$nonFoodPos)"
    }

}
