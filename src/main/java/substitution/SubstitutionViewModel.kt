/*
 * Loads a substitution order by token, keeps its products and identifiers, and sends the
 * customer's chosen replacements back to the API. Each step is reported to analytics and to the UI
 * through one-shot events. loadSubstitution and submitSubstitution pass their observables to the
 * inherited execute, and the results go through switchState into separate loading, success and
 * error handlers. A successful details load fills items, consignmentCode and orderNumber, which
 * the submit path and every tracking call later read, so the details must load before submitting.
 * API error codes and the terminated flag decide between showing an error message, the
 * substitute-unavailable event and the missed chance screen.
 */
package substitution

import android.app.Application
import app.country.CountryConfigManager
import app.logging.Logger2
import network.NetworkUtils
import app.substitute.viewmodel.SubstituteViewModel
import app.substitution.SubstitutionTracker
import app.substitution.data.PickingOrder
import app.substitution.data.PickingOrderResponse
import app.substitution.data.SimpleApiResponse
import app.substitution.data.SubstitutedProduct
import app.substitution.data.SubstitutedProductList
import app.substitution.data.SubstitutionItem2
import com.cysanex.base.model.data.DataWrapper
import com.cysanex.base.utils.BaseSharedPreferences
import com.cysanex.base.utils.RxErrorHandler
import com.cysanex.base.utils.SchedulerProvider
import com.cysanex.base.viewmodel.SingleLiveEvent2
import scng.substitute.SubstituteProduct

/**
 * The ViewModel handling the substitution details and their submission.
 */
open class SubstitutionViewModel(
    application: Application,
    schedulerProvider: SchedulerProvider,
    private val api: SubstitutionApi,
    private val analytics: SubstitutionTracker,
    private val baseSharedPreferences: BaseSharedPreferences
) : SubstituteViewModel(application, schedulerProvider, baseSharedPreferences) {

    /**
     * Set to true by submitSubstitutions and never reset. While it is false, a failed submission
     * whose first error is not MISSED_CHANCE_CODE only posts its message. Once it is true, every
     * failed submission goes to the missed chance screen.
     */
    private var terminated: Boolean = false

    // <editor-fold desc="Data Members">
    var token: String = ""

    /**
     * Filled from the loaded order. submitSubstitution throws while it is still empty, so it acts
     * as the marker that the details loaded successfully.
     */
    private var consignmentCode: String = ""

    /**
     * Filled from the order's orderCode and read only by the analytics calls.
     */
    private var orderNumber: String = ""

    /**
     * The given time to be reached to decide whether it's a missed chance or not
     */
    val countdownSeconds =
        CountryConfigManager.getSubstitutionTimeLimit() ?: defaultCountdownSeconds
    // </editor-fold desc="Data Members">

    // <editor-fold desc="Live Data">

    /**
     * Called when a partial submission succeeds
     */
    val acceptedEvent = SingleLiveEvent2<Boolean>()

    /**
     * Called when the substitution details is requested and set successfully
     */
    val substitutionDetails = SingleLiveEvent2<PickingOrder>()

    /**
     * Holds the loading state of the requests
     */
    val loadingLiveData = SingleLiveEvent2<Boolean>()

    /**
     * Called when the substitution details couldn't be set
     */
    val detailsErrorEvent = SingleLiveEvent2<Boolean>()

    /**
     * Called when moving to the missed chance screen
     */
    val missedChanceEvent = SingleLiveEvent2<Boolean>()

    /**
     * Called when the substitution details request fails with the substitute error code
     */
    val substituteUnavailableEvent = SingleLiveEvent2<Boolean>()

    /**
     * Holds the first error message of a failed submission
     */
    val missedChanceMessage = SingleLiveEvent2<String>()

    /**
     * Posted when a submission result carries no data at all.
     */
    val emptyResponseEvent = SingleLiveEvent2<Boolean>()
    /**
     * Posted for both timeouts and unknown-host failures of a submission. Failures of the details
     * request only log and post detailsErrorEvent.
     */
    val networkErrorEvent = SingleLiveEvent2<Boolean>()
    val unknownErrorEvent = SingleLiveEvent2<Boolean>()
    /**
     * Posted both by submitSubstitution's own connectivity check and by the submit error dispatch.
     */
    val noNetworkEvent = SingleLiveEvent2<Boolean>()
    /**
     * Posted true once the token and consignment checks pass, before connectivity is checked.
     */
    val submitLoadingEvent = SingleLiveEvent2<Boolean>()
    val substitutionLoadedEvent = SingleLiveEvent2<Boolean>()
    /**
     * Posted only when the first product has no substitute options. Later products without options
     * post nothing.
     */
    val noSubstituteEvent = SingleLiveEvent2<Boolean>()

    // </editor-fold>

    // <editor-fold desc="Submit">

    /**
     * Handles the response of submitting the substitutions
     */
    private fun handleSubmitResponse(isPartialSubmission: Boolean, it: DataWrapper<SimpleApiResponse>) {
        // A null payload falls through to emptyResponseEvent. In every case the loading flag is
        // cleared at the end.
        it.data?.let { data ->
            if (data.success) {
                // Completion and confirmation-page tracking run for both partial and full
                // submissions.
                analytics.apply {
                    trackCompleteSubstitution(
                        orderNumber,
                        consignmentCode,
                        confirmationPath,
                        baseSharedPreferences.tryToGetStoreID(),
                        baseSharedPreferences.getCurrentLanguage(),
                        baseSharedPreferences.getCurrencyCode()
                    )
                    openConfirmationPage(baseSharedPreferences.isPushNotification())
                }
                // A partial submission posts acceptedEvent and tracks the partial confirmation
                // page. A full one posts the inherited canReplaceData instead.
                if (isPartialSubmission) {
                    acceptedEvent.postValue(true)
                    analytics.openPartialConfirmationPage(baseSharedPreferences.isPushNotification())
                } else canReplaceData.postValue(true)
            } else {
                // Only the first error is inspected, and it is logged when present.
                val errorItem = data.errors?.firstOrNull()
                errorItem?.let { Logger2.error(it.errorMessage) }
                // Example: not terminated with a different code shows the message. Terminated, or
                // a code equal to MISSED_CHANCE_CODE, moves to missed chance. With no errors the
                // code is null, so before termination a null message is posted.
                if(!terminated && errorItem?.errorCode != MISSED_CHANCE_CODE){
                    missedChanceMessage.postValue(data.errors?.firstOrNull()?.errorMessage)
                } else {
                    Logger2.info("moveToMissedChanceScreen counter terminate")
                    moveToMissedChanceScreen()
                }
            }
        } ?: emptyResponseEvent.postValue(true)
        loadingLiveData.postValue(false)
    }

    /**
     * Handles the error response (other than successful ones & loading state) of submitting
     * the substitutions
     */
    private fun handleSubmitError(it: DataWrapper<SimpleApiResponse>) {
        // dispatchErrorState calls one of the four callbacks according to the error state. Each
        // callback receives an Int that these handlers ignore.
        RxErrorHandler.dispatchErrorState(it.errorEntity.errorState,
            ::onNoNetworkError, ::onNetworkTimeout, ::onUnknownHostError, ::onUnknownError)
        loadingLiveData.postValue(false)
    }

    private fun onNoNetworkError(unused: Int) {
        Logger2.error("no_network")
        noNetworkEvent.postValue(true)
    }

    private fun onNetworkTimeout(unused: Int) {
        Logger2.error("network_timeout")
        networkErrorEvent.postValue(true)
    }

    private fun onUnknownHostError(unused: Int) {
        Logger2.error("unknown_host")
        networkErrorEvent.postValue(true)
    }

    private fun onUnknownError(unused: Int) {
        Logger2.error("unknown_error")
        unknownErrorEvent.postValue(true)
    }

    /**
     * Handles the states of the substitution details request
     */
    private fun handleSubstitutionResponse(it: DataWrapper<PickingOrderResponse>) {
        // The success lambda also passes the original wrapper, which the failure branch of
        // handleSubstitutionDetails reads its errors from.
        switchState(it, ::onSubstitutionLoading, { success ->
            handleSubstitutionDetails(it, success)
        }, ::handleSubstitutionDetailsError)
    }

    private fun onSubstitutionLoading(it: DataWrapper<PickingOrderResponse>) {
        loadingLiveData.postValue(true)
    }

    /**
     * Called when the substitution is success
     */
    private fun handleSubstitutionDetails(original : DataWrapper<PickingOrderResponse>,success: DataWrapper<PickingOrderResponse>) {
        Logger2.info("getSubstitutionDetails success")
        // A missing payload is treated like an expired substitution and leads to the missed chance
        // screen.
        if (success.data != null) {
            val responseData = (success.data as PickingOrderResponse)
            if (responseData.success) {
                val orderData = responseData.data
                if (orderData != null) {
                    // Replaces the inherited product list wholesale. Later selection, tracking and
                    // submission all index into this list.
                    items = orderData.products
                    consignmentCode = orderData.consignmentCode
                    orderNumber = orderData.orderCode

                    // check if the item has valid substitution options or no
                    items?.also {
                        for (i in it.indices) {
                            val item = it[i]
                            // if no substitutes:
                            if (item.substituteOptions().isNullOrEmpty()) {
                                // notify if the first item has no substitutes
                                if (i == 0)
                                    noSubstituteEvent.postValue(true)
                            } else {
                                // add a non-replacement option if the item has substitutions
                                item.substituteOptions()?.add(SubstitutionItem2().apply {
                                    setForReplacement(false)
                                })
                            }
                        }
                    }


                    substitutionDetails.postValue(orderData)
                    substitutionLoadedEvent.postValue(true)
                    // Quantity is a one-based step counter, so tracking step 1 describes items[0].
                    quantity = 1
                    trackSubstitutionOption(quantity)
                }
            } else {
                // Uses the last error here, whereas the submit path uses the first.
                val errorItem = (original.data as PickingOrderResponse).errors?.lastOrNull()
                Logger2.error(errorItem?.errorMessage)
                // MISSED_CHANCE_CODE tracks the expiry and shows missed chance.
                // SUBSTITUTE_ERROR_CODE posts substituteUnavailableEvent. Any other code, or no
                // error at all, also shows missed chance.
                if (errorItem?.errorCode == MISSED_CHANCE_CODE) {
                    analytics.apply {
                        trackPushNotificationExpired(
                            timeoutPath, baseSharedPreferences.tryToGetStoreID(),
                            baseSharedPreferences.getCurrentLanguage(), baseSharedPreferences.getCurrencyCode()
                        )
                    }
                    Logger2.info("getSubstitutionDetails success1")
                    moveToMissedChanceScreen()
                } else if (errorItem?.errorCode == SUBSTITUTE_ERROR_CODE) {
                    substituteUnavailableEvent.postValue(true)
                } else {
                    Logger2.info("getSubstitutionDetails success2")
                    moveToMissedChanceScreen()
                }
            }
        } else {
            Logger2.error("unexpected")
            Logger2.info("getSubstitutionDetails success3")
            moveToMissedChanceScreen()
        }
        // Cleared on every branch, including the early outcomes above.
        loadingLiveData.postValue(false)
    }

    /**
     * Called when the substitute items request is failed
     */
    private fun handleSubstitutionDetailsError(it: DataWrapper<PickingOrderResponse>) {
        // Unlike submit errors, these only log. The UI learns of the failure solely through
        // detailsErrorEvent.
        RxErrorHandler.dispatchErrorState(it.errorEntity.errorState,
            ::logNoNetwork, ::logNetworkTimeout, ::logUnknownHost, ::logUnknownError)
        loadingLiveData.postValue(false)
        detailsErrorEvent.postValue(true)
    }

    private fun logNoNetwork(unused: Int) {
        Logger2.error("no_network")
    }

    private fun logNetworkTimeout(unused: Int) {
        Logger2.error("network_timeout")
    }

    private fun logUnknownHost(unused: Int) {
        Logger2.error("unknown_host")
    }

    private fun logUnknownError(unused: Int) {
        Logger2.error("unknown_error")
    }

    /**
     * Handles submitting states like loading, data, or error
     */
    private fun handleSubmitResult(isPartialSubmission: Boolean, it: DataWrapper<SimpleApiResponse>) {
        switchState(it, ::onSubmitLoading,
            { handleSubmitResponse(isPartialSubmission,it) }, ::handleSubmitError)
    }

    private fun onSubmitLoading(it: DataWrapper<SimpleApiResponse>) {
        loadingLiveData.postValue(true)
    }

    /**
     * Returns the given value as Int, or the default countdown seconds if it isn't positive
     */
    fun resolveSeconds(millisUntilFinished: Long): Int =
        if (millisUntilFinished > 0L) millisUntilFinished.toInt() else defaultCountdownSeconds

    /**
     * Requests the substitution details for the given token
     */
    fun loadSubstitution(token: String) {
        // The token is passed directly to the request and is not stored in the token property,
        // which submitSubstitution later requires to be set.
        val apiObservable = api.getSubstitution(token)
        execute(true, apiObservable, ::handleSubstitutionResponse)
    }

    open fun trackSubstitutionOption(index: Int) {
        // index is one-based: index 1 reads items[0]. The total count falls back to 1 when no
        // items are loaded.
        val item = items?.get(index - 1)

        analytics.trackOptionsDisplayed(analytics.substitutionPath, sharedPrefs.tryToGetStoreID(),
            sharedPrefs.getCurrentLanguage(), sharedPrefs.getCurrencyCode(),
            "",index,
            items?.size ?: 1,
            item?.sku() ?: "",
            item?.formatCommaSeparatedSubstitutedProducts() ?: "")
    }

    /**
     * Only records the chosen substitute in analytics. No request is sent from here.
     */
    override fun submitSubstitute(sku: String, substituteSku: String,stepCount: Int,selectedCount: Int,totalCount: Int) {
        Logger2.info("Substitute sku = $substituteSku" )
        analytics.trackOptionSelectStep2(sku,
            substituteSku,
            orderNumber,
            consignmentCode,
            analytics.substitutionPath,
            baseSharedPreferences.tryToGetStoreID(),
            baseSharedPreferences.getCurrentLanguage(),
            baseSharedPreferences.getCurrencyCode(),
            stepCount,
            selectedCount,
            totalCount
        )
    }

    fun trackSubstitutionView(){
        analytics.openSubstitutionPage(baseSharedPreferences.isPushNotification())
    }
    /**
     * Reached from load failures, expired codes, failed submissions after termination and a submit
     * with nothing selected. It always tracks the timeout page before posting the event.
     */
    fun moveToMissedChanceScreen() {
        Logger2.info("moveToMissedChanceScreen ")
        analytics.openTimeoutPage(baseSharedPreferences.isPushNotification())
        missedChanceEvent.postValue(true)
    }
    // </editor-fold>

    // <editor-fold desc="Logic">
    fun submitSubstitutions() {
        // Set before anything is submitted, so any failure of the following request routes to
        // missed chance.
        terminated = true
        // With at least one selection (countSelected is inherited), a partial submission is sent.
        // With none, no request is made, and a timeout is tracked and the missed chance screen
        // shown.
        when (countSelected() > 0) {
            true -> {
                analytics.run {
                    trackPartialSubstitution(
                        orderNumber, consignmentCode,
                        substitutionPath,
                        baseSharedPreferences.tryToGetStoreID(),
                        baseSharedPreferences.getCurrentLanguage(),
                        baseSharedPreferences.getCurrencyCode()
                    )
                }
                submitSubstitution(true)
            }
            else -> {
                analytics.run {
                    trackTimeOut(orderNumber,
                        consignmentCode,
                        substitutionPath,
                        baseSharedPreferences.tryToGetStoreID(),
                        baseSharedPreferences.getCurrentLanguage(),
                        baseSharedPreferences.getCurrencyCode())
                }
                moveToMissedChanceScreen()
            }
        }
    }

    override fun onLastItemSelected(index : Int) {
        // Records the final product's choice before the full (non-partial) submission is sent.
        onItemSelected(index)
        submitSubstitution(false)
    }

    fun submitSubstitution(isPartialSubmission: Boolean) {
        // Throws an Error rather than an Exception. The caller must set token, and a successful
        // details load must have set consignmentCode.
        if (token.isEmpty()) {
            throw Error("Substitution token shouldn't be empty")
        }
        if (consignmentCode.isEmpty()) {
            throw Error("Substitution consignmentCode shouldn't be empty")
        }

        submitLoadingEvent.postValue(true)

        // Without connectivity it returns before building the request and without touching
        // loadingLiveData.
        if (!NetworkUtils.isNetworkAvailable(getApplication<Application>())) {
            noNetworkEvent.postValue(true)
            return
        }
        // Only options that are both for replacement and selected are sent, with null SKUs sent as
        // empty strings. Example: product A with options [B selected, C, don't-replace] yields the
        // single pair (A, B).
        val request = SubstitutedProductList()
        items?.forEach {
            it.substituteOptions()?.forEach { sub ->
                if (sub.forReplacement() && sub.isSelected()) {
                    Logger2.info("${it.sku()} ${sub.sku()}")
                    request.products.add(SubstitutedProduct(
                        it.sku() ?: "", sub.sku() ?: ""))
                }
            }
        }
        val apiObservable
                = api.createSubstitution(token,
                consignmentCode, request)
        // The partial flag is captured here so the result handler can choose between acceptedEvent
        // and canReplaceData.
        execute(true, apiObservable) {
            handleSubmitResult(isPartialSubmission,it)
        }
    }

    /**
     * Tracks the selected substitution for the given product
     */
    override fun onItemSelected(productPosition: Int) {
        // Returns silently when the slot holds null. Otherwise getOrNull below finds the same
        // product.
        if (items?.get(productPosition) == null) return
        items?.getOrNull(productPosition)?.let {
            // Position of the first selected option, or -1 when nothing is selected or the product
            // has no options.
            val indexOfMustBeSubstitute: Int = items?.get(productPosition)?.substituteOptions()
                ?.indexOfFirst { substitutionItem -> substitutionItem.isSelected() } ?: -1
            val productName: SubstituteProduct? = it.substituteOptions()?.getOrNull(indexOfMustBeSubstitute)

            // Choosing the appended last option reports "doNotReplace". Example: with 3 options,
            // selected index 2 gives "doNotReplace" and index 0 gives that option's SKU. No
            // selection among 2 options gives "". An empty option list with nothing selected
            // satisfies 0 == -1 + 1 and also reports "doNotReplace".
            val isRadioOptionSelectedMustBeSubstitute = if (it.substituteOptions()?.size == indexOfMustBeSubstitute + 1)
                "doNotReplace"
            else
                (if(productName != null) productName.sku() ?: "" else "")
            analytics.trackOptionSelectStep3(
                it.sku() ?: "",
                isRadioOptionSelectedMustBeSubstitute,
                orderNumber,
                consignmentCode,
                analytics.substitutionPath,
                baseSharedPreferences.tryToGetStoreID(),
                baseSharedPreferences.getCurrentLanguage(),
                baseSharedPreferences.getCurrencyCode(),
                quantity, items?.size ?: 1,
                indexOfMustBeSubstitute
            )
        } ?: Logger2.error("Product not found in productsList {onLastItemSelectedAndSubmitted}.")
    }
    // </editor-fold>

    companion object {
        /**
         * Used when the country config gives no time limit, and by resolveSeconds for non-positive
         * input.
         */
        private const val defaultCountdownSeconds = 60
        /**
         * Compared against API error codes in both the details and submit handlers.
         */
        private const val MISSED_CHANCE_CODE = "ALC_029"
        private const val SUBSTITUTE_ERROR_CODE = "ALC_015"
    }
}
