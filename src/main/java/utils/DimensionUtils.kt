package utils

import android.webkit.WebView

/**
 * Web view helpers of the screens that import utils.DimensionUtils (only the member the built
 * ones call so far).
 */
object DimensionUtils {
    /** Fits the page to the view's width. */
    @JvmStatic
    fun applyToWebView(webView: WebView) {
        webView.settings.loadWithOverviewMode = true
        webView.settings.useWideViewPort = true
    }
}
