/*
 * Declares one Retrofit call that posts a refresh body to oauth/token with the grant type fixed in
 * the query string, and emits the result as an Observable of ValueHolder.
 */
package auth.api

import com.cysanex.base.model.data.MatrixBaseResponse
import com.teldatec.identity.domain.login.models.auth.RefreshAuth0TokenBody
import app.config.ValueHolder
import io.reactivex.rxjava3.core.Observable
import retrofit2.http.Body
import retrofit2.http.POST

interface RefreshTokenService {

    @POST("oauth/token?grantType=refresh_token")
    fun refreshToken(@Body body: RefreshAuth0TokenBody):
            Observable<MatrixBaseResponse<ValueHolder>>
}
