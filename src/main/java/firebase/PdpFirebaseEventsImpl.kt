/*
 * Turns product page actions into user-action events sent through AnalyticsTracker, each carrying
 * CountryConfigManager's default currency code. The page view instead sends a screen-loaded event
 * with PdpEventUtil's screen type. The view-item and share labels, and an empty see-more label,
 * are built by label from the product id and list name.
 */
package firebase

import android.app.Activity
import analytics.AnalyticsTracker
import app.analytics.FirebaseEvents
import app.country.CountryConfigManager
import com.jalladex.carrefouruae.feature.pdp.domain.contract.ProductContract
import com.jalladex.carrefouruae.feature.pdp.domain.utils.PdpEventUtil

/**
 * Each event is a user action on the product page's screen, labelled with the product id (and,
 * where the page passes one, the list the product was opened from).
 */
class PdpFirebaseEventsImpl : PdpFirebaseEvents {

    override fun trackProductViewed(activity: Activity, product: ProductContract, screenName: String, isLoggedIn: Boolean) {
        AnalyticsTracker.getInstance(activity).trackEvent(
            FirebaseEvents.screenLoadedEvent(screenName, PdpEventUtil().getScreenType())
        )
    }

    override fun trackViewItem(activity: Activity, product: ProductContract, listName: String, screenName: String, isLoggedIn: Boolean) {
        send(activity, screenName, "view_item", label(product, listName))
    }

    override fun trackIngredientsViewed(activity: Activity, product: ProductContract, screenName: String) {
        send(activity, screenName, "ingredients_viewed", product.getProductId())
    }

    override fun trackShare(activity: Activity, product: ProductContract, listName: String) {
        // Share and see-more take their screen name from the product's name, or an empty name when
        // it is null, not from a passed screen name.
        send(activity, PdpEventUtil().getScreenName(product.getName() ?: ""), "share", label(product, listName))
    }

    override fun trackSeeMore(activity: Activity, product: ProductContract, listName: String, label: String) {
        // A caller's non-empty label is sent as it is; an empty one falls back to the product id
        // and list.
        val eventLabel = if (label.isEmpty()) label(product, listName) else label
        send(activity, PdpEventUtil().getScreenName(product.getName() ?: ""), "see_more", eventLabel)
    }

    /**
     * Example: product id 123 with list "search" gives "123|search"; an empty list name gives
     * "123" with no separator.
     */
    private fun label(product: ProductContract, listName: String): String =
        if (listName.isEmpty()) product.getProductId() else product.getProductId() + "|" + listName

    private fun send(activity: Activity, screenName: String, action: String, label: String) {
        AnalyticsTracker.getInstance(activity).trackEvent(
            FirebaseEvents.userActionEvent(screenName, action, label, CountryConfigManager.getDefaultCurrencyCode())
        )
    }
}
