/*
 * Two composable screens report how an order ended: a scrollable cancellation screen and a
 * full-height confirmation screen. Neither holds state beyond scroll position. Each takes click
 * callbacks from its caller and calls them from its buttons. Both build every text style fresh
 * through the same builder chain and pick only the font weight per text. Both create buttons
 * through MafButtonImpl with an 8dp corner radius.
 */
package app.orderview.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.button.ButtonBorderStroke
import app.button.ButtonColorImpl
import app.button.ButtonCornersImpl
import app.button.MafButtonImpl
import app.button.MafRadius
import app.color.Color2
import app.font.FontFamilyBuilder
import app.impression.localizedStringResource
import app.typography.TextStyleBuilderImpl
import app.ui.AppColors
import com.jalladex.carrefouruae.landeria.R as LanderiaR
import com.cysanex.base.R
import com.teldatec.features.postorder.R as PostorderR

/**
 * Shows the cancellation header, then optional order-number and address rows, then two full-width
 * buttons. An empty orderNumber or deliveryAddress hides that row and its divider, so passing ""
 * for both leaves only the header and buttons.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun OrderCancelledView(
    orderDetailClick: () -> Unit,
    keepShoppingClick: () -> Unit,
    orderNumber: String,
    deliveryAddress: String,
) {
    // Remembered so the scroll position survives recomposition when the parameters change.
    val scrollState = rememberScrollState()
    // Modifiers after verticalScroll apply to the scrolled content, so the white background spans
    // the full content height and moves with it.
    Column(
        // Exposes the test tags below as resource ids for UI automation.
        Modifier.semantics { testTagsAsResourceId = true }
            .verticalScroll(scrollState)
            .fillMaxWidth()
            .background(Color2.white.value)
    ) {
        // Padding comes after background so the tinted area includes the padding, and spacedBy
        // puts one screen padding between the image and the apology text.
        Column(
            modifier = Modifier.fillMaxWidth().background(colorResource(R.color.colorF7F8F9)).padding(AppColors.screenPadding()),
            verticalArrangement = Arrangement.spacedBy(AppColors.screenPadding()),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Image(painterResource(PostorderR.drawable.order_cancelled), "")
            Text(
                text = localizedStringResource(PostorderR.string.sorry_order_cancelled_text),
                modifier = Modifier.padding(vertical = AppColors.smallSpacing()),
                textAlign = TextAlign.Center,
                style = TextStyleBuilderImpl().withFontDetail(FontFamilyBuilder().build().regular()).build(),
            )
        }
        // The two padding calls add up, so the top inset is screenPadding plus smallSpacing while
        // the other sides get screenPadding alone.
        Column(
            modifier = Modifier.fillMaxWidth().background(Color2.white.value).padding(AppColors.screenPadding()).padding(top = AppColors.smallSpacing()),
            verticalArrangement = Arrangement.spacedBy(AppColors.sectionSpacing()),
        ) {
            // The divider sits inside this check, so no separator is left behind when there is no
            // order number.
            if (orderNumber.isNotEmpty()) {
                Row {
                    // Weight 1 lets the label take all width the number does not need, pushing the
                    // number to the row's end.
                    Text(
                        text = localizedStringResource(PostorderR.string.order_number_text),
                        modifier = Modifier.weight(1.0f),
                        style = TextStyleBuilderImpl().withFontDetail(FontFamilyBuilder().build().semiBold()).build(),
                    )
                    // The tag is exposed as a resource id through the outer semantics block, so UI
                    // tests can find the number.
                    Text(
                        text = orderNumber,
                        modifier = Modifier.testTag("order_number"),
                        style = TextStyleBuilderImpl().withFontDetail(FontFamilyBuilder().build().medium()).build(),
                    )
                }
                // A 1dp full-width spacer with a background serves as the row divider.
                Spacer(Modifier.fillMaxWidth().height(1.dp).background(colorResource(LanderiaR.color.colorEAEAEA)))
            }
            // Label and address are stacked rather than side by side, so a long address wraps
            // under its label instead of squeezing it.
            if (deliveryAddress.isNotEmpty()) {
                Column {
                    Text(
                        text = localizedStringResource(PostorderR.string.delivery_address_text),
                        style = TextStyleBuilderImpl().withFontDetail(FontFamilyBuilder().build().semiBold()).build(),
                    )
                    Text(
                        text = deliveryAddress,
                        modifier = Modifier.testTag("delivery_address"),
                        style = TextStyleBuilderImpl().withFontDetail(FontFamilyBuilder().build().medium()).build(),
                    )
                }
                Spacer(Modifier.fillMaxWidth().height(1.dp).background(colorResource(LanderiaR.color.colorEAEAEA)))
            }
            // The border comes from the same colour object via its stroke, so border and fill stay
            // consistent for the keep-shopping button.
            val keepShoppingColors = ButtonColorImpl().customButtonColor(
                Color2.primary,
                Color2.primary.withAlpha(0.12f),
                Color2.primary.withAlpha(0.12f),
            )
            // The button is always enabled; the lambda defers to the caller's callback at click
            // time.
            MafButtonImpl().defaultButton(
                buttonSize = Modifier.fillMaxWidth(),
                buttonColor = keepShoppingColors,
                enabled = true,
                borderStroke = keepShoppingColors.stroke,
                buttonShape = ButtonCornersImpl.withRadius(MafRadius.Dp8Radius),
                buttonClickListener = { keepShoppingClick() },
                contentPadding = PaddingValues(vertical = AppColors.buttonVerticalPadding()),
            ) {
                Text(text = localizedStringResource(PostorderR.string.keep_shopping))
            }
        }
        // The Box is outside the padded section, so it repeats screenPadding horizontally to line
        // this button up with the one above and adds bottom padding to close the screen.
        Box(
            Modifier.fillMaxWidth().padding(horizontal = AppColors.screenPadding()).padding(bottom = AppColors.screenPadding())
        ) {
            // Unlike the keep-shopping button, this colour set is paired with an explicit
            // primary-coloured border below.
            val orderDetailColors = ButtonColorImpl().customButtonColor(
                Color2.primary.withAlpha(0.05f),
                Color2.secondary,
                Color2.white,
            )
            // Elevation is zero at rest, when disabled and when focused, and 5dp only when pressed
            // or hovered, so the button looks flat until touched.
            MafButtonImpl().defaultButton(
                buttonSize = Modifier.fillMaxWidth(),
                buttonColor = orderDetailColors,
                enabled = true,
                borderStroke = ButtonBorderStroke.withColor(Color2.primary),
                buttonShape = ButtonCornersImpl.withRadius(MafRadius.Dp8Radius),
                contentParams = ButtonDefaults.elevation(
                    defaultElevation = 0.dp,
                    pressedElevation = 5.dp,
                    disabledElevation = 0.dp,
                    hoveredElevation = 5.dp,
                    focusedElevation = 0.dp,
                ),
                buttonClickListener = { orderDetailClick() },
                contentPadding = PaddingValues(vertical = AppColors.buttonVerticalPadding()),
            ) {
                Text(text = localizedStringResource(PostorderR.string.view_order_details))
            }
        }
    }
}

/**
 * Shows a success message above a single button that opens the order details; it takes no order
 * data.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun OrderConfirmedView(
    orderDetailClick: () -> Unit,
) {
    // No scroll here: the column fills the available height, and padding after background keeps
    // the tint under the padded edges.
    Column(
        // Exposes the test tags below as resource ids for UI automation.
        Modifier.semantics { testTagsAsResourceId = true }
            .fillMaxWidth()
            .fillMaxHeight()
            .background(colorResource(R.color.colorF7F8F9))
            .padding(AppColors.screenPadding())
    ) {
        // Weight 1 gives this column all height left over after the button, so the image and
        // messages are centred in that space and the button is pinned to the bottom.
        Column(
            modifier = Modifier.fillMaxWidth().weight(1.0f),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Image(painterResource(PostorderR.drawable.carrefour_standard_order), "")
            Spacer(Modifier.height(AppColors.sectionSpacing()))
            Text(
                text = localizedStringResource(PostorderR.string.order_placed_successfully),
                style = TextStyleBuilderImpl().withFontDetail(FontFamilyBuilder().build().bold()).build(),
            )
            Spacer(Modifier.height(AppColors.smallSpacing()))
            // The text colour is overridden by wrapping a resource colour in Color2, and the tag
            // lets UI tests find this line.
            Text(
                text = localizedStringResource(PostorderR.string.track_your_order),
                modifier = Modifier.testTag("track_record"),
                style = TextStyleBuilderImpl().withFontDetail(FontFamilyBuilder().build().regular())
                    .withColor(Color2(colorResource(LanderiaR.color.color252525))).build(),
            )
        }
        // Same three colours as the keep-shopping button on the cancellation screen, so both
        // primary actions share one look.
        val orderDetailColors = ButtonColorImpl().customButtonColor(
            Color2.primary,
            Color2.primary.withAlpha(0.12f),
            Color2.primary.withAlpha(0.12f),
        )
        MafButtonImpl().defaultButton(
            buttonSize = Modifier.fillMaxWidth(),
            buttonColor = orderDetailColors,
            enabled = true,
            borderStroke = orderDetailColors.stroke,
            buttonShape = ButtonCornersImpl.withRadius(MafRadius.Dp8Radius),
            buttonClickListener = { orderDetailClick() },
            contentPadding = PaddingValues(vertical = AppColors.buttonVerticalPadding()),
        ) {
            Text(text = localizedStringResource(PostorderR.string.view_order_details))
        }
    }
}
