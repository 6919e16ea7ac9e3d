/*
 * Renders a cart quantity stepper with a minus or trash button, the quantity (or a spinner while
 * loading) and a plus button. Each button computes its target by adding or subtracting step from
 * the quantity passed in. It reports that target through onQuantityChange together with whether it
 * goes up, and it ignores clicks while isLoading is true. Tapping the quantity label hands the
 * current quantity to onQuantityDropdownClick. The middle slot switches between label and spinner
 * through AnimatedContent, keyed on isLoading and animated by QuantityTransitionSpec.instance.
 */
package app.cart.ui

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.LocalMinimumInteractiveComponentEnforcement
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.button.ButtonColorImpl
import app.button.ButtonContentImpl
import app.button.BtnContentParamsBuilder
import app.button.ButtonCornersImpl
import app.button.MafButtonImpl
import app.color.Color2
import app.font.FontFamilyBuilder
import app.icons.IconSize
import app.icons.ImageIconSource
import app.impression.composeFormattedStringResource
import app.typography.TextStyleBuilderImpl
import kotlin.math.roundToInt
import com.cysanex.base.R as BaseR
import com.teldatec.features.cart.R
import com.teldatec.common.checkout.R as CheckoutR
import com.jalladex.carrefouruae.landeria.R as LandeRiaR

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun AddRemoveButton(
    minQuantity: Double,
    maxQuantity: Double,
    quantity: Double,
    step: Double,
    isWeighted: Boolean,
    isLoading: Boolean,
    onQuantityChange: (newQuantity: Double, isIncrease: Boolean) -> Unit,
    onQuantityDropdownClick: (onQuantityClicked: Double) -> Unit,
    isTrashIcon: Boolean = true,
    isRemoveEnabled: Boolean = true,
    isDropdownEnabled: Boolean = true,
) {
    // Local copy of the quantity; the quantity buttons update it when clicked
    var currentQuantity = quantity

    remember { isLoading }

    // Weighted items show the quantity rounded to a whole number, so 2.4 becomes "2"; other items
    // pass the raw value into the kg_item string resource.
    val quantityText = if (isWeighted) {
        currentQuantity.roundToInt().toString()
    } else {
        composeFormattedStringResource(id = R.string.kg_item, currentQuantity)
    }

    // Draws one 32dp circular icon button; the remove branch keeps targetQuantity at its 0.0
    // default, so a click there reports 0.0.
    @Composable
    fun QuantityButton(
        isEnabled: Boolean = true,
        targetQuantity: Double = 0.0,
        iconRes: Int,
        testTag: String = "",
    ) {
        val disabledBackgroundColor = Color2.h6.withAlpha(0.02f)
        val disabledTint = Color2.h6.withAlpha(0.38f)

        // With minimum touch-target enforcement off, the IconButton keeps the 32dp size set below
        // instead of being padded out to the Material minimum.
        CompositionLocalProvider(
            LocalMinimumInteractiveComponentEnforcement provides false
        ) {
            IconButton(
                onClick = {
                    if (!isLoading) {
                        currentQuantity = targetQuantity
                        // The direction flag compares against the quantity parameter, not the
                        // local copy: with quantity 2 and step 1, minus sends (1.0, false) and
                        // plus sends (3.0, true).
                        onQuantityChange(targetQuantity, targetQuantity > quantity)
                    }
                },
                modifier = Modifier
                    .testTag(testTag)
                    .size(32.dp)
                    .background(
                        color = (if (isEnabled) Color2.h6.withAlpha(0.05f) else disabledBackgroundColor).value,
                        shape = CircleShape
                    ),

                enabled = isEnabled
            ) {
                Icon(
                    painter = painterResource(id = iconRes),
                    contentDescription = "",
                    modifier = Modifier.size(16.dp),
                    tint = (if (isEnabled) Color2.h6 else disabledTint).value,
                )
            }
        }
    }

    // The increment button is enabled only while quantity + step stays within maxQuantity, so with
    // max 5 it is enabled at 4 and disabled at 5.
    Row(
        modifier = Modifier,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Decrement Button
        if (currentQuantity - step >= minQuantity) {
            // A plain minus is shown when one more step down stays at or above minQuantity:
            // quantity 3, step 1 and min 1 give target 2.
            QuantityButton(
                targetQuantity = currentQuantity - step,
                iconRes = R.drawable.ic_white_minus,
                testTag = "product_remove"
            )
        } else {
            // At the floor, for example quantity 1, step 1 and min 1 (0 < 1), the button shows the
            // trash icon when isTrashIcon is set, and isRemoveEnabled decides whether it is
            // enabled.
            QuantityButton(
                iconRes = if (isTrashIcon) R.drawable.ic_trash else R.drawable.ic_white_minus,
                testTag = "product_remove",
                isEnabled = isRemoveEnabled
            )
        }

        // A Spacer with only padding still takes 4dp of width in the Row, which separates the
        // button from the middle slot.
        Spacer(
            modifier = Modifier.padding(
                start = 4.dp
            )
        )

        // Quantity Display or Loading
        AnimatedContent(
            targetState = isLoading,
            transitionSpec = QuantityTransitionSpec.instance
        ) { loading ->
            if (loading) {
                // A 90dp width minus 29dp of padding on each side leaves a 32dp by 32dp spinner,
                // while the 90dp box reserves horizontal room in the slot.
                CircularProgressIndicator(
                    modifier = Modifier.size(
                        width = 90.dp, height = 32.dp
                    ).padding(
                        start = 29.dp, end = 29.dp
                    ),
                    color = colorResource(id = BaseR.color.colorPrimary)
                )
            } else {
                QuantityText(
                    quantityText,
                    onQuantityDropdownClick,
                    currentQuantity,
                    isDropdownEnabled
                )
            }
        }

        Spacer(
            modifier = Modifier.padding(
                start = 4.dp
            )
        )

        // Increment Button
        QuantityButton(
            targetQuantity = currentQuantity + step,
            iconRes = CheckoutR.drawable.ic_thick_white_plus,
            testTag = "product_add",
            isEnabled = currentQuantity + step <= maxQuantity
        )
    }
}

/**
 * Outlined text button at least 70dp wide that shows the preformatted text; a click passes the
 * numeric quantity, not the text, to onDropdownClick.
 */
@Composable
private fun QuantityText(text: String, onDropdownClick: (Double) -> Unit, quantity: Double, isDropdownEnabled: Boolean) {
    val buttonColor = ButtonColorImpl().outLinedColor()
    MafButtonImpl().textButton(
        buttonSize = Modifier
            .defaultMinSize(minWidth = 70.dp)
            .testTag("quantity_text"),
        buttonColor = buttonColor,
        enabled = isDropdownEnabled,
        borderStroke = buttonColor.stroke,
        buttonShape = ButtonCornersImpl,
        buttonClickListener = {
            onDropdownClick(quantity)
        },
        contentPadding = PaddingValues(0.dp),
        content = {
            val builder = BtnContentParamsBuilder()
                .withTextStyle(TextStyleBuilderImpl().withFontDetail(FontFamilyBuilder().create().textButton()))
                .withLabel(text)
            if(isDropdownEnabled) {
                // The dropdown arrow sits right of the label with a 2dp gap and is added only when
                // the dropdown is enabled, so a disabled button shows the label alone.
                builder.withIcon(
                    iconType = ImageIconSource.setPainter(painterResource(LandeRiaR.drawable.ic_show)),
                    imageSize = IconSize.Size24.instance,
                    imageColor = Color2.iconTint)
                    .withIconGap(2.dp)
            }
            val buttonParams = builder.build()
            ButtonContentImpl(buttonParams).imageRightContent()
        }
    )
}
