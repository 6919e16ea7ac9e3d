/*
 * Shows a web page under a top bar and overlays a centered loader while the page loads; the bar's
 * back action pops the navigation stack. LinkCardTermAndCondition owns a showLoader flag and
 * passes it, along with the error callback, to LoadWebUrl. LoadWebUrl builds a WebView whose
 * client sets that flag on page start and clears it on page finish. The loader is drawn after the
 * web view inside the same Box, so it appears on top of the page.
 */
package com.teldatec.identity.ui.loyaltycard.linkcard

import android.view.ViewGroup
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
import com.teldatec.identity.R
import com.teldatec.identity.ui.lib.MafCenterLoader
import com.teldatec.identity.ui.lib.MafTopAppBar
import app.impression.composeFormattedStringResource as stringResource
import app.color.Color2

@Composable
fun LinkCardTermAndCondition(
    url: String,
    webPageErrorState: () -> Unit,
    navController: NavController
){
    // The flag starts false, and remember keeps the same state object across recompositions, so
    // the client created once in the factory keeps writing to the state this screen reads.
    val showLoader = remember {
        mutableStateOf(false)
    }
    Scaffold(
        topBar = {
            MafTopAppBar(
                title = stringResource(R.string.term_and_resource),
                onBackPressed = { navController.popBackStack() }
            )
        }
    ) { contentPadding ->
        Box(
            modifier = Modifier.fillMaxSize()
                .background(color = Color2.screenBackground().value)
                .padding(contentPadding),
            contentAlignment = Alignment.Center
        ) {
            // Web View
            LoadWebUrl(url, showLoader, webPageErrorState)

            //Loader
            if (showLoader.value) {
                MafCenterLoader()
            }
        }
    }
}

@Composable
fun LoadWebUrl(url: String, loader: MutableState<Boolean>, webPageErrorState: () -> Unit) {
    // factory builds the WebView once; update runs after it and on later recompositions, and
    // loads only a url the view has not loaded yet.
    AndroidView(factory = { context ->
        WebView(context).apply {
            // MATCH_PARENT makes the view fill the padded Box, not just its content size.
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            webViewClient = LoyaltyWebViewClient(loader, webPageErrorState)
            settings.javaScriptEnabled = true
            // The tag holds the last requested url for the comparison in update, which uses
            // equals. For example, after "a" is loaded, recomposing with "a" does nothing, but
            // recomposing with "b" stores "b" and reloads.
            tag = url
            loadUrl(url)
        }
    }, update = { webView ->
        if (webView.tag != url) {
            webView.tag = url
            webView.loadUrl(url)
        }
    })
}
