/*
 * Implements CheckoutAnalytics by building events through CheckoutAnalyticsTracker and passing
 * them to one AnalyticsTracker. A few calls go straight to helpers that send on their own:
 * OpenScreenAnalytics, FirebaseEvents, New Relic and the Adjust senders. Language, currency and
 * user details are read from the injected preferences on each call. Store id and country code come
 * from a country read once when the object is built. Order confirmation is the only multi-step
 * path, sending purchase data to several sinks in a fixed order.
 */
package app.cart6

import android.content.Context
import analytics.NewRelicHelper
import analytics.event.AnalyticsEventHandler
import app.analytics.FirebaseEvents
import app.analytics.screen.OpenScreenAnalytics
import app.analytics2.AdjustEventTracker
import app.analytics3.CartAnalytics
import app.analytics8.AnalyticsUtils
import app.base.AppComponentHolder
import app.country.CountryConfigManager
import com.jalladex.carrefouruae.api.model.placeorder.PlaceOrderData
import com.jalladex.persistence.data.checkout.cart.CartData
import com.jalladex.persistence.data.checkout.cart.entry.CartEntry
import com.jalladex.persistence.data.switchcountry.Country
import com.cysanex.base.feature.featuretoggle.FeatureToggleHelperImp
import com.cysanex.base.feature.featuretoggle.model.NewRelicCustomEventToggles
import com.cysanex.base.utils.AndroidUtils
import com.cysanex.base.utils.BaseSharedPreferences
import com.teldatec.features.payment.data.model.PaymentErrorModel
import app.logging.Logger2
import analytics.AnalyticsTracker

/**
 * Needs an application context for the tracker and the send helpers, and preferences for language,
 * currency, user type, country code and email lookups made per call.
 */
class CheckoutAnalyticsImpl(
    private val appContext: Context,
    private val sharedPreferences: BaseSharedPreferences
) : CheckoutAnalytics {

    /**
     * Read once at construction, so a country selected later is not seen by this instance. Every
     * storeId or code use falls back to an empty string when this is null.
     */
    private val country: Country? = CountryConfigManager.getSelectedCountry()
    private val newRelicToggles by lazy {
        FeatureToggleHelperImp.getFeatureConfigDataModel(
            NewRelicCustomEventToggles::class.java,
            "common.new_relic_custom_tracker.enabled"
        )
    }
    /**
     * Every built event in this class goes through this single tracker's trackEvent.
     */
    private val analyticsTracker: AnalyticsTracker = AnalyticsTracker.getInstance(appContext)

    /**
     * Both sends run on every call. The open-screen event uses a fixed screen name, and the
     * nullable order id, error model and total go to the purchase-failed sender unchanged.
     */
    override fun trackPaymentError(
        paymentErrorModel: PaymentErrorModel?,
        orderId: String?,
        totalPriceInclVat: Double?
    ) {
        analyticsTracker.trackEvent(
            CheckoutAnalyticsTracker.buildOpenScreenEvent(
                sharedPreferences.getCurrentLanguage(),
                sharedPreferences.getCurrencyCode(),
                country?.storeId ?: "",
                "payment_error_screen"
            )
        )
        CheckoutAnalyticsTracker.sendPurchaseFailedEvent(
            appContext,
            orderId,
            paymentErrorModel,
            totalPriceInclVat
        )
    }

    override fun trackCartProducts(cartId: String, products: List<HashMap<String, Any?>>) {
        analyticsTracker.trackEvent(CheckoutAnalyticsTracker.buildCartReviewEvent(cartId, products))
    }

    override fun trackCartFlags(cartId: String, isFoodServiceNow: Boolean, isNonFoodServiceNow: Boolean) {
        // Flags become "1" when true and null when false. For example, food true and non-food
        // false give "1" and null.
        analyticsTracker.trackEvent(
            CheckoutAnalyticsTracker.buildCheckoutCtaEvent(
                cartId,
                if (isFoodServiceNow) "1" else null,
                if (isNonFoodServiceNow) "1" else null
            )
        )
        // Runs after the tracker event on every call, whatever the flag values are.
        AdjustEventTracker.trackCheckoutCta()
    }

    override fun trackDeleteAllCartItems(eventLabel: String, screenName: String) {
        // The action text is fixed, so only the label and screen vary between delete-all reports.
        analyticsTracker.trackEvent(CheckoutAnalyticsTracker.buildScreenActionEvent("update_cart - delete all", eventLabel, screenName))
    }

    override fun trackContinueShopping(transactionId: String, screenName: String) {
        analyticsTracker.trackEvent(
            CheckoutAnalyticsTracker.buildContinueShoppingEvent(
                "continue_shopping",
                transactionId,
                screenName,
                "order_confirmation"
            )
        )
    }

    override fun trackProceed() {
        analyticsTracker.trackEvent(
            CheckoutAnalyticsTracker.buildCustomEngagementEvent(
                "cart",
                "item_status",
                "proceed"
            )
        )
    }

    override fun trackCheckoutStart(buttonClicked: Boolean) {
        analyticsTracker.trackEvent(CheckoutAnalyticsTracker.buildNowOnlyEvent("checkout", buttonClicked))
    }

    /**
     * The label joins the outcome prefix and the code directly. For example, true with "SAVE10"
     * gives "successful_SAVE10", and false gives "failed_SAVE10".
     */
    override fun trackPromoApplied(successUnsuccessful: Boolean, promoCode: String, screenName: String) {
        analyticsTracker.trackEvent(
            CheckoutAnalyticsTracker.buildCustomEngagementEvent(
                screenName,
                "promo_applied",
                (if (successUnsuccessful) "successful_" else "failed_") + promoCode
            )
        )
    }

    override fun trackCartTotal(totalPriceInclVat: Double?) {
        // A null total becomes an empty string. Otherwise Double.toString is used, so 100 becomes
        // "100.0" and 12.5 becomes "12.5".
        analyticsTracker.trackEvent(CheckoutAnalyticsTracker.buildMinThresholdEvent(totalPriceInclVat?.toString() ?: ""))
    }

    override fun trackDeliverySlotChanged(deliverySlotOld: String, deliverySlotNew: String) {
        // The label puts the old slot before the new one, separated by " - ". For example, "A" and
        // "B" give "A - B".
        analyticsTracker.trackEvent(
            CheckoutAnalyticsTracker.buildUserEngagementEvent(
                "delivery_slot_changed",
                "$deliverySlotOld - $deliverySlotNew"
            )
        )
    }

    override fun trackTimeslotSelected(screenName: String) {
        analyticsTracker.trackEvent(
            CheckoutAnalyticsTracker.buildCustomEngagementEvent(
                screenName,
                "checkout_timeslot_selected",
                "clicked"
            )
        )
    }

    /**
     * Shares the "change_address" action with addressChange. This one always uses category "cart"
     * and label "selected", while addressChange takes the category from the caller and uses
     * "changed".
     */
    override fun addressSelected(cartId: String?) {
        analyticsTracker.trackEvent(
            CheckoutAnalyticsTracker.buildCustomEngagementEvent(
                "cart",
                "change_address",
                "selected",
                cartId
            )
        )
    }

    /**
     * Sends step number 2 with the payment mode as the option. It pairs with trackCheckoutStep1,
     * which sends step 1 under category "cart".
     */
    override fun trackCheckoutStep2(
        data: CartData?,
        paymentMode: String,
        productList: List<HashMap<String, Any>>,
        screenName: String
    ) {
        analyticsTracker.trackEvent(
            CheckoutAnalyticsTracker.buildPaymentModeEvent(
                screenName,
                "checkout",
                "checkout_step_2",
                paymentMode,
                2,
                productList
            )
        )
    }

    /**
     * trackCheckoutEvent uses the same builder with an empty default slot. Only this method passes
     * a real slot value.
     */
    override fun trackSlotCheckout(defaultSlot: String, eventLabel: String, screenName: String) {
        analyticsTracker.trackEvent(
            CheckoutAnalyticsTracker.buildExpressSlotEvent(screenName, "checkout", eventLabel, defaultSlot)
        )
    }

    override fun trackOutOfStock(screenName: String, productId: String) {
        // The action repeats the screen name. For example, screenName "cart" gives the action
        // "cart|out_of_stock" with the product id as label.
        analyticsTracker.trackEvent(
            CheckoutAnalyticsTracker.buildCustomEngagementEvent(
                screenName,
                "$screenName|out_of_stock",
                productId
            ).also {
                // Adds the ga4 flag after building. If the event has no params map, the safe call
                // skips the flag and the event is still sent without it.
                it.params?.set("ga4", "true")
            }
        )
    }

    override fun trackOtpTransaction(
        threshold: String,
        grandTotal: String,
        profile: String,
        screenName: String
    ) {
        // The action and type keys are fixed, and the threshold, total and profile strings are
        // passed through unchanged.
        analyticsTracker.trackEvent(
            CheckoutAnalyticsTracker.buildThresholdProfileEvent(
                screenName,
                "transaction_with_otp",
                "transactionsType",
                threshold,
                grandTotal,
                profile
            )
        )
    }

    override fun addressChange(analyticsScreenName: String, cartId: String?) {
        analyticsTracker.trackEvent(
            CheckoutAnalyticsTracker.buildCustomEngagementEvent(
                analyticsScreenName,
                "change_address",
                "changed",
                cartId
            )
        )
    }

    /**
     * Goes through OpenScreenAnalytics rather than analyticsTracker. It uses the preferences held
     * by AppComponentHolder, not the constructor's sharedPreferences.
     */
    override fun trackScreenEvent(screenName: String) {
        OpenScreenAnalytics.logOpenScreen(
            appContext,
            AppComponentHolder.getInstance().getPreferences(),
            screenName
        )
    }

    override fun trackTip(tipAmount: String) {
        analyticsTracker.trackEvent(
            CheckoutAnalyticsTracker.buildDriverTipsEvent(
                tipAmount.replace(" ", "_"),
                sharedPreferences.getUserType()
            )
        )
    }

    override fun trackNpsLoaded() {
        analyticsTracker.trackEvent(CheckoutAnalyticsTracker.buildScreenActionEvent("checkout", "nps_loaded"))
    }

    override fun trackRatingResult(isRatingChanged: Boolean, rating: Int) {
        // The rating is sent as text, so 4 becomes "4", next to the changed flag.
        analyticsTracker.trackEvent(CheckoutAnalyticsTracker.buildCheckoutSuccessEvent(isRatingChanged, rating.toString()))
    }

    /**
     * Built the same way as the payment error open-screen event, with "shipment_change" as the
     * screen name.
     */
    override fun trackShipmentChange() {
        analyticsTracker.trackEvent(
            CheckoutAnalyticsTracker.buildOpenScreenEvent(
                sharedPreferences.getCurrentLanguage(),
                sharedPreferences.getCurrencyCode(),
                country?.storeId ?: "",
                "shipment_change"
            )
        )
    }

    override fun decrementQuantity(
        label: Boolean?,
        label2: Boolean?,
        label3: Boolean?,
        label4: Boolean?,
        entries: List<CartEntry>
    ) {
        analyticsTracker.trackEvent(
            CheckoutAnalyticsTracker.buildRemoveFromCartEvent(
                "remove_from_cart",
                when {
                    label == true -> "slide_remove"
                    label2 == true -> "button_remove"
                    label3 == true -> "button_decrement"
                    label4 == true -> "list_decrement"
                    else -> ""
                },
                "cart",
                "cart",
                CartAnalytics.mapList(entries, AppComponentHolder.getInstance().getApplicationContext())
            )
        )
    }

    override fun trackDeleteEvent(eventLabel: String) {
        // The currency comes from CountryConfigManager's default, not from the preferences used by
        // the other methods.
        analyticsTracker.trackEvent(FirebaseEvents.updateCartQuantityEvent(eventLabel, CountryConfigManager.getDefaultCurrencyCode()))
    }

    override fun trackCheckoutStep1(data: CartData?, option: String, productList: List<HashMap<String, Any?>>) {
        analyticsTracker.trackEvent(
            CheckoutAnalyticsTracker.buildCheckoutOptionEvent(
                "cart",
                "checkout",
                "checkout_step_1",
                option,
                1,
                productList
            )
        )
    }

    override fun trackPaymentRetry(isTryAnotherPayment: Boolean) {
        // True reports choosing another payment method, and false reports closing the bottom
        // sheet.
        analyticsTracker.trackEvent(
            CheckoutAnalyticsTracker.buildPaymentRetryEvent(
                if (isTryAnotherPayment) "try_another_payment" else "close_bottomsheet",
                sharedPreferences.getCurrentLanguage(),
                sharedPreferences.getCurrencyCode(),
                country?.storeId ?: ""
            )
        )
    }

    override fun trackPaymentMode(data: CartData?, paymentMode: String, totalPrice: String?) {
        // The event is sent by the helper rather than analyticsTracker. The store id is converted
        // to snake case, and a null country code or total becomes an empty string.
        CheckoutAnalyticsTracker.sendBeginCheckoutEvent(
            appContext,
            data,
            paymentMode,
            AnalyticsUtils.toSnakeCase(country?.storeId),
            AppComponentHolder.getInstance().getPreferences().getCurrentLanguage(),
            country?.code ?: "",
            totalPrice ?: ""
        )
    }

    override fun trackDeliverySlot(deliverySlot: String) {
        // Uses the ecommerce builder with the raw slot string, unlike trackTimeslotSelected, which
        // sends a fixed "clicked" label.
        analyticsTracker.trackEvent(CheckoutAnalyticsTracker.buildEcommerceEvent("checkout_timeslot_selected", deliverySlot))
    }

    override fun trackSaveCardToggle(toggleIsON: Boolean, screenName: String) {
        analyticsTracker.trackEvent(
            CheckoutAnalyticsTracker.buildCustomEngagementEvent(
                screenName,
                "save_card_toggle",
                if (toggleIsON) "activated" else "deactivated"
            )
        )
    }

    override fun trackCheckoutEvent(eventLabel: String, screenName: String) {
        analyticsTracker.trackEvent(
            CheckoutAnalyticsTracker.buildExpressSlotEvent(screenName, "checkout", eventLabel, "")
        )
    }

    /**
     * Sends in a fixed order: the purchase report to the supplied handler, a New Relic custom
     * event, the purchase event, an Adjust purchase event, and a second Adjust event for new
     * users.
     */
    override fun trackOrderConfirmation(
        orderDetail: PlaceOrderData?,
        cartId: String?,
        data: CartData?,
        totalPriceInclVat: String?,
        deliverySlot: String?,
        context: Context,
        subtotal: String?,
        totalPrice: String?,
        mafTrackerAPi: AnalyticsEventHandler
    ) {
        CheckoutAnalyticsTracker.reportPurchaseToTracker(
            data,
            orderDetail,
            country?.code ?: "",
            AppComponentHolder.getInstance().getPreferences(),
            mafTrackerAPi
        )

        // A New Relic failure is only logged, so the purchase and Adjust sends below still run.
        try {
            // The email is sent only as an MD5 Base64 digest, and a missing order number becomes
            // an empty string.
            NewRelicHelper.recordCustomEvent(
                "analytics_event_tracker",
                "post_purchase_journey",
                mapOf(
                    "screen_type" to "order_confirmation",
                    "country" to sharedPreferences.getCountryCode(),
                    "language" to sharedPreferences.getCurrentLanguage(),
                    "order_number" to (orderDetail?.orderNumber ?: ""),
                    "hashed_email" to AndroidUtils.md5Base64(sharedPreferences.getEmail())
                )
            )
        } catch (exception: Exception) {
            Logger2.d(exception)
        }

        // Uses the context passed in rather than appContext, with store id, language and country
        // code defaulting as elsewhere.
        CheckoutAnalyticsTracker.sendPurchaseEvent(
            context,
            data,
            orderDetail,
            country?.storeId ?: "",
            AppComponentHolder.getInstance().getPreferences().getCurrentLanguage(),
            country?.code ?: ""
        )

        // This Adjust send always runs and its exceptions are logged. The subtotal value may be
        // null when the order or its subtotal is missing.
        try {
            CheckoutAnalyticsTracker.sendAdjustPurchaseEvent(
                context,
                orderDetail,
                "oovrg1",
                orderDetail?.subTotal?.mValue
            )
        } catch (e: Exception) {
            Logger2.d(e)
        }

        // Runs only when data is non-null and isNewUser is true. It sends the same order with a
        // different event token, outside any try block, so an exception here leaves the method.
        if (data?.isNewUser == true) {
            CheckoutAnalyticsTracker.sendAdjustPurchaseEvent(
                context,
                orderDetail,
                "44ih42",
                orderDetail?.subTotal?.mValue
            )
        }
    }
}
