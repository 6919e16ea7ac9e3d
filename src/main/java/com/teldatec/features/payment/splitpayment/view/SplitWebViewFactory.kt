/*
 * Builds a full-size WebView for the split payment screen as a (Context) -> WebView factory. The
 * activity configures the view and supplies its WebViewClient before the HTML is loaded.
 */
package com.teldatec.features.payment.splitpayment.view

import android.content.Context
import android.view.ViewGroup
import android.webkit.WebView

internal class SplitWebViewFactory(
    private val activity: SplitPaymentWebActivity,
    private val html: String,
) : Function1<Context, WebView> {
    override fun invoke(it: Context): WebView {
        // The activity, not the Context argument, is used as the view's context.
        val webView = WebView(activity).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )

            // Configuration runs before the load below so it applies to the first page.
            activity.configureWebView(this)

            webViewClient = activity.PaymentWebViewClient()


            loadData(html, "", "")
        }

        return webView
    }
}
