/*
 * Builds a Compose bottom sheet that warns that a phone number is already in use and lets the user
 * continue or cancel. PhoneConflictWarningBottomSheetUI is the entry point. It lays out a title, a
 * subtitle made by getPhoneConflictAnnotationString, a warning card drawn by ImageWithDescription,
 * and two full-width buttons. The caller supplies the phone number and both click callbacks. The
 * only state held here is the remembered scroll position, and every visible element carries a test
 * tag for UI tests.
 */
package com.teldatec.identity.ui.registration

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import com.jalladex.carrefouruae.landeria.R.drawable
import com.teldatec.identity.R
import app.button.ButtonBorderStroke
import app.button.ButtonColorImpl
import app.button.ButtonCornersImpl
import app.button.MafButtonImpl
import colors.AppColor
import dimens.Dimens
import app.impression.localizedString
import app.typography.SpanStyleBuilder
import app.typography.TextStyleBuilder
import app.font.FontFamilyBuilder

/**
 * Draws a rounded card in the warning background colour with a tinted icon followed by text, both
 * centred vertically.
 */
@Composable
private fun ImageWithDescription(
    description: String,
    imageResId: Int,
) {
    Row(
        modifier = Modifier.background(
            color = AppColor.warningBackground().toColor(),
            shape = RoundedCornerShape(Dimens.cardCornerRadius()),
        ),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Center,
    ) {
        // The padding sits on this inner Row, not on the outer one, so the outer Row's tinted
        // background also covers the padded area around the icon and text.
        Row(
            modifier = Modifier.padding(
                vertical = Dimens.rowVerticalPadding(),
                horizontal = Dimens.contentPadding(),
            ),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Icon(
                painter = painterResource(id = imageResId),
                contentDescription = "warning_icon",
                tint = AppColor.warningIcon().toColor(),
            )

            // A Spacer has no size of its own, so this start padding becomes its width and sets
            // the gap between the icon and the text.
            Spacer(modifier = Modifier.padding(start = Dimens.contentPadding()))

            Text(
                text = description,
                modifier = Modifier.testTag("description"),
                style = TextStyleBuilder()
                    .font(FontFamilyBuilder().family().body())
                    .color(AppColor.textPrimary())
                    .build(),
            )
        }
    }
}

@OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
@Composable
fun PhoneConflictWarningBottomSheetUI(
    continueBtnClickListener: () -> Unit,
    cancelBtnClickListener: () -> Unit,
    phoneNumber: String,
) {
    // Padding comes before verticalScroll in the modifier chain, so the padding stays outside the
    // scrolling area and does not scroll with the content. Scrolling lets the sheet still show
    // both buttons when the content is taller than the available height.
    Column(
        modifier = Modifier
            // Exposes the test tags below as resource ids for UI tests
            .semantics { testTagsAsResourceId = true }
            .padding(
                start = Dimens.contentPadding(),
                end = Dimens.contentPadding(),
                bottom = Dimens.contentPadding(),
            )
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = localizedString(R.string.title_mobile_in_use),
            modifier = Modifier.testTag("title"),
            style = TextStyleBuilder()
                .font(FontFamilyBuilder().family().heading())
                .build(),
        )
        Spacer(modifier = Modifier.padding(top = Dimens.sectionSpacing()))

        // fillMaxWidth is needed so that TextAlign.Center centres the subtitle across the whole
        // sheet instead of within the text's own width.
        Text(
            text = getPhoneConflictAnnotationString(phoneNumber),
            modifier = Modifier
                .fillMaxWidth()
                .testTag("subtitle"),
            textAlign = TextAlign.Center,
            style = TextStyleBuilder()
                .font(FontFamilyBuilder().family().heading())
                .build(),
        )
        Spacer(modifier = Modifier.padding(top = Dimens.contentPadding()))

        ImageWithDescription(
            description = localizedString(R.string.description_phone_conflict),
            imageResId = drawable.ic_warning,
        )

        Spacer(modifier = Modifier.padding(top = Dimens.sectionSpacing()))

        // The primary button, tagged "gotIt", calls continueBtnClickListener when tapped.
        MafButtonImpl().defaultButton(
            buttonSize = Modifier
                .fillMaxWidth()
                .padding(bottom = Dimens.contentPadding())
                .testTag("gotIt"),
            buttonColor = ButtonColorImpl().primaryColor(),
            enabled = true,
            borderStroke = ButtonBorderStroke.withColor(AppColor.primary()),
            buttonShape = ButtonCornersImpl.withMediumRadius(),
            buttonClickListener = continueBtnClickListener,
            contentPadding = PaddingValues(Dimens.contentPadding()),
        ) {
            Text(text = localizedString(R.string.phone_conflict_got_it))
        }

        // The secondary button uses the primary colour at 0.1 alpha for all three
        // customButtonColor arguments and for its border. With Material elevation set to 0.dp for
        // all five states, it draws as a flat, lightly tinted button that calls
        // cancelBtnClickListener.
        MafButtonImpl().defaultButton(
            buttonSize = Modifier
                .fillMaxWidth()
                .padding(bottom = Dimens.contentPadding())
                .testTag("cancel"),
            buttonColor = ButtonColorImpl().customButtonColor(
                AppColor.primary().withAlpha(0.1f),
                AppColor.primary().withAlpha(0.1f),
                AppColor.primary().withAlpha(0.1f),
            ),
            enabled = true,
            contentParams = ButtonDefaults.elevation(0.dp, 0.dp, 0.dp, 0.dp, 0.dp),
            borderStroke = ButtonBorderStroke.withColor(AppColor.primary().withAlpha(0.1f)),
            buttonShape = ButtonCornersImpl.withMediumRadius(),
            buttonClickListener = cancelBtnClickListener,
            contentPadding = PaddingValues(Dimens.contentPadding()),
        ) {
            Text(text = localizedString(R.string.phone_conflict_cancel))
        }
    }
}

@Composable
fun getPhoneConflictAnnotationString(phoneNumber: String): AnnotatedString {
    return buildAnnotatedString {
        withStyle(
            SpanStyleBuilder().font(FontFamilyBuilder().family().body()).build(),
        ) {
            append(localizedString(R.string.warning_are_you_sure))
        }

        withStyle(
            SpanStyleBuilder().font(FontFamilyBuilder().family().highlight()).build(),
        ) {
            append(phoneNumber)
        }
    }
}
