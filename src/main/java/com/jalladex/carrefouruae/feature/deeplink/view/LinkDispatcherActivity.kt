package com.jalladex.carrefouruae.feature.deeplink.view

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.injection4.ActivityInjector
import destinations.DeepLinkNavigator

/**
 * Receives a link given to the app (a link of the manifest's filters, or a push message's uri from
 * DeepLinkHandler) and hands it to DeepLinkNavigator, which resolves it with DeepLinkParser and
 * publishes the deep link type that IntentRouter opens. Shows nothing and finishes.
 */
class LinkDispatcherActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        ActivityInjector.inject(this)
        super.onCreate(savedInstanceState)
        dispatch(intent)
        finish()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        dispatch(intent)
        finish()
    }

    /**
     * An http(s) link of the app's site is read as a deep link, not opened as a web page.
     */
    private fun dispatch(intent: Intent?) {
        val link = intent?.data?.toString() ?: return
        DeepLinkNavigator.navigate(link, noWebFallback = true)
    }
}
