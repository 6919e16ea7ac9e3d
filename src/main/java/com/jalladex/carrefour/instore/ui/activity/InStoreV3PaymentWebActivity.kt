/*
 * Reads the init-payment model from the launch intent, shows a WebView through Compose and loads
 * the gateway either by its URL or by a self-submitting HTML form built from the model's
 * parameters. The result is canceled from the start and turns to OK only when a finished page's
 * URL begins with the v3 redirect URL; the launch extras are then passed back. Intents come from
 * newIntent or createIntent, which add the merchant transaction id and transaction header beside
 * the model.
 */
package com.jalladex.carrefour.instore.ui.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import androidx.compose.ui.viewinterop.AndroidView
import com.google.gson.Gson
import com.teldatec.features.payment.v3.data.model.InitPaymentResponseModel
import app.lorletix.model.PaymentFlow
import f80.Endpoints

/**
 * Web step of a v3 card payment (3-D Secure): opens the gateway's page for a REDIRECT flow, or posts
 * the gateway's form for a FORM flow, and finishes with RESULT_OK once the gateway returns to the
 * v3 redirect URL; back finishes with RESULT_CANCELED.
 */
class InStoreV3PaymentWebActivity : ComponentActivity() {

    private var initPayment: InitPaymentResponseModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // API 33 and up use the typed getParcelableExtra, and older releases fall back to the
        // deprecated untyped one.
        initPayment = if (Build.VERSION.SDK_INT >= 33) {
            intent.getParcelableExtra(EXTRA_INIT_PAYMENT, InitPaymentResponseModel::class.java)
        } else {
            @Suppress("DEPRECATION") intent.getParcelableExtra(EXTRA_INIT_PAYMENT)
        }
        // Set before any page loads, so leaving by back or by any path other than the redirect
        // reports cancellation.
        setResult(Activity.RESULT_CANCELED)
        setContent { ActivityContent() }
    }

    @Composable
    fun ActivityContent() {
        AndroidView(factory = WebViewFactory(this) { webView -> loadPayment(webView) })
    }

    @SuppressLint("SetJavaScriptEnabled")
    fun setupWebView(webView: WebView) {
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String?) {
                // Without the emptiness check, an empty redirect URL would prefix-match every page
                // and finish on the first load; the match ignores case.
                if (url != null && Endpoints.paymentRedirectUrlV3.isNotEmpty() &&
                    url.startsWith(Endpoints.paymentRedirectUrlV3, true)
                ) {
                    // The result carries the launch extras back, so the caller gets the
                    // transaction id, header and model it started with.
                    setResult(Activity.RESULT_OK, Intent().putExtras(intent))
                    finish()
                }
            }
        }
    }

    private fun loadPayment(webView: WebView) {
        // With no model or no URL, nothing loads and the result stays canceled.
        val payment = initPayment ?: return
        val url = payment.url ?: return
        when (payment.action) {
            PaymentFlow.REDIRECT -> webView.loadUrl(url)
            PaymentFlow.FORM -> {
                // Plain params win; otherwise encParams is parsed as a JSON string map, and with
                // neither the form posts no fields.
                val params = payment.params
                    ?: payment.encParams?.let { Gson().fromJson<Map<String, String>>(it, StringMapTypeToken.type) }
                    ?: emptyMap()
                // The body's onload submits the form, so the page posts itself to the gateway as
                // soon as it loads.
                val form = StringBuilder("<html><body onload='payment_form.submit()'>")
                form.append("<form id='payment_form' action='").append(url).append("' method='POST'>")
                params.forEach { (key, value) ->
                    form.append("<input name='").append(key).append("' type='hidden' value='").append(value).append("'/>")
                }
                form.append("</form></body></html>")
                webView.loadData(form.toString(), "text/html", "UTF-8")
            }
            else -> Unit
        }
    }

    companion object {
        const val EXTRA_MERCHANT_TRANSACTION_ID = "merchantTransactionId"
        const val EXTRA_TXN_HEADER = "txnHeader"
        const val EXTRA_INIT_PAYMENT = "initPayment"

        fun newIntent(
            context: Context,
            merchantTransactionId: String,
            txnHeader: String,
            initPayment: InitPaymentResponseModel
        ): Intent = Intent(context, InStoreV3PaymentWebActivity::class.java)
            .putExtra(EXTRA_MERCHANT_TRANSACTION_ID, merchantTransactionId)
            .putExtra(EXTRA_TXN_HEADER, txnHeader)
            .putExtra(EXTRA_INIT_PAYMENT, initPayment)

        fun createIntent(
            context: Context,
            merchantTransactionId: String,
            txnHeader: String,
            initPayment: InitPaymentResponseModel
        ): Intent = newIntent(context, merchantTransactionId, txnHeader, initPayment)
    }
}
