/*
 * Turns app events (purchases, searches, product and category views, sign-ups, login state and
 * locale) into string-keyed maps and passes each one to a matching method on the Braze logger.
 * Every method that builds a payload first replaces the shared eventData field with a new HashMap,
 * fills it, then hands it to the logger. So no call depends on an earlier one, and a payload never
 * carries keys from a previous event. The three product methods share one shape: item fields, then
 * offer type, then a block of offer fields that is added only when the product is an offer.
 */
package wf

import android.content.Context
import app.braze.BrazeEventTracker as BrazeEventLogger
import com.jalladex.carrefouruae.R
import com.jalladex.carrefouruae.api.model.placeorder.PlaceOrderData
import com.jalladex.carrefouruae.feature.pdp.domain.contract.OfferContract
import com.jalladex.carrefouruae.feature.pdp.domain.contract.ProductContract
import com.jalladex.carrefouruae.feature.pdp.domain.model.Offer
import com.jalladex.carrefouruae.feature.pdp.domain.model.ProductServiceResponse
import com.jalladex.carrefouruae.feature.pdp.domain.utils.PdpUtils
import com.jalladex.carrefouruae.personlization.model.singleSourceProduct.SingleSourceProduct
import com.jalladex.persistence.data.product.contract.CommonProductContract
import com.jalladex.persistence.data.product.contract.MainOfferContract
import com.jalladex.persistence.data.product.contract.SingleSourceContract
import com.cysanex.base.utils.AndroidUtils
import com.cysanex.base.utils.BaseSharedPreferences
import com.cysanex.base.utils.StringUtils
import com.teldatec.identity.data.models.register.RegisterV3Response
import app.impression.getContextString
import app.contentcards.AnalyticsTracker
import app.analytics8.AnalyticsUtils

class BrazeEventTracker : AnalyticsTracker {
    /**
     * Holds the payload being built. It is lateinit, so only methods that assign it first may read
     * it. trackEvent and updateUserAttributes never touch it.
     */
    private lateinit var eventData : HashMap<String, Any?>
    /**
     * Returns "market_place" for every input, SingleSourceProduct or not. Callers decide whether
     * to use it or fall back to an empty string.
     */
    private fun resolveOfferType(commonSourceProduct: CommonProductContract?): String {
        if (commonSourceProduct is SingleSourceProduct) {
            // Express and bulk products are read but share the same offer type
            commonSourceProduct.isExpress
            commonSourceProduct.isBulk
        }
        return "market_place"
    }
    /**
     * Builds a new HashMap from the caller's map because the logger expects nullable values. The
     * caller's map is passed on as a profile update, not as an event.
     */
    override fun trackEvent(context: Context, map: HashMap<String, Any>) {
       BrazeEventLogger.updateProfile(context, HashMap<String, Any?>(map))
    }

    /**
     * Sends only the hashed email it is given. No hashing happens here.
     */
    override fun trackScreenView(context: Context, hashedEmail: String) {
        eventData = HashMap()
        eventData["hashedEmail"] = hashedEmail
        BrazeEventLogger.setHashedEmail(context, eventData)
    }

    /**
     * Every payload method reassigns eventData the same way, so each map starts empty.
     */
    override fun trackPurchase(context: Context,data: PlaceOrderData, promoCode:String, orderType:String) {
        eventData = HashMap()
         // Total, tax, delivery cost and order number must all be non-null, or no purchase is
         // logged at all. This means the fallback to 0.0 below only matters if the total's value
         // itself is null.
         if (data?.totalPriceInclTax != null &&
            data.totalTax != null &&
            data.deliveryCost != null &&
            data.orderNumber != null) {
            eventData["currency"] =  StringUtils.getNonNullString(data.totalPriceInclTax?.currency)
            eventData["total_value"] = data.totalPriceInclTax?.value ?: 0.0
            eventData["tax"] = data.totalTax?.value
            eventData["shipping"] = data.deliveryCost?.value
            eventData["transaction_id"] = StringUtils.getNonNullString(data.orderNumber)
            eventData["payment_method"] = StringUtils.getNonNullString(data.paymentMode)
            eventData["promo_code"] = promoCode
            eventData["order_type"] = orderType
             // Matching ignores case. For example, "promo10" gives "referral" and "SAVE5" gives an
             // empty string.
             eventData["promo_type"] = if(promoCode.startsWith("PROMO", true))"referral" else ""
            BrazeEventLogger.trackPurchase(context, eventData)
        }
    }

    /**
     * Despite the name, this sends the stored user profile from shared preferences as a profile
     * update, not a cart event.
     */
    override fun trackAddToCart(context: Context, baseSharedPreferences: BaseSharedPreferences) {
        eventData = HashMap()
        eventData["firstName"] = baseSharedPreferences.getFirstName()
            eventData["lastName"] = baseSharedPreferences.getLastName()
            eventData["phoneNumber"] = baseSharedPreferences.getPhoneNumber()
            eventData["email"] = baseSharedPreferences.getEmail()
            eventData["birthday"] = baseSharedPreferences.getBirthday()
            // Tells the logger how to parse the birthday string. This pattern differs from the
            // plain date pattern used in trackRegistration.
            eventData["dateFormat"] = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"
            eventData["title"] =  StringUtils.getNonNullString(baseSharedPreferences.getTitle())
        BrazeEventLogger.updateProfile(context, eventData)
    }

    /**
     * Registration sign-up: the hashed email is the md5Base64 of the username, and the final false
     * marks it as a non-social sign-up.
     */
    override fun trackRegistration(context: Context, registerV3Response: RegisterV3Response, birthDate: String) {
        eventData = HashMap()
        eventData["hashedEmail"] = AndroidUtils.md5Base64(registerV3Response.username)
        eventData["firstName"] = registerV3Response.firstName
        eventData["lastName"] = registerV3Response.lastName
        eventData["phoneNumber"] = registerV3Response.mobileNumber
        eventData["email"] = registerV3Response.username
        eventData["birthday"] = birthDate
        // The birthDate argument is expected in date-only form, unlike the timestamp pattern used
        // with stored preferences.
        eventData["dateFormat"] = "yyyy-MM-dd"
        eventData["title"] = StringUtils.getNonNullString(registerV3Response.title)
        BrazeEventLogger.trackSignUp(context, eventData, false)
    }

    /**
     * Search event; successful is stored as a Boolean, not a string.
     */
    override fun trackAction(context: Context, searchTerm: String, searchType: String, successful: Boolean) {
        eventData = HashMap()
            eventData["search_term"] = searchTerm.toString()
            eventData["search_type"] = searchType.toString()
            eventData["successful"] = successful
            BrazeEventLogger.trackSearch(context, eventData)
    }

    override fun trackPageView(context: Context, plpId: String) {
        eventData = HashMap()
        eventData["plp_id"] = plpId.toString()
            BrazeEventLogger.trackPlpView(context, eventData)
    }

    /**
     * Product detail view payload; quantity is always 1 and the name has HTML applied and
     * flattened to a plain string.
     */
    override fun trackProductView(context: Context, productContract: ProductContract) {
        eventData = HashMap()
            eventData["item_name"] =
                PdpUtils.applyHtmlText(StringUtils.getNonNullString(productContract.name)).toString()
            eventData["item_id"] = StringUtils.getNonNullString(productContract.productCode)
            eventData["item_brand"] = StringUtils.getNonNullString(productContract.brandName)
            eventData["item_category"] = StringUtils.getNonNullString(productContract.productType)
            eventData["currency"] = productContract.price.currency
            eventData["price"] = productContract.price.value
        eventData["quantity_type"] = productContract.quantityType
            eventData["quantity"] = 1
        // The offer type is "market_place" only for a non-empty offer ID that does not start with
        // "offer_carrefour_". For example, "offer_carrefour_42", null or "" all give an empty
        // string.
        val offerId = productContract.getOfferId()

        if (!offerId.isNullOrEmpty() && !offerId.startsWith("offer_carrefour_")) {
            eventData["offer_type"] = resolveOfferType(productContract)
        } else {
            eventData["offer_type"] = ""
        }

        // Shop, offer, FBC and delivery keys exist only for offers, so non-offer payloads lack
        // them entirely rather than holding empty values.
        if (productContract.isOffer()) {
            // The shop name falls back to an empty string when either the main offer or its shop
            // name is null.
            eventData["shop"] =
                if (productContract.getMainOffer() != null && productContract.getMainOffer().shopName != null) productContract.getMainOffer().shopName
                else""
            eventData["offer_id"] = StringUtils.getNonNullString(productContract.getOfferId())
            eventData["isMainOffer"] = true
            // A missing main offer or a null FBC flag both give false.
            eventData["isFBC"] =if (productContract.getMainOffer() != null && productContract.getMainOffer().getisFbc() != null) productContract.getMainOffer().getisFbc()
            else false
                // The label is picked in order: "sold and fulfilled" when the main offer is an
                // OfferContract with a non-empty deliveredBy, else "sold by" when the shop name is
                // non-empty, else an empty string. The chosen formatted text is then converted to
                // snake case.
                eventData["deliverySolution"] = AnalyticsUtils.toSnakeCase(if (productContract.getMainOffer() != null) {
                    if (productContract.getMainOffer() is OfferContract && !(productContract.getMainOffer() as OfferContract).deliveredBy.isNullOrEmpty()) {
                        // Case for sold_and_fulfilled
                        String.format(
                            context.getContextString(R.string.sold_and_fullfilled),
                            productContract.getMainOffer().shopName,
                            (productContract.getMainOffer() as OfferContract).deliveredBy
                        )
                    } else if (!productContract.getMainOffer().shopName.isNullOrEmpty()) {
                        // Case for sold_by
                        String.format(
                            context.getContextString(R.string.soldby),
                            productContract.getMainOffer().shopName
                        )
                    } else ""
                } else ""
                )
                eventData["deliveryPromises"] = productContract.deliveryTimeDescription

        }
            // The isOffer flag is passed separately so the logger can treat offer and non-offer
            // views apart.
            BrazeEventLogger.trackProductView(context, eventData, productContract.isOffer())

    }

    /**
     * Add-to-cart payload for a common product. Shop name and FBC come from the separate contract
     * argument, while the delivery label comes from the product's own mainOffer, so the two
     * sources can disagree.
     */
    fun trackCommonProduct(
        context: Context,
        commonSourceProduct: CommonProductContract,
        contract: MainOfferContract?,
        isMainOffer: Boolean
    )
    {
        eventData = HashMap()
        eventData["item_name"] = commonSourceProduct.name
        eventData["item_id"] =
            StringUtils.getNonNullString(commonSourceProduct.getProductIdForAnalytics())
        eventData["item_brand"] =
            StringUtils.getNonNullString(commonSourceProduct.brandName)
            eventData["quantity"] = 1
        eventData["item_category"] =
            StringUtils.getNonNullString(commonSourceProduct.productType)
        eventData["quantity_type"] = commonSourceProduct.quantityType
        // A null price yields an empty currency and a 0.0 price instead of omitting the keys.
        eventData["currency"] =
            commonSourceProduct.price?.currency ?: ""
        eventData["price"] =
            commonSourceProduct.price?.value ?: 0.0
        val offerId = commonSourceProduct.getOfferId()

        if (!offerId.isNullOrEmpty() && !offerId.startsWith("offer_carrefour_")) {
            eventData["offer_type"] = resolveOfferType(commonSourceProduct)
        } else {
            eventData["offer_type"] = ""
        }
        if (commonSourceProduct.isOffer()) {
            eventData["shop"] =
                StringUtils.getNonNullString(contract?.shopName)
                eventData["offer_id"] =
                    StringUtils.getNonNullString(commonSourceProduct.offerId)
                eventData["isMainOffer"] = true
                eventData["isFBC"] =
                    contract?.getisFbc() ?: false

                eventData["deliverySolution"] =
                     AnalyticsUtils.toSnakeCase(if (commonSourceProduct.mainOffer != null) {
                            // Same label order as in trackProductView, but the typed check here is
                            // against Offer, not OfferContract.
                            if (commonSourceProduct.mainOffer is Offer && !(commonSourceProduct.mainOffer as Offer).deliveredBy.isNullOrEmpty()) {
                                // Case for sold_and_fulfilled
                                String.format(
                                    context.getContextString(R.string.sold_and_fullfilled),
                                    commonSourceProduct.mainOffer.shopName,
                                    (commonSourceProduct.mainOffer as Offer).deliveredBy
                                )
                            } else if (!commonSourceProduct.mainOffer?.shopName.isNullOrEmpty()) {
                                // Case for sold_by
                                String.format(
                                    context.getContextString(R.string.soldby),
                                    commonSourceProduct.mainOffer.shopName
                                )
                            } else ""
                        } else ""
                    )

                // Only a ProductServiceResponse carries a delivery time description here; any
                // other product type sends an empty string.
                eventData["deliveryPromises"] =
                    if (commonSourceProduct is ProductServiceResponse) {
                        StringUtils.getNonNullString(commonSourceProduct.deliveryTimeDescription)
                    } else ""
        }
        // Sent to the logger's add-to-cart method, with the offer flag deciding how it is handled.
        BrazeEventLogger.trackAddToCart(context, eventData, commonSourceProduct.isOffer())
    }

     /**
      * Add-to-cart payload for a single-source product.
      */
     fun trackSingleSourceProduct(
        context: Context,
        singleSourceContract: SingleSourceContract
    ) {
        eventData = HashMap()
        eventData["item_name"] = singleSourceContract.name
        eventData["item_id"] =
            StringUtils.getNonNullString(singleSourceContract.productIdForAnalytics)
        eventData["item_brand"] =
            StringUtils.getNonNullString(singleSourceContract.brandName)
            eventData["quantity"] = 1
        eventData["item_category"] =
            StringUtils.getNonNullString(singleSourceContract.productType)
            eventData["quantity_type"] = singleSourceContract.quantityType
        eventData["currency"] =
            singleSourceContract.price?.currency ?: ""
        eventData["price"] =
            singleSourceContract.price?.value ?: 0.0
        // Set to "market_place" here without the offer-ID prefix check used by the other two
        // product methods.
        eventData["offer_type"] = "market_place"
        if (singleSourceContract.isOffer()) {
            eventData["shop"] =
                StringUtils.getNonNullString(singleSourceContract.mainOffer?.shopName)
                eventData["offer_id"] =
                    StringUtils.getNonNullString(singleSourceContract.offerId)
                eventData["isMainOffer"] = true
                eventData["isFBC"] =
                    singleSourceContract.mainOffer?.getisFbc() ?: false
               // The raw shipping information is sent as is, without the snake-case conversion
               // applied in the other product methods.
               eventData["deliverySolution"] =
                    singleSourceContract.mainOffer?.shippingInformation ?: ""
               eventData["deliveryPromises"] =
                    StringUtils.getNonNullString(singleSourceContract.deliveryTimeDescription)
        }
        BrazeEventLogger.trackAddToCart(context, eventData, singleSourceContract.isOffer())
    }

    /**
     * Calling toString on a null ID or name stores the literal text "null" rather than skipping
     * the key.
     */
    fun trackCategoryView(context: Context?, categoryId: String?, categoryName: String?) {
        eventData = HashMap()
            eventData["category_id"] = categoryId.toString()
            eventData["category_name"] = categoryName.toString()
            // The view payload goes to trackCategoryInteraction, while trackCategoryClick below
            // sends the same keys to trackCategoryPageView.
            BrazeEventLogger.trackCategoryInteraction(context, eventData)
    }

    fun trackCategoryClick(context: Context?, categoryId: String?, categoryName: String?) {
        eventData = HashMap()
            eventData["category_id"] = categoryId.toString()
            eventData["category_name"] = categoryName.toString()
            BrazeEventLogger.trackCategoryPageView(context, eventData)
    }

    /**
     * The login status is stored as a Boolean under login_status.
     */
    override fun loginStatusEvent(context: Context, loggedIn:Boolean) {
        eventData = HashMap()
        eventData["login_status"] = loggedIn

        BrazeEventLogger.trackLoginStatus(context, eventData)
    }

    /**
     * Social-login sign-up: every stored field is wrapped to non-null before use. The hashed email
     * is the md5Base64 of the non-null stored email, and the final true marks the sign-up as
     * social.
     */
    override fun signUpEventSocialLogin(context: Context, baseSharedPreferences: BaseSharedPreferences) {
        eventData = HashMap()
        eventData["hashedEmail"] = AndroidUtils.md5Base64(StringUtils.getNonNullString(baseSharedPreferences.getEmail()))
        eventData["firstName"] = StringUtils.getNonNullString(baseSharedPreferences.getFirstName())
        eventData["lastName"] = StringUtils.getNonNullString(baseSharedPreferences.getLastName())
        eventData["phoneNumber"] = StringUtils.getNonNullString(baseSharedPreferences.getPhoneNumber())
        eventData["email"] = StringUtils.getNonNullString(baseSharedPreferences.getEmail())
        eventData["birthday"] = StringUtils.getNonNullString(baseSharedPreferences.getBirthday())
        eventData["dateFormat"] = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"
        eventData["title"] = StringUtils.getNonNullString(baseSharedPreferences.getTitle())
        BrazeEventLogger.trackSignUp(context, eventData, true)
    }

    /**
     * Same conversion as trackEvent: a new nullable-valued HashMap is built from attributes and
     * sent as a profile update.
     */
    override fun updateUserAttributes(context: Context, attributes: HashMap<String, Any>) {
        BrazeEventLogger.updateProfile(context, HashMap<String, Any?>(attributes))
    }

    /**
     * A null selectedCountry becomes the text "null". languageCode is non-null, so toString leaves
     * it unchanged.
     */
    override fun updateUserInformationEvent(context: Context, selectedCountry: String?, languageCode: String) {
        eventData = HashMap()
            eventData["selectedCountry"] = selectedCountry.toString()
            eventData["languageCode"] = languageCode.toString()
            BrazeEventLogger.setAppLocale(context, eventData)
    }
}
