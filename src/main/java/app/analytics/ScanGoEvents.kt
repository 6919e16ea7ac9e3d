/*
 * Builds analytics events for the scan-and-go flow: each function in the companion fills a fresh
 * map of string keys and passes it with an event name to AnalyticsEvent, then returns that object;
 * no function here logs or dispatches it. Most events use the name custom_event and are told apart
 * by event_action and event_label, while checkout, cart and purchase steps use names of their own.
 * Every map carries module_name scan_go, and most also name a screen, either fixed per function or
 * taken from the caller. The companion has no fields, so calls can come in any order and never
 * affect one another.
 */
package app.analytics

import android.os.Bundle
import app.analytics7.AnalyticsEvent
import app.analytics8.AnalyticsUtils
import featureflags.AnalyticsConstants

class ScanGoEvents{
    /**
     * Holds no state, so each function depends only on its arguments; callers reach them as
     * ScanGoEvents.openScreen(...) or through the ScanGoEventFactory name.
     */
    companion object ScanGoEventFactory {

        /**
         * Uses its own event name, open_screen, rather than custom_event, and sets no
         * event_category, event_action or event_label; loggedIn goes into logged_in_status exactly
         * as passed.
         */
        fun openScreen(screenName: String, loggedIn: String): AnalyticsEvent
        {
            // A new HashMap on each call, so no two events share entries; HashMap gives no defined
            // iteration order.
            val params = HashMap<String, Any>()
            params["screen_name"] = screenName
            params["logged_in_status"] = loggedIn
            params["module_name"] = "scan_go"
            return AnalyticsEvent("open_screen", params)
        }
        /**
         * General custom_event for any screen: all three values come from the caller, e.g.
         * ("save", "button-click", "scan_and_go_more") lands under event_label, event_action and
         * screen_name.
         */
        fun screenActionEvent(label: String, action: String, screenName: String): AnalyticsEvent
        {
            val params = HashMap<String, Any>()
            params["event_label"] = label
            params["event_category"] = "user_engagement"
            params["event_action"] = action
            params["module_name"] = "scan_go"
            params["screen_name"] = screenName
            return AnalyticsEvent("custom_event",params)
        }
        /**
         * Same keys as screenActionEvent, but screen_name is copied from action, so
         * actionEvent("ok", "cart_view") reports screen_name cart_view.
         */
        fun actionEvent(label: String, action: String): AnalyticsEvent
        {
            val params = HashMap<String, Any>()
            params["module_name"] = "scan_go"
            params["event_label"] = label
            params["event_action"] = action
            params["event_category"] = "user_engagement"
            // The action doubles as the screen name here
            params["screen_name"] = action
            return AnalyticsEvent("custom_event",params)
        }
        /**
         * Like actionEvent, but the map has no screen_name key, so the event carries only
         * category, action, label and module.
         */
        fun labelActionEvent(label: String, action: String): AnalyticsEvent
        {
            val params = HashMap<String, Any>()
            params["event_label"] = label
            params["event_category"] = "user_engagement"
            params["event_action"] = action
            params["module_name"] = "scan_go"
            return AnalyticsEvent("custom_event",params)
        }

        /**
         * Label and action vary while screen_name is fixed to the payment confirmation screen, the
         * same screen used by openStoreReceipt, eReceiptClick, continueShoppingClick and purchase.
         */
        fun paymentConfirmationEvent(label: String, action: String): AnalyticsEvent
        {
            val params = HashMap<String, Any>()
            params["module_name"] = "scan_go"
            params["event_label"] = label
            params["event_action"] = action
            params["event_category"] = "user_engagement"
            params["screen_name"] = "scan_and_go_payment_confirmation"
            return AnalyticsEvent("custom_event",params)
        }

        /**
         * Fixed values only; this and paymentConfirmationEvent("open_store_receipt",
         * "shopping_summary-click") build maps with the same entries.
         */
        fun openStoreReceipt(): AnalyticsEvent
        {
            val params = HashMap<String, Any>()
            params["module_name"] = "scan_go"
            params["event_label"] = "open_store_receipt"
            params["event_action"] = "shopping_summary-click"
            params["event_category"] = "user_engagement"
            params["screen_name"] = "scan_and_go_payment_confirmation"
            return AnalyticsEvent("custom_event",params)
        }

        /**
         * Shares event_action purchase_confirmation-click with continueShoppingClick; only
         * event_label, here e-receipt, tells the two taps apart.
         */
        fun eReceiptClick(): AnalyticsEvent
        {
            val params = HashMap<String, Any>()
            params["module_name"] = "scan_go"
            params["event_label"] = "e-receipt"
            params["event_action"] = "purchase_confirmation-click"
            params["event_category"] = "user_engagement"
            params["screen_name"] = "scan_and_go_payment_confirmation"
            return AnalyticsEvent("custom_event",params)
        }

        fun continueShoppingClick(): AnalyticsEvent
        {
            val params = HashMap<String, Any>()
            params["module_name"] = "scan_go"
            params["event_label"] = "continue_shopping"
            params["event_action"] = "purchase_confirmation-click"
            params["event_category"] = "user_engagement"
            params["screen_name"] = "scan_and_go_payment_confirmation"
            return AnalyticsEvent("custom_event",params)
        }

        /**
         * Uses event_action onboarding-click, the same as onboardingClick, but reports
         * scan_and_go_onboard as the screen where onboardingClick reports scan_and_go_more.
         */
        fun howItWorksTapped(): AnalyticsEvent
        {
            val params = HashMap<String, Any>()
            params["event_category"] = "user_engagement"
            params["event_label"] = "how_it_works_tapped"
            params["event_action"] = "onboarding-click"
            params["module_name"] = "scan_go"
            params["screen_name"] = "scan_and_go_onboard"
            return AnalyticsEvent("custom_event",params)
        }

        /**
         * First checkout step: checkout_step is the string "1", and items stores the caller's
         * ArrayList itself as one value, so later changes to that list show in this event's map.
         * The event name is begin_checkout, not custom_event.
         */
        fun beginCheckout(currency: String, market: String, language: String, items: ArrayList<Bundle>): AnalyticsEvent
        {
            val params = HashMap<String, Any>()
            params["currency"] = currency
            params["checkout_step"] = "1"
            params["items"] = items
            params["market"] = market
            params["language"] = language
            params["module_name"] = "scan_go"
            params["screen_name"] = "scan_and_go_basket_list"
            return AnalyticsEvent("begin_checkout", params)
        }

        /**
         * Second checkout step, checkout_step "2": here items is a String the caller has already
         * built, not a Bundle list as in beginCheckout, and paymemntMethod fills checkout_option.
         * item_list is set to an empty string on every call.
         */
        fun checkoutProgress(currency: String, market: String, language: String, itemListParams: String, paymemntMethod: String): AnalyticsEvent
        {
            val params = HashMap<String, Any>()
            params["currency"] = currency
            params["checkout_step"] = "2"
            params["items"] = itemListParams
            params["market"] = market
            params["language"] = language
            params["checkout_option"] = paymemntMethod
            params["item_list"] = ""
            params["module_name"] = "scan_go"
            params["screen_name"] = "scan_and_go_select_payment"
            return AnalyticsEvent("checkout_progress", params)
        }

        /**
         * Carries only module, screen and the id; the key is spelled transactionId in camel case,
         * unlike the snake_case keys elsewhere, so readers of the map must use that exact
         * spelling.
         */
        fun purchase(transactionId: String): AnalyticsEvent
        {
            val params = HashMap<String, Any>()
            params["module_name"] = "scan_go"
            params["screen_name"] = "scan_and_go_payment_confirmation"
            params["transactionId"] = transactionId
            return AnalyticsEvent("purchase", params)
        }

        /**
         * Records redemption as a custom_event on the select-payment screen; loyaltyPointsRedeemed
         * reports the same event_action under its own event name, on the basket screen, with a ga4
         * entry.
         */
        fun payWithLoyaltyPoints(label: String): AnalyticsEvent
        {
            val params = HashMap<String, Any>()
            params["event_label"] = label
            params["event_category"] = "user_engagement"
            params["event_action"] = "loyalty_points_redeemed"
            params["module_name"] = "scan_go"
            params["screen_name"] = "scan_and_go_select_payment"
            return AnalyticsEvent("custom_event", params)
        }
        /**
         * The Boolean is turned into text: true gives event_label "on", false gives "off".
         */
        fun torchSelection(selection: Boolean): AnalyticsEvent
        {
            val params = HashMap<String, Any>()
            params["event_label"] = if(selection) "on" else "off"
            params["event_action"] = "scng_torch_selection"
            params["event_category"] = "user_engagement"
            params["module_name"] = "scan_go"
            params["screen_name"] = "scan_and_go_scan_product"
            return AnalyticsEvent("custom_event", params)
        }
        /**
         * Uses the event name set_checkout_option instead of custom_event and adds the caller's
         * market beside a fixed event_action; the label passes through unchanged.
         */
        fun checkoutPaymentSelected(label: String, market: String): AnalyticsEvent
        {
            val params = HashMap<String, Any>()
            params["event_label"] = label
            params["event_action"] = "checkout_payment_selected"
            params["market"] = market
            params["event_category"] = "user_engagement"
            params["screen_name"] = "scan_and_go_select_payment"
            params["module_name"] = "scan_go"
            return AnalyticsEvent("set_checkout_option", params)
        }

        /**
         * No event_label is set; this and settingClick differ only in event_action, both reporting
         * the scan_and_go_more screen.
         */
        fun paymentMethodClick(): AnalyticsEvent
        {
            val params = HashMap<String, Any>()
            params["event_category"] = "user_engagement"
            params["event_action"] = "payment_method_click"
            params["module_name"] = "scan_go"
            params["screen_name"] = "scan_and_go_more"
            return AnalyticsEvent("custom_event", params)
        }

        fun settingClick(): AnalyticsEvent
        {
            val params = HashMap<String, Any>()
            params["event_category"] = "user_engagement"
            params["event_action"] = "setting_click"
            params["module_name"] = "scan_go"
            params["screen_name"] = "scan_and_go_more"
            return AnalyticsEvent("custom_event", params)
        }

        /**
         * The scanned barcode itself becomes event_label and the caller picks the action, e.g.
         * ("12345678", "product_scanned").
         */
        fun barcodeScanned(barcode: String, action: String): AnalyticsEvent
        {
            val params = HashMap<String, Any>()
            params["event_category"] = "user_engagement"
            params["event_action"] = action
            params["event_label"] = barcode
            params["module_name"] = "scan_go"
            params["screen_name"] = "scan_and_go_scan_product"
            return AnalyticsEvent("custom_event",params)
        }

        /**
         * The caller's label separates onboarding taps here, while action and screen stay fixed.
         */
        fun onboardingClick(label: String): AnalyticsEvent
        {
            val params = HashMap<String, Any>()
            params["event_category"] = "user_engagement"
            params["event_action"] = "onboarding-click"
            params["event_label"] = label
            params["module_name"] = "scan_go"
            params["screen_name"] = "scan_and_go_more"
            return AnalyticsEvent("custom_event", params)
        }

        /**
         * moreClick and discoverClick are both reported from scan_and_go_onboard; each fixes its
         * own action and a matching label.
         */
        fun moreClick(): AnalyticsEvent
        {
            val params = HashMap<String, Any>()
            params["event_category"] = "user_engagement"
            params["event_action"] = "more_click"
            params["event_label"] = "more"
            params["module_name"] = "scan_go"
            params["screen_name"] = "scan_and_go_onboard"
            return AnalyticsEvent("custom_event", params)
        }

        fun discoverClick(): AnalyticsEvent
        {
            val params = HashMap<String, Any>()
            params["event_category"] = "user_engagement"
            params["event_action"] = "discover_click"
            params["event_label"] = "discover"
            params["module_name"] = "scan_go"
            params["screen_name"] = "scan_and_go_onboard"
            return AnalyticsEvent("custom_event", params)
        }

        /**
         * One flag picks both screen_name and event_label: true gives "home" for both, false gives
         * "more", the same screen_name that moreScreenClick uses.
         */
        fun scanGoLaunch(homePage: Boolean): AnalyticsEvent {
            val screen = if(homePage) "home" else "more"
            val params = HashMap<String, Any>()
            params["screen_name"] = screen
            params["event_category"] = "user_engagement"
            params["event_action"] = "scan_go_launch"
            params["module_name"] = "scan_go"
            params["event_label"] = screen
            return AnalyticsEvent("custom_event", params)
        }

        /**
         * Only four keys are set here, with no event_category; the screen is fixed to
         * scan_and_go_posScan while label and action come from the caller.
         */
        fun posScanEvent(label: String, action: String): AnalyticsEvent {
            val params = HashMap<String, Any>()
            params["event_label"] = label
            params["event_action"] = action

            params["module_name"] = "scan_go"
            params["screen_name"] = "scan_and_go_posScan"
            return AnalyticsEvent("custom_event", params)
        }

        /**
         * productList arrives as one already-formatted string and is stored whole as event_label;
         * nothing here splits or checks it.
         */
        fun cartTapped(productList: String): AnalyticsEvent {
            val params = HashMap<String, Any>()
            params["event_label"] = productList
            params["event_category"] = "user_engagement"
            params["event_action"] = "cart_tapped"
            params["module_name"] = "scan_go"
            params["screen_name"] = "scan_and_go_scan_product"
            return AnalyticsEvent("custom_event", params)
        }

        fun checkoutDisclaimerViewed(): AnalyticsEvent {
            val params = HashMap<String, Any>()
            params["event_label"] = "checkout_disclaimer_message_viewed"
            params["event_category"] = "user_engagement"
            params["event_action"] = "checkout_disclaimer_message_tapped"
            params["module_name"] = "scan_go"
            params["screen_name"] = "scan_and_go_basket_list"
            return AnalyticsEvent("custom_event", params)
        }
        /**
         * shoppingHistoryViewed, historySortOptionSelected and shoppingHistoryDetailsClicked all
         * report scan_and_go_order_history with a caller label and differ only in event_action.
         */
        fun shoppingHistoryViewed(label: String): AnalyticsEvent{
            val params = HashMap<String, Any>()
            params["event_label"] = label
            params["event_category"] = "user_engagement"
            params["event_action"] = "scng_shopping_history_viewed"
            params["module_name"] = "scan_go"
            params["screen_name"] = "scan_and_go_order_history"
            return AnalyticsEvent("custom_event", params)
        }

        fun historySortOptionSelected(label: String): AnalyticsEvent {
            val params = HashMap<String, Any>()
            params["event_label"] = label
            params["event_category"] = "user_engagement"
            params["event_action"] = "scan_n_go_history_sort_option_selected"
            params["module_name"] = "scan_go"
            params["screen_name"] = "scan_and_go_order_history"
            return AnalyticsEvent("custom_event", params)
        }

        /**
         * Event name add_to_cart; price and quantity are stored through toString, so a price of
         * 10.0 and quantity 2 arrive as the strings "10.0" and "2". item_brand, item_category and
         * item_variant are always blank.
         */
        fun addToCart(productName: String, productId: String, price: Double,
                      countryCode: String, currency: String, quantity: Int,
                      screenName: String, market: String,
        ): AnalyticsEvent {
            val params = HashMap<String, Any>()
            // countryCode is used only here: productId "12345" with "AE" gives the label
            // "12345_AE".
            val eventLabel = "${productId}_${countryCode}"
            // productName passes through AnalyticsUtils.convertSnackCase before storage, while
            // productId is kept as given.
            params["item_name"] = AnalyticsUtils.convertSnackCase(productName)
            params["item_id"] = productId
            params["price"] = price.toString()
            params["item_brand"] = ""
            params["item_category"] = ""
            params["item_variant"] = ""
            params["currency"] = currency
            params["quantity"] = quantity.toString()
            params["market"] = market
            params["screen_name"] = screenName
            params["module_name"] = "scan_go"
            params["event_label"] = eventLabel
            params["event_action"] = "add_to_cart"
            return AnalyticsEvent("add_to_cart", params)
        }
        /**
         * Mirrors addToCart's item fields under the event name remove_from_cart, but takes variant
         * for item_variant instead of a country code and sets neither event_label nor
         * event_action.
         */
        fun removeFromCart(productName: String, productId: String, price: Double,
                           variant: String, currency: String, quantity: Int,
                           screenName: String, market: String,
        ): AnalyticsEvent {
            val params = HashMap<String, Any>()
            params["item_name"] = AnalyticsUtils.convertSnackCase(productName)
            params["item_id"] = productId
            params["price"] = price.toString()
            params["item_brand"] = ""
            params["item_category"] = ""
            params["item_variant"] = variant
            params["currency"] = currency
            params["quantity"] = quantity.toString()
            params["market"] = market
            params["screen_name"] = screenName
            params["module_name"] = "scan_go"
            return AnalyticsEvent("remove_from_cart", params)
        }

        fun shoppingHistoryDetailsClicked(label: String): AnalyticsEvent {
            val params = HashMap<String, Any>()
            params["event_label"] = label
            params["event_category"] = "user_engagement"
            params["event_action"] = "scng_shopping_history_details_clicked"
            params["module_name"] = "scan_go"
            params["screen_name"] = "scan_and_go_order_history"
            return AnalyticsEvent("custom_event", params)
        }

        /**
         * The product string goes straight into event_label; screen and action are fixed.
         */
        fun productDetailsSwiped(product: String): AnalyticsEvent {
            val params = HashMap<String, Any>()
            params["event_label"] = product

            params["event_action"] = "product_details_swiped"
            params["event_category"] = "user_engagement"
            params["module_name"] = "scan_go"

            params["screen_name"] = "scan_and_go_scan_product"
            return AnalyticsEvent("custom_event", params)
        }

        /**
         * String.format puts cardType after a fixed prefix, so "visa" gives "edit_card|visa"; %1s
         * only sets a minimum width of one character, so longer values are never cut.
         */
        fun editCard(cardType: String): AnalyticsEvent {
            val params = HashMap<String, Any>()
            params["event_label"] = String.format("edit_card|%1s", cardType)
            params["event_category"] = "user_engagement"
            params["event_action"] = "save_card_modification"
            params["module_name"] = "scan_go"
            params["screen_name"] = "scan_and_go_select_payment"
            return AnalyticsEvent("custom_event", params)
        }

        /**
         * Shares event_action save_card_modification with editCard; the delete_card| prefix in the
         * label is what separates a removal from an edit.
         */
        fun deleteCard(cardType: String): AnalyticsEvent {
            val params = HashMap<String, Any>()
            params["event_label"] = String.format("delete_card|%1s", cardType)
            params["event_category"] = "user_engagement"
            params["event_action"] = "save_card_modification"
            params["module_name"] = "scan_go"
            params["screen_name"] = "scan_and_go_select_payment"
            return AnalyticsEvent("custom_event", params)
        }


        /**
         * sortSelected carries the caller's chosen label, while basketSortTapped records the tap
         * itself with fixed values; both report scan_and_go_basket_list.
         */
        fun sortSelected(label: String): AnalyticsEvent {
            val params = HashMap<String, Any>()
            params["event_label"] = label
            params["event_category"] = "user_engagement"
            params["event_action"] = "sort_selected"
            params["module_name"] = "scan_go"
            params["screen_name"] = "scan_and_go_basket_list"
            return AnalyticsEvent("custom_event", params)
        }


        fun basketSortTapped(): AnalyticsEvent {
            val params = HashMap<String, Any>()
            params["event_label"] = "scan_n_go_basket_sort_tapped"
            params["event_category"] = "user_engagement"
            params["event_action"] = "basket_list_sort_click"
            params["module_name"] = "scan_go"
            params["screen_name"] = "scan_and_go_basket_list"
            return AnalyticsEvent("custom_event", params)
        }

        fun recommendationsProductDetailsTapped(productCode: String): AnalyticsEvent{
            // Built with mapOf, so the map is read-only and keeps insertion order, unlike the
            // HashMap used above; ga4 takes AnalyticsConstants.GA4 as it is.
            val params = mapOf<String, Any>(
                "event_label" to productCode,
                "event_category" to "user_engagement",
                "event_action" to "product_details",
                "module_name" to "scan_go",
                "screen_name" to "scan_and_go_scan_product",
                "ga4" to AnalyticsConstants.GA4
            )
            return AnalyticsEvent("scan_go_recommendations_product_details_tapped", params)
        }
        /**
         * Builds the same map as recommendationsProductDetailsTapped; only the event name differs,
         * which is what lets the two kinds of product-details tap be counted apart.
         */
        fun productDetailsTapped(productCode: String): AnalyticsEvent{
            val params = mapOf<String, Any>(
                "event_label" to productCode,
                "event_category" to "user_engagement",
                "event_action" to "product_details",
                "module_name" to "scan_go",
                "screen_name" to "scan_and_go_scan_product",
                "ga4" to AnalyticsConstants.GA4
            )
            return AnalyticsEvent("scan_go_product_details_tapped", params)
        }

        /**
         * event_label holds the redeemed amount as text supplied by the caller, and the event name
         * equals its event_action.
         */
        fun loyaltyPointsRedeemed(amountRedeemed: String): AnalyticsEvent {
            val params = mapOf(
                "event_label" to amountRedeemed,
                "event_category" to "user_engagement",
                "event_action" to "loyalty_points_redeemed",
                "module_name" to "scan_go",
                "screen_name" to "scan_and_go_basket_list",
                "ga4" to AnalyticsConstants.GA4
            )
            return AnalyticsEvent("loyalty_points_redeemed", params)
        }

        fun productQrCodeScanned(value: String): AnalyticsEvent {
            // event_category appears twice; mapOf keeps the last value for a repeated key, and
            // both are user_engagement, so the map holds one such entry. No screen_name is set.
            val params = mapOf(
                "event_category" to "user_engagement",
                "event_action" to "scan_go_product_qrcode_scanned",
                "event_category" to "user_engagement",
                "module_name" to "scan_go",
                "ga4" to AnalyticsConstants.GA4,
                "event_label" to value
            )
            return AnalyticsEvent("custom_event", params)
        }

        /**
         * Unlike most functions here, screen_name comes from the caller and no event_category is
         * set.
         */
        fun forceScanDisplayed(label: String, screenName: String): AnalyticsEvent {
            val params = HashMap<String, Any>()
            params["event_label"] = label
            params["event_action"] = "force_scan_displayed"
            params["module_name"] = "scan_go"
            params["screen_name"] = screenName
            return AnalyticsEvent("custom_event", params)
        }

        fun scanTapped(): AnalyticsEvent {
            val params = HashMap<String, Any>()
            params["event_category"] = "user_engagement"
            params["event_action"] = "scan_tapped"
            params["event_label"] = "initialize_scan"
            params["screen_name"] = "scan_and_go_onboard"
            params["module_name"] = "scan_go"
            return AnalyticsEvent("custom_event", params)
        }

        /**
         * Every value is fixed, so each call yields identical entries, reported from
         * scan_and_go_more.
         */
        fun busScanTapped(): AnalyticsEvent {
            val params = HashMap<String, Any>()
            params["event_action"] = "bus_selected"
            params["event_label"] = "bus_scan_tapped"
            params["event_category"] = "user_engagement"
            params["screen_name"] = "scan_and_go_more"
            params["module_name"] = "scan_go"
            return AnalyticsEvent("custom_event", params)
        }

        /**
         * screen_name here is plain "more" rather than scan_and_go_more, the same value
         * scanGoLaunch(false) uses; the caller supplies the label.
         */
        fun moreScreenClick(label: String): AnalyticsEvent {
            val params = HashMap<String, Any>()
            params["event_category"] = "user_engagement"
            params["event_action"] = "more_screen_click"
            params["event_label"] = label
            params["module_name"] = "scan_go"
            params["screen_name"] = "more"
            return AnalyticsEvent("custom_event", params)
        }
    }

}
