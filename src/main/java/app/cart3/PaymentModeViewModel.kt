/*
 * Loads the payment modes for a cart, applies the mode the user picks and redeems a wallet
 * balance, and publishes each outcome through observable holders. fetchPaymentModes sends its
 * response through onPaymentModesResult into paymentModesResult, and uses the country's default
 * mode when the list is empty or the call fails. updatePaymentMode first records
 * actualPaymentMode, then uses shouldSkipPaymentUpdate to choose between an API call, whose result
 * goes to cartLiveData, and a plain paymentModeChange event. loadCart runs on its own and reports
 * into cartData.
 */
package app.cart3

import android.app.Application
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.MutableLiveData
import app.analytics.FirebaseEvents
import checkout.api.PaymentModeApi
import com.jalladex.carrefouruae.api.model.paymentMode.PaymentModeResponse
import com.jalladex.carrefouruae.api.model.paymentMode.SetPaymentModeBody
import com.jalladex.carrefouruae.app.CarrefourApplication
import com.jalladex.persistence.data.checkout.cart.CartData
import com.cysanex.base.model.data.DataState
import com.cysanex.base.model.data.DataWrapper
import com.cysanex.base.utils.AndroidUtils
import com.cysanex.base.utils.SchedulerProvider
import com.cysanex.base.viewmodel.DataViewModel
import com.cysanex.base.viewmodel.SingleLiveEvent2
import app.base.AppComponentHolder
import network.NetworkUtils
import app.country.CountryConfigManager
import analytics.AnalyticsTracker
import app.wallet.RedeemBalanceData

class PaymentModeViewModel(
    application: Application,
    schedulerProvider: SchedulerProvider,
    val api: PaymentModeApi
) : DataViewModel(application, schedulerProvider) {

    companion object

    /**
     * These Compose flags are set only by a successful response with a non-empty secondary list;
     * otherwise they keep their last value.
     */
    val voucherFlow = mutableStateOf(false)
    val loyaltyFlow = mutableStateOf(false)
    /**
     * Carries the mode list together with the walletEnabled flag the caller passed in, so
     * observers get both from one event.
     */
    val paymentModesResult = SingleLiveEvent2<DataWrapper<Pair<ArrayList<String>, Boolean>>>()
    /**
     * Result of setting a payment mode: LOADING, then either SUCCESS with the updated cart or
     * ERROR with no data.
     */
    val cartLiveData = MutableLiveData<DataWrapper<CartData>>()
    /**
     * Written only by loadCart, separately from cartLiveData.
     */
    val cartData = SingleLiveEvent2<DataWrapper<CartData>>()
    private val paymentModeSelection = SingleLiveEvent2<String>()
    /**
     * Emitted instead of a server call when updatePaymentMode decides no request is needed.
     */
    val paymentModeChange = SingleLiveEvent2<String>()
    /**
     * Set at the start of every updatePaymentMode. savePaymentMode reads it only when the mode is
     * creditcard, and throws UninitializedPropertyAccessException if no update has run yet.
     */
    lateinit var actualPaymentMode: String

    private var paymentModes = ArrayList<String>()
    private var secondaryPaymentModes = ArrayList<String>()

    private fun savePaymentMode(paymentMode: String) {
        // Keeps the saved-card choice: a creditcard value that arrives while the user picked
        // savedcreditcard is recorded as savedcreditcard. Both checks ignore case, and the second
        // runs only when the first matches.
        if (paymentMode.equals("creditcard", ignoreCase = true)
            && actualPaymentMode.equals("savedcreditcard", ignoreCase = true)
        ) {
            paymentModeSelection.value = "savedcreditcard"
        } else paymentModeSelection.value = paymentMode
    }

    /**
     * Used when the server gives no usable list. It replaces both lists and publishes a one-entry
     * list holding the country default, or ERROR with no data when no default is configured.
     */
    private fun publishStoredPaymentMode(walletEnabled: Boolean) {
        val action =
            CountryConfigManager.getDefaultPaymentMode()?.let { defaultPaymentMode ->
                paymentModes = ArrayList<String>()
                secondaryPaymentModes = ArrayList<String>()
                paymentModes.add(defaultPaymentMode)
                if (paymentModes.isNotEmpty()) {
                    paymentModesResult.value =
                        DataWrapper(
                            DataState(DataState.State.SUCCESS),
                            Pair(paymentModes, walletEnabled)
                        )
                }
            }

        if (action == null) {
            paymentModesResult.value = DataWrapper(DataState(DataState.State.ERROR), null)
        }
    }

    // Returns true when the new payment mode has to be sent to the server.
    private fun shouldSkipPaymentUpdate(
        newPaymentMode: String,
        existingPaymentMode: String?,
        walletEnabled: Boolean,
        isSelectedWallet: Boolean
    ): Boolean {
        // A wallet selection always goes to the server and skips the card bookkeeping below.
        if (isSelectedWallet) return true
        // Only moves between the two card modes set shouldUpdate, and they are compared
        // case-sensitively; any other change, or a null existing mode, leaves it false.
        val shouldUpdate =
            when {
                existingPaymentMode == null -> false
                newPaymentMode == "savedcreditcard" &&
                        existingPaymentMode == "creditcard" ->
                    true
                newPaymentMode == "creditcard" &&
                        existingPaymentMode == "savedcreditcard" -> true
                newPaymentMode == existingPaymentMode &&
                        newPaymentMode == "savedcreditcard" -> true
                newPaymentMode == existingPaymentMode &&
                        newPaymentMode == "creditcard" -> true
                else -> false
            }
        if (shouldUpdate) {
            savePaymentMode(newPaymentMode)
        }
        // Example: existing savedcreditcard, new creditcard and walletEnabled false give
        // shouldUpdate true, so this returns false and no request is sent. With walletEnabled true
        // it returns true and the request goes out. Any change that is not between card modes
        // returns true.
        return (!shouldUpdate || (walletEnabled && (newPaymentMode == "savedcreditcard" || newPaymentMode == "creditcard")))
    }

    /**
     * savedcreditcard is sent as creditcard; every other mode is sent unchanged.
     */
    private fun toPaymentModeRequest(paymentMode: String): String = if (paymentMode == "savedcreditcard") {
        "creditcard"
    } else {
        paymentMode
    }

    fun updatePaymentMode(
        newPaymentMode: String,
        storeId: String,
        languageCode: String,
        areaCode: String,
        latitude: String,
        longitude: String,
        existingPaymentMode: String?,
        cartId: String,
        tcNo: String?,
        walletEnabled: Boolean,
        isSelectedWallet: Boolean
    ) {
        // Must be set before shouldSkipPaymentUpdate, which can call savePaymentMode and read this
        // field.
        actualPaymentMode = newPaymentMode
        if (shouldSkipPaymentUpdate(
                newPaymentMode,
                existingPaymentMode,
                walletEnabled,
                isSelectedWallet
            )
        ) {
            execute(
                true,
                api.setPaymentMode(
                    storeId,
                    languageCode,
                    cartId,
                    AndroidUtils.buildLocationParams(
                        getApplication<Application>(),
                        areaCode,
                        latitude,
                        longitude,
                        true
                    ),
                    "OPTIMIZEDCART", tcNo.orEmpty(),
                    CountryConfigManager.isStoreCloseServicesEnabled(),
                    SetPaymentModeBody(toPaymentModeRequest(newPaymentMode))
                )
            ) { paymentMode -> onSetPaymentModeResult(paymentMode) }
        } else {
            // Reached only when a card mode is chosen against an existing card mode (the same one
            // again included) and both isSelectedWallet and walletEnabled are false.
            paymentModeChange.value = newPaymentMode
        }
    }

    /**
     * Passes the API result, by its state, to the loading, success or error handler below.
     */
    private fun onSetPaymentModeResult(response: DataWrapper<CartData>) =
        response.switchState(
            { onSetPaymentModeLoading(it) },
            { onSetPaymentModeSuccess(it) },
            { onSetPaymentModeError(it) }
        )

    private fun onSetPaymentModeLoading(loading: DataWrapper<CartData>) {
        cartLiveData.value = DataWrapper(DataState(DataState.State.LOADING), null)
    }

    private fun onSetPaymentModeSuccess(success: DataWrapper<CartData>) {
        // A present paymentMode is recorded and logged; a missing one is logged with an empty
        // mode. In both cases the store id becomes an empty string when no country is selected.
        success.data?.let { cartData ->
            cartData.paymentMode?.let { paymentMode ->
                savePaymentMode(paymentMode)
                AnalyticsTracker.getInstance(CarrefourApplication.get())
                    .logEvent(
                        FirebaseEvents.checkoutPaymentSelectedEvent(
                            paymentMode,
                            CountryConfigManager.loadSelectedCountry(
                                CarrefourApplication.get()
                            )?.storeId ?: "",
                            "/checkout/payment",
                        )
                    )
            } ?: AnalyticsTracker.getInstance(CarrefourApplication.get())
                .logEvent(
                    FirebaseEvents.checkoutPaymentSelectedEvent(
                        "",
                        CountryConfigManager.loadSelectedCountry(
                            CarrefourApplication.get()
                        )?.storeId ?: "",
                        "/checkout/payment",
                    )
                )
            cartLiveData.value = DataWrapper(DataState(DataState.State.SUCCESS), success.data)
        } ?: run {
            // A success without a cart body is published as ERROR.
            cartLiveData.value = DataWrapper(DataState(DataState.State.ERROR), null)
        }
    }

    private fun onSetPaymentModeError(error: DataWrapper<CartData>) {
        cartLiveData.value = DataWrapper(DataState(DataState.State.ERROR), null)
    }

    fun loadCart(
        storeId: String,
        languageCode: String,
        areaCode: String,
        latitude: String,
        longitude: String,
        cartId: String,
        balance: String
    ) {
        // When offline, no request is made and cartData gets ERROR at once, with no LOADING step
        // first.
        if (NetworkUtils.isNetworkAvailable(AppComponentHolder.getContext())) {
            launchNetworkJob({
                // LOADING is posted inside the job, before the wallet request is sent.
                notifyLiveDataValue(cartData, DataWrapper<CartData>().loading())
                // Sends the balance, wrapped in RedeemBalanceData, with the store, cart and
                // location parameters.
                api.setWalletPaymentMode(
                    storeId,
                    languageCode,
                    cartId,
                    CountryConfigManager.isStoreCloseServicesEnabled(), AndroidUtils.buildLocationParams(
                        getApplication<Application>(),
                        areaCode,
                        latitude,
                        longitude,
                        true
                    ),
                    RedeemBalanceData(balance)
                )
            }) { resource ->
                resource.data?.let {
                    notifyLiveDataValue(
                        cartData,
                        DataWrapper(DataState(DataState.State.SUCCESS), it)
                    )
                } ?: run {
                    // A response without data counts as failure, and its errorJson is passed on
                    // with ERROR.
                    notifyLiveDataValue(
                        cartData,
                        DataWrapper<CartData>(DataState(DataState.State.ERROR), null, resource.errorJson)
                    )
                }
            }
        } else {
            notifyLiveDataValue(
                cartData,
                DataWrapper<CartData>(DataState(DataState.State.ERROR))
            )
        }
    }

    fun fetchPaymentModes(
        storeId: String,
        languageCode: String,
        areaCode: String,
        latitude: String,
        longitude: String,
        cartId: String,
        walletEnabled: Boolean
    ) {
        // walletEnabled is not sent to the server; the callback captures it and returns it to
        // observers with the list.
        execute(
            true,
            api.getPaymentModes(
                storeId,
                languageCode, cartId, CountryConfigManager.isStoreCloseServicesEnabled(),
                AndroidUtils.buildLocationParams(
                    getApplication<Application>(),
                    areaCode,
                    latitude,
                    longitude,
                    true
                )
            )
        ) { paymentModes -> onPaymentModesResult(walletEnabled, paymentModes) }
    }

    private fun onPaymentModesResult(
        walletEnabled: Boolean,
        response: DataWrapper<PaymentModeResponse?>
    ) = response.switchState(
        { onPaymentModesLoading(it) },
        { onPaymentModesSuccess(walletEnabled, it) },
        { onPaymentModesFailure(walletEnabled, it) }
    )

    private fun onPaymentModesLoading(success: DataWrapper<PaymentModeResponse?>) {
        paymentModesResult.value = DataWrapper(DataState(DataState.State.LOADING), null)
    }

    private fun onPaymentModesSuccess(
        walletEnabled: Boolean,
        success: DataWrapper<PaymentModeResponse?>
    ) {
        // action is null only when the body or its paymentModes is null; an empty list takes the
        // fallback inside the let.
        val action = success.data?.paymentModes?.let { data ->
            if (data.isNotEmpty()) {
                paymentModes = data
                paymentModesResult.value = DataWrapper(DataState(DataState.State.SUCCESS), Pair(paymentModes, walletEnabled))

                success.data?.secondary?.let { secondary ->
                    if (secondary.isNotEmpty()) {
                        secondaryPaymentModes = secondary
                        // Example: a secondary list of [voucher, cashback] sets both loyaltyFlow
                        // and voucherFlow to true.
                        loyaltyFlow.value = secondary.find {
                            it == "loyalty" || it == "cashback"
                        } != null
                        voucherFlow.value = secondary.contains("voucher")
                    }
                }
                // Without this, the branch would yield the possibly-null secondary let, and the
                // null check below could also run the fallback after a success.
                Unit
            } else {
                publishStoredPaymentMode(walletEnabled)
            }
        }

        if (action == null) {
            publishStoredPaymentMode(walletEnabled)
        }
    }

    private fun onPaymentModesFailure(
        walletEnabled: Boolean,
        failure: DataWrapper<PaymentModeResponse?>
    ) {
        // When a country default exists, a failed request reaches observers as SUCCESS with that
        // single mode, not as ERROR.
        publishStoredPaymentMode(walletEnabled)
    }
}
