/*
 * Runs a card payment through a gateway SDK and a backend payment API in a fixed chain: store the
 * payment details, open a session on the backend, pass the card fields to the SDK under that
 * session, check 3-D Secure enrollment, then start the transaction. The lateinit fields hold the
 * state shared across these steps. setPaymentDetails, or startPayment which calls it, must run
 * before any network step, and initMpgsSession must succeed before enroll3DSecure or
 * proceedWithTransaction can use the transaction body. Results go out through the SingleLiveEvent2
 * fields: loadingState while calls run, errorData on failures, htmlBodyContent for enrolled cards,
 * and orderSubmitResult once the transaction succeeds.
 */
package app.cart3

import android.app.Application
import app.analytics.FirebaseEvents
import app.country.CountryConfigManager
import com.jalladex.carrefouruae.api.model.placeorder.submitorder.PaymentInfo
import com.jalladex.carrefouruae.api.model.placeorder.submitorder.SubmitOrderRequestBody
import com.jalladex.carrefouruae.api.mpgs.MPGSApi
import com.jalladex.carrefouruae.api.mpgs.model.init_session.MPGSSessionResponse
import com.jalladex.carrefouruae.api.mpgs.model.init_session.SessionData
import com.jalladex.carrefouruae.api.mpgs.model.mpgs_3d_secure.MPGS3DSecureBody
import com.jalladex.carrefouruae.api.mpgs.model.mpgs_3d_secure.MPGS3DSecureResponse
import com.jalladex.carrefouruae.api.mpgs.model.transaction.MPGSTransactionBody
import com.jalladex.carrefouruae.api.mpgs.model.transaction.MPGSTransactionResponse
import com.jalladex.carrefouruae.app.CarrefourApplication
import com.jalladex.carrefouruae.titaniumfeatures.data.remote.model.syrevex.card.CardType
import com.jalladex.carrefouruae.titaniumfeatures.data.remote.model.syrevex.paymentcards.CardModel
import com.cysanex.base.model.data.DataWrapper
import com.cysanex.base.utils.CoroutineLauncher
import com.cysanex.base.utils.DataSourceProvider
import com.cysanex.base.viewmodel.DataViewModel
import com.cysanex.base.viewmodel.SingleLiveEvent2
import com.google.gson.internal.LinkedTreeMap
import com.sylatix.gateway.android.sdk.Gateway
import com.sylatix.gateway.android.sdk.GatewayCallback
import com.sylatix.gateway.android.sdk.GatewayMap
import app.logging.Logger
import analytics.AnalyticsTracker

/**
 * Every backend request carries the language and storeId given by the caller, and the 3-D Secure
 * and transaction requests also carry the orderId.
 */
class MpgsPaymentViewModel(application: Application, schedulerProvider: DataSourceProvider, api: MPGSApi) :
    DataViewModel(application, schedulerProvider) {

    private var api: MPGSApi
    /**
     * configureGateway creates a new Gateway for each session, so a second handleSession call
     * replaces the instance set up for the earlier one.
     */
    lateinit var mpgsGateway: Gateway
    /**
     * initMpgsSession reads it for the card type and handleSession reads it for the card fields,
     * so it must be set through setPaymentDetails first; an earlier read throws
     * UninitializedPropertyAccessException.
     */
    lateinit var card: CardModel
    /**
     * Appended to every analytics failure message, so it must be set even for the error paths.
     */
    lateinit var orderId: String
    /**
     * Built from the session response in initMpgsSession and given its secureId in enroll3DSecure,
     * so proceedWithTransaction sends that same updated instance.
     */
    lateinit var mpgsTransactionBody: MPGSTransactionBody
    lateinit var mpgs3DSecureBody: MPGS3DSecureBody
    lateinit var areaCode: String
    lateinit var latitude: String
    lateinit var longitude: String
    lateinit var amount: String
    lateinit var currency: String
    lateinit var transactionType: String
    lateinit var language: String
    lateinit var storeId: String
    lateinit var userId: String
    /**
     * Fed by the loading branch of each of the three backend calls.
     */
    val loadingState = SingleLiveEvent2<DataWrapper<Any?>>()
    val errorData = SingleLiveEvent2<DataWrapper<Any?>>()
    /**
     * Emitted only when the transaction call returns SUCCESS, and holds just the card number and
     * card type from that response.
     */
    val orderSubmitResult = SingleLiveEvent2<SubmitOrderRequestBody?>()
    /**
     * Emitted only when the enrollment response marks the card as enrolled; the chain then resumes
     * only through handleAcsResult.
     */
    val htmlBodyContent = SingleLiveEvent2<String?>()

    init {
        this.api = api
    }

    /**
     * Builds a new Gateway from the merchant and region in the session response; toGatewayRegion
     * maps the region string.
     */
    private fun configureGateway(merchant: String, region: String) {
        mpgsGateway = Gateway()

        mpgsGateway?.p(merchant)
        mpgsGateway?.q(toGatewayRegion(region))
    }

    /**
     * Reads amount, currency, card, transactionType and orderId in its branches, so these fields
     * must already be set.
     */
    fun initMpgsSession(language: String, storeId: String) {
        execute(true, api.createMPGSSession(language, storeId), { response ->
            switchState(response, { loading ->
                loadingState.n(loadingStateDataWrapper)
            }, { success ->
                if ((response.data as MPGSSessionResponse).result == "SUCCESS") {
                    // Both request bodies share the session id and the card name derived from the
                    // card number; enroll3DSecure later fills in the transaction body's secureId.
                    mpgsTransactionBody = MPGSTransactionBody(
                        amount, currency,
                        (response.data as MPGSSessionResponse).data?.session?.id, CardType.cardNameFromFirstDigit(
                            card?.creditcard_number
                        ),
                        "", transactionType
                    )

                    mpgs3DSecureBody = MPGS3DSecureBody(
                        amount,
                        CardType.cardNameFromFirstDigit(card?.creditcard_number),
                        currency,
                        transactionType,
                        (response.data as MPGSSessionResponse).data?.session?.id
                    )
                    (response.data as MPGSSessionResponse).data?.let { handleSession(it) }
                } else {
                    errorData.n(null)
                    val data = (response.data as MPGSSessionResponse).error
                    // With no error object the message part is null, and Kotlin's nullable string
                    // concatenation makes it the text null, so orderId 123 gives
                    // null_MPGS_API_123, while a message Declined gives Declined_MPGS_API_123.
                    reportPaymentFailure(data?.message + "_MPGS_API_" + orderId)
                }
            }, { error ->
                errorData.n(null)
                // A request error without a message still fills errorData but sends no analytics
                // event.
                if (error.message != null) {
                    reportPaymentFailure(error.message + "_MPGS_API_" + orderId)
                }
            })
        })
    }

    /**
     * Reached directly from enroll3DSecure for cards that are not enrolled, or through
     * proceedWithTransaction; in both cases body is the shared mpgsTransactionBody.
     */
    fun initiateTransaction(
        body: MPGSTransactionBody?,
        language: String,
        storeId: String,
        orderId: String,
        userId: String
    ) {
        execute(true, api.initiateTransaction(language, storeId, orderId, userId, body), { response ->
            switchState(response, { loading ->
                loadingState.n(loadingStateDataWrapper)
            }, { success ->
                if ((response.data as MPGSTransactionResponse).result == "SUCCESS") {
                    Logger.debug("initTransaction Response=$response")
                    // Only the paymentInfo part is filled: the card number and card type come from
                    // the response, and the card type's first argument is an empty string.
                    val submitOrderRequestBody = SubmitOrderRequestBody().apply {
                        paymentInfo = PaymentInfo().apply {
                            cardNumber = (response.data as MPGSTransactionResponse).data?.cardNumber
                            cardType = com.jalladex.carrefouruae.api.model.placeorder.submitorder.CardType(
                                "",
                                (response.data as MPGSTransactionResponse).data?.cardType
                            )
                        }
                    }
                    orderSubmitResult.n(submitOrderRequestBody)
                } else {
                    errorData.n(null)
                    val data = (response.data as MPGSTransactionResponse).error
                    reportPaymentFailure(data?.message + "_MPGS_API_" + orderId)
                }
            }, { error ->
                errorData.n(null)
                if (error.message != null) {
                    reportPaymentFailure(error.message + "_MPGS_API_" + orderId)
                }
            })
        })
    }

    /**
     * The caller builds the message; of the other event arguments, only the default currency code
     * from the country config is not fixed text.
     */
    private fun reportPaymentFailure(errorMessage: String) {
        AnalyticsTracker
            .getInstance(CarrefourApplication.getAppContext())
            .logEvent(
                FirebaseEvents.gatewayDebugEvent(
                    errorMessage,
                    "transaction_failed-" + "CC",
                    "mastercard",
                    CountryConfigManager.getDefaultCurrencyCode()
                )
            )
    }

    /**
     * The enrollment flag in the response picks the route: pay at once, or publish the HTML
     * content and wait.
     */
    fun enroll3DSecure(body: MPGS3DSecureBody?, userId: String, storeId: String, language: String, orderId: String) {
        execute(true, api.get3DSecureEnrollment(language, storeId, orderId, body), { response ->
            switchState(response, { loading ->
                loadingState.n(loadingStateDataWrapper)
            }, { success ->
                if ((response.data as MPGS3DSecureResponse).result == "SUCCESS") {
                    // When the response has no id, toString turns the null into the text null, and
                    // the transaction body holds that text.
                    mpgsTransactionBody.secureId =
                        (response.data as MPGS3DSecureResponse).data?._3dSecureId.toString()
                    Logger.debug("mpgs3DSecure Response=$response")
                    // Cards not enrolled in 3-D Secure go straight to the transaction
                    if (!(response.data as MPGS3DSecureResponse).data?.cardEnrolled!!) {
                        initiateTransaction(mpgsTransactionBody, language, storeId, orderId, userId)
                    } else {
                        htmlBodyContent.n((response.data as MPGS3DSecureResponse).data?.htmlBodyContent)
                    }
                } else {
                    errorData.n(null)
                    val data = (response.data as MPGS3DSecureResponse)?.error
                    reportPaymentFailure(data?.message + "_MPGS_API_" + orderId)
                }
            }, { error ->
                errorData.n(null)
                if (error.message != null) {
                    reportPaymentFailure(error.message + "_MPGS_API_" + orderId)
                }
            })
        })
    }

    /**
     * Uses only the stored fields, so it works only after initMpgsSession has built the
     * transaction body.
     */
    fun proceedWithTransaction() {
        initiateTransaction(mpgsTransactionBody, language, storeId, orderId, userId)
    }

    // Unknown region codes fall back to Asia Pacific
    fun toGatewayRegion(region: String): Gateway.Region {
        // Matching is exact and case-sensitive: eu gives EUROPE, while EU falls to the else
        // branch.
        return when (region) {
            "cn" -> Gateway.Region.CHINA
            "ap" -> Gateway.Region.ASIA_PACIFIC
            "eu" -> Gateway.Region.EUROPE
            "na" -> Gateway.Region.NORTH_AMERICA
            "in" -> Gateway.Region.INDIA
            "test" -> Gateway.Region.MTF
            else -> Gateway.Region.ASIA_PACIFIC
        }
    }

    /**
     * The merchant, region, session id and API version come from sessionData, and the card fields
     * from the stored card model.
     */
    fun handleSession(sessionData: SessionData) {
        configureGateway(sessionData.getMerchant(), sessionData.getRegion())
        // Keys are dotted field paths; the expiry year is the card model's two-digit value and the
        // source type is always CARD.
        val request: GatewayMap = GatewayMap()
            .set("sourceOfFunds.provided.card.nameOnCard", card?.creditcard_holder_name)
            .set("sourceOfFunds.provided.card.number", card?.creditcard_number)
            .set("sourceOfFunds.provided.card.securityCode", card?.cvv)
            .set("sourceOfFunds.provided.card.expiry.month", card?.expiryMonth)
            .set("sourceOfFunds.provided.card.expiry.year", card?.twoDigitExpiryYear)
            .set("sourceOfFunds.type", "CARD")

        // The SDK call runs on the main thread, and the chain goes on only from its callback.
        CoroutineLauncher.runOnMainThread {
            mpgsGateway?.t(
                sessionData.getSession()?.id,
                sessionData.getApiVersion(),
                request,
                object : GatewayCallback {
                    // The only route into 3-D Secure enrollment; it passes the body and fields
                    // stored earlier.
                    override fun onSuccess(response: GatewayMap) {
                        Logger.debug("initMPGSGatewaySession Response=$response")
                        enroll3DSecure(mpgs3DSecureBody, userId, storeId, language, orderId)
                    }
                    // SDK failures are tagged _MPGS_SDK_ rather than _MPGS_API_, so Timeout with
                    // orderId 123 gives Timeout_MPGS_SDK_123.
                    override fun onError(throwable: Throwable) {
                        errorData.n(null)
                        if (throwable.message != null) {
                            reportPaymentFailure(throwable.message + "_MPGS_SDK_" + orderId)
                        }
                    }
                })
        }
    }

    // Continues only when the gateway recommends proceeding after the ACS challenge
    fun handleAcsResult(acsResult: GatewayMap) {
        // A missing response key, a missing recommendation or any value other than PROCEED leads
        // to the error branch.
        if (acsResult.containsKey("response") && (acsResult.get("response") as LinkedTreeMap<String, Any>)
                .containsKey("gatewayRecommendation")
            && (acsResult.get("response") as LinkedTreeMap<String, Any>).get("gatewayRecommendation") == "PROCEED"
        )
            proceedWithTransaction()
        else {
            Logger.error("mpgs sdk error ")
            errorData.n(null)
        }
    }

    /**
     * Only stores values and sends no request, so a caller that uses it instead of startPayment
     * must call initMpgsSession itself.
     */
    fun setPaymentDetails(
        cardDetails: CardModel,
        orderId: String,
        amount: String,
        currency: String,
        areaCode: String,
        latitude: String,
        longitude: String,
        transactionType: String,
        language: String,
        storeId: String,
        userId: String
    ) {
        card = cardDetails
        this.orderId = orderId
        this.areaCode = areaCode
        this.latitude = latitude
        this.longitude = longitude
        this.amount = amount
        this.currency = currency
        this.transactionType = transactionType
        this.language = language
        this.storeId = storeId
        this.storeId = storeId
        this.userId = userId
    }

    /**
     * Stores the details, with orderNumber kept as orderId, then starts the session request.
     */
    fun startPayment(
        cardModel: CardModel,
        orderNumber: String,
        amount: String,
        currency: String,
        areaCode: String,
        latitude: String,
        longitude: String,
        transactionType: String,
        language: String,
        storeId: String,
        userId: String
    ) {
        setPaymentDetails(
            cardModel,
            orderNumber,
            amount,
            currency,
            areaCode,
            latitude,
            longitude,
            transactionType,
            language,
            storeId,
            userId
        )
        initMpgsSession(language, storeId)
    }

    companion object

}
