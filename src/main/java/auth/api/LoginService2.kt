/*
 * Declares one Retrofit call that posts Auth0 user data to customers/login with an auth0 header
 * that defaults to true, and emits the result as an Observable.
 */
package auth.api

import com.jalladex.persistence.data.base.BaseResponse
import com.teldatec.identity.domain.login.models.auth.UserAuth0
import io.reactivex.rxjava3.core.Observable
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

interface LoginService2 {

    @POST("customers/login")
    fun auth0Login(
     @Body userAuth: UserAuth0, @Header("auth0") auth0: Boolean = true,
 ): Observable<BaseResponse<UserAuth0>>
}
