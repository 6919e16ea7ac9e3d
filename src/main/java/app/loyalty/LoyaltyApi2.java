/*
 * Retrofit interface whose single GET call fills the storeId and lang path segments from its two
 * arguments and emits the wrapped loyalty summary as an RxJava Observable.
 */
package app.loyalty;

import com.jalladex.carrefouruae.api.model.home.HomeMyClubSummaryData;
import com.jalladex.persistence.data.base.BaseResponse;

import io.reactivex.rxjava3.core.Observable;

import retrofit2.http.GET;
import retrofit2.http.Path;

public interface LoyaltyApi2 {

    @GET("loyalty/{storeId}/{lang}/summary")
    Observable<BaseResponse<HomeMyClubSummaryData>> getMyClubCardSummary(
            @Path("storeId") String storeCode,
            @Path("lang") String lang);

}
