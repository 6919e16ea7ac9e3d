/*
 * Shows the page at a given URL in a full-screen WebView under a top bar with a title and a back
 * button. start() puts the URL and title into the intent extras, and onCreate copies them into
 * currentUrl and title before calling setContent, so Toolbar and WebContent read the fields during
 * composition. When the intent has no URL extra, only the top bar is drawn.
 */
package com.jalladex.carrefouruae.feature.pdp.presentation.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView

/**
 * Shows a web page the product page links to (the Tabby instalment page), under a toolbar with
 * the page's title and a back icon that closes the screen.
 */
class PdpWebViewActivity : ComponentActivity() {

    private var currentUrl: String? = null
    private var title: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Null when the intent was not built by start(); the Scaffold body then draws nothing.
        currentUrl = intent.getStringExtra(EXTRA_URL)
        // A missing title becomes an empty toolbar title instead of null.
        title = intent.getStringExtra(EXTRA_TITLE).orEmpty()
        setContent {
            // The Scaffold's padding pushes the web view below the top bar.
            Scaffold(topBar = { Toolbar() }) { padding ->
                getCurrentUrl()?.let { url ->
                    WebContent(url, Modifier.padding(padding))
                }
            }
        }
    }

    fun getCurrentUrl(): String? = currentUrl

    @Composable
    fun WebContent(url: String, modifier: Modifier = Modifier) {
        // AndroidView calls the factory once, when the view enters composition, so the URL is
        // taken at creation; with no update block, a later URL would not be loaded.
        AndroidView(factory = WebViewFactory(this, url), modifier = modifier.fillMaxSize())
    }

    @Composable
    fun Toolbar() {
        TopAppBar(
            title = { Text(title) },
            navigationIcon = {
                IconButton(onClick = FinishActivityAction(this)) {
                    Icon(Icons.Filled.ArrowBack, contentDescription = "")
                }
            }
        )
    }

    /** The page runs its scripts and stays in this web view. */
    @SuppressLint("SetJavaScriptEnabled")
    fun configureWebView(webView: WebView) {
        webView.settings.javaScriptEnabled = true
        // DOM storage, which WebView leaves off by default, lets the page use localStorage and
        // sessionStorage.
        webView.settings.domStorageEnabled = true
        // A plain WebViewClient makes link taps load inside this view; with no client set, WebView
        // hands them to another app.
        webView.webViewClient = WebViewClient()
    }

    companion object {
        private const val EXTRA_URL = "url"
        private const val EXTRA_TITLE = "title"

        /**
         * The two extras use the same keys onCreate reads.
         */
        fun start(context: Context, url: String, title: String) {
            context.startActivity(
                Intent(context, PdpWebViewActivity::class.java)
                    .putExtra(EXTRA_URL, url)
                    .putExtra(EXTRA_TITLE, title)
            )
        }
    }
}
