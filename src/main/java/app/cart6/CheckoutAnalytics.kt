/*
 * Declares the checkout analytics contract: one call per user action or screen in the cart,
 * shipping, payment and post-order flow, each taking only the values that action reports.
 * CheckoutAnalyticsImpl implements it by turning each call into one or more tracker events. Most
 * methods are independent single sends. Checkout step 1 and step 2 are separate calls that callers
 * make as the user moves through checkout. trackOrderConfirmation takes the event handler as an
 * argument, so the caller supplies the purchase tracker.
 */
package app.cart6

import android.content.Context
import analytics.event.AnalyticsEventHandler
import com.jalladex.carrefouruae.api.model.placeorder.PlaceOrderData
import com.jalladex.persistence.data.checkout.cart.CartData
import com.jalladex.persistence.data.checkout.cart.entry.CartEntry
import com.teldatec.features.payment.data.model.PaymentErrorModel

/**
 * Consolidated analytics for checkout, payment, cart, and post-purchase events.
 */
interface CheckoutAnalytics {

    /**
     * The implementation sends an open-screen event for the payment error screen and then a
     * purchase-failed event, so one call yields two events.
     */
    fun trackPaymentError(paymentErrorModel: PaymentErrorModel?, orderId: String?, totalPriceInclVat: Double?)

    // Cart
    fun trackCartProducts(cartId: String, products: List<HashMap<String, Any?>>)
    /**
     * Each true flag is reported as "1" and each false flag is left out, and the implementation
     * also fires an Adjust checkout call-to-action event.
     */
    fun trackCartFlags(cartId: String, isFoodServiceNow: Boolean, isNonFoodServiceNow: Boolean)
    fun trackDeleteAllCartItems(eventLabel: String, screenName: String)
    fun trackContinueShopping(transactionId: String, screenName: String)
    fun trackProceed()
    fun trackCheckoutStart(buttonClicked: Boolean)
    fun trackPromoApplied(successUnsuccessful: Boolean, promoCode: String, screenName: String)
    fun trackCartTotal(totalPriceInclVat: Double?)

    // Shipping
    fun trackDeliverySlotChanged(deliverySlotOld: String, deliverySlotNew: String)
    fun trackTimeslotSelected(screenName: String)
    /**
     * cartId defaults to null, so callers with no cart id can still report the address selection.
     */
    fun addressSelected(cartId: String? = null)

    // Payment
    fun trackCheckoutStep2(data: CartData?, paymentMode: String, productList: List<HashMap<String, Any>>, screenName: String)
    fun trackSlotCheckout(defaultSlot: String, eventLabel: String, screenName: String)
    fun trackOutOfStock(screenName: String, productId: String)
    fun trackOtpTransaction(threshold: String, grandTotal: String, profile: String, screenName: String)
    fun addressChange(analyticsScreenName: String, cartId: String? = null)
    // Post Order
    fun trackScreenEvent(screenName: String)
    fun trackTip(tipAmount: String)
    fun trackNpsLoaded()
    fun trackRatingResult(isRatingChanged: Boolean, rating: Int)

    fun trackShipmentChange()

    /**
     * Only the first true flag, in parameter order, sets the removal label. If all are false or
     * null, the label is empty.
     */
    fun decrementQuantity(
        label: Boolean? = false,
        label2: Boolean? = false,
        label3: Boolean? = false,
        label4: Boolean? = false,
        entries: List<CartEntry>
    )

    fun trackDeleteEvent(eventLabel: String)
    /**
     * Step 1 always uses "cart" as its category, while step 2 takes the screen name from the
     * caller.
     */
    fun trackCheckoutStep1(data: CartData?, option: String, productList: List<HashMap<String, Any?>>)
    fun trackPaymentRetry(isTryAnotherPayment: Boolean)
    fun trackPaymentMode(data: CartData?, paymentMode: String, totalPrice: String?)
    fun trackDeliverySlot(deliverySlot: String)
    fun trackSaveCardToggle(toggleIsON: Boolean, screenName: String)
    fun trackCheckoutEvent(eventLabel: String, screenName: String)

    // Purchase
    fun trackOrderConfirmation(
        orderDetail: PlaceOrderData?,
        cartId: String?,
        data: CartData?,
        totalPriceInclVat: String?,
        deliverySlot: String?,
        context: Context,
        subtotal: String?,
        totalPrice: String?,
        mafTrackerAPi: AnalyticsEventHandler,
        )
}
