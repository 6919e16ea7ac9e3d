/*
 * Retrofit service for the cart endpoints. createBasket sends hashed-email and socket-id headers
 * with a CreateCartModel body, while updateItem and addItem post only a body. Every call suspends
 * and returns the raw Response, so callers must check success before reading the
 * FtgCartApiResponse.
 */
package app.elbelia

import com.jalladex.carrefouruae.mobilefoodtogo.model.data.response.FtgCartApiResponse
import ordering.requests.AddItemToCartModel
import ordering.requests.CreateCartModel
import ordering.requests.UpdateItemToCartModel
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

interface ElbeLiaCartApi {
    @POST("mftg/createbasket")
    suspend fun createBasket(
        @Header("hashedemail") hashedemail: String,
        @Header("socketid") socketId: String,
        @Body body: CreateCartModel,
    ): Response<FtgCartApiResponse>

    @POST("mftg/updateitem")
    suspend fun updateItem(@Body body: UpdateItemToCartModel): Response<FtgCartApiResponse>

    @POST("mftg/additem")
    suspend fun addItem(@Body body: AddItemToCartModel): Response<FtgCartApiResponse>

}
