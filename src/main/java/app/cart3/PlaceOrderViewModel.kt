/*
 * Turns a checkout into server-side orders and reports the outcome to the screen through
 * observable events. placeOrder picks one of four request paths from the payment mode and the
 * country configuration. Those are createOrderWithBody, createInstallmentOrder, createWalletOrder
 * and createLegacyOrder, and createPaymentOrder is a separate entry point. Successful responses
 * flow into placeOrderResult or hostedCheckoutResult. The legacy and wallet paths first compare
 * the returned total with expectedTotal and raise priceChangedEvent on a mismatch. Failures are
 * parsed from the HTTP error body into a Failure on orderErrorEvent. submitOrder,
 * trackSponsorOrder and getOrderConfirmationMessage serve the steps after an order exists.
 */
package app.cart3

import app.analytics.tracker.AnalyticsTracker
import app.analytics4.AreaLocationSource
import android.app.Application
import android.content.Context
import checkout.api.CreateOrderApi
import checkout.api.PlaceOrderApi
import com.jalladex.carrefouruae.R
import com.jalladex.carrefouruae.api.model.paymentMode.CreateOrUpdateOrderRequestBody
import com.jalladex.carrefouruae.api.model.placeorder.PlaceOrderData
import com.jalladex.carrefouruae.api.model.placeorder.createorder.CreateHostedCheckoutOrderResponse
import com.jalladex.carrefouruae.api.model.placeorder.createorder.CreateOrderResponse
import com.jalladex.carrefouruae.api.model.placeorder.submitorder.SubmitOrderRequestBody
import com.jalladex.carrefouruae.data.model.error.CreateOrderError
import com.jalladex.carrefouruae.feature.sponsorListing.api.CitrusOrderFormat
import com.jalladex.carrefouruae.feature.sponsorListing.api.Order
import com.jalladex.carrefouruae.feature.sponsorListing.api.OrderItem
import com.jalladex.carrefouruae.feature.sponsorListing.api.SponsorListingService
import com.jalladex.persistence.data.checkout.order.CheckoutEntry
import com.cysanex.base.model.data.DataState
import com.cysanex.base.model.data.DataWrapper
import com.cysanex.base.utils.AndroidUtils
import com.cysanex.base.utils.BaseSharedPreferences
import com.cysanex.base.utils.DataSourceProvider
import com.cysanex.base.utils.DateUtils
import com.cysanex.base.utils.ProductPriceHelper
import com.cysanex.base.viewmodel.DataViewModel
import com.cysanex.base.viewmodel.SingleLiveEvent2
import com.google.gson.Gson
import app.constants2.RequestKeys
import app.country.CountryConfigManager
import io.reactivex.rxjava3.core.Observable
import app.impression.getContextString
import app.logging.Logger2
import app.payment.model.PaymentMode
import app.payment.option.ApiVersion
import retrofit2.HttpException
import java.util.Locale

/**
 * Owns the order-placement state for the checkout screen. Callers observe the SingleLiveEvent2
 * getters and must call setExpectedTotal before any path that reaches handlePlaceOrderSuccess.
 */
class PlaceOrderViewModel(
    application: Application,
    schedulerProvider: DataSourceProvider,
    private var createOrderServices: CreateOrderApi,
    private var orderServices: PlaceOrderApi,
    private val sharedPreferences: BaseSharedPreferences,
    private val areaLocationRepositoryCallback: AreaLocationSource,
    private val sponsorListingService: SponsorListingService
) : DataViewModel(application, schedulerProvider) {
    /**
     * Fed only by createWalletOrder, including its loading state. The other order paths report
     * through placeOrderResult instead.
     */
    private val hostedCheckoutResult =
        SingleLiveEvent2<DataWrapper<CreateHostedCheckoutOrderResponse>>()
    /**
     * Receives loading, success and error wrappers from the legacy, body, installment and payment
     * paths. It also gets the loading state of submitOrder, and successes that pass the price
     * check in handlePlaceOrderSuccess.
     */
    private val placeOrderResult = SingleLiveEvent2<DataWrapper<PlaceOrderData>>()
    /**
     * Shared by every order request's error branch via handleOrderError. It always ends up holding
     * some Failure, falling back to UnknownFailure when nothing can be parsed.
     */
    private var orderErrorEvent = SingleLiveEvent2<Failure>()
    /**
     * Set to true instead of publishing a success whenever the server total differs from
     * expectedTotal.
     */
    private val priceChangedEvent = SingleLiveEvent2<Boolean>()
    /**
     * Stays 0.0 until setExpectedTotal is called. Left unset, any order whose total is nonzero or
     * missing is reported as a price change.
     */
    private var expectedTotal = 0.0

    /**
     * Sent as the channel argument of the order calls, and as the "fields" value in the
     * installment query map.
     */
    private val defaultChannel = "DEFAULT"
    private val creditCardMode = "creditcard"
    private val debitCardMode = "debitcard"
    private val notSavedCard = "false"
    private val appIdValue = RequestKeys.androidPlatform
    /**
     * Sent as the app version by the request methods here that build their own calls. placeOrder
     * passes it explicitly into createWalletOrder.
     */
    private val appVersionValue = "429"
    /**
     * Built on first use by getGson, so error parsing creates only one Gson per view model.
     */
    private val gsonLazy: Gson by lazy { Gson() }

    fun placeOrder(
        firebaseInstanceID: String,
        deviceId: String,
        deviceIp: String,
        storeId: String,
        cartId: String,
        areaCode: String,
        language: String,
        paymentMode: PaymentMode,
        postalCode: Boolean,
        couponCode: String?,
        walletAccountEmailId: String,
        walletAccountNumber: String,
        walletPaymentType: String?,
        isSubscribeToCheckoutEnabled: Boolean,
        tenure: String?,
        paymentArchitecture: ApiVersion
    ) {
        // Branch order matters, because the first match wins. A subscription checkout goes to
        // createOrderWithBody even when the mode is also Valu, debit card or a wallet.
        when {
            paymentMode.isCOD || paymentMode.isCardOnDelivery
                    || paymentMode.isCashback
                    || isSubscribeToCheckoutEnabled
                    || paymentMode.isTabby -> {
                // Only in the subscription case does the server mode depend on the API version.
                // For example, isSubscribeToCheckoutEnabled with ApiVersionV1 sends "cashback",
                // and V2 or V3 send "secondary". Otherwise the mode's own string is sent.
                val paymentMethodMode =
                    if (isSubscribeToCheckoutEnabled) {
                        when (paymentArchitecture) {
                            ApiVersion.ApiVersionV3, ApiVersion.ApiVersionV2 -> "secondary"
                            ApiVersion.ApiVersionV1 -> "cashback"
                        }
                    } else {
                        paymentMode.paymentMode
                    }
                createOrderWithBody(
                    firebaseInstanceID,
                    deviceId,
                    deviceIp,
                    storeId,
                    language,
                    cartId,
                    areaCode,
                    CreateOrUpdateOrderRequestBody(paymentMethodMode),
                    couponCode
                )
            }
            // Valu goes through the installment path, carrying the tenure and the country's
            // checkout flag as the saved-card argument.
            paymentMode.isValu -> {
                createInstallmentOrder(
                    firebaseInstanceID, deviceId, deviceIp, storeId, language, cartId, areaCode,
                    CreateOrUpdateOrderRequestBody(paymentMode.paymentMode), couponCode, tenure,
                    postalCode, CountryConfigManager.isCheckoutDotComSupported()
                )

            }

            paymentMode.isDebitCard -> {
                // A debit card places an order only when the configured debit type contains
                // "debitCardHosted". When the type is null or lacks that marker, this branch sends
                // no request and emits no event.
                CountryConfigManager.getDebitCardPaymentType()?.let {
                    if (it.contains("debitCardHosted")) {
                        createWalletOrder(
                            firebaseInstanceID,
                            deviceId,
                            deviceIp,
                            storeId,
                            cartId,
                            areaCode,
                            language,
                            appIdValue,
                            appVersionValue,
                            debitCardMode,
                            notSavedCard,
                            couponCode
                        )
                    }
                }
            }

            // Only the "easyPaisa" and "mpesa" wallet types take this branch, and they add the
            // wallet email and account number. Any other wallet falls through to the card handling
            // below.
            PaymentMode.isPaymentWallet(paymentMode.paymentMode) && (CountryConfigManager.getWalletPaymentType() == "easyPaisa"
                    || CountryConfigManager.getWalletPaymentType() == "mpesa") -> {
                createWalletOrder(
                    firebaseInstanceID,
                    deviceId,
                    deviceIp,
                    storeId,
                    cartId,
                    areaCode,
                    language,
                    appIdValue,
                    appVersionValue,
                    paymentMode.paymentMode,
                    notSavedCard,
                    couponCode,
                    walletAccountEmailId,
                    walletAccountNumber
                )
            }

            else -> {
                // Card handling chooses among three cases. Checkout-dot-com countries use the
                // legacy call with the saved-card flag true. A "cybersourceHosted" credit type
                // uses the hosted wallet call in credit-card mode. All remaining countries use the
                // legacy call with the flag false.
                if (CountryConfigManager.isCheckoutDotComSupported()) {
                    createLegacyOrder(
                        firebaseInstanceID, deviceId, deviceIp, storeId, language, cartId, areaCode,
                        postalCode, couponCode, true, walletPaymentType
                    )
                } else if (CountryConfigManager.getCreditCardPaymentType().equals("cybersourceHosted")) {
                    createWalletOrder(
                        firebaseInstanceID,
                        deviceId,
                        deviceIp,
                        storeId,
                        cartId,
                        areaCode,
                        language,
                        appIdValue,
                        appVersionValue,
                        creditCardMode,
                        notSavedCard,
                        couponCode
                    )
                } else {
                    createLegacyOrder(
                        firebaseInstanceID, deviceId, deviceIp, storeId, language, cartId, areaCode,
                        postalCode, couponCode, false, walletPaymentType
                    )
                }
            }
        }
    }

    /**
     * Sends the saved-card order request. A successful response is checked against expectedTotal
     * in handlePlaceOrderSuccess rather than published directly.
     */
    fun createLegacyOrder(
        firebaseInstanceID: String,
        deviceId: String,
        deviceIp: String,
        storeId: String,
        language: String,
        cartId: String,
        areaCode: String,
        postalCode: Boolean,
        couponCode: String?,
        isCheckoutDotNetSavedCard: Boolean,
        walletPaymentType: String?,
    ) {
        // Location parameters are rebuilt on every call from the area code and the latitude and
        // longitude currently held in shared preferences.
        val buildLocationParams = with(sharedPreferences) {
            AndroidUtils.buildLocationParams(getApplication(), areaCode, latitude, longitude, true)
        }
        execute(
            true, orderServices.createOrUpdateOrderSavedCard(
                storeId, language, cartId, buildLocationParams, firebaseInstanceID, deviceId, deviceIp,
                defaultChannel, appIdValue, appVersionValue, postalCode, isCheckoutDotNetSavedCard, couponCode,
                walletPaymentType
            )
        ) { response ->
            response.switchState(success = {
                if (it.data != null) {
                    // Either emits success on placeOrderResult or raises priceChangedEvent,
                    // depending on whether the server total matches expectedTotal.
                    handlePlaceOrderSuccess(it.data)
                } else {
                    Logger2.error("Create Order failed with status code $response")
                    // A success response that has no body is still treated as a failed order.
                    placeOrderResult.value = DataWrapper(DataState(DataState.State.ERROR), null)
                }
            },
                error = {
                    Logger2.error("Create Order failed ")
                    handleOrderError(
                        it,
                        orderErrorEvent
                    )
                },
                loading = {
                    placeOrderResult.value = it.loading()
                })
        }
    }

    /**
     * Sends the order with an explicit payment-method body. Unlike the legacy and wallet paths,
     * its success is published without checking the total against expectedTotal.
     */
    fun createOrderWithBody(
        firebaseInstanceID: String,
        deviceId: String,
        deviceIp: String,
        storeId: String,
        language: String,
        cartId: String,
        areaCode: String,
        createOrUpdateOrderRequestBody: CreateOrUpdateOrderRequestBody,
        couponCode: String?
    ) {
        val buildLocationParams = with(sharedPreferences) {
            AndroidUtils.buildLocationParams(getApplication(), areaCode, latitude, longitude, true)
        }
        execute(
            true, orderServices.createOrUpdateOrder(
                storeId, language, cartId, buildLocationParams, firebaseInstanceID, deviceId, deviceIp,
                defaultChannel, appIdValue, appVersionValue, couponCode, createOrUpdateOrderRequestBody,
            )
        ) { response ->
            response.switchState(
                success = {
                    if (it.data != null) {
                        // The success is published with no comparison against expectedTotal, so
                        // priceChangedEvent never fires from this path.
                        placeOrderResult.value = DataWrapper(DataState(DataState.State.SUCCESS), it.data)
                        Logger2.error("Create Order success $response")
                    } else {
                        Logger2.error("Create Order failed with status code $response")
                        placeOrderResult.value = DataWrapper(DataState(DataState.State.ERROR), null)
                    }
                },
                error = {
                    Logger2.error("Create Order failed ")
                    handleOrderError(
                        it,
                        orderErrorEvent
                    )
                },
                loading = { placeOrderResult.value = it.loading() })
        }
    }

    /**
     * Public entry point that lets createPaymentBody decide between the body-carrying and
     * query-only order calls. It then reports results the same way as createOrderWithBody, with no
     * price check.
     */
    fun createPaymentOrder(
        firebaseInstanceID: String,
        deviceId: String,
        deviceIp: String,
        storeId: String,
        cartId: String,
        areaCode: String,
        language: String,
        paymentMode: PaymentMode,
        postalCode: Boolean,
        couponCode: String?,
        walletPaymentTypeParam: String?,
        isSubscribeToCheckoutEnabled: Boolean,
        tenure: String?,
        isMaskable: Boolean
    ) {

        // The request Observable is built eagerly here, so the payment body and location
        // parameters reflect the state at call time.
        execute(
            true, buildPaymentOrderRequest(
                firebaseInstanceID,
                deviceId,
                deviceIp,
                storeId,
                cartId,
                areaCode,
                language,
                paymentMode,
                postalCode,
                couponCode,
                walletPaymentTypeParam,
                isSubscribeToCheckoutEnabled,
                tenure,
                isMaskable
            )
        ) { response ->
            response.switchState(
                success = {
                    if (it.data != null) {
                        placeOrderResult.value = DataWrapper(DataState(DataState.State.SUCCESS), it.data)
                        Logger2.error("Create Order success $response")
                    } else {
                        Logger2.error("Create Order failed with status code $response")
                        placeOrderResult.value = DataWrapper(DataState(DataState.State.ERROR), null)
                    }
                },
                error = {
                    Logger2.error("Create Order failed ")
                    handleOrderError(
                        it,
                        orderErrorEvent
                    )
                },
                loading = { placeOrderResult.value = it.loading() })
        }

    }

    /**
     * Returns one of two order calls. Both pass the store-close and checkout-dot-com country
     * flags, and they differ only in whether a request body is attached.
     */
    private fun buildPaymentOrderRequest(
        clientId: String,
        deviceId: String,
        deviceIp: String,
        storeId: String,
        cartId: String,
        areaCode: String,
        language: String,
        paymentMode: PaymentMode,
        postalCode: Boolean,
        couponCode: String?,
        walletPaymentTypeParam: String?,
        isSubscribeToCheckoutEnabled: Boolean,
        tenure: String?,
        isMaskable: Boolean
    ): Observable<PlaceOrderData> {
        // A null body means the payment mode is one that the server takes purely from query
        // parameters.
        val createOrderRequestBody =
            createPaymentBody(paymentMode, isSubscribeToCheckoutEnabled)
        val buildLocationParams = with(sharedPreferences) {
            AndroidUtils.buildLocationParams(getApplication(), areaCode, latitude, longitude, true)
        }
        return if (createOrderRequestBody != null) {
            //to create or update order with params
            orderServices.createOrUpdateOrderWithCard(
                storeId, language, buildLocationParams, cartId,
                clientId, deviceId, deviceIp, defaultChannel, appIdValue, appVersionValue,
                CountryConfigManager.isStoreCloseServicesEnabled(), createOrderRequestBody,
                CountryConfigManager.isCheckoutDotComSupported(), postalCode, walletPaymentTypeParam,
                tenure, isMaskable, couponCode
            )
        } else {
            //to place order without a request body
            orderServices.createOrUpdateOrderByQuery(
                storeId, language, buildLocationParams, cartId,
                clientId, deviceId, deviceIp, defaultChannel, appIdValue, appVersionValue,
                CountryConfigManager.isStoreCloseServicesEnabled(), CountryConfigManager.isCheckoutDotComSupported(),
                postalCode, walletPaymentTypeParam, tenure, isMaskable, couponCode
            )
        }
    }

    /**
     * Sends a hosted-checkout order used for hosted cards and the easyPaisa and mpesa wallets.
     * Both wallet fields default to empty strings, so the card callers can omit them.
     */
    fun createWalletOrder(
        firebaseInstanceID: String,
        deviceId: String,
        deviceIp: String,
        storeId: String,
        cartId: String,
        areaCode: String,
        language: String,
        appId: String,
        appVersion: String,
        paymentModeSelected: String,
        isSavedCard: String,
        appliedCouponCode: String?,
        walletAccountEmailId: String = "",
        walletAccountNumber: String = ""
    ) {
        val buildLocationParams = with(sharedPreferences) {
            // Location params come from the area location source here. The other order calls use
            // AndroidUtils.buildLocationParams.
            areaLocationRepositoryCallback.getAreaLocationParams(getApplication(), areaCode, latitude, longitude, true)
        }
        // Uses createOrderServices, whereas every other order call in this class goes through
        // orderServices.
        execute(
            true, createOrderServices.createOrder(
                storeId, language, cartId, buildLocationParams,
                firebaseInstanceID, deviceId, deviceIp, appId, appVersion, appliedCouponCode,
                paymentModeSelected, isSavedCard, walletAccountEmailId, walletAccountNumber
            )
        ) {
            // Any success is first published whole on hostedCheckoutResult. If the response also
            // carries placeOrderData, that data goes through the price check as well, so a success
            // can emit on both hostedCheckoutResult and placeOrderResult.
            it.switchState(success = {
                hostedCheckoutResult.value = DataWrapper(DataState(DataState.State.SUCCESS), it.data)
                it.data.placeOrderData?.let {
                    handlePlaceOrderSuccess(it)
                }
            },
                error = {
                    Logger2.error("Create Order failed ")
                    handleOrderError(
                        it,
                        orderErrorEvent
                    )
                },
                loading = { hostedCheckoutResult.value = it.loading() })
        }
    }

    /**
     * Sends the Valu installment order. Query parameters go as a map containing tenure, together
     * with a separate area map and the payment-method body.
     */
    fun createInstallmentOrder(
        firebaseInstanceID: String,
        deviceId: String,
        deviceIp: String,
        storeId: String,
        language: String,
        cartId: String,
        areaCode: String,
        createOrUpdateOrderRequestBody: CreateOrUpdateOrderRequestBody,
        couponCode: String?,
        tenure: String?,
        postalCode: Boolean,
        isCheckoutDotNetSavedCard: Boolean
    ) {
        // A null tenure is sent as an empty string, so the "tenure" key is always present in the
        // map.
        val paramsMap = addTenure(
            buildCartParams(
                cartId, firebaseInstanceID, deviceId, deviceIp, defaultChannel,
                appIdValue, appVersionValue
            ), tenure ?: ""
        )
        val paramsAreaMap = with(sharedPreferences) {
            AndroidUtils.buildLocationParams(getApplication(), areaCode, latitude, longitude, true)
        }
        execute(
            true, orderServices.createOrUpdateOrderFromMaps(
                storeId, language, paramsAreaMap, paramsMap,
                postalCode, isCheckoutDotNetSavedCard, couponCode, createOrUpdateOrderRequestBody
            )
        ) { response ->
            response.switchState(
                success = {
                    if (it.data != null) {
                        placeOrderResult.value = DataWrapper(DataState(DataState.State.SUCCESS), it.data)
                        Logger2.error("Create Order success $response")
                    } else {
                        Logger2.error("Create Order failed with status code $response")
                        placeOrderResult.value = DataWrapper(DataState(DataState.State.ERROR), null)
                    }
                },
                error = {
                    Logger2.error("Create Order failed ")
                    handleOrderError(
                        it,
                        orderErrorEvent
                    )
                },
                loading = { placeOrderResult.value = it.loading() })
        }
    }

    /**
     * Submits an already created order. It only logs and records analytics, and publishes no
     * result for success or error.
     */
    fun submitOrder(
        firebaseInstanceID: String,
        deviceId: String,
        deviceIp: String,
        storeId: String,
        language: String,
        orderId: String,
        cartId: String,
        areaCode: String,
        submitOrderRequestBody: SubmitOrderRequestBody,
        orderConfirmationErrorPageName: String
    ) {

        val buildLocationParams = with(sharedPreferences) {
            AndroidUtils.buildLocationParams(getApplication(), areaCode, latitude, longitude, true)
        }

        // The first argument of execute here is false, while the order-creation calls pass true.
        execute(
            false, orderServices.submitOrder(
                storeId, language, orderId, cartId,
                buildLocationParams, firebaseInstanceID, deviceId, deviceIp, appIdValue, appVersionValue,
                submitOrderRequestBody
            )
        ) { response ->
            response.switchState(success = {
                if (it.data != null) {
                    // A successful submit is only logged, and no event is emitted.
                    Logger2.debug("Submit Order success $response")
                } else {
                    Logger2.error("Submit Order failed with status code $response")
                    // Error screens are tracked as "/order" followed directly by the given page
                    // name, with no separator added. Any slash has to come from the caller.
                    AnalyticsTracker.trackScreen(
                        getApplication(),
                        "/order$orderConfirmationErrorPageName"
                    )
                }
            },
                error = {
                    AnalyticsTracker.trackScreen(
                        getApplication(),
                        "/order$orderConfirmationErrorPageName"
                    )
                    Logger2.error("Submit Order failed ")
                },
                loading = {
                    placeOrderResult.value = it.loading()
                })
        }
    }

    /**
     * Builds the shared installment query map. Note that the device id key is spelled "deviceID",
     * while the IP key is "deviceIp".
     */
    private fun buildCartParams(
        cartId: String,
        clientId: String,
        deviceId: String,
        deviceIp: String,
        defaultChannel: String,
        appId: String,
        appVersion: String
    ): Map<String, String> {
        return mutableMapOf(
            "cartId" to cartId,
            "clientId" to clientId,
            "deviceIp" to deviceIp,
            "deviceID" to deviceId,
            "fields" to defaultChannel,
            "appId" to appId,
            "appVersion" to appVersion
        )

    }

    /**
     * Copies the map before adding the tenure, so the caller's map is never mutated. An existing
     * "tenure" key would be overwritten.
     */
    private fun addTenure(paramsMap: Map<String, String>, tenure: String): Map<String, String> {
        val resultMap = mutableMapOf<String, String>()
        resultMap.putAll(paramsMap)
        resultMap["tenure"] = tenure
        return resultMap
    }

    /**
     * Decides whether the payment call carries a body. COD, card on delivery, subscription, Tabby,
     * Valu and STC Pay get one, and every other mode gets null. Unlike placeOrder, a subscription
     * here always sends "secondary" whatever the API version.
     */
    private fun createPaymentBody(
        paymentMode: PaymentMode,
        isSubscribeToCheckoutEnabled: Boolean
    ) =
        when {
            paymentMode.isCOD || paymentMode.isCardOnDelivery ||
                    isSubscribeToCheckoutEnabled || paymentMode.isTabby
                    || paymentMode.isValu
                    || paymentMode.isStcPay
            -> {
                val paymentMethodMode =
                    if (isSubscribeToCheckoutEnabled) "secondary"
                    else paymentMode.paymentMode
                CreateOrUpdateOrderRequestBody(paymentMethodMode)
            }
            else -> {
                //no request body for the other payment modes
                null
            }
        }

    private fun getGson(): Gson {
        return gsonLazy
    }

    /**
     * Only the first error in the list is mapped, and its subject decides the Failure type. For
     * example, subject "102" becomes DeliveryFailure. A null list, an empty list, a null subject
     * or an unknown subject all give UnknownFailure.
     */
    private fun mapOrderErrorState(errors: List<CreateOrderError>?): Failure {
        var failure: Failure = Failure.UnknownFailure()
        errors?.firstOrNull()?.let { error ->
            error.subject?.let { subject ->
                failure = when (subject) {
                    "101_qcomm" -> Failure.QuickCommerceFailure(error.message)
                    "101_express" -> Failure.ExpressFailure(error.message)
                    "101",
                    "102" -> Failure.DeliveryFailure(error.message)
                    "107" -> Failure.OrderFailure(error.message)
                    "PMV-101",
                    "PMV-102" -> Failure.PaymentValidationFailure(error.message)
                    "PMV-103" -> Failure.PaymentFailure(error.message)
                    "101_cnc" -> Failure.ClickAndCollectFailure(error.message)
                    "101_standard" -> Failure.StandardFailure(error.message)
                    else -> Failure.UnknownFailure()
                }
            }
        }
        // The server message is carried through for every known subject. UnknownFailure is created
        // without it.
        return failure
    }

    fun getPlaceOrderResult(): SingleLiveEvent2<DataWrapper<PlaceOrderData>> = placeOrderResult
    fun getOrderErrorState(): SingleLiveEvent2<Failure> = orderErrorEvent
    fun getHostedCheckoutResult(): SingleLiveEvent2<DataWrapper<CreateHostedCheckoutOrderResponse>> =
        hostedCheckoutResult

    fun getPriceChangedState(): SingleLiveEvent2<Boolean> = priceChangedEvent

    /**
     * method to get the order confirmation screen title and description
     * when cart contained donation, the title and description are change
     */
    fun getOrderConfirmationMessage(
        context: Context, entries: List<CheckoutEntry>?,
        donationProductIds: List<String>?
    ): Pair<String, String> {
        // Counts how many cart entries match a donation product id. Each matching entry counts
        // once, even if several entries hold the same product.
        var donationFound = 0
        if (entries != null && donationProductIds != null) {
            for (entry in entries) {
                val id = donationProductIds.firstOrNull { it == entry.product?.productId }
                // An empty product id in the donation list is ignored, because only a non-empty
                // match counts.
                if (!id.isNullOrEmpty()) {
                    donationFound++
                }
            }
            val cartEntriesCount = entries.size
            // For example, 3 entries with 2 donations gives the mixed header, 2 entries that are
            // both donations gives the donation-only texts, and 0 donations gives the default
            // texts. An empty entries list also yields the default.
            return if (donationFound > 0 && cartEntriesCount - donationFound > 0) {
                Pair(
                    context.getContextString(R.string.order_confirmation_mixed_donation_header),
                    context.getString(R.string.order_confirmation_mixed_donation_msg)
                )
            } else if (donationFound > 0) {
                Pair(
                    context.getContextString(R.string.order_confirmation_only_donation_header),
                    context.getString(R.string.order_confirmation_only_donation_msg)
                )
            } else {
                Pair(
                    context.getContextString(R.string.order_submitted),
                    context.getContextString(R.string.preparing_your_order)
                )
            }
        }
        // Reached only when entries or the donation id list is null.
        return Pair(
            context.getContextString(R.string.order_submitted),
            context.getContextString(R.string.preparing_your_order)
        )
    }

    /**
     * Decodes the HTTP error body as a CreateOrderResponse and posts the mapped Failure to the
     * given event. If the throwable is not an HttpException, or the body is missing or cannot be
     * parsed, the exception handling or the null fallbacks post UnknownFailure instead.
     */
    fun handleOrderError(
        error: DataWrapper<*>,
        event: SingleLiveEvent2<Failure>
    ) = try {
        (error.errorEntity.throwable as HttpException).response()?.errorBody()?.string()
            ?.let {
                getGson().fromJson(
                    it,
                    CreateOrderResponse::class.java
                )?.let { errorResponse ->
                    event.value = mapOrderErrorState(errorResponse.errors)
                } ?: run { event.value = Failure.UnknownFailure() }
            } ?: run { event.value = Failure.UnknownFailure() }
    } catch (e: Exception) {
        event.value = Failure.UnknownFailure()
    }

    /**
     * Gate shared by the legacy and wallet paths. The order is published only when its total
     * exactly equals expectedTotal. A null total, or any difference, raises priceChangedEvent, and
     * placeOrderResult gets no success for that response.
     */
    fun handlePlaceOrderSuccess(placeOrderData: PlaceOrderData) {
        // Uses exact Double equality. For example, with expectedTotal 45.5 a server total of 45.5
        // succeeds, while 45.51 or a missing total counts as a price change.
        if (placeOrderData.totalPrice?.mValue != expectedTotal) {
            priceChangedEvent.value = true
        } else {
            placeOrderResult.value = DataWrapper(DataState(DataState.State.SUCCESS), placeOrderData)
            Logger2.error("Create Order success $placeOrderData")
        }
    }

    /**
     * Converts the placed order into the sponsor listing order format and sends it. Date
     * formatting and sending are wrapped so that a failure there is only logged and never reaches
     * the order flow.
     */
    fun trackSponsorOrder(context: Context, orderData: PlaceOrderData) {
        val orderItemList = mutableListOf<OrderItem>()
        orderData.orderEntryList?.forEach { entry ->
            val basePrice = entry.basePrice?.mValue?.let {
                // Each price is converted through ProductPriceHelper before formatting, and a
                // missing price stays null.
                ProductPriceHelper.convertToLocalCurrency(it)
            }
            val totalPrice = entry.totalPrice?.mValue?.let {
                ProductPriceHelper.convertToLocalCurrency(it)
            }
            val sku = entry.product?.productIdForCartService.toString()
            // A missing quantity is reported as 0.
            val quantity = entry.quantity ?: 0
            // Formats with the English locale and two decimals, so a converted price of 12.5
            // becomes "12.50" whatever the device locale is.
            val basePriceWithCurrency = String.format(Locale.ENGLISH, "%.2f", basePrice)
            val totalPriceWithCurrency = String.format(Locale.ENGLISH, "%.2f", totalPrice)
            orderItemList.add(
                OrderItem(
                    sku, quantity,
                    basePriceWithCurrency, totalPriceWithCurrency
                )
            )
        }
        try {
            // Reformats the creation time from a pattern with milliseconds and a numeric zone to
            // one that ends in a literal Z. An input in another shape throws and lands in the
            // catch below.
            val formattedOrderCreated = DateUtils.convertDateFormat(
                orderData.orderCreated,
                "yyyy-MM-dd'T'HH:mm:ss.SSSZ",
                "yyyy-MM-dd'T'HH:mm:ss'Z'"
            )

            val orderList = listOf(
                Order(
                    id = orderData.orderNumber.toString(),
                    orderDate = formattedOrderCreated,
                    orderItems = orderItemList,
                    sessionId = sharedPreferences.richRelevanceSessionId
                )
            )
            val orderFormat = CitrusOrderFormat(orders = orderList)
            // The response is only logged, and the request object is logged instead of the reply.
            execute(false, sponsorListingService.sendSponsorEventsToCitrus(orderFormat)) {
                Logger2.debug("Response: $orderFormat")
            }
        } catch (e: Exception) {
            Logger2.error("ErrorCitrus Event failed")
        }
    }

    /**
     * Must be called with the total the user saw before any order path that goes through
     * handlePlaceOrderSuccess. Otherwise the default of 0.0 is used for the comparison.
     */
    fun setExpectedTotal(total: Double) {
        expectedTotal = total
    }

}
