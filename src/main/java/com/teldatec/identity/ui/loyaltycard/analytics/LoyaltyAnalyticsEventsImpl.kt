/*
 * Sends loyalty-program analytics events through the AnalyticsTracker instance for the given
 * context. Most overrides build a fresh HashMap of attributes, either from one of three private
 * builders or inline, and may add per-call keys. They then wrap the map in an AnalyticsEvent under
 * an event name and pass it to trackEvent. Most of them use the name "custom_event", while the
 * promotion view, selection and detail calls use names of their own. The methods keep no state
 * between calls, so they can be called in any order.
 */
package com.teldatec.identity.ui.loyaltycard.analytics

import android.content.Context

import app.analytics7.AnalyticsEvent

import com.teldatec.identity.data.models.loyalty.LoyaltyOfferData

import analytics.AnalyticsTracker

/**
 * Screens reach this class through LoyaltyAnalyticEvent, and context is used on every call to look
 * up the tracker instance.
 */
class LoyaltyAnalyticsEventsImpl(val context: Context) : LoyaltyAnalyticEvent {

    var analytics: AnalyticsTracker = AnalyticsTracker.getInstance(context)

    /**
     * Create Common Transactions Attribute
     */
    private fun createCommonTransactionProperties(): HashMap<String, Any> {
        // A new mutable map is returned on every call, so transactionDetail and transactionHistory
        // can add screen_name and event_label without touching each other's attributes.
        return hashMapOf(
            "screen_type" to "loyalty",
            "event_category" to "loyalty_program",
            "event_action" to "loyalty_transactions"
        )
    }

    /**
     * screenName defaults to loyalty_home_page, so a caller that passes only eventLabel reports
     * from the home page. For example, howItWorks yields screen_name loyalty_home_page,
     * event_label cta_how_it_works and event_action loyalty_rewards. The map is returned mutable
     * so that offerActivationAndSelection can add promotion keys to it.
     */
    private fun createLoyaltyHomePageMap(
        screenName: String = "loyalty_home_page",
        eventLabel: String
    ): HashMap<String, Any> {
        return hashMapOf(
            "screen_name" to screenName,
            "screen_type" to "loyalty",
            "event_label" to eventLabel,
            "event_category" to "loyalty_program",
            "event_action" to "loyalty_rewards"
        )
    }

    /**
     * Creating a promotion map
     */
    private fun createPromotionMap(data: LoyaltyOfferData, index: Int): HashMap<String, Any> {
        // The offer title fills both creative_name and promotion_name, and promotion_id is taken
        // from data.id. The list position is sent as a string, so index 3 gives creative_slot "3".
        return hashMapOf(
            "creative_name" to data.title,
            "creative_slot" to index.toString(),
            "promotion_name" to data.title,
            "promotion_validity" to data.expirationDate,
            "promotion_id" to data.id
        )
    }

    /**
     * Track screen event
     *
     * screen_name:'loyalty_select_info_how_it_works'
     * event_action:'loyalty_rewards'
     *
     */
    override suspend fun continueShopping() {
        // This is the only home-page builder call that replaces the default screen name, so the
        // event is attributed to the how-it-works screen and not to the home page.
        val propertyMap = createLoyaltyHomePageMap(
            screenName = "loyalty_select_info_how_it_works",
            eventLabel = "cta_continue_shopping"
        )
        AnalyticsTracker.getInstance(context).trackEvent(
            AnalyticsEvent(
                "custom_event",
                propertyMap
            )
        )
    }

    /**
     * Track screen event from **Loyalty Home Page**
     *
     * screen_name:'loyalty_home_page'
     * event_action:'loyalty_rewards'
     *
     */
    override suspend fun ctaActivatedOffers() {
        // Only the label differs between this call and the other home-page calls; screen_type,
        // event_category and event_action all come from the shared builder.
        val propertyMap = createLoyaltyHomePageMap(eventLabel = "cta_activated_offers")
        AnalyticsTracker.getInstance(context).trackEvent(
            AnalyticsEvent(
                "custom_event",
                propertyMap
            )
        )
    }

    /**
     * Track screen event from **Loyalty Home Page**
     *
     * screen_name:'loyalty_home_page'
     * event_action:'loyalty_rewards'
     *
     */
    override suspend fun ctaDetailedView() {
        val propertyMap = createLoyaltyHomePageMap(eventLabel = "cta_detailed_view")
        AnalyticsTracker.getInstance(context).trackEvent(
            AnalyticsEvent(
                "custom_event",
                propertyMap
            )
        )
    }

    /**
     * Track screen event from **Loyalty Home Page**
     *
     * screen_name:'loyalty_home_page'
     * event_action:'loyalty_rewards'
     *
     */
    override suspend fun ctaTotalTransactions() {
        val propertyMap = createLoyaltyHomePageMap(eventLabel = "cta_total_transactions")
        AnalyticsTracker.getInstance(context).trackEvent(
            AnalyticsEvent(
                "custom_event",
                propertyMap
            )
        )
    }

    /**
     * Track screen event from **Loyalty Home Page**
     *
     * screen_name:'loyalty_home_page'
     * event_action:'loyalty_rewards'
     *
     */
    override suspend fun ctaViewAllOffers() {
        val propertyMap = createLoyaltyHomePageMap(
            eventLabel = "cta_view_all_offers"
        )
        AnalyticsTracker.getInstance(context).trackEvent(
            AnalyticsEvent(
                "custom_event",
                propertyMap
            )
        )
    }

    override suspend fun generateCard(eventLabel: String, screenName: String) {
        hashMapOf(
            "screen_name" to screenName,
            "event_label" to eventLabel,
            "event_category" to "loyalty_program",
            "event_action" to "sign_up"
        )
    }

    /**
     * Track screen event from **Loyalty Home Page**
     *
     * screen_name:'loyalty_home_page'
     * event_action:'loyalty_rewards'
     *
     */
    override suspend fun howItWorks() {
        val propertyMap = createLoyaltyHomePageMap(eventLabel = "cta_how_it_works")
        AnalyticsTracker.getInstance(context).trackEvent(
            AnalyticsEvent(
                "custom_event",
                propertyMap
            )
        )
    }

    /**
     * Track screen event from **Loyalty Home Page**
     *
     * screen_name:'loyalty_home_page'
     * event_action:'loyalty_rewards'
     *
     */
    override suspend fun loyaltyScrollBar() {
        val propertyMap =
            createLoyaltyHomePageMap(eventLabel = "rewards_scroll_bar_interaction")
        AnalyticsTracker.getInstance(context).trackEvent(
            AnalyticsEvent(
                "custom_event",
                propertyMap
            )
        )
    }

    /**
     * Unlike the other home-page calls, both the screen name and the label come from the caller,
     * so the same method can report from any screen.
     */
    override suspend fun offerActivationAndSelection(screenName: String, eventLabel: String, data: LoyaltyOfferData) {
        val propertyMap = createLoyaltyHomePageMap(
            screenName = screenName,
            eventLabel = eventLabel
        )
        // These three keys are added on top of the home-page attributes. promotion_id is filled
        // from offerCode here, while createPromotionMap fills it from id, so the two kinds of
        // event carry different identifiers for the same offer.
        propertyMap["promotion_validity"] = data.expirationDate
        propertyMap["promotion_name"] = data.title
        propertyMap["promotion_id"] = data.offerCode
        AnalyticsTracker.getInstance(context).trackEvent(
            AnalyticsEvent(
                "custom_event",
                propertyMap
            )
        )
    }

    override suspend fun offerDetailTabsSelection(eventLabel: String) {
        // This map is built inline because its event_action is offer_listing_details and its
        // screen is fixed to loyalty_offer_details; only the tab label changes from one call to
        // the next.
        val propertyMap = hashMapOf<String, Any>(
            "screen_name" to "loyalty_offer_details",
            "screen_type" to "loyalty",
            "event_label" to eventLabel,
            "event_category" to "loyalty_program",
            "event_action" to "offer_listing_details"
        )
        AnalyticsTracker.getInstance(context).trackEvent(
            AnalyticsEvent(
                "custom_event",
                propertyMap
            )
        )
    }

    /**
     * Track screen event from **Loyalty Offers Listing Page**
     *
     * screen_name:'loyalty_offers_listing'
     * event_action:'offers_listing_view'
     *
     */
    override suspend fun offerListingPage(eventLabel: String) {
        // The layout matches offerDetailTabsSelection, but this map uses the listing screen and
        // its own event_action, and the caller supplies only the label.
        val propertyMap = hashMapOf<String, Any>(
            "screen_name" to "loyalty_offers_listing",
            "screen_type" to "loyalty",
            "event_label" to eventLabel,
            "event_category" to "loyalty_program",
            "event_action" to "offers_listing_view"
        )
        AnalyticsTracker.getInstance(context).trackEvent(
            AnalyticsEvent(
                "custom_event",
                propertyMap
            )
        )
    }

    /**
     * Track screen event from **Promotion Detail**
     *
     * event:'promotion_details'
     *
     */
    override suspend fun promotionDetail(data: LoyaltyOfferData) {
        // The slot is fixed, so a detail view always sends creative_slot "1" no matter where the
        // offer appeared in a list.
        val propertyMap = createPromotionMap(data, index = 1)
        AnalyticsTracker.getInstance(context).trackEvent(
            AnalyticsEvent(
                "promotion_details",
                propertyMap
            )
        )
    }

    /**
     * The attributes are the same as in viewPromotion, and only the event name
     * loyalty_select_promotion separates a selection from a view of the same offer at the same
     * index.
     */
    override suspend fun selectedPromotion(data: LoyaltyOfferData, index: Int) {
        val propertyMap = createPromotionMap(data, index)
        AnalyticsTracker.getInstance(context).trackEvent(AnalyticsEvent("loyalty_select_promotion", propertyMap))
    }

    override suspend fun transactionDetail(screenName: String) {
        // The caller's screen name and the fixed label transaction_details are added to the common
        // transaction attributes, so event_action stays loyalty_transactions.
        val propertyMap = createCommonTransactionProperties()
        propertyMap["screen_name"] = screenName
        propertyMap["event_label"] = "transaction_details"
        AnalyticsTracker.getInstance(context).trackEvent(
            AnalyticsEvent(
                "custom_event",
                propertyMap
            )
        )
    }

    override suspend fun transactionHistory() {
        // This uses the same base as transactionDetail, but both the screen and the label are
        // fixed, which means every call sends identical attributes.
        val propertyMap = createCommonTransactionProperties()
        propertyMap["screen_name"] = "loyalty_transactions_history"
        propertyMap["event_label"] = "online_transactions_all"
        AnalyticsTracker.getInstance(context).trackEvent(
            AnalyticsEvent(
                "custom_event",
                propertyMap
            )
        )
    }

    /**
     * The caller's list position becomes creative_slot; for example, index 0 sends "0", because
     * the value is converted as given with no offset.
     */
    override suspend fun viewPromotion(data: LoyaltyOfferData, index: Int) {
        val propertyMap = createPromotionMap(data, index)
        AnalyticsTracker.getInstance(context).trackEvent(AnalyticsEvent("loyalty_view_promotion", propertyMap))
    }
}
