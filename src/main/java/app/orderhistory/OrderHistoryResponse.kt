/*
 * Gson model for an order history reply, reading the "basket" JSON array into orderList.
 */
package app.orderhistory

import com.jalladex.carrefouruae.fendemex.data.models.basket.response.BasketResponse
import com.google.gson.annotations.SerializedName

data class OrderHistoryResponse(@SerializedName("basket") val orderList: List<BasketResponse>)
