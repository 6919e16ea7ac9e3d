/*
 * One Retrofit GET for the loyalty summary, with no store or language segment and nullable wrapped
 * data.
 */
package app.loyalty

import com.jalladex.carrefouruae.api.model.home.HomeMyClubSummaryData
import com.jalladex.persistence.data.base.BaseResponse

import io.reactivex.rxjava3.core.Observable

import retrofit2.http.GET

interface LoyaltyInfoApi {
    @GET("customers/loyalty-info")
    fun getLoyaltyInfo(): Observable<BaseResponse<HomeMyClubSummaryData?>>
}
