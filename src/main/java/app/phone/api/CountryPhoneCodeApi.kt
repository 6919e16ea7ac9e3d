/*
 * Retrofit GET that returns country phone codes as an RxJava Observable of BaseResponse.
 */
package app.phone.api

import app.country2.GuestCountry
import com.jalladex.persistence.data.base.BaseResponse
import io.reactivex.rxjava3.core.Observable
import retrofit2.http.GET

interface CountryPhoneCodeApi {

    @GET("unmannedstore/countryphonecodes")
    fun fetchCountryPhoneCodes(): Observable<BaseResponse<List<GuestCountry>>>
}
