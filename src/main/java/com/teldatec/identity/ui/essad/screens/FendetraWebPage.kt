/*
 * Shows an embedded web page under a top app bar whose back action pops the current Fendetra
 * screen, with a centred loader drawn over it while showLoader is true. LoadWebUrl builds the
 * WebView and hands the same loader state to FendetraWebViewClient. That client sets the loader on
 * and off as pages under Endpoints.fendetraWebUrl start and finish, calls onSuccess once on a
 * verify/success URL, and pops the screen and reports an error when the main frame fails.
 */
package com.teldatec.identity.ui.essad.screens

import android.annotation.SuppressLint
import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import com.teldatec.identity.R
import com.teldatec.identity.ui.essad.FendetraState
import com.teldatec.identity.ui.lib.MafCenterLoader
import com.teldatec.identity.ui.lib.MafTopAppBar
import androidx.compose.material.Scaffold
import androidx.compose.ui.Alignment
import app.impression.composeStringResource
import androidx.compose.material.MaterialTheme

@Composable
fun EssadWebScreen(
    url: String,
    onSuccess: () -> Unit,
    fendetraState: FendetraState,
    webPageErrorState: () -> Unit,
) {
    // Starts true so the loader covers the blank WebView until the client's first onPageFinished
    // for a matching URL sets it to false.
    val showLoader = remember { mutableStateOf(true) }
    Scaffold(
        topBar = {
            MafTopAppBar(
                title = composeStringResource(R.string.str_link_your_essad_card),
                onBackPressed = {
                    fendetraState.popScreen()
                }
            )
        }) { paddingValues ->
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(MaterialTheme.colors.background)
                .padding(paddingValues = paddingValues),
            contentAlignment = Alignment.TopStart
        ) {
            LoadWebUrl(
                url,
                onSuccess,
                showLoader,
                webPageErrorState,
                fendetraState
            )
            // Placed after LoadWebUrl in the Box so the loader is drawn on top of the WebView.
            if (showLoader.value) {
                MafCenterLoader()
            }
        }
    }
}

@SuppressLint("SetJavaScriptEnabled")
@Composable
fun LoadWebUrl(
    url: String,
    onSuccess: () -> Unit,
    loader: MutableState<Boolean>,
    webPageErrorState: () -> Unit,
    fendetraState: FendetraState,
) {
    AndroidView(
        factory = { context ->
            WebView(context).apply {
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
                // The client is built only once in the factory, so it keeps the callbacks and
                // state from the first composition.
                webViewClient = FendetraWebViewClient(
                    onSuccess = onSuccess,
                    loader = loader,
                    webPageErrorState = webPageErrorState,
                    fendetraState = fendetraState
                )
                settings.javaScriptEnabled = true
                // The tag records the last loaded URL, so update reloads only when the url
                // argument actually changes and a recomposition with the same url leaves the page
                // alone.
                tag = url
                loadUrl(url)
            }
        }, update = { webView ->
            if (webView.tag != url) {
                webView.tag = url
                webView.loadUrl(url)
            }
        }
    )
}
