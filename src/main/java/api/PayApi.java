/*
 * Declares the Retrofit endpoints for saved payment cards, PIN handling, barcode generation and
 * loyalty offers, each returned as an RxJava Observable. Relative paths resolve against the
 * Retrofit base URL, while the full URLs written into some annotations bypass it. Methods whose
 * type wraps Response deliver the status code and headers to the subscriber, so callers must check
 * success themselves; the others emit only the parsed body and signal an error on a non-success
 * status.
 */
package api;

import com.jalladex.carrefouruae.titaniumfeatures.data.remote.model.mycluboffers.MyClubOffersResponse;
import com.jalladex.carrefouruae.titaniumfeatures.data.remote.model.syrevex.barcode.AboutBarCodesResponse;
import com.jalladex.carrefouruae.titaniumfeatures.data.remote.model.syrevex.deleteallcards.DeleteAllCardsResponse;
import com.jalladex.carrefouruae.titaniumfeatures.data.remote.model.syrevex.loyality.CheckLoyalityResponse;
import com.jalladex.carrefouruae.titaniumfeatures.data.remote.model.syrevex.pincode.CheckPinResponse;
import com.jalladex.carrefouruae.titaniumfeatures.data.remote.model.syrevex.pincode.PinResponse;
import com.jalladex.carrefouruae.titaniumfeatures.data.remote.model.syrevex.pincode.UpdatePinResponse;
import com.jalladex.carrefouruae.titaniumfeatures.data.remote.model.syrevex.pincode.UpdatePinZionResponse;
import com.jalladex.carrefouruae.titaniumfeatures.data.remote.model.syrevex.zion.barcode.CardIdWrapper;
import com.jalladex.carrefouruae.titaniumfeatures.data.remote.model.syrevex.zion.barcode.ZionBarCodeResponse;
import com.jalladex.carrefouruae.titaniumfeatures.data.remote.model.syrevex.zion.creditcard.CardListResponse;

import io.reactivex.rxjava3.core.Observable;

import java.util.Map;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface PayApi {

    /**
     * Path segments fill the store and language slots, and paymentGateway becomes a query
     * parameter, which Retrofit leaves out of the URL when it is null.
     */
    @GET("customers/{storeId}/{language}/cards")
    Observable<CardListResponse> getCards(@Path("storeId") String storeId,
                                   @Path("language") String language,
                                   @Query("paymentGateway") String paymentGateway);


    /**
     * An absolute URL in the annotation replaces the base URL entirely for this request.
     */
    @GET("https://api.myjson.com/bins/ham43")
    @Headers("Content-Type: application/json")
    Observable<CheckLoyalityResponse> getLoyaltyCheck();


    @GET("https://api.myjson.com/bins/10cjsb")
    @Headers("Content-Type: application/json")
    Observable<CheckPinResponse> getPinCheck();

    @GET("customers/pinnumber")
    @Headers("Content-Type: application/json")
    Observable<Response<PinResponse>> getPinNumber();

    @GET("https://api.myjson.com/bins/10cjsb")
    @Headers("Content-Type: application/json")
    Observable<UpdatePinResponse> getUpdatePin();

    /**
     * Retrofit's converter serializes the map as the request body, one entry per field.
     */
    @POST("customers/pin")
    Observable<Response<UpdatePinZionResponse>> updatePinZion(@Body Map<String, String> body);

    @GET("https://api.myjson.com/bins/cqyzj")
    @Headers("Content-Type: application/json")
    Observable<AboutBarCodesResponse> getAboutBarcodes();

    /**
     * The card id travels inside CardIdWrapper as the request body, and the raw Response lets the
     * caller inspect the status before reading the barcode.
     */
    @POST("barcode")
    Observable<Response<ZionBarCodeResponse>> generateZionBarcode(@Body CardIdWrapper body);

    @DELETE("deleteallcreditcards")
    Observable<DeleteAllCardsResponse> deleteAllCards();

    @GET("loyalty/{storeId}/{language}/offers")
    Observable<MyClubOffersResponse> getClubOffers(@Path("storeId") String storeId,
                                                   @Path("language") String language);
}
