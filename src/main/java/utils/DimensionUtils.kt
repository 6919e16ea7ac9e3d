package utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.webkit.WebView

/**
 * Web view, share and mail helpers of the screens that import utils.DimensionUtils (only the members the built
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

    /** Opens the share sheet with the text. */
    @JvmStatic
    fun shareText(context: Context, text: String) {
        val intent = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text)
        context.startActivity(Intent.createChooser(intent, null))
    }

    /** Opens a mail app on a new mail to the address; a null body leaves the mail body empty. */
    @JvmStatic
    fun sendEmail(context: Context, email: String, subject: String, body: String?) {
        val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + email))
            .putExtra(Intent.EXTRA_SUBJECT, subject)
        if (body != null) intent.putExtra(Intent.EXTRA_TEXT, body)
        context.startActivity(intent)
    }
}
