/*
 * Shows a bottom sheet where the user chooses between dining in and picking up, then confirms or
 * cancels. DineInBottomSheet holds one remembered Boolean that means "pick-up selected" and draws
 * two DineInRow items from it: the dine-in row is selected when the flag is false, the pick-up row
 * when it is true. Tapping a row only changes that local flag. Nothing leaves the sheet until
 * Confirm passes the current flag to onConfirm; Cancel calls onCancel with no value. DineInRow
 * keeps no state and draws its selection only from its arguments.
 */
package feature.cart.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import colors.CancelButtonColor
import colors.PrimaryColor
import colors.RowContentColor
import colors.UnselectedBorderColor
import colors.UnselectedRowColor
import com.jalladex.carrefour.instore.style.R
import com.jalladex.carrefouruae.mobilefoodtogo.R as MobileR
import com.cysanex.base.compose.ui.SubmitButton
import palette.Palette
import app.impression.composeFormattedStringResource as stringResource
import app.typography.TextStyleBuilder
import app.ui.AppColors
import typography.AppTypography

/**
 * The sheet seeds its pick-up flag from initialDineIn, so passing true opens the sheet with the
 * pick-up row selected and false opens it with the dine-in row selected. onConfirm receives that
 * same flag, where true means pick-up.
 */
@Composable
public fun DineInBottomSheet(
    initialDineIn: Boolean,
    onConfirm: (Boolean) -> Unit,
    onCancel: () -> Unit
) {
    // remember has no keys, so the value is created once while the sheet stays in composition. If
    // the caller later passes a different initialDineIn, the user's current choice is not reset.
    val isPickupSelected = remember {
        mutableStateOf(initialDineIn)
    }

    // The background is applied before the paddings, so the rounded surface colour also covers the
    // padded area around the content.
    Column(
        modifier = Modifier
            .background(Palette.surface.color, RoundedCornerShape(AppColors.sheetPadding))
            .padding(horizontal = AppColors.sheetPadding)
            .padding(top = AppColors.itemSpacing, bottom = AppColors.sheetPadding),
        verticalArrangement = Arrangement.spacedBy(AppColors.contentSpacing),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Sheet handle
        Box(
            modifier = Modifier
                .padding(0.dp)
                .width(AppColors.handleWidth)
                .height(AppColors.handleHeight)
                .background(Palette.divider.color, RoundedCornerShape(AppColors.handleCornerRadius))
        )
        Text(
            text = stringResource(R.string.ftg_dine_in_options_header),
            modifier = Modifier.fillMaxWidth(),
            style = TextStyleBuilder().style(AppTypography().styles.header).color(Palette.textColor).build()
        )
        // Both option rows share this fixed height, with itemSpacing between them, so the buttons
        // below stay in the same place whichever row is selected.
        Column(
            modifier = Modifier.height(AppColors.optionsHeight),
            verticalArrangement = Arrangement.spacedBy(AppColors.itemSpacing),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // This row's selection is the negation of the flag, so exactly one of the two rows is
            // selected at any time. For example, flag false selects dine-in and leaves pick-up
            // unselected.
            DineInRow(
                modifier = Modifier.testTag("dine_in"),
                selected = isPickupSelected.value.not(),
                titleText = stringResource(R.string.ftg_dine_in_title),
                descriptionText = stringResource(R.string.ftg_dine_in_description),
                iconRes = R.drawable.ic_dinein,
                onClick = { isPickupSelected.value = false }
            )

            DineInRow(
                modifier = Modifier.testTag("pick_up"),
                selected = isPickupSelected.value,
                titleText = stringResource(R.string.ftg_pick_up_title),
                descriptionText = stringResource(R.string.ftg_pick_up_description),
                iconRes = R.drawable.ic_takeaway,
                onClick = { isPickupSelected.value = true }
            )
        }

        // This spacer adds extra room beyond the parent's contentSpacing, which
        // Arrangement.spacedBy already puts between the options and the buttons.
        Spacer(modifier = Modifier.height(AppColors.optionsBottomSpacing))

        Column(
            verticalArrangement = Arrangement.spacedBy(AppColors.itemSpacing),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            // The lambda reads the flag when the button is clicked, not when the sheet is
            // composed, so it reports the latest row tapped.
            SubmitButton(
                text = stringResource(MobileR.string.ftg_confirm),
                textColor = Color.White,
                backgroundColor = PrimaryColor,
                onClick = { onConfirm(isPickupSelected.value) },
                enabled = true,
                tag = "btn_confirm"
            )

            // Cancel neither reads nor resets the local selection. It only forwards to the caller.
            SubmitButton(
                text = stringResource(MobileR.string.ftg_cancel),
                textColor = PrimaryColor,
                backgroundColor = CancelButtonColor,
                onClick = onCancel,
                enabled = true,
                tag = "btn_cancel"
            )
        }
    }
}

/**
 * Draws one selectable option. The caller owns the selected state and must change it in onClick
 * for the row to redraw as selected.
 */
@Composable
public fun DineInRow(
    modifier: Modifier = Modifier,
    selected: Boolean,
    titleText: String,
    descriptionText: String,
    iconRes: Int,
    onClick: () -> Unit
) {

    // The new modifier shadows the parameter and appends fillMaxWidth after the caller's
    // modifiers, so tags such as "dine_in" are kept.
    val modifier = modifier.fillMaxWidth()
    // The selected row uses the highlight background. The ring indicator and the border also
    // switch colour on the same flag.
    val backgroundColor = if (selected) Palette.highlight.color else UnselectedRowColor
    val borderColor = Color.LightGray
    val selectedBorderColor = PrimaryColor

    (Surface(
        modifier = modifier.clickable {
            // The clickable sits on the whole Surface, so a tap on the icon, the text or the
            // indicator all trigger onClick.
            onClick()
        },
        shape = RoundedCornerShape(AppColors.cornerRadius),
        color = backgroundColor,
        contentColor = RowContentColor,
        border = if (selected) BorderStroke(width = AppColors.borderWidth, color = selectedBorderColor) else {
            // The unselected border has the same width as the selected one, so selecting a row
            // changes only colours and not its size.
            BorderStroke(
                width = AppColors.borderWidth,
                color = borderColor
            )
        },
        elevation = (0.dp)
    ) {
        Row(
            modifier = Modifier.padding(AppColors.itemSpacing),
            horizontalArrangement = Arrangement.spacedBy(AppColors.itemSpacing),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Selection indicator: a ring, filled when the row is selected
            Box(
                modifier = Modifier
                    .padding(start = AppColors.itemSpacing, top = AppColors.itemSpacing)
                    .size(AppColors.iconSize)
                    .border(
                        BorderStroke(AppColors.borderWidth, if (selected) PrimaryColor else UnselectedBorderColor),
                        CircleShape
                    )
                    .padding(AppColors.cornerRadius)
                    .then(if (selected) Modifier.background(PrimaryColor, CircleShape) else Modifier)
            )
            Image(
                painter = painterResource(iconRes),
                contentDescription = stringResource(R.string.ftg_dine_in_title)
            )
            Column {
                Text(
                    text = titleText, modifier = Modifier.fillMaxWidth(),
                    style = TextStyleBuilder().style(AppTypography().styles.rowTitle).color(Palette.textColor).build()
                )
                // minLines = 2 reserves two lines even for a one-line description, so both option
                // rows keep a similar height.
                Text(
                    text = descriptionText, modifier = Modifier.fillMaxWidth(),
                    minLines = 2,
                    style = TextStyleBuilder().style(AppTypography().styles.rowDescription).color(Palette.textColor).build()
                )
            }
        }
    })
}
