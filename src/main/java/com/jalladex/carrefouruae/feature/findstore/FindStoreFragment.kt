package com.jalladex.carrefouruae.feature.findstore

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import com.jalladex.carrefouruae.R
import com.cysanex.base.presentation.BaseLoadingBindingFragment
import com.cysanex.base.utils.BundleBuilder
import app.country.CountryConfigManager
import app.databinding3.SysaRixBinding

class FindStoreFragment : BaseLoadingBindingFragment<SysaRixBinding>() {
    override fun getLayout(): Int = R.layout.fragment_find_store

    override fun initiView() {
        setupWebView()
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun setupWebView() {
        val loadingView = binding.loadingContainer
        // The loader is shown before any load. It is hidden once a page becomes visible, finishes
        // or fails, or when there is nothing to load.
        loadingView.showLoading()

        val countryConfig = CountryConfigManager.getCountryConfig()

        // With no country config or no findStoreLink, nothing is loaded into the WebView.
        if (countryConfig != null) {
            countryConfig.findStoreLink?.let {
                binding.webView.loadUrl(it)
            }
        }
        if (countryConfig?.findStoreLink == null) {
            loadingView.hideLoading()
        }
        binding.webView.webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView, url: String, bitmap: Bitmap?) {
                // This shows the loader again for every new page, including links followed inside
                // the WebView.
                binding.loadingContainer.showLoading()
            }

            override fun onPageCommitVisible(view: WebView?, url: String?) {
                // The loader hides when the new page's content is first drawn, without waiting for
                // loading to fully finish.
                binding.loadingContainer.hideLoading()
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                // Also hides the loader when a load ends without a page being drawn, such as on
                // failure.
                binding.loadingContainer.hideLoading()
            }
        }
        binding.webView.settings.javaScriptEnabled = true
        // Pages are always fetched from the network. clearCache(true) also deletes cached disk
        // files.
        binding.webView.settings.cacheMode = WebSettings.LOAD_NO_CACHE
        binding.webView.settings.domStorageEnabled = true
        binding.webView.clearCache(true)
    }

    object FindStoreFragmentHolder {

        fun createFragment(): FindStoreFragment {
            return BundleBuilder.create().applyTo(FindStoreFragment())
        }
    }
}
