package app.remote.api

import com.jalladex.carrefouruae.feature.pdp.domain.model.FlexDataResponse
import io.reactivex.rxjava3.core.Observable
import retrofit2.http.GET
import retrofit2.http.Url

/** The product page's rich media, fetched from the full URL ProductDetailViewModel.requestFlixMedia builds. */
interface ProductUseCase {

    @GET
    fun getFlixMedia(@Url url: String): Observable<FlexDataResponse>
}
