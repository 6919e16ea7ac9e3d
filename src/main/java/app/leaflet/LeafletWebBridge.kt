/*
 * JavaScript bridge for a page that hosts a Publitas leaflet, receiving its state changes as JSON
 * strings through onPublitasStateChange. Each string is parsed into a PublitasEvent and routed by
 * type and action. A product-view event opens the product detail screen and records an analytics
 * event, and a page-change event shows a custom toast reading "page X of N". The fragment supplies
 * the context and the visibility check, and pages supplies the total; the toast is stored so it
 * can be read back through getToast.
 */
package app.leaflet

import android.content.Context
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import app.base.AppComponentHolder
import app.impression.getContextString
import app.spans.bold
import com.jalladex.carrefouruae.R
import com.jalladex.carrefouruae.feature.product.list.view.activity.SearchFlutterHolderActivity
import com.jalladex.carrefouruae.feature.productdetails.ProductDetailActivity
import com.cysanex.base.feature.featuretoggle.FeatureToggleHelperImp
import com.google.gson.Gson

class LeafletWebBridge(
    private val fragment: Fragment,
    private val pages: Int?
) {
    /**
     * Holds the most recently shown toast; each new toast replaces the reference.
     */
    private var toast: Toast? = null

    /**
     * Example: currentPage "3" and pages 12 give the leaflet_page_no text, a bold "3", the
     * leaflet_of text and a bold "12".
     */
    private fun buildPageLabel(
        context: Context,
        currentPage: String,
        pages: Int
    ) = SpannableStringBuilder()
        .append(context.getContextString(R.string.leaflet_page_no))
        .append(currentPage.bold())
        .append(context.getContextString(R.string.leaflet_of))
        .append(pages.toString().bold())

    /**
     * Any parsing exception becomes null, so malformed JSON matches no branch in
     * onPublitasStateChange and is ignored.
     */
    private fun parseEvent(data: String) =
        try {
            Gson().fromJson(data, PublitasEvent::class.java)
        } catch (e: Exception) {
            null
        }

    private fun openProduct(productId: String?) {
        productId?.let {
            // The feature toggle chooses between the Flutter-hosted product screen and the native
            // ProductDetailActivity; both receive the product ID.
            if (FeatureToggleHelperImp.isPDPRevampEnabled()) {
                fragment.context?.startActivity(SearchFlutterHolderActivity.createPdpIntent(fragment.requireContext(), it))
            } else {
                fragment.context?.startActivity(ProductDetailActivity.createIntent(fragment.context, it))
            }
            // The analytics event is sent only when AppComponentHolder has an instance, and the
            // login state is passed as a string.
            AppComponentHolder.getInstance()?.run {
                LeafletAnalyticsTracker(this).trackCartIconClicked(
                    userSession.isLoggedIn().toString()
                )
            }
        }
    }

    private fun openPage(_page: String?) {
        _page?.let { page ->
            showPageNumber(page)
        }
    }

    private fun showToast(context: Context, view: View) {
        toast = Toast(context).apply {
            duration = Toast.LENGTH_SHORT
            setView(view)
            show()
        }
    }

    /**
     * Called from the page's JavaScript; events whose type is not custom-event, whose action is
     * neither product-view nor page-change, or whose needed field is null do nothing.
     */
    @JavascriptInterface
    fun onPublitasStateChange(state: String) {
        val event = parseEvent(state)
        when {
            event?.type == "custom-event" && event.action == "product-view" -> {
                event.productId?.let { openProduct(it) }
            }

            event?.type == "custom-event" && event.action == "page-change" -> {
                event.pageNumber?.let { openPage(it) }
            }
        }
    }


    fun getToast() = toast

    /**
     * Does nothing when pages is null, the fragment is not visible or has no context, or the page
     * text is null or empty.
     */
    fun showPageNumber(pageText: String?) {
        pages?.let {
            val context = fragment.context
            if (fragment.isVisible && context != null && !pageText.isNullOrEmpty()) {
                val inflater =
                    context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                val customToast = inflater.inflate(
                    R.layout.toast_digital_leaflet,
                    fragment.activity?.findViewById<ViewGroup?>(
                        android.R.id.custom
                    )
                )
                // The label uses the page text from the event as the current page and pages as the
                // total.
                with(customToast.findViewById<TextView>(R.id.text)) {
                    this?.text = buildPageLabel(context = context, pageText, it)
                    showToast(context, customToast)
                }
            }
        }
    }
}
