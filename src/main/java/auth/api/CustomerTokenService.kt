/*
 * Declares Retrofit endpoints that return RxJava Observables of MatrixBaseResponse. One looks up a
 * customer channel by email and phone query parameters, and the other posts a revocation body to
 * oauth/revoke.
 */
package auth.api

import com.cysanex.base.model.data.MatrixBaseResponse
import com.teldatec.identity.domain.login.models.auth.RevokeTokenBody
import com.teldatec.identity.domain.login.models.user.FindCustomerModel
import io.reactivex.rxjava3.core.Observable
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface CustomerTokenService {

    @GET("customers/channel/search")
    fun searchCustomerChannel(@Query("email") email: String,
                              @Query("phone") phone:String):
            Observable<MatrixBaseResponse<FindCustomerModel>>

    @POST("oauth/revoke")
    fun revokeToken(@Body body: RevokeTokenBody):
            Observable<MatrixBaseResponse<Any>>
}
