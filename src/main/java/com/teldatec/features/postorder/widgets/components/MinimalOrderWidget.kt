/*
 * Drives a home-screen widget that shows either an empty state or the status of one consignment.
 * All drawing happens in onReceive, on update broadcasts that carry a NO_ORDERS flag or a
 * parcelable consignment. onEnabled sends the NO_ORDERS broadcast itself when orders have not been
 * seen; otherwise it starts the active-order service through ActiveOrderWidgetHelper, and
 * onDisabled stops it. Each branch builds a fresh RemoteViews and pushes it to every instance of
 * this provider by ComponentName.
 */
package com.teldatec.features.postorder.widgets.components

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Build
import android.view.View
import android.widget.RemoteViews
import app.base.AppComponentHolder
import com.teldatec.features.cart.R as CartR
import com.teldatec.features.postorder.R
import com.teldatec.features.postorder.data.models.orderhistory.Consignment
import com.teldatec.features.postorder.myorders.MyOrdersActivityV3
import app.postorder.widget.ActiveOrderWidgetHelper
import app.logging.Logger2
import app.widget.SlotTimeWidgetProvider

class MinimalOrderWidget : SlotTimeWidgetProvider() {

    /**
     * Nothing is drawn here; the widget changes only through the extras handled in onReceive.
     */
    override fun onUpdate(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetIds: IntArray
    ) {
    }

    override fun onEnabled(context: Context) {
        val preferences = AppComponentHolder.getInstance().preferences
        // Broadcasts an update to this same provider with NO_ORDERS set, which onReceive turns
        // into the empty-state layout, and returns without starting the service.
        if (!preferences.isOrdersSeen()) {
            val intent = Intent(context, MinimalOrderWidget::class.java).putExtra("NO_ORDERS", true)
                .setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE)
            context.sendBroadcast(intent)
            return
        }
        // The service is started only on API 30 and below; on newer versions, enabling the widget
        // starts nothing here.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.R)
            ActiveOrderWidgetHelper.startActiveOrderService(context, preferences)
    }

    override fun onDisabled(context: Context) {
        ActiveOrderWidgetHelper.stopActiveOrderService(context)
    }

    override fun onReceive(context: Context, intent: Intent?) {
        super.onReceive(context, intent)

        if (intent?.action == AppWidgetManager.ACTION_APPWIDGET_UPDATE) {
            Logger2.log("On onReceive called.")
            val appWidgetManager = AppWidgetManager.getInstance(context)
            val componentName = ComponentName(context, MinimalOrderWidget::class.java)
            val appWidgetIds = appWidgetManager.getAppWidgetIds(componentName)
            // Only the first widget id is used; it is null when no instance is placed, and then no
            // click intent is built for the container.
            val widgetId = appWidgetIds.firstOrNull()

            when {
                // hasExtra alone is not enough, because the extra must also be true; an extra set
                // to false falls through to the consignment check.
                intent.hasExtra("NO_ORDERS") && intent.extras?.getBoolean("NO_ORDERS") == true -> {
                    Logger2.log("No orders found.")
                    val views = RemoteViews(context.packageName, R.layout.minimal_order_widget)
                    views.setViewVisibility(R.id.ll_fetching_orders, View.GONE)
                    views.setViewVisibility(R.id.container, View.GONE)
                    views.setViewVisibility(R.id.ll_no_orders, View.VISIBLE)
                    views.setOnClickPendingIntent(
                        R.id.btn_start_shopping,
                        createHomeIntent(context, widgetId)
                    )
                    appWidgetManager.updateAppWidget(componentName, views)
                }

                intent.hasExtra("consignment") -> {
                    val consignment: Consignment? = intent.extras?.getParcelable("consignment")
                    val orderCode: String? = intent.extras?.getString("orderCode")

                    // A consignment extra that fails to unparcel as null ends the handling with no
                    // update, so the widget keeps its previous content.
                    consignment ?: return

                    val views = RemoteViews(context.packageName, R.layout.minimal_order_widget)
                    views.setViewVisibility(R.id.ll_no_orders, View.GONE)
                    views.setViewVisibility(R.id.ll_fetching_orders, View.GONE)
                    views.setViewVisibility(R.id.container, View.VISIBLE)

                    val formattedDeliverySlot =
                        if (consignment.deliveryInfo?.startTime != null && consignment.deliveryInfo?.endTime != null) {
                            formatSlot(context,
                                consignment.deliveryInfo?.startTime!!,
                                consignment.deliveryInfo?.endTime!!
                            )
                        } else {
                            null
                        }
                    views.setTextViewText(
                        R.id.tv_arriving,
                        formattedDeliverySlot
                    )

                    views.setTextViewText(
                        R.id.tv_delivery_status,
                        consignment.status?.statusMessage?.getString(
                            AppComponentHolder.getInstance().preferences.currentLanguage
                        )
                    )
                    // statusProgress holds two numbers separated by "-"
                    val statusProgress: Int = consignment.status?.statusProgress?.substringBefore("-")?.toInt() ?: 1
                    val statusProgressTotal: Int = consignment.status?.statusProgress?.substringAfter("-")?.toInt() ?: 0
                    views.setProgressBar(
                        R.id.progress_bar,
                        statusProgressTotal,
                        statusProgress,
                        false
                    )

                    // The widget id doubles as the PendingIntent request code, so separate widget
                    // instances do not share one pending intent.
                    views.setOnClickPendingIntent(
                        R.id.container,
                        widgetId?.let {
                            // FLAG_IMMUTABLE stops the receiver from changing the intent, and
                            // Android 12 and later require a mutability flag on each
                            // PendingIntent.
                            PendingIntent.getActivity(
                                context,
                                it,
                                Intent(context, MyOrdersActivityV3::class.java).apply {
                                    putExtra("orderCode", orderCode)
                                },
                                PendingIntent.FLAG_IMMUTABLE
                            )
                        }
                    )

                    // getQuantityString picks the plural form for the item count and String.format
                    // inserts the same number; null items count as 0.
                    views.setTextViewText(
                        R.id.tv_items_count,
                        String.format(
                            context.resources.getQuantityString(
                                CartR.plurals.item_count_format,
                                consignment.items?.size ?: 0
                            ),
                            consignment.items?.size ?: 0
                        )
                    )

                    val pm: AppWidgetManager = AppWidgetManager.getInstance(context)
                    val thisWidget: ComponentName =
                        ComponentName(context, MinimalOrderWidget::class.java)
                    // Updating by ComponentName applies these views to every instance of this
                    // provider, not just widgetId.
                    pm.updateAppWidget(thisWidget, views)
                }
            }
        }
    }
}
