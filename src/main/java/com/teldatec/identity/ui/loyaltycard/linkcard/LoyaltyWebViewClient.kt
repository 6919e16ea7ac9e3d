/*
 * Turns WebView page events into a loader flag and an error callback. Page start sets the flag
 * true, page finish sets it false, and a main-frame load error invokes the callback. The flag is a
 * Compose MutableState, so each write recomposes whatever reads it.
 */
package com.teldatec.identity.ui.loyaltycard.linkcard

import android.graphics.Bitmap
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.runtime.MutableState

class LoyaltyWebViewClient (val loader: MutableState<Boolean>, val webPageErrorState : () -> Unit): WebViewClient() {

    override fun onPageFinished(view: WebView?, url: String?) {
        // A null url leaves the flag unchanged.
        url?.let {
            loader.value = false
        }
    }

    /**
     * Can fire for any failed resource; only a main-frame failure reaches the callback.
     */
    override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
        if (error != null && request?.isForMainFrame == true) {
            webPageErrorState()
        }
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        // As on finish, a null url skips the update, so the loader is not shown.
        url?.let {
            loader.value = true
        }
    }
}
