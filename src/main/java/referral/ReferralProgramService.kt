package referral

import io.reactivex.rxjava3.core.Observable
import referral.model.ReferralDataResponse
import referral.model.ReferralListResponse
import referral.model.ReferralRequest
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/** The referral program's backend: its settings for the user and the user's referral coupons. */
interface ReferralProgramService {

    @POST("referral/settings")
    fun getSettings(@Body request: ReferralRequest): Observable<ReferralDataResponse>

    /** The coupons whose status is one of [statuses]; each goes as its own "status" value. */
    @GET("referral/coupons")
    fun getReferrals(@Query("status") vararg statuses: String): Observable<ReferralListResponse>
}
