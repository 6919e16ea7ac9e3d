/*
 * A FrameLayout product card that inflates one of three data-binding layouts, binds a product
 * contract into it and sends analytics when the card is tapped. configure must run first, because
 * it creates mBinding, which bindProduct (or setProduct) and setTrackingInfo then write binding
 * variables into. bindProduct stores the product, listeners and flags in fields and hands off to
 * bindContract, which wires an AddRemoveProductHelper into the layout's add/remove view and sets
 * the display variables. A tap goes through the companion's handleCardClick to handleAddToCart,
 * which notifies the cart callback and calls trackClick; trackClick builds its events from the
 * fields that bindProduct and setTrackingInfo filled.
 */
package com.jalladex.carrefouruae.feature.product.list.view.productcardv2

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageButton
import androidx.databinding.ViewDataBinding
import io.reactivex.rxjava3.disposables.CompositeDisposable
import app.listener.ProductClickListener
import com.jalladex.carrefouruae.R
import com.jalladex.carrefouruae.app.CarrefourApplication
import di.mainAppComponent
import com.jalladex.carrefouruae.feature.home.remote.model.apigee.Product
import com.jalladex.carrefouruae.feature.product.list.view.custom.AddRemoveProductHelper
import com.jalladex.carrefouruae.feature.product.list.view.custom.DefaultState
import com.jalladex.carrefouruae.feature.product.list.view.custom.ProductAnalyticsTracker
import com.jalladex.carrefouruae.landeria.R as LanderiaR
import com.jalladex.persistence.data.criteo.CriteoData
import com.jalladex.persistence.data.product.contract.DietaryContract
import com.jalladex.persistence.data.product.contract.SingleSourceContract
import com.cysanex.base.R as BaseR
import com.cysanex.base.feature.featuretoggle.FeatureToggleHelperImp
import com.cysanex.base.utils.ProductPriceHelper
import com.cysanex.base.utils.StringUtils
import com.cysanex.base.utils.fireClickTracking
import app.analytics.FirebaseEvents
import app.analytics.FirebaseScalableProductParams
import app.analytics2.AdjustEventTracker
import app.analytics3.DeliveryHelper
import analytics.AnalyticsTracker
import app.analytics.tracker.AnalyticsTracker as AnalyticsUtils
import app.base.AppComponentHolder
import app.cart2.ProductContractUtils
import app.cart2.ProductImpressionTracker
import app.databinding3.ProductCardVerticalBinding
import app.databinding3.ProductListItemBinding
import app.databinding3.VideoAdsProductCardBinding
import app.melsaren.MelsaRen
import app.melsaren.ProductPromoHandler
import app.melsaren.SourceCallback
import app.impression.getContextString
import analytics2.AnalyticsKeys
import app.ui.binding.UiHelpers
import app.country.CountryConfigManager
import dietary.DietaryFilter
import coachmark.HeartCoachTooltip
import app.logging.Logger2
import kotlin.jvm.JvmOverloads

/**
 * Can be inflated from XML or created in code through the two-argument constructor. bindContract
 * can run again on the same instance: when the add/remove view already holds a valid product, it
 * reuses that view's helper instead of building a new one.
 */
class ProductCardViewItemV2(
    mContext: Context,
    attrs: AttributeSet?
) : FrameLayout(mContext, attrs) {

    /**
     * Resolved from the application component on first use, then shared by the PLP click event in
     * trackClick and by every AddRemoveProductHelper that bindContract creates.
     */
    private val searchTracker by lazy {
        CarrefourApplication.getInstance().mainAppComponent.eventTracker()
    }

    /**
     * Sends up to four tracking calls for one tap: a select-content event, a select-item event
     * followed by the product's own click tracking, a search-result click (plus an Adjust event)
     * on search screens, and a PLP click on searchTracker. The product-based calls are skipped
     * when product is null. Positions are reported one-based, so the card set with setPosition(0)
     * is reported as 1.
     */
    private fun trackClick() {
        val pos = position + 1
        val deliveryData = DeliveryHelper.getAreaAndCity()
        // Both flags are read from the screen name as it was before the when below rewrites it;
        // isSimilarItem ignores case, isSearchScreen does not.
        val isSimilarItem = screenName.contains("buy_again", true)
        val isSearchScreen = screenName.contains("/search/")

        // The first matching branch wins, so a name holding both "buy_again" and "/search/" is
        // treated as buy-again. Two branches also rewrite the screenName field as a side effect.
        // Example: "x/search/y" with listId "L1" gives search type "productsearch" and screenName
        // "productsearch|L1"; with a null listId the template yields "productsearch|null".
        val searchTypeValue = when {
            isSimilarItem -> {
                // The change to the screenName field outlives this call, so a later tap on the
                // same card classifies by the stripped name. isBuyAgain is set only here and stays
                // true until the object goes away, which also changes how bindContract builds the
                // list-mode screen name.
                screenName = screenName.replace("|buy_again", "")
                isBuyAgain = true
                "productsearch"
            }
            screenName.contains("/search/") -> {
                screenName = "productsearch|${listId}"
                "productsearch"
            }
            screenName.contains("/category/") -> "category"
            screenName.contains("similar-reorder") -> "buy_again_view_similar"
            screenName.contains("reorder") -> "buy_again"
            else -> previousScreen
        }
        product?.let { product1 ->
            val offerId = if (product1.isOffer) {
                val offerCodeDup = ProductContractUtils.getOfferCode(product1)
                if (offerCodeDup.isNotEmpty() && offerCodeDup.startsWith("offer_")) {
                    offerCodeDup.replace("offer_", "")
                } else {
                    offerCodeDup
                }
            } else {
                product1.unitType ?: ""
            }
            val cartProductId = ProductContractUtils.getCartServiceProductId(product1)

            // discountValue is only filled by bindContract, so before the first successful bind
            // the category is always the offer id.
            val trackingProductCategory = if (ProductPriceHelper.hasValue(discountValue)) {
                "online_deals"
            } else {
                offerId
            }

            // When isBuyAgain is set, the location path loses "search|" and "|buy_again" and gains
            // a "buy_again|" prefix, e.g. "search|fruit|buy_again" becomes "buy_again|fruit".
            // deliveryData is indexed at 0 and 1, so getAreaAndCity must return at least two
            // entries. The store id comes from loadSelectedCountry and falls back to an empty
            // string.
            AnalyticsTracker.getInstance(this@ProductCardViewItemV2.context).logEvent(
                FirebaseEvents.selectContentEvent(
                    product1.name,
                    cartProductId,
                    product1.price?.value ?: 0.0,
                    product1.brandName ?: "",
                    product1.productType ?: "",
                    trackingProductCategory,
                    product1.price?.currency ?: "",
                    CountryConfigManager.loadSelectedCountry(this@ProductCardViewItemV2.context)?.storeId ?: "",
                    screenName,
                    pos,
                    StringUtils.toTrackingValue(searchTypeValue),
                    StringUtils.toTrackingValue(listId),
                    StringUtils.toTrackingValue(sourceId),
                    Product.offerTypeString(
                        product1,
                        FeatureToggleHelperImp.isFeatureSupported("carrefour_now_sticker")
                    ),
                    pageType,
                    if (!isBuyAgain) locationPath else locationPath?.replace("search|", "")?.replace("|buy_again", "")
                        .let { "buy_again|$it" },
                    sectionName,
                    deliveryData[0],
                    deliveryData[1],
                    ProductImpressionTracker.formatDiscountText(
                        this@ProductCardViewItemV2.context,
                        product1.price?.discountPercentage,
                        product1.price?.absoluteDiscount,
                        product1.price?.currency
                    ),
                    product1.productType,
                    product1.stock?.stockLevelStatus,
                    product1.countryOrigin,
                    product1.warrantyMessage,
                    product1.nature,
                    product1.offerId,
                    product1.supplier,
                    product1.productCategoriesHierarchy,
                    product1.productVariants,
                    product1.getIsMarketPlace().toString(),
                    product1.size,
                    product1.isSponsored,
                    product1.adId(),
                    componentId,
                    if (!isBuyAgain) locationPath else "buy_again",
                    product1.isCarrfourExpress,
                    categoryName
                )
            )
        }

        // Builds the select-item event from the same product, with its own field sources: currency
        // and store come from the country config rather than the product price.
        product?.let { product ->

            val cartproductId = ProductContractUtils.getCartServiceProductId(product)
            // Splits the category hierarchy on "/"; "a/b/c" gives item_category3 "a", sublevel
            // "b", item_category4 "c" and an empty item_category5. A null hierarchy leaves every
            // category level empty.
            val categories: List<String> = product.getProductCategoriesHierarchy()?.let { gsString ->
                gsString.split("/")
            } ?: emptyList()
            // Missing prices count as 0.0: old price 12.5 and price 10.0 give 2.5, while a price
            // of 10.0 with no old price gives -10.0.
            val active_discount = (product.price?.oldValue ?: 0.0) - (product.price?.value ?: 0.0)
            var product_name: String? = AnalyticsUtils.truncateScreenName(product.name)
            val itemId = product.productIdForCartService
            val item_price_before_discount = product.price?.oldValue ?: 0.0
            val item_price = product.price?.value ?: 0.0
            // Joins type and brand with an underscore, e.g. type "p" and brand "B" give "p_B".
            val item_category2 = product.productType + "_" + product.brandName
            val item_category3 = categories.getOrNull(0) ?: ""

            // The event's main category is the top level of the hierarchy, the same value as
            // item_category3.
            val item_category = item_category3

            val is_mix_and_match = ProductContractUtils.getExpressSponsoredTag(product)

            val currency = CountryConfigManager.getDefaultCurrencyCode()
            val quantity = 1.0
            val offerTypeString = Product.offerTypeString(
                product,
                FeatureToggleHelperImp.isFeatureSupported("carrefour_now_sticker")
            )
            val store_Id = CountryConfigManager.getSelectedCountry()?.storeId ?: ""
            // The page type here is the search type chosen by the when above, not the pageType
            // field from setTrackingInfo.
            val page_type = searchTypeValue
            val session_id = CarrefourApplication.getInstance().sessionManager.getSessionId()
            val is_weighted_item = product.soldByWeight
            val product_availability = product.stock?.stockLevelStatus ?: ""

            val onOffer = product.isOffer
            // Shadows the position field inside this block and holds it one-based as a string,
            // e.g. field 4 becomes "5".
            val position = (position + 1).toString()
            val search_result = screenName
            // An empty location path falls back to the top-level category
            val locationPathSafe = locationPath?.takeIf { it.isNotEmpty() }
                ?: categories.firstOrNull()
                ?: ""
            // Second hierarchy level, or empty when the hierarchy has fewer than two parts.
            val product_page_sublevel = categories.getOrNull(1) ?: ""
            val country = CountryConfigManager.getSelectedCountry()?.code ?: ""

            // is_sponsored is the flag the caller passed to bindProduct, while native_business is
            // the product's own sponsored flag.
            val is_sponsored = isSponsoredCard
            val native_business = product.isSponsored
            val page_location = categoryName ?: ""

            val payment_widget: String = AnalyticsUtils.getPaymentBadgeLabel(
                page_type,
                product.payWithBnplIcon
            )
            // Both maps come from the same preferences; the second call passes true, and they feed
            // commonEventParams and itemLevelCommonEventParams respectively.
            val deliveryCityKey = AnalyticsUtils.buildAnalyticsParams(sharedPreferences)
            val locationScreenKey = AnalyticsUtils.buildAnalyticsParams(sharedPreferences, true)

            val item_ean = product.productType
            val item_category4: String = categories.getOrNull(2) ?: ""
            val item_category5: String = categories.getOrNull(3) ?: ""

            // Arguments are positional, so their order must match selectItem's parameter list; the
            // literals "non_interaction", false, "product_click" and null are fixed for every card
            // tap.
            FirebaseEvents.selectItem(
                context,
                product_name,
                itemId,
                item_price_before_discount,
                item_price,
                item_category2,
                item_category,
                is_mix_and_match,
                currency,
                quantity,
                offerTypeString,
                store_Id,
                page_type,
                session_id,
                is_weighted_item,
                product_availability,
                onOffer,
                cartproductId,
                position,
                search_result,
                locationPathSafe,
                product_page_sublevel,
                active_discount,
                country,
                is_sponsored,
                "non_interaction",
                false,
                "product_click",
                native_business,
                page_location,
                payment_widget,
                null,
                FirebaseScalableProductParams(
                    commonEventParams = deliveryCityKey,
                    itemLevelCommonEventParams = locationScreenKey,
                    productType = item_ean,
                    itemCategory3 = item_category4,
                    itemCategory4 = item_category5
                )
            )
            product.fireClickTracking()
        }

        // Uses the flag taken before screenName was rewritten, so a search screen still reaches
        // this block after the when has replaced its name.
        if (isSearchScreen) {
            // Removes "productsearch" from the rewritten name, e.g. "productsearch|L1" leaves
            // "|L1". A buy-again search screen only had "|buy_again" stripped, so nothing is
            // removed here unless the name already held "productsearch".
            val searchSearchType = screenName.replace("productsearch", "")

            AnalyticsTracker.getInstance(context)
                .logEvent(
                    FirebaseEvents.searchResultClickEvent(
                        searchSearchType,
                        position + 1,
                        CountryConfigManager.getDefaultCurrencyCode()
                    )
                )
            AdjustEventTracker.trackSearchResultClick()

        }

        // searchTerm comes from bindProduct's query and listName from its listId; a null product
        // code is sent as an empty string.
        product?.let {
            // This local shadows the pageType field, so the PLP click always reports the PLP page
            // type.
            val pageType = AnalyticsKeys.pageTypePlp
            if (searchTracker != null) {
                searchTracker?.trackEvent(
                    AnalyticsKeys.eventClick,
                    pageType,
                    it.productCode ?: "",
                    searchTerm,
                    position + 1,
                    listName
                )
            }
        }
    }

    /**
     * Both names are replaced on every bind by bindContract; trackClick reads them and may rewrite
     * screenName.
     */
    private var screenName = ""
    private var previousScreen = ""

    /**
     * A disposed CompositeDisposable disposes anything added later, and this class never creates a
     * new one, so after the first detach the container stays disposed.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        Logger2.debug("detach " + product?.name)
        clearDisposables()
    }

    /**
     * Filled from bindProduct's listId, separately from the listId field that setTrackingInfo
     * fills.
     */
    private var listName: String? = null

    /**
     * Only notified for the video-ad layout, from handleAddToCart.
     */
    private var productClickListener: ProductClickListener? = null

    /**
     * Runs for every tap on the card through the listener set in init. A disabled listing ignores
     * the tap completely; otherwise the cart callback is notified before any tracking is sent, and
     * only the video-ad layout also reports the product as selected.
     */
    private fun handleAddToCart() {
        if (isDisabled) return
        product?.let { cartListener?.onSourceUpdated(it) }
        trackClick()
        if (mBinding is VideoAdsProductCardBinding) {
            product?.let { product ->
                productClickListener?.onProductSelected(product)
            }
        }
    }

    /**
     * trackClick reports this value, not the position given to bindProduct, which only reaches the
     * layout as a binding variable; callers that skip this call report position 1 for every card.
     */
    fun setPosition(position: Int) {
        this.position = position
    }

    /**
     * Set from bindProduct's presenter, bound into the layout and notified on each tap.
     */
    private var cartListener: SourceCallback? = null
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

    }

    /**
     * Null until bindProduct runs; trackClick and handleAddToCart skip all product-based work
     * while it is null.
     */
    private var product: SingleSourceContract? = null

    /**
     * categoryName comes from bindProduct and becomes page_location in the select-item event;
     * componentId comes from setTrackingInfo.
     */
    private var categoryName: String? = null
    private var componentId: String = ""

    /**
     * Handed to each add/remove view and, in list mode, into the layout. It flips the same binding
     * variable that bindContract resets to false on every bind, and it touches mBinding, so it
     * must not fire before configure.
     */
    val maxReachedCallback = object : ProductPromoHandler {
        override fun onShowMaxLimit() {
            mBinding.setVariable(149, true)
        }

        override fun onHideMaxLimit() {
            mBinding.setVariable(149, false)
        }
    }

    /**
     * Only the video-ad layout uses this listener.
     */
    fun setProductClickListener(listener: ProductClickListener) {
        this.productClickListener = listener
    }

    /**
     * Assigned by inflateLayout; reading it before configure throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mBinding: ViewDataBinding
    private var isListMode = false
    private var viewType = -1
    private var layoutType = -1
    private var showQuantity: Boolean = false
    private var isSponsoredCard: Boolean = false
    /**
     * Set from bindProduct's isListingDisabled; while true, handleAddToCart returns at once.
     */
    private var isDisabled: Boolean = false
    private var position: Int = 0

    private var disposables = CompositeDisposable()
    private var bundleEnabled = false
    /**
     * Double.MIN_VALUE is the smallest positive double, not the most negative one.
     */
    private var priceThreshold = Double.MIN_VALUE

    /**
     * Lazily fetched and used only to build the analytics parameter maps in trackClick.
     */
    private val sharedPreferences by lazy {
        AppComponentHolder.getInstance().getSharedPreferences()
    }
    private var heartCoachEnabled = false
    private var largeLayout = false
    private var searchTerm : String? = null
    private var criteoData: CriteoData? = null

    /**
     * Call once, before bindProduct, setProduct or setTrackingInfo. A layoutType of 5 forces list
     * mode whatever isListMode says. The heart coach check runs right after inflation because it
     * looks up the wishlist icon in the inflated layout.
     */
    @JvmOverloads
    fun configure(viewType: Int, isListMode: Boolean, isCarousel: Boolean = false,
                  layoutType: Int, largeLayout: Boolean = false,
                  heartCoachEnabled: Boolean = false) {
        this.layoutType = layoutType
        this.isListMode = isListMode || layoutType == 5
        this.viewType = viewType
        this.largeLayout = largeLayout
        this.heartCoachEnabled = heartCoachEnabled
        inflateLayout(viewType, layoutType)
        showHeartCoachIfNeeded()
    }

    /**
     * The coach is shown at most once per preference store. When it is disabled for this card or
     * the flutter listing toggle is on, the method returns before marking it shown, so a later
     * card can still show it. Otherwise it is marked shown before the tooltip is posted, so the
     * flag is set even when the layout has no wishlist icon.
     */
    private fun showHeartCoachIfNeeded() {
        val prefs = AppComponentHolder.getInstance().getSharedPreferences()
        if (!prefs.isHeartCoachShown()) {
            if (!heartCoachEnabled || FeatureToggleHelperImp.isFeatureSupported(
                    "flutter.listing_page.enabled"
                )
            ) {
                return
            }
            prefs.setHeartCoachShown(true)
            val wishlistHeartIcon = findViewById<ImageButton>(R.id.wishlist_heart_icon)
            wishlistHeartIcon?.let {
                // Posting defers the tooltip until the view's message queue runs it, after the
                // current layout work.
                it.post { showHeartCoach(it, this) }
            }
        }
    }

    /**
     * Picks the binding by view type: 12 is the list item and 13 the video ad, both 125-wide; 9 is
     * the vertical card at full width; any other value is the vertical card at width 160 with one
     * extra binding variable set. The card's own layout params are replaced in every case.
     */
    private fun inflateLayout(viewType: Int, layoutType: Int) {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        when (viewType) {
            12 -> {
                layoutParams = LayoutParams(resources.getDimensionPixelSize(BaseR.dimen.width125), LayoutParams.WRAP_CONTENT)
                mBinding = ProductListItemBinding.inflate(inflater, this, true)
            }

            13 -> {
                layoutParams = LayoutParams(resources.getDimensionPixelSize(BaseR.dimen.width125), LayoutParams.WRAP_CONTENT)
                mBinding = VideoAdsProductCardBinding.inflate(inflater, this, true)
            }

            9 -> {
                layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
                mBinding = ProductCardVerticalBinding.inflate(inflater, this, true)
            }

            else -> {
                layoutParams = LayoutParams(resources.getDimensionPixelSize(BaseR.dimen.width_160), LayoutParams.WRAP_CONTENT)
                mBinding = ProductCardVerticalBinding.inflate(inflater, this, true)
                mBinding.setVariable(168, true)
            }
        }
    }

    /**
     * dietaryResult is recomputed on each bind and stays null when no filters were passed.
     */
    private var dietaryFilters: List<DietaryContract>? = null
    private var dietaryResult: List<DietaryContract>? = null

    /**
     * Reads the product field, so bindProduct must store the product before bindContract calls
     * this; a missing dietary lifestyle is passed on as null.
     */
    private fun getDietaryData() {
        dietaryResult = dietaryFilters?.let {
            val dietaryLifestyle = product?.dietary?.dietaryLifestyle
            DietaryFilter.filter( dietaryLifestyle, it)
        }

    }

    /**
     * Binds only when the product has a price and is visible; otherwise it logs and leaves the
     * layout untouched. For each layout type, an add/remove view without a valid product gets a
     * new AddRemoveProductHelper, while a valid one keeps its helper and only swaps the contract
     * and resets state. The display variables are set last.
     */
    private fun bindContract(
        result: SingleSourceContract, presenter: MelsaRen?, screenName: String,
        position: Int, isEnable: Boolean, showQuantity: Boolean, query: String?,
        listId: String?, isSponsored: Boolean, locationPath: String, previousScreen: String
    ) {
        if (result.price != null && result.visibility && this.context != null) {

            // Vertical card branch: a new helper is built only when the add/remove view holds no
            // valid product yet.
            if (mBinding is ProductCardVerticalBinding && !(mBinding as ProductCardVerticalBinding).addRemoveView.isProductValid()) {
                (mBinding as ProductCardVerticalBinding).addRemoveView.apply {
                    val appPreferences = AppComponentHolder.getInstance().preferences
                    val analyticsTracker = ProductAnalyticsTracker(this@ProductCardViewItemV2.context)
                    analyticsTracker.listingPath = screenName
                    // The search query is filled from the locationPath parameter, which
                    // bindProduct passes as the category name.
                    analyticsTracker.searchQuery = locationPath
                    val productHelper = AddRemoveProductHelper(
                        this@ProductCardViewItemV2.context, appPreferences, analyticsTracker, searchTracker
                    )
                    // Prefers the locationPath field from setTrackingInfo and falls back to the
                    // parameter, so setTrackingInfo must run before the bind for its path to reach
                    // this helper.
                    productHelper.pageName = this@ProductCardViewItemV2.locationPath?.takeIf {
                        it.isNotEmpty()
                    } ?: locationPath
                    productHelper.productContract = result
                    productHelper.cartPresenter = presenter
                    productHelper.refreshStateWithPending()
                    addRemoveProductHelper = productHelper
                    // Inside apply, viewType resolves to the add/remove view's own property, not
                    // this card's Int field of the same name.
                    viewType.value = DefaultState
                    setMaxLimitReachedCallback(maxReachedCallback)
                }
            } else if (mBinding is ProductCardVerticalBinding) {
                (mBinding as ProductCardVerticalBinding).addRemoveView.addRemoveProductHelper.productContract =
                    result
                (mBinding as ProductCardVerticalBinding).addRemoveView.addRemoveProductHelper.resetState()
            }

            // Brand shelf cards take their text colours from the Criteo data
            (mBinding as? ProductListItemBinding)?.let { bindingView ->
                this@ProductCardViewItemV2.setBrandShelfPriceText(bindingView)
            }

            // List item branch; the brand shelf colours above are already applied by this point.
            if (mBinding is ProductListItemBinding &&
                !(mBinding as ProductListItemBinding).addRemoveView.isProductValid()
            ) {
                (mBinding as ProductListItemBinding).addRemoveView.apply {
                    val appPreferences = AppComponentHolder.getInstance().preferences
                    val analyticsTracker = ProductAnalyticsTracker(this@ProductCardViewItemV2.context)
                    analyticsTracker.listingPath = screenName
                    analyticsTracker.searchQuery = locationPath
                    val productHelper = AddRemoveProductHelper(
                        this@ProductCardViewItemV2.context, appPreferences, analyticsTracker, searchTracker
                    )
                    // Unlike the vertical branch, this checks the new helper's own pageName rather
                    // than this card's locationPath field before falling back to the parameter.
                    productHelper.pageName = productHelper.pageName?.takeIf { it.isNotEmpty() } ?: locationPath
                    productHelper.productContract = result
                    productHelper.cartPresenter = presenter
                    productHelper.refreshStateWithPending()
                    addRemoveProductHelper = productHelper
                    viewType.value = DefaultState
                    setMaxLimitReachedCallback(maxReachedCallback)
                }
            } else if (mBinding is ProductListItemBinding) {
                (mBinding as ProductListItemBinding).addRemoveView.addRemoveProductHelper.productContract =
                    result
                (mBinding as ProductListItemBinding).addRemoveView.addRemoveProductHelper.resetState()
            }

            // Video-ad branch: two binding variables are set on every bind, before the same
            // new-or-reuse helper logic as the other layouts.
            if (mBinding is VideoAdsProductCardBinding){
                (mBinding as VideoAdsProductCardBinding).setVariable(104, true)
                (mBinding as VideoAdsProductCardBinding).setVariable(364, true)
                if(!(mBinding as VideoAdsProductCardBinding).addRemoveView.isProductValid()) {
                    (mBinding as VideoAdsProductCardBinding).addRemoveView.apply {
                        val appPreferences = AppComponentHolder.getInstance().preferences
                        val analyticsTracker = ProductAnalyticsTracker(this@ProductCardViewItemV2.context)
                        analyticsTracker.listingPath = screenName
                        analyticsTracker.searchQuery = locationPath
                        val productHelper = AddRemoveProductHelper(
                            this@ProductCardViewItemV2.context, appPreferences, analyticsTracker, searchTracker
                        )
                        productHelper.pageName = productHelper.pageName?.takeIf { it.isNotEmpty() } ?: locationPath
                        productHelper.productContract = result
                        productHelper.cartPresenter = presenter
                        productHelper.refreshStateWithPending()
                        addRemoveProductHelper = productHelper
                        viewType.value = DefaultState
                        setMaxLimitReachedCallback(maxReachedCallback)
                    }
                } else {
                    (mBinding as VideoAdsProductCardBinding).addRemoveView.addRemoveProductHelper.productContract =
                        result
                    (mBinding as VideoAdsProductCardBinding).addRemoveView.addRemoveProductHelper.resetState()
                }
            }

            // Inside run, setVariable goes to the binding while context and the fields still
            // belong to this card.
            mBinding.run {
                // Overwrites whatever trackClick rewrote earlier, so each bind restores the
                // caller's screen name.
                this@ProductCardViewItemV2.screenName = screenName
                this@ProductCardViewItemV2.previousScreen = previousScreen

                getDietaryData()

                // Stored in the field as well as bound, because trackClick uses it for the
                // online_deals check.
                discountValue = result.price?.getDiscountValue(context)

                setVariable(34, viewType)
                setVariable(113, isListMode)
                // In stock only when the status is non-null and not one of the two listed
                // spellings: "inStock" gives true, null gives false, and "OUTOFSTOCK" gives true.
                setVariable(109, result.stock?.stockLevelStatus.let {
                    it != null && it != "outofstock" && it != "outOfStock"
                })
                setVariable(182, layoutType)
                setVariable(152, isEnable)
                setVariable(78, discountValue)
                setVariable(253, result)
                setVariable(115, result.isInMyList)
                setVariable(244, position)
                setVariable(123, isSponsored)
                setVariable(352, ProductPriceHelper.isNotEligibleCountry(context))
                setVariable(249, cartListener)
                // The bundle's short text, or an empty string when the product has no bundle.
                setVariable(257, result.getBundlePrinoNix(null)?.text?.shortText ?: "")
                setVariable(142, true)
                setVariable(144, result.isGoneBundleTextView)
                // List mode only: once a tap has set isBuyAgain, the name gains a suffix, e.g.
                // "home" becomes "home|buy_again".
                if (isListMode) {
                    setVariable(27, if (isBuyAgain) {
                        "$screenName|buy_again"
                    } else {
                        screenName
                    })
                    // The first is the locationPath field from setTrackingInfo; the second is this
                    // method's parameter.
                    setVariable(189, this@ProductCardViewItemV2.locationPath)
                    setVariable(45, locationPath)
                    setVariable(196, maxReachedCallback)
                    setVariable(4, presenter)
                }
                setVariable(166, heartCoachEnabled)
                setVariable(283, query)
                setVariable(322, listId)
                // Resets the variable that maxReachedCallback toggles, so a limit shown for an
                // earlier product does not carry over.
                setVariable(149, false)
                setVariable(281, previousScreen)
            }
        } else {
            // No binding variable changes on this path, while the fields bindProduct assigned
            // beforehand already hold the new product.
            Logger2.error("Product " + result.productCode + " price is coming as null from the API")
        }


    }

    /**
     * Called from onDetachedFromWindow.
     */
    private fun clearDisposables() {
        if (!disposables.isDisposed) {
            disposables.dispose()
        }
    }

    /**
     * Stores every argument that tracking or clicks need later, then binds. bindContract receives
     * the category name as its locationPath and the locationPath argument as its previousScreen.
     * The position argument only reaches the layout; tracking uses setPosition.
     */
    @JvmOverloads
    fun bindProduct(
        product: SingleSourceContract,
        presenter: SourceCallback?,
        position: Int,
        callingScreenName: String,
        callback: MelsaRen?,
        categoryName: String? = null,
        showQty: Boolean = false,
        dietaryFilters: List<DietaryContract>? = null,
        forHorizontal: Boolean = false,
        isEnable: Boolean = true,
        isBundleOn: Boolean = false,
        priceThreshold: Double = Double.MIN_VALUE,
        sponsored: Boolean = false,
        isListingDisabled: Boolean = false,
        query: String? = null,
        listId: String? = null,
        locationPath: String? = null,
        criteoData: CriteoData? = null
    ) {
        cartListener = presenter
        this.product = product
        this.categoryName = categoryName
        showQuantity = showQty
        bundleEnabled = isBundleOn
        this.priceThreshold = priceThreshold
        this.dietaryFilters = dietaryFilters
        // listName is read by trackClick for the PLP click, while the listId field used elsewhere
        // in trackClick comes from setTrackingInfo.
        this.listName = listId
        this.searchTerm= query
        isSponsoredCard = sponsored
        isDisabled = isListingDisabled
        // Must be stored before bindContract, since setBrandShelfPriceText reads it during the
        // bind.
        this.criteoData = criteoData
        bindContract(
            product,
            callback,
            callingScreenName,
            position,
            isEnable,
            showQty,
            query,
            listId,
            sponsored,
            categoryName ?: "", locationPath ?: ""
        )
    }

    /**
     * Same as bindProduct, but it always passes a null criteoData, so brand shelf text falls back
     * to the landeria colours.
     */
    @JvmOverloads
    fun setProduct(
        product: SingleSourceContract,
        presenter: SourceCallback?,
        position: Int,
        callingScreenName: String,
        callback: MelsaRen?,
        categoryName: String? = null,
        showQty: Boolean = false,
        dietaryFilters: List<DietaryContract>? = null,
        forHorizontal: Boolean = false,
        isEnable: Boolean = true,
        isBundleOn: Boolean = false,
        priceThreshold: Double = Double.MIN_VALUE,
        sponsored: Boolean = false,
        isListingDisabled: Boolean = false,
        query: String? = null,
        listId: String? = null,
        locationPath: String? = null
    ) {
        bindProduct(
            product = product,
            presenter = presenter,
            position = position,
            callingScreenName = callingScreenName,
            callback = callback,
            categoryName = categoryName,
            showQty = showQty,
            dietaryFilters = dietaryFilters,
            forHorizontal = forHorizontal,
            isEnable = isEnable,
            isBundleOn = isBundleOn,
            priceThreshold = priceThreshold,
            sponsored = sponsored,
            isListingDisabled = isListingDisabled,
            query = query,
            listId = listId,
            locationPath = locationPath
        )
    }

    /**
     * Null until the first successful bind.
     */
    private var discountValue: String? = null

    /**
     * Every text view takes the same Criteo brand colour, each with its own landeria colour as the
     * default.
     */
    private fun setBrandShelfPriceText(
        binding: ProductListItemBinding?
    ) {
        // Called from bindContract only for the list item layout, using the criteoData that
        // bindProduct stored just before; every call is null-safe because the binding parameter is
        // nullable.
        binding?.setVariable(104, true)
        binding?.brandText?.setTextColor(
            UiHelpers.parseColorOrDefault(criteoData?.brandTextColor, LanderiaR.color.color141414)
        )
        binding?.ratingText?.setTextColor(
            UiHelpers.parseColorOrDefault(criteoData?.brandTextColor, LanderiaR.color.color_747474)
        )
        binding?.oldPriceText?.setTextColor(
            UiHelpers.parseColorOrDefault(criteoData?.brandTextColor, LanderiaR.color.color_031629)
        )

        binding?.priceText?.setTextColor(
            UiHelpers.parseColorOrDefault(criteoData?.brandTextColor, LanderiaR.color.color_031629)
        )

        binding?.titleText?.setTextColor(
            UiHelpers.parseColorOrDefault(criteoData?.brandTextColor, LanderiaR.color.color_031629)
        )
        binding?.quantityText?.setTextColor(
            UiHelpers.parseColorOrDefault(criteoData?.brandTextColor, LanderiaR.color.color_747474)
        )
    }

    /**
     * Read by trackClick and bindContract; they stay null until setTrackingInfo runs, and calling
     * it without arguments stores empty strings rather than nulls.
     */
    private var sourceId: String? = null
    private var listId: String? = null
    private var pageType: String? = null
    private var locationPath: String? = null
    private var altLocation: String? = null
    private var sectionName: String? = null

    /**
     * Needs configure first, because list mode writes into mBinding straight away; outside list
     * mode the values are only kept for tracking and later binds.
     */
    fun setTrackingInfo(
        sourceId: String? = "",
        listId: String? = "",
        pageType: String? = "",
        locationPath: String? = "",
        sectionName: String? = "",
        altLocation: String? = "",
        componentId: String = ""
    ) {
        this.sourceId = sourceId
        this.listId = listId
        this.pageType = pageType
        this.locationPath = locationPath
        this.altLocation = altLocation
        this.sectionName = sectionName
        this.componentId = componentId
        this.searchTerm = searchTerm

        if (isListMode) {
            mBinding.setVariable(189, locationPath)
            mBinding.setVariable(40, sourceId)
            mBinding.setVariable(41, altLocation)
            mBinding.setVariable(285, listId)
            mBinding.setVariable(236, pageType)
            mBinding.setVariable(48, componentId)
        }
    }

    /**
     * Set only by trackClick and read by trackClick and bindContract.
     */
    private var isBuyAgain = false
    companion object {
        /**
         * The clicked view is not used; every tap goes to handleAddToCart.
         */
        private fun handleCardClick(productCard: ProductCardViewItemV2, view: View) {
            productCard.handleAddToCart()
        }
        private fun showHeartCoach(wishlistHeartIcon: ImageButton, productCard: ProductCardViewItemV2) {
            // The description text is resolved through the card's context.
            HeartCoachTooltip.show(wishlistHeartIcon, productCard.context.getContextString(R.string.heart_coach_desc))
        }
    }

    init {
        // Routes taps on the whole card to handleAddToCart; child views that handle their own
        // clicks keep their touches.
        setOnClickListener { v -> handleCardClick(this, v) }
    }
}
