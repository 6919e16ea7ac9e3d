/*
 * A cart footer view that shows totals, a minimum-spend summary and a checkout button. Callers
 * push display values through updateFooter, which writes them into Compose state holders.
 * CartFooterView reads those holders, so each write schedules a recomposition instead of a manual
 * view update. The layout is a column with an optional summary block above a row. In that row the
 * totals text and the button each take an equal share of the width. Button clicks go to a
 * separately set listener that is looked up only at click time, so the listener can be set or
 * replaced at any point after construction.
 */
package com.teldatec.features.cartv2.ui.compose

import android.content.Context
import android.util.AttributeSet
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import app.button.ButtonColorImpl
import app.button.ButtonCornersImpl
import app.button.MafButtonImpl
import app.button.dimension.MafButtonDimension
import app.button.spacing.MafButtonSpacing
import app.cart.ui.MinOrderWarningView
import app.cart.ui.ProgressIndicator
import com.cysanex.base.compose.ui.BaseComposeView
import com.cysanex.base.feature.featuretoggle.FeatureToggleHelperImp
import com.teldatec.features.cart.R
import dimens.Dimens
import app.font.FontFamilyBuilder
import colors.AppColor as ColorToken
import app.impression.composeFormattedStringResource as stringFormattedResource
import app.impression.composeFormattedStringResource as stringResource
import app.typography.TextStyleBuilderImpl
import app.typography2.Typography

/**
 * Content is set once during construction, and later changes flow only through the state fields
 * below, so the composition never needs to be replaced.
 */
internal class CartFooterComposeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : BaseComposeView(context, attrs) {

    // SUBTOTAL AMOUNT BINDINGS
    private val subtotal = mutableStateOf("")
    /**
     * A null value selects the message saying all shipments meet the minimum, while any non-null
     * value is formatted into the minimum-spend-required message.
     */
    private val minimumSpendText = mutableStateOf<String?>(null)
    /**
     * Chooses between the checkout-all label and the default checkout label on the button.
     */
    private val checkoutAll = mutableStateOf(false)
    /**
     * An empty string hides the approximate-total line, and any other value is shown through the
     * approx format string.
     */
    private val approxSubTotal = mutableStateOf("")
    /**
     * A null value leaves out the progress bar, and a non-null Double is narrowed to Float when it
     * is drawn.
     */
    private val progressValue = mutableStateOf<Double?>(null)

    // CHECKOUT BUTTON BINDINGS
    private var checkOutButtonStatus = mutableStateOf(false)
    /**
     * When true, it hides both the warning and the progress bar, but the totals row and the button
     * stay visible.
     */
    private var hideSummary = mutableStateOf(false)

    // CLICK LISTENERS
    private var onButtonClickListener: (() -> Unit)? = null

    /**
     * This runs after the property initializers above, so every state holder exists before the
     * composable first reads it.
     */
    init {
        setContent {
            CartFooterView()
        }
    }

    /**
     * Passing null turns clicks into no-ops, because the button invokes the listener with a safe
     * call.
     */
    fun setOnButtonClickListener(listener: (() -> Unit)?) {
        onButtonClickListener = listener
    }

    @Composable
    private fun CartFooterView() {
        Column {
            if (!hideSummary.value) {
                // Minimum order warning message text
                MinOrderWarningView(
                    if (minimumSpendText.value != null)
                        stringFormattedResource(R.string.minimum_spend_x_required, minimumSpendText.value!!)
                    else
                        stringResource(R.string.all_shipments_meet_minimum_spend_amount)
                )
                // The bar is composed only for a non-null value, so a null hides it without
                // leaving an empty gap.
                progressValue.value?.let { progress ->
                    ProgressIndicator(
                        modifier = Modifier
                            .background(ColorToken.snow.toColor())
                            .padding(start = Dimens.horizontalPadding, end = Dimens.horizontalPadding)
                            .fillMaxWidth()
                            .height(Dimens.progressHeight),
                        progress = progress.toFloat(),
                    )
                }
            }

            // SUBTOTAL AND CHECKOUT BUTTON
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(Color.White)
                    .padding(
                        start = 16.dp,
                        end = 16.dp,
                        bottom = 8.dp,
                        top = 16.dp
                    ),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The traversal group makes accessibility services read the total texts together
                // before moving on to the button.
                Column(
                    modifier = Modifier
                        .weight(1f)
                        .semantics { isTraversalGroup = true },
                    verticalArrangement = Arrangement.Center
                ) {
                    // Main Total text
                    Text(
                        modifier = Modifier.testTag("footer_title"),
                        text = subtotal.value,
                        style = Typography.getInputHint()
                    )

                    if (approxSubTotal.value.isNotEmpty()) {
                        // Approx Total text
                        Text(
                            modifier = Modifier.testTag("footer_sub_total"),
                            text = stringFormattedResource(R.string.approx_x, approxSubTotal.value),
                            style = Typography.getSubtitleMedium(),
                        )
                    }

                    // Total incl VAT Text
                    if (FeatureToggleHelperImp.isFeatureSupported("vat_tax")) {
                        Text(
                            modifier = Modifier.testTag("footer_total_text"),
                            text = stringResource(R.string.total_incl_vat),
                            style = Typography.getSubtitleMedium(),
                        )
                    }
                }

                // For the disabled state, the same orange at 12% alpha is used for both the
                // content colour and the background.
                val buttonColors = ButtonColorImpl().customButtonColor(
                    backGroundColor = ColorToken.orange,
                    disabledColor = ColorToken.orange.withAlpha(0.12f),
                    disabledBackgroundColor = ColorToken.orange.withAlpha(0.12f)
                )

                // The matching weight of 1 gives the button the same width share as the text
                // column, for example half of the row each.
                Box(modifier = Modifier.weight(1f)) {
                    // CHECKOUT BUTTON
                    MafButtonImpl().defaultButton(
                        buttonSize = MafButtonDimension.Default.modifier()
                            .fillMaxWidth()
                            .testTag("checkout_button"),
                        buttonColor = buttonColors,
                        enabled = checkOutButtonStatus.value,
                        borderStroke = buttonColors.stroke,
                        buttonShape = ButtonCornersImpl.withMediumRadius(),
                        buttonClickListener = { onButtonClickListener?.invoke() },
                        contentPadding = MafButtonSpacing.Default.paddingValues(),
                    ) {
                        Text(
                            text = if (checkoutAll.value) {
                                stringResource(R.string.checkout_all_cta)
                            } else {
                                stringResource(R.string.checkout_button_text)
                            },
                            style = TextStyleBuilderImpl()
                                .withFontDetail(
                                    FontFamilyBuilder()
                                        .fontFamily()
                                        .label()
                                )
                                .withColor(ColorToken.snow)
                                .build(),
                        )
                    }
                }
            }
        }
    }

    /**
     * Every argument overwrites its state on each call, so callers must pass all the current
     * values to change even one of them. For example, ("100", "", true, false, null, false, 0.5)
     * gives an enabled default-label button, no approx line, the all-shipments-meet message and a
     * bar at 0.5f.
     */
    fun updateFooter(
        subtotal: String,
        approxSubTotal: String,
        checkOutBtnStatus: Boolean,
        hideSummary: Boolean,
        minimumSpendText: String?,
        checkoutAll: Boolean,
        progressValue: Double?,
    ) {
        // The state writes in this call schedule recomposition.
        this.subtotal.value = subtotal
        this.checkOutButtonStatus.value = checkOutBtnStatus
        this.hideSummary.value = hideSummary
        this.minimumSpendText.value = minimumSpendText
        this.checkoutAll.value = checkoutAll
        this.approxSubTotal.value = approxSubTotal
        this.progressValue.value = progressValue
    }
}
