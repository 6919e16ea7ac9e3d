/*
 * Feeds a RecyclerView with CMS page components and draws each one with a view holder picked by
 * the component's viewHolderType. Callers push shared state in through setters: ad-tech maps,
 * criteo data, screen type, page name and express store status. They then hand over the list
 * through setComponents or replaceComponents, and onBindViewHolder reads that state on each bind,
 * so a setter only affects binds that happen after it. Binding casts each holder to the class
 * expected for its view type and gets tracking decisions from shouldTrack. The adapter holds back
 * or restores a store closure item (type 6) as the express status changes, and it pauses or
 * resumes attached video ad holders together as the player-open state changes.
 */
package app.quickfilter

import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.banner.BannerPageViewHolder
import app.melsaren.FilterCallbacks
import app.cms.banner.BannerComponentViewHolder
import app.cms.banner.BannerPageComponentViewHolder
import app.cms.banner.BannerPageComponentViewHolder2 as BannerPageWebViewHolder
import app.cms.brand.BrandComponentViewHolder
import app.cms.dealscomponent.DealsComponentViewHolder
import app.cms.fourinone.FourInOneComponent
import app.cms.forconvenience.ForYourConvenienceViewHolder
import app.cms.leaflet.LeafletPageViewHolder
import app.cms.paragraph.ParagraphComponentViewHolder
import app.cms.sixinone.SixInOneViewHolder
import app.cms.dorvoza.DorvoZaViewHolder
import app.di.BaseViewHolder
import app.di.LifecycleRecyclerAdapter
import app.fenraria.FenraRiaViewHolder
import app.home.components.ComponentViewHolderFactory
import app.ad.criteo.ComponentLinkHelper
import app.category.productlist.AdtechBrandShelfViewHolder
import app.category.productlist.CategoryCarouselViewHolder
import app.category.productlist.CategoryProductListViewHolder
import app.category.productlist.CollectionsComponentViewHolder
import app.category.productlist.ProductCarouselHolder
import app.category.productlist.SingleSourceCarouselViewHolder
import app.category.productlist.SponsoredCarouselViewHolder
import recommendation.CollectionSection
import navigation.NavigationListener
import app.picker.toBooleanOrFalse
import appnavigation.AppNavigationComponentViewHolder
import brandlogo.BrandLogoViewHolder
import app.cms.instore.InStoreComponentViewHolder as CarouselComponentViewHolder
import com.jalladex.cms.feature.categorycircle.viewholder.CategoryCircleComponentViewHolder
import com.jalladex.persistence.data.cms.basecms.PageComponent
import com.jalladex.persistence.data.criteo.CriteoData
import com.cysanex.base.basefeatures.deliveryslot.model.ExpressStoreStatus
import com.cysanex.base.feature.featuretoggle.FeatureToggleHelperImp
import com.cysanex.base.model.data.adtech.FlagshipData
import com.cysanex.base.utils.AndroidUtils
import com.cysanex.base.viewmodel.ScopedDisposableViewModel as BaseViewModelWithRecyclableCompositeDisposable
import cms.criteo.viewholder.GoogleAdsMonetizationViewHolder
import cms.pagecomponent.PageComponentViewHolder
import cms.specialcategories.SpecialCategoriesViewHolder
import daldanor.viewholder.DaldaNorViewHolder
import disclaimer.ui.DisclaimerViewHolder
import io.reactivex.rxjava3.subjects.PublishSubject as EventSubject
import app.cms.fiveinone.FiveInOneViewHolder as GridComponentViewHolder
import app.myclub.viewholder.MyClubPointsViewHolder
import app.myclub.viewholder.SollaNexCartViewHolder
import app.logging.Logger2 as AppLogger
import monetization.MonetizationSectionViewHolder
import obritra.ObriTraViewHolder
import eldano.adapter.WishlistComponentViewHolder
import eldano.viewholder.RichCategoryCardCarouselViewHolder
import tabs.TabsComponentViewHolder
import videocomponent.VideoComponentViewHolder
import videoads.VideoAdsRecyclerViewHolder
import java.util.Collections

/**
 * parentLifecycle goes to LifecycleRecyclerAdapter. listener receives the share text from the
 * points holder (type 5), and navigationCallback is kept as callback for the navigation holders of
 * types 304 and 306.
 */
class ComponentAdapter(
    parentLifecycle: Lifecycle,
    val listener: ComponentListener?,
    navigationCallback: NavigationListener? = null,
) :
    LifecycleRecyclerAdapter<BaseViewHolder<BaseViewModelWithRecyclableCompositeDisposable>>(parentLifecycle) {

    /**
     * Read only by the brand shelf binding (type 316), so it must be set before that item binds or
     * is refreshed through refreshTypedItems.
     */
    fun setAdtechDataMapThree(adtechDataMapThree: Map<String, FlagshipData>?) {
        this.adtechDataMapThree = adtechDataMapThree
    }

    fun getAdtechDataMapThree(): Map<String, FlagshipData>? = adtechDataMapThree

    /**
     * Placement-keyed ad data for the brand shelf (type 316); the shelf shows only when the first
     * child's placementId is a key here.
     */
    private var adtechDataMapThree: Map<String, FlagshipData>? = null
    /**
     * Placement-keyed ad data for video ad rows (type 315), looked up per child placementId.
     */
    private var adtechDataMapTwo: Map<String, FlagshipData>? = null
    /**
     * Set in onAttachedToRecyclerView and used by replaceComponents to post the scroll back to the
     * top.
     */
    private var recyclerView: RecyclerView? = null
    private var callback: NavigationListener? = navigationCallback
    /**
     * Backing list for every position-based callback; it can be one shorter than the list callers
     * passed in while the type-6 item is held back.
     */
    private val components = mutableListOf<PageComponent>()
    /**
     * Shared by the banner and ad holders of types 206, 208, 215 and 308 together with syncIdSet.
     */
    private var criteoPair: Pair<Boolean?, List<CriteoData>?> = Pair(null, null)
    private val idSet = mutableSetOf<String>()
    /**
     * A synchronized view over idSet, handed to several holders at once. Clearing it in
     * refreshTypedItems also empties idSet.
     */
    private val syncIdSet = Collections.synchronizedSet(idSet)
    private var pageKey: String? = ""
    private var pageName: String? = ""
    private var pageComponentsConfig: String? = null
    private var filterListener: FilterCallbacks? = null
    /**
     * Ids already reported through shouldTrack on the first page; cleared by clearIdList and by
     * replaceComponents.
     */
    private val idList = mutableListOf<String?>()
    private var pageTypeName = ""
    /**
     * One subject shared by the carousel and collections holders of types 13, 30 and 309.
     */
    private val criteoSubject = EventSubject.create<Pair<String, List<CollectionSection>>>()
    private var screenType = ""
    private var externalFlag = false
    private var expressStoreStatus: ExpressStoreStatus? = null
    /**
     * Index where the type-6 item was removed, or -1 when none is waiting to be put back; paired
     * with savedComponent.
     */
    private var savedPosition: Int = -1
    private var savedComponent: PageComponent? = null
    /**
     * Set to true by setComponents and replaceComponents. The first bind of type 13, 30 or 309
     * that has richRelevanceSuccessorData consumes it, so only that one holder per new list sees
     * true.
     */
    private var firstBindFlag = false
    private var isFirstPageFlag = false
    private val TAG = ComponentAdapter::class.simpleName
    private var adtechDataMap: Map<String, FlagshipData>? = null
    /**
     * Attached holders keyed by their bindingAdapterPosition at attach time; used only to reach
     * video ad holders for pause and resume.
     */
    private val viewHolderMap = mutableMapOf<Int, BaseViewHolder<*>>()
    /**
     * True while a player is open. While it is true, newly attached video holders are not resumed.
     */
    private var selectionState: Boolean = false

    /**
     * Runs only when setSelectionState sees a change. Opening the player pauses every attached
     * video ad holder, and closing it resumes them all.
     */
    private fun notifySelectionChanged(selected: Boolean) {
        viewHolderMap.values.forEach { view ->
            if (view is VideoAdsRecyclerViewHolder) {
                if (selected) view.pauseVideoExternally() else view.resumeVideoExternally()
            }
        }
    }

    /**
     * Leaves only keep running, so at most one video ad holder plays after an attach.
     */
    private fun deselectOthers(keep: VideoAdsRecyclerViewHolder) {
        viewHolderMap.values.forEach { view ->
            if (view is VideoAdsRecyclerViewHolder && view != keep) {
                view.pauseVideoExternally()
            }
        }
    }

    /**
     * Decides the trackable flag passed into bindItem. On the first page an id not yet in idList
     * is recorded and returns true. A repeat, or any id when isFirstPageFlag is false, returns
     * AndroidUtils.hasPrefixP(id) instead. For example, on the first page "a" gives true and is
     * stored; a second bind of "a" then depends on hasPrefixP. Because repeats fall into the first
     * branch, each id is added to idList at most once.
     */
    private fun shouldTrack(id: String?): Boolean {
        if (idList.contains(id) || !isFirstPageFlag) {
            if (AndroidUtils.hasPrefixP(id)) return true
            return false
        }

        idList.add(id)
        return true
    }

    /**
     * Reads the RecyclerView from the adapter passed in, so it does nothing if the adapter was
     * never attached.
     */
    private fun scrollToTop(adapter: ComponentAdapter) {
        adapter.recyclerView?.scrollTo(0, 0)
    }

    /**
     * The holder is built from viewType plus the current screenType and pageName, so those setters
     * should run before holders are created.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): BaseViewHolder<BaseViewModelWithRecyclableCompositeDisposable> =
        ComponentViewHolderFactory
            .createViewHolder(parent, viewType, screenType, pageName) as BaseViewHolder<BaseViewModelWithRecyclableCompositeDisposable>

    /**
     * Dispatches on holder.itemViewType, which getItemViewType takes from the component's
     * viewHolderType. Each branch casts the holder to one class, and a holder of another class
     * throws ClassCastException. View types with no branch are left unbound. Most branches pass
     * the string form of the id, so a null id is passed as "null", while branches using `id ?: ""`
     * pass an empty id.
     */
    override fun onBindViewHolder(
        holder: BaseViewHolder<BaseViewModelWithRecyclableCompositeDisposable>,
        position: Int,
    ) {
        val component: PageComponent = components[position]
        val id = component.id
        when (holder.itemViewType) {
            // shouldTrack is evaluated as an argument, so each bind of a first-page id updates
            // idList even before the holder runs.
            301 ->
                (holder as BrandLogoViewHolder).bindItem(
                    id.toString(),
                    component.header,
                    component, shouldTrack(id)
                )

            202 ->
                (holder as BannerPageViewHolder).bindItem(
                    id.toString(),
                    component.header,
                    component, shouldTrack(id)
                )

            // Both category circle types share one holder class; the circular mode is set before
            // bindItem so the bind sees it.
            203, 204 -> {
                (holder as CategoryCircleComponentViewHolder).setCircular(component.isAutomaticCategoryCircle)
                holder.bindItem(
                    id.toString(), component.header, component, shouldTrack(id)
                )
            }

            // Brands Component
            205 ->
                (holder as BrandComponentViewHolder).bindItem(
                    id.toString(), component.header, component, shouldTrack(id)
                )

            // Criteo data and the shared id set go in before bindItem, so the bind reads the
            // current pair.
            206 -> {
                (holder as BannerPageComponentViewHolder).updateCriteo(criteoPair, syncIdSet)
                holder.setCurrentPosition(215)
                holder.bindItem(
                    id.toString(), component.header, component, shouldTrack(id)
                )
            }

            207 ->
                (holder as ParagraphComponentViewHolder).bindItem(
                    id.toString(), component.header, component, shouldTrack(id)
                )

            // The page id and criteo data are set first, so the bind uses this page's key and the
            // shared id set.
            208 -> {
                (holder as GoogleAdsMonetizationViewHolder).setPageId(pageKey)
                holder.onCriteoDataLoaded(criteoPair, syncIdSet)
                holder.bindItem(
                    id.toString(), component.header, component, shouldTrack(id)
                )

            }

            //GRID COMPONENT
            201 ->
                (holder as GridComponentViewHolder).bindItem(
                    id.toString(), component.header, component, shouldTrack(id)
                )

            // Sets the page type only when the template has a type. The share listener is replaced
            // on every bind and forwards only non-null text to listener.
            5 -> {
                (holder as MyClubPointsViewHolder).apply {
                    component.componentTemplate?.type?.let {
                        setPageType(it)
                    }
                    bind2(id.toString(), component.header, shouldTrack(id))
                    setShareClickListener(object : MyClubPointsViewHolder.PointsClickListener {
                        override fun onShare(text: String?) {
                            text?.let { listener?.onItemSelected(it) }
                        }
                    })
                }
            }

            // Unlike most branches, this one passes the component without its header.
            209 -> {
                (holder as DealsComponentViewHolder).bind(
                    id.toString(), component, shouldTrack(id)
                )
            }

            // Store status is applied after bind2; while status is null this item is normally held
            // out of the list by removeExpressComponent.
            6 ->
                (holder as SollaNexCartViewHolder).apply {
                    bind2(id.toString(), component.header, shouldTrack(id))
                    setStoreStatus(expressStoreStatus)
                }
            // PRODUCT CAROUSEL
            13 -> {
                (holder as SingleSourceCarouselViewHolder).apply {
                    component.richRelevanceSuccessorData?.let {
                        val componentChild = component.pageChildComponents[0]
                        setPlacementContext(
                            componentChild.placementIdMobile,
                            pageKey,
                            componentChild.categoryId
                        )
                        setDisplayMode(component.pageChildComponents[0].viewType)
                        setPageTypeAndSubject(pageTypeName, criteoSubject)
                        holder.bindItem(
                            component.id ?: "",
                            null,
                            component, false
                        )
                        loadPlacements(it, firstBindFlag)
                        setSuppressRefresh(firstBindFlag)
                        firstBindFlag = false
                    }
                }
            }

            // Only pushes the page structure; no id or tracking is passed.
            305 -> {
                (holder as DorvoZaViewHolder).updateTopNavigations(component.pageStructure)
            }

            // Passes only the successor data whose placement matches a child's placementIdMobile.
            // For example, children with ids p1 and p2 and data for p1 and p3 leave only p1. It
            // reads the first child's viewType, so an empty child list with successor data throws
            // IndexOutOfBoundsException.
            30 ->
                (holder as CategoryCarouselViewHolder).apply {
                    component.richRelevanceSuccessorData?.let {
                        val placementIds = component.pageChildComponents.map { item ->
                            item.placementIdMobile
                        }.toList()
                        bindPlacements(
                            component.richRelevanceSuccessorData?.filter { item ->
                                placementIds.contains(item.placement)
                            } ?: emptyList(),
                            pageKey,
                            component.header,
                            component.viewAll,
                            ComponentLinkHelper.resolveViewAllLink(component),
                            component.iconUrl, component.componentTemplate?.uid
                        )
                        setLayoutStyle(component.pageChildComponents[0].viewType.orEmpty())
                        setPageContext(pageTypeName, criteoSubject)
                        submitPlacementRequests(it, firstBindFlag)
                        setSkipOnDetach(firstBindFlag)
                        firstBindFlag = false
                    }
                }

            // The filter callbacks are bound only if setComponents or replaceComponents supplied
            // them. Filters come from the first child only when the feature toggle is on, and
            // bind2 is skipped entirely when pageKey is null.
            27 ->
                (holder as CategoryProductListViewHolder).apply {
                    filterListener?.let {
                        bindListingCallback(it)
                    }
                    if (FeatureToggleHelperImp.isFeatureSupported("home.product_components_filters.enabled")) {
                        component.pageChildComponents?.firstOrNull()?.let {
                            setQueryParams(it.filters)
                        }
                    }
                    pageKey?.let { bind2(it, component.header, shouldTrack(id)) }
                }

            210 ->
                (holder as ObriTraViewHolder).bindItem(
                    id.toString(), component.header, component, shouldTrack(id)
                )

            // Binds only under both the toggle and the category landing screen type; otherwise the
            // holder gets no data on this bind.
            300 -> {
                if (FeatureToggleHelperImp.isFeatureSupported("clp_sponsored_bannerx")
                    && screenType == "category_landing_page"
                ) {
                    (holder as MonetizationSectionViewHolder).setComponentId(pageKey)
                    holder.bindItem(id.toString(), component.header, component, shouldTrack(id))
                }
            }

            211 ->
                (holder as ForYourConvenienceViewHolder).bindItem(
                    id.toString(), component.header, component, shouldTrack(id)
                )

            214 ->
                (holder as CarouselComponentViewHolder).bindItem(
                    id.toString(), component.header, component, shouldTrack(id)
                )

            213 ->
                (holder as LeafletPageViewHolder).bindItem(
                    id.toString(), component.header, component, shouldTrack(id)
                )

            // Criteo data goes in through apply before the chained bindItem call.
            215 ->
                (holder as BannerComponentViewHolder).apply {
                    setCriteoData(criteoPair, syncIdSet)
                }.bindItem(
                    id.toString(), component.header, component, shouldTrack(id)
                )

            216 ->
                (holder as BannerPageWebViewHolder).bindItem(
                    id.toString(), component.header, component, shouldTrack(id)
                )

            217 ->
                (holder as SixInOneViewHolder).bindItem(
                    id.toString(), component.header, component, shouldTrack(id)
                )

            218 ->
                (holder as FourInOneComponent).bindItem(
                    id.toString(), component.header, component, shouldTrack(id)
                )

            219 -> {
                (holder as DisclaimerViewHolder).bindItem(
                    id.toString(), component.header, component, shouldTrack(id)
                )
            }

            220 -> {
                (holder as VideoComponentViewHolder).bindItem(
                    id.toString(),
                    component.header,
                    component, shouldTrack(id)
                )
            }

            // Shows the empty state when adtechDataMap is null or empty or there are no children;
            // otherwise it binds and then feeds the holder the full map, cast to nullable key and
            // value types.
            314 -> {
                (holder as SponsoredCarouselViewHolder).apply {
                    if (adtechDataMap.isNullOrEmpty() || component.pageChildComponents.size == 0) {
                        showEmptyState()
                    } else {
                        val firstChild = component.pageChildComponents.firstOrNull()
                        bindItem(component.id ?: "", null, component, shouldTrack(id))

                        setCategoryId(pageKey)
                        setPageType(this@ComponentAdapter.screenType)
                        @Suppress("UNCHECKED_CAST")
                        updateFlagshipData(adtechDataMap as Map<String?, FlagshipData?>?)
                        setLayoutType(component.pageChildComponents.getOrNull(0)?.viewType)
                    }
                }
            }

            // Binds only when all three checks pass: map three is non-empty, there is at least one
            // child, and that first child's placementId is a key in the map. For example, a first
            // child with placementId "x" and a map holding only "y" hides the shelf.
            316 -> {
                (holder as AdtechBrandShelfViewHolder).apply {
                    val placementId = component.pageChildComponents.firstOrNull()?.placementId
                    if (
                        !adtechDataMapThree.isNullOrEmpty() &&
                        component.pageChildComponents.isNotEmpty() &&
                        (placementId != null &&
                                adtechDataMapThree?.containsKey(placementId) == true)
                    ) {
                        bindItem(component.id ?: "", null, component, shouldTrack(id))
                        setShelfId(pageKey)
                        setPageType(this@ComponentAdapter.screenType)
                        setFlagshipData(adtechDataMapThree)
                    } else {
                        hideBrandShelf()
                    }
                }
            }

            // Loops over every child and sets visibility and layout params per child, so a later
            // child's result overwrites an earlier one's, and bindItem runs once for each child
            // that has ad data.
            315 -> {
                AppLogger.log("$TAG : Video ads keys Adtech %s", adtechDataMapTwo?.keys?.size.toString())
                (holder as VideoAdsRecyclerViewHolder).apply {
                    for (childComponent in component.pageChildComponents) {
                        val adData = adtechDataMapTwo?.get(childComponent.placementId)
                        AppLogger.log("$TAG : Ad data is :: ${adData != null}")
                        if (adData != null) {
                            // Full width with wrapping height restores the row after an earlier
                            // 0x0 collapse.
                            itemView.visibility = View.VISIBLE

                            itemView.layoutParams = RecyclerView.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT
                            )

                            this@ComponentAdapter.screenType
                            setFlagshipData(adtechDataMapTwo)
                            bindItem(component.id ?: "", null, component, shouldTrack(id))
                            setListScreenType(this@ComponentAdapter.screenType)

                            // Hands the holder the lifecycle owner found from the root view, if
                            // one is set there.
                            itemView.rootView.findViewTreeLifecycleOwner()?.let { lifecycleOwner ->
                                bindLifecycle(lifecycleOwner)
                            }
                        } else {
                            // A zero-size layout together with GONE removes the row's space from
                            // the list instead of leaving an empty gap.
                            itemView.layoutParams = RecyclerView.LayoutParams(0, 0)
                            itemView.visibility = View.GONE
                        }
                    }

                }
            }

            // Page details are set only when there is a first child, but the subject, children and
            // placements are applied whenever successor data exists. As in types 13 and 30, this
            // branch consumes firstBindFlag.
            309 -> {
                (holder as CollectionsComponentViewHolder).apply {
                    component.richRelevanceSuccessorData?.let { richRelevanceSuccessor ->
                        component.pageChildComponents.getOrNull(0)?.let {
                            setPageDetails(
                                pageTypeName, component.id, component.componentTemplate?.uid,
                                component.header, component.viewAll,
                                ComponentLinkHelper.resolveViewAllLink(component), pageKey,
                                component.iconUrl
                            )
                        }
                        setRichRelevanceSubject(criteoSubject)
                        setChildComponents(component.pageChildComponents)
                        onPlacementsLoaded(richRelevanceSuccessor,
                            firstBindFlag)
                        suppressUpdates = firstBindFlag
                        firstBindFlag = false
                    }
                }
            }

            // The options come from the first child's product filters when one exists; bindItem
            // runs even with no children.
            313 -> {
                (holder as ProductCarouselHolder).apply {
                    val firstChild = component.pageChildComponents.firstOrNull()
                    firstChild?.let {
                        setSourceId(pageKey)
                        setPageType(screenType)
                        setManualPayloads(it.productsWithFilter)
                        setUseManualCarousel(
                            FeatureToggleHelperImp.isFeatureSupported("home.manual_carousel_personalization.enabled")
                        )
                        setLayoutStyle(it.viewType)
                    }
                    bindItem(id ?: "", component.header, component, shouldTrack(id))
                }
            }

            // Same holder class as 313, but it feeds product ids from the first child, with an
            // empty list when they are null.
            23 -> {
                (holder as ProductCarouselHolder).apply {
                    if (component.pageChildComponents.size > 0) {
                        val singleSourcePayloads = component.pageChildComponents[0]
                        setSourceId(pageKey)
                        setPageType(screenType)
                        setProductIds(singleSourcePayloads.productIds ?: emptyList())
                        setUseManualCarousel(
                            FeatureToggleHelperImp
                                .isFeatureSupported(
                                    "home.manual_carousel_personalization.enabled")
                        )
                        setLayoutStyle(component.pageChildComponents[0].viewType)

                    }
                    bindItem(
                        id ?: "", component.header,
                        component, shouldTrack(id)
                    )
                }
            }

            // Binds only when the wishlist toggle is on.
            302 -> {
                if (FeatureToggleHelperImp.isFeatureSupported("wishlist_v2")) {
                    (holder as WishlistComponentViewHolder).bindItem(
                        id.toString(), component.header, component, shouldTrack(id)
                    )
                }
            }

            303 -> {
                (holder as SpecialCategoriesViewHolder).bindItem(
                    id.toString(), component.header, component, shouldTrack(id)
                )
            }

            310 -> {
                (holder as RichCategoryCardCarouselViewHolder).bindItem(
                    id.toString(), component.header, component, shouldTrack(id)
                )
            }

            311 -> {
                (holder as DaldaNorViewHolder).bindItem(
                    id.toString(), component.header, component, shouldTrack(id)
                )
            }

            // Shares the navigation callback given to the constructor and pushes the page
            // structure; no tracking flag is involved.
            306 -> {
                (holder as FenraRiaViewHolder).apply {
                    setNavigationListener(callback)
                    updatePageStructure(component.pageStructure)
                }
            }

            312 -> {
                (holder as PageComponentViewHolder).bindPageComponent(
                    id.toString(),
                    component,
                    shouldTrack(id)
                )
            }

            // Passes the navigation callback and the page structure along with the id string and
            // header.
            304 -> {
                (holder as TabsComponentViewHolder).apply {
                    setListener(callback)
                    updatePageStructure(id.toString(), component.header, component.pageStructure)
                }
            }

            307 -> {
                (holder as AppNavigationComponentViewHolder).bindItem(
                    id.toString(),
                    component.header, component, shouldTrack(id)
                )
            }

            // The same holder class as 206, set up the same way but given a different position
            // value.
            308 -> {
                (holder as BannerPageComponentViewHolder).apply {
                    setCurrentPosition(307)
                    updateCriteo(criteoPair, syncIdSet)
                }.bindItem(
                    id.toString(), component.header, component, shouldTrack(id)
                )

            }
        }
    }

    // Takes the store closure item out of the list while there is no express store status to show
    private fun removeExpressComponent() {
        // Acts only while no busy or offline status is known. It removes just the first type-6
        // item and remembers it and its index so updateExpressStatus can put it back in the same
        // place. When no type-6 item exists, savedPosition becomes -1.
        if (expressStoreStatus == null) {
            savedPosition = components.indexOfFirst { it.viewHolderType == 6 }
            if (savedPosition > -1 && savedPosition < components.size) {
                savedComponent = components[savedPosition]
                components.removeAt(savedPosition)
            }
        }
    }

    override fun getItemCount(): Int = components.size

    /**
     * Builds a stable id from the digits in the component id, so "cmp-12a3" gives 123. An id with
     * no digits, or too many digits for a Long, falls back to the position.
     */
    override fun getItemId(position: Int): Long {
        return components[position].id?.filter { it.isDigit() }?.toLongOrNull() ?: position.toLong()
    }

    override fun getItemViewType(position: Int): Int {
        return components[position].viewHolderType
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
    }

    /**
     * Records the holder for later pause and resume. If no player is open, an attached video ad
     * holder pauses all others and starts playing itself.
     */
    override fun onViewAttachedToWindow(holder: BaseViewHolder<BaseViewModelWithRecyclableCompositeDisposable>) {
        super.onViewAttachedToWindow(holder)
        viewHolderMap[holder.bindingAdapterPosition] = holder

        val videoHolder = holder as? VideoAdsRecyclerViewHolder
        if (!selectionState) {
            videoHolder?.let {
                deselectOthers(it)
                it.resumeVideoExternally()
            }
        }
    }

    /**
     * Removes the entry under the holder's current bindingAdapterPosition and always pauses a
     * detaching video holder.
     */
    override fun onViewDetachedFromWindow(holder: BaseViewHolder<BaseViewModelWithRecyclableCompositeDisposable>) {
        super.onViewDetachedFromWindow(holder)
        viewHolderMap.remove(holder.bindingAdapterPosition)

        val videoHolder = holder as? VideoAdsRecyclerViewHolder
        videoHolder?.pauseVideoExternally()
    }

    /**
     * These are the holders that receive the criteo pair, the shared id set or an ad-tech map, so
     * a refresh after new ad data rebinds only them. notifyItemChanged is sent per matching index.
     */
    fun refreshTypedItems() {
        // Clear the ids already tracked by the ad and banner items
        syncIdSet.clear()
        // Rebind the ad and banner items
        components.indices.filter {
            components[it].viewHolderType == 308 || components[it].viewHolderType == 208 || components[it].viewHolderType == 206 || components[it].viewHolderType == 202 || components[it].viewHolderType == 215 || components[it].viewHolderType == 314 || components[it].viewHolderType == 316 || components[it].viewHolderType == 315
        }.forEach { notifyItemChanged(it) }
    }

    /**
     * Ignores repeated values, so a repeated call neither pauses nor resumes again.
     */
    fun setSelectionState(isPlayerOpen: Boolean) {
        if (selectionState != isPlayerOpen) {
            selectionState = isPlayerOpen
            notifySelectionChanged(isPlayerOpen)
        }
    }

    fun setScreenType(screenType: String) {
        this.screenType = screenType
    }

    fun setAdtechDataMap(adtechDataMap: Map<String, FlagshipData>?) {
        this.adtechDataMap = adtechDataMap
    }

    fun getAdtechDataMap(): Map<String, FlagshipData>? = adtechDataMap

    fun setAdtechDataMapTwo(adtechDataMap: Map<String, FlagshipData>?) {
        this.adtechDataMapTwo = adtechDataMap
    }

    fun getAdtechDataMapTwo(): Map<String, FlagshipData>? = adtechDataMapTwo

    fun setExternalFlag(externalFlag: Boolean) {
        this.externalFlag = externalFlag
    }

    fun setCriteoPair(criteoPair: Pair<Boolean?, List<CriteoData>?>) {
        this.criteoPair = criteoPair
    }

    fun setPageComponentsConfig(pageComponentsConfig: String?) {
        this.pageComponentsConfig = pageComponentsConfig
    }

    fun setPageName(pageName: String?) {
        this.pageName = pageName
    }

    /**
     * Stores the page context before notifyDataSetChanged, then replaces the list and holds back
     * the type-6 item when there is no express status. idList is kept, so ids already tracked stay
     * tracked across calls.
     */
    fun setComponents(
        components: List<PageComponent>,
        pageKey: String?,
        filterListener: FilterCallbacks?,
        isFirstPage: Boolean,
        pageType: String,
    ) {
        //Setting flag to check if the binding is first
        firstBindFlag = true
        //Keeping this flag for tracking
        this.isFirstPageFlag = isFirstPage
        this.pageKey = pageKey
        this.filterListener = filterListener
        this.pageTypeName = pageType
        this.components.clear()
        this.components.addAll(components)
        removeExpressComponent()
        notifyDataSetChanged()
    }

    /**
     * Clears idList so tracking starts over. It then swaps the list and posts a scroll to the top
     * to run after the pending relayout. pageKey and filterListener are assigned after
     * notifyDataSetChanged, which only schedules the rebind, so the binds that follow still read
     * the new values.
     */
    fun replaceComponents(
        components: List<PageComponent>,
        pageKey: String?,
        filterListener: FilterCallbacks?,
        isFirstPage: Boolean,
    ) {
        clearIdList()
        //Setting flag to check if the binding is first
        firstBindFlag = true
        //Keeping this flag for tracking
        this.isFirstPageFlag = isFirstPage
        this.components.clear()
        this.components.addAll(components)
        removeExpressComponent()
        notifyDataSetChanged()
        recyclerView?.let {
            val adapter = this
            it.post {
                scrollToTop(adapter)
            }
        }
        this.pageKey = pageKey
        this.filterListener = filterListener
    }

    /**
     * Keeps the status only when it reports busy or offline; any other value, or null, is stored
     * as null.
     */
    fun updateExpressStatus(storeStatus: ExpressStoreStatus?) {
        expressStoreStatus = if (storeStatus?.isBusyOrOffline().toBooleanOrFalse()) {
            storeStatus
        } else {
            null
        }
        // The saved store closure item goes back only for a busy or offline status. savedPosition
        // may equal components.size because add() accepts the end index. Any other status takes
        // the item out again, unless one is already set aside and waiting to go back.
        if (storeStatus != null && savedPosition > -1 && savedPosition <= components.size && storeStatus.isBusyOrOffline().toBooleanOrFalse()) {
            savedComponent?.let {
                components.add(savedPosition, it)
            }
            savedComponent = null
            savedPosition = -1
        } else if (savedPosition == -1) {
            removeExpressComponent()
        }
        notifyDataSetChanged()
    }

    /**
     * Also called by replaceComponents. After clearing, first-page ids are reported as new again.
     */
    fun clearIdList() {
        idList.clear()
    }

    /**
     * Receives the share text from the type-5 holder.
     */
    interface ComponentListener {
        fun onItemSelected(id: String)
    }
}
