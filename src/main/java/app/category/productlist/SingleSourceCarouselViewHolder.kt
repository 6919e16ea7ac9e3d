/*
 * Shows a horizontal product carousel whose contents come from personalization placements. A host
 * first sets the placement context, the page type and a shared Rx subject, then calls
 * loadPlacements. That call starts LiveData observers and a subject subscription, then asks the
 * carousel view model to fetch placements, either grouped by category or as one default set.
 * Fetched lists are pushed into the subject tagged with the current page type. The subscription
 * picks the section matching this holder's placement id, badges and binds its products, and shows
 * or hides the header, while cart, removal and amend-order actions from the adapter go to lazily
 * obtained cart and edit-order view models.
 */
package app.category.productlist

import di.mainAppComponent
import app.di11.ActivityComponentFactory
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.ad.criteo.ComponentLinkHelper
import app.ad.criteo.bindImage
import app.ad.criteo.bindTitle
import app.ad.criteo.bindViewAllLink
import app.adapter.CategoryProductAdapter as ProductsByCategoryAdapter
import app.base.AppComponentHolder
import app.callback2.BiCallback
import app.cart2.ProductImpressionTracker
import app.cart7.CartViewModel
import app.melsaren.CartActions
import app.melsaren.MelsaRen
import app.melsaren.ProductCartCallback
import app.components.databinding.CmsRecyclerBinding
import app.deeplink.AppUtils
import app.di.LifecycleRegistryFactory
import app.di.PromotionViewHolder
import app.di.ViewHolderComponent
import di.AppComponent
import app.di12.FeatureModule
import app.plp.ProductListingViewModel
import app.postorder.viewmodel.EditOrderViewModel
import app.ui.binding.show
import carousel2.CarouselViewModel
import com.jalladex.carrefouruae.R as AppR
import com.jalladex.carrefouruae.api.model.cart.CartProduct
import com.jalladex.carrefouruae.app.CarrefourApplication
import com.jalladex.carrefouruae.app.base.isVisible
import com.jalladex.carrefouruae.app.base.setGone
import com.jalladex.carrefouruae.feature.product.list.view.activity.CategoryProductListingActivity
import com.jalladex.carrefouruae.landeria.R as LandeRiaR
import com.jalladex.components.R
import com.jalladex.persistence.data.cms.basecms.PageComponent
import com.jalladex.persistence.data.personlization.PlacementRequestData
import com.jalladex.persistence.data.product.contract.SingleSourceContract
import com.cysanex.base.utils.BaseSharedPreferences
import com.cysanex.base.utils.ProductPriceHelper
import com.facebook.shimmer.ShimmerFrameLayout
import com.teldatec.features.postorder.data.models.editorder.AmendOrderBody
import destinations.DeepLinkNavigator
import recommendation.CollectionSection
import javax.inject.Inject
import app.logging.Logger2
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import postorder.amend.AmendOrderListener

class SingleSourceCarouselViewHolder(
    parent: ViewGroup,
    private val screenType: String,
) :
    PromotionViewHolder<ProductListingViewModel>(
        R.layout.cms_recycler_view_without_padding,
        parent,
        screenType,
    ),
    CartActions,
    BiCallback,
    MelsaRen {

    /**
     * Assigned only in initView; if no binding is found there, initView returns early and any
     * later access throws because the property stays uninitialized.
     */
    private lateinit var binding: CmsRecyclerBinding
    private lateinit var currentScreenName: String

    @Inject
    lateinit var personalizationViewModelSingleSource: CarouselViewModel
    /**
     * Shared subject supplied through setPageTypeAndSubject; it must be set before loadPlacements
     * or onInitialized runs, since both the observers and the subscription read it. Each item
     * pairs a page type with the sections fetched for it.
     */
    private lateinit var mRRSubject: io.reactivex.rxjava3.subjects.Subject<Pair<String, List<CollectionSection>>>

    /**
     * placementId and pageType drive findPlacement, which matches either the bare id or the form
     * "pageType.placementId".
     */
    private var placementId: String? = null
    private var pageType: String? = null
    private var listingSuffix: String? = null
    private var viewAllLabel: String? = null
    private var viewAllLink: String? = null
    private var iconUrl: String? = null
    /**
     * Tags every emission this holder pushes into the subject and filters what its subscription
     * accepts.
     */
    private var currentPageType: String = ""
    private var displayMode: String? = ""
    private var selectedCategory: String? = ""

    @Inject
    lateinit var baeSharedPreferences: BaseSharedPreferences

    @Inject
    lateinit var impressionHelper: ProductImpressionTracker
    /**
     * componentUid and selectedCategory are only passed to the see-all click logging.
     */
    private var componentUid: String? = ""
    /**
     * When true, onStop2 skips the superclass stop handling.
     */
    private var suppressRefresh = false

    /**
     * Lazy, so the cart and edit-order view models are looked up from the app component only on
     * the first cart or amend action.
     */
    private val cartManagerLazy: Lazy<CartViewModel> = lazy {
        mainAppComponent.cartViewModel()
    }
    private val amendOrderManagerLazy: Lazy<EditOrderViewModel> = lazy {
        mainAppComponent.editOrderViewModel()
    }

    private val cartManager: CartViewModel
        get() = cartManagerLazy.value
    private val amendOrderManager: EditOrderViewModel
        get() = amendOrderManagerLazy.value

    /**
     * Read from the application singleton on every access rather than stored.
     */
    private val mainAppComponent: AppComponent
        get() = (CarrefourApplication.getInstance().mainAppComponent)

    override fun initView(view: View) {
        // The binding is taken from itemView's root view; when none is attached, the rest of the
        // setup is skipped.
        binding = DataBindingUtil.getBinding<CmsRecyclerBinding>(itemView.rootView) ?: return
        // Tags the root with -1 under a key equal to the root's own id.
        binding.root.setTag(binding.root.id, -1)
        currentScreenName = "category_landing_page"

        val layoutManager = LinearLayoutManager(
            binding.root.context,
            LinearLayoutManager.HORIZONTAL,
            false,
        )

        // The adapter gets this holder as its cart callback and, below, as its wish-list callback,
        // so item actions reach the overrides in this class.
        val adapter = ProductsByCategoryAdapter(
            binding.root.context,
            "category_landing_page",
            currentScreenName,
            this,
            screenType,
        )
        adapter.setWishListCallback(this)
        adapter.setRecommendationSource(screenType)

        // Only the third and fourth spacing values are non-zero, both taken from the same
        // layoutMargin2 dimension.
        AppUtils.addSpacingDecoration(
            binding.cmsRecyclerView,
            0,
            0,
            itemView.resources.getDimensionPixelOffset(LandeRiaR.dimen.layoutMargin2),
            itemView.resources.getDimensionPixelOffset(LandeRiaR.dimen.layoutMargin2),
        )

        adapter.setColumnCount(10)
        binding.cmsRecyclerView.layoutManager = layoutManager
        binding.cmsRecyclerView.adapter = adapter
    }

    /**
     * Clearing the cart has no effect in this holder.
     */
    override fun clearCart() {}
    override fun addToCart(
        cartProduct: CartProduct,
        uuid: String?,
        productCartUpdateCallback: ProductCartCallback,
    ) {
        // A null uuid is sent as an empty string.
        cartManager.addProductConditionally(
            cartProduct,
            uuid ?: "",
            false,
            productCartUpdateCallback,
        )
    }

    /**
     * Returns the first section whose placement equals placementId or "pageType.placementId". For
     * example, with placementId "rec1" and pageType "category_page", either "rec1" or
     * "category_page.rec1" matches. Sections with a null placement are skipped, and no match
     * yields an empty section with a null placement and no products, which bindProducts treats as
     * nothing to show.
     */
    private fun findPlacement(placementList: List<CollectionSection>): CollectionSection {
        for (item in placementList.indices) {
            val placement = placementList[item].placement ?: continue
            if (placement == placementId || placement == "$pageType.$placementId") {
                return placementList[item]
            }
        }
        return CollectionSection(null, emptyList(), null, null, null)
    }

    override fun onDeleteCart(
        entryNumber: String, offerId: String,
        productCartUpdateCallback: ProductCartCallback, uid: String?, quantityZero: Boolean
    ) {
        // The quantityZero flag is passed on as isExpress.
        cartManager.addEntry(
            entryNumber, offerId, false, productCartUpdateCallback, isExpress = quantityZero
        )
    }

    override fun removeFromCart(
        cartProduct: CartProduct,
        productCartUpdateCallback: ProductCartCallback,
    ) {
        cartManager.addProductToCart(cartProduct, false, productCartUpdateCallback)
    }

    override fun amendOrder(
        amendOrderBody: AmendOrderBody?,
        editOrdersCallback: AmendOrderListener,
    ) {
        // A null body returns without calling the view model.
        amendOrderManager.amendOrder(amendOrderBody ?: return, editOrdersCallback)
    }

    /**
     * Resets impression tracking, disposes the current subscription and removes the placements
     * observer. Later emissions reach this holder again only after observeViewModel and
     * subscribeToPlacements run.
     */
    override fun onAttach() {
        super.onAttach()
        impressionHelper.reset()
        disposables.dispose()
        personalizationViewModelSingleSource.placements.removeObservers(this)
    }

    /**
     * Only the String "app_buyAgain" acts, opening the category listing with the reorder extra;
     * any other value is ignored.
     */
    override fun accept2(t: Any?, t2: Any?) {
        if (t is String) {
            if (t == "app_buyAgain") {
                val intent = Intent(binding.root.context, CategoryProductListingActivity::class.java)
                intent.putExtra("key_is_reorder", true)
                binding.root.context?.startActivity(intent)
            }
        }
    }

    /**
     * Observers and the subscription are set up on each call, before any fetch is made. Nothing is
     * fetched unless placementsReady is true and the list is non-null. Off the home page,
     * placements without a category id are fetched under pageType and the rest once per distinct
     * category id. For example, A(null), B("c1"), C("c1") and D("c2") give three requests: [A]
     * with pageType, [B, C] with "c1" and [D] with "c2". On the home page the whole list goes out
     * in one default fetch.
     */
    fun loadPlacements(placements: List<PlacementRequestData>?, placementsReady: Boolean) {
        observeViewModel()
        subscribeToPlacements()
        if (placementsReady && placements != null) {
            if (pageType != "home_page") {
                val homePageType = placements.filter {
                    it.categoryId == null
                }
                val categoryPageType = placements.filter {
                    it.categoryId != null
                }

                val categoryGroups = categoryPageType.groupBy {
                    it.categoryId
                }

                if (homePageType.isNotEmpty()) {
                    requestPlacementData(homePageType, pageType)
                }

                categoryGroups.forEach { (categoryId, placementList) ->
                    requestPlacementData(placementList, categoryId)
                }
            } else {
                requestDefaultPlacement(placements)
            }
        }
    }

    private fun requestPlacementData(
        placements: List<PlacementRequestData>,
        categoryId: String?,
    ) {
        // A null id, such as a null pageType for the uncategorized group, sends no request;
        // otherwise the id passes through stripClpPrefix first.
        if (categoryId != null) {
            personalizationViewModelSingleSource.fetchRrPlacements(
                placements.toMutableList<PlacementRequestData?>(),
                ProductPriceHelper.stripClpPrefix(categoryId),
            )
        }
    }

    private fun requestDefaultPlacement(placements: List<PlacementRequestData>) {
        personalizationViewModelSingleSource.fetchPlacements(placements.toMutableList<PlacementRequestData?>())
    }

    private fun hideCmsHeader() {
        // Clears the header title, see-all link and icon by binding null to each.
        bindTitle(binding.cmsTitleTextView, null)
        bindViewAllLink(binding.cmsSeeAllTextView, null, null)
        bindImage(binding.cmsIcon, null)
    }

    private fun hideShimmer() {
        // Hides the shimmer container, then stops the animation if the inner shimmer layout is
        // found.
        binding.shimmerView.setGone()
        binding.shimmerView.findViewById<ShimmerFrameLayout>(AppR.id.shimmer_view_container)
            ?.stopShimmer()
    }

    private fun subscribeToPlacements() {
        // A disposed CompositeDisposable disposes anything added to it afterwards, so it is
        // replaced with a new one before subscribing.
        disposables.dispose()
        disposables = CompositeDisposable()
        // takeUntil forwards the first section whose placement equals placementId and then
        // completes, so nothing after a match is bound. Non-matching sections, including the empty
        // ones from other page types, still pass through and are bound.
        disposables.add(
            mRRSubject
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map { (pageType, placementList) ->
                    // Only placements emitted for this holder's page are matched.
                    if (currentPageType == pageType) {
                        // Emissions tagged with another page type become an empty section instead
                        // of being searched.
                        findPlacement(placementList)
                    } else {
                        CollectionSection(null, emptyList(), null, null, null)
                    }
                }
                .takeUntil { placement ->
                    placement.placement == placementId
                }
                .subscribe({ placement ->
                    if (placement.singleSourceProducts.isNullOrEmpty()) {
                        // A null or empty product list binds null, which hides the header.
                        bindProducts(null, placement.strategyMessage, placement.strategyName)
                    } else {
                        // Promo badges are added to the products before they are bound, using the
                        // context and this holder's itemViewType.
                        ProductPriceHelper.addPromoBadges(
                            placement.singleSourceProducts,
                            binding.root.context,
                            itemViewType,
                        )
                        bindProducts(
                            placement.singleSourceProducts as ArrayList<SingleSourceContract>,
                            placement.strategyMessage,
                            placement.strategyName,
                        )
                    }

                    // The shimmer is hidden after every emission, whether or not a placement
                    // matched.
                    hideShimmer()
                }) {
                    // On error the shimmer and header are hidden and the exception is logged; the
                    // subscription then ends.
                    hideShimmer()
                    hideCmsHeader()
                    Logger2.logException(it)
                },
        )
    }

    private fun observeViewModel() {
        // onStart2 runs first, calling the superclass and then the shimmer routine.
        onStart2()
        // Each placements update is forwarded into the subject, and each error pushes an empty
        // list.
        personalizationViewModelSingleSource.placements.observe(this) { placements -> emitPlacements(placements) }
        personalizationViewModelSingleSource.error.observe(this) { _ -> emitEmptyPlacementIfNone() }
    }

    private fun emitPlacements(placements: List<CollectionSection>) {
        mRRSubject
            .onNext(Pair(currentPageType, placements))
    }

    private fun emitEmptyPlacementIfNone() {
        // An empty list is pushed only while the subject has not terminated with an error.
        if (mRRSubject.throwable == null) {
            mRRSubject
                .onNext(Pair(currentPageType, ArrayList()))
        }
    }

    private fun onViewAllClicked(link: String) {
        // Logs the click with the component uid and the last strategy message, then navigates to
        // the link.
        logSeeAllClick(componentUid, selectedCategory)
        DeepLinkNavigator.navigate(link)
    }

    private fun bindProducts(
        products: ArrayList<SingleSourceContract>?,
        strategyMessage: String?,
        strategyName: String?,
    ) {
        val adapter = binding.cmsRecyclerView.adapter as ProductsByCategoryAdapter
        // "COMPACT" selects view mode 7; any other value, including null or the default empty
        // string, selects 0.
        val compact = displayMode == "COMPACT"
        if (compact) {
            adapter.setViewMode(7)
        } else {
            adapter.setViewMode(0)
        }

        // Tracking and naming are applied to the adapter before setProducts, so they are already
        // in place when the new products are set.
        configureImpressionTracking(adapter, strategyMessage, strategyName)
        adapter.setProducts(products)

        // The header, with the strategy message as its title, is shown only when there are
        // products.
        if (products.isNullOrEmpty()) {
            hideCmsHeader()
        } else {
            showHeaderWithTitle(strategyMessage)
        }
    }

    fun setDisplayMode(displayMode: String?) {
        this.displayMode = displayMode
    }

    /**
     * Takes effect at the next onStop2.
     */
    fun setSuppressRefresh(shouldSuppress: Boolean) {
        suppressRefresh = shouldSuppress
    }

    private fun showHeaderWithTitle(strategyMessage: String?) {
        bindTitle(binding.cmsTitleTextView, strategyMessage)
        // The label and link come from bindItem, and clicks go to onViewAllClicked.
        bindViewAllLink(
            binding.cmsSeeAllTextView,
            viewAllLabel,
            viewAllLink,
            ::onViewAllClicked,
        )
        bindImage(binding.cmsIcon, iconUrl)
    }

    /**
     * Sets the placement id, page type and listing suffix that select and tag this carousel's data.
     */
    fun setPlacementContext(placementId: String?, pageType: String?, listingSuffix: String?) {
        this.placementId = placementId
        this.pageType = pageType
        this.listingSuffix = listingSuffix
    }

    fun setPageTypeAndSubject(
        currentPageType: String,
        mRRSubject: io.reactivex.rxjava3.subjects.Subject<Pair<String, List<CollectionSection>>>,
    ) {
        // Must be called before loadPlacements.
        this.currentPageType = currentPageType
        this.mRRSubject = mRRSubject
    }

    override fun bindItem(
        id: String,
        link: String?,
        pageComponent: PageComponent?,
        isScrollable: Boolean,
    ) {
        // Stores the header data from the page component; a null component leaves all four values
        // null.
        viewAllLabel = pageComponent?.viewAll
        viewAllLink = ComponentLinkHelper.resolveViewAllLink(pageComponent)
        componentUid = pageComponent?.componentTemplate?.uid
        iconUrl = pageComponent?.iconUrl
    }

    private fun configureImpressionTracking(
        adapter: ProductsByCategoryAdapter,
        strategyMessage: String?,
        strategyName: String?,
    ) {
        // The strategy message "Top picks" gives "carousel|Top picks"; a null message gives
        // "carousel|null" through Kotlin string templating.
        val itemListName = "carousel|$strategyMessage"
        selectedCategory = strategyMessage

        // pageType "category_page" with suffix "grocery" gives "category_page|grocery"; a null or
        // empty suffix gives just "category_page".
        adapter.setSourceTag(
            "$pageType${if (listingSuffix.isNullOrEmpty()) "" else "|$listingSuffix"}",
        )
        adapter.setListName(itemListName)
        adapter.setAnalyticsScreenName(currentScreenName)

        // screenType is used as screen type and recommendation source for both the adapter and the
        // tracker, whatever strategyName holds.
        val normalizedStrategyName = screenType
        adapter.setScreenType(normalizedStrategyName)
        adapter.setRecommendationSource(normalizedStrategyName)

        impressionHelper.setTrackingListName(itemListName)
        impressionHelper.updateJourneySelection()

        impressionHelper.setScreenName(normalizedStrategyName)
        impressionHelper.setPageId(pageType)
        // The special list and language are reread from shared preferences on each bind.
        impressionHelper.setSpecialList(baeSharedPreferences.getSpecialList())
        impressionHelper.setLanguage(baeSharedPreferences.getLanguage())

        impressionHelper.bindRecyclerView(
            binding.cmsRecyclerView,
            adapter,
            itemListName,
            false,
        )
    }

    private fun stopShimmerIfShown() {
        // When the shimmer container is already visible, its animation is started and the
        // container is shown.
        if (binding.shimmerView.isVisible()) {
            binding.shimmerView.findViewById<ShimmerFrameLayout>(AppR.id.shimmer_view_container)
                ?.startShimmer()
            binding.shimmerView.show()
        }
    }

    override fun onResume2() {
        super.onResume2()
        // Recycler visibility is tracked again on each resume.
        impressionHelper.trackRecyclerViewVisibility(binding.cmsRecyclerView, true)
    }

    override fun onStart2() {
        super.onStart2()
        stopShimmerIfShown()
    }

    override fun onStop2() {
        // With suppressRefresh set, the superclass stop handling is skipped entirely.
        if (suppressRefresh) {
            // Do nothing
        } else {
            super.onStop2()
        }
    }

    override fun bind2(id: String, title: String?, isLast: Boolean) {}

    override fun injectComponent(viewHolderComponent: ViewHolderComponent) {
        // Builds a component per holder from the app component and a lifecycle-registry factory
        // over this holder, then fills the @Inject fields: the carousel view model, the shared
        // preferences and the impression tracker.
        ActivityComponentFactory.create()
            .withCommonModule(AppComponentHolder.getInstance().getAppComponent())
            .withNetworkModule(LifecycleRegistryFactory(this))
            .build()
            .create(FeatureModule())
            .inject(this)
    }

    override fun onInitialized() {
        // Registers the LiveData observers only; the subject subscription is started by
        // loadPlacements.
        observeViewModel()
    }

    companion object
}
