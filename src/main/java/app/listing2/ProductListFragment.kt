/*
 * Lists a category's products in a two-column grid and loads them page by page from the listing
 * view model. The fragment is injected in onAttach and reads its category, filter and sort from
 * the arguments in onCreate. onCreateView builds the grid and a floating filter and sort pill.
 * onViewCreated starts observing the view model and asks for the first page. Each response passes
 * through showProducts, which updates the paging state and the adapter, then hands the page's
 * facets to the host listener. A filter change from the host sets the filter or sort and reloads
 * from the first page. setListener and addScrollListener only take effect if they are called
 * before the view is created.
 */
package app.listing2

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Gravity
import android.widget.FrameLayout
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.ProductListAdapter
import app.address2.AddressViewModel2
import app.cart2.ProductImpressionTracker
import app.cart7.CartViewModel
import app.contentcards.AnalyticsTracker
import app.home.HomeViewModel
import app.melsaren.FilterCallbacks
import app.melsaren.ItemCountCallback
import app.melsaren.MelsaRen
import app.melsaren.ProductCartCallback
import app.plp.ProductListingViewModel
import app.postorder.viewmodel.EditOrderViewModel
import app.ui.callbacks.AssistantViewCallbacks
import app.ui.callbacks.CriteoCallbacks
import app.wishlist2.WishlistViewModel2
import carousel2.CarouselViewModel
import com.cysanex.base.feature.criteo.AdtechViewModel
import com.cysanex.base.utils.BaseSharedPreferences
import com.cysanex.base.utils.DataSourceProvider
import com.jalladex.carrefouruae.api.model.cart.CartProduct
import com.jalladex.carrefouruae.app.CarrefourApplication
import com.jalladex.carrefouruae.data.model.productv3.PLPResponseV3
import com.jalladex.carrefouruae.data.model.sysarix.Leaflet
import com.jalladex.carrefouruae.data.model.sysarix.LeafletLabel
import com.jalladex.carrefouruae.feature.product.list.view.activity.FilterSortBottomSheetActivity
import com.jalladex.carrefouruae.feature.product.list.view.custom.SortFilterFloatingView
import com.jalladex.carrefouruae.feature.product.filters.redesign.FilterModel
import com.jalladex.persistence.data.criteo.Criteo
import com.jalladex.persistence.data.product.contract.SingleSourceContract
import com.teldatec.features.postorder.data.models.editorder.AmendOrderBody
import destinations.DeepLinkNavigator
import io.reactivex.rxjava3.subjects.PublishSubject
import notifyme.NotifyMeRepository
import postorder.amend.AmendOrderListener

/**
 * A category's product listing (the category, reorder, leaflet, new-arrival and best-seller pages
 * of CategoryProductListingActivity): loads the category's products page by page and lists them
 * in a grid; the filters the host applies reload the first page.
 */
class ProductListFragment : Fragment(), MelsaRen, CriteoCallbacks, ItemCountCallback {

    /**
     * These lateinit dependencies are set by the injection in onAttach; reading any of them before
     * that throws UninitializedPropertyAccessException.
     */
    lateinit var addUpdateViewModel: CartViewModel
    lateinit var addressViewModel: AddressViewModel2
    lateinit var adtechViewModel: AdtechViewModel
    lateinit var amendOrderViewModel: EditOrderViewModel
    lateinit var brazeRepo: AnalyticsTracker
    lateinit var categoryProductListViewModel: ProductListingViewModel
    lateinit var notifyMeRepository: NotifyMeRepository
    lateinit var pageStructureViewModel: HomeViewModel
    lateinit var personalizationViewModelSingleSource: CarouselViewModel
    lateinit var productImpressionHelper: ProductImpressionTracker
    lateinit var appConfigHelper: DataSourceProvider
    lateinit var sharedPreferences: BaseSharedPreferences
    lateinit var wishlistViewModel: WishlistViewModel2

    /**
     * The host's filter callbacks. While this is null, the pill gets an empty search term and
     * showProducts does not forward any facets.
     */
    private var listener: FilterCallbacks? = null
    private var productCallback: AssistantViewCallbacks? = null
    /**
     * These listeners are attached to the RecyclerView only inside onCreateView, so a listener
     * added after the view exists does not reach the current list.
     */
    private val scrollListeners = mutableListOf<RecyclerView.OnScrollListener>()
    /**
     * Exposed through getSelectionFlow. A PublishSubject delivers only the items emitted after a
     * subscriber subscribes.
     */
    private val selectionFlow = PublishSubject.create<List<String>>()
    /**
     * Assigned in onCreateView; calling getDealsAdapter before then throws.
     */
    private lateinit var dealsAdapter: ProductListAdapter

    private var categoryId: String? = null
    private var categoryName: String? = null
    private var categoryFilter: String? = null
    private var sortBy: String? = null
    /**
     * Guards against overlapping page requests: loadPage sets it and showProducts clears it. While
     * it is true, onQuantityChanged asks for no further page.
     */
    private var downloadRequested = false
    /**
     * Compose state read by the pill's content, so each write to it recomposes the pill with the
     * new count.
     */
    private val filterCount = mutableStateOf(0)

    /**
     * Paging uses zero-based pages. currentPage is set by loadPage before each request, so
     * showProducts can tell a first page from a later one.
     */
    val firstPage = 0
    var currentPage = firstPage
    /**
     * The number of products in the last page received. It is not the requested size, which is
     * PAGE_SIZE.
     */
    var pageSize = 0
    /**
     * Taken from the last response's pagination, and 0 when pagination is missing. That 0 stops
     * onQuantityChanged from loading any page at or above position 0.
     */
    private var totalPages = 0

    fun setListener(listener: FilterCallbacks) {
        this.listener = listener
    }

    fun setProductCallback(callback: AssistantViewCallbacks) {
        this.productCallback = callback
    }

    fun addScrollListener(scrollListener: RecyclerView.OnScrollListener) {
        scrollListeners.add(scrollListener)
    }

    /**
     * Setting this to true blocks paging until the next response arrives and clears it.
     */
    fun setDownloadRequested(requested: Boolean) {
        downloadRequested = requested
    }

    fun getDealsAdapter(): ProductListAdapter = dealsAdapter

    fun getSelectionFlow(): PublishSubject<List<String>> = selectionFlow

    /**
     * Injection runs before super.onAttach, so the dependencies are in place before any later
     * lifecycle callback uses them.
     */
    override fun onAttach(context: Context) {
        CarrefourApplication.getInstance().appComponent.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If there are no arguments, all four values stay null. A null categoryId then gives the
        // adapter "category|" and sends a null id in the request.
        arguments?.let {
            categoryId = it.getString(CATEGORY_ID)
            categoryName = it.getString(CATEGORY_NAME)
            categoryFilter = it.getString(CATEGORY_FILTER)
            sortBy = it.getString(SORT_BY)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val list = RecyclerView(inflater.context)
        list.layoutManager = GridLayoutManager(inflater.context, 2)
        // The adapter receives this fragment in several listener slots. Its page argument is the
        // current page as a string, which is "0" on a fresh fragment.
        dealsAdapter = ProductListAdapter(
            context, this, currentPage.toString(), 9, "category|" + (categoryId ?: ""),
            this, this, categoryName, false, false, null, "category", "category"
        )
        list.adapter = dealsAdapter
        // Only the listeners registered so far are attached here.
        scrollListeners.forEach { list.addOnScrollListener(it) }
        // The filter and sort pill over the grid opens the host's sheets, as the search listing's does.
        val filterSort = ComposeView(inflater.context).apply {
            setContent {
                // Recomposes whenever filterCount changes, because the content reads
                // filterCount.value. Each tap goes to the activity only if it is a
                // FilterSortBottomSheetActivity; in any other host the tap does nothing.
                SortFilterFloatingView(
                    true, true, categoryFilter ?: "", listener?.getSearchTerm() ?: "", filterCount.value,
                    { (activity as? FilterSortBottomSheetActivity)?.openFilterSheet(pageType = "category") },
                    { (activity as? FilterSortBottomSheetActivity)?.openSortSheet(pageType = "category") }
                )
            }
        }
        // The FrameLayout stacks the pill over the grid, at the bottom and centred horizontally.
        return FrameLayout(inflater.context).apply {
            addView(list)
            addView(filterSort, FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
            ))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observing with viewLifecycleOwner ends the observation when the view is destroyed, while
        // the fragment itself may live on. Any value that is not a PLPResponseV3 is ignored.
        categoryProductListViewModel.getCategoriesLiveData().observe(viewLifecycleOwner) { response ->
            (response as? PLPResponseV3)?.let { showProducts(it) }
        }
        // The first page is requested each time a view is created.
        loadPage(firstPage)
    }

    private fun loadPage(page: Int) {
        // Both values are set before the request, so the response is matched to this page and no
        // second request starts meanwhile.
        currentPage = page
        downloadRequested = true
        // Sizes and pages go as strings. For example, loadPage(2) sends page size "40" and page
        // "2", and the first-page flag (page == firstPage) is false.
        categoryProductListViewModel.loadCategoryProducts(
            sharedPreferences.tryToGetStoreID(), categoryId, null, sortBy, PAGE_SIZE.toString(), page.toString(),
            sharedPreferences.getCurrentLanguage(), sharedPreferences.getLatitude(), sharedPreferences.getLongitude(),
            categoryFilter, page == firstPage, null, false, false, 0, false
        )
    }

    private fun showProducts(response: PLPResponseV3) {
        downloadRequested = false
        // When the response has no pagination, totalPages falls to 0, so further paging stops.
        totalPages = response.pagination?.totalPages ?: 0
        pageSize = response.products.size
        dealsAdapter.setPagingInfo(currentPage.toString(), PAGE_SIZE, totalPages)
        // The second argument is true only for the first page. A filter reload (page 0) and a
        // later page are told apart by this flag.
        dealsAdapter.setProducts(ArrayList<SingleSourceContract>(response.products), currentPage == firstPage)
        // The page's facets and sorts go to the host's filter and sort sheets; the pill shows the count chosen.
        val host = listener ?: return
        categoryProductListViewModel.applyFilters(response.facets, response.sorts, response.pagination?.totalResults ?: 0,
            object : FilterCallbacks by host {
                override fun onFiltersPopulated(filters: List<FilterModel>, code: String, position: Int) {
                    host.onFiltersPopulated(filters, code, position)
                    filterCount.value = host.getFilterCount()
                }
            })
    }

    /** A category picked in the host's filters: the listing shows that category from its first page. */
    fun onFilterSelected(filter: String) {
        // Replaces the filter outright and keeps the current sort.
        categoryFilter = filter
        loadPage(firstPage)
    }

    /**
     * The host's filter query (facets, then "sort_by_id" and the sort's code where one was picked)
     * applied to this category, from its first page.
     */
    fun applyQueryFilters(query: String) {
        // For example, "a:b:sort_by_idprice-asc" gives the filter "a:b:" and the sort "price-asc".
        // A query without "sort_by_id" becomes the whole filter.
        categoryFilter = query.substringBefore("sort_by_id")
        // When "sort_by_id" is absent, the previous sort stays; if there was none, the sort
        // becomes "" instead of null.
        sortBy = query.substringAfter("sort_by_id", sortBy ?: "")
        loadPage(firstPage)
    }

    /**
     * Here position is used as the page number. It is ignored while a request is pending or when
     * it is at or past totalPages. With totalPages 3, positions 0 to 2 load and 3 does nothing.
     */
    override fun onQuantityChanged(position: Int, quantity: Int?) {
        // The adapter asks for the next page when it reaches the end of the list.
        if (!downloadRequested && position < totalPages) loadPage(position)
    }

    override fun addToCart(cartProduct: CartProduct, source: String?, context: ProductCartCallback) {
        // The source argument is not used; the product is added with the flag false and the
        // caller's callback.
        addUpdateViewModel.addProductToCart(cartProduct, false, context)
    }

    override fun removeFromCart(cartProduct: CartProduct, context: ProductCartCallback) {
        // Passes false as the quantity flag, alongside the caller's callback.
        addUpdateViewModel.updateQuantity(false, cartProduct, context)
    }

    override fun clearCart() {
    }

    override fun onDeleteCart(cartId: String, productId: String, context: ProductCartCallback, offerId: String?, isDeleteAll: Boolean) {
        addUpdateViewModel.addEntry(cartId, offerId ?: "", false, context, isExpress = false)
    }

    override fun amendOrder(amendOrderModel: AmendOrderBody?, context: AmendOrderListener) {
        // A null order body returns before the view model is called.
        amendOrderViewModel.amendOrder(amendOrderModel ?: return, context)
    }

    override fun onCriteoLoaded(criteo: Criteo) {
    }

    /** A tapped ad slot opens its link. */
    override fun onCriteoSlotLoaded(slotId: String, criteo: Criteo) {
        // Opens the ad's call-to-action link, or falls back to the slot id when that link is null.
        DeepLinkNavigator.navigate(criteo.ctaUrl ?: slotId)
    }

    companion object FragmentFactory {
        /**
         * Sent as the page size of each request and given to the adapter's paging info.
         */
        private const val PAGE_SIZE = 40
        private const val CATEGORY_ID = "categoryId"
        private const val CATEGORY_NAME = "categoryName"
        private const val CATEGORY_FILTER = "categoryFilter"
        private const val SORT_BY = "sortBy"

        /**
         * Packs the arguments into a Bundle so they survive fragment recreation. The four constant
         * keys are the ones onCreate reads back.
         */
        fun newInstance(
            categoryId: String?,
            categoryName: String?,
            categoryFilter: String?,
            isReorder: Boolean,
            isPotentialPromotional: Boolean,
            isMallStore: Boolean,
            isComingFromDeals: Boolean,
            isSeller: Boolean,
            componentId: String,
            sortBy: String,
            minPrice: String,
            maxPrice: String
        ): ProductListFragment = ProductListFragment().apply {
            arguments = Bundle().apply {
                putString(CATEGORY_ID, categoryId)
                putString(CATEGORY_NAME, categoryName)
                putString(CATEGORY_FILTER, categoryFilter)
                putBoolean("key_is_reorder", isReorder)
                putBoolean("isPotentialPromotional", isPotentialPromotional)
                putBoolean("is_mall_store", isMallStore)
                putBoolean("is_coming_from_deals", isComingFromDeals)
                putBoolean("isSeller", isSeller)
                putString("COMPONENT_ID", componentId)
                putString(SORT_BY, sortBy)
                putString("minPrice", minPrice)
                putString("maxPrice", maxPrice)
            }
        }

        /**
         * Sets no filter or sort, so both stay null after onCreate.
         */
        fun newArrivalsInstance(
            categoryId: String?,
            categoryName: String?,
            isBestSeller: Boolean,
            isNewArrivals: Boolean
        ): ProductListFragment = ProductListFragment().apply {
            arguments = Bundle().apply {
                putString(CATEGORY_ID, categoryId)
                putString(CATEGORY_NAME, categoryName)
                putBoolean("IS_BEST_SELLER", isBestSeller)
                putBoolean("IS_NEW_ARRIVALS", isNewArrivals)
            }
        }

        /**
         * The leaflet and its label travel as Parcelables. This instance sets no filter or sort
         * either.
         */
        fun newLeafletInstance(
            categoryId: String?,
            categoryName: String?,
            isReorder: Boolean,
            isPotentialPromotional: Boolean,
            isSeller: Boolean,
            isSysaRix: Boolean,
            leaflet: Leaflet,
            leafletLabel: LeafletLabel,
            componentId: String
        ): ProductListFragment = ProductListFragment().apply {
            arguments = Bundle().apply {
                putString(CATEGORY_ID, categoryId)
                putString(CATEGORY_NAME, categoryName)
                putBoolean("key_is_reorder", isReorder)
                putBoolean("isPotentialPromotional", isPotentialPromotional)
                putBoolean("isSeller", isSeller)
                putBoolean("digital_leaflet", isSysaRix)
                putParcelable("leaflet", leaflet)
                putParcelable("leaflet_lable", leafletLabel)
                putString("COMPONENT_ID", componentId)
            }
        }
    }
}
