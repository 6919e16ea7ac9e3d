/*
 * Shows product cards in a RecyclerView, filled from SingleSourceContract items that come from a
 * list passed in (the first constructor or setProducts) or from ProductListingViewModel after
 * refreshProducts. Each incoming list goes through ProductPriceHelper to adjust price data before
 * it is stored, and the whole list is then redrawn. onCreateViewHolder configures a card from the
 * column count, feature toggles and a view type chosen per position, and onBindViewHolder gives it
 * the product, the shared callbacks and tracking fields. Taps on a card open wishlist dialogs or a
 * product detail screen through productActionCallback. columnCount and viewMode are read when a
 * list is set, so set them before supplying products.
 */
package app.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.jalladex.carrefouruae.R
import com.jalladex.carrefouruae.app.CarrefourApplication
import com.jalladex.carrefouruae.data.model.productv3.CategoriesProduct
import com.jalladex.carrefouruae.data.model.productv3.PLPResponseV3
import com.jalladex.carrefouruae.feature.deal.DealsActivity
import com.jalladex.carrefouruae.feature.landingpages.LandingPageActivity
import com.jalladex.carrefouruae.feature.pdp.R as PdpR
import com.jalladex.carrefouruae.feature.product.list.view.activity.SearchFlutterHolderActivity
import com.jalladex.carrefouruae.feature.product.list.view.productcardv2.ProductCardViewItemV2
import com.jalladex.carrefouruae.feature.productdetails.ProductDetailActivity
import com.jalladex.persistence.data.criteo.CriteoData
import com.jalladex.persistence.data.product.contract.DietaryContract
import com.jalladex.persistence.data.product.contract.SingleSourceContract
import com.cysanex.base.feature.featuretoggle.FeatureToggleHelperImp
import com.cysanex.base.utils.BaseSharedPreferences
import com.cysanex.base.utils.ProductPriceHelper
import com.cysanex.base.utils.getTrackingUrlIfSponsored
import com.cysanex.base.utils.StringUtils
import app.country.CountryConfigManager
import app.impression.getContextString
import app.deeplink.AppUtils
import app.cart2.ContractProvider
import app.cart7.CartViewModel
import app.melsaren.CartActions
import app.melsaren.MelsaRen
import app.melsaren.SourceCallback
import app.config2.CartConfig
import app.plp.ProductListingViewModel
import app.recycler.viewholder.ErrorViewHolder
import app.wishlist.WishlistHelper
import app.listener.ProductClickListener
import dietary.DietaryFilter
import javax.inject.Inject
import playback.ProductActionListener

/**
 * Also serves ContractProvider lookups through getContractAt. The list constructor fills products
 * at once, while the home constructor leaves them empty until setProducts or refreshProducts
 * supplies them.
 */
class CategoryProductAdapter : RecyclerView.Adapter<ErrorViewHolder>, ContractProvider {

    /**
     * The three lateinit fields are filled by the appComponent.inject call in each constructor,
     * and reading one before that call throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var productDataSource: CartViewModel

    @Inject
    lateinit var categoryProductListViewModel: ProductListingViewModel

    @Inject
    lateinit var sharedPreferences: BaseSharedPreferences

    /**
     * Used to start activities, show wishlist dialogs, run the price helpers and load the dietary
     * config. observeProducts casts it to LifecycleOwner, so refreshProducts needs a
     * lifecycle-aware context such as an activity.
     */
    private var context: Context? = null
    private var categoryId: String? = null
    private var searchQuery: String? = null
    private var hasMoreItems: Boolean
    private var recyclerView: RecyclerView? = null
    private var attachStateListener: View.OnAttachStateChangeListener? = null
    /**
     * Assigned once in each constructor, and every bound card receives it as its cart callback.
     */
    private val addRemoveCartCallback: MelsaRen
    private var productClickListener: ProductClickListener? = null
    private var wishListCallback: CartActions? = null
    private var homeScreen: String? = null
    private var isReadOnly = false
    /**
     * The backing list for getItemCount, getItemViewType, onBindViewHolder and getContractAt.
     * setProductList copies into it, while setProducts swaps in the caller's list itself, so later
     * edits the caller makes to that list show up here without a notify call.
     */
    private var products: ArrayList<SingleSourceContract> = arrayListOf()
    /**
     * Passed to every card's configure call and to updateOnlyLeftAndBnpl. Only the value 10 turns
     * on that helper's FBC argument.
     */
    private var columnCount: Int = 8
    private var analyticsScreenName: String = ""
    private var screenType: String = ""
    private var listName: String = ""
    /**
     * Applied to the RecyclerView when it is detached from its window.
     */
    private var itemViewCacheSize: Int = 7
    /**
     * Sent to updatePairPrices, and the value 7 makes every position's view type 7.
     */
    private var viewMode: Int = 0
    private var sourceTag: String? = null
    private var recommendationSource: String? = null
    private var criteoData: CriteoData? = null
    private var videoCallback: ProductActionListener? = null
    /**
     * Read once when the adapter is built, so a later change to the country config does not reach
     * this adapter.
     */
    private val isCartEnabled: Boolean = CountryConfigManager.isAddItemSupported()
    private val oldPromoBadgesDisabled: Boolean =
        FeatureToggleHelperImp.isFeatureNotSupported("old_promo_badges")
    private val isNewCarrefourNowSupported: Boolean =
        FeatureToggleHelperImp.isNewCarrefourNowJourneySupported()

    private var dietaryConfigs: List<DietaryContract>? = null

    /**
     * Computed on the first onCreateViewHolder and cached for the life of the adapter. It needs
     * both the toggle and CartConfig to be true.
     */
    private val addToCartEnabled: Lazy<Boolean> = lazy {
        FeatureToggleHelperImp.isFeatureSupported("add_to_cart_nonfood") &&
            CartConfig.isAddToCartSupported
    }

    /**
     * Cached in the same way, so every card created by this adapter sees the same variant setting.
     */
    private val variantSupported: Lazy<Boolean> = lazy {
        FeatureToggleHelperImp.isFeatureSupported("is_product_variant_supported")
    }

    /**
     * One instance is shared by all bound cards. Selecting a product toggles its wishlist state
     * through a dialog, and updating it opens the product detail screen.
     */
    private val productActionCallback = object : SourceCallback {
        override fun onSourceSelected(index: Int, product: SingleSourceContract) {
            // If context is null the tap does nothing. The product's isInMyList flag decides
            // between the add dialog and the delete dialog.
            context?.let { ctx ->
                if (!product.isInMyList) {
                    WishlistHelper.showAddToWishlistDialog(ctx, product, screenType)
                } else {
                    WishlistHelper.showDeleteFromWishlistDialog(ctx, product, screenType)
                }
            }
        }

        override fun onSourceUpdated(product: SingleSourceContract) {
            // A read-only adapter still lets the user use the wishlist dialogs but never opens
            // product detail.
            if (isReadOnly) return

            // The toggle is read on every tap, so a change takes effect without rebuilding the
            // adapter.
            val isPdpRevampEnable = FeatureToggleHelperImp.isPDPRevampEnabled()
            if (isPdpRevampEnable) {
                // Missing category or offer values are sent as empty strings here. For example, a
                // product with no categories sends "" as the category code, while the other branch
                // passes null.
                context?.let { ctx ->
                    ctx.startActivity(
                        SearchFlutterHolderActivity.createPdpIntent(
                            ctx,
                            product.productCode,
                            product.category?.firstOrNull()?.code ?: "",
                            product.firstOffer?.code ?: "",
                            product.firstOffer?.shippingIndicator ?: ""
                        )
                    )
                }
            } else {
                context?.let { ctx ->
                    ctx.startActivity(
                        ProductDetailActivity.createIntentWithPersonalization(
                            ctx,
                            product.productCode,
                            product.category?.firstOrNull()?.code,
                            listName,
                            ProductDetailActivity.buildProductBundle(product),
                            null,
                            product.firstOffer?.code,
                            product.getTrackingUrlIfSponsored()
                        )
                    )
                }
            }
        }
    }

    /**
     * Fields are assigned before setProductList runs, so the initial list is priced with this
     * columnCount. viewMode is still its default of 0 at that point, and calling setViewMode later
     * does not reprice that list.
     */
    constructor(
        context: Context,
        list: List<SingleSourceContract>?,
        hasMoreItems: Boolean,
        columnCount: Int,
        analyticsScreenName: String,
        addRemoveProductInCartCallback: MelsaRen,
        screenType: String?,
        isReadOnly: Boolean = false
    ) : super() {
        this.columnCount = columnCount
        this.context = context
        this.analyticsScreenName = analyticsScreenName
        this.hasMoreItems = hasMoreItems
        this.isReadOnly = isReadOnly
        // Fills productDataSource, categoryProductListViewModel and sharedPreferences.
        CarrefourApplication.getInstance().appComponent.inject(this)
        addRemoveCartCallback = addRemoveProductInCartCallback
        this.screenType = screenType ?: ""
        // A null list leaves products empty and still triggers a redraw.
        setProductList(list)
    }

    /**
     * The home constructor keeps columnCount at 8 and stores home, which loadProducts later sends
     * as homeScreen.
     */
    constructor(
        context: Context,
        home: String,
        analyticsScreenName: String,
        addRemoveProductInCartCallback: MelsaRen,
        screenType: String?
    ) : super() {
        this.context = context
        this.homeScreen = home
        this.analyticsScreenName = analyticsScreenName
        this.screenType = screenType ?: ""
        this.hasMoreItems = false
        CarrefourApplication.getInstance().appComponent.inject(this)
        addRemoveCartCallback = addRemoveProductInCartCallback
    }

    /**
     * The observer is bound to the context's lifecycle and receives each value the categories
     * LiveData emits, including the current one when it registers.
     */
    private fun observeProducts(integer: Int?) {
        categoryProductListViewModel.getCategoriesLiveData().observe(
            context as LifecycleOwner,
            Observer { categoriesProduct ->
                handleCategoryProducts(integer, categoriesProduct)
            }
        )
    }

    private fun handleCategoryProducts(
        integer: Int?,
        categoriesProduct: CategoriesProduct?
    ) {
        // Only PLPResponseV3 results are used, and any other CategoriesProduct type or null is
        // ignored.
        if (categoriesProduct is PLPResponseV3) {
            val productList: List<SingleSourceContract>? = categoriesProduct.products
            handleProducts(productList, integer)
        }
    }

    private fun loadDietaryConfig() {
        // Reloaded from the raw resource each time a list is set. It becomes null when context is
        // null, and cards are then bound with null dietaryFilters.
        dietaryConfigs = context?.let { DietaryFilter.loadConfiguration(it, PdpR.raw.dietary_configuration) }
    }

    private fun handleProducts(list: List<SingleSourceContract>?, integer: Int?) {
        // A null or empty fetch result keeps the products already shown, unlike setProducts, which
        // clears them.
        if (list == null || list.isEmpty()) return
        setProductList(list)
    }

    /**
     * Adjusts prices on the incoming objects first, then copies their references into the existing
     * products list.
     */
    private fun setProductList(list: List<SingleSourceContract>?) {
        context?.let { ctx ->
            // The FBC flag is only applied in the 10-column layout
            ProductPriceHelper.updateOnlyLeftAndBnpl(
                ctx,
                list,
                false,
                null,
                { },
                columnCount == 10 && list?.any { it.isFbc } == true,
                columnCount
            )

            // The sixth argument is true in every country except Georgia, as
            // CountryConfigManager.isGeorgia reports it.
            ProductPriceHelper.updatePairPrices(
                ctx,
                list,
                viewMode,
                false,
                null,
                !CountryConfigManager.isGeorgia(ctx),
                { }
            )
        }
        // The list is cleared first so that it ends up holding only the new items, and
        // notifyDataSetChanged then rebinds every visible card.
        products.clear()
        loadDietaryConfig()
        list?.let { products.addAll(it) }
        notifyDataSetChanged()
    }

    private fun loadProducts() {
        // The two calls differ only in the thirteenth argument, which is true when the context is
        // a DealsActivity or a LandingPageActivity.
        if (isDealsOrLandingPage()) {
            categoryProductListViewModel.fetchProducts(
                sharedPreferences.getStoreName(),
                homeScreen,
                categoryId,
                searchQuery,
                "40",
                "0",
                sharedPreferences.getCountryCode(),
                sharedPreferences.getLanguageCode(),
                sharedPreferences.getStoreType(),
                context?.getContextString(R.string.category_filter),
                false,
                null,
                true,
                false,
                0,
                FeatureToggleHelperImp.isFeatureSupported("is_product_variant_supported"),
            )
        } else {
            categoryProductListViewModel.fetchProducts(
                sharedPreferences.getStoreName(),
                homeScreen,
                categoryId,
                searchQuery,
                "40",
                "0",
                sharedPreferences.getCountryCode(),
                sharedPreferences.getLanguageCode(),
                sharedPreferences.getStoreType(),
                context?.getContextString(R.string.category_filter),
                false,
                null,
                false,
                false,
                0,
                FeatureToggleHelperImp.isFeatureSupported("is_product_variant_supported"),
            )
        }
    }

    private fun hasFbcProducts(): Boolean = products.any { it.isFbc }

    private fun isAddToCartEnabled(): Boolean = addToCartEnabled.value

    /**
     * Decided by the runtime class of the stored context.
     */
    private fun isDealsOrLandingPage(): Boolean =
        context is DealsActivity || context is LandingPageActivity

    private fun isVariantSupported(): Boolean = variantSupported.value

    /**
     * Binding happens only when the holder's view is a ProductCardViewItemV2; any other view is
     * left untouched. A null criteoData is replaced with a fresh default instance.
     */
    override fun onBindViewHolder(holder: ErrorViewHolder, position: Int) {
        val item = products[position]
        val cardView = holder.itemView as? ProductCardViewItemV2
        cardView?.bindProduct(
            product = item,
            presenter = productActionCallback,
            position = position,
            callingScreenName = analyticsScreenName,
            callback = addRemoveCartCallback,
            dietaryFilters = dietaryConfigs,
            isEnable = isCartEnabled,
            criteoData = criteoData ?: CriteoData()
        )

        // recommendationSource takes priority over sourceTag. For example, a null
        // recommendationSource and a sourceTag of "x" send "x".
        cardView?.setTrackingInfo(
            sourceId = recommendationSource ?: sourceTag,
            listId = listName,
            pageType = screenType
        )
        cardView?.setPosition(position)
        // A null productClickListener leaves the card's existing click listener in place.
        productClickListener?.let {
            cardView?.setProductClickListener(it)
        }
    }

    /**
     * Each card is built with the parent's context and configured only here. Changing columnCount
     * or a toggle later affects new holders only, and already created cards keep their setup.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ErrorViewHolder {
        val context = parent.context
        val cardView = ProductCardViewItemV2(context, null)
        cardView.configure(
            columnCount,
            isAddToCartEnabled(),
            isVariantSupported(),
            viewType,
            // the heart (productActionCallback's wishlist sheets), as the listings show it
            heartCoachEnabled = FeatureToggleHelperImp.isFeatureSupported("wishlist_v2")
        )
        return ErrorViewHolder(cardView)
    }

    fun setWishListCallback(addToWishListCallback: CartActions) {
        this@CategoryProductAdapter.wishListCallback = addToWishListCallback
    }

    fun setListName(listName: String) {
        this.listName = listName
    }

    fun setAnalyticsScreenName(screenName: String) {
        this.analyticsScreenName = screenName
    }

    fun setScreenType(screenType: String) {
        this.screenType = screenType
    }

    fun setColumnCount(columnCount: Int) {
        this.columnCount = columnCount
    }

    fun setViewMode(viewMode: Int) {
        this.viewMode = viewMode
    }

    fun setSourceTag(sourceTag: String?) {
        this.sourceTag = sourceTag
    }

    fun setCriteoData(criteoData: CriteoData?) {
        this.criteoData = criteoData
    }

    /**
     * Dietary config is reloaded before the list is replaced. Null or empty input gives a new
     * empty list, and anything else is priced and then stored by reference.
     */
    fun setProducts(productList: ArrayList<SingleSourceContract>?) {
        loadDietaryConfig()
        if (productList.isNullOrEmpty()) {
            products = arrayListOf()
        } else {
            context?.let { ctx ->
                ProductPriceHelper.updateOnlyLeftAndBnpl(
                    ctx,
                    productList,
                    false,
                    null,
                    { },
                    columnCount == 10 && productList.any { it.isFbc },
                    columnCount
                )

                ProductPriceHelper.updatePairPrices(
                    ctx,
                    productList,
                    viewMode,
                    false,
                    null,
                    !CountryConfigManager.isGeorgia(ctx),
                    { }
                )
            }
            products = productList
        }

        notifyDataSetChanged()
    }

    /**
     * Registers the observer before starting the fetch, so the result passes through
     * handleCategoryProducts into setProductList.
     */
    fun refreshProducts(integer: Int?) {
        observeProducts(integer)
        loadProducts()
    }

    /**
     * Kept for the video ads carousel, which hands the adapter its video listener.
     */
    fun setVideoCallback(videoCallback: ProductActionListener?) {
        this.videoCallback = videoCallback
    }

    fun setRecommendationSource(recommendationSource: String?) {
        this.recommendationSource = recommendationSource
    }

    fun setProductClickListener(listener: ProductClickListener) {
        this.productClickListener = listener
    }

    /**
     * Returns products.size, which is 0 for an empty list.
     */
    override fun getItemCount() = if (products.isEmpty()) 0 else products.size

    /**
     * The value returned here becomes the viewType in onCreateViewHolder, so food and non-food
     * cards are configured and recycled separately.
     */
    override fun getItemViewType(position: Int): Int {
        // 7: view mode 7 keeps its own type; otherwise 6 for non-food and 5 for food products
        return if (viewMode == 7) {
            7
        } else {
            val productType = StringUtils.normalize(products[position].productType)
            if (AppUtils.isNonFood(productType)) {
                6
            } else {
                5
            }
        }
    }

    /**
     * Returns null for any pos at or past the end of products.
     */
    override fun getContractAt(pos: Int): SingleSourceContract? =
        if (products.isNotEmpty() && pos < products.size) products[pos] else null

    /**
     * The listener is saved so onDetachedFromRecyclerView can remove it.
     */
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView = recyclerView
        recyclerView?.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(view: View) {
            }

            // When the RecyclerView leaves its window, it resets its view cache to
            // itemViewCacheSize and drops all pooled cards, so those cards are rebuilt through
            // onCreateViewHolder.
            override fun onViewDetachedFromWindow(view: View) {
                recyclerView?.setItemViewCacheSize(itemViewCacheSize)
                recyclerView?.recycledViewPool?.clear()
            }
        }.also { attachStateListener = it })
        super.onAttachedToRecyclerView(recyclerView)
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        // Removing the listener stops window-detach handling for a RecyclerView this adapter no
        // longer serves.
        attachStateListener?.let { recyclerView.removeOnAttachStateChangeListener(it) }
        attachStateListener = null
        super.onDetachedFromRecyclerView(recyclerView)
    }
}
