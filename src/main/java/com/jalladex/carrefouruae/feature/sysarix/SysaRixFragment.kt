/*
 * Shows a leaflet in a WebView and connects it to a JavaScript bridge. Factory packs the leaflet,
 * label and login info into the arguments, and onCreate reads them back. initiView then sets up
 * the WebView: it loads the leaflet URL, uses a feature toggle to pick one of two clients, and
 * exposes the bridge to page scripts. The default client hides viewer controls, reports page
 * numbers and turns product links into product screens, while the other client forwards window
 * messages to the bridge.
 */
package com.jalladex.carrefouruae.feature.sysarix

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import app.databinding3.SysaRixBinding4 as SysaRixBinding
import app.leaflet.LeafletAnalyticsTracker
import app.leaflet.LeafletWebBridge
import app.logging.Logger2
import com.jalladex.carrefouruae.R
import com.jalladex.carrefouruae.data.model.sysarix.Leaflet
import com.jalladex.carrefouruae.data.model.sysarix.LeafletLabel
import com.jalladex.carrefouruae.feature.product.list.view.activity.SearchFlutterHolderActivity
import com.jalladex.carrefouruae.feature.productdetails.ProductDetailActivity
import com.cysanex.base.feature.featuretoggle.FeatureToggleHelperImp
import com.cysanex.base.presentation.BaseLoadingBindingFragment
import com.cysanex.base.utils.BundleBuilder
import org.json.JSONObject
import java.net.URLDecoder

class SysaRixFragment : BaseLoadingBindingFragment<SysaRixBinding>() {
    /**
     * When this is null, product links still open the product screen, but no cart analytics event
     * is tracked.
     */
    var userLoginInfo: String? = null

    override fun getLayout(): Int {
        return R.layout.fragment_digital_leaflet
    }

    var webAppInterface: LeafletWebBridge? = null
        private set
    var leaflet: Leaflet? = null
    var leafletLabel: LeafletLabel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Copies the leaflet, label and login info from the arguments bundle into the fields that
        // setupWebView and the clients read.
        Factory.bindArguments(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cancels any page-number toast the bridge may still be showing, so it does not outlive
        // the view.
        webAppInterface?.getToast()?.cancel()
    }

    @SuppressLint("SetJavaScriptEnabled", "JavascriptInterface")
    private fun setupWebView() {
        binding.loadingContainer.showLoading()
        // The URL is loaded only when it is present and non-empty, and the client and JavaScript
        // settings below are applied after this call.
        if (leaflet?.leafletUrl?.isEmpty() == false) {
            leaflet?.leafletUrl?.let {
                binding.webView.loadUrl(it)
            }
        }
        // Only one client is installed: the toggle's matching value selects the message-forwarding
        // client, and any other value selects the default one.
        if (FeatureToggleHelperImp.getFeatureAsString("leaflet_type") == "publitas") {
            setupPublitasWebView()
        } else {
            setupWebViewClient()
        }
        webAppInterface = LeafletWebBridge(
            this,
            leaflet?.totalPageCount
        )
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.settings.cacheMode = WebSettings.LOAD_NO_CACHE
        binding.webView.settings.domStorageEnabled = true
        binding.webView.clearCache(true)
        webAppInterface?.let {
            // The bridge is exposed under the name WebAppInterface, which is the name the injected
            // scripts in both clients call.
            binding.webView.addJavascriptInterface(
                it,
                "WebAppInterface"
            )
        }
    }

    private fun setupWebViewClient() {
        binding.webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String) {
                binding.loadingContainer.hideLoading()
                // Hide the viewer's top bar icon and page selector, then report the selected page to the bridge
                binding.webView.loadUrl("javascript:if (typeof(document.getElementsByClassName('topbar-button__icon')[0]) != 'undefined' && document.getElementsByClassName('topbar-button__icon')[0] != null){document.getElementsByClassName('topbar-button__icon')[0].style.display = 'none';}  void 0")
                binding.webView.loadUrl("javascript:if (typeof(document.getElementById('inputPageSelector')) != 'undefined' &&document.getElementById('inputPageSelector')!= null){document.getElementById('inputPageSelector').style.display = 'none';}  void 0")
                binding.webView.loadUrl("javascript:WebAppInterface.getValue(document.getElementById('inputPageSelector').value);")
                // The page number comes from the URL. For ...?page=3 the bridge shows "3", and a
                // URL with no page parameter shows "1". Any earlier toast is cancelled first, so
                // only one is visible at a time.
                val uri = Uri.parse(url)
                try {
                    if (uri.queryParameterNames.contains("page")) {
                        uri.getQueryParameter("page")?.let {
                            webAppInterface?.getToast()?.cancel()
                            webAppInterface?.showPageNumber(it)
                        }
                    } else {
                        webAppInterface?.getToast()?.cancel()
                        webAppInterface?.showPageNumber("1")
                    }
                } catch (e: UnsupportedOperationException) {
                    e.printStackTrace()
                }
            }

            override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
                binding.loadingContainer.showLoading()
            }

            // Returning true means the fragment has handled the link and the WebView does not load
            // it; false lets the WebView load it as usual.
            override fun shouldOverrideUrlLoading(
                view: WebView?,
                request: String?
            ): Boolean {
                return try {
                    // Example: a link whose scheme-specific part is
                    // //%7B%22productId%22%3A%22123%22%7D decodes to //{"productId":"123"}, and
                    // dropping the first two characters leaves JSON whose productId is 123.
                    val decodedURL = URLDecoder.decode(
                        Uri.parse(request).schemeSpecificPart, "UTF-8"
                    )
                    // The product payload is JSON that follows a two-character prefix
                    val decoded = decodedURL.substring(2)
                    val prodId = JSONObject(decoded).getString("productId")
                    // The toggle chooses between the revamped product screen and the older product
                    // detail activity, and both get the same product id.
                    if (FeatureToggleHelperImp.isPDPRevampEnabled()) {
                        context?.let {
                            it.startActivity(
                                SearchFlutterHolderActivity.createPdpIntent(it, prodId)
                            )
                        }
                    } else {
                        context?.let {
                            it.startActivity(
                                ProductDetailActivity.createIntent(
                                    context,
                                    prodId
                                )
                            )
                        }
                    }
                    context?.let { context -> userLoginInfo?.let { LeafletAnalyticsTracker(context).trackCartIconClicked(it) } }
                    true
                } catch (e: Exception) {
                    Logger2.error(Log.getStackTraceString(e))
                    false
                }
            }
        }
    }

    /**
     * Appends a bracketed integration name and version to the default agent, so a default agent A
     * becomes A followed by that tag.
     */
    private fun setUserAgent() {
        val webView=binding.webView
        val defaultUserAgent = webView.settings.userAgentString

        val userAgent = String.format(
            "%s [%s/%s]", defaultUserAgent,
            "Publitas Web View Integration", "25.7.2"
        )
        webView.settings.userAgentString = userAgent
    }

    private fun setupPublitasWebView() {
        setUserAgent()
        binding.webView.webViewClient = object : WebViewClient() {
            // Injects a script after each page load. The window flag limits each page to one
            // message listener, and that listener passes each message's data to the bridge's
            // onPublitasStateChange.
            override fun onPageFinished(view: WebView, url: String) {
                binding.loadingContainer.hideLoading()
                view.loadUrl(
                    "javascript:(function() {" +
                            "if (!window.publitasListenerAdded) {" +
                            "window.addEventListener (" +
                            "'message', " +
                            "function(event) {WebAppInterface.onPublitasStateChange(event.data);});window.publitasListenerAdded = true;}"
                            + "})()"
                )
            }

            override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
               binding.loadingContainer.showLoading()
            }
        }
    }

    override fun initiView() {
        setupWebView()
    }

    object Factory {
        private const val KEY_LEAFLET_LABEL = "extra_leaflet_lable"
        private const val KEY_LEAFLET_COMP = "extra_leaflet_comp"
        private const val KEY_LEAFLET_COMPONENT = "extra_leaflet_comp"
        private const val KEY_LEAFLET = "extra_leaflet"
        private const val KEY_USER_LOGIN = "is_user_login"

        fun newInstance(
            leaflet: Leaflet,
            leafletLabel: LeafletLabel,
            userLoginInfo: String
        ): SysaRixFragment {
            val bundle = BundleBuilder.create()
                .putParcelable(KEY_LEAFLET, leaflet)
                .putParcelable(KEY_LEAFLET_LABEL, leafletLabel)
                .putString(KEY_USER_LOGIN, userLoginInfo)
            return bundle.applyTo(SysaRixFragment())
        }

        /**
         * With no arguments, the fields keep their null defaults, so setupWebView loads nothing
         * and the bridge gets a null page count.
         */
        fun bindArguments(fragment: SysaRixFragment) {
            fragment.arguments?.let {
                fragment.leafletLabel = it.getParcelable(KEY_LEAFLET_LABEL)
                fragment.leaflet = it.getParcelable(KEY_LEAFLET)
                fragment.userLoginInfo = it.getString(KEY_USER_LOGIN)
            }
        }
    }
}
