/*
 * Feeds a RecyclerView on the search screen with a mixed list of AutoSearchFeed entries, using one
 * AdapterDelegates delegate per concrete feed type: text suggestions, a "search everywhere" row, a
 * loyalty share row, trending terms, search history and a sponsored banner. Most delegates store a
 * value in the row's view tag, and on click that tag is passed together with the holder to the
 * single BiCallback set through setListener. The public mutators take a snapshot of the current
 * list, then change or replace it, then dispatch a DiffUtil result so only changed rows are
 * redrawn. Trending, history and ad entries are merged into the list by sortingIndex, while
 * addShowAllResult and clearData replace the list outright.
 */
package app.adapter

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.ads.compose.CriteoBanner
import app.base.AppComponentHolder
import app.callback2.BiCallback
import app.deeplink.ImageLoader
import app.impression.getContextFormattedString
import app.impression.getContextString
import app.logging.Logger
import app.ui.callbacks.CriteoCallbacks
import androidx.compose.material3.Surface
import com.jalladex.carrefouruae.R
import com.jalladex.carrefouruae.app.base.BaseActivity
import com.jalladex.carrefouruae.app.base.setGone
import com.jalladex.carrefouruae.app.base.setVisible
import com.jalladex.carrefouruae.data.model.search.autosearch.AutoSearchFeed
import com.jalladex.carrefouruae.data.model.search.autosearch.SearchHistoryResultFeed
import com.jalladex.carrefouruae.data.model.search.autosearch.SearchPageCriteoAdsFeed
import com.jalladex.carrefouruae.data.model.search.autosearch.SearchResultFeed
import com.jalladex.carrefouruae.data.model.search.autosearch.ShareFeed
import com.jalladex.carrefouruae.data.model.search.autosearch.ShowAllResultFeed
import com.jalladex.carrefouruae.data.model.search.autosearch.TrendingSearchFeed
import com.jalladex.carrefouruae.data.model.search.autosearch.TrendingSearchResults
import com.jalladex.carrefouruae.feature.login_revamp.ui.LoginActivityV2
import com.jalladex.carrefouruae.feature.loyalty.ui.activity.LinkMyClubCardActivity
import com.jalladex.carrefouruae.feature.loyalty.ui.activity.LoyaltyCardActivity
import com.jalladex.carrefouruae.feature.loyalty.ui.activity.MyClubActivity
import com.jalladex.persistence.data.criteo.Criteo
import com.jalladex.persistence.data.search.SearchHistoryEntity
import com.cysanex.base.feature.featuretoggle.FeatureToggleHelperImp
import com.cysanex.base.utils.BaseSharedPreferences
import com.cysanex.base.utils.StringUtils
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter

/**
 * activityContext is used for inflating, resources, image loading and starting screens.
 * basedSharedPreferenceData is read only by the share row, to check whether the club card is
 * linked.
 */
class SearchResultAdapter(
    private val activityContext: BaseActivity, val basedSharedPreferenceData: BaseSharedPreferences
) : ListDelegationAdapter<List<AutoSearchFeed>>() {

    /**
     * Receives row clicks as (tag, holder). It stays null until setListener is called, and clicks
     * before then are dropped by the ?. call.
     */
    private var listener: BiCallback? = null
    /**
     * Assigned only by addCriteoAd. Banner view and click events are forwarded only after that
     * call and are ignored before it.
     */
    private var criteoCallback: CriteoCallbacks? = null

    companion object {}

    /**
     * Each delegate's isForViewType matches exactly one feed class, so an item is bound by the
     * delegate for its runtime type. The list starts as an empty ArrayList, and the add methods
     * later cast it to MutableList and edit it in place.
     */
    init {
        delegatesManager.addDelegate(SearchResultDelegate())
            .addDelegate(ShowAllDelegate())
            .addDelegate(ShareDelegate())
            .addDelegate(TrendingSearchDelegate())
            .addDelegate(SearchHistoryDelegate())
            .addDelegate(CriteoAdsDelegate())
        setItems(ArrayList())
    }

    /**
     * This is initialised after the init block runs. That works because the delegates read it only
     * in onCreateViewHolder, which RecyclerView calls later.
     */
    private val inflater = LayoutInflater.from(activityContext)

    /**
     * Re-applies every span of source onto target where source's text first appears in target,
     * shifting each span by that offset and keeping its flags. For example, target "Search in
     * Fruits" and source "Fruits" with a span over 0..6 gives start 10, so the span lands on
     * 10..16. Nothing is copied when the text is not found or when source is not Spanned.
     */
    private fun copySpans(target: SpannableString, source: CharSequence) {
        val start = target.indexOf(source.toString())
        if (start < 0 || source !is Spanned) return
        source.getSpans(0, source.length, Any::class.java).forEach { span ->
            target.setSpan(
                span, start + source.getSpanStart(span), start + source.getSpanEnd(span), source.getSpanFlags(span)
            )
        }
    }

    /**
     * Binds a suggestion whose type contains "plp". Unlike bindTermResult, the category line uses
     * subscribeAndSaveText, and the click tag is the fixed string "subscribeAndSaveAutoSuggest".
     * The target URL is kept under the resultText id key, so the listener can read it from the
     * same view.
     */
    private fun bindSearchResult(searchViewHolder: SearchResultDelegate.SearchResultViewHolder, item: SearchResultFeed) {
        searchViewHolder.brandLayout.setGone()
        searchViewHolder.suggestionsLayout.setVisible()
        searchViewHolder.itemView.tag = "subscribeAndSaveAutoSuggest"

        // The term and filter go through StringUtils.highlightTerm and the result is parsed as
        // legacy-mode HTML, so the shown text carries whatever styling that markup produces.
        searchViewHolder.resultText.text = HtmlCompat.fromHtml(
            StringUtils.highlightTerm(item.term, item.filter), HtmlCompat.FROM_HTML_MODE_LEGACY
        )

        val subscribeText = item.subscribeAndSaveText
        if (!subscribeText.isNullOrEmpty()) {
            searchViewHolder.categoryText.visibility = View.VISIBLE

            // The "search in" prefix is colored gray over its full length and written into
            // categoryText first. This order matters because the formatting step reads it back
            // from categoryText.text as the first argument.
            val textPrefixCategory = SpannableString(activityContext.getContextString(R.string.search_in))

            textPrefixCategory.setSpan(
                ForegroundColorSpan(
                    ContextCompat.getColor(
                        activityContext, R.color.grayTextColor2
                    )
                ), 0, textPrefixCategory.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            searchViewHolder.categoryText.text = textPrefixCategory

            val textCategory = SpannableString(item.subscribeAndSaveText)
            textCategory.setSpan(
                ForegroundColorSpan(
                    ContextCompat.getColor(
                        activityContext, com.cysanex.base.R.color.carrefour_blue
                    )
                ), 0, textCategory.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            // Prefix and subscribe text are joined through the formatter string. The two copySpans
            // calls then find each part in the joined text and restore its color there, gray for
            // the prefix and the second color for the text.
            val formattedCategory = SpannableString(
                activityContext.getContextFormattedString(
                    R.string.non_food_product_price_formatter, searchViewHolder.categoryText.text, textCategory
                )
            )
            copySpans(formattedCategory, textPrefixCategory)
            copySpans(formattedCategory, textCategory)
            searchViewHolder.categoryText.text = formattedCategory
        } else {
            searchViewHolder.categoryText.visibility = View.GONE
        }

        val imgUrls = item.imgUrl
        // Visibility is set in both branches because holders are reused. Without the GONE branch,
        // a recycled row would keep the previous item's icon.
        if (!imgUrls.isNullOrEmpty()) {
            searchViewHolder.searchIcon.visibility = View.VISIBLE
            ImageLoader.loadImageResized(
                activityContext, item.imgUrl, 0, searchViewHolder.searchIcon
            )
        } else {
            searchViewHolder.searchIcon.visibility = View.GONE
        }

        val subscribeTabUrl = item.subscribeAndSaveUrl

        // The URL is stored only when present, under the resultText id as the tag key.
        if (!subscribeTabUrl.isNullOrEmpty()) {
            searchViewHolder.itemView.setTag(
                searchViewHolder.resultText.id, item.subscribeAndSaveUrl
            )
        }
    }

    inner class SearchResultDelegate :
        AbsListItemAdapterDelegate<SearchResultFeed, AutoSearchFeed, SearchResultDelegate.SearchResultViewHolder>() {
        /**
         * Claims only SearchResultFeed items. The bind methods in this delegate split them into
         * brand, plp and plain-term rows.
         */
        override fun isForViewType(item: AutoSearchFeed, items: List<AutoSearchFeed>, position: Int) =
            item is SearchResultFeed

        override fun onCreateViewHolder(parent: ViewGroup): SearchResultViewHolder =
            SearchResultViewHolder(inflater.inflate(R.layout.layout_search_redesign_item, parent, false))

        /**
         * Branch order decides the row type. A non-empty brandId wins even when type contains
         * "plp". Otherwise a type such as "PLP_list" matches the case-insensitive contains and
         * picks bindSearchResult. Everything else, including a null or empty type, falls to
         * bindTermResult.
         */
        override fun onBindViewHolder(item: SearchResultFeed, viewHolder: SearchResultViewHolder, payloads: List<Any>) {
            if (!item.brandId.isNullOrEmpty()) {
                bindBrandResult(viewHolder, item)
            } else if (!item.type.isNullOrEmpty() && item.type.contains("plp", true)) {
                bindSearchResult(viewHolder, item)
            } else {
                bindTermResult(viewHolder, item)
            }

            // The tag is read when the click happens, so whatever the chosen bind method last
            // stored in itemView.tag decides what the listener receives.
            viewHolder.itemView.setOnClickListener { view ->
                listener?.accept2(view.tag, viewHolder)
            }
        }

        /**
         * Binds a plain term suggestion: the highlighted term, an optional "search in <category>"
         * line, an optional icon, and a tag that packs term, category id and category into one
         * string.
         */
        private fun bindTermResult(searchViewHolder: SearchResultViewHolder, item: SearchResultFeed) {
            searchViewHolder.brandLayout.setGone()
            searchViewHolder.suggestionsLayout.setVisible()

            // If HTML parsing of the highlighted term throws, the raw term is shown and the error
            // is logged, so one bad suggestion still renders.
            try {
                if (!item.term.isNullOrEmpty()) {
                    searchViewHolder.resultText.text = HtmlCompat.fromHtml(
                        StringUtils.highlightTerm(item.term, item.filter), HtmlCompat.FROM_HTML_MODE_LEGACY
                    )
                }
            } catch (e: Exception) {
                searchViewHolder.resultText.text = item.term
                Logger.error("crash in search auto suggest : $e")
            }

            // Uses the same prefix-and-category assembly as bindSearchResult, but with
            // item.category. Here the join goes through Context.getString, whose String result
            // keeps no spans, so copySpans puts both colors back.
            if (!item.category.isNullOrEmpty()) {
                searchViewHolder.categoryText.visibility = View.VISIBLE

                val textPrefixCategory = SpannableString(activityContext.getContextString(R.string.search_in))

                textPrefixCategory.setSpan(
                    ForegroundColorSpan(
                        ContextCompat.getColor(
                            activityContext, R.color.grayTextColor2
                        )
                    ), 0, textPrefixCategory.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )

                searchViewHolder.categoryText.text = textPrefixCategory

                val textCategory = SpannableString(item.category)
                textCategory.setSpan(
                    ForegroundColorSpan(
                        ContextCompat.getColor(
                            activityContext, com.cysanex.base.R.color.carrefour_blue
                        )
                    ), 0, textCategory.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )

                val formattedCategory = SpannableString(
                    activityContext.getString(
                        R.string.non_food_product_price_formatter, searchViewHolder.categoryText.text, textCategory
                    )
                )
                copySpans(formattedCategory, textPrefixCategory)
                copySpans(formattedCategory, textCategory)
                searchViewHolder.categoryText.text = formattedCategory
            } else {
                searchViewHolder.categoryText.visibility = View.GONE
            }

            // Reset in both branches for the same reason as in bindSearchResult: a reused holder
            // must not show a stale icon.
            val imgUrls = item.imgUrl
            if (!imgUrls.isNullOrEmpty()) {
                searchViewHolder.searchIcon.visibility = View.VISIBLE
                ImageLoader.loadImageResized(
                    activityContext, item.imgUrl, 0, searchViewHolder.searchIcon
                )
            } else {
                searchViewHolder.searchIcon.visibility = View.GONE
            }

            // Click payload: term, category id and category joined by "asg_id"
            searchViewHolder.itemView.tag = "${item.term}asg_id${item.categoryId ?: ""}asg_id${item.category ?: ""}"
        }

        /**
         * Shows only the brand layout. The term is uppercased before it is inserted into the HTML
         * string resource, and a null term passes null to the formatter. The tag "brandPage" marks
         * the row as a brand row for the listener.
         */
        private fun bindBrandResult(searchViewHolder: SearchResultViewHolder, item: SearchResultFeed) {
            searchViewHolder.brandLayout.setVisible()
            searchViewHolder.suggestionsLayout.setGone()
            searchViewHolder.brandText.text = HtmlCompat.fromHtml(
                activityContext.getString(
                    R.string.search_autosuggest_visit_the, item.term?.uppercase()
                ), HtmlCompat.FROM_HTML_MODE_LEGACY
            )

            searchViewHolder.itemView.tag = "brandPage"

            searchViewHolder.itemView.setTag(
                searchViewHolder.brandText.id, item.brandId ?: ""
            )

            // This call writes to the same brandText id key as the line above, so the value left
            // there is a BrandSuggestionDTO. It holds brandId and term, each defaulting to "" when
            // null.
            searchViewHolder.itemView.setTag(
                searchViewHolder.brandText.id,
                BrandSuggestionDTO(item.brandId ?: "", item.term ?: "")
            )
        }

        /**
         * Each view is looked up once, when the holder is created. The non-null assertions throw
         * at creation if the inflated layout lacks any of these ids.
         */
        inner class SearchResultViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            var resultText: TextView = itemView.findViewById<TextView>(R.id.search_result_text)!!
            var categoryText: TextView = itemView.findViewById<TextView>(R.id.tv_category_text)!!
            var brandText: TextView = itemView.findViewById<TextView>(R.id.tv_brand_text)!!
            var brandLayout: LinearLayout = itemView.findViewById<LinearLayout>(R.id.ll_brand_layout)!!
            var suggestionsLayout: LinearLayout = itemView.findViewById<LinearLayout>(R.id.ll_search_suggestions)!!
            var searchIcon: AppCompatImageView = itemView.findViewById<AppCompatImageView>(R.id.iv_search)!!
        }
    }

    inner class ShowAllDelegate :
        AbsListItemAdapterDelegate<ShowAllResultFeed, AutoSearchFeed, ShowAllDelegate.ShowAllViewHolder>() {

        override fun isForViewType(item: AutoSearchFeed, items: List<AutoSearchFeed>, position: Int) =
            item is ShowAllResultFeed

        override fun onCreateViewHolder(parent: ViewGroup): ShowAllViewHolder =
            ShowAllViewHolder(inflater.inflate(R.layout.layout_show_all_search, parent, false))

        @SuppressLint("SetTextI18n")
        override fun onBindViewHolder(item: ShowAllResultFeed, viewHolder: ShowAllViewHolder, payloads: List<Any>) {
            val showAllResultViewHolder = viewHolder

            // The term prefix, or "" when null, is formatted into the search-everywhere string.
            val stringFormat = SpannableString(
                activityContext.getContextFormattedString(
                    R.string.search_everywhere_for, item.termPrefix ?: ""
                )
            )

            // Highlight the quoted search term
            val end = stringFormat.indexOf("\"", 0, false) + "\"${item.termPrefix}\"".length

            // The range starts at the first double quote in the formatted text and runs for the
            // term's length plus its two quotes. For example, in a text such as Search everywhere
            // for "milk", the quote is at 22 and end is 22 + 6 = 28, covering "milk" with its
            // quotes. The color and the bold style share this range.
            stringFormat.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(activityContext, com.cysanex.base.R.color.colorPrimary)),
                stringFormat.indexOf("\"", 0, false),
                end,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            stringFormat.setSpan(
                StyleSpan(Typeface.BOLD),
                stringFormat.indexOf("\"", 0, false),
                end,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            showAllResultViewHolder.showAllText.text = stringFormat

            // The tag is the raw prefix, so a click passes the typed text to the listener rather
            // than the styled sentence.
            viewHolder.itemView.tag = item.termPrefix
            showAllResultViewHolder.showAllText.visibility = View.VISIBLE
            viewHolder.itemView.setOnClickListener { view ->
                listener?.accept2(view.tag, viewHolder)
            }
        }

        inner class ShowAllViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            var showAllText: TextView = itemView.findViewById<TextView>(R.id.tv_search_everywhere)!!
        }
    }

    inner class ShareDelegate :
        AbsListItemAdapterDelegate<ShareFeed, AutoSearchFeed, ShareDelegate.ShareViewHolder>() {

        override fun isForViewType(item: AutoSearchFeed, items: List<AutoSearchFeed>, position: Int) = item is ShareFeed

        override fun onCreateViewHolder(parent: ViewGroup): ShareViewHolder =
            ShareViewHolder(inflater.inflate(R.layout.layout_share_autosearch, parent, false))

        /**
         * This row opens screens itself instead of going through the listener. It starts login
         * when the user is not logged in. Otherwise it opens a loyalty screen chosen by the
         * "loyalty_rewards_revamp" toggle.
         */
        override fun onBindViewHolder(item: ShareFeed, viewHolder: ShareViewHolder, payloads: List<Any>) {

            viewHolder.itemView.setOnClickListener {
                if (AppComponentHolder.getInstance().getPreferences().isLoggedIn().not()) {
                    activityContext.startActivity(
                        Intent(activityContext, LoginActivityV2.getActivityClass())
                    )
                } else {
                    // This bundle is attached as extras to whichever loyalty screen opens,
                    // carrying "suggested" as the analytics screen name.
                    val intent = Bundle()
                    intent.putString("analyticsScreenName", "suggested")

                    if (FeatureToggleHelperImp.isFeatureSupported(
                            "loyalty_rewards_revamp"
                        )
                    ) {
                        activityContext.startActivity(Intent(activityContext, LoyaltyCardActivity::class.java).putExtras(intent))
                    } else if (FeatureToggleHelperImp.isFeatureSupported(
                            "loyalty_rewards_revamp"
                        )
                    ) {
                        activityContext.startActivity(Intent(activityContext, LoyaltyCardActivity::class.java).putExtras(intent))
                    } else {
                        // With the toggle off, the stored club card state picks the screen: an
                        // unlinked card leads to the linking screen, a linked one to the club
                        // screen.
                        if (basedSharedPreferenceData.isClubCardLinked().not()) {
                            activityContext.startActivity(Intent(activityContext, LinkMyClubCardActivity::class.java).putExtras(intent))
                        } else {
                            activityContext.startActivity(Intent(activityContext, MyClubActivity::class.java).putExtras(intent))
                        }
                    }
                }
            }
        }

        inner class ShareViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
    }

    @SuppressLint("SetTextI18n")
    inner class TrendingSearchDelegate :
        AbsListItemAdapterDelegate<TrendingSearchFeed, AutoSearchFeed, TrendingSearchDelegate.TrendingSearchViewHolder>() {
        override fun isForViewType(item: AutoSearchFeed, items: List<AutoSearchFeed>, position: Int) =
            item is TrendingSearchFeed

        override fun onCreateViewHolder(parent: ViewGroup): TrendingSearchViewHolder =
            TrendingSearchViewHolder(inflater.inflate(R.layout.layout_trending_search, parent, false))

        /**
         * A new FlexboxLayoutManager and a new adapter are built on every bind. Terms flow left to
         * right and wrap onto new lines, and a recycled holder never keeps the previous item's
         * terms.
         */
        override fun onBindViewHolder(item: TrendingSearchFeed, viewHolder: TrendingSearchViewHolder, payloads: List<Any>) {
            val trendingSearchViewHolder = viewHolder

            val manager = FlexboxLayoutManager(activityContext)
            manager.flexDirection = FlexDirection.ROW
            manager.justifyContent = JustifyContent.FLEX_START
            manager.flexWrap = FlexWrap.WRAP
            trendingSearchViewHolder.recyclerView.layoutManager = manager

            val adapterTrendingSearch = TrendingSearchAdapter(item.list)
            trendingSearchViewHolder.recyclerView.adapter = adapterTrendingSearch

        }

        inner class TrendingSearchViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            val recyclerView: RecyclerView = itemView.findViewById<RecyclerView>(R.id.trending_search_result_list)!!
        }
    }

    inner class CriteoAdsDelegate :
        AbsListItemAdapterDelegate<SearchPageCriteoAdsFeed, AutoSearchFeed, CriteoAdsDelegate.CriteoAdsViewHolder>() {
        override fun isForViewType(item: AutoSearchFeed, items: List<AutoSearchFeed>, position: Int) =
            item is SearchPageCriteoAdsFeed

        override fun onCreateViewHolder(parent: ViewGroup): CriteoAdsViewHolder =
            CriteoAdsViewHolder(inflater.inflate(R.layout.layout_criteo_ads_search, parent, false))

        /**
         * setContent runs on every bind and replaces whatever the recycled ComposeView showed
         * before.
         */
        override fun onBindViewHolder(item: SearchPageCriteoAdsFeed, viewHolder: CriteoAdsViewHolder, payloads: List<Any>) {
            viewHolder.composeView.setContent {

                Surface(
                    modifier = Modifier.fillMaxWidth().wrapContentHeight().background(
                        colorResource(R.color.colorF7F8F9)
                    )
                ) {
                    // The banner key falls back to "criteo_ad_view" when placementId is null.
                    // Height is fixed at 110dp with no horizontal padding and no scroll state. The
                    // view callback forwards only a non-null ad to criteoCallback.
                    CriteoBanner(
                        key = item.criteoItem.placementId ?: "criteo_ad_view",
                        height = 110.dp,
                        scrollableState = null,
                        isSponsored = false,
                        criteoAd = item.criteoItem,
                        horizontalPadding = 0.dp,
                        onItemViewed = {
                            it?.let { criteo -> criteoCallback?.onCriteoLoaded(criteo) }
                        },
                        onItemClick = { cBgColor, ctaBgColor, textColor, dynamicSlotOrder, totalSlots, currentCriteo ->
                            if (dynamicSlotOrder != null && currentCriteo != null) {
                                // Of the six click values, only the slot order and the ad are
                                // forwarded, and only when both are non-null. The colors and
                                // totalSlots are not used here.
                                criteoCallback?.onCriteoSlotLoaded(dynamicSlotOrder, currentCriteo)
                            }
                        },
                    )
                }
            }
        }

        inner class CriteoAdsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            val composeView: ComposeView = itemView.findViewById<ComposeView>(R.id.ad_banner_container)!!
        }
    }

    /**
     * Inner adapter for the trending chips. It uses the outer adapter's inflater and listener, so
     * chip clicks reach the same BiCallback as the other rows.
     */
    inner class TrendingSearchAdapter(
        private val list: List<TrendingSearchResults>
    ) : RecyclerView.Adapter<TrendingSearchAdapter.TrendingItemViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TrendingItemViewHolder =
            TrendingItemViewHolder(inflater.inflate(R.layout.layout_trending_item, parent, false))

        @SuppressLint("SetTextI18n")
        override fun onBindViewHolder(holder: TrendingItemViewHolder, position: Int) {
            // Only the first character is uppercased, so "milk bread" becomes "Milk bread". The
            // same string is shown and used as the tag, so the listener receives the capitalised
            // form.
            val term = list[position].searchTerm.first().toString().uppercase() + list[position].searchTerm.substring(1)
            holder.termText.text = term
            holder.itemView.tag = term

            holder.itemView.setOnClickListener { view ->
                listener?.accept2(view.tag, holder)
            }
        }

        override fun getItemCount(): Int {
            return list.size
        }

        inner class TrendingItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            val termText: TextView = itemView.findViewById<TextView>(R.id.search_term_text)!!
        }
    }

    @SuppressLint("SetTextI18n")
    inner class SearchHistoryDelegate :
        AbsListItemAdapterDelegate<SearchHistoryResultFeed, AutoSearchFeed, SearchHistoryDelegate.SearchHistoryViewHolder>() {
        override fun isForViewType(item: AutoSearchFeed, items: List<AutoSearchFeed>, position: Int) =
            item is SearchHistoryResultFeed

        override fun onCreateViewHolder(parent: ViewGroup): SearchHistoryViewHolder =
            SearchHistoryViewHolder(inflater.inflate(R.layout.layout_search_history, parent, false))

        /**
         * Sets the section title, then lays the history chips out in wrapping rows with a fresh
         * manager and adapter on each bind, as the trending section does.
         */
        override fun onBindViewHolder(item: SearchHistoryResultFeed, viewHolder: SearchHistoryViewHolder, payloads: List<Any>) {
            val searchHistoryViewHolder = viewHolder
            searchHistoryViewHolder.titleText.text = activityContext.getContextString(R.string.search_history)

            val manager = FlexboxLayoutManager(activityContext)
            manager.flexDirection = FlexDirection.ROW
            manager.justifyContent = JustifyContent.FLEX_START
            manager.flexWrap = FlexWrap.WRAP

            searchHistoryViewHolder.recyclerView.layoutManager = manager

            val adapterSearchHistory = SearchHistoryAdapter(item.items)
            searchHistoryViewHolder.recyclerView.adapter = adapterSearchHistory

            // The clear button passes the literal string "clearButton" to the listener, together
            // with the section holder, instead of reading a view tag.
            searchHistoryViewHolder.clearButton.setOnClickListener {
                listener?.accept2("clearButton", searchHistoryViewHolder)
            }
        }

        inner class SearchHistoryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            var recyclerView: RecyclerView = itemView.findViewById<RecyclerView>(R.id.search_history_result_list)!!
            var titleText: TextView = itemView.findViewById<TextView>(R.id.tv_search_text)!!
            val clearButton: TextView = itemView.findViewById<TextView>(R.id.btn_clear)!!
        }
    }

    /**
     * Inner adapter for history chips. Each chip shows an entity's name and passes that name to
     * the shared listener on click.
     */
    inner class SearchHistoryAdapter(
        private val searchHistoryList: List<SearchHistoryEntity>
    ) : RecyclerView.Adapter<SearchHistoryAdapter.SearchHistoryItemViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SearchHistoryItemViewHolder =
            SearchHistoryItemViewHolder(inflater.inflate(R.layout.layout_search_item, parent, false))

        @SuppressLint("SetTextI18n")
        override fun onBindViewHolder(holder: SearchHistoryItemViewHolder, position: Int) {
            // The name is both the shown text and the click tag, so the listener receives the
            // stored history name unchanged.
            val searchTerm = searchHistoryList[position]
            holder.resultText.text = searchTerm?.name
            holder.itemView.tag = searchTerm?.name

            holder.itemView.setOnClickListener { view ->
                listener?.accept2(view.tag, holder)
            }
        }

        override fun getItemCount(): Int {
            return searchHistoryList.size
        }

        inner class SearchHistoryItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            val resultText: TextView = itemView.findViewById<TextView>(R.id.search_result_text)!!
        }
    }

    /**
     * Replaces any earlier listener. Holders read the field when a click happens, so rows that are
     * already bound use the new listener.
     */
    fun setListener(listener: BiCallback) {
        this.listener = listener
    }

    /**
     * The diff to an empty list is computed before items is reassigned and dispatched after it.
     * RecyclerView is then told of the removals while the adapter already reports zero items.
     */
    fun clearData() {
        val diffResult = DiffUtil.calculateDiff(
            ProductDiffCallback2(items.orEmpty(), ArrayList<AutoSearchFeed>())
        )
        items = ArrayList()
        diffResult.dispatchUpdatesTo(this)
    }

    /**
     * Follows the same order as clearData. The passed ArrayList itself becomes the backing list,
     * so later add calls mutate that same object.
     */
    fun replaceItems(searchTerms: ArrayList<AutoSearchFeed>) {
        val diffResult = DiffUtil.calculateDiff(
            ProductDiffCallback2(items.orEmpty(), searchTerms)
        )
        items = searchTerms
        diffResult.dispatchUpdatesTo(this)
    }

    /**
     * A position of -1 leaves everything unchanged. oldList is a copy because items is edited in
     * place; diffing items against itself would show no change and update no rows. The new feed is
     * appended, then sortBy orders all entries by sortingIndex. The sort is stable, so entries
     * with equal indexes keep their relative order.
     */
    fun addTrendingSearch(trendingSearchResults: List<TrendingSearchResults>, position: Int) {
        val oldList = ArrayList<AutoSearchFeed>()
        oldList.addAll(items.orEmpty())
        if (position != -1) {
            val searchTerms = items as MutableList<AutoSearchFeed>
            searchTerms.addAll(listOf(TrendingSearchFeed(trendingSearchResults, position)))
            searchTerms.sortBy { it.sortingIndex }
            val diffResult = DiffUtil.calculateDiff(
                ProductDiffCallback2(oldList, items.orEmpty())
            )
            diffResult.dispatchUpdatesTo(this)
        }
    }

    /**
     * The callback is stored even when criteoItem is null, but only a non-null ad is added. It is
     * built with the given index and placed by the same stable sort, diffed against the copied
     * snapshot.
     */
    fun addCriteoAd(criteoItem: Criteo?, iCriteoTrackingEventCallback: CriteoCallbacks, index: Int) {
        val oldList = ArrayList<AutoSearchFeed>()
        oldList.addAll(items.orEmpty())
        this.criteoCallback = iCriteoTrackingEventCallback
        criteoItem?.let {
            val searchTerms = items as MutableList<AutoSearchFeed>
            searchTerms.add(SearchPageCriteoAdsFeed(it, index))
            searchTerms.sortBy { feed -> feed.sortingIndex }
            val diffResult = DiffUtil.calculateDiff(
                ProductDiffCallback2(oldList, items.orEmpty())
            )
            diffResult.dispatchUpdatesTo(this)
        }
    }

    /**
     * Follows the same pattern as addTrendingSearch: -1 skips the call, otherwise the history feed
     * is appended, sorted in by sortingIndex, and diffed against a copy taken before the change.
     */
    fun addSearchHistory(searchTerms: List<SearchHistoryEntity>, index: Int) {
        if (index != -1) {
            val oldList = ArrayList<AutoSearchFeed>()
            oldList.addAll(items.orEmpty())
            val updatedItems = items as MutableList<AutoSearchFeed>
            updatedItems.addAll(listOf(SearchHistoryResultFeed(searchTerms, index)))
            updatedItems.sortBy { it.sortingIndex }
            val diffResult = DiffUtil.calculateDiff(
                ProductDiffCallback2(oldList, items.orEmpty())
            )
            diffResult.dispatchUpdatesTo(this)
        }
    }

    /**
     * When StringUtils.isEmpty reports the string as non-empty, every current entry is dropped and
     * the list becomes the single show-all row. A null or empty string leaves the list untouched.
     */
    fun addShowAllResult(
        searchString: String?
    ) {
        val searchStringBuilder = StringUtils.isEmpty(searchString)
        if (!searchStringBuilder) {
            val updatedItems = mutableListOf(ShowAllResultFeed(searchString))

            val diffResult = DiffUtil.calculateDiff(
                ProductDiffCallback2(items.orEmpty(), updatedItems)
            )
            items = updatedItems
            diffResult.dispatchUpdatesTo(this)
        }
    }
}
