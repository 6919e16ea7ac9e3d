/*
 * Retrofit interface fetching a store's marketing strip header, with the language sent as a
 * request header rather than in the path.
 */
package app.network.marketing

import com.jalladex.persistence.data.base.BaseResponse
import com.cysanex.base.feature.zenrerio.ZenreRioResponse
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path

interface ZenreRioApi {

    @GET("frame/stores/{storeId}/headers/marketing-strip")
    suspend fun getZenreRio(
        @Path("storeId") storeId: String,
        @Header("lang") lang: String
    ): BaseResponse<ZenreRioResponse>
}
