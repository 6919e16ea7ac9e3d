/*
 * Assembles parameter maps for analytics events and wraps them in AnalyticsEvent objects, most of
 * them named custom_event. The two list builders share one pipeline: fixed header keys, a
 * screen_name made from the screen name plus an optional normalized content slug, an optional blp
 * or clp page-code key, shared params from the lazily fetched preferences, and then either a GA4
 * items list or a promotions list with one map per feed. Small helpers derive slot labels,
 * creative type, page codes and composite key strings. Only trackCategoryNavigation sends an
 * event; every other builder returns its event for the caller to log.
 */
package app.ad.criteo

import android.text.TextUtils
import app.analytics.tracker.AnalyticsTracker
import app.analytics7.AnalyticsEvent
import app.analytics8.AnalyticsUtils
import app.base.AppComponentHolder
import app.country.CountryConfigManager
import app.impression.putOptional
import com.jalladex.persistence.data.cms.basecms.CmsChildren
import com.jalladex.persistence.data.cms.basecms.CmsFeed
import com.jalladex.persistence.data.cms.basecms.PageChildComponent
import com.cysanex.base.utils.BaseSharedPreferences

internal object AnalyticsEventBuilder {

    /**
     * Fetched from the app component on first access, so the component must exist before the list
     * builders, addItems or getSharedPreferences are first used.
     */
    private val baseSharedPreferences: BaseSharedPreferences by lazy {
        AppComponentHolder.getComponent().baseSharedPreferences()
    }

    /**
     * Builds analytics event for category navigation.
     */
    private fun buildCategoryInteractionEvent(
        categoryNameEn: String?,
        categoryNameAr: String?,
        subCategory: String?,
        level3Category: String?
    ): AnalyticsEvent {
        // event_label takes categoryNameEn while l1_category takes categoryNameAr; the three level
        // keys go through putOptional rather than plain assignment, and currency always comes from
        // the country config default.
        val mParams = HashMap<String, Any?>()
        mParams["event_category"] = "user_engagement"
        mParams["event_action"] = "category_interaction"
        mParams["screen_type"] = "category_navigation"
        mParams["screen_name"] = "category_navigation"
        mParams["event_label"] = categoryNameEn
        mParams["nav_type"] = "category_navigation"
        mParams["category_nav"] = "1"
        mParams["ga4"] = "true"
        mParams["currency"] = CountryConfigManager.getDefaultCurrencyCode()
        mParams.putOptional("l1_category", categoryNameAr)
        mParams.putOptional("l2_category", subCategory)
        mParams.putOptional("l3_category", level3Category)
        return AnalyticsEvent("custom_event", mParams)
    }

    /**
     * Builds analytics event for category navigation and logs it.
     */
    fun trackCategoryNavigation(
        categoryNameEn: String?,
        categoryNameAr: String?,
        subCategory: String?,
        level3Category: String?
    ) {
        // Builds the event and hands it to the tracker in one call; the tracker is looked up again
        // on every call.
        analytics.AnalyticsTracker.getInstance(AppComponentHolder.getInstance())
            .trackEvent(buildCategoryInteractionEvent(categoryNameEn, categoryNameAr, subCategory, level3Category))
    }

    /**
     * Builds analytics event for e-commerce related tracking.
     */
    fun buildCustomEvent(
        action: String,
        label: String,
        screenName: String,
        screenType: String,
        language: String?,
        contentName: String?,
        ga4: Boolean,
        moduleName: String?
    ): AnalyticsEvent {
        val mParams = HashMap<String, Any?>()
        // Every key comes from putEcommerceParams, so this event carries no shared preference
        // params and no items or promotions list.
        putEcommerceParams(mParams, action, label, screenName, screenType, language, contentName, ga4, moduleName)
        return AnalyticsEvent("custom_event", mParams)
    }

    /**
     * Builds analytics event for e-commerce related tracking.
     */
    fun buildProductListEvent(
        eventName: String,
        eventAction: String?,
        eventLabel: String?,
        pageType: Int,
        slotNumber: Int,
        screenName: String,
        screenType: String,
        language: String?,
        currency: String?,
        contentName: String? = null,
        isPromo: Boolean,
        items: List<CmsFeed>,
        ga4: Boolean = false,
        itemListName: String?,
        moduleName: String?,
        creativeName: String? = null,
        isFacetOrSponsored: Boolean = false
    ): AnalyticsEvent {
        val mParams = HashMap<String, Any?>()
        mParams["event_action"] = eventAction
        mParams["event_category"] = "enhanced_ecommerce"
        // event_label and item_list_id both get the snake-cased eventLabel.
        mParams["event_label"] = AnalyticsUtils.toSnakeCase(eventLabel)
        // A blank slug counts as missing, so screen_name falls back to the bare screenName; with
        // content it becomes screenName, a pipe, then the slug.
        val safeContentName = AnalyticsUtils.normalizeSlug(contentName).takeIf { !it.isNullOrEmpty() }
        val autoLabel = if (safeContentName != null) {
            "$screenName|$safeContentName"
        } else {
            screenName
        }
        mParams["screen_name"] = autoLabel
        mParams["screen_type"] = screenType
        mParams["language"] = language
        mParams["ga4"] = ga4
        mParams["item_list_id"] = AnalyticsUtils.toSnakeCase(eventLabel)
        mParams["is_sponsored"] = isFacetOrSponsored
        // module_name is fixed here, while the caller's moduleName is stored under event_type.
        mParams["module_name"] = "c4_main"
        // The key comes from getPageCode(screenName) but the prefix from
        // getPagePrefix(screenType), so a screenName of brand_landing_page gives the key blp, and
        // the value starts with blp_ only when screenType is brand_landing_page too.
        if (!TextUtils.isEmpty(contentName)) {
            mParams[getPageCode(screenName)] = getPagePrefix(screenType) +
                    AnalyticsUtils.toSnakeCase(contentName)
        }
        mParams["event_type"] = moduleName
        // Merged after the event's own keys, so any key the shared params also contain replaces
        // the value set above.
        mParams.putAll(AnalyticsTracker.buildAnalyticsParams(baseSharedPreferences))
        // ga4 chooses the shape of the list: per-item maps under items, otherwise per-feed maps
        // under promotions.
        if (ga4) {
            addItems(
                mParams,
                pageType,
                slotNumber,
                items,
                isPromo,
                itemListName,
                creativeName
            )
        } else {
            addPromotions(mParams, pageType, slotNumber, items, isPromo, creativeName)
        }
        return AnalyticsEvent(eventName, mParams)
    }

    /**
     * Builds analytics event for categorized product list.
     */
    fun buildCategorizedListEvent(
        eventName: String,
        eventAction: String?,
        eventLabel: String?,
        pageType: Int,
        slotNumber: Int,
        screenName: String,
        screenType: String,
        language: String?,
        currency: String?,
        contentName: String?,
        isPromo: Boolean,
        items: List<CmsFeed>,
        ga4: Boolean,
        itemListName: String?,
        moduleName: String?,
        creativeName: String?,
        isFacetOrSponsored: Boolean,
        eventCategory: String
    ): AnalyticsEvent {
        val mParams = HashMap<String, Any?>()
        mParams["event_action"] = eventAction
        // Built the same way as buildProductListEvent; this key is the one difference, taken from
        // the caller instead of fixed to enhanced_ecommerce, and no argument has a default.
        mParams["event_category"] = eventCategory
        mParams["event_label"] = AnalyticsUtils.toSnakeCase(eventLabel)
        val safeContentName = AnalyticsUtils.normalizeSlug(contentName).takeIf { !it.isNullOrEmpty() }
        val autoLabel = if (safeContentName != null) {
            "$screenName|$safeContentName"
        } else {
            screenName
        }
        mParams["screen_name"] = autoLabel
        mParams["screen_type"] = screenType
        mParams["language"] = language
        mParams["ga4"] = ga4
        mParams["item_list_id"] = AnalyticsUtils.toSnakeCase(eventLabel)
        mParams["is_sponsored"] = isFacetOrSponsored
        mParams["module_name"] = "c4_main"
        if (!TextUtils.isEmpty(contentName)) {
            mParams[getPageCode(screenName)] = getPagePrefix(screenType) +
                    AnalyticsUtils.toSnakeCase(contentName)
        }
        mParams["event_type"] = moduleName
        mParams.putAll(AnalyticsTracker.buildAnalyticsParams(baseSharedPreferences))
        if (ga4) {
            addItems(
                mParams,
                pageType,
                slotNumber,
                items,
                isPromo,
                itemListName,
                creativeName
            )
        } else {
            addPromotions(mParams, pageType, slotNumber, items, isPromo, creativeName)
        }
        return AnalyticsEvent(eventName, mParams)
    }

    private fun addPromotions(
        mParams: HashMap<String, Any?>,
        pageType: Int,
        slotNumber: Int,
        feedsList: List<CmsFeed>,
        isPromo: Boolean,
        creativeName: String?
    ) {
        // Feeds that are neither PageChildComponent nor CmsChildren still add an entry, with a
        // null item_id and no item_name, so the list has exactly one entry per feed, in feed
        // order.
        val promotions = ArrayList<HashMap<String, Any?>>(feedsList.size)
        feedsList.forEachIndexed { index, feed ->
            var code: String? = null
            var name: String? = null
            if (feed is PageChildComponent) {
                code = feed.id
                name = feed.name
            } else if (feed is CmsChildren) {
                code = feed.id
                name = feed.name
            }
            val promo = HashMap<String, Any?>()
            // A non-empty creativeName is used for every entry; otherwise promo or component by
            // isPromo.
            promo["creative_name"] =
                if (!creativeName.isNullOrEmpty()) {
                    creativeName
                } else {
                    creativeType(isPromo)
                }
            promo["item_id"] = code
            if (!TextUtils.isEmpty(name)) {
                promo["item_name"] =
                    AnalyticsTracker.truncateScreenName(name)
            }
            // Same numbering as addItems but with a page prefix, for example Slot2|Position3.
            promo["creative_slot"] =
                buildSlotLabel(pageType, slotNumber, index)
            promotions.add(promo)
        }
        mParams["promotions"] = promotions
    }

    private fun addItems(
        mParams: HashMap<String, Any?>,
        pageType: Int,
        slotNumber: Int,
        feedsList: List<CmsFeed>,
        isPromo: Boolean,
        itemList: String?,
        creativeName: String?
    ) {
        // Unlike addPromotions, each item also gets the selected currency and its own shared
        // params, and which id and name keys are written depends on isPromo.
        val itemArrayList = ArrayList<HashMap<String, Any?>>(feedsList.size)
        feedsList.forEachIndexed { index, feed ->
            var skuCode: String? = null
            var skuName: String? = null
            if (feed is PageChildComponent) {
                skuCode = feed.id
                skuName = feed.name
            } else if (feed is CmsChildren) {
                skuCode = feed.id
                skuName = feed.name
            }
            val itemParams = HashMap<String, Any?>()
            itemParams["creative_name"] =
                if (!creativeName.isNullOrEmpty()) {
                    creativeName
                } else {
                    creativeType(isPromo)
                }
            // A null or empty list name is written as no_title.
            if (itemList.isNullOrEmpty())
                itemParams["item_list_name"] =
                    "no_title"
            else
                itemParams["item_list_name"] = AnalyticsUtils.toSnakeCase(itemList)
            itemParams["currency"] = CountryConfigManager.getSelectedCurrency2()
            if (isPromo) {
                itemParams["promotion_id"] = skuCode
                if (!TextUtils.isEmpty(skuName)) {
                    itemParams["promotion_name"] =
                        AnalyticsTracker
                            .truncateScreenName(skuName)
                }
            } else {
                // item_name is written even when skuName is empty, and item_list_id here holds the
                // feed's id.
                itemParams["item_name"] =
                    AnalyticsTracker.truncateScreenName(skuName)
                itemParams["item_list_id"] = skuCode
            }
            // A fixed slot number overrides the item's own position
            val itemNumber =
                if (slotNumber == -1) (index + 1).toString() else (slotNumber + 1).toString()
            // creative_slot and index hold the same one-based string; with slotNumber -1 the third
            // feed gives 3, with slotNumber 4 every item gives 5.
            itemParams["creative_slot"] = itemNumber
            itemParams["index"] = itemNumber
            // Merged last into each item map, so matching keys set above are replaced.
            itemParams.putAll(AnalyticsTracker.buildAnalyticsParams(baseSharedPreferences, true))
            itemArrayList.add(itemParams)
        }
        mParams["items"] = itemArrayList
    }

    /**
     * slotNumber -1 means number by list position; pageType 2, slotNumber -1 and index 0 give
     * Slot2|Position1, while slotNumber 3 gives Slot2|Position4 for every index.
     */
    private fun buildSlotLabel(pageType: Int, slotNumber: Int, index: Int): String {
        return if (slotNumber == -1) {
            "Slot" + pageType + "|Position" + (index + 1)
        } else {
            "Slot" + pageType + "|Position" + (slotNumber + 1)
        }
    }

    fun creativeType(isPromo: Boolean): String {
        return if (isPromo) {
            "promo"
        } else {
            "component"
        }
    }

    /**
     * Only an exact brand_landing_page gives blp; null or any other value gives clp.
     */
    fun getPageCode(screenType: String?): String {
        return if ("brand_landing_page" == screenType) "blp" else "clp"
    }

    /**
     * Uses the same test as getPageCode, so for the same argument the prefix always matches the
     * code.
     */
    fun getPagePrefix(screenType: String?): String {
        return if ("brand_landing_page" == screenType) "blp_" else "clp_"
    }

    fun getSharedPreferences(): BaseSharedPreferences {
        return baseSharedPreferences
    }

    /**
     * Maps a CMS component flag to its analytics page type.
     */
    fun getPageType(componentFlag: Int?): String {
        // Flags 23 and 24 both map to category_landing_page; null and every unlisted flag fall
        // through to home.
        return when (componentFlag) {
            24, 23 -> "category_landing_page"
            25 -> "brand_landing_page"
            28 -> "deals"
            else -> "home"
        }
    }

    /**
     * A null skuId is written as the text null while a null sectionName becomes empty, so sku1, 2
     * and null give sku1|2|.
     */
    fun buildItemKey(skuId: String?, slotNumber: Int, sectionName: String?): String {
        return skuId + "|" + slotNumber +
                "|" + (sectionName ?: "")
    }

    fun buildListKey(screenType: String?, contentName: String?, slotNumber: Int, itemListId: String?): String {
        // Null screenType or contentName appear as null in the key; only itemListId falls back to
        // empty, so clp, shoes, 0 and null give clp-shoes|0|.
        return screenType + "-" + contentName +
                "|" + slotNumber + "|" + (itemListId ?: "")
    }

    fun buildTitleKey(screenName: String?, labelTitle: String?): String {
        // A null or empty labelTitle is replaced by no_title before slugging; the !! throws a
        // NullPointerException if normalizeSlug returns null.
        return if (labelTitle.isNullOrEmpty()) {
            AnalyticsUtils.normalizeSlug(screenName + "|" + "no_title")!!
        } else {
            AnalyticsUtils.normalizeSlug(screenName + "|" + labelTitle)!!
        }
    }

    /**
     * Builds a standard event for home screen actions.
     */
    fun buildHomeEvent(action: String, label: String): AnalyticsEvent {
        // Values are stored as given, with no snake-casing and no shared params.
        val mParams = HashMap<String, Any?>()
        mParams["event_category"] = "user_engagement"
        mParams["event_action"] = action
        mParams["event_label"] = label
        mParams["screen_name"] = "home"
        return AnalyticsEvent("custom_event", mParams)
    }

    /**
     * Builds analytics event for a component interaction.
     */
    fun buildComponentEvent(
        eventName: String,
        category: String,
        eventLabel: String?,
        componentName: String?,
        componentSlotNumber: String?,
        componentPosition: String?,
        lvl1Category: String?,
        lvl2Category: String?,
        lvl3Category: String?,
        screenName: String,
        currencyCode: String?,
        language: String?,
        moduleName: String?,
        pageType: String,
        contentName: String?
    ): AnalyticsEvent {
        // The level keys here use an upper-case L, values other than the label are stored
        // unchanged, and no shared params are added.
        val map = HashMap<String, Any?>()
        map["event_category"] = category
        map["event_action"] = "component_interaction"
        map["event_label"] = AnalyticsUtils.toSnakeCase(eventLabel)
        map["component_name"] = componentName
        map["component_slot"] = componentSlotNumber
        map["component_position"] = componentPosition
        map["L1_category"] = lvl1Category
        map["L2_category"] = lvl2Category
        map["L3_category"] = lvl3Category
        map["screen_name"] = screenName
        map["currency"] = currencyCode
        map["language"] = language
        map["screen_type"] = pageType
        map["module_name"] = "c4_main"
        // Both the key and the prefix are chosen from screenName here, so they always agree;
        // pageType only fills screen_type.
        if (!TextUtils.isEmpty(contentName)) {
            map[getPageCode(screenName)] = getPagePrefix(screenName) +
                    AnalyticsUtils.toSnakeCase(contentName)
        }
        return AnalyticsEvent(eventName, map)
    }

    private fun putEcommerceParams(
        mParams: HashMap<String, Any?>,
        eventAction: String,
        eventLabel: String,
        screenName: String,
        screenType: String,
        language: String?,
        contentName: String?,
        ga4: Boolean,
        moduleName: String?
    ) {
        val safeContentName = AnalyticsUtils.normalizeSlug(contentName).takeIf { !it.isNullOrEmpty() }
        mParams["event_action"] = eventAction
        mParams["event_category"] = "enhanced_ecommerce"
        mParams["event_label"] = AnalyticsUtils.toSnakeCase(eventLabel)
        // Without a usable slug the screen name gets a no_name suffix, so cart becomes
        // cart|no_name, unlike the list builders, which keep the bare name.
        val autoLabel = if (safeContentName != null) {
            "$screenName|$safeContentName"
        } else {
            "$screenName|no_name"
        }
        mParams["screen_name"] = autoLabel
        mParams["screen_type"] = screenType
        mParams["language"] = language
        // Stored as the string true or false, whereas the list builders store the Boolean itself.
        mParams["ga4"] = ga4.toString()
        mParams["module_name"] = "c4_main"
        mParams["event_type"] = moduleName
        if (!TextUtils.isEmpty(contentName)) {
            mParams[getPageCode(screenName)] = getPagePrefix(screenType) +
                    AnalyticsUtils.toSnakeCase(contentName)
        }
    }
}
