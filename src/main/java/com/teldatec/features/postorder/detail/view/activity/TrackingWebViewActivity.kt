/*
 * Shows a shipment tracking web page in a full-screen WebView, taking the URL from the launching
 * intent's "shipment_tracking_url" extra. onCreate injects dependencies from a lazily built
 * component, reads the URL, inflates the layout, sets up the toolbar and then calls setUpWebView.
 * setUpWebView starts the load and attaches a client that shows the loader when a page starts and
 * hides it when it finishes. onDestroy detaches and destroys the WebView. The toolbar icon and the
 * up action both go through the back-press dispatcher, and the up action hides the soft keyboard
 * first.
 */
package com.teldatec.features.postorder.detail.view.activity

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.content.ContextCompat
import com.cysanex.base.feature.featuretoggle.FeatureToggleHelperImp
import com.cysanex.base.presentation.BaseComponentProvider
import com.cysanex.base.utils.AndroidUtils
import com.teldatec.features.postorder.R
import app.di5.AppContextModule
import app.base.AppComponentHolder
import app.postorder.di.PostOrderComponent
import app.postorder.di.PostOrderComponent2
import app.di15.AppProvidersModule
import postorder.databinding.OrderTrackingWebviewBinding
import shipment.analytics.ShipmentViewTracker
import statusbar.StatusBarHelper
import javax.inject.Inject

class TrackingWebViewActivity : BaseComponentProvider() {

    /**
     * Stays null when the extra is missing, and is only set from onCreate.
     */
    var shipmentTrackingUrl: String? = null
        private set
    private lateinit var binding: OrderTrackingWebviewBinding

    @Inject
    lateinit var orderHistoryAnalytics: ShipmentViewTracker

    private fun onBackClicked(@Suppress("UNUSED_PARAMETER") view: View) {
        onBackPressedDispatcher.onBackPressed()
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun setUpWebView() {
        showProgressBar(binding.layoutMagentoProgressBar.mafLoaderview, binding.layoutMagentoProgressBar.root)

        // A null or empty URL skips the initial load.
        if (!shipmentTrackingUrl.isNullOrEmpty()) binding.trackingWebview.loadUrl(shipmentTrackingUrl!!)

        binding.trackingWebview.webViewClient = object : WebViewClient() {
            // Any navigation inside the page, other than a server redirect, reloads the tracking URL instead
            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                // WebResourceRequest.isRedirect exists only from API 24 (N), so redirects are told
                // apart only there. Returning false lets the WebView follow the redirect itself,
                // while on older versions every navigation falls through to the reload below.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && request?.isRedirect == true) return false
                // Returning true cancels the requested navigation. With a null URL the navigation
                // is simply blocked.
                if (shipmentTrackingUrl != null) view?.loadUrl(shipmentTrackingUrl!!)
                return true
            }

            override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
                showProgressBar(binding.layoutMagentoProgressBar.mafLoaderview, binding.layoutMagentoProgressBar.root)
            }

            override fun onPageFinished(view: WebView, url: String) {
                hideProgressBar(binding.layoutMagentoProgressBar.root)
            }
        }

        binding.trackingWebview.apply {
            AndroidUtils.attachConsoleLogger(this)
            settings.apply {
                javaScriptEnabled = true
                loadWithOverviewMode = true
                useWideViewPort = true
                // Together with clearCache(true) below, this makes every visit fetch the page from
                // the network instead of the disk cache.
                cacheMode = WebSettings.LOAD_NO_CACHE
                domStorageEnabled = true
            }

            clearCache(true)
        }
    }

    override fun logScreenOpenEvent() {
        orderHistoryAnalytics.trackShipmentView()
    }

    override fun getComponent(): PostOrderComponent2? {
        // Built once and kept in mComponent, so later calls and onCreate reuse the same instance.
        if (mComponent == null) {
            mComponent = PostOrderComponent.builder()
                .setAppModule(AppContextModule(AppComponentHolder.getInstance()))
                .build()
                .create(AppProvidersModule())
        }
        return mComponent!! as PostOrderComponent2
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so orderHistoryAnalytics is already set during the
        // base-class part of creation.
        component?.injectTrackingWebViewActivity(this)
        super.onCreate(savedInstanceState)
        shipmentTrackingUrl = intent?.extras?.getString("shipment_tracking_url")
        binding = OrderTrackingWebviewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        StatusBarHelper.setStatusBarColor(this, ContextCompat.getColor(this, com.cysanex.base.R.color.colorF7F8F9))
        binding.toolbar.setCarrefourNowJourney(FeatureToggleHelperImp.isNewCarrefourNowJourneySupported())
        setSupportActionBar(binding.toolbar.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.title = getString(R.string.track_my_order)
        binding.toolbar.imageView.setOnClickListener { onBackClicked(it) }
        setUpWebView()
    }

    override fun onDestroy() {
        // The WebView is removed from its parent before destroy() is called, so it is no longer
        // attached to the window when it is torn down.
        binding.trackingWebview?.apply {
            (parent as ViewGroup)?.removeView(this)
            destroy()
        }
        super.onDestroy()
    }

    override fun onSupportNavigateUp(): Boolean {
        // Uses the focused view's window token to dismiss the keyboard. If nothing has focus, no
        // keyboard call is made.
        currentFocus?.let {
            (getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager?)
                ?.hideSoftInputFromWindow(it.windowToken, 0)
        }
        onBackPressedDispatcher.onBackPressed()
        // Returning true tells the framework that up navigation was handled here.
        return true
    }
}
