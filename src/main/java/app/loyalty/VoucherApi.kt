/*
 * Declares Retrofit endpoints to list, activate and deactivate vouchers, each scoped by storeId
 * and language and returning an Observable of a BaseResponse. Activation and deactivation both
 * post a VoucherRequest and differ in path and response element type, while listing returns a
 * single VouchersData.
 */
package app.loyalty

import com.jalladex.carrefouruae.api.model.voucher.ActivateVoucherResponse
import com.jalladex.carrefouruae.api.model.voucher.DeactivateVoucherResponse
import com.jalladex.carrefouruae.api.model.voucher.VouchersData
import com.jalladex.persistence.data.base.BaseResponse

import io.reactivex.rxjava3.core.Observable

import voucher.VoucherRequest

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface VoucherApi {

    @POST("loyalty/{storeId}/{language}/vouchers/deactivate")
    fun deactivateVouchers(@Path("storeId") storeId: String,
                           @Path("language") language: String,
                           @Body voucherRequest: VoucherRequest): Observable<BaseResponse<List<DeactivateVoucherResponse>>>

    @GET("loyalty/{storeId}/{language}/vouchers")
    fun getVouchers(@Path("storeId") storeId: String, @Path("language") language: String): Observable<BaseResponse<VouchersData>>

    /**
     * The parameter name does not reach the request; Retrofit serializes the VoucherRequest object
     * itself as the body.
     */
    @POST("loyalty/{storeId}/{language}/vouchers/activate")
    fun activateVouchers(@Path("storeId") storeId: String,
                         @Path("language") language: String,
                         @Body couponnumberbody: VoucherRequest): Observable<BaseResponse<List<ActivateVoucherResponse>>>
}
