package com.teldatec.identity.ui.essad.screens

import android.graphics.Bitmap
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.runtime.MutableState
import com.teldatec.identity.ui.essad.FendetraState
import f80.Endpoints

class FendetraWebViewClient(
    val onSuccess: () -> Unit,
    val loader: MutableState<Boolean>,
    val webPageErrorState: () -> Unit,
    val fendetraState: FendetraState
) : WebViewClient() {

    private var successNotified = false

    override fun doUpdateVisitedHistory(view: WebView?, url: String?, isReload: Boolean) {
        // onPageStarted checks the same URL, so onSuccess is guarded to run only once per
        // success navigation.
        if (url?.contains("verify/success", ignoreCase = true) == true && !successNotified) {
            successNotified = true
            onSuccess()
        }
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        // Only pages under Endpoints.fendetraWebUrl hide the loader. Other pages leave it as it is.
        if (url?.contains(Endpoints.fendetraWebUrl) == true) {
            loader.value = false
        }
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        if (url?.contains("verify/success", ignoreCase = true) == true) {
            if (!successNotified) {
                successNotified = true
                onSuccess()
            }
        } else if (url?.contains(Endpoints.fendetraWebUrl) == true) {
            loader.value = true
        }
    }

    override fun onReceivedError(
        view: WebView?,
        request: WebResourceRequest?,
        error: WebResourceError?
    ) {
        // Only a failing main-frame request pops the screen and reports the error.
        if (error != null && request?.isForMainFrame == true) {
            fendetraState.popScreen()
            webPageErrorState()
        }
    }
}
