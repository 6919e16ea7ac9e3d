/*
 * Shows a popup telling the user that no more returns are possible. It stacks a centered heading,
 * a body line, a policy sentence with a styled link span and a full-width dismiss button in one
 * column. The caller supplies both behaviours: onCheckPolicies runs when any part of the policy
 * sentence is tapped, and onDismiss runs when the button is pressed. Every element carries a test
 * tag. The column also turns on testTagsAsResourceId, so UI tests can find these tags as resource
 * ids.
 */
package app.postorder.view

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import app.ui.AppColors
import com.jalladex.carrefouruae.landeria.R.color
import com.teldatec.features.postorder.R.string
import dimens.Dimens
import app.font.FontFamilyBuilder
import app.typography.TextStyleBuilderImpl

/**
 * The opt-in is needed because testTagsAsResourceId, set in the column's semantics, is an
 * experimental Compose UI API.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun ReturnLimitPopup(
    onDismiss: () -> Unit,
    onCheckPolicies: () -> Unit
) {
    // Children default to start alignment, so the heading has to override it with
    // CenterHorizontally to sit centered while the other texts stay left-aligned.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(Dimens.popupPadding)
            .semantics { testTagsAsResourceId = true }
            .testTag("return_limit_popup"),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Message Heading
        Text(
            text = stringResource(string.sorry_no_more_returns_possible),
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .testTag("no_more_returns_text"),
            style = TextStyleBuilderImpl().withFontDetail(FontFamilyBuilder().fonts().title()).build()
        )

        // Return methods used
        Text(
            text = stringResource(string.return_methods_used),
            modifier = Modifier
                .padding(top = Dimens.textTopSpacing)
                .fillMaxWidth()
                .testTag("return_methods_used_text"),
            textAlign = TextAlign.Start,
            style = TextStyleBuilderImpl().withFontDetail(FontFamilyBuilder().fonts().body()).build()
        )

        // Return policies text
        ClickableText(
            text = buildAnnotatedString {

                // check
                withStyle(TextStyleBuilderImpl().withFontDetail(FontFamilyBuilder().fonts().body()).build().toSpanStyle()) {
                    // The separating spaces are added in code rather than in the string resources,
                    // so the three localized pieces read as one sentence: check, then the policies
                    // link, then the details text.
                    append(stringResource(string.check) + " ")

                    // Return policies
                    withStyle(
                        TextStyleBuilderImpl()
                            .withFontDetail(FontFamilyBuilder().fonts().emphasis())
                            .withColor(AppColors.linkColor)
                            .build().toSpanStyle()
                    ) {
                        // This nested withStyle is merged over the outer body span, so only the
                        // policies words change to the emphasis font and link color. The click
                        // handler ignores the tapped offset, so tapping anywhere in the sentence,
                        // not just this span, calls onCheckPolicies.
                        append(stringResource(string.return_policies))
                    }

                    // for_more_details
                    append(" " + stringResource(string.for_more_details))
                }
            },
            modifier = Modifier
                .padding(top = Dimens.sectionSpacing, bottom = Dimens.sectionSpacing)
                .testTag("annotated_text"),
            onClick = { offset ->
                onCheckPolicies()
            }
        )
        // CTA Button
        Button(
            onClick = onDismiss,
            modifier = Modifier
                .fillMaxWidth()
                .testTag("got_it_cta")
                .padding(top = Dimens.sectionSpacing),
            elevation = null,
            shape = RoundedCornerShape(Dimens.buttonCornerRadius),
            colors = ButtonDefaults.buttonColors(
                backgroundColor = colorResource(color.color_F3F7FB)
            ),
            contentPadding = PaddingValues(
                horizontal = Dimens.buttonHorizontalPadding,
                vertical = Dimens.buttonVerticalPadding
            )
        ) {
            // The button's background comes from a fixed color resource. The label uses the
            // default button text style rather than the builder styles used above.
            Text(text = stringResource(string.got_it))
        }
    }
}
