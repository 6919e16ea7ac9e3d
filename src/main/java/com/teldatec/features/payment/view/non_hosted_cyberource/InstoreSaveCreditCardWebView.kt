package com.teldatec.features.payment.view.non_hosted_cyberource

import android.content.Context
import android.util.AttributeSet
import app.payment.model.InstoreCheckoutDotComConfig
import org.json.JSONObject

/**
 * In-store save-card WebView.
 *
 * When the Checkout.com config is marked as supported, loads the Checkout.com card form
 * instead of the default form file.
 */
class InstoreSaveCreditCardWebView(context: Context, attributeSet: AttributeSet?) : SaveCardWebView(context, attributeSet) {

    private var checkoutUrl: String = ""
    private var supported: Boolean = false

    /**
     * The fields above are declared before this block, so they already hold their defaults when
     * initWebView runs.
     */
    init {
        initWebView()
    }

    override val htmlFile: String
        get() = "file:///android_asset/" + if (supported) {
        checkoutUrl
    } else {
        SaveCardWebView.cyberSourceHtmlFile
    }

    override fun loadFormWithConfig(
        jsonObjectCallback: JSONObject?,
        checkoutDotComConfig: InstoreCheckoutDotComConfig?
    ) {
        supported = checkoutDotComConfig?.isSupported ?: false
        if (supported) {
            checkoutUrl = checkoutDotComConfig?.urlForCheckoutDotCom ?: ""
        }
        // The config is stored before delegating, so any htmlFile read made by the superclass
        // sees it.
        super.loadFormWithConfig(jsonObjectCallback, checkoutDotComConfig)
    }
}
