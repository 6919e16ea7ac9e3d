/*
 * Fetches the discover page with a parameterless Retrofit GET, emitting a BaseResponse of
 * DiscoverResponse through an Observable.
 */
package app.fendemex.api

import com.jalladex.persistence.data.base.BaseResponse
import io.reactivex.rxjava3.core.Observable
import retrofit2.http.GET
import scng.discover.model.DiscoverResponse

interface DiscoverPageApi {
    @GET("fendemex/discoverpage")
    fun getDiscoverPage(): Observable<BaseResponse<DiscoverResponse>>

}
