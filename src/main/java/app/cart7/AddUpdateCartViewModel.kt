/*
 * A view model that adds products to the cart, changes their quantity and removes them, showing
 * each change at once through the shared cart count and the price callback before the server
 * answers. The first add goes through updateLocalCart. Until that add succeeds, syncing stays
 * false and updateQuantity only records lastQuantity; after success, a differing recorded quantity
 * is sent as an update. Every cart call is wrapped in concurrencyHelper.loadShared. Add and update
 * results go to handleAddUpdateResponse or handleErrorJson, and removeFromCart clears syncing
 * again.
 */
package app.cart7

import android.app.Application
import android.text.TextUtils
import app.cart.model.CartProductRequestModel
import app.cart.model.DeleteCartProductRequestModel
import app.melsaren.ProductCartCallback
import app.country.CountryConfigManager
import app.logging.Logger
import app.tracking.api.AddToCartApi
import cart.api.CartMutationApi
import com.jalladex.carrefouruae.api.model.cart.CartProduct
import com.jalladex.persistence.data.checkout.cart.CartServiceAddUpdateResponse
import com.cysanex.base.model.data.Status
import com.cysanex.base.utils.AndroidUtils
import com.cysanex.base.utils.ApigeeError
import com.cysanex.base.utils.BaseSharedPreferences
import com.cysanex.base.utils.StringUtils
import com.cysanex.base.viewmodel.ApplicationViewModel
import com.cysanex.base.viewmodel.SingleLiveEvent
import com.google.gson.Gson
import retrofit2.Response

/**
 * The shared preferences hold the store, language, location and guest values read for every
 * request, as well as the cart count and guid this class writes.
 */
class AddUpdateCartViewModel(
    application: Application,
    val addUpdateApiCoRoutine: CartMutationApi,
    val baseSharedPreferences: BaseSharedPreferences,
    private val richRelevanceApiInterface: AddToCartApi,
    private val concurrencyHelper: CoalescingLoader<Response<CartServiceAddUpdateResponse>>
) : ApplicationViewModel(application) {
    /**
     * Posted true when an update call succeeds with no limit status.
     */
    private val addToCartResult = SingleLiveEvent<Boolean>()
    /**
     * Posted true when the first add call succeeds, because that path passes fromCart = true.
     */
    private val addToCartResultFromCart = SingleLiveEvent<Boolean>()
    // Set once an add call succeeds; later quantity changes are then sent to the server.
    var syncing = false

    /**
     * The newest quantity the user picked while syncing was false. It is compared with the sent
     * quantity once the add succeeds.
     */
    private var lastQuantity = 0.0

    private fun updateLocalCart(
        offerId: String,
        isOffer: Boolean,
        productId: String,
        quantity: String,
        serviceProductCode: String,
        shippingIndicator: String?,
        isWeighted: Boolean,
        productCartCallback: ProductCartCallback? = null,
    ) {
        // Example: the add is sent with "1" and the user raises it to "3" before the reply.
        // updateQuantity stores 3.0 here, and on success 3.0 != 1.0 triggers a follow-up update
        // with "3.0".
        lastQuantity = quantity.toDouble()
        // The cart count and price callback are updated before the server answers. The error
        // branch below restores the count.
        baseSharedPreferences.cartCount++
        productCartCallback?.onPriceUpdated(if (isWeighted) quantity.toDouble() * 1000 else quantity.toDouble(), true, productId, offerId,shippingIndicator)
        // The first block runs the request and the second receives the wrapped result with its
        // status, data and errorJson.
        launchNetworkJob({ concurrencyHelper.loadShared {
            addUpdateApiCoRoutine.addToCart(
                baseSharedPreferences.storeId,
                baseSharedPreferences.currentLanguage,
                productId,
                false,
                quantity,
                AndroidUtils.buildLocationParams(getApplication(), baseSharedPreferences.areaCode, baseSharedPreferences.zoneId, baseSharedPreferences.addressId, true),
                serviceProductCode,
                isOffer,
                if (!baseSharedPreferences.fallbackLocation.isNullOrBlank() && !baseSharedPreferences.isGuest) baseSharedPreferences.fallbackLocation else "",
                offerId = offerId
            )
        } }, {
            // Only SUCCESS and ERROR are handled here, and any other status leaves the optimistic
            // count in place.
            if (it.status == Status.SUCCESS) {
                syncing = true
                // The quantity was changed again while the add call was running.
                if (lastQuantity != quantity.toDouble()) updateQuantity(lastQuantity.toString(), productCartCallback, productId, offerId, isWeighted,shippingIndicator)
                // fromCart = true makes success post addToCartResultFromCart and save the returned
                // guid.
                it.data?.let { cartServiceAddUpdateResponse ->
                    handleAddUpdateResponse(cartServiceAddUpdateResponse, productCartCallback = productCartCallback, fromCart = true)
                }
            } else if (it.status == Status.ERROR) {
                // Undoes the increment made before the request. The callback reports the failure
                // so the caller can reset the price.
                baseSharedPreferences.cartCount--
                it.errorJson?.let { errorJson ->
                    handleErrorJson(errorJson, productCartCallback = productCartCallback)
                }
            }
        })
    }

    fun removeFromCart(productId: String, offerId: String, productCartCallback: ProductCartCallback? = null) {
        // Counted down before the request. The result handler only clears syncing, whatever the
        // status, so later quantity changes are kept locally until another add succeeds.
        baseSharedPreferences.cartCount--
        productCartCallback?.onPriceUpdated(0.0, false, productId, offerId, null)
        val productCartRequestModel = CartProductRequestModel(productId, offerId)
        launchNetworkJob({ concurrencyHelper.loadShared {
            addUpdateApiCoRoutine.deleteCart(
                baseSharedPreferences.storeId,
                baseSharedPreferences.currentLanguage,
                DeleteCartProductRequestModel(listOf(productCartRequestModel)),
                true,
                AndroidUtils.buildLocationParams(getApplication(),baseSharedPreferences.areaCode,baseSharedPreferences.zoneId,baseSharedPreferences.addressId,true),
                if (!baseSharedPreferences.fallbackLocation.isNullOrBlank() && !baseSharedPreferences.isGuest) baseSharedPreferences.fallbackLocation else "")
        } }, { syncing = false })
    }

    /**
     * A 406 status code in the error body selects the failure variant whose last flag is true. Any
     * other code, or a body that cannot be parsed, gives the default failure.
     */
    private fun handleErrorJson(
        errorJson: String,
        fromCart: Boolean = false,
        productCartCallback: ProductCartCallback?
    ) {
        try {
            // Gson can return null for an empty body, hence the null checks before reading meta.
            val apigeeError = Gson().fromJson(errorJson, ApigeeError::class.java)
            val isNotAcceptable = apigeeError != null && apigeeError.meta != null && apigeeError.meta.statusCode == 406
            if (isNotAcceptable)
                productCartCallback?.onCartUpdateFailed(null, false, false, null, null, false, false, true)
            else
                productCartCallback?.onCartUpdateFailed()
        } catch (e : Exception) {
            productCartCallback?.onCartUpdateFailed()
        }
    }

    private fun handleAddUpdateResponse(
        cartServiceAddUpdateResponse: CartServiceAddUpdateResponse,
        productCartCallback: ProductCartCallback?,
        fromCart: Boolean = false
    ) {
        // Computed once and reused as the limit that the matching failure branch reports.
        val quantity = cartServiceAddUpdateResponse.maximumAllowedQuantity.toString()
        // The checks run in order and the first match wins. A max-order status without a
        // subFamilyName skips this branch and is checked against the total limits, and it counts
        // as success if none of them match.
        if (cartServiceAddUpdateResponse.statusCode.orEmpty().contains("maxOrderQuantityExceeded") && cartServiceAddUpdateResponse.maximumAllowedQuantity != null &&
                !cartServiceAddUpdateResponse.subFamilyName.isNullOrEmpty())
            productCartCallback?.onCartUpdateFailed(null, false, true, cartServiceAddUpdateResponse.subFamilyName, quantity)
        else if (cartServiceAddUpdateResponse.statusCode.orEmpty().contains("TOTALSCALABLEQTYEXCEEDED"))
            productCartCallback?.onCartUpdateFailed(null, false, false, quantity, null, false, true)
        else if (cartServiceAddUpdateResponse.statusCode.orEmpty().contains("TOTALNONSCALABLEMAXQTYEXCEEDED") ||
            cartServiceAddUpdateResponse.statusCode.orEmpty().contains("TOTALMAXQTYEXCEEDED"))
            productCartCallback?.onCartUpdateFailed(null, false, false, quantity, null, true)
        else if (cartServiceAddUpdateResponse.statusCode.orEmpty().contains("TOTALNONSCALABLEMAXQTYEXCEEDED"))
            productCartCallback?.onCartUpdateFailed(null, false, false, quantity, null, true)
        else {
            // Only the add path saves the guid, and only when the server returned a non-empty one.
            if (fromCart && !TextUtils.isEmpty(cartServiceAddUpdateResponse.guid))
                saveGuid(cartServiceAddUpdateResponse.guid)
            (if (fromCart) addToCartResultFromCart else addToCartResult).setValue(true)
        }
    }


    private fun saveGuid(guid: String) {
        baseSharedPreferences.guid = guid
    }

    /**
     * isThreeDigitConversion is passed on as the weighted flag. The currency is checked before any
     * request is made.
     */
    fun addToCart(cartProduct: CartProduct, isThreeDigitConversion: Boolean, productCartCallback: ProductCartCallback? = null) {
        CountryConfigManager.ensureValidCurrency(baseSharedPreferences)
        if(baseSharedPreferences.isGuest) {
            updateLocalCart(cartProduct.offerId, cartProduct.isOffer,cartProduct.productCode, cartProduct.quantity, cartProduct.serviceProductCode,cartProduct.shippingIndicator, isThreeDigitConversion, productCartCallback)
        } else {
            updateLocalCart(cartProduct.offerId,cartProduct.isOffer, cartProduct.productCode, cartProduct.quantity, cartProduct.serviceProductCode,cartProduct.shippingIndicator, isThreeDigitConversion, productCartCallback)

        }

        // Tracking is skipped when either the params or the API key is empty. It runs right after
        // the cart job is launched and does not wait for that call's result.
        if (StringUtils.isEmpty(cartProduct.addToCartParams) || StringUtils.isEmpty(CountryConfigManager.getRichRelevanceApiKey())) return
        launchNetworkJob({
            richRelevanceApiInterface.addToCart(CountryConfigManager.getRichRelevanceApiKey()!!, cartProduct.addToCartParams)
        }, {
            // Logged whatever the tracking call returned.
            Logger.log("Tracked Purchase - AddToCartParams: %s", cartProduct.addToCartParams)
        })
    }

    fun getLastQuantity() = lastQuantity

    /**
     * The price callback fires at once. The server is called only after a successful add has set
     * syncing.
     */
    fun updateQuantity(quantity: String, productCartCallback: ProductCartCallback? = null, productCode: String, offerId: String, isThreeDigitConversion: Boolean, shippingIndicator: String?) {
        productCartCallback?.onPriceUpdated(if (isThreeDigitConversion) quantity.toDouble() * 1000 else quantity.toDouble(), false, productCode, offerId, shippingIndicator)
        if (!syncing) lastQuantity = quantity.toDouble()
        else launchNetworkJob({
            concurrencyHelper.loadShared {
                addUpdateApiCoRoutine.updateCart(
                    baseSharedPreferences.storeId,
                    baseSharedPreferences.currentLanguage,
                    productCode,
                    true,
                    quantity,
                    AndroidUtils.buildLocationParams(getApplication(), baseSharedPreferences.areaCode, baseSharedPreferences.zoneId, baseSharedPreferences.addressId, true),
                    if (!baseSharedPreferences.fallbackLocation.isNullOrBlank() && !baseSharedPreferences.isGuest) baseSharedPreferences.fallbackLocation else "",
                    offerId = offerId
                )
            }
        }, {
            // Unlike the add path, every non-SUCCESS status goes to the error branch, and the cart
            // count is not changed on either outcome.
            if (it.status == Status.SUCCESS) {
                it.data?.let { cartServiceAddUpdateResponse ->
                    handleAddUpdateResponse(cartServiceAddUpdateResponse, productCartCallback = productCartCallback)
                }
            } else {
                    it.errorJson?.let { errorJson ->
                        handleErrorJson(errorJson, productCartCallback = productCartCallback)
                    }
            }
        })
    }
}
