package network.api2

import com.jalladex.carrefouruae.api.model.product.CategoriesFiltersResponseWrapper
import io.reactivex.rxjava3.core.Observable
import retrofit2.http.GET
import retrofit2.http.Path

/**
 * The category service: a category's products (getCategory) and its sub-category facets.
 */
interface CategoryApi : catalog.api.CategoryApi {
    /**
     * The category's sub-categories (each with its own) for the category filter.
     */
    @GET("categories/{storeId}/{langCode}/{categoryId}/facets")
    fun getCategoryFacets(
        @Path("storeId") storeId: String,
        @Path("langCode") langCode: String,
        @Path("categoryId") categoryId: String
    ): Observable<CategoriesFiltersResponseWrapper>
}
