/*
 * Product media section that shows either embedded rich content in a WebView or an image gallery
 * list. In init the WebView gets JavaScript and DOM storage enabled and caching disabled. If
 * WebView creation throws, the failure is logged and binding stays null, so every later call goes
 * through null checks and does nothing. bindFlexMedia shows the WebView when the response event
 * matches "matchhit". Otherwise it hides the WebView and may fill the gallery once.
 */
package com.jalladex.carrefouruae.feature.pdp.presentation.customview

import app.pdp.adapter.ProductGalleryAdapter
import android.content.Context
import android.net.Uri
import android.util.AndroidRuntimeException
import android.util.AttributeSet
import android.view.LayoutInflater
import android.webkit.WebSettings
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import app.pdp.binding.MediaGalleryBaseBinding
import com.jalladex.carrefouruae.feature.pdp.R
import com.jalladex.carrefouruae.feature.pdp.domain.contract.ProductContract
import com.jalladex.carrefouruae.feature.pdp.domain.model.FlexDataResponse
import com.cysanex.base.feature.featuretoggle.FeatureToggleHelperImp
import app.country.CountryConfigManager
import app.ui.binding.hide
import app.ui.binding.show
import app.logging.Logger2

class FlexMediaView(context: Context, attr: AttributeSet?) : LinearLayout(context, attr) {

    /**
     * Stays null when inflation threw AndroidRuntimeException.
     */
    private var binding: MediaGalleryBaseBinding? = null

    init {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

        try {
            binding = DataBindingUtil.inflate(inflater, R.layout.layout_flex_media, this, true)
            binding?.webView?.settings?.javaScriptEnabled = true
            binding?.webView?.settings?.loadWithOverviewMode = true
            binding?.webView?.settings?.useWideViewPort = false
            // No HTTP cache is used and the existing cache is cleared, so content is fetched fresh
            // each time.
            binding?.webView?.settings?.cacheMode = WebSettings.LOAD_NO_CACHE
            binding?.webView?.settings?.domStorageEnabled = true
            binding?.webView?.clearCache(true)
        } catch (e: AndroidRuntimeException) {
            Logger2.log("Failed to load WebView provider: No WebView installed")
        }

    }

    fun bindFlexMedia(response: FlexDataResponse?, currentProduct: ProductContract) {
        // The event is compared case-insensitively. A null response or event goes to the gallery
        // branch.
        if (response?.event?.equals("matchhit", true) == true) {
            binding?.webView?.show()
            val webCallUrl = "https://media.flixcar.com/delivery/webcall/content/"
            // Path segments are appended in order: distributor, main language, "ean", barcode,
            // "mpn", barcode. The same barcode fills both the ean and mpn segments.
            val builder = Uri.parse(webCallUrl).buildUpon()
            builder.appendPath(CountryConfigManager.getFlexflix()?.distributor.toString())
            builder.appendPath(CountryConfigManager.getFlexflix()?.mainLanguage)
            builder.appendPath("ean")
            builder.appendPath(currentProduct.barCode)
            builder.appendPath("mpn")
            builder.appendPath(currentProduct.barCode)
            val url = builder.build().toString()
            binding?.webView?.loadUrl(url)
            // The gallery is hidden whenever web content is shown.
            binding?.recyclerView?.hide()
        } else {
            binding?.webView?.hide()
            // The gallery is set only when the "flex_banner" toggle is on, the list has no
            // children yet and the product has gallery items. The childCount check keeps an
            // existing gallery from being replaced on rebind.
            if (FeatureToggleHelperImp.isFeatureSupported("flex_banner") &&
                (binding?.recyclerView?.childCount == 0) && !currentProduct.galleryList.isNullOrEmpty()
            ) {
                binding?.recyclerView?.setAdapter(ProductGalleryAdapter(currentProduct.galleryList))
                binding?.recyclerView?.show()
            }
        }
    }

    companion object {
        const val maxLines: Int = 8
    }
}
