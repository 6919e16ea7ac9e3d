/*
 * Sends promotion analytics for a CMS-driven list item: impressions, clicks, see-all clicks and
 * reports of what is visible after scrolling. Every path builds an event with
 * AnalyticsEventBuilder, adds the parameters AnalyticsHelper derives from the injected
 * sharedPreferences and gives it to the AnalyticsTracker singleton, so sharedPreferences must be
 * injected before any logging call. Two pieces of per-holder state limit repeats. impressionSent
 * lets impression and logEvent calls with trackOnce send at most once. trackedPromotionNames lets
 * trackOnLayoutAndScroll report each promotion name only once as it becomes visible after the
 * first layout or when scrolling stops.
 */
package app.di

import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ad.criteo.AnalyticsEventBuilder
import app.analytics.tracker.AnalyticsTracker as AnalyticsHelper
import app.base.AppComponentHolder
import app.country.CountryConfigManager
import app.picker.toIntOrZero
import com.jalladex.persistence.data.cms.basecms.CmsChildren
import com.jalladex.persistence.data.cms.basecms.CmsFeed
import com.jalladex.persistence.data.cms.basecms.PageChildComponent
import com.cysanex.base.feature.featuretoggle.FeatureToggleHelperImp
import com.cysanex.base.utils.BaseSharedPreferences
import com.cysanex.base.viewmodel.BaseViewModel
import app.analytics7.AnalyticsEvent as Event
import app.locale.LocaleHelper
import javax.inject.Inject
import kotlin.jvm.internal.Ref
import app.logging.Logger2
import analytics.AnalyticsTracker

@Suppress("TooManyFunctions", "DEPRECATION")
abstract class PromotionViewHolder<VM : BaseViewModel> constructor(view: Int, parent: ViewGroup, screenType: String, listId: String? = null) :
    BaseViewHolder<VM>(view, parent) {
    /**
     * One-shot hook that trackOnLayoutAndScroll fires on the first global layout only.
     */
    interface ReadyCallback {
        fun onReady()
    }

    /**
     * Field-injected; reading it before injection throws UninitializedPropertyAccessException, and
     * every event path reads it for the store id or the analytics parameters.
     */
    @Inject
    lateinit var sharedPreferences: BaseSharedPreferences

    private val screenType: String

    private val tracker: Lazy<AnalyticsTracker> =
        lazy { AnalyticsTracker.getInstance(parent.context.applicationContext) }

    /**
     * Renaming the JVM getter stops it from clashing with the explicit getListId() function below,
     * which would otherwise have the same JVM signature.
     */
    @get:JvmName("listIdValue")
    protected val listId: String?

    private var impressionSent = false

    protected var visiblePromotions: MutableSet<String>? = null

    // Promotion names already reported as visible
    private val trackedPromotionNames = mutableListOf<String>()
    private val parent: ViewGroup
    private val newJourneySupported: Boolean
    private val impressionTrackingEnabled: Boolean

    /**
     * Both feature flags are read once here, so a toggle change after the holder is created does
     * not reach it.
     */
    init {
        this@PromotionViewHolder.screenType = screenType
        this@PromotionViewHolder.listId = listId
        this@PromotionViewHolder.parent = parent
        newJourneySupported = FeatureToggleHelperImp.isNewCarrefourNowJourneySupported()
        impressionTrackingEnabled = FeatureToggleHelperImp.isFeatureSupported("adtech.impression_tracking_1px.enabled")
    }


    /**
     * impressionSent is private and is only ever set to true, so with trackOnce left true the
     * first call sends and every later one for this holder does nothing, even after it is bound to
     * other data; logEvent shares the same flag.
     */
    protected fun logImpressionEvent(
        sectionKey: String?,
        sectionTitle: String?,
        isEnabled: Boolean,
        items: List<CmsFeed?>,
        index: Int = -1,
        trackOnce: Boolean = true,
        channelId: String? = null,
        isAdTechEnabledAndAllowed: Boolean = false,
    ) {
        if (!trackOnce || !impressionSent) {
            impressionSent = true
            // The adtech flag fills the isClickable slot of sendPromotionEvent, and index stays -1
            // when no item position is given.
            sendPromotionEvent(
                "view_promotion",
                "promotion_impression",
                sectionKey,
                sectionTitle,
                index,
                isEnabled,
                items,
                true,
                "non_interaction",
                channelId,
                isAdTechEnabledAndAllowed,
                CountryConfigManager.getDefaultCurrencyCode()
            )
        }
    }

    /**
     * Unlike the impression path, this has no once-only gate, so every call sends a
     * select_promotion event.
     */
    protected fun logClickEvent(
        sectionKey: String?,
        sectionTitle: String?,
        isEnabled: Boolean,
        index: Int,
        items: List<CmsFeed?>,
        channelId: String? = null,
        isAdTechEnabledAndAllowed: Boolean = false,
    ) {
        sendPromotionEvent(
            "select_promotion",
            "promotion_click",
            sectionKey,
            sectionTitle,
            index,
            isEnabled,
            items,
            true,
            "interaction",
            channelId,
            isAdTechEnabledAndAllowed,
            CountryConfigManager.getDefaultCurrencyCode()
        )

    }

    /**
     * The see-all event carries screenType in both screen slots and goes through the tracker for
     * the parent view's application context.
     */
    protected fun logSeeAllClick(sectionKey: String?, sectionTitle: String?) {
        val eventBuilder = AnalyticsEventBuilder
        val title = eventBuilder.buildTitleKey(sectionKey, sectionTitle)
        val ctx = AppComponentHolder.get()
        val event = eventBuilder.buildCustomEvent(
            "see_all_click",
            title,
            screenType,
            screenType,
            LocaleHelper.getLanguageCode(ctx),
            listId,
            true,
            "interaction"
        )
        // When the built event has no params map, the shared analytics parameters are silently
        // left out.
        event.params?.putAll(AnalyticsHelper.buildAnalyticsParams(sharedPreferences))

        AnalyticsTracker.getInstance(parent.context.applicationContext).track(event)
    }

    /**
     * The default eventLabel is built at call time from the current adapter position, so a holder
     * with no position (NO_POSITION, -1) gets a label built with 0.
     */
    fun logEvent(
        sectionKey: String?,
        sectionTitle: String?,
        isEnabled: Boolean = true,
        items: List<CmsFeed?>,
        index: Int = -1,
        trackOnce: Boolean = true,
        channelId: String? = null,
        isAdTechEnabledAndAllowed: Boolean = false,
        eventAction: String = "promotion_impression",
        eventName: String = "view_promotion",
        eventCategory: String = "enhanced_ecommerce",
        interactionValue: String? = "non_interaction",
        eventLabel: String = AnalyticsHelper
            .truncateScreenName(
                AnalyticsEventBuilder
                    .buildItemKey(sectionKey, getAdapterPosition() + 1, sectionTitle)
            )
    ) {
        if (!trackOnce || !impressionSent) {
            impressionSent = true
            // With a list as the fourth argument, this call resolves to the public logClickEvent
            // overload below, not to the protected one that takes the index fourth.
            logClickEvent(
                sectionKey,
                sectionTitle,
                isEnabled,
                items,
                index,
                trackOnce,
                channelId,
                isAdTechEnabledAndAllowed,
                eventAction,
                eventName,
                eventCategory,
                interactionValue,
                eventLabel
            )
        }
    }

    /**
     * Unlike sendPromotionEvent, this takes the event name, action, category, label and
     * interaction value from the caller and builds a categorized list event, with no once-only
     * gate of its own.
     */
    fun logClickEvent(
        sectionKey: String?,
        sectionTitle: String?,
        isEnabled: Boolean = true,
        items: List<CmsFeed?>,
        index: Int = -1,
        trackOnce: Boolean = true,
        channelId: String? = null,
        isAdTechEnabledAndAllowed: Boolean = false,
        eventAction: String = "promotion_impression",
        eventName: String = "view_promotion",
        eventCategory: String = "enhanced_ecommerce",
        interactionValue: String? = "non_interaction",
        eventLabel: String = AnalyticsHelper
            .truncateScreenName(
                AnalyticsEventBuilder
                    .buildItemKey(sectionKey, getAdapterPosition() + 1, sectionTitle)
            )
    ) {
        // The position is reported 1-based: adapter position 0 becomes 1, and NO_POSITION (-1)
        // becomes 0.
        val tmpIndex = getAdapterPosition() + 1
        val eventBuilder = AnalyticsEventBuilder

        val ctx = AppComponentHolder.get()
        // No parameter here is named screenType, so the property fills both screen slots;
        // this.position is the deprecated holder position that the DEPRECATION suppression covers.
        val event: Event = eventBuilder.buildCategorizedListEvent(
            eventName, eventAction,
            eventLabel, tmpIndex, this.position, screenType, this.screenType, LocaleHelper.getLanguageCode(ctx),
            sharedPreferences.storeId.toString(), listId, isEnabled,
            items.filterNotNull(), true, AnalyticsHelper.truncateScreenName(sectionTitle), interactionValue, channelId, isAdTechEnabledAndAllowed, eventCategory
        )

        event.params?.putAll(AnalyticsHelper.buildAnalyticsParams(sharedPreferences))
        AnalyticsTracker.getInstance(ctx).track(event)

    }

    // Reports visible items once after the first layout and again whenever scrolling stops
    protected fun trackOnLayoutAndScroll(
        recyclerView: RecyclerView,
        sectionKey: String?,
        sectionTitle: String?,
        channelId: String?,
        isAdTechEnabledAndAllowed: Boolean,
        allItems: List<CmsFeed?>
    ) {
        val onLayoutCallback = object : ReadyCallback {
            override fun onReady() {
                trackVisibleItems(
                    recyclerView,
                    sectionKey,
                    sectionTitle,
                    channelId,
                    isAdTechEnabledAndAllowed,
                    allItems
                )
            }
        }

        // The callback sits in a mutable reference so that the layout listener can null it after
        // the first run; the listener stays registered and fires on every later layout, but does
        // nothing from then on.
        val readyCallback: Ref.ObjectRef<ReadyCallback?> = Ref.ObjectRef()
        readyCallback.element = onLayoutCallback

        recyclerView.viewTreeObserver.addOnGlobalLayoutListener {
            invokeReadyCallback(readyCallback)
        }

        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Reporting only when scrolling comes to rest gives one check per scroll rather
                // than one per frame.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    trackVisibleItems(
                        recyclerView,
                        sectionKey,
                        sectionTitle,
                        channelId,
                        isAdTechEnabledAndAllowed,
                        allItems
                    )
                }
            }
        })
    }

    /**
     * Clearing the element after the call turns every later invocation into a no-op.
     */
    private fun invokeReadyCallback(readyCallback: Ref.ObjectRef<ReadyCallback?>) {
        readyCallback.element?.onReady()
        readyCallback.element = null
    }


    private fun trackVisibleItems(
        recyclerView: RecyclerView,
        sectionKey: String?,
        sectionTitle: String?,
        channelId: String?,
        isAdTechEnabledAndAllowed: Boolean,
        items: List<CmsFeed?>
    ) {
        // The cast requires a LinearLayoutManager or a subclass; any other layout manager, or
        // none, throws here.
        val layoutManager = recyclerView.layoutManager as LinearLayoutManager
        val firstPos = layoutManager.findFirstVisibleItemPosition()
        val lastPos = layoutManager.findLastVisibleItemPosition()
        // Both visible positions must be real and inside the item list, or nothing is sent; with 5
        // items and a visible range of 3 to 6, lastPos 6 is out of range, so the whole range is
        // skipped, not just the missing part.
        if (firstPos != -1 && lastPos != -1 && items.isNotEmpty() &&
            firstPos < items.size.toIntOrZero() && lastPos < items.size.toIntOrZero()
        ) {
            val visibleItems = mutableListOf<CmsFeed?>()
            for (i in firstPos..lastPos) {
                val item = items[i]
                // Names come only from PageChildComponent and CmsChildren; null items, other types
                // and missing names all give an empty string, so they share one key and only the
                // first of them is reported.
                val itemName = when (item) {
                    is PageChildComponent -> item.name
                    is CmsChildren -> item.name
                    else -> ""
                } ?: ""
                // Matching ignores case, so "Sale" and "SALE" count as one promotion, and names
                // are never removed, so each is reported at most once per holder.
                if (!hasTrackedPromotion(itemName)) {
                    visibleItems.add(item)
                    addTrackedPromotion(itemName)
                }
            }
            Logger2.logInfo("view promotion items : $visibleItems")
            if (visibleItems.isNotEmpty()) sendPromotionEvent(
                "view_promotion",
                "promotion_impression",
                sectionKey,
                sectionTitle,
                -1,
                true,
                visibleItems,
                true,
                "non_interaction",
                channelId,
                isAdTechEnabledAndAllowed,
                CountryConfigManager.getDefaultCurrencyCode()
            )
        } else {
            Logger2.logInfo("Item list is empty or no view visible in recyclerview.")
        }
    }

    /**
     * The add and the lookup below both lock the list itself, so calls from different threads
     * cannot interleave.
     */
    fun addTrackedPromotion(promotionName: String) {
        synchronized(trackedPromotionNames) {
            trackedPromotionNames.add(promotionName)
        }
    }

    fun hasTrackedPromotion(promotionName: String): Boolean {
        synchronized(trackedPromotionNames) {
            return trackedPromotionNames.any { it.equals(promotionName, ignoreCase = true) }
        }
    }

    /**
     * The label joins the section key, the 1-based adapter position and the title through
     * buildItemKey and then truncates it; null entries in items are dropped before the event is
     * built.
     */
    private fun sendPromotionEvent(
        eventType: String, eventAction: String, sectionKey: String?, sectionTitle: String?,
        index: Int, isEnabled: Boolean, items: List<CmsFeed?>, calculate: Boolean,
        eventCategory: String, channelId: String?, isClickable: Boolean, currencyCode: String?
    ) {
        val eventBuilder = AnalyticsEventBuilder
        val label = AnalyticsHelper.truncateScreenName(
            eventBuilder.buildItemKey(
                sectionKey,
                getAdapterPosition() + 1,
                sectionTitle
            )
        )
        val ctx = AppComponentHolder.get()
        val event: Event = eventBuilder.buildProductListEvent(
            eventType, eventAction,
            label, getAdapterPosition() + 1, index, screenType, this.screenType,
            LocaleHelper.getLanguageCode(ctx), sharedPreferences.storeId.toString(), listId,
            isEnabled, items.filterNotNull(), calculate,
            AnalyticsHelper.truncateScreenName(sectionTitle), eventCategory, channelId, isClickable
        )

        event.params?.putAll(AnalyticsHelper.buildAnalyticsParams(sharedPreferences))
        AnalyticsTracker.getInstance(ctx).track(event)

    }

    fun getParentView(): ViewGroup {
        return parent
    }

    fun getListId(): String? {
        return listId
    }

    protected fun isImpressionTrackingEnabled(): Boolean {
        return impressionTrackingEnabled
    }
}
