/*
 * Sends a QR code as the qrcode query parameter and emits a BaseResponse with a nullable
 * store-list payload.
 */
package app.fendemex.api

import com.jalladex.persistence.data.base.BaseResponse
import io.reactivex.rxjava3.core.Observable
import retrofit2.http.GET
import retrofit2.http.Query
import stores.model.GetStoreList

interface BusKeyApi {
    @GET("fendemex/buskey?")
    fun getBusKey(@Query("qrcode") qrCode: String): Observable<BaseResponse<GetStoreList?>>
}
