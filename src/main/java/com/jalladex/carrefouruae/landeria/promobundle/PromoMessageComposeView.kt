/*
 * Hosts the Compose PromoMessageView inside an ordinary View layout, keeping the message in
 * snapshot state that Content reads.
 */
package com.jalladex.carrefouruae.landeria.promobundle

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.AbstractComposeView
import app.promo.PromoMessageView

class PromoMessageComposeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AbstractComposeView(context, attrs, defStyleAttr) {

    private var promoMessageState = mutableStateOf("")
    private var promoMessageText: String
        get() = promoMessageState.value
        set(value) {
            promoMessageState.value = value
        }

    @Composable
    override fun Content() {
        PromoMessageView(promoMessageText)
    }

    /**
     * Writing the state makes Compose recompose Content with the new text; the call also works
     * before the view is attached.
     */
    fun setData(promoMessageText: String) {
        this.promoMessageText = promoMessageText
    }
}
