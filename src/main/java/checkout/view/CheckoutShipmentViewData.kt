/*
 * Bundles the shipments keyed by string, marketplace costs, cart data and checkout flags together
 * with the click and selection callbacks, so that all of them can be passed around as one value.
 */
package checkout.view

import androidx.compose.runtime.MutableState
import app.checkout.model.CheckoutOrderSummaryLabelsResponseModel
import com.jalladex.persistence.data.checkout.cart.CartData
import com.jalladex.persistence.data.checkout.cart.MarketPlaceCost
import com.jalladex.persistence.data.checkout.shipment.Shipment
import java.util.HashMap

/**
 * Several callbacks and flags are nullable, so a receiver must handle their absence. copy() passes
 * on the same HashMap and MutableState references, so changes made through a copy show in the
 * original too.
 */
data class CheckoutShipmentViewData(
    val shipmentsMap: HashMap<String, Shipment>,
    val marketPlaceCost: List<MarketPlaceCost>?,
    val expressCount: Int,
    val onChangeDeliveryClick: (String) -> Unit,
    val onDeliverySlotChange: ((isTomorrowSelected: Boolean) -> Unit)?,
    val onFBCInfoClick: ((info: String, value: String) -> Unit)?,
    val onStoreChangeClick: (() -> Unit)?,
    val cartData: CartData,
    val foodDeliverySlot: String?,
    val isExpressCheckout: Boolean?,
    val isShipmentCheckout: Boolean?,
    val orderSummaryLabelsState:MutableState<CheckoutOrderSummaryLabelsResponseModel?>
)
