/*
 * Adds products and entries to the cart through several generations of cart API, picking the
 * endpoint from feature toggles and country settings, then reports each outcome through one-shot
 * LiveData events and an optional ProductCartCallback. Main-cart requests (addProductToCart, and
 * addProductConditionally on its V4 route) and secondary-entry requests (addEntry, addItemToCart)
 * each build a request from stored store, language, location and address values. All responses
 * pass through handleCartResponse, which maps status codes to callback failures or caches the cart
 * count and guid and fires the success events. When asynchronous add-to-cart is on and scanning is
 * not manual, the entry points skip the network and report success at once.
 */
package app.cart7

import android.app.Application
import android.text.TextUtils
import app.cart.model.CartProductRequestModel
import app.cart.model.DeleteCartProductModel
import app.cart.model.DeleteCartProductRequestModel
import app.cart.model.DeleteCartRequestModel
import app.cart.model.UpdateCartRequestModel
import app.cart.substitution.OosSubstitutionService
import app.cart4.CartApi
import app.melsaren.ProductCartCallback
import app.cartrequest.AddToCartRequestModel
import app.country.CountryConfigManager
import app.picker.toBooleanOrFalse
import app.remote.api.GuestCheckoutApi
import app.tracking.api.AddToCartApi
import cart.CartUtils
import cart.api.CartRxApi
import com.jalladex.carrefouruae.api.model.cart.CartProduct
import com.jalladex.persistence.data.checkout.cart.CartServiceAddUpdateResponse
import com.jalladex.persistence.data.checkout.cart.CartServiceAddUpdateV4Request
import com.cysanex.base.feature.featuretoggle.FeatureToggleHelperImp
import com.cysanex.base.model.data.DataWrapper
import com.cysanex.base.utils.AndroidUtils
import com.cysanex.base.utils.ApigeeError
import com.cysanex.base.utils.BaseSharedPreferences
import com.cysanex.base.utils.DataSourceProvider
import com.cysanex.base.utils.StringUtils
import com.cysanex.base.viewmodel.DataViewModel
import com.cysanex.base.viewmodel.SingleLiveEvent2
import com.google.gson.Gson
import com.newrelic.agent.android.instrumentation.GsonInstrumentation
import com.newrelic.agent.android.instrumentation.Instrumented
import app.logging.Logger2
import retrofit2.HttpException

@Instrumented
class CartViewModel(
    application: Application,
    private val schedulerProvider: DataSourceProvider,
    private val baseSharedPreferences: BaseSharedPreferences,
    private val cartServiceApi: CartRxApi,
    private val guestCheckoutApi: GuestCheckoutApi,
    private val richRelevanceApi: AddToCartApi,
    private val cartServiceV3: CartApi,
    private val cartServiceV4: OosSubstitutionService
) : DataViewModel(application, schedulerProvider) {

    /**
     * Set to true together with mainAddSuccess, either when handleCartResponse succeeds for a
     * main-cart request or by the asynchronous shortcut in addProductToCart.
     */
    private var mainCartUpdated = SingleLiveEvent2<Boolean?>()
    /**
     * Set to true on every error branch of handleCartResponse, right after errorMessage is filled.
     */
    private var errorFlag = SingleLiveEvent2<Boolean?>()
    /**
     * Holds the error entity's message on a failed request, and an empty string when a response
     * arrives without a payload.
     */
    private var errorMessage = SingleLiveEvent2<String?>()
    /**
     * The secondary-entry counterpart of mainCartUpdated, set by handleCartResponse when
     * isMainCart is false and by the asynchronous shortcuts in addEntry and addItemToCart.
     */
    private var secondaryCartUpdated = SingleLiveEvent2<Boolean?>()
    private val secondaryAddSuccess: SingleLiveEvent2<Boolean?> = SingleLiveEvent2<Boolean?>()
    private val mainAddSuccess: SingleLiveEvent2<Boolean?> = SingleLiveEvent2<Boolean?>()
    private var productUpdateFlag = SingleLiveEvent2<Boolean?>()
    /** True once a special instruction was added with a cart entry (the PDP then shows its button). */
    private val specialInstructionAdded = SingleLiveEvent2<Boolean?>()
    /**
     * Receives getLoadingStateDataWrapper() each time a response passed to handleCartResponse is
     * in its loading state.
     */
    private var loadingState = SingleLiveEvent2<DataWrapper<Any>>()
    /**
     * Read on first use and then cached for the life of this ViewModel, so a later change to the
     * toggle is not seen here. It decides the V4 route only when callers pass no explicit
     * basketV4Enabled value.
     */
    private val isBasketV4Enabled: Boolean by lazy { FeatureToggleHelperImp.isFeatureSupported("basket_v4_global") }

    /**
     * Sends the entry as a single-product DeleteCartProductRequestModel to
     * cartServiceApi.deleteCart, then treats the response as a secondary-cart result, with no
     * delivery type.
     */
    private fun addEntryLegacy(
        number: String,
        offerId: String,
        backgroundCall: Boolean,
        callBack: ProductCartCallback?,
        isExpress: Boolean
    ) {
        // number is already a String, so toString() returns the same text.
        val productRequest = CartProductRequestModel(number.toString(), offerId)
        // The address id is sent only for a signed-in user whose stored id is not blank. A guest,
        // or a blank id, sends "". The same rule is repeated in every request below.
        execute(
            backgroundCall, cartServiceApi.deleteCart(
                baseSharedPreferences.tryToGetStoreID(),
                baseSharedPreferences.getCurrentLanguage(),
                DeleteCartProductRequestModel(listOf(productRequest)),
                true,
                AndroidUtils.buildLocationParams(
                    getApplication(),
                    baseSharedPreferences.getAreaCode(),
                    baseSharedPreferences.getLatitude(),
                    baseSharedPreferences.getLongitude(),
                    true
                ),
                if (!baseSharedPreferences.getSelectedAddressId().isNullOrBlank()
                    && !baseSharedPreferences.isGuestUser()
                ) baseSharedPreferences.getSelectedAddressId() else ""
            )
        ) { response: DataWrapper<CartServiceAddUpdateResponse> ->
            handleCartResponse(
                response,
                callBack,
                false,
                number,
                offerId,
                isExpress,
                null
            )
        }
    }

    /**
     * Sends the entry to cartServiceV3.deleteItem with its offer and delivery type. The response
     * goes to handleCartResponse as a secondary-cart result that carries the same deliveryType.
     */
    private fun addEntryWithOffer(
        number: String,
        offerId: String,
        backgroundCall: Boolean,
        callBack: ProductCartCallback?,
        deliveryType: String?,
        isExpress: Boolean
    ) {
        // The whitelisted delivery services are joined with commas, so ["a","b"] becomes "a,b" and
        // an empty list becomes "".
        execute(
            backgroundCall, cartServiceV3.deleteItem(
                baseSharedPreferences.tryToGetStoreID(),
                baseSharedPreferences.getCurrentLanguage(),
                false,
                FeatureToggleHelperImp.getWhitelistedDeliveryServices().joinToString(","),
                baseSharedPreferences.getLatitude(),
                baseSharedPreferences.getLongitude(),
                if (!baseSharedPreferences.getSelectedAddressId().isNullOrBlank()
                    && !baseSharedPreferences.isGuestUser()
                ) baseSharedPreferences.getSelectedAddressId() else "",
                DeleteCartRequestModel(
                    listOf(
                        DeleteCartProductModel(
                            number,
                            offerId,
                            deliveryType
                        )
                    )
                )
            )
        ) { response: DataWrapper<CartServiceAddUpdateResponse> ->
            handleCartResponse(
                response,
                callBack,
                false,
                number,
                offerId,
                isExpress,
                deliveryType
            )
        }
    }

    /**
     * The single place where every cart request's result is interpreted. It fills the loading and
     * error events, calls back with a specific failure for quantity-limit status codes, and
     * otherwise updates the cached cart count, the guid (main cart only) and the main or secondary
     * success events. number, offerId, isExpress and deliveryType are only echoed to the callback.
     */
    private fun handleCartResponse(
        response: DataWrapper<CartServiceAddUpdateResponse>?,
        callBack: ProductCartCallback?,
        isMainCart: Boolean,
        number: String?,
        offerId: String?,
        isExpress: Boolean,
        deliveryType: String?
    ) {
        // switchState takes three lambdas, for the loading, data and error cases of the wrapper.
        switchState(
            response,
            {
                loadingState.setValue(
                    getLoadingStateDataWrapper()
                )
            },
            { data ->
                if (data.data != null) {
                    // Kotlin's toString on a null value yields the text "null", so a missing
                    // maximumAllowedQuantity reaches the quantity-limit callbacks as "null".
                    val maxQuantity = data.data!!.maximumAllowedQuantity.toString()
                    // All three conditions must hold. For example, statusCode
                    // "maxOrderQuantityExceeded" with limit 5 and subFamilyName "Milk" calls
                    // onCartUpdateFailed(null, false, true, "Milk", "5"). With an empty
                    // subFamilyName, the code falls through to the checks below and, if none
                    // match, is treated as a success.
                    if (data.data!!.statusCode.orEmpty().contains("maxOrderQuantityExceeded") && data.data!!.maximumAllowedQuantity != null && !data.data!!
                            .subFamilyName.isNullOrEmpty()
                    ) {
                        if (callBack != null) {
                            callBack.onCartUpdateFailed(
                                null, false, true, data.data!!.subFamilyName, maxQuantity
                            )
                        }
                    } else if (data.data!!.statusCode.orEmpty().contains("TOTALSCALABLEQTYEXCEEDED")) {
                        if (callBack != null) {
                            callBack.onCartUpdateFailed(
                                null, false, false, maxQuantity, null, false, true
                            )
                        }
                    } else if (data.data!!.statusCode.orEmpty().contains("TOTALNONSCALABLEMAXQTYEXCEEDED")
                        || data.data!!.statusCode.orEmpty().contains("TOTALMAXQTYEXCEEDED")
                    ) {
                        // Either code leads to the same call, with maxQuantity in the fourth
                        // position and the sixth flag set.
                        if (callBack != null) {
                            callBack.onCartUpdateFailed(
                                null, false, false, maxQuantity, null, true
                            )
                        }
                    } else if (data.data!!.statusCode.orEmpty().contains("TOTALNONSCALABLEMAXQTYEXCEEDED")) {
                        if (callBack != null) {
                            callBack.onCartUpdateFailed(
                                null, false, false, maxQuantity, null, true
                            )
                        }
                    } else {
                        // The guid is stored only for main-cart results, and only when the
                        // response carries a non-empty one.
                        if (isMainCart) {
                            if (!TextUtils.isEmpty(response?.data?.guid)) {
                                saveGuid(data.data?.guid)
                            }
                        }

                        // cache the cart's total unit count
                        val itemCount = data.data!!.totalUnitCount
                        // A null totalUnitCount leaves the previously cached count unchanged.
                        if (itemCount != null) {
                            baseSharedPreferences.setCartCount(itemCount.toInt())
                        }
                        // A success fires both the add-success event and the cart-updated event
                        // for the cart that made the request.
                        if (isMainCart) {
                            mainAddSuccess.setValue(true)
                        } else {
                            secondaryAddSuccess.setValue(true)
                        }
                        if (isMainCart) {
                            mainCartUpdated.setValue(true)
                        } else {
                            secondaryCartUpdated.setValue(true)
                        }
                        // A missing quantity is reported as 0.0.
                        if (callBack != null) {
                            callBack.onPriceUpdated(
                                data.data!!.quantity ?: 0.0,
                                isMainCart,
                                number,
                                offerId,
                                deliveryType
                            )
                        }
                        // Only for secondary entries whose returned quantity is zero or less, for
                        // example null, which counts as 0.0. Both identifiers must be non-null,
                        // and a null deliveryType is passed as "".
                        if (!isMainCart && (data.data!!.quantity ?: 0.0) <= 0.0 && number != null && offerId != null) {
                            if (callBack != null) {
                                callBack.onProductAdded(number, offerId, isExpress, deliveryType ?: "")
                            }
                        }
                    }
                } else {
                    // A response with no payload sets an empty error message but leaves errorFlag
                    // untouched, then reports a plain failure.
                    errorMessage.setValue("")
                    if (callBack != null) {
                        callBack.onCartUpdateFailed()
                    }
                }
            },
            { error ->
                errorMessage.setValue(error.errorEntity?.message)
                errorFlag.setValue(true)
                // Any step below that throws ends in the plain failure callback. This includes a
                // throwable that is not an HttpException, or is null, which makes the cast fail,
                // as well as a missing body or JSON that does not parse.
                try {
                    val gson = Gson()
                    val throwable = error.errorEntity?.throwable
                    // The error body is read once as a string here, so it is consumed and cannot
                    // be read again later.
                    val errorBody = (throwable as HttpException).response()?.errorBody()?.string()
                    val apiError = GsonInstrumentation.fromJson(
                        gson,
                        errorBody,
                        ApigeeError::class.java
                    )
                    // Only a 406 in the parsed body's meta marks the failure as not acceptable. A
                    // missing or unparseable body falls through to the plain failure path.
                    if (apiError?.meta?.statusCode == 406) {
                        // A 406 sets only the eighth flag of onCartUpdateFailed, which sets it
                        // apart from the quantity-limit failures above.
                        if (callBack != null) {
                            callBack.onCartUpdateFailed(
                                null, false, false, null, null, false, false, true
                            )
                        }
                    } else {
                        if (callBack != null) {
                            callBack.onCartUpdateFailed()
                        }
                    }
                } catch (e: Exception) {
                    if (callBack != null) {
                        callBack.onCartUpdateFailed()
                    }
                }
            }
        )
    }

    @JvmOverloads
    fun addProductToCart(
        cartProduct: CartProduct,
        backgroundCall: Boolean,
        cartCallback: ProductCartCallback?,
        manualScanning: Boolean = false,
        basketV4Enabled: Boolean? = null
    ) {
        // When asynchronous add-to-cart is on and scanning is not manual, success is reported at
        // once and the method returns. No cart request or tracking call is made.
        if (CountryConfigManager.isAsyncAddToCartSupported() && !manualScanning) {
            notifyLiveData(mainCartUpdated, true)
            notifyLiveData(mainAddSuccess, true)

            if (cartCallback != null) {
                // The text quantity is parsed for the callback, so "2.5" becomes 2.5 and "abc" or
                // "" becomes 0.0.
                val quantity = cartProduct.quantity.toDoubleOrNull() ?: 0.0
                cartCallback.onPriceUpdated(
                    quantity,
                    true,
                    cartProduct.productCode,
                    cartProduct.offerId,
                    null
                )
            }
            return
        }
        // This runs before either request path, so it applies to guest and signed-in users alike.
        CountryConfigManager.ensureValidCurrency(baseSharedPreferences)
        if (baseSharedPreferences.isGuestUser()) {
            // soldByWeight must be non-null, because the !! throws a NullPointerException before
            // any request is sent.
            updateItem(
                cartProduct, backgroundCall, basketV4Enabled, cartProduct.soldByWeight!!,
                cartCallback
            )
        } else {
            updateItem(
                cartProduct, backgroundCall, basketV4Enabled, cartProduct.soldByWeight!!,
                cartCallback
            )
        }
        // The add-to-cart tracking call fires only when both the product's tracking parameters and
        // the configured key are non-empty. Its response is only logged.
        if (!StringUtils.isEmpty(cartProduct.addToCartParams)
            && !StringUtils.isEmpty(CountryConfigManager.getRichRelevanceApiKey())
        ) {
            val addToCartRequestModel = richRelevanceApi.addToCartRx(
                CountryConfigManager.getRichRelevanceApiKey() ?: "",
                cartProduct.addToCartParams
            )
            execute(
                false,
                addToCartRequestModel
            ) { response: DataWrapper<*> ->
                Logger2.debug("Tracked Purchase - AddToCartParams: %s", cartProduct.addToCartParams)
            }
        }
    }

    /**
     * Adds a secondary entry. Because isExpress has no default and follows defaulted parameters,
     * Kotlin callers that skip the defaults must name it, and there are no Java overloads.
     */
    fun addEntry(
        entryId: String,
        offerId: String,
        backgroundCall: Boolean,
        callBack: ProductCartCallback?,
        manualScanning: Boolean = false,
        deliveryType: String? = null,
        isExpress: Boolean
    ) {
        // The asynchronous shortcut reports success with price quantity 0.0 and makes no request.
        if (CountryConfigManager.isAsyncAddToCartSupported() && !manualScanning) {
            secondaryAddSuccess.setValue(true)
            secondaryCartUpdated.setValue(true)
            if (callBack != null) {
                callBack.onPriceUpdated(0.0, false, entryId, offerId, deliveryType)
            }
        } else {
            // The toggle picks the V3 offer-aware request over the legacy single-product request.
            if (FeatureToggleHelperImp.isNewCarrefourNowJourneySupported()) {
                addEntryWithOffer(entryId, offerId, backgroundCall, callBack, deliveryType, isExpress)
            } else {
                addEntryLegacy(entryId, offerId, backgroundCall, callBack, isExpress)
            }
        }
    }

    /**
     * Adds the product to the main cart through V4 when enabled, and otherwise as a secondary
     * entry through addItemToCart using the product's own quantity, code and offer. soldByWeight
     * must be non-null on the V4 route.
     */
    @JvmOverloads
    fun addProductConditionally(
        cartProduct: CartProduct,
        entryId: String,
        backgroundCall: Boolean,
        callback: ProductCartCallback?,
        isSelfScanning: Boolean = false,
        basketV4Enabled: Boolean? = null
    ) {
        // A true argument always selects V4. When the argument is null, the cached toggle decides.
        // Any other value goes to addItemToCart even when the toggle is on.
        if (basketV4Enabled.toBooleanOrFalse() || (basketV4Enabled == null && isBasketV4Enabled)) {
            updateItemV4(
                cartProduct,
                backgroundCall,
                cartProduct.soldByWeight!!,
                callback
            )
        } else {
            addItemToCart(
                cartProduct, entryId, backgroundCall, cartProduct.quantity, callback,
                cartProduct.productCode, cartProduct.offerId, isSelfScanning
            )
        }
    }

    /**
     * Sends the product and its service product code to refreshAddToCartForCart. A null
     * productCode or quantity is sent as "".
     */
    private fun addServiceItem(
        backgroundCall: Boolean,
        productCode: String?,
        quantity: String?,
        serviceProductCode: String?,
        offerId: String,
        callBack: ProductCartCallback?
    ) {
        execute(
            backgroundCall, cartServiceApi.refreshAddToCartForCart(
                baseSharedPreferences.tryToGetStoreID(),
                baseSharedPreferences.getCurrentLanguage(),
                productCode.orEmpty(),
                serviceProductCode,
                quantity.orEmpty(),
                offerId,
                guid = if (!baseSharedPreferences.getSelectedAddressId()
                        .isNullOrBlank() && !baseSharedPreferences.isGuestUser()
                ) baseSharedPreferences.getSelectedAddressId() else "",
                queryMap = AndroidUtils.buildLocationParams(
                    getApplication(),
                    baseSharedPreferences.getAreaCode(),
                    baseSharedPreferences.getLatitude(),
                    baseSharedPreferences.getLongitude(),
                    true
                )
            )
        ) { response: DataWrapper<*> ->
            // The response is not used.
        }
    }

    /**
     * Persists the guid returned by a successful main-cart response into shared preferences.
     */
    private fun saveGuid(guid: String?) {
        baseSharedPreferences.setCartGuid(guid)
    }

    /**
     * Adds a secondary item. In the asynchronous case it reports the parsed quantityText, so "3"
     * becomes 3.0 and non-numeric text becomes 0.0, without making a request.
     */
    private fun addItemToCart(
        product: CartProduct, number: String, backgroundCall: Boolean, quantityText: String,
        callBack: ProductCartCallback?, productCode: String, offerId: String, manualScanning: Boolean
    ) {
        if (CountryConfigManager.isAsyncAddToCartSupported() && !manualScanning) {
            secondaryCartUpdated.setValue(true)
            secondaryAddSuccess.setValue(true)
            if (callBack != null) {
                callBack.onPriceUpdated(quantityText.toDoubleOrNull() ?: 0.0, false, productCode, offerId, null)
            }
        } else {
            // The V3 route reads quantity, offer and code from product rather than from the
            // quantityText, offerId and productCode arguments. The delivery type comes from
            // CartUtils.getDeliveryType, with a null express flag treated as false.
            if (FeatureToggleHelperImp.isNewCarrefourNowJourneySupported()) {
                addItemViaCarrefourNow(
                    backgroundCall,
                    product.quantity,
                    callBack,
                    product.offerId,
                    product.productCode,
                    product.serviceProductCode,
                    CartUtils.getDeliveryType(
                        baseSharedPreferences, product.productShipmentType,
                        product.isExpress() ?: false
                    ),
                    product.isExpress()
                )
            } else {
                // The legacy route passes the product's shippingIndicator to handleCartResponse as
                // the delivery type echoed to the callback.
                execute(
                    backgroundCall, cartServiceApi.updateCart(
                        baseSharedPreferences.tryToGetStoreID(),
                        baseSharedPreferences.getCurrentLanguage(),
                        productCode,
                        true,
                        quantityText,
                        AndroidUtils.buildLocationParams(
                            getApplication(),
                            baseSharedPreferences.getAreaCode(),
                            baseSharedPreferences.getLatitude(),
                            baseSharedPreferences.getLongitude(),
                            true
                        ),
                        if (!baseSharedPreferences.getSelectedAddressId().isNullOrBlank()
                            && !baseSharedPreferences.isGuestUser()
                        ) baseSharedPreferences.getSelectedAddressId() else "",
                        offerId = offerId
                    )
                ) { response: DataWrapper<CartServiceAddUpdateResponse> ->
                    handleCartResponse(
                        response,
                        callBack,
                        false,
                        productCode,
                        offerId,
                        product.isExpress(),
                        product.shippingIndicator
                    )
                }
            }
        }
    }

    /**
     * Sends a V3 updateItem with the quantity, delivery type and optional service code. The result
     * is handled as a secondary-cart response with no delivery type.
     */
    private fun addItemViaCarrefourNow(
        backgroundCall: Boolean, quantityText: String, callBack: ProductCartCallback?,
        offerId: String, productCode: String, serviceProductCode: String?, deliveryType: String,
        isExpress: Boolean
    ) {

        // An empty or null service code is sent as a null list rather than a list holding an empty
        // value.
        val serviceProductCodes = if (!serviceProductCode.isNullOrEmpty()) listOf(serviceProductCode) else null
        execute(
            backgroundCall, cartServiceV3.updateItem(
                baseSharedPreferences.tryToGetStoreID(),
                baseSharedPreferences.getCurrentLanguage(),
                false,
                baseSharedPreferences.getLatitude(),
                baseSharedPreferences.getLongitude(),
                if (!baseSharedPreferences.getSelectedAddressId().isNullOrBlank()
                    && !baseSharedPreferences.isGuestUser()
                ) baseSharedPreferences.getSelectedAddressId() else "",
                UpdateCartRequestModel(
                    offerId,
                    productCode,
                    quantityText,
                    deliveryType,
                    serviceProductCodes
                )
            )
        ) { response: DataWrapper<CartServiceAddUpdateResponse> ->
            handleCartResponse(
                response,
                callBack,
                false,
                productCode,
                offerId,
                isExpress,
                null
            )
        }
    }

    /**
     * Adds the product to the main cart. When the new-journey toggle is on, it uses V4 under the
     * same precedence rule as addProductConditionally, or otherwise the V3 addItem. When the
     * toggle is off, it uses cartServiceApi.addToCart with location parameters, service and
     * accidental-service codes and the offer flag.
     */
    private fun updateItem(
        product: CartProduct,
        backgroundCall: Boolean,
        basketV4Enabled: Boolean?,
        soldByWeight: Boolean,
        cartCallback: ProductCartCallback?
    ) {
        if (FeatureToggleHelperImp.isNewCarrefourNowJourneySupported()) {
            if (basketV4Enabled.toBooleanOrFalse() || (basketV4Enabled == null && isBasketV4Enabled)) {
                updateItemV4(
                    product,
                    backgroundCall,
                    soldByWeight,
                    cartCallback
                )
            } else {
                updateCarrefourNowItem(product, backgroundCall, cartCallback)
            }
        } else {
            // Every route here reports to handleCartResponse with isMainCart true, so a success
            // stores the guid and fires the main-cart events.
            execute(
                backgroundCall, cartServiceApi.addToCart(
                    baseSharedPreferences.tryToGetStoreID(),
                    baseSharedPreferences.getCurrentLanguage(),
                    product.productCode,
                    false,
                    product.quantity,
                    AndroidUtils.buildLocationParams(
                        getApplication(),
                        baseSharedPreferences.getAreaCode(),
                        baseSharedPreferences.getLatitude(),
                        baseSharedPreferences.getLongitude(),
                        true
                    ),
                    product.serviceProductCode,
                    product.accidentalServiceCode,
                    product.isOffer,
                    if (!baseSharedPreferences.getSelectedAddressId().isNullOrBlank() && !baseSharedPreferences.isGuestUser())
                        baseSharedPreferences.getSelectedAddressId()
                    else
                        "",
                    offerId = product.offerId
                )
            ) { response: DataWrapper<CartServiceAddUpdateResponse> ->
                handleCartResponse(
                    response,
                    cartCallback,
                    true,
                    product.productCode,
                    product.offerId,
                    product.isExpress(),
                    product.shippingIndicator
                )
            }
        }
    }

    /**
     * Adds the product to the main cart through cartServiceV3.addItem.
     */
    private fun updateCarrefourNowItem(
        product: CartProduct,
        backgroundCall: Boolean,
        cartCallback: ProductCartCallback?
    ) {
        execute(
            backgroundCall, cartServiceV3.addItem(
                baseSharedPreferences.tryToGetStoreID(),
                baseSharedPreferences.getCurrentLanguage(),
                false,
                baseSharedPreferences.getLatitude(),
                baseSharedPreferences.getLongitude(),
                if (!baseSharedPreferences.getSelectedAddressId().isNullOrBlank()
                    && !baseSharedPreferences.isGuestUser()
                ) baseSharedPreferences.getSelectedAddressId() else "",
                AddToCartRequestModel(
                    product.thumbnailUrl ?: "",
                    CartUtils.getDeliveryType(
                        baseSharedPreferences, product.productShipmentType,
                        (product.isExpress() ?: false)
                    ),
                    product.offerId ?: "",
                    product.productCode,
                    product.productName ?: "",
                    product.quantity,
                    listOf(product.serviceProductCode)
                )
            )
        ) { response: DataWrapper<CartServiceAddUpdateResponse> ->
            handleCartResponse(
                response,
                cartCallback,
                true,
                product.productCode,
                product.offerId,
                product.isExpress(),
                product.shippingIndicator
            )
        }
    }


    /**
     * Adds the product to the main cart through the V4 substitution service, carrying shipping,
     * shop and sold-by-weight details, and handles the result as a main-cart response.
     */
    private fun updateItemV4(
        product: CartProduct,
        backgroundCall: Boolean,
        soldByWeight: Boolean,
        cartCallback: ProductCartCallback?
    ) {


        // Unlike the other routes, store id and language must be non-null here, or the !! throws
        // before the request is built. The inverted address condition gives the same result as the
        // rule used elsewhere.
        execute(
            backgroundCall, cartServiceV4.addCartItem(
                baseSharedPreferences.tryToGetStoreID()!!,
                baseSharedPreferences.getCurrentLanguage()!!,
                baseSharedPreferences.getLatitude(),
                if (baseSharedPreferences.getSelectedAddressId().isNullOrBlank() || baseSharedPreferences.isGuestUser())
                    ""
                else
                    baseSharedPreferences.getSelectedAddressId(),
                baseSharedPreferences.getLongitude(),
                CartServiceAddUpdateV4Request(
                    product.quantity,
                    product.productCode,
                    product.thumbnailUrl ?: "",
                    product.offerId ?: "",
                    product.productName ?: "",
                    product.shippingIndicator,
                    product.shippingPurchaseIndicator,
                    product.shopId,
                    product.shopName,
                    soldByWeight,
                    listOf(product.serviceProductCode)
                )
            )
        ) { response: DataWrapper<CartServiceAddUpdateResponse> ->
            handleCartResponse(
                response,
                cartCallback,
                true,
                product.productCode,
                product.offerId,
                product.isExpress(),
                product.shippingIndicator
            )
        }
    }

    /**
     * Each getter returns the same event instance every time, so observers attached once see every
     * later value set by the request methods.
     */
    fun getMainCartUpdated(): SingleLiveEvent2<Boolean?> {
        return mainCartUpdated
    }

    fun getErrorFlag(): SingleLiveEvent2<Boolean?> {
        return errorFlag
    }

    fun getProductUpdateFlag(): SingleLiveEvent2<Boolean?> {
        return productUpdateFlag
    }

    fun getSpecialInstructionLiveData(): SingleLiveEvent2<Boolean?> = specialInstructionAdded

    fun getMainAddSuccess(): SingleLiveEvent2<Boolean?> {
        return mainAddSuccess
    }

    fun getSecondaryAddSuccess(): SingleLiveEvent2<Boolean?> {
        return secondaryAddSuccess
    }

    fun getSecondaryCartUpdated(): SingleLiveEvent2<Boolean?> {
        return secondaryCartUpdated
    }

    /**
     * Always sends a non-background refresh through addServiceItem with the product's code,
     * quantity, service code and offer. No result reaches the callback from that call.
     */
    fun updateQuantity(isSelfScanning: Boolean, cartProduct: CartProduct, cartCallback: ProductCartCallback?) {
        addServiceItem(
            false, cartProduct.productCode,
            cartProduct.quantity, cartProduct.serviceProductCode, cartProduct.offerId, cartCallback
        )
    }
}
