/*
 * Shows a web page in a WebView for a URL passed in the fragment's arguments. `newInstance` puts
 * the URL into the arguments bundle, and `onCreate` reads it back into `redirectUrl`. When the
 * view is set up, the page loads and the loading indicator is shown at each page start and hidden
 * at each page finish.
 */
package app.helpcenter

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.os.Bundle
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import app.databinding3.WebViewBinding2
import com.jalladex.carrefouruae.R
import com.cysanex.base.presentation.BaseLoadingBindingFragment
import com.cysanex.base.utils.BundleBuilder

class RedirectWebViewFragment : BaseLoadingBindingFragment<WebViewBinding2>(){

    private var redirectUrl: String? = null

    @SuppressLint("SetJavaScriptEnabled")
    private fun setupWebView(){
        // If `redirectUrl` is null or empty, no page is requested.
        binding.loadingContainer.showLoading()
        if (!redirectUrl.isNullOrEmpty()) {
            binding.webView.loadUrl(redirectUrl!!)
        }
        binding.webView.webViewClient = object: WebViewClient() {
            override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
                binding.loadingContainer.showLoading()
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                binding.loadingContainer.hideLoading()
            }
        }
        binding.webView.settings.apply {
            javaScriptEnabled = true
            cacheMode = WebSettings.LOAD_NO_CACHE
            domStorageEnabled = true
        }
        // Passing true also deletes cached files on disk, not only the in-memory cache.
        binding.webView.clearCache(true)
    }

    override fun getLayout(): Int = R.layout.fragment_redirect_webview

    override fun initiView() = setupWebView()

    fun setRedirectUrl(redirectUrl: String?) {
        this.redirectUrl = redirectUrl
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A fragment built without arguments keeps `redirectUrl` null.
        RedirectWebViewFragmentHelper.injectRedirectUrl(this)
    }

    object RedirectWebViewFragmentHelper {
        /**
         * Returns null when `redirectUrl` is null, so no fragment is created; an empty string
         * still produces a fragment.
         */
        fun newInstance(redirectUrl:String?): RedirectWebViewFragment? {
            return redirectUrl?.let {
                BundleBuilder
                    .create()
                    .putString(ARG_REDIRECT_URL, it)
                    .applyTo(RedirectWebViewFragment() ) }
        }

        fun injectRedirectUrl(fragment: RedirectWebViewFragment) {
            val arguments = fragment.arguments ?: return
            fragment.setRedirectUrl(arguments.getString(ARG_REDIRECT_URL))
        }


        /**
         * The same key is used for writing in `newInstance` and for reading in
         * `injectRedirectUrl`.
         */
        private const val ARG_REDIRECT_URL = "redirect_url"
    }
}
