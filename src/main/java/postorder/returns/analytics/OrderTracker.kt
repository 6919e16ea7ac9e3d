/*
 * Declares order-screen analytics: view and open reports that carry a screen type and name,
 * getters for fixed screen-name strings, and calls that record a screen against an Android
 * Context.
 */
package postorder.returns.analytics

import android.content.Context

interface OrderTracker {


    fun trackShipmentViewed(screenType: String, screenName: String)
    fun trackItemDetailsViewed(screenType: String, screenName: String)
    fun trackOrderSummaryViewed(screenType: String, screenName: String)

    fun trackMyAccountOrderOpened(screenType: String, screenName: String)
    fun getShipmentDetailsScreen(): String
    fun getItemDetailScreen(): String

    fun getMyOrderScreen() : String

    fun getOrderSummaryScreen() : String

    fun openMyOrders(context: Context)

    fun openScreen(context: Context, screenName: String)

}
