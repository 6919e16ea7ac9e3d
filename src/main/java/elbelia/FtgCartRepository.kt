/*
 * Wraps the cart endpoints of ElbeLiaCartApi for injection, passing each caller's model or
 * identifiers through unchanged.
 */
package elbelia

import app.elbelia.ElbeLiaCartApi
import com.jalladex.carrefouruae.mobilefoodtogo.model.data.response.FtgCartApiResponse
import javax.inject.Inject
import ordering.requests.AddItemToCartModel
import ordering.requests.CreateCartModel
import ordering.requests.UpdateItemToCartModel
import retrofit2.Response

/**
 * Each method forwards to ElbeLiaCartApi and returns the raw Response, so callers check the
 * status and body themselves.
 */
class FtgCartRepository @Inject constructor(
  private val cartService: ElbeLiaCartApi
) {

  suspend fun addToCart(
    model: AddItemToCartModel
  ): Response<FtgCartApiResponse> {
    return cartService.addItem(model)
  }

  /**
   * Goes to createBasket, not an item-update endpoint: storeId is sent as the hashedemail
   * argument, deviceId as socketId, and cartModel as the body.
   */
  suspend fun updateCartItem(
    storeId: String,
    deviceId: String,
    cartModel: CreateCartModel
  ): Response<FtgCartApiResponse> {
    return cartService.createBasket(
      hashedemail = storeId,
      socketId = deviceId,
      body = cartModel
    )
  }

  /**
   * Delegates to updateItem, so the UpdateItemToCartModel alone decides the change made to the
   * cart.
   */
  suspend fun removeCartItem(cartModel: UpdateItemToCartModel): Response<FtgCartApiResponse> {
    return cartService.updateItem(cartModel)
  }
}
