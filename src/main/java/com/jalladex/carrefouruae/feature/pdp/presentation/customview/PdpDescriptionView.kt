/*
 * Shows a product description, taking data.description when it is non-empty and marketingDescText
 * otherwise, and collapses long text behind a show-more control. With the feature flag on, the
 * HTML loads into a WebView, and setUpViewMore compares its content height with collapsedHeight.
 * Otherwise a TextView is used, and applyTextLineLimit compares its line count with maxLines. Both
 * paths share the expanded field and send show-more taps through toggleExpanded, which resizes the
 * view via setMaxHeight and reports the new state to the listener.
 */
package com.jalladex.carrefouruae.feature.pdp.presentation.customview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import app.pdp.binding.DescriptionBaseBinding
import app.ui.binding.UiHelpers
import app.ui.binding.hide
import app.ui.binding.show
import com.jalladex.carrefouruae.feature.pdp.R
import com.jalladex.carrefouruae.feature.pdp.domain.contract.ProductContract
import com.jalladex.carrefouruae.feature.pdp.domain.utils.SeeMore
import com.cysanex.base.feature.featuretoggle.FeatureToggleHelperImp
import com.cysanex.base.utils.StringUtils
import text.html.setHtml
import kotlin.math.roundToInt

class PdpDescriptionView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    /**
     * Current show-more state; it is reset to false whenever show-more is wired, so the first tap
     * always expands.
     */
    private var expanded: Boolean = false
    private val maxLines: Int = 5
    /**
     * Collapsed WebView height in dp. It goes through dpToPxFloat before being set as a layout
     * height, and setUpViewMore compares it against the content height converted to dp.
     */
    private val collapsedHeight: Int = 100

    /**
     * Called on each show-more tap with SeeMore.DESCRIPTION and the state after toggling; while it
     * is null, taps still toggle the view.
     */
    private var viewMoreListener: ((SeeMore, Boolean) -> Unit)? = null

    private val binding: DescriptionBaseBinding = DataBindingUtil.inflate(
        context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater,
        R.layout.description_fragment,
        this,
        true
    )

    fun setViewMoreListener(listener: (SeeMore, Boolean) -> Unit) {
        viewMoreListener = listener
    }

    fun setupView(data: ProductContract) {
        // When neither text is present, the view is hidden and nothing else is set up.
        if (StringUtils.isEmpty(data.description) && StringUtils.isEmpty(data.marketingDescText)) {
            hide()
        } else {
            show()

            val description = if (!StringUtils.isEmpty(data.description)) {
                data.description
            } else {
                data.marketingDescText
            }

            // setMaxHeight reads the flag again at tap time, so both reads must agree for a tap to
            // resize the view that is actually showing.
            if (FeatureToggleHelperImp.isFeatureSupported("pdp.a_plus_content.enabled")) {
                binding.webView.show()

                binding.webView.webViewClient = object : WebViewClient() {
                    // contentHeight is only meaningful once the page has loaded, so the collapse
                    // decision waits for this callback. A null view counts as height 0, which
                    // keeps show-more hidden.
                    override fun onPageFinished(view: WebView?, url: String?) {
                        super.onPageFinished(view, url)
                        setUpViewMore(view?.contentHeight ?: 0)
                    }

                    // Links inside the description are not followed
                    override fun shouldOverrideUrlLoading(
                        view: WebView?,
                        request: WebResourceRequest?
                    ): Boolean {
                        return true
                    }
                }

                binding.webView.settings.apply {
                    databaseEnabled = true
                    domStorageEnabled = true

                    javaScriptCanOpenWindowsAutomatically = true
                    javaScriptEnabled = true

                    loadsImagesAutomatically = true

                    setSupportZoom(false)
                }

                // The description is wrapped in a minimal page with a device-width viewport and
                // zero body margin and padding, so the measured content height covers only the
                // description.
                binding.webView.loadDataWithBaseURL(
                    "https://.",
                    "<html><head><meta name=\"viewport\" content=\"width=device-width, " +
                        "initial-scale=1.0, maximum-scale=1.0,target-densityDpi=device-dpi\" />" +
                        "</head><body style=\"margin: 0; padding: 0\">" + description +
                        "</body></html>",
                    "text/html", "utf-8", ""
                )
            } else {
                binding.description.show()
                binding.description.setHtml(description!!)
                // Clearing any earlier line limit first lets the posted check count every line of
                // the new text.
                binding.description.maxLines = Int.MAX_VALUE
                applyTextLineLimit()
            }
        }
    }

    private fun applyTextLineLimit() {
        // Posted so the check runs after layout, when lineCount reflects the rendered text.
        // Example: 8 lines exceeds 5, so the text is cut to 5 lines and show-more appears; 4 lines
        // leaves show-more hidden.
        binding.description.post {
            val lineCount = binding.description.lineCount

            if (lineCount <= maxLines) {
                // The bottom margin goes on the root when show-more is hidden and on show-more
                // itself otherwise, so the spacing always sits below whichever element is last.
                binding.root.setPadding(0, 0, 0, binding.description.resources.getDimensionPixelOffset(com.jalladex.carrefouruae.landeria.R.dimen.layoutMargin16))
                binding.showMore.visibility = View.GONE
            } else {
                binding.description.maxLines = maxLines
                binding.showMore.visibility = View.VISIBLE
                binding.showMore.setPadding(0, 0, 0, binding.description.resources.getDimensionPixelOffset(com.jalladex.carrefouruae.landeria.R.dimen.layoutMargin16))
                expanded = false
                binding.showMore.setOnClickListener {
                    val isExpanded = toggleExpanded()
                    viewMoreListener?.invoke(SeeMore.DESCRIPTION, isExpanded)
                    isExpanded
                }
            }
        }
    }

    private fun setUpViewMore(heightOfWebView: Int) {
        binding.webView.post {
            // Compared in dp. Content that converts to 240 exceeds collapsedHeight 100, so the
            // WebView is fixed at 100 dp in pixels and show-more appears; content of 80 keeps its
            // natural height.
            if (UiHelpers.pxToDp(binding.webView.context, heightOfWebView.toFloat()) > collapsedHeight) {
                val layoutParams = binding.webView.layoutParams
                layoutParams.height = UiHelpers.dpToPxFloat(binding.webView.context, collapsedHeight).roundToInt()
                binding.webView.layoutParams = layoutParams
                binding.showMore.visibility = View.VISIBLE

                binding.showMore.setPadding(0, 0, 0, binding.webView.resources.getDimensionPixelOffset(com.jalladex.carrefouruae.landeria.R.dimen.layoutMargin16))
                expanded = false
                binding.showMore.setOnClickListener {
                    val isExpanded = toggleExpanded()
                    viewMoreListener?.invoke(SeeMore.DESCRIPTION, isExpanded)
                    isExpanded
                }
            } else {
                binding.root.setPadding(0, 0, 0, binding.webView.resources.getDimensionPixelOffset(com.jalladex.carrefouruae.landeria.R.dimen.layoutMargin16))
                binding.showMore.visibility = View.GONE
            }
        }
    }

    private fun setMaxHeight(shouldExpand: Boolean) {
        if (FeatureToggleHelperImp.isFeatureSupported("pdp.a_plus_content.enabled")) {
            if (shouldExpand) {
                binding.webView.apply {
                    val layoutParams = this.layoutParams
                    layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                    this.layoutParams = layoutParams
                }
            } else {
                binding.webView.apply {
                    val layoutParams = this.layoutParams
                    layoutParams.height = UiHelpers.dpToPxFloat(this@PdpDescriptionView.context, collapsedHeight).roundToInt()
                    this.layoutParams = layoutParams
                }
            }
        } else {
            if (shouldExpand) {
                binding.description.maxLines = Int.MAX_VALUE
            } else {
                binding.description.maxLines = maxLines
            }
        }
    }

    private fun toggleExpanded(): Boolean {
        // The shared state is flipped before resizing, so the returned value is the state now on
        // screen.
        expanded = !expanded
        setMaxHeight(expanded)

        return expanded
    }
}
