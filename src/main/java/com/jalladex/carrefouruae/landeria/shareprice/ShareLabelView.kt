/*
 * Hosts a Compose share-price label inside a classic view hierarchy. updateShareState derives a
 * SharePriceState from a PriceContract and writes it into the MutableState that Content reads, so
 * the composable recomposes. It also switches this view's visibility to match.
 */
package com.jalladex.carrefouruae.landeria.shareprice

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.AbstractComposeView
import com.jalladex.persistence.data.product.contract.PriceContract
import com.cysanex.base.feature.sharePrice.SharePriceState
import com.cysanex.base.feature.sharePrice.shareState
import landeria.shareprice.ShareLabelComposeView
import app.ui.binding.hide
import app.ui.binding.show

class ShareLabelView(context: Context, val attrs: AttributeSet?) : AbstractComposeView(context, attrs) {

    private var state: MutableState<SharePriceState> = mutableStateOf(SharePriceState.NO_SHARE_PRODUCT)

    @Composable
    override fun Content() {
        ShareLabelComposeView(sharePriceState = state)
    }

    /**
     * A null priceContract leaves both state and visibility unchanged. SHARE_SAVE_USER with
     * shouldShow false is turned into NO_SHARE_PRODUCT, which hides the view. Any other state is
     * shown as computed.
     */
    fun updateShareState(priceContract: PriceContract?, shouldShow: Boolean) {
        priceContract?.let {
            val sharePriceState = priceContract.shareState()
            if (sharePriceState == SharePriceState.SHARE_SAVE_USER &&
                    !shouldShow) {
                state.value = SharePriceState.NO_SHARE_PRODUCT
            } else {
                state.value = sharePriceState
            }
            if (state.value == SharePriceState.NO_SHARE_PRODUCT) {
                hide(this)
            } else {
                show(this)
            }
        }
    }
}
