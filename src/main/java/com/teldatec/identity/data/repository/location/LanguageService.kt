/*
 * Retrofit endpoint that returns the configured countries and languages in a base response, as an
 * RxJava Observable.
 */
package com.teldatec.identity.data.repository.location

import com.jalladex.persistence.data.base.BaseResponse
import com.jalladex.persistence.data.switchcountry.Countries
import io.reactivex.rxjava3.core.Observable
import retrofit2.http.GET

interface LanguageService {

    @GET("config/country-language")
    fun getCountryLanguage(): Observable<BaseResponse<Countries>>
}
