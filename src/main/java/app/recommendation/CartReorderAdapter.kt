/*
 * Binds a list of product contracts into tappable cards, and a tap adds that product to the cart
 * through the shared cart view model. A tap builds a CartProduct from the contract and fires
 * several analytics events. It then starts progress, records the product in selectedProductId and
 * selectedContract, and sends the add request with addToCartListener as the callback. The listener
 * reads those two fields later: success shows a toast, reports the product id and ends progress,
 * while failure ends progress, reports the id and shows a dialog, a toast or a substitution
 * request picked by the failure flags. Only one selection is stored, so a second tap before the
 * first result arrives replaces the product that success reports and that failure substitutes.
 */
package app.recommendation

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import analytics.criteo.CriteoTracker
import analytics.criteo.trackAddToCart
import app.analytics2.AdjustEventTracker
import app.analytics.FirebaseEvents
import analytics2.AnalyticsKeys
import analytics2.EventTracker
import wf.BrazeEventTracker
import app.cart2.ContractProvider
import app.cart2.ProductContractUtils
import app.cart2.ProductImpressionTracker
import app.cart7.CartViewModel
import app.melsaren.ProductCartCallback
import app.deeplink.AppUtils
import app.deeplink.NumberFormatter
import app.analytics3.DeliveryHelper
import app.impression.getContextString
import app.preorder.substitution.PreOrderSubstitutionViewModel
import app.product.Product2
import app.ui.binding.UiHelpers
import app.ui.binding.setImageDrawableRes
import com.jalladex.carrefouruae.R
import com.jalladex.carrefouruae.api.model.cart.CartProduct
import com.jalladex.carrefouruae.app.CarrefourApplication
import com.jalladex.carrefouruae.feature.home.remote.model.apigee.Product
import com.jalladex.carrefouruae.feature.pdp.domain.contract.ProductContract
import com.jalladex.carrefouruae.landeria.R as LanderiaR
import com.jalladex.persistence.data.product.contract.SingleSourceContract
import com.cysanex.base.feature.featuretoggle.FeatureToggleHelperImp
import com.cysanex.base.utils.AlertDialogUtils
import com.cysanex.base.utils.BaseSharedPreferences
import com.cysanex.base.utils.runOnMainThread
import com.cysanex.base.utils.fireAddToCartTracking
import com.cysanex.base.utils.fireClickTracking
import io.reactivex.rxjava3.disposables.CompositeDisposable
import java.util.Locale
import javax.inject.Inject
import session.RecommendationTracker
import app.country.CountryConfigManager
import scng.substitute.SubstituteProduct
import analytics.AnalyticsTracker
/**
 * Implements ContractProvider so callers can fetch the contract at a row index. The four callbacks
 * come from the owner, and the getters at the end of the class expose them again.
 */
class CartReorderAdapter(
    val context: Context?,
    private val inflater: LayoutInflater,
    private var productList: List<SingleSourceContract>,
    private val onAddToCartCallBack: (productId: String) -> Unit,
    private val onAddToCartFailed: (productId: String) -> Unit,
    private val progressCallback: (done: Boolean) -> Unit,
    private val onFetchSubstitute: (products: List<SubstituteProduct>) -> Unit
) : RecyclerView.Adapter<RecommendedProductViewHolder>(), ContractProvider {

    /**
     * Id of the last tapped product, set at the start of a tap and reported by onPriceUpdated; it
     * stays null until the first tap.
     */
    private var selectedProductId: String? = null
    /**
     * Contract of the last tapped product, set just before the add request. The substitution path
     * reads it on failure, and the Braze tracking reads it on success.
     */
    private var selectedContract: SingleSourceContract? = null
    /**
     * Compared, ignoring case, with each contract's unitType to choose how the minimum quantity is
     * formatted.
     */
    private val pieceUnitType: String = "Piece"

    @Inject
    lateinit var cartRepository: PreOrderSubstitutionViewModel

    /**
     * Marked for injection but also assigned in init from the application component, so it is set
     * before any row is bound.
     */
    @Inject
    lateinit var sharedPreferences: BaseSharedPreferences
    /**
     * Cart view model taken from the application component in init; every add request from this
     * adapter goes through it.
     */
    private var addUpdateViewModel: CartViewModel
    /**
     * List name sent with both analytics events on a tap; it stays empty unless setListName is
     * called before the first tap.
     */
    private var listName: String = ""
    /**
     * Toggle read once when the adapter is created, so the express icon chosen in onBindViewHolder
     * does not follow later toggle changes.
     */
    private var newCarrefourNowSupported =
        FeatureToggleHelperImp.isNewCarrefourNowJourneySupported()

    /**
     * Disposed when the adapter is detached. A disposed CompositeDisposable disposes anything
     * added to it afterward, so attaching the same adapter again does not revive it.
     */
    private val disposables = CompositeDisposable()

    /**
     * Event tracker looked up from the application component on the first getCartHelper call and
     * kept for later calls.
     */
    private val cartHelperLazy = lazy {
        CarrefourApplication.getInstance().appComponent.eventTracker()
    }

    /**
     * Both fields come from the application component rather than from injection, so they are
     * usable as soon as the constructor returns.
     */
    init {
        sharedPreferences = CarrefourApplication.getInstance().appComponent.baseSharedPreferences()
        addUpdateViewModel = CarrefourApplication.getInstance()
            .appComponent.cartViewModel()
    }

    /**
     * Fires the contract's own click and add-to-cart tracking plus the Criteo add-to-cart event;
     * each tap calls it before the add request is sent.
     */
    private fun trackSelectedProduct(singleSourceContract: SingleSourceContract) {
        singleSourceContract.fireClickTracking()
        singleSourceContract.fireAddToCartTracking()
        CriteoTracker.trackAddToCart(singleSourceContract)
    }

    fun setListName(listName: String){
        this.listName = listName
    }

    /**
     * Replaces the whole list and asks the RecyclerView to rebind every row, because no per-item
     * diff is computed.
     */
    fun updateProductList(productList: List<SingleSourceContract>) {
        this.productList = productList
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = productList.size

    /**
     * Returns null for an empty list or for an index at or past the end. For a list of 3, index 3
     * gives null and index 2 gives the last contract.
     */
    override fun getContractAt(index: Int): SingleSourceContract? {
        if (productList.isNullOrEmpty() || index >= productList.size) return null
        return productList[index]
    }

    /**
     * Disposes the disposables when the RecyclerView releases this adapter.
     */
    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        disposables.dispose()
    }

    /**
     * One callback object shared by all add requests; it knows which product was tapped only
     * through selectedProductId and selectedContract.
     */
    private val addToCartListener = object : ProductCartCallback {
        override fun onProductAdded(
            productCode: String,
            offerId: String,
            isNewOffer: Boolean,
            intent: String
        ) {
            // Nothing to do here once the product is added
        }

        // Checks the failure flags in a fixed order and acts only on the first match: quantity
        // restriction, then stock limit, then the kilogram limit, then substitution, else a
        // generic toast. Before that, progress is ended and the failed id is reported on the main
        // thread.
        override fun onCartUpdateFailed(
            productContract: ProductContract?,
            isQtyUpdated: Boolean,
            isQuantityRestricted: Boolean,
            maxAllowedQuantity: String?,
            productName: String?,
            isMoreThanAvailableStock: Boolean,
            isQuantityRestricted2: Boolean,
            isSubsRequired: Boolean
        ) {
            // The id comes from the failure's own contract, not from selectedProductId, and an
            // empty string is passed when the contract is null.
            runOnMainThread {
                progressCallback.invoke(false)
                onAddToCartFailed.invoke(productContract?.getProductId() ?: "")
            }

            // The message template is filled with the maximum quantity and then the product name;
            // a missing context gives an empty template.
            if (isQuantityRestricted) {
                AlertDialogUtils.showMessageDialog(
                    context,
                    String.format(
                        Locale.getDefault(),
                        context?.getContextString(LanderiaR.string.quantity_restriction_message) ?: "",
                        maxAllowedQuantity,
                        productName
                    ),
                    "ERROR",
                    context?.getContextString(LanderiaR.string.ok),
                    null,
                    null,
                    8000
                )
            } else if (isMoreThanAvailableStock) {
                AlertDialogUtils.showMessageDialog(
                    context,
                    String.format(
                        Locale.getDefault(),
                        context?.getContextString(LanderiaR.string.quanity_cart_max_exceeded) ?: "",
                        maxAllowedQuantity
                    ),
                    "ERROR",
                    context?.getContextString(LanderiaR.string.ok),
                    null,
                    null,
                    8000
                )
            } else if (isQuantityRestricted2) {
                // Uses the same message as the stock case, but the kilogram label is appended to
                // the maximum, so a limit of 5 reads as 5 followed by that label.
                AlertDialogUtils.showMessageDialog(
                    context,
                    String.format(
                        context?.getContextString(LanderiaR.string.quanity_cart_max_exceeded) ?: "",
                        "$maxAllowedQuantity ${context?.getContextString(LanderiaR.string.quantity_kg) ?: ""}"
                    ),
                    "ERROR",
                    context?.getContextString(LanderiaR.string.ok),
                    null,
                    null,
                    8000
                )
            } else if (isSubsRequired) {
                // With substitution support, one substitute entry is built from the tapped
                // contract and passed to onFetchSubstitute. Nothing is sent when selectedContract
                // is null.
                if (CountryConfigManager.isPreOrderSubstitutionSupported()) {
                    selectedContract?.let {
                        onFetchSubstitute.invoke(
                            listOf(
                                Product2().apply {
                                    code = it.getProductCode()
                                    // Requests one more than the contract's current quantity, so a
                                    // contract at 2.0 yields 3.0.
                                    quantity = it.getQuantity() + 1.0
                                    isExpress = it.isCarrfourExpress()
                                    // The same name fills both the English and the Arabic name
                                    // fields.
                                    productNameEn = it.getName() ?: ""
                                    productNameAr = it.getName() ?: ""
                                    price = Product2.Price(
                                        it.getPrice().currencyName,
                                        it.getPrice().value
                                    )
                                    images = listOf(
                                        Product2.ProductImage(
                                            "plpThumbnail",
                                            it.getThumbnailImage()
                                        )
                                    )
                                }
                            )
                        )
                    }
                } else {
                    // Without substitution support the user only gets a toast, and no substitute
                    // is requested.
                    AppUtils.showLongToast(
                        context,
                        context?.getContextString(LanderiaR.string.error_add_success_to_cart)
                    )
                }
            } else {
                AppUtils.showLongToast(
                    context,
                    context?.getContextString(LanderiaR.string.generic_error_add_success_to_cart)
                )
            }
        }

        // Acts as the success path of an add. The toast, the vibration, the id callback and the
        // end of progress all run on the main thread.
        override fun onPriceUpdated(
            bookedQuantity: Double,
            shouldShowCart: Boolean,
            dummy: String?,
            dummy2: String?,
            intent: String?
        ) {
            runOnMainThread {
                AppUtils.showLongToast(
                    context,
                    context?.getContextString(LanderiaR.string.cart_suggested_product_added)
                )
                AppUtils.vibrate(context)

                // Reports the id stored by the last tap, or an empty string if no tap was
                // recorded.
                onAddToCartCallBack.invoke(selectedProductId ?: "")
                progressCallback.invoke(false)

                // Braze tracking runs only when the result asks to show the cart and both the
                // tapped contract and a context are present.
                if (shouldShowCart) {
                    selectedContract?.let {
                        context?.let { context ->
                            BrazeEventTracker().trackSingleSourceProduct(context, it)
                        }
                    }
                }
            }
        }
    }

    /**
     * The click listener runs a full add flow for the row's product; every bind also sets the
     * express icon, loads the image and resets the add button.
     */
    override fun onBindViewHolder(holder: RecommendedProductViewHolder, position: Int) {
        holder.cardView.setOnClickListener {
            // Stored first so that the success callback can report which product was added.
            selectedProductId = productList[position].getProductId()

            // The requested amount is the minimum order quantity as text. The first offer supplies
            // the offer code and shipping indicator, both null when there is no offer.
            val cartProduct = CartProduct(
                productList[position].getProductIdForCartService(),
                productList[position].getMinimumToOrder().toString(),
                productList[position].getFirstOffer()?.code,
                productList[position].getName(),
                productList[position].getThumbnailImage(),
                null,
                productList[position].isCarrfourExpress(),
                productList[position].getFirstOffer()?.shippingIndicator,
            ).apply {
                shopId = productList[position].getShopId()
                shopName = productList[position].getShopName()
                shippingPurchaseIndicator = productList[position].shippingPurchaseIndicator()
                soldByWeight = productList[position].getSoldByWeight()
                isOffer = productList[position].isOffer()
            }
            val keyValue = DeliveryHelper.getAreaAndCity()

            // Piece items keep the plain minimum quantity. Other items use the weight minimum with
            // two decimals, so 0.3333 becomes 0.33 and 1 becomes 1.00.
            val minimumQtyForWeight =
                if (!TextUtils.isEmpty(productList[position].unitType) && productList[position].unitType.equals(
                        pieceUnitType,
                        ignoreCase = true
                    )
                )
                    String.format(
                        Locale.ENGLISH,
                        NumberFormatter.convertArabicCharactersToEnglish(
                            productList[position].getMinimumQuantity().toString()
                        )
                    )
                else
                    String.format(
                        Locale.ENGLISH,
                        "%.2f",
                        NumberFormatter.convertArabicCharactersToEnglish(
                            productList[position].getMinimumQuantityForWeight().toString()
                        ).toDouble()
                    )

            // All analytics in this block are skipped when the adapter has no context, but the
            // tracking and add request after it still run.
            context?.let {
                // The select-content event gets a 1-based position, so the third row sends 3,
                // while the add-to-cart event below sends the 0-based 2.
                AnalyticsTracker.getInstance(it).logEvent(
                    FirebaseEvents.selectContentEvent(
                        productList[position].getName(),
                        ProductContractUtils.getOfferCode(productList[position]),
                        productList[position].getPrice()?.value ?: 0.0,
                        productList[position].getBrandName() ?: "",
                        productList[position].getProductType() ?: "",
                        if (productList[position].isOffer()) "market_place" else "",
                        productList[position].getPrice()?.currency ?: "",
                        CountryConfigManager.loadSelectedCountry(context)?.getStoreId() ?: "",
                        "cart",
                        (position + 1),
                        "cart",
                        "",
                        "",
                        Product.offerTypeString(
                            productList[position],
                            FeatureToggleHelperImp.isFeatureSupported("carrefour_now_sticker")
                        ),
                        "",
                        listName,
                        sharedPreferences.getUserTypeForAnalytics().toString(),
                        keyValue[0],
                        keyValue[1],
                        ProductImpressionTracker.formatDiscount(
                            context,
                            productList[position].getPrice().discountPercentage,
                            productList[position].getPrice().absoluteDiscount,
                            productList[position].getPrice().currency
                        ),
                        productList[position].getProductType(),
                        productList[position].getStock().stockLevelStatus,
                        productList[position].getCountryOrigin(),
                        productList[position].getWarrantyMessage(),
                        productList[position].getNature(),
                        productList[position].getOfferId(),
                        productList[position].getSupplier(),
                        productList[position].getProductCategoriesHierarchy(),
                        productList[position].getProductVariants(),
                        productList[position].getPrice().isMarketPlaceValue.toString(),
                        productList[position].getSize(),
                        productList[position].isSponsored(),
                        productList[position].adId(),
                        "",
                        listName,
                        productList[position].isCarrfourExpress(),
                        null
                    )
                )

                AdjustEventTracker.trackAddToCart(productList[position], cartProduct.quantity)
                // The two category arguments take the first and second category names, each
                // falling back to an empty string when the category list is missing or too short.
                // The quantity argument is minimumQtyForWeight parsed back to a double.
                FirebaseEvents.addToCartEvent(
                    context,
                    app.analytics.tracker.AnalyticsTracker.truncateScreenName(productList[position].getName()),
                    productList[position].getProductIdForCartService() ?: "",
                    productList[position].getPrice().oldValue,
                    productList[position].getPrice().value,
                    productList[position].getProductType() + "_" + productList[position].getBrandName(),
                    productList[position].getCategory()?.let { category ->
                        if (category.size >= 1) category[0].name else ""
                    } ?: "",
                    ProductContractUtils.getExpressSponsoredTag(productList[position]),
                    CountryConfigManager.getDefaultCurrencyCode(),
                    minimumQtyForWeight.toDouble(),
                    Product.offerTypeString(
                        productList[position],
                        FeatureToggleHelperImp.isFeatureSupported("carrefour_now_sticker")
                    ),
                    CountryConfigManager.getSelectedCountry()?.storeId ?: "",
                    "cart",
                    sharedPreferences.getUserIdForAnalytics(),
                    productList[position].getSoldByWeight(),
                    productList[position].getStock()?.stockLevelStatus ?: "",
                    ProductContractUtils.isMarketPlace(productList[position]),
                    ProductContractUtils.getCartServiceProductId(productList[position]),
                    position.toString(),
                    "cart",
                    listName,
                    productList[position].getCategory()?.let { category ->
                        if (category.size >= 2) category[1].name else ""
                    } ?: "",
                    productList[position].getPrice().discountValueForAnalytics(),
                    CountryConfigManager.getSelectedCountry()?.getCode() ?: "",
                    FeatureToggleHelperImp.isNewCarrefourNowJourneySupported(),
                    "non_interaction",
                    false,
                    false,
                    null,
                    productList[position].isSponsored(),
                    "",
                    "",
                    false,
                    null,
                    null,
                    null
                )

                // map recommended product if there are any
                if (productList[position].isRecommendedProduct()) {
                    // Only products flagged as recommended are reported to the recommendation
                    // tracker.
                    RecommendationTracker.getInstance().trackAddToCart(productList[position].getProductId(), it)
                }
            }

            trackSelectedProduct(productList[position])
            // Both tracker events use the PLP page type and the product code.
            val pageType = AnalyticsKeys.pageTypePlp
            if (getCartHelper() != null) {
                getCartHelper().trackEvent(
                    AnalyticsKeys.eventAtc, pageType,
                    productList[position].getProductCode()
                )
                getCartHelper().trackEvent(
                    AnalyticsKeys.eventClick, pageType,
                    productList[position].getProductCode()
                )
            }
            // Progress starts here and is ended later by either onPriceUpdated or
            // onCartUpdateFailed.
            progressCallback.invoke(true)
            // Set before the request so that the callbacks can reach the tapped contract.
            selectedContract = productList[position]
            addUpdateViewModel.addProductToCart(
                cartProduct,
                false,
                addToCartListener,
                true
            )
        }
        // INVISIBLE keeps the icon's space in the layout, so rows without express keep the same
        // layout as rows with it.
        holder.expressIcon.visibility =
            if (productList[position].isCarrfourExpress()) View.VISIBLE else View.INVISIBLE
        // The drawable depends on the toggle read when the adapter was created.
        context?.let {
            holder.expressIcon.setImageDrawableRes(
                it,
                UiHelpers.getNowIcon(newCarrefourNowSupported)
            )
        }

        holder.loadProductImage(productList[position])
        // Resets the add button on every bind, because holders are reused across positions.
        holder.showAddButton()
    }

    /**
     * The view is inflated without attaching it to the parent, because the RecyclerView attaches
     * it itself. The second parameter is the view type given by RecyclerView.
     */
    override fun onCreateViewHolder(parent: ViewGroup, position: Int): RecommendedProductViewHolder {
        val view = inflater.inflate(
            R.layout.item_view_cart_reorder_product,
            parent,
            false
        )
        return RecommendedProductViewHolder(view)
    }

    /**
     * Resetting the add button here as well means a holder waiting for reuse already shows the add
     * state.
     */
    override fun onViewRecycled(holder: RecommendedProductViewHolder) {
        super.onViewRecycled(holder)
        holder.showAddButton()
    }

    /**
     * This getter and the three after it return the constructor callbacks unchanged, so other code
     * can call the same handlers.
     */
    fun getOnAddToCartCallback(): (productId: String) -> Unit {
        return onAddToCartCallBack
    }

    fun getOnAddToCartFailed(): (productId: String) -> Unit {
        return onAddToCartFailed
    }

    fun getFetchSubstituteCallback(): (products: List<SubstituteProduct>) -> Unit {
        return onFetchSubstitute
    }

    fun getProgressCallback(): (done: Boolean) -> Unit {
        return progressCallback
    }

    /**
     * The first call resolves the event tracker through the lazy field, and later calls return
     * that same instance.
     */
    fun getCartHelper(): EventTracker {
        return cartHelperLazy.value
    }
}
