/*
 * Relays WebView page events to the loader flag that the screen composable reads, and leaves the
 * screen when a load fails. Every page start, including navigation inside the WebView, sets the
 * flag true and every finish sets it false. Events with a null url leave the flag unchanged.
 */
package com.teldatec.identity.ui.registration

import android.graphics.Bitmap
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class WebViewClient(
    val loader: MutableState<Boolean>,
    val navController: NavController
) : android.webkit.WebViewClient() {

    override fun onPageFinished(view: WebView?, url: String?) {
        url?.let {
            loader.value = false
        }
    }
    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        url?.let {
            loader.value = true
        }
    }
    /**
     * This overload fires for subresource failures too, so only a main-frame failure leaves
     * the screen.
     */
    override fun onReceivedError(
        view: WebView?, request: WebResourceRequest?,
        error: WebResourceError?
    ) {
        error?.let {
            if (request?.isForMainFrame == true) navController.popBackStack()
        }
    }

}
