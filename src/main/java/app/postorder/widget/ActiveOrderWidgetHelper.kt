package app.postorder.widget

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.content.ContextCompat
import app.country.CountryConfigManager
import com.cysanex.base.utils.AndroidUtils
import com.cysanex.base.utils.BaseSharedPreferences
import com.cysanex.base.utils.DateUtils
import com.teldatec.features.postorder.data.models.orderhistory.Consignment
import com.teldatec.features.postorder.data.models.orderhistory.Order
import com.teldatec.features.postorder.widgets.components.MinimalOrderWidget
import com.teldatec.features.postorder.widgets.services.ForegroundServiceActiveOrder
import orders.ui.ShipmentUiHelper

/**
 * Helper class containing shared logic for ActiveOrder widget management
 */
class ActiveOrderWidgetHelper {

    companion object {
        /**
         * Check if an order status is terminal (cancelled, delivered, failed)
         */
        private fun isTerminalStatus(status: String): Boolean {
            // Statuses are matched exactly and case-sensitively, so any other spelling or casing
            // counts as active.
            val terminal = listOf("CANCELLED", "CANCELLATION_IN_PROGRESS", "DELIVRED", "DELIVERED", "DELIVERY_FAILED")
            return status in terminal
        }

        /**
         * Calculate adaptive refresh interval for active order widget
         * If express order: use countryConfig.expressOrderWidgetTick
         * Otherwise the remaining minutes are rounded up to an even number and split by their largest factor
         *
         * @param orderType The order type used to detect express orders
         * @param remainingTimeSeconds Remaining time in seconds
         * @return Refresh interval in seconds
         */
        fun calculateRefreshInterval(orderType: String, remainingTimeSeconds: Long): Long {
            return if (isExpressOrderType(orderType)) {
                // Express orders use a fixed tick from the country config, falling back to 10
                // seconds when the config or its tick is null.
                CountryConfigManager.getCountryConfig()?.expressOrderWidgetTick?.toLong() ?: 10L // 10 seconds
            } else {
                // Step 1: Convert time duration to minutes
                val totalMinutes = remainingTimeSeconds / 60
                val leftoverSeconds = remainingTimeSeconds % 60

                // Under two minutes: 75 s returns the 15 leftover seconds, while 60 s, anything
                // below a minute or a negative value returns 10 s.
                if (totalMinutes <= 1) {
                    if (totalMinutes == 1L && leftoverSeconds > 0) return leftoverSeconds
                    return 10L
                }

                // Step 2: Ensure total time is even - if odd, add 1 minute
                val evenMinutes = if (totalMinutes % 2 == 0L) {
                    totalMinutes
                } else {
                    totalMinutes + 1
                }

                // Scans 2 until n-1 and keeps the last divisor, which for an even n of 4 or more
                // is n/2. For n = 2 the range is empty and 2 is returned.
                fun findFactor(n: Long): Long {
                    var factor = 2L
                    for(i in 2 until n.toInt() - 1) {
                        if( n % i == 0L) {
                            factor = i.toLong()
                        }
                    }
                    return factor
                }

                // Step 3: Find largest factor of evenMinutes (excluding 1 and itself)
                val largestFactor = findFactor(evenMinutes)

                // Above 6 minutes the interval is half the even minutes: 7 min rounds to 8, factor
                // 4, giving 240 s. At 4 or 6 minutes it is 120 s, and at 2 minutes it is 60 s.
                if (evenMinutes > 6) {
                    // Step 4: Multiply largest factor by 60 (seconds) to get interval
                    ( largestFactor )* 60
                } else {
                    val largestFactorAsRoot = evenMinutes / largestFactor
                    ( largestFactorAsRoot )* 60
                }
            }
        }

        fun isExpressOrderType(orderType: String): Boolean {
            // Only the exact express shipment code counts as express. Any other type goes through
            // the minute-based interval.
            return orderType == ShipmentUiHelper.ApiShipmentType.ApiFexpress.code
        }

        /**
         * Helper function to find widget instances for a specific widget type
         */
        fun hasWidgetInstances(context: Context, widgetClass: Class<*>): Boolean {
            val appWidgetManager = AppWidgetManager.getInstance(context)
            val componentName = ComponentName(context, widgetClass)
            // True as soon as one instance of the widget is placed on a home screen.
            val widgetIds = appWidgetManager.getAppWidgetIds(componentName)
            return widgetIds.isNotEmpty()
        }

        /**
         * Check if widget is installed
         */
        fun hasWidgetInstalled(context: Context): Boolean {
            return hasWidgetInstances(context, MinimalOrderWidget::class.java)
        }

        /**
         * Filter active orders from a list of orders
         * Active orders are those NOT in terminal status
         */
        fun filterActiveOrders(orders: List<Order>): List<Order> {
            return orders.filter { order -> 
                !isTerminalStatus(order.status)
            }
        }

        /**
         * Find the earliest upcoming consignment from a list of orders
         */
        fun findEarliestUpcomingConsignment(orders: List<Order>): Consignment? {
            // A null consignments list counts as no consignments.
            val allConsignments = orders.flatMap { it.consignments ?: emptyList() }
            return allConsignments
                .filter { it.deliveryInfo?.endTime != null }
                .mapNotNull { consignment ->
                    val endTime = consignment.deliveryInfo?.endTime
                    val endDate = DateUtils.parseUtcDate(endTime, "yyyy-MM-dd'T'HH:mm")
                    consignment to endDate
                }
                .filter { (consignment, endDate) ->
                    consignment.deliveryInfo != null &&
                    consignment.status?.statusCode?.let { !isTerminalStatus(it) } == true &&
                    (endDate?.time?.let { it > System.currentTimeMillis() } == true || DateUtils.isToday(endDate))
                }
                .minByOrNull { (_, endDate) -> endDate?.time ?: Long.MAX_VALUE }
                ?.first
        }

        /**
         * Start the active order foreground service
         * @param context Application context
         * @param prefs Shared preferences used to check whether the service is enabled
         * @return true if service was started, false otherwise
         */
        fun startActiveOrderService(context: Context, prefs: BaseSharedPreferences, delay: Boolean = false): Boolean {
            // The preference check comes first, so a disabled service is never started, whatever
            // its running state.
            if (!prefs.isActiveOrderServiceEnabled()) {
                return false
            }
            
            // Starts only when the service is not already running and the device is below API 34.
            // On API 34 and above this always returns false without starting anything.
            if (!AndroidUtils.isServiceRunning(
                    context,
                    ForegroundServiceActiveOrder::class.java.name
                ) && Build.VERSION.SDK_INT < Build.VERSION_CODES.UPSIDE_DOWN_CAKE
            ) {
                val serviceIntent = Intent(context, ForegroundServiceActiveOrder::class.java).apply {
                    // The service reads this flag when it starts.
                    putExtra("delay", delay)
                }
                // On API 26 and above the started service must call startForeground promptly, or
                // the system stops the app.
                ContextCompat.startForegroundService(context, serviceIntent)
                return true
            }
            return false
        }

        /**
         * Stop the active order foreground service if it is running
         */
        fun stopActiveOrderService(context: Context) {
            // Stop the service
            if (AndroidUtils.isServiceRunning(
                    context,
                    ForegroundServiceActiveOrder::class.java.name
                )
            ) {
                // Only sends a stop when the service is running, so calling this repeatedly is
                // harmless.
                context.stopService(
                    Intent(
                        context,
                        ForegroundServiceActiveOrder::class.java
                    )
                )
            }
        }
    }
}
