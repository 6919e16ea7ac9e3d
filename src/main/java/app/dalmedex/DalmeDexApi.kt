/*
 * Retrofit suspend endpoint that fetches a CoachMark by uuid, sending store and language as
 * headers and returning the raw Response.
 */
package app.dalmedex

import app.dalmedex.model.CoachMark
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path

interface DalmeDexApi {

    @GET("frame/coach-marks/{uuid}")
    suspend fun getDalmeDex(
        @Header("storeId") storeId: String?,
        @Header("lang") lang: String?,
        @Path(value = "uuid") uuid: String?
    ): Response<CoachMark>
}
