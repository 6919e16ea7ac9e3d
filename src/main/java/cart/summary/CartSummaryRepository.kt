/*
 * Fetches the order summary labels as a Retrofit Response, whether the call succeeds or not.
 */
package cart.summary

import app.checkout.model.CheckoutOrderSummaryLabelsResponseModel
import retrofit2.Response

interface CartSummaryRepository {
    suspend fun fetchSummary(): Response<CheckoutOrderSummaryLabelsResponseModel>
}
