/*
 * Declares a suspending fetch of checkout summary labels, returned as a Retrofit Response.
 */
package app.di.provider

import app.checkout.model.CheckoutOrderSummaryLabelsResponseModel
import retrofit2.Response

interface RemoteRepository {
     suspend fun fetch() : Response<CheckoutOrderSummaryLabelsResponseModel>
}
