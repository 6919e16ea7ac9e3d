/*
 * Drives a product card's cart quantity control: adding, stepping the quantity up or down,
 * deleting, and routing an add either to the cart or to an amendable order. It keeps the chosen
 * quantity and a UI state flow that the card observes. Callers set productContract and the listing
 * fields first. The action methods then build CartProduct payloads and send them to cartPresenter,
 * and also to a passed-in view-model callback when isProductTrackingEnabled holds, while logging
 * analytics. For weight products selectedQuantity is held in thousandths of the cart unit, so 1.5
 * in the cart is 1500 here. The setStateOn methods record the tapped operation and save
 * pendingQuantity, which refreshQuantityState and restorePendingQuantity later consume.
 */
package com.jalladex.carrefouruae.feature.product.list.view.custom

import android.app.Dialog
import android.content.Context
import android.text.TextUtils
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.FragmentActivity
import analytics.AnalyticsTracker
import app.melsaren.MelsaRen
import app.melsaren.ProductCartCallback
import app.melsaren.ProductPromoHandler
import cartupdates.AddToCartCallback
import com.jalladex.carrefouruae.R
import com.jalladex.carrefouruae.api.model.cart.CartProduct
import com.jalladex.carrefouruae.app.base.BaseActivity
import com.jalladex.persistence.data.product.contract.CommonProductContract
import com.jalladex.persistence.data.product.model.ProductAmendableOrder
import com.cysanex.base.feature.featuretoggle.FeatureToggleHelperImp
import com.cysanex.base.feature.featuretoggle.lottiefiles.helper.LottieFilesHelperImp
import com.cysanex.base.helper.core.UpSellCarouselController
import com.cysanex.base.model.data.DeliveryTypeCategory
import com.cysanex.base.utils.AlertDialogUtils
import com.cysanex.base.utils.BaseSharedPreferences
import com.cysanex.base.utils.StringUtils
import com.cysanex.base.utils.runOnMainThread
import com.teldatec.features.postorder.data.models.editorder.AmendOrderBody
import app.country.CountryConfigManager
import app.analytics.tracker.AnalyticsTracker as DeliveryTypeAnalytics
import app.analytics.FirebaseEvents
import app.picker.toBooleanOrFalse
import app.picker.toBooleanOrTrue
import app.picker.toDoubleOrZero
import app.ui.feedback.ToastHelper
import app.ui.feedback.ToastType
import java.util.Locale
import kotlin.math.abs
import kotlin.math.roundToInt
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import app.logging.Logger2
import app.base.compose.ComposeLottieAnimation
import network.NetworkUtils
import app.cart2.ProductContractUtils
import app.impression.getContextString
import page.tracking.Screen
import app.cart.sheets.TobaccoValidationBottomSheet
import analytics2.EventTracker
import app.analytics3.DeliveryHelper

/**
 * Holds per-card mutable state, so one instance belongs to one product card; most methods do
 * nothing or log when productContract is still null.
 */
class AddRemoveProductHelper(
    private val context: Context,
    val sharedPreference: BaseSharedPreferences,
    val addRemoveProductAnalytics: ProductAnalyticsTracker,
    private val searchTracker: EventTracker?,
) {
    /**
     * Only this class mutates the state; observers get the read-only view through
     * getStateFlowReadOnly.
     */
    private val stateFlow = MutableStateFlow(AddRemoveUiState())
    private val stateFlowReadOnly: StateFlow<AddRemoveUiState> = stateFlow.asStateFlow()
    var productContract: CommonProductContract? = null
    var amendableOrdersSelected = false
    /**
     * For weight products this is in thousandths of the cart unit (updateQuantity multiplies by
     * 1000 and updateCartItemQuantity uses toMillis); for piece products it is the item count.
     */
    var selectedQuantity: Double? = null
    /**
     * Snapshot of selectedQuantity taken by the setStateOn methods; restorePendingQuantity puts it
     * back and refreshQuantityState discards it.
     */
    internal var pendingQuantity: Double? = null
    var cartPresenter: MelsaRen? = null
    /**
     * Tag passed to cartPresenter.addToCart when a quantity is changed through
     * updateCartItemQuantity.
     */
    var cartTag: String? = null
    var addToCartEnabled = true
    /**
     * Compared against the cart screen name in isProductTrackingEnabled, so setting it to that
     * name turns off the view-model cart calls.
     */
    var productIdTAG: String? = ""
    private var quantityIncrementType = 0
    private var searchTag: String? = ""
    private var cartSourcePage: String? = null
    private var cartScreenName: String? = null
    var promoCode: String? = null
    private var cartEntryPoint: String = ""
    var originScreen: String = ""
    private var searchKeyword: String? = null
    private var suggestionKeyword: String? = null
    private var itemPosition = -1
    /**
     * Only addToExistingOrder writes this; when set, it replaces productIdForCartService in every
     * cart payload built afterwards.
     */
    var productIdOverride: String? = null
        private set
    /**
     * Used by fetchProductContract as the previous count when checking whether a bundle threshold
     * was crossed.
     */
    private var bundleQuantity = 0.0
    var serviceProductCode: String? = null
    var shippingIndicator: String? = null
    /**
     * Supplies the delivery type used to decide whether bundle offers apply in
     * fetchProductContract.
     */
    var deliveryTypeProvider: (() -> String?)? = null

    // The listing context the cards hand on through their setters.
    var pageType: String? = null
    var componentId: String? = null
    var categoryId: String? = null
    var clpCategoryId: String? = null
    var searchQueryId: String? = null
    var sortBy: String? = null
    var searchType: String? = null
    var warrantyCode: String? = null
    var selectedOption: String? = null
    var selectedIndex = -1
    var quantityEditable = true

    /**
     * Reuses a sheet already attached under the same fragment tag instead of stacking a second
     * one; context must be a FragmentActivity because of the cast. The confirm and cancel handlers
     * are set on whichever sheet is found, and only confirm runs onConfirmed.
     */
    private fun showTobaccoDisclaimer(context: Context, onConfirmed: () -> Unit) {
        val displayDisclamerSheet =
            (context as FragmentActivity).supportFragmentManager
        var tobaccoDisclaimerSheet: TobaccoValidationBottomSheet? =
            displayDisclamerSheet.findFragmentByTag("Tobacco Disclaimer Dialog") as TobaccoValidationBottomSheet?
        if (tobaccoDisclaimerSheet == null) {
            tobaccoDisclaimerSheet = TobaccoValidationBottomSheet()
            tobaccoDisclaimerSheet.show(displayDisclamerSheet, "Tobacco Disclaimer Dialog")
        }

        tobaccoDisclaimerSheet.setCallback(object : TobaccoValidationBottomSheet.TobaccoValidationCallback {
            override fun onConfirm(dialog: Dialog?) {
                if (dialog != null && dialog.isShowing) dialog.dismiss()
                onConfirmed.invoke()
            }

            override fun onCancel(dialog: Dialog?) {
                if (dialog != null && dialog.isShowing) dialog.dismiss()
            }
        })
    }

    /**
     * Sizes the confetti overlay to 1.3 times the content width, for example 1080 px wide gives
     * 1404 px tall; it runs from a post so that the group width is already measured.
     */
    private fun fitComposeViewHeight(group: ViewGroup, composeView: ComposeView) {
        val ratio = 1.3
        val composeHeight = (group.width * ratio).toInt()
        val params = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            composeHeight
        )
        composeView.layoutParams = params
    }
    private fun savePendingQuantity() {
        pendingQuantity = selectedQuantity
    }

    // True once the current quantity reaches the next full multiple of the bundle size.
    private fun isBundleThresholdReached(bundleQuantity: Int, previousQuantity: Int, currentQuantity: Int): Boolean {
        // With a bundle size of 3, a previous count of 4 and a current count of 6, the index is 4
        // / 3 + 1 = 2 and the threshold is 6, so it is reached; going from 2 to 3 gives index 1
        // and threshold 3, also reached.
        val thresholdIndex = (previousQuantity / bundleQuantity) + 1
        return currentQuantity >= (thresholdIndex * bundleQuantity)
    }

    /**
     * Builds the bundle label for the analytics event: pairs ("A", 2.0) and ("B", 1.0) give
     * "A_2|B_1", and the final value is "bundle_id|single_sku|A_2|B_1" or
     * "bundle_id|multiple_sku|...". Pairs whose quantity is null are left out.
     */
    private fun appendBundleCartItems(currentCartItemsPairs: List<Pair<String?, Double?>>, isMultipleSku: Boolean) {
        val bundleCartItems = StringBuilder("")
        currentCartItemsPairs.forEachIndexed { index, (sku, quantity) ->
            quantity?.let {
                bundleCartItems.append("${sku}_${it.toInt()}")
                if (index < currentCartItemsPairs.lastIndex) bundleCartItems.append("|")
            }
        }
        val bundleDelimiter = "|"
        val priceRangeBucket = "bundle_id${bundleDelimiter}${if (isMultipleSku) "multiple_sku" else "single_sku"}${bundleDelimiter}$bundleCartItems"
        AnalyticsTracker.instance(context).logEvent(
            FirebaseEvents.bundleDealApplied(
                addRemoveProductAnalytics.listingPath,
                originScreen,
                priceRangeBucket,
                productContract?.isBundledProductItem.toBooleanOrFalse(),
                DeliveryTypeAnalytics.getItemsTag(sharedPreference.selectedDeliveryType)
            )
        )
    }

    /**
     * Applies a quantity that came from outside, then pushes the formatted text and max flag to
     * the state. When callListener is null the current expandedState is kept; otherwise it
     * replaces it.
     */
    fun syncQuantity(quantity: Double, callListener: Boolean? = null) {
        selectedQuantity = quantity
        val reached = isMaxQuantityReached()
        val formattedQty = formatQuantity(selectedQuantity)
        Logger2.debug(
            "Quantity to sync is: " + formattedQty + " , "
                    + quantity + ",for product: "
                    + productContract?.name
        )
        stateFlow.update {
            it.copy(
                isQuantityAdded = true,
                currentQuantity = formattedQty,
                reachedMax = reached,
                expandedState = callListener ?: it.expandedState
            )
        }

        // The promo listener always hears show or hide here, unlike updateMaxState, which only
        // ever shows.
        if (reached) {
            cartButtonListener?.onShowMaxLimit()
        } else {
            cartButtonListener?.onHideMaxLimit()
        }
    }

    private fun hasEditableOrders(): Boolean {
        // All three must hold: at least one amendable order, add-item support in the country
        // config, and the product's express flag equal to false, so a null contract or null flag
        // yields false.
        return !productContract?.amendableOrders.isNullOrEmpty() && CountryConfigManager.isAddItemSupported() &&
                productContract?.isCarrfourExpress == false
    }

    /**
     * Deletes the line through cartPresenter using the given id or, failing that,
     * productIdForCartService, together with the first offer code. The view-model delete runs only
     * when tracking is enabled and receives offerId, or an empty string when it is null.
     */
    private fun deleteCart(
        productCartUpdateCallback: ProductCartCallback,
        setLoadingState: (Boolean) -> Unit,
        deleteCartForCartViewModelCall: (String?, String?, ProductCartCallback) -> Unit,
        productId: String?,
        offerId: String?,
        isCarrefourExpress: Boolean,
    ) {
        val product = productContract
        if (product == null) {
            Logger2.error("mProductContract equals null on deleteCart")
            return
        }
        setLoadingState(true)
        cartPresenter?.onDeleteCart(
            productId ?: product.productIdForCartService.toString(),
            product.getFirstOffer()?.code ?: "",
            productCartUpdateCallback,
            shippingIndicator ?: product.getFirstOffer()?.shippingIndicator,
            isCarrefourExpress
        )

        if (isProductTrackingEnabled()) {
            deleteCartForCartViewModelCall(
                productId ?: product.productIdForCartService.toString(),
                offerId ?: "",
                productCartUpdateCallback
            )
        }
        // Records that the last action was a delete; addToCart sets 0 again.
        addRemoveStatus = -1
    }

    /**
     * Formats price through the localized float pattern, drops every ".00" so whole values lose
     * their decimals, then appends the gram label when weightFormat is true and the kg label
     * otherwise.
     */
    private fun formatPriceText(price: Double, weightFormat: Boolean = false): String {

        val productPriceStr = context.getContextString(R.string.generic_product_price_float)
        val floatFormatted = String.format(Locale.ENGLISH, productPriceStr, price)
        val removedZeros = floatFormatted.replace(".00", "")

        val formattedGram = if (weightFormat) context.getContextString(com.cysanex.base.R.string.minified_gram) else context.getContextString(
            com.cysanex.base.R.string.quantity_picker_kg)
        return String.format(
            Locale.ENGLISH,
            "%s%s",
            removedZeros,
            formattedGram
        )
    }

    /**
     * Returns an empty string when there is no product or the quantity is 0.0. For a weight
     * product, 1.0 is shown with the kg label, values below 1000 are shown as they are with the
     * gram label (500 becomes 500 plus the gram label), and larger values go through
     * DeliveryHelper.fromMillis and get the kg label. For piece products the integer part is
     * shown, and null shows as 1.
     */
    private fun formatQuantity(quantity: Double?): String {
        val defValue = ""
        val product = productContract ?: return defValue
        val formattedQuantity = when {
            quantity == 0.0 -> defValue
            product.soldByWeight -> when {
                quantity == 1.0 -> formatPriceText(quantity!!)
                quantity != null -> {
                    val weightInKg = quantity < 1000
                    val value = if (weightInKg) quantity
                    else DeliveryHelper.fromMillis(quantity)
                    formatPriceText(value, weightInKg)
                }
                else -> null
            }
            else -> "%s".format(Locale.ENGLISH,
                (quantity?.toInt() ?: 1).toString().format(Locale.ENGLISH)
            )
        }
        return formattedQuantity ?: defValue
    }

    /**
     * Treats a missing quantity as one item, so isMaxQuantityReached and isMinQuantityReached
     * compare against 1.
     */
    private val quantityAsInt: Int
        get() = selectedQuantity?.toInt() ?: 1

    /**
     * Converts the thousandths value back through DeliveryHelper.fromMillis for weight
     * comparisons; exactly 1.0 is passed through unchanged, and null becomes fromMillis(0.0).
     */
    private val quantityAsDouble: Double
        get() =
            if (selectedQuantity == 1.0) selectedQuantity ?: 1.0
            else DeliveryHelper.fromMillis(selectedQuantity ?: 0.0)

    /**
     * Starts from an all-null body and fills order id, delivery option and store id from the order
     * whose orderID matches; if none matches the body stays empty, and if several match the last
     * one wins.
     */
    private fun buildAmendOrderBody(
        amendableOrders: List<ProductAmendableOrder>?, orderId: String?
    ): AmendOrderBody {
        val amendOrderBody = AmendOrderBody(null, null, null, null, null)
        amendableOrders?.forEach { order ->
            if (orderId == order.orderID) {
                amendOrderBody.orderId = order.orderID
                amendOrderBody.deliveryOption = order.deliveryType
                amendOrderBody.storeId = order.storeID
            }
        }
        return amendOrderBody
    }

    /**
     * View-model cart calls are mirrored only when async add-to-cart is on for the country and
     * this card is not tagged as the cart screen.
     */
    fun isProductTrackingEnabled(): Boolean {
        return CountryConfigManager.isAsyncAddToCartSupported() && productIdTAG != Screen.CartScreen.getScreenName()
    }

    /**
     * Marks the card as loading before a cart request; refreshQuantityState,
     * restorePendingQuantity, updateQuantity and resetState clear it again.
     */
    fun markStateChanged() = stateFlow.update { currentState ->
        currentState.copy(loading = true)
    }

    fun getFormattedQuantity(): String = formatQuantity(selectedQuantity)

    /**
     * Does nothing when the contract is null. Otherwise it stores the new quantity, converting
     * weight back to thousandths with toMillis, sets loading and sends the payload to
     * cartPresenter under cartTag. It also sends the payload to the view model with
     * productIdOverride taking precedence over the payload's product code.
     */
    fun updateCartItemQuantity(
        cartProduct: CartProduct,
        commonProductContract: CommonProductContract?,
        productCartUpdateCallback: ProductCartCallback,
        setLoadingState: (Boolean) -> Unit,
        updateCartForCartVM: (String, ProductCartCallback, String, String, Boolean, String?) -> Unit
    ) {
        commonProductContract?.let {
            selectedQuantity =
                if (it.soldByWeight) DeliveryHelper.toMillis(cartProduct.quantity.toDouble())
                else cartProduct.quantity.toDouble()
            setLoadingState(true)
            cartPresenter?.addToCart(cartProduct, cartTag, productCartUpdateCallback)
            if (isProductTrackingEnabled()) {
                updateCartForCartVM(
                    cartProduct.quantity,
                    productCartUpdateCallback,
                    productIdOverride ?: cartProduct.productCode,
                    cartProduct.offerId,
                    it.soldByWeight,
                    cartProduct.shippingIndicator
                )
            }
        }
    }

    internal fun getStateFlowReadOnly() = stateFlowReadOnly

    fun clearStateFlags() = stateFlow.update {
        it.copy(amendable = false)
    }

    /**
     * Runs only for products not sold by weight. It reads the bundle size from the bundle info,
     * and a non-numeric size is logged and treated as no bundle. When the step from count to
     * selectedQuantity crosses a bundle multiple, it logs the bundle event, shows a success toast
     * at the top, and overlays a one-shot confetti animation.
     */
    fun showBundleToast(count: Double, selectedQuantity: Double, currentCartItemsPairs: List<Pair<String?, Double?>>, isMultipleSku: Boolean) {
        val product = productContract
        if (product != null && (!product.soldByWeight).toBooleanOrFalse()) {
            val step = try {
                productContract?.getBundlePrinoNix(null)?.bundleInfo?.quantity?.toInt()
            } catch (exception: NumberFormatException) {
                Logger2.debug("Error while parsing bundle quantity: ${exception.message}")
                null
            }
            if (step != null && isBundleThresholdReached(step, count.toInt(), selectedQuantity.toInt())) {

                appendBundleCartItems(currentCartItemsPairs, isMultipleSku)
                ToastHelper.show(
                    ToastType.Success,
                    context,
                    context.getContextString(R.string.bundle_success_toast_message),
                    gravity = Gravity.TOP
                )

                // The context is cast to AppCompatActivity, so this path needs an activity
                // context; the overlay is added to the activity's content root.
                val group = (context as AppCompatActivity).window.decorView.findViewById<ViewGroup>(android.R.id.content)
                group?.let {
                    val composeView = ComposeView(group.context)
                    group.addView(composeView)
                    composeView.post {
                        fitComposeViewHeight(group, composeView)
                    }
                    composeView.setContent {
                        ComposeLottieAnimation(
                            modifier = Modifier
                                .fillMaxSize()
                                .fillMaxHeight(),
                            url = LottieFilesHelperImp.getBundleToastConfettiData()?.bundleConfettiAnimUrl,
                            iterations = 1,
                            onAnimationComplete = {
                                group.removeView(composeView)
                            }
                        )
                    }
                }
            }
        }
    }

    /**
     * Each setStateOn method saves the current quantity first and then tags the operation that
     * refreshQuantityState will read to decide the expanded state.
     */
    fun setStateOnSelectAll() {
        savePendingQuantity()
        stateFlow.update {
            it.copy(lastClickOperationIncrease = AllSelection)
        }
    }

    fun setStateOnAdd() {
        savePendingQuantity()
        stateFlow.update {
            it.copy(lastClickOperationIncrease = DefaultImpressionMode)
        }
    }

    fun setStateOnQuantityChange() {
        savePendingQuantity()
        stateFlow.update {
            it.copy(lastClickOperationIncrease = NoneSelection)
        }
    }

    fun setStateOnError() {
        savePendingQuantity()
        stateFlow.update {
            it.copy(lastClickOperationIncrease = AlternateViewType)
        }
    }

    /**
     * All work is posted to the main thread. It ends loading, notifies the hosting BaseActivity
     * when there is one, stores quantity as the new selectedQuantity and hands the contract plus a
     * shipping indicator to updateProductContract. Increment-only extras follow, and then the
     * completion callback, the price listener and the bundle check run whatever the direction.
     */
    fun fetchProductContract(
        context: Context, quantity: Double, isIncrement: Boolean, productCode: String?,
        setLoadingState: (Boolean) -> Unit, updateProductContract: (CommonProductContract, String) -> Unit,
        callback: AddToCartCallback?
    ) {
        runOnMainThread {
            setLoadingState(false)
            (context as? BaseActivity)?.onCartUpdated()
            if (isIncrement) {
                (context as? BaseActivity)?.onProductAddedToCart()
            }

            productContract?.let {
                // The upsell carousel is fed only for increments of products that are not
                // themselves recommendations and have an id.
                if (!it.isRecommendedProduct && !it.productId.isNullOrEmpty() && isIncrement) {
                    UpSellCarouselController.addToCartData.setValue(it.productId)
                }
                selectedQuantity = quantity
                // Uses the explicit shippingIndicator when set, else the first offer's, else an
                // empty string.
                val shipIndicator = shippingIndicator ?: it.firstOffer?.shippingIndicator ?: ""
                updateProductContract(it, shipIndicator)

                // Leaves only the let block, so for decrements the completion callback, price
                // listener and bundle check below still run.
                if (!isIncrement) return@let

                addRemoveProductAnalytics.showOffers(it, addToCartEnabled)

                val hasValidOrders =
                    it.amendableOrders != null && it.amendableOrders.isNotEmpty() && CountryConfigManager.isAddItemSupported()

                if (hasValidOrders) {
                    // When an earlier filter found an already-amended order selected, the cart is
                    // cleared once and the flag reset before the success toast.
                    if (amendableOrdersSelected) {
                        cartPresenter?.clearCart()
                        amendableOrdersSelected = false
                    }
                    AlertDialogUtils.showCustomToast(
                        null,
                        context,
                        context.getContextString(R.string.item_added_to_your_cart),
                        "#000000",
                        null,
                        null,
                        0,
                        R.drawable.ic_add_item_to_order_success,
                        com.cysanex.base.R.drawable.bg_success_toast
                    )
                }
            }
            callback?.onAddToCartCompleted(quantity, isIncrement, productCode)

            // Skips the price notice for a zero quantity.
            if (quantity != 0.0) quantityChangeListener?.onProductPriceChanged(productCode, quantity)

            // A null mix-and-match flag counts as true, so the bundle toast is skipped unless the
            // product is known not to be mix-and-match. Only the changed product is listed, so the
            // event is tagged single_sku.
            if (productContract?.isBundleApplicableForDeliveryType(deliveryTypeProvider?.invoke(), sharedPreference.currentLanguage).toBooleanOrFalse() &&
                (productContract?.isMixNMatchBundle).toBooleanOrTrue().not()) {
                val currentCartItemsPairs = mutableListOf<Pair<String?, Double?>>()
                if (productCode != null) currentCartItemsPairs.add(Pair(productCode, quantity))
                showBundleToast(bundleQuantity, quantity, currentCartItemsPairs, false)
            }
        }
    }

    /**
     * Puts back the snapshot saved by a setStateOn method, if any, and clears both the added flag
     * and loading.
     */
    fun restorePendingQuantity() {
        pendingQuantity?.let {
            selectedQuantity = it
            pendingQuantity = null
        }
        stateFlow.update {
            it.copy(isQuantityAdded = false, loading = false)
        }
    }

    var quantityChangeListener: ProductPriceListener? = null
    private var cartButtonListener: ProductPromoHandler? = null

    var pageName: String? = null
    var productCategory: String? = null
    private var analyticsParams: HashMap<String, String>? = null
    private var addRemoveStatus = 0

    fun updateQuantityFromInput(quantityInputString: String?, quantityPosition: Int, isPromotion: Boolean = false) {
        itemPosition = quantityPosition

        val mProduct = productContract ?: return
        val selectedQty = selectedQuantity.toDoubleOrZero()

        if (!mProduct.soldByWeight) {
            // For pieces with 2 selected, input "5" gives +3 and an add event, while "1" gives -2
            // and a remove event for 2. A difference of zero goes to the remove branch.
            val numberOfItems = (quantityInputString?.let { it.toDouble() - selectedQty }).toDoubleOrZero()

            if (numberOfItems > 0) {
                addRemoveProductAnalytics.trackProductEvent(mProduct, itemPosition, pageName,
                    quantityInputString?.toDouble().toDoubleOrZero(), numberOfItems, selectedQty, null, false
                )
            } else {
                addRemoveProductAnalytics.trackProductEvent(mProduct, itemPosition,
                    pageName,
                    quantityInputString?.toDouble().toDoubleOrZero(),
                    abs(numberOfItems),
                    selectedQuantity.toDoubleOrZero(),
                    null, true)
            }
        } else {
            // Input is in the cart unit while selectedQty is in thousandths. Input "1.5" with 1000
            // selected gives 500; with an increment of 0.25 that is 500 / 250 = 2 steps added.
            val weightedQuantity = (quantityInputString?.let { it.toDouble() * 1000 - selectedQty })
                .toDoubleOrZero()
            val numberOfItemsWeighted = weightedQuantity / (mProduct.quantityIncrementValue * 1000)
            if (numberOfItemsWeighted > 0) {
                addRemoveProductAnalytics.trackProductEvent(
                    mProduct,
                    itemPosition,
                    pageName,
                    quantityInputString?.toDouble().toDoubleOrZero(),
                    numberOfItemsWeighted,
                    selectedQty,
                    null,
                    false
                )
            } else {
                addRemoveProductAnalytics.trackProductEvent(mProduct, itemPosition,
                    pageName,
                    quantityInputString?.toDouble().toDoubleOrZero(),
                    abs(numberOfItemsWeighted),
                    selectedQuantity.toDoubleOrZero(),
                    null, true)
            }
        }
    }

    /**
     * Increases by one step. Nothing happens if the product or selectedQuantity is null. When the
     * new total is above maxToOrder, no cart call is made, but the quantity text, analytics and
     * button state are still updated.
     */
    fun addProductToCart(
        mProduct: CommonProductContract?,
        tag: String,
        setQuantityTextForWeight: (Double) -> Unit,
        setQuantityTextForPiece: (Int) -> Unit,
        updateCartApiCall: (CartProduct) -> Unit,
        updateAddButtonState: (Double, Int) -> Unit
    ) {
        if (mProduct == null) return

        val productIdForCartService = productIdOverride ?: mProduct.productIdForCartService
        var quantity = 0
        var formattedQty = 0.0
        var cartProduct: CartProduct? = null

        selectedQuantity?.let { selectedQty ->
            var currentEditText = selectedQty
            if (mProduct.soldByWeight) {
                // Converts thousandths to the cart unit rounded to two decimals: 1500 with an
                // increment of 0.5 becomes 1.5 + 0.5 = 2.0.
                currentEditText = String.format(Locale.ENGLISH, "%.2f", currentEditText / 1000).toDouble()
                formattedQty = mProduct.quantityIncrementValue + currentEditText
                Logger2.debug("Quantity increment value final weight in view : $formattedQty")
                setQuantityTextForWeight(formattedQty)

                if (formattedQty <= mProduct.maxToOrder) {
                    cartProduct = CartProduct(
                        productIdForCartService,
                        formattedQty.toString(),
                        mProduct.firstOffer?.code ?: "",
                        mProduct.name,
                        mProduct.thumbnailImage,
                        shippingIndicator,
                        mProduct.isCarrfourExpress,
                        shippingIndicator ?: mProduct.firstOffer?.shippingIndicator
                    )
                }
            } else {
                // For pieces, 3 selected with an increment of 1 gives 4.
                quantity = (mProduct.quantityIncrementValue + currentEditText).toInt()
                setQuantityTextForPiece(quantity)

                if (quantity <= mProduct.maxToOrder) {
                    cartProduct = CartProduct(
                        productIdForCartService,
                        quantity.toString(),
                        mProduct.firstOffer?.code ?: "",
                        mProduct.name,
                        mProduct.thumbnailImage,
                        shippingIndicator,
                        mProduct.isCarrfourExpress,
                        shippingIndicator ?: mProduct.firstOffer?.shippingIndicator
                    )
                }
            }

            // Only a payload that passed the max check is completed with shop and shipping details
            // and sent.
            cartProduct?.let {
                it.setShopId(mProduct.getShopId())
                it.setShopName(mProduct.getShopName())
                it.setShippingPurchaseIndicator(mProduct.shippingPurchaseIndicator())
                it.setSoldByWeight(mProduct.soldByWeight)
                updateCartApiCall(it)
            }

            addRemoveProductAnalytics.trackProductAdd(
                mProduct,
                itemPosition,
                pageName,
                productCategory,
                tag,
                sharedPreference.currentLanguage,
                cartScreenName,
                originScreen,
                cartSourcePage,
                sharedPreference.analyticsUserProperties,
                analyticsParams,
                cartEntryPoint,
                promoCode,
                searchTracker,
                searchKeyword,
                suggestionKeyword,
                currentEditText,
                if (mProduct.soldByWeight) formattedQty else quantity.toDouble(),
                mProduct.quantityIncrementValue
            )
            // For weight products quantity stays 0, and for piece products formattedQty stays 0.0,
            // so the callback gets exactly one meaningful value.
            updateAddButtonState(formattedQty, quantity)
        }
    }

    /**
     * Decreases by one step. When the result falls below minimumToOrder the line is deleted and
     * the add button shown again; otherwise the payload is sent through updateCartItemQuantity and
     * the box animated. It then logs a remove event and updates the button state.
     */
    fun removeQuantityFromCart(
        setQuantityTextForWeight: (Double) -> Unit,
        productCartUpdateCallback: ProductCartCallback,
        updateCartForCartVM: (String, ProductCartCallback, String, String, Boolean, String?) -> Unit,
        setLoadingState: (Boolean) -> Unit,
        setQuantityTextForPiece: (Int) -> Unit,
        updateAddButtonState: (Double, Int) -> Unit,
        showAddToCartButton: () -> Unit,
        enableAddtoCartButton: () -> Unit,
        animateQuantityBox: () -> Unit,
        deleteCartForCartViewModelCall: (String?, String?, ProductCartCallback) -> Unit
    ) {
        val mProduct = productContract
        if (mProduct == null) {
            Logger2.error("mProductContract equals null on removeQuantityCart")
            return
        }
        var formattedQty = 0.0
        var updatedQuantity = 0
        var productId = mProduct.productIdForCartService

        val currentEditText = selectedQuantity?.let {
            var value = it
            if (mProduct.soldByWeight) {
                // 1500 thousandths with an increment of 0.5 gives 1.5 - 0.5 = 1.0; with a minimum
                // of 1.0 that stays in the cart.
                value = String.format(Locale.ENGLISH, "%.2f", value / 1000).toDouble()
                formattedQty = value - mProduct.quantityIncrementValue
                setQuantityTextForWeight(formattedQty)
                if (formattedQty < mProduct.minimumToOrder) {
                    // The weight branch passes the product's offerId to the view-model delete,
                    // while the piece branch passes the first offer code.
                    deleteCart(productCartUpdateCallback, setLoadingState,
                        deleteCartForCartViewModelCall, productIdOverride ?: productId, mProduct.offerId, mProduct.isCarrfourExpress)
                    showAddToCartButton()
                } else {
                    enableAddtoCartButton()
                    productId = productIdOverride ?: productId
                    val cartProduct = CartProduct(
                        productId,
                        formattedQty.toString(),
                        mProduct.firstOffer?.code ?: "",
                        mProduct.name,
                        mProduct.thumbnailImage,
                        shippingIndicator,
                        mProduct.isCarrfourExpress,
                        shippingIndicator ?: mProduct.firstOffer?.shippingIndicator
                    )
                    cartProduct.setShopId(mProduct.getShopId())
                    cartProduct.setShopName(mProduct.getShopName())
                    cartProduct.setShippingPurchaseIndicator(mProduct.shippingPurchaseIndicator())
                    cartProduct.setSoldByWeight(mProduct.soldByWeight)
                    updateCartItemQuantity(cartProduct, productContract, productCartUpdateCallback, { loading -> setLoadingState(loading) }, updateCartForCartVM)
                    animateQuantityBox()
                }
            } else {
                // Rounded rather than truncated, so 3 - 1 gives 2. With 1 selected and a minimum
                // of 1 the result is 0, which deletes the line.
                updatedQuantity = (value - mProduct.quantityIncrementValue).roundToInt()
                setQuantityTextForPiece(updatedQuantity)

                if (updatedQuantity < mProduct.minimumToOrder) {
                    deleteCart(productCartUpdateCallback, setLoadingState,
                        deleteCartForCartViewModelCall, productIdOverride ?: productId, mProduct.firstOffer?.code, mProduct.isCarrfourExpress)
                    showAddToCartButton()
                } else {
                    enableAddtoCartButton()
                    productId = productIdOverride ?: productId
                    val cartProduct = CartProduct(
                        productId,
                        updatedQuantity.toString(),
                        mProduct.firstOffer?.code ?: "",
                        mProduct.name,
                        mProduct.thumbnailImage,
                        shippingIndicator,
                        mProduct.isCarrfourExpress,
                        shippingIndicator ?: mProduct.firstOffer?.shippingIndicator
                    )
                    cartProduct.setShopId(mProduct.getShopId())
                    cartProduct.setShopName(mProduct.getShopName())
                    cartProduct.setShippingPurchaseIndicator(mProduct.shippingPurchaseIndicator())
                    cartProduct.setSoldByWeight(mProduct.soldByWeight)
                    updateCartItemQuantity(cartProduct, productContract, productCartUpdateCallback, { loading -> setLoadingState(loading) }, updateCartForCartVM)
                    animateQuantityBox()
                }
            }
            // Yields the pre-change amount, in the cart unit for weight products and as a count
            // for pieces; a null selectedQuantity yields 0.0.
            value
        } ?: 0.0

        // Reports 0 for a deletion so that the removed amount equals the whole previous amount;
        // for example, 1 item removed reports quantity 0 and delta 1.
        val quantity = if (mProduct.soldByWeight) {
            if (formattedQty < mProduct.minimumToOrder) 0.0 else formattedQty
        } else {
            if (updatedQuantity < mProduct.minimumToOrder) 0.0 else updatedQuantity.toDouble()
        }

        addRemoveProductAnalytics.trackProductEvent(mProduct, itemPosition,
            pageName,
            quantity,
            currentEditText - quantity,
            currentEditText,
            null, true)

        updateAddButtonState(formattedQty, updatedQuantity)
    }

    /**
     * Stores productIdOverride for the later payload builders and then routes the add. First comes
     * the tobacco gate, then either a plain cart add, adding to the chosen amendable order, or the
     * edit-order flow with the selectable orders.
     */
    fun addToExistingOrder(
        context: Context,
        addItemToExistingOrder: (AmendOrderBody, Boolean) -> Unit,
        startEditOrderFlow: (ArrayList<ProductAmendableOrder>?) -> Unit,
        tag: String,
        hideAddToCart: () -> Unit,
        setQuantityText: (String) -> Unit,
        setLoadingState: (Boolean) -> Unit,
        productCartUpdateCallback: ProductCartCallback,
        onAddToCartClickViewModelCall: (CartProduct, Boolean, ProductCartCallback) -> Unit,
        productIdOverride: String? = null,
    ) {
        val product = productContract
        if (product == null) {
            Logger2.error(" mProductContract equals null ")
            return
        }
        this.productIdOverride = productIdOverride
        // When the nicotine toggle is on, the product carries an age disclaimer and the user has
        // not accepted it, the sheet is shown and this method returns. On confirm it marks loading
        // and re-enters itself with the same arguments.
        if (FeatureToggleHelperImp.isFeatureSupported(CountryConfigManager.getNicotinePdp() ?: "") &&
            ProductContractUtils.hasAgeDisclaimer(product) && !sharedPreference.isTobaccoDisclaimerAccepted
        ) {
            showTobaccoDisclaimer(context = context, onConfirmed = {
                markStateChanged()
                addToExistingOrder(
                    context, addItemToExistingOrder, startEditOrderFlow, tag,
                    hideAddToCart, setQuantityText, setLoadingState, productCartUpdateCallback,
                    onAddToCartClickViewModelCall, productIdOverride
                )
            })
            return
        }
        val selectedOrder = sharedPreference.selectedAmendableOrder

        // Runs before routing, so it also resets isSelected on every order and updates
        // amendableOrdersSelected even when the plain cart path is taken.
        val filteredOrders: ArrayList<ProductAmendableOrder>? =
            filterSelectableOrders(product.amendableOrders, product.productIdForCartService)

        // Orders are used only when the product has some, add-item is supported and the chosen
        // delivery type is not NOW; otherwise the item goes straight to the cart.
        if (product.amendableOrders != null && product.amendableOrders.isNotEmpty() && CountryConfigManager.isAddItemSupported() &&
            sharedPreference.selectedDeliveryType != DeliveryTypeCategory.NOW
        ) {
            if (selectedOrder != null) {
                when {
                    // A stored choice of "MY_CART" means the user chose the cart over an order, so
                    // the normal add runs.
                    selectedOrder.deliveryType == "MY_CART" -> {
                        markStateChanged()
                        addToCart(
                            context = context, tag = tag,
                            hideAddToCart = hideAddToCart,
                            setQuantityText = setQuantityText, setLoadingState = setLoadingState,
                            productCartUpdateCallback = productCartUpdateCallback,
                            onAddToCartClickViewModelCall = onAddToCartClickViewModelCall,
                            productId = productIdOverride
                        )
                    }
                    filteredOrders.isNullOrEmpty().not() -> {
                        when (selectedOrder.deliveryType) {
                            "ORDER_PAGE" -> {
                                // For "ORDER_PAGE" the body is built from the filtered orders; if
                                // the chosen order was filtered out, every field stays null.
                                val amendOrder = buildAmendOrderBody(
                                    filteredOrders,
                                    selectedOrder.orderID
                                )
                                addItemToExistingOrder(amendOrder, false)
                            }
                            else -> {
                                // Any other delivery type is sent as is with the stored order's id
                                // and store; the positional order follows the AmendOrderBody
                                // constructor.
                                addItemToExistingOrder(
                                    AmendOrderBody(
                                        selectedOrder.deliveryType,
                                        null,
                                        null,
                                        selectedOrder.orderID,
                                        selectedOrder.storeID
                                    ), false
                                )
                            }
                        }
                    }
                    else -> {
                        // With nothing left to add to, the user is sent to pick again; the list
                        // may be empty or null.
                        startEditOrderFlow(filteredOrders)
                    }
                }
            } else {
                startEditOrderFlow(filteredOrders)
            }

        } else {
            markStateChanged()
            addToCart(
                context = context, tag = tag, hideAddToCart = hideAddToCart,
                setQuantityText = setQuantityText, setLoadingState = setLoadingState,
                productCartUpdateCallback = productCartUpdateCallback,
                onAddToCartClickViewModelCall = onAddToCartClickViewModelCall,
                productId = productIdOverride
            )
        }
    }

    /**
     * Returns the card to its initial look and recomputes whether amendable orders apply.
     */
    fun resetState() {
        Logger2.debug("Reset for product: ${productContract?.name}")
        stateFlow.update {
            it.copy(
                isQuantityAdded = false,
                currentQuantity = "",
                loading = false,
                reachedMax = false,
                expandedState = false,
                amendable = hasEditableOrders()
            )
        }
    }

    fun updateQuantity(quantity: Double?) {
        quantity?.let {
            // Callers pass weight in the cart unit, but formatQuantity expects thousandths, so the
            // value is scaled. For example, 0.5 becomes 500 and shows with the gram label.
            // selectedQuantity keeps the scaled value.
            val finalQty = if (productContract?.soldByWeight == true) quantity * 1000 else quantity
            selectedQuantity = finalQty
            stateFlow.update { currentState ->
                currentState.copy(
                    isQuantityAdded = true, currentQuantity = formatQuantity(finalQty),
                    loading = false, expandedState = false
                )
            }
        }
    }

    /**
     * Uses the selected quantity when set and non-zero: "Piece" products show its string form,
     * such as "2.0", and others show two decimals, such as "1.50". Otherwise it falls back to the
     * product's minimum. Arabic digits are converted first, and a null contract gives an empty
     * string.
     */
    fun formatQuantityLabel(productContract: CommonProductContract?): String {
        return productContract?.let { contract ->
            selectedQuantity?.takeIf { it != 0.0 }?.let { quantity ->
                if (contract.unitType == "Piece") {
                    String.format(Locale.ENGLISH, StringUtils.convertArabicCharactersToEnglish(quantity.toString()))
                } else {
                    String.format(Locale.ENGLISH, "%.2f", StringUtils.convertArabicCharactersToEnglish(quantity.toString()).toDouble())
                }
            } ?: run {
                contract.let {
                    // This fallback matches "Piece" ignoring case, while the branch above needs an
                    // exact match.
                    if (!TextUtils.isEmpty(it.unitType) && it.unitType.equals("Piece", ignoreCase = true)) {
                        String.format(Locale.ENGLISH, StringUtils.convertArabicCharactersToEnglish(it.minimumQuantity.toString()))
                    } else {
                        String.format(Locale.ENGLISH, "%.2f", StringUtils.convertArabicCharactersToEnglish(it.minimumQuantityForWeight.toString()).toDouble())
                    }
                }
            }
        }.orEmpty()
    }

    /**
     * First add at the product's minimum quantity. It stops with a toast when there is no network,
     * and with a log when there is no product.
     */
    fun addToCart(
        context: Context,
        tag: String,
        hideAddToCart: () -> Unit,
        setQuantityText: (String) -> Unit,
        setLoadingState: (Boolean) -> Unit,
        productCartUpdateCallback: ProductCartCallback,
        onAddToCartClickViewModelCall: (CartProduct, Boolean, ProductCartCallback) -> Unit,
        productId: String? = null,
    ) {
        if (!NetworkUtils.isNetworkAvailable(context)) {
            Toast.makeText(
                context,
                context.getContextString(R.string.carrefour_pay_network_error_message),
                Toast.LENGTH_SHORT
            ).show()
            return
        }

        val product = productContract
        if (product == null) {
            Logger2.error(" mProductContract equals null ")
            return
        }
        // A passed id wins over productIdForCartService; addToExistingOrder passes
        // productIdOverride here.
        val idServiceProduct = productId ?: product.productIdForCartService
        val quantity = product.minimumToOrder.toString()
        val offerCode = product.getFirstOffer()?.code ?: ""
        val cartProduct = CartProduct(
            idServiceProduct,
            quantity,
            offerCode,
            product.name,
            product.thumbnailImage,
            shippingIndicator,
            product.isCarrfourExpress,
            shippingIndicator ?: product.getFirstOffer()?.shippingIndicator
        ).also {
            it.setShopId(product.getShopId())
            it.setShopName(product.getShopName())
            it.setShippingPurchaseIndicator(product.shippingPurchaseIndicator())
            it.setSoldByWeight(product.soldByWeight)
            it.setOffer(product.isOffer())
            // The service product code is attached only when the normalized product type is
            // "NONFOOD".
            if (StringUtils.normalize(product.productType) == "NONFOOD") {
                it.serviceProductCode = serviceProductCode
            }
        }

        // Extra add-to-cart parameters travel only for cards whose listing path is a search path.
        if (addRemoveProductAnalytics.listingPath.contains("/search/")) {
            cartProduct.addToCartParams = product.addToCartParams
        }

        // The card switches to the quantity box and shows the minimum before the request returns;
        // loading is then set until fetchProductContract or restorePendingQuantity clears it.
        hideAddToCart()
        val quantityFormatted = DeliveryHelper.formatQuantity(product, product.minimumToOrder, context)
        setQuantityText(quantityFormatted)
        val language: String = sharedPreference.currentLanguage
        addRemoveProductAnalytics.trackProductAdd(
            product, itemPosition,
            pageName, productCategory, tag, language, cartScreenName, originScreen,
            cartSourcePage, sharedPreference.analyticsUserProperties, analyticsParams, cartEntryPoint,
            promoCode, searchTracker, searchKeyword, suggestionKeyword,
            selectedQuantity,
            product.minimumToOrder,
            product.minimumToOrder
        )
        setLoadingState(true)
        cartPresenter?.addToCart(cartProduct, tag, productCartUpdateCallback)
        if (isProductTrackingEnabled()) {
            onAddToCartClickViewModelCall(cartProduct, product.soldByWeight, productCartUpdateCallback)
        }
        // Resets the status that deleteCart sets to -1.
        addRemoveStatus = 0
    }

    fun resetStateFlags() {
        stateFlow.update {
            it.copy(expandedState = false)
        }
    }

    /**
     * The cap is the stock level when stock is known, positive and below maxToOrder; otherwise it
     * is maxToOrder. With max 10 and stock 4 the cap is 4, so 4 selected items count as reached; a
     * stock of 0 falls back to 10.
     */
    fun isMaxQuantityReached(): Boolean {
        val productContract = this.productContract ?: return false

        val stock = productContract.stock
        val stockLevel =
            if (stock != null && productContract.maxToOrder > stock.stockLevel && stock.stockLevel > 0) stock.stockLevel
            else productContract.maxToOrder

        return (productContract.soldByWeight && quantityAsDouble >= stockLevel) ||
                (!productContract.soldByWeight && quantityAsInt >= stockLevel)
    }

    /**
     * True at or below the minimum: minimumQuantityForWeight for weight products and
     * minimumQuantity for pieces.
     */
    fun isMinQuantityReached(): Boolean {
        val product = productContract ?: return false
        return (product.soldByWeight && quantityAsDouble <= product.minimumQuantityForWeight) ||
                (!product.soldByWeight && quantityAsInt <= product.minimumQuantity)
    }

    /**
     * Forces the box open; it never calls onHideMaxLimit, so hiding depends on syncQuantity or
     * refreshQuantityState.
     */
    fun updateMaxState() {
        val reached = isMaxQuantityReached()
        stateFlow.update {
            it.copy(reachedMax = reached, expandedState = true)
        }
        if (reached) {
            cartButtonListener?.onShowMaxLimit()
        }
    }

    /**
     * Rebuilds the box after a cart response from the operation saved by setStateOn. Select-all
     * opens the box and quantity change closes it, while add and error keep the current expanded
     * flag. Every one of these reformats the current quantity.
     */
    fun refreshQuantityState() {
        val currentState = stateFlow.value
        var formattedQuantity = currentState.currentQuantity
        var expanded = currentState.expandedState

        when (currentState.lastClickOperationIncrease) {
            is AllSelection -> {
                formattedQuantity = getFormattedQuantity()
                expanded = true
            }
            is AlternateViewType -> {
                formattedQuantity = getFormattedQuantity()
            }
            is DefaultImpressionMode -> {
                formattedQuantity = getFormattedQuantity()
            }
            is NoneSelection -> {
                formattedQuantity = getFormattedQuantity()
                expanded = false
            }
            else -> {}
        }

        // An empty label never counts as maxed, so a deleted line does not disable the increase
        // button.
        val isMaxReached = isMaxQuantityReached() && !formattedQuantity.isNullOrEmpty()

        stateFlow.update {
            it.copy(
                isQuantityAdded = true,
                currentQuantity = formattedQuantity,
                loading = false,
                increaseButtonEnabled = !isMaxReached,
                reachedMax = isMaxReached,
                canDeletedProduct = isMinQuantityReached(),
                expandedState = expanded
            )
        }

        if (isMaxReached) {
            cartButtonListener?.onShowMaxLimit()
        } else {
            cartButtonListener?.onHideMaxLimit()
        }
        // Clears the snapshot, so a later restorePendingQuantity only resets flags.
        pendingQuantity = null
    }

    /**
     * Returns the orders the product can still be added to, dropping those whose id is in the
     * stored amended ids or whose id joined with the product id is (order "123" and product "P9"
     * give "123P9"). It mutates the passed orders by clearing isSelected, and returns null for a
     * null list.
     */
    fun filterSelectableOrders(
        amendableOrders: List<ProductAmendableOrder>?,
        productID: String,
    ): ArrayList<ProductAmendableOrder>? {
        val excludedOrders = sharedPreference.amendedOrderIds ?: ArrayList()

        return amendableOrders?.let { orders ->
            ArrayList<ProductAmendableOrder>().apply {
                orders.forEach { order ->
                    order.apply {
                        isSelected = false
                        val shouldExclude = excludedOrders.contains(orderID) ||
                                excludedOrders.contains("$orderID$productID")

                        // Only a bare order id match sets the flag; the combined id match only
                        // excludes the order.
                        if (excludedOrders.contains(orderID)) {
                            amendableOrdersSelected = true
                        }

                        if (!shouldExclude) add(this)
                    }
                }
            }
        }.also {
            // The flag survives only when nothing selectable remains. A non-empty result clears
            // it, and a null input leaves it as it was.
            amendableOrdersSelected = amendableOrdersSelected && it.isNullOrEmpty()
        }
    }

    /**
     * Only recomputes the amendable flag; the pending quantity is not touched.
     */
    fun refreshStateWithPending() {
        stateFlow.update {
            it.copy(amendable = hasEditableOrders())
        }
    }

    fun setAnalyticsParams(params: HashMap<String, String>?) {
        analyticsParams = params
    }

    fun setSearchKeyword(keyword: String?) {
        searchKeyword = keyword
    }

    fun setSuggestionKeyword(keyword: String?) {
        suggestionKeyword = keyword
    }

    fun setBundleQuantity(quantity: Double) {
        bundleQuantity = quantity
    }

    fun setCartScreenName(screenName: String?) {
        cartScreenName = screenName
    }

    fun setSearchTag(tag: String?) {
        searchTag = tag
    }

    fun setCartButtonListener(listener: ProductPromoHandler?) {
        cartButtonListener = listener
    }

    fun setQuantityIncrementType(type: Int) {
        quantityIncrementType = type
    }

    fun setCartSourcePage(sourcePage: String?) {
        cartSourcePage = sourcePage
    }

    fun setAddRemoveStatus(status: Int) {
        addRemoveStatus = status
    }

    fun setCartEntryPoint(entryPoint: String) {
        cartEntryPoint = entryPoint
    }

    fun setItemPosition(position: Int) {
        itemPosition = position
    }
}
