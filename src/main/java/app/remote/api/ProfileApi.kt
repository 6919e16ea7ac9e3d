package app.remote.api

import com.jalladex.persistence.data.base.BaseResponse
import com.teldatec.identity.data.models.profile.ProfileData
import io.reactivex.rxjava3.core.Observable
import retrofit2.http.GET
import retrofit2.http.Path

/** The signed-in user's profile (V1 API), as the profile view models read it. */
interface ProfileApi {

    @GET("users/{storeId}/{language}")
    fun getProfile(
        @Path("storeId") storeId: String,
        @Path("language") language: String
    ): Observable<BaseResponse<ProfileData>>
}
