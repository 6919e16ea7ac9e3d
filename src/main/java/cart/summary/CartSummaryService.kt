package cart.summary

import app.checkout.model.CheckoutOrderSummaryLabelsResponseModel
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path

/**
 * The cart summary service: the titles of the order summary's rows (each in English and Arabic),
 * which the order summary sheet shows beside the cart's amounts.
 */
interface CartSummaryService {

    @GET("carts/{storeId}/{language}/summary/labels")
    suspend fun fetchSummary(
        @Path("storeId") storeId: String,
        @Path("language") language: String
    ): Response<CheckoutOrderSummaryLabelsResponseModel>
}
