/*
 * Draws the top of the address form: a card with a fixed title, the caller's addressDetail text,
 * and a button that reports AddressFormAction.CHANGE_ADDRESS to buttonListener, followed by a
 * right-aligned required-field hint. The function emits two sibling nodes, the card and the hint,
 * so the calling container decides how they are placed relative to each other. It holds no state,
 * and the address change itself is left to the listener.
 */
package address.ui4

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.button.ButtonBorderStroke
import app.button.ButtonColorImpl
import app.button.ButtonCornersImpl
import app.button.MafButtonImpl
import app.color.Color2
import app.font.FontFamilyBuilder
import app.impression.composeFormattedStringResource as stringResource
import app.button.dimension.MafButtonDimension
import app.button.spacing.MafButtonSpacing
import app.typography.TextStyleBuilderImpl
import app.ui.AppColors
import com.jalladex.carrefouruae.address.R

@Composable
fun AddressFormTopUI(
    addressDetail: String, buttonListener: (AddressFormAction) -> Unit
) {
    // Clipping to the same medium radius the buttons use rounds the card's corners, and elevation
    // 0.dp draws it without a shadow.
    Card(
        modifier = Modifier.clip(ButtonCornersImpl.withMediumRadius().borderRadius()),
        elevation = 0.dp
    ) {
        Row(
            modifier = Modifier
                .padding(AppColors.screenPadding)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // This is the row's only weighted child, so its 0.65 weight does not cap it at 65
            // percent. The spacer and button are measured first, and the column takes all the
            // width left over. For example, a 360 dp inner width with 128 dp used by spacer and
            // button gives the column 232 dp, not 234.
            Column(
                modifier = Modifier.weight(0.65f)
            ) {
                Text(
                    stringResource(id = R.string.title_selected_location), style = TextStyleBuilderImpl().withFontDetail(
                            FontFamilyBuilder().fonts().title()
                        ).withColor(Color2.textPrimary()).build()
                )
                // Shown as given with no length limit here, so a long address wraps within the
                // column's width and makes the card taller.
                Text(
                    addressDetail,
                    style = TextStyleBuilderImpl().withFontDetail(
                            FontFamilyBuilder().fonts().body()
                        ).withColor(Color2.textPrimary()).build()
                )
            }
            Spacer(modifier = Modifier.width(AppColors.spacingSmall))
            // Always enabled and unweighted, so its width is its own measured size. Elevation
            // stays at 0.dp except for 5.dp when pressed or hovered.
            MafButtonImpl().defaultButton(
                buttonSize = MafButtonDimension.Default.modifier(),
                buttonColor = ButtonColorImpl().customButtonColor(
                    Color2.primary().withAlpha(0.05f), Color2.outline(), Color2.surface()
                ),
                enabled = true,
                borderStroke = ButtonBorderStroke.withColor(Color2.primary()),
                buttonShape = ButtonCornersImpl.withMediumRadius(),
                contentParams = ButtonDefaults.elevation(
                    defaultElevation = 0.dp,
                    pressedElevation = 5.dp,
                    disabledElevation = 0.dp,
                    hoveredElevation = 5.dp,
                    focusedElevation = 0.dp
                ),
                buttonClickListener = { buttonListener(AddressFormAction.CHANGE_ADDRESS) },
                contentPadding = MafButtonSpacing.Default.paddingValues(),
                content = {
                    Text(
                        text = stringResource(id = R.string.btn_change_address,),
                        style = TextStyleBuilderImpl().withFontDetail(
                            FontFamilyBuilder().fonts().body()
                        ).withColor(
                            Color2.textPrimary()
                        ).build()
                    )
                }
                )
        }
    }
    // Placed outside the card. fillMaxWidth gives the text the full available width, which lets
    // TextAlign.End move it to the trailing edge. On a text only as wide as its content, the
    // alignment would have no visible effect.
    Text(
        text = stringResource(id = R.string.hint_required_field),
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = AppColors.spacingLarge),
        style = TextStyleBuilderImpl().withFontDetail(
                FontFamilyBuilder().fonts().body()
            ).withColor(
                Color2.textPrimary()
            ).withTextAlign(TextAlign.End).build()
    )
}
