/*
 * Builds a full-size WebView for the activity, lets the activity configure it, then hands it to
 * the callback.
 */
package com.jalladex.carrefour.instore.ui.activity

import android.content.Context
import android.view.ViewGroup
import android.webkit.WebView

class WebViewFactory(
    private val activity: InStoreV3PaymentWebActivity,
    private val callback: (WebView) -> Unit
) : Function1<Context, WebView> {
    override fun invoke(it: Context): WebView {
        return WebView(activity).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            // Setup runs before the callback, so the callback receives an already configured view.
            activity.setupWebView(this)
            callback.invoke(this)
        }
    }
}
