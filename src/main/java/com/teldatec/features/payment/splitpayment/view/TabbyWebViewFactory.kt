/*
 * Builds a full-size WebView for the split payment page. It sets its own settings and exposes the
 * activity's JavaScript bridge. It attaches the activity's WebViewClient and chrome client, then
 * loads the given HTML.
 */
package com.teldatec.features.payment.splitpayment.view

import android.content.Context
import android.view.ViewGroup
import android.webkit.WebView

internal class TabbyWebViewFactory(
    private val activity: TabbySplitPaymentWebActivity,
    private val html: String,
) : Function1<Context, WebView> {
    override fun invoke(it: Context): WebView {
        // The activity, not the Context argument, is used as the view's context.
        return WebView(activity).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )

            settings.apply {
                javaScriptEnabled = true
                domStorageEnabled = true
                allowFileAccess = true
            }

            // Page scripts reach the activity's JsBridge under the name HTMLOUT, which works only
            // because JavaScript is enabled above.
            addJavascriptInterface(activity.JsBridge(), "HTMLOUT")
            webViewClient = activity.PaymentWebViewClient()
            // The chrome client is set before loading, so it already handles the first page's
            // callbacks.
            webChromeClient = activity.getChromeClient()

            loadData(html, "", "")
        }
    }
}
