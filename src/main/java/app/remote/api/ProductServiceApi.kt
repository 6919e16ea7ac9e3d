package app.remote.api

import com.jalladex.carrefouruae.feature.pdp.domain.model.ProductServiceResponse
import io.reactivex.rxjava3.core.Observable
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Url

/** The product's details for its page, at the URL ProductDetailViewModel is given, with the location parameters. */
interface ProductServiceApi {

    @GET
    fun getProductService(
        @Url url: String,
        @Query("cartBundlingEnabled") cartBundlingEnabled: Boolean,
        @QueryMap locationParams: HashMap<String, String>
    ): Observable<ProductServiceResponse>
}
