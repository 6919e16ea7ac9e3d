/*
 * Builds analytics parameter maps for CMS promotion and category-filter interactions and hands
 * them to AnalyticsTracker. The setters store screen context (screen type, categories, screen
 * name, item list type, current category, list position), which later impression calls read, so
 * set it before calling trackVisibleItems or sendViewPromotion. Category item impressions are
 * queued in pendingItems and sent as one event by flushPendingItems, which then records each
 * item's promotion_name in trackedPromotions. Category icon views are deduplicated by name, and
 * the shared lists are guarded by synchronized blocks on the list objects themselves.
 */
package app.ad.criteo

import android.content.Context
import analytics.AnalyticsTracker
import app.analytics7.AnalyticsEvent
import app.analytics8.AnalyticsUtils
import app.base.AppComponentHolder
import app.country.CountryConfigManager
import app.locale.LocaleHelper
import com.jalladex.persistence.data.cms.basecms.CmsFeed
import com.jalladex.persistence.data.cms.basecms.PageChildComponent

/**
 * Sends promotion and category filter analytics events.
 */
class PromotionTracker(context: Context) {
    private val appContext: Context = context
    private val eventTracker: AnalyticsTracker =
        AnalyticsTracker.getInstance(context)

    /**
     * Components in display order; trackVisibleItems indexes this list by visible position, and
     * setPageComponents replaces the whole list under its lock.
     */
    private val pageComponents: MutableList<PageChildComponent> =
        ArrayList()
    private var screenType: String = ""
    private var categories: String? = ""
    private var screenName: String? = ""
    private var itemListType: String = ""
    private var currentCategory: String? = ""
    /**
     * Zero-based position of this module; impressions report it plus one, so 0 is sent as position
     * 1.
     */
    private var listPosition: Int = 0

    private val foodLabel: String = "food"
    private val nonFoodLabel: String = "non_food"

    /**
     * Item maps, typically from buildPromotionParams, waiting for flushPendingItems; a map may
     * carry a promotion_name key.
     */
    private val pendingItems: MutableList<HashMap<String, String>> =
        ArrayList()
    /**
     * Names added after a flush; isPromotionTracked compares them ignoring case, so names
     * differing only in case count as the same promotion.
     */
    private val trackedPromotions: MutableList<String> =
        ArrayList()
    /**
     * Category names already reported by sendCategoryIconFilterView, compared exactly and
     * case-sensitively.
     */
    private val trackedCategories: MutableList<String> =
        ArrayList()

    fun setScreenType(screenType: String) {
        this.screenType = screenType
    }

    fun setCategories(categories: String?) {
        this.categories = categories
    }

    fun setScreenName(screenName: String?) {
        this.screenName = screenName
    }

    fun setItemListType(itemListType: String) {
        this.itemListType = itemListType
    }

    fun setCurrentCategory(categoryName: String?) {
        this.currentCategory = categoryName
    }

    fun setListPosition(position: Int) {
        this.listPosition = position
    }

    fun setPageComponents(list: List<PageChildComponent>) {
        synchronized(this.pageComponents) {
            this.pageComponents.clear()
            this.pageComponents.addAll(list)
        }
    }

    fun addPendingItems(items: List<HashMap<String, String>>) {
        synchronized(this.pendingItems) {
            this.pendingItems.addAll(items)
        }
    }

    fun addTrackedPromotion(promotionName: String) {
        this.trackedPromotions.add(promotionName)
    }

    /**
     * Linear scan that returns false when nothing has been tracked yet.
     */
    fun isPromotionTracked(promotionName: String): Boolean {
        for (tracked in this.trackedPromotions) {
            if (tracked.equals(promotionName, ignoreCase = true)) {
                return true
            }
        }
        return false
    }

    fun sendViewPromotion(
        viewType: String?, title: String?, isFood: Boolean,
        items: List<CmsFeed>, position: Int,
        promotionName: String?,
    ) {
        // Sends a non-interaction view_promotion with ecommerce data, using position as the index
        // and promotionName as the event value.
        this.sendPromotionImpression(
            "view_promotion",
            viewType,
            title,
            position,
            true,
            items,
            true,
            "non_interaction",
            promotionName,
        )
    }

    fun sendSelectPromotion(
        item: HashMap<String, String>, categories: String,
        screenType: String, itemName: String, screenName: String, isFood: Boolean,
    ) {
        // Empty parts are skipped, so no doubled separators appear. For example, categories
        // "Fruits", itemName "Apples" and isFood true give the snake-cased form of
        // "category_filter|Fruits|Apples" followed by "|food". The group suffix is added outside
        // toSnakeCase here, unlike in buildEventLabelWithGroup.
        val eventLabel = AnalyticsUtils.toSnakeCase(
            "category_filter" +
                (if (categories.isNotEmpty()) "|$categories" else "") +
                (if (itemName.isNotEmpty()) "|$itemName" else ""),
        ) + "|" + (if (isFood) this.foodLabel else this.nonFoodLabel)
        val promoParams: HashMap<String, Any> =
            HashMap()
        // The clicked item is wrapped in a one-element list, so items has the same list shape as
        // in impression events.
        promoParams["items"] = mutableListOf(item)
        promoParams["event_category"] = "user_engagement"
        promoParams["event_action"] = "promotion_click"
        promoParams["event_label"] = eventLabel
        promoParams["screen_type"] = screenType
        promoParams["screen_name"] = AnalyticsUtils.toSnakeCase(screenName)
        promoParams["module_name"] = "c4_main"
        promoParams["ga4"] = "true"
        promoParams["currency"] = CountryConfigManager.getDefaultCurrencyCode()
        val analyticsEvent = AnalyticsEvent(
            "select_promotion",
            promoParams,
        )
        this.eventTracker.track(analyticsEvent)
    }

    fun sendCategoryPromotionView(
        items: List<HashMap<String, String>>,
        categories: String, screenType: String, screenName: String, isFood: Boolean,
    ) {
        // Unlike sendSelectPromotion, categories is appended even when empty, which gives
        // "category_filter|" before the group suffix.
        val eventLabel = this.buildEventLabelWithGroup(
            "category_filter|$categories",
            isFood,
        )
        val promoParams: HashMap<String, Any> =
            HashMap()
        promoParams["items"] = items
        promoParams["event_category"] = "user_engagement"
        promoParams["event_action"] = "promotion_impression"
        promoParams["event_label"] = eventLabel
        promoParams["screen_type"] = screenType
        promoParams["screen_name"] = AnalyticsUtils.toSnakeCase(screenName)
        promoParams["module_name"] = "c4_main"
        promoParams["ga4"] = "true"
        promoParams["currency"] = CountryConfigManager.getDefaultCurrencyCode()
        val analyticsEvent = AnalyticsEvent(
            "view_promotion",
            promoParams,
        )
        this.eventTracker.track(analyticsEvent)
    }

    /**
     * Holding the pendingItems lock makes addPendingItems wait until the batch has been sent and
     * cleared, so no item is added between sending and clearing.
     */
    fun flushPendingItems(categories: String, screenName: String, isFood: Boolean) {
        synchronized(this.pendingItems) {
            // A copy is sent, so the event's list does not change when pendingItems is cleared
            // below; the stored itemListType is passed as the screen type.
            this.sendCategoryPromotionView(
                ArrayList(this.pendingItems),
                categories,
                this.itemListType,
                screenName,
                isFood,
            )
            // Locks are taken in the order pendingItems, then trackedPromotions. Items without a
            // promotion_name are simply not recorded.
            synchronized(this.trackedPromotions) {
                for (item in this.pendingItems) {
                    item["promotion_name"]
                        ?.let { addTrackedPromotion(it) }
                }
                this.pendingItems.clear()
            }
        }
    }

    /**
     * Sends one single-component view_promotion per visible position that is not already triggered
     * and lies inside the component list. For example, visible [0, 1, 5], triggered [1] and 3
     * components produce an event only for index 0, because 1 is triggered and 5 is out of range.
     */
    fun trackVisibleItems(visibleItemsPosition: List<Int>, triggeredItems: List<Int>) {
        // The loop works on a snapshot, so a concurrent setPageComponents cannot change the list
        // while it is being indexed.
        val componentsCopy =
            synchronized(this.pageComponents) { ArrayList(this.pageComponents) }
        val visibleSize = visibleItemsPosition.size
        for (i in 0..<visibleSize) {
            val visibleIndex = visibleItemsPosition[i]
            if (!triggeredItems.contains(visibleIndex) && componentsCopy.size > visibleIndex) {
                val singleComponent =
                    java.util.Collections.singletonList(
                        componentsCopy[visibleIndex],
                    )
                this.sendViewPromotionIfNotEmpty(singleComponent, visibleIndex)
            }
        }
    }

    private fun sendViewPromotionIfNotEmpty(
        components: List<PageChildComponent>,
        index: Int,
    ) {
        if (!components.isEmpty()) {
            // The stored screenType and categories are passed as view type and title, and
            // screenName becomes the promotion name.
            this.sendViewPromotion(
                this.screenType,
                this.categories,
                true,
                components,
                index,
                this.screenName,
            )
        }
    }

    fun buildPromotionParams(
        parentCategory: String, parentCategoryLevel: String,
        index: Int, id: String, name: String,
    ): HashMap<String, String> {
        // For example, parentCategoryLevel "2" and parentCategory "Dairy" give the snake-cased
        // form of "category2|Dairy"; an empty parentCategory leaves just "category2".
        var itemListName = "category$parentCategoryLevel"
        if (parentCategory.isNotEmpty()) itemListName += "|$parentCategory"
        val promoParams: HashMap<String, String> =
            HashMap()
        promoParams["item_list_name"] = AnalyticsUtils.toSnakeCase(itemListName)
        promoParams["creative_name"] = "component"
        // The same index fills both creative_slot and index.
        promoParams["creative_slot"] = index.toString()
        promoParams["promotion_id"] = id
        promoParams["promotion_name"] = AnalyticsUtils.toSnakeCase(name)
        promoParams["index"] = index.toString()
        return promoParams
    }

    fun sendCategoryIconFilterClick(
        categoryName: String, categories: String,
        screenType: String, isFood: Boolean, screenName: String,
    ) {
        // Uses the same label scheme as sendCategoryIconFilterView but is not deduplicated, so
        // every click is sent as a custom_event.
        var itemListName = "category_filter|$categories"
        if (categoryName.isNotEmpty()) itemListName += "|$categoryName"
        val promoParams: HashMap<String, Any> =
            HashMap()
        promoParams["event_category"] = "user_engagement"
        promoParams["event_action"] = "category_icon_filter_click"
        promoParams["event_label"] = this.buildEventLabelWithGroup(
            itemListName, isFood,
        )
        promoParams["screen_name"] = AnalyticsUtils.toSnakeCase(screenName)
        promoParams["screen_type"] = screenType
        promoParams["module_name"] = "c4_main"
        promoParams["ga4"] = "true"
        promoParams["currency"] = CountryConfigManager.getDefaultCurrencyCode()
        val analyticsEvent = AnalyticsEvent(
            "custom_event", promoParams,
        )
        this.eventTracker.track(analyticsEvent)
    }

    fun sendCategoryIconFilterView(
        categoryName: String, categories: String,
        screenType: String, isFood: Boolean, screenName: String,
    ) {
        // The check and the add run under one lock, so two concurrent calls for the same category
        // cannot both send. The name is recorded only after track returns.
        synchronized(this.trackedCategories) {
            // Each category icon view is reported only once
            if (this.trackedCategories.contains(categoryName)) return
            var itemListName = "category_filter|$categories"
            if (categoryName.isNotEmpty()) itemListName += "|$categoryName"
            val promoParams: HashMap<String, Any> =
                HashMap()
            promoParams["event_category"] = "user_engagement"
            promoParams["event_action"] = "category_icon_filter_view"
            promoParams["event_label"] = this.buildEventLabelWithGroup(
                itemListName, isFood,
            )
            promoParams["screen_name"] = AnalyticsUtils.toSnakeCase(screenName)
            promoParams["screen_type"] = screenType
            promoParams["module_name"] = "c4_main"
            promoParams["ga4"] = "true"
            promoParams["currency"] = CountryConfigManager.getDefaultCurrencyCode()
            val analyticsEvent = AnalyticsEvent(
                "custom_event", promoParams,
            )
            this.eventTracker.track(analyticsEvent)
            this.trackedCategories.add(categoryName)
        }
    }

    private fun sendPromotionImpression(
        trackingName: String, viewType: String?, title: String?,
        index: Int, isEcommerce: Boolean, components: List<CmsFeed>,
        flag: Boolean, interactionType: String, value: String?,
    ) {
        // The item key and position both use listPosition + 1, while index keeps the caller's
        // value.
        val itemName = AnalyticsEventBuilder.buildItemKey(
            viewType,
            this.listPosition + 1,
            title,
        )
        val position = this.listPosition + 1
        val lang = LocaleHelper.getLanguageCode(
            AppComponentHolder.get(),
        )
        val storeId = AppComponentHolder.get().sharedPreferences.storeId.toString()
        val category = this.currentCategory
        // itemListType fills two consecutive builder arguments, and storeId is the stringified
        // value from shared preferences.
        val eventName = AnalyticsEventBuilder.buildProductListEvent(
            trackingName,
            "promotion_impression",
            itemName,
            position,
            index,
            this.itemListType,
            this.itemListType,
            lang,
            storeId,
            category,
            isEcommerce,
            components,
            flag,
            title,
            interactionType,
            value,
        )
        this.eventTracker.track(eventName)
    }

    private fun buildEventLabelWithGroup(label: String, isFood: Boolean): String {
        // The group suffix is snake-cased together with the label; for example,
        // "category_filter|Fruits" with isFood false becomes the snake-cased form of
        // "category_filter|Fruits|non_food".
        return AnalyticsUtils.toSnakeCase(label + "|" + (if (isFood) this.foodLabel else this.nonFoodLabel))
    }

    companion object {
        /** The level-two category chips a listing's filter row shows at once. */
        const val ITEMS_PER_ROW = 4
    }
}
