/*
 * Declares the analytics events for the subscription screens: cancellation, product lists,
 * quantity, frequency and edit changes, address and payment setup, and subscription starts. Every
 * method except trackAddPaymentAddress takes the screen name the event is reported under.
 * SubscriptionAnalyticsTracker turns each call into one tracked event, so callers pass only raw
 * values and never build payloads themselves.
 */
package subscription.analytics

import com.jalladex.carrefouruae.api.model.sns.Products

interface SubscriptionAnalytics {
    fun trackCancelSubscription(cancel: Boolean, screenName: String)
    fun trackProductsInSubscription(productList:  List<Products>, screenName: String)
    fun trackScreenView(screenName: String)
    fun trackRemoveProduct(productId: String, screenName: String)
    fun trackSubscribeImpression(productId: String, screenName: String)
    fun trackAddToSubscription(
        productId: String,
        quantity: String,
        amount: String,
        id: String,
        frequency: String,
        screenName: String
    )

    /**
     * Quantities arrive here as Double, while trackEditQuantity takes them as strings, so the two
     * quantity methods are not interchangeable for a caller.
     */
    fun trackQuantityChange(
        productId: String,
        oldQuantity: Double,
        newQuantity: Double,
        screenName: String
    )

    fun trackViewSubscription(productId: String, screenName: String)
    fun trackEditQuantity(
        productId: String,
        quantity: String,
        updatedQuantity: String,
        screenName: String
    )

    fun trackAddPaymentAddress(addressAdded: Boolean, paymentAdded: Boolean)
    /**
     * newQuantity and oldQuantity are Int; for any non-monthly frequency the tracker reads them as
     * day-of-week numbers rather than counts.
     */
    fun trackEditSubscription(
        productId: String,
        newQuantity: Int,
        oldQuantity: Int,
        frequency: String,
        screenName: String
    )

    fun trackSubscribed(
        productId: String,
        offer: String,
        subscriptionPrice: String,
        screenName: String
    )

    fun trackFrequencyChange(productId: String, frequency: String, screenName: String)
    fun trackStartSubscription(
        productId: String,
        quantity: String,
        amount: String,
        id: String,
        frequency: String,
        screenName: String
    )
}
