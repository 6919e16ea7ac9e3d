/*
 * Retrofit definition of the category listing endpoint, which returns the paged PLPResponseV3
 * wrapped in BaseResponse as an RxJava Observable.
 */
package catalog.api

import com.jalladex.carrefouruae.data.model.productv3.PLPResponseV3
import com.jalladex.persistence.data.base.BaseResponse
import io.reactivex.rxjava3.core.Observable
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface CategoryApi {
    /**
     * Retrofit leaves out null query values, so getCategory("abc", null, "price", 0, 20, null, …)
     * requests categories/abc?sortBy=price&currentPage=0&pageSize=20. The two Int paging values
     * are always sent.
     */
    @GET("categories/{catgId}")
    fun getCategory(
        @Path("catgId") categoryId: String?,
        @Query("filter") filter: String?,
        @Query("sortBy") sortBy: String?,
        @Query("currentPage") currentPageNumber: Int,
        @Query("pageSize") pageSize: Int,
        @Query("maxPrice") maxPrice: String?,
        @Query("minPrice") minPrice: String?,
        @Query("areaCode") deliveryAreaCode: String?,
        @Query("lang") language: String?,
        @Query("nextOffset") nextOffset: String?,
        @Query("disableSpellCheck") disableSpellCheck: String?
    ): Observable<BaseResponse<PLPResponseV3>>
}
