/*
 * Retrofit endpoint that fetches page-component suggestions by an ids query; a null ids leaves the
 * parameter out of the request.
 */
package com.teldatec.identity.data.repository.fendetra

import com.teldatec.identity.data.models.essad.FendetraSuggestionModel
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface FendetraApiServices {

    @GET("frame/page-components")
    suspend fun getSuggestionList(@Query("ids") ids: String?): Response<FendetraSuggestionModel>
}
