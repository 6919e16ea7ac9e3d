/*
 * Runs a hosted debit-card checkout in a WebView. loadPaymentWebView loads HTML built from the
 * gateway URL and post fields, and PaymentWebClient watches page and resource loads for the
 * response URL or the cancel pages. When the response URL appears, extractResult injects scripts
 * that push form values into JsBridge one at a time. The last of these scripts, showHTML, chooses
 * between paymentSucceeded and onPaymentFailed. The pageLoading flag is shared by the activity and
 * the client to decide when a finished page hides the progress bar.
 */
package com.teldatec.features.payment.view.hostedcheckout

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.http.SslError
import android.os.Build
import android.os.Bundle
import android.webkit.JavascriptInterface
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import app.analytics.FirebaseEvents
import app.country.CountryConfigManager
import app.logging.Logger2
import app.ui.binding.SslErrorDialogHelper
import analytics.AnalyticsTracker
import com.cysanex.base.utils.AndroidUtils
import com.teldatec.features.payment.R
import com.teldatec.features.payment.data.model.PaymentErrorModel
import com.teldatec.features.payment.data.model.createorder.CountryEntry
import com.teldatec.features.payment.data.model.createorder.CountrySpecificFieldsMap

class DebitCardHostedPaymentActivity : HostedPaymentActivity() {
    /**
     * True from the start of the load until the first finished page or an error. onPageFinished
     * hides the progress bar only once it is false.
     */
    private var pageLoading = false

    @SuppressLint("SetJavaScriptEnabled")
    override fun loadPaymentWebView(
        url: String,
        postData: List<CountryEntry>,
        responseUrl: String
    ) {
        val paymentWebView = requireViewById<WebView>(R.id.webview_payment)
        // The bridge and settings must be in place before loading, so that scripts injected later
        // can call HtmlViewer.
        configureWebView(paymentWebView)
        paymentWebView.webViewClient = PaymentWebClient(responseUrl, this)
        pageLoading = true
        paymentWebView.loadData(buildAutoSubmitHtml(url, postData), "", "")
    }

    /**
     * Wraps the message in a card-payment error model; the web client calls this when a cancel
     * page is reached.
     */
    fun showErrorMessage(errorMessage: String) {
        val paymentErrorModel = PaymentErrorModel()
        paymentErrorModel.errorMessage = errorMessage
        paymentErrorModel.isCardPayment = true
        onPaymentFailed(errorMessage, paymentErrorModel)
    }

    /**
     * Exposed to page scripts as HtmlViewer. Despite their names, the get methods store values
     * sent by the page. WebView calls these JavascriptInterface methods on its own background
     * thread, not the UI thread.
     */
    inner class JsBridge {
        private var decision: String? = null
        private var status: String? = null
        private var transactionId: String? = null
        private var pun: String? = null
        private var date: String? = null
        private var maskedCardNo: String? = null
        private var message: String? = null
        private var errorMessage: String? = null
        private var cardType: String? = null
        private var amount: String? = null

        @JavascriptInterface
        fun getAmount(extractedAmount: String) {
            amount = extractedAmount
        }

        @JavascriptInterface
        fun getCardType(extractedCardType: String) {
            cardType = extractedCardType
        }

        @JavascriptInterface
        fun getDate(extractedDate: String) {
            date = extractedDate
        }

        @JavascriptInterface
        fun getDecision(extractedDecision: String) {
            decision = extractedDecision
        }

        @JavascriptInterface
        fun getErrorMessage(extractedErrorMessage: String) {
            errorMessage = extractedErrorMessage
        }

        @JavascriptInterface
        fun getMaskedCardNo(extractedMaskedCardNo: String) {
            maskedCardNo = extractedMaskedCardNo
        }

        @JavascriptInterface
        fun getMessage(extractedMessage: String) {
            message = extractedMessage
        }

        @JavascriptInterface
        fun getPUN(extractedPun: String) {
            pun = extractedPun
        }

        @JavascriptInterface
        fun getStatus(extractedStatus: String) {
            status = extractedStatus
        }

        @JavascriptInterface
        fun getTransactionId(extractedTransactionId: String) {
            transactionId = extractedTransactionId
        }

        /**
         * Must arrive after the value calls, because it decides from the stored fields. Success
         * needs status "0000" or decision "ACCEPT". On failure, the message comes from the
         * Response.StatusMessage field for one configured gateway name, and from the errorMessage
         * field otherwise.
         */
        @JavascriptInterface
        fun showHTML(html: String) {
            Logger2.info("payment--link HTML response $html")
            if (isPaymentSuccessful(decision, status)
            ) {
                paymentSucceeded(transactionId = transactionId)
            } else if (("qPay" == CountryConfigManager.getDebitCardGateway())) {
                val paymentErrorModel = PaymentErrorModel()
                paymentErrorModel.errorMessage = message
                paymentErrorModel.isCardPayment = true
                onPaymentFailed(message, paymentErrorModel)
            } else {
                val paymentErrorModel = PaymentErrorModel()
                paymentErrorModel.errorMessage = errorMessage
                paymentErrorModel.isCardPayment = true
                onPaymentFailed(errorMessage, paymentErrorModel)
            }
        }
    }

    protected fun configureWebView(webView: WebView) {
        webView.getSettings().setJavaScriptEnabled(true)
        webView.getSettings().domStorageEnabled = true
        webView.addJavascriptInterface(JsBridge(), "HtmlViewer")
        AndroidUtils.attachConsoleLogger(webView)
    }

    /**
     * Posts to the view's thread, then runs one script per field, each reading the first element
     * with that name. Separate loadUrl calls keep the scripts apart, so a missing element throws
     * only in its own script and leaves that value null. showHTML is queued last so it sees the
     * other values.
     */
    protected fun extractResult(webView: WebView) {
        webView.post(Runnable {
            webView.loadUrl("javascript:window.HtmlViewer.getErrorMessage(document.getElementsByName('errorMessage')[0].value);")
            webView.loadUrl("javascript:window.HtmlViewer.getDecision(document.getElementsByName('decision')[0].value);")
            webView.loadUrl("javascript:window.HtmlViewer.getTransactionId(document.getElementsByName('transactionId')[0].value);")
            webView.loadUrl("javascript:window.HtmlViewer.getMessage(document.getElementsByName('Response.StatusMessage')[0].value);")
            webView.loadUrl("javascript:window.HtmlViewer.getStatus(document.getElementsByName('Response.Status')[0].value);")
            webView.loadUrl("javascript:window.HtmlViewer.getPUN(document.getElementsByName('Response.PUN')[0].value);")
            webView.loadUrl("javascript:window.HtmlViewer.getAmount(document.getElementsByName('Response.Amount')[0].value);")
            webView.loadUrl(
                "javascript:window.HtmlViewer.showHTML('<html>'" +
                        "+document.getElementsByTagName('html')[0].innerHTML+'</html>');"
            )
        })
    }

    /**
     * Either condition alone is enough, and null inputs match neither.
     */
    fun isPaymentSuccessful(decision: String?, responseCode: String?): Boolean = (responseCode == "0000" || "ACCEPT" == decision)

    internal class PaymentWebClient(
        private val responseUrl: String,
        private val activity: DebitCardHostedPaymentActivity
    ) : WebViewClient() {
        // Hides progress and clears pageLoading. It then logs the SSL error code and the URL
        // without its query string, and passes the handler to SslErrorDialogHelper to settle the
        // request.
        override fun onReceivedSslError(
            view: WebView,
            sslErrorHandler: SslErrorHandler,
            sslError: SslError
        ) {
            Logger2.debug("onReceivedSslError")
            activity.hideProgressBar()
            activity.pageLoading = false
            val analyticsTracker = AnalyticsTracker.getInstance(activity)
            analyticsTracker.track(
                FirebaseEvents.paymentWebviewError(
                    "ssl error with erorr code {" + sslError.primaryError + "}",
                    sslError.url.split("?")[0]
                )
            )
            SslErrorDialogHelper.showSslErrorDialog(activity, sslErrorHandler)
        }

        override fun onReceivedError(
            webView: WebView?,
            webResourceRequest: WebResourceRequest?,
            webResourceError: WebResourceError?
        ) {
            Logger2.debug("onReceivedError")
            activity.pageLoading = false
            // The WebResourceRequest/WebResourceError overload exists only from API 23, so
            // analytics runs only there.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                val analyticsTracker = AnalyticsTracker.getInstance(activity)
                analyticsTracker.track(
                    FirebaseEvents.paymentWebviewError(
                        webResourceError?.description.toString(),
                        webResourceRequest?.url.toString().split("?")[0]
                    )
                )
            }
            super.onReceivedError(webView, webResourceRequest, webResourceError)
        }

        // The first finish after a load keeps the progress bar and only clears pageLoading; later
        // finishes hide it.
        override fun onPageFinished(webView: WebView?, s: String?) {
            Logger2.debug("onPageFinished")
            if (activity.pageLoading) {
                activity.pageLoading = false
            } else {
                activity.hideProgressBar()
            }
            super.onPageFinished(webView, s)
        }

        override fun onLoadResource(webView: WebView?, url: String?) {
            Logger2.debug("onLoadResource")
            // Any resource starting with responseUrl triggers extraction, and onPageStarted runs a
            // similar check, so extraction can start from either callback. Cancel page names end
            // the payment as a failure.
            if (url?.startsWith(responseUrl)!!) {
                activity.showProgressBar()
                if (webView != null) {
                    activity.extractResult(webView)
                }
            } else if (url!!.contains("retrycancel.htm") || url.contains("paymentcancel.htm")) {
                activity.showErrorMessage("Retry Cancel")
            }
            super.onLoadResource(webView, url)
        }

        override fun onPageStarted(webView: WebView?, url: String?, favicon: Bitmap?) {
            Logger2.debug("onPageStarted")
            activity.showProgressBar()
            // Here responseUrl may appear anywhere in the URL, and URLs containing "<html>" are
            // skipped.
            if (url?.contains(responseUrl)!! && !url!!.contains("<html>")) {
                if (webView != null) {
                    activity.extractResult(webView)
                }
            } else if (url!!.contains("retrycancel.htm") || url.contains("paymentcancel.htm")) {
                activity.showErrorMessage("Retry Cancel")
            }
            super.onPageStarted(webView, url, favicon)
        }
    }

    companion object {
        /**
         * Stores the field map as a Parcelable and both URLs as strings under fixed keys in one
         * extras bundle.
         */
        fun createIntent(
            fields: CountrySpecificFieldsMap, cybersourceRequestUrl: String,
            cybersourceResponseUrl: String, context: Context
        ): Intent {
            val intent = Intent(context, DebitCardHostedPaymentActivity::class.java)
            val bundle = Bundle()
            bundle.putParcelable("COUNTRY_SPECIFIC_FIELDS_MAP", fields)
            bundle.putString("CYBERSOURCE_REQUEST_URL", cybersourceRequestUrl)
            bundle.putString("CYBERSOURCE_RESPONSE_URL", cybersourceResponseUrl)
            intent.putExtras(bundle)
            return intent
        }
    }
}
