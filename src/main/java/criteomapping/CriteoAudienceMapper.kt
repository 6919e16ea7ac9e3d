/*
 * Converts a placed order into a GamificationOrderRequest in one pass. Each order entry becomes an
 * OrderItem, and the subtotal, currency and delivery country fill OrderData. The names and phone
 * of the delivery address fill UserData.
 */
package criteomapping

import com.cysanex.base.model.data.gamificationmodels.GamificationOrderRequest
import com.cysanex.base.model.data.gamificationmodels.OrderData
import com.cysanex.base.model.data.gamificationmodels.OrderItem
import com.cysanex.base.model.data.gamificationmodels.UserData
import com.jalladex.carrefouruae.api.model.placeorder.PlaceOrderData

/**
 * The placed order as the ad-tech gamification request describes it: its subtotal, items and the
 * customer of its delivery address.
 */
object CriteoAudienceMapper {

    @JvmStatic
    fun toAudience(placeOrderData: PlaceOrderData): GamificationOrderRequest {
        val address = placeOrderData.deliveryAddress
        // A null entry list yields no items. Within an item, missing product fields stay null
        // except the shipment type, which becomes empty. A missing base price becomes 0.0, so an
        // entry without basePrice is sent with unitPrice 0.0.
        val items = placeOrderData.orderEntryList.orEmpty().map { entry ->
            OrderItem(
                sku = entry.product?.prodId,
                name = entry.product?.mName,
                quantity = entry.quantity?.toDouble(),
                unitPrice = entry.basePrice?.getValue() ?: 0.0,
                media = entry.product?.mImages?.firstOrNull()?.url,
                shipmentType = entry.product?.mProductType.orEmpty()
            )
        }
        // Without a subtotal the request carries 0.0 and an empty currency. Without an address,
        // the country, names and phone are empty strings. The order number and creation date pass
        // through unchanged.
        return GamificationOrderRequest(
            orderData = OrderData(
                subtotal = placeOrderData.subTotal?.value ?: 0.0,
                currency = placeOrderData.subTotal?.currencyName.orEmpty(),
                country = address?.country?.isocode.orEmpty(),
                items = items
            ),
            additionalData = UserData(
                firstName = address?.firstName.orEmpty(),
                lastName = address?.lastName.orEmpty(),
                phone = address?.phone.orEmpty()
            ),
            transactionId = placeOrderData.orderNumber,
            transactionDate = placeOrderData.orderCreated
        )
    }
}
