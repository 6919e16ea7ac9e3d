/*
 * Declares the analytics calls that screens use to report events, screen and page views,
 * purchases, add-to-cart, registration, login status and profile changes. Every method takes an
 * Android Context first and returns nothing, so each implementation decides how a call is
 * recorded. The interface requires no order between calls.
 */
package app.contentcards

import android.content.Context
import com.jalladex.carrefouruae.api.model.placeorder.PlaceOrderData
import com.jalladex.carrefouruae.feature.pdp.domain.contract.ProductContract
import com.cysanex.base.utils.BaseSharedPreferences
import com.teldatec.identity.data.models.register.RegisterV3Response
import java.util.HashMap

interface AnalyticsTracker {
    /**
     * The payload is a mutable HashMap of arbitrary values, so callers choose the keys and value
     * types that the implementation must accept.
     */
    fun trackEvent(context: Context, eventData: HashMap<String, Any>)
    fun trackScreenView(context: Context, screenName: String)
    fun trackPurchase(context: Context, transactionData: PlaceOrderData, sourceScreen: String, coupon: String)
    fun trackAddToCart(context: Context, productInfoFromCache: BaseSharedPreferences)
    fun trackRegistration(context: Context, registrationData: RegisterV3Response, sourceScreen: String)
    fun trackAction(context: Context, actionCategory: String, actionName: String, analyticsPosition: Boolean)
    fun trackPageView(context: Context, pageTitle: String)
    fun trackProductView(context: Context, product: ProductContract)
    fun loginStatusEvent(context: Context, status: Boolean)
    fun signUpEventSocialLogin(context: Context, label: BaseSharedPreferences)
    /**
     * eventName is nullable, so implementations have to handle a call that has no event name.
     */
    fun updateUserInformationEvent(context: Context, eventName: String?, countryCode: String)

    /** Sets the user's profile attributes (name, email, birthday...) on the backend's profile. */
    fun updateUserAttributes(context: Context, attributes: HashMap<String, Any>)

}
