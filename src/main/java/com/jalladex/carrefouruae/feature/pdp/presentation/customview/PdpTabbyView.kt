/*
 * Shows a Tabby instalment message on the product page as a Compose view inside the classic view
 * tree. Call setUp with a product first. It stores the product, decides visibility by comparing
 * the parsed price with the configured tabby min and max, and builds the message text into Compose
 * state. Content then recomposes from that state, recomputes the per-instalment amount to bold
 * inside the text, and on click opens a web page for the product's price and currency. Price,
 * currency and instalment count come from the product's PdpPriceContract, its payment promos and
 * the country config.
 */
package com.jalladex.carrefouruae.feature.pdp.presentation.customview

import android.util.AttributeSet
import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.AbstractComposeView
import app.country.CountryConfigManager
import f80.Endpoints
import app.impression.getContextString
import app.pdp.tabby.InitializeTabbyView
import app.ui.binding.hide
import app.ui.binding.show
import com.jalladex.carrefouruae.feature.pdp.R
import com.jalladex.carrefouruae.feature.pdp.domain.contract.PdpPriceContract
import com.jalladex.carrefouruae.feature.pdp.domain.contract.ProductContract
import com.jalladex.carrefouruae.feature.pdp.domain.viewLogic.PdpTabbyViewLogic
import com.jalladex.carrefouruae.feature.pdp.presentation.activity.PdpWebViewActivity

class PdpTabbyView : AbstractComposeView {
    val attrs: AttributeSet?
    private val logic = PdpTabbyViewLogic()

    /**
     * Plain field, not Compose state, so Content only rereads it when showContent or tabbyText
     * changes, which setUp does right after assigning it.
     */
    private var product: ProductContract? = null
    /**
     * Both are snapshot state, so writing them in setUp triggers recomposition of Content; an
     * empty tabbyText suppresses the banner even while showContent is true.
     */
    private var showContent by mutableStateOf(false)
    private var tabbyText by mutableStateOf("")

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        this.attrs = attrs
    }

    /**
     * Returns an empty string when the price is missing or not a PdpPriceContract, or when no
     * positive instalment count is found; the promo count wins over the country config, e.g. promo
     * null and config 4 gives 4, while both missing gives 0 and so an empty text.
     */
    private fun buildTabbyText(product: ProductContract, installment: Int?): String {
        val price = product.price ?: return ""
        val pdpPrice = price as? PdpPriceContract ?: return ""
        val inst = installment ?: CountryConfigManager.getCountryConfig()
            ?.countryConfigCheckoutOptions?.tabby?.installments ?: 0
        if (inst <= 0) return ""

        val pdpDesc = CountryConfigManager.getCountryConfig()
            ?.checkoutLocalized?.tabby?.pdpDesc.orEmpty()

        // A price string that fails to parse falls back to 0f, so the amount is computed on zero
        // rather than failing.
        val priceStr = logic.getPriceValue(pdpPrice, product.soldByWeight)
        val instalmentAmount = logic.instalmentAmount(priceStr?.toFloatOrNull() ?: 0f, inst)
        // Locale.ENGLISH keeps Western digits and a dot decimal separator even when the device
        // uses an Arabic locale.
        val formattedAmount = java.lang.String.format(
            java.util.Locale.ENGLISH, context.getString(R.string.generic_product_price_float),
            instalmentAmount
        )
        val instalmentText =
            logic.getInstalmentText(context, pdpPrice.currencyName.orEmpty(), formattedAmount)
        return logic.formatTabbyDesc(pdpDesc, instalmentText, inst.toString())
    }

    @Composable
    override fun Content() {
        if (showContent) {
            val product = product ?: return
            val price = product.price ?: return

            val pdpPrice = price as? PdpPriceContract ?: return
            val tabby = CountryConfigManager.getCountryConfig()
                ?.countryConfigCheckoutOptions?.tabby
            val priceStr = logic.getPriceValue(pdpPrice, product.soldByWeight)
            val floatValue = priceStr?.toFloatOrNull() ?: 0f
            val installment = logic.getTabbyInstallment(product.paymentPromos)
            // Falls back to 1 here rather than 0 as in buildTabbyText; when both sources are
            // missing, buildTabbyText has already left tabbyText empty, so the early return below
            // stops drawing.
            val inst = installment
                ?: tabby?.installments ?: 1
            val formattedInstalment = java.lang.String.format(
                java.util.Locale.ENGLISH,
                context.getContextString(R.string.generic_product_price_float),
                logic.instalmentAmount(floatValue, inst)
            )
            // Built the same way as the instalment text that buildTabbyText passes to
            // formatTabbyDesc, so the bold segment carries the same amount when the instalment
            // counts agree.
            val formattedAmount =
                logic.getInstalmentText(context, pdpPrice.currencyName.orEmpty(), formattedInstalment)

            // Checked only after the amount is computed; an empty text means nothing is drawn.
            if (tabbyText.isEmpty()) return
            // The click handler builds the Tabby promos URL from the country code, the parsed
            // price and the currency, adds merchant and key parameters only when the first tabby
            // promo has installments, and opens it in PdpWebViewActivity under the tabby title.
            InitializeTabbyView(
                text = tabbyText,
                boldList = listOf(formattedAmount),
                onClick = {
                    // Installments of the first tabby payment promo, if any
                    val installmentsValue =
                        product.paymentPromos?.firstOrNull { it.type.equals("tabby", true) }
                            ?.installments

                    val tabbyUrl = if (installmentsValue.isNullOrEmpty()) {
                        // Use simpler URL when installments is null/empty
                        Endpoints.TABBY_PROMOS_URL + "promos/product-page/installments/" +
                                "${CountryConfigManager.getCountryCode(context)}/?price=$floatValue" +
                                "&currency=${pdpPrice.currencyName}"
                    } else {
                        // Use full URL with merchant code and public key
                        Endpoints.TABBY_PROMOS_URL + "promos/product-page/installments/" +
                                "${CountryConfigManager.getCountryCode(context)}/?price=$floatValue&currency=${pdpPrice.currencyName}" +
                                "&merchant_code=YOUR_TABBY_MERCHANT_CODE&public_key=YOUR_TABBY_PUBLIC_KEY"
                    }

                    PdpWebViewActivity.start(
                        context,
                        tabbyUrl,
                        context.getContextString(R.string.tabby_title)
                    )
                }
            )
        }
    }

    /**
     * Must run before the view can show anything; a product whose price is not a PdpPriceContract
     * leaves both the content and the host view hidden.
     */
    fun setUp(product: ProductContract) {
        this.product = product
        val price = product.price
        val pdpPrice = price as? PdpPriceContract
        if (pdpPrice != null) {
            val tabby =
                CountryConfigManager.getCountryConfig()?.countryConfigCheckoutOptions?.tabby
            val priceStr = logic.getPriceValue(pdpPrice, product.soldByWeight)
            val floatValue = priceStr?.toFloatOrNull() ?: 0f
            // If the country config has no tabby block, both bounds are passed as 0f.
            showContent = logic.shouldViewVisible(
                floatValue,
                tabby?.min ?: 0f,
                tabby?.max ?: 0f
            )
            val installment = logic.getTabbyInstallment(product.paymentPromos)
            // Built even when showContent is false, so tabbyText always follows the latest
            // product.
            tabbyText = buildTabbyText(product, installment)
        } else {
            showContent = false
        }

        // show and hide act on the host view itself, alongside the Compose state.
        if (showContent) show(this) else hide(this)
    }
}
