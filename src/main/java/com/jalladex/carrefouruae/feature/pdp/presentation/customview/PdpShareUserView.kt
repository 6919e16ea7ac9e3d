/*
 * Uses Compose to show a join-share call-to-action with price text, but only when the product's
 * price passes PdpSharePriceViewLogic's check. setProduct stores the click callback, hides the
 * content, and then sets the text and reveals the content if the check passes. Both fields are
 * backed by mutableStateOf, so writing to them makes Content recompose.
 */
package com.jalladex.carrefouruae.feature.pdp.presentation.customview

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.AbstractComposeView
import com.jalladex.carrefouruae.feature.pdp.domain.contract.ProductContract
import com.jalladex.carrefouruae.feature.pdp.domain.viewLogic.PdpSharePriceViewLogic
import com.cysanex.base.feature.featuretoggle.FeatureToggleHelperImp
import app.pdp.customview.shareUserCta

class PdpShareUserView(
    context: Context,
    private val attributeSet: AttributeSet?
) : AbstractComposeView(context, attributeSet) {

    /**
     * Gives read-only access to the attribute set passed to the constructor.
     */
    val attrs: AttributeSet?
        get() = attributeSet

    private val priceViewLogic = PdpSharePriceViewLogic

    private var product: ProductContract? = null
    private var joinShareCtaClicked: (() -> Unit)? = null

    private val sharePriceState = mutableStateOf("")
    /**
     * The button text is fetched from the feature toggle helper on first use and then cached for
     * this view's lifetime.
     */
    private val joinShareBtnText by lazy {
        FeatureToggleHelperImp.joinShareText()
    }

    /**
     * Reading or writing this property goes through Compose state, so an assignment redraws
     * Content.
     */
    private var sharePriceText: String
        get() = sharePriceState.value
        set(value) {
            sharePriceState.value = value
        }

    private val showContentState = mutableStateOf(false)
    private var showContent: Boolean
        get() = showContentState.value
        set(value) {
            showContentState.value = value
        }

    @Composable
    override fun Content() {
        if (showContent) {
            shareUserCta(
                sharePriceText,
                joinShareBtnText,
                { joinShareCtaClicked?.invoke() }
            )
        }
    }

    fun setProduct(productContract: ProductContract, onJoinShareCtaClicked: () -> Unit) {
        this.product = productContract
        val price = productContract.price
        this.joinShareCtaClicked = onJoinShareCtaClicked
        // The reset hides content left from an earlier product when the new one has no price or
        // fails the check.
        showContent = false
        price?.let { priceObject ->
            if (priceViewLogic.shouldViewVisible(priceObject)) {
                sharePriceText = priceViewLogic.getJoinShareText(context, productContract)
                showContent = true
            }
        }
    }

}
