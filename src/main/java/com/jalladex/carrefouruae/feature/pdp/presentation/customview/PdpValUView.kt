/*
 * A Compose view that shows a single line of text for the valU offer, or nothing at all. setUp
 * must be called with the product. It asks PdpValUViewLogic whether the price qualifies, builds
 * the price text with its currency, and formats the instalment description. The result goes into
 * valUText, which is Compose state, so Content recomposes. An empty valUText both skips the Text
 * and hides the view.
 */
package com.jalladex.carrefouruae.feature.pdp.presentation.customview

import android.content.Context
import android.util.AttributeSet
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.AbstractComposeView
import app.impression.getContextString
import app.ui.binding.hide
import app.ui.binding.show
import com.jalladex.carrefouruae.feature.pdp.R
import com.jalladex.carrefouruae.feature.pdp.domain.contract.PdpPriceContract
import com.jalladex.carrefouruae.feature.pdp.domain.contract.ProductContract
import com.jalladex.carrefouruae.feature.pdp.domain.viewLogic.PdpValUViewLogic

/**
 * The valU instalment line of the product page, beside the Tabby one. It is shown only when the
 * country has a valU config and the price reaches its minimum (PdpValUViewLogic.canShowValU).
 */
class PdpValUView(context: Context, attrs: AttributeSet?) : AbstractComposeView(context, attrs) {
    private val logic = PdpValUViewLogic()

    /**
     * Held in mutableStateOf so that setting it in setUp redraws Content.
     */
    private var valUText by mutableStateOf("")

    @Composable
    override fun Content() {
        if (valUText.isNotEmpty()) Text(text = valUText)
    }

    fun setUp(product: ProductContract) {
        // A price of any other type, or a null one, gives an empty text and so hides the view.
        val pdpPrice = product.price as? PdpPriceContract
        valUText = if (pdpPrice != null && logic.canShowValU(pdpPrice, product.soldByWeight)) {
            // A missing currency name or price value becomes an empty string; the line is still
            // shown.
            val price = logic.getPriceWithCurrencyText(
                context,
                pdpPrice.currencyName.orEmpty(),
                logic.getPriceValue(pdpPrice, product.soldByWeight).orEmpty()
            )
            logic.formatValUDesc(context.getContextString(R.string.valu_installments_desc), price)
        } else {
            ""
        }
        // Visibility follows the same emptiness check as Content, so the view is hidden whenever
        // there is nothing to draw.
        if (valUText.isNotEmpty()) show(this) else hide(this)
    }
}
