/*
 * Runs a card payment inside a WebView and returns its outcome to the calling activity. The card
 * fields are encrypted into one "data" value and sent, with billing and order fields, in an HTML
 * form that posts itself to a gateway URL chosen from the intent extras. PaymentWebViewClient
 * routes every finished page to handlePageUrl. When a response URL is reached, injected scripts
 * read hidden inputs into JavascriptBridge (exposed as HTMLOUT), and its processHTML call decrypts
 * the decision and finishes with RESULT_OK or RESULT_CANCELED. The EncryptionHelper created while
 * the request is built must be the same one that decrypts the decision, so loadArguments and
 * prepareParameterMap must run before any response page loads.
 */
package com.teldatec.features.payment.view.non_hosted_cyberource

import android.content.Intent
import android.net.http.SslError
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.webkit.JavascriptInterface
import android.webkit.SslErrorHandler
import android.webkit.ValueCallback
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.addCallback
import com.cysanex.base.feature.featuretoggle.FeatureToggleHelperImp
import com.cysanex.base.presentation.BaseToolbarActivity
import com.cysanex.base.utils.AndroidUtils
import com.cysanex.base.utils.BaseSharedPreferences
import com.cysanex.base.utils.EncryptionHelper
import com.teldatec.features.payment.R
import com.teldatec.features.payment.data.model.CardPaymentRequestModel
import com.teldatec.features.payment.data.model.PaymentErrorModel
import app.analytics.FirebaseEvents
import app.country.CountryConfigManager
import app.base.AppComponentHolder
import app.payment.databinding.WebViewProgressBinding
import app.payment.option.CardExpiryUtils
import app.ui.binding.SslErrorDialogHelper
import f80.Endpoints
import app.locale.LocaleHelper
import payment2.CyberSourceCreditCardInfo
import app.logging.Logger2
import analytics.AnalyticsTracker

/**
 * Reports back to its caller only through setResult. RESULT_OK carries the authorization extras.
 * RESULT_CANCELED carries either a PaymentErrorModel for a rejected payment or BACK_BUTTON_PRESSED
 * when the user leaves.
 */
public class PaymentWebActivity : BaseToolbarActivity<WebViewProgressBinding?>() {
    /**
     * Stays null when there are no extras, and then every field that prepareParameterMap reads
     * through ?.toString() becomes the text "null".
     */
    private var paymentModel: CardPaymentRequestModel? = null
    /**
     * Set by prepareParameterMap and read again by encryptPaymentJson and
     * JavascriptBridge.processHTML. Calling prepareParameterMap a second time replaces it, so a
     * later decision would be decrypted with a different GUID and key input.
     */
    private var encryptionHelper: EncryptionHelper? = null
    /**
     * Picks the gateway branch everywhere: the URL, which amount field is used, the extra form
     * fields, how the error text is chosen and the analytics labels.
     */
    private var isCheckoutDotComSupported = false
    /**
     * fromCheckout, saveAsDefault and isSaved are sent as the strings "true" or "false", and only
     * on the isCheckoutDotComSupported branch.
     */
    private var fromCheckout = false
    /**
     * Sent as "currency" only on the isCheckoutDotComSupported branch; when it is null,
     * buildPostForm leaves that input out.
     */
    private var currencyISO: String? = null
    private var saveAsDefault = false
    private var isSaved = false
    /**
     * Stays null only when the intent has no extras, in which case onCreate loads nothing and the
     * screen stays blank until the user backs out.
     */
    private var paymentGatewayUrl: String? = null

    /**
     * Used only to supply the siteId form field.
     */
    private val preferences: BaseSharedPreferences = AppComponentHolder.getInstance().getPreferences()

    override fun getLayoutId(): Int = R.layout.activity_payment_web

    val shouldShowLocalCart: Boolean
        get() = true

    /**
     * loadArguments must run before prepareParameterMap, because the parameter map reads
     * paymentModel and the gateway flags. The back handler is registered even when no form was
     * loaded.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(getLayoutId())
        loadArguments(intent?.getExtras())
        val url = paymentGatewayUrl
        if (url != null) {
            val webView = binding?.webView
            if (webView != null) {
                loadPaymentForm(webView, url, prepareParameterMap())
            }
        }
        registerBackHandler()
    }

    /**
     * Reads every value the request and the result depend on; a missing boolean key falls back to
     * false.
     */
    fun loadArguments(arg: Bundle?) {
        if (arg != null) {
            this.paymentModel = arg.getParcelable<CardPaymentRequestModel?>(
                "CYBERSOURCE_PAYMENT_MODEL"
            )
            this.isCheckoutDotComSupported = arg.getBoolean("isCheckoutDotComSupported")
            this.fromCheckout = arg.getBoolean("fromCheckOut", false)
            this.currencyISO = arg.getString("currencyISO")
            this.saveAsDefault = arg.getBoolean("saveAsDefault", false)
            this.isSaved = arg.getBoolean("isSaved", false)

            // With the flag true and the key present, the extra's URL is used. With the flag true
            // and no key, Endpoints.checkoutInitiateUrl is used. With the flag false,
            // cybersourceDefaultRedirectUrl is used even when the key exists.
            if (this.isCheckoutDotComSupported && arg.containsKey("CHECKOUTDOTCOM_GATEWAY_URL")) {
                this.paymentGatewayUrl = arg.getString("CHECKOUTDOTCOM_GATEWAY_URL")
            }
            else {
                this.paymentGatewayUrl =
                    if (this.isCheckoutDotComSupported)
                        Endpoints.checkoutInitiateUrl
                    else
                        Endpoints.cybersourceDefaultRedirectUrl
            }
        }
    }


    /**
     * Hides the keyboard first and then goes through the dispatcher, so the callback from
     * registerBackHandler runs and toolbar Up cancels the payment exactly as the back key does.
     */
    override fun onSupportNavigateUp(): Boolean {
        val view: View? = this.getCurrentFocus()
        if (view != null) {
            val inputMethodManager =
                getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0)
        }
        onBackPressedDispatcher.onBackPressed()
        return true
    }

    /**
     * JavaScript and the HTMLOUT bridge are set up before loading, because the generated page
     * submits itself in its onload handler and the response handling depends on the bridge.
     */
    private fun loadPaymentForm(
        webView: WebView?,
        url: String?,
        params: MutableMap<String?, String?>?
    ) {
        hideProgress()
        configureWebView(webView)
        // The client evaluates this script after every finished page, clicking the element with id
        // payment_button if that page has one; the hidden button added by buildPostForm has that
        // id.
        webView!!.setWebViewClient(
            PaymentWebViewClient(
                "javascript:document.getElementById('payment_button').click()",
                this
            )
        )
        // Loads the generated HTML with empty MIME type and encoding arguments; the page's onload
        // then posts the form to the gateway URL.
        webView.loadData(buildPostForm(url, params), "", "")
    }

    private fun hideProgress() {
        val binding = binding
        binding?.progressBar?.setVisibility(View.GONE)
    }

    /**
     * Every javascript: URL queued by extractFormFields calls window.HTMLOUT, so the name given to
     * addJavascriptInterface must stay in step with those scripts. A single JavascriptBridge
     * instance serves every page this WebView loads.
     */
    private fun configureWebView(webView: WebView?) {
        webView!!.getSettings()!!.setJavaScriptEnabled(true)
        webView.getSettings().setDomStorageEnabled(true)
        webView.addJavascriptInterface(JavascriptBridge(), "HTMLOUT")
        AndroidUtils.attachConsoleLogger(webView)
    }

    /**
     * The callback is bound to this activity's lifecycle and takes every back press, including
     * presses the WebView could otherwise use to go back a page, and turns each one into a
     * cancellation.
     */
    private fun registerBackHandler() {
        this.onBackPressedDispatcher
            .addCallback(this) {
                cancelPayment()
            }
    }

    /**
     * The BACK_BUTTON_PRESSED extra lets the caller tell a user cancellation apart from a gateway
     * failure, which instead carries paymentErrorModel.
     */
    private fun cancelPayment() {
        val intent = Intent()
        intent.putExtra("BACK_BUTTON_PRESSED", true)
        setResult(RESULT_CANCELED, intent)
        finish()
    }

    /**
     * Seeds a fresh EncryptionHelper with a new UUID and the order number; its guid is sent as
     * transaction_uuid. Card number, expiry, CVV, type, amount and email go only inside the
     * encrypted "data" field, while every other field is sent as it stands. Entries with null
     * values are later dropped by buildPostForm.
     */
    private fun prepareParameterMap(): HashMap<String?, String?> {
        encryptionHelper = EncryptionHelper()
        encryptionHelper!!.initialize(
            AndroidUtils.generateUuid(),
            paymentModel?.orderNumber.toString()
        )
        val hashMap: HashMap<String?, String?> = HashMap()

        val cardType = paymentModel?.cardType.toString()
        val creditCardNumber = paymentModel?.creditCardNumber.toString()
        val cardExpiryDate = paymentModel?.cardExpiryDate.toString()
        val cardCvvNumber = paymentModel?.cardCVVNumber.toString()
        // The flag picks transactionAmountCheckoutDotCom or transactionAmount; a null model gives
        // the text "null".
        val transactionAmount =
            if (this.isCheckoutDotComSupported) paymentModel?.transactionAmountCheckoutDotCom.toString() else paymentModel?.transactionAmount.toString()
        val emailAddress = paymentModel?.emailAddress.toString()

        hashMap.put(
            "data",
            encryptPaymentJson(
                cardType,
                creditCardNumber,
                cardExpiryDate,
                cardCvvNumber,
                transactionAmount,
                emailAddress
            )
        )
        hashMap.put("submit", "Submit")
        hashMap.put("reference_number", paymentModel?.orderNumber)
        hashMap.put("transaction_type", paymentModel?.transactionType)
        // The address line and city fall back to fixed values when the model lacks them, while
        // postal code, state and country are always fixed values.
        hashMap.put(
            "bill_to_address_line1",
            if (paymentModel?.addressLine1 != null) paymentModel?.addressLine1 else "1295 Charleston Road"
        )
        hashMap.put(
            "bill_to_address_city",
            if (paymentModel?.addressTown != null) paymentModel?.addressTown else "Mountain View"
        )
        hashMap.put("bill_to_address_postal_code", "94043")
        hashMap.put("bill_to_address_state", "CA")
        hashMap.put("bill_to_address_country", "US")
        hashMap.put("transaction_uuid", encryptionHelper?.guid)
        // Sent as the decimal string of a fixed number.
        hashMap.put("version", 429.toString())
        hashMap.put(
            "bill_to_forename",
            AndroidUtils.getSourceOrDefault(paymentModel?.firstName)
        )
        hashMap.put(
            "bill_to_surname",
            AndroidUtils.getCustomerNameOrDefault(paymentModel?.lastName)
        )

        // The isCheckoutDotComSupported branch adds siteId, currency, card_nick_name, the three
        // boolean strings and the locale language. The other branch adds only profile_id.
        if (this.isCheckoutDotComSupported) {
            hashMap.put("siteId", preferences.getSiteId())
            hashMap.put("currency", this.currencyISO)
            hashMap.put("card_nick_name", paymentModel?.cardNickName)
            hashMap.put("fromCheckout", this.fromCheckout.toString())
            hashMap.put("saveAsDefault", this.saveAsDefault.toString())
            hashMap.put("isSaved", this.isSaved.toString())
            hashMap.put("lang", LocaleHelper.getLanguage(this))
        }
        else {
            hashMap.put("profile_id", paymentModel?.profileId)
        }

        return hashMap
    }

    /**
     * Serializes the six values into one CyberSourceCreditCardInfo JSON string and encrypts it
     * with the helper that prepareParameterMap has just created. If the helper were null, the
     * result would be the text "null".
     */
    private fun encryptPaymentJson(
        cardType: String,
        cardNumber: String,
        expiryDate: String,
        cvv: String,
        amount: String,
        email: String
    ): String {
        val creditCardInfo: CyberSourceCreditCardInfo = CyberSourceCreditCardInfo(
            cardType, cardNumber, expiryDate, cvv, amount, email
        )
        val json = AndroidUtils.toJson(creditCardInfo)
        return encryptionHelper?.encryptData(json).toString()
    }

    // Builds a hidden form that posts itself to the gateway as soon as the page loads.
    private fun buildPostForm(url: String?, params: MutableMap<String?, String?>?): String {
        val stringBuilder = StringBuilder()
        stringBuilder.append("<html><head></head>")
        // The body's onload submits the form by its id, so the POST starts as soon as loadData
        // renders the page, with no user action.
        stringBuilder.append("<body onload='payment_confirmation.submit()'>")
        stringBuilder.append(
            String.format(
                "<form id='payment_confirmation' action='%s' method='%s'>",
                url,
                "POST"
            )
        )

        // HashMap iteration order is unspecified, so the order of the inputs can differ between
        // runs. Keys whose value is null produce no input at all.
        for (key in params!!.keys) {
            val value = params.get(key)
            if (value != null) {
                stringBuilder.append(String.format("<input name='%s' type='hidden' value='%s'/>", key, value))
            }
        }

        // Hidden from the user; its id is the target of the click script given to
        // PaymentWebViewClient.
        stringBuilder.append("<input type='submit' value='Confirm' id='payment_button' style='visibility:hidden;'/>")
        stringBuilder.append("</form></body></html>")
        Logger2.info("payment-- " + stringBuilder)
        return stringBuilder.toString()
    }

    private fun showProgress() {
        val binding = binding
        binding?.progressBar?.setVisibility(View.VISIBLE)
    }

    /**
     * Without isCheckoutDotComSupported, the message from the page is replaced by text that
     * CardExpiryUtils.formatResponseCode derives from reasonCode; with it, the page message is
     * kept. Either way the activity finishes with RESULT_CANCELED and the extras result,
     * errorMessage and paymentErrorModel.
     */
    fun onPaymentFailed(errorMsg: String?, reasonCode: String?, date: String?) {
        hideProgress()
        var errorMsg = errorMsg

        if (!this.isCheckoutDotComSupported) {
            errorMsg = CardExpiryUtils.formatResponseCode(this, reasonCode)
        }

        // Tracking is skipped when the message is null. The label is the message, a gateway tag
        // and the order number joined with no separators, for example "Declined" + tag + "1001".
        if (errorMsg != null) this@PaymentWebActivity.trackPaymentFailure(
            errorMsg + (if (this.isCheckoutDotComSupported) "CHECKOUT_DOT_COM_API_GA" else "CYBERSOURCE_API_GA") + paymentModel?.orderNumber)

        val intent: Intent = Intent()
        intent.putExtra("result", reasonCode)
        intent.putExtra("errorMessage", errorMsg)
        val paymentErrorModel: PaymentErrorModel = PaymentErrorModel()
        paymentErrorModel.errorMessage = errorMsg
        paymentErrorModel.referenceNumber = paymentModel?.orderNumber
        paymentErrorModel.isCardPayment = true
        intent.putExtra("paymentErrorModel", paymentErrorModel)
        setResult(RESULT_CANCELED, intent)
        finish()
    }

    /**
     * Sends one debug event with a fixed "transaction_failed-CC" type, a gateway name taken from
     * the flag, and the default currency code from CountryConfigManager.
     */
    private fun trackPaymentFailure(errorMsg: String) {
        val cybersourceGateway =
            if (this.isCheckoutDotComSupported) "checkoutDotCom" else "cybersource"
        val tracker: AnalyticsTracker = AnalyticsTracker.getInstance(AppComponentHolder.getInstance())
        tracker.trackEvent(
            FirebaseEvents.paymentDebugEvent(
                errorMsg,
                "transaction_failed-CC",
                cybersourceGateway,
                CountryConfigManager.getDefaultCurrencyCode()
            )
        )
    }

    /**
     * Any argument can be null when the response page lacked the matching input, because the
     * script for that field then throws before calling the bridge.
     */
    fun onPaymentAccepted(
        date: String?,
        payerAuthenticationEci: String?,
        authTransRefNo: String?,
        requestToken: String?,
        paymentToken: String?
    ) {
        hideProgress()
        Logger2.info("paym----2 ACCEPT")
        val intent: Intent = Intent()
        intent.putExtra("date", date)
        intent.putExtra("cardHolderName", paymentModel?.cardHolderName)
        intent.putExtra("payer_auth_eci", payerAuthenticationEci)
        intent.putExtra("auth_trans_ref_no", authTransRefNo)
        intent.putExtra("request_token", requestToken)
        intent.putExtra("payment_token", paymentToken)
        setResult(RESULT_OK, intent)
        finish()
    }

    /**
     * Routes by the URL that has just finished loading. Response URLs trigger field extraction,
     * with the default response URL matched exactly (ignoring case) and checkoutResponseUrl
     * matched as a substring so that query strings still match. The four request URLs show
     * progress, and every other URL, including the listed redirect, hides it.
     */
    fun handlePageUrl(webView: WebView) {
        Logger2.info("map--link " + webView + ".url")
        if (webView.getUrl().equals(Endpoints.cybersourceDefaultResponseUrl, true)
            || (webView.getUrl() != null && webView.getUrl()!!.contains(
                Endpoints.checkoutResponseUrl,
                true
            ))
        ) {
            extractFormFields(webView)
        } else if (webView.getUrl().equals(Endpoints.cybersourceDefaultRedirectUrl, true)
            || webView.getUrl().equals(Endpoints.checkoutInitiateUrl, true)
            || webView.getUrl().equals(Endpoints.cybersourceSilentPayUrl, true)
            || webView.getUrl().equals(Endpoints.cybersourceSilentPayAuthUrl, true)
        ) {
            showProgress()
        } else if (webView.getUrl().equals(
                "https://0eafstag.cardinalcommerce.com/EAFService/jsp/v1/redirect",
                true
            )
        ) {
            hideProgress()
        } else {
            hideProgress()
        }
    }

    /**
     * Each loadUrl runs a script that reads one named hidden input from the response page and
     * passes its value to a bridge setter. processHTML is queued last and depends on these scripts
     * running in the order queued, so that every setter has run before the decision is read. A
     * missing input makes its script throw, and the bridge keeps its earlier value.
     */
    private fun extractFormFields(webView: WebView?) {
        webView!!.loadUrl("javascript:window.HTMLOUT.getDate(document.getElementsByName('signed_date_time')[0].value);")
        webView.loadUrl("javascript:window.HTMLOUT.getTransactionType(document.getElementsByName('req_transaction_type')[0].value);")
        webView.loadUrl("javascript:window.HTMLOUT.getDecision(document.getElementsByName('decision')[0].value);")
        webView.loadUrl("javascript:window.HTMLOUT.getMessage(document.getElementsByName('message')[0].value);")
        webView.loadUrl("javascript:window.HTMLOUT.getAuthTransRefNo(document.getElementsByName('auth_trans_ref_no')[0].value);")
        webView.loadUrl("javascript:window.HTMLOUT.getRequestToken(document.getElementsByName('request_token')[0].value);")
        // When save_card is off, paymentToken is never set and reaches onPaymentAccepted as null.
        if (FeatureToggleHelperImp.isFeatureSupported("save_card")) {
            webView.loadUrl("javascript:window.HTMLOUT.getPaymentToken(document.getElementsByName('payment_token')[0].value);")
        }
        // Only the isCheckoutDotComSupported response page is queried for errorMessage; otherwise
        // checkoutDotComErrorMessage stays null.
        if (this.isCheckoutDotComSupported) {
            webView.loadUrl("javascript:window.HTMLOUT.getCheckoutDotComErrorMessage(document.getElementsByName('errorMessage')[0].value);")
        }
        webView.loadUrl("javascript:window.HTMLOUT.getPayerAuthECI(document.getElementsByName('payer_authentication_eci')[0].value);")
        webView.loadUrl("javascript:window.HTMLOUT.getReasonCode(document.getElementsByName('reason_code')[0].value);")
        webView.loadUrl("javascript:window.HTMLOUT.processHTML('<html>'+document.getElementsByTagName('html')[0].innerHTML+'</html>');")
    }

    // Receives the values read from the gateway's response page.
    inner class JavascriptBridge {
        /**
         * Starts as empty text, not null, so when the page never supplies a decision processHTML
         * still takes the decrypt branch with that empty value.
         */
        private var decision: String? = ""
        private var authTransRefNo: String? = null
        private var date: String? = null
        private var transactionType: String? = null
        private var requestToken: String? = null
        private var paymentToken: String? = null
        private var message: String? = null
        private var payerAuthEci: String? = null
        private var reasonCode: String? = null
        private var checkoutDotComErrorMessage: String? = null

        @JavascriptInterface
        fun getDate(value: String?) {
            this.date = value
        }

        @JavascriptInterface
        fun getTransactionType(transactionType: String) {
            this.transactionType = transactionType
            Logger2.info("map--tra" + transactionType)
        }

        @JavascriptInterface
        fun getDecision(decision: String) {
            this.decision = decision
            Logger2.info("map--des" + decision)
        }

        @JavascriptInterface
        fun getMessage(message: String) {
            this.message = message
            Logger2.info("map--des" + message)
        }

        @JavascriptInterface
        fun getCheckoutDotComErrorMessage(value: String?) {
            this.checkoutDotComErrorMessage = value
        }

        @JavascriptInterface
        fun getAuthTransRefNo(authTransRefNo: String) {
            this.authTransRefNo = authTransRefNo
            Logger2.info("map--auth " + authTransRefNo)
        }

        @JavascriptInterface
        fun getPayerAuthECI(payerAuthenticationEci: String) {
            this.payerAuthEci = payerAuthenticationEci
            Logger2.info("map--payer_authentication_eci" + payerAuthenticationEci)
        }

        @JavascriptInterface
        fun getReasonCode(value: String?) {
            this.reasonCode = value
            Logger2.info("map--des" + value)
        }

        @JavascriptInterface
        fun getRequestToken(requestToken: String) {
            this.requestToken = requestToken
            Logger2.debug("map--req received")
        }

        @JavascriptInterface
        fun getPaymentToken(paymentToken: String) {
            this.paymentToken = paymentToken
            Logger2.debug("paymentTokenmap--tra received")
        }

        /**
         * The html argument is used only for its length in the log. The work is posted to the UI
         * thread because it finishes the activity. Only a decrypted decision equal to ACCEPT,
         * ignoring case, succeeds; any other value, including a null result from decryption, is
         * treated as a failure.
         */
        @JavascriptInterface
        fun processHTML(html: String) {
            runOnUiThread {
                Logger2.debug("HTML length:" + html.length)
                val decision = this.decision
                if (decision != null) {
                    val decryptedDecision: String? = encryptionHelper?.decryptData(decision)

                    if ("ACCEPT".equals(decryptedDecision, ignoreCase = true)) {
                        this@PaymentWebActivity.onPaymentAccepted(
                            date,
                            this.payerAuthEci,
                            this.authTransRefNo,
                            this.requestToken,
                            this.paymentToken
                        )
                    }
                    else {
                        this@PaymentWebActivity.onPaymentFailed(
                            if (this.message != null) this.message else this.checkoutDotComErrorMessage,
                            this.reasonCode.toString(),
                            this.date
                        )
                    }
                }
                else {
                    Logger2.error("getDecision is null")
                    this@PaymentWebActivity.onPaymentFailed(
                        "",
                        this.reasonCode.toString(),
                        this.date
                    )
                }
            }
        }
    }

    /**
     * Holds a strong reference to the activity for the life of the WebView. Load errors are only
     * reported to analytics; they do not change the page or end the payment.
     */
    class PaymentWebViewClient(private val script: String, private val activity: PaymentWebActivity) :
        WebViewClient() {
        override fun onPageFinished(webView: WebView, url: String) {
            // The script's return value is ignored; evaluating it first means the click is
            // attempted before the URL routing runs.
            webView.evaluateJavascript(this.script, ValueCallback { s: String? -> })
            this.activity.handlePageUrl(webView)
        }

        override fun onReceivedError(
            view: WebView?,
            errorCode: Int,
            description: String?,
            failingUrl: String?
        ) {
            super.onReceivedError(view, errorCode, description, failingUrl)
            val updatedFailingUrl = failingUrl?.split("?")?.get(0) ?: ""

            val tracker: AnalyticsTracker = AnalyticsTracker.getInstance(this.activity)
            tracker.trackEvent(
                FirebaseEvents.paymentWebviewError(
                    (description ?: ""),
                    updatedFailingUrl
                )
            )
        }

        /**
         * The error code is placed in the message, and the URL is cut at its first "?" so that
         * query parameters are not reported.
         */
        override fun onReceivedSslError(view: WebView, handler: SslErrorHandler, error: SslError) {
            Logger2.error("onReceivedSslError")
            val updatedFailingUrl = error.url.split("?")[0]

            val tracker: AnalyticsTracker = AnalyticsTracker.getInstance(this.activity)
            tracker.trackEvent(
                FirebaseEvents.paymentWebviewError(
                    "ssl error with erorr code {" + error.primaryError + "}",
                    updatedFailingUrl
                )
            )
            // The handler goes to the dialog, which cancels it on either button; until then the
            // load stays pending.
            SslErrorDialogHelper.showSslErrorDialog(this.activity, handler)
        }

        /**
         * A null request gives the text "null" as the URL, and a null error gives "null" as the
         * description, because toString() is applied to the nullable values.
         */
        override fun onReceivedError(
            view: WebView?,
            request: WebResourceRequest?,
            error: WebResourceError?
        ) {
            super.onReceivedError(view, request, error)

            val updatedFailingUrl = request?.url.toString().split("?")[0]

            val tracker: AnalyticsTracker = AnalyticsTracker.getInstance(this.activity)
            tracker.trackEvent(
                FirebaseEvents.paymentWebviewError(
                    error?.description.toString(), updatedFailingUrl
                )
            )
        }
    }

    companion object
}
