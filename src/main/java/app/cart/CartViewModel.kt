/*
 * Sends cart changes (adding a product with its service product, removing entries, changing an
 * entry's quantity) to one of two cart APIs and publishes the outcome as single-shot events for
 * the screen. Each public method reads the new-journey feature toggle at call time. When it is on,
 * the request goes to cartServiceV3; when it is off, it goes to cartServiceApi. Every request
 * carries the store id, language, location and guest cart id from BaseSharedPreferences and is
 * handed to the inherited execute. Its callback routes each DataWrapper through switchState into
 * loading, success and error handlers. On success the handlers first write the cart's unit count
 * back to preferences and then post CartData on cartResult, cartRefreshResult, cartUpdateResult or
 * addExtendedWarrantyResult. A quantity-limit status code shows a dialog instead.
 */
package app.cart

import app.cartrequest.AddToCartRequestModel
import android.app.Application
import android.content.Context
import androidx.lifecycle.LiveData
import app.picker.toBooleanOrFalse
import cart.api.CartRxApi
import app.cart.model.CartProductRequestModel
import app.cart.model.DeleteCartProductModel
import app.cart.model.DeleteCartProductRequestModel
import app.cart.model.DeleteCartRequestModel
import app.cart.model.UpdateCartRequestModel
import app.cart4.CartApi
import com.jalladex.carrefouruae.landeria.R
import com.jalladex.persistence.data.checkout.cart.CartData
import com.jalladex.persistence.data.checkout.cart.entry.AddExtendedWarrantyResponse
import com.jalladex.persistence.data.checkout.cart.entry.CartEntry
import com.jalladex.persistence.data.checkout.price.CartPrice
import com.jalladex.persistence.data.checkout.product.CartProduct
import com.jalladex.persistence.data.checkout.shipment.Shipment
import com.cysanex.base.feature.featuretoggle.FeatureToggleHelperImp
import com.cysanex.base.model.data.DataWrapper
import com.cysanex.base.utils.AlertDialogUtils
import com.cysanex.base.utils.AndroidUtils
import com.cysanex.base.utils.BaseSharedPreferences
import com.cysanex.base.utils.DataSourceProvider
import com.cysanex.base.viewmodel.DataViewModel
import com.cysanex.base.viewmodel.SingleLiveEvent2
import com.teldatec.features.cart.R as CartR
import app.country.CountryConfigManager
import cart.CartUtils
import app.impression.getContextString

/**
 * cartServiceApi serves every call when the new-journey toggle is off, and cartServiceV3 serves
 * every call when it is on. schedulerProvider is passed to DataViewModel, which owns execute and
 * switchState.
 */
class CartViewModel constructor(
    application: Application,
    private val schedulerProvider: DataSourceProvider,
    private val baseSharedPreferences: BaseSharedPreferences,
    private val cartServiceApi: CartRxApi,
    private val cartServiceV3: CartApi
) :
    DataViewModel(application, schedulerProvider) {

    /**
     * Posted only by handleExtendedWarrantySuccess, and only when the returned cart carries none
     * of the three quantity-limit status codes.
     */
    val addExtendedWarrantyResult = SingleLiveEvent2<AddExtendedWarrantyResponse>()
    /**
     * Set to true when an add-product response has no data, its status code is 404 and the user is
     * logged in.
     */
    private val guestLoginRequired = SingleLiveEvent2<Boolean>()
    /**
     * Posted by processCartResult after a quantity update whose cart has no quantity-limit status
     * code.
     */
    val cartUpdateResult = SingleLiveEvent2<CartData>()
    /**
     * Fed through updateCartData by both branches of addProductWithOffer: the legacy one via
     * dispatchCartData and the new one via handleSuccessResponse.
     */
    val cartResult = SingleLiveEvent2<CartData>()
    /**
     * Fed only by handleCartSuccessLegacy, so it reports the results of addProductsByCode and
     * addEntriesByIndex on either toggle path.
     */
    val cartRefreshResult = SingleLiveEvent2<CartData>()
    /**
     * Holds a string resolved from the caller's Context; it is posted as null when that Context is
     * null.
     */
    val errorMessage = SingleLiveEvent2<String>()
    /**
     * Fired right after a quantity-limit dialog is shown, so only the emission matters, not its
     * value. It never fires when the Context is null, because the dialog is skipped too.
     */
    val quantityLimitMessage = SingleLiveEvent2<String>()
    /**
     * Receives a fresh getLoadingStateDataWrapper() on each loading state. The add-product flow
     * never sets it, because dispatchExtendedWarrantyResult passes no loading handler.
     */
    val loadingState = SingleLiveEvent2<DataWrapper<Any>>()
    /**
     * Set only by addEntriesByIndex when it gets an empty list, before any request is made.
     */
    val emptyListFlag = SingleLiveEvent2<Boolean>()
    /**
     * Set to true both on an error state and on a success state that carries no CartData.
     */
    val errorFlag = SingleLiveEvent2<Boolean>()

    /**
     * Written only by handleSuccessResponse. Outside code reads it through cartLiveData, which has
     * no setter.
     */
    private val cartBundleResult = SingleLiveEvent2<CartData>()

    /**
     * Can be changed only through selectCartEntry.
     */
    var selectedCartEntry: CartEntry ?= null
        private set
    var cartProducts: List<CartProduct> ?= null
    var cartReadyFlag: Boolean ?= null
    var cartSyncFlag: Boolean ?= null
    var promoCode: String ?= null
    var orderTotal: Double ?= null
    var deliveryNote: String ?= null
    var giftMessage: String ?= null
    var lastUpdatedEntry: CartEntry ?= null
    var selectedEntryId: String ?= null

    fun selectCartEntry(cartEntry: CartEntry) {
        selectedCartEntry = cartEntry
    }

    /**
     * The guest's cart id, as every cart call here sends it; empty for a logged-in user.
     */
    fun getCurrentCartCode(): String =
        if (!baseSharedPreferences.getAnonymousCartId().isNullOrBlank() && !baseSharedPreferences.isUserLoggedIn()
        ) baseSharedPreferences.getAnonymousCartId()!! else ""

    /**
     * Ignores its argument and posts a newly built loading wrapper.
     */
    private fun handleCartLoading(loading: DataWrapper<*>) {
        loadingState.value = getLoadingStateDataWrapper()
    }


    /**
     * The cast matches its only caller, dispatchCartData, which switches on a
     * DataWrapper<CartData>.
     */
    private fun handleCartSuccess(success: DataWrapper<*>) {
        updateCartData(success.data as CartData?)
    }

    private fun handleCartError(error: DataWrapper<*>) {
        errorFlag.value = true
    }

    /**
     * The unit count is stored before cartResult fires, so an observer that reads the preference
     * count during the event sees the new value. A null cart stores nothing and raises errorFlag
     * instead.
     */
    private fun updateCartData(data: CartData?) {
        if (data != null) {
            baseSharedPreferences.setCartCount(data.totalUnitCount)
            cartResult.setValue(data)
        } else {
            errorFlag.setValue(true)
        }
    }

    /**
     * Up-casts the private event so that cartLiveData can return it without exposing setValue.
     * Each read of cartLiveData returns this same object.
     */
    private val cartBundleLiveData: LiveData<CartData> = cartBundleResult
    val cartLiveData: LiveData<CartData>
        get() = cartBundleLiveData

    /**
     * Read once when the ViewModel is built, so a later toggle change does not reach this
     * instance. It is sent as a flag with every V3 delete and update call.
     */
    private val bundlingEnabled: Boolean = FeatureToggleHelperImp
        .isFeatureSupported("common.cart_bundling.enabled")

    /**
     * Unpacks the product's fields for the legacy request. The new-journey branch ignores these
     * fields and reads the product object again.
     */
    fun addToCart(
        cartProduct: com.jalladex.carrefouruae.api.model.cart.CartProduct,
        disAllowErrorHandling: Boolean,
        context: Context?,
    ) {
        addProductToCart(
            disAllowErrorHandling,
            cartProduct,
            cartProduct.isOffer,
            cartProduct.productCode,
            cartProduct.quantity,
            cartProduct.serviceProductCode,
            cartProduct.offerId,
            context
        )
    }

    private fun addProductToCart(
        disAllowErrorHandling: Boolean,
        product: com.jalladex.carrefouruae.api.model.cart.CartProduct,
        isOffer: Boolean,
        productCode: String,
        quantity: String,
        serviceProductCode: String,
        offerId: String,
        context: Context?,
    ) {
        // Runs before either request is built, on both toggle paths.
        CountryConfigManager.ensureValidCurrency(baseSharedPreferences)

        if (FeatureToggleHelperImp.isNewCarrefourNowJourneySupported()) {
            addProductNewJourney(disAllowErrorHandling, context, product)
        } else {
            // Location goes through AndroidUtils.buildLocationParams (area code, latitude,
            // longitude). The guest cart id uses the same rule as getCurrentCartCode: the stored
            // anonymous id if it is non-blank and the user is logged out, otherwise an empty
            // string.
            execute(
                disAllowErrorHandling,
                cartServiceApi.addExtendedWarranty(
                    baseSharedPreferences.tryToGetStoreID(), baseSharedPreferences.getCurrentLanguage(),
                    productCode, true, quantity,
                    AndroidUtils.buildLocationParams(getApplication<Application>(), baseSharedPreferences.getAreaCode(),
                        baseSharedPreferences.getLatitude(), baseSharedPreferences.getLongitude(), true),
                    serviceProductCode, false,
                    if (!baseSharedPreferences.getAnonymousCartId()
                            .isNullOrBlank() && !baseSharedPreferences.isUserLoggedIn()
                    ) baseSharedPreferences.getAnonymousCartId()!! else "",
                    offerId
                )
            ) {
                // Both add paths end in dispatchExtendedWarrantyResult, so they share the same
                // status-code handling.
                onProductAdded(context, it)
            }
        }
    }

    private fun onProductAdded(context: Context?, it: DataWrapper<AddExtendedWarrantyResponse>) {
        dispatchExtendedWarrantyResult(it, context)
    }

    /**
     * Missing thumbnail, name and offer id become empty strings, a null isExpress counts as false
     * for the delivery type, and the single serviceProductCode is wrapped in a one-item list.
     */
    private fun addProductNewJourney(
        disAllowErrorHandling: Boolean,
        context: Context?,
        product: com.jalladex.carrefouruae.api.model.cart.CartProduct,
    ) {
        val addProductRequestModel = AddToCartRequestModel(
            product.thumbnailUrl.orEmpty(),
            CartUtils.getDeliveryType(
                baseSharedPreferences,
                product.productShipmentType,
                product.isExpress ?: false
            ),
            product.offerId.orEmpty(),
            product.productCode,
            product.productName.orEmpty(),
            product.quantity,
            listOf(product.serviceProductCode)
        )
        // Unlike the legacy call, latitude and longitude are passed as they are rather than
        // through buildLocationParams, and the express-mode flag is added.
        execute(
            disAllowErrorHandling,
            cartServiceV3.addItemWithWarranty(
                baseSharedPreferences.tryToGetStoreID(),
                baseSharedPreferences.getCurrentLanguage(),
                true,
                baseSharedPreferences.getLatitude(),
                baseSharedPreferences.getLongitude(),
                if (!baseSharedPreferences.getAnonymousCartId()
                        .isNullOrBlank() && !baseSharedPreferences.isUserLoggedIn()
                ) baseSharedPreferences.getAnonymousCartId()!! else "",
                baseSharedPreferences.isExpressModeEnabled(),
                addProductRequestModel
            )
        ) {
            onNewJourneyAdded(context, it)
        }
    }

    private fun onNewJourneyAdded(
        context: Context?,
        it: DataWrapper<AddExtendedWarrantyResponse>
    ) {
        dispatchExtendedWarrantyResult(it, context)
    }

    /**
     * Counts positions from the end of the list, with 0 meaning the last entry. With 5 entries, a
     * quantity of 1 selects index 3. A quantity of 5 gives -1 and a quantity of -1 gives 5; both
     * fall outside 0..4, so the callback is skipped. Every caller passes its voucherIndex here.
     */
    private fun invokeEntryFromEnd(
        quantity: Int,
        entries: List<CartEntry>,
        onSuccess: ((CartEntry?) -> Unit)?
    ) {
        val entryIndex = (entries.size - 1) - quantity
        if (entryIndex in 0..(entries.size - 1)) {
            onSuccess?.invoke(entries[entryIndex])
        }
    }

    /**
     * Builds one removal item per product code, each with an empty offer id. Passes true as
     * execute's first argument. Both branches end in dispatchCartDataWrapper, so success lands on
     * cartRefreshResult.
     */
    fun addProductsByCode(productCodes: List<String>) {
        if (FeatureToggleHelperImp.isNewCarrefourNowJourneySupported()) {
            // The whitelisted delivery services are joined with commas: ["a","b"] becomes "a,b",
            // and an empty list becomes an empty string.
            execute(
                true,
                cartServiceV3.deleteItemWithWarranty(
                    baseSharedPreferences.tryToGetStoreID(),
                    baseSharedPreferences.getCurrentLanguage(),
                    true,
                    FeatureToggleHelperImp.getWhitelistedDeliveryServices().joinToString(","),
                    baseSharedPreferences.getLatitude(),
                    baseSharedPreferences.getLongitude(),
                    if (!baseSharedPreferences.getAnonymousCartId().isNullOrBlank() && !baseSharedPreferences.isUserLoggedIn()
                    ) baseSharedPreferences.getAnonymousCartId()!! else "",
                    baseSharedPreferences.isExpressModeEnabled(),
                    bundlingEnabled,
                    DeleteCartRequestModel(
                        productCodes.map { DeleteCartProductModel(it, "", null) }
                    )
                )
            ) {
                // The V3 delete returns an AddExtendedWarrantyResponse, so its cart has to be
                // unwrapped before the shared CartData dispatch.
                handleExtendedWarrantyAdded(it)
            }

        } else {
            // The legacy call returns CartData directly, so it needs no unwrapping.
            execute(
                true,
                cartServiceApi.removeCartEntryForCart(
                    baseSharedPreferences.tryToGetStoreID(), baseSharedPreferences.getCurrentLanguage(),
                    DeleteCartProductRequestModel(
                        productCodes.map {
                            CartProductRequestModel(it, "")
                        }
                    ), true,
                    AndroidUtils.buildLocationParams(getApplication<Application>(), baseSharedPreferences.getAreaCode(),
                        baseSharedPreferences.getLatitude(), baseSharedPreferences.getLongitude(), true),
                    if (!baseSharedPreferences.getAnonymousCartId()
                            .isNullOrBlank() && !baseSharedPreferences.isUserLoggedIn()
                    ) baseSharedPreferences.getAnonymousCartId()!! else ""
                )
            ) {
                onCartResponse(it)
            }
        }

    }

    private fun handleExtendedWarrantyAdded(response: DataWrapper<AddExtendedWarrantyResponse>) {
        // Only cartData is forwarded, in the response's own state (loading and errors carry none).
        dispatchCartDataWrapper(DataWrapper(response.status, response.data?.cartData))
    }

    private fun onCartResponse(it: DataWrapper<CartData>) {
        dispatchCartDataWrapper(it)
    }

    /**
     * Does the same as handleExtendedWarrantyAdded: only the nested cartData moves on, keeping the
     * response's status.
     */
    private fun handleEntriesAddedNew(response: DataWrapper<AddExtendedWarrantyResponse>) {
        dispatchCartDataWrapper(DataWrapper(response.status, response.data?.cartData))
    }

    private fun handleCartResponseNew(response: DataWrapper<CartData>) {
        dispatchCartDataWrapper(response)

    }

    /**
     * An empty list raises emptyListFlag and returns before any network call. Otherwise each model
     * contributes its product id and offer id, and flag is passed as execute's first argument.
     */
    fun addEntriesByIndex(entriesIndex: ArrayList<CartProductRequestModel> , flag : Boolean, context: Context?) {
        if (entriesIndex.isEmpty()) {
            emptyListFlag.setValue(true)
            return
        }

        if (FeatureToggleHelperImp.isNewCarrefourNowJourneySupported()) {
            execute(
                flag,
                cartServiceV3.deleteItemWithWarranty(
                    baseSharedPreferences.tryToGetStoreID(),
                    baseSharedPreferences.getCurrentLanguage(),
                    true,
                    FeatureToggleHelperImp.getWhitelistedDeliveryServices().joinToString(","),
                    baseSharedPreferences.getLatitude(),
                    baseSharedPreferences.getLongitude(),
                    if (!baseSharedPreferences.getAnonymousCartId().isNullOrBlank() && !baseSharedPreferences.isUserLoggedIn()
                    ) baseSharedPreferences.getAnonymousCartId()!! else "",
                    baseSharedPreferences.isExpressModeEnabled(),
                    bundlingEnabled,
                    DeleteCartRequestModel(
                        entriesIndex.map {
                            DeleteCartProductModel(
                                it.getProductId(),
                                it.getOfferId(),
                                null
                            )
                        }
                    )
                )
            ) {
                handleEntriesAddedNew(it)
            }

        } else {
            execute(
                flag,
                cartServiceApi.removeCartEntryForCart(
                    baseSharedPreferences.tryToGetStoreID(), baseSharedPreferences.getCurrentLanguage(),
                    DeleteCartProductRequestModel(
                        entriesIndex.map {
                            CartProductRequestModel(
                                it.getProductId(),
                                it.getOfferId()
                            )
                        }
                    ), true,
                    AndroidUtils.buildLocationParams(
                        getApplication<Application>(), baseSharedPreferences.getAreaCode(),
                        baseSharedPreferences.getLatitude(), baseSharedPreferences.getLongitude(), true
                    ),
                    if (!baseSharedPreferences.getAnonymousCartId()
                            .isNullOrBlank() && !baseSharedPreferences.isUserLoggedIn()
                    ) baseSharedPreferences.getAnonymousCartId()!! else ""
                )
            ) {
                handleCartResponseNew(it)
            }
        }
    }

    /**
     * Sends a single removal item for productCode/offerId. Only the new-journey request carries
     * seller, coupon and category. The legacy branch also ignores setBundlingStatus and isSeller,
     * and its success lands on cartResult via dispatchCartData.
     */
    fun addProductWithOffer(
        productCode: String,
        offerId: String,
        disableErrorHandling: Boolean,
        seller: String?,
        setBundlingStatus: Boolean,
        couponCode: String?,
        categoryCode: String?,
        isSeller: Boolean
    ) {
        if (FeatureToggleHelperImp.isNewCarrefourNowJourneySupported()) {
            // The coupon is dropped for sellers: isSeller true sends null, and isSeller false
            // sends couponCode as given.
            val updateCartRequestModel = DeleteCartProductModel(
                productCode,
                offerId,
                seller,
                if (isSeller) null else couponCode,
                categoryCode
            )
            execute(
                disableErrorHandling,
                cartServiceV3.deleteItemWithWarranty(
                    baseSharedPreferences.tryToGetStoreID(),
                    baseSharedPreferences.getCurrentLanguage(),
                    true,
                    FeatureToggleHelperImp.getWhitelistedDeliveryServices().joinToString(","),
                    baseSharedPreferences.getLatitude(),
                    baseSharedPreferences.getLongitude(),
                    if (!baseSharedPreferences.getAnonymousCartId().isNullOrBlank() && !baseSharedPreferences.isUserLoggedIn()
                    ) baseSharedPreferences.getAnonymousCartId()!! else "",
                    baseSharedPreferences.isExpressModeEnabled(),
                    bundlingEnabled,
                    DeleteCartRequestModel(
                        listOf(updateCartRequestModel)
                    )
                )
            ) {
                // The two flags are passed through so that the success handler can decide whether
                // to fire the bundle event.
                handleProductAddedResponse(setBundlingStatus, isSeller, it)
            }
        } else {
            execute(
                disableErrorHandling,
                cartServiceApi.removeCartEntryForCart(
                    baseSharedPreferences.tryToGetStoreID(), baseSharedPreferences.getCurrentLanguage(),
                    DeleteCartProductRequestModel(
                        listOf(
                            CartProductRequestModel(productCode, offerId)
                        )
                    ), true,
                    AndroidUtils.buildLocationParams(
                        getApplication<Application>(), baseSharedPreferences.getAreaCode(),
                        baseSharedPreferences.getLatitude(), baseSharedPreferences.getLongitude(), true
                    ),
                    if (!baseSharedPreferences.getAnonymousCartId()
                            .isNullOrBlank() && !baseSharedPreferences.isUserLoggedIn()
                    ) baseSharedPreferences.getAnonymousCartId()!! else ""
                )
            ) {
                handleEntryResponse(it)
            }

        }
    }

    private fun handleProductAddedResponse(
        setBundlingStatus: Boolean,
        isSeller: Boolean,
        response: DataWrapper<*>
    ) {
        // Sends loading to loadingState, success to the cart/bundle update, and error to
        // errorFlag.
        switchState(
            response,
            { showLoadingForResponse(it) },
            { handleSuccessResponse(setBundlingStatus, isSeller, it) },
            { handleErrorResponse(it) }
        )
    }

    private fun showLoadingForResponse(loading: DataWrapper<*>) {
        loadingState.value = getLoadingStateDataWrapper()
    }

    /**
     * Reads the cart out of the AddExtendedWarrantyResponse and posts it through updateCartData.
     * The bundle event then fires only for sellers, and only when the bundle suggestion has not
     * been shown yet or setBundlingStatus is false. For example, isSeller true, already shown and
     * setBundlingStatus true gives no event; isSeller false never gives one.
     */
    private fun handleSuccessResponse(
        setBundlingStatus: Boolean,
        isSeller: Boolean,
        success: DataWrapper<*>
    ) {
        val cartData = (success.data as AddExtendedWarrantyResponse).cartData
        updateCartData(cartData)
        if ((!baseSharedPreferences.isBundleSuggestionShown() || !setBundlingStatus) && isSeller) {
            cartBundleResult.value = cartData
        }
    }

    private fun handleErrorResponse(error: DataWrapper<*>) {
        errorFlag.value = true
    }

    /**
     * Does nothing when the Context is null. Otherwise it shows message under the literal title
     * "ERROR" with a single OK button.
     */
    private fun showQuantityErrorDialog(context: Context?, message: String) {
        context?.let {
            AlertDialogUtils.showDialog(
                it, message,
                "ERROR",
                it.getString(R.string.ok), null, null,
            )
        }
    }

    /**
     * Success on the legacy addProductWithOffer path goes to cartResult, not to cartRefreshResult.
     */
    private fun handleEntryResponse(it: DataWrapper<CartData>) {
        dispatchCartData(it)
    }

    /**
     * Both branches end in processCartResult, so the callbacks behave the same on either toggle
     * path. entryNumber, promoCode, isSeller and couponCode are sent only by the new-journey
     * request. The legacy request uses entryId, quantity and offerId.
     */
    fun updateEntryQuantity(
        entryNumber: String?,
        entryId: String,
        offerId: String,
        disableErrorHandling: Boolean,
        quantity: String,
        context: Context?,
        onEntryNotAppliedAnyPromotion: ((CartEntry?) -> Unit)?,
        onPriceFetch: ((List<CartEntry>, CartPrice?, Double?) -> Unit)?,
        entriesIndex: Int?,
        voucherIndex: Int?,
        promoCode: String? = null,
        isSeller: String?,
        couponCode: String?,
        removableSellerEntry: ((List<Shipment>) -> Unit)? = null,
    ) {
        if (FeatureToggleHelperImp.isNewCarrefourNowJourneySupported()) {
            addBundledEntry(
                entryNumber,
                entryId,
                offerId,
                disableErrorHandling,
                quantity,
                context,
                onEntryNotAppliedAnyPromotion,
                onPriceFetch,
                entriesIndex,
                voucherIndex,
                promoCode,
                isSeller,
                couponCode,
                removableSellerEntry)

        } else {
            execute(
                disableErrorHandling,
                cartServiceApi.updateCartEntryOffer(
                    baseSharedPreferences.tryToGetStoreID(), baseSharedPreferences.getCurrentLanguage(), entryId,
                    true, quantity,
                    AndroidUtils.buildLocationParams(
                        getApplication<Application>(), baseSharedPreferences.getAreaCode(),
                        baseSharedPreferences.getLatitude(), baseSharedPreferences.getLongitude(), true
                    ),
                    if (!baseSharedPreferences.getAnonymousCartId()
                            .isNullOrBlank() && !baseSharedPreferences.isUserLoggedIn()
                    ) baseSharedPreferences.getAnonymousCartId()!! else "",
                    offerId
                )
            ) {
                // The legacy response is plain CartData, so it goes through dispatchCartWrapper
                // rather than the bundle handlers.
                handleQuantityResponse(
                    context,
                        onPriceFetch,
                    entriesIndex,
                    onEntryNotAppliedAnyPromotion,
                    voucherIndex,
                    quantity,
                    removableSellerEntry,
                    it
                )

            }
        }
    }

    /**
     * The quantity string is parsed before the callbacks run: "2" becomes 2.0, and "abc" or ""
     * becomes null, which onPriceFetch then receives.
     */
    private fun handleQuantityResponse(
        context: Context?,
        onPriceFetch: ((List<CartEntry>, CartPrice?, Double?) -> Unit)?,
        entriesIndex: Int?,
        onEntryNotAppliedAnyPromotion: ((CartEntry?) -> Unit)?,
        voucherIndex: Int?,
        quantity: String,
        removableSellerEntry: ((List<Shipment>) -> Unit)?,
        response: DataWrapper<CartData>
    ) {
        dispatchCartWrapper(
            response,
            context,
            onPriceFetch,
            entriesIndex,
            onEntryNotAppliedAnyPromotion,
            voucherIndex,
            quantity.toDoubleOrNull(),
            removableSellerEntry)
    }

    /**
     * The promo code is sent as a one-element list, and a null promo code stays null rather than
     * becoming an empty list.
     */
    private fun addBundledEntry(
        entryNumber: String?,
        entryId: String,
        offerId: String,
        disableErrorHandling: Boolean,
        quantity: String,
        context: Context?,
        onEntryNotAppliedAnyPromotion: ((CartEntry?) -> Unit)?,
        onPriceFetch: ((List<CartEntry>, CartPrice?, Double?) -> Unit)?,
        entriesIndex: Int?,
        voucherIndex: Int?,
        promoCode: String?,
        isSeller: String?,
        couponCode: String?,
        removableSellerEntry: ((List<Shipment>) -> Unit)?
    ) {
        val updateCartRequestModel = UpdateCartRequestModel(
            offerId,
            entryId,
            quantity,
            entryNumber,
            promoCode?.let { listOf(it) },
            isSeller,
            couponCode
        )
        execute(
            disableErrorHandling,
            cartServiceV3.updateItemWithWarranty(
                baseSharedPreferences.tryToGetStoreID(), baseSharedPreferences.getCurrentLanguage(), true,
                baseSharedPreferences.getLatitude(), baseSharedPreferences.getLongitude(),
                if (!baseSharedPreferences.getAnonymousCartId()
                        .isNullOrBlank() && !baseSharedPreferences.isUserLoggedIn()
                ) baseSharedPreferences.getAnonymousCartId()!! else "",
                baseSharedPreferences.isExpressModeEnabled(),
                bundlingEnabled,
                updateCartRequestModel
            )
        ) {
            handleBundleResponse(
                quantity,
                context,
                    onPriceFetch,
                entriesIndex,
                onEntryNotAppliedAnyPromotion,
                voucherIndex,
                removableSellerEntry,
                it)
        }
    }

    /**
     * The error branch, like the success branch, receives onEntryNotAppliedAnyPromotion so that a
     * failed update still resolves the caller's callback.
     */
    private fun handleBundleResponse(
        quantity: String,
        context: Context?,
        onPriceFetch: ((List<CartEntry>, CartPrice?, Double?) -> Unit)?,
        entriesIndex: Int?,
        onEntryNotAppliedAnyPromotion: ((CartEntry?) -> Unit)?,
        voucherIndex: Int?,
        removableSellerEntry: ((List<Shipment>) -> Unit)?,
        response: DataWrapper<*>
    ) {
        switchState(
            response,
            { showBundleLoading(it) },
            {
                handleBundleSuccess(
                    quantity,
                    context,
                    onPriceFetch,
                    entriesIndex,
                    onEntryNotAppliedAnyPromotion,
                    voucherIndex,
                    removableSellerEntry,
                    it
                )
            },
            { handleBundleError(onEntryNotAppliedAnyPromotion, context, it) }
        )
    }

    private fun showBundleLoading(loading: DataWrapper<*>) {
        loadingState.value = getLoadingStateDataWrapper()
    }

    /**
     * Mirrors onAddToCartSuccess, except that the cart is first unwrapped from the
     * AddExtendedWarrantyResponse.
     */
    private fun handleBundleSuccess(
        quantity: String,
        context: Context?,
        onPriceFetch: ((List<CartEntry>, CartPrice?, Double?) -> Unit)?,
        entriesIndex: Int?,
        onEntryNotAppliedAnyPromotion: ((CartEntry?) -> Unit)?,
        voucherIndex: Int?,
        removableSellerEntry: ((List<Shipment>) -> Unit)?,
        success: DataWrapper<*>
    ) {
        val cartData = (success.data as AddExtendedWarrantyResponse).cartData
        processCartResult(
            cartData,
            context,
            onPriceFetch,
            entriesIndex,
            onEntryNotAppliedAnyPromotion,
            voucherIndex,
            quantity.toDoubleOrNull(),
            removableSellerEntry
        )
    }

    /**
     * Resolves the callback with null first and then posts the update error text through the
     * getContextString extension. The message is null when the Context is null.
     */
    private fun handleBundleError(
        onEntryNotAppliedAnyPromotion: ((CartEntry?) -> Unit)?,
        context: Context?,
        error: DataWrapper<*>
    ) {
        onEntryNotAppliedAnyPromotion?.invoke(null)
        errorMessage.setValue(context?.getContextString(CartR.string.error_update_to_cart))
    }

    /**
     * Selects the shipment at entriesIndex only when that index is within bounds. With 3
     * shipments, an entriesIndex of 3 or -1 yields null, and then neither branch calls anything. A
     * marketplace shipment reports its first seller's entries with a null delivery cost. Any other
     * shipment reports its own entries with deliveryCost.
     */
    private fun invokeShipmentEntries(
        shipments: List<Shipment?>,
        entriesIndex: Int,
        onPriceFetch: (List<CartEntry>, CartPrice?, Double?) -> Unit,
        deliveryCost: CartPrice?,
        onEntryNotAppliedAnyPromotion: ((CartEntry?) -> Unit)?,
        voucherIndex: Int?,
        quantity: Double?,
    ) {
        val shipment =
            if (shipments.isNotEmpty() && entriesIndex > -1 && entriesIndex < shipments.size) {
                shipments[entriesIndex]
            } else {
                null
            }
        if (shipment?.isShipmentMarketPlace().toBooleanOrFalse()) {
            val sellerEntry = shipment?.sellersEntries?.firstOrNull()
            sellerEntry?.let {
                onPriceFetch(sellerEntry.entries, null, quantity)
                // The voucher lookup runs only after onPriceFetch, and on the same entries list.
                if (voucherIndex != null) {
                    invokeEntryFromEnd(
                        voucherIndex,
                        sellerEntry.entries,
                        onEntryNotAppliedAnyPromotion
                    )
                }
            }
        } else {
            shipment?.entries?.let {
                onPriceFetch(
                    it,
                    deliveryCost,
                    quantity
                )
                if (voucherIndex != null) {
                    invokeEntryFromEnd(voucherIndex, it, onEntryNotAppliedAnyPromotion)
                }
            }
        }
    }

    /**
     * The loading handler is null, so this path never touches loadingState.
     */
    private fun dispatchExtendedWarrantyResult(
        wrapper: DataWrapper<AddExtendedWarrantyResponse>?,
        context: Context?
    ) {
        switchState(
            wrapper,
            null,
            { handleExtendedWarrantySuccess(wrapper, context, it) },
            { handleExtendedWarrantyError(context, it) }
        )
    }

    /**
     * Status codes are compared case-sensitively. TOTALSCALABLEQTYEXCEEDED formats the limit with
     * a space and the kg unit string appended. The other two limit codes use the bare limit. Any
     * other code stores the unit count and posts the response. A missing body is treated as a
     * guest-login case when the status is 404 and the user is logged in, and as a generic error
     * otherwise.
     */
    private fun handleExtendedWarrantySuccess(
        wrapper: DataWrapper<AddExtendedWarrantyResponse>?,
        context: Context?,
        it: DataWrapper<*>
    ) {
        if (wrapper?.data != null) {
            // Turned into text through toString before formatting, so the message shows the limit
            // in whatever form that type prints.
            val maxQtyAllowed = wrapper.data.cartData.maximumAllowedQuantity.toString()

            if (wrapper.data.cartData.statusCode.equals(
                    "TOTALSCALABLEQTYEXCEEDED", ignoreCase = false
                )
            ) {
                context?.run {
                    val formattedMsg = String.format(
                        getString(R.string.quanity_cart_max_exceeded),
                        maxQtyAllowed + " " + getString(R.string.quantity_kg)
                    )
                    showQuantityErrorDialog(context, formattedMsg)
                    quantityLimitMessage.setValue("")
                }
            } else if (wrapper.data.cartData.statusCode.equals(
                    "TOTALNONSCALABLEMAXQTYEXCEEDED", ignoreCase = false
                ) || wrapper.data.cartData.statusCode.equals(
                    "TOTALMAXQTYEXCEEDED", ignoreCase = false
                )
            ) {
                context?.run {
                    val formattedMsg =
                        String.format(getString(R.string.quanity_cart_max_exceeded), maxQtyAllowed)
                    showQuantityErrorDialog(context, formattedMsg)
                    quantityLimitMessage.setValue("")
                }
            } else {
                val totalUnitCount = wrapper.data.cartData.totalUnitCount
                baseSharedPreferences.setCartCount(totalUnitCount)
                addExtendedWarrantyResult.value =
                    wrapper.data
            }
        } else if (wrapper?.statusCode == 404 && baseSharedPreferences.isUserLoggedIn()) {
            guestLoginRequired.value = true
        } else {
            errorMessage.value =
                context?.getString(R.string.error_add_success_to_cart)
        }
    }

    /**
     * Any error state maps to the same add-to-cart failure text, which is null when the Context is
     * null.
     */
    private fun handleExtendedWarrantyError(
        context: Context?,
        it: DataWrapper<*>
    ) {
        errorMessage.value = context?.getString(R.string.error_add_success_to_cart)
    }

    /**
     * Used by the two removal flows. Success goes to cartRefreshResult, and errors and null data
     * go to errorFlag.
     */
    private fun dispatchCartDataWrapper(wrapper: DataWrapper<CartData>) {
        switchState(
            wrapper,
            { showCartLoading(it) },
            { handleCartSuccessLegacy(it) },
            { handleCartErrorLegacy(it) }
        )
    }

    private fun showCartLoading(loading: DataWrapper<*>) {
        this.loadingState.value = getLoadingStateDataWrapper()
    }

    /**
     * Success is published on cartRefreshResult with either journey toggle, as the new journey's
     * results are re-wrapped to come here too.
     */
    private fun handleCartSuccessLegacy(success: DataWrapper<CartData>) {
        val data = success.data
        if (data != null) {
            baseSharedPreferences.setCartCount(data.totalUnitCount)
            cartRefreshResult.setValue(data)
        } else {
            errorFlag.setValue(true)
        }
    }

    private fun handleCartErrorLegacy(error: DataWrapper<*>) {
        errorFlag.value = true
    }

    /**
     * Used only by the legacy addProductWithOffer path. Success goes through updateCartData to
     * cartResult.
     */
    private fun dispatchCartData(wrapper: DataWrapper<CartData>) {
        switchState(
            wrapper,
            { handleCartLoading(it) },
            { handleCartSuccess(it) },
            { handleCartError(it) }
        )
    }

    /**
     * Used by the legacy quantity update. The three handlers map to loadingState,
     * processCartResult and the error callback plus message.
     */
    private fun dispatchCartWrapper(
        wrapper: DataWrapper<CartData>,
        context: Context?,
        onPriceFetch: ((List<CartEntry>, CartPrice?, Double?) -> Unit)?,
        entriesIndex: Int?,
        onEntryNotAppliedAnyPromotion: ((CartEntry?) -> Unit)?,
        voucherIndex: Int?,
        quantity: Double?,
        removableSellerEntry: ((List<Shipment>) -> Unit)?,
    ) {
        switchState(
            wrapper,
            { showAddToCartLoading(it) },
            {
                onAddToCartSuccess(
                    context,
                    onPriceFetch,
                    entriesIndex,
                    onEntryNotAppliedAnyPromotion,
                    voucherIndex,
                    quantity,
                    removableSellerEntry,
                    it
                )
            },
            { onAddToCartError(onEntryNotAppliedAnyPromotion, context, it) }
        )
    }

    private fun showAddToCartLoading(loading: DataWrapper<*>) {
        loadingState.setValue(getLoadingStateDataWrapper())
    }

    private fun onAddToCartSuccess(
        context: Context?,
        onPriceFetch: ((List<CartEntry>, CartPrice?, Double?) -> Unit)?,
        entriesIndex: Int?,
        onEntryNotAppliedAnyPromotion: ((CartEntry?) -> Unit)?,
        voucherIndex: Int?,
        quantity: Double?,
        removableSellerEntry: ((List<Shipment>) -> Unit)?,
        success: DataWrapper<CartData>
    ) {
        processCartResult(
            success.data,
            context,
            onPriceFetch,
            entriesIndex,
            onEntryNotAppliedAnyPromotion,
            voucherIndex,
            quantity,
            removableSellerEntry
        )
    }

    /**
     * The null callback comes before the error message, matching handleBundleError, so the
     * caller's per-entry state is cleared on failure.
     */
    private fun onAddToCartError(
        onEntryNotAppliedAnyPromotion: ((CartEntry?) -> Unit)?,
        context: Context?,
        error: DataWrapper<*>
    ) {
        onEntryNotAppliedAnyPromotion?.invoke(null)
        errorMessage.setValue(context?.getString(CartR.string.error_update_to_cart))
    }

    /**
     * A null cart resolves onEntryNotAppliedAnyPromotion with null and posts the error text. A
     * limit code shows the dialog, but only when a Context is given. Otherwise the count is
     * stored, cartUpdateResult fires, and then the shipment and price callbacks run in that order.
     */
    private fun processCartResult(
        cartData: CartData?,
        context: Context?,
        onPriceFetch: ((List<CartEntry>, CartPrice?, Double?) -> Unit)?,
        entriesIndex: Int?,
        onEntryNotAppliedAnyPromotion: ((CartEntry?) -> Unit)?,
        voucherIndex: Int?,
        quantity: Double?,
        removableSellerEntry: ((List<Shipment>) -> Unit)?,
    ) {
        if (cartData != null) {
            val maxQtyAllowed = cartData.maximumAllowedQuantity.toString()

            if (cartData.statusCode.equals("TOTALSCALABLEQTYEXCEEDED", ignoreCase = false)) {
                context?.let {
                    val formattedMsg = String.format(
                        it.getString(R.string.quanity_cart_max_exceeded),
                        maxQtyAllowed + " " + it.getString(R.string.quantity_kg)
                    )
                    showQuantityErrorDialog(it, formattedMsg)
                    quantityLimitMessage.setValue("")
                }
            } else if (cartData.statusCode.equals("TOTALNONSCALABLEMAXQTYEXCEEDED", ignoreCase = false) ||
                cartData.statusCode.equals("TOTALMAXQTYEXCEEDED", ignoreCase = false)
            ) {
                context?.let {
                    val formattedMsg = String.format(
                        it.getString(R.string.quanity_cart_max_exceeded),
                        maxQtyAllowed
                    )
                    showQuantityErrorDialog(it, formattedMsg)
                    quantityLimitMessage.setValue("")
                }
            } else {
                baseSharedPreferences.setCartCount(cartData.totalUnitCount)
                cartUpdateResult.setValue(cartData)

                // An empty shipment list is skipped, so removableSellerEntry only ever receives a
                // non-empty list.
                if (!cartData.shipments.isNullOrEmpty()) {
                    cartData.shipments?.let { removableSellerEntry?.invoke(it) }
                }

                // Passes the entries and delivery cost of the shipment at entriesIndex to onPriceFetch
                cartData.shipments?.let { shipments ->
                    onPriceFetch?.let {
                        // entriesIndex is applied to the list returned by CartData.buildShipments,
                        // not to cartData.shipments directly. No price callback runs when
                        // entriesIndex is null.
                        val shipment = CartData.buildShipments(shipments)
                        entriesIndex?.let { entryIndex ->
                            invokeShipmentEntries(
                                shipment,
                                entryIndex,
                                onPriceFetch,
                                cartData.deliveryMode?.deliveryCost,
                                onEntryNotAppliedAnyPromotion,
                                voucherIndex,
                                quantity
                            )
                        }
                    }
                }
            }
        } else {
            onEntryNotAppliedAnyPromotion?.invoke(null)
            errorMessage.setValue(context?.getString(CartR.string.error_update_to_cart))
        }

        // A null cart becomes an empty code, which matches none of the limit codes. The null-cart
        // case therefore invokes the callback only once, in the branch above.
        val statusCode = cartData?.statusCode.orEmpty()
        if (statusCode.equals("TOTALNONSCALABLEMAXQTYEXCEEDED", ignoreCase = false) ||
            statusCode.equals("TOTALSCALABLEQTYEXCEEDED", ignoreCase = false) ||
            statusCode.equals("TOTALMAXQTYEXCEEDED", ignoreCase = false)
        ) {
            // Runs for all three limit codes even when the Context was null and no dialog was
            // shown, so the caller's callback still gets its null.
            onEntryNotAppliedAnyPromotion?.invoke(null)
        }
    }

}
