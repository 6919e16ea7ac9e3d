package promotionweb

import android.content.Context
import android.webkit.JavascriptInterface

/**
 * The promotion leaflet page's script object ("WebAppInterface"): after each page load the screen's script
 * hands it the page selector's value, which it keeps as the page shown.
 */
class PromotionWebInterface(private val context: Context) {

    var currentPage: String? = null
        private set

    @JavascriptInterface
    fun getValue(value: String?) {
        currentPage = value
    }
}
