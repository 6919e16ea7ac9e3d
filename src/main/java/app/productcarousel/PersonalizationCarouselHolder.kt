/*
 * Shows a recommendation carousel inside a card-style list item, backed by an injected carousel
 * view model. When the view is created, the holder starts its own lifecycle, inflates a nested
 * list layout into the card container and observes the view model's placements and loading data,
 * using the parent context as the lifecycle owner. Callers set the source id or screen type and
 * then call loadPlacementByType, which turns a page type into a pipe-joined slot string and asks
 * for either a product-based or an id-based fetch. Each emitted list rebuilds the adapter. The
 * fields are lateinit, so injection in setupListeners must come before any fetch.
 */
package app.productcarousel

import di.mainAppComponent
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.country.CountryConfigManager
import app.di11.ServiceComponentFactory
import app.di12.ViewHolderStore
import app.callback2.BiCallback
import app.melsaren.CartActions
import app.upsell.ui.UpSellCarouselAdapter
import io.reactivex.rxjava3.disposables.CompositeDisposable
import carousel2.CarouselViewModel
import com.jalladex.carrefouruae.R
import com.jalladex.carrefouruae.landeria.R as LandeRiaR
import com.jalladex.carrefouruae.app.CarrefourApplication
import com.jalladex.carrefouruae.app.base.BaseActivity
import com.jalladex.carrefouruae.feature.product.list.view.activity.CategoryProductListingActivity
import com.cysanex.base.R as BaseR
import com.cysanex.base.utils.BaseSharedPreferences
import com.cysanex.base.utils.ProductPriceHelper
import com.cysanex.base.utils.StringUtils
import ui.cards.SectionCardViewHolder
import recommendation.CollectionSection
import session.RecommendationTracker
import app.logging.Logger2
import javax.inject.Inject

class PersonalizationCarouselHolder(
    parent: ViewGroup,
    private var analyticsScreenName: String,
    private val showHeader: Boolean,
    private val showDivider: Boolean = false
) :
    SectionCardViewHolder<Any, Any>(LandeRiaR.layout.cardview, parent),
    CartActions, BiCallback {

    companion object

    /**
     * Filled in by setupListeners. Using it before injection throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var personalizationViewModelSingleSource: CarouselViewModel

    /**
     * Returned as this holder's lifecycle. startLifecycle moves it to STARTED when the view is
     * created.
     */
    @Inject
    lateinit var lifecycleRegistry: LifecycleRegistry

    @Inject
    lateinit var analyticsHelper: BaseSharedPreferences

    private var context: Context? = null

    private lateinit var categoryID: String
    /**
     * Product id for product-based fetches. While it is null, the fetches in loadRecommendations
     * do nothing.
     */
    private var sourceId: String? = null

    private lateinit var frameLayout: FrameLayout
    private lateinit var recyclerView: RecyclerView
    private lateinit var personalizationViewAdapter: UpSellCarouselAdapter
    private lateinit var view: View
    /**
     * Only the two upsell page types set this, and nothing resets it. It is passed to each new
     * adapter and turns on scrollToUpSell.
     */
    private var isUpsell = false
    private var screenType = ""
    private val disposables = CompositeDisposable()

    private fun loadRecommendations(
        placements: String,
        sourceId: String?
    ) {
        // A null source id sends no request at all. The third argument is always an empty string.
        sourceId?.let {
            personalizationViewModelSingleSource.fetchProductPlacements(
                placements, it, ""
            )
        }
    }

    private fun loadPlacements(placements: String?) {
        // A null placement string is sent as an empty string.
        personalizationViewModelSingleSource.fetchPlacementsByIds(placements.orEmpty())
    }

    private fun observeLoadingState(context: Context?) {
        // This hard cast throws if the context is null or is not a LifecycleOwner, so the context
        // must be an activity-like owner.
        personalizationViewModelSingleSource.loading.observe(context as LifecycleOwner) { isLoading ->
            handleLoadingState(context, isLoading)
        }
    }

    private fun handleLoadingState(context: Context, isLoading: Boolean) {
        // Only a BaseActivity host shows or hides the spinner. Other contexts ignore loading
        // changes.
        if (isLoading) {
            (context as? BaseActivity)?.showLoading()
        } else {
            (context as? BaseActivity)?.hideLoading()
        }
    }

    private fun observeProducts(context: Context?) {
        personalizationViewModelSingleSource.placements.observe(context as LifecycleOwner) { carouselList ->
            handleProductList(context, carouselList)
        }
    }

    private fun handleProductList(context: Context, carouselList: List<CollectionSection>) {
        // The map result is thrown away. It runs only to add promo badges to each section's
        // products, using this holder's itemViewType.
        carouselList.map { item ->
            ProductPriceHelper.addPromoBadges(
                item.singleSourceProducts,
                context,
                itemViewType
            )
        }
        // Each emission builds a fresh adapter with prices hidden, instead of updating the old
        // one.
        setupRecyclerView(carouselList, context, false, isUpsell)
        // Scrolls to the upsell entry for the current sourceId, but only on upsell pages and only
        // when there are sections.
        if (isUpsell && carouselList.isNotEmpty()) {
            personalizationViewAdapter.scrollToUpSell(sourceId)
        }
    }

    private fun startLifecycle() {
        lifecycleRegistry.currentState = Lifecycle.State.STARTED
    }

    private fun setupRecyclerView(
        carouselList: List<CollectionSection>,
        context: Context,
        showPrice: Boolean,
        isUpSell: Boolean
    ) {
        // Any exception is logged and swallowed, so a failed setup leaves the previous adapter and
        // layout manager in place.
        try {
            // This vertical manager replaces the horizontal one set in onViewCreated.
            val linearLayoutManager = LinearLayoutManager(
                context,
                RecyclerView.VERTICAL, false
            )
            personalizationViewAdapter =
                UpSellCarouselAdapter(
                    context, analyticsScreenName, showHeader, showPrice,
                    isUpSell, showDivider
                )

            personalizationViewAdapter.setItems(carouselList)
            personalizationViewAdapter.setTitle(screenType)
            // Item clicks come back through accept2, and header actions come back through this
            // holder's CartActions role.
            personalizationViewAdapter.setClickListener(this)
            personalizationViewAdapter.setHeaderController(this)
            recyclerView.layoutManager = linearLayoutManager
            recyclerView.adapter = personalizationViewAdapter
        } catch (e: Exception) {
            Logger2.error(e.message)
        }
    }

    private fun showErrorPlacement() {
        // Error-page placements are requested only when the country config gives a non-empty API
        // key. Otherwise nothing is fetched.
        if (!StringUtils.isNullOrEmpty(CountryConfigManager.getRichRelevanceApiKey())) {
            personalizationViewModelSingleSource.fetchPlacementsByIds(
                "error_page.app_rank1|error_page.app_rank2"
            )
        }
    }

    private fun joinPlacements(values: List<String>): String {
        // For example, ["a", "b"] becomes "a|b", and an empty list becomes an empty string.
        return values.joinToString(separator = "|")
    }

    fun loadSearchNoResult(search: String) {
        // The search text goes along as searchPhrase, so results can relate to the failed query.
        val placements = joinPlacements(RecommendationTracker.getSearchZeroResultSlots())
        personalizationViewModelSingleSource.fetchPlacementsByIds(
            placements, searchPhrase = search
        )
    }

    fun setSourceId(sourceId: String?) {
        this.sourceId = sourceId
    }

    override fun accept2(anyOne: Any?, anyTwo: Any?) {
        // Only the first argument matters, and only the value "app_buyAgain" opens the listing in
        // reorder mode. The context is set in onViewCreated.
        if (anyOne is String && anyOne == "app_buyAgain") {
            val intent = Intent(context, CategoryProductListingActivity::class.java)
            intent.putExtra("key_is_reorder", true)
            context?.startActivity(intent)
        }
    }

    fun setScreenType(screenType: String) {
        this.screenType = screenType
    }

    override fun setupListeners() {
        // Builds a component from the application's main component plus a module that wraps this
        // holder, then fills the @Inject fields.
        ServiceComponentFactory.create()
            .withDependencies(CarrefourApplication.getInstance().mainAppComponent)
            .withModule(ViewHolderStore(this)).build().inject(this)
    }

    override val lifecycle: Lifecycle
        get() = lifecycleRegistry

    /**
     * The lifecycle is started before the observers attach in initialize. The nested layout is
     * inflated without attaching and then added to the card container by hand.
     */
    override fun onViewCreated(parent: ViewGroup, view: View) {
        startLifecycle()
        context = parent.context
        val rootView = LayoutInflater.from(context)
            .inflate(R.layout.home_richrelevance_layout, parent, false)
        // The `!!` throws if the card layout lacks card_container. The same applies to the list id
        // below.
        frameLayout = view.findViewById<FrameLayout>(R.id.card_container)!!
        frameLayout.addView(rootView)
        recyclerView = rootView.findViewById<RecyclerView>(R.id.home_rv_recommended_products)!!
        recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        initialize(context)
    }

    override fun setupData() {
    }

    override fun onBindViews(view: View) {
        // initialize reads resources through this stored view, so onBindViews must run before
        // onViewCreated calls initialize.
        this.view = view
    }

    /**
     * Each call adds new observers, so calling it again means duplicate list rebuilds on each
     * emission.
     */
    fun initialize(context: Context?) {
        observeProducts(context)
        observeLoadingState(context)
        hideLabel(1)
        hideLabel(2)
        // The same zero dimension is used for both the card's elevation and its corner radius.
        val padding = view.context.resources.getDimension(BaseR.dimen.dimen_0)
        setCardColor("0")
        setCardElevation(padding)
        setCardRadius(padding)
    }

    fun loadPlacementByType(
        placementType: String,
        personalPageSlots: List<String>?,
    ) {
        // Page types are matched exactly and case-sensitively. An unknown type triggers no fetch.
        when (placementType) {
            "pdp_page_upsell_carousel" -> {
                // isUpsell is set before the fetch, so handleProductList already sees it when the
                // results arrive.
                this.isUpsell = true
                loadRecommendations(
                    joinPlacements(RecommendationTracker.getAddToCartPdpSlots())
                    , sourceId
                )
            }
            "telriria_page" -> {
                loadPlacements(placements = joinPlacements(RecommendationTracker.getLeafletSlots()))
            }
            "cart_no_result_page" -> {
                loadPlacements(placements = joinPlacements(RecommendationTracker.getEmptyCartSlots()))
            }
            "pdp_page" -> {
                loadRecommendations(
                    placements = joinPlacements(RecommendationTracker.getItemPageSlots()), sourceId
                )
            }
            "search_no_result_page" -> {
                loadPlacements(
                    placements = joinPlacements(RecommendationTracker.getSearchZeroResultSlots())
                )
            }
            "plp_page_upsell_carousel" -> {
                this.isUpsell = true
                loadRecommendations(
                    joinPlacements(RecommendationTracker.getAddToCartListSlots())
                    , sourceId
                )
            }
            "category_page" -> {
                // Uses categoryID rather than sourceId; while categoryID holds no value, nothing is
                // fetched.
                loadRecommendations(
                    placements = joinPlacements(RecommendationTracker.getCategorySlots()),
                    if (::categoryID.isInitialized) categoryID else null
                )
            }
            "buy_again_no_result_page" -> {
                loadPlacements(
                    placements = joinPlacements(RecommendationTracker.getBuyAgainEmptySlots())
                )
            }
            "Personal_page" -> {
                // With null slots nothing is fetched. This branch and the error variant below
                // behave the same.
                personalPageSlots?.let {
                    loadPlacements(
                        placements = joinPlacements(it)
                    )
                }

            }
            "Personal_page_error" -> {
                personalPageSlots?.let {
                    loadPlacements(
                        placements = joinPlacements(it)
                    )
                }
            }
            "error_page" -> {
                showErrorPlacement()
            }
            "home_page" -> {
                // personalPageSlots is forwarded even when it is null, and getHomeSlots decides
                // the home slots from it.
                loadPlacements(
                    placements = joinPlacements(
                        RecommendationTracker.getHomeSlots(personalPageSlots)
                    )
                )
            }
        }
    }
}
