/*
 * Declares how sort options, filters and category filter responses become FilterModel lists,
 * either built at once or emitted through an RxJava Observable that also takes a
 * DataSourceProvider. Every list parameter is nullable.
 */
package product.filters

import com.jalladex.carrefouruae.api.model.product.CategoriesFilterResponse
import com.jalladex.carrefouruae.api.model.product.Filter
import com.jalladex.carrefouruae.api.model.product.Sort
import com.jalladex.carrefouruae.feature.product.filters.redesign.FilterModel
import com.cysanex.base.utils.DataSourceProvider
import io.reactivex.rxjava3.core.Observable

interface FilterModelFactory {
    fun buildSortFilters(sorts: List<Sort>?): List<FilterModel>
    fun observeSortFilters(sorts: List<Sort>?, dataSourceProvider: DataSourceProvider): Observable<ArrayList<FilterModel>>

    /**
     * Takes sorts alongside filters, the same pair that observeFilters accepts.
     */
    fun buildFilters(filters: List<Filter>?, sorts: List<Sort>?): List<FilterModel>
    fun observeCategoryFilters(categories: List<CategoriesFilterResponse>?, dataSourceProvider: DataSourceProvider): Observable<List<FilterModel>>

    fun observeFilters(
        filters: List<Filter>?,
        sorts: List<Sort>?,
        dataSourceProvider: DataSourceProvider
    ): Observable<ArrayList<FilterModel>>
}
