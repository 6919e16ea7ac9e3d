/*
 * Asks for the store key near a position, sending latitude and longitude as string query
 * parameters; the store-list payload is nullable.
 */
package app.fendemex.api

import com.jalladex.persistence.data.base.BaseResponse
import io.reactivex.rxjava3.core.Observable
import retrofit2.http.GET
import retrofit2.http.Query
import stores.model.GetStoreList

interface StoreKeyApi {
    @GET("fendemex/getstorekey?")
    fun getStoreKey(
        @Query("latitude") lat: String,
        @Query("longitude") lng: String
    ): Observable<BaseResponse<GetStoreList?>>

}
