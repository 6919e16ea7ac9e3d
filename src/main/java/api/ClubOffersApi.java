/*
 * Declares a Retrofit endpoint that fetches loyalty offers for a given store and language as an
 * RxJava Observable of the parsed response.
 */
package api;

import com.jalladex.carrefouruae.titaniumfeatures.data.remote.model.mycluboffers.MyClubOffersResponse;

import io.reactivex.rxjava3.core.Observable;

import retrofit2.http.GET;
import retrofit2.http.Path;

public interface ClubOffersApi {
    @GET("loyalty/{storeId}/{language}/offers")
    Observable<MyClubOffersResponse> getClubOffers(@Path("storeId") String storeId,
                                            @Path("language") String language);
}
