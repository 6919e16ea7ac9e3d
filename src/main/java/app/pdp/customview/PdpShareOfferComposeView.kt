/*
 * Builds a Compose row for a product-detail offer: the offer name, a tappable "learn more" link,
 * an activate label and a toggle switch. The switch wrapper writes each new value into a
 * MutableState owned by the caller, and only then forwards it. Because the label text and the
 * thumb icon read that same state, both update when the switch is tapped. While the
 * isProcessRunning state passed in is true, the switch is disabled. Turning the toggle on or off
 * sets the data object's own isProcessRunning flag to true and hands the object to the activation
 * callback. All switch colours come from one shared palette function.
 */
package app.pdp.customview

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.Text
import androidx.compose.material3.Icon
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchColors
import androidx.compose.material3.SwitchDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import app.impression.composeStringResource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.style.TextOverflow
import app.ui.AppColors
import com.jalladex.carrefouruae.feature.pdp.domain.model.ShareOfferDetailData
import com.cysanex.base.R
import dimens.Dimens
import app.typography.SpanStyleBuilderImpl
import app.typography.TextStyleBuilder
import app.font.FontFamilyBuilder

@Composable
fun MafSwitchWidget(
    modifier: Modifier = Modifier,
    text: String = "",
    thumbContent: (@Composable () -> Unit)? = null,
    checkedState: MutableState<Boolean>,
    onCheckedChangeListener: ((Boolean) -> Unit)? = null,
    enabled: Boolean = true
) {
    // Reading through the delegate subscribes this composable to the state, so it recomposes
    // whenever any code writes checkedState.
    val checked by checkedState
    val colors = getSwitchColor()
    // Switch keeps no state of its own, so the new value is stored here first, or the switch would
    // not move; with a null listener only the state changes.
    val onCheckChangeInternal: (Boolean) -> Unit = { newCheckedValue: Boolean ->
        checkedState.value = newCheckedValue
        onCheckedChangeListener?.invoke(newCheckedValue)
    }
    Switch(
        checked = checked,
        onCheckedChange = onCheckChangeInternal,
        modifier = modifier,
        thumbContent = thumbContent,
        enabled = enabled,
        colors = colors
    )
}

@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun PdpShareOfferDetailView(
    isProcessRunning: MutableState<Boolean>,
    isActivated: MutableState<Boolean>,
    learnMoreClickListener: (Int) -> Unit,
    onActivateClickListener: (ShareOfferDetailData) -> Unit,
    shareOfferDetailData: ShareOfferDetailData
) {
    // testTagsAsResourceId exposes the testTag values set below as resource ids, so UI tests
    // running outside Compose can find these views.
    Row(
        modifier = Modifier
            .semantics { testTagsAsResourceId = true }
            .fillMaxWidth()
            .background(Color.White)
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(Dimens.contentPadding),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) gives this column all the width the toggle row and spacer leave over, so
            // a long offer name is cut to two ellipsized lines instead of pushing the switch off
            // the row.
            Column(
                modifier = Modifier
                    .fillMaxHeight()
                    .weight(1f),
                verticalArrangement = Arrangement.Center
            ) {
                Text(
                    text = shareOfferDetailData.offerName,
                    modifier = Modifier.testTag("earnSharePoint"),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    style = TextStyleBuilder()
                        .withFontWeight(FontFamilyBuilder().build().titleWeight())
                        .withColor(AppColors.secondary)
                        .build()
                )
                Spacer(modifier = Modifier.height(Dimens.itemSpacing))
                // The annotation is pushed before the leading space and popped after the label, so
                // its range covers every character. If the label were 10 characters, offsets 0
                // through 10 would all match.
                val learnMoreText = buildAnnotatedString {
                    pushStringAnnotation(tag = "learnMore", annotation = "learnMore")
                    withStyle(
                        SpanStyleBuilderImpl()
                            .withFontWeight(FontFamilyBuilder().build().linkWeight())
                            .withColor(AppColors.primary)
                            .build()
                    ) {
                        append(" ")
                        append(composeStringResource(R.string.text_learn_more))
                    }
                    pop()
                }
                ClickableText(
                    text = learnMoreText,
                    modifier = Modifier.testTag("learnMore"),
                    onClick = { offset ->
                        // Only taps on the annotated "learnMore" span trigger the listener
                        if (learnMoreText.getStringAnnotations("learnMore", offset, offset).firstOrNull() != null) {
                            // The listener always gets 0 here; no other value is passed from this
                            // view.
                            learnMoreClickListener(0)
                        }
                    }
                )
            }
            Spacer(modifier = Modifier.width(Dimens.contentPadding))
            Row(
                modifier = Modifier.fillMaxHeight(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The label reads isActivated, the same state the switch writes, so it flips
                // between the two strings in the same recomposition as the switch.
                Text(
                    text = if (isActivated.value) composeStringResource(R.string.text_activated) else composeStringResource(R.string.text_activate),
                    modifier = Modifier.testTag("titleActivate"),
                    style = TextStyleBuilder()
                        .withFontWeight(FontFamilyBuilder().build().labelWeight())
                        .withColor(AppColors.primary)
                        .build()
                )
                Spacer(modifier = Modifier.width(Dimens.titleSpacing))
                // The toggle listener ignores the Boolean it receives, so turning on and turning
                // off run the same steps. By the time it runs, MafSwitchWidget has already stored
                // the new value in isActivated.
                ToggleButton(
                    isProcessRunning,
                    Modifier.testTag("activateToggle"),
                    toggleListener = {
                        shareOfferDetailData.isProcessRunning.value = true
                        onActivateClickListener(shareOfferDetailData)
                    }, checkedState = isActivated
                )
            }
        }
    }
}

@Composable
fun ToggleButton(
    isProcessRunning: MutableState<Boolean>,
    modifier: Modifier = Modifier,
    toggleListener: (Boolean) -> Unit,
    checkedState: MutableState<Boolean>
) {
    // enabled is the inverse of isProcessRunning, so the switch cannot be toggled again while that
    // flag is true.
    MafSwitchWidget(
        modifier = modifier,
        thumbContent = {
            // The thumb shows an icon only while the switch is on
            if (checkedState.value) {
                Icon(
                    imageVector = Icons.Filled.Check,
                    contentDescription = null,
                    modifier = Modifier.size(SwitchDefaults.IconSize),
                    tint = AppColors.primary.color
                )
            }
        },
        checkedState = checkedState,
        onCheckedChangeListener = toggleListener,
        enabled = !isProcessRunning.value
    )
}

@Composable
fun getSwitchColor(): SwitchColors {
    // Thumbs and borders use the surface colour in every state, and disabled thumbs drop to 0.38
    // alpha. The primary-coloured track is full strength when checked, 0.38 when unchecked and
    // 0.15 when disabled.
    return SwitchDefaults.colors(
        checkedThumbColor = AppColors.surface.color,
        checkedTrackColor = AppColors.primary.color,
        checkedBorderColor = AppColors.surface.color,
        uncheckedThumbColor = AppColors.surface.color,
        uncheckedTrackColor = AppColors.primary.color.copy(alpha = 0.38f),
        uncheckedBorderColor = AppColors.surface.color,
        disabledCheckedThumbColor = AppColors.surface.color.copy(alpha = 0.38f),
        disabledCheckedTrackColor = AppColors.primary.color.copy(alpha = 0.15f),
        disabledCheckedBorderColor = AppColors.surface.color,
        disabledUncheckedThumbColor = AppColors.surface.color.copy(alpha = 0.38f),
        disabledUncheckedTrackColor = AppColors.primary.color.copy(alpha = 0.15f),
        disabledUncheckedBorderColor = AppColors.surface.color
    )
}
