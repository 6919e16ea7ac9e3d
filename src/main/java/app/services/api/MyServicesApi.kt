/*
 * Retrofit endpoint that fetches a store's services page as an RxJava Observable, filling store,
 * language and page into the path and sending the club number as a header.
 */
package app.services.api

import com.jalladex.carrefouruae.api.model.myservices.MyServicesDataMain
import io.reactivex.rxjava3.core.Observable
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path

interface MyServicesApi {
    @GET("/stores/{storeId}/{language}/services/{servicepage}")
    fun fetchMyServices(
        @Path("storeId") storeId: String,
        @Path("language") language: String,
        @Path("servicepage") servicePage: String,
        @Header("myClubNumber") myClubNumber: String): Observable<MyServicesDataMain>
}
