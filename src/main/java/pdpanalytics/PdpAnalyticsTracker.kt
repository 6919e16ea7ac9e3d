/*
 * Sends the product page's user-action events to the app's analytics tracker. Both public methods
 * pass a fixed action name to send, which builds one event from the product's screen name, the
 * action, a label of the product id and quantity joined by a bar, and the default currency code.
 */
package pdpanalytics

import analytics.AnalyticsTracker
import app.analytics.FirebaseEvents
import app.country.CountryConfigManager
import com.jalladex.carrefouruae.app.CarrefourApplication
import com.jalladex.carrefouruae.feature.pdp.domain.contract.ProductContract
import com.jalladex.carrefouruae.feature.pdp.domain.utils.PdpEventUtil

/** The product page's view and warranty-popup events, labelled with the product id and quantity. */
object PdpAnalyticsTracker {

    /**
     * The quantity is passed through as text and only appears in the event label.
     */
    fun trackProductView(product: ProductContract, quantity: String) {
        send(product, "product_viewed", quantity)
    }

    fun trackWarrantyPopupViewed(product: ProductContract, quantity: String) {
        send(product, "warranty_popup_viewed", quantity)
    }

    /**
     * Builds the event on every call and sends it at once; nothing is batched or remembered
     * between calls. For id "123" and quantity "2" the label is "123|2".
     */
    private fun send(product: ProductContract, action: String, quantity: String) {
        // The tracker is looked up through the application instance, so this works from any caller
        // without a context of its own.
        AnalyticsTracker.getInstance(CarrefourApplication.getInstance()).trackEvent(
            FirebaseEvents.userActionEvent(
                PdpEventUtil().getScreenName(product.getName() ?: ""),
                action,
                product.getProductId() + "|" + quantity,
                CountryConfigManager.getDefaultCurrencyCode()
            )
        )
    }
}
