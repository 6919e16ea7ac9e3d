/*
 * Factory that builds a full-size WebView, lets the activity configure it, then loads the URL
 * fixed at construction.
 */
package com.jalladex.carrefouruae.feature.pdp.presentation.activity

import android.content.Context
import android.view.ViewGroup
import android.webkit.WebView

class WebViewFactory(
    private val activity: PdpWebViewActivity,
    private val url: String
) : (Context) -> WebView {

    override fun invoke(context: Context): WebView =
        WebView(activity).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            // Configuration runs before loadUrl, so the settings already apply to the first page
            // load.
            activity.configureWebView(this)
            loadUrl(this@WebViewFactory.url)
        }
}
