/*
 * Shows an extended-warranty web page in an activity with its own toolbar and no bottom
 * navigation. onCreate sets the layout before loading the page, because loadWarrantyPage looks up
 * the WebView in that layout and loads nothing if it is missing. The WebView client keeps link
 * clicks in the same view and shows or hides the progress indicator as each page starts and
 * finishes. The page URL comes from the current country configuration, and no page is requested
 * when that config or its link is null.
 */
package com.jalladex.carrefouruae.feature.productdetails.pdpNew

import app.analytics.tracker.AnalyticsTracker
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.inputmethod.InputMethodManager
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.jalladex.carrefouruae.R
import com.jalladex.carrefouruae.app.base.BaseActivity
import app.country.CountryConfigManager
import utils.DimensionUtils

class WarrantyActivity : BaseActivity() {

    @SuppressLint("SetJavaScriptEnabled")
    private fun loadWarrantyPage() {
        val webView = findViewById<WebView>(R.id.wvWarranty) ?: return

        showProgress()
        webView.webViewClient = object : WebViewClient() {
            // Keep every navigation inside this WebView
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                // Returning true after loading the URL here stops the system from handing the link
                // to another app. Each such load fires onPageStarted again.
                view.loadUrl(url)
                return true
            }

            override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                showProgress()
            }

            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
                hideProgress()
            }
        }

        webView.settings.javaScriptEnabled = true
        // A cached copy is used even if it is stale, and the network is used only when nothing is
        // cached.
        webView.settings.cacheMode = WebSettings.LOAD_CACHE_ELSE_NETWORK
        DimensionUtils.applyToWebView(webView)

        CountryConfigManager.getCountryConfig()?.extendedWarrantyLink?.let {
            webView.loadUrl(it)
        }
    }

    override fun setupToolbar(toolbar: Toolbar, toolbarTitle: TextView?) {
        setSupportActionBar(toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
            setDisplayShowTitleEnabled(false)
        }
        setToolbarTitle(getString(R.string.activity_title_about_warranty))
    }

    override fun showsBottomNavigation() = false

    override fun getMenuResId() = 0

    override fun logScreenOpenEvent() {
        AnalyticsTracker.trackScreen(this, "/my_account/About the Warranty")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_warranty)
        loadWarrantyPage()
    }

    override fun onSupportNavigateUp(): Boolean {
        // The keyboard is hidden only when some view has focus, using that view's window token.
        currentFocus?.apply {
            val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(windowToken, 0)
        }

        // Up navigation behaves like back, so it returns to the previous screen.
        onBackPressed()
        return true
    }

    companion object {
        /**
         * The link is stored under the "extended_warranty_link" extra.
         */
        fun createIntent(extendedWarrantyLink: String, context: Context): Intent {
            val intent = Intent(context, WarrantyActivity::class.java)
            intent.putExtra("extended_warranty_link", extendedWarrantyLink)
            return intent
        }
    }
}
