/*
 * Creates a full-size payment WebView and has the activity configure it and attach its client. It
 * then loads content by payment mode: generated form HTML for FORM, the payment URL for REDIRECT,
 * and nothing for any other mode. pageLoaded is set only when a load is actually started.
 */
package com.teldatec.features.payment.splitpayment.view

import android.content.Context
import android.view.ViewGroup
import android.webkit.WebView

internal class WebViewFactory(
    private val activity: ValuPaymentWebActivityV3
) : (Context) -> WebView {

    override fun invoke(context: Context): WebView {
        // The view is built with the activity, not with the context passed in.
        return WebView(activity).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )

            // Configuration and the client are set before any load, so the first page already goes
            // through them.
            activity.configureWebView(this)
            webViewClient = activity.PaymentWebViewClient()

            when (activity.paymentMode) {
                "FORM" -> {
                    // If buildFormHtml returns null, nothing is loaded and pageLoaded keeps its
                    // earlier value.
                    activity.buildFormHtml(activity.paymentUrl, activity.encParams)?.let {
                        activity.pageLoaded = true
                        loadData(it, "", "")
                    }
                }
                "REDIRECT" -> {
                    // A null paymentUrl skips the load in the same way.
                    activity.paymentUrl?.let {
                        activity.pageLoaded = true
                        loadUrl(it)
                    }
                }
                else -> Unit
            }
        }
    }
}
