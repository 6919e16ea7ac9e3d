/*
 * Hosts a WebView that loads a local HTML form, injects the caller's card-saving form data into
 * it, and reads the payment result fields back through a JavaScript bridge. A caller sets
 * credentials, then calls loadForm or loadFormWithConfig. resetAndLoadForm loads the asset,
 * PaymentPageClient reacts to each finished page, and JsBridge fills cyberSourceResponse field by
 * field. Once a response page has been seen, processResponse decides success and publishes the
 * response through responseState. Loading and visibility changes go out through separate LiveData,
 * so observers can drive a spinner and show or hide the view.
 */
package com.teldatec.features.payment.view.non_hosted_cyberource

import android.content.Context
import android.graphics.Bitmap
import android.net.http.SslError
import android.os.Build
import android.util.AttributeSet
import android.webkit.JavascriptInterface
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.cysanex.base.utils.AndroidUtils
import com.cysanex.base.utils.EncryptionHelper

import f80.Endpoints
import f80.ServerEnvironment

import analytics.AnalyticsTracker
import app.payment.option.CardExpiryUtils
import app.country.CountryConfigManager
import app.base.AppComponentHolder
import app.analytics.FirebaseEvents
import app.logging.Logger
import app.payment.model.InstoreCheckoutDotComConfig
import app.payment.model.PaymentResponse
import app.ui.binding.SslErrorDialogHelper

import org.json.JSONObject

/**
 * The suppression covers deprecated WebView APIs overridden below, such as the four-argument
 * onReceivedError.
 */
@Suppress("DEPRECATION")
open class SaveCardWebView : WebView {
    /**
     * Set by resetAndLoadForm and held until the form page finishes loading, where its JSON text
     * is written into the Submit call.
     */
    private var formData: JSONObject? = null
    /**
     * None of the three LiveData has an initial value, so observers receive nothing until the
     * first show, hide or response call sets one.
     */
    private val visibilityState: MutableLiveData<Boolean> = MutableLiveData<Boolean>()
    private val loadingState: MutableLiveData<Boolean> = MutableLiveData<Boolean>()
    private val responseState: MutableLiveData<PaymentResponse> = MutableLiveData<PaymentResponse>()
    /**
     * The same instance is written field by field by JsBridge, then completed by processResponse
     * and posted. It is not replaced between loads, so a field from an earlier run stays until it
     * is overwritten.
     */
    var cyberSourceResponse: PaymentResponse = PaymentResponse()
    /**
     * Set once a response page is seen. From then on, every page finish re-runs extractPageHtml
     * and republishes the response, until resetAndLoadForm clears the flag.
     */
    private var submitted = false
    /**
     * profileId and accessKey are only read in processResponse, so setCredentials must be called
     * before a response page finishes.
     */
    private var profileId: String? = null
    private var accessKey: String? = null

    /**
     * Generates both the (Context) and (Context, AttributeSet) constructors, so the view can be
     * created in code or inflated from XML.
     */
    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs) {
        initWebView()
    }

    /**
     * The client and bridge are attached before any load, so the first page already reaches
     * PaymentPageClient and can call window.AndroidFunction.
     */
    protected fun initWebView() {
        getSettings().javaScriptEnabled = true
        webViewClient = PaymentPageClient()
        addJavascriptInterface(JsBridge(), "AndroidFunction")
        AndroidUtils.attachConsoleLogger(this)
    }

    /**
     * Open so a subclass can load a different asset. onPageStarted and onPageFinished compare each
     * URL against this value, ignoring case.
     */
    open val htmlFile: String
        get() = htmlUrl

    fun loadForm(form: JSONObject?) {
        resetAndLoadForm(form)
    }

    /**
     * Open for subclasses. This version loads the form exactly as loadForm does.
     */
    open fun loadFormWithConfig(form: JSONObject?, checkoutDotComConfig: InstoreCheckoutDotComConfig?) {
        resetAndLoadForm(form)
    }

    fun getLoadingState(): LiveData<Boolean> {
        return loadingState
    }

    fun getResponseState(): LiveData<PaymentResponse> {
        return responseState
    }

    fun getVisibilityState(): LiveData<Boolean> {
        return visibilityState
    }

    fun setCredentials(merchatID: String?, tranID: String?) {
        accessKey = tranID
        profileId = merchatID
    }

    inner class PaymentPageClient : WebViewClient() {
        /**
         * Classifies each finished page by URL: the local form, a response page, an intermediate
         * page to hide, or any other page, which is shown to the user.
         */
        override fun onPageFinished(view: WebView, urlString: String) {
            Logger.logDebug("onPageFinished-$urlString")
            if (urlString.equals(this@SaveCardWebView.htmlFile, ignoreCase = true)) {
                // Runs the page's Submit function with the form JSON, then asks the bridge for the
                // page's errorMessage field, while the view stays hidden.
                view.evaluateJavascript("Submit($formData);", null)
                view.loadUrl("javascript:window.AndroidFunction.getCheckoutDotComErrorMessage(document.getElementsByName('errorMessage')[0].value);")
                hideWebView()
            } else if (urlString.equals(Endpoints.cybersourceDefaultResponseUrl, ignoreCase = true) ||
                urlString.contains(Endpoints.checkoutResponseUrl,ignoreCase = true)
            ) {
                // Response page: read the result fields back through the JS bridge
                view.loadUrl("javascript:window.AndroidFunction.getDate(document.getElementsByName('signed_date_time')[0].value);")
                view.loadUrl("javascript:window.AndroidFunction.getTransactionType(document.getElementsByName('req_transaction_type')[0].value);")
                view.loadUrl("javascript:window.AndroidFunction.getDecision(document.getElementsByName('decision')[0].value);")
                view.loadUrl("javascript:window.AndroidFunction.getPayerAuthECI(document.getElementsByName('payer_authentication_eci')[0].value);")
                view.loadUrl("javascript:window.AndroidFunction.getAuthTransRefNo(document.getElementsByName('auth_trans_ref_no')[0].value);")
                view.loadUrl("javascript:window.AndroidFunction.getReasonCode(document.getElementsByName('reason_code')[0].value);")
                view.loadUrl("javascript:window.AndroidFunction.getRequestToken(document.getElementsByName('request_token')[0].value);")
                // Each javascript: load above calls one JsBridge setter. processResponse relies on
                // these values, above all decision and reasonCode, being present once it runs.
                submitted = true
                hideWebView()
            } else if (urlString.equals(Endpoints.cybersourceDefaultRedirectUrl, ignoreCase = true) ||
                urlString.equals(Endpoints.checkoutInitiateUrl, ignoreCase = true) ||
                urlString.equals(Endpoints.cybersourceSilentPayUrl, ignoreCase = true) ||
                urlString.equals(Endpoints.cybersourceSilentPayAuthUrl, ignoreCase = true)
            ) {
                hideWebView()
            } else {
                showWebView()
                hideProgress()
            }
            // Checked after the branch, so a response page both reads its fields and triggers
            // processResponse in the same callback.
            if (submitted) {
                extractPageHtml()
                hideProgress()
            }
        }

        /**
         * The local form loads without a spinner. Every other navigation turns the spinner on, and
         * a later page finish or error turns it off.
         */
        override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            if (!url.equals(this@SaveCardWebView.htmlFile, ignoreCase = true)) {
                showProgress()
            }
        }

        override fun onReceivedError(
            view: WebView?,
            errorCode: Int,
            description: String?,
            failingUrl: String?
        ) {
            super.onReceivedError(view, errorCode, description, failingUrl)
            hideProgress()

            // Only the part before the first "?" is logged. For example, "a/b?x=1" becomes "a/b",
            // so query parameters are dropped from analytics.
            AnalyticsTracker.getInstance(context)
                .track(
                    FirebaseEvents.paymentWebviewError(
                        description ?: "",
                        failingUrl?.split("?")?.get(0) ?: ""
                    )
                )
        }

        override fun onReceivedError(
            view: WebView?,
            request: WebResourceRequest?,
            error: WebResourceError?
        ) {
            super.onReceivedError(view, request, error)
            hideProgress()
            // WebResourceError.getDescription exists only from API 23, so on older devices this
            // overload hides the spinner but logs nothing.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                AnalyticsTracker.getInstance(context).track(
                    FirebaseEvents.paymentWebviewError(
                        error?.description.toString(),
                        request?.url.toString().split("?")[0]
                    )
                )
            }
        }

        /**
         * The SslErrorHandler goes to SslErrorDialogHelper, which decides whether loading
         * continues. Here the error is only logged and the spinner hidden.
         */
        override fun onReceivedSslError(view: WebView, handler: SslErrorHandler, error: SslError) {
            AnalyticsTracker.getInstance(context).track(
                FirebaseEvents.paymentWebviewError(
                    "ssl error with erorr code {" + error.primaryError + "}",
                    error.url.split("?")[0]
                )
            )
            SslErrorDialogHelper.showSslErrorDialog(context, handler)
            hideProgress()
        }
    }

    /**
     * Exposed to page scripts as AndroidFunction. Each getter-named method stores one response
     * field in cyberSourceResponse rather than returning a value.
     */
    inner class JsBridge {
        @JavascriptInterface
        fun print(message: String?) {
            Logger.logDebug(message)
        }

        @JavascriptInterface
        fun getDecision(decision: String) {
            cyberSourceResponse.decision = decision
            Logger.logInfo("map--des$decision")
        }

        @JavascriptInterface
        fun getTransactionType(transactionType: String) {
            cyberSourceResponse.req_transaction_type = transactionType
            Logger.logInfo("map--tra$transactionType")
        }

        @JavascriptInterface
        fun getRequestToken(requestToken: String) {
            cyberSourceResponse.request_token = requestToken
            Logger.logVerbose("map--req $requestToken")
        }

        @JavascriptInterface
        fun getPayerAuthECI(payerAuthenticationEci: String) {
            cyberSourceResponse.payerAuthECI = payerAuthenticationEci
            Logger.logInfo("map--payer_authentication_eci$payerAuthenticationEci")
        }

        @JavascriptInterface
        fun getAuthTransRefNo(authTransRefNo: String) {
            cyberSourceResponse.auth_trans_ref_no = authTransRefNo
            Logger.logInfo("map--auth $authTransRefNo")
        }

        @JavascriptInterface
        fun getReasonCode(reasonCode: String?) {
            cyberSourceResponse.reasonCode = reasonCode
        }

        @JavascriptInterface
        fun getDate(signedDateTime: String?) {
            cyberSourceResponse.signed_date_time = signedDateTime
        }

        @JavascriptInterface
        fun getCheckoutDotComErrorMessage(errorMessage: String?) {
            cyberSourceResponse.errorMessage = errorMessage
        }
    }

    /**
     * Clears submitted before loading, so a new run does not process a response straight away
     * because an earlier run reached a response page.
     */
    private fun resetAndLoadForm(form: JSONObject?) {
        submitted = false
        formData = form
        loadUrl(htmlFile)
    }

    /**
     * The script result is not read. The call only defers processResponse to the
     * evaluateJavascript callback, which runs on the UI thread, so LiveData.value can be set
     * there.
     */
    private fun extractPageHtml() {
        evaluateJavascript(
            "document.documentElement.outerHTML.toString()"
        ) { value: String? -> processResponse() }
    }

    private fun processResponse() {
        // The helper is set up with profileId and accessKey from setCredentials. Decrypting the
        // decision and matching it to ACCEPT, ignoring case, is the only test for success.
        val encryptionHelper = EncryptionHelper()
        encryptionHelper.initialize(profileId.toString(), accessKey.toString())
        try {
            // Successful when the decoded decision is ACCEPT
            cyberSourceResponse.isSuccessful = encryptionHelper.decryptData(cyberSourceResponse.decision.toString()).equals("ACCEPT",ignoreCase = true)
        } catch (e: Exception) {
            // If decryptData fails, the response is treated as unsuccessful.
            cyberSourceResponse.isSuccessful = false
            Logger.logError(e)
        }
        // When saved cards use the other provider or the run succeeded, errorMessage keeps the
        // page value from getCheckoutDotComErrorMessage. Otherwise it is replaced with text built
        // from reasonCode.
        if (!CountryConfigManager.isCheckoutDotComSavedCardSupported() && !cyberSourceResponse.isSuccessful) {
            cyberSourceResponse.errorMessage =
                CardExpiryUtils.formatResponseCode(context, cyberSourceResponse.reasonCode)
        }
        responseState.value = cyberSourceResponse
    }

    private fun hideProgress() {
        loadingState.value = false
    }

    /**
     * Changes the view's own visibility and publishes the same state, so observers stay in step
     * with the view.
     */
    private fun hideWebView() {
        visibility = GONE
        visibilityState.value = false
    }

    private fun showProgress() {
        loadingState.value = true
    }

    private fun showWebView() {
        visibility = VISIBLE
        visibilityState.value = true
    }

    companion object {
        /**
         * Companion values are computed once, when the companion is first used, so environment and
         * country settings are read a single time per process.
         */
        val cyberSourceHtmlFile: String =
            if (AppComponentHolder.getInstance().configuration().getEnvironment() == ServerEnvironment.PROD.value) {
                "cyber_source_save_credit_card_webView.html"
            } else {
                "cyber_source_save_credit_card_webView_debug.html"
            }

        private val checkoutDotComHtmlFile: String =
            if (AppComponentHolder.getInstance().configuration().getEnvironment() == ServerEnvironment.PROD.value) {
                "checkout_dot_com_save_credit_card_webView.html"
            } else {
                "checkout_dot_com_save_credit_card_webView_debug.html"
            }

        /**
         * The country flag chooses between the two asset sets, and the environment check above
         * chooses between release and debug files. For example, in PROD with the flag off, the
         * cyber_source release asset is used.
         */
        private val selectedHtmlFile = if (CountryConfigManager.isCheckoutDotComSavedCardSupported()) {
            checkoutDotComHtmlFile
        } else {
            cyberSourceHtmlFile
        }

        /**
         * This is the URL that htmlFile returns by default and that loadUrl opens in
         * resetAndLoadForm.
         */
        private val htmlUrl = "file:///android_asset/$selectedHtmlFile"
    }
}
