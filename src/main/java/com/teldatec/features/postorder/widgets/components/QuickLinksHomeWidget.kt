/*
 * Builds a home-screen widget that shows one tappable row per quick link from the country config.
 * `onUpdate` calls `updateWidget` for each widget id, and `updateWidget` starts from a fresh
 * layout with an emptied container. `populateItems` then adds a row for each entry, wiring its tap
 * through `screenPendingIntent` and `createPendingIntent`, and pushes the layout. Icons load
 * afterwards on background coroutines, and each loaded icon triggers another push of the same
 * parent `RemoteViews`, so rows appear before their icons.
 */
package com.teldatec.features.postorder.widgets.components

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent
import android.widget.RemoteViews

import app.country.CountryConfigManager

import com.jalladex.persistence.data.switchcountry.QuickLinkWidgetModel
import com.bumptech.glide.Glide
import com.cysanex.base.feature.featuretoggle.FeatureToggleHelperImp
import com.cysanex.base.utils.runOnMainThread
import com.teldatec.features.postorder.R

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import app.logging.Logger

class QuickLinksHomeWidget : AppWidgetProvider() {
    private val cartAction = "com.jalladex.carrefouruae.cart"
    private val cartV2Action = "com.jalladex.carrefouruae.cart.v2"
    private val wishlistAction =
        "com.jalladex.carrefouruae.feature.wishlistv2.view.WishlistActivityV2"
    private val ordersAction = "com.teldatec.ordersHistory"
    private val dealsAction = "com.jalladex.carrefouruae.feature.deal.DealsActivity"
    private fun populateItems(
        context: Context,
        quickLinkItems: List<QuickLinkWidgetModel>?,
        views: RemoteViews,
        appWidgetId: Int,
        appWidgetManager: AppWidgetManager,
    ) {
        // A null list still loops once over `0..0`, so one row is added with a null name, no click
        // target and no icon. An empty list has no indices and adds no rows. Two links give
        // indices 0 and 1, so two rows.
        for (i in quickLinkItems?.indices ?: (0..0)) {
            val rowView = RemoteViews(context.packageName, R.layout.quick_link_widget_item)
            rowView.setTextViewText(R.id.tv_name, quickLinkItems?.get(i)?.name)
            quickLinkItems?.get(i)?.screen?.let {
                rowView.setOnClickPendingIntent(
                    R.id.ll_quick_item_view,
                    screenPendingIntent(context, appWidgetId, it)
                )
            }
            // Each row gets its own IO coroutine because `submit().get()` blocks until the bitmap
            // has loaded. A null or empty URL returns early and leaves the row without an icon. A
            // load error is logged and affects only that row.
            CoroutineScope(Dispatchers.IO).launch {
                val iconUrl = quickLinkItems?.get(i)?.icon
                if (iconUrl.isNullOrEmpty()) return@launch
                try {
                    val bm = Glide.with(context)
                        .asBitmap()
                        .load(iconUrl)
                        .submit()
                        .get()
                    // The `RemoteViews` calls and the widget push are switched to the main thread.
                    // The whole parent `views` is sent again, not just this row.
                    runOnMainThread {
                        rowView.setImageViewBitmap(R.id.img_icon, bm)
                        appWidgetManager.updateAppWidget(appWidgetId, views)
                    }
                } catch (e: Exception) {
                    Logger.error(e)
                }
            }
            // Adds the row as soon as text and click are set, without waiting for its icon.
            views.addView(R.id.dyn_menu, rowView)
        }
        // This first push shows the names and click targets. Icons arrive through the later pushes
        // from the coroutines.
        appWidgetManager.updateAppWidget(appWidgetId, views)
    }

    /**
     * Maps a screen key to an activity action. Any key other than orders, wishlist or cart,
     * including unknown ones, opens the deals action. For cart, the feature toggle picks between
     * the two cart actions.
     */
    private fun screenPendingIntent(context: Context, appWidgetId: Int, screen: String) =
        when (screen) {
            "orders" -> createPendingIntent(context, ordersAction, appWidgetId)
            "wishlist" -> createPendingIntent(context, wishlistAction, appWidgetId)
            "cart" -> if (FeatureToggleHelperImp.isFeatureSupported("cart.cart_revamp_flutter.enabled")) {
                createPendingIntent(context, cartV2Action, appWidgetId)
            } else {
                createPendingIntent(context, cartAction, appWidgetId)
            }
            "deals" -> createPendingIntent(context, dealsAction, appWidgetId)
            else -> createPendingIntent(context, dealsAction, appWidgetId)
        }

    /**
     * The intent is restricted to this app's package, so only this app's activities can match the
     * action. The widget id is used as the request code. The intent is immutable, so the launcher
     * cannot fill it in.
     */
    fun createPendingIntent(context: Context, action: String, appWidgetId: Int): PendingIntent {
        val intent = Intent(action)
        intent.setPackage(context.packageName)
        return PendingIntent.getActivity(context, appWidgetId, intent, PendingIntent.FLAG_IMMUTABLE)
    }


    fun updateWidget(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetId: Int,
    ) {
        Logger.info("updateAppWidget")
        val views = RemoteViews(context.packageName, R.layout.quick_links_widget_layout)
        views.run {
            // Clears the container before rows are added, so a refresh does not stack new rows
            // under old ones.
            removeAllViews(R.id.dyn_menu)
            val countryResponse = CountryConfigManager.getCountryConfig()
            populateItems(context, countryResponse?.quickLinkWidgets, views, appWidgetId, appWidgetManager)
        }
    }

    override fun onDisabled(context: Context) {
        Logger.info("Widget Disabled")
    }

    override fun onEnabled(context: Context) {
        Logger.info("Widget Enabled")
    }

    override fun onUpdate(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetIds: IntArray,
    ) {
        // There may be multiple widgets active, so update all of them
        for (appWidgetId in appWidgetIds) {
            // Each widget id gets its own layout and its own pending intents, keyed by that id.
            updateWidget(context, appWidgetManager, appWidgetId)
        }

    }

}
