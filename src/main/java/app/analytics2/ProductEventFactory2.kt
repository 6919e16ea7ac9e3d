/*
 * Turns a product contract into analytics events for the product details screen. buildBaseParams
 * fills a fresh map with the fields every product event shares, and each public builder adds its
 * own action, label and screen keys before wrapping the map in an AnalyticsEvent. The one
 * exception is buildClickEvent, which builds its small map directly. buildCartEvent also merges in
 * the selected variant qualifiers that buildProductParams collects by walking the variant tree.
 * resolveOrigin stores its value on shared PdpOrigin objects, and originToString reads it back, so
 * the two must run in that order.
 */
package app.analytics2

import android.text.TextUtils
import app.analytics.FirebaseEvents
import app.analytics3.DeliveryHelper
import app.analytics.tracker.AnalyticsTracker
import app.analytics7.AnalyticsEvent
import app.analytics8.AnalyticsUtils
import app.cart2.ProductContractUtils
import com.jalladex.carrefouruae.feature.pdp.domain.contract.OfferContract
import com.jalladex.carrefouruae.feature.pdp.domain.contract.ProductContract
import com.jalladex.carrefouruae.feature.pdp.domain.model.ChildElement
import com.jalladex.carrefouruae.feature.pdp.domain.model.PdpOrigin
import com.jalladex.carrefouruae.feature.pdp.domain.utils.PdpUtils
import com.jalladex.persistence.data.product.contract.MainOfferContract

class ProductEventFactory2
			: ProductEventFactory {
	// Returns a new map on each call, so callers may add or overwrite keys freely; sfCode is
	// written twice, as item_id and as dimension93.
	private fun buildBaseParams(
		contract: ProductContract,
		sfCode: String,
		promotion: String,
		listName: String,
		storeId: String
	): HashMap<String, Any> {
		val params = HashMap<String, Any>()
		params["item_name"] = AnalyticsTracker.truncateScreenName(contract.name)
		params["item_id"] = sfCode
		// The brand is added only when it is both non-null and non-empty; otherwise the key is
		// absent rather than empty.
		contract.brandName?.let { if (it.isNotEmpty()) params["item_brand"] = AnalyticsUtils.convertSnackCase(contract.brandName) }
		// A null product type is converted as an empty string, so item_category is always present.
		val category = AnalyticsUtils.convertSnackCase(if (contract.productType != null) contract.productType else "")
		params["item_category"] = category
		if (contract.productVariants != null && !contract.productVariants.isBlank()) {

			params["item_variant"] = AnalyticsUtils.convertSnackCase(contract.productVariants)
		}
		// dimension16 is written only when buildVariantKey found both a colour and a size.
		val variants = buildVariantKey(contract)
		if (variants.isNotEmpty()) {
			params["dimension16"] = variants
		}
		// The list name gets a "pdp" prefix here; buildCartEvent later replaces it with an
		// empty-prefix version.
		val list = AnalyticsUtils.buildListName("pdp", listName)
		params["list"] = list
		val catHierarchy = contract.productCategoriesHierarchy
		// The hierarchy is split on "/", so "food/dairy/milk" is handed over as three segments
		// together with the map.
		FirebaseEvents.putCategories(catHierarchy.split("/").toTypedArray(), params)
		// A null price leaves the currency as an empty string instead of omitting the key.
		params["currency"] = if (contract.price == null) "" else contract.price.currency
		params["market"] = storeId
		params["dimension14"] = AnalyticsUtils.analyticsParams(contract.stock.stockLevelStatus)
		// This value is set again by the branch below, so the final dimension23 is "true" exactly
		// when promotion is non-empty.
		params["dimension23"] = if (TextUtils.isEmpty(promotion)) "true" else "false"
		params["dimension7"] = AnalyticsUtils.analyticsParams(contract.productType)
		if (!TextUtils.isEmpty(promotion)) {
			params["dimension51"] = promotion
			params["dimension23"] = "true"
		} else {
			params["dimension23"] = "false"
		}
		params["dimension52"] = contract.price.isMarketPlaceValue.toString()
		// The supplier is recorded only when it is non-blank and differs, case-sensitively, from
		// the single supplier name excluded here.
		if (!(contract.supplier == null || contract.supplier.isBlank() || contract.supplier.equals("Carrefour", ignoreCase = false)) ) {
			params["dimension53"] = AnalyticsUtils.analyticsParams(contract.supplier)
		}
		params["dimension54"] = AnalyticsUtils.analyticsParams(contract.offerId)
		params["dimension93"] = sfCode
		// The category hierarchy takes precedence over listName: hierarchy "a/b" gives
		// "category|a/b", while an empty hierarchy with listName "milk" gives "milk", and both
		// empty give "".
		val origin = resolveOrigin(catHierarchy, listName)

		params["dimension103"] =
			origin?.let { return@let originToString(it) } ?: ""

		params["dimension108"] = hasExpressDelivery(contract.mainOffer).toString()

		return params
	}

	//----------------------------------------------------------------------------------------------

	private fun buildVariantKey(contract: ProductContract): String {
		var colour = ""
		var size = ""

		val matrix = contract.variantOptionsMatrix
		if (matrix != null) {
			val childElements = matrix.childElements
			if (childElements != null) {
				val selectedOption =
					childElements
						.filter { it?.selected == true }
						.firstNotNullOfOrNull { it ?: null }
						?: return ""
				val sizeQualifiers =
					selectedOption.variantData?.variantOptionQualifiers
				// Only the first qualifier of the selected option is used; a null first value
				// becomes an empty size.
				if (!sizeQualifiers.isNullOrEmpty()) {
					val value = sizeQualifiers[0]?.value ?: ""
					size = AnalyticsUtils.convertSnackCase(value)
				}

				// the last selected child with a qualifier wins
				selectedOption.childElements?.forEach { child ->
					if (child?.selected == true) {
						val colourQualifiers = child.variantData?.variantOptionQualifiers
						if (!colourQualifiers.isNullOrEmpty()) {
							val value = colourQualifiers[0]?.value ?: ""
							colour = AnalyticsUtils.convertSnackCase(value)
						}
					}
				}

				// Both parts must be present; a colour without a size, or the reverse, yields no
				// key at all.
				if (colour.isNotEmpty() && size.isNotEmpty()) {
					return "${colour}_${size}"
				}
			}
		}

		return ""
	}

	//----------------------------------------------------------------------------------------------

	override fun buildProductParams(currentProduct: ProductContract): HashMap<String, String> {
		val dimentions = HashMap<String, String>()
		val matrix = currentProduct.variantOptionsMatrix
		if (matrix != null) {
			val childElements = matrix.childElements
			if (!childElements.isNullOrEmpty()) {
				childElements.filterNotNull().forEach { options ->
					collectVariantParams(options, dimentions)
				}
			}
		}

		return dimentions
	}

	//----------------------------------------------------------------------------------------------

	override fun buildProductEvent(
		productContract: ProductContract,
		analyticListName: String,
		storeId: String,
		discountValue: String
	): AnalyticsEvent {
		// Despite the variable name this holds the offer code from getSfCode, used both as the
		// item id and as the event label.
		val productCategory = getSfCode(productContract)

		val snakeCase = buildBaseParams(productContract, productCategory, discountValue, analyticListName, storeId)
		snakeCase["event_action"] = "product_click"
		snakeCase["event_category"] = "enhanced_ecommerce"
		snakeCase["event_label"] = productCategory
		snakeCase["screen_name"] = "product_details"
		snakeCase["screen_type"] = "product_details"
		snakeCase["customMetric27"] = productContract.price.formattedCurrency
		// customMetric25 is sent as the string "1" for each click event.
		snakeCase["customMetric25"] = "1"


		return AnalyticsEvent("select_content", snakeCase)
	}

	//----------------------------------------------------------------------------------------------

	override fun buildCartEvent(
		productContract: ProductContract,
		analyticListName: String,
		analyticsScreenName: String,
		loggedIn: Boolean,
		storeId: String,
		discountValue: String,
		screenType: String
	): AnalyticsEvent {
		// Variant params are collected first but merged only after the base params, so on a key
		// clash they win.
		val paramsMapProduct = buildProductParams(
			productContract
		)

		val productCategory = productContract.productId
		val locationNow = DeliveryHelper.getAreaAndCity()

		// productId is forced non-null here, so a product without an id throws before any params
		// are built.
		val params = buildBaseParams(productContract, productCategory!!, discountValue, analyticListName, storeId)
		params["event_category"] = "enhanced_ecommerce"
		params["event_action"] = "product_details"
		params["event_label"] = productCategory
		params["screen_name"] = analyticsScreenName
		params["screen_type"] = screenType
		params["price"] = productContract.price?.value ?: 0.0
		params["quantity"] = productContract.minimumQuantityForWeight

		// The "pdp"-prefixed list from buildBaseParams is replaced with an empty-prefix version.
		val list_name = AnalyticsUtils.buildListName("", analyticListName)
		params["list"] = list_name
		// search_type is tied to a non-empty discountValue, not to any search input.
		if (discountValue.isNotEmpty()) {
			params["search_type"] = analyticsScreenName
		}
		// Takes the name of the first category entry; a null or empty category list gives "".
		params["L2_category"] = productContract.category?.takeIf { it.isNotEmpty() }?.get(0)?.name ?: ""
		if (paramsMapProduct.isNotEmpty()) params.putAll(paramsMapProduct)
		val minimumQuantityForWeight = productContract.minimumQuantityForWeight
		// The quantity is written again with the same value read earlier.
		params["quantity"] = minimumQuantityForWeight

		params["logged_in_status"] = loggedIn
		// An area code is sent whenever at least one location entry exists; a city is sent only
		// when there are exactly two, taken from index 1.
		if (locationNow != null && locationNow.size >= 1) {
			params["delivery_area_code"] = locationNow[0]
		}
		if (locationNow != null && locationNow.size == 2) {
			params["delivery_city"] = locationNow[1]
		}
		params["module_name"] = "c4_main"
		// The event label set above to the product id is replaced here by the numeric price, or
		// 0.0 when the price is null.
		params["event_label"] = productContract.price?.value ?: 0.0

		params["module_name"] = "c4_main"
		// dimension96 is sent only for products sold by weight.
		if (productContract.soldByWeight) {
			val value = AnalyticsUtils.buildDimension96(
				productContract.minimumQuantityForWeight
			)
			params["dimension96"] = value
		}

		// Unlike the other builders, this event uses formattedPrice rather than formattedCurrency.
		params["customMetric27"] = productContract.price.formattedPrice

		params["ga4"] = false
		// These start as the strings "true" or "false"; the branch below may replace them with the
		// Boolean true, so consumers see either type.
		params["faster_delivery"] = productContract.competitiveAttributes?.possibleFasterDelivery?.toString() ?: "false"
		params["lower_price"] = productContract.competitiveAttributes?.possibleCheaperPrice?.toString() ?: "false"
		// 1 and 3 flag the lower price, 2 and 4 the faster delivery
		when (PdpUtils.growthDecisionWhenCheaperAndFaster(
			productContract.competitiveAttributes?.possibleCheaperPrice == true,
			productContract.competitiveAttributes?.possibleFasterDelivery == true
		)) {
			1 -> {
				params["lower_price"] = true
			}
			2 -> {
				params["faster_delivery"] = true
			}
			3 -> {
				params["lower_price"] = true
			}
			4 -> {
				params["faster_delivery"] = true
			}
		}

		// A single-item list; for non-bundle products the tag fields are empty strings and
		// is_bundle_deal is false.
		val item = HashMap<String, Any>()
		item["promotion_tag"] = if (productContract.isBundledProductItem) "bundle_deal" else ""
		item["discount_type"] = if (productContract.isBundledProductItem) "bundle_deal" else ""
		item["is_bundle_deal"] = productContract.isBundledProductItem
		params["items"] = arrayListOf(item)

		return AnalyticsEvent("view_item", params)
	}

	//----------------------------------------------------------------------------------------------

	override fun buildSearchEvent(
		productContract: ProductContract,
		analyticListName: String,
		storeId: String,
		discountValue: String,
		listName: String
	): AnalyticsEvent {

		// analyticListName feeds the base list field, while listName is only appended to the
		// label, e.g. "weekly" gives "product_details|add_to_list|weekly".
		val snakeCase = buildBaseParams(productContract, getSfCode(productContract), discountValue, analyticListName, storeId)
		snakeCase["event_action"] = "add_to_cart_list"
		snakeCase["event_category"] = "enhanced_ecommerce"
		snakeCase["event_label"] = "product_details|add_to_list|$listName"
		snakeCase["screen_name"] = "product_details"
		snakeCase["screen_type"] = "product_details"
		snakeCase["customMetric27"] = productContract.price.formattedCurrency
		snakeCase["customMetric19"] = "1"

		return AnalyticsEvent("add_to_cart_list", snakeCase)
	}

	//----------------------------------------------------------------------------------------------

	override fun buildWishlistEvent(
		productContract: ProductContract,
		analyticListName: String,
		storeId: String,
		discountValue: String
	): AnalyticsEvent {

		// Share event with a fixed label; only customMetric23 distinguishes its counters from the
		// other builders.
		val snakeCase = buildBaseParams(productContract, getSfCode(productContract), discountValue, analyticListName, storeId)
		snakeCase["event_action"] = "add_to_cart_productShare"
		snakeCase["event_category"] = "enhanced_ecommerce"
		snakeCase["event_label"] = "pdp|share|android"
		snakeCase["screen_name"] = "product_details"
		snakeCase["screen_type"] = "product_details"
		snakeCase["customMetric23"] = "1"

		return AnalyticsEvent("add_to_cart_productShare", snakeCase)
	}

	//----------------------------------------------------------------------------------------------

	override fun buildClickEvent(productContract: ProductContract, screenName: String): AnalyticsEvent {
		// Builds its map directly without buildBaseParams, so none of the shared product fields
		// are sent.
		val snakeCase = HashMap<String, Any>()

		snakeCase["event_category"] = "user_engagement"
		snakeCase["event_action"] = "nutrition_viewed"
		snakeCase["event_label"] = productContract.productId
		snakeCase["screen_name"] = screenName
		snakeCase["screen_type"] = screenName

		return AnalyticsEvent("custom_event", snakeCase)
	}

	//----------------------------------------------------------------------------------------------


	//----------------------------------------------------------------------------------------------

	private fun collectVariantParams(element: ChildElement, dimentions: HashMap<String, String>) {
		// An unselected element stops the walk, so children under it are never visited even if
		// they are marked selected.
		if (!element.selected) {
			return
		}

		// Only the first qualifier counts; name "Size" and value "L" give the key built from
		// "product_Size", and a null name gives "product_".
		element.variantData?.variantOptionQualifiers?.takeIf { it.isNotEmpty() }?.first()?.let {
			dimentions[AnalyticsUtils.convertSnackCase("product_${it.name ?: ""}")] = AnalyticsUtils.convertSnackCase(it.value)
		}

		if (!element.childElements.isNullOrEmpty()) {
			element.childElements?.filterNotNull()?.forEach { child ->
				collectVariantParams(child, dimentions)
			}
		}
	}
	//----------------------------------------------------------------------------------------------
	/*********************************************************
	 *                   ****************** UTILS ******************
	 */

	/**
	 * convert [PdpOrigin] to string based on each type
	 *
	 * @param pdpOrigin parent [PdpOrigin]
	 *
	 * @return the string representation * example:
	 * - category|category_value : category origin
	 * - search_term : search origin
	 */
	fun originToString(pdpOrigin: PdpOrigin): String {
		// Reads the value stored on the shared object, so it reflects the most recent
		// resolveOrigin call.
		return when (pdpOrigin) {
			PdpOrigin.PdpOriginCategory -> {
				"category|${PdpOrigin.PdpOriginCategory.value}"
			}

			PdpOrigin.PdpOriginSearch -> {
				PdpOrigin.PdpOriginSearch.value ?: ""
			}

		}
	}
	//----------------------------------------------------------------------------------------------

	/**
	 * Sets the value of the matching [PdpOrigin] and returns it
	 *
	 * @return based on [PdpOrigin.value]
	 *
	 *
	 * - category if both category and search are present
	 *
	 *
	 * - based on what is present if one of them is present
	 *
	 *
	 * - if all are empty so will return null
	 */
	fun resolveOrigin(category: String, searchKayList: String): PdpOrigin? {
		if (category.isNotEmpty())
			// The objects are shared, so setting value here overwrites whatever any earlier call
			// stored.
			return PdpOrigin.PdpOriginCategory.apply {
				value = category
			}
		if (searchKayList.isNotEmpty())
			return PdpOrigin.PdpOriginSearch.apply {
				value = searchKayList
			}

		return null
	}

	fun getSfCode(currentProduct: ProductContract): String {
		// When the product is an offer, the "offer_" prefix is removed; replace strips every
		// occurrence, so "offer_123" becomes "123".
		var sfCode = ProductContractUtils.getOfferCode(currentProduct)
		if (currentProduct.isOffer == true && !sfCode.isNullOrEmpty()) {
			if (sfCode.startsWith("offer_"))
				sfCode = sfCode.replace("offer_", "")
		}
		// A null code from getOfferCode throws here rather than returning an empty string.
		return sfCode!!
	}
	//----------------------------------------------------------------------------------------------

	fun hasExpressDelivery(mainOffer: MainOfferContract): Boolean {
		// Only OfferContract main offers can carry delivery promises; any other type counts as no
		// express delivery.
		if (mainOffer !is OfferContract) return false

		// Matches "express" in any letter case, and a null delivery info or promise list gives
		// false.
		return mainOffer.deliveryInfo?.deliveryPromises?.any {
			it.type.equals("EXPRESS", ignoreCase = true)
		} ?:false
	}
}
