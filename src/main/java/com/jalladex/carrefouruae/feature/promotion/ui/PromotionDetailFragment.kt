/*
 * Shows one promotion in a WebView. It reads a PromotionDetail from the fragment arguments, shows
 * its validity text and loads its iPaperUrl. The WebView client shows the header progress when a
 * page starts and hides it on finish or error. After each load it runs page scripts, and it
 * intercepts link loads: it parses a JSON payload out of the link and opens a product screen for
 * its productId instead of navigating. Two header buttons pass the detail, or just its PDF link,
 * to the PromotionLeafletViewModel injected in onCreate.
 */
package com.jalladex.carrefouruae.feature.promotion.ui

import di.mainAppComponent
import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import com.jalladex.carrefouruae.R
import com.jalladex.carrefouruae.app.CarrefourApplication
import com.jalladex.carrefouruae.feature.product.list.view.activity.SearchFlutterHolderActivity
import com.jalladex.carrefouruae.feature.productdetails.ProductDetailActivity
import com.jalladex.carrefouruae.feature.promotion.model.PromotionModel
import com.cysanex.base.feature.featuretoggle.FeatureToggleHelperImp
import com.cysanex.base.presentation.LoadingBindingFragment
import promotionweb.PromotionWebInterface
import promotion.leaflet.PromotionLeafletViewModel
import app.logging.Logger
import java.net.URLDecoder
import javax.inject.Inject
import org.json.JSONObject
import app.databinding3.SysaRixBinding2 as DigitalLeafletBinding

class PromotionDetailFragment : LoadingBindingFragment<DigitalLeafletBinding>() {

    @Inject
    lateinit var promotionViewModel: PromotionLeafletViewModel

    private lateinit var promotionDetail: PromotionModel.PromotionDetail

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Fills promotionViewModel before the view is built, because the click handlers set up in
        // initiView use it.
        CarrefourApplication.getInstance().mainAppComponent.inject(this)
    }

    private fun showProgress() {
        showProgressBar(binding.header.icon, binding.header.container)
    }

    private fun hideProgress() {
        hideProgressBar(binding.header.container)
    }

    override fun getLayout(): Int = R.layout.fragment_promotion_detail

    override fun initiView() {
        // Both !! operators throw here if the arguments bundle is missing or has no detail under
        // EXTRA_KEY_PROMOTION_DETAIL, so callers must supply the parcelled detail.
        promotionDetail = fragmentArguments!!.getParcelable(EXTRA_KEY_PROMOTION_DETAIL)!!

        binding.pageText.text = promotionDetail.validity
        loadPromotionPage()
        // downloadImage hands the whole detail to the view model, while shareImage passes only its
        // pdfUrl, which may be null.
        binding.downloadImage.setOnClickListener { onActionClicked(it) }
        binding.shareImage.setOnClickListener { onDownloadClicked(it) }
    }

    private fun onActionClicked(view: View) {
        promotionViewModel.selectPromotion(promotionDetail)
    }

    private fun onDownloadClicked(view: View) {
        promotionViewModel.setPdfLink(promotionDetail.pdfUrl)
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun loadPromotionPage() {
        showProgress()
        // When iPaperUrl is null nothing is loaded, so no page callback runs to hide the progress
        // shown just above.
        promotionDetail.iPaperUrl?.let { binding.webView.loadUrl(it) }

        binding.webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String) {
                // The trailing void 0 in the next script keeps the javascript: URL from producing
                // a value, which would otherwise replace the page content.
                hideProgress()
                // Hide the page's top bar button, then report the current page to the JS interface
                binding.webView.loadUrl("javascript:if (typeof(document.getElementsByClassName('topbar-button__icon')[0]) != 'undefined' && document.getElementsByClassName('topbar-button__icon')[0] != null){document.getElementsByClassName('topbar-button__icon')[0].style.display = 'none';}  void 0")
                // Reads the page selector input in the page and hands its text to the interface.
                // If that element is absent, the script fails inside the page rather than in
                // Kotlin.
                binding.webView.loadUrl("javascript:WebAppInterface.getValue(document.getElementById('inputPageSelector').value);")
            }

            override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
                showProgress()
            }

            // Hides the progress on a reported load error as well, so it does not stay on screen
            // after a failed load.
            override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
                super.onReceivedError(view, request, error)
                hideProgress()
            }

            // Links carry a JSON payload with the product id; open the product page instead of navigating
            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                try {
                    val uriObj = Uri.parse(url)
                    val infoO = URLDecoder.decode(uriObj.schemeSpecificPart, "UTF-8")
                    // Given a decoded scheme-specific part such as //{"productId":"123"}, dropping
                    // the first two characters leaves {"productId":"123"} for JSONObject. Shorter
                    // or non-JSON text throws and ends in the catch.
                    val jsonString = infoO.substring(2, infoO.length)
                    val jsonObject = JSONObject(jsonString)
                    // getString throws when productId is absent, so such links are only logged.
                    val productIdStr: String = jsonObject.getString(PRODUCT_ID_KEY)
                    // The toggle chooses between the newer product page holder and the older
                    // product detail activity. With no attached context, neither is started.
                    if (FeatureToggleHelperImp.isPDPRevampEnabled()) {
                        context?.let { it.startActivity(SearchFlutterHolderActivity.createPdpIntent(it, productIdStr)) }
                    } else {
                        context?.startActivity(ProductDetailActivity.createIntent(context, productIdStr))
                    }
                } catch (ex: Exception) {
                    Logger.log(Log.getStackTraceString(ex))
                }
                // Returning true on every path, failures included, keeps the WebView from
                // following a clicked link itself.
                return true
            }
        }
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.settings.loadWithOverviewMode = true
        binding.webView.settings.useWideViewPort = true
        // Disabling the cache and then calling clearCache(true) makes each visit fetch the leaflet
        // from the network.
        binding.webView.settings.cacheMode = WebSettings.LOAD_NO_CACHE
        binding.webView.settings.domStorageEnabled = true
        binding.webView.clearCache(true)

        // Registers PromotionWebInterface under WEB_INTERFACE_KEY, the name the onPageFinished
        // script calls as WebAppInterface.
        binding.webView.addJavascriptInterface(PromotionWebInterface(requireContext()), WEB_INTERFACE_KEY)
    }

    companion object {
        private const val EXTRA_KEY_PROMOTION_DETAIL = "extra_promotion_detail"
        private const val WEB_INTERFACE_KEY = "WebAppInterface"
        private const val PRODUCT_ID_KEY = "productId"
    }
}
