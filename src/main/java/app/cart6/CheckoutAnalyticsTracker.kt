/*
 * Turns cart, order and payment data into analytics payloads, and is stateless apart from one
 * constant. The send methods build Android Bundles and log them straight to FirebaseAnalytics, or
 * send them through an Adjust event or an AnalyticsEventHandler. The build methods only return
 * AnalyticsEvent objects or maps, which the caller then dispatches. Item-level payloads come from
 * buildItemBundle, usually through buildItemBundles, and both item and event bundles get the
 * shared tracker parameters appended last. The send methods do nothing when the cart or order
 * input is null, and the FirebaseAnalytics methods that take a nullable Context skip logging when
 * it is null.
 */
package app.cart6

import android.content.Context
import android.os.Bundle
import androidx.core.os.bundleOf
import analytics.event.AnalyticsEventHandler
import analytics.event.EventWithItems
import analytics.event.ScreenType
import analytics.AnalyticsTracker as AdjustTracker
import app.analytics3.CartAnalytics
import app.analytics.tracker.AnalyticsTracker
import app.analytics7.AnalyticsEvent
import app.analytics8.buildPairKey
import app.analytics8.gramsLabel
import app.analytics8.toSnakeCase
import app.analytics8.toUpperSnakeCase
import app.base.AppComponentHolder
import app.cart2.ProductContractUtils
import app.country.CountryConfigManager
import app.deeplink.AppUtils
import analytics.AnalyticsTracker as FirebaseInstanceHelper
import app.logging.Logger2
import app.picker.toDoubleOrZero
import app.picker.toIntOrZero
import com.adjust.sdk.AdjustEvent
import com.jalladex.carrefouruae.api.model.placeorder.PlaceOrderData
import com.jalladex.persistence.data.checkout.cart.CartData
import com.jalladex.persistence.data.checkout.cart.entry.CartEntry
import com.jalladex.persistence.data.checkout.product.CartProduct
import com.cysanex.base.utils.AndroidUtils
import com.cysanex.base.utils.BaseSharedPreferences
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.GsonBuilder
import com.teldatec.features.payment.data.model.PaymentErrorModel

/**
 * Tracks analytics events for the checkout and cart flow.
 * Handles purchase, payment failure, cart, and checkout-related events
 * across Firebase Analytics, Adjust, and tracking backends.
 */
object CheckoutAnalyticsTracker {

    /**
     * Written as module_name into almost every event built here. buildDriverTipsEvent and the
     * promotion item bundle leave it out.
     */
    private const val MODULE_NAME = "c4_main"

    // ── Shared / pure helpers ────────────────────────────────────────────────

    /**
     * Builds a variant string from selected product variants.
     * @param cartProduct the product to extract variant info from
     * @return formatted variant string
     */
    private fun buildVariantKey(cartProduct: CartProduct?): String {
        // Stays empty when the product is null, so callers get "" back rather than a partial key.
        var variant = ""
        cartProduct?.let { product ->
            variant = when (product.isExpressProduct) {
                // The express flag always opens the key, so every non-null product yields a string
                // starting with now=true or now=false.
                true -> "${"now=true"}"
                else -> "${"now=false"}"
            }
            // With no selected variants the key just gets a closing marker, e.g. a non-express
            // product gives "now=false_end".
            variant = if (product.selectedVariantInfo.isNullOrEmpty()) {
                variant.plus("_end")
            } else {
                var variantName = variant
                // Each selected variant appends "_<name>_end" in list order. For example, an
                // express product with variants A and B gives "now=true_A_end_B_end", which
                // callers then pass through toSnakeCase.
                product.selectedVariantInfo?.forEach { selectedVariantString ->
                    val name = selectedVariantString.name
                    variantName = variantName.plus("_${name}_end")
                }
                variantName
            }
        }
        return variant
    }

    /**
     * Builds an analytics item Bundle for a single cart entry.
     */
    private fun buildItemBundle(
        entry: CartEntry,
        suffix: String?,
        sharedPreferences: BaseSharedPreferences,
        quantityOverride: Double? = null
    ): Bundle {
        // Produces one GA-style item Bundle per cart line. The same field set is mirrored as a map
        // in reportPurchaseToTracker, so a key added here usually needs adding there too.
        return Bundle().apply {
            // promotion_tag and discount_type deliberately carry the same bundle-deal tag value.
            putString("promotion_tag", entry.getBundleDealTag())
            putString("discount_type", entry.getBundleDealTag())
            putString("is_bundle_deal", entry.isBundleDeal().toString())
            // bundle_deal_applied depends only on whether bundleId is set, independently of
            // isBundleDeal on the line above, so the two flags can differ.
            putString("bundle_deal_applied", (entry.bundleId != null).toString())
            putString("bundle_id", entry.bundleId ?: "")
            // A null product gives an id of the form "null_<suffix>", because string templates
            // render null as the text null.
            putString("item_id", "${entry.product?.productCodeId}_$suffix")
            putString("item_name", AnalyticsTracker.truncateScreenName(entry.product?.mName))
            putString("item_variant", buildVariantKey(entry.product).toSnakeCase())
            putString("item_brand", entry.productTypeBrandKey)
            // Price is the line's basePriceTotal as a double, not the product's mPrice used by
            // sendPurchaseEvent.
            putDouble("price", entry.basePriceTotal)
            putString("item_category", entry.getCategoryNameAtLevel(1))
            putString("item_category2", entry.getCategoryNameAtLevel(2))
            putString("item_category3", entry.getCategoryNameAtLevel(3))
            putString("item_category4", entry.getCategoryNameAtLevel(4))
            putString("item_category5", entry.product?.mProductType.toSnakeCase())
            // Currency comes from the country config default, not from the entry's own price
            // currency.
            putString("currency", CountryConfigManager.getDefaultCurrencyCode())
            // quantityOverride is passed both to getNormalizedQuantity and to
            // getWeightQuantityLabel below, so a caller-supplied quantity shapes both the quantity
            // and the scalable_weights values.
            putDouble("quantity", entry.getNormalizedQuantity(quantityOverride))
            putDouble("discount", entry.discountAmount)
            putString("affiliation", entry.getSeller())
            putString("stock_status", entry.stockStatusKey.toSnakeCase())
            putString("scalable_weights", entry.getWeightQuantityLabel(quantityOverride))
            // Shared parameters are added last with the flag set to true. Bundle.putString
            // replaces existing keys, so a shared key with the same name as an item field
            // overwrites that field.
            AnalyticsTracker
                .buildAnalyticsParams(sharedPreferences, true)
                .forEach { (key, value) -> putString(key, value) }
        }
    }

    /**
     * Builds item Bundles for all shipment entries and seller entries of a cart.
     */
    private fun buildItemBundles(
        cartData: CartData,
        suffix: String?,
        sharedPreferences: BaseSharedPreferences
    ): List<Bundle> {
        // Lines are collected per shipment, with the shipment's direct entries first and then the
        // entries of each seller group. A null shipments list or null entry lists simply
        // contribute nothing, giving an empty list.
        val cartItemsBundles = mutableListOf<Bundle>()
        cartData.shipments?.forEach { cartShipment ->
            cartShipment.entries?.forEach { entry ->
                cartItemsBundles.add(buildItemBundle(entry, suffix, sharedPreferences))
            }
            // Seller-grouped entries are included here, unlike the category scan in
            // reportPurchaseToTracker, which reads only direct shipment entries.
            cartShipment.sellersEntries?.forEach { sellerEntry ->
                sellerEntry.entries?.forEach { entry ->
                    cartItemsBundles.add(buildItemBundle(entry, suffix, sharedPreferences))
                }
            }
        }
        return cartItemsBundles
    }

    /**
     * Appends the shared analytics parameters to a bundle.
     */
    private fun Bundle.appendSharedParams(sharedPreferences: BaseSharedPreferences) {
        // Uses the false flag, unlike the true used for item bundles. Callers run this after
        // bundleOf, so a shared parameter with the same key overwrites the event's own value.
        AnalyticsTracker
            .buildAnalyticsParams(sharedPreferences, false)
            .forEach { (key, value) -> putString(key, value) }
    }

    /**
     * Appends a pipe-separated value if not already present.
     */
    private fun appendPipeValue(current: String, value: String): String {
        // The value is snake-cased before the duplicate check and before it is stored. With
        // current empty the result is the snake value alone, and with current "a|b" and a value
        // whose snake form is "b" the string comes back unchanged.
        val snakeValue = value.toSnakeCase()
        // Duplicates are found by exact match against each pipe-separated value in current, so a
        // value already listed is not appended again.
        return if (current.split("|").contains(snakeValue)) current
        else if (current.isEmpty()) snakeValue
        else "$current|$snakeValue"
    }

    /**
     * Builds substitution flag from the first entry of the cart data.
     */
    private fun buildSubstitutionFlag(cartData: CartData?): String {
        // Only the first entry's isSubstituted is read. An empty entry list or a null cart both
        // give "not_allowed".
        return cartData?.getEntries()?.let { entries ->
            if (entries.isNotEmpty() && entries[0].isSubstituted) "is_allowed" else "not_allowed"
        } ?: "not_allowed"
    }

    /**
     * Builds "<flags>_<productType>". For example, an express, substituted marketplace product of
     * type FOOD gives "EXP,STD,MKP_FOOD", and an express-only one gives "EXP,_FOOD". A null
     * product gives "_null".
     */
    private fun buildProductCategoryKey(cartProduct: CartProduct?) = (cartProduct?.run {
        var substituteStatus = ""
        if (isExpressProduct) {
            substituteStatus += "EXP,"
        }
        if (isSubstituted) {
            substituteStatus += "STD,"
        }
        if (marketplaceProduct) {
            // MKP is appended without a trailing comma, so a comma appears before the underscore
            // only when MKP is absent and an earlier flag is set.
            substituteStatus += "MKP"
        }
        substituteStatus
    } ?: "") + "_${cartProduct?.mProductType}"

    // ── Purchase event ───────────────────────────────────────────────────────

    /**
     * Sends the ecommerce purchase event to Firebase Analytics.
     */
    fun sendPurchaseEvent(
        context: Context?,
        cartData: CartData?,
        placeOrderData: PlaceOrderData?,
        storeId: String?,
        language: String?,
        suffix: String?
    ) {
        // The whole event is skipped when cartData is null. Inside apply, unqualified calls such
        // as getEntries and shipments resolve against the cart.
        cartData?.apply {
            // A null context counts as not Lebanon, so the currency and transaction_value fields
            // added further down are still set. The event itself is not logged, though, because
            // logging also needs the context.
            val isLebanon = context?.let {
                CountryConfigManager.isLebanon(it)
            } ?: false

            // define items array
            val array = arrayListOf<Bundle>()

            // Builds item bundles inline from getEntries rather than through buildItemBundle, so
            // these items carry no shared parameters and use a different brand, category and price
            // scheme.
            getEntries().forEach {
                val bundle = Bundle()
                val skuId = ProductContractUtils.getCartServiceProductId(it.product)

                bundle.putString("item_id", "${it.product?.productCodeId}_$suffix")
                bundle.putString(
                    "item_name",
                    AnalyticsTracker.truncateScreenName(it.product?.mName)
                )
                // item_category and item_category2 both take the same snake-cased category
                // hierarchy.
                bundle.putString("item_category", it.product?.prodCategoriesHierarchy.toSnakeCase())
                bundle.putString("item_variant", buildVariantKey(it.product).toSnakeCase())
                // Brand is "<productType>_<snake brand>", e.g. type FOOD with brand name X becomes
                // "FOOD_" followed by X in snake case. Null parts render as null.
                bundle.putString(
                    "item_brand",
                    "${it.product?.mProductType}_${it.product?.mBrandName.toSnakeCase()}"
                )
                // price is set only when the product has a price value, so the key can be missing
                // from an item.
                it.product?.mPrice?.mValue?.let { value ->
                    bundle.putDouble("price", value)
                }
                bundle.putString("item_category2", it.product?.prodCategoriesHierarchy.toSnakeCase())
                bundle.putString("item_category5", buildProductCategoryKey(it.product).toSnakeCase())
                bundle.putString("currency", CountryConfigManager.getDefaultCurrencyCode())
                // The raw entry quantity is used here, with no normalization and no weight
                // handling.
                bundle.putDouble("quantity", (it.quantity))
                // discount is a string form of the base price's discount price, or null when any
                // link in the chain is missing.
                val basePrice = it.basePrice?.mDiscountPrice?.mValue?.toString()
                bundle.putString("discount", basePrice)

                // use the cart service product id when the main offer has a code, else the default affiliation
                if (it.product?.mMainOffer != null) {
                    if (!it.product?.mMainOffer?.code.isNullOrEmpty()) {
                        bundle.putString("affiliation", skuId)
                    } else {
                        bundle.putString("affiliation", "Acme")
                    }
                } else bundle.putString("affiliation", "Acme")

                array.add(bundle)
            }


            // These hold the GA strings for each shipment kind. Each one stays empty when no
            // shipment has a type.
            var shipmentsMkt = ""
            var shipmentsCNC = ""
            var shipmentsFlagCNC = ""
            var shipmentStdFood = ""
            var shipmentStdNonFood = ""

            // Every shipment with a non-null type rewrites all four strings, so the values left at
            // the end come from the last typed shipment. Shipments with a null type are ignored.
            cartData.shipments?.forEach {
                if (it.shipmentType != null) {
                    // For a marketplace shipment the mode's delivery cost, when present, replaces
                    // the fee from the first marketPlaceDeliveryCosts item, because it is assigned
                    // second.
                    when (it.shipmentType) {
                        "MARKETPLACE" -> {
                            // fetch delivery fee if mkt shipment
                            it.marketPlaceDeliveryCosts?.firstOrNull()?.let { marketPlaceDeliveryCost ->
                                shipmentsMkt =
                                    "true|delivery_fee=${marketPlaceDeliveryCost.deliveryCost?.value}"
                            }
                            it.deliveryMode?.deliveryCost?.let { deliveryCost ->
                                shipmentsMkt = "true|delivery_fee=${deliveryCost.value}"
                            }
                        }
                        else -> shipmentsMkt = "false"
                    }

                    // shipmentsCNC becomes the bundle key and shipmentsFlagCNC its value, so a CNC
                    // shipment yields the key "shipments_cnc|delivery_fee=0" mapped to "true".
                    when (it.shipmentType) {
                        "CNC" -> {
                            shipmentsFlagCNC = "true"
                            shipmentsCNC = "shipments_cnc|delivery_fee=0"
                        }
                        else -> {
                            shipmentsFlagCNC = "false"
                            shipmentsCNC = "shipments_cnc"
                        }
                    }
                    // A missing standardFee renders as "delivery_fee=null" in the string.
                    when (it.shipmentType) {
                        "STANDARD_FOOD" -> {
                            shipmentStdFood = "true|delivery_fee=${it.standardFee?.value}"
                        }
                        else -> shipmentStdFood = "false"
                    }
                    when (it.shipmentType) {
                        "STANDARD_NONFOOD" -> {
                            shipmentStdNonFood =
                                "true|delivery_fee=${it.standardFee?.value}"
                        }
                        else -> shipmentStdNonFood = "false"
                    }
                }
            }

            // fetch shipment count
            val shipmentsCount: String = shipments?.size.toString()

            // check if shipment is express or not
            val shipmentsExpress =
                if (cartData.expressFee != null && cartData.expressFee!!.value > 0.0) {
                    "true" + cartData.expressFee?.value
                } else {
                    "false"
                }

            // shipments_express is "true" followed directly by the express fee, e.g. a fee of 5.0
            // gives "true5.0", and a null shipments list makes shipments_count "null". The CNC
            // pair uses a computed key, as set in the loop above.
            val bundle = bundleOf(
                "items" to array,
                "shipments_express" to shipmentsExpress,
                "shipments_count" to shipmentsCount,
                "shipments_mkt" to shipmentsMkt,
                shipmentsCNC to shipmentsFlagCNC,
                "shipments_std_food" to shipmentStdFood,
                "module_name" to MODULE_NAME,
                "shipments_std_nonfood" to shipmentStdNonFood,
                "screen_type" to "order_confirmation",
                "cart_id" to cartData.getCartId(),
                "market" to storeId,
                "ga4" to "true",
                "coupon_code" to placeOrderData?.loyaltyVouchers?.firstOrNull()?.voucherCode,
                "transaction_id" to placeOrderData?.orderNumber,
                "payment_selected" to (placeOrderData?.paymentMode ?: ""),
                "substitution" to buildSubstitutionFlag(cartData),
                "event_label" to cartData.getCartId(),
                "event_action" to "ecommerce_purchase",
                "language" to language
            )

            // Only non-Lebanon markets get currency and transaction_value. transaction_value is
            // the order's total price as a string, or null when it is missing.
            if (isLebanon.not()) {
                bundle.putString("currency", CountryConfigManager.getDefaultCurrencyCode())
                bundle.putString("transaction_value", placeOrderData?.totalPrice?.mValue?.toString())
            }
            Logger2.info("GA before transform ::Event{name='ecommerce_purchase', params=$bundle}")
            // Logging needs a context, so with a null context the bundle is built and printed but
            // never sent.
            context?.let {
                FirebaseAnalytics.getInstance(it).logEvent("ecommerce_purchase", bundle)
            }
        }
    }

    // ── Payment failed event ─────────────────────────────────────────────────

    /**
     * Tracks the purchase failed event.
     * @param context application context
     * @param paymentType payment mode selected
     * @param paymentErrorModel error object with reference num and error message
     * @param totalOrderPrice grand total
     */
    fun sendPurchaseFailedEvent(
        context: Context?,
        paymentType: String?,
        paymentErrorModel: PaymentErrorModel?,
        totalOrderPrice: Double?
    ) {
        // Preferences come from the app component, not from a parameter, and supply the shared
        // parameters appended below.
        val sharedPreferences = AppComponentHolder.getComponent().baseSharedPreferences()

        // screen_name joins a fixed prefix and the snake-cased error message with a pipe. A null
        // error message leaves only the prefix and the pipe.
        val bundle = bundleOf(
            "screen_type" to "purchase_failed",
            "screen_name" to "purchase_failed|${(paymentErrorModel?.errorMessage ?: "").toSnakeCase()}",
            "ga4" to "true",
            "value" to totalOrderPrice,
            "currency" to CountryConfigManager.getDefaultCurrencyCode(),
            "payment_type" to (paymentType ?: ""),
            "transaction_id" to (paymentErrorModel?.referenceNumber ?: ""),
            "event_category" to "enhanced_ecommerce",
            "event_action" to "purchase_failed",
            "event_label" to "${paymentErrorModel?.referenceNumber ?: ""}_$totalOrderPrice",
            "purchase_failed_reason" to (paymentErrorModel?.errorMessage ?: "").toSnakeCase(),
            "module_name" to MODULE_NAME
        )
        // Appended after bundleOf, so shared keys can overwrite the event's own keys.
        bundle.appendSharedParams(sharedPreferences)

        Logger2.debug("GA before transform ::Event{name='purchase_failed', params=$bundle}")
        context?.let {
            FirebaseAnalytics.getInstance(it).logEvent("purchase_failed", bundle)
        }
    }

    // ── Adjust purchase event ────────────────────────────────────────────────

    /**
     * notify Adjust callback with revenue and item list
     * @param context application context
     * @param placeOrderData order result data
     * @param eventName Adjust event token
     * @param revenue total order amount
     */
    fun sendAdjustPurchaseEvent(
        context: Context,
        placeOrderData: PlaceOrderData?,
        eventName: String,
        revenue: Double?
    ) {
        // Builds one Adjust event: revenue when allowed, then string partner parameters for value,
        // currency, ids and the JSON item lists.
        val gson = GsonBuilder().create()
        val config = CountryConfigManager.getCountryConfig()
        val event =
            AdjustEvent(eventName)

        // set revenue and currency.
        if (!CountryConfigManager.isLebanon(context) && revenue != null && placeOrderData?.totalPrice?.currency != null) {
            // Revenue is attached only outside Lebanon, and only when both the revenue and the
            // order currency are present. The value partner parameter below does not depend on
            // these checks.
            event.setRevenue(
                revenue,
                placeOrderData.totalPrice?.currency
            )
        }

        // Purchase Value.
        revenue?.let {
            // Skipped entirely when revenue is null, so the event then carries no value parameter.
            event.addPartnerParameter("value", it.toString())
        }
        //"currency":
        event.addPartnerParameter("currency", placeOrderData?.totalPrice?.currency.toUpperSnakeCase())
        //"transaction_id"
        event.addPartnerParameter("transaction_id", placeOrderData?.orderNumber.toSnakeCase())
        // Each of the three item list parameters is JSON from a CartAnalytics helper, or null when
        // there is no order data.
        val itemList = if (placeOrderData != null) gson.toJson(
            CartAnalytics.orderProductQuantities(placeOrderData)
        ) else null
        event.addPartnerParameter("fb_content_id_2", itemList)

        // sc_items is serialized with AppUtils.toJson, unlike the Gson instance used for the other
        // two lists.
        event.addPartnerParameter(
            "sc_items",
            if (placeOrderData != null) AppUtils.toJson(
                CartAnalytics.orderProductIds(placeOrderData)
            ) else null
        )

        val tt_offering_id = if (placeOrderData != null) gson.toJson(
            CartAnalytics.orderContentIds(placeOrderData)
        ) else null
        event.addPartnerParameter("tt_contents", tt_offering_id)

        event.addPartnerParameter("fb_content_type", "product")

        // The FirebaseInstanceHelper and AdjustTracker aliases both name
        // analytics.AnalyticsTracker, a different class from the
        // app.analytics.tracker.AnalyticsTracker used for shared parameters.
        val appInstanceId =
            FirebaseInstanceHelper.getInstance(context).appInstanceId
        event.addPartnerParameter("app_instance_id", appInstanceId)

        // The stored email is passed through AndroidUtils.md5Base64 before it is attached.
        val hashed_email =
            AndroidUtils.md5Base64(AppComponentHolder.getComponent().baseSharedPreferences().email)
        event.addPartnerParameter(
            "hashed_email",
            hashed_email
        )
        event.addPartnerParameter("hostname", "adjust.acme.example")
        // A null country config makes the market value come from toSnakeCase on null.
        event.addPartnerParameter("market", config?.storeId.toSnakeCase())
        val tracker = AdjustTracker.getInstance(context)
        tracker.trackAdjustEvent(event)
    }

    // ── View cart / Promotion view ───────────────────────────────────────────

    /**
     * Sends the view cart event.
     * @param cartResult raw cart response
     */
    fun sendViewCartEvent(
        context: Context?,
        cartResult: CartData?,
        storeId: String?,
        language: String?,
        suffix: String?,
        sharedPreferences: BaseSharedPreferences
    ) {
        // No event is built when the cart is null.
        cartResult?.let {
            // Each flag is "true" only for a positive subtotal, and a null subtotal counts as 0.0.
            // For example, a food subtotal of 12.5 gives "true" and a null one gives "false".
            val cartFood = if ((it.subtotalFood?.value ?: 0.0) > 0.0) "true" else "false"
            val cartNonFood =
                if ((it.subtotalNonFood?.value ?: 0.0) > 0.0) "true" else "false"
            val cartMkt =
                if ((it.subTotalMarketPlace?.value ?: 0.0) > 0.0) "true" else "false"
            // Items come from buildItemBundles, so seller-grouped entries are included and each
            // item carries shared parameters.
            val cartItemsBundles = buildItemBundles(it, suffix, sharedPreferences)
            val bundle = bundleOf(
                "items" to cartItemsBundles,
                "currency" to CountryConfigManager.getDefaultCurrencyCode(),
                "value" to it.subTotal?.value,
                "screen_name" to "cart",
                "screen_type" to "cart",
                "ga4" to "true",
                "cart_id" to it.getCartId(),
                "market" to storeId,
                "cart_food" to cartFood,
                "cart_nonfood" to cartNonFood,
                "cart_mkt" to cartMkt,
                "substitution" to buildSubstitutionFlag(it),
                "module_name" to MODULE_NAME,
                "event_label" to it.getCartId(),
                "event_action" to "view_cart",
                "language" to language,
                "event_category" to "enhanced_ecommerce"
            )
            // Appended after bundleOf, so shared parameters win on key clashes.
            bundle.appendSharedParams(sharedPreferences)
            Logger2.debug("GA before transform ::Event{name='view_cart', params=$bundle}")
            // The inner it shadows the cart and refers to the context.
            context?.let {
                FirebaseAnalytics.getInstance(it).logEvent("view_cart", bundle)
            }
        }
    }

    /**
     * Logs view_promotion with a single promotion item built from the banner's code, name and
     * position.
     */
    fun sendPromotionViewEvent(
        context: Context?,
        position: Int,
        bannerCode: String?,
        bannerName: String?,
        screenName: String
    ) {
        val sharedPreferences = AppComponentHolder.getComponent().baseSharedPreferences()

        val promotion = Bundle()
        // The position is written to both index and creative_slot as an Int.
        promotion.putInt("index", position)
        promotion.putString("creative_name", "bin_promotion_banner")
        promotion.putInt("creative_slot", position)
        promotion.putString("promotion_id", bannerCode)
        promotion.putString("promotion_name", bannerName.toSnakeCase())
        // Uses the item-level true flag for the promotion bundle, while the event bundle gets the
        // false flag through appendSharedParams.
        AnalyticsTracker
            .buildAnalyticsParams(sharedPreferences, true)
            .forEach { (key, value) -> promotion.putString(key, value) }

        // The label is "<code>|<position>|<snake name>", e.g. banner B7 at position 2 gives
        // "B7|2|" followed by the snake name. A null code renders as null.
        val bundle = bundleOf(
            "screen_type" to screenName,
            "screen_name" to screenName,
            "module_name" to MODULE_NAME,
            "event_action" to "view_promotion",
            "event_category" to "enhanced_ecommerce",
            "event_label" to "${bannerCode}|$position|${bannerName.toSnakeCase()}",
            "ga4" to "true",
            "items" to arrayListOf(promotion)
        )
        bundle.appendSharedParams(sharedPreferences)

        Logger2.debug("GA before transform ::Event{name='view_promotion', params=$bundle}")
        context?.let {
            FirebaseAnalytics.getInstance(it)
                .logEvent("view_promotion", bundle)
        }
    }

    // ── Tracker API purchase event ───────────────────────────────────────────

    /**
     * Reports the purchase to the tracker API.
     * @param cartResult cart api response
     * @param placeOrderResult place order api response
     */
    fun reportPurchaseToTracker(
        cartResult: CartData?,
        placeOrderResult: PlaceOrderData?,
        suffix: String?,
        preferences: BaseSharedPreferences,
        trackerApi: AnalyticsEventHandler
    ) {
        // The let only renames the handler. Nothing is sent when cartResult is null.
        trackerApi.let { tracker ->
            cartResult?.also { cartData ->
                val items = mutableListOf<MutableMap<String, Any?>>()
                // Items come from getEntries, not from the shipment walk in buildItemBundles.
                cartData.getEntries().forEach { entry: CartEntry ->
                    val currency =
                        entry.totalPrice?.currencyName?.takeIf { it.isNotEmpty() } ?: ""

                    // Mirrors buildItemBundle's fields without shared parameters or a quantity
                    // override. Currency comes from the entry's totalPrice and falls back to ""
                    // rather than to the country default.
                    val analyticsItem = mutableMapOf<String, Any?>(
                        "promotion_tag" to entry.getBundleDealTag(),
                        "discount_type" to entry.getBundleDealTag(),
                        "is_bundle_deal" to entry.isBundleDeal().toString(),
                        "bundle_deal_applied" to (entry.bundleId != null).toString(),
                        "bundle_id" to entry.bundleId.orEmpty(),
                        "item_id" to "${entry.product?.productCodeId}_$suffix",
                        "item_name" to AnalyticsTracker.truncateScreenName(entry.product?.mName),
                        "item_variant" to buildVariantKey(entry.product).toSnakeCase(),
                        "item_brand" to entry.productTypeBrandKey,
                        "price" to entry.basePriceTotal,
                        "item_category" to entry.getCategoryNameAtLevel(1),
                        "item_category2" to entry.getCategoryNameAtLevel(2),
                        "item_category3" to entry.getCategoryNameAtLevel(3),
                        "item_category4" to entry.getCategoryNameAtLevel(4),
                        "item_category5" to entry.product?.mProductType.toSnakeCase(),
                        "currency" to currency,
                        "quantity" to entry.getNormalizedQuantity(),
                        "discount" to entry.discountAmount,
                        "stock_status" to entry.stockStatusKey.toSnakeCase(),
                        "affiliation" to entry.getSeller(),
                        "scalable_weights" to entry.getWeightQuantityLabel()
                    )

                    items.add(analyticsItem)
                }

                // Both strings collect unique pipe-separated values across shipments through
                // appendPipeValue.
                var productCategory = ""
                var deliveryType = ""
                // Only direct shipment entries feed the product category list, so seller-grouped
                // entries are not counted.
                cartData.shipments?.forEach { shipment ->
                    shipment.entries?.forEach { entry ->
                        entry.product?.let { product ->
                            product.mProductType?.takeIf { it.isNotEmpty() }
                                ?.let { productType ->
                                    val value = if (productType.equals(
                                            "NONFOOD",
                                            ignoreCase = true
                                        )
                                    ) "NON_FOOD" else productType
                                    // NONFOOD in any case is renamed NON_FOOD before snake-casing,
                                    // and other types pass through unchanged.
                                    productCategory = appendPipeValue(productCategory, value)
                                }
                        }
                    }
                    // STANDARD_FOOD and STANDARD_NONFOOD both collapse to STANDARD, so the
                    // duplicate check in appendPipeValue records it once even when both appear.
                    shipment.shipmentType?.takeIf { it.isNotEmpty() }
                        ?.let { shipmentType ->
                            val value = if (
                                shipmentType.equals("STANDARD_FOOD", ignoreCase = true) ||
                                shipmentType.equals("STANDARD_NONFOOD", ignoreCase = true)
                            ) "STANDARD" else shipmentType
                            deliveryType = appendPipeValue(deliveryType, value)
                        }
                }
                // Sorting makes the order independent of shipment order, e.g. "x|a" becomes "a|x".
                // An empty string splits into one empty element and stays empty.
                productCategory = productCategory.split("|").sorted().joinToString("|")
                deliveryType = deliveryType.split("|").sorted().joinToString("|")
                // The extra shipment fields come from toShipmentSummary, and a null shipments list
                // contributes none.
                val shipmentInfo = cartData.shipments?.toShipmentSummary() ?: mapOf()
                val data = mutableMapOf<String, Any>(
                    "is_first_purchase" to (cartData.isNewUser?.toString() ?: ""),
                    "event_category" to "enhanced_ecommerce",
                    "event_action" to "purchase",
                    "event_label" to "${placeOrderResult?.orderNumber}_${placeOrderResult?.subTotal?.mValue}",
                    "screen_type" to "order_confirmation",
                    "screen_name" to "order_confirmation",
                    "transaction_id" to (placeOrderResult?.orderNumber ?: ""),
                    "value" to (placeOrderResult?.subTotal?.mValue.toDoubleOrZero()),
                    "currency" to CountryConfigManager.getDefaultCurrencyCode(),
                    "payment_type" to (placeOrderResult?.paymentMode ?: ""),
                    "journey_selection" to (AnalyticsTracker.getItemsTag(preferences.deliveryTypeCategory)
                        ?: ""),
                    "shipments_count" to cartData.shipments?.size.toIntOrZero().toString(),
                    "shipments_category" to productCategory,
                    "shipments_type" to deliveryType,
                    "coupon" to cartData.appliedVouchers.firstOrNull()?.code.orEmpty()
                )
                // putAll runs after the fixed fields, so a summary key with the same name replaces
                // the value set above.
                data.putAll(shipmentInfo)
                // shipping is added last and only when the order has a delivery cost, so it
                // overrides any shipping key from the summary.
                placeOrderResult?.deliveryCost?.also {
                    data["shipping"] = it.mValue
                }
                // The unchecked cast changes only the static type. Generics are erased, so null
                // values in the item maps are still there at runtime.
                tracker.handleEventWithItems(
                    EventWithItems(
                        "purchase",
                        ScreenType.ORDER_CONFIRMATION,
                        @Suppress("UNCHECKED_CAST") (items as List<Map<String, Any>>),
                        data
                    )
                )
            }
        }
    }

    // ── Open screen ──────────────────────────────────────────────────────────

    fun buildOpenScreenEvent(language: String, currency: String, storeId: String, screenType: String): AnalyticsEvent {
        // screen_type and screen_name both take screenType. The map holds only non-null values.
        val params = hashMapOf<String, Any>()
        params["screen_type"] = screenType
        params["screen_name"] = screenType
        params["event_category"] = "user_engagement"
        params["module_name"] = MODULE_NAME
        params["language"] = language
        params["currency"] = currency
        params["market"] = storeId
        return AnalyticsEvent("open_screen", params)
    }

    // ── Add payment info ─────────────────────────────────────────────────────

    fun sendAddPaymentInfoEvent(
        context: Context?,
        cartResult: CartData?,
        suffix: String?
    ) {
        // Preferences are fetched only when a cart is present, then shared with the item builder
        // and with the event's shared parameters.
        cartResult?.let {
            val sharedPreferences = AppComponentHolder.getComponent().baseSharedPreferences()
            val cartItemsBundles = buildItemBundles(it, suffix, sharedPreferences)


            // payment_type and event_label both take the cart's payment mode, or "" when it is
            // missing. coupon can be null.
            val bundle = bundleOf(
                "screen_type" to "checkout",
                "screen_name" to "checkout",
                "ga4" to "true",
                "value" to it.subTotal?.value,
                "currency" to CountryConfigManager.getDefaultCurrencyCode(),
                "coupon" to it.appliedVouchers?.firstOrNull()?.code,
                "payment_type" to (it.paymentMode ?: ""),
                "items" to cartItemsBundles,
                "module_name" to MODULE_NAME,
                "event_label" to (it.paymentMode ?: ""),
                "event_action" to "add_payment_info",
                "event_category" to "enhanced_ecommerce"
            )
            bundle.appendSharedParams(sharedPreferences)

            Logger2.debug("GA before transform ::Event{name='add_payment_info', params=$bundle}")
            context?.let {
                FirebaseAnalytics.getInstance(it)
                    .logEvent("add_payment_info", bundle)
            }
        }
    }

    // ── Checkout CTA ─────────────────────────────────────────────────────────

    fun buildCheckoutCtaEvent(cartId: String, checkoutNowParam: String?, allowGroceryReplacementParam: String?): AnalyticsEvent {
        // Returned as custom_event with action checkout_cta and the cart id as both label and
        // cart_id.
        val map = hashMapOf<String, Any>()
        map["screen_name"] = "cart"
        map["screen_type"] = "cart"
        map["event_category"] = "user_engagement"
        map["event_action"] = "checkout_cta"
        map["event_label"] = cartId
        map["module_name"] = MODULE_NAME
        map["cart_id"] = cartId
        // The optional flags are added only when not null, because the map holds non-null values
        // only.
        if (checkoutNowParam != null) {
            map["checkout_now"] = checkoutNowParam
        }
        if (allowGroceryReplacementParam != null) {
            map["allow_grocery_replacement"] = allowGroceryReplacementParam
        }
        return AnalyticsEvent("custom_event", map)
    }

    // ── Generic item analytics event (FirebaseAnalytics) ─────────────────────

    fun sendItemEvent(
        context: Context,
        eventName: String,
        entry: CartEntry?,
        language: String?,
        index: String? = null
    ) {
        // Only sends when an entry is given. The context is non-null here, so the event is always
        // logged.
        entry?.let {
            // Sold-by-weight lines count as 1.0 here. This value feeds only the scalable_weights
            // label below, not the item bundle's quantity.
            val quantity = if (it.product?.mSoldByWeight == true) 1.0 else it.quantity
            val sharedPreferences = AppComponentHolder.getComponent().baseSharedPreferences()
            // The suffix is the selected country code, and no quantity override is passed to the
            // item builder.
            val bundle = buildItemBundle(it, CountryConfigManager.getSelectedCountry()?.code, sharedPreferences)
            if (index != null) {
                bundle.putString("index", index)
            }
            // List name and list id are the same pair key derived from "cart".
            bundle.putString("item_list_name", "cart".buildPairKey("cart"))
            bundle.putString("item_list_id", "cart".buildPairKey("cart"))

            // The event bundle gets no appendSharedParams call; shared parameters reach it only
            // inside the item bundle.
            val eB = Bundle()
            eB.putString("currency", CountryConfigManager.getDefaultCurrencyCode())
            eB.putParcelableArrayList("items", arrayListOf(bundle))
            eB.putString("screen_type", "cart")
            eB.putString("market", CountryConfigManager.getSelectedCountry()?.storeId.orEmpty())
            eB.putString("ga4", "true")
            eB.putString("stock_status", it.product?.mStock?.stockLevelStatus.orEmpty())
            eB.putString("module_name", MODULE_NAME)
            eB.putString("event_label", "${it.product?.productIdForCartService}_${CountryConfigManager.getSelectedCountry()?.code}")
            eB.putString("event_category", "enhanced_ecommerce")
            eB.putString("event_action", eventName)
            eB.putString("language", language)
            // scalable_weights is set on the event only for sold-by-weight products, with
            // gramsLabel of 1.0 from the line above.
            if (it.product?.mSoldByWeight == true) {
                eB.putString("scalable_weights", gramsLabel(quantity))
            }
            Logger2.debug("GA before transform xxxx ::Event{name='$eventName', params=$eB}")
            FirebaseAnalytics.getInstance(context).logEvent(eventName, eB)
        }
    }

    // ── Custom events ────────────────────────────────────────────────────────

    fun buildNowOnlyEvent(action: String, showNowOnlyView: Boolean): AnalyticsEvent {
        // Emitted as custom_event, with the caller's action.
        val map = hashMapOf<String, Any>()
        map["event_category"] = "user_engagement"
        map["event_action"] = action
        map["module_name"] = MODULE_NAME
        // The label shows whether the now-only view was shown or hidden.
        map["event_label"] = if (showNowOnlyView) "now_only_loaded" else "now_only_hidden"
        return AnalyticsEvent("custom_event", map)
    }

    /**
     * Reports a minimum-threshold cart error under the cart_error category, with the caller's
     * label.
     */
    fun buildMinThresholdEvent(eventLabel: String): AnalyticsEvent {
        val map = hashMapOf<String, Any>()
        map["screen_name"] = "cart"
        map["event_category"] = "cart_error"
        map["event_action"] = "min_threshold"
        map["event_label"] = eventLabel
        map["module_name"] = MODULE_NAME
        return AnalyticsEvent("custom_event", map)
    }

    /**
     * Sends an item event for a changed quantity, and value is passed as the quantity override
     * into the item builder.
     */
    fun sendItemValueEvent(context: Context, eventName: String, entry: CartEntry, value: Double) {
        val sharedPreferences = AppComponentHolder.getComponent().baseSharedPreferences()
        val bundle = buildItemBundle(entry, CountryConfigManager.getSelectedCountry()?.code, sharedPreferences, value)
        val eB = Bundle()
        eB.putString("screen_type", "cart")
        eB.putString("screen_name", "cart")
        eB.putString("ga4", "true")
        // value is the normalized quantity times the line's base price total. For example, if
        // normalization returns 3.0 and basePriceTotal is 4.5, the value is 13.5.
        eB.putDouble("value", entry.getNormalizedQuantity(value) * entry.basePriceTotal)
        eB.putString("currency", CountryConfigManager.getDefaultCurrencyCode())
        eB.putParcelableArrayList("items", arrayListOf(bundle))
        eB.putString("module_name", MODULE_NAME)
        eB.putString("event_label", "${entry.product?.productIdForCartService}_${CountryConfigManager.getSelectedCountry()?.code}")
        eB.putString("event_action", eventName)
        eB.putString("event_category", "enhanced_ecommerce")
        // Here both the item bundle and the event bundle carry shared parameters.
        eB.appendSharedParams(sharedPreferences)
        Logger2.debug("GA before transform ::Event{name='$eventName', params=$eB}")
        FirebaseAnalytics.getInstance(context).logEvent(eventName, eB)
    }

    /**
     * screen_type is included only when the caller supplies it.
     */
    fun buildCustomEngagementEvent(analyticsScreenName: String, action: String, eventLabel: String, screenType: String? = null): AnalyticsEvent {
        val map = hashMapOf<String, Any>()
        map["screen_name"] = analyticsScreenName
        map["event_category"] = "user_engagement"
        map["event_action"] = action
        map["event_label"] = eventLabel
        map["module_name"] = MODULE_NAME
        if (screenType != null) {
            map["screen_type"] = screenType
        }
        return AnalyticsEvent("custom_event", map)
    }

    /**
     * Adds the chosen express delivery slot under express_time_slot.
     */
    fun buildExpressSlotEvent(analyticsScreenName: String, action: String, eventLabel: String, deliverySlot: String): AnalyticsEvent {
        val map = hashMapOf<String, Any>()
        map["screen_name"] = analyticsScreenName
        map["event_category"] = "enhanced_ecommerce"
        map["event_action"] = action
        map["event_label"] = eventLabel
        map["express_time_slot"] = deliverySlot
        map["module_name"] = MODULE_NAME
        return AnalyticsEvent("custom_event", map)
    }

    /**
     * The threshold, grand total and profile values are passed through as the caller's strings.
     */
    fun buildThresholdProfileEvent(analyticsScreenName: String, action: String, eventLabel: String, threshold: String, grandTotal: String, profile: String): AnalyticsEvent {
        val map = hashMapOf<String, Any>()
        map["screen_name"] = analyticsScreenName
        map["event_category"] = "user_engagement"
        map["event_action"] = action
        map["event_label"] = eventLabel
        map["module_name"] = MODULE_NAME
        map["threshold"] = threshold
        map["grandTotal"] = grandTotal
        map["profile"] = profile
        return AnalyticsEvent("custom_event", map)
    }

    /**
     * Returned under the begin_checkout name, with action cart_review distinguishing it. Products
     * go under the data key.
     */
    fun buildCartReviewEvent(cartId: String, productList: List<HashMap<String, Any?>>): AnalyticsEvent {
        val map = hashMapOf<String, Any>()
        map["event_category"] = "enhanced_ecommerce"
        map["event_action"] = "cart_review"
        map["event_label"] = cartId
        map["screen_name"] = "cart"
        map["screen_type"] = "cart"
        map["module_name"] = MODULE_NAME
        map["data"] = productList
        map["currency"] = CountryConfigManager.getDefaultCurrencyCode()
        return AnalyticsEvent("begin_checkout", map)
    }

    /**
     * Builds begin_checkout from the cart, with shared parameters appended after the event fields.
     * Nothing is sent when the cart is null.
     */
    fun sendBeginCheckoutEvent(
        context: Context?,
        cartResult: CartData?,
        cartDataList: String?,
        storeId: String?,
        language: String?,
        suffix: String?,
        shipmentCheckoutType: String
    ) {
        cartResult?.let { cart ->
            val sharedPreferences = AppComponentHolder.getComponent().baseSharedPreferences()
            var shipmentsMkt = ""
            var shipmentsCNC = ""
            var shipmentsFlagCNC = ""
            var shipmentStdFood = ""
            var shipmentStdNonFood = ""
            // Items include seller-grouped entries, through buildItemBundles.
            val cartItemsBundles = buildItemBundles(cart, suffix, sharedPreferences)

            // Unlike sendPurchaseEvent, a non-matching shipment writes "false" only while the
            // string is still empty, so a true value set by an earlier shipment stays. For
            // example, shipments CNC then STANDARD_FOOD keep the CNC flag "true".
            cart.shipments?.forEach {
                if (it.shipmentType != null) {
                    when (it.shipmentType) {
                        "MARKETPLACE" -> {
                            // fetch delivery fee if mkt shipment
                            it.marketPlaceDeliveryCosts?.firstOrNull()?.let { marketPlaceDeliveryCost ->
                                shipmentsMkt =
                                    "true|delivery_fee=${marketPlaceDeliveryCost.deliveryCost?.value}"
                            }
                            // When both are present, the delivery mode cost replaces the first
                            // marketplace cost, because it is assigned second.
                            it.deliveryMode?.deliveryCost?.let { deliveryCost ->
                                shipmentsMkt = "true|delivery_fee=${deliveryCost.value}"
                            }
                        }
                        else -> {
                            if (shipmentsMkt.isEmpty()) shipmentsMkt = "false"
                        }
                    }

                    when (it.shipmentType) {
                        "CNC" -> {
                            shipmentsFlagCNC = "true"
                            shipmentsCNC = "shipments_cnc|delivery_fee=0"
                        }
                        else -> {
                            // The CNC key and its flag change together, so the key is always
                            // "shipments_cnc|delivery_fee=0" paired with true, or "shipments_cnc"
                            // paired with false.
                            if (shipmentsFlagCNC.isEmpty()) {
                                shipmentsFlagCNC = "false"
                                shipmentsCNC = "shipments_cnc"
                            }
                        }
                    }
                    when (it.shipmentType) {
                        "STANDARD_FOOD" -> {
                            shipmentStdFood = "true|delivery_fee=${it.standardFee?.value}"
                        }
                        else -> {
                            if (shipmentStdFood.isEmpty()) shipmentStdFood = "false"
                        }
                    }
                    when (it.shipmentType) {
                        "STANDARD_NONFOOD" -> {
                            shipmentStdNonFood = "true|delivery_fee=${it.standardFee?.value}"
                        }
                        else -> {
                            if (shipmentStdNonFood.isEmpty()) shipmentStdNonFood = "false"
                        }
                    }
                }
            }

            // check if shipment is express or not
            val shipmentsExpress =
                if (cart.expressFee != null && cart.expressFee!!.value > 0.0) {
                    "true" + cart.expressFee?.value
                } else {
                    "false"
                }

            // event_label_2 maps DEFAULT, in any case, to all_shipments and otherwise passes
            // shipmentCheckoutType through, so an empty type stays empty.
            val bundle = bundleOf(
                "items" to cartItemsBundles,
                "value" to cart.subTotal?.value,
                "shipments_express" to shipmentsExpress,
                "shipments_count" to cart.shipments?.size.toString(),
                "shipments_mkt" to shipmentsMkt,
                shipmentsCNC to shipmentsFlagCNC,
                "shipments_std_food" to shipmentStdFood,
                "shipments_std_nonfood" to shipmentStdNonFood,
                "screen_type" to "checkout",
                "screen_name" to "checkout",
                "cart_id" to cart.getCartId(),
                "market" to storeId,
                "ga4" to "true",
                "payment_selected" to cart.paymentMode,
                "substitution" to buildSubstitutionFlag(cart),
                "module_name" to MODULE_NAME,
                "event_label" to cart.getCartId(),
                "event_label_2" to if (shipmentCheckoutType.isNotEmpty() && shipmentCheckoutType.equals(
                        "DEFAULT",
                        true
                    )
                ) "all_shipments" else shipmentCheckoutType,
                "event_label_3" to "checkout_step1",
                "language" to language,
                "currency" to CountryConfigManager.getDefaultCurrencyCode(),
                "event_action" to "begin_checkout",
                "event_category" to "enhanced_ecommerce"
            )
            // Appended after bundleOf, so shared keys replace the event's own keys with the same
            // name.
            bundle.appendSharedParams(sharedPreferences)

            Logger2.debug("GA before transform ::Event{name='begin_checkout', params=$bundle}")
            context?.let {
                FirebaseAnalytics.getInstance(it).logEvent("begin_checkout", bundle)
            }
        }
    }

    // ── Continue shopping / remove / checkout option / payment mode ──────────

    fun buildContinueShoppingEvent(action: String, eventLabel: String, screenName: String, screenType: String): AnalyticsEvent {
        // Marks continue_shopping with the string "1" alongside the caller's labels.
        val map = hashMapOf<String, Any>()
        map["event_category"] = "user_engagement"
        map["event_action"] = action
        map["event_label"] = eventLabel
        map["screen_name"] = screenName
        map["screen_type"] = screenType
        map["module_name"] = MODULE_NAME
        map["continue_shopping"] = "1"
        return AnalyticsEvent("custom_event", map)
    }

    /**
     * screen_name defaults to an empty string when not given.
     */
    fun buildScreenActionEvent(action: String, eventLabel: String, analyticsScreenName: String = ""): AnalyticsEvent {
        val map = hashMapOf<String, Any>()
        map["event_category"] = "user_engagement"
        map["event_action"] = action
        map["event_label"] = eventLabel
        map["screen_name"] = analyticsScreenName
        map["module_name"] = MODULE_NAME
        return AnalyticsEvent("custom_event", map)
    }

    /**
     * Returned under the remove_from_cart name, with the removed products under data.
     */
    fun buildRemoveFromCartEvent(action: String, eventLabel: String, screenType: String, screenName: String, productsList: List<HashMap<String, Any?>>): AnalyticsEvent {
        val map = hashMapOf<String, Any>()
        map["event_category"] = "enhanced_ecommerce"
        map["event_action"] = action
        map["event_label"] = eventLabel
        map["screen_name"] = screenName
        map["screen_type"] = screenType
        map["module_name"] = MODULE_NAME
        map["data"] = productsList
        map["currency"] = CountryConfigManager.getDefaultCurrencyCode()
        return AnalyticsEvent("remove_from_cart", map)
    }

    /**
     * Also emitted as begin_checkout, carrying the step number as an Int and the chosen option.
     */
    fun buildCheckoutOptionEvent(analyticsScreenName: String, action: String, eventLabel: String, option: String, checkoutStep: Int, productList: List<HashMap<String, Any?>>): AnalyticsEvent {
        val map = hashMapOf<String, Any>()
        map["screen_name"] = analyticsScreenName
        map["event_category"] = "enhanced_ecommerce"
        map["event_action"] = action
        map["event_label"] = eventLabel
        map["screen_type"] = "checkout"
        map["module_name"] = MODULE_NAME
        map["checkout_step"] = checkoutStep
        map["checkout_option"] = option
        map["data"] = productList
        map["currency"] = CountryConfigManager.getDefaultCurrencyCode()
        return AnalyticsEvent("begin_checkout", map)
    }

    /**
     * Emitted as begin_checkout too, with the payment mode and step. The product maps here must
     * hold non-null values.
     */
    fun buildPaymentModeEvent(analyticsScreenName: String, action: String, eventLabel: String, paymentMode: String, checkoutStep: Int, productList: List<HashMap<String, Any>>): AnalyticsEvent {
        val map = hashMapOf<String, Any>()
        map["screen_name"] = analyticsScreenName
        map["screen_type"] = "checkout"
        map["event_category"] = "enhanced_ecommerce"
        map["event_action"] = action
        map["event_label"] = eventLabel
        map["checkout_step"] = checkoutStep
        map["payment_mode"] = paymentMode
        map["data"] = productList
        map["module_name"] = MODULE_NAME
        map["currency"] = CountryConfigManager.getDefaultCurrencyCode()
        return AnalyticsEvent("begin_checkout", map)
    }

    /**
     * A minimal custom_event with a category, action, label and module only.
     */
    fun buildUserEngagementEvent(action: String, eventLabel: String): AnalyticsEvent {
        val map = hashMapOf<String, Any>()
        map["event_category"] = "user_engagement"
        map["event_action"] = action
        map["event_label"] = eventLabel
        map["module_name"] = MODULE_NAME
        return AnalyticsEvent("custom_event", map)
    }

    /**
     * The payment retry choice (try another payment or close the sheet) with the language,
     * currency and store it was made in.
     */
    fun buildPaymentRetryEvent(eventLabel: String, language: String, currency: String, storeId: String): AnalyticsEvent {
        // The store goes under store_id here, whereas the open-screen and transaction-failed
        // events use market.
        val map = hashMapOf<String, Any>()
        map["event_category"] = "user_engagement"
        map["event_action"] = "payment_retry"
        map["event_label"] = eventLabel
        map["language"] = language
        map["currency"] = currency
        map["store_id"] = storeId
        map["module_name"] = MODULE_NAME
        return AnalyticsEvent("custom_event", map)
    }

    /**
     * Same shape as buildUserEngagementEvent, but in the enhanced_ecommerce category.
     */
    fun buildEcommerceEvent(action: String, eventLabel: String): AnalyticsEvent {
        val map = hashMapOf<String, Any>()
        map["event_category"] = "enhanced_ecommerce"
        map["event_action"] = action
        map["event_label"] = eventLabel
        map["module_name"] = MODULE_NAME
        return AnalyticsEvent("custom_event", map)
    }

    // ── Transaction failed / checkout success ────────────────────────────────

    fun buildTransactionFailedEvent(
        label: String,
        language: String,
        currency: String,
        storeId: String,
        screenType: String? = null
    ): AnalyticsEvent {
        // screen_type falls back to checkout when screenType is null.
        val params = hashMapOf<String, Any>(
            "event_label" to label,
            "event_action" to "transaction_failed_bottomsheet",
            "screen_type" to (screenType ?: "checkout"),
            "event_category" to "user_engagement",
            "module_name" to MODULE_NAME,
            "language" to language,
            "currency" to currency,
            "market" to storeId
        )
        return AnalyticsEvent("custom_event", params)
    }

    /**
     * Returns the same keys and values as buildCheckoutSuccessEvent as a plain map, for callers
     * that need only the parameters.
     */
    fun buildCheckoutSuccessParams(isAddedSavedCardString: Boolean, ctaClicked: String): Map<String, Any> {
        return mapOf(
            "event_action" to "checkout_details_successfull",
            "event_category" to "user_engagement",
            "event_label" to "place_order_cta_click",
            "screen_name" to "Acme Shopping checkout",
            "screen_type" to "checkout",
            "saved_card" to isAddedSavedCardString.toString(),
            "place_order_cta_click" to ctaClicked,
            "module_name" to MODULE_NAME
        )
    }

    /**
     * saved_card is the Boolean as the string "true" or "false".
     */
    fun buildCheckoutSuccessEvent(isAddedSavedCardString: Boolean, ctaClicked: String): AnalyticsEvent {
        val map = hashMapOf<String, Any>()
        map["event_action"] = "checkout_details_successfull"
        map["event_category"] = "user_engagement"
        map["event_label"] = "place_order_cta_click"
        map["screen_name"] = "Acme Shopping checkout"
        map["screen_type"] = "checkout"
        map["saved_card"] = isAddedSavedCardString.toString()
        map["place_order_cta_click"] = ctaClicked
        map["module_name"] = MODULE_NAME
        return AnalyticsEvent("custom_event", map)
    }

    // ── Driver tips ──────────────────────────────────────────────────────────

    fun buildDriverTipsEvent(label: String, isLoggedInString: String): AnalyticsEvent {
        // Carries ga4 and logged_in_status but no module_name, unlike the other builders here.
        val map = hashMapOf<String, Any>()
        map["event_label"] = label
        map["event_action"] = "Driver_Tips_clicked"
        map["screen_type"] = "checkout"
        map["event_category"] = "user_engagement"
        map["ga4"] = "true"
        map["logged_in_status"] = isLoggedInString
        return AnalyticsEvent("custom_event", map)
    }
}
