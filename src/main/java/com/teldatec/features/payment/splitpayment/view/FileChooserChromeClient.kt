/*
 * Bridges a WebView's file inputs to the system content picker, restricted to images.
 * onShowFileChooser stores the WebView's callback and launches a chooser through a launcher
 * registered with the activity. handleChooserResult answers that callback once and then clears it.
 * The client also denies web permission requests and forwards console messages to the logger.
 */
package com.teldatec.features.payment.splitpayment.view

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.webkit.ConsoleMessage
import android.webkit.PermissionRequest
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.teldatec.features.payment.R
import app.impression.getContextString
import app.logging.Logger

class FileChooserChromeClient(private val activity: TabbySplitPaymentWebActivity) : WebChromeClient() {

    /**
     * Holds the callback of the one pending file request; it is null when no chooser is open.
     */
    private var filePathCallback: ValueCallback<Array<Uri>>? = null


    /**
     * Registered when the client is constructed, so the client must be created before the activity
     * starts.
     */
    private val fileChooserLauncher: ActivityResultLauncher<Intent> =
        activity.registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            handleChooserResult(result)
        }


    private fun handleChooserResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            result.data?.data?.let { uri ->
                filePathCallback?.onReceiveValue(arrayOf(uri))
                filePathCallback = null
            }
        }
        // After a successful pick the callback is already null, so this only fires on cancel or
        // when no URI came back, answering the page with null.
        filePathCallback?.onReceiveValue(null)
        filePathCallback = null
    }

    private fun launchFileChooser() {
        val intent = Intent().apply {
            type = "image/*"
            action = Intent.ACTION_GET_CONTENT
        }
        val chooser = Intent.createChooser(intent, activity.getContextString(R.string.upload_national_id))
        fileChooserLauncher.launch(chooser)
    }

    /* ---------- WebChromeClient overrides ---------- */

    override fun onPermissionRequest(request: PermissionRequest) {
        // Every permission request from the page is refused.
        request.deny()
    }

    override fun onConsoleMessage(message: ConsoleMessage?): Boolean {
        Logger.log("${message?.message()} at ${message?.sourceId()}:${message?.lineNumber()}")
        // Returning true marks the message as handled.
        return true
    }

    override fun onShowFileChooser(
        webView: WebView?,
        callback: ValueCallback<Array<Uri>>?,
        fileChooserParams: FileChooserParams?,
    ): Boolean {
        // A new request replaces any callback still pending.
        filePathCallback = callback
        launchFileChooser()
        return true
    }
}
