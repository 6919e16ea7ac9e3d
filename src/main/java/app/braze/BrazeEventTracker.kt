/*
 * Turns app-side event data, passed as maps keyed by fixed strings, into Braze custom events and
 * user attributes. Event methods fill a BrazeProperties through BrazePropertyExtensions and hand
 * it to BrazeHelper.logCustomEventWithProperties, while profile methods call BrazeHelper setters
 * one field at a time. Page-view methods log their event first and then record a last_viewed_page
 * attribute through setLastViewedPage. The object holds no state of its own. Callers must supply
 * each key with the right type, because numbers and booleans are cast directly and every other
 * value is turned into text.
 */
package app.braze

import android.content.Context
import app.analytics8.AnalyticsUtils
import app.braze2.BrazePropertyExtensions
import app.braze2.UserProfileFormatter
import com.braze.models.outgoing.BrazeProperties

object BrazeEventTracker {

    @JvmStatic
    fun trackAddToCart(
        context: Context?,
        brazeMapData: HashMap<String, Any?>,
        includeOfferDetails: Boolean
    ) {
        // Every string key is read with toString(), so a missing or null entry is sent as the text
        // "null" rather than left out.
        val props = BrazeProperties()
        with(BrazePropertyExtensions) {
            addStringProperty(props, "item_name", brazeMapData["item_name"].toString())
            addStringProperty(props, "item_id", brazeMapData["item_id"].toString())
            addStringProperty(props, "item_brand", brazeMapData["item_brand"].toString())
            // The quantity and price are cast, not converted. A null entry, or a boxed value of
            // another type such as a Long quantity or an Integer price, makes the cast throw, and
            // then no event is logged.
            addIntProperty(props, "quantity", brazeMapData["quantity"] as Int)
            addStringProperty(props, "item_category", brazeMapData["item_category"].toString())
            addStringProperty(props, "quantity_type", brazeMapData["quantity_type"].toString())
            addStringProperty(props, "currency", brazeMapData["currency"].toString())
            addDoubleProperty(props, "price", brazeMapData["price"] as Double)
            addStringProperty(props, "offer_type", brazeMapData["offer_type"].toString())

            // When the flag is set, six offer keys are added. The two casts here need real Boolean
            // values under isMainOffer and isFBC.
            if (includeOfferDetails) {
                addStringProperty(props, "shop", brazeMapData["shop"].toString())
                addStringProperty(props, "offer_id", brazeMapData["offer_id"].toString())
                addBooleanProperty(props, "isMainOffer", brazeMapData["isMainOffer"] as Boolean)
                addBooleanProperty(props, "isFBC", brazeMapData["isFBC"] as Boolean)
                addStringProperty(props, "deliverySolution", brazeMapData["deliverySolution"].toString())
                addStringProperty(props, "deliveryPromises", brazeMapData["deliveryPromises"].toString())
            }
        }
        BrazeHelper.logCustomEventWithProperties(context, "add_to_cart", props)
    }

    @JvmStatic
    fun updateProfile(context: Context, brazeMapData: HashMap<String, Any?>) {
        // Each field is set on its own, with no blank check, so an absent key passes the string
        // "null" to that setter.
        BrazeHelper.setFirstName(context, brazeMapData["firstName"].toString())
        BrazeHelper.setLastName(context, brazeMapData["lastName"].toString())
        // parseDateOfBirth gets the raw birthday and its format. When it returns null, the date of
        // birth is skipped and the rest of the profile is still written.
        UserProfileFormatter.parseDateOfBirth(brazeMapData["birthday"].toString(), brazeMapData["dateFormat"].toString())?.let {
            // the parsed triple is (day, month, year)
            BrazeHelper.setDateOfBirth(context, it.third, it.second, it.first)
        }
        BrazeHelper.setEmail(context, brazeMapData["email"].toString())
        // The gender comes from the title value, mapped by UserProfileFormatter.genderFromTitle;
        // there is no gender key.
        BrazeHelper.setGender(context, UserProfileFormatter.genderFromTitle(brazeMapData["title"].toString()))
        BrazeHelper.setPhoneNumber(context, brazeMapData["phoneNumber"].toString())
    }

    @JvmStatic
    fun trackCartCount(context: Context?, hasItems: Boolean) {
        // Stores only whether the cart has items, as a boolean, even though the attribute is named
        // cart_count.
        BrazeHelper.setCustomBooleanAttribute(context, "cart_count", hasItems)
    }

    @JvmStatic
    fun trackCategoryInteraction(context: Context?, brazeMapData: HashMap<String, Any?>) {
        val props = BrazeProperties()
        with(BrazePropertyExtensions) {
            addStringProperty(props, "category_id", brazeMapData["category_id"].toString())
            addStringProperty(props, "category_name", brazeMapData["category_name"].toString())
        }
        // Sends the same two properties as trackCategoryPageView, but under the
        // category_interaction event and without updating last_viewed_page.
        BrazeHelper.logCustomEventWithProperties(context, "category_interaction", props)
    }

    @JvmStatic
    fun trackCategoryPageView(context: Context?, brazeMapData: HashMap<String, Any?>) {
        val props = BrazeProperties()
        with(BrazePropertyExtensions) {
            addStringProperty(props, "category_id", brazeMapData["category_id"].toString())
            addStringProperty(props, "category_name", brazeMapData["category_name"].toString())
        }
        BrazeHelper.logCustomEventWithProperties(context, "clp_pageview", props)
        // This runs after the event is logged. For category_id "123" the page becomes
        // storefront/en/c/clp_123, and a missing id gives clp_null.
        setLastViewedPage(context, "storefront/en/c/clp_${brazeMapData["category_id"]}")
    }

    @JvmStatic
    fun setHashedEmail(context: Context?, brazeMapData: Map<String, Any?>) {
        // The hashedEmail value is what changeUser receives; a missing key passes "null".
        BrazeHelper.changeUser(context, brazeMapData["hashedEmail"].toString())
    }

    @JvmStatic
    fun setLastViewedPage(context: Context?, lastViewedPage: String) {
        BrazeHelper.setCustomStringAttribute(context, "last_viewed_page", lastViewedPage)
    }

    @JvmStatic
    fun trackOnboardingTrigger(context: Context?) {
        BrazeHelper.logCustomEvent(context, "onboarding_trigger")
    }

    @JvmStatic
    fun setOrderCount(context: Context?, orderCount: Int?) {
        // Passes orderCount unchanged to incrementCustomAttribute; a null count is handed on as
        // is.
        BrazeHelper.incrementCustomAttribute(context, "order_count", orderCount)
    }

    @JvmStatic
    fun trackPlpView(context: Context?, brazeMapData: HashMap<String, Any?>) {
        val props = BrazeProperties()
        // Only one property is set, so BrazePropertyExtensions is called directly instead of
        // inside with(...).
        BrazePropertyExtensions.addStringProperty(props, "plp_id", brazeMapData["plp_id"].toString())
        BrazeHelper.logCustomEventWithProperties(context, "plp_view", props)
        // Unlike the category page, there is no clp_ prefix here: plp_id "abc" gives
        // storefront/en/c/abc.
        setLastViewedPage(context, "storefront/en/c/${brazeMapData["plp_id"]}")
    }

    @JvmStatic
    fun trackPurchase(context: Context?, brazeMapData: HashMap<String, Any?>) {
        val props = BrazeProperties()
        with(BrazePropertyExtensions) {
            addStringProperty(props, "currency", brazeMapData["currency"].toString())
            // The three amounts must be boxed Doubles. A total stored as an Int, such as 100,
            // fails the cast.
            addDoubleProperty(props, "total_value", brazeMapData["total_value"] as Double)
            addDoubleProperty(props, "tax", brazeMapData["tax"] as Double)
            addDoubleProperty(props, "shipping", brazeMapData["shipping"] as Double)
            addStringProperty(props, "transaction_id", brazeMapData["transaction_id"].toString())
            addStringProperty(props, "payment_method", brazeMapData["payment_method"].toString())
            addStringProperty(props, "promo_code", brazeMapData["promo_code"].toString())
            addStringProperty(props, "order_type", brazeMapData["order_type"].toString())
            addStringProperty(props, "promo_type", brazeMapData["promo_type"].toString())
        }
        BrazeHelper.logCustomEventWithProperties(context, "purchase_complete", props)
    }

    @JvmStatic
    fun trackSearch(context: Context?, brazeMapData: HashMap<String, Any?>) {
        val props = BrazeProperties()
        with(BrazePropertyExtensions) {
            addStringProperty(props, "search_term", brazeMapData["search_term"].toString())
            addStringProperty(props, "search_type", brazeMapData["search_type"].toString())
            addBooleanProperty(props, "successful", brazeMapData["successful"] as Boolean)
        }
        BrazeHelper.logCustomEventWithProperties(context, "search", props)
        // The search term is inserted without encoding, so "red shoes" yields
        // storefront/en/v4/search?keyword=red shoes.
        setLastViewedPage(context, "storefront/en/v4/search?keyword=${brazeMapData["search_term"]}")
    }

    @JvmStatic
    fun updateAreaCode(context: Context?, areaCode: String) {
        // The area code and the coordinates are kept mutually exclusive: a usable area code
        // removes latitude and longitude, and updateLocation does the reverse. A value that
        // AnalyticsUtils.isBlankOrNull flags leaves all three attributes as they were.
        if (!AnalyticsUtils.isBlankOrNull(areaCode, true)) {
            BrazeHelper.setCustomStringAttribute(context, "area_code", areaCode)
            BrazeHelper.unsetCustomAttribute(context, "latitude")
            BrazeHelper.unsetCustomAttribute(context, "longitude")
        }
    }

    @JvmStatic
    fun updateLocation(context: Context?, latitude: String, longitude: String) {
        // Both coordinates must pass the check. If either fails, nothing changes, so a half-given
        // location never replaces an area code.
        if (!AnalyticsUtils.isBlankOrNull(latitude, true) && !AnalyticsUtils.isBlankOrNull(longitude, true)) {
            BrazeHelper.setCustomStringAttribute(context, "latitude", latitude)
            BrazeHelper.setCustomStringAttribute(context, "longitude", longitude)
            BrazeHelper.unsetCustomAttribute(context, "area_code")
        }
    }

    @JvmStatic
    fun trackBooleanEvent(context: Context?, eventName: String, value: Boolean) {
        // Despite the method name, this sets a custom boolean attribute called eventName instead
        // of logging an event.
        BrazeHelper.setCustomBooleanAttribute(context, eventName, value)
    }

    @JvmStatic
    fun setAppLocale(context: Context?, brazeMapData: Map<String, Any?>) {
        // The map keys selectedCountry and languageCode are stored under the attribute names
        // app_country and app_language.
        BrazeHelper.setCustomStringAttribute(context, "app_country", brazeMapData["selectedCountry"].toString())
        BrazeHelper.setCustomStringAttribute(context, "app_language", brazeMapData["languageCode"].toString())
    }

    fun trackSignUp(
        context: Context?,
        brazeMapData: Map<String, Any?>,
        isExistingUser: Boolean
    ) {
        // Runs first, so changeUser receives the hashed email before any profile field is written
        // and the setters below run after that call.
        setHashedEmail(context, brazeMapData)
        BrazeHelper.setFirstName(context, brazeMapData["firstName"].toString())
        BrazeHelper.setLastName(context, brazeMapData["lastName"].toString())
        UserProfileFormatter.parseDateOfBirth(brazeMapData["birthday"].toString(), brazeMapData["dateFormat"].toString())?.let {
            BrazeHelper.setDateOfBirth(context, it.third, it.second, it.first)
        }
        BrazeHelper.setGender(context, UserProfileFormatter.genderFromTitle(brazeMapData["title"].toString()))
        BrazeHelper.setPhoneNumber(context, brazeMapData["phoneNumber"].toString())
        BrazeHelper.setEmail(context, brazeMapData["email"].toString())
        // Profile fields are written for every caller, but sign_up is logged only when
        // isExistingUser is false.
        if (!isExistingUser) {
            BrazeHelper.logCustomEvent(context, "sign_up")
        }
    }

    fun trackLoginStatus(context: Context?, brazeMapData: Map<String, Any?>) {
        // login_status must hold a real Boolean; a null or a string such as "true" makes the cast
        // throw.
        BrazeHelper.setCustomBooleanAttribute(context, "login_status", brazeMapData["login_status"] as Boolean)
    }

    fun trackProductView(
        context: Context?,
        brazeMapData: HashMap<String, Any?>,
        includeOfferDetails: Boolean
    ) {
        // Sends the same keys as trackAddToCart, with the same casts on price and quantity and the
        // same optional offer block, but under the pdp_view event.
        val props = BrazeProperties()
        with(BrazePropertyExtensions) {
            addStringProperty(props, "item_name", brazeMapData["item_name"].toString())
            addStringProperty(props, "item_id", brazeMapData["item_id"].toString())
            addStringProperty(props, "item_brand", brazeMapData["item_brand"].toString())
            addStringProperty(props, "item_category", brazeMapData["item_category"].toString())
            addStringProperty(props, "currency", brazeMapData["currency"].toString())
            addDoubleProperty(props, "price", brazeMapData["price"] as Double)
            addIntProperty(props, "quantity", brazeMapData["quantity"] as Int)
            addStringProperty(props, "quantity_type", brazeMapData["quantity_type"].toString())
            addStringProperty(props, "offer_type", brazeMapData["offer_type"].toString())

            if (includeOfferDetails) {
                addStringProperty(props, "shop", brazeMapData["shop"].toString())
                addStringProperty(props, "offer_id", brazeMapData["offer_id"].toString())
                addBooleanProperty(props, "isMainOffer", brazeMapData["isMainOffer"] as Boolean)
                addBooleanProperty(props, "isFBC", brazeMapData["isFBC"] as Boolean)
                addStringProperty(props, "deliverySolution", brazeMapData["deliverySolution"].toString())
                addStringProperty(props, "deliveryPromises", brazeMapData["deliveryPromises"].toString())
            }
        }
        BrazeHelper.logCustomEventWithProperties(context, "pdp_view", props)
        // For item_id "42" this records storefront/en/p/42.
        setLastViewedPage(context, "storefront/en/p/${brazeMapData["item_id"]}")
    }
}
