package utils

import android.content.Context
import android.content.Intent
import android.net.Uri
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

    /** Opens the url in the browser. */
    @JvmStatic
    fun openUrl(context: Context, url: String) {
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    /** Opens the link in the browser; a null or empty link opens nothing. */
    @JvmStatic
    fun openLink(context: Context, link: String?) {
        if (!link.isNullOrEmpty()) openUrl(context, link)
    }
}
