/*
 * Holds the values an order summary needs in one data class: amounts as nullable Doubles, fees and
 * vouchers as string-keyed maps, and MutableState holders for loyalty points and labels that are
 * shared rather than copied.
 */
package checkout.view

import androidx.compose.runtime.MutableState
import app.checkout.model.CheckoutOrderSummaryLabelsResponseModel
import app.payment.model.AvailablePaymentMode
import com.jalladex.persistence.data.checkout.cart.CartData
import com.jalladex.persistence.data.checkout.cart.PackingCharges
import com.jalladex.persistence.data.checkout.shipment.Shipment
import java.util.HashMap
import java.util.LinkedHashMap

/**
 * deliveryFees is a LinkedHashMap, so it iterates in insertion order. vouchers and shipmentMap are
 * plain HashMaps with no defined order. currencyName, totalDeliveryFee and isVoucherAppropriated
 * must always be supplied.
 */
data class OrderSummaryDetailData(
    val loyaltyPoints: MutableState<String>,
    val currencyName: String,
    val totalSaved: Double?,
    val subtotal: Double?,
    val foodSubtotal: Double?,
    val nonFoodSubtotal: Double?,
    val deliveryFees: LinkedHashMap<String, Double>?,
    val codFee: Double?,
    val selectedPaymentMode: AvailablePaymentMode?,
    val pointsRedeemed: Double?,
    val vouchers: HashMap<String, Double>?,
    val totalDue: Double?,
    val cPayRedeemed: Double?,
    val shipmentMap: HashMap<String, Shipment>?,
    val cartTotal: Double?,
    val totalDeliveryFee: Double,
    val sustainabilityConsent: Boolean?,
    val packingCharges:PackingCharges?,
    val cartData:CartData?,
    val orderSummaryLabelsState:MutableState<CheckoutOrderSummaryLabelsResponseModel?>,
    val isVoucherAppropriated : Boolean

)
