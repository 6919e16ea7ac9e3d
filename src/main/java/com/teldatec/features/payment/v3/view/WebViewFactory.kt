/*
 * Builds a WebView for a slot that takes a (Context) -> WebView factory. Each call sizes the view
 * to fill its parent, lets the activity configure it, and then passes it to the onCreated
 * callback.
 */
package com.teldatec.features.payment.v3.view

import android.content.Context
import android.view.ViewGroup
import android.webkit.WebView

internal class WebViewFactory(
    private val activity: PaymentWebActivityV3,
    private val onCreated: (WebView) -> Unit
) : (Context) -> WebView {
    override fun invoke(context: Context): WebView {
        // The activity, not the context parameter, becomes the WebView's context.
        return WebView(activity).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            activity.setupWebView(this)
            // This runs after setupWebView, so the callback always receives a view that is already
            // configured.
            onCreated(this)
        }
    }
}
