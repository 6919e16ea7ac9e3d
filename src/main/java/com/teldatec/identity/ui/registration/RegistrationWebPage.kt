/*
 * Shows a titled screen whose body is a WebView loading a given URL, with a centered loader drawn
 * above it while pages load. RegistrationWebScreen creates a remembered loader flag and passes it,
 * along with the NavController, through LoadWebUrl into the package's WebViewClient. That client
 * turns the flag on when a page starts, off when it finishes, and pops the back stack on a
 * main-frame error. The top bar's back action also pops the back stack.
 */
package com.teldatec.identity.ui.registration

import android.content.Context
import android.view.ViewGroup
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import androidx.navigation.NavController
import com.teldatec.identity.ui.lib.MafCenterLoader
import com.teldatec.identity.ui.lib.MafTopAppBar
import app.ui.AppColors

@Composable
fun LoadWebUrl(
    url: String, loader: MutableState<Boolean>,
    navController: NavController
) {


    // The factory builds and configures the WebView once; update runs on later recompositions and
    // reloads only when the url parameter differs from the one stored in the view's tag.
    AndroidView(
        factory = { context: Context ->
            val webView = WebView(context)
            // Define layout parameters
            val layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            webView.setLayoutParams(layoutParams)
            // Web Client
            webView.webViewClient = com.teldatec.identity.ui.registration.WebViewClient(loader, navController)
            // Settings
            val webSettings: WebSettings = webView.getSettings()
            webSettings.domStorageEnabled = true
            webSettings.allowFileAccess = true
            webSettings.setAllowFileAccessFromFileURLs(false)
            webSettings.allowUniversalAccessFromFileURLs = false
            webSettings.javaScriptEnabled = true
            webView.tag = url
            webView.loadUrl(url)
            webView
        },
        update = {
            if (it.tag != url) {
                // Storing the new url before loading makes later recompositions with the same url
                // skip the reload.
                it.tag = url
                it.loadUrl(url)
            }
        }
    )
}

@Composable
fun RegistrationWebScreen(title: String,
                          url: String,
                          navController: NavController) {
    // Starting at true shows the loader before the client's first onPageStarted callback arrives.
    val showLoader= remember { mutableStateOf(true) }
    Scaffold(
        topBar = {
            MafTopAppBar(title, onBackPressed = {
                navController.popBackStack()
            })
        },
        content = { contentPadding ->
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(AppColors.palette().background())
                    .padding(contentPadding),
                contentAlignment = Alignment.Center
            ) {
                LoadWebUrl(url,showLoader,navController)
                // Drawn after the WebView inside the Box, so the loader sits on top of it and is
                // centered.
                if (showLoader.value) {
                    MafCenterLoader()
                }
            }
        }
    )
}
