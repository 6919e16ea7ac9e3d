/*
 * Shows a trade-in entry banner in Compose once setUp decides the product qualifies. Its label,
 * popup title and description come from logic.getConfiguration() and switch between Arabic and
 * English fields by the device locale. A tap sends a click event with the stored product and
 * tracking flag.
 */
package com.jalladex.carrefouruae.feature.pdp.presentation.customview

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.AbstractComposeView
import app.pdp.customview.tradeInEntryView
import com.jalladex.carrefouruae.feature.pdp.domain.contract.ProductContract
import com.jalladex.carrefouruae.feature.pdp.domain.viewLogic.PdpTradeInViewLogic
import com.cysanex.base.feature.featuretoggle.model.TradeInCategories
import app.locale.LocaleHelper

class PdpTradeInView : AbstractComposeView {
    val attrs: AttributeSet?
    private val logic = PdpTradeInViewLogic()

    private var product: ProductContract? = null
    /**
     * Passed unchanged to sendEventOnClick; only setUp changes it.
     */
    private var trackingFlag = false

    /**
     * Only this field is observed by Compose; product and trackingFlag are read when the click
     * happens.
     */
    private var showContent = mutableStateOf(false)

    /**
     * Read once per view instance, so a later locale change does not switch the texts.
     */
    private val isArabic: Boolean by lazy { LocaleHelper.isArabic(context) }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        this.attrs = attrs
    }

    @Composable
    override fun Content() {
        if (!showContent.value) return
        val config: TradeInCategories? = logic.getConfiguration()
        // A missing configuration leaves all three texts null when passed to tradeInEntryView.
        val billboardText = if (isArabic) config?.labelAr else config?.labelEn
        val popupTitle = if (isArabic) config?.popupTitleAr else config?.popupTitleEn
        val popupDesc =
            if (isArabic) config?.popupDescriptionAr else config?.popupDescriptionEn

        tradeInEntryView(context, onTradeInClicked = {
            product?.let { p ->
                logic.sendEventOnClick(context, p, trackingFlag)
            }
        }, price = billboardText, title = popupTitle, message = popupDesc)
    }

    /**
     * Assigns product and flag before updating showContent, so the recomposed banner's click
     * handler finds them already set.
     */
    fun setUp(product: ProductContract, trackingFlag: Boolean) {
        this.product = product
        this.trackingFlag = trackingFlag

        showContent.value = logic.canShow(product)
    }
}
