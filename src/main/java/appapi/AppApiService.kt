package appapi

import com.jalladex.carrefouruae.data.model.loyalty.transaction.history.share.GetShareIdResponse
import com.jalladex.carrefouruae.data.model.loyalty.transaction.history.share.SharePointsBody
import io.reactivex.rxjava3.core.Observable
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * The loyalty share account's points transfer: moves points of the user's account to the share
 * id of the body, with the user's access token.
 */
interface AppApiService {

    @POST("loyalty/share/{userId}/transfer")
    fun transferPoints(
        @Path("userId") userId: String,
        @Header("token") token: String,
        @Body body: SharePointsBody
    ): Observable<GetShareIdResponse>
}
