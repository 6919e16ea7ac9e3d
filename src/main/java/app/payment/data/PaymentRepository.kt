/*
 * Declares three payment calls: starting a V3 payment for an order through a channel code,
 * checking an order's payment status, and starting a split payment.
 */
package app.payment.data

import app.payment2.CheckStatusResponse
import app.payment2.InitPaymentRequest
import app.payment2.InitPaymentResponse
import app.payment2.InitPaymentV3Response
import app.payment2.PaymentEmptyModel
import retrofit2.Response

interface PaymentRepository {
    suspend fun initiateV3Payment(orderId: String,channelCode:String,request: PaymentEmptyModel): Response<InitPaymentV3Response>
    suspend fun getPaymentStatus(orderId: String): Response<CheckStatusResponse>
    suspend fun splitPayment(request: InitPaymentRequest): Response<InitPaymentResponse>
}
