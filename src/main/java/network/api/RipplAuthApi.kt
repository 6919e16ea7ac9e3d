/*
 * Posts a UID login body with caller-given headers as a suspend Retrofit call; a non-2xx status is
 * read from the returned Response, not thrown.
 */
package network.api

import com.cysanex.base.network.models.RipplAuthRequestBody
import com.cysanex.base.network.models.RipplAuthResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.HeaderMap
import retrofit2.http.POST

interface RipplAuthApi {
    @POST("api/v2/consumer/loginwithUID")
    suspend fun loginWithUid(
        @Body requestBody: RipplAuthRequestBody,
        @HeaderMap headers: Map<String, String>
    ): Response<RipplAuthResponseBody>
}
